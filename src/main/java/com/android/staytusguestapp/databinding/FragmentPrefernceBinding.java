/*
 * Gives typed access to the nineteen child views of the fragment_prefernce layout, held in final
 * fields beside its LinearLayout root. Most of them come in five parallel sets: an ImageView, a
 * RelativeLayout and an AccessiblityTextView for each of the suffixes Activity, Drink, Food,
 * Profile and Spa. The rest are a back image, a title, a separator and a top bar. Both inflate
 * overloads inflate the layout without attaching, optionally add it to a parent, and pass the root
 * to bind. bind looks the views up one by one in a fixed order and constructs the object only when
 * every lookup succeeds, so a built instance never holds a null field.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class FragmentPrefernceBinding implements ViewBinding {
  /**
   * The root is returned through getRoot rather than exposed as a field; it is the same View
   * passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icActivity;

  @NonNull
  public final ImageView icDrink;

  @NonNull
  public final ImageView icFood;

  @NonNull
  public final ImageView icProfile;

  @NonNull
  public final ImageView icSpa;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AccessiblityTextView pageTitleTextView;

  @NonNull
  public final RelativeLayout rvActivity;

  @NonNull
  public final RelativeLayout rvDrink;

  @NonNull
  public final RelativeLayout rvFood;

  @NonNull
  public final RelativeLayout rvProfile;

  @NonNull
  public final RelativeLayout rvSpa;

  /**
   * Typed as plain View, so bind accepts any view class under separator_buttons without a
   * narrowing cast.
   */
  @NonNull
  public final View separatorButtons;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final AccessiblityTextView tvActivity;

  @NonNull
  public final AccessiblityTextView tvDrink;

  @NonNull
  public final AccessiblityTextView tvFood;

  @NonNull
  public final AccessiblityTextView tvProfile;

  @NonNull
  public final AccessiblityTextView tvSpa;

  private FragmentPrefernceBinding(@NonNull LinearLayout rootView, @NonNull ImageView icActivity,
      @NonNull ImageView icDrink, @NonNull ImageView icFood, @NonNull ImageView icProfile,
      @NonNull ImageView icSpa, @NonNull AppCompatImageView ivBack,
      @NonNull AccessiblityTextView pageTitleTextView, @NonNull RelativeLayout rvActivity,
      @NonNull RelativeLayout rvDrink, @NonNull RelativeLayout rvFood,
      @NonNull RelativeLayout rvProfile, @NonNull RelativeLayout rvSpa,
      @NonNull View separatorButtons, @NonNull RelativeLayout topBarLayout,
      @NonNull AccessiblityTextView tvActivity, @NonNull AccessiblityTextView tvDrink,
      @NonNull AccessiblityTextView tvFood, @NonNull AccessiblityTextView tvProfile,
      @NonNull AccessiblityTextView tvSpa) {
    this.rootView = rootView;
    this.icActivity = icActivity;
    this.icDrink = icDrink;
    this.icFood = icFood;
    this.icProfile = icProfile;
    this.icSpa = icSpa;
    this.ivBack = ivBack;
    this.pageTitleTextView = pageTitleTextView;
    this.rvActivity = rvActivity;
    this.rvDrink = rvDrink;
    this.rvFood = rvFood;
    this.rvProfile = rvProfile;
    this.rvSpa = rvSpa;
    this.separatorButtons = separatorButtons;
    this.topBarLayout = topBarLayout;
    this.tvActivity = tvActivity;
    this.tvDrink = tvDrink;
    this.tvFood = tvFood;
    this.tvProfile = tvProfile;
    this.tvSpa = tvSpa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrefernceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrefernceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the value returned is the inflated root itself, which
    // bind requires. The parent, when given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_prefernce, parent, false);
    // A null parent with attachToParent true throws at addView, so callers must supply a parent to
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrefernceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in the listed order, so when several views are absent only the earliest one,
    // starting from ic_activity, is reported.
    missingId: {
      id = R.id.ic_activity;
      // The result is cast to the declared type on assignment. A view of an incompatible class
      // under ic_activity therefore throws ClassCastException here rather than the missing-view
      // exception below.
      ImageView icActivity = ViewBindings.findChildViewById(rootView, id);
      if (icActivity == null) {
        break missingId;
      }

      id = R.id.ic_drink;
      ImageView icDrink = ViewBindings.findChildViewById(rootView, id);
      if (icDrink == null) {
        break missingId;
      }

      id = R.id.ic_food;
      ImageView icFood = ViewBindings.findChildViewById(rootView, id);
      if (icFood == null) {
        break missingId;
      }

      id = R.id.ic_profile;
      ImageView icProfile = ViewBindings.findChildViewById(rootView, id);
      if (icProfile == null) {
        break missingId;
      }

      id = R.id.ic_spa;
      ImageView icSpa = ViewBindings.findChildViewById(rootView, id);
      if (icSpa == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.page_title_text_view;
      AccessiblityTextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.rv_activity;
      RelativeLayout rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.rv_drink;
      RelativeLayout rvDrink = ViewBindings.findChildViewById(rootView, id);
      if (rvDrink == null) {
        break missingId;
      }

      id = R.id.rv_food;
      RelativeLayout rvFood = ViewBindings.findChildViewById(rootView, id);
      if (rvFood == null) {
        break missingId;
      }

      id = R.id.rv_profile;
      RelativeLayout rvProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvProfile == null) {
        break missingId;
      }

      id = R.id.rv_spa;
      RelativeLayout rvSpa = ViewBindings.findChildViewById(rootView, id);
      if (rvSpa == null) {
        break missingId;
      }

      id = R.id.separator_buttons;
      View separatorButtons = ViewBindings.findChildViewById(rootView, id);
      if (separatorButtons == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      AccessiblityTextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_drink;
      AccessiblityTextView tvDrink = ViewBindings.findChildViewById(rootView, id);
      if (tvDrink == null) {
        break missingId;
      }

      id = R.id.tv_food;
      AccessiblityTextView tvFood = ViewBindings.findChildViewById(rootView, id);
      if (tvFood == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      AccessiblityTextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_spa;
      AccessiblityTextView tvSpa = ViewBindings.findChildViewById(rootView, id);
      if (tvSpa == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout whose root is another type passes every lookup
      // and then fails here with ClassCastException.
      return new FragmentPrefernceBinding((LinearLayout) rootView, icActivity, icDrink, icFood,
          icProfile, icSpa, ivBack, pageTitleTextView, rvActivity, rvDrink, rvFood, rvProfile,
          rvSpa, separatorButtons, topBarLayout, tvActivity, tvDrink, tvFood, tvProfile, tvSpa);
    }
    // id is the resource whose lookup returned null, and getResourceName expands it to
    // package:type/entry form. For example, a missing tv_spa yields a message ending in
    // com.android.staytusguestapp:id/tv_spa.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_not_particiapting layout, rooted at a RelativeLayout, to fields for the
 * welcome texts, the hotel name and connection labels, the logo and settings images, a separator,
 * and two nested RelativeLayouts. The inflate overloads build the tree and pass its root to bind,
 * which resolves each child by id and returns a populated binding or throws on the first missing
 * id. parentLayout differs from the other fields: it is not looked up but is the root view itself.
 * So parentLayout and getRoot() give the same object.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class FragmentNotParticiaptingBinding implements ViewBinding {
  /**
   * This holds the root, the same instance that parentLayout refers to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bookLayout;

  @NonNull
  public final RelativeLayout callUsLayout;

  @NonNull
  public final AppCompatImageView connectedHotelView;

  @NonNull
  public final AppCompatImageView ivHotelLogo;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AccessiblityTextView labelChange;

  @NonNull
  public final AccessiblityTextView labelConnectedTo;

  @NonNull
  public final AccessiblityTextView labelHotelName;

  /**
   * This field refers to the root view rather than to a child. No id lookup guards it.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Typed as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View topBarSep;

  @NonNull
  public final AccessiblityTextView tvWelcomeDescLabel;

  @NonNull
  public final AccessiblityTextView tvWelcomeLabel;

  /**
   * The constructor is private so that only bind creates instances, once every lookup has passed.
   */
  private FragmentNotParticiaptingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bookLayout, @NonNull RelativeLayout callUsLayout,
      @NonNull AppCompatImageView connectedHotelView, @NonNull AppCompatImageView ivHotelLogo,
      @NonNull AppCompatImageView ivSettings, @NonNull AccessiblityTextView labelChange,
      @NonNull AccessiblityTextView labelConnectedTo, @NonNull AccessiblityTextView labelHotelName,
      @NonNull RelativeLayout parentLayout, @NonNull View topBarSep,
      @NonNull AccessiblityTextView tvWelcomeDescLabel,
      @NonNull AccessiblityTextView tvWelcomeLabel) {
    this.rootView = rootView;
    this.bookLayout = bookLayout;
    this.callUsLayout = callUsLayout;
    this.connectedHotelView = connectedHotelView;
    this.ivHotelLogo = ivHotelLogo;
    this.ivSettings = ivSettings;
    this.labelChange = labelChange;
    this.labelConnectedTo = labelConnectedTo;
    this.labelHotelName = labelHotelName;
    this.parentLayout = parentLayout;
    this.topBarSep = topBarSep;
    this.tvWelcomeDescLabel = tvWelcomeDescLabel;
    this.tvWelcomeLabel = tvWelcomeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotParticiaptingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, leaving the root detached with no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotParticiaptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment is done below so the returned
    // root is always the inflated layout.
    View root = inflater.inflate(R.layout.fragment_not_particiapting, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. A null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotParticiaptingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Each null lookup leaves the block with id set to the view that failed. Only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.book_layout;
      RelativeLayout bookLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.call_us_layout;
      RelativeLayout callUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (callUsLayout == null) {
        break missingId;
      }

      id = R.id.connected_hotel_view;
      AppCompatImageView connectedHotelView = ViewBindings.findChildViewById(rootView, id);
      if (connectedHotelView == null) {
        break missingId;
      }

      id = R.id.iv_hotel_logo;
      AppCompatImageView ivHotelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelLogo == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.label_change;
      AccessiblityTextView labelChange = ViewBindings.findChildViewById(rootView, id);
      if (labelChange == null) {
        break missingId;
      }

      id = R.id.label_connected_to;
      AccessiblityTextView labelConnectedTo = ViewBindings.findChildViewById(rootView, id);
      if (labelConnectedTo == null) {
        break missingId;
      }

      id = R.id.label_hotel_name;
      AccessiblityTextView labelHotelName = ViewBindings.findChildViewById(rootView, id);
      if (labelHotelName == null) {
        break missingId;
      }

      // No lookup happens here because the root itself fills this field. id keeps its previous
      // value, which is harmless because no break can occur on this step. The only possible
      // failure is a ClassCastException when the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // id is assigned again before each remaining lookup, so a failure after the root step still
      // reports the correct view.
      id = R.id.top_bar_sep;
      View topBarSep = ViewBindings.findChildViewById(rootView, id);
      if (topBarSep == null) {
        break missingId;
      }

      id = R.id.tv_welcome_desc_label;
      AccessiblityTextView tvWelcomeDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeDescLabel == null) {
        break missingId;
      }

      id = R.id.tv_welcome_label;
      AccessiblityTextView tvWelcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeLabel == null) {
        break missingId;
      }

      // rootView and parentLayout are passed as the same object, once for getRoot and once for the
      // public field.
      return new FragmentNotParticiaptingBinding((RelativeLayout) rootView, bookLayout, callUsLayout,
          connectedHotelView, ivHotelLogo, ivSettings, labelChange, labelConnectedTo,
          labelHotelName, parentLayout, topBarSep, tvWelcomeDescLabel, tvWelcomeLabel);
    }
    // Turns the failed id into its resource name, such as the package name followed by
    // ":id/top_bar_sep", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

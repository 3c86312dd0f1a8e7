/*
 * Binds the activity_my_favorite layout: a RelativeLayout root holding two RecyclerViews, a
 * TwoWhiteListTabView and back controls. inflate builds the tree, and bind checks the five
 * required IDs in order. bind either constructs the binding with all five views or throws, naming
 * the first missing ID.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.others.TwoWhiteListTabView;

public final class ActivityMyFavoriteBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView outletList;

  @NonNull
  public final TwoWhiteListTabView tabLayout;

  /**
   * Reachable only from bind, so every argument is a view already found under rootView.
   */
  private ActivityMyFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activityList, @NonNull RelativeLayout backLayout,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView outletList,
      @NonNull TwoWhiteListTabView tabLayout) {
    this.rootView = rootView;
    this.activityList = activityList;
    this.backLayout = backLayout;
    this.ivBack = ivBack;
    this.outletList = outletList;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes LayoutParams. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this block with id left at the failing ID. For example, if
    // tab_layout is the only one absent, the four earlier checks pass and the break leaves id at
    // R.id.tab_layout.
    missingId: {
      id = R.id.activity_list;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.outlet_list;
      RecyclerView outletList = ViewBindings.findChildViewById(rootView, id);
      if (outletList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The view found under tab_layout must be a TwoWhiteListTabView or a subclass, or this
      // assignment throws ClassCastException.
      TwoWhiteListTabView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityMyFavoriteBinding((RelativeLayout) rootView, activityList, backLayout,
          ivBack, outletList, tabLayout);
    }
    // Produces the "package:id/name" form of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

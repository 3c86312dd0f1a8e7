/*
 * Keeps typed references to the views of the activity_center_item layout so callers do not repeat
 * ID lookups. An instance can be obtained in two ways. Either inflate builds the layout and passes
 * it to bind, or bind is called on a view that is already inflated. bind resolves every required
 * child view before creating the instance, and it throws if any one of them is absent.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances are immutable: the private constructor sets each view field once, and each field is
 * non-null because bind refuses to construct when a lookup fails.
 */
public final class ActivityCenterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final RoundedImageView ivOutletBackground;

  @NonNull
  public final AccessiblityTextView tvOutletName;

  private ActivityCenterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout favoriteLayout, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivFavorite, @NonNull RoundedImageView ivOutletBackground,
      @NonNull AccessiblityTextView tvOutletName) {
    this.rootView = rootView;
    this.favoriteLayout = favoriteLayout;
    this.ivArrow = ivArrow;
    this.ivFavorite = ivFavorite;
    this.ivOutletBackground = ivOutletBackground;
    this.tvOutletName = tvOutletName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, the outermost view of the layout, not one of
    // its children.
    return rootView;
  }

  @NonNull
  public static ActivityCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is returned detached,
    // ready to be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for the root from
    // the parent type but defer the add. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id always holds the last ID tried, so after a break it names the first view that was not
    // found. For example, if favorite_layout resolves but iv_arrow does not, the message names
    // iv_arrow and the later lookups never run.
    missingId: {
      id = R.id.favorite_layout;
      RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_outlet_background;
      RoundedImageView ivOutletBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivOutletBackground == null) {
        break missingId;
      }

      id = R.id.tv_outlet_name;
      AccessiblityTextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityCenterItemBinding((RelativeLayout) rootView, favoriteLayout, ivArrow,
          ivFavorite, ivOutletBackground, tvOutletName);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

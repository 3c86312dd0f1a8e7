/*
 * Binds the map main layout: inflate builds the tree from its resource, and bind looks up each
 * required child and stores it in a public final field. The layout_main child is not stored as a
 * plain view; it is wrapped in its own ActivityMapsBinding by calling that class's bind, so its
 * inner views are reached through layoutMain. parentLayout is not searched for, because it is the
 * root itself, so it and getRoot() return the same object. Either every field is filled or bind
 * throws.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.slidingpanel.SlidingUpPanelLayout;
import com.google.android.material.imageview.ShapeableImageView;

import im.ene.toro.widget.Container;

public final class LayoutActivityMapMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView blurryImageView;

  @NonNull
  public final RelativeLayout dragView;

  /**
   * A nested binding rather than a view, built from the view found under layout_main; callers
   * reach the included layout's children through its fields.
   */
  @NonNull
  public final ActivityMapsBinding layoutMain;

  @NonNull
  public final Container listViewContainer;

  /**
   * Same object as rootView, so it duplicates what getRoot returns rather than naming a separate
   * child.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar postLoader;

  @NonNull
  public final AppCompatImageView separatorLine;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final AccessiblityTextView tvPostCount;

  private LayoutActivityMapMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView blurryImageView, @NonNull RelativeLayout dragView,
      @NonNull ActivityMapsBinding layoutMain, @NonNull Container listViewContainer,
      @NonNull RelativeLayout parentLayout, @NonNull ProgressBar postLoader,
      @NonNull AppCompatImageView separatorLine, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull AccessiblityTextView tvPostCount) {
    this.rootView = rootView;
    this.blurryImageView = blurryImageView;
    this.dragView = dragView;
    this.layoutMain = layoutMain;
    this.listViewContainer = listViewContainer;
    this.parentLayout = parentLayout;
    this.postLoader = postLoader;
    this.separatorLine = separatorLine;
    this.slidingLayout = slidingLayout;
    this.tvPostCount = tvPostCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityMapMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityMapMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_activity_map_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityMapMainBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.blurry_image_view;
      ShapeableImageView blurryImageView = ViewBindings.findChildViewById(rootView, id);
      if (blurryImageView == null) {
        break missingId;
      }

      id = R.id.dragView;
      RelativeLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.layout_main;
      // Found as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }
      // The included layout is bound in the middle of the checks; if ActivityMapsBinding.bind
      // throws, the views after this point are never looked up.
      ActivityMapsBinding binding_layoutMain = ActivityMapsBinding.bind(layoutMain);

      id = R.id.list_view_container;
      Container listViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (listViewContainer == null) {
        break missingId;
      }

      // Needs no lookup and sets no id, since the root is used directly. A root that is not a
      // RelativeLayout fails with ClassCastException here, before the remaining children are
      // searched.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.post_loader;
      ProgressBar postLoader = ViewBindings.findChildViewById(rootView, id);
      if (postLoader == null) {
        break missingId;
      }

      id = R.id.separator_line;
      AppCompatImageView separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.tv_post_count;
      AccessiblityTextView tvPostCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostCount == null) {
        break missingId;
      }

      return new LayoutActivityMapMainBinding((RelativeLayout) rootView, blurryImageView, dragView,
          binding_layoutMain, listViewContainer, parentLayout, postLoader, separatorLine,
          slidingLayout, tvPostCount);
    }
    // On any break, id holds the first missing child in search order, for example R.id.post_loader
    // when only the progress bar is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

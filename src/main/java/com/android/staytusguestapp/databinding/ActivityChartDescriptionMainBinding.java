/*
 * Keeps typed references to the views of the activity_chart_description_main layout. The layout
 * holds a blurred background image, a sliding-up panel with a drag area, a shadow, a separator and
 * a list of other activities. inflate always hands the new view to bind. bind checks each required
 * child in order and throws, naming the first missing ID, before any instance exists. One field,
 * parentLayout, is not looked up at all: it is the root view itself.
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
import com.android.staytusguestapp.customViews.slidingpanel.SlidingUpPanelLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every public view field is non-null once construction succeeds, because bind rejects missing
 * views before calling the constructor.
 */
public final class ActivityChartDescriptionMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView blurryImageView;

  @NonNull
  public final RelativeLayout dragView;

  @NonNull
  public final AppCompatImageView ivShadowView;

  @NonNull
  public final RecyclerView otherActivityRecycleView;

  /**
   * This field refers to the same object as rootView, so getRoot and parentLayout return one and
   * the same layout.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final AppCompatImageView separatorLine;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  private ActivityChartDescriptionMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView blurryImageView, @NonNull RelativeLayout dragView,
      @NonNull AppCompatImageView ivShadowView, @NonNull RecyclerView otherActivityRecycleView,
      @NonNull RelativeLayout parentLayout, @NonNull AppCompatImageView separatorLine,
      @NonNull SlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.blurryImageView = blurryImageView;
    this.dragView = dragView;
    this.ivShadowView = ivShadowView;
    this.otherActivityRecycleView = otherActivityRecycleView;
    this.parentLayout = parentLayout;
    this.separatorLine = separatorLine;
    this.slidingLayout = slidingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartDescriptionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartDescriptionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done manually below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_chart_description_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartDescriptionMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id is reassigned before each search and is not changed when parentLayout is taken from the
    // root. After a break it still names the view that failed.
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

      id = R.id.iv_shadow_view;
      AppCompatImageView ivShadowView = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowView == null) {
        break missingId;
      }

      id = R.id.other_activity_recycle_view;
      RecyclerView otherActivityRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (otherActivityRecycleView == null) {
        break missingId;
      }

      // No lookup is made because the layout root carries this ID. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.separator_line;
      AppCompatImageView separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // The sliding panel is checked after dragView, even though the two are related in the
      // layout. If only the panel is missing, every earlier lookup succeeds and the error names
      // sliding_layout.
      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      // rootView is cast once more for the rootView field, and that value is the same object as
      // parentLayout.
      return new ActivityChartDescriptionMainBinding((RelativeLayout) rootView, blurryImageView,
          dragView, ivShadowView, otherActivityRecycleView, parentLayout, separatorLine,
          slidingLayout);
    }
    // The numeric ID left in id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

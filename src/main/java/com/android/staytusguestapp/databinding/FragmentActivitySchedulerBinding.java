/*
 * Holds typed references to the views of the fragment_activity_scheduler layout: a background
 * image, a list, a close button with its icon, a tab view and a FrameLayout container. inflate
 * builds the view tree and passes its root to bind. bind resolves the six required views by ID in
 * order and throws on the first one missing. Otherwise it hands them to the private constructor,
 * which only stores them.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.others.TwoWhiteListTabView;

public final class FragmentActivitySchedulerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView activityBackground;

  @NonNull
  public final RecyclerView activityCenterList;

  @NonNull
  public final RelativeLayout closeLayout;

  /**
   * Exposed as a plain FrameLayout slot; nothing in this binding adds content to it.
   */
  @NonNull
  public final FrameLayout grantChartContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The view in the layout must be a TwoWhiteListTabView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TwoWhiteListTabView tabLayout;

  private FragmentActivitySchedulerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView activityBackground, @NonNull RecyclerView activityCenterList,
      @NonNull RelativeLayout closeLayout, @NonNull FrameLayout grantChartContainer,
      @NonNull AppCompatImageView ivClose, @NonNull TwoWhiteListTabView tabLayout) {
    this.rootView = rootView;
    this.activityBackground = activityBackground;
    this.activityCenterList = activityCenterList;
    this.closeLayout = closeLayout;
    this.grantChartContainer = grantChartContainer;
    this.ivClose = ivClose;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitySchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitySchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is handled by the addView below.
    View root = inflater.inflate(R.layout.fragment_activity_scheduler, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitySchedulerBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the ID whose lookup returned null, so the
    // exception after the block names that view.
    missingId: {
      id = R.id.activity_background;
      AppCompatImageView activityBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityBackground == null) {
        break missingId;
      }

      id = R.id.activity_center_list;
      RecyclerView activityCenterList = ViewBindings.findChildViewById(rootView, id);
      if (activityCenterList == null) {
        break missingId;
      }

      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.grant_chart_container;
      FrameLayout grantChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (grantChartContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TwoWhiteListTabView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must also be a RelativeLayout for
      // this cast to pass.
      return new FragmentActivitySchedulerBinding((RelativeLayout) rootView, activityBackground,
          activityCenterList, closeLayout, grantChartContainer, ivClose, tabLayout);
    }
    // Converts the numeric ID to its resource name so the message reads as an ID name, for example
    // id/grant_chart_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

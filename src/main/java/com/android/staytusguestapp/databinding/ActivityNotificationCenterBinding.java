/*
 * Provides typed access to the five required child views of the activity_notification_center
 * layout under its RelativeLayout root. Callers use inflate to build the tree, or bind if they
 * already have one. bind searches for each ID in turn and only then calls the private constructor,
 * so every public field is non-null and final. A missing ID stops the search and throws a
 * NullPointerException naming it.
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
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class ActivityNotificationCenterBinding implements ViewBinding {
  /**
   * The layout's top view, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  /**
   * Declared as plain View, so any view type carrying bottom_line_view is accepted. The other
   * fields require their specific types.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView notificationListView;

  @NonNull
  public final AccessiblityTextView tvTitle;

  /**
   * Private, so only bind can create instances, after confirming each view exists.
   */
  private ActivityNotificationCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull View bottomLineView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView notificationListView,
      @NonNull AccessiblityTextView tvTitle) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.bottomLineView = bottomLineView;
    this.ivBack = ivBack;
    this.notificationListView = notificationListView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here; attaching is done by the explicit
    // addView. That call throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationCenterBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a lookup failed. id then holds that lookup's ID, because each
    // ID is stored before its search.
    missingId: {
      id = R.id.back_layout;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // nothing matches.
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.notification_list_view;
      RecyclerView notificationListView = ViewBindings.findChildViewById(rootView, id);
      if (notificationListView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AccessiblityTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new ActivityNotificationCenterBinding((RelativeLayout) rootView, backLayout,
          bottomLineView, ivBack, notificationListView, tvTitle);
    }
    // Converts the failed int ID into its "package:id/name" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the seven child views of the announcement-list layout, whose root must be
 * a RelativeLayout. inflate builds the view tree and then calls bind. bind looks up each child by
 * id in a fixed order and builds the binding only when every lookup succeeds; otherwise it throws
 * an exception that names the first id it could not find. The children are exposed as final fields
 * and the root through getRoot.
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
import com.flurgle.blurkit.BlurLayout;

public final class ActivityAnnouncementListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView activityBackground;

  @NonNull
  public final AccessiblityTextView announcementLabel;

  @NonNull
  public final RecyclerView announcementListView;

  /**
   * The type comes from the blurkit library, so the view with this id in the layout must be a
   * BlurLayout.
   */
  @NonNull
  public final BlurLayout blurAnnouncementLayout;

  @NonNull
  public final View bottomView;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  private ActivityAnnouncementListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView activityBackground, @NonNull AccessiblityTextView announcementLabel,
      @NonNull RecyclerView announcementListView, @NonNull BlurLayout blurAnnouncementLayout,
      @NonNull View bottomView, @NonNull RelativeLayout closeLayout,
      @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.activityBackground = activityBackground;
    this.announcementLabel = announcementLabel;
    this.announcementListView = announcementListView;
    this.blurAnnouncementLayout = blurAnnouncementLayout;
    this.bottomView = bottomView;
    this.closeLayout = closeLayout;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent supplies layout params but the view
    // is not yet added. The next step adds it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_announcement_list, parent, false);
    if (attachToParent) {
      // Adds the root manually, so a non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementListBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block and updated before each lookup, so after a break it still
    // holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and the constructor call is
    // reached only when all seven lookups succeed.
    missingId: {
      id = R.id.activity_background;
      AppCompatImageView activityBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityBackground == null) {
        break missingId;
      }

      id = R.id.announcement_label;
      AccessiblityTextView announcementLabel = ViewBindings.findChildViewById(rootView, id);
      if (announcementLabel == null) {
        break missingId;
      }

      id = R.id.announcement_list_view;
      RecyclerView announcementListView = ViewBindings.findChildViewById(rootView, id);
      if (announcementListView == null) {
        break missingId;
      }

      id = R.id.blur_announcement_layout;
      BlurLayout blurAnnouncementLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurAnnouncementLayout == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException instead of the missing-view error.
      return new ActivityAnnouncementListBinding((RelativeLayout) rootView, activityBackground,
          announcementLabel, announcementListView, blurAnnouncementLayout, bottomView, closeLayout,
          ivClose);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if bottom_view
    // is absent, id still equals R.id.bottom_view, and the message ends in ":id/bottom_view".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so that a layout without a required child fails at bind
    // time and not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the reservation item layout: a RelativeLayout root with text views for
 * the activity, outlet, inventory, time, count and cancellation, two image views and a bottom
 * view. The inflate overloads inflate the layout and delegate to bind. bind looks up each child by
 * id, reuses the root itself for reservationParent and constructs the object only when nothing is
 * absent; otherwise it throws with the resource name of the first child not found.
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

public final class LayoutReservationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView activityName;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivType;

  /**
   * Same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final RelativeLayout reservationParent;

  @NonNull
  public final AccessiblityTextView tvCancelled;

  @NonNull
  public final AccessiblityTextView tvCount;

  @NonNull
  public final AccessiblityTextView tvInventoryName;

  @NonNull
  public final AccessiblityTextView tvOutletName;

  @NonNull
  public final AccessiblityTextView tvTime;

  /**
   * Private: the only caller is bind, after every reference has been checked.
   */
  private LayoutReservationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView activityName, @NonNull View bottomView,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivType,
      @NonNull RelativeLayout reservationParent, @NonNull AccessiblityTextView tvCancelled,
      @NonNull AccessiblityTextView tvCount, @NonNull AccessiblityTextView tvInventoryName,
      @NonNull AccessiblityTextView tvOutletName, @NonNull AccessiblityTextView tvTime) {
    this.rootView = rootView;
    this.activityName = activityName;
    this.bottomView = bottomView;
    this.ivCover = ivCover;
    this.ivType = ivType;
    this.reservationParent = reservationParent;
    this.tvCancelled = tvCancelled;
    this.tvCount = tvCount;
    this.tvInventoryName = tvInventoryName;
    this.tvOutletName = tvOutletName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReservationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReservationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the item root; attaching, if
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_reservation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReservationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.activity_name;
      AccessiblityTextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_type;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, since findChildViewById does not match
      // the root view itself. This cast throws ClassCastException if the root is not a
      // RelativeLayout, before tv_cancelled and the later ids are checked.
      RelativeLayout reservationParent = (RelativeLayout) rootView;

      // id is reassigned before each lookup; e.g. when tv_cancelled and tv_time are both absent,
      // the block exits at tv_cancelled and only that name is reported.
      id = R.id.tv_cancelled;
      AccessiblityTextView tvCancelled = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelled == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AccessiblityTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_inventory_name;
      AccessiblityTextView tvInventoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryName == null) {
        break missingId;
      }

      id = R.id.tv_outlet_name;
      AccessiblityTextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AccessiblityTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutReservationItemBinding((RelativeLayout) rootView, activityName, bottomView,
          ivCover, ivType, reservationParent, tvCancelled, tvCount, tvInventoryName, tvOutletName,
          tvTime);
    }
    // Reached only by break, with id holding the failed lookup; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the image view layout's six required children to public fields. Inflation through either
 * inflate overload hands the new root to bind, and a caller may also bind an existing view. bind
 * looks up done_layout through tv_share_photo in a fixed order and calls the private constructor
 * only when every lookup returns a view. If one is missing, the method throws a
 * NullPointerException with that id's resource name.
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

public final class ActivityImageViewBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot and cast to RelativeLayout when bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout doneLayout;

  @NonNull
  public final AppCompatImageView ivSharePhoto;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout shareButton;

  @NonNull
  public final AccessiblityTextView tvDone;

  @NonNull
  public final AccessiblityTextView tvSharePhoto;

  /**
   * Instances exist only through bind, so each field is guaranteed non-null.
   */
  private ActivityImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout doneLayout, @NonNull AppCompatImageView ivSharePhoto,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout shareButton,
      @NonNull AccessiblityTextView tvDone, @NonNull AccessiblityTextView tvSharePhoto) {
    this.rootView = rootView;
    this.doneLayout = doneLayout;
    this.ivSharePhoto = ivSharePhoto;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
    this.tvDone = tvDone;
    this.tvSharePhoto = tvSharePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent cannot work, because the attach below calls
   * parent.addView.
   */
  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; a supplied parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.activity_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child; with share_button and tv_done both absent, only share_button
   * appears in the exception.
   */
  @NonNull
  public static ActivityImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.done_layout;
      RelativeLayout doneLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneLayout == null) {
        break missingId;
      }

      id = R.id.iv_share_photo;
      AppCompatImageView ivSharePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePhoto == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view with this id that is not a RecyclerView fails the cast here with
      // ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_button;
      RelativeLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tv_done;
      AccessiblityTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_share_photo;
      AccessiblityTextView tvSharePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePhoto == null) {
        break missingId;
      }

      // Reached after all six lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityImageViewBinding((RelativeLayout) rootView, doneLayout, ivSharePhoto,
          recyclerView, shareButton, tvDone, tvSharePhoto);
    }
    // The break leaves id at the failing lookup, e.g. R.id.tv_done, whose full resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of one inflated layout as typed fields: a PhotoView, an AccessiblityTextView,
 * an AppCompatImageView, an ImageView, a RelativeLayout child and the RelativeLayout root itself.
 * inflate passes the root to bind, which checks five child IDs in order, takes the root as
 * parentView, and only then builds the object. A missing child ends in a NullPointerException
 * naming that ID.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.github.chrisbanes.photoview.PhotoView;

public final class LayoutSocialMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The bg_image_view ID is also bound in the social image layout, but as a RoundedImageView
   * there; binding this class to that layout throws ClassCastException at this lookup.
   */
  @NonNull
  public final PhotoView bgImageView;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final AccessiblityTextView extraItemText;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ImageView playPause;

  private LayoutSocialMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView bgImageView, @NonNull RelativeLayout deleteLayout,
      @NonNull AccessiblityTextView extraItemText, @NonNull AppCompatImageView ivDelete,
      @NonNull RelativeLayout parentView, @NonNull ImageView playPause) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.deleteLayout = deleteLayout;
    this.extraItemText = extraItemText;
    this.ivDelete = ivDelete;
    this.parentView = parentView;
    this.playPause = playPause;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root is returned, then attaches by hand if asked;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bg_image_view;
      PhotoView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      RelativeLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.extra_item_text;
      AccessiblityTextView extraItemText = ViewBindings.findChildViewById(rootView, id);
      if (extraItemText == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root serves as parentView directly because the child search does not match the root.
      // The cast comes after four lookups, so a layout missing any of them reports that ID before
      // a wrong root type is noticed.
      RelativeLayout parentView = (RelativeLayout) rootView;

      // play_pause is checked after the cast, so a root that is not a RelativeLayout fails with
      // ClassCastException even when play_pause is also missing.
      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      return new LayoutSocialMediaBinding((RelativeLayout) rootView, bgImageView, deleteLayout,
          extraItemText, ivDelete, parentView, playPause);
    }
    // id still holds the ID of the failed lookup; for example, if extra_item_text is missing,
    // ivDelete and later views are never looked up and only extra_item_text is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

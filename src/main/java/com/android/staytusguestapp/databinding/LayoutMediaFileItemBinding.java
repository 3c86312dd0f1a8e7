/*
 * Binds the layout_media_file_item layout, whose RelativeLayout root holds an image view and a
 * text view: inflate creates the tree and routes it through bind, which looks both up by id before
 * building the holder. If either is absent, bind throws a NullPointerException naming the first
 * missing id, checking iv_media before tv_file.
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

public final class LayoutMediaFileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivMedia;

  @NonNull
  public final AccessiblityTextView tvFile;

  private LayoutMediaFileItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivMedia, @NonNull AccessiblityTextView tvFile) {
    this.rootView = rootView;
    this.ivMedia = ivMedia;
    this.tvFile = tvFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_media_file_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaFileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_media;
      AppCompatImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.tv_file;
      AccessiblityTextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      // The root cast runs only once both children are found; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new LayoutMediaFileItemBinding((RelativeLayout) rootView, ivMedia, tvFile);
    }
    // For example, with both views absent the message names iv_media, because the first failed
    // lookup breaks out before tv_file is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search bar layout: a RelativeLayout root, also exposed as searchParent, with an
 * AccessiblityEditText, an AccessiblityTextView and a search image view. inflate delegates to
 * bind, which looks up the three children in order, reuses the root for searchParent, and throws
 * with the resource name of the first child not found.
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
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class LayoutSearchBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityEditText etEditBox;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * Same instance as getRoot(); not looked up by id.
   */
  @NonNull
  public final RelativeLayout searchParent;

  @NonNull
  public final AccessiblityTextView tvEditBox;

  private LayoutSearchBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityEditText etEditBox, @NonNull AppCompatImageView ivSearch,
      @NonNull RelativeLayout searchParent, @NonNull AccessiblityTextView tvEditBox) {
    this.rootView = rootView;
    this.etEditBox = etEditBox;
    this.ivSearch = ivSearch;
    this.searchParent = searchParent;
    this.tvEditBox = tvEditBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_edit_box;
      AccessiblityEditText etEditBox = ViewBindings.findChildViewById(rootView, id);
      if (etEditBox == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById does not match the root view itself.
      // A root of another type throws ClassCastException here, after et_edit_box and iv_search
      // were found but before tv_edit_box is checked.
      RelativeLayout searchParent = (RelativeLayout) rootView;

      id = R.id.tv_edit_box;
      AccessiblityTextView tvEditBox = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBox == null) {
        break missingId;
      }

      return new LayoutSearchBarBinding((RelativeLayout) rootView, etEditBox, ivSearch, searchParent,
          tvEditBox);
    }
    // id still holds the lookup that failed, so the message names et_edit_box, iv_search or
    // tv_edit_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

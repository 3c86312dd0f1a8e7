/*
 * Binds the layout_chat_group_parent layout: bind finds ivArrow and then parentHeader by ID,
 * builds the instance only when both are present, and otherwise throws, naming the first missing
 * one.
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

/**
 * Generated view-binding class.
 *
 * layout: layout_chat_group_parent
 */
@SuppressWarnings("all")
public final class LayoutChatGroupParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AccessiblityTextView parentHeader;

  /**
   * Private; bind calls it only once both lookups have returned views.
   */
  private LayoutChatGroupParentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AccessiblityTextView parentHeader) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.parentHeader = parentHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatGroupParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatGroupParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root for bind; when attachToParent is
    // true, the root is added to the parent separately, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_chat_group_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatGroupParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first. If both views are missing, the error names iv_arrow.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.parent_header;
      AccessiblityTextView parentHeader = ViewBindings.findChildViewById(rootView, id);
      if (parentHeader == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so the layout's top element must be one.
      return new LayoutChatGroupParentBinding((RelativeLayout) rootView, ivArrow, parentHeader);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

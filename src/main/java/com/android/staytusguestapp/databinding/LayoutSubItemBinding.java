/*
 * Binds the layout_sub_item layout, whose two required text views are exposed as final fields.
 * Inflation and binding of an existing tree both end in bind, which checks the two IDs in order.
 * It throws a NullPointerException naming the first ID it cannot find, so both fields are non-null
 * on every instance.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class LayoutSubItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView tvBookActivity;

  @NonNull
  public final AccessiblityTextView tvSubItemTitle;

  private LayoutSubItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView tvBookActivity,
      @NonNull AccessiblityTextView tvSubItemTitle) {
    this.rootView = rootView;
    this.tvBookActivity = tvBookActivity;
    this.tvSubItemTitle = tvSubItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root; the parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.layout_sub_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here before any binding is attempted.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      id = R.id.tv_book_activity;
      AccessiblityTextView tvBookActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvBookActivity == null) {
        break missingId;
      }

      // If tv_book_activity is found but tv_sub_item_title is not, id still holds
      // R.id.tv_sub_item_title at the break, and that name goes into the error.
      id = R.id.tv_sub_item_title;
      AccessiblityTextView tvSubItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubItemTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new LayoutSubItemBinding((RelativeLayout) rootView, tvBookActivity, tvSubItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

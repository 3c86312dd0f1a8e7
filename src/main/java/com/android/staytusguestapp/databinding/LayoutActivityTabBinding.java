/*
 * Binds the tab layout, a LinearLayout root holding two AccessiblityTextView children: inflate
 * builds the tree, bind finds tv_first and tv_second, and the private constructor stores them as
 * public final fields.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class LayoutActivityTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccessiblityTextView tvFirst;

  @NonNull
  public final AccessiblityTextView tvSecond;

  private LayoutActivityTabBinding(@NonNull LinearLayout rootView,
      @NonNull AccessiblityTextView tvFirst, @NonNull AccessiblityTextView tvSecond) {
    this.rootView = rootView;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's root LinearLayout is returned; parent must be
    // non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.layout_activity_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityTabBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block with the id of the first one missing.
    int id;
    // tv_first is checked before tv_second, so if both are missing only R.id.tv_first is named in
    // the exception.
    missingId: {
      id = R.id.tv_first;
      AccessiblityTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      AccessiblityTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when both text
      // views were found.
      return new LayoutActivityTabBinding((LinearLayout) rootView, tvFirst, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

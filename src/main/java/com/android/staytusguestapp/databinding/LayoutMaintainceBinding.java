/*
 * Binds the layout_maintaince layout: inflate builds it and hands the root to bind, which finds
 * three descendant views by id and wraps them with the root, cast to RelativeLayout, in an object
 * whose fields never change. A missing id makes bind throw a NullPointerException naming the first
 * absent view in lookup order.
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

public final class LayoutMaintainceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView descTextView;

  @NonNull
  public final AppCompatImageView ivAppName;

  @NonNull
  public final AccessiblityTextView titleTextView;

  private LayoutMaintainceBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView descTextView, @NonNull AppCompatImageView ivAppName,
      @NonNull AccessiblityTextView titleTextView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.ivAppName = ivAppName;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaintainceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaintainceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, comes back for bind; parent only
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_maintaince, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaintainceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc_text_view;
      AccessiblityTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.iv_app_name;
      // Must be an AppCompatImageView or subclass; a view of another class under iv_app_name
      // throws ClassCastException at this assignment.
      AppCompatImageView ivAppName = ViewBindings.findChildViewById(rootView, id);
      if (ivAppName == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AccessiblityTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutMaintainceBinding((RelativeLayout) rootView, descTextView, ivAppName,
          titleTextView);
    }
    // id still holds the failed lookup; for example, if only title_text_view is absent, the first
    // two checks pass and the message names it, since checks run desc_text_view, iv_app_name,
    // title_text_view in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

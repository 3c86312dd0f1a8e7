/*
 * Binds the auto-update view tree, a RelativeLayout root holding four text views and one image
 * view, to typed final fields. inflate creates the tree from R.layout.layout_auto_update and hands
 * it to bind. bind looks up the five ids in order and either builds the binding or throws a
 * NullPointerException naming the first id not found.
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

public final class LayoutAutoUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView descTextView;

  @NonNull
  public final AppCompatImageView ivAppName;

  /**
   * Typed as AccessiblityTextView rather than a button class. bind only needs the found view to
   * match this type, and the binding sets no listeners itself.
   */
  @NonNull
  public final AccessiblityTextView skipButton;

  @NonNull
  public final AccessiblityTextView titleTextView;

  @NonNull
  public final AccessiblityTextView updateButton;

  private LayoutAutoUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView descTextView, @NonNull AppCompatImageView ivAppName,
      @NonNull AccessiblityTextView skipButton, @NonNull AccessiblityTextView titleTextView,
      @NonNull AccessiblityTextView updateButton) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.ivAppName = ivAppName;
    this.skipButton = skipButton;
    this.titleTextView = titleTextView;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_auto_update, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If desc_text_view is absent, id still equals R.id.desc_text_view at the break, so that
      // name is reported. The four later ids are then not searched at all.
      id = R.id.desc_text_view;
      AccessiblityTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.iv_app_name;
      AppCompatImageView ivAppName = ViewBindings.findChildViewById(rootView, id);
      if (ivAppName == null) {
        break missingId;
      }

      id = R.id.skip_button;
      AccessiblityTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AccessiblityTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.update_button;
      AccessiblityTextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another class throws ClassCastException
      // here after all five children were found.
      return new LayoutAutoUpdateBinding((RelativeLayout) rootView, descTextView, ivAppName,
          skipButton, titleTextView, updateButton);
    }
    // Reached only via a break. getResourceName converts the stored id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

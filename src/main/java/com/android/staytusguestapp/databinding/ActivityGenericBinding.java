/*
 * Gives typed access to the activity_generic layout: a header RelativeLayout with back and close
 * images and a header text, a line view, and a FrameLayout with the id nav_host_fragment. The
 * inflate overloads inflate without attaching, optionally add the root to a parent, and then hand
 * it to bind. bind resolves all six children in order and either returns a complete binding or
 * throws for the first one missing.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class ActivityGenericBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatImageView ivBackTemplates;

  @NonNull
  public final AppCompatImageView ivCloseTemplates;

  @NonNull
  public final View lineView;

  @NonNull
  public final FrameLayout navHostFragment;

  @NonNull
  public final AccessiblityTextView tvHeaderText;

  /**
   * Private and called only by bind once all six lookups have succeeded.
   */
  private ActivityGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull AppCompatImageView ivBackTemplates,
      @NonNull AppCompatImageView ivCloseTemplates, @NonNull View lineView,
      @NonNull FrameLayout navHostFragment, @NonNull AccessiblityTextView tvHeaderText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.ivBackTemplates = ivBackTemplates;
    this.ivCloseTemplates = ivCloseTemplates;
    this.lineView = lineView;
    this.navHostFragment = navHostFragment;
    this.tvHeaderText = tvHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout_ attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens below so that bind still
    // gets the inflated root itself.
    View root = inflater.inflate(R.layout.activity_generic, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenericBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    // Lookups stop at the first missing view, so its id is the one reported, even if later views
    // are also absent.
    missingId: {
      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_back_templates;
      AppCompatImageView ivBackTemplates = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTemplates == null) {
        break missingId;
      }

      id = R.id.iv_close_templates;
      AppCompatImageView ivCloseTemplates = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTemplates == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FrameLayout navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.tv_header_text;
      AccessiblityTextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws before any binding is returned.
      return new ActivityGenericBinding((ConstraintLayout) rootView, headerLayout,
          ivBackTemplates, ivCloseTemplates, lineView, navHostFragment, tvHeaderText);
    }
    // Turns the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

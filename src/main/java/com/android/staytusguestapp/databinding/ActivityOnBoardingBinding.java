/*
 * Binds the activity_on_boarding layout, whose RelativeLayout root is itself one of the exposed
 * views. inflate builds the tree and hands it to bind. bind checks four child IDs and takes
 * parentLayout straight from the root. It then either constructs the binding or throws, naming the
 * first absent ID.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AVLoadingIndicatorView loader;

  /**
   * Refers to the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final View softNavigationBar;

  /**
   * Private; only bind calls it, after all four child lookups have succeeded.
   */
  private ActivityOnBoardingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull AVLoadingIndicatorView loader,
      @NonNull RelativeLayout parentLayout, @NonNull RelativeLayout relative,
      @NonNull View softNavigationBar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.loader = loader;
    this.parentLayout = parentLayout;
    this.relative = relative;
    this.softNavigationBar = softNavigationBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides LayoutParams. A true attachToParent with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores its ID in id before searching, so a break leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The child search never matches rootView itself, so the root is used directly for
      // parentLayout without a lookup. id is not changed at this step, and this step cannot fail
      // except by ClassCastException if the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.softNavigationBar;
      View softNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (softNavigationBar == null) {
        break missingId;
      }

      return new ActivityOnBoardingBinding((RelativeLayout) rootView, containerLayout, loader,
          parentLayout, relative, softNavigationBar);
    }
    // Turns the failing ID into its "package:id/name" resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the activity_chat layout, which is a ConstraintLayout root holding a
 * FrameLayout that acts as a navigation host. bind looks up only that one child and throws if it
 * is missing. The root itself becomes parentView.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout navHostFragment;

  /**
   * This field is the same object as rootView, because the root of the layout carries this ID.
   */
  @NonNull
  public final ConstraintLayout parentView;

  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout navHostFragment, @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // This is the only lookup, so a failure here always reports nav_host_fragment.
      id = R.id.nav_host_fragment;
      FrameLayout navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root is reused rather than searched for; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      return new ActivityChatBinding((ConstraintLayout) rootView, navHostFragment, parentView);
    }
    // Reached only when nav_host_fragment was not found; its numeric ID is converted to a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

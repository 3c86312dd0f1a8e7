/*
 * Gives typed access to the two required children of the fragment_welcome layout, a RelativeLayout
 * and an image view. inflate creates the tree and bind checks both children by ID, returning a
 * binding only when each one exists and otherwise throwing with the missing resource name.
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

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found among the root's descendants rather than at the root, so the root cannot take its place
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout splashCenterRelative;

  @NonNull
  public final AppCompatImageView splashIcon;

  private FragmentWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout splashCenterRelative, @NonNull AppCompatImageView splashIcon) {
    this.rootView = rootView;
    this.splashCenterRelative = splashCenterRelative;
    this.splashIcon = splashIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails the root is left already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If splash_center_relative is absent, id still holds that ID at the break, so splash_icon is
    // never looked up and only the first missing view is named.
    missingId: {
      id = R.id.splash_center_relative;
      RelativeLayout splashCenterRelative = ViewBindings.findChildViewById(rootView, id);
      if (splashCenterRelative == null) {
        break missingId;
      }

      id = R.id.splash_icon;
      AppCompatImageView splashIcon = ViewBindings.findChildViewById(rootView, id);
      if (splashIcon == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws a ClassCastException
      // even when both children were found.
      return new FragmentWelcomeBinding((RelativeLayout) rootView, splashCenterRelative,
          splashIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

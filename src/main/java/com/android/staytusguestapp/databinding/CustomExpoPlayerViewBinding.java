/*
 * Binds the custom_expo_player_view layout's two FrameLayout overlays and its ProgressBar to typed
 * fields, so callers reach them without repeated ID lookups. Unlike the other bindings here,
 * inflate always attaches the layout into the given parent and then binds the parent itself. As a
 * result, getRoot returns the caller's ViewGroup rather than a view built from the layout. bind
 * can also be called directly on any view that already contains these three children.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;

public final class CustomExpoPlayerViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind; this class never
   * creates it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout exoAdOverlay;

  @NonNull
  public final ProgressBar exoBuffering;

  @NonNull
  public final FrameLayout exoOverlay;

  private CustomExpoPlayerViewBinding(@NonNull View rootView, @NonNull FrameLayout exoAdOverlay,
      @NonNull ProgressBar exoBuffering, @NonNull FrameLayout exoOverlay) {
    this.rootView = rootView;
    this.exoAdOverlay = exoAdOverlay;
    this.exoBuffering = exoBuffering;
    this.exoOverlay = exoOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExpoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check stops early with a message naming the
    // parameter instead of inflating into nothing and binding a null view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument call attaches the inflated views to parent, which
    // is why parent, not the return value, is bound next.
    inflater.inflate(R.layout.custom_expo_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomExpoPlayerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.exo_ad_overlay;
      FrameLayout exoAdOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exoAdOverlay == null) {
        break missingId;
      }

      id = R.id.exo_buffering;
      ProgressBar exoBuffering = ViewBindings.findChildViewById(rootView, id);
      if (exoBuffering == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout exoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exoOverlay == null) {
        break missingId;
      }

      return new CustomExpoPlayerViewBinding(rootView, exoAdOverlay, exoBuffering, exoOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

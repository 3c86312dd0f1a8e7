/*
 * Binds the custom_exo_controller_view layout, a RelativeLayout root with eight required children.
 * These are play, pause, volume off and volume up image buttons, position and duration text views,
 * a text view named hardcoded, and a RelativeLayout named topView. inflate builds the tree and
 * passes it to bind, which looks the children up in a fixed order and builds the binding only when
 * all are found. The binding attaches no listeners and changes no visibility, so any switching
 * between play and pause, or between the two volume buttons, is done by the caller.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class CustomExoControllerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AccessiblityTextView, unlike exoPosition, so the layout must declare this id with
   * that class, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AccessiblityTextView exoDuration;

  @NonNull
  public final AppCompatImageButton exoPause;

  @NonNull
  public final AppCompatImageButton exoPlay;

  @NonNull
  public final AppCompatTextView exoPosition;

  @NonNull
  public final AppCompatImageButton exoVolumeOff;

  @NonNull
  public final AppCompatImageButton exoVolumeUp;

  @NonNull
  public final AppCompatTextView hardcoded;

  /**
   * A RelativeLayout child distinct from the root; like every field here it must have the declared
   * class, or bind fails with a ClassCastException rather than a missing-id error.
   */
  @NonNull
  public final RelativeLayout topView;

  private CustomExoControllerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView exoDuration, @NonNull AppCompatImageButton exoPause,
      @NonNull AppCompatImageButton exoPlay, @NonNull AppCompatTextView exoPosition,
      @NonNull AppCompatImageButton exoVolumeOff, @NonNull AppCompatImageButton exoVolumeUp,
      @NonNull AppCompatTextView hardcoded, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoVolumeOff = exoVolumeOff;
    this.exoVolumeUp = exoVolumeUp;
    this.hardcoded = hardcoded;
    this.topView = topView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExoControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for the check below, where a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_exo_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExoControllerViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves id on the first absent view;
    // if exo_play and exo_volume_off are both absent, the message names exo_play, which is checked
    // earlier.
    missingId: {
      id = R.id.exo_duration;
      AccessiblityTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      AppCompatImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      AppCompatImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      AppCompatTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_volume_off;
      AppCompatImageButton exoVolumeOff = ViewBindings.findChildViewById(rootView, id);
      if (exoVolumeOff == null) {
        break missingId;
      }

      id = R.id.exo_volume_up;
      AppCompatImageButton exoVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (exoVolumeUp == null) {
        break missingId;
      }

      id = R.id.hardcoded;
      AppCompatTextView hardcoded = ViewBindings.findChildViewById(rootView, id);
      if (hardcoded == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new CustomExoControllerViewBinding((RelativeLayout) rootView, exoDuration, exoPause,
          exoPlay, exoPosition, exoVolumeOff, exoVolumeUp, hardcoded, topView);
    }
    // getResourceName turns the remembered int id into its full name, such as
    // package:id/exo_pause, so the thrown message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

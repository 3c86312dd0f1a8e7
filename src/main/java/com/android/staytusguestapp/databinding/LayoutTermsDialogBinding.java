/*
 * Binds the layout_terms_dialog layout, exposing its RelativeLayout root, the agree button, two
 * text views and an icon as public final fields. Callers can inflate through the one-argument
 * inflate, which uses no parent, or through the three-argument form, or they can hand an existing
 * root to bind. Every path funnels into bind, which checks all four children before a binding
 * exists.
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

public final class LayoutTermsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView agreeButton;

  @NonNull
  public final AccessiblityTextView tapInfoTextView;

  @NonNull
  public final AppCompatImageView welcomeIcon;

  @NonNull
  public final AccessiblityTextView welcomeTextView;

  private LayoutTermsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView agreeButton, @NonNull AccessiblityTextView tapInfoTextView,
      @NonNull AppCompatImageView welcomeIcon, @NonNull AccessiblityTextView welcomeTextView) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.tapInfoTextView = tapInfoTextView;
    this.welcomeIcon = welcomeIcon;
    this.welcomeTextView = welcomeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no parent layout parameters and
    // is not added anywhere, so the caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_terms_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTermsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agree_button;
      AccessiblityTextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.tap_info_text_view;
      AccessiblityTextView tapInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (tapInfoTextView == null) {
        break missingId;
      }

      id = R.id.welcome_icon;
      AppCompatImageView welcomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (welcomeIcon == null) {
        break missingId;
      }

      id = R.id.welcome_text_view;
      AccessiblityTextView welcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even when all
      // four children were found.
      return new LayoutTermsDialogBinding((RelativeLayout) rootView, agreeButton, tapInfoTextView,
          welcomeIcon, welcomeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

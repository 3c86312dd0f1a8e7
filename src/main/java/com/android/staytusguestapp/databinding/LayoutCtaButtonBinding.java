/*
 * Gives typed access to the call-to-action layout: the root, two image views, an inner box and a
 * text view. inflate builds the view and hands it to bind, which finds each child by ID and throws
 * if any is missing, so a returned instance always has every reference set. parentLayout is the
 * root itself and is not looked up as a child.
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

public final class LayoutCtaButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconPrior;

  @NonNull
  public final RelativeLayout newRequestBox;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final AccessiblityTextView tvText;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private LayoutCtaButtonBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivIconPrior, @NonNull RelativeLayout newRequestBox,
      @NonNull RelativeLayout parentLayout, @NonNull AccessiblityTextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconPrior = ivIconPrior;
    this.newRequestBox = newRequestBox;
    this.parentLayout = parentLayout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCtaButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCtaButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; attachment happens only through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cta_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCtaButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_prior;
      AppCompatImageView ivIconPrior = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPrior == null) {
        break missingId;
      }

      id = R.id.new_request_box;
      RelativeLayout newRequestBox = ViewBindings.findChildViewById(rootView, id);
      if (newRequestBox == null) {
        break missingId;
      }

      // Needs no lookup and so cannot raise the missing-view error, but the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // If the three earlier lookups succeed but tv_text is absent, id still holds R.id.tv_text at
      // the break, so the error names tv_text.
      id = R.id.tv_text;
      AccessiblityTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutCtaButtonBinding((RelativeLayout) rootView, ivIcon, ivIconPrior,
          newRequestBox, parentLayout, tvText);
    }
    // Reached only through a break, so id is always the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView copyrightText;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AccessiblityTextView notification;

  @NonNull
  public final AccessiblityTextView notificationMessage;

  @NonNull
  public final AccessiblityTextView notificationMessage2;

  /**
   * Declared as the platform ImageView rather than AppCompatImageView, so the lookup accepts
   * either class under this id.
   */
  @NonNull
  public final ImageView signOutIcon;

  @NonNull
  public final AccessiblityTextView viewSettings;

  private FragmentNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView copyrightText, @NonNull AppCompatImageView ivBack,
      @NonNull AccessiblityTextView notification,
      @NonNull AccessiblityTextView notificationMessage,
      @NonNull AccessiblityTextView notificationMessage2, @NonNull ImageView signOutIcon,
      @NonNull AccessiblityTextView viewSettings) {
    this.rootView = rootView;
    this.copyrightText = copyrightText;
    this.ivBack = ivBack;
    this.notification = notification;
    this.notificationMessage = notificationMessage;
    this.notificationMessage2 = notificationMessage2;
    this.signOutIcon = signOutIcon;
    this.viewSettings = viewSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, which callers attach or display.
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and has no parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so the inflater returns the layout's own root. When attachment is
    // requested, it is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first missing child, and id then names it for the exception below.
    missingId: {
      id = R.id.copyright_text;
      AccessiblityTextView copyrightText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightText == null) {
        break missingId;
      }

      // The lookup searches only rootView's children, so the iv_back id shared with other layouts
      // resolves to this layout's view.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.notification;
      AccessiblityTextView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification_message;
      AccessiblityTextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_message_2;
      AccessiblityTextView notificationMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage2 == null) {
        break missingId;
      }

      id = R.id.sign_out_icon;
      ImageView signOutIcon = ViewBindings.findChildViewById(rootView, id);
      if (signOutIcon == null) {
        break missingId;
      }

      id = R.id.view_settings;
      AccessiblityTextView viewSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewSettings == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other type throws ClassCastException instead of the
      // missing-view error.
      return new FragmentNotificationBinding((RelativeLayout) rootView, copyrightText, ivBack,
          notification, notificationMessage, notificationMessage2, signOutIcon, viewSettings);
    }
    // Maps the failed id to its resource name, such as the package name followed by
    // ":id/sign_out_icon", so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

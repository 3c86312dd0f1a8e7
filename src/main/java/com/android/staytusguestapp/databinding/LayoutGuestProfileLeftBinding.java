/*
 * Binds the left-side guest profile layout from R.layout.layout_guest_profile_left. It follows the
 * same structure as LayoutGuestProfileBinding but without tvViewProfile. The root is taken as
 * guestProfileHeader, and profile_icon, tv_guest_name and tv_handle_name are looked up beneath it.
 * If any of the three is absent, binding fails with a NullPointerException naming it.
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

public final class LayoutGuestProfileLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout guestProfileHeader;

  @NonNull
  public final AppCompatImageView profileIcon;

  @NonNull
  public final AccessiblityTextView tvGuestName;

  @NonNull
  public final AccessiblityTextView tvHandleName;

  private LayoutGuestProfileLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout guestProfileHeader, @NonNull AppCompatImageView profileIcon,
      @NonNull AccessiblityTextView tvGuestName, @NonNull AccessiblityTextView tvHandleName) {
    this.rootView = rootView;
    this.guestProfileHeader = guestProfileHeader;
    this.profileIcon = profileIcon;
    this.tvGuestName = tvGuestName;
    this.tvHandleName = tvHandleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuestProfileLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuestProfileLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the inflated layout's parameters. The view is attached
    // only on request, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_guest_profile_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuestProfileLeftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // No lookup is needed for the header because it is the root; the cast still fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout guestProfileHeader = (RelativeLayout) rootView;

      id = R.id.profile_icon;
      AppCompatImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.tv_guest_name;
      AccessiblityTextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      // Last of the three lookups. Only when this one also succeeds does control reach the
      // constructor call; otherwise id still holds R.id.tv_handle_name for the message.
      id = R.id.tv_handle_name;
      AccessiblityTextView tvHandleName = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleName == null) {
        break missingId;
      }

      return new LayoutGuestProfileLeftBinding((RelativeLayout) rootView, guestProfileHeader,
          profileIcon, tvGuestName, tvHandleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

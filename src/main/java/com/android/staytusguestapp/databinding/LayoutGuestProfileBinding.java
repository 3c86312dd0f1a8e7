/*
 * Binds the guest profile layout from R.layout.layout_guest_profile. bind() reuses the root
 * RelativeLayout as guestProfileHeader, finds four children (the profile icon and three text
 * views), then builds the binding through the private constructor. The first absent child stops
 * binding with a NullPointerException naming it.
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

public final class LayoutGuestProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the value returned by getRoot(), because bind() assigns the root to both.
   */
  @NonNull
  public final RelativeLayout guestProfileHeader;

  @NonNull
  public final AppCompatImageView profileIcon;

  @NonNull
  public final AccessiblityTextView tvGuestName;

  @NonNull
  public final AccessiblityTextView tvHandleName;

  @NonNull
  public final AccessiblityTextView tvViewProfile;

  private LayoutGuestProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout guestProfileHeader, @NonNull AppCompatImageView profileIcon,
      @NonNull AccessiblityTextView tvGuestName, @NonNull AccessiblityTextView tvHandleName,
      @NonNull AccessiblityTextView tvViewProfile) {
    this.rootView = rootView;
    this.guestProfileHeader = guestProfileHeader;
    this.profileIcon = profileIcon;
    this.tvGuestName = tvGuestName;
    this.tvHandleName = tvHandleName;
    this.tvViewProfile = tvViewProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuestProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuestProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's root is returned. Attaching follows only when
    // attachToParent is true, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_guest_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuestProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      RelativeLayout guestProfileHeader = (RelativeLayout) rootView;

      // The remaining IDs are tried in the order profile_icon, tv_guest_name, tv_handle_name,
      // tv_view_profile. If only tv_view_profile is absent, three lookups succeed and the error
      // names tv_view_profile.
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

      id = R.id.tv_handle_name;
      AccessiblityTextView tvHandleName = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleName == null) {
        break missingId;
      }

      id = R.id.tv_view_profile;
      AccessiblityTextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      return new LayoutGuestProfileBinding((RelativeLayout) rootView, guestProfileHeader,
          profileIcon, tvGuestName, tvHandleName, tvViewProfile);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

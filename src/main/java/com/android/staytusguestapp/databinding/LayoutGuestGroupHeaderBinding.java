/*
 * Binds the guest group header layout, whose root RelativeLayout is exposed twice: through
 * getRoot() and as the guestGroupHeader field. inflate() builds the tree from
 * R.layout.layout_guest_group_header and passes the root to bind(). bind() takes the root as
 * guestGroupHeader without a lookup, then finds eight child views: two CIAButton instances, an
 * image, a LinearLayout and four text views. All of them go to the private constructor. A missing
 * child ends binding with a NullPointerException carrying that child's resource name.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.others.CIAButton;

public final class LayoutGuestGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind() fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout guestGroupHeader;

  @NonNull
  public final CIAButton inviteCodeButton;

  @NonNull
  public final CIAButton inviteLinkButton;

  @NonNull
  public final AppCompatImageView ivGuestGroup;

  @NonNull
  public final LinearLayout shareButtonLayout;

  @NonNull
  public final AccessiblityTextView tvGroupLabel;

  @NonNull
  public final AccessiblityTextView tvGroupTittle;

  @NonNull
  public final AccessiblityTextView tvOr;

  @NonNull
  public final AccessiblityTextView tvShareBoth;

  private LayoutGuestGroupHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout guestGroupHeader, @NonNull CIAButton inviteCodeButton,
      @NonNull CIAButton inviteLinkButton, @NonNull AppCompatImageView ivGuestGroup,
      @NonNull LinearLayout shareButtonLayout, @NonNull AccessiblityTextView tvGroupLabel,
      @NonNull AccessiblityTextView tvGroupTittle, @NonNull AccessiblityTextView tvOr,
      @NonNull AccessiblityTextView tvShareBoth) {
    this.rootView = rootView;
    this.guestGroupHeader = guestGroupHeader;
    this.inviteCodeButton = inviteCodeButton;
    this.inviteLinkButton = inviteLinkButton;
    this.ivGuestGroup = ivGuestGroup;
    this.shareButtonLayout = shareButtonLayout;
    this.tvGroupLabel = tvGroupLabel;
    this.tvGroupTittle = tvGroupTittle;
    this.tvOr = tvOr;
    this.tvShareBoth = tvShareBoth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuestGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuestGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the optional attach step follows, so parent must be
    // non-null when attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_guest_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuestGroupHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root itself serves as the header view with no ID lookup, so this cast runs first. A
      // root that is not a RelativeLayout throws ClassCastException before any child is checked.
      RelativeLayout guestGroupHeader = (RelativeLayout) rootView;

      // From here id is updated before each lookup, so a break leaves it holding the first ID that
      // could not be found, e.g. tv_or if the six views before it exist.
      id = R.id.invite_code_button;
      CIAButton inviteCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeButton == null) {
        break missingId;
      }

      id = R.id.invite_link_button;
      CIAButton inviteLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteLinkButton == null) {
        break missingId;
      }

      id = R.id.iv_guest_group;
      AppCompatImageView ivGuestGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestGroup == null) {
        break missingId;
      }

      id = R.id.share_button_layout;
      LinearLayout shareButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonLayout == null) {
        break missingId;
      }

      id = R.id.tv_group_label;
      AccessiblityTextView tvGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupLabel == null) {
        break missingId;
      }

      id = R.id.tv_group_tittle;
      AccessiblityTextView tvGroupTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTittle == null) {
        break missingId;
      }

      id = R.id.tv_or;
      AccessiblityTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_share_both;
      AccessiblityTextView tvShareBoth = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBoth == null) {
        break missingId;
      }

      // Only reachable once all eight children are found; the root is passed both as rootView and
      // as guestGroupHeader.
      return new LayoutGuestGroupHeaderBinding((RelativeLayout) rootView, guestGroupHeader,
          inviteCodeButton, inviteLinkButton, ivGuestGroup, shareButtonLayout, tvGroupLabel,
          tvGroupTittle, tvOr, tvShareBoth);
    }
    // Turns the failing numeric ID into its package:id/name resource string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

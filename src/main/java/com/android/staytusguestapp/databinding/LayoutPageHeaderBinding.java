/*
 * Binds the page header layout, a RelativeLayout root with back, chat, notification and profile
 * views along with their badges and name labels. Both inflate overloads inflate detached,
 * optionally add the root to the given parent, and pass it to bind. bind resolves twenty child IDs
 * in a fixed sequence and stops at the first absent one, throwing an exception that names it; only
 * a complete set produces an instance. layoutParent is the root view itself, so that field and
 * getRoot return the same object.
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

public final class LayoutPageHeaderBinding implements ViewBinding {
  /**
   * Same reference as layoutParent, because both are set from the one rootView passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView chatBadge;

  @NonNull
  public final RelativeLayout chatButton;

  @NonNull
  public final AppCompatImageView chatIcon;

  /**
   * Typed as plain View, so any view class carrying dummy_padding satisfies bind, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View dummyPadding;

  /**
   * Also a plain View; the lookup only checks that some view with extra_view exists.
   */
  @NonNull
  public final View extraView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBackView;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutChatBadge;

  /**
   * Not looked up: bind assigns the root itself here, so this field never differs from getRoot().
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final AccessiblityTextView notificationBadge;

  @NonNull
  public final RelativeLayout notificationBadgeLayout;

  @NonNull
  public final RelativeLayout notificationButton;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final RelativeLayout profileNameLayout;

  @NonNull
  public final RelativeLayout rightSideView;

  @NonNull
  public final AccessiblityTextView tvEnterRoomNo;

  @NonNull
  public final AccessiblityTextView tvHandlerName;

  @NonNull
  public final AccessiblityTextView tvUserName;

  /**
   * Twenty-two parameters in field order, and bind must pass its arguments in exactly this order.
   * Ten of them are RelativeLayout and five are AppCompatImageView, so swapping two of the same
   * type would still compile but wire the wrong views.
   */
  private LayoutPageHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView chatBadge, @NonNull RelativeLayout chatButton,
      @NonNull AppCompatImageView chatIcon, @NonNull View dummyPadding, @NonNull View extraView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivBackView,
      @NonNull AppCompatImageView ivNotification, @NonNull AppCompatImageView ivProfileImage,
      @NonNull RelativeLayout layoutBack, @NonNull RelativeLayout layoutChatBadge,
      @NonNull RelativeLayout layoutParent, @NonNull AccessiblityTextView notificationBadge,
      @NonNull RelativeLayout notificationBadgeLayout, @NonNull RelativeLayout notificationButton,
      @NonNull RelativeLayout profileLayout, @NonNull RelativeLayout profileNameLayout,
      @NonNull RelativeLayout rightSideView, @NonNull AccessiblityTextView tvEnterRoomNo,
      @NonNull AccessiblityTextView tvHandlerName, @NonNull AccessiblityTextView tvUserName) {
    this.rootView = rootView;
    this.chatBadge = chatBadge;
    this.chatButton = chatButton;
    this.chatIcon = chatIcon;
    this.dummyPadding = dummyPadding;
    this.extraView = extraView;
    this.ivArrow = ivArrow;
    this.ivBackView = ivBackView;
    this.ivNotification = ivNotification;
    this.ivProfileImage = ivProfileImage;
    this.layoutBack = layoutBack;
    this.layoutChatBadge = layoutChatBadge;
    this.layoutParent = layoutParent;
    this.notificationBadge = notificationBadge;
    this.notificationBadgeLayout = notificationBadgeLayout;
    this.notificationButton = notificationButton;
    this.profileLayout = profileLayout;
    this.profileNameLayout = profileNameLayout;
    this.rightSideView = rightSideView;
    this.tvEnterRoomNo = tvEnterRoomNo;
    this.tvHandlerName = tvHandlerName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: layout params on the XML root are not applied without a parent, and the
    // caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to that parent, while
    // the returned view stays the header root that bind requires.
    View root = inflater.inflate(R.layout.layout_page_header, parent, false);
    if (attachToParent) {
      // Attached by hand here; with attachToParent true the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so at any break it holds the ID that returned null.
    // Because lookups follow field order, an earlier missing view masks later ones: a layout
    // missing both chat_badge and tv_user_name reports only chat_badge.
    missingId: {
      id = R.id.chat_badge;
      AccessiblityTextView chatBadge = ViewBindings.findChildViewById(rootView, id);
      if (chatBadge == null) {
        break missingId;
      }

      id = R.id.chat_button;
      RelativeLayout chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.chat_icon;
      AppCompatImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      // The target type is View, so the lookup accepts whatever view class has this ID.
      id = R.id.dummy_padding;
      View dummyPadding = ViewBindings.findChildViewById(rootView, id);
      if (dummyPadding == null) {
        break missingId;
      }

      id = R.id.extra_view;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back_view;
      AppCompatImageView ivBackView = ViewBindings.findChildViewById(rootView, id);
      if (ivBackView == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_profile_image;
      AppCompatImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_chat_badge;
      RelativeLayout layoutChatBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatBadge == null) {
        break missingId;
      }

      // Placed in field order but needs no null check, because rootView is itself the parent
      // layout. The cast throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.notification_badge;
      AccessiblityTextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.notification_badge_layout;
      RelativeLayout notificationBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadgeLayout == null) {
        break missingId;
      }

      id = R.id.notification_button;
      RelativeLayout notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profile_name_layout;
      RelativeLayout profileNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileNameLayout == null) {
        break missingId;
      }

      id = R.id.right_side_view;
      RelativeLayout rightSideView = ViewBindings.findChildViewById(rootView, id);
      if (rightSideView == null) {
        break missingId;
      }

      id = R.id.tv_enter_room_no;
      AccessiblityTextView tvEnterRoomNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterRoomNo == null) {
        break missingId;
      }

      id = R.id.tv_handler_name;
      AccessiblityTextView tvHandlerName = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AccessiblityTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reaching this return means all twenty lookups succeeded, so every @NonNull field is
      // filled.
      return new LayoutPageHeaderBinding((RelativeLayout) rootView, chatBadge, chatButton, chatIcon,
          dummyPadding, extraView, ivArrow, ivBackView, ivNotification, ivProfileImage, layoutBack,
          layoutChatBadge, layoutParent, notificationBadge, notificationBadgeLayout,
          notificationButton, profileLayout, profileNameLayout, rightSideView, tvEnterRoomNo,
          tvHandlerName, tvUserName);
    }
    // getResourceName yields the package:id/name form; e.g. a missing tv_handler_name makes the
    // message end in id/tv_handler_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

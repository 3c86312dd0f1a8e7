/*
 * Binds the layout_chat_group_item layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up twelve children by resource ID in a fixed order and builds the
 * instance only when all of them are present; otherwise it throws, naming the first ID it could
 * not find. Four of the fields are typed as AccessiblityTextView, so the views under those IDs
 * must be of that class or a subclass, or the lookup's cast fails.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

/**
 * Generated view-binding class.
 *
 * layout: layout_chat_group_item
 */
@SuppressWarnings("all")
public final class LayoutChatGroupItemBinding implements ViewBinding {
  /**
   * bind casts the received view to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dummyClickView;

  @NonNull
  public final AppCompatImageView dummyView;

  @NonNull
  public final View groupSeparator;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final AppCompatImageView ivUnFollowed;

  @NonNull
  public final RelativeLayout nameLayout;

  /**
   * Looked up by ID like the other children, so it is a separate field and not an alias of
   * rootView.
   */
  @NonNull
  public final RelativeLayout parentGroupLayout;

  @NonNull
  public final RelativeLayout rightChat;

  /**
   * tvMsg, tvMsgCount, tvName and tvTime are all typed as AccessiblityTextView rather than plain
   * TextView.
   */
  @NonNull
  public final AccessiblityTextView tvMsg;

  @NonNull
  public final AccessiblityTextView tvMsgCount;

  @NonNull
  public final AccessiblityTextView tvName;

  @NonNull
  public final AccessiblityTextView tvTime;

  /**
   * Private; bind constructs it only after every one of the twelve lookups has returned a view.
   */
  private LayoutChatGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dummyClickView, @NonNull AppCompatImageView dummyView,
      @NonNull View groupSeparator, @NonNull AppCompatImageView ivProfileImage,
      @NonNull AppCompatImageView ivUnFollowed, @NonNull RelativeLayout nameLayout,
      @NonNull RelativeLayout parentGroupLayout, @NonNull RelativeLayout rightChat,
      @NonNull AccessiblityTextView tvMsg, @NonNull AccessiblityTextView tvMsgCount,
      @NonNull AccessiblityTextView tvName, @NonNull AccessiblityTextView tvTime) {
    this.rootView = rootView;
    this.dummyClickView = dummyClickView;
    this.dummyView = dummyView;
    this.groupSeparator = groupSeparator;
    this.ivProfileImage = ivProfileImage;
    this.ivUnFollowed = ivUnFollowed;
    this.nameLayout = nameLayout;
    this.parentGroupLayout = parentGroupLayout;
    this.rightChat = rightChat;
    this.tvMsg = tvMsg;
    this.tvMsgCount = tvMsgCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item's own root; when asked,
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_chat_group_item, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatGroupItemBinding bind(@NonNull View rootView) {
    // Records the ID under lookup, so that a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.dummy_click_view;
      // Lookups follow field-name order. If dummy_view and tv_time were both missing, the error
      // would name dummy_view, since the search stops at the first gap.
      TextView dummyClickView = ViewBindings.findChildViewById(rootView, id);
      if (dummyClickView == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      AppCompatImageView dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.group_separator;
      View groupSeparator = ViewBindings.findChildViewById(rootView, id);
      if (groupSeparator == null) {
        break missingId;
      }

      id = R.id.iv_profile_image;
      AppCompatImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.iv_un_followed;
      AppCompatImageView ivUnFollowed = ViewBindings.findChildViewById(rootView, id);
      if (ivUnFollowed == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.parent_group_layout;
      RelativeLayout parentGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentGroupLayout == null) {
        break missingId;
      }

      id = R.id.right_chat;
      RelativeLayout rightChat = ViewBindings.findChildViewById(rootView, id);
      if (rightChat == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AccessiblityTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      AccessiblityTextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AccessiblityTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AccessiblityTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; only then is the root cast to
      // RelativeLayout.
      return new LayoutChatGroupItemBinding((RelativeLayout) rootView, dummyClickView, dummyView,
          groupSeparator, ivProfileImage, ivUnFollowed, nameLayout, parentGroupLayout, rightChat,
          tvMsg, tvMsgCount, tvName, tvTime);
    }
    // Turns the failing ID into its resource name for the message; an unknown ID throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

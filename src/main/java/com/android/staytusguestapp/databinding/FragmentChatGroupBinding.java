/*
 * Gives code typed access to the views of the fragment_chat_group layout, so callers do not repeat
 * id lookups. An instance comes from inflate, which builds the view tree and passes its root to
 * bind, or from bind on a tree that already exists. bind resolves every required child view and
 * wraps the start_init_chat include in its own LayoutChatInitBinding. Only then does it call the
 * private constructor. After that the object is read-only: each field is final and set once, and
 * getRoot returns the same root that bind received.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

/**
 * The constructor is private, so instances come only from bind; each one holds a full set of
 * views, because a lookup failure stops bind before construction.
 */
public final class FragmentChatGroupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is typed
   * RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView chatGroupList;

  @NonNull
  public final RelativeLayout connectingLoaderView;

  @NonNull
  public final ProgressBar connectionLoader;

  @NonNull
  public final AccessiblityTextView connectivityTextView;

  @NonNull
  public final RelativeLayout emptyMessageLayout;

  @NonNull
  public final AppCompatImageView ivChatIcon;

  @NonNull
  public final AppCompatImageView ivMessageAdd;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RelativeLayout messageAddLayout;

  @NonNull
  public final AccessiblityTextView preferredLanguage;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final View separator;

  /**
   * This field is a nested binding rather than a view: bind wraps the included start_init_chat
   * view, and callers reach that layout's views through this object.
   */
  @NonNull
  public final LayoutChatInitBinding startInitChat;

  @NonNull
  public final RelativeLayout syncLayout;

  @NonNull
  public final ProgressBar syncLoader;

  @NonNull
  public final AccessiblityTextView syncTextView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AccessiblityTextView tvChatEmptyMessage;

  @NonNull
  public final AccessiblityTextView tvNoMessages;

  @NonNull
  public final AccessiblityTextView tvTittle;

  private FragmentChatGroupBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView chatGroupList,
      @NonNull RelativeLayout connectingLoaderView, @NonNull ProgressBar connectionLoader,
      @NonNull AccessiblityTextView connectivityTextView, @NonNull RelativeLayout emptyMessageLayout,
      @NonNull AppCompatImageView ivChatIcon, @NonNull AppCompatImageView ivMessageAdd,
      @NonNull AppCompatImageView ivSearch, @NonNull RelativeLayout messageAddLayout,
      @NonNull AccessiblityTextView preferredLanguage, @NonNull RelativeLayout searchLayout,
      @NonNull View separator, @NonNull LayoutChatInitBinding startInitChat,
      @NonNull RelativeLayout syncLayout, @NonNull ProgressBar syncLoader,
      @NonNull AccessiblityTextView syncTextView, @NonNull RelativeLayout topLayout,
      @NonNull AccessiblityTextView tvChatEmptyMessage, @NonNull AccessiblityTextView tvNoMessages,
      @NonNull AccessiblityTextView tvTittle) {
    this.rootView = rootView;
    this.chatGroupList = chatGroupList;
    this.connectingLoaderView = connectingLoaderView;
    this.connectionLoader = connectionLoader;
    this.connectivityTextView = connectivityTextView;
    this.emptyMessageLayout = emptyMessageLayout;
    this.ivChatIcon = ivChatIcon;
    this.ivMessageAdd = ivMessageAdd;
    this.ivSearch = ivSearch;
    this.messageAddLayout = messageAddLayout;
    this.preferredLanguage = preferredLanguage;
    this.searchLayout = searchLayout;
    this.separator = separator;
    this.startInitChat = startInitChat;
    this.syncLayout = syncLayout;
    this.syncLoader = syncLoader;
    this.syncTextView = syncTextView;
    this.topLayout = topLayout;
    this.tvChatEmptyMessage = tvChatEmptyMessage;
    this.tvNoMessages = tvNoMessages;
    this.tvTittle = tvTittle;
  }

  /**
   * Returns exactly the view handed to bind, so callers place or return this one root rather than
   * any child field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false; parent is passed only so it can build layout params
    // that fit that container, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_chat_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step writes id before searching, so the lookup order decides which id is reported when
    // several views are absent: with both chat_group_list and tv_tittle missing, the exception
    // names chat_group_list.
    missingId: {
      id = R.id.chat_group_list;
      RecyclerView chatGroupList = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupList == null) {
        break missingId;
      }

      id = R.id.connecting_loader_view;
      RelativeLayout connectingLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (connectingLoaderView == null) {
        break missingId;
      }

      id = R.id.connection_loader;
      ProgressBar connectionLoader = ViewBindings.findChildViewById(rootView, id);
      if (connectionLoader == null) {
        break missingId;
      }

      id = R.id.connectivity_text_view;
      AccessiblityTextView connectivityTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectivityTextView == null) {
        break missingId;
      }

      id = R.id.empty_message_layout;
      RelativeLayout emptyMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageLayout == null) {
        break missingId;
      }

      id = R.id.iv_chat_icon;
      AppCompatImageView ivChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChatIcon == null) {
        break missingId;
      }

      id = R.id.iv_message_add;
      AppCompatImageView ivMessageAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAdd == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.message_add_layout;
      RelativeLayout messageAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageAddLayout == null) {
        break missingId;
      }

      id = R.id.preferred_language;
      AccessiblityTextView preferredLanguage = ViewBindings.findChildViewById(rootView, id);
      if (preferredLanguage == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The include is found as a plain View, whatever its root class.
      id = R.id.start_init_chat;
      View startInitChat = ViewBindings.findChildViewById(rootView, id);
      if (startInitChat == null) {
        break missingId;
      }
      // Any exception raised inside this nested bind propagates at once, before sync_layout or any
      // later id is looked up.
      LayoutChatInitBinding binding_startInitChat = LayoutChatInitBinding.bind(startInitChat);

      id = R.id.sync_layout;
      RelativeLayout syncLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.sync_loader;
      ProgressBar syncLoader = ViewBindings.findChildViewById(rootView, id);
      if (syncLoader == null) {
        break missingId;
      }

      id = R.id.sync_text_view;
      AccessiblityTextView syncTextView = ViewBindings.findChildViewById(rootView, id);
      if (syncTextView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_chat_empty_message;
      AccessiblityTextView tvChatEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_messages;
      AccessiblityTextView tvNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessages == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      AccessiblityTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeed. The cast runs after every child was found, so a
      // root that is not a RelativeLayout fails here with a ClassCastException, not the
      // missing-view message.
      return new FragmentChatGroupBinding((RelativeLayout) rootView, chatGroupList,
          connectingLoaderView, connectionLoader, connectivityTextView, emptyMessageLayout,
          ivChatIcon, ivMessageAdd, ivSearch, messageAddLayout, preferredLanguage, searchLayout,
          separator, binding_startInitChat, syncLayout, syncLoader, syncTextView, topLayout,
          tvChatEmptyMessage, tvNoMessages, tvTittle);
    }
    // Turns the numeric id into a resource name of the form package:id/entry, so the message ends
    // in, for example, chat_group_list instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

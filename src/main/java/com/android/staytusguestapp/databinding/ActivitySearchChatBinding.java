/*
 * Binds the views of the activity_search_chat layout to typed fields so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind finds each of
 * the nine required child views by id and hands them, with the root, to the private constructor.
 * bind fails fast: the first id it cannot find ends the lookups and raises a NullPointerException
 * naming that resource, so a binding is never built with a null field.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class ActivitySearchChatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RelativeLayout searchBgLayout;

  @NonNull
  public final AccessiblityTextView searchCancelText;

  @NonNull
  public final AccessiblityEditText searchEditText;

  @NonNull
  public final RecyclerView searchListView;

  @NonNull
  public final AccessiblityTextView tvTitle;

  private ActivitySearchChatBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull View bottomLineView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSearch,
      @NonNull RelativeLayout searchBgLayout, @NonNull AccessiblityTextView searchCancelText,
      @NonNull AccessiblityEditText searchEditText, @NonNull RecyclerView searchListView,
      @NonNull AccessiblityTextView tvTitle) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.bottomLineView = bottomLineView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.searchBgLayout = searchBgLayout;
    this.searchCancelText = searchCancelText;
    this.searchEditText = searchEditText;
    this.searchListView = searchListView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_search_chat, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchChatBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup below breaks out of this labeled block, which skips the constructor
    // call.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id of the view that was
      // missing. Because the lookups run in this fixed order, only the first missing view is
      // reported.
      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.search_bg_layout;
      RelativeLayout searchBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBgLayout == null) {
        break missingId;
      }

      id = R.id.search_cancel_text;
      AccessiblityTextView searchCancelText = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelText == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      AccessiblityEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_list_view;
      RecyclerView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AccessiblityTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type makes this
      // throw ClassCastException.
      return new ActivitySearchChatBinding((RelativeLayout) rootView, backLayout, bottomLineView,
          ivBack, ivSearch, searchBgLayout, searchCancelText, searchEditText, searchListView,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

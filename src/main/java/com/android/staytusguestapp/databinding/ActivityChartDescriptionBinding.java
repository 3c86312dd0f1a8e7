/*
 * Keeps typed references to the views of the activity_chart_description layout. The layout is a
 * detail card with a background image, a back control, a favorite toggle, book, call and chat
 * buttons, and several text fields. Callers either inflate the layout through inflate, which
 * always ends in bind, or call bind on an existing view. bind looks up each required child in a
 * fixed order and builds the instance only when all of them are present; otherwise it throws,
 * naming the first missing ID. Once constructed, the fields never change.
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

/**
 * Every public field is final and non-null, so code holding an instance can use any view without a
 * null check.
 */
public final class ActivityChartDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView activityDescriptionBackground;

  @NonNull
  public final RelativeLayout activityDescriptionBox;

  @NonNull
  public final RelativeLayout backLayout;

  /**
   * The book, call and chat buttons are each a RelativeLayout container. Each has a matching image
   * field and a matching text field, and all three are resolved separately by bind.
   */
  @NonNull
  public final RelativeLayout bookButton;

  @NonNull
  public final RelativeLayout callButton;

  @NonNull
  public final RelativeLayout chatButton;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final AppCompatImageView ivBackButton;

  @NonNull
  public final AppCompatImageView ivBookButtonNew;

  @NonNull
  public final AppCompatImageView ivCallButtonNew;

  @NonNull
  public final AppCompatImageView ivChatButtonNew;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AccessiblityTextView tvActivityDesc;

  @NonNull
  public final AccessiblityTextView tvActivityEnds;

  @NonNull
  public final AccessiblityTextView tvActivityName;

  @NonNull
  public final AccessiblityTextView tvBookButton;

  @NonNull
  public final AccessiblityTextView tvCallButton;

  @NonNull
  public final AccessiblityTextView tvChatButton;

  @NonNull
  public final AccessiblityTextView tvOpensNow;

  @NonNull
  public final AccessiblityTextView tvOutletName;

  /**
   * Private so that only bind can create an instance, which guarantees that every argument has
   * already passed its null check.
   */
  private ActivityChartDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView activityDescriptionBackground,
      @NonNull RelativeLayout activityDescriptionBox, @NonNull RelativeLayout backLayout,
      @NonNull RelativeLayout bookButton, @NonNull RelativeLayout callButton,
      @NonNull RelativeLayout chatButton, @NonNull RelativeLayout favoriteLayout,
      @NonNull AppCompatImageView ivBackButton, @NonNull AppCompatImageView ivBookButtonNew,
      @NonNull AppCompatImageView ivCallButtonNew, @NonNull AppCompatImageView ivChatButtonNew,
      @NonNull AppCompatImageView ivFavorite, @NonNull AccessiblityTextView tvActivityDesc,
      @NonNull AccessiblityTextView tvActivityEnds, @NonNull AccessiblityTextView tvActivityName,
      @NonNull AccessiblityTextView tvBookButton, @NonNull AccessiblityTextView tvCallButton,
      @NonNull AccessiblityTextView tvChatButton, @NonNull AccessiblityTextView tvOpensNow,
      @NonNull AccessiblityTextView tvOutletName) {
    this.rootView = rootView;
    this.activityDescriptionBackground = activityDescriptionBackground;
    this.activityDescriptionBox = activityDescriptionBox;
    this.backLayout = backLayout;
    this.bookButton = bookButton;
    this.callButton = callButton;
    this.chatButton = chatButton;
    this.favoriteLayout = favoriteLayout;
    this.ivBackButton = ivBackButton;
    this.ivBookButtonNew = ivBookButtonNew;
    this.ivCallButtonNew = ivCallButtonNew;
    this.ivChatButtonNew = ivChatButtonNew;
    this.ivFavorite = ivFavorite;
    this.tvActivityDesc = tvActivityDesc;
    this.tvActivityEnds = tvActivityEnds;
    this.tvActivityName = tvActivityName;
    this.tvBookButton = tvBookButton;
    this.tvCallButton = tvCallButton;
    this.tvChatButton = tvChatButton;
    this.tvOpensNow = tvOpensNow;
    this.tvOutletName = tvOutletName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that bind cast and stored. It is the view to hand to
    // setContentView or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityChartDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: it inflates with no parent and without attaching, so the root's layout
    // params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so that the inflater still builds layout params
    // suited to the parent type. The view is then added by hand only when attachToParent is true,
    // in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_chart_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Each lookup assigns id before it searches, so id always identifies the view that is
    // currently being checked. A break therefore leaves id pointing at the view that is missing.
    missingId: {
      // Lookups run in the same order as the constructor parameters, and the first failure stops
      // the sequence. For example, if back_layout is missing, the two earlier views resolve, no
      // later lookup runs, and the error names back_layout.
      id = R.id.activity_description_background;
      AppCompatImageView activityDescriptionBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityDescriptionBackground == null) {
        break missingId;
      }

      id = R.id.activity_description_box;
      RelativeLayout activityDescriptionBox = ViewBindings.findChildViewById(rootView, id);
      if (activityDescriptionBox == null) {
        break missingId;
      }

      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      // The button containers are checked before their icons and labels. When a button is missing,
      // the error therefore names the container rather than a child inside it.
      id = R.id.book_button;
      RelativeLayout bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.call_button;
      RelativeLayout callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.chat_button;
      RelativeLayout chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      // The image views for the back, book, call and chat controls follow the containers. Each one
      // is a separate required ID, and any one of them can stop construction.
      id = R.id.iv_back_button;
      AppCompatImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.iv_book_button_new;
      AppCompatImageView ivBookButtonNew = ViewBindings.findChildViewById(rootView, id);
      if (ivBookButtonNew == null) {
        break missingId;
      }

      id = R.id.iv_call_button_new;
      AppCompatImageView ivCallButtonNew = ViewBindings.findChildViewById(rootView, id);
      if (ivCallButtonNew == null) {
        break missingId;
      }

      id = R.id.iv_chat_button_new;
      AppCompatImageView ivChatButtonNew = ViewBindings.findChildViewById(rootView, id);
      if (ivChatButtonNew == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      // The text views are resolved last. A missing text field is only reported when every
      // container and image before it was found.
      id = R.id.tv_activity_desc;
      AccessiblityTextView tvActivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDesc == null) {
        break missingId;
      }

      id = R.id.tv_activity_ends;
      AccessiblityTextView tvActivityEnds = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityEnds == null) {
        break missingId;
      }

      id = R.id.tv_activity_name;
      AccessiblityTextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tv_book_button;
      AccessiblityTextView tvBookButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBookButton == null) {
        break missingId;
      }

      id = R.id.tv_call_button;
      AccessiblityTextView tvCallButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCallButton == null) {
        break missingId;
      }

      id = R.id.tv_chat_button;
      AccessiblityTextView tvChatButton = ViewBindings.findChildViewById(rootView, id);
      if (tvChatButton == null) {
        break missingId;
      }

      id = R.id.tv_opens_now;
      AccessiblityTextView tvOpensNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOpensNow == null) {
        break missingId;
      }

      // tv_outlet_name is the final check; reaching the return below means all twenty children
      // were found.
      id = R.id.tv_outlet_name;
      AccessiblityTextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException if it
      // is not. The children are passed in the same order as the constructor parameters.
      return new ActivityChartDescriptionBinding((RelativeLayout) rootView,
          activityDescriptionBackground, activityDescriptionBox, backLayout, bookButton, callButton,
          chatButton, favoriteLayout, ivBackButton, ivBookButtonNew, ivCallButtonNew,
          ivChatButtonNew, ivFavorite, tvActivityDesc, tvActivityEnds, tvActivityName, tvBookButton,
          tvCallButton, tvChatButton, tvOpensNow, tvOutletName);
    }
    // Reached only through a break. The numeric ID is converted to its resource name, so the
    // NullPointerException text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

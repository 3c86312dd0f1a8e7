/*
 * Holds typed references to the views of the fragment_activity_deatil layout: a background image,
 * back, close and favorite buttons with their icons, a list, and two text views. inflate builds
 * the view tree and hands its root to bind. bind finds each of the ten required views by ID in a
 * fixed order and throws, naming the first missing one. Otherwise it passes all ten views to the
 * private constructor, which only stores them.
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
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

/**
 * All fields are final and assigned once, so a binding instance refers to one fixed view tree.
 */
public final class FragmentActivityDeatilBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView activityBackground;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final RecyclerView directoryMenuList;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AccessiblityTextView tvDesc;

  @NonNull
  public final AccessiblityTextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private FragmentActivityDeatilBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView activityBackground, @NonNull RelativeLayout backLayout,
      @NonNull RelativeLayout closeLayout, @NonNull RecyclerView directoryMenuList,
      @NonNull RelativeLayout favoriteLayout, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivFavorite,
      @NonNull AccessiblityTextView tvDesc, @NonNull AccessiblityTextView tvTitle) {
    this.rootView = rootView;
    this.activityBackground = activityBackground;
    this.backLayout = backLayout;
    this.closeLayout = closeLayout;
    this.directoryMenuList = directoryMenuList;
    this.favoriteLayout = favoriteLayout;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivFavorite = ivFavorite;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityDeatilBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; attaching, if asked, happens
    // through addView so the same bind path follows either way.
    View root = inflater.inflate(R.layout.fragment_activity_deatil, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityDeatilBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID just tried, which
    // the code after the block uses to build the error.
    missingId: {
      id = R.id.activity_background;
      // findChildViewById searches below rootView and yields null for an ID that is not in the
      // tree.
      AppCompatImageView activityBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityBackground == null) {
        break missingId;
      }

      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.directory_menu_list;
      RecyclerView directoryMenuList = ViewBindings.findChildViewById(rootView, id);
      if (directoryMenuList == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AccessiblityTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AccessiblityTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; another root type fails here with
      // ClassCastException, not with the missing-view error.
      return new FragmentActivityDeatilBinding((RelativeLayout) rootView, activityBackground,
          backLayout, closeLayout, directoryMenuList, favoriteLayout, ivBack, ivClose, ivFavorite,
          tvDesc, tvTitle);
    }
    // The numeric ID is turned into its readable resource name, such as id/tv_desc, so the crash
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of one inflated layout as typed fields: a ViewPager2, an
 * OverflowPagerIndicator, two RelativeLayouts, two AppCompatImageViews and six
 * AccessiblityTextViews. inflate passes the root to bind, which looks up twelve child IDs in order
 * and calls the private constructor only after all succeed, so every field is non-null on a built
 * object. A missing view stops binding with a NullPointerException naming that ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.others.OverflowPagerIndicator;

public final class LayoutSubDirectoryItemBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field refers to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 backgroundImageViewPager;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final AppCompatImageView ivEdnTime;

  @NonNull
  public final AppCompatImageView ivFavorite;

  /**
   * Bound on its own, separate from backgroundImageViewPager; binding does not link the two, so
   * any pairing between them is left to the caller.
   */
  @NonNull
  public final OverflowPagerIndicator pageIndicatorView;

  @NonNull
  public final AccessiblityTextView timeStatus;

  @NonNull
  public final RelativeLayout timeStatusLayout;

  @NonNull
  public final AccessiblityTextView tvBookTable;

  @NonNull
  public final AccessiblityTextView tvOrderNow;

  @NonNull
  public final AccessiblityTextView tvSeeMenu;

  @NonNull
  public final AccessiblityTextView tvSubDirectoryItemDesc;

  @NonNull
  public final AccessiblityTextView tvSubDirectoryItemTitle;

  /**
   * Stores the 13 references without checks; only bind calls it, after every lookup has passed.
   */
  private LayoutSubDirectoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 backgroundImageViewPager, @NonNull RelativeLayout favoriteLayout,
      @NonNull AppCompatImageView ivEdnTime, @NonNull AppCompatImageView ivFavorite,
      @NonNull OverflowPagerIndicator pageIndicatorView, @NonNull AccessiblityTextView timeStatus,
      @NonNull RelativeLayout timeStatusLayout, @NonNull AccessiblityTextView tvBookTable,
      @NonNull AccessiblityTextView tvOrderNow, @NonNull AccessiblityTextView tvSeeMenu,
      @NonNull AccessiblityTextView tvSubDirectoryItemDesc,
      @NonNull AccessiblityTextView tvSubDirectoryItemTitle) {
    this.rootView = rootView;
    this.backgroundImageViewPager = backgroundImageViewPager;
    this.favoriteLayout = favoriteLayout;
    this.ivEdnTime = ivEdnTime;
    this.ivFavorite = ivFavorite;
    this.pageIndicatorView = pageIndicatorView;
    this.timeStatus = timeStatus;
    this.timeStatusLayout = timeStatusLayout;
    this.tvBookTable = tvBookTable;
    this.tvOrderNow = tvOrderNow;
    this.tvSeeMenu = tvSeeMenu;
    this.tvSubDirectoryItemDesc = tvSubDirectoryItemDesc;
    this.tvSubDirectoryItemTitle = tvSubDirectoryItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubDirectoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is dereferenced to add the root;
   * with false, parent may be null and only influences nothing.
   */
  @NonNull
  public static LayoutSubDirectoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater returns the inflated root rather than the parent; a non-null
    // parent still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.layout_sub_directory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubDirectoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id still set to that ID. Lookups follow the alphabetical
    // order of the field names, so with both favorite_layout and tv_see_menu missing,
    // favorite_layout is the one reported.
    missingId: {
      id = R.id.background_image_view_pager;
      // The declared type acts as an unchecked cast on the generic result, so a view of another
      // class under this ID throws ClassCastException rather than the missing-view error.
      ViewPager2 backgroundImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageViewPager == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.iv_edn_time;
      AppCompatImageView ivEdnTime = ViewBindings.findChildViewById(rootView, id);
      if (ivEdnTime == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the others, so a failure here reports a name
      // ending in id/pageIndicatorView.
      id = R.id.pageIndicatorView;
      OverflowPagerIndicator pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.time_status;
      AccessiblityTextView timeStatus = ViewBindings.findChildViewById(rootView, id);
      if (timeStatus == null) {
        break missingId;
      }

      id = R.id.time_status_layout;
      RelativeLayout timeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeStatusLayout == null) {
        break missingId;
      }

      id = R.id.tv_book_table;
      AccessiblityTextView tvBookTable = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTable == null) {
        break missingId;
      }

      id = R.id.tv_order_now;
      AccessiblityTextView tvOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNow == null) {
        break missingId;
      }

      id = R.id.tv_see_menu;
      AccessiblityTextView tvSeeMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMenu == null) {
        break missingId;
      }

      id = R.id.tv_sub_directory_item_desc;
      AccessiblityTextView tvSubDirectoryItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDirectoryItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_sub_directory_item_title;
      AccessiblityTextView tvSubDirectoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDirectoryItemTitle == null) {
        break missingId;
      }

      // All twelve lookups passed; the cast throws ClassCastException if the layout's root is not
      // a RelativeLayout.
      return new LayoutSubDirectoryItemBinding((RelativeLayout) rootView, backgroundImageViewPager,
          favoriteLayout, ivEdnTime, ivFavorite, pageIndicatorView, timeStatus, timeStatusLayout,
          tvBookTable, tvOrderNow, tvSeeMenu, tvSubDirectoryItemDesc, tvSubDirectoryItemTitle);
    }
    // For example, if tv_see_menu is missing, the two later lookups never run, id still holds
    // R.id.tv_see_menu, and the message ends with a name of the form package:id/tv_see_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

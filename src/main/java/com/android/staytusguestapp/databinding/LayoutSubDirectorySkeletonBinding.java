/*
 * Keeps direct references to the views of the layout_sub_directory_skeleton layout, so callers
 * need no repeated findViewById calls. Either inflate method builds the view tree and passes it to
 * bind, and bind can also wrap a tree that is already inflated. bind looks up each required child
 * by ID in a fixed order and calls the private constructor only once all of them are found. A
 * missing child stops construction with a NullPointerException naming its resource, so every
 * public field is non-null on any instance that exists.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.others.OverflowPagerIndicator;

public final class LayoutSubDirectorySkeletonBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the ViewBinding return type from
   * View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImageViewPager;

  @NonNull
  public final AppCompatImageView ivEdnTime;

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
  public final AccessiblityTextView tvSubDirectoryItemDesc1;

  @NonNull
  public final AccessiblityTextView tvSubDirectoryItemDesc2;

  @NonNull
  public final AccessiblityTextView tvSubDirectoryItemTitle;

  /**
   * Private, so instances come only from bind, after all twelve children have been found and
   * checked for null.
   */
  private LayoutSubDirectorySkeletonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImageViewPager, @NonNull AppCompatImageView ivEdnTime,
      @NonNull OverflowPagerIndicator pageIndicatorView, @NonNull AccessiblityTextView timeStatus,
      @NonNull RelativeLayout timeStatusLayout, @NonNull AccessiblityTextView tvBookTable,
      @NonNull AccessiblityTextView tvOrderNow, @NonNull AccessiblityTextView tvSeeMenu,
      @NonNull AccessiblityTextView tvSubDirectoryItemDesc,
      @NonNull AccessiblityTextView tvSubDirectoryItemDesc1,
      @NonNull AccessiblityTextView tvSubDirectoryItemDesc2,
      @NonNull AccessiblityTextView tvSubDirectoryItemTitle) {
    this.rootView = rootView;
    this.backgroundImageViewPager = backgroundImageViewPager;
    this.ivEdnTime = ivEdnTime;
    this.pageIndicatorView = pageIndicatorView;
    this.timeStatus = timeStatus;
    this.timeStatusLayout = timeStatusLayout;
    this.tvBookTable = tvBookTable;
    this.tvOrderNow = tvOrderNow;
    this.tvSeeMenu = tvSeeMenu;
    this.tvSubDirectoryItemDesc = tvSubDirectoryItemDesc;
    this.tvSubDirectoryItemDesc1 = tvSubDirectoryItemDesc1;
    this.tvSubDirectoryItemDesc2 = tvSubDirectoryItemDesc2;
    this.tvSubDirectoryItemTitle = tvSubDirectoryItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubDirectorySkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubDirectorySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false for attachToRoot lets the inflater build layout params
    // that suit that parent without adding the view. With false, inflate returns the layout's own
    // root rather than the parent, which is the view bind must cast.
    View root = inflater.inflate(R.layout.layout_sub_directory_skeleton, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because it is dereferenced here; the
      // attach happens before bind, so a bind failure still leaves the view added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubDirectorySkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // id is assigned before each lookup, so at any break it holds the ID that failed. For
      // example, if background_image_view_pager is found but iv_edn_time is not, id equals
      // R.id.iv_edn_time, that name is reported, and the later ten views are never looked up.
      id = R.id.background_image_view_pager;
      // findChildViewById is generic, so the assignment casts the result; a view with this ID of
      // another class fails with ClassCastException, not the missing-view error.
      ImageView backgroundImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageViewPager == null) {
        break missingId;
      }

      id = R.id.iv_edn_time;
      AppCompatImageView ivEdnTime = ViewBindings.findChildViewById(rootView, id);
      if (ivEdnTime == null) {
        break missingId;
      }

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

      id = R.id.tv_sub_directory_item_desc_1;
      AccessiblityTextView tvSubDirectoryItemDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDirectoryItemDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_directory_item_desc_2;
      AccessiblityTextView tvSubDirectoryItemDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDirectoryItemDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_directory_item_title;
      AccessiblityTextView tvSubDirectoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDirectoryItemTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutSubDirectorySkeletonBinding((RelativeLayout) rootView,
          backgroundImageViewPager, ivEdnTime, pageIndicatorView, timeStatus, timeStatusLayout,
          tvBookTable, tvOrderNow, tvSeeMenu, tvSubDirectoryItemDesc, tvSubDirectoryItemDesc1,
          tvSubDirectoryItemDesc2, tvSubDirectoryItemTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

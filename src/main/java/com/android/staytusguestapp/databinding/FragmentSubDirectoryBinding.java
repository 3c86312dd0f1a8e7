/*
 * Binds the fragment_sub_directory layout to typed references for its RelativeLayout root and ten
 * descendants, among them a ViewPager2, an OverflowPagerIndicator and a RecyclerView. inflate
 * builds the view tree and passes its root to bind. bind resolves every id in order and constructs
 * the binding only when all of them are present; otherwise it throws with the first missing id.
 * The fields are final and set once, so a binding always points at the one tree it was bound to.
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
import androidx.viewpager2.widget.ViewPager2;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.others.OverflowPagerIndicator;

public final class FragmentSubDirectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final OverflowPagerIndicator pageIndicatorView;

  @NonNull
  public final ViewPager2 subDirectoryImageList;

  @NonNull
  public final RecyclerView subDirectoryMenuList;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AccessiblityTextView tvBookTable;

  @NonNull
  public final AccessiblityTextView tvSubDirectoryTitle;

  private FragmentSubDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout favoriteLayout,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFavorite,
      @NonNull OverflowPagerIndicator pageIndicatorView,
      @NonNull ViewPager2 subDirectoryImageList, @NonNull RecyclerView subDirectoryMenuList,
      @NonNull RelativeLayout topLayout, @NonNull AccessiblityTextView tvBookTable,
      @NonNull AccessiblityTextView tvSubDirectoryTitle) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.favoriteLayout = favoriteLayout;
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.pageIndicatorView = pageIndicatorView;
    this.subDirectoryImageList = subDirectoryImageList;
    this.subDirectoryMenuList = subDirectoryMenuList;
    this.topLayout = topLayout;
    this.tvBookTable = tvBookTable;
    this.tvSubDirectoryTitle = tvSubDirectoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container; use the
   * three-argument overload when a parent is known.
   */
  @NonNull
  public static FragmentSubDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The inflater then returns the layout's
    // own root for bind while still deriving layout params from parent.
    View root = inflater.inflate(R.layout.fragment_sub_directory, parent, false);
    // parent must be non-null on this branch, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so on a break id always names the view that failed.
   * Example: if iv_favorite is missing, back_layout, favorite_layout and iv_back resolve, id
   * becomes R.id.iv_favorite, and pageIndicatorView and the views after it are never searched.
   */
  @NonNull
  public static FragmentSubDirectoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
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

      id = R.id.iv_favorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      // The custom indicator is found like any other view. A view with this id but a different
      // class fails the typed assignment with ClassCastException rather than being skipped.
      OverflowPagerIndicator pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.sub_directory_image_list;
      ViewPager2 subDirectoryImageList = ViewBindings.findChildViewById(rootView, id);
      if (subDirectoryImageList == null) {
        break missingId;
      }

      id = R.id.sub_directory_menu_list;
      RecyclerView subDirectoryMenuList = ViewBindings.findChildViewById(rootView, id);
      if (subDirectoryMenuList == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_book_table;
      AccessiblityTextView tvBookTable = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTable == null) {
        break missingId;
      }

      id = R.id.tv_sub_directory_title;
      AccessiblityTextView tvSubDirectoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDirectoryTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top view has another type fails here
      // even after all its children were found.
      return new FragmentSubDirectoryBinding((RelativeLayout) rootView, backLayout, favoriteLayout,
          ivBack, ivFavorite, pageIndicatorView, subDirectoryImageList, subDirectoryMenuList,
          topLayout, tvBookTable, tvSubDirectoryTitle);
    }
    // getResourceName gives the readable package:type/entry form of the failing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

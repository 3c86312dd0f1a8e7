/*
 * Binds the hotel list layout's six required child views to public fields. Both inflate overloads
 * funnel into bind, which finds each child by id in turn and builds the binding through the
 * private constructor only when all six exist. Otherwise it throws a NullPointerException carrying
 * the resource name of the first missing id. The object keeps nothing beyond the view references.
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

public final class ActivityHotelListBinding implements ViewBinding {
  /**
   * Returned by getRoot; stored after a cast in bind, so the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RecyclerView hotelListView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final AccessiblityTextView tvTittle;

  /**
   * Only bind calls this, so every view passed in has already been found.
   */
  private ActivityHotelListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull RecyclerView hotelListView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSearch,
      @NonNull RelativeLayout searchLayout, @NonNull AccessiblityTextView tvTittle) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.hotelListView = hotelListView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.searchLayout = searchLayout;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a null parent is allowed only when attachToParent is false, since the attach
   * below calls addView on it.
   */
  @NonNull
  public static ActivityHotelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; passing parent still lets its
    // layout params apply.
    View root = inflater.inflate(R.layout.activity_hotel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks back_layout first and tv_tittle last; the first null stops the search, so later ids are
   * not examined.
   */
  @NonNull
  public static ActivityHotelListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.back_layout;
      // A child found under rootView but of another class fails with ClassCastException on this
      // assignment rather than returning null.
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.hotel_list_view;
      RecyclerView hotelListView = ViewBindings.findChildViewById(rootView, id);
      if (hotelListView == null) {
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

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      AccessiblityTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // Only reached once all six lookups succeed.
      return new ActivityHotelListBinding((RelativeLayout) rootView, backLayout, hotelListView,
          ivBack, ivSearch, searchLayout, tvTittle);
    }
    // Example: if iv_search is absent, id holds R.id.iv_search here and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

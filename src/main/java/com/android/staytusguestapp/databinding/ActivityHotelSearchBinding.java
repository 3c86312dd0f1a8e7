/*
 * Binds the hotel search layout's seven required child views, including the search edit box, to
 * public fields. Callers use either inflate overload, which inflates the layout and passes its
 * root to bind, or call bind directly on a view they already have. bind resolves each id in order
 * and constructs the binding only after all seven are present. A missing child stops the search
 * and raises a NullPointerException naming that id.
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

public final class ActivityHotelSearchBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot and cast to RelativeLayout in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final RecyclerView hotelListView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final AccessiblityEditText searchEditBox;

  /**
   * Private; bind is the sole creator and has verified every argument is non-null.
   */
  private ActivityHotelSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout closeLayout,
      @NonNull RecyclerView hotelListView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivClose, @NonNull RelativeLayout searchBar,
      @NonNull AccessiblityEditText searchEditBox) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.closeLayout = closeLayout;
    this.hotelListView = hotelListView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.searchBar = searchBar;
    this.searchEditBox = searchEditBox;
  }

  /**
   * Gives back the exact view passed to bind, not any parent it was attached to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent-based layout params; the caller decides where it
   * goes.
   */
  @NonNull
  public static ActivityHotelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, so bind receives the view whose
    // children it searches.
    View root = inflater.inflate(R.layout.activity_hotel_search, parent, false);
    // addView is called directly on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Search order runs back_layout, close_layout, hotel_list_view, iv_back, iv_close, search_bar,
   * search_edit_box; only the first absent one is reported.
   */
  @NonNull
  public static ActivityHotelSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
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

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_edit_box;
      // The typed assignment casts the found view, so a view with this id that is not an
      // AccessiblityEditText throws ClassCastException.
      AccessiblityEditText searchEditBox = ViewBindings.findChildViewById(rootView, id);
      if (searchEditBox == null) {
        break missingId;
      }

      // Runs only when none of the seven lookups broke out of the block.
      return new ActivityHotelSearchBinding((RelativeLayout) rootView, backLayout, closeLayout,
          hotelListView, ivBack, ivClose, searchBar, searchEditBox);
    }
    // id holds whichever lookup failed, for instance R.id.close_layout, and getResourceName turns
    // it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

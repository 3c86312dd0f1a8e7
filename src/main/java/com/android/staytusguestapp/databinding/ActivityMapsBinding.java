/*
 * Wraps an inflated activity_maps view tree in one object whose public fields give typed access to
 * its sixteen required child views. Callers get an instance from inflate or bind. inflate creates
 * the tree and passes its root to bind. bind checks for each required child in turn and builds the
 * object only when all are present. If any child is missing, bind throws, naming the first one it
 * could not find. Every field is set once in the private constructor and never changes.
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
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityMapsBinding implements ViewBinding {
  /**
   * The top view of the layout, which getRoot exposes; all other fields are descendants found
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public view fields are final and non-null, because bind reaches the constructor only after
   * every lookup succeeded.
   */
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final RelativeLayout closeLayoutSearch;

  @NonNull
  public final ShapeableImageView hotelIcon;

  @NonNull
  public final ProgressBar hotelLoader;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCloseSearch;

  @NonNull
  public final AppCompatImageView ivSearchBox;

  @NonNull
  public final RelativeLayout searchBarBox;

  @NonNull
  public final RecyclerView searchListView;

  @NonNull
  public final RelativeLayout selectedHotelView;

  @NonNull
  public final AccessiblityTextView tvHotelAddress;

  @NonNull
  public final AccessiblityTextView tvHotelName;

  @NonNull
  public final AccessiblityEditText tvSearchBox;

  /**
   * Private, so an instance can only come from bind, which guarantees each argument was found
   * under rootView.
   */
  private ActivityMapsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backLayout,
      @NonNull RelativeLayout closeLayout, @NonNull RelativeLayout closeLayoutSearch,
      @NonNull ShapeableImageView hotelIcon, @NonNull ProgressBar hotelLoader,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivCloseSearch, @NonNull AppCompatImageView ivSearchBox,
      @NonNull RelativeLayout searchBarBox, @NonNull RecyclerView searchListView,
      @NonNull RelativeLayout selectedHotelView, @NonNull AccessiblityTextView tvHotelAddress,
      @NonNull AccessiblityTextView tvHotelName, @NonNull AccessiblityEditText tvSearchBox) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.closeLayout = closeLayout;
    this.closeLayoutSearch = closeLayoutSearch;
    this.hotelIcon = hotelIcon;
    this.hotelLoader = hotelLoader;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivCloseSearch = ivCloseSearch;
    this.ivSearchBox = ivSearchBox;
    this.searchBarBox = searchBarBox;
    this.searchListView = searchListView;
    this.selectedHotelView = selectedHotelView;
    this.tvHotelAddress = tvHotelAddress;
    this.tvHotelName = tvHotelName;
    this.tvSearchBox = tvSearchBox;
  }

  /**
   * Returns the same view bind was given, not a copy, so adding it to a window shows exactly the
   * views held in the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater has no parent to build LayoutParams from, so the
   * root's layout_width and layout_height attributes are not applied until it is added to a
   * container.
   */
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so parent only supplies LayoutParams; attaching happens
    // separately below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a RelativeLayout containing all sixteen IDs.
   */
  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error code after it, with id still
    // holding the ID that failed. Only a complete pass reaches the return inside.
    missingId: {
      // id is set before each lookup, which is what lets the error name the right view. For
      // example, if back_layout and close_layout are found but close_layout_search is not, the
      // break leaves id at R.id.close_layout_search.
      id = R.id.back_layout;
      // findChildViewById searches rootView's children, not rootView itself, and yields null when
      // no view matches.
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.close_layout_search;
      RelativeLayout closeLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeLayoutSearch == null) {
        break missingId;
      }

      id = R.id.hotel_icon;
      ShapeableImageView hotelIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotelIcon == null) {
        break missingId;
      }

      id = R.id.hotel_loader;
      ProgressBar hotelLoader = ViewBindings.findChildViewById(rootView, id);
      if (hotelLoader == null) {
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

      id = R.id.iv_close_search;
      AppCompatImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_box;
      AppCompatImageView ivSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBox == null) {
        break missingId;
      }

      id = R.id.search_bar_box;
      RelativeLayout searchBarBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBarBox == null) {
        break missingId;
      }

      id = R.id.search_list_view;
      RecyclerView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.selected_hotel_view;
      RelativeLayout selectedHotelView = ViewBindings.findChildViewById(rootView, id);
      if (selectedHotelView == null) {
        break missingId;
      }

      id = R.id.tv_hotel_address;
      AccessiblityTextView tvHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelAddress == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      AccessiblityTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_search_box;
      AccessiblityEditText tvSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a RelativeLayout,
      // even after all lookups passed.
      return new ActivityMapsBinding((RelativeLayout) rootView, backLayout, closeLayout,
          closeLayoutSearch, hotelIcon, hotelLoader, ivBack, ivClose, ivCloseSearch, ivSearchBox,
          searchBarBox, searchListView, selectedHotelView, tvHotelAddress, tvHotelName,
          tvSearchBox);
    }
    // Converts the numeric ID into its "package:id/name" form so the message reads, for example,
    // "...:id/close_layout_search" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

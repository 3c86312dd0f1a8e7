/*
 * Binds the front-door manual list layout to typed references. inflate() builds the view tree from
 * R.layout.layout_front_door_manual_list and passes its root to bind(). bind() finds ten child
 * views by ID and hands them, with the root, to the private constructor. The result keeps those
 * references in final fields, so callers reach each widget without repeated lookups. bind() can
 * also be called directly on a root inflated elsewhere, as long as that root is a RelativeLayout
 * containing every listed ID.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class LayoutFrontDoorManualListBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot(); it is the same view that bind() received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout distanceLayout;

  @NonNull
  public final AccessiblityTextView fdDistanceTitle;

  @NonNull
  public final RecyclerView fdHotelList;

  @NonNull
  public final AccessiblityTextView fdNameTitle;

  @NonNull
  public final SearchView fdSearchView;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final ProgressBar progressBarHotelList;

  @NonNull
  public final View sep;

  @NonNull
  public final AccessiblityTextView subTitle;

  @NonNull
  public final AccessiblityTextView tvExplore;

  private LayoutFrontDoorManualListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout distanceLayout, @NonNull AccessiblityTextView fdDistanceTitle,
      @NonNull RecyclerView fdHotelList, @NonNull AccessiblityTextView fdNameTitle,
      @NonNull SearchView fdSearchView, @NonNull RelativeLayout nameLayout,
      @NonNull ProgressBar progressBarHotelList, @NonNull View sep,
      @NonNull AccessiblityTextView subTitle, @NonNull AccessiblityTextView tvExplore) {
    this.rootView = rootView;
    this.distanceLayout = distanceLayout;
    this.fdDistanceTitle = fdDistanceTitle;
    this.fdHotelList = fdHotelList;
    this.fdNameTitle = fdNameTitle;
    this.fdSearchView = fdSearchView;
    this.nameLayout = nameLayout;
    this.progressBarHotelList = progressBarHotelList;
    this.sep = sep;
    this.subTitle = subTitle;
    this.tvExplore = tvExplore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFrontDoorManualListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFrontDoorManualListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, and parent only supplies layout parameters. Attaching is done by hand afterwards;
    // passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_front_door_manual_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFrontDoorManualListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. id is set
    // before each lookup so that, after a break, it still names the view that was not found.
    missingId: {
      id = R.id.distance_layout;
      RelativeLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.fd_distance_title;
      AccessiblityTextView fdDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (fdDistanceTitle == null) {
        break missingId;
      }

      id = R.id.fd_hotel_list;
      RecyclerView fdHotelList = ViewBindings.findChildViewById(rootView, id);
      if (fdHotelList == null) {
        break missingId;
      }

      id = R.id.fd_name_title;
      AccessiblityTextView fdNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fdNameTitle == null) {
        break missingId;
      }

      id = R.id.fd_search_view;
      SearchView fdSearchView = ViewBindings.findChildViewById(rootView, id);
      if (fdSearchView == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_hotel_list;
      ProgressBar progressBarHotelList = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHotelList == null) {
        break missingId;
      }

      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AccessiblityTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_explore;
      AccessiblityTextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast assumes the inflated root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new LayoutFrontDoorManualListBinding((RelativeLayout) rootView, distanceLayout,
          fdDistanceTitle, fdHotelList, fdNameTitle, fdSearchView, nameLayout, progressBarHotelList,
          sep, subTitle, tvExplore);
    }
    // Resolves the numeric ID to its full resource name. For example, if distance_layout and
    // fd_distance_title are found but fd_hotel_list is not, the message names fd_hotel_list in the
    // package:id/fd_hotel_list form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

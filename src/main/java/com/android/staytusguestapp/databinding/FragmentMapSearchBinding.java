/*
 * Holds typed references to the views of the map search layout so callers reach each one without
 * repeated lookups. A caller gets an instance from one of the two inflate methods, which build the
 * layout and pass its root to bind, or calls bind directly on a root that is already inflated.
 * bind resolves all fifteen child views by id and either returns a fully populated binding or
 * throws. Because of that, every public field is non-null once a binding exists, and all of them
 * belong to the tree under getRoot().
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class FragmentMapSearchBinding implements ViewBinding {
  /**
   * This is the root of the layout and the object getRoot returns. bind casts the view it receives
   * to fill it, so it is the same instance passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final AccessiblityTextView goButton;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final AppCompatImageView ivAfrica;

  @NonNull
  public final AppCompatImageView ivAsia;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEurope;

  @NonNull
  public final AppCompatImageView ivNearBy;

  @NonNull
  public final AppCompatImageView ivNorthAmerica;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSouthAmerica;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final AccessiblityTextView searchContinentLabel;

  @NonNull
  public final AccessiblityTextView textTitle;

  @NonNull
  public final AccessiblityTextView tvSearch;

  /**
   * The constructor is private so instances come only from bind, after every view has been found.
   * It stores the references it receives and checks nothing itself.
   */
  private FragmentMapSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull AccessiblityTextView goButton,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull AppCompatImageView ivAfrica,
      @NonNull AppCompatImageView ivAsia, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivEurope, @NonNull AppCompatImageView ivNearBy,
      @NonNull AppCompatImageView ivNorthAmerica, @NonNull AppCompatImageView ivSearch,
      @NonNull AppCompatImageView ivSouthAmerica, @NonNull RelativeLayout searchBar,
      @NonNull AccessiblityTextView searchContinentLabel, @NonNull AccessiblityTextView textTitle,
      @NonNull AccessiblityTextView tvSearch) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.goButton = goButton;
    this.horizontalScrollView = horizontalScrollView;
    this.ivAfrica = ivAfrica;
    this.ivAsia = ivAsia;
    this.ivBack = ivBack;
    this.ivEurope = ivEurope;
    this.ivNearBy = ivNearBy;
    this.ivNorthAmerica = ivNorthAmerica;
    this.ivSearch = ivSearch;
    this.ivSouthAmerica = ivSouthAmerica;
    this.searchBar = searchBar;
    this.searchContinentLabel = searchContinentLabel;
    this.textTitle = textTitle;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. The root gets no layout parameters from a container and is not attached
    // anywhere, so the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters for the root. Attachment
    // stays false here and is done below, so that root is always the layout's own top view and
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_map_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. With a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and stops at the first one not found. That
   * order decides which id is reported when several are missing.
   */
  @NonNull
  public static FragmentMapSearchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.go_button;
      AccessiblityTextView goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_africa;
      AppCompatImageView ivAfrica = ViewBindings.findChildViewById(rootView, id);
      if (ivAfrica == null) {
        break missingId;
      }

      id = R.id.iv_asia;
      AppCompatImageView ivAsia = ViewBindings.findChildViewById(rootView, id);
      if (ivAsia == null) {
        break missingId;
      }

      // The lookup only searches the children of rootView, so the same iv_back id used in other
      // layouts does not clash with this one.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_europe;
      AppCompatImageView ivEurope = ViewBindings.findChildViewById(rootView, id);
      if (ivEurope == null) {
        break missingId;
      }

      id = R.id.iv_near_by;
      AppCompatImageView ivNearBy = ViewBindings.findChildViewById(rootView, id);
      if (ivNearBy == null) {
        break missingId;
      }

      id = R.id.iv_north_america;
      AppCompatImageView ivNorthAmerica = ViewBindings.findChildViewById(rootView, id);
      if (ivNorthAmerica == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_south_america;
      AppCompatImageView ivSouthAmerica = ViewBindings.findChildViewById(rootView, id);
      if (ivSouthAmerica == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_continent_label;
      AccessiblityTextView searchContinentLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchContinentLabel == null) {
        break missingId;
      }

      id = R.id.text_title;
      AccessiblityTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AccessiblityTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast assumes the root view is a RelativeLayout. Any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new FragmentMapSearchBinding((RelativeLayout) rootView, backLayout, goButton,
          horizontalScrollView, ivAfrica, ivAsia, ivBack, ivEurope, ivNearBy, ivNorthAmerica,
          ivSearch, ivSouthAmerica, searchBar, searchContinentLabel, textTitle, tvSearch);
    }
    // Turns the failed numeric id into its full resource name so the message names the view. For
    // example, if go_button is absent, the exception reads "Missing required view with ID: "
    // followed by the package name and ":id/go_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

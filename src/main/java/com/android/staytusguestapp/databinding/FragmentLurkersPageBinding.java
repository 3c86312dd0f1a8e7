/*
 * Gives typed access to the views of the fragment_lurkers_page layout, whose root is a
 * RelativeLayout. Callers obtain a binding by inflating the layout through either inflate overload
 * or by passing an existing tree to bind. bind resolves each required child by id in a fixed
 * sequence, stops at the first one it cannot find and throws a NullPointerException carrying that
 * id's resource name. Only when every lookup succeeds does it call the private constructor, so a
 * returned binding never holds a null field.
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

import im.ene.toro.widget.Container;

/**
 * All view references are final and public; callers read them directly, and getRoot exposes the
 * top view through the ViewBinding interface.
 */
public final class FragmentLurkersPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView connectedHotelView;

  @NonNull
  public final RelativeLayout connectedToLayout;

  /**
   * Typed as the toro library's Container, so code using the binding gets that class's own methods
   * without casting.
   */
  @NonNull
  public final Container feedListView;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AccessiblityTextView labelConnectedTo;

  @NonNull
  public final AccessiblityTextView labelHotelName;

  @NonNull
  public final RelativeLayout searchBar;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatImageView staytusLogoView;

  @NonNull
  public final AccessiblityTextView textTitle;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AccessiblityTextView tvSearch;

  @NonNull
  public final AccessiblityTextView tvSeeWhatsHappening;

  /**
   * Private: the one caller is bind, which supplies all thirteen children in the declared
   * parameter order.
   */
  private FragmentLurkersPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView connectedHotelView,
      @NonNull RelativeLayout connectedToLayout, @NonNull Container feedListView,
      @NonNull AppCompatImageView ivSearch, @NonNull AccessiblityTextView labelConnectedTo,
      @NonNull AccessiblityTextView labelHotelName, @NonNull RelativeLayout searchBar,
      @NonNull View separator, @NonNull AppCompatImageView staytusLogoView,
      @NonNull AccessiblityTextView textTitle, @NonNull RelativeLayout topLayout,
      @NonNull AccessiblityTextView tvSearch,
      @NonNull AccessiblityTextView tvSeeWhatsHappening) {
    this.rootView = rootView;
    this.connectedHotelView = connectedHotelView;
    this.connectedToLayout = connectedToLayout;
    this.feedListView = feedListView;
    this.ivSearch = ivSearch;
    this.labelConnectedTo = labelConnectedTo;
    this.labelHotelName = labelHotelName;
    this.searchBar = searchBar;
    this.separator = separator;
    this.staytusLogoView = staytusLogoView;
    this.textTitle = textTitle;
    this.topLayout = topLayout;
    this.tvSearch = tvSearch;
    this.tvSeeWhatsHappening = tvSeeWhatsHappening;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLurkersPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLurkersPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; passing true would return
    // the parent and make bind search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_lurkers_page, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLurkersPageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup first stores the id, then checks the result; the stored id is what the error
      // path reports.
      id = R.id.connected_hotel_view;
      AppCompatImageView connectedHotelView = ViewBindings.findChildViewById(rootView, id);
      if (connectedHotelView == null) {
        break missingId;
      }

      id = R.id.connected_to_layout;
      RelativeLayout connectedToLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectedToLayout == null) {
        break missingId;
      }

      id = R.id.feed_list_view;
      // The generic lookup casts to Container, so a view with this id but another class throws
      // ClassCastException instead of taking the missing-view path.
      Container feedListView = ViewBindings.findChildViewById(rootView, id);
      if (feedListView == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.label_connected_to;
      AccessiblityTextView labelConnectedTo = ViewBindings.findChildViewById(rootView, id);
      if (labelConnectedTo == null) {
        break missingId;
      }

      id = R.id.label_hotel_name;
      AccessiblityTextView labelHotelName = ViewBindings.findChildViewById(rootView, id);
      if (labelHotelName == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // For example, if separator is missing but every earlier view exists, the eight earlier
      // lookups pass, the break leaves id as R.id.separator, and the message names separator.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.staytus_logo_view;
      AppCompatImageView staytusLogoView = ViewBindings.findChildViewById(rootView, id);
      if (staytusLogoView == null) {
        break missingId;
      }

      id = R.id.text_title;
      AccessiblityTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AccessiblityTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Last check; passing it is the only way control reaches the constructor call.
      id = R.id.tv_see_whats_happening;
      AccessiblityTextView tvSeeWhatsHappening = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeWhatsHappening == null) {
        break missingId;
      }

      // Several arguments share a type, such as the AccessiblityTextView and RelativeLayout
      // fields, so their order must follow the constructor's parameters or views would be bound to
      // the wrong fields without a compile error.
      return new FragmentLurkersPageBinding((RelativeLayout) rootView, connectedHotelView,
          connectedToLayout, feedListView, ivSearch, labelConnectedTo, labelHotelName, searchBar,
          separator, staytusLogoView, textTitle, topLayout, tvSearch, tvSeeWhatsHappening);
    }
    // getResourceName returns the full package:type/name form, and throws
    // Resources.NotFoundException if the id is not defined in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends binding entirely; no partially filled object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the hotel favorites layout to typed fields so callers can reach them without
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods
 * or hands an existing view to bind. Both paths end in bind, which looks up twelve required
 * children by id in a fixed order and passes them to the private constructor. If any child is
 * missing, no binding is produced and a NullPointerException names the first absent id. A finished
 * binding holds only these view references and no other state.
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

public final class ActivityHotelFavoriteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts it to RelativeLayout, so a root of any
   * other type fails with ClassCastException even after every child was found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout desc1;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RecyclerView hotelListView;

  @NonNull
  public final AppCompatImageView ivBackSettings;

  @NonNull
  public final AppCompatImageView ivLuggage;

  @NonNull
  public final AppCompatImageView ivNoFavYet;

  @NonNull
  public final AccessiblityTextView pageTitleTextView;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final AccessiblityTextView tvDesc1;

  @NonNull
  public final AccessiblityTextView tvDesc2;

  @NonNull
  public final AccessiblityTextView tvTitle;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityHotelFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout desc1,
      @NonNull RelativeLayout emptyLayout, @NonNull RecyclerView hotelListView,
      @NonNull AppCompatImageView ivBackSettings, @NonNull AppCompatImageView ivLuggage,
      @NonNull AppCompatImageView ivNoFavYet, @NonNull AccessiblityTextView pageTitleTextView,
      @NonNull RelativeLayout topBarLayout, @NonNull AccessiblityTextView tvDesc1,
      @NonNull AccessiblityTextView tvDesc2, @NonNull AccessiblityTextView tvTitle) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.desc1 = desc1;
    this.emptyLayout = emptyLayout;
    this.hotelListView = hotelListView;
    this.ivBackSettings = ivBackSettings;
    this.ivLuggage = ivLuggage;
    this.ivNoFavYet = ivNoFavYet;
    this.pageTitleTextView = pageTitleTextView;
    this.topBarLayout = topBarLayout;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view given to bind; on the inflate paths that is the layout's own root, never the
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes get no parent-derived layout params and the
   * view is attached nowhere; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityHotelFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so LayoutInflater returns the layout root rather than the parent,
    // which is what bind must receive; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_hotel_favorite, parent, false);
    // Attaching is done by hand here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one id is ever reported: if both desc_1 and tv_title are missing, the lookup of desc_1
   * breaks first and tv_title is never checked.
   */
  @NonNull
  public static ActivityHotelFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.back_layout;
      // Returns null when nothing under rootView has this id; the generic result is cast on
      // assignment, so a view of another class with this id throws ClassCastException instead.
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.desc_1;
      RelativeLayout desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.hotel_list_view;
      RecyclerView hotelListView = ViewBindings.findChildViewById(rootView, id);
      if (hotelListView == null) {
        break missingId;
      }

      id = R.id.iv_back_settings;
      AppCompatImageView ivBackSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSettings == null) {
        break missingId;
      }

      id = R.id.iv_luggage;
      AppCompatImageView ivLuggage = ViewBindings.findChildViewById(rootView, id);
      if (ivLuggage == null) {
        break missingId;
      }

      id = R.id.iv_no_fav_yet;
      AppCompatImageView ivNoFavYet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoFavYet == null) {
        break missingId;
      }

      id = R.id.page_title_text_view;
      AccessiblityTextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      AccessiblityTextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      AccessiblityTextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AccessiblityTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new ActivityHotelFavoriteBinding((RelativeLayout) rootView, backLayout, desc1,
          emptyLayout, hotelListView, ivBackSettings, ivLuggage, ivNoFavYet, pageTitleTextView,
          topBarLayout, tvDesc1, tvDesc2, tvTitle);
    }
    // Reached only through a break, with id still set to the failing lookup, for example
    // R.id.empty_layout, which getResourceName expands to a package:id/empty_layout style name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

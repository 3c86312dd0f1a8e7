/*
 * Binds the hotel card layout to typed view references. inflate builds the tree from
 * R.layout.layout_hotel_card_view and passes it to bind, which looks up each required child by id
 * and throws as soon as one is absent. The root RelativeLayout doubles as cardView, so those two
 * fields point at the same view. Callers then reach the image, arrow and text views through the
 * final fields instead of searching the tree themselves.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutHotelCardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final RelativeLayout hotelDetailView;

  @NonNull
  public final ShapeableImageView ivHotelBg;

  @NonNull
  public final AppCompatImageView seeAllArrowArrow;

  @NonNull
  public final AccessiblityTextView tvDistance;

  @NonNull
  public final AccessiblityTextView tvHotelName;

  @NonNull
  public final AccessiblityTextView tvSeeAll;

  private LayoutHotelCardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull RelativeLayout hotelDetailView,
      @NonNull ShapeableImageView ivHotelBg, @NonNull AppCompatImageView seeAllArrowArrow,
      @NonNull AccessiblityTextView tvDistance, @NonNull AccessiblityTextView tvHotelName,
      @NonNull AccessiblityTextView tvSeeAll) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.hotelDetailView = hotelDetailView;
    this.ivHotelBg = ivHotelBg;
    this.seeAllArrowArrow = seeAllArrowArrow;
    this.tvDistance = tvDistance;
    this.tvHotelName = tvHotelName;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotelCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotelCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by addView below, so attachToParent true with a null parent throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.layout_hotel_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotelCardViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // No lookup happens here: the root must itself be a RelativeLayout, or this cast throws
      // ClassCastException before any id is checked.
      RelativeLayout cardView = (RelativeLayout) rootView;

      id = R.id.hotel_detail_view;
      // Lookups run in a fixed order and stop at the first miss, so only that id is reported even
      // if later ones are also absent. For example, if iv_hotel_bg is missing, id still holds
      // R.id.iv_hotel_bg when the block is left.
      RelativeLayout hotelDetailView = ViewBindings.findChildViewById(rootView, id);
      if (hotelDetailView == null) {
        break missingId;
      }

      id = R.id.iv_hotel_bg;
      ShapeableImageView ivHotelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelBg == null) {
        break missingId;
      }

      id = R.id.see_all_arrow_arrow;
      AppCompatImageView seeAllArrowArrow = ViewBindings.findChildViewById(rootView, id);
      if (seeAllArrowArrow == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AccessiblityTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      AccessiblityTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      AccessiblityTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      return new LayoutHotelCardViewBinding((RelativeLayout) rootView, cardView, hotelDetailView,
          ivHotelBg, seeAllArrowArrow, tvDistance, tvHotelName, tvSeeAll);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message
    // points at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

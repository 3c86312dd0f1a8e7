/*
 * Binds the hotel detail layout: two ImageViews, two accessible text views and the RelativeLayout
 * root. The root is exposed both as the private rootView and as the public parentView. Both
 * inflate overloads finish in bind, which checks the four children in a fixed order and only then
 * builds the instance, so a returned binding has every field set.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class HotelDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bonusIcon;

  @NonNull
  public final AccessiblityTextView connectedHotelText;

  @NonNull
  public final AccessiblityTextView enableLocationButton;

  @NonNull
  public final ImageView hotelIcon;

  @NonNull
  public final RelativeLayout parentView;

  /**
   * bind passes the same object for rootView and parentView, so a change made through either one
   * affects the same view.
   */
  private HotelDetailLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bonusIcon,
      @NonNull AccessiblityTextView connectedHotelText,
      @NonNull AccessiblityTextView enableLocationButton, @NonNull ImageView hotelIcon,
      @NonNull RelativeLayout parentView) {
    this.rootView = rootView;
    this.bonusIcon = bonusIcon;
    this.connectedHotelText = connectedHotelText;
    this.enableLocationButton = enableLocationButton;
    this.hotelIcon = hotelIcon;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off in the inflater call, so the result is the inflated root and not the
    // parent; addView below handles attachment and then needs a non-null parent.
    View root = inflater.inflate(R.layout.hotel_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelDetailLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bonus_icon;
      // Each lookup's result is cast to the declared type on assignment, so an ID that is present
      // on a view of another class throws ClassCastException rather than the missing-view error.
      ImageView bonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusIcon == null) {
        break missingId;
      }

      id = R.id.connected_hotel_text;
      AccessiblityTextView connectedHotelText = ViewBindings.findChildViewById(rootView, id);
      if (connectedHotelText == null) {
        break missingId;
      }

      id = R.id.enable_location_button;
      AccessiblityTextView enableLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (enableLocationButton == null) {
        break missingId;
      }

      id = R.id.hotel_icon;
      ImageView hotelIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotelIcon == null) {
        break missingId;
      }

      // The parent view is the root itself, taken by cast rather than looked up, so it can never
      // be the missing view. Only the cast can fail, with ClassCastException, if the root is not a
      // RelativeLayout.
      RelativeLayout parentView = (RelativeLayout) rootView;

      return new HotelDetailLayoutBinding((RelativeLayout) rootView, bonusIcon, connectedHotelText,
          enableLocationButton, hotelIcon, parentView);
    }
    // Reached only through a break, with id set to the lookup that failed. For example, a layout
    // that lacks hotel_icon but holds the other three children gives a message ending in
    // id/hotel_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

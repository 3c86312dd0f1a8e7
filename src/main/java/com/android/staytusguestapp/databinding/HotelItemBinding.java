/*
 * Binds a hotel list item: a gift ImageView and a text view under a RelativeLayout root, which is
 * also exposed as parentLayout. Both inflate overloads end in bind, which checks the two children
 * and throws with the missing ID instead of returning a partial binding.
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

public final class HotelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView giftImageView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final AccessiblityTextView text;

  /**
   * Called only from bind, and parentLayout and rootView then refer to the same object.
   */
  private HotelItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView giftImageView,
      @NonNull RelativeLayout parentLayout, @NonNull AccessiblityTextView text) {
    this.rootView = rootView;
    this.giftImageView = giftImageView;
    this.parentLayout = parentLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the item's root. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.hotel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.gift_image_view;
      ImageView giftImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftImageView == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it can never raise the missing-view
      // error. Because id is not changed here, placing this between the two lookups does not alter
      // which ID is reported.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.text;
      AccessiblityTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new HotelItemBinding((RelativeLayout) rootView, giftImageView, parentLayout, text);
    }
    // If gift_image_view is found but text is not, id is R.id.text when the block is left, and the
    // message ends in id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

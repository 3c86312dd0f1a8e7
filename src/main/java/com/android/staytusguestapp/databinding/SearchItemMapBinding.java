/*
 * Wraps the search_item_map layout, whose root is a LinearLayout, in an object that holds its
 * hotel image view and its hotel name text view. Both inflate overloads end in bind, which looks
 * up the two children by ID and either returns a fully set binding or throws, naming the first
 * view that is missing.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class SearchItemMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHotel;

  @NonNull
  public final AccessiblityTextView tvHotelName;

  private SearchItemMapBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivHotel,
      @NonNull AccessiblityTextView tvHotelName) {
    this.rootView = rootView;
    this.ivHotel = ivHotel;
    this.tvHotelName = tvHotelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.search_item_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemMapBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still naming that view; iv_hotel is checked first, so it
    // is the one reported even if both views are missing.
    missingId: {
      id = R.id.iv_hotel;
      AppCompatImageView ivHotel = ViewBindings.findChildViewById(rootView, id);
      if (ivHotel == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      AccessiblityTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another class.
      return new SearchItemMapBinding((LinearLayout) rootView, ivHotel, tvHotelName);
    }
    // getResourceName converts the failed ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

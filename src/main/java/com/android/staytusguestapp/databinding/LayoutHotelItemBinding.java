/*
 * Wraps the hotel list item layout. inflate builds R.layout.layout_hotel_item, and bind resolves
 * the participating icon, the name text and the distance text by id, throwing if any of them is
 * absent. parentLayout is the root RelativeLayout itself, so it and getRoot return the same view.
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

public final class LayoutHotelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivParticipating;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final AccessiblityTextView text;

  @NonNull
  public final AccessiblityTextView textDistance;

  private LayoutHotelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivParticipating, @NonNull RelativeLayout parentLayout,
      @NonNull AccessiblityTextView text, @NonNull AccessiblityTextView textDistance) {
    this.rootView = rootView;
    this.ivParticipating = ivParticipating;
    this.parentLayout = parentLayout;
    this.text = text;
    this.textDistance = textDistance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below does the attaching, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_hotel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotelItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The icon is checked before the root cast. A missing iv_participating is therefore reported
      // by id even when the root is of the wrong type.
      id = R.id.iv_participating;
      AppCompatImageView ivParticipating = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipating == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException; no child
      // search is made for this field.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.text;
      AccessiblityTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_distance;
      AccessiblityTextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      return new LayoutHotelItemBinding((RelativeLayout) rootView, ivParticipating, parentLayout,
          text, textDistance);
    }
    // Only the first absent id in lookup order reaches this message, shown as its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

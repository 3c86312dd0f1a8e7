/*
 * Gives callers typed references to the four views of the R.layout.layout_collection_created tree:
 * a ShapeableImageView and three text views. inflate() builds the tree and passes its root to
 * bind(), or a caller binds a root it already has. bind() searches for the four IDs in order and
 * throws a NullPointerException naming the first one it cannot find; the root itself must be a
 * RelativeLayout.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutCollectionCreatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivHotelBg;

  @NonNull
  public final AccessiblityTextView tvCollectionName;

  @NonNull
  public final AccessiblityTextView tvHotelName;

  @NonNull
  public final AccessiblityTextView tvUndo;

  private LayoutCollectionCreatedBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivHotelBg, @NonNull AccessiblityTextView tvCollectionName,
      @NonNull AccessiblityTextView tvHotelName, @NonNull AccessiblityTextView tvUndo) {
    this.rootView = rootView;
    this.ivHotelBg = ivHotelBg;
    this.tvCollectionName = tvCollectionName;
    this.tvHotelName = tvHotelName;
    this.tvUndo = tvUndo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind(); after the one-argument inflate() it has no
    // parent yet.
    return rootView;
  }

  @NonNull
  public static LayoutCollectionCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the inflater never attaches, and the add below
    // runs only on request, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_collection_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionCreatedBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each search, so after a break it still names the view that was not found;
    // with both tv_hotel_name and tv_undo absent, only tv_hotel_name is reported.
    missingId: {
      id = R.id.iv_hotel_bg;
      ShapeableImageView ivHotelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelBg == null) {
        break missingId;
      }

      id = R.id.tv_collection_name;
      AccessiblityTextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      AccessiblityTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_undo;
      AccessiblityTextView tvUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvUndo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all four
      // children were found.
      return new LayoutCollectionCreatedBinding((RelativeLayout) rootView, ivHotelBg,
          tvCollectionName, tvHotelName, tvUndo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

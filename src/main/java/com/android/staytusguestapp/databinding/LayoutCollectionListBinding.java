/*
 * Holds typed references to the nine children of the collection-list layout, including the
 * RecyclerView that shows the collections and the hotel and create-button areas. An instance is
 * made in one of two ways: by inflating the layout through an inflate overload, or by handing an
 * existing tree to bind. bind looks up each child by id, one after another. Only when all nine are
 * found does it call the private constructor. Otherwise it reports the first absent id by resource
 * name and produces no instance.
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

public final class LayoutCollectionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View aboveCreateSeparator;

  @NonNull
  public final RecyclerView collectionList;

  @NonNull
  public final AppCompatImageView connectedHotelView;

  @NonNull
  public final RelativeLayout createButtonLayout;

  @NonNull
  public final RelativeLayout hotelView;

  @NonNull
  public final AccessiblityTextView labelAddCollection;

  @NonNull
  public final View topLineView;

  @NonNull
  public final AccessiblityTextView tvCreateNewCollection;

  @NonNull
  public final AccessiblityTextView tvHotelName;

  private LayoutCollectionListBinding(@NonNull RelativeLayout rootView,
      @NonNull View aboveCreateSeparator, @NonNull RecyclerView collectionList,
      @NonNull AppCompatImageView connectedHotelView, @NonNull RelativeLayout createButtonLayout,
      @NonNull RelativeLayout hotelView, @NonNull AccessiblityTextView labelAddCollection,
      @NonNull View topLineView, @NonNull AccessiblityTextView tvCreateNewCollection,
      @NonNull AccessiblityTextView tvHotelName) {
    this.rootView = rootView;
    this.aboveCreateSeparator = aboveCreateSeparator;
    this.collectionList = collectionList;
    this.connectedHotelView = connectedHotelView;
    this.createButtonLayout = createButtonLayout;
    this.hotelView = hotelView;
    this.labelAddCollection = labelAddCollection;
    this.topLineView = topLineView;
    this.tvCreateNewCollection = tvCreateNewCollection;
    this.tvHotelName = tvHotelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: no parent is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to size layout params; attachToRoot stays false and
    // attaching happens by hand below. With attachToParent true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.above_create_separator;
      View aboveCreateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (aboveCreateSeparator == null) {
        break missingId;
      }

      // The RecyclerView is only located here. Its adapter and layout manager are not set by this
      // class and must be supplied by whoever uses the binding.
      id = R.id.collection_list;
      RecyclerView collectionList = ViewBindings.findChildViewById(rootView, id);
      if (collectionList == null) {
        break missingId;
      }

      id = R.id.connected_hotel_view;
      AppCompatImageView connectedHotelView = ViewBindings.findChildViewById(rootView, id);
      if (connectedHotelView == null) {
        break missingId;
      }

      id = R.id.create_button_layout;
      RelativeLayout createButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (createButtonLayout == null) {
        break missingId;
      }

      id = R.id.hotel_view;
      RelativeLayout hotelView = ViewBindings.findChildViewById(rootView, id);
      if (hotelView == null) {
        break missingId;
      }

      id = R.id.label_add_collection;
      AccessiblityTextView labelAddCollection = ViewBindings.findChildViewById(rootView, id);
      if (labelAddCollection == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.tv_create_new_collection;
      AccessiblityTextView tvCreateNewCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNewCollection == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      AccessiblityTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; if the layout's top element changes type, this cast
      // throws ClassCastException rather than the missing-view exception.
      return new LayoutCollectionListBinding((RelativeLayout) rootView, aboveCreateSeparator,
          collectionList, connectedHotelView, createButtonLayout, hotelView, labelAddCollection,
          topLineView, tvCreateNewCollection, tvHotelName);
    }
    // Reached only through a break, with id set to the first child not found; the numeric id is
    // turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the searchable_list_dialog layout, which has a RelativeLayout root, to typed fields for a
 * close image, a RecyclerView, a SearchView and a subtitle text view. Instances come only from
 * bind, which is reached directly or through the inflate overloads. bind checks four IDs in order
 * and throws on the first one that is missing, so every field of a returned binding is non-null.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class SearchableListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final SearchView search;

  @NonNull
  public final AccessiblityTextView subTitle;

  private SearchableListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageView, @NonNull RecyclerView listItems,
      @NonNull SearchView search, @NonNull AccessiblityTextView subTitle) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.listItems = listItems;
    this.search = search;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchableListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchableListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is done separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.searchable_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root may already sit in
    // parent.
    return bind(root);
  }

  @NonNull
  public static SearchableListDialogBinding bind(@NonNull View rootView) {
    int id;
    // The check order close_image_view, listItems, search, sub_title decides which ID the
    // exception names when several are absent.
    missingId: {
      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.search;
      // The result is assigned to android.widget.SearchView, so a view of a different class under
      // this ID fails with ClassCastException here rather than with the missing-view exception.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AccessiblityTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children are found.
      return new SearchableListDialogBinding((RelativeLayout) rootView, closeImageView, listItems,
          search, subTitle);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

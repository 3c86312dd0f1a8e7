/*
 * Binds a list-picker dialog layout holding a close image, a search field, a subtitle and a
 * RecyclerView for the entries. Callers inflate through either overload or bind an existing view.
 * bind checks the four children in declaration order and throws for the first one missing. The
 * RecyclerView and SearchView are exposed as-is, so any adapter or query listener must be attached
 * by the caller after binding.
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

public final class LanguageListDialogBinding implements ViewBinding {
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

  private LanguageListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageView, @NonNull RecyclerView listItems, @NonNull SearchView search,
      @NonNull AccessiblityTextView subTitle) {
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
  public static LanguageListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so that bind gets the dialog's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.language_list_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageListDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // With several children absent, the error reports the first in this order: close_image_view,
      // listItems, search, sub_title.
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
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AccessiblityTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. The root must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new LanguageListDialogBinding((RelativeLayout) rootView, closeImageView, listItems,
          search, subTitle);
    }
    // Converts the failing id into its resource name so the exception identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

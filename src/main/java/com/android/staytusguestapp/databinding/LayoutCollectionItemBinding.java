/*
 * Wraps one inflated collection-row layout and keeps typed references to its eight child views, so
 * callers need no repeated id lookups. Either inflate overload turns the layout resource into a
 * view tree and passes it to bind. bind finds every child by id and builds the instance through
 * the private constructor. bind can also be called on its own for a view that was inflated
 * elsewhere. Because bind throws before construction if any id is absent, every field of a
 * finished instance holds a view.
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

public final class LayoutCollectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View aboveSeparator;

  @NonNull
  public final RelativeLayout addLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout removeLayout;

  @NonNull
  public final AccessiblityTextView tvAdd;

  @NonNull
  public final AccessiblityTextView tvHeader;

  @NonNull
  public final AccessiblityTextView tvName;

  @NonNull
  public final AccessiblityTextView tvRemove;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private LayoutCollectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View aboveSeparator, @NonNull RelativeLayout addLayout,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout removeLayout,
      @NonNull AccessiblityTextView tvAdd, @NonNull AccessiblityTextView tvHeader,
      @NonNull AccessiblityTextView tvName, @NonNull AccessiblityTextView tvRemove) {
    this.rootView = rootView;
    this.aboveSeparator = aboveSeparator;
    this.addLayout = addLayout;
    this.headerLayout = headerLayout;
    this.removeLayout = removeLayout;
    this.tvAdd = tvAdd;
    this.tvHeader = tvHeader;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the row detached and without parent-specific layout params,
    // ready to be added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // that parent without adding the view yet. Attaching is done by hand just below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id and ends in the exception below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing, only the first one in
      // this sequence is named in the exception.
      id = R.id.above_separator;
      View aboveSeparator = ViewBindings.findChildViewById(rootView, id);
      if (aboveSeparator == null) {
        break missingId;
      }

      id = R.id.add_layout;
      RelativeLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.remove_layout;
      RelativeLayout removeLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AccessiblityTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_header;
      AccessiblityTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AccessiblityTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      AccessiblityTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A root of another type fails here
      // with a ClassCastException instead of the missing-view error.
      return new LayoutCollectionItemBinding((RelativeLayout) rootView, aboveSeparator, addLayout,
          headerLayout, removeLayout, tvAdd, tvHeader, tvName, tvRemove);
    }
    // id still holds the lookup that failed. getResourceName turns it into the package:type/name
    // form for the message, so a missing tv_name is reported with a name ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

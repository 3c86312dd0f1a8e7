/*
 * Binds the preference item layout to typed fields. inflate builds the view tree and bind finds
 * the selection icon and title by ID. The root RelativeLayout is kept both as rootView and as
 * preferenceItem. A missing child ends binding with a NullPointerException naming its ID.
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

public final class PerfernceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout preferenceItem;

  @NonNull
  public final AppCompatImageView selectionIcon;

  @NonNull
  public final AccessiblityTextView title;

  private PerfernceItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout preferenceItem, @NonNull AppCompatImageView selectionIcon,
      @NonNull AccessiblityTextView title) {
    this.rootView = rootView;
    this.preferenceItem = preferenceItem;
    this.selectionIcon = selectionIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfernceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfernceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the item view itself, so bind gets the layout root
    // even when the view is then added to parent.
    View root = inflater.inflate(R.layout.perfernce_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfernceItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as preferenceItem and needs no lookup, so no ID check guards it; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout preferenceItem = (RelativeLayout) rootView;

      // If the icon is missing, the break leaves id as R.id.selection_icon and the title is never
      // searched.
      id = R.id.selection_icon;
      AppCompatImageView selectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectionIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AccessiblityTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PerfernceItemLayoutBinding((RelativeLayout) rootView, preferenceItem,
          selectionIcon, title);
    }
    // The message names whichever of the two IDs was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

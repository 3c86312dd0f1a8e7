/*
 * Binds the favourite-added layout: three text views, for detail, item name and a view label,
 * under a RelativeLayout root. Both inflate overloads pass the new view to bind, which looks up
 * each text view by ID and throws NullPointerException naming the first one missing, or returns an
 * instance holding all three with the root. Since the constructor is private, every instance has
 * all its fields set.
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

public final class LayoutFavoriteAddedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView tvDetail;

  @NonNull
  public final AccessiblityTextView tvItemName;

  @NonNull
  public final AccessiblityTextView tvView;

  /**
   * Only stores references; bind has already checked each one.
   */
  private LayoutFavoriteAddedBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView tvDetail, @NonNull AccessiblityTextView tvItemName,
      @NonNull AccessiblityTextView tvView) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvItemName = tvItemName;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoriteAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoriteAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout parameters without
    // attaching it; the addView below attaches once, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_favorite_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoriteAddedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order tv_detail, tv_item_name, tv_view, and the first that fails ends
      // the block; if tv_item_name and tv_view are both absent, only tv_item_name is reported.
      id = R.id.tv_detail;
      AccessiblityTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      AccessiblityTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_view;
      AccessiblityTextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last, so a root of another type passes all three lookups
      // and then throws ClassCastException.
      return new LayoutFavoriteAddedBinding((RelativeLayout) rootView, tvDetail, tvItemName, tvView);
    }
    // id still holds the ID whose lookup failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

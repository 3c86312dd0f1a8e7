/*
 * Gives typed access to the fragment_you_are_in layout: a location icon and four
 * AccessiblityTextView children. inflate builds the tree and passes its root to bind, which finds
 * each child by ID in turn. bind returns a binding only if all five exist and otherwise throws
 * with the name of the first missing ID. The root must be a RelativeLayout, and getRoot returns
 * it.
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

public final class FragmentYouAreInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final AccessiblityTextView tvIGetIt;

  @NonNull
  public final AccessiblityTextView youAreInDetails;

  /**
   * Bound from you_are_in_details_1, a separate view from youAreInDetails; the two IDs differ only
   * by that suffix.
   */
  @NonNull
  public final AccessiblityTextView youAreInDetails1;

  @NonNull
  public final AccessiblityTextView youAreInTv;

  private FragmentYouAreInBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView locationIcon, @NonNull AccessiblityTextView tvIGetIt,
      @NonNull AccessiblityTextView youAreInDetails,
      @NonNull AccessiblityTextView youAreInDetails1, @NonNull AccessiblityTextView youAreInTv) {
    this.rootView = rootView;
    this.locationIcon = locationIcon;
    this.tvIGetIt = tvIGetIt;
    this.youAreInDetails = youAreInDetails;
    this.youAreInDetails1 = youAreInDetails1;
    this.youAreInTv = youAreInTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYouAreInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouAreInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only sizes the root's layout params; it is added to parent below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_you_are_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouAreInBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookups go from location_icon to you_are_in_tv; for example, if only tv_i_get_it is
    // missing, the break comes after the second lookup and the last three are never attempted.
    missingId: {
      id = R.id.location_icon;
      AppCompatImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.tv_i_get_it;
      AccessiblityTextView tvIGetIt = ViewBindings.findChildViewById(rootView, id);
      if (tvIGetIt == null) {
        break missingId;
      }

      id = R.id.you_are_in_details;
      AccessiblityTextView youAreInDetails = ViewBindings.findChildViewById(rootView, id);
      if (youAreInDetails == null) {
        break missingId;
      }

      id = R.id.you_are_in_details_1;
      AccessiblityTextView youAreInDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (youAreInDetails1 == null) {
        break missingId;
      }

      id = R.id.you_are_in_tv;
      AccessiblityTextView youAreInTv = ViewBindings.findChildViewById(rootView, id);
      if (youAreInTv == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root is cast, so a root of any other
      // type throws a ClassCastException here.
      return new FragmentYouAreInBinding((RelativeLayout) rootView, locationIcon, tvIGetIt,
          youAreInDetails, youAreInDetails1, youAreInTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the two text views of the layout_white_tab layout, tv_first and tv_second, to final fields
 * under a LinearLayout root. inflate creates the tree and passes its root to bind. bind finds both
 * children by id and throws, naming the missing one, if either is absent.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class LayoutWhiteTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccessiblityTextView tvFirst;

  @NonNull
  public final AccessiblityTextView tvSecond;

  private LayoutWhiteTabBinding(@NonNull LinearLayout rootView,
      @NonNull AccessiblityTextView tvFirst, @NonNull AccessiblityTextView tvSecond) {
    this.rootView = rootView;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhiteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhiteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout's own root; when attaching is asked
    // for, it is done by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_white_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhiteTabBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the code breaks out with id still set to that lookup. If tv_first
    // is missing, the message names tv_first and tv_second is never searched.
    missingId: {
      id = R.id.tv_first;
      AccessiblityTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      AccessiblityTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it fails with a
      // ClassCastException.
      return new LayoutWhiteTabBinding((LinearLayout) rootView, tvFirst, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

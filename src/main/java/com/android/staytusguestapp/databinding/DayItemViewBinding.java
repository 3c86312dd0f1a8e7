/*
 * Binds a small item layout whose RelativeLayout root contains a single AccessiblityTextView, so
 * callers reach that text through textView instead of searching by ID. inflate creates the layout
 * and passes its root to bind. If the child is absent, bind fails with a NullPointerException
 * naming text_view.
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

public final class DayItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView textView;

  private DayItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the layout params; attaching through addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.day_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayItemViewBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing it is reported by its ID.
    int id;
    missingId: {
      id = R.id.text_view;
      AccessiblityTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DayItemViewBinding((RelativeLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

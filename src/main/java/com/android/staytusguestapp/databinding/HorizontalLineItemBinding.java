/*
 * Binds a small item layout made of a DividerView and a TextView under a RelativeLayout root. Both
 * inflate overloads route through bind, which looks the two children up in turn and throws before
 * any instance exists if either one is absent, so both public fields are always set.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.others.DividerView;

public final class HorizontalLineItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DividerView horizontalLine;

  @NonNull
  public final TextView selectedHorizontalLine;

  /**
   * Called only from bind, after both lookups have succeeded.
   */
  private HorizontalLineItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DividerView horizontalLine, @NonNull TextView selectedHorizontalLine) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.selectedHorizontalLine = selectedHorizontalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the item's own root; a parent, when given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.horizontal_line_item, parent, false);
    // Attaching is a separate step, and it needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalLineItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.horizontal_line;
      DividerView horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      // This lookup runs second. If both views are missing, the error therefore names
      // horizontal_line, because the first failed lookup ends the block.
      id = R.id.selected_horizontal_line;
      TextView selectedHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (selectedHorizontalLine == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new HorizontalLineItemBinding((RelativeLayout) rootView, horizontalLine,
          selectedHorizontalLine);
    }
    // Reached only through a break. If selected_horizontal_line alone is missing, the message ends
    // in id/selected_horizontal_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

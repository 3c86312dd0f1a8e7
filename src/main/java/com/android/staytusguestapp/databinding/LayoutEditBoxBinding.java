/*
 * Binds a labelled edit box layout with three children under a RelativeLayout root: a label text,
 * an editable text field and a text view named dummyEditBox. inflate builds the view and hands it
 * to bind, which finds each child by ID, throws if any is missing and otherwise returns an
 * instance holding the three children and the root. Callers work on the public fields; nothing
 * here sets text or listeners.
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
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class LayoutEditBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView dummyEditBox;

  @NonNull
  public final AccessiblityEditText etEditBox;

  @NonNull
  public final AccessiblityTextView tvLabel;

  /**
   * Private; the arguments come only from bind, after each one has been found.
   */
  private LayoutEditBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView dummyEditBox, @NonNull AccessiblityEditText etEditBox,
      @NonNull AccessiblityTextView tvLabel) {
    this.rootView = rootView;
    this.dummyEditBox = dummyEditBox;
    this.etEditBox = etEditBox;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root is neither attached nor
    // given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, while attaching happens only through addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_edit_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // For example, if dummy_edit_box is found but et_edit_box is not, id holds R.id.et_edit_box
      // at the break and the thrown message names et_edit_box, without tv_label ever being looked
      // up.
      id = R.id.dummy_edit_box;
      AccessiblityTextView dummyEditBox = ViewBindings.findChildViewById(rootView, id);
      if (dummyEditBox == null) {
        break missingId;
      }

      id = R.id.et_edit_box;
      AccessiblityEditText etEditBox = ViewBindings.findChildViewById(rootView, id);
      if (etEditBox == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AccessiblityTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a RelativeLayout, which is
      // checked only after all three children are found.
      return new LayoutEditBoxBinding((RelativeLayout) rootView, dummyEditBox, etEditBox, tvLabel);
    }
    // getResourceName turns the failed ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

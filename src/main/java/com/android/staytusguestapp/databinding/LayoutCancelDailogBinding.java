/*
 * Binds the views of the layout_cancel_dailog layout to typed final fields, so callers reach the
 * message text, the two button views and the two separator views without their own lookups.
 * Callers either inflate, which builds the tree and then delegates to bind, or pass an already
 * inflated tree to bind. bind resolves each ID in a fixed order and throws at the first one
 * absent, so any instance that exists has every field non-null.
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

public final class LayoutCancelDailogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final AccessiblityTextView messageTextView;

  @NonNull
  public final AccessiblityTextView negativeButton;

  @NonNull
  public final AccessiblityTextView positiveButton;

  @NonNull
  public final View sep1;

  @NonNull
  public final View sep2;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private LayoutCancelDailogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContent, @NonNull AccessiblityTextView messageTextView,
      @NonNull AccessiblityTextView negativeButton, @NonNull AccessiblityTextView positiveButton,
      @NonNull View sep1, @NonNull View sep2) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.messageTextView = messageTextView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.sep1 = sep1;
    this.sep2 = sep2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCancelDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCancelDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs; the parent still supplies layout parameters when given.
    View root = inflater.inflate(R.layout.layout_cancel_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCancelDailogBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so a break reports that view; e.g. if negative_button is
    // absent, id still holds R.id.negative_button when the error is built.
    int id;
    missingId: {
      id = R.id.dialog_content;
      RelativeLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      AccessiblityTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.negative_button;
      AccessiblityTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      AccessiblityTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.sep_1;
      View sep1 = ViewBindings.findChildViewById(rootView, id);
      if (sep1 == null) {
        break missingId;
      }

      id = R.id.sep_2;
      View sep2 = ViewBindings.findChildViewById(rootView, id);
      if (sep2 == null) {
        break missingId;
      }

      // Assumes the layout's top element is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutCancelDailogBinding((RelativeLayout) rootView, dialogContent, messageTextView,
          negativeButton, positiveButton, sep1, sep2);
    }
    // getResourceName yields the package:type/entry form, so the message ends with an entry such
    // as id/negative_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

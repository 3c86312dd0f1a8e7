/*
 * Wraps an inflated dialog layout and keeps direct references to its RelativeLayout root and seven
 * child views: an action row, a content area, an icon, a message text and three further text
 * views. Callers either inflate the layout through one of the inflate overloads, both of which end
 * in bind, or call bind on a view they already hold. bind checks every child before the
 * constructor runs, so a binding that is returned never holds a null view.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class GenericDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final ImageView impulzIcon;

  @NonNull
  public final AccessiblityTextView messageTextView;

  @NonNull
  public final AccessiblityTextView negativeButton;

  @NonNull
  public final AccessiblityTextView okButton;

  @NonNull
  public final AccessiblityTextView positiveButton;

  /**
   * Private, so bind is the only way an instance is built; each reference is assigned once, and
   * the final fields never change after that.
   */
  private GenericDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull RelativeLayout dialogContent,
      @NonNull ImageView impulzIcon, @NonNull AccessiblityTextView messageTextView,
      @NonNull AccessiblityTextView negativeButton, @NonNull AccessiblityTextView okButton,
      @NonNull AccessiblityTextView positiveButton) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.dialogContent = dialogContent;
    this.impulzIcon = impulzIcon;
    this.messageTextView = messageTextView;
    this.negativeButton = negativeButton;
    this.okButton = okButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // layout attributes from the XML take effect only once the caller adds the view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create matching layout parameters.
    // Attachment is always off here, so the call returns the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.generic_dialog_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericDialogLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.actions_layout;
      // The lookup result is cast to the declared type on assignment, so a view that has the right
      // ID but a different class fails with ClassCastException instead of being reported as
      // missing.
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      RelativeLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.impulz_icon;
      ImageView impulzIcon = ViewBindings.findChildViewById(rootView, id);
      if (impulzIcon == null) {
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

      id = R.id.ok_button;
      AccessiblityTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      AccessiblityTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; otherwise this cast throws ClassCastException
      // even though every child was found.
      return new GenericDialogLayoutBinding((RelativeLayout) rootView, actionsLayout, dialogContent,
          impulzIcon, messageTextView, negativeButton, okButton, positiveButton);
    }
    // The labelled break leaves id holding the ID that was being tried. For example, if
    // actions_layout is found but dialog_content is not, id is R.id.dialog_content, and
    // getResourceName yields a name ending in id/dialog_content, which becomes the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

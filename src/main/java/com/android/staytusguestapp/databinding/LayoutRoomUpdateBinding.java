/*
 * Binds the room update dialog layout: a RelativeLayout root holding a content RelativeLayout,
 * title, message, yes and cancel text views, and two separator views. The inflate overloads
 * inflate the layout without attaching it through the inflater, add it to the parent only on
 * request, and pass it to bind. bind resolves all seven children by id in a fixed order and builds
 * the object, or throws naming the first id it could not find.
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

public final class LayoutRoomUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView cancelTextView;

  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final AccessiblityTextView messageTextView;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final AccessiblityTextView titleTextView;

  @NonNull
  public final AccessiblityTextView yesTextView;

  /**
   * Private; instances come only from bind, so every field is set to a view that was found.
   */
  private LayoutRoomUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView cancelTextView, @NonNull RelativeLayout dialogContent,
      @NonNull AccessiblityTextView messageTextView, @NonNull View separator,
      @NonNull View separator1, @NonNull AccessiblityTextView titleTextView,
      @NonNull AccessiblityTextView yesTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.dialogContent = dialogContent;
    this.messageTextView = messageTextView;
    this.separator = separator;
    this.separator1 = separator1;
    this.titleTextView = titleTextView;
    this.yesTextView = yesTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutParams cannot be generated from a parent, so the root's layout
    // attributes that depend on one are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; the following addView requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_room_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the absent view; e.g. with
      // dialog_content missing, the cancel check passes and the message names dialog_content.
      id = R.id.cancel_text_view;
      AccessiblityTextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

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

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AccessiblityTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.yes_text_view;
      AccessiblityTextView yesTextView = ViewBindings.findChildViewById(rootView, id);
      if (yesTextView == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a non-RelativeLayout root with all
      // children present fails with ClassCastException.
      return new LayoutRoomUpdateBinding((RelativeLayout) rootView, cancelTextView, dialogContent,
          messageTextView, separator, separator1, titleTextView, yesTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

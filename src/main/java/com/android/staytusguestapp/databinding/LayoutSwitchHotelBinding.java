/*
 * Binds the layout_switch_hotel layout, holding typed references to its two button text views, a
 * content container, two text views and two separators. Callers either inflate the layout through
 * one of the inflate methods or pass an existing tree to bind. bind resolves all seven children in
 * a fixed order and builds the instance only when none is missing; otherwise it throws a
 * NullPointerException naming the first missing ID. The root must be a RelativeLayout.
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

public final class LayoutSwitchHotelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView checkInButton;

  @NonNull
  public final AccessiblityTextView checkOutButton;

  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final AccessiblityTextView messageTextView;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup without a class
   * mismatch.
   */
  @NonNull
  public final View sep1;

  @NonNull
  public final View sep3;

  @NonNull
  public final AccessiblityTextView tittleTextView;

  /**
   * Private, so bind is the only path to an instance, after it has checked all seven children.
   */
  private LayoutSwitchHotelBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView checkInButton, @NonNull AccessiblityTextView checkOutButton,
      @NonNull RelativeLayout dialogContent, @NonNull AccessiblityTextView messageTextView,
      @NonNull View sep1, @NonNull View sep3, @NonNull AccessiblityTextView tittleTextView) {
    this.rootView = rootView;
    this.checkInButton = checkInButton;
    this.checkOutButton = checkOutButton;
    this.dialogContent = dialogContent;
    this.messageTextView = messageTextView;
    this.sep1 = sep1;
    this.sep3 = sep3;
    this.tittleTextView = tittleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchHotelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which yields a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's root instead of the
    // parent, which bind relies on when it casts.
    View root = inflater.inflate(R.layout.layout_switch_hotel, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the view is added before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchHotelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // Worked case: if check_in_button and check_out_button resolve but dialog_content does not,
      // the break leaves id at R.id.dialog_content, so that is the name reported and the remaining
      // four are skipped.
      id = R.id.check_in_button;
      AccessiblityTextView checkInButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInButton == null) {
        break missingId;
      }

      id = R.id.check_out_button;
      AccessiblityTextView checkOutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkOutButton == null) {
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

      // findChildViewById is generic, so the View-typed separators need no cast, unlike the typed
      // fields above, where a view of the wrong class would throw ClassCastException.
      id = R.id.sep_1;
      View sep1 = ViewBindings.findChildViewById(rootView, id);
      if (sep1 == null) {
        break missingId;
      }

      id = R.id.sep_3;
      View sep3 = ViewBindings.findChildViewById(rootView, id);
      if (sep3 == null) {
        break missingId;
      }

      id = R.id.tittle_text_view;
      AccessiblityTextView tittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tittleTextView == null) {
        break missingId;
      }

      // All seven lookups succeeded; a root that is not a RelativeLayout makes this cast throw
      // ClassCastException.
      return new LayoutSwitchHotelBinding((RelativeLayout) rootView, checkInButton, checkOutButton,
          dialogContent, messageTextView, sep1, sep3, tittleTextView);
    }
    // Converts the failing numeric ID into its package:type/entry resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

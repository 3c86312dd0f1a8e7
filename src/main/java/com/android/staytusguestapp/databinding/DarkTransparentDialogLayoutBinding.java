/*
 * Binds the dark transparent dialog layout to typed fields: a title and a message, a close image
 * and a close layout, an OK button, positive and negative buttons, a two-button container, two
 * separators and a content container. Binding succeeds only if all eleven children are present in
 * the layout; the OK button and the positive, negative and two-button views are each required.
 * inflate creates the layout and passes its root to bind. bind can also be used on its own with an
 * existing view, and getRoot returns the RelativeLayout root.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class DarkTransparentDialogLayoutBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final AccessiblityTextView messageTextView;

  @NonNull
  public final AccessiblityTextView negativeButton;

  @NonNull
  public final AccessiblityTextView okButton;

  @NonNull
  public final AccessiblityTextView positiveButton;

  @NonNull
  public final View sep1;

  @NonNull
  public final View sep3;

  @NonNull
  public final AccessiblityTextView tittleTextView;

  @NonNull
  public final RelativeLayout twoButtonView;

  private DarkTransparentDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageView, @NonNull RelativeLayout closeLayout,
      @NonNull RelativeLayout dialogContent, @NonNull AccessiblityTextView messageTextView,
      @NonNull AccessiblityTextView negativeButton, @NonNull AccessiblityTextView okButton,
      @NonNull AccessiblityTextView positiveButton, @NonNull View sep1, @NonNull View sep3,
      @NonNull AccessiblityTextView tittleTextView, @NonNull RelativeLayout twoButtonView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.closeLayout = closeLayout;
    this.dialogContent = dialogContent;
    this.messageTextView = messageTextView;
    this.negativeButton = negativeButton;
    this.okButton = okButton;
    this.positiveButton = positiveButton;
    this.sep1 = sep1;
    this.sep3 = sep3;
    this.tittleTextView = tittleTextView;
    this.twoButtonView = twoButtonView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DarkTransparentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root without parent layout params; the caller attaches it wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DarkTransparentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; attachment, if requested,
    // happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dark_transparent_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DarkTransparentDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The eleven lookups run in field order. A missing sep_3, for instance, is reached only after
    // close_image_view through sep_1 all succeed; id then holds sep_3 and the exception names it.
    missingId: {
      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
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

      id = R.id.two_button_view;
      RelativeLayout twoButtonView = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonView == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as ClassCastException only after
      // all eleven children have resolved.
      return new DarkTransparentDialogLayoutBinding((RelativeLayout) rootView, closeImageView,
          closeLayout, dialogContent, messageTextView, negativeButton, okButton, positiveButton,
          sep1, sep3, tittleTextView, twoButtonView);
    }
    // The name comes from the root's Resources, so the message shows the resource entry name
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

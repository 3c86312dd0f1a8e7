/*
 * Binds the hide-post dialog layout from R.layout.layout_hide_post. bind() looks up seven children
 * (the dialog content container, title and message text views, positive and negative text views,
 * and two separator views) and stores them with the root. Unlike the header bindings,
 * dialogContent is found by ID below the root rather than taken from the root itself. Any absent
 * child ends binding with a NullPointerException naming its resource.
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

public final class LayoutHidePostBinding implements ViewBinding {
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
  public final View sep3;

  @NonNull
  public final AccessiblityTextView tittleTextView;

  private LayoutHidePostBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContent, @NonNull AccessiblityTextView messageTextView,
      @NonNull AccessiblityTextView negativeButton, @NonNull AccessiblityTextView positiveButton,
      @NonNull View sep1, @NonNull View sep3, @NonNull AccessiblityTextView tittleTextView) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.messageTextView = messageTextView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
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
  public static LayoutHidePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHidePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root. The manual
    // addView runs only on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_hide_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHidePostBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The first lookup is dialog_content. Because ViewBindings.findChildViewById searches only
      // views beneath rootView, the root itself cannot satisfy it even if it carries that ID.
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

      // For example, if sep_3 is absent, the five earlier lookups succeed, the break fires here,
      // and the message names sep_3 in package:id/sep_3 form.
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

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise, even
      // after all seven children were found.
      return new LayoutHidePostBinding((RelativeLayout) rootView, dialogContent, messageTextView,
          negativeButton, positiveButton, sep1, sep3, tittleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

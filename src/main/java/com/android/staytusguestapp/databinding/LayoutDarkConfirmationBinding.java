/*
 * Binds the dark confirmation layout: a content container, title and message texts, positive and
 * negative buttons, and two separator views. bind resolves all seven children under the root in a
 * fixed order and throws NullPointerException naming the first one missing; otherwise it passes
 * them with the root to the private constructor. Both inflate overloads lead into bind, so every
 * instance handed out is complete.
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

public final class LayoutDarkConfirmationBinding implements ViewBinding {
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

  /**
   * Both separators are held as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View sep1;

  @NonNull
  public final View sep2;

  @NonNull
  public final AccessiblityTextView tittleTextView;

  private LayoutDarkConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContent, @NonNull AccessiblityTextView messageTextView,
      @NonNull AccessiblityTextView negativeButton, @NonNull AccessiblityTextView positiveButton,
      @NonNull View sep1, @NonNull View sep2, @NonNull AccessiblityTextView tittleTextView) {
    // Stores references only; no listeners or text are set here.
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.messageTextView = messageTextView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.sep1 = sep1;
    this.sep2 = sep2;
    this.tittleTextView = tittleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDarkConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDarkConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout parameters;
    // the addView below attaches it once when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_dark_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDarkConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Order matters only for the error: if both dialog_content and sep_2 are missing, the break
      // happens at dialog_content, so only that ID is reported.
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

      // If every view before it is found but sep_1 is not, id holds R.id.sep_1 when the break
      // jumps to the throw below.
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

      id = R.id.tittle_text_view;
      AccessiblityTextView tittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tittleTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups; a non-RelativeLayout root passes
      // every lookup and then fails with ClassCastException.
      return new LayoutDarkConfirmationBinding((RelativeLayout) rootView, dialogContent,
          messageTextView, negativeButton, positiveButton, sep1, sep2, tittleTextView);
    }
    // Turns the numeric ID into a readable resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

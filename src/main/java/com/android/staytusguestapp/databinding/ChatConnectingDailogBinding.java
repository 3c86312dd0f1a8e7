/*
 * Wraps the chat_connecting_dailog layout so callers reach its root RelativeLayout and its three
 * child views through typed final fields instead of repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind, which finds every child, checks each one is present
 * and only then calls the private constructor. Callers may also call bind directly on a tree they
 * inflated themselves. The fields are set once and never looked up again.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class ChatConnectingDailogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView chatWelcomeText;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final View messageSeparator;

  private ChatConnectingDailogBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView chatWelcomeText, @NonNull AppCompatImageView messageIcon,
      @NonNull View messageSeparator) {
    this.rootView = rootView;
    this.chatWelcomeText = chatWelcomeText;
    this.messageIcon = messageIcon;
    this.messageSeparator = messageSeparator;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatConnectingDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatConnectingDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false holds off
    // attaching; the step below attaches instead, so attachToParent true needs a non-null parent
    // or addView fails.
    View root = inflater.inflate(R.layout.chat_connecting_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatConnectingDailogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view not
    // found; for example, if chat_welcome_text is found but message_icon is not, the error names
    // message_icon.
    missingId: {
      id = R.id.chat_welcome_text;
      AccessiblityTextView chatWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (chatWelcomeText == null) {
        break missingId;
      }

      id = R.id.message_icon;
      AppCompatImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_separator;
      View messageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparator == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ChatConnectingDailogBinding((RelativeLayout) rootView, chatWelcomeText,
          messageIcon, messageSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

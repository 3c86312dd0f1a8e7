/*
 * Inflates the call_item layout, or wraps one that is already inflated, and exposes its five
 * required child views as final fields next to the RelativeLayout root. Both inflate overloads end
 * in bind. It finds each child by ID and either builds the binding through the private constructor
 * or throws, naming the first missing view, so a binding that gets built never holds a null view.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class CallItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView button1;

  @NonNull
  public final AccessiblityTextView button2;

  @NonNull
  public final LinearLayout orLayout;

  @NonNull
  public final AccessiblityTextView startChatText;

  @NonNull
  public final LinearLayout twoButtonLayout;

  private CallItemBinding(@NonNull RelativeLayout rootView, @NonNull AccessiblityTextView button1,
      @NonNull AccessiblityTextView button2, @NonNull LinearLayout orLayout,
      @NonNull AccessiblityTextView startChatText, @NonNull LinearLayout twoButtonLayout) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.orLayout = orLayout;
    this.startChatText = startChatText;
    this.twoButtonLayout = twoButtonLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because true would make the inflater
    // return the parent and bind would then search the wrong view. The parent still lets the
    // inflater build the root's layout params. When attachToParent is true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.call_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_1;
      AccessiblityTextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      AccessiblityTextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.or_layout;
      LinearLayout orLayout = ViewBindings.findChildViewById(rootView, id);
      if (orLayout == null) {
        break missingId;
      }

      id = R.id.start_chat_text;
      AccessiblityTextView startChatText = ViewBindings.findChildViewById(rootView, id);
      if (startChatText == null) {
        break missingId;
      }

      id = R.id.two_button_layout;
      LinearLayout twoButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root passes all five
      // lookups and then fails here with ClassCastException.
      return new CallItemBinding((RelativeLayout) rootView, button1, button2, orLayout,
          startChatText, twoButtonLayout);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // missing or_layout gives a message ending in its full resource name, of the form
    // package:id/or_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the start_chat_item layout, whose root is a RelativeLayout, to its or_layout container and
 * its start_chat_text view. Both inflate overloads delegate to bind, which returns a binding only
 * when both children are found under the root and otherwise throws, naming the first one that is
 * missing.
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

public final class StartChatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout orLayout;

  @NonNull
  public final AccessiblityTextView startChatText;

  private StartChatItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout orLayout,
      @NonNull AccessiblityTextView startChatText) {
    this.rootView = rootView;
    this.orLayout = orLayout;
    this.startChatText = startChatText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.start_chat_item, parent, false);
    // parent must be non-null here, or addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartChatItemBinding bind(@NonNull View rootView) {
    int id;
    // or_layout is checked first, so when both views are absent, the exception names or_layout.
    missingId: {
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

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new StartChatItemBinding((RelativeLayout) rootView, orLayout, startChatText);
    }
    // Builds the message from the full resource name of the first ID whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

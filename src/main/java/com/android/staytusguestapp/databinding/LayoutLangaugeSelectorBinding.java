/*
 * Binds the language selector row, a LinearLayout root with one text view. inflate builds
 * R.layout.layout_langauge_selector, and bind resolves the text by id. parentLayout is the root
 * itself, so it and getRoot refer to the same view.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class LayoutLangaugeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final AccessiblityTextView text;

  private LayoutLangaugeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull AccessiblityTextView text) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLangaugeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLangaugeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_langauge_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLangaugeSelectorBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException even if the text exists.
    LinearLayout parentLayout = (LinearLayout) rootView;

    int id = R.id.text;
    AccessiblityTextView text = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, a plain check is enough. The message carries the full resource
    // name of R.id.text.
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutLangaugeSelectorBinding((LinearLayout) rootView, parentLayout, text);
  }
}

/*
 * Binds a two-option action dialog layout. Each option has a layout, an image and a text, and
 * there is a cancel text, an option container and a separator. bind resolves nine children by id
 * and takes the root itself as a tenth handle. The result is one immutable binding, or a
 * NullPointerException naming the first child it could not find. Both inflate overloads build the
 * view tree and delegate to bind, so every binding goes through the same checks.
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

public final class LayoutActionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView action1Image;

  @NonNull
  public final RelativeLayout action1Layout;

  @NonNull
  public final AccessiblityTextView action1TextView;

  @NonNull
  public final AppCompatImageView action2Image;

  @NonNull
  public final RelativeLayout action2Layout;

  @NonNull
  public final AccessiblityTextView action2TextView;

  @NonNull
  public final AccessiblityTextView cancelTextView;

  /**
   * Refers to the same object as rootView, a second typed name for the dialog root.
   */
  @NonNull
  public final RelativeLayout fragmentHistoryMenuBottom;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final View sep;

  private LayoutActionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView action1Image, @NonNull RelativeLayout action1Layout,
      @NonNull AccessiblityTextView action1TextView, @NonNull AppCompatImageView action2Image,
      @NonNull RelativeLayout action2Layout, @NonNull AccessiblityTextView action2TextView,
      @NonNull AccessiblityTextView cancelTextView,
      @NonNull RelativeLayout fragmentHistoryMenuBottom, @NonNull RelativeLayout optionLayout,
      @NonNull View sep) {
    this.rootView = rootView;
    this.action1Image = action1Image;
    this.action1Layout = action1Layout;
    this.action1TextView = action1TextView;
    this.action2Image = action2Image;
    this.action2Layout = action2Layout;
    this.action2TextView = action2TextView;
    this.cancelTextView = cancelTextView;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.optionLayout = optionLayout;
    this.sep = sep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; the optional attach is
    // handled below.
    View root = inflater.inflate(R.layout.layout_action_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Lookups run action 1 first, then action 2, cancel, option_layout and sep, so a layout
      // missing both action_1_image and sep reports action_1_image.
      id = R.id.action_1_image;
      AppCompatImageView action1Image = ViewBindings.findChildViewById(rootView, id);
      if (action1Image == null) {
        break missingId;
      }

      id = R.id.action_1_layout;
      RelativeLayout action1Layout = ViewBindings.findChildViewById(rootView, id);
      if (action1Layout == null) {
        break missingId;
      }

      id = R.id.action_1_text_view;
      AccessiblityTextView action1TextView = ViewBindings.findChildViewById(rootView, id);
      if (action1TextView == null) {
        break missingId;
      }

      id = R.id.action_2_image;
      AppCompatImageView action2Image = ViewBindings.findChildViewById(rootView, id);
      if (action2Image == null) {
        break missingId;
      }

      id = R.id.action_2_layout;
      RelativeLayout action2Layout = ViewBindings.findChildViewById(rootView, id);
      if (action2Layout == null) {
        break missingId;
      }

      id = R.id.action_2_text_view;
      AccessiblityTextView action2TextView = ViewBindings.findChildViewById(rootView, id);
      if (action2TextView == null) {
        break missingId;
      }

      id = R.id.cancel_text_view;
      AccessiblityTextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      // Taken from the root directly with no lookup, because findChildViewById searches only below
      // the root. No break can follow this step, so id still holds the cancel_text_view value
      // without being reported.
      RelativeLayout fragmentHistoryMenuBottom = (RelativeLayout) rootView;

      id = R.id.option_layout;
      RelativeLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      // Every lookup succeeded, so all ten view fields are non-null. Passing the root twice keeps
      // rootView and fragmentHistoryMenuBottom as one object.
      return new LayoutActionDialogBinding((RelativeLayout) rootView, action1Image, action1Layout,
          action1TextView, action2Image, action2Layout, action2TextView, cancelTextView,
          fragmentHistoryMenuBottom, optionLayout, sep);
    }
    // Builds the message from the resource name of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

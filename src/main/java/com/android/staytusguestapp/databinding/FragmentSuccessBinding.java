/*
 * Binds the fragment_success layout, whose root is a ConstraintLayout, to typed references for
 * five child views. inflate creates the tree and hands it to bind. bind checks each required id in
 * turn and constructs the binding only when none is missing; otherwise it throws with the resource
 * name of the first missing id.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class FragmentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView successIcon;

  @NonNull
  public final RelativeLayout successOk;

  @NonNull
  public final View successSeparator;

  @NonNull
  public final AccessiblityTextView successText;

  @NonNull
  public final AccessiblityTextView successTitle;

  /**
   * Reached only from bind, so each argument has already been checked for null.
   */
  private FragmentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView successIcon, @NonNull RelativeLayout successOk,
      @NonNull View successSeparator, @NonNull AccessiblityTextView successText,
      @NonNull AccessiblityTextView successTitle) {
    this.rootView = rootView;
    this.successIcon = successIcon;
    this.successOk = successOk;
    this.successSeparator = successSeparator;
    this.successText = successText;
    this.successTitle = successTitle;
  }

  /**
   * Narrowed to ConstraintLayout, matching the cast bind applies to the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root's layout_ attributes from XML produce no layout
   * params and nothing is attached.
   */
  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root, which bind expects;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is icon, ok, separator, text, title. For example, if success_text is absent, three
   * lookups succeed, id holds R.id.success_text, and success_title is never searched.
   */
  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.success_icon;
      AppCompatImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.success_ok;
      RelativeLayout successOk = ViewBindings.findChildViewById(rootView, id);
      if (successOk == null) {
        break missingId;
      }

      id = R.id.success_separator;
      View successSeparator = ViewBindings.findChildViewById(rootView, id);
      if (successSeparator == null) {
        break missingId;
      }

      id = R.id.success_text;
      AccessiblityTextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.success_title;
      AccessiblityTextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSuccessBinding((ConstraintLayout) rootView, successIcon, successOk,
          successSeparator, successText, successTitle);
    }
    // Converts the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

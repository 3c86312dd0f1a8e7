/*
 * Binds a booking row layout with a selection checkbox, minus and plus image buttons inside their
 * own layouts, a number text and a button container. bind locates seven children by id and treats
 * the root itself as parentView. It returns one immutable binding or throws for the first missing
 * child. The binding only holds view references; any counting done with the plus, minus and number
 * views belongs to whoever uses them.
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
import com.android.staytusguestapp.customViews.accessiblityUI.AccessibilityCheckBox;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class LayoutActivityBookedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final AccessibilityCheckBox cbSelect;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final RelativeLayout minusLayout;

  /**
   * Holds the same object as rootView; bind assigns the root itself here instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final RelativeLayout plusLayout;

  @NonNull
  public final AccessiblityTextView tvNumber;

  private LayoutActivityBookedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull AccessibilityCheckBox cbSelect,
      @NonNull AppCompatImageView ivMinus, @NonNull AppCompatImageView ivPlus,
      @NonNull RelativeLayout minusLayout, @NonNull RelativeLayout parentView,
      @NonNull RelativeLayout plusLayout, @NonNull AccessiblityTextView tvNumber) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cbSelect = cbSelect;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.minusLayout = minusLayout;
    this.parentView = parentView;
    this.plusLayout = plusLayout;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityBookedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityBookedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; passing false makes the inflater return the
    // row's own root for bind.
    View root = inflater.inflate(R.layout.layout_activity_booked, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityBookedBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Order matters for the message: if button_layout and tv_number are both missing,
      // button_layout is reported.
      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cb_select;
      AccessibilityCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.minus_layout;
      RelativeLayout minusLayout = ViewBindings.findChildViewById(rootView, id);
      if (minusLayout == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById looks only at descendants and would
      // not match the root's own id. Nothing is checked here, so id is left unchanged.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.plus_layout;
      RelativeLayout plusLayout = ViewBindings.findChildViewById(rootView, id);
      if (plusLayout == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AccessiblityTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new LayoutActivityBookedBinding((RelativeLayout) rootView, buttonLayout, cbSelect,
          ivMinus, ivPlus, minusLayout, parentView, plusLayout, tvNumber);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

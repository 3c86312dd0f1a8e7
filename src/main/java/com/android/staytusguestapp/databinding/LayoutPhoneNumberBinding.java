/*
 * Binds the phone number layout, exposing its code selection layout, edit box, ivFlag, ivFlagDown
 * and phone code label as typed fields. inflate inflates the layout detached, attaches it to the
 * parent only on request, then hands the root to bind. bind looks up the five children by ID in
 * order and either builds the binding or throws naming the first one missing.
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
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class LayoutPhoneNumberBinding implements ViewBinding {
  /**
   * Set from the view bind receives, so it is non-null and is the object getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout codeSelectionLayout;

  /**
   * Its ID is et_edit_box, the same name the note edit box layout uses. R.id gives one int per
   * name, so both bindings look up the same ID, each within its own root.
   */
  @NonNull
  public final AccessiblityEditText etEditBox;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final AppCompatImageView ivFlagDown;

  @NonNull
  public final AccessiblityTextView tvPhoneCode;

  private LayoutPhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout codeSelectionLayout, @NonNull AccessiblityEditText etEditBox,
      @NonNull AppCompatImageView ivFlag, @NonNull AppCompatImageView ivFlagDown,
      @NonNull AccessiblityTextView tvPhoneCode) {
    this.rootView = rootView;
    this.codeSelectionLayout = codeSelectionLayout;
    this.etEditBox = etEditBox;
    this.ivFlag = ivFlag;
    this.ivFlagDown = ivFlagDown;
    this.tvPhoneCode = tvPhoneCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the inflated layout. Attaching through the
    // inflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.layout_phone_number, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the failing ID; that is
    // the only path to the throw after the block.
    missingId: {
      id = R.id.code_selection_layout;
      RelativeLayout codeSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeSelectionLayout == null) {
        break missingId;
      }

      id = R.id.et_edit_box;
      AccessiblityEditText etEditBox = ViewBindings.findChildViewById(rootView, id);
      if (etEditBox == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_flag_down;
      AppCompatImageView ivFlagDown = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagDown == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      AccessiblityTextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      // The (RelativeLayout) cast on rootView throws ClassCastException if bind was given a root
      // of another type, even though all five lookups have already passed.
      return new LayoutPhoneNumberBinding((RelativeLayout) rootView, codeSelectionLayout, etEditBox,
          ivFlag, ivFlagDown, tvPhoneCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException carrying the resource name, e.g. ending in id/iv_flag_down
    // when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

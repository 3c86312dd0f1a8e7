/*
 * Wraps the popup layout in an object that holds typed references to its root and six child views,
 * so callers reach the close control, name box, texts and create button without looking them up
 * again. Both inflate overloads end in bind, which resolves each child by ID once and either
 * returns a fully filled instance or throws. The root also serves as blurLayout, so getRoot and
 * blurLayout return the same object.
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
import com.android.staytusguestapp.customViews.others.CIAButton;
import com.android.staytusguestapp.customViews.others.NoteEditBox;

public final class LayoutCreateCollectionPopupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, also stored as blurLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout blurLayout;

  @NonNull
  public final CIAButton buttonCreate;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NoteEditBox nameEditBox;

  @NonNull
  public final AccessiblityTextView tvDisc;

  @NonNull
  public final AccessiblityTextView tvTittle;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private LayoutCreateCollectionPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blurLayout, @NonNull CIAButton buttonCreate,
      @NonNull RelativeLayout closeLayout, @NonNull AppCompatImageView ivClose,
      @NonNull NoteEditBox nameEditBox, @NonNull AccessiblityTextView tvDisc,
      @NonNull AccessiblityTextView tvTittle) {
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.buttonCreate = buttonCreate;
    this.closeLayout = closeLayout;
    this.ivClose = ivClose;
    this.nameEditBox = nameEditBox;
    this.tvDisc = tvDisc;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateCollectionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateCollectionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it, while false keeps inflate from
    // attaching it; the addView below attaches it at most once. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_create_collection_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateCollectionPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException and not with the missing-view error.
      RelativeLayout blurLayout = (RelativeLayout) rootView;

      // id is set before each lookup so that after a break it still names the view that was not
      // found; for example, if name_edit_box is absent, the three lookups before it succeed and
      // the message names name_edit_box.
      id = R.id.button_create;
      CIAButton buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.name_edit_box;
      NoteEditBox nameEditBox = ViewBindings.findChildViewById(rootView, id);
      if (nameEditBox == null) {
        break missingId;
      }

      id = R.id.tv_disc;
      AccessiblityTextView tvDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisc == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      AccessiblityTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      return new LayoutCreateCollectionPopupBinding((RelativeLayout) rootView, blurLayout,
          buttonCreate, closeLayout, ivClose, nameEditBox, tvDisc, tvTittle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

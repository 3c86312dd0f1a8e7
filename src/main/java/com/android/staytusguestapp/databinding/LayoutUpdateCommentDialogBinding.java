/*
 * Binds the views of the layout_update_comment_dialog layout to typed final fields, so callers
 * reach them without their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up sixteen required children by id in a fixed order and builds the
 * object only if every one is found; otherwise it throws, naming the first id it could not find.
 * All fields are set once in the private constructor, so a binding stays tied to the one tree it
 * was built from.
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

public final class LayoutUpdateCommentDialogBinding implements ViewBinding {
  /**
   * The inflated top-level view, exposed only through getRoot; bind casts it to RelativeLayout, so
   * a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView cancelTextView;

  @NonNull
  public final RelativeLayout copyLayout;

  @NonNull
  public final AccessiblityTextView copyTextView;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final AccessiblityTextView deleteTextView;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final AccessiblityTextView editTextView;

  @NonNull
  public final RelativeLayout flagLayout;

  @NonNull
  public final AccessiblityTextView flagTextView;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final RelativeLayout replyLayout;

  @NonNull
  public final AccessiblityTextView replyTextView;

  @NonNull
  public final View sep;

  @NonNull
  public final View sep1;

  @NonNull
  public final View sep2;

  @NonNull
  public final View sepEdit;

  /**
   * Private so that instances come only from bind, after every argument has been found in the
   * tree.
   */
  private LayoutUpdateCommentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView cancelTextView, @NonNull RelativeLayout copyLayout,
      @NonNull AccessiblityTextView copyTextView, @NonNull RelativeLayout deleteLayout,
      @NonNull AccessiblityTextView deleteTextView, @NonNull RelativeLayout editLayout,
      @NonNull AccessiblityTextView editTextView, @NonNull RelativeLayout flagLayout,
      @NonNull AccessiblityTextView flagTextView, @NonNull RelativeLayout optionLayout,
      @NonNull RelativeLayout replyLayout, @NonNull AccessiblityTextView replyTextView,
      @NonNull View sep, @NonNull View sep1, @NonNull View sep2, @NonNull View sepEdit) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.copyLayout = copyLayout;
    this.copyTextView = copyTextView;
    this.deleteLayout = deleteLayout;
    this.deleteTextView = deleteTextView;
    this.editLayout = editLayout;
    this.editTextView = editTextView;
    this.flagLayout = flagLayout;
    this.flagTextView = flagTextView;
    this.optionLayout = optionLayout;
    this.replyLayout = replyLayout;
    this.replyTextView = replyTextView;
    this.sep = sep;
    this.sep1 = sep1;
    this.sep2 = sep2;
    this.sepEdit = sepEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static LayoutUpdateCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attaching it would return the parent
    // instead of the layout's root; passing the parent still lets it supply layout params for the
    // root.
    View root = inflater.inflate(R.layout.layout_update_comment_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateCommentDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each step sets id before searching and breaks out on the first null, skipping the
    // constructor. For example, if cancel_text_view is found but copy_layout is not, id is left at
    // copy_layout, the error names it, and the later ids are never checked.
    missingId: {
      id = R.id.cancel_text_view;
      // findChildViewById searches inside the root's child views, not the root itself, and returns
      // null when nothing has the id.
      AccessiblityTextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.copy_layout;
      RelativeLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.copy_text_view;
      AccessiblityTextView copyTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyTextView == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      RelativeLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.delete_text_view;
      AccessiblityTextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_text_view;
      AccessiblityTextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.flag_layout;
      RelativeLayout flagLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagLayout == null) {
        break missingId;
      }

      id = R.id.flag_text_view;
      AccessiblityTextView flagTextView = ViewBindings.findChildViewById(rootView, id);
      if (flagTextView == null) {
        break missingId;
      }

      id = R.id.option_layout;
      RelativeLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      RelativeLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reply_text_view;
      AccessiblityTextView replyTextView = ViewBindings.findChildViewById(rootView, id);
      if (replyTextView == null) {
        break missingId;
      }

      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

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

      id = R.id.sep_edit;
      View sepEdit = ViewBindings.findChildViewById(rootView, id);
      if (sepEdit == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded, in the order above.
      return new LayoutUpdateCommentDialogBinding((RelativeLayout) rootView, cancelTextView,
          copyLayout, copyTextView, deleteLayout, deleteTextView, editLayout, editTextView,
          flagLayout, flagTextView, optionLayout, replyLayout, replyTextView, sep, sep1, sep2,
          sepEdit);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the note edit box layout and exposes its edit text, inner layout, label and
 * character count views as typed fields. inflate always inflates detached and then calls bind,
 * which resolves the four children by ID in a fixed order and throws on the first one it cannot
 * find. noteBoxLayout is found as a child under the root, so it is a different view from the root
 * itself.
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
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class LayoutNoteEditBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityEditText etEditBox;

  @NonNull
  public final RelativeLayout noteBoxLayout;

  @NonNull
  public final AccessiblityTextView tvLabel;

  @NonNull
  public final AccessiblityTextView tvTextCount;

  /**
   * Private, so instances come only from bind, after all four views are known to be non-null.
   */
  private LayoutNoteEditBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityEditText etEditBox, @NonNull RelativeLayout noteBoxLayout,
      @NonNull AccessiblityTextView tvLabel, @NonNull AccessiblityTextView tvTextCount) {
    this.rootView = rootView;
    this.etEditBox = etEditBox;
    this.noteBoxLayout = noteBoxLayout;
    this.tvLabel = tvLabel;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteEditBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoteEditBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_note_edit_box, parent, false);
    // Adding here instead of letting the inflater attach means bind receives the inflated root
    // rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoteEditBoxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. On a null result, break jumps past the return to the throw
    // below, with id still set to the failing ID.
    missingId: {
      id = R.id.et_edit_box;
      AccessiblityEditText etEditBox = ViewBindings.findChildViewById(rootView, id);
      if (etEditBox == null) {
        break missingId;
      }

      id = R.id.note_box_layout;
      RelativeLayout noteBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteBoxLayout == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AccessiblityTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      AccessiblityTextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // RelativeLayout.
      return new LayoutNoteEditBoxBinding((RelativeLayout) rootView, etEditBox, noteBoxLayout,
          tvLabel, tvTextCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here upholds the @NonNull promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

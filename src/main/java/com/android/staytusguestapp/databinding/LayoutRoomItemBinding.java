/*
 * Binds the room item layout, whose RelativeLayout root also serves as roomParentView, to a text
 * view and a view named viewUnavailableBox. bind casts the root, then looks up the two children in
 * order and throws with the resource name of the first one absent. Both inflate overloads end in
 * bind.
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

public final class LayoutRoomItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout instance that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout roomParentView;

  @NonNull
  public final AccessiblityTextView roomTextView;

  @NonNull
  public final View viewUnavailableBox;

  private LayoutRoomItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout roomParentView, @NonNull AccessiblityTextView roomTextView,
      @NonNull View viewUnavailableBox) {
    this.rootView = rootView;
    this.roomParentView = roomParentView;
    this.roomTextView = roomTextView;
    this.viewUnavailableBox = viewUnavailableBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView, before bind
    // runs.
    View root = inflater.inflate(R.layout.layout_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes first and sets no id, so a root of another type fails with
      // ClassCastException rather than the missing-view message; id is always assigned before any
      // break can occur.
      RelativeLayout roomParentView = (RelativeLayout) rootView;

      id = R.id.room_text_view;
      AccessiblityTextView roomTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomTextView == null) {
        break missingId;
      }

      id = R.id.view_unavailable_box;
      View viewUnavailableBox = ViewBindings.findChildViewById(rootView, id);
      if (viewUnavailableBox == null) {
        break missingId;
      }

      return new LayoutRoomItemBinding((RelativeLayout) rootView, roomParentView, roomTextView,
          viewUnavailableBox);
    }
    // id here is room_text_view or view_unavailable_box, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

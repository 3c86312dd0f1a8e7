/*
 * Wraps the attachment dialog layout: a RelativeLayout root holding camera, photos, video and
 * voice-note option rows, each with an image and a text view, plus three separators and a cancel
 * text view. Both inflate overloads end in bind, and callers holding an already inflated view can
 * call bind directly. bind looks up every child by id in a fixed order and only then builds the
 * object, so every public field of a returned instance is final and non-null.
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

public final class LayoutPostAttachmentDialogBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout of the layout, kept private and reached only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView cameraImage;

  @NonNull
  public final RelativeLayout cameraLayout;

  @NonNull
  public final AccessiblityTextView cameraTextView;

  @NonNull
  public final AccessiblityTextView cancelTextView;

  @NonNull
  public final AccessiblityTextView imageTextView;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final AppCompatImageView photosImage;

  @NonNull
  public final RelativeLayout photosLayout;

  /**
   * Held as plain View, so only View methods are available on the separators without a cast.
   */
  @NonNull
  public final View sep;

  @NonNull
  public final View sep1;

  @NonNull
  public final View sep2;

  @NonNull
  public final AppCompatImageView videoImage;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final AccessiblityTextView videoTextView;

  @NonNull
  public final AppCompatImageView voiceNoteImage;

  @NonNull
  public final RelativeLayout voiceNoteLayout;

  @NonNull
  public final AccessiblityTextView voiceNoteTextView;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references.
   */
  private LayoutPostAttachmentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView cameraImage, @NonNull RelativeLayout cameraLayout,
      @NonNull AccessiblityTextView cameraTextView, @NonNull AccessiblityTextView cancelTextView,
      @NonNull AccessiblityTextView imageTextView, @NonNull RelativeLayout optionLayout,
      @NonNull AppCompatImageView photosImage, @NonNull RelativeLayout photosLayout,
      @NonNull View sep, @NonNull View sep1, @NonNull View sep2,
      @NonNull AppCompatImageView videoImage, @NonNull RelativeLayout videoLayout,
      @NonNull AccessiblityTextView videoTextView, @NonNull AppCompatImageView voiceNoteImage,
      @NonNull RelativeLayout voiceNoteLayout, @NonNull AccessiblityTextView voiceNoteTextView) {
    this.rootView = rootView;
    this.cameraImage = cameraImage;
    this.cameraLayout = cameraLayout;
    this.cameraTextView = cameraTextView;
    this.cancelTextView = cancelTextView;
    this.imageTextView = imageTextView;
    this.optionLayout = optionLayout;
    this.photosImage = photosImage;
    this.photosLayout = photosLayout;
    this.sep = sep;
    this.sep1 = sep1;
    this.sep2 = sep2;
    this.videoImage = videoImage;
    this.videoLayout = videoLayout;
    this.videoTextView = videoTextView;
    this.voiceNoteImage = voiceNoteImage;
    this.voiceNoteLayout = voiceNoteLayout;
    this.voiceNoteTextView = voiceNoteTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to generate LayoutParams from, so the root's
   * parent-dependent layout attributes are not applied and nothing is attached.
   */
  @NonNull
  public static LayoutPostAttachmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostAttachmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: parent only supplies LayoutParams
    // and addView below does the attaching. Inflating with attachToRoot true would return the
    // parent instead of the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_post_attachment_dialog, parent, false);
    // attachToParent true needs a non-null parent; a null parent here throws NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the view has already been added to parent and stays attached.
    return bind(root);
  }

  @NonNull
  public static LayoutPostAttachmentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so that, on break, it still names the view that was not
      // found; e.g. if camera_image exists but camera_layout does not, id is R.id.camera_layout
      // when the block exits.
      id = R.id.camera_image;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, so a root carrying one of these ids does not satisfy the check.
      AppCompatImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.camera_layout;
      RelativeLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.camera_text_view;
      AccessiblityTextView cameraTextView = ViewBindings.findChildViewById(rootView, id);
      if (cameraTextView == null) {
        break missingId;
      }

      id = R.id.cancel_text_view;
      AccessiblityTextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.image_text_view;
      AccessiblityTextView imageTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageTextView == null) {
        break missingId;
      }

      id = R.id.option_layout;
      RelativeLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.photos_image;
      AppCompatImageView photosImage = ViewBindings.findChildViewById(rootView, id);
      if (photosImage == null) {
        break missingId;
      }

      id = R.id.photos_layout;
      RelativeLayout photosLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosLayout == null) {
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

      id = R.id.video_image;
      AppCompatImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_text_view;
      AccessiblityTextView videoTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoTextView == null) {
        break missingId;
      }

      id = R.id.voice_note_image;
      AppCompatImageView voiceNoteImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceNoteImage == null) {
        break missingId;
      }

      id = R.id.voice_note_layout;
      RelativeLayout voiceNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceNoteLayout == null) {
        break missingId;
      }

      id = R.id.voice_note_text_view;
      AccessiblityTextView voiceNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (voiceNoteTextView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root cast runs last, so a
      // root that is not a RelativeLayout fails here with ClassCastException.
      return new LayoutPostAttachmentDialogBinding((RelativeLayout) rootView, cameraImage,
          cameraLayout, cameraTextView, cancelTextView, imageTextView, optionLayout, photosImage,
          photosLayout, sep, sep1, sep2, videoImage, videoLayout, videoTextView, voiceNoteImage,
          voiceNoteLayout, voiceNoteTextView);
    }
    // Reached only via break. getResourceName turns the integer id into its full
    // package:type/entry resource name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so handlers for that type also catch a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

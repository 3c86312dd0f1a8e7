/*
 * Binds the attachment-dialog view tree, a RelativeLayout root, to seventeen typed children: four
 * image views, five RelativeLayouts, five text views and three plain View fields. inflate builds
 * the tree from R.layout.layout_attachment_dialog and passes it to bind. bind fetches every child
 * by id in declaration order and aborts with a NullPointerException naming the first id it cannot
 * find. The resulting object holds fixed references and never queries the tree again.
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

public final class LayoutAttachmentDialogBinding implements ViewBinding {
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
  public final AppCompatImageView documentImage;

  @NonNull
  public final RelativeLayout documentLayout;

  @NonNull
  public final AccessiblityTextView documentTextView;

  @NonNull
  public final AccessiblityTextView imageTextView;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final AppCompatImageView photosImage;

  @NonNull
  public final RelativeLayout photosLayout;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.sep, and callers get only View
   * methods without a cast. The same holds for sep1 and sep2.
   */
  @NonNull
  public final View sep;

  @NonNull
  public final View sep1;

  @NonNull
  public final View sep2;

  @NonNull
  public final AppCompatImageView voiceNoteImage;

  @NonNull
  public final RelativeLayout voiceNoteLayout;

  @NonNull
  public final AccessiblityTextView voiceNoteTextView;

  /**
   * Private; bind is the only caller. It supplies seventeen children already checked for null, in
   * the same order as the fields.
   */
  private LayoutAttachmentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView cameraImage, @NonNull RelativeLayout cameraLayout,
      @NonNull AccessiblityTextView cameraTextView, @NonNull AccessiblityTextView cancelTextView,
      @NonNull AppCompatImageView documentImage, @NonNull RelativeLayout documentLayout,
      @NonNull AccessiblityTextView documentTextView, @NonNull AccessiblityTextView imageTextView,
      @NonNull RelativeLayout optionLayout, @NonNull AppCompatImageView photosImage,
      @NonNull RelativeLayout photosLayout, @NonNull View sep, @NonNull View sep1, @NonNull View sep2,
      @NonNull AppCompatImageView voiceNoteImage, @NonNull RelativeLayout voiceNoteLayout,
      @NonNull AccessiblityTextView voiceNoteTextView) {
    this.rootView = rootView;
    this.cameraImage = cameraImage;
    this.cameraLayout = cameraLayout;
    this.cameraTextView = cameraTextView;
    this.cancelTextView = cancelTextView;
    this.documentImage = documentImage;
    this.documentLayout = documentLayout;
    this.documentTextView = documentTextView;
    this.imageTextView = imageTextView;
    this.optionLayout = optionLayout;
    this.photosImage = photosImage;
    this.photosLayout = photosLayout;
    this.sep = sep;
    this.sep1 = sep1;
    this.sep2 = sep2;
    this.voiceNoteImage = voiceNoteImage;
    this.voiceNoteLayout = voiceNoteLayout;
    this.voiceNoteTextView = voiceNoteTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root bind received. Every child field lives inside this tree.
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_attachment_dialog, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentDialogBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it names the lookup that failed.
    int id;
    // Each lookup either succeeds or breaks out of this block. Only when all seventeen succeed
    // does the return inside it run.
    missingId: {
      id = R.id.camera_image;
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

      id = R.id.document_image;
      AppCompatImageView documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.document_layout;
      RelativeLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      id = R.id.document_text_view;
      AccessiblityTextView documentTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentTextView == null) {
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

      // The variable here is a plain View, so this lookup can fail only by returning null, never
      // by a type mismatch. The typed lookups above can also throw ClassCastException.
      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      // The resource ids carry an underscore (sep_1, sep_2) while the fields do not. If sep_1 is
      // missing, id equals R.id.sep_1 at the break, and the message ends in id/sep_1.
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

      // The root is cast only after every child was found, so a non-RelativeLayout root fails here
      // with ClassCastException.
      return new LayoutAttachmentDialogBinding((RelativeLayout) rootView, cameraImage, cameraLayout,
          cameraTextView, cancelTextView, documentImage, documentLayout, documentTextView,
          imageTextView, optionLayout, photosImage, photosLayout, sep, sep1, sep2, voiceNoteImage,
          voiceNoteLayout, voiceNoteTextView);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

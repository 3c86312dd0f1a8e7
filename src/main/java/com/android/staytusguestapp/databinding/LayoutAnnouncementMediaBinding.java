/*
 * Binds the announcement-media view tree, a RelativeLayout root, to eight typed view fields,
 * created through inflate or bind. inflate creates the tree and passes it to bind, which fetches
 * each child by id and stops at the first one missing. Unlike the other fields, parentView is not
 * searched for: it is the root itself, so parentView and getRoot return the same object.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutAnnouncementMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView bgImageView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RelativeLayout documentImage;

  /**
   * Typed as RelativeLayout here, whereas the item binding's documentView is a LinearLayout. Code
   * handling both bindings cannot treat the two fields as one container type.
   */
  @NonNull
  public final RelativeLayout documentView;

  @NonNull
  public final AppCompatImageView ivDocument;

  /**
   * Holds the same object as rootView. bind sets it from the cast root rather than from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final AccessiblityTextView tvDocument;

  private LayoutAnnouncementMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView bgImageView, @NonNull RelativeLayout contentView,
      @NonNull RelativeLayout documentImage, @NonNull RelativeLayout documentView,
      @NonNull AppCompatImageView ivDocument, @NonNull RelativeLayout parentView,
      @NonNull ImageView playPause, @NonNull AccessiblityTextView tvDocument) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.contentView = contentView;
    this.documentImage = documentImage;
    this.documentView = documentView;
    this.ivDocument = ivDocument;
    this.parentView = parentView;
    this.playPause = playPause;
    this.tvDocument = tvDocument;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnnouncementMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnouncementMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind expects.
    // attachToParent adds it afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_announcement_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnouncementMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_image_view;
      RoundedImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.document_image;
      RelativeLayout documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.document_view;
      RelativeLayout documentView = ViewBindings.findChildViewById(rootView, id);
      if (documentView == null) {
        break missingId;
      }

      id = R.id.iv_document;
      AppCompatImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      // The root view itself is the parent_view
      RelativeLayout parentView = (RelativeLayout) rootView;

      // The parentView step never assigns id. If play_pause is absent, id is set to
      // R.id.play_pause before the break, and that is the name reported.
      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.tv_document;
      AccessiblityTextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      // rootView is cast twice, for parentView and for the root field, so both refer to one
      // RelativeLayout. A different root class already fails at the earlier cast.
      return new LayoutAnnouncementMediaBinding((RelativeLayout) rootView, bgImageView, contentView,
          documentImage, documentView, ivDocument, parentView, playPause, tvDocument);
    }
    // Reached only after a break. id still holds the failed lookup's id, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated announcement-item view tree, whose root is a RelativeLayout, and exposes
 * eighteen required child views as final fields so callers reach them without repeated id lookups.
 * Instances come only from inflate or bind. inflate builds the tree from
 * R.layout.layout_announcement_item and hands it to bind. bind looks up every child by id in a
 * fixed order and passes the results to the private constructor, or throws as soon as one id is
 * absent. After construction nothing changes: the object only holds references into the view tree
 * it was given.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutAnnouncementItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root before construction. A root of any other
   * class fails there with ClassCastException, so this field never holds another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout announcementBottomLayout;

  @NonNull
  public final AccessiblityTextView announcementDesc;

  @NonNull
  public final RelativeLayout announcementLeftLayout;

  @NonNull
  public final AccessiblityTextView announcementTittle;

  @NonNull
  public final RelativeLayout announcementTopLayout;

  @NonNull
  public final RelativeLayout chatButton;

  @NonNull
  public final AccessiblityTextView dateTextView;

  /**
   * This child must be a LinearLayout, unlike the RelativeLayout containers around it. A view of
   * another class under R.id.document_view fails the typed lookup in bind.
   */
  @NonNull
  public final LinearLayout documentView;

  @NonNull
  public final AccessiblityTextView expiryTextView;

  @NonNull
  public final AccessiblityTextView extraItemText;

  @NonNull
  public final RoundedImageView imageViewAnnouncement;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final AppCompatImageView ivDocument;

  @NonNull
  public final AppCompatImageView ivExpiry;

  @NonNull
  public final RelativeLayout mediaLayout;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final AccessiblityTextView tvDocument;

  @NonNull
  public final AccessiblityTextView viewMoreView;

  /**
   * Private so every instance passes through bind, which has already rejected null children. The
   * constructor itself only stores the references and checks nothing.
   */
  private LayoutAnnouncementItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout announcementBottomLayout,
      @NonNull AccessiblityTextView announcementDesc,
      @NonNull RelativeLayout announcementLeftLayout,
      @NonNull AccessiblityTextView announcementTittle,
      @NonNull RelativeLayout announcementTopLayout, @NonNull RelativeLayout chatButton,
      @NonNull AccessiblityTextView dateTextView, @NonNull LinearLayout documentView,
      @NonNull AccessiblityTextView expiryTextView, @NonNull AccessiblityTextView extraItemText,
      @NonNull RoundedImageView imageViewAnnouncement, @NonNull AppCompatImageView ivChat,
      @NonNull AppCompatImageView ivDocument, @NonNull AppCompatImageView ivExpiry,
      @NonNull RelativeLayout mediaLayout, @NonNull ImageView playPause,
      @NonNull AccessiblityTextView tvDocument, @NonNull AccessiblityTextView viewMoreView) {
    this.rootView = rootView;
    this.announcementBottomLayout = announcementBottomLayout;
    this.announcementDesc = announcementDesc;
    this.announcementLeftLayout = announcementLeftLayout;
    this.announcementTittle = announcementTittle;
    this.announcementTopLayout = announcementTopLayout;
    this.chatButton = chatButton;
    this.dateTextView = dateTextView;
    this.documentView = documentView;
    this.expiryTextView = expiryTextView;
    this.extraItemText = extraItemText;
    this.imageViewAnnouncement = imageViewAnnouncement;
    this.ivChat = ivChat;
    this.ivDocument = ivDocument;
    this.ivExpiry = ivExpiry;
    this.mediaLayout = mediaLayout;
    this.playPause = playPause;
    this.tvDocument = tvDocument;
    this.viewMoreView = viewMoreView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received. All eighteen child fields live inside this tree, so it
    // is the view a caller attaches or displays.
    return rootView;
  }

  @NonNull
  public static LayoutAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The root's layout_* attributes therefore get no
    // parent-derived layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it.
    // attachToRoot is always false, so the call returns the layout's own root, which bind needs,
    // rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_announcement_item, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnouncementItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Every lookup below either succeeds or breaks out of this block. The return inside the block
    // runs only when all eighteen children were found.
    missingId: {
      id = R.id.announcement_bottom_layout;
      // findChildViewById searches the root's descendants through its children, not the root
      // itself. The result type is inferred from the variable, so a view of a different class
      // under this id throws ClassCastException here instead of yielding null.
      RelativeLayout announcementBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementBottomLayout == null) {
        break missingId;
      }

      id = R.id.announcement_desc;
      AccessiblityTextView announcementDesc = ViewBindings.findChildViewById(rootView, id);
      if (announcementDesc == null) {
        break missingId;
      }

      id = R.id.announcement_left_layout;
      RelativeLayout announcementLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementLeftLayout == null) {
        break missingId;
      }

      id = R.id.announcement_tittle;
      AccessiblityTextView announcementTittle = ViewBindings.findChildViewById(rootView, id);
      if (announcementTittle == null) {
        break missingId;
      }

      id = R.id.announcement_top_layout;
      RelativeLayout announcementTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementTopLayout == null) {
        break missingId;
      }

      id = R.id.chat_button;
      RelativeLayout chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so the first missing id is the one reported. If
      // date_text_view is absent while the six ids before it exist, id equals R.id.date_text_view
      // at the break, and the exception names it even if later ids are missing too.
      id = R.id.date_text_view;
      AccessiblityTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.document_view;
      LinearLayout documentView = ViewBindings.findChildViewById(rootView, id);
      if (documentView == null) {
        break missingId;
      }

      id = R.id.expiry_text_view;
      AccessiblityTextView expiryTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiryTextView == null) {
        break missingId;
      }

      id = R.id.extra_item_text;
      AccessiblityTextView extraItemText = ViewBindings.findChildViewById(rootView, id);
      if (extraItemText == null) {
        break missingId;
      }

      id = R.id.image_view_announcement;
      RoundedImageView imageViewAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAnnouncement == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      AppCompatImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_document;
      AppCompatImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.iv_expiry;
      AppCompatImageView ivExpiry = ViewBindings.findChildViewById(rootView, id);
      if (ivExpiry == null) {
        break missingId;
      }

      id = R.id.media_layout;
      RelativeLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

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

      id = R.id.view_more_view;
      AccessiblityTextView viewMoreView = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. This runs only after all children were found, so a
      // non-RelativeLayout root fails here with ClassCastException.
      return new LayoutAnnouncementItemBinding((RelativeLayout) rootView, announcementBottomLayout,
          announcementDesc, announcementLeftLayout, announcementTittle, announcementTopLayout,
          chatButton, dateTextView, documentView, expiryTextView, extraItemText,
          imageViewAnnouncement, ivChat, ivDocument, ivExpiry, mediaLayout, playPause, tvDocument,
          viewMoreView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, for
    // example one ending in id/view_more_view, so the error names the layout entry instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

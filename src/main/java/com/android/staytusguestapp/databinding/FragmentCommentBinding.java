/*
 * Maps the fragment_comment layout onto typed final fields so code can use its views without its
 * own lookups. inflate builds the tree and gives its root to bind. bind checks 22 required views
 * in a fixed order and throws on the first one absent, then casts the root to RelativeLayout and
 * passes everything to the private constructor. There is no nested binding here: every field is a
 * view found directly under the root, and none changes after construction.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

import im.ene.toro.widget.Container;

/**
 * Only bind, called directly or through inflate, creates instances, so a FragmentCommentBinding
 * never exists with one of its views missing.
 */
public final class FragmentCommentBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its RelativeLayout type rests on the cast at the end of
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout bookLayout;

  @NonNull
  public final AccessiblityEditText commentEditText;

  @NonNull
  public final RelativeLayout commentLayoutSendLayout;

  @NonNull
  public final AppCompatImageView connectedHotelArrowView;

  @NonNull
  public final AppCompatImageView connectedHotelView;

  /**
   * Typed as plain View, so any view class under dummy_view is accepted. For the other fields, a
   * view of the wrong class under their id fails with a ClassCastException at its assignment in
   * bind, not with the missing-view exception.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final RelativeLayout hotelNameView;

  @NonNull
  public final RelativeLayout hotelView;

  @NonNull
  public final AppCompatImageView ivAttachment;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSendView;

  /**
   * Declared as Container from the toro widget package, so the view under list_view_container must
   * be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final Container listViewContainer;

  @NonNull
  public final RelativeLayout msgInnerLayout;

  @NonNull
  public final RelativeLayout replyLayout;

  @NonNull
  public final AccessiblityTextView replyTo;

  @NonNull
  public final AccessiblityTextView replyToCancel;

  @NonNull
  public final AccessiblityTextView replyToName;

  @NonNull
  public final Button sendDummy;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AccessiblityTextView tvBookHotel;

  @NonNull
  public final AccessiblityTextView tvHotelName;

  /**
   * Does nothing but assign; every null and type check has already happened in bind, which is the
   * sole caller.
   */
  private FragmentCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout bookLayout,
      @NonNull AccessiblityEditText commentEditText,
      @NonNull RelativeLayout commentLayoutSendLayout,
      @NonNull AppCompatImageView connectedHotelArrowView,
      @NonNull AppCompatImageView connectedHotelView, @NonNull View dummyView,
      @NonNull RelativeLayout hotelNameView, @NonNull RelativeLayout hotelView,
      @NonNull AppCompatImageView ivAttachment, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSendView, @NonNull Container listViewContainer,
      @NonNull RelativeLayout msgInnerLayout, @NonNull RelativeLayout replyLayout,
      @NonNull AccessiblityTextView replyTo, @NonNull AccessiblityTextView replyToCancel,
      @NonNull AccessiblityTextView replyToName, @NonNull Button sendDummy,
      @NonNull RelativeLayout topLayout, @NonNull AccessiblityTextView tvBookHotel,
      @NonNull AccessiblityTextView tvHotelName) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.bookLayout = bookLayout;
    this.commentEditText = commentEditText;
    this.commentLayoutSendLayout = commentLayoutSendLayout;
    this.connectedHotelArrowView = connectedHotelArrowView;
    this.connectedHotelView = connectedHotelView;
    this.dummyView = dummyView;
    this.hotelNameView = hotelNameView;
    this.hotelView = hotelView;
    this.ivAttachment = ivAttachment;
    this.ivBack = ivBack;
    this.ivSendView = ivSendView;
    this.listViewContainer = listViewContainer;
    this.msgInnerLayout = msgInnerLayout;
    this.replyLayout = replyLayout;
    this.replyTo = replyTo;
    this.replyToCancel = replyToCancel;
    this.replyToName = replyToName;
    this.sendDummy = sendDummy;
    this.topLayout = topLayout;
    this.tvBookHotel = tvBookHotel;
    this.tvHotelName = tvHotelName;
  }

  /**
   * Hands back the same root object bind was given, the one view a caller attaches or returns for
   * this layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent with attach false: the root gets no container layout params and
   * stays detached.
   */
  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because the true branch calls
   * addView on parent without a check.
   */
  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflation never adds the root itself; parent only lets the
    // inflater create matching layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every lookup sets id first, so a break leaves the failing view's id behind; with both
    // reply_to and tv_hotel_name absent, the exception names reply_to because it is searched
    // earlier.
    missingId: {
      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.book_layout;
      RelativeLayout bookLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.comment_edit_text;
      AccessiblityEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.comment_layout_send_layout;
      RelativeLayout commentLayoutSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayoutSendLayout == null) {
        break missingId;
      }

      id = R.id.connected_hotel_arrow_view;
      AppCompatImageView connectedHotelArrowView = ViewBindings.findChildViewById(rootView, id);
      if (connectedHotelArrowView == null) {
        break missingId;
      }

      id = R.id.connected_hotel_view;
      AppCompatImageView connectedHotelView = ViewBindings.findChildViewById(rootView, id);
      if (connectedHotelView == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.hotel_name_view;
      RelativeLayout hotelNameView = ViewBindings.findChildViewById(rootView, id);
      if (hotelNameView == null) {
        break missingId;
      }

      id = R.id.hotel_view;
      RelativeLayout hotelView = ViewBindings.findChildViewById(rootView, id);
      if (hotelView == null) {
        break missingId;
      }

      id = R.id.iv_attachment;
      AppCompatImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_send_view;
      AppCompatImageView ivSendView = ViewBindings.findChildViewById(rootView, id);
      if (ivSendView == null) {
        break missingId;
      }

      // The search is made under rootView, and a null result means no view with this id was found
      // there, whatever its class.
      id = R.id.list_view_container;
      Container listViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (listViewContainer == null) {
        break missingId;
      }

      id = R.id.msg_inner_layout;
      RelativeLayout msgInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgInnerLayout == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      RelativeLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reply_to;
      AccessiblityTextView replyTo = ViewBindings.findChildViewById(rootView, id);
      if (replyTo == null) {
        break missingId;
      }

      id = R.id.reply_to_cancel;
      AccessiblityTextView replyToCancel = ViewBindings.findChildViewById(rootView, id);
      if (replyToCancel == null) {
        break missingId;
      }

      id = R.id.reply_to_name;
      AccessiblityTextView replyToName = ViewBindings.findChildViewById(rootView, id);
      if (replyToName == null) {
        break missingId;
      }

      id = R.id.send_dummy;
      Button sendDummy = ViewBindings.findChildViewById(rootView, id);
      if (sendDummy == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_book_hotel;
      AccessiblityTextView tvBookHotel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookHotel == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      AccessiblityTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view. The root cast comes after them, so a root
      // of another class throws ClassCastException here and not the missing-view exception below.
      return new FragmentCommentBinding((RelativeLayout) rootView, backLayout, bookLayout,
          commentEditText, commentLayoutSendLayout, connectedHotelArrowView, connectedHotelView,
          dummyView, hotelNameView, hotelView, ivAttachment, ivBack, ivSendView, listViewContainer,
          msgInnerLayout, replyLayout, replyTo, replyToCancel, replyToName, sendDummy, topLayout,
          tvBookHotel, tvHotelName);
    }
    // Resolves the integer id to its package:id/entry name, so the message reads, for example,
    // ending in back_layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so inflate and bind either yield
    // a full binding or fail at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the comment-row layout, giving typed access to eighteen children: text views for the
 * comment, its author, time, likes and reply, image views for profile pictures, like and staff
 * marker, and several layout and spacer views. The inflate overloads create the view tree and
 * forward it to bind. bind resolves each child by id in a fixed order and constructs the instance
 * only when all are present. On the first missing id, bind throws with that id's resource name and
 * builds nothing.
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

public final class LayoutComentItemBinding implements ViewBinding {
  /**
   * Top-level view of the row; getRoot returns this same reference, so the field is what gets
   * added to a list or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final RelativeLayout commentParent;

  @NonNull
  public final View dummyNameView;

  @NonNull
  public final View dummyView;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final AppCompatImageView ivProfileImageReply;

  @NonNull
  public final AppCompatImageView ivStaffIndicatorComment;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final AccessiblityTextView tvBlurComment;

  @NonNull
  public final AccessiblityTextView tvComment;

  @NonNull
  public final AccessiblityTextView tvCommentFlagged;

  @NonNull
  public final AccessiblityTextView tvHiddenComment;

  @NonNull
  public final AccessiblityTextView tvLikesCount;

  @NonNull
  public final AccessiblityTextView tvReply;

  @NonNull
  public final AccessiblityTextView tvTime;

  @NonNull
  public final AccessiblityTextView tvUserName;

  @NonNull
  public final AccessiblityTextView tvViewComment;

  /**
   * Private and called only from bind after all eighteen lookups succeeded, which is why no
   * argument here can be null.
   */
  private LayoutComentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentLayout, @NonNull RelativeLayout commentParent,
      @NonNull View dummyNameView, @NonNull View dummyView, @NonNull AppCompatImageView ivLike,
      @NonNull AppCompatImageView ivProfileImage, @NonNull AppCompatImageView ivProfileImageReply,
      @NonNull AppCompatImageView ivStaffIndicatorComment, @NonNull RelativeLayout likeLayout,
      @NonNull AccessiblityTextView tvBlurComment, @NonNull AccessiblityTextView tvComment,
      @NonNull AccessiblityTextView tvCommentFlagged, @NonNull AccessiblityTextView tvHiddenComment,
      @NonNull AccessiblityTextView tvLikesCount, @NonNull AccessiblityTextView tvReply,
      @NonNull AccessiblityTextView tvTime, @NonNull AccessiblityTextView tvUserName,
      @NonNull AccessiblityTextView tvViewComment) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.commentParent = commentParent;
    this.dummyNameView = dummyNameView;
    this.dummyView = dummyView;
    this.ivLike = ivLike;
    this.ivProfileImage = ivProfileImage;
    this.ivProfileImageReply = ivProfileImageReply;
    this.ivStaffIndicatorComment = ivStaffIndicatorComment;
    this.likeLayout = likeLayout;
    this.tvBlurComment = tvBlurComment;
    this.tvComment = tvComment;
    this.tvCommentFlagged = tvCommentFlagged;
    this.tvHiddenComment = tvHiddenComment;
    this.tvLikesCount = tvLikesCount;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvViewComment = tvViewComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the row free for a caller to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while
    // attachToRoot stays false. Attaching is done manually below and dereferences parent, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_coment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the view may already have been added to parent by
    // the step above.
    return bind(root);
  }

  @NonNull
  public static LayoutComentItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id and ends in the exception below.
    int id;
    missingId: {
      // Order of these lookups decides which id the exception names when more than one child is
      // absent: the earliest in this sequence wins.
      id = R.id.comment_layout;
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_parent;
      RelativeLayout commentParent = ViewBindings.findChildViewById(rootView, id);
      if (commentParent == null) {
        break missingId;
      }

      // The plain View entries dummy_name_view and dummy_view are required like any other child; a
      // layout lacking either fails bind just as a missing text view would.
      id = R.id.dummy_name_view;
      View dummyNameView = ViewBindings.findChildViewById(rootView, id);
      if (dummyNameView == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_profile_image;
      AppCompatImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      // ivProfileImage and ivProfileImageReply use separate ids, and both must exist even if only
      // one is shown for a given row.
      id = R.id.iv_profile_image_reply;
      AppCompatImageView ivProfileImageReply = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImageReply == null) {
        break missingId;
      }

      id = R.id.iv_staff_indicator_comment;
      AppCompatImageView ivStaffIndicatorComment = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffIndicatorComment == null) {
        break missingId;
      }

      id = R.id.like_layout;
      RelativeLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      // tvBlurComment, tvComment, tvCommentFlagged and tvHiddenComment are four distinct views,
      // each checked on its own. All four must be present in the layout.
      id = R.id.tv_blur_comment;
      AccessiblityTextView tvBlurComment = ViewBindings.findChildViewById(rootView, id);
      if (tvBlurComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AccessiblityTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_flagged;
      AccessiblityTextView tvCommentFlagged = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentFlagged == null) {
        break missingId;
      }

      id = R.id.tv_hidden_comment;
      AccessiblityTextView tvHiddenComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenComment == null) {
        break missingId;
      }

      id = R.id.tv_likes_count;
      AccessiblityTextView tvLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesCount == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      AccessiblityTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AccessiblityTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AccessiblityTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // When this last check passes, all eighteen children are present and control falls through
      // to the return instead of leaving the block.
      id = R.id.tv_view_comment;
      AccessiblityTextView tvViewComment = ViewBindings.findChildViewById(rootView, id);
      if (tvViewComment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new LayoutComentItemBinding((RelativeLayout) rootView, commentLayout, commentParent,
          dummyNameView, dummyView, ivLike, ivProfileImage, ivProfileImageReply,
          ivStaffIndicatorComment, likeLayout, tvBlurComment, tvComment, tvCommentFlagged,
          tvHiddenComment, tvLikesCount, tvReply, tvTime, tvUserName, tvViewComment);
    }
    // id still holds the failing lookup from the block above. getResourceName yields the
    // package:type/name string, so a missing tv_reply gives a message ending in id/tv_reply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

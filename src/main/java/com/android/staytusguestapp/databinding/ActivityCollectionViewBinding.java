/*
 * Binds the views of the activity_collection_view layout to typed, final fields so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree from that layout
 * and hand its root to bind. bind finds each required child by resource ID in a fixed order and
 * passes them all to the private constructor. If any ID is absent, bind stops at the first such
 * one and throws a NullPointerException naming that resource, so bind never builds an instance
 * with a missing view. getRoot returns the top RelativeLayout under which the lookups were made.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

import im.ene.toro.widget.Container;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

/**
 * The constructor is private, so instances come from the static inflate and bind methods. The
 * object holds references only and does no work of its own after construction.
 */
public final class ActivityCollectionViewBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts it to
   * RelativeLayout, so the layout's root element must be that class or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor from a value bind has already
   * null-checked. Callers may therefore use any of them without a null test for the life of the
   * binding.
   */
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout collectionOptionListLayout;

  @NonNull
  public final RelativeLayout collectionOptionOthersLayout;

  /**
   * The lookup in bind assigns to this declared type, so the view with ID comment_edit_text must
   * be an AccessiblityEditText or a subclass. Otherwise the assignment fails with a
   * ClassCastException before the null check runs.
   */
  @NonNull
  public final AccessiblityEditText commentEditText;

  @NonNull
  public final RelativeLayout commentLayout;

  /**
   * Declared with the library's ExpandableRecyclerView type. The layout must use that class for
   * comment_recycle_view, or bind fails with a ClassCastException when it assigns the result.
   */
  @NonNull
  public final ExpandableRecyclerView commentRecycleView;

  @NonNull
  public final RelativeLayout commentSendLayout;

  @NonNull
  public final RelativeLayout deleteInnerLayout;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final RelativeLayout descLayout;

  /**
   * Typed as plain View, so any view class placed at dummy_view satisfies the lookup. Only its
   * presence is checked.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final RelativeLayout editInnerLayout;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final RelativeLayout followLayout;

  @NonNull
  public final AppCompatImageView ivAttachment;

  @NonNull
  public final AppCompatImageView ivBackSettings;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivOthersShare;

  @NonNull
  public final AppCompatImageView ivSendView;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RelativeLayout likeCommentLayout;

  @NonNull
  public final RelativeLayout likeLayout;

  /**
   * Uses the toro Container type. The generic lookup result is cast to it when assigned in bind,
   * so a different class at list_view_container fails there.
   */
  @NonNull
  public final Container listViewContainer;

  @NonNull
  public final RelativeLayout msgInnerLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout othersShareInnerLayout;

  @NonNull
  public final RelativeLayout othersShareLayout;

  @NonNull
  public final AccessiblityTextView pageTitleTextView;

  @NonNull
  public final RelativeLayout replyLayout;

  @NonNull
  public final AccessiblityTextView replyTo;

  @NonNull
  public final AccessiblityTextView replyToCancel;

  @NonNull
  public final AccessiblityTextView replyToName;

  /**
   * Typed as Button, so the view at send_dummy must be a Button or a subclass.
   */
  @NonNull
  public final Button sendDummy;

  /**
   * Plain View like dummyView, so only its presence under the root is required.
   */
  @NonNull
  public final View separatorComments;

  @NonNull
  public final RelativeLayout shareInnerLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final AccessiblityTextView tvCollectionCreated;

  @NonNull
  public final AccessiblityTextView tvCollectionSize;

  @NonNull
  public final AccessiblityTextView tvComment;

  @NonNull
  public final AccessiblityTextView tvDelete;

  @NonNull
  public final AccessiblityTextView tvEdit;

  @NonNull
  public final AccessiblityTextView tvFollow;

  @NonNull
  public final AccessiblityTextView tvLike;

  @NonNull
  public final AccessiblityTextView tvOthersShare;

  @NonNull
  public final AccessiblityTextView tvShare;

  /**
   * All arguments are positional, and many neighbouring ones share a type such as RelativeLayout
   * or AccessiblityTextView. Swapping two of them here or in bind still compiles but silently
   * wires the wrong view to a field, so the parameter order must match the call in bind exactly.
   */
  private ActivityCollectionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout collectionOptionListLayout,
      @NonNull RelativeLayout collectionOptionOthersLayout,
      @NonNull AccessiblityEditText commentEditText, @NonNull RelativeLayout commentLayout,
      @NonNull ExpandableRecyclerView commentRecycleView, @NonNull RelativeLayout commentSendLayout,
      @NonNull RelativeLayout deleteInnerLayout, @NonNull RelativeLayout deleteLayout,
      @NonNull RelativeLayout descLayout, @NonNull View dummyView,
      @NonNull RelativeLayout editInnerLayout, @NonNull RelativeLayout editLayout,
      @NonNull RelativeLayout followLayout, @NonNull AppCompatImageView ivAttachment,
      @NonNull AppCompatImageView ivBackSettings, @NonNull AppCompatImageView ivComment,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivOthersShare,
      @NonNull AppCompatImageView ivSendView, @NonNull AppCompatImageView ivShare,
      @NonNull RelativeLayout likeCommentLayout, @NonNull RelativeLayout likeLayout,
      @NonNull Container listViewContainer, @NonNull RelativeLayout msgInnerLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout othersShareInnerLayout,
      @NonNull RelativeLayout othersShareLayout, @NonNull AccessiblityTextView pageTitleTextView,
      @NonNull RelativeLayout replyLayout, @NonNull AccessiblityTextView replyTo,
      @NonNull AccessiblityTextView replyToCancel, @NonNull AccessiblityTextView replyToName,
      @NonNull Button sendDummy, @NonNull View separatorComments,
      @NonNull RelativeLayout shareInnerLayout, @NonNull RelativeLayout shareLayout,
      @NonNull RelativeLayout topBarLayout, @NonNull AccessiblityTextView tvCollectionCreated,
      @NonNull AccessiblityTextView tvCollectionSize, @NonNull AccessiblityTextView tvComment,
      @NonNull AccessiblityTextView tvDelete, @NonNull AccessiblityTextView tvEdit,
      @NonNull AccessiblityTextView tvFollow, @NonNull AccessiblityTextView tvLike,
      @NonNull AccessiblityTextView tvOthersShare, @NonNull AccessiblityTextView tvShare) {
    // rootView is stored separately from the public fields because getRoot is the only way it is
    // exposed.
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.collectionOptionListLayout = collectionOptionListLayout;
    this.collectionOptionOthersLayout = collectionOptionOthersLayout;
    this.commentEditText = commentEditText;
    this.commentLayout = commentLayout;
    this.commentRecycleView = commentRecycleView;
    this.commentSendLayout = commentSendLayout;
    this.deleteInnerLayout = deleteInnerLayout;
    this.deleteLayout = deleteLayout;
    this.descLayout = descLayout;
    this.dummyView = dummyView;
    this.editInnerLayout = editInnerLayout;
    this.editLayout = editLayout;
    this.followLayout = followLayout;
    this.ivAttachment = ivAttachment;
    this.ivBackSettings = ivBackSettings;
    this.ivComment = ivComment;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivLike = ivLike;
    this.ivOthersShare = ivOthersShare;
    this.ivSendView = ivSendView;
    this.ivShare = ivShare;
    this.likeCommentLayout = likeCommentLayout;
    this.likeLayout = likeLayout;
    this.listViewContainer = listViewContainer;
    this.msgInnerLayout = msgInnerLayout;
    this.nestedScrollView = nestedScrollView;
    this.othersShareInnerLayout = othersShareInnerLayout;
    this.othersShareLayout = othersShareLayout;
    this.pageTitleTextView = pageTitleTextView;
    this.replyLayout = replyLayout;
    this.replyTo = replyTo;
    this.replyToCancel = replyToCancel;
    this.replyToName = replyToName;
    this.sendDummy = sendDummy;
    this.separatorComments = separatorComments;
    this.shareInnerLayout = shareInnerLayout;
    this.shareLayout = shareLayout;
    this.topBarLayout = topBarLayout;
    this.tvCollectionCreated = tvCollectionCreated;
    this.tvCollectionSize = tvCollectionSize;
    this.tvComment = tvComment;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvFollow = tvFollow;
    this.tvLike = tvLike;
    this.tvOthersShare = tvOthersShare;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach. With attach set, LayoutInflater returns the
    // parent instead of the inflated root, and bind would then search from the wrong view. Passing
    // parent still lets the inflater build layout params for the root from that parent's type.
    View root = inflater.inflate(R.layout.activity_collection_view, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here to add
    // the new root. Attaching happens before bind, so a failed lookup in bind leaves the root
    // already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view bound directly, so both
    // paths yield identical results.
    return bind(root);
  }

  /**
   * Looks up every required child under rootView with ViewBindings.findChildViewById, one ID at a
   * time. Each result is checked for null before the next lookup. The lookups follow the fields'
   * order, so the first absent ID in that order is the one reported. Call it on a view already
   * inflated from activity_collection_view. Bind again after any change to that view tree, since
   * the fields are captured once.
   */
  @NonNull
  public static ActivityCollectionViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID kept in id.
    int id;
    // A break from this labelled block skips the constructor call and falls through to the error
    // code below it. id is set before every lookup, so at that point it always names the view that
    // was not found.
    missingId: {
      // For example, if back_layout is found but collection_option_list_layout is not, id holds
      // R.id.collection_option_list_layout when the break at that check runs. The error then names
      // that resource.
      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.collection_option_list_layout;
      RelativeLayout collectionOptionListLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionOptionListLayout == null) {
        break missingId;
      }

      id = R.id.collection_option_others_layout;
      RelativeLayout collectionOptionOthersLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionOptionOthersLayout == null) {
        break missingId;
      }

      id = R.id.comment_edit_text;
      AccessiblityEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_recycle_view;
      ExpandableRecyclerView commentRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycleView == null) {
        break missingId;
      }

      id = R.id.comment_send_layout;
      RelativeLayout commentSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentSendLayout == null) {
        break missingId;
      }

      id = R.id.delete_inner_layout;
      RelativeLayout deleteInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteInnerLayout == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      RelativeLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      RelativeLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      // Even views typed as plain View go through the same null check, so a layout edit that drops
      // dummy_view makes bind throw just like a missing typed view.
      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.edit_inner_layout;
      RelativeLayout editInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (editInnerLayout == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      RelativeLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.iv_attachment;
      AppCompatImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.iv_back_settings;
      AppCompatImageView ivBackSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSettings == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_others_share;
      AppCompatImageView ivOthersShare = ViewBindings.findChildViewById(rootView, id);
      if (ivOthersShare == null) {
        break missingId;
      }

      id = R.id.iv_send_view;
      AppCompatImageView ivSendView = ViewBindings.findChildViewById(rootView, id);
      if (ivSendView == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.like_comment_layout;
      RelativeLayout likeCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeCommentLayout == null) {
        break missingId;
      }

      id = R.id.like_layout;
      RelativeLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.list_view_container;
      // The generic lookup returns the found view, and the cast to Container happens at this
      // assignment. A view of another class under this ID therefore throws ClassCastException here
      // rather than being reported as missing.
      Container listViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (listViewContainer == null) {
        break missingId;
      }

      id = R.id.msg_inner_layout;
      RelativeLayout msgInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgInnerLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.others_share_inner_layout;
      RelativeLayout othersShareInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (othersShareInnerLayout == null) {
        break missingId;
      }

      id = R.id.others_share_layout;
      RelativeLayout othersShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (othersShareLayout == null) {
        break missingId;
      }

      id = R.id.page_title_text_view;
      AccessiblityTextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTextView == null) {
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

      id = R.id.separator_comments;
      View separatorComments = ViewBindings.findChildViewById(rootView, id);
      if (separatorComments == null) {
        break missingId;
      }

      id = R.id.share_inner_layout;
      RelativeLayout shareInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareInnerLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_collection_created;
      AccessiblityTextView tvCollectionCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionCreated == null) {
        break missingId;
      }

      id = R.id.tv_collection_size;
      AccessiblityTextView tvCollectionSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionSize == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AccessiblityTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AccessiblityTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AccessiblityTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AccessiblityTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AccessiblityTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_others_share;
      AccessiblityTextView tvOthersShare = ViewBindings.findChildViewById(rootView, id);
      if (tvOthersShare == null) {
        break missingId;
      }

      id = R.id.tv_share;
      // tv_share is the last required ID. Once it passes, every local is non-null, and the
      // constructor below can be called.
      AccessiblityTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // rootView is cast rather than checked. A root that is not a RelativeLayout throws
      // ClassCastException here, after all child lookups have succeeded.
      return new ActivityCollectionViewBinding((RelativeLayout) rootView, backLayout,
          collectionOptionListLayout, collectionOptionOthersLayout, commentEditText, commentLayout,
          commentRecycleView, commentSendLayout, deleteInnerLayout, deleteLayout, descLayout,
          dummyView, editInnerLayout, editLayout, followLayout, ivAttachment, ivBackSettings,
          ivComment, ivDelete, ivEdit, ivLike, ivOthersShare, ivSendView, ivShare, likeCommentLayout,
          likeLayout, listViewContainer, msgInnerLayout, nestedScrollView, othersShareInnerLayout,
          othersShareLayout, pageTitleTextView, replyLayout, replyTo, replyToCancel, replyToName,
          sendDummy, separatorComments, shareInnerLayout, shareLayout, topBarLayout,
          tvCollectionCreated, tvCollectionSize, tvComment, tvDelete, tvEdit, tvFollow, tvLike,
          tvOthersShare, tvShare);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full name
    // in package:type/entry form, such as a name ending in id/tv_share. This makes the message
    // readable, and the method itself throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object and must fix the layout to proceed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

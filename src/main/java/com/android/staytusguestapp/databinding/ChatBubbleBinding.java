/*
 * Inflates the chat_bubble layout, or wraps one that is already inflated, and holds typed
 * references to the root LinearLayout and to the children found under it by ID. Every instance is
 * built through bind: both inflate overloads hand over to it, and it looks up each child in a
 * fixed order. It stops at the first one that is absent and throws with that view's resource name.
 * The root also serves as bubbleLayoutParent, so that field and getRoot return the same object.
 * Callers read the public final fields of the returned binding, and nothing in the class changes
 * after construction.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.audioVisualizer.VoicePlayerView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The constructor is private and bind is its only caller, so every instance has passed all of
 * bind's null checks and none of its fields can be null.
 */
public final class ChatBubbleBinding implements ViewBinding {
  /**
   * The same object as bubbleLayoutParent; bind stores the root under both names.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView animationViewImage;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final RelativeLayout bubbleLayout;

  /**
   * This field is not found by lookup: bind assigns the root view cast to LinearLayout, so changes
   * made through it, such as visibility or padding, apply to the whole bubble root.
   */
  @NonNull
  public final LinearLayout bubbleLayoutParent;

  @NonNull
  public final RelativeLayout bubbleParentLayout;

  @NonNull
  public final AppCompatImageView docTypeImageView;

  @NonNull
  public final AppCompatImageView docTypeReply;

  @NonNull
  public final RelativeLayout documentLayout;

  @NonNull
  public final AccessiblityTextView documentText;

  @NonNull
  public final AccessiblityTextView failedText;

  @NonNull
  public final AccessiblityTextView forwardedMsgText;

  @NonNull
  public final AccessiblityTextView hiddenMsgText;

  @NonNull
  public final AppCompatImageView imageDocTypeReply;

  @NonNull
  public final AccessiblityTextView imageForwardedMsgText;

  @NonNull
  public final AccessiblityTextView imageHiddenMsgText;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ProgressBar imageLoader;

  @NonNull
  public final AppCompatImageView imagePlayButton;

  @NonNull
  public final RoundedImageView imageRepliedImage;

  @NonNull
  public final AccessiblityTextView imageReplyMsgText;

  @NonNull
  public final AccessiblityTextView imageReplyNameText;

  @NonNull
  public final RelativeLayout imageReplyView;

  @NonNull
  public final AccessiblityTextView imageTimeText;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final AppCompatImageView ivFailedMessage;

  @NonNull
  public final AppCompatImageView ivImageMsgStatus;

  @NonNull
  public final AppCompatImageView ivMsgStatus;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final ImageView ivTyping;

  @NonNull
  public final AccessiblityTextView lbName;

  /**
   * Typed as plain View, so only View methods are available without a cast, and bind accepts a
   * view of any class under message_separator.
   */
  @NonNull
  public final View messageSeparator;

  @NonNull
  public final AccessiblityTextView messageText;

  @NonNull
  public final AccessiblityTextView originalMessageText;

  @NonNull
  public final LinearLayout originalTextLayout;

  @NonNull
  public final LinearLayout parentLayoutOuter;

  @NonNull
  public final RoundedImageView repliedImage;

  @NonNull
  public final AccessiblityTextView replyMsgText;

  @NonNull
  public final AccessiblityTextView replyNameText;

  @NonNull
  public final RelativeLayout replyView;

  @NonNull
  public final AccessiblityTextView senderNameText;

  @NonNull
  public final AccessiblityTextView timeText;

  @NonNull
  public final ImageView translateImageView;

  @NonNull
  public final AccessiblityTextView tvImageMsgStatus;

  @NonNull
  public final AccessiblityTextView tvInfoText;

  @NonNull
  public final AccessiblityTextView tvMsgStatus;

  /**
   * Its ID resource is the only one in this class written in camelCase, and that is the name the
   * error message shows if it is missing.
   */
  @NonNull
  public final VoicePlayerView voicePlayerView;

  /**
   * Only bind calls this, after every reference has passed its null check, so no argument is
   * checked again here.
   */
  private ChatBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull LottieAnimationView animationViewImage, @NonNull RelativeLayout audioLayout,
      @NonNull RelativeLayout bubbleLayout, @NonNull LinearLayout bubbleLayoutParent,
      @NonNull RelativeLayout bubbleParentLayout, @NonNull AppCompatImageView docTypeImageView,
      @NonNull AppCompatImageView docTypeReply, @NonNull RelativeLayout documentLayout,
      @NonNull AccessiblityTextView documentText, @NonNull AccessiblityTextView failedText,
      @NonNull AccessiblityTextView forwardedMsgText, @NonNull AccessiblityTextView hiddenMsgText,
      @NonNull AppCompatImageView imageDocTypeReply,
      @NonNull AccessiblityTextView imageForwardedMsgText,
      @NonNull AccessiblityTextView imageHiddenMsgText, @NonNull RelativeLayout imageLayout,
      @NonNull ProgressBar imageLoader, @NonNull AppCompatImageView imagePlayButton,
      @NonNull RoundedImageView imageRepliedImage,
      @NonNull AccessiblityTextView imageReplyMsgText,
      @NonNull AccessiblityTextView imageReplyNameText, @NonNull RelativeLayout imageReplyView,
      @NonNull AccessiblityTextView imageTimeText, @NonNull RoundedImageView imageView,
      @NonNull AppCompatImageView ivFailedMessage,
      @NonNull AppCompatImageView ivImageMsgStatus, @NonNull AppCompatImageView ivMsgStatus,
      @NonNull AppCompatImageView ivProfileImage, @NonNull ImageView ivTyping,
      @NonNull AccessiblityTextView lbName, @NonNull View messageSeparator,
      @NonNull AccessiblityTextView messageText,
      @NonNull AccessiblityTextView originalMessageText,
      @NonNull LinearLayout originalTextLayout, @NonNull LinearLayout parentLayoutOuter,
      @NonNull RoundedImageView repliedImage, @NonNull AccessiblityTextView replyMsgText,
      @NonNull AccessiblityTextView replyNameText, @NonNull RelativeLayout replyView,
      @NonNull AccessiblityTextView senderNameText, @NonNull AccessiblityTextView timeText,
      @NonNull ImageView translateImageView, @NonNull AccessiblityTextView tvImageMsgStatus,
      @NonNull AccessiblityTextView tvInfoText, @NonNull AccessiblityTextView tvMsgStatus,
      @NonNull VoicePlayerView voicePlayerView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.animationViewImage = animationViewImage;
    this.audioLayout = audioLayout;
    this.bubbleLayout = bubbleLayout;
    this.bubbleLayoutParent = bubbleLayoutParent;
    this.bubbleParentLayout = bubbleParentLayout;
    this.docTypeImageView = docTypeImageView;
    this.docTypeReply = docTypeReply;
    this.documentLayout = documentLayout;
    this.documentText = documentText;
    this.failedText = failedText;
    this.forwardedMsgText = forwardedMsgText;
    this.hiddenMsgText = hiddenMsgText;
    this.imageDocTypeReply = imageDocTypeReply;
    this.imageForwardedMsgText = imageForwardedMsgText;
    this.imageHiddenMsgText = imageHiddenMsgText;
    this.imageLayout = imageLayout;
    this.imageLoader = imageLoader;
    this.imagePlayButton = imagePlayButton;
    this.imageRepliedImage = imageRepliedImage;
    this.imageReplyMsgText = imageReplyMsgText;
    this.imageReplyNameText = imageReplyNameText;
    this.imageReplyView = imageReplyView;
    this.imageTimeText = imageTimeText;
    this.imageView = imageView;
    this.ivFailedMessage = ivFailedMessage;
    this.ivImageMsgStatus = ivImageMsgStatus;
    this.ivMsgStatus = ivMsgStatus;
    this.ivProfileImage = ivProfileImage;
    this.ivTyping = ivTyping;
    this.lbName = lbName;
    this.messageSeparator = messageSeparator;
    this.messageText = messageText;
    this.originalMessageText = originalMessageText;
    this.originalTextLayout = originalTextLayout;
    this.parentLayoutOuter = parentLayoutOuter;
    this.repliedImage = repliedImage;
    this.replyMsgText = replyMsgText;
    this.replyNameText = replyNameText;
    this.replyView = replyView;
    this.senderNameText = senderNameText;
    this.timeText = timeText;
    this.translateImageView = translateImageView;
    this.tvImageMsgStatus = tvImageMsgStatus;
    this.tvInfoText = tvInfoText;
    this.tvMsgStatus = tvMsgStatus;
    this.voicePlayerView = voicePlayerView;
  }

  /**
   * Returns LinearLayout rather than View, narrowing the ViewBinding return type, so callers get
   * the root's layout API without a cast; it is the same object as bubbleLayoutParent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from and the root's
   * layout_ attributes are dropped. Use the three-argument form when the container is known, so
   * that they are kept.
   */
  @NonNull
  public static ChatBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because with true the inflater returns the parent, not the
    // inflated bubble, and bind would then search and cast the parent. The parent is still passed
    // so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.chat_bubble, parent, false);
    // Attachment is done by hand after inflation, so when attachToParent is true the parent must
    // be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root LinearLayout that contains every required ID. A wrong root type is caught only
   * by the casts, after some lookups have run. A RelativeLayout root holding all the children
   * passes the first four lookups and throws ClassCastException at the bubbleLayoutParent cast. A
   * root of any type that lacks animation_view throws the missing-view error before any cast.
   */
  @NonNull
  public static ChatBubbleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The labelled block stands in for nested ifs: each failed lookup breaks out to the error code
    // that follows it. The only normal exit is the return at its end, so the code after the block
    // runs only on failure.
    missingId: {
      // id is set before each lookup rather than after, so at a break it still holds the ID that
      // failed. For example, if animation_view is found but animation_view_image is not, id equals
      // R.id.animation_view_image when the block exits, and that name goes into the message.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animation_view_image;
      LottieAnimationView animationViewImage = ViewBindings.findChildViewById(rootView, id);
      if (animationViewImage == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      RelativeLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.bubble_layout;
      RelativeLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so this step has no null check and
      // no id assignment. id still holds R.id.bubble_layout here, which is harmless because no
      // break comes before the next assignment.
      LinearLayout bubbleLayoutParent = (LinearLayout) rootView;

      id = R.id.bubble_parent_layout;
      RelativeLayout bubbleParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleParentLayout == null) {
        break missingId;
      }

      id = R.id.doc_type_image_view;
      AppCompatImageView docTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (docTypeImageView == null) {
        break missingId;
      }

      id = R.id.doc_type_reply;
      AppCompatImageView docTypeReply = ViewBindings.findChildViewById(rootView, id);
      if (docTypeReply == null) {
        break missingId;
      }

      id = R.id.document_layout;
      RelativeLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      id = R.id.document_text;
      AccessiblityTextView documentText = ViewBindings.findChildViewById(rootView, id);
      if (documentText == null) {
        break missingId;
      }

      id = R.id.failed_text;
      AccessiblityTextView failedText = ViewBindings.findChildViewById(rootView, id);
      if (failedText == null) {
        break missingId;
      }

      id = R.id.forwarded_msg_text;
      AccessiblityTextView forwardedMsgText = ViewBindings.findChildViewById(rootView, id);
      if (forwardedMsgText == null) {
        break missingId;
      }

      id = R.id.hidden_msg_text;
      AccessiblityTextView hiddenMsgText = ViewBindings.findChildViewById(rootView, id);
      if (hiddenMsgText == null) {
        break missingId;
      }

      id = R.id.image_doc_type_reply;
      AppCompatImageView imageDocTypeReply = ViewBindings.findChildViewById(rootView, id);
      if (imageDocTypeReply == null) {
        break missingId;
      }

      id = R.id.image_forwarded_msg_text;
      AccessiblityTextView imageForwardedMsgText = ViewBindings.findChildViewById(rootView, id);
      if (imageForwardedMsgText == null) {
        break missingId;
      }

      id = R.id.image_hidden_msg_text;
      AccessiblityTextView imageHiddenMsgText = ViewBindings.findChildViewById(rootView, id);
      if (imageHiddenMsgText == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_loader;
      ProgressBar imageLoader = ViewBindings.findChildViewById(rootView, id);
      if (imageLoader == null) {
        break missingId;
      }

      id = R.id.image_play_button;
      AppCompatImageView imagePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayButton == null) {
        break missingId;
      }

      id = R.id.image_replied_image;
      RoundedImageView imageRepliedImage = ViewBindings.findChildViewById(rootView, id);
      if (imageRepliedImage == null) {
        break missingId;
      }

      id = R.id.image_reply_msg_text;
      AccessiblityTextView imageReplyMsgText = ViewBindings.findChildViewById(rootView, id);
      if (imageReplyMsgText == null) {
        break missingId;
      }

      id = R.id.image_reply_name_text;
      AccessiblityTextView imageReplyNameText = ViewBindings.findChildViewById(rootView, id);
      if (imageReplyNameText == null) {
        break missingId;
      }

      id = R.id.image_reply_view;
      RelativeLayout imageReplyView = ViewBindings.findChildViewById(rootView, id);
      if (imageReplyView == null) {
        break missingId;
      }

      id = R.id.image_time_text;
      AccessiblityTextView imageTimeText = ViewBindings.findChildViewById(rootView, id);
      if (imageTimeText == null) {
        break missingId;
      }

      id = R.id.image_view;
      // findChildViewById is generic, so the cast to RoundedImageView happens on assignment. A
      // view with this ID but of another class throws ClassCastException here, not the
      // missing-view error, and the same holds for every lookup in this method declared with a
      // type narrower than View.
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_failed_message;
      AppCompatImageView ivFailedMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivFailedMessage == null) {
        break missingId;
      }

      id = R.id.iv_image_msg_status;
      AppCompatImageView ivImageMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivImageMsgStatus == null) {
        break missingId;
      }

      id = R.id.iv_msg_status;
      AppCompatImageView ivMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgStatus == null) {
        break missingId;
      }

      id = R.id.iv_profile_image;
      AppCompatImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.iv_typing;
      ImageView ivTyping = ViewBindings.findChildViewById(rootView, id);
      if (ivTyping == null) {
        break missingId;
      }

      id = R.id.lb_name;
      AccessiblityTextView lbName = ViewBindings.findChildViewById(rootView, id);
      if (lbName == null) {
        break missingId;
      }

      id = R.id.message_separator;
      // Declared as View, this lookup cannot fail on type; only a missing message_separator stops
      // it.
      View messageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparator == null) {
        break missingId;
      }

      id = R.id.message_text;
      AccessiblityTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.original_message_text;
      AccessiblityTextView originalMessageText = ViewBindings.findChildViewById(rootView, id);
      if (originalMessageText == null) {
        break missingId;
      }

      id = R.id.original_text_layout;
      LinearLayout originalTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalTextLayout == null) {
        break missingId;
      }

      id = R.id.parent_layout_outer;
      // Found by ID, unlike bubbleLayoutParent, which is the root itself; the two LinearLayout
      // fields are filled by different means, and only this one can trigger the missing-view
      // error.
      LinearLayout parentLayoutOuter = ViewBindings.findChildViewById(rootView, id);
      if (parentLayoutOuter == null) {
        break missingId;
      }

      id = R.id.replied_image;
      RoundedImageView repliedImage = ViewBindings.findChildViewById(rootView, id);
      if (repliedImage == null) {
        break missingId;
      }

      id = R.id.reply_msg_text;
      AccessiblityTextView replyMsgText = ViewBindings.findChildViewById(rootView, id);
      if (replyMsgText == null) {
        break missingId;
      }

      id = R.id.reply_name_text;
      AccessiblityTextView replyNameText = ViewBindings.findChildViewById(rootView, id);
      if (replyNameText == null) {
        break missingId;
      }

      id = R.id.reply_view;
      RelativeLayout replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.sender_name_text;
      AccessiblityTextView senderNameText = ViewBindings.findChildViewById(rootView, id);
      if (senderNameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      AccessiblityTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.translate_image_view;
      ImageView translateImageView = ViewBindings.findChildViewById(rootView, id);
      if (translateImageView == null) {
        break missingId;
      }

      id = R.id.tv_image_msg_status;
      AccessiblityTextView tvImageMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvImageMsgStatus == null) {
        break missingId;
      }

      id = R.id.tv_info_text;
      AccessiblityTextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.tv_msg_status;
      AccessiblityTextView tvMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgStatus == null) {
        break missingId;
      }

      // This is the last lookup in the order. If it and an earlier view are both missing, the
      // earlier one is reported, because the block exits at the first null.
      id = R.id.voicePlayerView;
      VoicePlayerView voicePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (voicePlayerView == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list exactly. Neighbouring
      // parameters of the same type, such as documentText, failedText, forwardedMsgText and
      // hiddenMsgText, would still compile if swapped and would bind the wrong views.
      return new ChatBubbleBinding((LinearLayout) rootView, animationView, animationViewImage,
          audioLayout, bubbleLayout, bubbleLayoutParent, bubbleParentLayout, docTypeImageView,
          docTypeReply, documentLayout, documentText, failedText, forwardedMsgText, hiddenMsgText,
          imageDocTypeReply, imageForwardedMsgText, imageHiddenMsgText, imageLayout, imageLoader,
          imagePlayButton, imageRepliedImage, imageReplyMsgText, imageReplyNameText, imageReplyView,
          imageTimeText, imageView, ivFailedMessage, ivImageMsgStatus, ivMsgStatus, ivProfileImage,
          ivTyping, lbName, messageSeparator, messageText, originalMessageText, originalTextLayout,
          parentLayoutOuter, repliedImage, replyMsgText, replyNameText, replyView, senderNameText,
          timeText, translateImageView, tvImageMsgStatus, tvInfoText, tvMsgStatus, voicePlayerView);
    }
    // getResourceName returns the full name in the form package:type/entry, so the message names
    // the XML ID rather than just its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning null, so a layout missing any listed
    // ID stops at bind instead of producing a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_chat layout to typed, final fields. The nested chat_init_layout
 * is wrapped in its own ChatInitBinding rather than exposed as a raw view. Both inflate overloads
 * end in bind, and bind can also take a root that was inflated elsewhere. bind looks up
 * thirty-eight ids in a fixed order, building the nested binding partway through, and constructs
 * the holder only once every lookup has returned a view. The first missing id stops it with an
 * exception that names that resource, and getRoot hands back the RelativeLayout root.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.audioVisualizer.AudioRecordView;
import com.makeramen.roundedimageview.RoundedImageView;

import im.delight.android.webview.AdvancedWebView;

/**
 * The private constructor is reached only from bind after every lookup succeeds, so no field is
 * ever null and callers need no null checks.
 */
public final class FragmentChatBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the return type to RelativeLayout, the same
   * type bind casts the supplied root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout audioDeleteLayout;

  @NonNull
  public final RelativeLayout audioPauseLayout;

  @NonNull
  public final RelativeLayout audioPlayLayout;

  @NonNull
  public final AudioRecordView audioRecordView;

  @NonNull
  public final RelativeLayout audioSendButton;

  @NonNull
  public final RelativeLayout audioSendView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final AdvancedWebView chatBotWebView;

  /**
   * Holds the ChatInitBinding built from the view found under chat_init_layout, so views inside
   * that include are reached through its fields. No field here stores the included view itself.
   */
  @NonNull
  public final ChatInitBinding chatInitLayout;

  @NonNull
  public final AccessiblityTextView clearButton;

  @NonNull
  public final RelativeLayout connectingLoaderView;

  @NonNull
  public final ProgressBar connectionLoader;

  @NonNull
  public final View dummyView;

  @NonNull
  public final AccessiblityTextView hotelNameText;

  @NonNull
  public final AppCompatImageView ivAttachment;

  @NonNull
  public final AppCompatImageView ivAudioDelete;

  @NonNull
  public final AppCompatImageView ivAudioView;

  @NonNull
  public final AppCompatImageView ivPause;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final AppCompatImageView ivSendAudio;

  @NonNull
  public final AccessiblityEditText msgEditText;

  @NonNull
  public final RelativeLayout msgInnerLayout;

  @NonNull
  public final RecyclerView msgListview;

  @NonNull
  public final RelativeLayout msgSendLayout;

  @NonNull
  public final AppCompatImageView replyClose;

  @NonNull
  public final RoundedImageView replyImage;

  @NonNull
  public final RelativeLayout replyLayout;

  @NonNull
  public final AccessiblityEditText replyText;

  @NonNull
  public final AccessiblityTextView roomNumberLabel;

  @NonNull
  public final ProgressBar seekBarBg;

  @NonNull
  public final Button sendDummy;

  @NonNull
  public final AccessiblityTextView statusLabel;

  @NonNull
  public final AccessiblityTextView syncTextView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final AccessiblityTextView tvChatTimer;

  @NonNull
  public final AccessiblityTextView userNameLabel;

  /**
   * Only bind calls this, passing thirty-nine arguments by position. Many neighbours share a type
   * (RelativeLayout, AppCompatImageView, AccessiblityTextView, ProgressBar), so reordering them
   * would compile but attach the wrong views to the fields.
   */
  private FragmentChatBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout audioDeleteLayout, @NonNull RelativeLayout audioPauseLayout,
      @NonNull RelativeLayout audioPlayLayout, @NonNull AudioRecordView audioRecordView,
      @NonNull RelativeLayout audioSendButton, @NonNull RelativeLayout audioSendView,
      @NonNull ImageView backImage, @NonNull AdvancedWebView chatBotWebView,
      @NonNull ChatInitBinding chatInitLayout, @NonNull AccessiblityTextView clearButton,
      @NonNull RelativeLayout connectingLoaderView, @NonNull ProgressBar connectionLoader,
      @NonNull View dummyView, @NonNull AccessiblityTextView hotelNameText,
      @NonNull AppCompatImageView ivAttachment, @NonNull AppCompatImageView ivAudioDelete,
      @NonNull AppCompatImageView ivAudioView, @NonNull AppCompatImageView ivPause,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivSend,
      @NonNull AppCompatImageView ivSendAudio, @NonNull AccessiblityEditText msgEditText,
      @NonNull RelativeLayout msgInnerLayout, @NonNull RecyclerView msgListview,
      @NonNull RelativeLayout msgSendLayout, @NonNull AppCompatImageView replyClose,
      @NonNull RoundedImageView replyImage, @NonNull RelativeLayout replyLayout,
      @NonNull AccessiblityEditText replyText, @NonNull AccessiblityTextView roomNumberLabel,
      @NonNull ProgressBar seekBarBg, @NonNull Button sendDummy,
      @NonNull AccessiblityTextView statusLabel, @NonNull AccessiblityTextView syncTextView,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvAudioTime,
      @NonNull AccessiblityTextView tvChatTimer, @NonNull AccessiblityTextView userNameLabel) {
    this.rootView = rootView;
    this.audioDeleteLayout = audioDeleteLayout;
    this.audioPauseLayout = audioPauseLayout;
    this.audioPlayLayout = audioPlayLayout;
    this.audioRecordView = audioRecordView;
    this.audioSendButton = audioSendButton;
    this.audioSendView = audioSendView;
    this.backImage = backImage;
    this.chatBotWebView = chatBotWebView;
    this.chatInitLayout = chatInitLayout;
    this.clearButton = clearButton;
    this.connectingLoaderView = connectingLoaderView;
    this.connectionLoader = connectionLoader;
    this.dummyView = dummyView;
    this.hotelNameText = hotelNameText;
    this.ivAttachment = ivAttachment;
    this.ivAudioDelete = ivAudioDelete;
    this.ivAudioView = ivAudioView;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivSend = ivSend;
    this.ivSendAudio = ivSendAudio;
    this.msgEditText = msgEditText;
    this.msgInnerLayout = msgInnerLayout;
    this.msgListview = msgListview;
    this.msgSendLayout = msgSendLayout;
    this.replyClose = replyClose;
    this.replyImage = replyImage;
    this.replyLayout = replyLayout;
    this.replyText = replyText;
    this.roomNumberLabel = roomNumberLabel;
    this.seekBarBg = seekBarBg;
    this.sendDummy = sendDummy;
    this.statusLabel = statusLabel;
    this.syncTextView = syncTextView;
    this.topLayout = topLayout;
    this.tvAudioTime = tvAudioTime;
    this.tvChatTimer = tvChatTimer;
    this.userNameLabel = userNameLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, no container supplies layout parameters for the root and nothing is
   * attached.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false; when it is true, addView is
   * called on parent.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attachToRoot true it would return the
    // parent and not the layout root. Adding by hand below keeps the value handed to bind the top
    // view of fragment_chat.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup runs before the RelativeLayout cast, so a root of another type fails only after
   * all ids have been found.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block. Because id is set just before each
    // lookup, it names the failing view when control reaches the error path. Lookups go from
    // audio_delete_layout to user_name_label, and only the first missing one in that order is
    // reported.
    missingId: {
      id = R.id.audio_delete_layout;
      RelativeLayout audioDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioDeleteLayout == null) {
        break missingId;
      }

      id = R.id.audio_pause_layout;
      RelativeLayout audioPauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioPauseLayout == null) {
        break missingId;
      }

      id = R.id.audio_play_layout;
      RelativeLayout audioPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayLayout == null) {
        break missingId;
      }

      // Custom view classes are matched like platform widgets. The local's declared type fixes the
      // generic return of findChildViewById, so a view of another class under this id throws
      // ClassCastException instead of yielding null.
      id = R.id.audioRecordView;
      AudioRecordView audioRecordView = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordView == null) {
        break missingId;
      }

      id = R.id.audio_send_button;
      RelativeLayout audioSendButton = ViewBindings.findChildViewById(rootView, id);
      if (audioSendButton == null) {
        break missingId;
      }

      id = R.id.audio_send_view;
      RelativeLayout audioSendView = ViewBindings.findChildViewById(rootView, id);
      if (audioSendView == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // AdvancedWebView is only located here; this class neither configures it nor loads anything
      // into it.
      id = R.id.chat_bot_web_view;
      AdvancedWebView chatBotWebView = ViewBindings.findChildViewById(rootView, id);
      if (chatBotWebView == null) {
        break missingId;
      }

      // Looked up as a plain View because the views inside it are bound by ChatInitBinding, not by
      // this class.
      id = R.id.chat_init_layout;
      View chatInitLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInitLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from binding the nested layout
      // propagates from here and the later ids are never checked.
      ChatInitBinding binding_chatInitLayout = ChatInitBinding.bind(chatInitLayout);

      id = R.id.clear_button;
      AccessiblityTextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.connecting_loader_view;
      RelativeLayout connectingLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (connectingLoaderView == null) {
        break missingId;
      }

      id = R.id.connection_loader;
      ProgressBar connectionLoader = ViewBindings.findChildViewById(rootView, id);
      if (connectionLoader == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.hotel_name_text;
      AccessiblityTextView hotelNameText = ViewBindings.findChildViewById(rootView, id);
      if (hotelNameText == null) {
        break missingId;
      }

      id = R.id.iv_attachment;
      AppCompatImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.iv_audio_delete;
      AppCompatImageView ivAudioDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioDelete == null) {
        break missingId;
      }

      id = R.id.iv_audio_view;
      AppCompatImageView ivAudioView = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioView == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      AppCompatImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_send;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_send_audio;
      AppCompatImageView ivSendAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivSendAudio == null) {
        break missingId;
      }

      id = R.id.msg_edit_text;
      AccessiblityEditText msgEditText = ViewBindings.findChildViewById(rootView, id);
      if (msgEditText == null) {
        break missingId;
      }

      id = R.id.msg_inner_layout;
      RelativeLayout msgInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgInnerLayout == null) {
        break missingId;
      }

      // Only the RecyclerView reference is captured; no adapter or layout manager is set here, so
      // the caller must attach them.
      id = R.id.msg_listview;
      RecyclerView msgListview = ViewBindings.findChildViewById(rootView, id);
      if (msgListview == null) {
        break missingId;
      }

      id = R.id.msg_send_layout;
      RelativeLayout msgSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgSendLayout == null) {
        break missingId;
      }

      id = R.id.reply_close;
      AppCompatImageView replyClose = ViewBindings.findChildViewById(rootView, id);
      if (replyClose == null) {
        break missingId;
      }

      id = R.id.reply_image;
      // RoundedImageView comes from an external library but goes through the same lookup and the
      // same type rule as the built-in widgets.
      RoundedImageView replyImage = ViewBindings.findChildViewById(rootView, id);
      if (replyImage == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      RelativeLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reply_text;
      AccessiblityEditText replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.room_number_label;
      AccessiblityTextView roomNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (roomNumberLabel == null) {
        break missingId;
      }

      id = R.id.seek_bar_bg;
      ProgressBar seekBarBg = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBg == null) {
        break missingId;
      }

      id = R.id.send_dummy;
      Button sendDummy = ViewBindings.findChildViewById(rootView, id);
      if (sendDummy == null) {
        break missingId;
      }

      id = R.id.status_label;
      AccessiblityTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.sync_text_view;
      AccessiblityTextView syncTextView = ViewBindings.findChildViewById(rootView, id);
      if (syncTextView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tv_chat_timer;
      AccessiblityTextView tvChatTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTimer == null) {
        break missingId;
      }

      id = R.id.user_name_label;
      AccessiblityTextView userNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabel == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException at this point. binding_chatInitLayout is passed in place of the raw
      // chat_init_layout view.
      return new FragmentChatBinding((RelativeLayout) rootView, audioDeleteLayout,
          audioPauseLayout, audioPlayLayout, audioRecordView, audioSendButton, audioSendView,
          backImage, chatBotWebView, binding_chatInitLayout, clearButton, connectingLoaderView,
          connectionLoader, dummyView, hotelNameText, ivAttachment, ivAudioDelete, ivAudioView,
          ivPause, ivPlay, ivSend, ivSendAudio, msgEditText, msgInnerLayout, msgListview,
          msgSendLayout, replyClose, replyImage, replyLayout, replyText, roomNumberLabel,
          seekBarBg, sendDummy, statusLabel, syncTextView, topLayout, tvAudioTime, tvChatTimer,
          userNameLabel);
    }
    // Reached only through a break. getResourceName converts the numeric id into its full resource
    // name, so the message identifies the missing view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return true. A layout lacking
    // any required id fails at binding time, not at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

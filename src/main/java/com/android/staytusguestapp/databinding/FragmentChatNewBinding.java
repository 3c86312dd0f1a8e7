/*
 * Binds the views of the fragment_chat_new layout to typed, final fields, so callers reach each
 * view through a field rather than by id. An instance comes either from inflate, which inflates
 * the layout and hands its root to bind, or from bind called directly on a root that is already
 * inflated. bind looks up every required id in a fixed order and wraps the included chat init view
 * in its own ChatInitBinding. It builds the object only once every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first id it could not find. The object holds no state
 * beyond these view references, and getRoot returns the RelativeLayout they were found under.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Implements ViewBinding, so getRoot must return the top view of the bound layout. Instances can
 * only be made through bind, directly or via inflate, because the constructor is private. Every
 * field is final and is set once, so a binding always points at the one view tree it was built
 * from.
 */
public final class FragmentChatNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view bound from the resource id of the same name in snake
   * case. bind never passes null for any of them, so they are non-null for the life of the
   * binding.
   */
  @NonNull
  public final AccessiblityTextView acceptReplyButton;

  @NonNull
  public final RelativeLayout acceptView;

  @NonNull
  public final RelativeLayout attachmentLayout;

  @NonNull
  public final RelativeLayout audioDeleteLayout;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final RelativeLayout audioPauseLayout;

  @NonNull
  public final RelativeLayout audioPlayLayout;

  /**
   * Bound from R.id.audioRecordView, the one id in this layout written in camel case rather than
   * snake case, so a rename in the layout must keep that exact spelling.
   */
  @NonNull
  public final AudioRecordView audioRecordView;

  @NonNull
  public final RelativeLayout audioSendButton;

  @NonNull
  public final RelativeLayout audioSendView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final AccessiblityTextView blockButton;

  @NonNull
  public final RelativeLayout blockView;

  /**
   * Holds the AdvancedWebView type from the im.delight library, so the layout element for
   * chat_bot_web_view must be that class or a subclass, or the lookup assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final AdvancedWebView chatBotWebView;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. bind finds the raw
   * view for R.id.chat_init_layout and wraps it with ChatInitBinding.bind, so its children are
   * reached as chatInitLayout.someField.
   */
  @NonNull
  public final ChatInitBinding chatInitLayout;

  @NonNull
  public final RelativeLayout connectingLoaderView;

  @NonNull
  public final ProgressBar connectionLoader;

  /**
   * The three dummy views and midDummy are typed as plain View, so bind accepts any view class
   * under their ids and callers get only the base View API.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final View dummyViewHide;

  @NonNull
  public final View dummyViewService;

  @NonNull
  public final AppCompatImageView ivAttachment;

  @NonNull
  public final AppCompatImageView ivAudioDelete;

  @NonNull
  public final AppCompatImageView ivAudioView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivPause;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSearchClear;

  @NonNull
  public final AppCompatImageView ivSearchDown;

  @NonNull
  public final AppCompatImageView ivSearchUp;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final AppCompatImageView ivSendAudio;

  @NonNull
  public final View lineView;

  @NonNull
  public final View midDummy;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final AccessiblityEditText msgEditText;

  @NonNull
  public final RelativeLayout msgInnerLayout;

  /**
   * The message list is a RecyclerView, so it shows nothing until the fragment sets an adapter and
   * a layout manager on it; this binding sets neither.
   */
  @NonNull
  public final RecyclerView msgListview;

  @NonNull
  public final RelativeLayout msgOuterBox;

  @NonNull
  public final RelativeLayout msgSendLayout;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final AccessiblityTextView noMoreParticipant;

  @NonNull
  public final AccessiblityTextView preferredLanguage;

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
  public final RelativeLayout searchBgLayout;

  @NonNull
  public final RelativeLayout searchBottomLayout;

  @NonNull
  public final AccessiblityTextView searchCancelText;

  @NonNull
  public final RelativeLayout searchClearLayout;

  @NonNull
  public final RelativeLayout searchDownLayout;

  @NonNull
  public final AccessiblityEditText searchEditText;

  @NonNull
  public final RelativeLayout searchTopLayout;

  @NonNull
  public final RelativeLayout searchUpLayout;

  /**
   * Declared as a ProgressBar even though the name mentions a seek bar; a SeekBar is a ProgressBar
   * subclass, so either class in the layout passes the assignment in bind.
   */
  @NonNull
  public final ProgressBar seekBarBg;

  /**
   * Typed as a Button, so the send_dummy element must be a Button or subclass for bind to succeed.
   */
  @NonNull
  public final Button sendDummy;

  @NonNull
  public final AccessiblityTextView syncTextView;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * The only text field typed as a plain TextView; the other labels and buttons use
   * AccessiblityTextView.
   */
  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final AccessiblityTextView tvChatTimer;

  @NonNull
  public final AccessiblityTextView tvSearchResult;

  @NonNull
  public final AccessiblityTextView tvUnblockMessage;

  @NonNull
  public final AccessiblityTextView unblockButton;

  @NonNull
  public final RelativeLayout unblockView;

  @NonNull
  public final AccessiblityTextView userNameLabel;

  /**
   * Private, and only bind calls it, after all 68 view lookups have succeeded and the included
   * layout has been wrapped. It does no lookups itself; it only stores the references it is given.
   */
  private FragmentChatNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView acceptReplyButton, @NonNull RelativeLayout acceptView,
      @NonNull RelativeLayout attachmentLayout, @NonNull RelativeLayout audioDeleteLayout,
      @NonNull RelativeLayout audioLayout, @NonNull RelativeLayout audioPauseLayout,
      @NonNull RelativeLayout audioPlayLayout, @NonNull AudioRecordView audioRecordView,
      @NonNull RelativeLayout audioSendButton, @NonNull RelativeLayout audioSendView,
      @NonNull RelativeLayout backLayout, @NonNull AccessiblityTextView blockButton,
      @NonNull RelativeLayout blockView, @NonNull AdvancedWebView chatBotWebView,
      @NonNull ChatInitBinding chatInitLayout, @NonNull RelativeLayout connectingLoaderView,
      @NonNull ProgressBar connectionLoader, @NonNull View dummyView, @NonNull View dummyViewHide,
      @NonNull View dummyViewService, @NonNull AppCompatImageView ivAttachment,
      @NonNull AppCompatImageView ivAudioDelete, @NonNull AppCompatImageView ivAudioView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivPause, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivProfileImage, @NonNull AppCompatImageView ivSearch,
      @NonNull AppCompatImageView ivSearchClear, @NonNull AppCompatImageView ivSearchDown,
      @NonNull AppCompatImageView ivSearchUp, @NonNull AppCompatImageView ivSend,
      @NonNull AppCompatImageView ivSendAudio, @NonNull View lineView, @NonNull View midDummy,
      @NonNull RelativeLayout moreLayout, @NonNull AccessiblityEditText msgEditText,
      @NonNull RelativeLayout msgInnerLayout, @NonNull RecyclerView msgListview,
      @NonNull RelativeLayout msgOuterBox, @NonNull RelativeLayout msgSendLayout,
      @NonNull RelativeLayout nameLayout, @NonNull AccessiblityTextView noMoreParticipant,
      @NonNull AccessiblityTextView preferredLanguage, @NonNull AppCompatImageView replyClose,
      @NonNull RoundedImageView replyImage, @NonNull RelativeLayout replyLayout,
      @NonNull AccessiblityEditText replyText, @NonNull AccessiblityTextView roomNumberLabel,
      @NonNull RelativeLayout searchBgLayout, @NonNull RelativeLayout searchBottomLayout,
      @NonNull AccessiblityTextView searchCancelText, @NonNull RelativeLayout searchClearLayout,
      @NonNull RelativeLayout searchDownLayout, @NonNull AccessiblityEditText searchEditText,
      @NonNull RelativeLayout searchTopLayout, @NonNull RelativeLayout searchUpLayout,
      @NonNull ProgressBar seekBarBg, @NonNull Button sendDummy,
      @NonNull AccessiblityTextView syncTextView, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvAudioTime, @NonNull AccessiblityTextView tvChatTimer,
      @NonNull AccessiblityTextView tvSearchResult, @NonNull AccessiblityTextView tvUnblockMessage,
      @NonNull AccessiblityTextView unblockButton, @NonNull RelativeLayout unblockView,
      @NonNull AccessiblityTextView userNameLabel) {
    // rootView is stored first so getRoot can return it; the cast that makes it a RelativeLayout
    // is done in bind before this call.
    this.rootView = rootView;
    this.acceptReplyButton = acceptReplyButton;
    this.acceptView = acceptView;
    this.attachmentLayout = attachmentLayout;
    this.audioDeleteLayout = audioDeleteLayout;
    this.audioLayout = audioLayout;
    this.audioPauseLayout = audioPauseLayout;
    this.audioPlayLayout = audioPlayLayout;
    this.audioRecordView = audioRecordView;
    this.audioSendButton = audioSendButton;
    this.audioSendView = audioSendView;
    this.backLayout = backLayout;
    this.blockButton = blockButton;
    this.blockView = blockView;
    this.chatBotWebView = chatBotWebView;
    this.chatInitLayout = chatInitLayout;
    this.connectingLoaderView = connectingLoaderView;
    this.connectionLoader = connectionLoader;
    this.dummyView = dummyView;
    this.dummyViewHide = dummyViewHide;
    this.dummyViewService = dummyViewService;
    this.ivAttachment = ivAttachment;
    this.ivAudioDelete = ivAudioDelete;
    this.ivAudioView = ivAudioView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivProfileImage = ivProfileImage;
    this.ivSearch = ivSearch;
    this.ivSearchClear = ivSearchClear;
    this.ivSearchDown = ivSearchDown;
    this.ivSearchUp = ivSearchUp;
    this.ivSend = ivSend;
    this.ivSendAudio = ivSendAudio;
    this.lineView = lineView;
    this.midDummy = midDummy;
    this.moreLayout = moreLayout;
    this.msgEditText = msgEditText;
    this.msgInnerLayout = msgInnerLayout;
    this.msgListview = msgListview;
    this.msgOuterBox = msgOuterBox;
    this.msgSendLayout = msgSendLayout;
    this.nameLayout = nameLayout;
    this.noMoreParticipant = noMoreParticipant;
    this.preferredLanguage = preferredLanguage;
    this.replyClose = replyClose;
    this.replyImage = replyImage;
    this.replyLayout = replyLayout;
    this.replyText = replyText;
    this.roomNumberLabel = roomNumberLabel;
    this.searchBgLayout = searchBgLayout;
    this.searchBottomLayout = searchBottomLayout;
    this.searchCancelText = searchCancelText;
    this.searchClearLayout = searchClearLayout;
    this.searchDownLayout = searchDownLayout;
    this.searchEditText = searchEditText;
    this.searchTopLayout = searchTopLayout;
    this.searchUpLayout = searchUpLayout;
    this.seekBarBg = seekBarBg;
    this.sendDummy = sendDummy;
    this.syncTextView = syncTextView;
    this.topLayout = topLayout;
    this.tvAudioTime = tvAudioTime;
    this.tvChatTimer = tvChatTimer;
    this.tvSearchResult = tvSearchResult;
    this.tvUnblockMessage = tvUnblockMessage;
    this.unblockButton = unblockButton;
    this.unblockView = unblockView;
    this.userNameLabel = userNameLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind searched. For a binding made by inflate, this is
    // the view that was added to the parent when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentChatNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the inflated root is left
    // detached. With no parent, LayoutInflater builds no LayoutParams from the root's layout
    // attributes, so the caller must attach the root to a container before those attributes take
    // effect.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because the root is added to it with parent.addView and a null parent there throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater.inflate returns the parent rather than the
    // layout root when it attaches, and bind needs the layout root. Passing parent still lets the
    // inflater create LayoutParams that match the parent's type.
    View root = inflater.inflate(R.layout.fragment_chat_new, parent, false);
    // The attach happens by hand after inflation, so that root stays the layout's own top view
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view throws only once the root is
    // already in the parent; the caller then holds no binding but the parent still contains the
    // view.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id, whether it came from inflate or from a
   * view tree the caller already built. rootView must be a RelativeLayout, or the final cast
   * throws a ClassCastException once all lookups pass.
   */
  @NonNull
  public static FragmentChatNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // so that its resource name can be reported.
    int id;
    // The labelled block exits in only two ways. Either the return at its end runs, or a break
    // jumps to the code after the block with id set to the id that failed. A failed lookup
    // therefore never falls through to the constructor.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the view just
      // searched for. Example: if accept_reply_button is found but accept_view is not, id equals
      // R.id.accept_view at the break and the message names accept_view.
      id = R.id.accept_reply_button;
      // findChildViewById is generic, so the result is cast to the declared type when it is
      // assigned here. A view with this id but of another class throws a ClassCastException rather
      // than taking the missing-view path.
      AccessiblityTextView acceptReplyButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptReplyButton == null) {
        break missingId;
      }

      id = R.id.accept_view;
      RelativeLayout acceptView = ViewBindings.findChildViewById(rootView, id);
      if (acceptView == null) {
        break missingId;
      }

      id = R.id.attachment_layout;
      RelativeLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.audio_delete_layout;
      RelativeLayout audioDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioDeleteLayout == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      RelativeLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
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

      // The lookups run in the same alphabetical order as the fields. When several views are
      // missing, only the first in this order is reported, and none after it is searched.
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

      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.block_button;
      AccessiblityTextView blockButton = ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.block_view;
      RelativeLayout blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.chat_bot_web_view;
      AdvancedWebView chatBotWebView = ViewBindings.findChildViewById(rootView, id);
      if (chatBotWebView == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, and then its binding is built from it.
      // The null check has to come before ChatInitBinding.bind so a missing include is reported
      // under this layout's own id.
      id = R.id.chat_init_layout;
      View chatInitLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInitLayout == null) {
        break missingId;
      }
      // Any failure inside ChatInitBinding.bind surfaces from that call and is not caught by this
      // label, so a view missing inside the included layout is reported by that binding and not
      // here.
      ChatInitBinding binding_chatInitLayout = ChatInitBinding.bind(chatInitLayout);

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

      id = R.id.dummy_view_hide;
      View dummyViewHide = ViewBindings.findChildViewById(rootView, id);
      if (dummyViewHide == null) {
        break missingId;
      }

      id = R.id.dummy_view_service;
      View dummyViewService = ViewBindings.findChildViewById(rootView, id);
      if (dummyViewService == null) {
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

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      id = R.id.iv_profile_image;
      AppCompatImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      AppCompatImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.iv_search_down;
      AppCompatImageView ivSearchDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDown == null) {
        break missingId;
      }

      id = R.id.iv_search_up;
      AppCompatImageView ivSearchUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchUp == null) {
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

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.mid_dummy;
      View midDummy = ViewBindings.findChildViewById(rootView, id);
      if (midDummy == null) {
        break missingId;
      }

      id = R.id.more_layout;
      RelativeLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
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

      // The list is found by id like every other view; adapter, item layout and scroll state are
      // left to the caller.
      id = R.id.msg_listview;
      RecyclerView msgListview = ViewBindings.findChildViewById(rootView, id);
      if (msgListview == null) {
        break missingId;
      }

      id = R.id.msg_outer_box;
      RelativeLayout msgOuterBox = ViewBindings.findChildViewById(rootView, id);
      if (msgOuterBox == null) {
        break missingId;
      }

      id = R.id.msg_send_layout;
      RelativeLayout msgSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgSendLayout == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.no_more_participant;
      AccessiblityTextView noMoreParticipant = ViewBindings.findChildViewById(rootView, id);
      if (noMoreParticipant == null) {
        break missingId;
      }

      id = R.id.preferred_language;
      AccessiblityTextView preferredLanguage = ViewBindings.findChildViewById(rootView, id);
      if (preferredLanguage == null) {
        break missingId;
      }

      id = R.id.reply_close;
      AppCompatImageView replyClose = ViewBindings.findChildViewById(rootView, id);
      if (replyClose == null) {
        break missingId;
      }

      id = R.id.reply_image;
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

      id = R.id.search_bg_layout;
      RelativeLayout searchBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBgLayout == null) {
        break missingId;
      }

      id = R.id.search_bottom_layout;
      RelativeLayout searchBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBottomLayout == null) {
        break missingId;
      }

      id = R.id.search_cancel_text;
      AccessiblityTextView searchCancelText = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelText == null) {
        break missingId;
      }

      id = R.id.search_clear_layout;
      RelativeLayout searchClearLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchClearLayout == null) {
        break missingId;
      }

      id = R.id.search_down_layout;
      RelativeLayout searchDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchDownLayout == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      AccessiblityEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_top_layout;
      RelativeLayout searchTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTopLayout == null) {
        break missingId;
      }

      id = R.id.search_up_layout;
      RelativeLayout searchUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchUpLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar_bg;
      ProgressBar seekBarBg = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBg == null) {
        break missingId;
      }

      // A Button type check also applies here. An element of another class under send_dummy throws
      // a ClassCastException at this assignment rather than reaching the missing-id report.
      id = R.id.send_dummy;
      Button sendDummy = ViewBindings.findChildViewById(rootView, id);
      if (sendDummy == null) {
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

      id = R.id.tv_search_result;
      AccessiblityTextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_unblock_message;
      AccessiblityTextView tvUnblockMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUnblockMessage == null) {
        break missingId;
      }

      id = R.id.unblock_button;
      AccessiblityTextView unblockButton = ViewBindings.findChildViewById(rootView, id);
      if (unblockButton == null) {
        break missingId;
      }

      id = R.id.unblock_view;
      RelativeLayout unblockView = ViewBindings.findChildViewById(rootView, id);
      if (unblockView == null) {
        break missingId;
      }

      // The last lookup. If user_name_label is found, every required view exists, and control
      // reaches the return below.
      id = R.id.user_name_label;
      AccessiblityTextView userNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabel == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root of the wrong class fails with a
      // ClassCastException and not with the missing-view message. The arguments follow the
      // constructor's order, and the wrapped binding_chatInitLayout goes in place of the raw
      // included view.
      return new FragmentChatNewBinding((RelativeLayout) rootView, acceptReplyButton, acceptView,
          attachmentLayout, audioDeleteLayout, audioLayout, audioPauseLayout, audioPlayLayout,
          audioRecordView, audioSendButton, audioSendView, backLayout, blockButton, blockView,
          chatBotWebView, binding_chatInitLayout, connectingLoaderView, connectionLoader, dummyView,
          dummyViewHide, dummyViewService, ivAttachment, ivAudioDelete, ivAudioView, ivBack, ivMore,
          ivPause, ivPlay, ivProfileImage, ivSearch, ivSearchClear, ivSearchDown, ivSearchUp,
          ivSend, ivSendAudio, lineView, midDummy, moreLayout, msgEditText, msgInnerLayout,
          msgListview, msgOuterBox, msgSendLayout, nameLayout, noMoreParticipant, preferredLanguage,
          replyClose, replyImage, replyLayout, replyText, roomNumberLabel, searchBgLayout,
          searchBottomLayout, searchCancelText, searchClearLayout, searchDownLayout, searchEditText,
          searchTopLayout, searchUpLayout, seekBarBg, sendDummy, syncTextView, topLayout,
          tvAudioTime, tvChatTimer, tvSearchResult, tvUnblockMessage, unblockButton, unblockView,
          userNameLabel);
    }
    // Only reached by a break, so id holds the id that failed. getResourceName turns it into the
    // full package:type/entry form, so a missing msg_edit_text yields a name ending in
    // id/msg_edit_text. If the id has no resource name, this call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name, and not
    // as a null field. Callers that catch this see the failed id in getMessage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

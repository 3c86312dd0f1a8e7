/*
 * Binds the views of the layout_voice_player layout to typed final fields, so code using that
 * layout avoids repeated lookups and casts. inflate creates the tree and hands its root to bind.
 * bind looks up twenty-six required children by id in a fixed order, then uses the root itself for
 * the last field. The object is built only if every lookup succeeds; otherwise it throws, naming
 * the first absent id. The fields mix platform widgets, AppCompat and third-party views (Lottie
 * animation, rounded image, waveform seek bar) and a custom visualizer seek bar, each typed as the
 * layout declares it.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.audioVisualizer.PlayerVisualizerSeekbar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.masoudss.lib.WaveformSeekBar;

public final class LayoutVoicePlayerBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts it to RelativeLayout, so another
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewAudio;

  @NonNull
  public final AppCompatImageView audioDocTypeReply;

  @NonNull
  public final AccessiblityTextView audioForwardedMsgText;

  @NonNull
  public final AccessiblityTextView audioHiddenMsgText;

  @NonNull
  public final RoundedImageView audioRepliedImage;

  @NonNull
  public final AccessiblityTextView audioReplyMsgText;

  @NonNull
  public final AccessiblityTextView audioReplyNameText;

  @NonNull
  public final RelativeLayout audioReplyView;

  @NonNull
  public final RelativeLayout collectorRelativeLayout;

  @NonNull
  public final LinearLayout containerLinearLayout;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final AppCompatImageView ivMsgStatusAudio;

  @NonNull
  public final RelativeLayout leftButton;

  @NonNull
  public final AccessiblityTextView noteByTextAudio;

  @NonNull
  public final RelativeLayout paddedRelativeLayout;

  @NonNull
  public final ProgressBar pbPlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ProgressBar seekBarBg;

  /**
   * Typed as the library's WaveformSeekBar; the view with id seekBarSecond must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final WaveformSeekBar seekBarSecond;

  /**
   * Typed as the custom PlayerVisualizerSeekbar; like every field here it depends on the XML
   * declaring a matching view class under the same id.
   */
  @NonNull
  public final PlayerVisualizerSeekbar seekBarV;

  @NonNull
  public final AccessiblityTextView timeTextAudio;

  @NonNull
  public final AccessiblityTextView tvMsgDeleteAudio;

  @NonNull
  public final AccessiblityTextView tvMsgStatusAudio;

  @NonNull
  public final AccessiblityTextView txtTime;

  /**
   * Refers to the same object as rootView, not to a separate child, so changes made through either
   * field are seen through both.
   */
  @NonNull
  public final RelativeLayout voicePlayerParent;

  /**
   * Private so that instances come only from bind, where each argument has been checked for null
   * before the call.
   */
  private LayoutVoicePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationViewAudio, @NonNull AppCompatImageView audioDocTypeReply,
      @NonNull AccessiblityTextView audioForwardedMsgText,
      @NonNull AccessiblityTextView audioHiddenMsgText, @NonNull RoundedImageView audioRepliedImage,
      @NonNull AccessiblityTextView audioReplyMsgText,
      @NonNull AccessiblityTextView audioReplyNameText, @NonNull RelativeLayout audioReplyView,
      @NonNull RelativeLayout collectorRelativeLayout, @NonNull LinearLayout containerLinearLayout,
      @NonNull ImageView imgPause, @NonNull ImageView imgPlay,
      @NonNull AppCompatImageView ivMsgStatusAudio, @NonNull RelativeLayout leftButton,
      @NonNull AccessiblityTextView noteByTextAudio, @NonNull RelativeLayout paddedRelativeLayout,
      @NonNull ProgressBar pbPlay, @NonNull ProgressBar progressBar, @NonNull SeekBar seekBar,
      @NonNull ProgressBar seekBarBg, @NonNull WaveformSeekBar seekBarSecond,
      @NonNull PlayerVisualizerSeekbar seekBarV, @NonNull AccessiblityTextView timeTextAudio,
      @NonNull AccessiblityTextView tvMsgDeleteAudio, @NonNull AccessiblityTextView tvMsgStatusAudio,
      @NonNull AccessiblityTextView txtTime, @NonNull RelativeLayout voicePlayerParent) {
    this.rootView = rootView;
    this.animationViewAudio = animationViewAudio;
    this.audioDocTypeReply = audioDocTypeReply;
    this.audioForwardedMsgText = audioForwardedMsgText;
    this.audioHiddenMsgText = audioHiddenMsgText;
    this.audioRepliedImage = audioRepliedImage;
    this.audioReplyMsgText = audioReplyMsgText;
    this.audioReplyNameText = audioReplyNameText;
    this.audioReplyView = audioReplyView;
    this.collectorRelativeLayout = collectorRelativeLayout;
    this.containerLinearLayout = containerLinearLayout;
    this.imgPause = imgPause;
    this.imgPlay = imgPlay;
    this.ivMsgStatusAudio = ivMsgStatusAudio;
    this.leftButton = leftButton;
    this.noteByTextAudio = noteByTextAudio;
    this.paddedRelativeLayout = paddedRelativeLayout;
    this.pbPlay = pbPlay;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.seekBarBg = seekBarBg;
    this.seekBarSecond = seekBarSecond;
    this.seekBarV = seekBarV;
    this.timeTextAudio = timeTextAudio;
    this.tvMsgDeleteAudio = tvMsgDeleteAudio;
    this.tvMsgStatusAudio = tvMsgStatusAudio;
    this.txtTime = txtTime;
    this.voicePlayerParent = voicePlayerParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoicePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root is created
    // without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoicePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because attaching there would make it return
    // the parent rather than this layout's root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_voice_player, parent, false);
    // When this is true, parent must be non-null, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoicePlayerBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path after a break still knows which id was
    // being searched.
    int id;
    // Each step stores its id, then searches; the first null breaks out past the return. For
    // example, if every view up to imgPause is present but imgPlay is absent, id is left at
    // imgPlay, the error reports imgPlay, and the later ids are not checked.
    missingId: {
      id = R.id.animation_view_audio;
      // findChildViewById searches inside the root's child views and returns null when none has
      // the id, so the root itself can never be matched here.
      LottieAnimationView animationViewAudio = ViewBindings.findChildViewById(rootView, id);
      if (animationViewAudio == null) {
        break missingId;
      }

      id = R.id.audio_doc_type_reply;
      AppCompatImageView audioDocTypeReply = ViewBindings.findChildViewById(rootView, id);
      if (audioDocTypeReply == null) {
        break missingId;
      }

      id = R.id.audio_forwarded_msg_text;
      AccessiblityTextView audioForwardedMsgText = ViewBindings.findChildViewById(rootView, id);
      if (audioForwardedMsgText == null) {
        break missingId;
      }

      id = R.id.audio_hidden_msg_text;
      AccessiblityTextView audioHiddenMsgText = ViewBindings.findChildViewById(rootView, id);
      if (audioHiddenMsgText == null) {
        break missingId;
      }

      id = R.id.audio_replied_image;
      RoundedImageView audioRepliedImage = ViewBindings.findChildViewById(rootView, id);
      if (audioRepliedImage == null) {
        break missingId;
      }

      id = R.id.audio_reply_msg_text;
      AccessiblityTextView audioReplyMsgText = ViewBindings.findChildViewById(rootView, id);
      if (audioReplyMsgText == null) {
        break missingId;
      }

      id = R.id.audio_reply_name_text;
      AccessiblityTextView audioReplyNameText = ViewBindings.findChildViewById(rootView, id);
      if (audioReplyNameText == null) {
        break missingId;
      }

      id = R.id.audio_reply_view;
      RelativeLayout audioReplyView = ViewBindings.findChildViewById(rootView, id);
      if (audioReplyView == null) {
        break missingId;
      }

      // Some ids here are camelCase and others snake_case, as they appear in the layout; the field
      // names only camel-case them, so renaming an id in the XML means changing the matching R.id
      // reference here.
      id = R.id.collectorRelativeLayout;
      RelativeLayout collectorRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectorRelativeLayout == null) {
        break missingId;
      }

      id = R.id.containerLinearLayout;
      LinearLayout containerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLinearLayout == null) {
        break missingId;
      }

      id = R.id.imgPause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.iv_msg_status_audio;
      AppCompatImageView ivMsgStatusAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgStatusAudio == null) {
        break missingId;
      }

      id = R.id.left_button;
      RelativeLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.note_by_text_audio;
      AccessiblityTextView noteByTextAudio = ViewBindings.findChildViewById(rootView, id);
      if (noteByTextAudio == null) {
        break missingId;
      }

      id = R.id.paddedRelativeLayout;
      RelativeLayout paddedRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paddedRelativeLayout == null) {
        break missingId;
      }

      id = R.id.pb_play;
      ProgressBar pbPlay = ViewBindings.findChildViewById(rootView, id);
      if (pbPlay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // seekBar, seek_bar_bg, seekBarSecond and seekBarV are four distinct ids with different view
      // types; each needs its own view in the layout.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_bg;
      ProgressBar seekBarBg = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBg == null) {
        break missingId;
      }

      id = R.id.seekBarSecond;
      WaveformSeekBar seekBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSecond == null) {
        break missingId;
      }

      id = R.id.seekBarV;
      PlayerVisualizerSeekbar seekBarV = ViewBindings.findChildViewById(rootView, id);
      if (seekBarV == null) {
        break missingId;
      }

      id = R.id.time_text_audio;
      AccessiblityTextView timeTextAudio = ViewBindings.findChildViewById(rootView, id);
      if (timeTextAudio == null) {
        break missingId;
      }

      id = R.id.tv_msg_delete_audio;
      AccessiblityTextView tvMsgDeleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDeleteAudio == null) {
        break missingId;
      }

      id = R.id.tv_msg_status_audio;
      AccessiblityTextView tvMsgStatusAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgStatusAudio == null) {
        break missingId;
      }

      id = R.id.txtTime;
      AccessiblityTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root view itself is the voice player parent
      RelativeLayout voicePlayerParent = (RelativeLayout) rootView;

      // Reached only when all twenty-six lookups have succeeded. The first argument and the last
      // are the same root view.
      return new LayoutVoicePlayerBinding((RelativeLayout) rootView, animationViewAudio,
          audioDocTypeReply, audioForwardedMsgText, audioHiddenMsgText, audioRepliedImage,
          audioReplyMsgText, audioReplyNameText, audioReplyView, collectorRelativeLayout,
          containerLinearLayout, imgPause, imgPlay, ivMsgStatusAudio, leftButton, noteByTextAudio,
          paddedRelativeLayout, pbPlay, progressBar, seekBar, seekBarBg, seekBarSecond, seekBarV,
          timeTextAudio, tvMsgDeleteAudio, tvMsgStatusAudio, txtTime, voicePlayerParent);
    }
    // getResourceName converts the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

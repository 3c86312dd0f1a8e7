/*
 * Plays one local audio file inside a chat bubble. setAudio prepares the views for a path and
 * reads its length, the play button creates a MediaPlayer on first use, and a main-thread Runnable
 * moves the seek bar and remaining-time text every PROGRESS_INTERVAL ms while playback runs. The
 * player, handler and duration are shared by play, pause, completion and release. releasePlayer
 * stops the updater before dropping the player, and a detach releases it so a recycled row starts
 * fresh. The setView* methods choose the bubble look and side for guest or staff messages.
 */
package com.android.staytusguestapp.customViews.audioVisualizer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.databinding.LayoutVoicePlayerBinding;

import java.io.IOException;
import java.util.Locale;

/**
 * Chat bubble for a voice message: play/pause, a seek bar, the remaining time, and the bubble's
 * reply preview, date and delivery status views.
 */
public class VoicePlayerView extends LinearLayout {

    /**
     * Milliseconds between seek bar and time refreshes during playback.
     */
    private static final long PROGRESS_INTERVAL = 100;

    /**
     * Reply preview views are public so the list adapter can fill them directly; init binds them
     * after inflating.
     */
    public View audio_reply_view;
    public TextView audio_reply_msg_text;
    public TextView audio_reply_name_text;
    public TextView audio_hidden_msg_text;
    public ImageView audio_replied_image;
    public ImageView audio_doc_type_reply;

    private LayoutVoicePlayerBinding binding;
    /**
     * Tied to the main looper because progressUpdater changes views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private String audioPath;
    /**
     * Length in ms, used as the seek bar maximum and to count down the remaining time; 0 until it
     * is known.
     */
    private int durationMs;

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself only while playing, so the loop ends by itself after a pause or
            // completion; removeCallbacks also cancels a tick that is already queued.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                int position = mediaPlayer.getCurrentPosition();
                binding.seekBar.setProgress(position);
                // Example: a 65000 ms file at position 5000 shows "01:00".
                binding.txtTime.setText(formatTime(durationMs - position));
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public VoicePlayerView(Context context) {
        super(context);
        init(context);
    }

    public VoicePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Attaches the inflated layout to this LinearLayout, so its views become this view's
        // children.
        binding = LayoutVoicePlayerBinding.inflate(LayoutInflater.from(context), this, true);
        audio_reply_view = binding.audioReplyView;
        audio_reply_msg_text = binding.audioReplyMsgText;
        audio_reply_name_text = binding.audioReplyNameText;
        audio_hidden_msg_text = binding.audioHiddenMsgText;
        audio_replied_image = binding.audioRepliedImage;
        audio_doc_type_reply = binding.audioDocTypeReply;

        binding.imgPlay.setOnClickListener(v -> play());
        binding.imgPause.setOnClickListener(v -> pause());
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The updater's setProgress calls arrive with fromUser false, so they don't seek
                // the player back onto itself; a drag acts on playback only once play has created
                // a player.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                    binding.txtTime.setText(formatTime(durationMs - progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public TextView getDateTextView() {
        return binding.timeTextAudio;
    }

    public TextView getStatusTextView() {
        return binding.tvMsgStatusAudio;
    }

    public ImageView getStatusImageView() {
        return binding.ivMsgStatusAudio;
    }

    public View getAnimationView() {
        return binding.animationViewAudio;
    }

    /**
     * Shown while the file is still downloading: a spinner in place of the play button.
     */
    public void showPlayProgressbar() {
        binding.pbPlay.setVisibility(View.VISIBLE);
        binding.imgPlay.setVisibility(View.GONE);
        binding.imgPause.setVisibility(View.GONE);
    }

    /**
     * Points the player at a local file. Rows are recycled, so a different file stops and drops
     * the previous player; the same file keeps playing.
     */
    public void setAudio(String path) {
        // The spinner is hidden even when the same file keeps playing.
        binding.pbPlay.setVisibility(View.GONE);
        // Same path with a live player: position and play state are kept.
        if (path != null && path.equals(audioPath) && mediaPlayer != null) {
            return;
        }
        // Stops the old updater and frees the old player before the new path is used.
        releasePlayer();
        audioPath = path;
        durationMs = readDuration(path);
        binding.seekBar.setMax(durationMs);
        binding.seekBar.setProgress(0);
        binding.txtTime.setText(formatTime(durationMs));
        binding.imgPlay.setVisibility(View.VISIBLE);
        binding.imgPause.setVisibility(View.GONE);
    }

    public void setViewGuestReply() {
        applyBubble(R.drawable.bubble_4, R.color.guest_chat_text_color, Gravity.END);
        // 0 lets the bubble shrink to its content.
        setMinimumWidth(0);
    }

    /**
     * Forwarded or replied voice messages: the same bubble, kept wide enough for the preview above
     * the player.
     */
    public void setViewGuestReplyLabel() {
        applyBubble(R.drawable.bubble_4, R.color.guest_chat_text_color, Gravity.END);
        setMinimumWidth(labelMinWidth());
    }

    public void setViewStaffReply() {
        applyBubble(R.drawable.bubble_5, R.color.hotelier_chat_text_color, Gravity.START);
        setMinimumWidth(0);
    }

    public void setViewStaffReplyLabel() {
        applyBubble(R.drawable.bubble_5, R.color.hotelier_chat_text_color, Gravity.START);
        setMinimumWidth(labelMinWidth());
    }

    private int labelMinWidth() {
        // 220 dp in pixels, e.g. 440 px at density 2.
        return (int) (220 * getResources().getDisplayMetrics().density);
    }

    private void applyBubble(int background, int textColor, int gravity) {
        int color = ContextCompat.getColor(getContext(), textColor);
        binding.paddedRelativeLayout.setBackgroundResource(background);
        binding.txtTime.setTextColor(color);
        binding.audioReplyMsgText.setTextColor(color);
        binding.audioReplyNameText.setTextColor(color);
        // Puts the bubble on the end side for guest messages and on the start side for staff
        // messages.
        setGravity(gravity);
    }

    private void play() {
        // No path has been given through setAudio yet.
        if (audioPath == null) {
            return;
        }
        try {
            // Created once per file; later taps resume the same player.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(audioPath);
                // prepare is synchronous, so the duration is known right after it.
                mediaPlayer.prepare();
                mediaPlayer.setOnCompletionListener(mp -> onPlaybackCompleted());
                // Uses the player's own duration when reading the metadata gave 0.
                if (durationMs <= 0) {
                    durationMs = mediaPlayer.getDuration();
                    binding.seekBar.setMax(durationMs);
                }
            }
            mediaPlayer.start();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            // Drops the half-built player so the next tap starts again from scratch; the icons
            // stay on play.
            releasePlayer();
            return;
        }
        binding.imgPlay.setVisibility(View.GONE);
        binding.imgPause.setVisibility(View.VISIBLE);
        // post rather than postDelayed, so the first refresh runs without waiting an interval.
        handler.post(progressUpdater);
    }

    private void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // Cancels the updater even when nothing was playing, and the icons switch back either way.
        handler.removeCallbacks(progressUpdater);
        binding.imgPause.setVisibility(View.GONE);
        binding.imgPlay.setVisibility(View.VISIBLE);
    }

    private void onPlaybackCompleted() {
        // The player is kept, so the next play calls start on it again and MediaPlayer plays from
        // the beginning.
        handler.removeCallbacks(progressUpdater);
        binding.seekBar.setProgress(0);
        binding.txtTime.setText(formatTime(durationMs));
        binding.imgPause.setVisibility(View.GONE);
        binding.imgPlay.setVisibility(View.VISIBLE);
    }

    private void releasePlayer() {
        // Removed first so no queued tick reads a released player.
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Setting null makes play build a new player and stops setAudio from treating the same
            // path as already loaded.
            mediaPlayer = null;
        }
    }

    /**
     * 0 when the file can't be read; the player fills it in on the first play.
     */
    private int readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a string of milliseconds.
            return duration != null ? Integer.parseInt(duration) : 0;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // release is declared to throw IOException on newer API levels, so both kinds are
                // caught.
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    /**
     * For example 65000 ms gives "01:05".
     */
    private static String formatTime(int millis) {
        // Negative remainders show as "00:00"; minutes don't roll over into hours, so 3725000 ms
        // gives "62:05".
        int seconds = Math.max(millis, 0) / 1000;
        // Locale.ROOT keeps ASCII digits whatever the device language.
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A row leaving the window stops playback and frees the player.
        releasePlayer();
        // Resets the icons so a reattached row shows play.
        if (binding.imgPause.getVisibility() == View.VISIBLE) {
            binding.imgPause.setVisibility(View.GONE);
            binding.imgPlay.setVisibility(View.VISIBLE);
        }
    }
}

package com.android.staytusguestapp.customViews.audioVisualizer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Placeholder strip in the voice player layout; VoicePlayerView shows playback progress on the
 * layout's SeekBar, so this view draws nothing of its own.
 */
public class PlayerVisualizerSeekbar extends View {

    public PlayerVisualizerSeekbar(Context context) {
        super(context);
    }

    public PlayerVisualizerSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the WaveformSeekBar library, written for this build.
package com.masoudss.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Only named as a view type by the voice player layout; nothing is asked of it. */
public class WaveformSeekBar extends View {

    public WaveformSeekBar(Context context) {
        super(context);
    }

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.android.staytusguestapp.customViews.audioVisualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Live recording level: one rounded bar per sample, newest on the right. When the row is full the
 * oldest bar drops off the left edge.
 */
public class AudioRecordView extends View {

    private static final int MAX_AMPLITUDE = Short.MAX_VALUE;

    private final ArrayList<Float> amplitudes = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;
    private final float barSpacing;

    public AudioRecordView(Context context) {
        this(context, null);
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barWidth = 2 * density;
        barSpacing = density;
        barPaint.setColor(Color.WHITE);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Adds one sample, e.g. MediaRecorder.getMaxAmplitude(). The caller invalidates to redraw.
     */
    public void update(int amplitude) {
        float level = Math.min(1f, Math.max(0f, amplitude / (float) MAX_AMPLITUDE));
        amplitudes.add(level);
        int maxBars = (int) (getWidth() / (barWidth + barSpacing));
        while (maxBars > 0 && amplitudes.size() > maxBars) {
            amplitudes.remove(0);
        }
    }

    public void clear() {
        amplitudes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float midY = getHeight() / 2f;
        // Silence still shows as a short stub so the row stays visible.
        float minHeight = barWidth;
        float x = getWidth() - barWidth / 2f;
        for (int i = amplitudes.size() - 1; i >= 0 && x > 0; i--) {
            float half = Math.max(minHeight, amplitudes.get(i) * getHeight()) / 2f;
            canvas.drawLine(x, midY - half, x, midY + half, barPaint);
            x -= barWidth + barSpacing;
        }
    }
}

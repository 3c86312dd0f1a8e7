/*
 * Draws a ring progress indicator: a full circle in the background paint, with an arc in the
 * progress paint over it whose sweep follows progress. setProgress stores a clamped value and
 * invalidates, onDraw turns that value into an angle, and setProgressWithAnimation drives
 * setProgress through an ObjectAnimator.
 */
package com.android.staytusguestapp.customViews.others;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.android.staytusguestapp.R;

/**
 * Ring that fills clockwise from the top. Progress is a percentage, 0 to 100.
 */
public class CircularProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private float progress;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 8 dp in pixels, so a density-2 screen gets a 16 px stroke. Both paints share it,
        // so the arc lies exactly over the ring.
        float strokeWidth = 8 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.activity_gray_color));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.primary));
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    /**
     * Animates from the current value to the new one over the given milliseconds.
     */
    public void setProgressWithAnimation(float progress, int duration) {
        // ObjectAnimator finds the setter by the name "progress", so renaming setProgress would
        // stop the animation from doing anything.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", this.progress, Math.max(0f, Math.min(100f, progress)));
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds are inset by half the stroke so the stroke stays inside the view. For a
        // 100x60 view with a 16 px stroke, the square is 60, left is 20+8=28 and top is 8, giving
        // bounds 28,8 to 72,52.
        float inset = progressPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + inset;
        float top = (getHeight() - size) / 2f + inset;
        ringBounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawOval(ringBounds, backgroundPaint);
        // -90 degrees starts at the top, so a progress of 25 sweeps 90 degrees to the right-hand
        // side.
        canvas.drawArc(ringBounds, -90f, 360f * progress / 100f, false, progressPaint);
    }
}

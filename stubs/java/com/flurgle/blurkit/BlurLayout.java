// Stand-in for the BlurKit library (BlurLayout), written for this build.
package com.flurgle.blurkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose background is a blurred picture of what the window shows behind it.
 * startBlur takes the picture once laid out and again when the layout changes size; lockView
 * keeps the current picture; pauseBlur stops taking new ones.
 */
public class BlurLayout extends FrameLayout {

    private static final int DOWNSCALE = 4;
    private static final int RADIUS = 3;

    private boolean blurring;
    private boolean locked;
    private boolean capturing;

    public BlurLayout(Context context) {
        super(context);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startBlur() {
        blurring = true;
        post(this::updateBlur);
    }

    public void lockView() {
        locked = true;
    }

    public void pauseBlur() {
        blurring = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (blurring && !locked) {
            post(this::updateBlur);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Left out of its own picture while the window behind it is drawn.
        if (!capturing) {
            super.draw(canvas);
        }
    }

    private void updateBlur() {
        if (!blurring || getWidth() < DOWNSCALE || getHeight() < DOWNSCALE) {
            return;
        }
        View root = getRootView();
        int[] location = new int[2];
        int[] rootLocation = new int[2];
        getLocationInWindow(location);
        root.getLocationInWindow(rootLocation);
        Bitmap picture = Bitmap.createBitmap(getWidth() / DOWNSCALE, getHeight() / DOWNSCALE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
        canvas.translate(rootLocation[0] - location[0], rootLocation[1] - location[1]);
        capturing = true;
        root.draw(canvas);
        capturing = false;
        setBackground(new BitmapDrawable(getResources(), BlurKit.getInstance().blur(picture, RADIUS)));
    }
}

/*
 * Draws page dots through a sliding window onto the pages, with the selected page opaque and the
 * rest faded. count, selected and firstVisible hold the window. initIndicators resets it, and
 * onPageSelected shifts it only as far as needed to hold the selection. onMeasure sizes the view
 * for the visible dots, and onDraw paints the window from firstVisible.
 */
package com.android.staytusguestapp.customViews.others;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * Row of page dots. At most MAX_VISIBLE dots are drawn; with more pages the row scrolls so the
 * selected dot stays in view, and the dots at a cut-off edge are drawn smaller to show that more
 * pages follow.
 */
public class OverflowPagerIndicator extends View {

    private static final int MAX_VISIBLE = 7;
    private static final float UNSELECTED_ALPHA = 0.4f;

    /**
     * Shared by every dot; its colour and alpha are set again for each dot.
     */
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float dotSpacing;
    private int count;
    private int selected;
    /**
     * Page index of the leftmost drawn dot. It stays between 0 and count minus MAX_VISIBLE once
     * the window has had to move.
     */
    private int firstVisible;
    private int dotColor = Color.WHITE;
    private boolean dotSizeUpdateNotRequired;

    public OverflowPagerIndicator(Context context) {
        this(context, null);
    }

    public OverflowPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        dotSpacing = 6 * density;
    }

    /**
     * Starts again at the first page.
     */
    public void initIndicators(int count) {
        this.count = Math.max(count, 0);
        this.selected = 0;
        this.firstVisible = 0;
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        // Out-of-range positions are ignored and leave the window unchanged. With count 0, every
        // position is ignored.
        if (position < 0 || position >= count) {
            return;
        }
        selected = position;
        // Moving back past the window puts the selected page in the first slot.
        if (selected < firstVisible) {
            firstVisible = selected;
        } else if (selected >= firstVisible + MAX_VISIBLE) {
            // Moving forward past the window puts the selected page in the last slot: with
            // firstVisible 0, selecting page 9 gives firstVisible 3, so pages 3 to 9 are shown.
            firstVisible = selected - MAX_VISIBLE + 1;
        }
        invalidate();
    }

    public void setDotColor(@ColorInt int color) {
        this.dotColor = color;
        invalidate();
    }

    /**
     * true keeps every dot at full size, even at a cut-off edge.
     */
    public void setDotSizeUpdateNotRequired(boolean dotSizeUpdateNotRequired) {
        this.dotSizeUpdateNotRequired = dotSizeUpdateNotRequired;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int visible = Math.min(count, MAX_VISIBLE);
        // At density 2 with 10 pages: 7 dots of 12 px plus 6 gaps of 12 px make 156 px, plus
        // padding. resolveSize lets the parent's spec limit or override this.
        int width = (int) (visible * dotSize + Math.max(visible - 1, 0) * dotSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) dotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int visible = Math.min(count, MAX_VISIBLE);
        // With one page or none, nothing is drawn, though onMeasure still reserves room for one
        // dot.
        if (visible <= 1) {
            return;
        }
        float rowWidth = visible * dotSize + (visible - 1) * dotSpacing;
        // x is the centre of the first dot. The row is centred in the whole view width; padding
        // only counts in onMeasure.
        float x = (getWidth() - rowWidth) / 2f + dotSize / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < visible; i++) {
            int page = firstVisible + i;
            float radius = dotSize / 2f;
            boolean cutStart = i == 0 && firstVisible > 0;
            // With 10 pages and firstVisible 3, the first dot is cut because pages 0 to 2 are
            // hidden. The last dot is not cut, because 3+7 is not less than 10.
            boolean cutEnd = i == visible - 1 && firstVisible + visible < count;
            if (!dotSizeUpdateNotRequired && (cutStart || cutEnd)) {
                radius = radius / 2f;
            }
            dotPaint.setColor(dotColor);
            // Alpha is set after setColor, because setColor also replaces the alpha. 0.4 gives 102
            // of 255.
            dotPaint.setAlpha(page == selected ? 255 : (int) (255 * UNSELECTED_ALPHA));
            canvas.drawCircle(x, cy, radius, dotPaint);
            x += dotSize + dotSpacing;
        }
    }
}

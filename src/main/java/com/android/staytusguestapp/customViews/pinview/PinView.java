package com.android.staytusguestapp.customViews.pinview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text for a short code, drawn as one box per character. It takes at most ITEM_COUNT
 * characters; the text itself is read through the usual EditText calls and watchers.
 */
public class PinView extends AppCompatEditText {

    private static final int ITEM_COUNT = 4;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float itemSpacing;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemSpacing = 12 * density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * density);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
        setCursorVisible(false);
        setBackground(null);
        setMaxLines(1);
    }

    /**
     * The boxes and characters are drawn here instead of the normal single-line text, in the
     * current text colour.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        float itemWidth = Math.min((available - itemSpacing * (ITEM_COUNT - 1)) / ITEM_COUNT,
                getHeight() - getPaddingTop() - getPaddingBottom());
        float rowWidth = itemWidth * ITEM_COUNT + itemSpacing * (ITEM_COUNT - 1);
        float left = getPaddingLeft() + (available - rowWidth) / 2f;
        float top = (getHeight() - itemWidth) / 2f;

        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float textY = top + itemWidth / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;

        for (int i = 0; i < ITEM_COUNT; i++) {
            box.set(left, top, left + itemWidth, top + itemWidth);
            // The box waiting for the next character is outlined in the text colour.
            boxPaint.setColor(i == length && isFocused() ? getCurrentTextColor() : Color.GRAY);
            canvas.drawRoundRect(box, itemWidth / 8f, itemWidth / 8f, boxPaint);
            if (i < length) {
                canvas.drawText(text, i, i + 1, box.centerX(), textY, textPaint);
            }
            left += itemWidth + itemSpacing;
        }
    }
}

package com.android.staytusguestapp.customViews.others;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports the direction of each scroll step to a listener.
 */
public class CustomScrollView extends ScrollView {

    private OnCustomScrollViewListener onCustomScrollViewListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCustomScrollViewListener(OnCustomScrollViewListener onCustomScrollViewListener) {
        this.onCustomScrollViewListener = onCustomScrollViewListener;
    }

    /**
     * Down means the content moves up because the user scrolls further into it (t grows); up is
     * the way back to the top. onScrollChanged follows every step.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onCustomScrollViewListener == null) {
            return;
        }
        if (t > oldt) {
            onCustomScrollViewListener.onScrollChangedDown();
        } else if (t < oldt) {
            onCustomScrollViewListener.onScrollChangedUp();
        }
        onCustomScrollViewListener.onScrollChanged();
    }

    public interface OnCustomScrollViewListener {
        void onScrollChangedUp();

        void onScrollChangedDown();

        void onScrollChanged();
    }
}

// Stand-in for the LikeButton library, written for this build.
package com.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A tap toggles the liked state (the selected state, so a selector drawable on the icon the
 * layout puts inside shows it) and plays a short pop; the listener hears when the pop is over.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {

    private OnAnimationEndListener animationEndListener;

    public LikeButton(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnAnimationEndListener(OnAnimationEndListener listener) {
        animationEndListener = listener;
    }

    @Override
    public void onClick(View v) {
        setSelected(!isSelected());
        animate().setListener(null).cancel();
        setScaleX(0.6f);
        setScaleY(0.6f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animate().setListener(null);
                if (animationEndListener != null) {
                    animationEndListener.onAnimationEnd(LikeButton.this);
                }
            }
        });
    }
}

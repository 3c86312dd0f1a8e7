package com.android.staytusguestapp.customViews.viewanimations;

import android.animation.ObjectAnimator;
import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * Attention animations a view can play through YoYo. Each one ends where it started.
 */
public enum Techniques {
    /**
     * Side-to-side wobble, e.g. for a rejected input.
     */
    Shake {
        @Override
        List<ObjectAnimator> getAnimators(View target) {
            return Arrays.asList(ObjectAnimator.ofFloat(target, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0));
        }
    },
    /**
     * Two hops upwards, the second smaller.
     */
    Bounce {
        @Override
        List<ObjectAnimator> getAnimators(View target) {
            return Arrays.asList(ObjectAnimator.ofFloat(target, "translationY", 0, 0, -30, 0, -15, 0, 0));
        }
    },
    /**
     * Grows by a tenth and back.
     */
    Pulse {
        @Override
        List<ObjectAnimator> getAnimators(View target) {
            return Arrays.asList(ObjectAnimator.ofFloat(target, "scaleX", 1, 1.1f, 1),
                    ObjectAnimator.ofFloat(target, "scaleY", 1, 1.1f, 1));
        }
    };

    abstract List<ObjectAnimator> getAnimators(View target);
}

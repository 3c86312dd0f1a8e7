/*
 * Builds and starts one AnimatorSet that plays a Techniques entry on a view. with creates an
 * AnimationComposer, the chained setters record duration, delay, repeat count, interpolator and
 * listeners in it, and playOn reads them all at the moment it runs, so every setting must be made
 * before playOn. Each playOn asks the technique for new animators bound to the given target, so
 * one composer can be played again on the same or another view.
 */
package com.android.staytusguestapp.customViews.viewanimations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a Techniques animation on a view, e.g.
 * YoYo.with(Techniques.Shake).duration(200).playOn(editText).
 */
public class YoYo {

    /**
     * Used when duration is never called, so an unconfigured run lasts one second.
     */
    private static final long DEFAULT_DURATION = 1000;

    /**
     * Each call returns a new composer, so settings never carry over from one chain to the next.
     */
    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer(technique);
    }

    public static class AnimationComposer {
        private final Techniques technique;
        private long duration = DEFAULT_DURATION;
        private long delay;
        /**
         * 0 means a single run; repeat(-1) equals ValueAnimator.INFINITE and runs until cancelled.
         */
        private int repeat;
        private Interpolator interpolator;
        /**
         * Kept in call order and attached in that order, so listeners are told of events in the
         * order they were added.
         */
        private final List<Animator.AnimatorListener> listeners = new ArrayList<>();

        private AnimationComposer(Techniques technique) {
            this.technique = technique;
        }

        /**
         * Length of one run in milliseconds.
         */
        public AnimationComposer duration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimationComposer delay(long delay) {
            this.delay = delay;
            return this;
        }

        /**
         * Extra runs after the first; repeat(2) plays three times in all.
         */
        public AnimationComposer repeat(int times) {
            this.repeat = times;
            return this;
        }

        public AnimationComposer interpolate(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public AnimationComposer withListener(Animator.AnimatorListener listener) {
            listeners.add(listener);
            return this;
        }

        public void playOn(View target) {
            List<ObjectAnimator> animators = technique.getAnimators(target);
            for (ObjectAnimator animator : animators) {
                // The repeat count goes on each animator because AnimatorSet has no repeat count
                // of its own.
                animator.setRepeatCount(repeat);
            }
            AnimatorSet set = new AnimatorSet();
            // playTogether takes Animator elements, so the ObjectAnimator list is copied into a
            // list of that type; Pulse's two scale animators then run in step.
            set.playTogether(new ArrayList<Animator>(animators));
            // The set's duration replaces each child's, so it is the length of one run of every
            // animator; repeat(2) with duration(200) moves for 600 ms.
            set.setDuration(duration);
            set.setStartDelay(delay);
            // Without an interpolator the animators keep their own default easing.
            if (interpolator != null) {
                set.setInterpolator(interpolator);
            }
            // Listeners go on the set, so an end callback fires once, after every child and all
            // its repeats are done.
            for (Animator.AnimatorListener listener : listeners) {
                set.addListener(listener);
            }
            set.start();
        }
    }
}

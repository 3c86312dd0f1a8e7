/*
 * Builds a slide-in animation that moves a view up from one parent height below its place to its
 * final position over 600 ms, speeding up as it goes.
 */
package com.android.staytusguestapp.utils.generalUtils;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {


    public static Animation inFromBottomAnimation(){
        Animation inFromBottom = new TranslateAnimation( Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromBottom.setDuration(600);
        inFromBottom.setInterpolator(new AccelerateInterpolator());
        return inFromBottom;
    }
}

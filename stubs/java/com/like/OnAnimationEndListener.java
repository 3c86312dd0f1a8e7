// Stand-in for the LikeButton library (OnAnimationEndListener), written for this build.
package com.like;

public interface OnAnimationEndListener {
    void onAnimationEnd(LikeButton likeButton);
}

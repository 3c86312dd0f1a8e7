// Stand-in for the GFMinimalNotification library, written for this build.
package com.github.gfranks.minimal.notification;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A banner laid over the window's content: make() inflates the layout into it, show() slides it
 * in from the top (direction 1) or the bottom (any other direction), and it slides out again on
 * dismiss() or, when duration is above 0, after that many milliseconds. Type is kept for the
 * caller; the banner's look comes from its layout.
 */
public class GFMinimalNotification {

    private static final int DIRECTION_TOP = 1;

    private final ViewGroup parent;
    private final FrameLayout view;
    private int direction = DIRECTION_TOP;
    private int type;
    private long duration;

    private GFMinimalNotification(ViewGroup parent, int layoutRes) {
        this.parent = parent;
        view = new FrameLayout(parent.getContext());
        LayoutInflater.from(parent.getContext()).inflate(layoutRes, view, true);
    }

    public static GFMinimalNotification make(View anchor, int layoutRes) {
        View content = anchor.getRootView().findViewById(android.R.id.content);
        ViewGroup parent = content instanceof ViewGroup ? (ViewGroup) content : (ViewGroup) anchor.getRootView();
        return new GFMinimalNotification(parent, layoutRes);
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public View getView() {
        return view;
    }

    public void show() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, direction == DIRECTION_TOP ? Gravity.TOP : Gravity.BOTTOM);
        parent.addView(view, params);
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setTranslationY(offscreen());
                view.animate().translationY(0).setDuration(250);
            }
        });
        if (duration > 0) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, duration);
        }
    }

    public void dismiss() {
        if (view.getParent() == null) {
            return;
        }
        view.animate().translationY(offscreen()).setDuration(250).withEndAction(new Runnable() {
            @Override
            public void run() {
                parent.removeView(view);
            }
        });
    }

    private float offscreen() {
        return direction == DIRECTION_TOP ? -view.getHeight() : view.getHeight();
    }
}

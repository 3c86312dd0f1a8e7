/*
 * Horizontal scroll view that steps its content one fifth of the screen width per swipe and keeps
 * an active item index within 0 to maxItem-1. A swipe is recognised in one of two ways. The
 * gesture detector's fling callback handles fast swipes. Otherwise onTouch compares the raw X of a
 * drag's first move with the X at release. Both paths adjust activeItem and then call setCenter to
 * scroll right or setCenter1 to scroll left. Separately, startScrollerTask polls the scroll offset
 * and tells the listener once it stops changing.
 */
package com.android.staytusguestapp.customViews.others;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class ChartScrollView extends HorizontalScrollView implements View.OnTouchListener, GestureDetector.OnGestureListener {

    private  static final String TAG = "MyScrollView";

    private int prevIndex;
    private int initialPosition;
    /**
     * Delay in milliseconds between scroll-offset polls in scrollerTask.
     */
    private int newCheck = 100;
    private Context context;
    private OnScrollStoppedListener onScrollStoppedListener;
    private GestureDetector gestureDetector;
    private int activeItem, maxItem, itemWidth;
    /**
     * Set on release so that the next move records where the following drag starts. It is false by
     * default, so before the first release prevScrollX stays 0.
     */
    private boolean start;
    private int currentScrollX, prevScrollX;
    /**
     * A fling counts only when both the horizontal travel in pixels and the absolute horizontal
     * velocity exceed these values.
     */
    private float SWIPE_MIN_DISTANCE = 300;
    private float SWIPE_THRESHOLD_VELOCITY = 10;
    private int SWIPE_PAGE_ON_FACTOR = 10;//(n)---> divide width by n, more the value, less the swipe distance to sliding pages


    /**
     * If the offset equals the one saved a poll ago, scrolling has stopped: it notifies the
     * listener and does not reschedule itself. Otherwise it saves the offset and polls again after
     * newCheck ms.
     */
    private Runnable scrollerTask = new Runnable() {

        @Override
        public void run() {

            int newPosition = getScrollX();
            if (initialPosition - newPosition == 0) {//has stopped

                if (onScrollStoppedListener != null) {

                    onScrollStoppedListener.onScrollStopped();
                }
            } else {
                initialPosition = getScrollX();
                ChartScrollView.this.postDelayed(scrollerTask, newCheck);
            }
        }
    };

    public interface OnScrollStoppedListener {
        void onScrollStopped();
    }

    public ChartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setOnScrollStoppedListener(ChartScrollView.OnScrollStoppedListener listener) {
        onScrollStoppedListener = listener;
    }

    /**
     * Polling only begins here. Each call posts another runnable, so overlapping calls poll side
     * by side.
     */
    public void startScrollerTask() {

        initialPosition = getScrollX();
        ChartScrollView.this.postDelayed(scrollerTask, newCheck);
    }

    /**
     * Scrolls right by a fifth of the display width; on a 1080 px display, scroll 500 becomes 716.
     * The view's context must be an Activity for the cast to succeed.
     */
    public void setCenter(int i) {
        int a = (((Activity) context).getWindowManager().getDefaultDisplay().getWidth()) / 5;

        smoothScrollTo(getScrollX() + a, 0);

        prevIndex = i;
    }

    /**
     * Same as setCenter, but scrolls left by that amount.
     */
    public void setCenter1(int i) {

        int a = (((Activity) context).getWindowManager().getDefaultDisplay().getWidth()) / 5;

        smoothScrollTo(getScrollX() - a, 0);

        prevIndex = i;
        Log.d("ITEM", String.valueOf(i));
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {


        boolean result = false;

        if (e1 != null && e2 != null) {
            // Positive when the finger moved left. With e1 at 800 and e2 at 400 this gives 400,
            // which is above the 300 minimum, so with enough speed the next item becomes active.
            float diffX = e1.getX() - e2.getX();

            if ((diffX) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

                if (activeItem < maxItem - 1) {//next page,1 less, as array index starts from 0

                    activeItem++;
                }
                result = true;
            } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

                if (activeItem > 0) {//prev page

                    activeItem--;
                }
                result = true;
            }

            // The sign of diffX picks the direction even when activeItem was already at a bound,
            // so the view still scrolls a fifth of the screen.
            if (result) {
                if (diffX > 0) {
                    setCenter(activeItem);
                } else {
                    setCenter1(activeItem);
                }
            }
        }


        return (result);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        if (gestureDetector.onTouchEvent(arg1))
            return true;

        else {

            Boolean consumed = false;

            final int scrollX = (int) arg1.getRawX();

            switch (arg1.getAction()) {


                case MotionEvent.ACTION_UP:

                    start = true;
                    currentScrollX = scrollX;




                    // Integer division: an itemWidth of 400 gives 40, so a release 41 px left of
                    // the drag start advances one item. An itemWidth under 10 gives 0.
                    int snapWidth = itemWidth / SWIPE_PAGE_ON_FACTOR;//smooth page turning
                    if (prevScrollX - scrollX > snapWidth) {//next page

                        if (activeItem < maxItem - 1) {//next page

                            activeItem++;
                        }
                    } else if (scrollX - prevScrollX > snapWidth) {//prev page

                        if (activeItem > 0) {//prev page

                            activeItem--;
                        }
                    }
                    // Scrolling follows the drag's sign even below snapWidth, while activeItem
                    // changes only above it. A drag of exactly zero scrolls nothing.
                    if ((prevScrollX - scrollX) > 0) {
                        setCenter(activeItem);
                    } else if ((prevScrollX - scrollX) < 0) {
                        setCenter1(activeItem);
                    }
                    consumed = true;
                    break;

                case MotionEvent.ACTION_MOVE:

                    if (start) {
                        prevScrollX = scrollX;
                        start = false;
                    }

                    break;


                default:
                    break;

            }
            return consumed;

        }

    }

}

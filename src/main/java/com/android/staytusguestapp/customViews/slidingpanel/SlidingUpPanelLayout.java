/*
 * Places a main content view and a bottom panel, and moves the panel between collapsed and
 * expanded by touch or by request. slideOffset is the shared state. applySlideOffset moves the
 * panel to it during drags and animations, onLayout places the panel from it, and settleTo
 * animates it to 0 or 1 before reporting the final state. onInterceptTouchEvent decides when a
 * vertical gesture on the panel becomes a drag, and onTouchEvent follows it and picks the settle
 * target on release. Listeners hear every offset change and every state change, including
 * DRAGGING.
 */
package com.android.staytusguestapp.customViews.slidingpanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout with two children: the main content first and a sliding panel second. Collapsed, only
 * panelHeight pixels of the panel show at the bottom; expanded, the panel covers the layout. The
 * panel follows vertical drags and settles in the nearer state, or in the direction of a fling.
 * When expanded, a list or scroll view inside the panel scrolls first, and the panel is dragged
 * down only once that view is back at its top.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * Milliseconds for each settle, however much distance is left.
     */
    private static final int SETTLE_DURATION = 250;

    private final List<PanelSlideListener> panelSlideListeners = new ArrayList<>();
    private final ScrollableViewHelper scrollableViewHelper = new ScrollableViewHelper();
    /**
     * Distance in pixels the finger must travel vertically before a drag starts.
     */
    private final int touchSlop;
    /**
     * Speed in pixels per second above which the release direction, not the position, picks the
     * settle target.
     */
    private final int minFlingVelocity;
    private int panelHeight;
    /**
     * Starts COLLAPSED to match slideOffset 0, so no state event is sent at start.
     */
    private PanelState panelState = PanelState.COLLAPSED;
    /**
     * 0 when collapsed, 1 when expanded.
     */
    private float slideOffset;
    private ValueAnimator settleAnimator;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    /**
     * Finger position at the previous move; each move shifts the panel only by the difference from
     * it.
     */
    private float lastY;
    /**
     * Set in startDrag and cleared on release. While it is set, every move is intercepted.
     */
    private boolean dragging;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        panelHeight = (int) (68 * getResources().getDisplayMetrics().density);
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        // Duplicates are not checked, so a listener added twice is called twice.
        panelSlideListeners.add(listener);
    }

    /**
     * Height in pixels of the part of the panel left showing when collapsed.
     */
    public void setPanelHeight(int panelHeight) {
        if (this.panelHeight != panelHeight) {
            this.panelHeight = panelHeight;
            requestLayout();
        }
    }

    /**
     * Animates the panel to EXPANDED or COLLAPSED; other states are reported, not requested.
     */
    public void setPanelState(PanelState state) {
        // DRAGGING is ignored here; only touch handling enters it.
        if (state == PanelState.EXPANDED) {
            settleTo(1f);
        } else if (state == PanelState.COLLAPSED) {
            settleTo(0f);
        }
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getSlideRange() {
        View panel = getPanel();
        // Example: a panel measured at 800 px with panelHeight 136 gives a range of 664 px. A
        // panel shorter than panelHeight gives 0, and then drags do not move it.
        return panel == null ? 0 : Math.max(0, panel.getMeasuredHeight() - panelHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used whatever their mode, so the layout takes all the space offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The main content leaves room for the collapsed panel below it.
            int childHeight = i == 0 ? innerHeight - panelHeight : innerHeight;
            // Children get the exact inner width. With an inner height of 800 and panelHeight 136,
            // the main view gets 664 and the panel 800, so the expanded panel covers everything.
            // Negative heights become 0.
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View main = getChildAt(0);
        if (main != null && main.getVisibility() != GONE) {
            main.layout(left, top, left + main.getMeasuredWidth(), top + main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null && panel.getVisibility() != GONE) {
            // Placing the panel from slideOffset keeps it where it is (expanded or mid-drag) when
            // a relayout happens.
            int panelTop = computePanelTop(slideOffset);
            panel.layout(left, panelTop, left + panel.getMeasuredWidth(), panelTop + panel.getMeasuredHeight());
        }
    }

    private int computePanelTop(float offset) {
        // Example with height 800, no padding, panelHeight 136 and range 664: offset 0 gives top
        // 664, offset 1 gives 0, and offset 0.5 gives 332.
        return getHeight() - getPaddingBottom() - panelHeight - (int) (getSlideRange() * offset);
    }

    private void applySlideOffset(float offset) {
        // Clamping keeps a drag past either end from pushing the panel further.
        slideOffset = Math.max(0f, Math.min(1f, offset));
        View panel = getPanel();
        if (panel == null) {
            return;
        }
        // Moves the panel by the difference without a layout pass. A later onLayout computes the
        // same top from slideOffset.
        panel.offsetTopAndBottom(computePanelTop(slideOffset) - panel.getTop());
        // Called for every drag move and animation frame, even when clamping leaves the offset
        // unchanged.
        for (PanelSlideListener listener : panelSlideListeners) {
            listener.onPanelSlide(panel, slideOffset);
        }
    }

    private void setStateInternal(PanelState newState) {
        // Repeated states are dropped, so settling to COLLAPSED while already collapsed reports
        // nothing.
        if (panelState == newState) {
            return;
        }
        PanelState previous = panelState;
        panelState = newState;
        View panel = getPanel();
        // Copied, because a listener may register further listeners while being told.
        for (PanelSlideListener listener : new ArrayList<>(panelSlideListeners)) {
            listener.onPanelStateChanged(panel, previous, newState);
        }
    }

    private void settleTo(final float target) {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        // Only a target of 1 or more means EXPANDED; 0 means COLLAPSED.
        final PanelState finalState = target >= 1f ? PanelState.EXPANDED : PanelState.COLLAPSED;
        // With no panel, or with the panel already at the target, the state is set at once, and
        // requestLayout places the panel from the new offset.
        if (getPanel() == null || slideOffset == target) {
            slideOffset = target;
            requestLayout();
            setStateInternal(finalState);
            return;
        }
        // Starts from the current offset, so a settle after a release continues from where the
        // finger left the panel.
        settleAnimator = ValueAnimator.ofFloat(slideOffset, target);
        settleAnimator.setDuration(SETTLE_DURATION);
        settleAnimator.addUpdateListener(animation -> applySlideOffset((float) animation.getAnimatedValue()));
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            // One flag per animation. cancel() also triggers onAnimationEnd, and the flag is what
            // stops the cancelled settle from reporting its state.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A settle cut short by a new drag or request reports no state of its own.
                if (!cancelled) {
                    setStateInternal(finalState);
                }
            }
        });
        settleAnimator.start();
    }

    private boolean isInPanel(float x, float y) {
        View panel = getPanel();
        // Uses the panel's current bounds, including the left and top edges but excluding the
        // right and bottom.
        return panel != null && x >= panel.getLeft() && x < panel.getRight() && y >= panel.getTop() && y < panel.getBottom();
    }

    /**
     * First ScrollView, ListView or RecyclerView inside the panel, searched breadth-first.
     */
    private View findScrollableView(View view) {
        // A breadth-first search, so the shallowest match wins; the panel itself counts if it
        // matches. Returns null when no match exists.
        List<View> queue = new ArrayList<>();
        queue.add(view);
        while (!queue.isEmpty()) {
            View current = queue.remove(0);
            if (current instanceof ScrollView || current instanceof ListView || current instanceof RecyclerView) {
                return current;
            }
            if (current instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) current;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastY = downY;
                dragging = false;
                // ACTION_DOWN is never intercepted, so children still receive taps; only a later
                // move can take the gesture over.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    return true;
                }
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // A drag needs a start on the panel, vertical travel beyond touchSlop, and more
                // vertical than horizontal travel. With a slop of 24, dx 5 and dy 30 qualify, but
                // dx 40 and dy 30 stay with the children.
                if (!isInPanel(downX, downY) || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
                    return false;
                }
                if (panelState == PanelState.EXPANDED) {
                    // Upward drags and downward drags of a list not yet at its top scroll the list.
                    View scrollable = findScrollableView(getPanel());
                    // dy below 0 means the finger moved up. While collapsed, this check is
                    // skipped, so both directions drag.
                    if (dy < 0 || scrollableViewHelper.getScrollableViewScrollPosition(scrollable, true) > 0) {
                        return false;
                    }
                }
                startDrag(event);
                // Returning true takes the gesture from the child; later events go to
                // onTouchEvent.
                return true;
            default:
                return false;
        }
    }

    private void startDrag(MotionEvent event) {
        dragging = true;
        // Resetting lastY means the slop distance already travelled is not applied as a jump.
        lastY = event.getY();
        if (settleAnimator != null) {
            // Stops a running settle so it does not fight the finger. Its end listener then
            // reports no state.
            settleAnimator.cancel();
        }
        // Keeps ancestors such as scrolling parents from taking the rest of the gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        setStateInternal(PanelState.DRAGGING);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Obtained lazily on the first event and recycled on each up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastY = downY;
                // Keep receiving the gesture only when it starts on the panel.
                return isInPanel(downX, downY);
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // Moves within the slop are consumed, but the panel stays still.
                    if (Math.abs(event.getY() - downY) <= touchSlop) {
                        return true;
                    }
                    startDrag(event);
                }
                int range = getSlideRange();
                if (range > 0) {
                    // Finger travel is turned into an offset: moving up 166 px over a range of 664
                    // adds 0.25.
                    applySlideOffset(slideOffset + (lastY - event.getY()) / range);
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // The argument 1000 gives pixels per second. A negative velocity means an
                    // upward fling, which expands the panel.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    float target;
                    if (Math.abs(velocity) > minFlingVelocity) {
                        target = velocity < 0 ? 1f : 0f;
                    } else {
                        // A slow release settles at the nearer end; exactly 0.5 counts as
                        // expanded.
                        target = slideOffset >= 0.5f ? 1f : 0f;
                    }
                    dragging = false;
                    settleTo(target);
                }
                // Recycled after every release, whether or not a drag took place.
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    /**
     * A settle keeps the earlier state, such as DRAGGING after a release, until its animation
     * ends.
     */
    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        DRAGGING
    }

    /**
     * Both methods are called on the UI thread from touch and animation callbacks, and the slide
     * offset is always between 0 and 1.
     */
    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }
}

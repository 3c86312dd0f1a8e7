package com.android.staytusguestapp.customViews.circularViewPager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Page listener for a pager using BaseCircularViewPagerAdapter. It reports item indexes instead of
 * pager positions to the listener set with setOnPageChangeListener, and when scrolling settles on
 * a copy page it jumps, without animation, to the real page of the same item.
 */
public class CircularViewPagerHandler implements ViewPager.OnPageChangeListener {

    private final ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;

    public CircularViewPagerHandler(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null && getCount() > 0) {
            listener.onPageScrolled(toItemIndex(position), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (listener != null && getCount() > 0) {
            listener.onPageSelected(toItemIndex(position));
        }
    }

    /**
     * The jump is made before the listener hears about the idle state, so it reads the real page
     * from the pager.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        int count = getCount();
        if (state == ViewPager.SCROLL_STATE_IDLE && count > 0) {
            int current = viewPager.getCurrentItem();
            if (current == 0) {
                viewPager.setCurrentItem(count - 2, false);
            } else if (current == count - 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    private int getCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter != null ? adapter.getCount() : 0;
    }

    /**
     * Same mapping as BaseCircularViewPagerAdapter: with count pages, 0 is the last item and
     * count - 1 the first.
     */
    private int toItemIndex(int position) {
        int count = getCount();
        if (position == 0) {
            return count - 3;
        } else if (position == count - 1) {
            return 0;
        }
        return position - 1;
    }
}

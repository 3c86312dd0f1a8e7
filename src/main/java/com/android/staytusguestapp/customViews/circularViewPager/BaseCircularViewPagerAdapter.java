package com.android.staytusguestapp.customViews.circularViewPager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter for an endless loop of pages. A copy of the last item sits before the first one
 * and a copy of the first item after the last one, so the real items are at pager positions 1 to
 * size. For example, items A, B, C give the pages C, A, B, C, A. CircularViewPagerHandler jumps
 * from a copy to its real page once scrolling settles.
 */
public abstract class BaseCircularViewPagerAdapter<T> extends FragmentStatePagerAdapter {

    private final List<T> items;

    public BaseCircularViewPagerAdapter(FragmentManager fragmentManager, List<T> items) {
        super(fragmentManager);
        this.items = items;
    }

    protected abstract Fragment getFragmentForItem(T item);

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return getFragmentForItem(items.get(getItemIndex(position)));
    }

    @Override
    public int getCount() {
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return items.size() + 2;
    }

    /**
     * Index into the items for a pager position: 0 gives the last item, size + 1 the first.
     */
    private int getItemIndex(int position) {
        int size = items.size();
        if (position == 0) {
            return size - 1;
        } else if (position == size + 1) {
            return 0;
        }
        return position - 1;
    }
}

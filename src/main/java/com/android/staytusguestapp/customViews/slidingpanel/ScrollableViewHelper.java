package com.android.staytusguestapp.customViews.slidingpanel;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Helper class supporting determining if a ScrollView, ListView or RecyclerView is scrolled to the top or bottom
 */
public class ScrollableViewHelper {

    /**
     * Returns the scroll position of the passed in scrollable view
     *
     * @param scrollableView the ScrollView, ListView, or RecyclerView
     * @param slidingUp      boolean indicating if checking for scroll to top or bottom. True if
     *                       checking for scroll to top; false if checking for scroll to bottom.
     * @return int value indicating the scroll position of the scrollable view: 0 if fully scrolled.
     * If scrollableView is null, 0 will be returned.
     */
    public int getScrollableViewScrollPosition(View scrollableView, boolean slidingUp) {

        if (scrollableView == null ) {
            return 0;
        }

        if (scrollableView instanceof ScrollView) {
            if (slidingUp) {
                return scrollableView.getScrollY();
            } else {
                ScrollView currentScrollView = (ScrollView)scrollableView;
               // Distance left to the bottom: the child's bottom minus the visible bottom edge.
               // Example: child bottom 2000, height 800, scrollY 1200 gives 0, which means fully
               // scrolled down.
               return currentScrollView.getChildAt(0).getBottom()- (currentScrollView.getHeight() + currentScrollView.getScrollY());
            }
        } else if (scrollableView instanceof ListView) {

            ListView currentListView = (ListView)scrollableView;

            // With no children laid out yet, this falls through to the final return 0, the same as
            // fully scrolled.
            if (currentListView.getChildCount() > 0) {

                // Without an adapter there is no item count, so the list is treated as fully
                // scrolled.
                if(currentListView.getAdapter()==null){
                    return 0;
                }

                if (slidingUp) {

                    View firstVisibleChild = currentListView.getChildAt(0);
                    // calculate firstItemHeight using the first visible item
                    int firstItemHeight = firstVisibleChild.getHeight();
                    int firstItemIndex = currentListView.getFirstVisiblePosition();

                    // This is an estimate that assumes every row is as tall as the first visible
                    // one. Example: index 3, height 100, top -40 gives 3*100+40 = 340.
                    return firstItemIndex * firstItemHeight - firstVisibleChild.getTop();
                } else {
                    View lastVisibleChild = currentListView.getChildAt(currentListView.getChildCount() - 1);
                    // calculate lastItemHeight using the last visible item
                    int lastItemHeight = lastVisibleChild.getHeight();
                    int lastItemIndex = currentListView.getLastVisiblePosition();
                    int itemCount = currentListView.getAdapter().getCount();

                    // The rows below the last visible one are estimated at its height. Example:
                    // bottom 900, 10 items, last index 7, height 100, list bottom 800 gives
                    // 900+200-800 = 300.
                    return lastVisibleChild.getBottom() + (itemCount - lastItemIndex - 1) * lastItemHeight - currentListView.getBottom();
                }
            }
        } else if (scrollableView instanceof RecyclerView) {

            RecyclerView currentRecyclerView = (RecyclerView)scrollableView;

            if (currentRecyclerView.getChildCount() > 0) {
                RecyclerView.LayoutManager llm = currentRecyclerView.getLayoutManager();

                if(currentRecyclerView.getAdapter()==null){
                    return 0;
                }

                if (slidingUp) {
                    View firstVisibleChild = currentRecyclerView.getChildAt(0);
                    // calculate firstItemHeight using the first visible item
                    int firstItemHeight = llm.getDecoratedMeasuredHeight(firstVisibleChild);
                    int firstItemIndex = currentRecyclerView.getChildLayoutPosition(firstVisibleChild);

                    return firstItemIndex * firstItemHeight - llm.getDecoratedTop(firstVisibleChild);
                } else {
                    View lastVisibleChild = currentRecyclerView.getChildAt(currentRecyclerView.getChildCount() - 1);
                    // calculate lastItemHeight using the last visible item
                    int lastItemHeight = llm.getDecoratedMeasuredHeight(lastVisibleChild);
                    int lastItemIndex = currentRecyclerView.getChildLayoutPosition(lastVisibleChild);
                    int itemCount = currentRecyclerView.getAdapter().getItemCount();

                    return ((itemCount - lastItemIndex - 1) * lastItemHeight + llm.getDecoratedBottom(lastVisibleChild) - currentRecyclerView.getBottom());
                }
            }

        }
        return 0;
    }

}

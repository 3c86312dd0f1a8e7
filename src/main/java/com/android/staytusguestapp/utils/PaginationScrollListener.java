/*
 * Serves as a RecyclerView scroll listener for paged lists. On each scroll it reads the linear
 * layout manager's positions. It calls loadMoreItems when the end of the loaded items is in view
 * and the subclass reports that it is neither loading nor on the last page. It then forwards every
 * scroll and every scroll-state change to the subclass's onScroll and onScrollStateUpdate.
 * Subclasses must report isLoading as true while a page loads, or each scroll event near the end
 * triggers another load.
 */
package com.android.staytusguestapp.utils;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    protected abstract void loadMoreItems();
    public abstract boolean isLastPage();
    public abstract boolean isLoading();

    private LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager){
        this.layoutManager=layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Log.d("MAS","onScrolled:");

        int visibleItemCount=layoutManager.getChildCount();
        int totalItemCount=layoutManager.getItemCount();
        int firstVisibleItemPosition=layoutManager.findFirstVisibleItemPosition();

        Log.d("MAS","onScrolled point 1:"+isLoading()+":"+isLastPage());

        if (!isLoading() && !isLastPage()){
            Log.d("MAS","onScrolled point 2");

            // Example: 20 items, 5 visible children and first visible position 15 give 20 >= 20,
            // which loads more. The second check excludes -1, which findFirstVisibleItemPosition
            // returns when nothing is visible.
            if((visibleItemCount+firstVisibleItemPosition>=totalItemCount)
                    && firstVisibleItemPosition>=0){
                Log.d("MAS","point 3");

                loadMoreItems();
            }
        }
        // Forwarded on every scroll, whether or not a load was started.
        onScroll(recyclerView,dx,dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        onScrollStateUpdate(recyclerView,newState);
    }

    public abstract void onScroll(RecyclerView recyclerView, int dx, int dy);
    public abstract void onScrollStateUpdate(RecyclerView recyclerView, int newState);

}

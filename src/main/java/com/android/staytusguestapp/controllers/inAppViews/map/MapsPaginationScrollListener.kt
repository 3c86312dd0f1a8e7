/*
 * Connects the generic pagination scroll listener to MapsActivity's paging flags. isLastPage
 * reports isLastPageLoading and isLoading reports isLoadingPage, both read directly from the
 * activity. loadMoreItems sets the loading flag and asks for the next batch, and the scroll
 * callbacks do nothing.
 */
package com.android.staytusguestapp.controllers.inAppViews.map

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.staytusguestapp.utils.PaginationScrollListener

class MapsPaginationScrollListener(layoutManager: LinearLayoutManager, private val mapsActivity: MapsActivity) :
    PaginationScrollListener(layoutManager) {

    override fun isLastPage(): Boolean {
        return mapsActivity.isLastPageLoading
    }

    override fun isLoading(): Boolean {
        return mapsActivity.isLoadingPage
    }

    /**
     * Sets the loading flag before calling getPost, so isLoading reports true while the request
     * runs. When hotelIds is null there is nothing to fetch, so both flags are cleared.
     */
    override fun loadMoreItems() {

        mapsActivity.isLoadingPage = true

        var hotelIdList = mapsActivity.hotelIds
        if (hotelIdList != null) {
            mapsActivity.getPost(hotelIdList)
        } else {
            mapsActivity.isLastPageLoading = false
            mapsActivity.isLoadingPage = false
        }



    }

    override fun onScrollStateUpdate(recyclerView: RecyclerView, newState: Int) {
    }

    override fun onScroll(recyclerView: RecyclerView, dx: Int, dy: Int) {
        return
    }
}

/*
 * Turns RecyclerView scroll events into the timeline fragment's paging, video autoplay and
 * share-button layout. Paging state lives on the fragment. PaginationScrollListener reads it
 * through isLastPage and isLoading, and calls loadMoreItems to request the next page. Both
 * scrolling and reaching idle ask the fragment to play a video that is visible enough. The
 * fragment's check_ScrollingUp flag makes the share buttons switch only once per direction change,
 * not on every scroll event.
 */
package com.android.staytusguestapp.controllers.inAppViews.socialmedia

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.staytusguestapp.utils.PaginationScrollListener

class TimelineScrollListener(private val layoutManager: LinearLayoutManager?, val fragment: TimelineFragment)
    : PaginationScrollListener(layoutManager) {

    override fun isLastPage(): Boolean {
        return fragment.isLastPageLoading
    }

    override fun isLoading(): Boolean {
        return fragment.isLoadingPage
    }

    override fun loadMoreItems() {
        // The flag is set before the request so that isLoading reports true while it runs; for
        // example, currentPage 1 becomes 2, and getSocialMediaPost(true) fetches that page.
        fragment.isLoadingPage = true
        fragment.currentPage += 1
        fragment.getSocialMediaPost(true)
    }

    override fun onScroll(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx!=0 || dy!=0){
            fragment.playVideoIfVisibleEnough()
        }

        // A null layout manager counts as position 0.
        val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: 0

        if (dy > 0) {
            // Moving towards the end of the list: collapse the share buttons.
            if (!fragment.check_ScrollingUp && firstVisibleItem > 1) {
                fragment.binding.sepHorizontal.visibility = View.GONE
                fragment.binding.sharePhoto.visibility = View.GONE
                fragment.binding.shareVideo.visibility = View.GONE

                fragment.binding.ivInsideSharePhoto.visibility = View.VISIBLE
                fragment.binding.ivInsideShareVideo.visibility = View.VISIBLE
                // Setting the flag stops repeat collapses; collapsing needs the first visible item
                // past index 1, for example index 2.
                fragment.check_ScrollingUp = true

            }
        } else {
            // Back at the top of the list: restore the full share buttons.
            if (fragment.check_ScrollingUp && firstVisibleItem == 0) {
                fragment.binding.sepHorizontal.visibility = View.VISIBLE
                fragment.binding.sharePhoto.visibility = View.VISIBLE
                fragment.binding.shareVideo.visibility = View.VISIBLE

                fragment.binding.ivInsideSharePhoto.visibility = View.GONE
                fragment.binding.ivInsideShareVideo.visibility = View.GONE

                // dy of 0 also falls into this branch, but restoring only happens while collapsed
                // and with the first item visible.
                fragment.check_ScrollingUp = false

            }
        }
    }

    override fun onScrollStateUpdate(recyclerView: RecyclerView, newState: Int) {
        // Checking again at idle covers a fling that stops with no further scroll delta.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.playVideoIfVisibleEnough()
        }
    }
}

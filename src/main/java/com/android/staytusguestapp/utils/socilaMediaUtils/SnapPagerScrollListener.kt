package com.android.staytusguestapp.utils.socilaMediaUtils

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the page the snap helper has snapped to whenever it changes. With type 0 the change is
 * reported while scrolling, with any other type only once the scroll has settled. notifyOnInit
 * also reports the first page found, before any change.
 */
class SnapPagerScrollListener(
    private val snapHelper: PagerSnapHelper,
    private val type: Int,
    private val notifyOnInit: Boolean,
    private val listener: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (type == 0 || snapPosition == RecyclerView.NO_POSITION) {
            notifyIfChanged(getSnapPosition(recyclerView))
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (type != 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyIfChanged(getSnapPosition(recyclerView))
        }
    }

    private fun getSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }

    private fun notifyIfChanged(newPosition: Int) {
        if (newPosition == RecyclerView.NO_POSITION || newPosition == snapPosition) return
        if (snapPosition != RecyclerView.NO_POSITION || notifyOnInit) {
            listener(newPosition)
        }
        snapPosition = newPosition
    }
}

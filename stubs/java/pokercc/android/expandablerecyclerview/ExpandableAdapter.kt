// Stand-in for the ExpandableRecyclerView library (ExpandableAdapter), written for this build.
package pokercc.android.expandablerecyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A two-level adapter: every group is one row, followed by its children's rows while it is
 * expanded. Subclasses give counts and bind groups and children; adapter positions are worked
 * out from the counts on each call, so notifyDataSetChanged after a data change is enough. A tap
 * on a group row expands or collapses it.
 */
abstract class ExpandableAdapter<VH : ExpandableAdapter.ViewHolder> : RecyclerView.Adapter<VH>() {

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val expandedGroups = HashSet<Int>()
    private val recyclerViews = ArrayList<RecyclerView>()

    abstract fun getGroupCount(): Int
    abstract fun getChildCount(groupPosition: Int): Int
    protected abstract fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): VH
    protected abstract fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): VH
    protected abstract fun onBindGroupViewHolder(holder: VH, groupPosition: Int, expand: Boolean, payloads: List<Any>)
    protected abstract fun onBindChildViewHolder(holder: VH, groupPosition: Int, childPosition: Int, payloads: List<Any>)
    protected abstract fun onGroupViewHolderExpandChange(holder: VH, groupPosition: Int, animDuration: Long, expand: Boolean)

    private fun isExpand(groupPosition: Int): Boolean = groupPosition in expandedGroups

    fun expandGroup(groupPosition: Int, anim: Boolean) {
        if (expandedGroups.add(groupPosition)) {
            groupChanged(groupPosition, anim, true)
            notifyItemRangeInserted(adapterPositionOf(groupPosition) + 1, getChildCount(groupPosition))
        }
    }

    /**
     * This is private in this stub, so only a tap on a group row collapses a group; the library
     * makes collapseGroup public, like expandGroup.
     */
    private fun collapseGroup(groupPosition: Int, anim: Boolean) {
        if (expandedGroups.remove(groupPosition)) {
            groupChanged(groupPosition, anim, false)
            notifyItemRangeRemoved(adapterPositionOf(groupPosition) + 1, getChildCount(groupPosition))
        }
    }

    override fun getItemCount(): Int {
        var count = 0
        for (group in 0 until getGroupCount()) {
            count += 1 + if (isExpand(group)) getChildCount(group) else 0
        }
        return count
    }

    override fun getItemViewType(position: Int): Int =
        if (locate(position).second < 0) TYPE_GROUP else TYPE_CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == TYPE_CHILD) {
            return onCreateChildViewHolder(parent, viewType)
        }
        val holder = onCreateGroupViewHolder(parent, viewType)
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val group = locate(position).first
                if (isExpand(group)) collapseGroup(group, true) else expandGroup(group, true)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, emptyList())

    override fun onBindViewHolder(holder: VH, position: Int, payloads: List<Any>) {
        val (group, child) = locate(position)
        if (child < 0) {
            onBindGroupViewHolder(holder, group, isExpand(group), payloads)
            onGroupViewHolderExpandChange(holder, group, 0L, isExpand(group))
        } else {
            onBindChildViewHolder(holder, group, child, payloads)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerViews.add(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerViews.remove(recyclerView)
    }

    /** Tells a group row on screen that its state changed, so it can turn its arrow. */
    private fun groupChanged(groupPosition: Int, anim: Boolean, expand: Boolean) {
        val position = adapterPositionOf(groupPosition)
        for (recyclerView in recyclerViews) {
            @Suppress("UNCHECKED_CAST")
            val holder = recyclerView.findViewHolderForAdapterPosition(position) as VH? ?: continue
            onGroupViewHolderExpandChange(holder, groupPosition, if (anim) ANIM_DURATION else 0L, expand)
        }
    }

    private fun adapterPositionOf(groupPosition: Int): Int {
        var position = 0
        for (group in 0 until groupPosition) {
            position += 1 + if (isExpand(group)) getChildCount(group) else 0
        }
        return position
    }

    /** The group and child at an adapter position; child is -1 for the group row itself. */
    private fun locate(position: Int): Pair<Int, Int> {
        var start = 0
        for (group in 0 until getGroupCount()) {
            val rows = 1 + if (isExpand(group)) getChildCount(group) else 0
            if (position < start + rows) {
                return Pair(group, position - start - 1)
            }
            start += rows
        }
        throw IndexOutOfBoundsException("No row at $position")
    }

    private companion object {
        const val TYPE_GROUP = 1
        const val TYPE_CHILD = 2
        const val ANIM_DURATION = 300L
    }
}

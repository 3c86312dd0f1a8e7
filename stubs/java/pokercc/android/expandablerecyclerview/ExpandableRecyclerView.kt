// Stand-in for the ExpandableRecyclerView library, written for this build.
package pokercc.android.expandablerecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView meant to hold an ExpandableAdapter. */
class ExpandableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    fun getExpandableAdapter(): ExpandableAdapter<*>? = adapter as? ExpandableAdapter<*>
}

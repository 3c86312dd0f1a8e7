/*
 * Turns a map of time keys to Slot objects into a list of tappable time cells and decides which
 * slots are available. Each rebuild (updateInitList at construction, updatePeopleList for a party
 * size, updateList for requested inventory) recreates slotList in the map's iteration order,
 * writes each map key into its slot's time, sets the slot's available flag, and drops selectedTime
 * when its key turns unavailable. Binding highlights the selected slot and overlays unavailable
 * ones; tapping an available slot selects it, redraws every row and reports its time to the
 * ReservationTimeClickHandler.
 */
package com.android.staytusguestapp.utils.directoryUtils

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.staytusguestapp.R
import com.android.staytusguestapp.models.directory.Inventory
import com.android.staytusguestapp.utils.Constants
import com.garlelor.android.models.reservation.Slot

class ReservationTimeNewListAdapter(context: Context, var slots: Map<String, Slot>?, private val mHandler: ReservationTimeClickHandler, var computationType: String?) : RecyclerView.Adapter<ReservationTimeNewListAdapter.TimetViewHolder>() {

    /**
     * Rebuilt from slots by each update method; it is null only until the constructor's
     * updateInitList call, after which onBindViewHolder and getItemCount read it.
     */
    private var slotList: ArrayList<Slot>? = null
    private val mContext: Context?
    var isAdd = false
    /**
     * Set by a tap or by setSelectedTime only to an available slot; the update methods reset it to
     * null when its key becomes unavailable.
     */
    var selectedTime: Slot? = null
        private set
    private var draggedIndex = 0

    init {
        this.mContext = context
        Log.d("MAS", "onBindViewHolder:1" + "RoomListAdapter")
        // Builds slotList immediately so getItemCount never sees it null.
        updateInitList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimetViewHolder {
        Log.d("MAS", "onBindViewHolder:2 " + "onCreateViewHolder")
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_room_item, parent, false)
        return TimetViewHolder(view)
    }

    override fun onBindViewHolder(holder: TimetViewHolder, position: Int) {
        val t: Slot = this.slotList!!.get(position)
        holder.text_view.text = "" + t.time
        // Stores the Slot on the view so the click handler can read which slot this row shows.
        holder.text_view.tag = t
        if (selectedTime != null && selectedTime == t) {
            holder.text_view.setBackgroundResource(R.drawable.primary_button)
            holder.text_view.setTextColor(Color.WHITE)
            holder.view_unavailable_box.visibility = View.GONE
        } else {
            holder.text_view.setBackgroundResource(R.drawable.new_request_box_disable)
            holder.text_view.setTextColor(Color.WHITE)
            if (!t.available) {
                holder.view_unavailable_box.visibility = View.VISIBLE
            } else {
                holder.view_unavailable_box.visibility = View.GONE
            }
        }
        holder.pos = position
    }

    override fun getItemCount(): Int {
        return slotList!!.size
    }

    inner class TimetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var text_view: TextView
        var view_unavailable_box: View
        var pos = 0

        init {
            text_view = itemView.findViewById<View>(R.id.room_text_view) as TextView
            view_unavailable_box = itemView.findViewById<View>(R.id.view_unavailable_box)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Only an available slot becomes selectedTime and triggers a redraw and the click
            // callback.
            val tapped = text_view.tag as Slot
            if (tapped.available) {
                selectedTime = tapped
                // Redraws every row so the previously highlighted slot loses its highlight.
                notifyDataSetChanged()
                mHandler.onTimeClick(selectedTime?.time)
            }
        }
    }

    /**
     * Selects the slot whose time matches and returns true only if it is found and available; a
     * null time returns false at once, and every other outcome still redraws. The lookup uses
     * indexOf with a fresh Slot holding just the time, so it matches only as far as Slot's
     * equality compares time.
     */
    fun setSelectedTime(time: String?): Boolean {

        if (time == null) {
            return false
        }
        val slot = Slot()
        slot.time = time;
        val pos = slotList!!.indexOf(slot)
        if (pos != -1) {
            if (slotList!!.get(pos).available) {
                this.selectedTime = slotList!!.get(pos)
                notifyDataSetChanged()
                return true
            }
        }
        notifyDataSetChanged()
        return false
    }

    fun updateInitList() {
        slotList = ArrayList()

        if (slots != null) {

            for (entry in slots!!.entries) {
                val key = entry.key
                val value = entry.value
                // The map key is copied into the slot's time, so the time shown and reported comes
                // from the key.
                if (value != null) value.time = key
                var available = true


                // Inventory mode: a slot is unavailable if any of its inventories has zero stock
                // (a null quantity counts as zero) or if it has no inventory list; in other modes
                // the slot stays available.
                if (computationType != null && computationType == Constants.Inventory) {

                    val availableInventories = value?.availableInventories
                    if (availableInventories != null) {
                        for (inventory in availableInventories) {

                            if (inventory.availableQuantity ?: 0 == 0) {
                                if (selectedTime?.time != null) {
                                    if (key == selectedTime?.time) {
                                        selectedTime = null
                                    }

                                }
                                available = false
                                break
                            }

                        }
                    } else {
                        available = false
                    }

                } else {


                    val availableCovers = value!!.availableCovers


                }

                value?.available = available
                slotList!!.add(value)
            }
        }
    }

    /**
     * Marks a slot unavailable when the party size exceeds its availableCovers; for example, count
     * 4 with 3 covers is unavailable, while count 3 with 3 covers stays available.
     */
    fun updatePeopleList(count: Int) {
        slotList = ArrayList()

        if (slots != null) {

            for (entry in slots!!.entries) {
                val key = entry.key
                val value = entry.value
                if (value != null) value.time = key
                var available = true

                Log.d("MAS","updatePeopleList availableCovers:"+value.availableCovers+" count:"+count)
                val availableCovers = value.availableCovers
                if (count > availableCovers) {

                    if (selectedTime?.time != null) {
                        if (key == selectedTime?.time) {
                            selectedTime = null
                        }

                    }
                    available = false

                }


                value?.available = available


                slotList!!.add(value)
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Matches each of a slot's inventories by id against the requested list; a slot is unavailable
     * if any matched inventory has less stock than requested (stock 2, requested 3 gives
     * unavailable) or if it has no inventory list. Inventories that were not requested are
     * ignored.
     */
    fun updateList(inventoryToAdd: ArrayList<Inventory>) {

        Log.d("MAS", "updateList:" + inventoryToAdd.size)
        slotList = ArrayList()

        if (slots != null) {

            for (entry in slots!!.entries) {
                val key = entry.key
                val value = entry.value

                if (value != null) value.time = key
                var available = true


                val availableInventories = value?.availableInventories
                if (availableInventories != null) {
                    for (inventory in availableInventories) {

                        // Linear search for the requested entry with the same id; -1 means this
                        // inventory was not requested.
                        var inventoryPos = -1
                        var i = 0
                        while (i < inventoryToAdd.size) {
                            if (inventoryToAdd.get(i).id == inventory.id) {
                                inventoryPos = i
                                break
                            }
                            i++
                        }
                        if (inventoryPos != -1) {
                            val inventoryAdd = inventoryToAdd.get(inventoryPos)
                            if (inventory.availableQuantity ?: 0 < inventoryAdd.quantity ?: 0) {
                                if (selectedTime?.time != null) {
                                    if (key == selectedTime?.time) {
                                        selectedTime = null
                                    }

                                }
                                available = false
                                // One short inventory is enough, so the remaining inventories are
                                // not checked.
                                break
                            }
                        }

                    }
                } else {
                    available = false
                }
                value?.available = available


                slotList!!.add(value)
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Receives the time string of each tapped available slot.
     */
    interface ReservationTimeClickHandler {
        fun onTimeClick(time: String?)

    }
}

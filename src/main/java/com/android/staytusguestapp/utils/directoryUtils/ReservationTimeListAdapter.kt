/*
 * Turns a map of time strings to availability flags into a list of slots and shows them as
 * tappable rows, one of which can be the selected time. A tap on an available row stores it in
 * selectedTime, redraws every row so that only it is highlighted, and passes its time to the
 * handler. setSelectedTime lets the caller pick a slot by its time string instead.
 */
package com.android.staytusguestapp.utils.directoryUtils

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.staytusguestapp.R
import com.android.staytusguestapp.models.directory.Slots

class ReservationTimeListAdapter(
    context: Context,
    slots: Map<String, Boolean>?,
    private val mHandler: ReservationTimeNewListAdapter.ReservationTimeClickHandler
) : RecyclerView.Adapter<ReservationTimeListAdapter.TimetViewHolder>() {
    private val mContext: Context
    private lateinit var slotList: ArrayList<Slots>
    /**
     * Set only by a tap or by setSelectedTime, and in both cases only to an available slot taken
     * from slotList.
     */
    var selectedTime: Slots? = null
        private set

    var isAdd = false


    /**
     * Rows follow the map's key iteration order, and a null map gives an empty list. A key whose
     * value is false or null becomes an unavailable slot.
     */
    init {
        Log.d("MAS","onBindViewHolder:1RoomListAdapter")
        mContext = context
        slotList = ArrayList()
        if (slots != null) {
            for (time in slots.keys) {
                val slot = Slots()
                slot.time = time
                slot.available = slots[time] == true
                slotList.add(slot)
            }
        }
    }



    inner class TimetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var room_parent_view: View
        var text_view: TextView
        var pos = 0
        var view_unavailable_box: View


        init {
            room_parent_view = itemView.findViewById(R.id.room_parent_view)
            text_view = itemView.findViewById(R.id.room_text_view)
            view_unavailable_box = itemView.findViewById(R.id.view_unavailable_box)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The tag was set in onBindViewHolder. Only an available slot becomes selected,
            // redraws and notifies the handler.
            val slot = text_view.tag as Slots
            if (slot.available) {
                selectedTime = slot
                notifyDataSetChanged()
                mHandler.onTimeClick(selectedTime?.time)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimetViewHolder {
        Log.d("MAS","onBindViewHolder:2 onCreateViewHolder")

        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_room_item, parent, false)
        return TimetViewHolder(view)
    }

    override fun onBindViewHolder(holder: TimetViewHolder, position: Int) {
        val slot = slotList[position]
        holder.text_view.text = "" + slot.time
        holder.text_view.tag = slot

        // The selected slot is drawn gold at full opacity. Every other slot gets the plain
        // background and is faded to 0.2 alpha when it is unavailable.
        if (selectedTime != null && selectedTime == slot) {
            holder.text_view.setBackgroundResource(R.drawable.gold_button)
            holder.view_unavailable_box.visibility = View.GONE
            holder.room_parent_view.alpha = 1.0f
        } else {
            holder.text_view.setBackgroundResource(R.drawable.new_request_box_disable)
            if (!slot.available) {
                holder.room_parent_view.alpha = 0.2f
            } else {
                holder.room_parent_view.alpha = 1.0f
            }
        }
        holder.pos = position
    }

    override fun getItemCount(): Int {
        return slotList.size
    }

    private var draggedIndex = 0


    /**
     * Returns true only when a slot matches the time and is available. The lookup uses a probe
     * Slots with only time set, so indexOf finds a row only where Slots.equals treats that probe
     * as equal to it. On success it sets selectedTime without redrawing. A matched but unavailable
     * slot triggers a redraw and returns false.
     */
    fun setSelectedTime(time: String?): Boolean {
        if (time == null) {
            return false
        }
        val findSlot = Slots()
        findSlot.time = time
        val index = slotList.indexOf(findSlot)
        if (index != -1) {
            if (slotList[index].available) {
                selectedTime = slotList[index]
                return true
            }
            notifyDataSetChanged()
        }
        return false
    }



}

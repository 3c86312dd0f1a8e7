/*
 * Shows map search results as rows of a name and an icon, and passes the tapped row's item to a
 * MapSearchClick handler. The adapter and its ViewHolder share hotelList, which may be null; item
 * count, binding and click lookup all treat null as an empty list. addAll is the only add method
 * that creates the list, so after clearList the other add methods do nothing until addAll runs.
 */
package com.android.staytusguestapp.utils.generalUtils

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.staytusguestapp.R
import com.android.staytusguestapp.models.otherModels.MapSearchItem

class MapHotelListAdapter() :
    RecyclerView.Adapter<MapHotelListAdapter.ViewHolder>() {

    /**
     * Stays null until the secondary constructor or addAll sets it, and getItemCount reports 0
     * while it is null.
     */
    private var hotelList: ArrayList<MapSearchItem>? = null

    /**
     * Null when the no-argument constructor is used, so taps are then ignored.
     */
    private var handler: MapSearchClick? = null

    constructor(list: ArrayList<MapSearchItem>, handler: MapSearchClick) : this() {
        this.hotelList = list
        this.handler = handler
    }

    /**
     * Creates the list first if it is null, then appends to its end and keeps existing entries.
     */
    fun addAll(list: ArrayList<MapSearchItem>) {
        if (hotelList == null) hotelList = ArrayList()
        hotelList?.addAll(list)
    }

    /**
     * Unlike addAll, this is a no-op while the list is null.
     */
    fun addAllWithoutClear(list: ArrayList<MapSearchItem>) {
        hotelList?.addAll(list)
    }

    /**
     * Inserts at index 0, so the new item becomes the first row; nothing happens while the list is
     * null.
     */
    fun addItem(list: MapSearchItem) {
        hotelList?.add(0, list)
    }

    /**
     * Sets the list to null rather than emptying it, so addItem and addAllWithoutClear do nothing
     * until addAll rebuilds it.
     */
    fun clearList() {
        this.hotelList = null
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_item_map, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return hotelList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = if (hotelList != null) hotelList!![position] else null
        holder.tv_hotel_name.text = item?.name
        // Participating items always get the gold name and participating icon, whatever their
        // isPlaceSearch value.
        if(item?.isParticipating == true){
            holder.tv_hotel_name.setTextColor(Color.parseColor("#B99309"))
            holder.iv_hotel.setImageResource(R.drawable.ic_participating_search)
        }else{
            holder.tv_hotel_name.setTextColor(Color.parseColor("#121212"))
            if(item?.isPlaceSearch == true){
                // Any type other than continent or city falls through to the country icon.
                if(item.type ==  MapSearchItem.TYPE_CONTINENT)
                    holder.iv_hotel.setImageResource(R.drawable.ic_search_continent)
                else if(item.type ==  MapSearchItem.TYPE_CITY)
                    holder.iv_hotel.setImageResource(R.drawable.ic_search_city)
                else
                    holder.iv_hotel.setImageResource(R.drawable.ic_search_country)
            }else{
                holder.iv_hotel.setImageResource(R.drawable.ic_non_participating_search)
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val tv_hotel_name: TextView = itemView.findViewById(R.id.tv_hotel_name)
        val iv_hotel: ImageView = itemView.findViewById(R.id.iv_hotel)


        /**
         * The row, the name and the image all lead to the same onClick, so a tap anywhere on the
         * row selects it.
         */
        init {
            itemView.setOnClickListener(this)
            tv_hotel_name.setOnClickListener(this)
            iv_hotel.setOnClickListener {
                onClick(it)
            }
        }

        override fun onClick(v: View) {
            Log.d("MAS", "ViewHolder click:")
            val position = absoluteAdapterPosition
            Log.d("MAS", "ViewHolder click:$position")
            // A holder without a current adapter position reports NO_POSITION (-1); returning here
            // avoids indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) return
            handler?.onSearchItemClick(if (hotelList != null) hotelList!![position] else null)
        }
    }

    interface MapSearchClick {
        fun onSearchItemClick(item: MapSearchItem?)
    }
}

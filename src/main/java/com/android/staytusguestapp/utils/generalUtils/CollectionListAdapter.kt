/*
 * Shows one hotel's collections in two sections: first the collections that already contain the
 * hotel, under a "Saved to" header, then the rest, under "Your collections". splitList sorts the
 * combined list into deletedList and addedList, rebuilds collectionList as deletedList followed by
 * addedList, and stores the start of the second section in addedItem. onBindViewHolder reads that
 * state to show the add or remove control and to place the headers. A click in ViewHolder calls
 * the handler, changes the collection's hotels, moves the collection to the other section and
 * refreshes every row.
 */
package com.android.staytusguestapp.utils.generalUtils

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.staytusguestapp.R
import com.android.staytusguestapp.models.collection.Collection
import com.android.staytusguestapp.models.collection.SelectedHotel

class CollectionListAdapter : RecyclerView.Adapter<CollectionListAdapter.ViewHolder> {
    /**
     * Collections whose hotels already hold this hotel; they form the first section and show the
     * remove control.
     */
    var deletedList : ArrayList<Collection> = ArrayList()
    /**
     * Collections that do not hold this hotel; they form the second section and show the add
     * control.
     */
    var addedList :ArrayList<Collection> = ArrayList()
    /**
     * Index where the second section starts, equal to deletedList.size after each split or click;
     * -1 until splitList first runs.
     */
    private var addedItem=-1
    /**
     * Both callbacks run before the adapter changes its own state, and only while context is
     * non-null.
     */
    interface CollectionClickHandler {
        fun onAddClick(collectionUuid: String, hotel: SelectedHotel, context: Context)
        fun onRemoveClick(collectionUuid: String,collectionName: String?, hotel: SelectedHotel, context: Context)
    }

    /**
     * Combined list in display order; null counts as empty, so getItemCount returns 0.
     */
    private var collectionList: ArrayList<Collection>? = null
    private var handler: CollectionClickHandler? = null
    var context: Context? = null
    private var hotelUuid: String? = null
    private var hotelName: String? = null

    /**
     * Leaves every field null; rows appear only after addAll supplies data.
     */
    constructor() {}

    constructor(
        context: Context?,
        list: java.util.ArrayList<Collection>?,
        hotelUuid: String?,
        hotelName: String?,
        handler: CollectionClickHandler
    ) {
        collectionList = list
        this.handler = handler
        this.hotelUuid = hotelUuid
        this.hotelName = hotelName
        this.context = context
        // Splits at once, so the first bind already sees the sections.
        splitList()
    }

    /**
     * Example: A and C hold the hotel and B does not, so collectionList becomes [A, C, B] and
     * addedItem becomes 2. A hotel matches by SelectedHotel equality against a new instance that
     * carries only hotelUuid. Both section lists are rebuilt from scratch.
     */
    fun splitList() {
        if (collectionList == null)
            return
        addedList = ArrayList()
        deletedList= ArrayList()
        for (collection in collectionList!!) {
            val hotel = SelectedHotel()
            hotel.hotelUuid=hotelUuid
            if (collection.hotels?.contains(hotel) == true) {
                deletedList.add(collection)
            } else {
                addedList.add(collection)
            }
        }
        // Assigns a new list, so the list passed to the constructor is not reordered.
        collectionList = ArrayList()
        collectionList!!.addAll(deletedList)
        addedItem=deletedList.size
        collectionList?.addAll(addedList)
    }

    /**
     * New items are appended and then the whole list is split again, so each item lands in its
     * section; duplicates are kept.
     */
    fun addAll(list: java.util.ArrayList<Collection>) {
        if (collectionList == null) {
            collectionList = ArrayList()
        }
        collectionList?.addAll(list)
        splitList()
        notifyDataSetChanged()
    }

    fun clearList() {
        collectionList = null
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewItem: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_collection_item, parent, false)
        return ViewHolder(viewItem)
    }

    override fun getItemCount(): Int {
        return collectionList?.size ?: 0
    }

    /**
     * A row's add or remove state comes from the collection's current hotels, not from which
     * section it sits in.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val collection = collectionList?.get(position)
        holder.tv_name.text = collection?.name
        val hotel = SelectedHotel()
        hotel.hotelUuid=hotelUuid
        if (collection != null && collection.hotels?.contains(hotel) == true) {
            holder.add_layout.visibility = View.GONE
            holder.remove_layout.visibility = View.VISIBLE
        } else {
            holder.add_layout.visibility = View.VISIBLE
            holder.remove_layout.visibility = View.GONE
        }

        // With addedItem 2, row 0 reads "Saved to", row 2 reads "Your collections" and every other
        // row hides its header. With addedItem 0, row 0 takes the second branch and reads "Your
        // collections". If every collection is saved, no row gets the second header.
        if(addedItem!=0 && position==0){
            holder.header_layout.visibility=View.VISIBLE
            holder.tv_header.text="Saved to"
        }else if(addedItem==position){
            holder.header_layout.visibility=View.VISIBLE
            holder.tv_header.text="Your collections"
        }else{
            holder.header_layout.visibility=View.GONE
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var above_separator :View
        var header_layout :View
        val tv_header : TextView
        val tv_name : TextView
        val add_layout :View
        val tv_add :View
        val remove_layout :View
        val tv_remove :View
        
        init {
            this.above_separator = itemView.findViewById(R.id.above_separator)
            this.header_layout = itemView.findViewById(R.id.header_layout)
            this.tv_header =  itemView.findViewById(R.id.tv_header)
            this.tv_name =  itemView.findViewById(R.id.tv_name)
            this.add_layout =  itemView.findViewById(R.id.add_layout)
            add_layout.setOnClickListener(this)
            this.tv_add =  itemView.findViewById(R.id.tv_add)
            tv_add.setOnClickListener(this)
            this.remove_layout =  itemView.findViewById(R.id.remove_layout)
            remove_layout.setOnClickListener(this)
            this.tv_remove =  itemView.findViewById(R.id.remove_layout)
            tv_remove.setOnClickListener(this)
        }

        /**
         * absoluteAdapterPosition is NO_POSITION while a layout change is pending, and the click
         * is then dropped. The hotel passed to the handler carries both uuid and name.
         */
        override fun onClick(view: View) {
            Log.d("MAS","ViewHolder click:")
            val itemPosition = absoluteAdapterPosition
            if (itemPosition == RecyclerView.NO_POSITION)
                return
            val collection: Collection? = this@CollectionListAdapter.collectionList?.get(itemPosition)
            val hotel = SelectedHotel()
            hotel.hotelUuid=hotelUuid
            hotel.hotelName=hotelName
            Log.d("MAS","ViewHolder click:"+itemPosition)
            // Only add_layout and tv_add count as add; any other clicked view takes the remove
            // branch.
            if (view === add_layout || view === tv_add) {
                if (collection != null) {
                    val collectionUuid = collection.collectionUuid
                    if(collectionUuid!=null){
                        if(context!=null)
                            handler?.onAddClick(collectionUuid, hotel, context!!)
                        // Updates the model so that the next bind shows the remove control for
                        // this row.
                        collection.hotels?.add(hotel)
                        if(!deletedList.contains(collection))
                            deletedList.add(collection)
                        if(addedList.contains(collection))
                            addedList.remove(collection)
                        // The moved collection goes to the end of the saved section. Example: [A,
                        // C | B], adding B, gives [A, C, B] with addedItem 3.
                        collectionList =  ArrayList()
                        collectionList?.addAll(deletedList)
                        collectionList?.addAll(addedList)
                        addedItem=deletedList.size
                        // A full refresh is used because rows move between sections and the header
                        // rows shift.
                        notifyDataSetChanged()
                    }



                }
            } else {
                if (collection != null) {
                    val collectionUuid = collection.collectionUuid
                    if(collectionUuid!=null){
                        if(context!=null)
                            handler?.onRemoveClick(collectionUuid, collection.name, hotel, context!!)
                        collection.hotels?.remove(hotel)
                        if(deletedList.contains(collection))
                            deletedList.remove(collection)
                        if(!addedList.contains(collection))
                            addedList.add(collection)
                        // Example: removing A from [A, C | B] gives [C, B, A] with addedItem 1.
                        collectionList =  ArrayList()
                        collectionList?.addAll(deletedList)
                        collectionList?.addAll(addedList)
                        addedItem=deletedList.size
                        notifyDataSetChanged()
                    }



                }
            }

        }
    }
}

/*
 * Shows reservations in an expandable list with two fixed groups: group 0 holds reservations whose
 * date_2 is now or later, and group 1 holds the rest. The constructor and
 * updateReservationGuestList store the list, keep a deep-copied snapshot, then call setList, which
 * splits mReservationList into the two group lists. getChildCount and onBindChildViewHolder read
 * only those group lists. The search filter rebuilds mReservationList from the snapshot, and
 * publishResults calls setList again before notifying, so the groups always follow the current
 * filtered list. A tap on a row is passed to ReservationGuestInfoHandler.
 */
package com.android.staytusguestapp.utils.directoryUtils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.android.staytusguestapp.R
import com.android.staytusguestapp.models.directory.Inventory
import com.android.staytusguestapp.models.directory.ReservedDetail

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.apache.commons.lang3.SerializationUtils

import pokercc.android.expandablerecyclerview.ExpandableAdapter

class ReservationGuestListAdapter(): ExpandableAdapter<ExpandableAdapter.ViewHolder>(), View.OnClickListener,
    Filterable{
    var page = 0
    /**
     * Nullable; when it is null, row taps do nothing.
     */
    private var mHandler: ReservationGuestInfoHandler? = null

    /**
     * Set only by the secondary constructor; the bind methods read it for colors and header
     * strings.
     */
    lateinit var mContext: Context
    /**
     * Formats as an English month abbreviation, a two-digit day and a four-digit year, for example
     * "Mar 05" followed by the year.
     */
    private val fullDate = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
   
    /**
     * The list currently shown, possibly narrowed by the filter; setList splits this list, not the
     * snapshot.
     */
    var mReservationList: ArrayList<ReservedDetail>?=null
    /**
     * Unfiltered snapshot, replaced only by the constructor and by updateReservationGuestList;
     * every filter query starts from it.
     */
    var mReservationAllList:ArrayList<ReservedDetail>? = null
    /**
     * Group 0 rows; rebuilt from mReservationList on each setList call.
     */
    var mActiveReservationList:ArrayList<ReservedDetail>? =null
    /**
     * Group 1 rows; rebuilt together with the active list.
     */
    var mPastReservationList:ArrayList<ReservedDetail>?=null

    /**
     * The snapshot is cloned before setList runs, so filtering later works on an independent copy
     * of the reservations.
     */
    constructor(reservationsList: ArrayList<ReservedDetail>?,context: Context,  handler: ReservationGuestInfoHandler?):this(){
        this.mContext = context
        mReservationList = reservationsList
        mReservationAllList = SerializationUtils.clone(reservationsList)
        this.mHandler = handler
        setList()
    }

    // Splits reservations into active (not yet passed) and past ones
    fun setList(){
        // Both lists are recreated before the null check, so a null source leaves both groups
        // empty with count 0 and no stale rows.
        mActiveReservationList = ArrayList<ReservedDetail>()
        mPastReservationList = ArrayList<ReservedDetail>()
        if (mReservationList == null) return
        val currentDate = Calendar.getInstance().time
        val currentDateMillis = currentDate.time
        Log.d("MAS", "Current date:" + currentDateMillis)
        for (reserved in mReservationList!!) {
            // A reservation without date_2 gets 0 millis, so it always lands in the past group.
            val reservedMillis: Long = if (reserved.date_2 != null) reserved.date_2!!.time.time else 0
            Log.d("MAS", "Current reserved.getDate():" + reserved.date_2?.time)
            Log.d("MAS", "Current time:" + reservedMillis)
            // Compares full instants rather than calendar days, so a reservation from earlier
            // today counts as past; one at exactly the current millisecond counts as active.
            if (reservedMillis>=currentDateMillis) {
                mActiveReservationList?.add(reserved)
            } else {
                mPastReservationList?.add(reserved)
            }
        }
    }

    /**
     * Replaces both the shown list and the snapshot and regroups, but it does not notify the
     * adapter, so the caller must trigger a refresh.
     */
    fun updateReservationGuestList(list: ArrayList<ReservedDetail>?){
        this.mReservationList = list
        mReservationAllList = SerializationUtils.clone(list)
        setList()
    }
    override fun onClick(p0: View?) {
        TODO("Not yet implemented")
    }

    /**
     * Null gives an empty string; otherwise the epoch millis are formatted with fullDate.
     */
    fun getDate(milli: Long?): String {
        return if (milli == null) {
            ""
        } else  {
            fullDate.format(Date(milli))
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                Log.d("MAS", "FilterResults:$charString")
                if (charString.isEmpty()) {
                    // Restores the snapshot of the list last given to the constructor or to
                    // updateReservationGuestList.
                    mReservationList = mReservationAllList
                } else {
                    val filteredList: ArrayList<ReservedDetail> = ArrayList()
                    // Matches are taken from the full snapshot in mReservationAllList, so each query
                    // searches all reservations.
                    for (searchModel in mReservationAllList!!) {
                        if (searchModel != null) {
                            try {
                                // Matching is case-insensitive, using the default locale. Fields
                                // are tried in order: first name, last name, room number, outlet
                                // name, date. Because of the else-if chain, a reservation is added
                                // at most once even when several fields match, for example a query
                                // "12" matching room "112".
                                if (searchModel.guest?.first_name?.lowercase(Locale.getDefault())
                                        ?.contains(charString.lowercase(Locale.getDefault())) == true
                                ) {
                                    filteredList.add(searchModel)
                                } else if (searchModel.guest?.last_name?.lowercase(Locale.getDefault())
                                        ?.contains(charString.lowercase(Locale.getDefault())) == true
                                ) {
                                    filteredList.add(searchModel)
                                } else if (searchModel.guest?.room_number?.lowercase(Locale.getDefault())
                                        ?.contains(charString.lowercase(Locale.getDefault())) == true
                                ) {
                                    filteredList.add(searchModel)
                                } else if (searchModel.outlet_name?.lowercase(Locale.getDefault())
                                        ?.contains(charString.lowercase(Locale.getDefault())) == true
                                ) {
                                    filteredList.add(searchModel)
                                } else if (searchModel.date?.lowercase(Locale.getDefault())
                                        ?.contains(charString.lowercase(Locale.getDefault())) == true
                                ) {
                                    filteredList.add(searchModel)
                                }
                            } catch (e: Exception) {
                                // A failure on one reservation is printed and that reservation is
                                // left out; the loop continues with the next one.
                                e.printStackTrace()
                            }
                        }
                    }
                    mReservationList = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = mReservationList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                try {
                    // setList must run before notifyDataSetChanged because the child counts come
                    // from the group lists, not from mReservationList.
                    mReservationList = filterResults.values as ArrayList<ReservedDetail>
                    setList()
                    notifyDataSetChanged()
                } catch (e: java.lang.Exception) {

                }
            }
        }
    }

    /**
     * Implemented by the screen that owns the adapter; it receives the reservation bound to the
     * tapped row, which can be null.
     */
    interface ReservationGuestInfoHandler{
        fun onGuestClick(guestReservation: ReservedDetail?)
    }
    /**
     * Views are looked up once when layout_reservation_item is inflated, then reused on every bind
     * of this holder.
     */
    inner class ReservationListHolder(itemView: View): ExpandableAdapter.ViewHolder(itemView){
        var parentView: View = itemView
        var ivType: ImageView = parentView.findViewById(R.id.iv_type)

        var tvCount: TextView = parentView.findViewById(R.id.tv_count)
        var tvInventoryName: TextView = parentView.findViewById(R.id.tv_inventory_name)
        var ivCover: ImageView = parentView.findViewById(R.id.iv_cover)
        var activityNameText: TextView = parentView.findViewById(R.id.activity_name)
        var tvOutletName: TextView = parentView.findViewById(R.id.tv_outlet_name)
        var pos: Int = 0
        var cancelledTextView: TextView = parentView.findViewById(R.id.tv_cancelled)
        var reservationParent: View = parentView.findViewById(R.id.reservation_parent)

        var tvTime:TextView = parentView.findViewById(R.id.tv_time)
    }
    /**
     * Any group other than 0 reads the past list; getGroupCount fixes the groups at two.
     */
    override fun getChildCount(groupPosition: Int): Int {
        return if (groupPosition == 0) {
            mActiveReservationList?.size?:0
        } else {
            mPastReservationList?.size?:0
        }
    }

    override fun onBindChildViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>
    ) {
        // Safe only because onCreateChildViewHolder always returns a ReservationListHolder.
        val reservationListHolder = holder as ReservationListHolder

        var guestReservation: ReservedDetail? = null
        if (groupPosition == 0) {
            guestReservation = mActiveReservationList?.get(childPosition)
            // Alpha and cancelled-label visibility are set in both branches because recycled
            // holders keep whatever the previous row set.
            reservationListHolder.reservationParent.alpha = 1f
            // A null status gives false. The match is exact and case-sensitive, so only
            // "Cancelled" shows the label.
            if (guestReservation?.status.equals("Cancelled")) {
                reservationListHolder.cancelledTextView.setBackgroundResource(R.drawable.cancelled_box)
                reservationListHolder.cancelledTextView.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.white
                    )
                )
                reservationListHolder.cancelledTextView.visibility = View.VISIBLE
            } else {
                reservationListHolder.cancelledTextView.visibility = View.GONE
            }


        } else {
            guestReservation = mPastReservationList?.get(childPosition)
            // Past rows are drawn at half opacity, and their cancelled label uses a different
            // background and black text.
            reservationListHolder.reservationParent.alpha = 0.5f
            if (guestReservation?.status.equals("Cancelled")) {
                reservationListHolder.cancelledTextView.setBackgroundResource(R.drawable.cancelled_box_past)
                reservationListHolder.cancelledTextView.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.cancel_black
                    )
                )
                reservationListHolder.cancelledTextView.visibility = View.VISIBLE
            } else {
                reservationListHolder.cancelledTextView.visibility = View.GONE
            }

        }
        // A new listener is set on each bind, capturing this row's reservation, so a recycled view
        // reports the item it now shows.
        reservationListHolder.parentView.setOnClickListener(View.OnClickListener {
            mHandler?.onGuestClick(guestReservation)
        })

        // With date_2, shows the formatted date plus the first five characters of time, so
        // "18:30:00" becomes "18:30". Without it, the raw date string is used instead.
        if (guestReservation?.date_2 != null) reservationListHolder.tvTime.text = "${getDate(guestReservation!!.date_2?.time?.time)} ${guestReservation!!.time?.substring(0,5)}" else reservationListHolder.tvTime.text ="${guestReservation?.date} ${guestReservation?.time?.substring(0,5)}"
        reservationListHolder.tvOutletName.text = guestReservation?.outlet_name?:""
        // The guest count appears only when covers is above zero. The count view is GONE while the
        // icon is INVISIBLE, so the icon's space stays reserved.
        if(guestReservation?.covers!=null &&  guestReservation?.covers!!>0){
            reservationListHolder.tvCount.text = "" + guestReservation?.covers
            reservationListHolder.tvCount.visibility = View.VISIBLE
            reservationListHolder.ivCover.visibility = View.VISIBLE
        } else {
            reservationListHolder.tvCount.visibility = View.GONE
            reservationListHolder.ivCover.visibility = View.INVISIBLE
        }
        // Only the exact type "Activity" gets the activity icon, name and inventory lines; every
        // other type is shown as a restaurant.
        if (guestReservation != null && guestReservation.type == "Activity") {
            reservationListHolder.ivType.setImageResource(R.drawable.ic_activity_type)
            reservationListHolder.activityNameText.visibility = View.VISIBLE
            val activityName = guestReservation.activity_name
            if (guestReservation?.inventories!=null && guestReservation?.inventories!!.size > 0) {
                var userInventoryList: ArrayList<Inventory>? = null

                if (guestReservation != null) {
                    userInventoryList = guestReservation.inventories
                }
                var books = ""
                if (userInventoryList != null) {
                    for (inventory in userInventoryList) {
                        // A newline goes only between entries. Inventories "Cabana" with quantity
                        // 4 and "Table" with quantity 2 give "•  Cabana 4-Seater", then "•  Table
                        // 2-Seater" on the next line.
                        if (!TextUtils.isEmpty(books)) books += "\n"
                        books += "•  " + inventory.name + " " + inventory.quantity + "-Seater"
                    }
                }
                reservationListHolder.tvInventoryName.visibility = View.VISIBLE
                reservationListHolder.tvInventoryName.text = books
            } else {
                reservationListHolder.tvInventoryName.visibility = View.GONE
            }
            reservationListHolder.activityNameText.text = activityName
        } else {
            // Hides both activity views so a recycled holder that showed an activity does not keep
            // its text.
            reservationListHolder.ivType.setImageResource(R.drawable.ic_resaurant)
            reservationListHolder.activityNameText.visibility = View.GONE
            reservationListHolder.tvInventoryName.visibility = View.GONE
        }

    }

    /**
     * The header text depends only on the position: 0 is active, anything else is past.
     */
    override fun onBindGroupViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        expand: Boolean,
        payloads: List<Any>
    ) {
        val headerViewHolder = holder as GroupParentViewHolder
        if (groupPosition == 0) {
            headerViewHolder.parent_header.text = mContext.getString(R.string.active_reservations)
        } else {
            headerViewHolder.parent_header.text = mContext.getString(R.string.past_reservations)
        }
    }

    override fun getGroupCount(): Int {
        // Always two groups, even when one of them has no children.
        return 2
    }

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ReservationListHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.layout_reservation_item, viewGroup, false
            )
        )
    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return GroupParentViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.layout_chat_group_parent, viewGroup, false
            )
        )
    }

    /**
     * Swaps the chevron to match the new expanded state of the group.
     */
    override fun onGroupViewHolderExpandChange(
        holder: ViewHolder,
        groupPosition: Int,
        animDuration: Long,
        expand: Boolean
    ) {
        val groupParentHolder = holder as GroupParentViewHolder
        if (expand) {
            groupParentHolder.iv_arrow.setImageResource(R.drawable.ic_chevron_small_top)
        } else {
            groupParentHolder.iv_arrow.setImageResource(R.drawable.ic_chevron_small_down)
        }
    }

    /**
     * A nested class rather than inner, so it holds no adapter reference; it is inflated from
     * layout_chat_group_parent.
     */
    class GroupParentViewHolder(var parentView: View) : ViewHolder(parentView) {
        var parent_header: TextView = parentView.findViewById(R.id.parent_header)
        var iv_arrow: ImageView = parentView.findViewById(R.id.iv_arrow)
    }
}

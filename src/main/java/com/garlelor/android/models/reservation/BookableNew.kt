/*
 * Models one date's bookable data as mapped by Gson, with slots keyed by a time string. updateData
 * turns the slots map into a new reservationDetails list, one entry per slot in the map's
 * iteration order. It also tags each reserved guest with the slot key, the date and the given id.
 * It reads both slots and date, so those should be filled before it runs.
 */
package com.garlelor.android.models.reservation

import com.android.staytusguestapp.models.directory.Inventory
import com.android.staytusguestapp.models.directory.ReservationDetails
import com.android.staytusguestapp.models.directory.ReservedDetail
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler
import com.google.gson.annotations.SerializedName

class BookableNew {

    var computation_mechanism: String? = null
    var date: String? = null
    var inventories: ArrayList<Inventory>? = null
    var reservationDetails: ArrayList<ReservationDetails>? = null
    @SerializedName("selected_inventories")
    var selectedInventories: ArrayList<Inventory>? = null
    @SerializedName("selected_slot")
    var selectedSlot: String? = null
    var slots: MutableMap<String, Slot> = HashMap()
    var list: ArrayList<String> = arrayListOf()

    /**
     * Replaces any earlier reservationDetails, so calling it again does not duplicate entries.
     */
    fun updateData(handler: SocketUserListUpdateHandler, id: String) {
        reservationDetails = ArrayList()
        list = arrayListOf()

        for ((key, value) in slots) {
            val details = ReservationDetails()
            details.time = key
            var reservedGuests: ArrayList<ReservedDetail>? = value.reservedGuests

            // Total covers of all guests in this slot that are not cancelled
            var cover = 0
            if (reservedGuests != null && reservedGuests.size > 0) {
                for (reservedGuest in reservedGuests) {

                    if (reservedGuest.status == null || !reservedGuest.status.equals("Cancelled")) {
                        // The status match is exact and case-sensitive, and a non-cancelled guest
                        // with null covers throws. For example, covers of 2 (Confirmed), 3
                        // (Cancelled) and 4 (null status) give 6.
                        cover += reservedGuest.covers!!
                    }
                    reservedGuest.time = key
                    reservedGuest.date = date
                    reservedGuest.outlet_uuid = id

                }
            }

            value.cover = cover


            details.slot = value
            reservationDetails?.add(details)

        }

    }
}

/*
 * Describes one bookable time slot, with snake_case JSON keys mapped through SerializedName. Its
 * identity depends only on time.
 */
package com.garlelor.android.models.reservation

import com.android.staytusguestapp.models.directory.Inventory
import com.android.staytusguestapp.models.directory.ReservedDetail
import com.google.gson.annotations.SerializedName

class Slot {

    @SerializedName("available_covers")
    var availableCovers: Int = 0
    @SerializedName("available_inventories")
    var availableInventories: ArrayList<Inventory>? = null
    var bookable: Boolean = false
    var datetime: String? = null
    var details: SlotDetail? = null

    @SerializedName("total_covers")
    var totalCovers: Int = 0

    @SerializedName("reserved_guests")
    var reservedGuests: ArrayList<ReservedDetail>? = null
    var available: Boolean = true
    var time: String? = null
    /**
     * Sum of the covers of non-cancelled guests, written by BookableNew.updateData.
     */
    var cover: Int = 0
    var datetime_carbon: String? = null

    /**
     * Two slots with the same time, or both with a null time, are equal whatever their covers or
     * guests. A hash set therefore keeps only one slot per time.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Slot) return false
        if (time != other.time)
            return false

        return true
    }

    override fun hashCode(): Int {
        return time?.hashCode() ?: 0
    }

}

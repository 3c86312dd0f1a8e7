/*
 * Cover counts for one time slot and the guests reserved in it; total_covers and reserved_guests
 * map from those JSON keys.
 */
package com.android.staytusguestapp.models.directory

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TimeSlotDetail : Serializable {
    @SerializedName("total_covers")
    var totalSlot: Int? = 0
    var covered: Int = 0
    var remainingCovered: Int = 0

    @SerializedName("reserved_guests")
    var reservedGuests: ArrayList<ReservedDetail>? = null
}

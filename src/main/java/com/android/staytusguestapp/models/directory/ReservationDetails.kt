/*
 * Serializable holder that pairs a time string with its slot and that slot's cover details.
 */
package com.android.staytusguestapp.models.directory

import com.garlelor.android.models.reservation.Slot

import java.io.Serializable

class ReservationDetails : Serializable {
    var timeSlotDetail: TimeSlotDetail? = null
    var time: String? = null

    var slot: Slot? = null
}

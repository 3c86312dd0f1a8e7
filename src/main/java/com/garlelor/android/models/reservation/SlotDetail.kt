/*
 * Slot settings read from JSON: increment, timeslot and bookable_id, all nullable.
 */
package com.garlelor.android.models.reservation

class SlotDetail {
    var increment: Int? = null
    var timeslot: Int? = null
    var bookable_id: String? = null
}

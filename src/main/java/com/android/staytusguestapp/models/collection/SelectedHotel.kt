/*
 * Describes a hotel entry by name, uuids and background image, with equality and hashing based on
 * hotelUuid alone.
 */
package com.android.staytusguestapp.models.collection

class SelectedHotel {
    var hotelName: String? = null
    var hotelUuid: String? = null
    var itemUuid: String? = null
    var hotelBackgroundImage: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        else if (other !is SelectedHotel) {
            return false
        } else {
            val uuid = other.hotelUuid
            // itemUuid is ignored, so two entries for the same hotel with different item ids
            // compare equal.
            return if (this.hotelUuid != uuid) false else true
        }
    }

    override fun hashCode(): Int {
        return hotelUuid.hashCode()
    }
}

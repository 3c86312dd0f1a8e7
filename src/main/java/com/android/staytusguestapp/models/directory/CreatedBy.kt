package com.android.staytusguestapp.models.directory

import java.io.Serializable

/**
 * Who made a reservation: type is "Staff" or "Guest", staff_uuid is set for staff.
 */
class CreatedBy : Serializable {
    var type: String? = null
    var staff_uuid: String? = null
}

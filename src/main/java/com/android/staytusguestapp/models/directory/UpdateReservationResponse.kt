package com.android.staytusguestapp.models.directory

import java.io.Serializable

/**
 * Answer of the reservation create, update and show calls; data is null when absent.
 */
class UpdateReservationResponse : Serializable {
    var data: ReservedDetail? = null
}

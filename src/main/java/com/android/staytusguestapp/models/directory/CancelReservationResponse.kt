/*
 * Serializable wrapper holding a nullable ReservedDetail under data.
 */
package com.android.staytusguestapp.models.directory

import java.io.Serializable

class CancelReservationResponse : Serializable {
    var data: ReservedDetail? = null
}

/*
 * Serializable payload that carries a reservation, a message and guest details together.
 */
package com.android.staytusguestapp.models.directory

import java.io.Serializable

class UpdateReservationData: Serializable {
    var reservation: ReservedDetail? = null
    var message: String? = null
    var guest: GuestInfo? = null
}

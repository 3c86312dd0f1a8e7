package com.android.staytusguestapp.models.directory

import java.io.Serializable

/**
 * The guest of a reservation; chat_uuid is null when the guest has no chat account.
 */
class GuestInfo : Serializable {
    var chat_uuid: String? = null
    var first_name: String? = null
    var last_name: String? = null
    var room_number: String? = null
}

package com.garlelor.android.models.request

import com.android.staytusguestapp.models.error.Error

import java.io.Serializable

/**
 * Ack of newGuestRequest: status 200 on success, otherwise error carries the message.
 */
class RequestResponse : Serializable {
    var status: Int = 0
    var error: Error? = null
}

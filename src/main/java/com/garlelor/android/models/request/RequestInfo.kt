/*
 * Serializable description of one request: its creator, guest info, guest note, history entries,
 * staff notes, tracking id and template. Time defaults to minus one.
 */
package com.garlelor.android.models.request

import java.io.Serializable
import java.util.ArrayList

class RequestInfo : Serializable {
    var creator: Creator? = null
    var guestInfo: GuestInfo? = null
    var guestNote: String? = null
    var histories: ArrayList<History>? = null
    var staffNotes: ArrayList<Note>? = null
    var trackingId: String? = null
    var time: Long? = -1
    var requestTemplate: RequestTemplate? = null
}

/*
 * Serializable record of one note: who wrote it, which staff and guest it concerns, its message
 * and creation time.
 */
package com.android.staytusguestapp.models.directory

import java.io.Serializable

class Note : Serializable {
    var type: String? = null
    var created_by_type: String? = null
    var staff_uuid: String? = null
    var guest_uuid: String? = null
    var message: String? = null
    var created_at: Long? = null
}

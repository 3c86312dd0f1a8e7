/*
 * Serializable note holding text, a user id and a time defaulting to minus one.
 */
package com.garlelor.android.models.request

import java.io.Serializable

class Note : Serializable {
    var at: Long? = -1
    var text: String? = null
    var userId: String? = null
}

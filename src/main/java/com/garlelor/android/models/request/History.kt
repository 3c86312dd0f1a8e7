/*
 * Serializable status entry holding a time, a by value and a status; time defaults to zero.
 */
package com.garlelor.android.models.request

import java.io.Serializable

class History : Serializable {
    var at: Long? = 0
    var by: String? = null
    var status: String? = null
}

/*
 * Serializable record of a request's creator: id, type and time defaulting to zero.
 */
package com.garlelor.android.models.request

import java.io.Serializable

class Creator : Serializable {
    var at: Long?=0
    var id: String? = null
    var type: String? = null
}

package com.android.staytusguestapp.models.directory

import java.io.Serializable

/**
 * Opening badge text with its colour name ("green", "red" or another value).
 */
class EDNBadge : Serializable {
    var text: String? = null
    var color: String? = null
}

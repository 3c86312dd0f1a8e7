/*
 * Holds a date, boolean flags keyed by slot string, and a cover count defaulting to 0.
 */
package com.android.staytusguestapp.models.directory

import java.io.Serializable

class Bookables : Serializable{
    var date: String? = null
    var slots: Map<String, Boolean> = HashMap()
    var covers: Int = 0
}

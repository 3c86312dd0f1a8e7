/*
 * Time slot with an availability flag. Equality compares only the time strings when both are set
 * and otherwise falls back to reference identity.
 */
package com.android.staytusguestapp.models.directory

import java.io.Serializable

class Slots : Serializable {

    var time: String? = null
    var available: Boolean = false

    override fun equals(other: Any?): Boolean {
        return if (other is Slots && other.time != null && this.time != null) {
            this.time.equals(other.time);
        } else {
            super.equals(other);
        }
    }
}

/*
 * Booking link settings: whether booking is enabled and its URL.
 */
package com.android.staytusguestapp.models.socialmedia

class Booking {
    var enabled = false
    var url: String? = null
}

/*
 * Serializable wrapper for the nullable list of Notification items under data.
 */
package com.android.staytusguestapp.models.socialmedia

import java.io.Serializable

class NotificationResponse : Serializable {
    var data: ArrayList<Notification>? = null
}

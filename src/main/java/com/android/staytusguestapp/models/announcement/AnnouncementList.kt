/*
 * Wraps a lazily created announcement list where each addition goes to the front.
 */
package com.android.staytusguestapp.models.announcement

class AnnouncementList {

    var announcements: ArrayList<Announcement>? = null

    fun addNewAnnouncement(announcement: Announcement) {
        if (null == announcements) {
            announcements = ArrayList()
        }
        // Inserting at index 0 puts the most recently added announcement first.
        announcements?.add(0, announcement)
    }

}

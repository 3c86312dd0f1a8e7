/*
 * Holds an announcement's text, media URLs, link, timestamps, hotel and language as nullable
 * mutable properties, with equality and hashing based only on announcementId.
 */
package com.android.staytusguestapp.models.announcement

class Announcement {
    var announcementId: String? = null
    var titleText: String? = null
    var messageText: String? = null
    var mediasUrl: ArrayList<String>? = null
    var externalLink: String? = null
    var createdAt: Long? = null
    var expireAt: Long? = null
    var hotelId: String? = null
    var language: String? = null
    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else if (other is Announcement)
            // Announcements with the same announcementId are equal even if every other field
            // differs, and two with null ids are equal too.
            this.announcementId == other.announcementId
        else false
    }

    override fun hashCode(): Int {
        // A null announcementId hashes to 0 through Kotlin's nullable hashCode, which keeps it
        // consistent with equals.
        return announcementId.hashCode()
    }
}

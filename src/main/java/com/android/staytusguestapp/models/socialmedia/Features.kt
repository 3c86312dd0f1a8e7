/*
 * Feature switches for social media, room number, chat and announcements, plus nested booking
 * settings.
 */
package com.android.staytusguestapp.models.socialmedia

class Features {
    var hasSocialMedia = false
    var isRoomNumberEnabled = false
    var isChatEnabled = false
    var isAnnouncementEnabled = false
    var booking: Booking? = null
}

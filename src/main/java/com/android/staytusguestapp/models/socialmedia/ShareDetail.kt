package com.android.staytusguestapp.models.socialmedia

import java.io.Serializable

/**
 * Serializable share-target state: an availability flag and a package name string for each share
 * app, an isOnlySave flag, and the currentSelected value.
 */
class ShareDetail : Serializable {
    var isInstaAvailable = false
    var isFacebookAvailable = false
    var isTwitterAvailable = false
    var isWhatsAppAvailable = false
    var isTikTokAvailable = false
    var isOnlySave = false
    var facebookPackage: String? = null
    var instaPackage: String? = null
    var whatsAppPackage: String? = null
    var tikTokPackage: String? = null
    var twitterPackage: String? = null
    var currentSelected: String? = null
}

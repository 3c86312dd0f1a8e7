/*
 * Holds a badge, whether business timings are set, an open flag, and opening and closing times
 * with minute counts, mapped from snake_case JSON keys.
 */
package com.android.staytusguestapp.models.directory

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class EDNTimings : Serializable {
    var badge: EDNBadge? = null

    @SerializedName("business_timing_set")
    var businessTimingSet: Boolean = false

    @SerializedName("currently_open")
    var currentlyOpen: Boolean = false

    @SerializedName("opens_at")
    var opensAt: String? = null

    /**
     * When the key is missing, this stays at its default of 0, and the same holds for
     * closeInMinutes.
     */
    @SerializedName("open_in_minutes")
    var openInMinutes: Int = 0

    @SerializedName("closes_at")
    var closesAt: String? = null

    @SerializedName("close_in_minutes")
    var closeInMinutes: Int = 0
}

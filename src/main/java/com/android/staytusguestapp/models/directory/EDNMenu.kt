package com.android.staytusguestapp.models.directory

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * An outlet menu. An "image" menu is shown from images; any other file type from url.
 */
class EDNMenu : Serializable {
    var uuid: String? = null
    var name: String? = null
    var url: String? = null

    @SerializedName("file_type")
    var fileType: String? = null
    var has_booking: Boolean = false
    var images: ArrayList<String> = ArrayList()

    /**
     * Equality uses only uuid, so a menu carrying just a uuid finds the outlet's menu with indexOf.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EDNMenu) return false
        return uuid == other.uuid
    }

    override fun hashCode(): Int {
        return uuid?.hashCode() ?: 0
    }
}

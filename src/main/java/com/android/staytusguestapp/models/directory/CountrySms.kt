/*
 * Holds a country's name, ISO code and country code, mapping snake_case JSON keys through
 * SerializedName.
 */
package com.android.staytusguestapp.models.directory

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CountrySms : Serializable {
    var name: String? = null

    @SerializedName("name_iso_3166")
    var nameISO: String? = null

    @SerializedName("country_code")
    var countryCode: String? = null

    override fun equals(other: Any?): Boolean {
        val sms = other as? CountrySms ?: return false
        // ISO codes that match ignoring case make two entries equal, and so do two null codes;
        // otherwise equality falls back to identity.
        if (this.nameISO.equals(sms.nameISO, true))
            return true
        else
            return super.equals(other)
    }
}

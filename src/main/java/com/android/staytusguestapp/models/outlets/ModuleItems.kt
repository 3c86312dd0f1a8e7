/*
 * Gson model of one module's active flags and order, mapping JSON key guest_active to guestActive.
 */
package com.android.staytusguestapp.models.outlets

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ModuleItems : Serializable {
    @SerializedName("guest_active")
    var guestActive = false
    var order = 0
    var active = false
}

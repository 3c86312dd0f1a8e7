/*
 * Gson model of the ModuleItems settings for three outlet modules, mapped from snake_case JSON
 * keys where named; each stays null when its key is absent.
 */
package com.android.staytusguestapp.models.outlets

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OutletModule : Serializable {
    @SerializedName("activity_center")
    var activityCenter: ModuleItems? = null

    @SerializedName("eat_drink")
    var eatDrink: ModuleItems? = null
    var reservation: ModuleItems? = null
}

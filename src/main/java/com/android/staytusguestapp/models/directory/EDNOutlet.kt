/*
 * Models an outlet with reservation flags, category, timings, menus, activities and media, mapping
 * snake_case JSON keys through SerializedName. A nested Gson deserializer turns the variable
 * "medias" JSON into mediaList. It first binds every field with a plain Gson instance, then reads
 * medias again: an array is parsed element by element into EDNBackground, and an object is parsed
 * as EDNMedias, with its backgrounds list taken. Equality, hashing and toString all key off uuid.
 */
package com.android.staytusguestapp.models.directory

import com.android.staytusguestapp.models.outlets.OutletModule
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.lang.reflect.Type

class EDNOutlet : Serializable {

    var id: Long = 0

    @SerializedName("accept_guest_reservation")
    var acceptGuestReservation: Boolean = false
    var uuid: String? = null

    @SerializedName("appear_in_reservation")
    var appearInReservation: Boolean = false
    var type: String? = null
    var name: String? = null
    var description: String? = null
    var slug: String? = null
    var status: Boolean = false
    var website: String? = null
    var category: EDNCategory? = null

    /**
     * Left untyped because the JSON value may be an array or an object; the deserializer derives
     * mediaList from it.
     */
    var medias: Any? = null
    var modules: OutletModule? = null
    var menus: ArrayList<EDNMenu>? = null

    var mediaList: ArrayList<EDNBackground>? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    var image: ArrayList<EDNBackground>? = null

    var timings: EDNTimings? = null

    @SerializedName("order_url")
    var orderUrl: String? = null

    @SerializedName("order_url_target")
    var orderUrlTarget: String? = null

    @SerializedName("activities_with_booking")
    var activitiesWithBooking: ArrayList<EDNActivity>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EDNOutlet) return false
        // Only uuid decides equality, so two outlets with null uuids are equal.
        if (uuid != other.uuid) return false
        return true
    }

    override fun hashCode(): Int {
        // A null uuid hashes to 0, consistent with equals.
        return uuid?.hashCode() ?: 0
    }

    override fun toString(): String {
        // Prints a space, then uuid and name run together, then a space: uuid "abc" and name
        // "Cafe" give " abcCafe ", and null parts print as "null".
        return " $uuid$name "
    }

    companion object {
        /**
         * This only takes effect once registered on a GsonBuilder for EDNOutlet; the fresh Gson
         * instances inside do not carry it, so parsing does not recurse back into it.
         */
        class DataStateDeserializer : JsonDeserializer<EDNOutlet> {
            override fun deserialize(
                json: JsonElement?, typeOfT: Type?,
                context: JsonDeserializationContext?
            ): EDNOutlet {
                // The plain pass binds every field, and mediaList keeps whatever this pass gives
                // it unless a non-null medias value replaces it below.
                val outlet = Gson().fromJson(json, EDNOutlet::class.java)
                // A null json throws here, and asJsonObject throws IllegalStateException when the
                // element is not a JSON object.
                val jsonObj = json!!.asJsonObject
                // "medias" arrives either as an array of backgrounds or as an object holding them
                if (jsonObj.has("medias") && jsonObj["medias"] != null && !jsonObj["medias"].isJsonNull) {
                    val jsonObject = jsonObj["medias"]
                    if (jsonObject.isJsonArray) {
                        // mediaList is reset before parsing, so any backgrounds parsed before a
                        // failure stay in it.
                        outlet.mediaList = ArrayList<EDNBackground>()
                        // A failing element stops the loop, and the exception is only printed, so
                        // the outlet is still returned with the backgrounds parsed up to that
                        // point.
                        try {
                            val jsonArray = jsonObject.asJsonArray
                            jsonArray.forEach { jsonElement ->
                                val bg = Gson().fromJson(jsonElement, EDNBackground::class.java)
                                outlet.mediaList?.add(bg)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        // For an object such as {"backgrounds":[...]}, that list becomes
                        // mediaList, or null if the key is missing. This branch has no try, so a
                        // parse error, for example from a string value, reaches the caller.
                        val medias = Gson().fromJson(jsonObject, EDNMedias::class.java)
                        val backgrounds = medias.backgrounds
                        outlet.mediaList = backgrounds
                    }
                }


                // When medias is absent or JSON null, mediaList stays as the first pass left it.
                return outlet
            }

        }
    }
}

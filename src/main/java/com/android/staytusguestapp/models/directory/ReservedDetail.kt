/*
 * Serializable reservation record that Gson maps from JSON. Its identity for equals and hashCode
 * comes from getReservationId, which prefers id and falls back to reservation_id. date_2 builds a
 * Calendar from date and time only once and caches it in actualDate.
 */
package com.android.staytusguestapp.models.directory

import android.text.TextUtils
import android.util.Log

import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar

class ReservedDetail : Serializable {

    var id: String? = null
    var outlet_uuid: String? = null
    var guest_uuid: String? = null
    var reservation_id: String? = null
    var date: String? = null
    var time: String? = null
    var covers: Int? = 0
    var type: String? = null
    var status: String? = null
    var special_request_note: String? = null
    var created_at: Long? = null
    var updated_at: Long? = null
    var notes: ArrayList<Note>? = null
    var guest: GuestInfo? = null
    var duration: Int? = null
    var outlet_name: String? = null
    var activity_name: String? = null
    var property_uuid: String? = null

    @SerializedName("created_by")
    var createdBy: CreatedBy? = null

    var created_by_type: String? = null
    var staff_uuid: String? = null

    @SerializedName("activity_uuid")
    var activitUuid: String? = null

    var inventories: ArrayList<Inventory>? = null

    /**
     * Cache behind date_2; once it is set it is returned as is, so later changes to date or time
     * are not reflected.
     */
    var actualDate: Calendar? = null

    // Parses date and the first five characters of time (HH:mm) once, then reuses the cached value.
    val date_2: Calendar? get() {
        if (actualDate == null) {
            val calendar = Calendar.getInstance()
            // Only hours and minutes are kept, so a time of "19:30:00" contributes "19:30" after
            // the date and a separating space.
            val newDate = "$date ${time?.subSequence(0, 5)}"
            Log.d("MAS", "new Date:$newDate")
            // The combined text must fit AppUtils.serverDateFormatWithTime; if parsing throws,
            // actualDate stays null and the next call tries again.
            calendar.time = AppUtils.serverDateFormatWithTime.parse(newDate ?: "")
            actualDate = calendar
        }
        return actualDate
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ReservedDetail) return false
        // Kotlin's nullable String equals treats two null ids as equal, which matches hashCode
        // returning 0 for both.
        return getReservationId().equals(other.getReservationId())
    }

    fun getReservationId(): String? {
        // An empty or null id falls through to reservation_id, so a record that carries only
        // reservation_id still has an identity.
        if (!TextUtils.isEmpty(id)) return id
        return reservation_id
    }

    override fun hashCode(): Int {
        // Hashes the getReservationId value, and a null value counts as 0.
        return getReservationId()?.hashCode() ?: 0
    }


}

/*
 * Wraps a hotel's coordinates as a map clustering item, with hotel details set after construction.
 */
package com.android.staytusguestapp.models.otherModels

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class HotelClusterItem(private val lat: Double, private val lng: Double) : ClusterItem {
    override val position: LatLng = LatLng(lat, lng)
    override val title: String?
        get() {
            // Reads hotelName on each call, so a name set later shows up, and a null name becomes
            // an empty title.
            return hotelName ?: ""
        }
    override val snippet: String?
        get() {
            return "Snippet"
        }

    //property of the hotel
    var uuid : String? = null
    var hotelName : String? = null
    var isParticipating = false
}

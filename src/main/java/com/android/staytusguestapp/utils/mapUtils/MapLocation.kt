package com.android.staytusguestapp.utils.mapUtils

/**
 * The location object of a hotel in the map search results: where the map places the hotel's
 * marker, and the address shown on its card.
 */
class MapLocation {
    var latitude: Double? = null
    var longitude: Double? = null
    var address: String? = null
}

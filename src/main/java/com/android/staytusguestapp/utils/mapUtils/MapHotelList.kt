package com.android.staytusguestapp.utils.mapUtils

/**
 * A container class to hold a list of hotels that can be displayed on the map.
 */
class MapHotelList {

    /**
     * A list of hotels represented by the [HotelMap] data model.
     */
    var hotels: ArrayList<HotelMap>? = null
}

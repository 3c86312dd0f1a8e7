/*
 * Holds one map search result, whose type takes one of the companion's TYPE_ values.
 */
package com.android.staytusguestapp.models.otherModels

class MapSearchItem {
    var name: String? = null
    var type = 0
    var id: String? = null
    var isParticipating = false
    var isPlaceSearch = false
    var placeId : String? = null
    companion object{
        var TYPE_COUNTRY = 1
        var TYPE_CONTINENT = 2
        var TYPE_HOTEL = 3
        var TYPE_CITY = 4
        /**
         * This shares the value 4 with TYPE_CITY, so type alone cannot tell city and capital
         * apart.
         */
        var TYPE_CAPITAL = 4
    }
}

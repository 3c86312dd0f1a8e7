/*
 * Fetches hotels from the backend for a search key and turns them into MapSearchItem entries for a
 * handler the caller supplies. loadHotelList reads the cached connection token and queues a
 * getMapHotels request. A successful response with at least one hotel is stored in the shared
 * searchedHotelList before the handler gets both the converted items and that list. A missing or
 * empty token, an unsuccessful or empty response, or a failed call ends without any callback.
 */
package com.android.staytusguestapp.utils.mapUtils

import android.content.Context
import android.text.TextUtils
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.otherModels.MapSearchItem
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MapSearchUtils {

    interface SearchLoadHandler {
        fun onSearchLoad(
            items: ArrayList<MapSearchItem>,
            searchedHotelList: ArrayList<HotelMap>?
        )
    }

    companion object {
        /**
         * Holds the last non-empty hotel result; each such response overwrites it, and it stays
         * set between calls.
         */
        var searchedHotelList: ArrayList<HotelMap>? = null
        fun loadHotelList(
            context: Context, keyToSend: String?,
            handler: SearchLoadHandler
        ) {

            // A null or empty token returns before any request is made.
            val token = StayTusCacheUtils.getConnectionAuthorizationKey(context) ?: return
            if (TextUtils.isEmpty(token)) return

            val apiClient = ApiClientBE(context)
            val call = apiClient.apiServices
                .getMapHotels(
                    token, keyToSend,
                    1, 1000
                )

            call.enqueue(object : Callback<MapHotelList?> {
                override fun onResponse(
                    call: Call<MapHotelList?>,
                    response: Response<MapHotelList?>
                ) {
                    if (response.isSuccessful) {
                        val serverResponse = response.body()
                        if (serverResponse != null
                            && serverResponse.hotels != null
                            && serverResponse.hotels!!.size > 0
                        ) {
                            searchedHotelList = serverResponse.hotels

                            val arraySearchList = ArrayList<MapSearchItem>()
                            for (hotel in searchedHotelList!!) {
                                val m = MapSearchItem()
                                m.name = hotel.name
                                m.id = hotel.uuid
                                // false marks these items as hotels, unlike the place items built
                                // by CountryUtils.
                                m.isPlaceSearch = false
                                // participating is a nullable Boolean, so comparing with true
                                // treats null as not participating.
                                m.isParticipating = hotel.participating == true
                                arraySearchList.add(m)
                            }

                            handler.onSearchLoad(arraySearchList, searchedHotelList)
                        }
                    }
                }

                override fun onFailure(call: Call<MapHotelList?>, t: Throwable) {
                }
            })
        }
    }
}

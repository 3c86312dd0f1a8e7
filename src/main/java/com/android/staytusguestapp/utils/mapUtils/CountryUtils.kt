/*
 * Keeps one shared CountryUtils that answers country and continent name searches and returns each
 * match as a MapSearchItem. init puts whatever list StayTusCacheUtils has cached into countryList
 * straight away. A background thread then parses the countries and continents raw JSON resources,
 * swaps the fresh list in, and writes it back to the cache. The search methods read countryList as
 * they find it: empty results come back, or null for searchPlaceCountry, until some list is
 * present. The item type tells callers whether a hit is a country, a continent, or a country
 * qualified by a location.
 */
package com.android.staytusguestapp.utils.mapUtils

import android.content.Context
import android.util.Log
import com.android.staytusguestapp.R
import com.android.staytusguestapp.models.otherModels.MapSearchItem
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.util.HashMap
import org.json.JSONObject

class CountryUtils {

    companion object {
        /**
         * Shared instance; stays null until getInstance or init runs.
         */
        private var mHandler: CountryUtils? = null


        /**
         * Creates the instance only when none exists; later calls return the same object and
         * ignore the context they pass.
         */
        fun getInstance(context: Context): CountryUtils? {
            if (mHandler == null) {
                init(context)
            }
            return mHandler
        }

        /**
         * Each call replaces the shared instance and starts another background load. The cached
         * list is set before initCalls so searches have data while parsing runs.
         */
        fun init(context: Context) {
            mHandler = CountryUtils()
            mHandler?.mContext = context
            mHandler?.countryList = StayTusCacheUtils.getCountryList(context)
            mHandler?.initCalls(context)
        }
    }

    var mContext: Context? = null
    /**
     * Volatile so the assignment made on the background thread in initCalls is seen by search
     * calls on other threads.
     */
    @Volatile
    var countryList: CountryList? = null
    private fun initCalls(context: Context) {
        // Loads countries and continents from raw resources on a background thread and caches them
        Thread {
            // Runs off the main thread, so searches can run while the new list is still being
            // built.
            val inputStream = context.resources.openRawResource(R.raw.countries)
            // The whole resource is copied into memory in chunks of 1024 characters.
            val writer = StringWriter()
            val buffer = CharArray(1024)

            try {
                val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                var n: Int


                // read returns -1 at end of stream, and n keeps the count, so a short final chunk
                // is written only up to its real length.
                while (reader.read(buffer).also { n = it } != -1) {
                    writer.write(buffer, 0, n)
                }


            } catch (e: Exception) {
                // On a read error the stack trace is printed and parsing below continues with
                // whatever text was read.
                e.printStackTrace()
            } finally {
                // Closing is in finally so the stream is released whether or not reading
                // succeeded.
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            val jsonString: String = writer.toString()
            // The TypeToken keeps the generic HashMap<String, Country> type through erasure, so
            // Gson builds Country values instead of plain maps.
            val map: HashMap<String, Country> = Gson().fromJson(
                jsonString,
                object : TypeToken<HashMap<String?, Country?>?>() {}.type
            )
            // The new list stays local until continents are filled, then replaces countryList at once.
            val newList = CountryList()
            newList.countries=map

            val inputStream1 = context.getResources().openRawResource(R.raw.continents)
            val writer1 = StringWriter()
            val buffer1 = CharArray(1024)

            try {
                val reader: Reader = BufferedReader(InputStreamReader(inputStream1, "UTF-8"))
                var n: Int = 0
                while ((reader.read(buffer1).also { n = it }) != -1) {
                    writer1.write(buffer1, 0, n)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                try {
                    inputStream1.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            val jsonString1: String = writer1.toString()
            Log.d("MAS", "TEST Key CHECK: " + jsonString1)
            val continentsMap = HashMap<String, String>()
            // The continents JSON is read as one flat object, and every key is copied with its
            // value taken as a string; a key "a" holding "Name" becomes continentsMap["a"] =
            // "Name".
            val jObjectContinent = JSONObject(jsonString1)
            val keysContinent = jObjectContinent.keys()
            while (keysContinent.hasNext()) {
                val key = keysContinent.next()
                continentsMap.put(key, jObjectContinent.getString(key))
            }

            newList.continents=continentsMap
            // A single reference write, so readers see either the old list or the complete new
            // one.
            countryList = newList

            // Saving the list lets the next init serve it from cache before parsing finishes.
            StayTusCacheUtils.cacheCountryList(countryList, context)
        }.start()
    }

    /**
     * Matches names by case-insensitive prefix, so "ger" matches "Germany", and an empty keyword
     * matches every entry. Countries come first, using the map key as id, then continents, using
     * the continent name as id. Order within each group follows HashMap iteration.
     */
    fun search(
        keyword: String
        ): ArrayList<MapSearchItem> {

        val arrayListSearch = ArrayList<MapSearchItem>()
        if (countryList?.countries != null) {
            for ((key, value) in countryList!!.countries) {
                if (value.name != null) {
                    if (value.name.startsWith(keyword, ignoreCase = true)) {
                        val mapSearchItem = MapSearchItem()
                        mapSearchItem.name = value.name
                        mapSearchItem.id = key
                        mapSearchItem.isPlaceSearch = true
                        mapSearchItem.type = MapSearchItem.Companion.TYPE_COUNTRY
                        arrayListSearch.add(mapSearchItem)
                    }
                    else if (value.capital != null) {
                        if (value.capital.contains(keyword, ignoreCase = true)) {
                        }
                    }
                }
            }
        }

        if (countryList?.continents != null) {
            for ((key, value1) in countryList!!.continents) {
                if (value1 != null) {
                    if (value1.startsWith(keyword, ignoreCase = true)) {
                        val mapSearchItem = MapSearchItem()
                        mapSearchItem.name = value1
                        mapSearchItem.id = value1
                        mapSearchItem.isPlaceSearch = true
                        mapSearchItem.type = MapSearchItem.Companion.TYPE_CONTINENT
                        arrayListSearch.add(mapSearchItem)
                    }
                }
            }
        }
        return arrayListSearch
    }

    /**
     * Needs an exact name match, ignoring case, and returns the first hit. With location "Lyon"
     * and keyword "france" the name is "Lyon - France". Returns null when nothing matches or no
     * list is loaded.
     */
    fun searchPlaceCountry(keyword: String, location: String): MapSearchItem? {
        if (countryList?.countries != null) {
            for ((key, value) in countryList!!.countries) {
                if (value.name != null) {
                    if (value.name.equals(keyword, ignoreCase = true)) {
                        val item = MapSearchItem()
                        item.name = "$location - ${value.name}"
                        item.id = key
                        item.isPlaceSearch = true
                        item.type = MapSearchItem.Companion.TYPE_CITY
                        return item
                    }
                }
            }
        }

        return null
    }

    /**
     * Matches on the text after the last comma, so every country whose name equals it gets an item
     * carrying placeId. An empty list comes back when nothing matches or no list is loaded.
     */
    fun searchPlaceCountryInLocality(keyword: String, location: String,placeId:String?): ArrayList<MapSearchItem>? {
        val arrayListSearch = ArrayList<MapSearchItem>()
        if (countryList?.countries != null) {
            val array =keyword.split(",")
            if (array ==null) return null
            // split always yields at least one element, so last() does not throw; "Lyon, Rhone,
            // France" gives "France", and a keyword with no comma is used whole.
            val key = array.last().trim()
            for ((countryKey, item) in countryList!!.countries) {
                if (item.name != null) {
                    if (item.name.equals(key, ignoreCase = true)) {
                        val searchItem= MapSearchItem()
                        searchItem.name= "$location - ${item.name}"
                        searchItem.id= countryKey
                        searchItem.isPlaceSearch = true
                        searchItem.type = MapSearchItem.Companion.TYPE_CITY
                        searchItem.placeId=placeId
                        arrayListSearch.add(searchItem)
                    }
                }
            }
        }

        return arrayListSearch
    }


    /**
     * Unlike search, this matches anywhere in the name, so "rope" matches "Europe"; the continent
     * name also serves as id.
     */
    fun searchContinents(keyword: String):ArrayList<MapSearchItem> {
        val arrayListSearch = ArrayList<MapSearchItem>()

        if (countryList?.continents != null) {
            for ((_, value1) in countryList!!.continents) {
                if (value1 != null) {
                    if (value1.contains(keyword, ignoreCase = true)) {
                        val searchItem= MapSearchItem()
                        searchItem.name= value1
                        searchItem.id= value1
                        searchItem.isPlaceSearch = true
                        searchItem.type = MapSearchItem.Companion.TYPE_CONTINENT
                        arrayListSearch.add(searchItem)
                    }
                }
            }
        }

        return arrayListSearch
    }
}

/*
 * Holds parsed country and continent lookups that CountryUtils searches and caches.
 */
package com.android.staytusguestapp.utils.mapUtils

import java.util.HashMap

class CountryList {
    var countries = HashMap<String, Country>()
    var continents = HashMap<String, String>()
}

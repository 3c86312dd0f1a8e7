package com.android.staytusguestapp.utils.mapUtils

/**
 * One entry of res/raw/countries, keyed there by the country's ISO code.
 */
class Country {
    val name: String? = null
    val capital: String? = null
}

/*
 * Wraps a list of SelectedHotel entries under a nullable data field.
 */
package com.android.staytusguestapp.models.collection

class FavoritePropertyResponse {
    var data: ArrayList<SelectedHotel>? = null
}

/*
 * Serializable wrapper holding a single nullable Bookables under data.
 */
package com.android.staytusguestapp.models.directory

import java.io.Serializable

class BookablesResponse : Serializable{
    var data: Bookables? = null
}

/*
 * Serializable wrapper holding a single nullable Bookables under bookables.
 */
package com.android.staytusguestapp.models.directory

import java.io.Serializable

class BookablesData : Serializable{
    var bookables: Bookables? = null
}

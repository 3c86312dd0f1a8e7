/*
 * Category reduced to a single name, which stays null until assigned.
 */
package com.android.staytusguestapp.models.directory

import java.io.Serializable

class EDNCategory : Serializable {
    var name: String? = null
}

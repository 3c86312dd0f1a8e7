/*
 * Serializable wrapper holding a nullable list of EDNActivity entries in data.
 */
package com.android.staytusguestapp.models.directory

import java.io.Serializable

class ActivityResponse : Serializable{
    var data: ArrayList<EDNActivity>? = null
}

/*
 * Serializable wrapper for the outlet list under data, which may be null.
 */
package com.android.staytusguestapp.models.outlets

import com.android.staytusguestapp.models.directory.EDNOutlet

import java.io.Serializable

class OutletsResponse : Serializable{
    var data : ArrayList<EDNOutlet>? = null
}

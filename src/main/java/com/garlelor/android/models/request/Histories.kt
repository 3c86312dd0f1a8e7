/*
 * Serializable wrapper around a nullable list of History entries, null until assigned.
 */
package com.garlelor.android.models.request

import java.io.Serializable
import java.util.ArrayList

class Histories : Serializable {
    var histories: ArrayList<History>? = null
}

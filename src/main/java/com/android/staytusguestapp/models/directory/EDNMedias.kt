/*
 * Serializable wrapper holding a nullable list of EDNBackground entries.
 */
package com.android.staytusguestapp.models.directory

import java.io.Serializable

class EDNMedias : Serializable {
    var backgrounds: ArrayList<EDNBackground>? = null
}

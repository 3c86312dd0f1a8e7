package com.android.staytusguestapp.models.directory

import java.io.Serializable

/**
 * The data object of the EDN response; outlets is null when the key is absent.
 */
class EDNData : Serializable {
    var outlets: ArrayList<EDNOutlet>? = null
}

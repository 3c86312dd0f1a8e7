package com.android.staytusguestapp.models.directory

import java.io.Serializable

/**
 * One outlet image; url stays empty when the key is absent.
 */
class EDNBackground : Serializable {
    var url: String = ""
}

/*
 * Serializable wrapper holding optional EDNData and EDNOutlet payloads.
 */
package com.android.staytusguestapp.models.directory

import java.io.Serializable

class EDNResponse: Serializable {
    var data: EDNData? = null
    var outlet: EDNOutlet? = null
}

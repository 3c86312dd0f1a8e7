/*
 * Wraps a single collection under a nullable data field.
 */
package com.android.staytusguestapp.models.collection

class CollectionResponse {
    var data: Collection? = null
}

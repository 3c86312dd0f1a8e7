/*
 * Wraps a list of collections under a nullable data field.
 */
package com.android.staytusguestapp.models.collection

class CollectionListResponse {
    var data: ArrayList<Collection>? = null
}

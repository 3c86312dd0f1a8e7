/*
 * Wraps a BookableNew as the data field of a response.
 */
package com.garlelor.android.models.reservation

class BookablesResponseNew {

    var data: BookableNew? = null
}

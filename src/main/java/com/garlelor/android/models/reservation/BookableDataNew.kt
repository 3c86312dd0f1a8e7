/*
 * Holds an optional BookableNew under the bookables property.
 */
package com.garlelor.android.models.reservation

class BookableDataNew {

    var bookables: BookableNew? = null
}

/*
 * Wraps a list of reservations. updateOutletName fills in each item's outlet_name by looking up
 * its outlet_uuid through the handler.
 */
package com.android.staytusguestapp.models.directory

import com.android.staytusguestapp.utils.directoryUtils.EDNHandler

import java.io.Serializable

class ReservationResponse : Serializable {
    var data: ArrayList<ReservedDetail>? = null

    /**
     * Does nothing when data or handler is null; items whose outlet lookup returns null keep their
     * existing outlet_name.
     */
    fun updateOutletName(handler: EDNHandler?) {
        data?.let { list ->
            handler?.let {
                list.forEach { item ->
                    val outlet: EDNOutlet? = handler?.getOutlet(item.outlet_uuid)
                    if (outlet != null)
                        item.apply {
                            outlet_name = outlet.name
                        }
                }
            }
        }

    }

}

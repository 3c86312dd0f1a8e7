/*
 * Serializable holder for a list of request templates plus a status code.
 */
package com.garlelor.android.models.request

import java.io.Serializable
import java.util.ArrayList

class RequestTemplates : Serializable {
    var status: Int? = 0

    var requestTemplates: ArrayList<RequestTemplate>? = null

    constructor()
    /**
     * status is first set to 0 and then overwritten by the argument, so passing null leaves status
     * null.
     */
    constructor(requestTemplates: ArrayList<RequestTemplate>?, status: Int?) {
        this.status = 0
        this.requestTemplates = requestTemplates
        this.status = status
    }

}

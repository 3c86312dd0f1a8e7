/*
 * Serializable container with separate open and completed request lists, a single request and a
 * status code.
 */
package com.garlelor.android.models.request

import java.io.Serializable
import java.util.ArrayList

class RequestsList : Serializable {
    var openRequests: ArrayList<RequestInfo>? = null

    var completedRequests: ArrayList<RequestInfo>? = null

    var requestInfo: RequestInfo? = null

    var status: Int? = 0
}

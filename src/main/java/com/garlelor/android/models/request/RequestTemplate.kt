package com.garlelor.android.models.request

import java.io.Serializable

/**
 * A request the guest can pick; icon is an image or SVG url.
 */
class RequestTemplate : Serializable {
    var templateId: String? = null
    var text: String? = null
    var icon: String? = null
}

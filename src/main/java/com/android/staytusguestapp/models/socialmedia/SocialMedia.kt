package com.android.staytusguestapp.models.socialmedia

import java.io.File
import java.io.Serializable

/**
 * One photo or video of a post. file is set only on a post being created on this device and is
 * never read from or written to JSON.
 */
class SocialMedia : Serializable {
    var id: String? = null
    var type: String? = null
    var url: String? = null
    var previewImageUrl: String? = null
    var width: Int? = null
    var height: Int? = null

    @Transient
    var file: File? = null
}

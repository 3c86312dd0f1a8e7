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
    var width: Int = 0
    var height: Int = 0

    @Transient
    var file: File? = null
}

package com.android.staytusguestapp.models.socialmedia

import android.net.Uri

import java.io.File

/**
 * A media entry of the post editor: a picked uri with its local file, or an existing media of the
 * post with its url and id.
 */
class TempPost {
    var id: String? = null
    var url: String? = null
    var uri: Uri? = null
    var file: File? = null

    /**
     * Entries with a uri match on the uri, so a picked file is found again after compression.
     * Entries without one (existing media) equal only themselves.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TempPost) return false
        if (uri == null || other.uri == null) return false
        return uri == other.uri
    }

    override fun hashCode(): Int {
        return uri?.hashCode() ?: System.identityHashCode(this)
    }
}

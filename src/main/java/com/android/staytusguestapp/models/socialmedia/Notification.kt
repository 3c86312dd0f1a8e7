package com.android.staytusguestapp.models.socialmedia

import java.io.Serializable

/**
 * A notification centre entry. type is "Post" or "Comment" and sourceId the id of that post or
 * comment; a comment's post id comes in metaData.
 */
class Notification : Serializable {
    var type: String? = null
    var sourceId: String? = null
    var message: String? = null
    var timestamp: Long? = null
    var userData: UserComment? = null
    var metaData: MetaDataNotification? = null
}

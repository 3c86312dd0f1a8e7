/*
 * Serializable notification metadata that carries the id of a post.
 */
package com.android.staytusguestapp.models.socialmedia

import java.io.Serializable

class MetaDataNotification : Serializable{
    var postId : String?= null
}

/*
 * Wraps a single PostComment under a nullable data field.
 */
package com.android.staytusguestapp.models.collection

import com.android.staytusguestapp.models.socialmedia.PostComment

class CommentResponse {
    var data: PostComment? = null
}

/*
 * Response model for whether the user may post, which defaults to false.
 */
package com.android.staytusguestapp.models.socialmedia

class PostAllowedResponse {
    var allowedToPost: Boolean = false
    private var userUuid: String? = null

}

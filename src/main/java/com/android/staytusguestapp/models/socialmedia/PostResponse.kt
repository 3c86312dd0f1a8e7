/*
 * Post response that holds a single post, a list of posts and a total post count.
 */
package com.android.staytusguestapp.models.socialmedia

import java.io.Serializable

class PostResponse : Serializable{
    var post : SocialPost? = null
    var posts : ArrayList<SocialPost>? = null
    var totalPosts = 0
}

/*
 * Comment list wrapper with two separate nullable PostComment lists, comments and data.
 */
package com.android.staytusguestapp.models.socialmedia

import java.io.Serializable

class CommentsResponse : Serializable{
    var comments : ArrayList<PostComment>? = null
    var data : ArrayList<PostComment>? = null
}

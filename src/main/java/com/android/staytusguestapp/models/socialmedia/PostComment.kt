/*
 * Serializable model of a comment with nested replies and like and flag state, identified for
 * equality and hashing by id alone.
 */
package com.android.staytusguestapp.models.socialmedia

import java.io.Serializable

class PostComment : Serializable {
    var id: String? = null
    var text: String? = null
    var replies: ArrayList<PostComment>? = null
    var parentComment : String? = null
    var commentedAt: Long? = null
    var commentedBy: String? = null
    var hidden = false
    var isFlagged = false
    var groupId: String? = null
    var isLiked = false
    var likes = 0
    var content: String? = null
    var createdBy: UserComment? = null
    var commentOwner = false

    /**
     * Comments with the same id are equal even when their text, likes or replies differ, and two
     * null ids also compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PostComment){
            return  false
        }else{
            if (id != other.id){
                return false
            }
            return true
        }
    }

    /**
     * Consistent with equals because it hashes only id, and a null id gives 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}

/*
 * Serializable feed post that carries its author, hotel, text, media, likes and comments, plus
 * flags for editing, posting and flagging. Equality and hashing use only id, so collections match
 * posts by id.
 */
package com.android.staytusguestapp.models.socialmedia

import java.io.Serializable

class SocialPost : Serializable {
    var id: String? = null
    var identity: String? = null
    var postingStatus: String? = null
    var hotelUuid: String? = null
    var hotelName: String? = null
    var profilePic: String? = null
    var profileName: String? = null
    var postedTime: String? = null
    var text: String? = null
    var likes = 0
    var medias: ArrayList<SocialMedia>? = null
    var isLiked = false
    var commentable = false
    var commentsCount = 0
    var comments: ArrayList<PostComment>? = null
    var isFlagged = false
    var booking: Booking? = null
    var postOwner = false
    var createdBy: UserComment? = null
    var flagViewPost = false
    var isCapturePost = false
    var isEditingClicked = false
    var posting = false
    var deletedList : ArrayList<String>? = null

    /**
     * Posts with the same id are equal even when text, likes or comments differ, so list contains
     * or indexOf finds a stale copy by id. Two null ids also compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SocialPost){
                return  false
        }else{
            if (id != other.id){
                return false
            }
            return true
            }
    }

    /**
     * Matches equals by hashing only id, and a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }


}

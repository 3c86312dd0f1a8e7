/*
 * Holds a collection's names, URL, creator, hotels, comments, like count and like, follow and
 * header flags. Equality and hashing depend only on collectionUuid, so two instances with
 * different likes, hotels or comments still match when their uuids agree.
 */
package com.android.staytusguestapp.models.collection

import com.android.staytusguestapp.models.socialmedia.PostComment
import com.android.staytusguestapp.models.socialmedia.UserComment

class Collection {
    var name: String? = null
    var likes: Int = 0
    var hotelUuid: String? = null
    var isLiked: Boolean = false
    var following: Boolean = false
    var collectionUuid: String? = null
    var collectionUrl: String? = null
    var collectionName: String? = null
    var createdBy: UserComment? = null
    var hotels: ArrayList<SelectedHotel>? = null
    var comments: ArrayList<PostComment>? = null
    var isHeader: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        else if (other !is Collection) {
            return false
        } else {
            val uuid = other.collectionUuid
            // Uuids that match give equality, including when both are null, whatever the other
            // fields hold.
            return if (this.collectionUuid != uuid) false else true
        }
    }

    override fun hashCode(): Int {
        // A null collectionUuid hashes to 0, matching equals treating two null uuids as equal.
        return collectionUuid.hashCode()
    }
}

/*
 * Callback for a delete-comment confirmation dialog that, on confirm, asks the owning
 * CollectionViewActivity to delete the comment; cancelling or dismissing does nothing.
 */
package com.android.staytusguestapp.controllers.inAppViews.collection

import android.text.TextUtils
import com.android.staytusguestapp.delegates.general.InformationPopUpInterface
import com.android.staytusguestapp.models.socialmedia.PostComment

class CollectionViewDeleteCommentDialog(private val comment: PostComment?,private val activity: CollectionViewActivity): InformationPopUpInterface {
    override fun onPositiveButtonClicked() {
        // A non-empty parentComment marks a reply; a null or empty one, including when the comment
        // itself is null, goes to top-level deletion.
        if (!TextUtils.isEmpty(comment?.parentComment)){
            activity.deleteCommentReplyConfirm(comment)
        }else{
            activity.deleteCommentConfirm(comment)
        }
    }

    override fun onNegativeButtonClicked() {
    }

    override fun onDismiss() {
    }
}

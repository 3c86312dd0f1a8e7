/*
 * An AndroidViewModel that holds the selected chat user, the socket user-list handler and the
 * session id for chat detail screens, created through its nested Factory. init copies the
 * constructor arguments into fields, storing the user and the handler each in a public and a
 * private field. It also gets a SocketIOHandler for the same application and session id.
 */
package com.android.staytusguestapp.controllers.inAppViews.chat

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler

class GroupDetailModel(application: Application,selectedChatUser: ChatUser?,socketUserListUpdateHandler: SocketUserListUpdateHandler?,sessionId: String): AndroidViewModel(application) {
    var selectedChatUser :ChatUser? = null;
    var socketUserListUpdateHandler :SocketUserListUpdateHandler?
    var mSocketIOHandler: SocketIOHandler?
    private var mSocketUserListUpdateHandler: SocketUserListUpdateHandler?
    private var mSelectedUser: ChatUser? = null
    /**
     * The "" default is always replaced in init by the constructor's sessionId.
     */
    private var sessionId: String = ""

    init {
        this.sessionId = sessionId
        this.mSelectedUser = selectedChatUser
        this.selectedChatUser = selectedChatUser
        this.socketUserListUpdateHandler = socketUserListUpdateHandler
        // These are the same arguments EditUserNameActivity passes to getInstance before building
        // this model.
        mSocketIOHandler = SocketIOHandler.getInstance(application,sessionId,false)
        mSocketUserListUpdateHandler = socketUserListUpdateHandler
    }

    class Factory(private val application: Application,private val selectedUser : ChatUser?,private var socketUserListUpdateHandler: SocketUserListUpdateHandler?,private var sessionId: String) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The check also passes when a supertype such as ViewModel is requested, and those
            // requests get a GroupDetailModel. Any other class throws.
            if (modelClass.isAssignableFrom(GroupDetailModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return GroupDetailModel(application,selectedUser,socketUserListUpdateHandler,sessionId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

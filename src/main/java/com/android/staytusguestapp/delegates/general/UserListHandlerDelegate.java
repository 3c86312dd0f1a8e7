package com.android.staytusguestapp.delegates.general;

import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.models.announcement.AnnouncementList;

import java.util.ArrayList;

/**
 * Room list updates from SocketUserListUpdateHandler, given to the main page and the chat room list
 * page. The calls can arrive on socket or database threads.
 */
public interface UserListHandlerDelegate {
    void onRoomLoad(ArrayList<ChatUser> userList);

    void onEmptyRoomList();

    void onRoomUpdate(ChatUser user);

    void onLastMessageLoad(Chat chat);

    void onLastMessageLoadFailure(int errorCode);

    /**
     * count is the number of unread messages over all rooms; the list holds the rooms that have
     * any.
     */
    void onNewMsgCountUpdate(int count, ArrayList<ChatUser> newMsgList);

    void onAnnouncementLoad(AnnouncementList announcementList);
}

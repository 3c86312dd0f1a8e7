package com.android.staytusguestapp.delegates.general;

import com.android.staytusguestapp.db.Chat;

/**
 * Socket callbacks for the chat room list page. SocketIOHandler holds one through
 * setChatGroupPageListener; the calls arrive on socket threads.
 */
public interface ChatGroupPageListener {
    void onConnected(boolean isSucceed);

    void onConnecting();

    void onConnectionLostOnError();

    void onError(String error);

    void setForceConnection();

    void onHistoryLoading();

    void onHistoryLoadingStopped();

    void onMessageDelete(String roomId, String msgId);

    void onNewChatReceived(Chat chat);

    void showTypingStatus(String sender, String roomId);

    void hideTypingStatus(String sender, String roomId);
}

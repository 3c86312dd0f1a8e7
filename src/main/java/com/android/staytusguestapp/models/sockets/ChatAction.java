package com.android.staytusguestapp.models.sockets;

import java.io.Serializable;
import java.util.Objects;

/**
 * A chatAction event (typing, uploading...), read by Gson from action, roomId and userId.
 * senderName and time are filled in by the app when the event arrives.
 */
public class ChatAction implements Serializable {

    private String action;
    private String roomId;
    private String userId;
    private String senderName;
    private long time;

    public String getAction() {
        return action;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * One action per user and room: a newer action of the same user in the same room equals the
     * one held and replaces it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatAction)) return false;
        ChatAction that = (ChatAction) o;
        return Objects.equals(roomId, that.roomId) && Objects.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(roomId, userId);
    }
}

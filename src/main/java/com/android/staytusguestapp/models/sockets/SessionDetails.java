/*
 * Holds an auth token, a hotel identity and a chat session id as three strings with getters and
 * setters. There is no constructor that takes values, so each field is null unless it is set.
 */
package com.android.staytusguestapp.models.sockets;

import java.io.Serializable;

public class SessionDetails implements Serializable {

    private String authToken;

    private String hotelIdentity;

    private String chatSessionId;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getHotelIdentity() {
        return hotelIdentity;
    }

    public void setHotelIdentity(String hotelIdentity) {
        this.hotelIdentity = hotelIdentity;
    }

    public String getChatSessionId() {
        return chatSessionId;
    }

    public void setChatSessionId(String chatSessionId) {
        this.chatSessionId = chatSessionId;
    }
}

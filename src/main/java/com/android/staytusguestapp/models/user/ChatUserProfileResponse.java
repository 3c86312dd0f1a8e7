package com.android.staytusguestapp.models.user;

import java.io.Serializable;

/**
 * Answer of the profile calls; data is null when the key is absent. An error body read as this
 * type carries its text in error.
 */
public class ChatUserProfileResponse implements Serializable {

    private ChatUserProfile data;
    private String error;

    public ChatUserProfile getData() {
        return data;
    }

    public String getError() {
        return error;
    }
}

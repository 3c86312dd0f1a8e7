package com.android.staytusguestapp.models.user;

import java.io.Serializable;

/**
 * Answer of the profile calls; data is null when the key is absent.
 */
public class ChatUserProfileResponse implements Serializable {

    private ChatUserProfile data;

    public ChatUserProfile getData() {
        return data;
    }
}

/*
 * Only name can change after creation. The other four fields have getters alone, and no code here
 * sets them.
 */
package com.android.staytusguestapp.models.socialmedia;

import java.io.Serializable;

/**
 * The author of a post, comment or collection. type is "guest" for guests.
 */
public class UserComment implements Serializable {

    private String uuid;
    private String name;
    private String username;
    private String profilePhoto;
    private String type;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getType() {
        return type;
    }
}

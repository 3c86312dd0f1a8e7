package com.android.staytusguestapp.models.user;

import java.io.Serializable;

/**
 * The guest's chat profile, read by Gson from a profile answer's data and cached. It is also the
 * request body of the profile and username updates, where only the set values are sent.
 */
public class ChatUserProfile implements Serializable {

    private String uuid;
    private String chatId;
    private String name;
    private String firstName;
    private String lastName;
    private String username;
    private String profilePhoto;
    private String socialProfileLink;
    private String preferredLanguage;
    private String language;
    private Boolean emailConfirmed;

    public String getUuid() {
        return uuid;
    }

    public String getChatId() {
        return chatId;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getSocialProfileLink() {
        return socialProfileLink;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Boolean getEmailConfirmed() {
        return emailConfirmed;
    }
}

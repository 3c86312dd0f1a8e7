/*
 * Copies four keys of the WeChat user info JSON into read-only strings in the constructor; the
 * getters only return them.
 */
package com.android.staytusguestapp.models.register;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The WeChat user info answer: nickname, openid, sex (as text, "1" male, "2" female, "0" unknown)
 * and headimgurl.
 */
public class WeChatUser implements Serializable {

    private String name;
    private String userId;
    private String gender;
    private String profileImage;

    public WeChatUser(JSONObject data) {
        // Null data leaves all four fields null. A present object that lacks a key gives an empty
        // string instead, through optString.
        if (data == null) {
            return;
        }

        name = data.optString("nickname");
        userId = data.optString("openid");
        gender = data.optString("sex");
        profileImage = data.optString("headimgurl");
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public String getGender() {
        return gender;
    }

    public String getProfileImage() {
        return profileImage;
    }
}

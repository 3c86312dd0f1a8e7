package com.android.staytusguestapp.utils.facebookUtils;

import org.json.JSONObject;

/**
 * The user fields read from the Graph API "me" response (id, name, first_name, last_name, email,
 * picture). A field the response lacks is an empty string.
 */
public class FacebookUserDetails {

    private final String id;
    private final String name;
    private final String firstName;
    private final String lastName;
    private final String email;
    private final String profileUrl;

    public FacebookUserDetails(JSONObject object) {
        id = object.optString("id");
        name = object.optString("name");
        firstName = object.optString("first_name");
        lastName = object.optString("last_name");
        email = object.optString("email");
        JSONObject picture = object.optJSONObject("picture");
        JSONObject data = picture != null ? picture.optJSONObject("data") : null;
        profileUrl = data != null ? data.optString("url") : "";
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getProfileUrl() {
        return profileUrl;
    }
}

package com.android.staytusguestapp.models.web;

import java.io.Serializable;

/**
 * The guest handed over from the web app (sync token lookup), read by Gson. An error body fills
 * only message.
 */
public class WebAppUser implements Serializable {

    private String authToken;
    private String firstName;
    private String lastName;
    private String hotelIdentity;
    private String room;
    private String message;

    public String getAuthToken() {
        return authToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getHotelIdentity() {
        return hotelIdentity;
    }

    public String getRoom() {
        return room;
    }

    public String getMessage() {
        return message;
    }
}

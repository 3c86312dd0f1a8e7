/*
 * Carries a guest's first and last name together with the auth token; all three fields are set
 * once in the constructor and none has a getter.
 */
package com.android.staytusguestapp.models.user;

import java.io.Serializable;

/**
 * Request body of the guest profile name update.
 */
public class UserName implements Serializable {

    private String firstName;
    private String lastName;
    private String authToken;

    public UserName(String firstName, String lastName, String authToken) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.authToken = authToken;
    }
}

// Stand-in for the Facebook SDK (AccessToken), written for this build.
package com.facebook;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/** The token of a login: whose account it is and the permissions it grants. */
public class AccessToken {

    private static AccessToken currentAccessToken;

    final String userId;
    final String email;
    final String firstName;
    final String lastName;
    final Set<String> permissions;

    public AccessToken(String userId, String email, String firstName, String lastName, Collection<String> permissions) {
        this.userId = userId;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.permissions = new HashSet<>(permissions);
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}

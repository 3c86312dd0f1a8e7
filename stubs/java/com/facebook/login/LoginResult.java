// Stand-in for the Facebook SDK (LoginResult), written for this build.
package com.facebook.login;

import com.facebook.AccessToken;

/** A successful login: the token it gave. */
public class LoginResult {

    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}

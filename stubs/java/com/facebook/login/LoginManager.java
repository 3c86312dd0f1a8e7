// Stand-in for the Facebook SDK (LoginManager), written for this build.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Facebook can't be reached here, so a login signs in one local account without a screen of
 * Facebook's. The system property "signin.account" names it as "e-mail,first name,last name,id"
 * (default "guest@example.com,Alex,Guest,1000001"); the Google sign-in stand-in reads the same one.
 * The result goes, on the main thread, to the callback registered last.
 */
public class LoginManager {

    private static final String ACCOUNT = "signin.account";
    private static final String DEFAULT_ACCOUNT = "guest@example.com,Alex,Guest,1000001";

    private static final LoginManager instance = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        String[] account = System.getProperty(ACCOUNT, DEFAULT_ACCOUNT).split(",");
        AccessToken token = new AccessToken(account[3], account[0], account[1], account[2], permissions);
        FacebookCallback<LoginResult> to = callback;
        new Handler(Looper.getMainLooper()).post(() -> to.onSuccess(new LoginResult(token)));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}

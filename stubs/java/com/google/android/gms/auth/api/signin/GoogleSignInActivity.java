// Stand-in for Google Sign-In of Play services (the sign-in screen), written for this build.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;

/**
 * Google's sign-in service can't be reached here, so this screen returns one local account at
 * once. The system property "signin.account" names it as "e-mail,given name,family name,id"
 * (default "guest@example.com,Alex,Guest,1000001"); the Facebook login stand-in reads the same
 * one. GoogleSignInAccount is Play services' own class (play-services-base): its one public
 * factory that takes the names is the obfuscated zaa(id, idToken, email, displayName, givenName,
 * familyName, photoUrl, expirationTimeSecs, obfuscatedIdentifier, grantedScopes).
 */
public class GoogleSignInActivity extends Activity {

    private static final String ACCOUNT = "signin.account";
    private static final String DEFAULT_ACCOUNT = "guest@example.com,Alex,Guest,1000001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] account = System.getProperty(ACCOUNT, DEFAULT_ACCOUNT).split(",");
        GoogleSignInAccount signedIn = GoogleSignInAccount.zaa(account[3], null, account[0], account[1] + " " + account[2],
                account[1], account[2], null, System.currentTimeMillis() / 1000 + 3600, account[3],
                Collections.singleton(new Scope("email")));
        setResult(RESULT_OK, new Intent().putExtra(GoogleSignInApi.EXTRA_ACCOUNT, signedIn));
        finish();
    }
}

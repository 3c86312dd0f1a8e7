// Stand-in for Google Sign-In of Play services (GoogleSignInResult), written for this build.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

/** How a sign-in ended: its status and, on success, the account. */
public class GoogleSignInResult {

    private final GoogleSignInAccount signInAccount;
    private final Status status;

    GoogleSignInResult(GoogleSignInAccount signInAccount, Status status) {
        this.signInAccount = signInAccount;
        this.status = status;
    }

    public boolean isSuccess() {
        return status.isSuccess();
    }

    public GoogleSignInAccount getSignInAccount() {
        return signInAccount;
    }

    public Status getStatus() {
        return status;
    }
}

// Stand-in for Google Sign-In of Play services (GoogleSignInApi), written for this build.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

/**
 * The sign-in screen is GoogleSignInActivity, which returns the local account; nothing is
 * remembered between sign-ins, so signing out has nothing to forget.
 */
public class GoogleSignInApi {

    static final String EXTRA_ACCOUNT = "googleSignInAccount";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), GoogleSignInActivity.class);
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    /** The account the screen returned, or a canceled result when it returned none. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(EXTRA_ACCOUNT);
        return new GoogleSignInResult(account, account != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED);
    }
}

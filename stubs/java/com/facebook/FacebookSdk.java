// Stand-in for the Facebook SDK (FacebookSdk), written for this build.
package com.facebook;

import android.content.Context;

/**
 * Facebook's servers can't be reached here: login signs in the local account that LoginManager
 * reads from a setting, so there is nothing to start.
 */
public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}

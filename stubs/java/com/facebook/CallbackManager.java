// Stand-in for the Facebook SDK (CallbackManager), written for this build.
package com.facebook;

import android.content.Intent;

/**
 * Login here opens no activity of Facebook's: LoginManager answers the callback registered with
 * it directly, so no activity result is a login's and onActivityResult handles none.
 */
public class CallbackManager {

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}

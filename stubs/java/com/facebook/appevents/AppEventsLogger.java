// Stand-in for the Facebook SDK (AppEventsLogger), written for this build.
package com.facebook.appevents;

import android.app.Application;

/** Facebook's event servers can't be reached here, so no app events are sent. */
public final class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }
}

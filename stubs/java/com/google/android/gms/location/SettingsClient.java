// Stand-in for play-services-location (SettingsClient), written for this build.
package com.google.android.gms.location;

/** The app only obtains this client; it asks it nothing. */
public class SettingsClient {

    SettingsClient() {
    }
}

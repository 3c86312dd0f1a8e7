package com.android.staytusguestapp;

/**
 * Values that differ from one branded build of the guest app to another.
 */
public class BrandUtils {

    /**
     * Sent as the appType query parameter of the web user sync page, so the page knows which app
     * to hand the user back to.
     */
    public static final String AppType = "staytus";

    /**
     * The appType sent to the backend, in the staytus-info header and in register bodies.
     */
    public static final String connectionAppType = "staytus";

    /**
     * Google Cloud Translation API key; replace with the brand's key.
     */
    public static final String TRANSLATE_KEY = "YOUR_TRANSLATE_API_KEY";

    /**
     * The 4-character pin that unlocks manual binding to a hotel (compared ignoring case).
     */
    public static final String MANUAL_BIND_PIN = "0000";
}

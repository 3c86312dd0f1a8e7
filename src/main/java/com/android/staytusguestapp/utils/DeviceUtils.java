package com.android.staytusguestapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

public class DeviceUtils {

    /**
     * Identifies this installation of the app: the backend app id is built as
     * "<device name>-<id>".
     */
    public static class DeviceUniqueId {

        private static final String PREFS_NAME = "device_unique_id";
        private static final String KEY_ID = "id";
        private static String sID = null;

        /**
         * A random id made on the first call and kept in the app's preferences, so it stays the
         * same until the app is reinstalled or its data cleared.
         */
        public static synchronized String id(Activity activity) {
            if (sID == null) {
                SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                sID = prefs.getString(KEY_ID, null);
                if (sID == null) {
                    sID = UUID.randomUUID().toString();
                    prefs.edit().putString(KEY_ID, sID).apply();
                }
            }
            return sID;
        }

        /**
         * Manufacturer and model, e.g. "Samsung SM-G960F"; the model alone when it already starts
         * with the manufacturer.
         */
        public static String getDeviceName() {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            if (model.startsWith(manufacturer)) {
                return capitalize(model);
            }
            return capitalize(manufacturer) + " " + model;
        }

        private static String capitalize(String s) {
            if (s == null || s.length() == 0) {
                return "";
            }
            return Character.toUpperCase(s.charAt(0)) + s.substring(1);
        }
    }
}

/*
 * Logs a string at debug level in 1000-character pieces under the given tag.
 */
package com.android.staytusguestapp.utils.generalUtils;

import android.util.Log;

public class LogUtils {

    public static void printLogUtils(String TAG, String veryLongString){

        int maxLogSize = 1000;
        // For a 2500-character string, j runs from 0 to 2 and logs characters 0–999, 1000–1999 and
        // 2000–2499.
        for(int j = 0; j <= veryLongString.length() / maxLogSize; j++) {
            int start = j * maxLogSize;
            int end = (j+1) * maxLogSize;
            end = end > veryLongString.length() ? veryLongString.length() : end;
            Log.d(TAG, veryLongString.substring(start, end));
        }
    }
}

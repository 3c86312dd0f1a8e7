// Stand-in for the country_data library (World), written for this build.
package com.blongho.country_data;

import android.content.Context;

import java.util.Locale;

/**
 * Country flags by ISO code. The flag images are the app's drawables named flag_<iso code in
 * lower case> (for example flag_fr); a code with no such drawable gives 0, which shows no image.
 */
public class World {

    private static Context context;

    public static void init(Context context) {
        World.context = context.getApplicationContext();
    }

    public static int getFlagOf(String isoCode) {
        return context.getResources().getIdentifier("flag_" + isoCode.toLowerCase(Locale.ROOT), "drawable", context.getPackageName());
    }
}

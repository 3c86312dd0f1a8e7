package com.android.staytusguestapp.utils;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * One Picasso for the whole app, built on the application context so no activity is kept alive
 * by its caches.
 */
public class PicassoSingleton {

    private static Picasso sharedInstance;

    public static synchronized Picasso getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return sharedInstance;
    }
}

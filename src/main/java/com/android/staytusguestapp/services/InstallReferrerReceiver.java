/*
 * Receives a broadcast and only logs its "referrer" string extra under the "MAS" tag; it stores
 * nothing and starts nothing.
 */
package com.android.staytusguestapp.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReferrerReceiver extends BroadcastReceiver {
    public InstallReferrerReceiver() {
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.i("MAS","InstallReferrerReceiver.onReceive() - referrer = " + intent.getStringExtra("referrer"));
    }
}

/*
 * Fetches version data through ConnectionRetro.version1. When the installed versionCode is below
 * the reported oldest Android version, it shows a non-cancellable dialog that either opens the
 * store listing or closes the app. Every dialog path, including the error path, ends in finish,
 * which closes the context only when it is an Activity. A maintenance response dismisses the
 * loader and shows MaintenancePopup. Failure and connection-error callbacks do nothing, so the app
 * carries on as normal.
 */
package com.android.staytusguestapp.utils.generalUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.connection.ConnectionRetro;
import com.android.staytusguestapp.customViews.popups.MaintenancePopup;
import com.android.staytusguestapp.delegates.network.VersionDelegate;
import com.android.staytusguestapp.models.app.Version;

public class VersionUpdateCheckUtils {

    public static void validateCurrentVersion(final Context context) {
        // All work happens inside the VersionDelegate callbacks, which use the context captured
        // here.
        ConnectionRetro.version1(new VersionDelegate() {
            @Override
            public void onVersionSuccess(boolean status, Version version) {
                if (version != null) {
                    if (version.getAndroidOldestVersion() != null) {
                        try {
                            PackageManager packageManager = context.getPackageManager();
                            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                            // For example, installed 41 with oldest 42 shows the blocker, while 42
                            // with 42 does not.
                            if (packageInfo.versionCode < version.getAndroidOldestVersion().intValue()) {
                                showBlockerPopup(context);
                            }
                        } catch (Exception e) {
                            // A failed package lookup is printed, and no dialog is shown.
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onVersionFailure(String response) {
            }

            @Override
            public void onVersionConnectionError() {
            }

            @Override
            public void onSessionExpired() {
                ScreenUtils.dismissLoader();
            }

            @Override
            public void onMaintenance() {
                try {
                    ScreenUtils.dismissLoader();
                    MaintenancePopup popup = MaintenancePopup.newInstance(context);
                    // The popup is shown only when it is not already showing.
                    if (!popup.isShowing()) {
                        popup.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, context, null);
    }


    /**
     * With setCancelable(false), back presses and outside taps do not dismiss the dialog; only the
     * two buttons close it.
     */
    public static void showBlockerPopup(final Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.versionIsOutDated));
        builder.setMessage(context.getString(R.string.yourVerionsIsExpiredPlease));
        builder.setPositiveButton(context.getString(R.string.download), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        // The market: URI opens a store app. If no app handles it,
                        // ActivityNotFoundException triggers the web listing instead.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException e) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    // The activity is finished 500 ms after the store intent is sent, using a
                    // Handler on the calling thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish(context);
                        }
                    }, 500);
                } catch (Exception e) {
                    // Any other failure shows a toast and finishes immediately.
                    Toast.makeText(context, "Something wrong.", Toast.LENGTH_SHORT).show();
                    finish(context);
                    e.printStackTrace();
                }
            }
        });

        builder.setNegativeButton(context.getString(R.string.closeTheApp), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish(context);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Does nothing for a Context that is not an Activity.
     */
    private static void finish(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
        }
    }
}

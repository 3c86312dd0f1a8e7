package com.android.staytusguestapp.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;

import java.util.Calendar;

/**
 * Started with the application and kept only to hear when the user swipes the app away from the
 * recent tasks. The terminated flag it sets is reset by Staytus at the next process start.
 */
public class AppTerminateListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.d("MAS", "App terminated");
        UserPreferences.setAppTerminated(getApplicationContext(), true);
        AppUtils.addToTrackingList(new AppTrackingRecord(AppTrackingAction.appTerminated, null, Calendar.getInstance()), getApplicationContext());
        stopSelf();
    }
}

/*
 * Serves as the Application class. onCreate starts a service and initializes the third-party SDKs,
 * then reads the device ID. It holds app-wide in-memory state shared by screens through getters
 * and setters, including social posts, the selected chat user, text to send, badge counts and a
 * connection flag. It also registers itself for activity lifecycle callbacks and keeps a count of
 * started activities to detect foreground and background. On those transitions it calls AppUtils
 * to start or stop a session. On any memory-trim signal it clears both of Glide's caches.
 */
package com.android.staytusguestapp.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.models.socialmedia.SocialMedia;
import com.android.staytusguestapp.models.socialmedia.TempPost;
import com.android.staytusguestapp.mpEventBus.MPEventBus;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.blongho.country_data.World;
import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.flurgle.blurkit.BlurKit;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.FirebaseApp;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import io.branch.referral.Branch;

import java.util.ArrayList;

public class Staytus extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Filled from ANDROID_ID in setUpDeviceIdValue. Read it through getDeviceID, which replaces
     * null with "0".
     */
    public static String deviceID;

    private ArrayList<SocialMedia> socialMediaList;
    private ArrayList<TempPost> tempPosts;
    private ChatUser selectedUser;
    private String textToSend;
    private boolean keepConnection;


    //For whole badge view
    private int timelyTipsCount = 0;
    private int privilegeCount = 0;

    public ChatUser getSelectedUser() {
        return selectedUser;
    }

    public void setSelectedUser(ChatUser selectedUser) {
        this.selectedUser = selectedUser;
    }
    public ArrayList<TempPost> getTempPosts() {
        return tempPosts;
    }

    public void setTempPosts(ArrayList<TempPost> tempPosts) {
        this.tempPosts = tempPosts;
    }

    public ArrayList<SocialMedia> getSocialMediaList() {
        return socialMediaList;
    }

    public void setSocialMediaList(ArrayList<SocialMedia> socialMediaList) {
        this.socialMediaList = socialMediaList;
    }

    public static boolean isProduction = true;
    public static boolean LoggerVibratorEnabled;
    public static boolean LoggerEnabled;
    /**
     * Counts activities that are started but not yet stopped. The app counts as foreground while
     * this is above zero.
     */
    private int activityReferences = 0;
    /**
     * Set on each stop to whether the activity is stopping for a configuration change such as
     * rotation. The next onActivityStarted reads it, so that restart is not treated as a new
     * foreground session.
     */
    private boolean isActivityChangingConfigurations = false;
    public static boolean sessionStartReported=false;

    /**
     * Returns "0" until setUpDeviceIdValue succeeds, for example before onCreate or when the
     * lookup threw.
     */
    public static String getDeviceID() {
        if(deviceID!=null){
            return deviceID;
        }
        else
            return "0";
    }

    public static void setDeviceID(String deviceID) {
        Staytus.deviceID = deviceID;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MultiDex.install(this);

        // A failure to start the service or the task is logged and swallowed, so the
        // initialization below still runs.
        try{
            startService(new Intent(this, AppTerminateListenerService.class));
            // Runs in the background and marks the app as not terminated in UserPreferences.
            new UpdateAppUp().execute();
        } catch (Exception e){
            e.printStackTrace();
        }
        Places.initialize(this, getString(R.string.map_key));
        FirebaseApp.initializeApp(this);
        // Runs after the Places and Firebase setup, so calls to getDeviceID made before this point
        // get "0".
        setUpDeviceIdValue();

        CacheUtils.configureCache(this);
        FacebookSdk.sdkInitialize(getApplicationContext());

        AppEventsLogger.activateApp(this);
        MPEventBus.init(getApplicationContext());

        // BlurKit errors are caught here. An exception from the other SDK calls in onCreate is not
        // caught.
        try {
            BlurKit.init(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        World.init(getApplicationContext());

        // Registers this object so that the callbacks below receive every activity's lifecycle
        // events.
        registerActivityLifecycleCallbacks(this);

        // Test mode is enabled before the Branch instance is created by getAutoInstance.
        Branch.enableTestMode();

        // initialize the library
        Branch.getAutoInstance(this);
    }



    /**
     * Clears both Glide caches for every trim level, not only the severe ones.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        clearMemory();

    }

    /**
     * Glide's clearMemory must run on the main thread and clearDiskCache off it. For that reason
     * the disk cache is cleared in an AsyncTask.
     */
    public void clearMemory() {
        Glide.get(this).clearMemory();
        new ClearGlideDiskCache().execute();
    }

    private class ClearGlideDiskCache extends AsyncTask<Void, Void ,Void>{

        @Override
        protected Void doInBackground(Void... params) {
            Glide.get(Staytus.this).clearDiskCache();
            return null;
        }
    }

    private void setUpDeviceIdValue() {
        try {
            // If the lookup throws, deviceID keeps its previous value, which is null the first
            // time.
            Staytus.deviceID=Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

        @Override
        public void onActivityCreated(Activity activity , Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            Log.d("MAS","onActivity onActivityStarted: ");

            // Example: launching the app takes the count from 0 to 1 with the flag false, so a
            // session starts. After a rotation, the stop sets the flag true and the count goes 1
            // to 0 to 1 without starting or stopping a session.
            ++activityReferences;
            if (activityReferences == 1 && !isActivityChangingConfigurations) {
                //Application enters foreground
                Log.d("MAS","onActivity onActivityStarted: enters foreground");
                Log.d("MAS","App enters foreground");
                AppUtils.implementSessionStartProcess(this);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            Log.d("MAS","onActivity stopped: ");

            // Must be read before the decrement below, so that a configuration-change stop that
            // takes the count to 0 does not end the session.
            isActivityChangingConfigurations = activity.isChangingConfigurations();
            --activityReferences;
            if (activityReferences == 0 && !isActivityChangingConfigurations) {
                //Application enters background
                Log.d("MAS","App enters background");

                AppUtils.implementSessionStopProcess(this);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

    private class UpdateAppUp extends AsyncTask<Void ,Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            UserPreferences.setAppTerminated(getApplicationContext(),false);
            return  null;
        }
    }

    /**
     * Replaces both badge counts with the given totals rather than adding to them.
     */
    public void setTempBadgeCount(int totalPrivilegeCount, int totalTimelyTipsCount) {
        privilegeCount = totalPrivilegeCount;
        timelyTipsCount = totalTimelyTipsCount;
    }


    public int getTimelyTipsCount() {
        return timelyTipsCount;
    }

    public int getPrivilegeCount() {
        return privilegeCount;
    }

    public boolean isKeepConnection() {
        return keepConnection;
    }

    public void setKeepConnection(boolean keepConnection) {
        this.keepConnection = keepConnection;
    }

    public String getTextToSend() {
        return textToSend;
    }

    public void setTextToSend(String textToSend) {
        this.textToSend = textToSend;
    }

}

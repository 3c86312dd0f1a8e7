/*
 * Static hub for the guest app's session state and side effects. Static fields hold the current
 * feed, both sync results, the hotel list, the menu config and chat identifiers; their getters
 * fall back from memory to StayTusCacheUtils when a field is null. Network work goes through
 * ConnectionRetro or ApiClientBE, and the callbacks write results back into these fields and the
 * cache, then post MPEventBus events. Usage records are added to a cached AppTrackingList, which
 * syncTrackingList uploads at most once per five minutes; isAppTrackSyncing and tempTrackingList
 * coordinate that upload with records that arrive while it runs. Sign-out and clear paths reset
 * preferences, caches and chat sockets before navigating.
 */
package com.android.staytusguestapp.utils.appUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.connection.APIEndpointsParametersHelper;
import com.android.staytusguestapp.connection.ConnectionRetro;
import com.android.staytusguestapp.connection.ResponseCodes;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.customViews.popups.InformationPopup;
import com.android.staytusguestapp.customViews.popups.MaintenancePopup;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.delegates.general.InformationPopUpInterface;
import com.android.staytusguestapp.delegates.general.PermessionResult;
import com.android.staytusguestapp.delegates.network.ActivityDelegate;
import com.android.staytusguestapp.delegates.network.ConnectionDelegateWithMessage;
import com.android.staytusguestapp.delegates.network.FeedDelegate;
import com.android.staytusguestapp.delegates.network.FreeDelegate;
import com.android.staytusguestapp.delegates.network.GetHotelsDelegates;
import com.android.staytusguestapp.delegates.network.LikeDelegate;
import com.android.staytusguestapp.delegates.network.QrBindDelegate;
import com.android.staytusguestapp.delegates.network.SynchronizeDelegate;
import com.android.staytusguestapp.delegates.network.TrackingDelegate;
import com.android.staytusguestapp.delegates.network.UpdatePrivilegeDelegate;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.enums.AreaType;
import com.android.staytusguestapp.enums.CanSeeFeeds;
import com.android.staytusguestapp.enums.FragmentTags;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.enums.Scenario;
import com.android.staytusguestapp.events.FeedUpdateEvent;
import com.android.staytusguestapp.events.HotelBindEvent;
import com.android.staytusguestapp.events.HotelUnbindEvent;
import com.android.staytusguestapp.events.NearByHotelFetch;
import com.android.staytusguestapp.events.SavedFeedUpdateEvent;
import com.android.staytusguestapp.io.ApiClientBE;
import com.android.staytusguestapp.io.ApiInterface;
import com.android.staytusguestapp.models.activity.RefinedActivityList;
import com.android.staytusguestapp.models.app.ProfileImageData;
import com.android.staytusguestapp.models.app.Status;
import com.android.staytusguestapp.models.bind.Feed;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.bind.FeedsCard;
import com.android.staytusguestapp.models.bind.MenuConfig;
import com.android.staytusguestapp.models.bind.RedeemedCardList;
import com.android.staytusguestapp.models.bind.SavedFeedCardList;
import com.android.staytusguestapp.models.config.ConfigResponse;
import com.android.staytusguestapp.models.config.SignInConfig;
import com.android.staytusguestapp.models.geoFencingModels.GeoFencingLocations;
import com.android.staytusguestapp.models.geoFencingModels.Zone;
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm;
import com.android.staytusguestapp.models.otherModels.LanguageList;
import com.android.staytusguestapp.models.otherModels.LocaleDetails;
import com.android.staytusguestapp.models.register.Points;
import com.android.staytusguestapp.models.sockets.SessionDetails;
import com.android.staytusguestapp.models.syncronize.AppTrackingList;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.models.syncronize.CheckoutDetails;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.models.syncronize.HotelList;
import com.android.staytusguestapp.models.syncronize.SynchronizeResult;
import com.android.staytusguestapp.models.syncronize.User;
import com.android.staytusguestapp.models.user.UserName;
import com.android.staytusguestapp.models.web.WebAppUser;
import com.android.staytusguestapp.mpEventBus.MPEventBus;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.utils.Constants;
import com.android.staytusguestapp.utils.Staytus;
import com.android.staytusguestapp.utils.cacheUtils.ImageLoader;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.chartUtils.ChartUtils;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.directoryUtils.EDNHandler;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.RandomStringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUtils  {

    /**
     * Date-only pattern for server date strings, using the default locale. A SimpleDateFormat
     * keeps parse state in the instance, so threads should not use this shared object at the same
     * time.
     */
    public static SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Same shared-instance rule as serverDateFormat; adds hours and minutes in 24-hour form.
     */
    public static SimpleDateFormat serverDateFormatWithTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Plain holder for a bind feed, read and written only through getNewHotelBindFeed and
     * setNewHotelBindFeed.
     */
    private static FeedResult newHotelBindFeed = null;
    /**
     * Profile image URL taken from the user in a sync result; both sync paths also write it to the
     * cache.
     */
    public static  String profileImage;
    /**
     * Last merged saved-card list built by updateSavedFeeds after a privilege refresh.
     */
    private static SavedFeedCardList savedFeedCardList;
    /**
     * Menu config from the latest sync result; getMenuConfig fills it from the cache when it is
     * null.
     */
    private static MenuConfig mMenuConfig;
    /**
     * Result of initialSyncWithHotelListFetch. getHotel, getHotelFromUuid and getSyncHotelList
     * fill it lazily from the cached init sync result, which is a different cache entry from the
     * one behind mAllSynchronizeResult.
     */
    private static SynchronizeResult mSynchronizeResult = null;
    /**
     * Result of initialSync or saveChatDetail. The room, stay and check-in getters fill it lazily
     * from StayTusCacheUtils.getSynchronizeResult.
     */
    public static  SynchronizeResult mAllSynchronizeResult = null;
    /**
     * In-memory copy of the current hotel feed, which many getters read. Several of them reload it
     * from the cache when it is null; getFeedResult also resets it to null whenever feeds are
     * hidden.
     */
    private static FeedResult feedResult;
    /**
     * Activity list for the current hotel, set by updateActivity and cleared on sign-out.
     */
    private static RefinedActivityList refinedActivityList;
    /**
     * Sign-in settings from the init config response, written by getInitUrl.
     */
    public static  SignInConfig signInConfig;
    /**
     * Value from the init config response, written by getInitUrl; it stays 0 until that call
     * succeeds.
     */
    public static  int postEngagementPromptFrequency;
    /**
     * Chat session id kept in memory. saveSupportJID and saveChatDetail update it, and
     * getSessionId refills it from preferences when it is empty.
     */
    private static String mSessionId;

    /**
     * Height passed to every image preload in this class, so set it before feeds or activities are
     * fetched.
     */
    private static int screenHeight;
    /**
     * Full hotel list. The lookup helpers use it as a second source after the sync result's
     * hotels.
     */
    private static HotelList mHotelList;
    /**
     * Guard for updateSessionId: while true, further calls return without a request. Both response
     * callbacks reset it.
     */
    public  static  boolean isUpdateSessionCalled = false;

    /**
     * Filled by saveChatDetail, or lazily from preferences in getUserUuid.
     */
    public static String userUuid;
    /**
     * Filled by saveChatDetail, or lazily from the cached sync result in getUserName and
     * getSyncResult.
     */
    public static String userName;
    /**
     * Parsed language list. saveLanguageList may fill it on a background thread some time after
     * that method has returned.
     */
    public static LanguageList languageList;
    /**
     * Loads the cached feed straight into memory without the CanSeeFeeds check that getFeedResult
     * applies.
     */
    public static void updateFeedResultFromFile() {
        feedResult = StayTusCacheUtils.getFeeds();
    }

    /**
     * Ends the session. isReset true wipes the account, local database and social logins and opens
     * registration; false keeps the account, hides feeds and returns to the login flow. In both
     * cases it logs a signOut record and drops the in-memory feed and activities.
     */
    public static void signOut(boolean isReset, final Activity context) {
        // Resets both geofencing flags first, so no geofence logic runs with bind flags from the
        // old session.
        GeoFencingManager.setDisableLocationMapping(false);
        GeoFencingManager.setIsNonParticipatingBind(false);
        // Stored check-in and check-out values are reset to -1, room number to empty, and the
        // manual hotel switch is cleared.
        clearOldSavedData(context);
        UserPreferences.setLastMultiplePopupShown(context,"");
        UserPreferences.updateGeofencesAdded(false,context);
        UserPreferences.setChatSessionId(context, "");
        UserPreferences.setChatRoomId(context, "");
        UserPreferences.setChatId(context, "");
        UserPreferences.setSelectedHotelId(context, "");

        // Removes socket listeners and clears EDN data before the caches below are wiped.
        removeHistory(context);
        // A null fake location removes any cached override, and spoofClear resets spoofing state,
        // so the next session starts from real positions.
        StayTusCacheUtils.cacheFakeLocation(null, context);
        APIHandler.spoofClear(context);
        StayTusCacheUtils.clearFeedResult();
        StayTusCacheUtils.clearActivityResult();
        // A full reset also removes the cached account info and the local database, which the
        // false branch keeps.
        if (isReset) {
            StayTusCacheUtils.cacheUserAccountInfo(null, context);
            // Database deletion failures are swallowed so that the server logout and navigation
            // below still run.
            try {
                AppDatabase db = AppDatabase.getAppDatabase(context);
                DatabaseInitializer.delete(db);
            } catch (Exception e) {
            }
            // updateServerOnLogout reads the hotel and room from feedResult, so it must run before
            // feedResult is nulled at the end of this method.
            updateServerOnLogout(context.getApplicationContext());
            // The register screen is started before chat and social logins are cleared; the
            // activity finishes, but the remaining calls still run on this thread.
            goToRegisterScreen(context);
            clearChat(context);
            facebookLogout();
            googleLogout();
        } else {
            // Only the non-reset path marks feeds hidden and clears geo and area caches here; the
            // reset path relies on the account wipe instead.
            StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.No);
            StayTusCacheUtils.clearGeoData();
            StayTusCacheUtils.clearHotelArea1Cache();
            goToLoginScreen(context);

        }

        // When already inside BaseActivity, the navigation menu, directory and settings page are
        // rebuilt for the signed-out state.
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.setUpBottomNavigationMenuLogic();
            baseActivity.clearDirectoryOnSignOut();
            baseActivity.loadSettingPage();
        }

        JsonObject jsonObject = new JsonObject();
        // Records whether this was a full reset as YES or NO in the tracking payload.
        jsonObject.addProperty("reset", isReset ? "YES" : "NO");
        // isReset is passed as removeDoorAccess, so a full reset forces a tracking upload past the
        // five-minute throttle and the auth check, and then clears cache files. This runs while
        // feedResult is still set, so the record is stamped with the old hotel and room.
        updateTrackingList(new AppTrackingRecord(AppTrackingAction.signOut, jsonObject, Calendar.getInstance()), context, isReset, false);
        // Cleared last: getFeedResult will report null while feeds are hidden, and other getters
        // reload from the feed cache cleared above.
        feedResult = null;
        refinedActivityList = null;
    }

    /**
     * Performs the same local clean-up as the non-reset branch of signOut, but without navigation,
     * fake-location or spoof reset, server logout or a tracking record.
     */
    public static void clearData(BaseActivity baseActivity) {
        GeoFencingManager.setDisableLocationMapping(false);
        GeoFencingManager.setIsNonParticipatingBind(false);
        clearOldSavedData(baseActivity);
        UserPreferences.setLastMultiplePopupShown(baseActivity,"");
        UserPreferences.updateGeofencesAdded(false,baseActivity);
        UserPreferences.setChatSessionId(baseActivity, "");
        UserPreferences.setChatRoomId(baseActivity, "");
        UserPreferences.setChatId(baseActivity, "");
        UserPreferences.setSelectedHotelId(baseActivity, "");

        removeHistory(baseActivity);
        StayTusCacheUtils.clearFeedResult();
        StayTusCacheUtils.clearActivityResult();
        StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.No);
        StayTusCacheUtils.clearGeoData();
        StayTusCacheUtils.clearHotelArea1Cache();
        feedResult = null;
        refinedActivityList = null;
    }

    /**
     * Uses -1 as the not-set value for the three stored times. Any exception is swallowed, so a
     * failing preference write leaves the rest of the clean-up unchanged.
     */
    public static void clearOldSavedData(Context context) {
        try {
            UserPreferences.setCheckInTime(context, -1);
            UserPreferences.setCheckOutTime(context, -1);
            UserPreferences.setCheckOutDate(context, -1);
            UserPreferences.setRoomNo("", context);
            StayTusCacheUtils.cacheManualSwitchHotel(null);
        } catch(Exception exception) { }
    }

    /**
     * Clears chat preferences, including the selected language, and calls clear on the socket
     * handler if a singleton exists.
     */
    private static void clearChat(final Activity context) {
        UserPreferences.setChatSessionId(context, "");
        UserPreferences.setSelectedLang(context, "");
        UserPreferences.setChatRoomId(context, "");
        UserPreferences.setChatId(context, "");
        if (SocketIOHandler.getInstance() != null)
            SocketIOHandler.getInstance().clear();
    }


    public static FeedResult getNewHotelBindFeed() {
        return newHotelBindFeed;
    }

    public static void setNewHotelBindFeed(FeedResult newHotelBind) {
        newHotelBindFeed = newHotelBind;
    }

    /**
     * Errors from the SDK logout are printed and ignored so sign-out continues.
     */
    private static void facebookLogout() {
        try {
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void googleLogout() {
    }

    /**
     * Opens onboarding on the register fragment and finishes the caller, so Back does not return
     * to the signed-in screen.
     */
    private static void goToRegisterScreen(Activity context) {
        Intent i = new Intent(context, OnBoardingActivity.class);
        i.putExtra("fragment", FragmentTags.RegisterFragment.getFragmentName());
        context.startActivity(i);
        context.overridePendingTransition(R.anim.right_in, R.anim.default_exit);
        context.finish();
    }

    /**
     * Matches the exact class, so a subclass of BaseActivity takes the else branch and is replaced
     * by a fresh BaseActivity. BaseActivity itself stays open and only refreshes its current
     * location.
     */
    public static void goToLoginScreen(Activity context) {
        if (((context.getClass()) == BaseActivity.class)) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.updateCurrentLocation();
    }else{
            Intent i = new Intent(context, BaseActivity.class);
            context.startActivity(i);
            context.overridePendingTransition(R.anim.right_in, R.anim.default_exit);
            context.finish();
        }
    }

    /**
     * Writes the app status straight to the cache; no in-memory copy is kept.
     */
    private static void changeStatus(Status appStatus, Context context) {
        StayTusCacheUtils.cacheAppStatus(appStatus, context);
    }

    /**
     * Reports only that an active network is connected. It does not prove the internet is
     * reachable, which the two probe methods below test.
     */
    public static boolean isNetworkAvailable(Context mContext) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Blocking probe: a TCP connect to the fixed address on port 53 (DNS) with a 1.5 s timeout.
     * Android forbids network I/O on the main thread, so call this from a worker. Only failures
     * are logged, with the exception message or a fixed text.
     */
    public static boolean hasActiveInternetConnection1(Context mContext, String chatSessionId, String chatId) {
        if (isNetworkAvailable(mContext)) {
            try {
                Socket socket = new Socket();
                SocketAddress socketAddress = new InetSocketAddress("8.8.8.8", 53);
                socket.connect(socketAddress, 1500);
                socket.close();
                return true;
            } catch (IOException e) {
                AppUtils.logNoActiveInternet(mContext, false, chatSessionId, chatId, "", e.getMessage());
                return false;
            }
        }
        else {
            AppUtils.logNoActiveInternet(mContext, false, chatSessionId, chatId, "", "No Active internet");
             return false;
        }
    }

    /**
     * Asynchronous probe: it starts a thread that opens an HTTPS connection to a fixed public host
     * with a 5 s connect timeout and measures the time taken. Both success and failure are logged
     * as a DEBUG_NoActiveInternetConnection record; success carries isPingSuccess true and a
     * latency.
     */
    public static boolean hasActiveInternetConnection(Context mContext, final String chatSessionId, final String chatId) {
        Log.d("MAS", "hasActiveInternetConnection1 called");
        final Context context = mContext;
        if (isNetworkAvailable(mContext)) {
            // Constant that marks the success branch in the logged record; the catch block passes
            // false instead.
            final boolean isSuccess = true;
            new Thread(new Runnable() {
                public void run() {
                    try {
                        long startTime = System.currentTimeMillis();
                        HttpURLConnection urlc = (HttpURLConnection) (new URL("https://www.google.com").openConnection());
                        urlc.setRequestProperty("User-Agent", "Test");
                        urlc.setRequestProperty("Connection", "close");
                        urlc.setConnectTimeout(5000);
                        urlc.connect();
                        long endTime = System.currentTimeMillis();
                        urlc.disconnect();
                        // Latency is the wall-clock time around connect, e.g. start 1000 ms and
                        // end 1230 ms give "230 ms".
                        final String latency = (endTime - startTime) + " ms";
                        // Logging is posted to the main looper because the tracking path can reach
                        // enableSyncCall, whose new Handler() needs a Looper on the calling
                        // thread; the worker thread has none.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                logNoActiveInternet(context, isSuccess, chatSessionId, chatId, latency, "");
                            }
                        });
                    }
                    catch (final IOException e) {
                        Log.e("MAS", "hasActiveInternetConnection1 Error checking internet connection" + e.getMessage());
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                AppUtils.logNoActiveInternet(context, false, chatSessionId, chatId, "", e.getMessage());
                            }
                        });
                    }
                }
            }).start();}
        else {
            Log.e("MAS", "hasActiveInternetConnection1 No Active internet");
            AppUtils.logNoActiveInternet(context, false, chatSessionId, chatId, "", "No Active internet");
        }
        // The probe finishes after this returns, so the value is false on every path. Callers
        // learn the outcome only through the logged tracking record.
        return false;
    }

    /**
     * Returns a diagnostic text with the active network's estimated bandwidth in kbps, e.g.
     * "network capability downSpeed=10000 upSpeed=5000", or a fixed message when capabilities are
     * unavailable. getActiveNetwork requires API 23 or later.
     */
    public static String getActiveInternetSpeed(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        Network nw = cm.getActiveNetwork();
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(nw);

        String sp ="network capabilities are not available";
        if(networkCapabilities != null) {
            int downSpeed = networkCapabilities.getLinkDownstreamBandwidthKbps();
            int upSpeed = networkCapabilities.getLinkUpstreamBandwidthKbps();
            sp = "network capability downSpeed=" + downSpeed + " upSpeed=" + upSpeed;
        }

        return sp;
    }

    /**
     * Builds a debug record with the transport type, probe error, latency, chat ids and bandwidth
     * estimate, then queues it through addToTrackingList. A null transport type is stored as JSON
     * null by Gson.
     */
    public static void logNoActiveInternet(Context mContext, boolean isPingSuccess, String chatSessionId, String chatId, String latency, String error) {
        Log.d("MAS", " logError logConnectionTimeout:");
        String connectionStatus = AppUtils.getConnectivityStatusString(mContext);
        String networkSpeed = AppUtils.getActiveInternetSpeed(mContext);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("network", connectionStatus);
        jsonObject.addProperty("pingError", error);
        jsonObject.addProperty("pingLatency", latency);
        jsonObject.addProperty("chatId", chatId);
        jsonObject.addProperty("chatSessionId", chatSessionId);
        jsonObject.addProperty("isPingSuccess", isPingSuccess);
        jsonObject.addProperty("network_capability", networkSpeed);
        AppUtils.addToTrackingList(new AppTrackingRecord(AppTrackingAction.DEBUG_NoActiveInternetConnection, jsonObject, Calendar.getInstance()), mContext);

    }

    /**
     * Feeds are visible only when the cached CanSeeFeeds value is exactly Yes. Otherwise the
     * in-memory feed is cleared and null is returned, even if a cached feed exists. When visible,
     * the in-memory copy is loaded once from the cache.
     */
    public static FeedResult getFeedResult() {

        String canSeeFeeds = StayTusCacheUtils.getCachedCanSeeFeeds();
        if (canSeeFeeds == null || !canSeeFeeds.equals(CanSeeFeeds.Yes.name())) {
            feedResult = null;
           return feedResult;
        }
        if (feedResult != null) return feedResult;
        feedResult = StayTusCacheUtils.getFeeds();
        return feedResult;
    }

    /**
     * Sets the in-memory feed and stamps it with the current time, replacing any earlier
     * timestamp. feed must not be null, because it is dereferenced at once.
     */
    public static void setFeedResult(FeedResult feed) {
        feedResult = feed;
        feedResult.setLastUpdated(Calendar.getInstance());
    }

    /**
     * setWelcomeMessage is static, so the message is stored whether or not a handler instance
     * exists; the branch above only writes a log line.
     */
    public static void updateWelComeMessage(String welcomeMessage) {
        if (SocketUserListUpdateHandler.getInstance() == null) {
            Log.d("MAS", "updateWelComeMessage instance not null");
        }
        else {
            Log.d("MAS", "updateWelComeMessage instance not null");
        }
        SocketUserListUpdateHandler.setWelcomeMessage(welcomeMessage);
    }

    /**
     * Reads the saved cards for hotelId straight from the cache, with no in-memory copy.
     */
    public static SavedFeedCardList getSavedFeedCardList(Context context, String hotelId) {
          return  StayTusCacheUtils.getSavedFeeds(context, hotelId);
    }
    /**
     * Stores chat identifiers from a feed and connects the chat socket. Account id and server URL
     * overwrite preferences only when non-empty, so empty server values keep the old ones. An
     * empty session id falls back to the stored one, and with checkSession true the empty case is
     * logged and a new session is requested.
     */
    public static  void saveSupportJID(FeedResult result,Context context,boolean checkSession) {
        mSessionId =result.getChatSessionId();
        Log.d("MAS","mSocket sessionId save:"+mSessionId);

        String chatId = result.getChatAccountId();
        Log.d("MAS","mSocket chatId save:"+ (chatId + ":"));
        if (!TextUtils.isEmpty(chatId)) {
            UserPreferences.setChatId(context, chatId);
        }
        String url = result.getChatServerUrl();
        if (!TextUtils.isEmpty(url)) {
            UserPreferences.setChatUrl(context, url);
        }

        // A non-empty session id from the feed wins and is saved for later launches.
        if (!TextUtils.isEmpty(mSessionId)) {
            UserPreferences.setChatSessionId(context, mSessionId);
            Log.d("MAS", "saveSupportJID "+mSessionId);
        } else {
            Log.d("MAS","sessionId save empty:"+mSessionId);
            // Falls back to the last saved session, so a feed without a session id does not
            // disconnect an existing chat.
            mSessionId = UserPreferences.getChatSessionId(context);
            if (checkSession) {
                logError("Session empty error:" + result.getHotelName(), context);
                // updateSessionId sends at most one request at a time, guarded by
                // isUpdateSessionCalled, so repeated empty feeds do not stack requests.
                updateSessionId(context, getHotelId());

            }
        }
        Log.d("MAS", "saveSupportJID "+mSessionId);

        // Returns when chat is disabled, after the preferences above are saved, so a disabled chat
        // still keeps the latest ids.
        if (!result.getIsChatEnabled()) return;

        String userName = UserPreferences.getUserName(context);

        if(!TextUtils.isEmpty(mSessionId)) {
            Log.d("MAS","mSocket get Instace called save support jid3:"+mSessionId);

            // checkSession is passed to SocketIOHandler.getInstance as its third argument, the
            // same slot saveChatDetail fills with its new-session flag.
            SocketIOHandler socketIo = SocketIOHandler.getInstance(context, mSessionId,checkSession);
            if (socketIo != null) {
                // Attaches the user-list handler to the socket so list updates reach
                // SocketUserListUpdateHandler.
                socketIo.setDataUpdateHandler(SocketUserListUpdateHandler.getInstance(socketIo, context));
            }
            // Only a BaseActivity can receive socket notifications; other contexts get a socket
            // without a listener.
            if(context instanceof  BaseActivity){
                socketIo.setNotificationListener((BaseActivity) context);
            }

        }
    }

    /**
     * Picks the feed index from the cached location state: a non-blank state maps through
     * LocationState.getValue, and a blank or null state uses LocationState.C's index. It then
     * saves cards for that index and preloads the feed's card images.
     */
    public static void saveCard(FeedResult result, Context context) {
        saveCard(result,context, (StayTusCacheUtils.getState(context)!=null && !StayTusCacheUtils.getState(context).trim().equalsIgnoreCase("")) ? LocationState.getValue(StayTusCacheUtils.getState(context)).getFeedIndex() : LocationState.C.getFeedIndex() );
        downloadImages(result,context);
    }

    /**
     * Re-saves cards for the new state's feed index without preloading images. It does nothing
     * when feeds are hidden or absent, because getFeedResult returns null then.
     */
    public static void handleStateChange(LocationState state, Context context) {
        FeedResult result = getFeedResult();
        if (result == null) return;
        saveCard(result,context, state.getFeedIndex());
    }

    /**
     * Counts distinct visible cards for the navigation badges, using the static feedResult, so it
     * must run after setFeedResult. A card counts when it matches one of the active scenarios; a
     * card with a voucher counts as an e-voucher, others as offers. Example: cards id1 (voucher),
     * id1 again and id2 (no voucher), all in scenario, give eVoucher 1 and offerCount 1.
     */
    private static void setNewFeedBadge(Context context) {
        if (context == null) return;
        int feedIndex = (StayTusCacheUtils.getState(context)!=null && !StayTusCacheUtils.getState(context).trim().equalsIgnoreCase("")) ? LocationState.getValue(StayTusCacheUtils.getState(context)).getFeedIndex() : LocationState.C.getFeedIndex();

        ArrayList<FeedsCard> cards = feedResult.getFeeds()!=null ? feedResult.getFeeds().get(feedIndex).getCards(): new ArrayList<FeedsCard>();
        // With no cards the method returns before touching badges, so the previous counts stay on
        // screen.
        if (cards.size() == 0) return;
        Status status = StayTusCacheUtils.getAppStatus();
        ArrayList<Integer> scenarios = status!=null ? status.getScenariosAsIntegers() : new ArrayList<Integer>();
        ArrayList<Integer> addedCards = new ArrayList<>();
        int offerCount =0,eVoucher = 0;
        for(int j=0;j<cards.size();j++) {
            // addedCards holds card ids already counted, so a card id that appears twice is
            // counted once.
            if (cards.get(j).isInScenarioType(scenarios) && !addedCards.contains(cards.get(j).getCardId())) {
                addedCards.add(cards.get(j).getCardId());
                if (cards.get(j).getVoucher() != null) {
                    eVoucher++;
                } else {
                    offerCount++;
                }
            }
        }
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.setUpBottomNavigationMenuLogic();
            baseActivity.updateBadges(eVoucher, offerCount);
        } else {
            // Outside BaseActivity the counts are parked on the application object, which must be
            // a Staytus instance for this cast.
            Staytus staytus = (Staytus) (context.getApplicationContext());
            staytus.setTempBadgeCount(eVoucher, offerCount);
        }
    }

    /**
     * Merges the server's cards for feedIndex with the cached saved cards. Old cards redeemed at
     * least six hours ago are dropped first. If every remaining old card still appears in the new
     * list, the new cards simply replace the cache. Otherwise the missing old cards, minus expired
     * vouchers, are sent to updateSavedFeeds so the server can refresh them. Any exception,
     * including a feedIndex out of range, is only printed.
     */
    public static void saveCard(FeedResult result, Context context, int feedIndex) {
        try {
            SavedFeedCardList oldSavedFeeds = StayTusCacheUtils.getSavedFeeds(context, result != null ?  result.getHotel(): "");
            ArrayList<FeedsCard> cards = result.getFeeds() != null ? result.getFeeds().get(feedIndex).getCards() : new ArrayList<FeedsCard>();

            Set<FeedsCard> deletedFromOldList = new LinkedHashSet<>();

            // deleteRedeemedCard changes the set it is given and writes the pruned redeemed-time
            // map back to the cache.
            Set<FeedsCard> oldCards = deleteRedeemedCard(oldSavedFeeds != null ? oldSavedFeeds.getCardSet() : new LinkedHashSet<FeedsCard>(), context);
            if (oldCards != null) {
                for (FeedsCard card : oldCards) {
                    // contains relies on FeedsCard.equals, so an old card counts as still present
                    // whenever the new list holds an equal card.
                    if (!cards.contains(card)) {
                        deletedFromOldList.add(card);
                    }
                }
            }
            // Nothing has disappeared, so the saved list becomes exactly the new cards in their
            // original order, stamped with the current Date text.
            if (deletedFromOldList.size() == 0) {
                Set<FeedsCard> finalSet = new LinkedHashSet<>();
                SavedFeedCardList savedFeedCardList = new SavedFeedCardList();
                finalSet.addAll(cards);
                savedFeedCardList.setPrivilegeCardSet(finalSet);
                savedFeedCardList.setLastUpdated(new Date().toString());

                StayTusCacheUtils.cacheSavedFeed(savedFeedCardList, context);
            } else {
                deleteExpiredCard(deletedFromOldList);

                // deleteExpiredCard removes cards in place and returns the same set, which is
                // copied into a list for the privilege request; the new cards go along as the base
                // of the merged result.
                updateSavedFeeds(Calendar.getInstance(), context, new ArrayList<FeedsCard>(deleteExpiredCard(deletedFromOldList)), cards);
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Removes cards whose voucher has expired from the given set, in place, and returns that same
     * set. Cards without a voucher, or with a null expiry, always stay. Removal happens in a
     * second loop so that the set is not changed while it is being iterated.
     */
    public static Set<FeedsCard> deleteExpiredCard(Set<FeedsCard> cards) {
        if (cards == null) return null;
        ArrayList<FeedsCard> deletedCards = new ArrayList<>();
        for (FeedsCard card : cards) {
            if (card.getVoucher() != null) {
                if (isExpired(card.getVoucher().getExpires())) {
                    deletedCards.add(card);
                }
            }
        }
        for (FeedsCard card : deletedCards) {
            cards.remove(card);
        }
        return cards;
    }

    /**
     * Drops voucher cards redeemed six or more hours ago from oldCards and from the cached
     * redeemed map, which is keyed by voucher uid and holds the redeem time in milliseconds.
     * Example: a card redeemed 7 h ago has a gap of 25,200,000 ms, at least 21,600,000, so it is
     * removed; one redeemed 5 h ago stays. The map is written back even when nothing was removed.
     */
    public static Set<FeedsCard> deleteRedeemedCard(Set<FeedsCard> oldCards, Context context) {
        if (oldCards == null) return null;
        RedeemedCardList savedRedeemedCardList = StayTusCacheUtils.getRedeemedDateList();
        if(savedRedeemedCardList == null){
            savedRedeemedCardList = new RedeemedCardList();
        }
        HashMap<String, Long> redeemedCardList = savedRedeemedCardList.getCardList();
        // A list without a map returns the input unchanged and caches nothing.
        if (redeemedCardList == null) return oldCards;
        ArrayList<FeedsCard> deletedCards = new ArrayList<>();
        Calendar now = Calendar.getInstance();
        Long nowTime = now.getTimeInMillis();
        for (FeedsCard card : oldCards) {
            if (card.getVoucher() != null) {
                if (redeemedCardList.containsKey(card.getVoucher().getUid())) {
                    Long cardRedeemTime = redeemedCardList.get(card.getVoucher().getUid());
                    Long timeGap = nowTime - cardRedeemTime;
                    long sixHour = TimeUnit.HOURS.toMillis(6);//in millisecond
                    if(timeGap >= sixHour) {
                        deletedCards.add(card);
                    }
                }
            }
        }
        // Removal is deferred to this loop so that oldCards is not changed while it is being
        // iterated above.
        for (FeedsCard card : deletedCards) {
            oldCards.remove(card);
            redeemedCardList.remove(card.getVoucher().getUid());
        }

        savedRedeemedCardList.setCardList(redeemedCardList);
        StayTusCacheUtils.cacheRedeemedDateList(savedRedeemedCardList, context);

        return oldCards;
    }
    /**
     * Prefers the current feed's logo, loading the feed from the cache if needed. Otherwise, when
     * getFromList is true, it returns the logo of the first cached hotel whose name equals
     * hotelName ignoring case. Returns null when neither source matches.
     */
    public static  String getHotelLogo(String hotelName,boolean getFromList) {
        if (feedResult == null) {
            feedResult  = StayTusCacheUtils.getFeeds();
        }
        if (feedResult != null && !TextUtils.isEmpty(feedResult.getHotelLogoUrl())) {
            return  feedResult.getHotelLogoUrl();
        }
        if(getFromList) {
            ArrayList<Hotel> hotels = StayTusCacheUtils.readHotelFile();
            if (hotels != null) {
                for (Hotel hotel : hotels) {
                    if (!TextUtils.isEmpty(hotel.getName())) {
                        if (hotel.getName().equalsIgnoreCase(hotelName)) {
                            return hotel.getHotelLogoUrl();
                        }
                    }
                }
            }
        }
        return  null;
    }

    /**
     * A null expiry counts as never expiring. Otherwise a date is expired only when it is strictly
     * before now.
     */
    public static boolean isExpired(Calendar expireDate) {
        if (expireDate == null) {
            return  false;
        }

        return expireDate.getTime().compareTo(new Date()) < 0 ? true : false;
    }

    /**
     * Unlike getHotelName and getHotelId, this does not reload the feed from the cache, so it
     * returns null until a feed is in memory.
     */
    public static String getRoomName() {
        if (feedResult != null) {
            return feedResult.getRoom();
        }
        return null;
    }

    /**
     * Reloads the feed from the cache when needed, without the CanSeeFeeds check, so a hidden but
     * cached feed still gives its hotel name.
     */
    public static String getHotelName() {
        if (feedResult != null) {
            return feedResult.getHotelName();
        } else {
            feedResult = StayTusCacheUtils.getFeeds();
            if (feedResult != null) {
                return feedResult.getHotelName();
            }
        }
        return null;
    }

    /**
     * Same lazy reload as getHotelName. updateActivity, getCurrentHotel and updateSessionId
     * callers rely on this identity.
     */
    public static String getHotelId() {
        if (feedResult != null) {
            return feedResult.getHotel();
        } else {
            feedResult = StayTusCacheUtils.getFeeds();
            if (feedResult != null) {
                return feedResult.getHotel();
            }
        }
        return null;
    }

    public static void trackLocationPermission(String action) {
        try {
            if (TextUtils.isEmpty(action)) return;
        } catch (Exception e) {

        }
    }

   public static void trackHotelBind(String action) {
        try {
            if (TextUtils.isEmpty(action)) return;
        } catch (Exception e) {

        }
    }

    /**
     * Sends the given old cards to the privilege endpoint. The server's answer decides which of
     * them are kept next to newFeeds. Failure and session-expiry callbacks only dismiss the
     * loader, leaving the cached list unchanged.
     */
    public static void updateSavedFeeds(final Calendar now, final Context context, final ArrayList<FeedsCard> oldCards, final ArrayList<FeedsCard> newFeeds) {

        UpdatePrivilegeDelegate delegate = new UpdatePrivilegeDelegate() {
            @Override
            public void onFeedSuccess(Feed feed) {
                if (feed == null) return;
                // An empty or null card list from the server leaves the saved cards and the event
                // bus untouched.
                if (feed.getCards() != null && feed.getCards().size() > 0) {
                    savedFeedCardList = new SavedFeedCardList();
                    savedFeedCardList.setLastUpdatedTime(now);

                    // The LinkedHashSet puts newFeeds first and drops later equal cards, so when a
                    // refreshed card equals a new feed card, the new feed's instance is kept.
                    Set<FeedsCard> finalSet = new LinkedHashSet<>();
                    finalSet.addAll(newFeeds);
                    ArrayList<FeedsCard> newFeedsCards = feed.getCards();
                    int size = newFeedsCards.size();
                    ArrayList<FeedsCard> addedCards = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        FeedsCard newCard = newFeedsCards.get(i);
                        // Cards the server marks deleted are left out, and so are any old cards it
                        // does not return at all.
                        if (newCard.isDeleted()) {
                            continue;
                        }
                        // Only cards the server returns that match an old card by equals, with a
                        // voucher on both sides, are carried over.
                        int index = oldCards.indexOf(newCard);
                        if (index != -1 && newCard.getVoucher() != null && oldCards.get(index).getVoucher() != null) {
                            FeedsCard oldCard = oldCards.get(index);
                            // Copies the local voucher uid, localized card id and voucher id onto
                            // the refreshed card, so lookups keyed by voucher uid, such as the
                            // redeemed-time map, still match.
                            newCard.getVoucher().setUid(oldCard.getVoucher().getUid());
                            newCard.setLocalizedCardId(oldCard.getLocalizedCardId());
                            newCard.getVoucher().setId(oldCard.getVoucher().getId());

                            addedCards.add(newCard);
                        }
                    }
                    finalSet.addAll(addedCards);
                    savedFeedCardList.setPrivilegeCardSet(finalSet);
                    StayTusCacheUtils.cacheSavedFeed(savedFeedCardList, context);
                    // Observers of saved cards reload once the merged list is cached.
                    MPEventBus.getDefault().postToAll(new SavedFeedUpdateEvent());
                }
            }

            @Override
            public void onFeedConnectionError() {
                ScreenUtils.dismissLoader(40);
            }

            @Override
            public void onSessionExpired() {
                ScreenUtils.dismissLoader(41);
            }

            @Override
            public void onMaintenance() {
                try {
                    ScreenUtils.dismissLoader(42);
                    MaintenancePopup inAppPopup = MaintenancePopup.newInstance(context);
                    if (!inAppPopup.isShowing()) {
                        inAppPopup.show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        ConnectionRetro.updatePrivilege(delegate, context, StayTusCacheUtils.getConnectionAuthorizationKey(context),oldCards);

    }
    /**
     * Returns the isParticipating value of the hotel whose identity matches the stored hotel id.
     * It looks first in the cached init sync hotels, then in the full hotel list, and returns
     * false when neither has a match. The lookup uses a probe Hotel that carries only the
     * identity, so it depends on Hotel.equals matching on identity.
     */
    public static boolean isNotParticipatingHotel(Context context) {
        SynchronizeResult result = StayTusCacheUtils.getInitSynchronizeResult();
        if (result != null && result.getHotels() != null) {
            ArrayList<Hotel> hotels = result.getHotels();

            if (hotels != null && hotels.size() > 0) {
                Hotel itemToFind = new Hotel();
                itemToFind.setIdentity( UserPreferences.getHotelId(context));
                int index = hotels.indexOf(itemToFind);
                if (index!= -1) {
                    return hotels.get(index).isParticipating();

                }
            }
        }
        if(mHotelList==null){
            mHotelList =  StayTusCacheUtils.getHotelList(context);
        }
        if(mHotelList!=null && mHotelList.getHotels()!=null){

            Hotel itemToFind = new Hotel();
            itemToFind.setIdentity( UserPreferences.getHotelId(context));
            int index = mHotelList.getHotels().indexOf(itemToFind);
            if (index!= -1) {
                return mHotelList.getHotels().get(index).isParticipating();

            }

        }
        return false;
    }
    /**
     * Looks up the stored hotel id in the same order as isNotParticipatingHotel, with the same
     * probe, and returns that hotel's room-number flag, or false when there is no match.
     */
    public static boolean isRoomNumberEnabled(Context context) {
        SynchronizeResult result = StayTusCacheUtils.getInitSynchronizeResult();
        if (result != null && result.getHotels() != null) {
            ArrayList<Hotel> hotels = result.getHotels();

            if (hotels != null && hotels.size() > 0) {
                Hotel itemToFind = new Hotel();
                itemToFind.setIdentity( UserPreferences.getHotelId(context));
                int index = hotels.indexOf(itemToFind);
                if (index!= -1) {
                    return hotels.get(index).isRoomNumberEnabled();

                }
            }
            if(mHotelList==null){
                mHotelList =  StayTusCacheUtils.getHotelList(context);
            }
            if(mHotelList!=null && mHotelList.getHotels()!=null){

                Hotel itemToFind = new Hotel();
                itemToFind.setIdentity( UserPreferences.getHotelId(context));
                int index = mHotelList.getHotels().indexOf(itemToFind);
                if (index!= -1) {
                    return mHotelList.getHotels().get(index).isRoomNumberEnabled();

                }

            }
        }
        return false;
    }

    /**
     * Fetches activities for the current hotel id. On success they are kept in memory and in the
     * cache, their images are preloaded, and the handler gets the list. General failure,
     * connection error and session expiry call handler.onFailure; maintenance shows the popup and
     * calls neither handler method.
     */
    public static void updateActivity(final Context context, final BaseActivity.ActivityResponseHandler handler) {
        Log.d("MAS","fetchActivity getData3");
        ConnectionRetro.fetchActivity(new ActivityDelegate() {
            @Override
            public void onActivitySuccess(RefinedActivityList activityResult) {
                Log.d("MAS","fetchActivity getData 6");
                refinedActivityList = activityResult;
                Log.d("MAS", "activity result:" + activityResult.getSpecial().size());
                StayTusCacheUtils.cacheRefinedActivityList(activityResult, context);
                downloadImages(activityResult, context);
                handler.onSuccess(activityResult);
            }

            @Override
            public void onActivityGeneralFailure(String message) {
              handler.onFailure();
            }

            @Override
            public void onActivityConnectionError() {
                Log.d("MAS","fetchActivity getData 4");
               handler.onFailure();
            }

            @Override
            public void onMaintenance() {
                try {
                    ScreenUtils.dismissLoader(43);
                    MaintenancePopup inAppPopup = MaintenancePopup.newInstance(context);
                    if (!inAppPopup.isShowing()) {
                        inAppPopup.show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onSessionExpired() {
                Log.d("MAS","fetchActivity getData 5");
                handler.onFailure();
            }
        }, context, getHotelId(), StayTusCacheUtils.getConnectionAuthorizationKey(context));
    }

    /**
     * Logs a long string in 1000-character pieces so each log line stays short. Example: length
     * 2500 gives pieces 0–1000, 1000–2000 and 2000–2500. When the length is an exact multiple such
     * as 2000, the last piece is empty.
     */
    public static void printValues(String longString) {
        int maxLogSize = 1000;
        for (int i = 0; i <= longString.length() / maxLogSize; i++) {
            int start = i * maxLogSize;
            int end = (i + 1) * maxLogSize;
            end = end > longString.length() ? longString.length() : end;
            Log.d("TESTING", "" + longString.substring(start, end));
        }
    }
    /**
     * Refreshes the hotel feed from the server. It is skipped when CanSeeFeeds is missing or No.
     * Without forceToReplace and without a listener, a feed updated within the last ten minutes is
     * not fetched again. A listener always gets onDone, except on maintenance.
     */
    public static  void updateFeeds(final Calendar now, final Context context, final OnBoardingActivity.OnFeedUpdateCompletion updateListener, boolean forceToReplace) {

        String canSeeFeeds = StayTusCacheUtils.getCachedCanSeeFeeds();
        if (canSeeFeeds == null || canSeeFeeds.equals(CanSeeFeeds.No.name()))return;

        // Reloads the cached feed, so the throttle check and the binding type sent below reflect
        // the cached feed, not an in-memory one.
        feedResult = StayTusCacheUtils.getFeeds();
        Calendar updateTime = (Calendar) now.clone();
        // Example: now 12:30 makes updateTime 12:20. A feed updated at 12:25 is fresh and the call
        // returns; one updated at 12:15 is fetched again.
        updateTime.add(Calendar.MINUTE, -10);
        if (!forceToReplace) {
            // With a listener, the throttle is skipped so the caller always gets a response to
            // wait on.
            if (updateListener == null) {
                if (feedResult != null) {
                    if (feedResult.getLastUpdated() != null) {
                        if (!updateTime.getTime().after(feedResult.getLastUpdated().getTime())) {
                            return;
                        }
                    }
                }
            }
        }

        String updateTxt = "last updated " + (feedResult != null ? feedResult.getLastUpdatedString() : "null");
        final FeedDelegate delegate = new FeedDelegate() {

            @Override
            public void onFeedSuccess(boolean unlockRoom, FeedResult newFeedResult) {
                // Order matters: the feed is cached, saved cards and chat ids are updated, then
                // setFeedResult sets the static feed, which setNewFeedBadge reads next.
                // setFeedResult stamps a fresh time over `now`.
                newFeedResult.setLastUpdated(now);
                StayTusCacheUtils.cacheFeeds(newFeedResult, context);
                AppUtils.saveCard(newFeedResult, context);
                // checkSession false here, so an empty session id in a routine refresh does not
                // trigger a new session request.
                AppUtils.saveSupportJID(newFeedResult, context, false);
                AppUtils.setFeedResult(newFeedResult);
                setNewFeedBadge(context);
                MPEventBus.getDefault().postToAll(new FeedUpdateEvent());
                JsonObject jsonObject = new JsonObject();
                // Tracks which location state and scenarios were active when the content was
                // refreshed.
                jsonObject.addProperty("activeState", "state" + StayTusCacheUtils.getState(context));
                Status status = StayTusCacheUtils.getAppStatus();
                JsonArray scenarios = status != null ? status.getScenariosAsJsonArray() : null;
                if (scenarios != null) {
                    jsonObject.addProperty("activeScenarios", scenarios.toString());
                }
                AppUtils.addToTrackingList(new AppTrackingRecord(AppTrackingAction.updateContent, jsonObject, Calendar.getInstance()), context);
                ScreenUtils.dismissLoader(48);
                if (updateListener != null) {
                    updateListener.onDone();
                }
                Log.d("MAS", "field updated");
            }

            @Override
            public void onFeedConnectionError() {
                ScreenUtils.dismissLoader(44);
                if (updateListener != null) {
                    updateListener.onDone();
                }
            }

            @Override
            public void onSessionExpired() {
                ScreenUtils.dismissLoader(45);
                if (updateListener != null) {
                    updateListener.onDone();
                }
            }

            @Override
            public void onMaintenance() {
                try {
                    ScreenUtils.dismissLoader(46);
                    MaintenancePopup inAppPopup = MaintenancePopup.newInstance(context);
                    if (!inAppPopup.isShowing()) {
                        inAppPopup.show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFeedGeneralFailure(String message) {
                ScreenUtils.dismissLoader(47);
                if (updateListener != null) {
                    updateListener.onDone();
                }
            }
        };
        String connectionAuthorizationKey = StayTusCacheUtils.getConnectionAuthorizationKey(context);
        // The binding type of the cached feed, or null when there is none, is sent along with the
        // request.
        ConnectionRetro.feed(delegate, context, connectionAuthorizationKey, feedResult!=null ?feedResult.getBindingType() : null);
    }

    /**
     * Like addToTrackingList, this caches the list and, during an upload, also adds the record to
     * tempTrackingList, so the record survives a throttled or deferred upload.
     */
    public static void updateTrackingList(AppTrackingRecord record, Context context, boolean removeDoorAccess, boolean forceToLoad) {
        // A missing cached list starts a new, empty list.
        AppTrackingList list = StayTusCacheUtils.getTrackingList();
        if (list == null) {
            list = new AppTrackingList();
        }
        try {
            // The record is stamped with the current feed's room and hotel, so it must be built
            // while feedResult still holds the session being tracked.
            if (feedResult != null) {
                record.setRoomName(feedResult.getRoom());
                record.setHotelBusinessId(feedResult.getHotel());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null record is tolerated: the cached list is still saved and an upload may still
        // start.
        if (record != null)
            list.addItem(record);
        if (record != null && isAppTrackSyncing) {
            if (tempTrackingList == null) {
                tempTrackingList = new AppTrackingList();
            }
            tempTrackingList.addItem(record);
        }
        StayTusCacheUtils.cacheTrackingList(list, context);
            // removeDoorAccess and forceToLoad bypass the five-minute throttle and the auth check
            // in syncTrackingList; removeDoorAccess also clears cache files afterwards.
            syncTrackingList(list, context, removeDoorAccess, forceToLoad);

    }

    /**
     * Standard path for usage records: stamp with the current room and hotel, append to the cached
     * list, save the list, then try an upload. Saving before the upload keeps the record even when
     * the upload is throttled or already running.
     */
    public static void addToTrackingList(AppTrackingRecord record, Context context) {

        AppTrackingList list = StayTusCacheUtils.getTrackingList();
        try {
            if (feedResult != null && record != null) {
                record.setRoomName(feedResult.getRoom());
                record.setHotelBusinessId(feedResult.getHotel());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new AppTrackingList();
        }

        list.addItem(record);
        // While an upload is running, the record also goes to tempTrackingList, because the cached
        // list is replaced when that upload finishes.
        if (isAppTrackSyncing) {
            if (tempTrackingList == null) {
                tempTrackingList = new AppTrackingList();
            }
            tempTrackingList.addItem(record);
        }
        StayTusCacheUtils.cacheTrackingList(list, context);
        syncTrackingList(list, context, false, false);
    }
    /**
     * Same as addToTrackingList, except for a repeated socket error. The record is skipped and
     * false is returned when the latest stored record is a DEBUG_SocketError less than 60 s older
     * whose data text contains message. Example: same message 30 s later is skipped, 61 s later it
     * is stored. Returns true when stored.
     */
    public static  boolean addErrorToTrackingList(AppTrackingRecord record, Context context,String message) {

        AppTrackingList list = StayTusCacheUtils.getTrackingList();
        try {
            if (feedResult != null && record != null) {
                record.setRoomName(feedResult.getRoom());
                record.setHotelBusinessId(feedResult.getHotel());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new AppTrackingList();
        }
        // Sorting first means the last element is taken as the most recent record.
        list.sortTheList();
        if(list.getList()!=null && list.getList().size()>0){
            AppTrackingRecord lastItem = list.getList().get(list.getList().size()-1);
            if(lastItem.getAction().getName().equalsIgnoreCase(AppTrackingAction.DEBUG_SocketError.getName())){
                // the same socket error was already recorded within the last minute, do not save again
                long txtGap = record.getTime() - lastItem.getTime();
                // Record times are in milliseconds; converting to whole seconds truncates, so a
                // gap of 59,999 ms counts as 59 s.
                long timeSecondGap = TimeUnit.MILLISECONDS.toSeconds(txtGap);
                if(timeSecondGap<60 && message!=null) {
                    if(lastItem.getData() !=null && lastItem.getData().toString().contains(message)){
                        return false;
                    }
                }
            }
        }
        list.addItem(record);
        if (isAppTrackSyncing) {
            if (tempTrackingList == null) {
                tempTrackingList = new AppTrackingList();
            }
            tempTrackingList.addItem(record);
        }
        StayTusCacheUtils.cacheTrackingList(list, context);
        syncTrackingList(list, context, false, false);
        return true;
    }

    /**
     * Keeps the first occurrence of each record by equals, in order. The cost grows with the
     * square of the list size, which the 300-record batching limits.
     */
    private static   ArrayList<AppTrackingRecord> removeDuplicateEntry(ArrayList<AppTrackingRecord> oldList) {
        ArrayList<AppTrackingRecord> newTrackingList = new ArrayList<>();

        for(AppTrackingRecord record:oldList){
            if(!newTrackingList.contains(record)){
                newTrackingList.add(record);
            }
        }
        return newTrackingList;
    }

    /**
     * Returns the records of oldTempList that are not in oldList, that is, the records added
     * during an upload that the upload did not include.
     */
    private static   ArrayList<AppTrackingRecord> removeDuplicateEntry(ArrayList<AppTrackingRecord> oldList, ArrayList<AppTrackingRecord> oldTempList) {
        ArrayList<AppTrackingRecord> newTrackingList = new ArrayList<>();

        for(AppTrackingRecord record:oldTempList){
            if(!oldList.contains(record)){
                newTrackingList.add(record);
            }
        }
        return newTrackingList;
    }
    /**
     * Returns a locationPermission record only when the permission type differs from the saved
     * one, or when nothing has been saved yet (-1). The new type is saved here, so a second call
     * returns null. With location services off, the type is 0 whatever the app permission.
     */
    private static AppTrackingRecord getLocationPermissionStatus(Context context) {
        int permissionType = 0;
        boolean isLocationEnabled = LocationUtils.isLocationEnabled(context);
        if (isLocationEnabled) {
            permissionType = PermissionUtils.getLocationPermissionType(context);
        }
        int savedPermissionValue = UserPreferences.getLocationPermission(context);


        if (savedPermissionValue == -1 || savedPermissionValue != permissionType) {
            UserPreferences.setLocationPermission(context, permissionType);


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("permissionType", permissionType);
            jsonObject.addProperty("initialPopUp", UserPreferences.getInitLocationPermission(context));
            return new AppTrackingRecord(AppTrackingAction.locationPermission, jsonObject, Calendar.getInstance());
        }
        return null;
    }

    /**
     * Same change-only pattern for notifications, with the values "Alert" and "None". The saved
     * value is updated here, so a record is produced once per change.
     */
    private static AppTrackingRecord getNotificationRecord(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        String permissionType = "None";
        if (notificationManagerCompat.areNotificationsEnabled()) {
            permissionType = "Alert";
        }

        Log.d("MAS", "getNotificationRecord:"+permissionType);
        String sValue = UserPreferences.getNotificationPermission(context);
        if (TextUtils.isEmpty(sValue) || !permissionType.equalsIgnoreCase(sValue)) {
            UserPreferences.setNotificationPermission(context, permissionType);


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("permissionType", permissionType);
            return new AppTrackingRecord(AppTrackingAction.pushPermission, jsonObject, Calendar.getInstance());
        }
        return null;
    }

    /**
     * Shared by the init sync and the tracking upload. While true, syncTrackingList returns at
     * once and new records are also copied to tempTrackingList.
     */
    private static boolean isAppTrackSyncing = false;
    /**
     * Records added while an upload is running. When the upload ends, it is cut down to the
     * records the upload did not include and cached as the new list.
     */
    private static AppTrackingList tempTrackingList;
    /**
     * Fallback that clears the syncing flag after 50 s in case no callback arrives. new Handler()
     * binds to the calling thread's Looper; if that fails, the flag is cleared at once.
     */
    private static void enableSyncCall() {
        try {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isAppTrackSyncing = false;
                }
            }, 50*1000); // milliseconds
        } catch ( Exception e){e.printStackTrace(); isAppTrackSyncing = false;}
    }
    /**
     * Uploads the cached liked-card ids for the stored hotel and empties the cached list on
     * success. On failure the list stays for the next upload; errors are printed.
     */
    private  static  void syncLikeList(final  Context context,boolean isErrorSynch) {
        try {
            ArrayList<String> likedList = StayTusCacheUtils.getLikedCardList();
            LikeDelegate likeDelegate = new LikeDelegate() {
                @Override
                public void onLikeSuccess(ArrayList<String> likedList) {
                    //clear like list
                    StayTusCacheUtils.cacheLikedCardList(new ArrayList<String>(), context);
                }

                @Override
                public void onLikeFailure() {

                }

                @Override
                public void onMaintenance() {
                    try {
                        ScreenUtils.dismissLoader(49);
                        MaintenancePopup inAppPopup = MaintenancePopup.newInstance(context);
                        if (!inAppPopup.isShowing()) {
                            inAppPopup.show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            };
            ConnectionRetro.like(likeDelegate, context.getApplicationContext(), likedList,UserPreferences.getHotelId(context),StayTusCacheUtils.getCachedUUID(), StayTusCacheUtils.getConnectionAuthorizationKey(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs a sync that also refreshes hotel data. It returns at once without an auth key. The
     * request is made with tracking version 0, language "en" and no check-in or check-out values.
     * isAppTrackSyncing stays true until a callback, so no tracking upload starts during it; every
     * callback clears the flag.
     */
    public static void initialSyncWithHotelListFetch(final Context context, OnInitSynReturned onSyncResponseCall, boolean isFreshInstall) {

        if(StayTusCacheUtils.getConnectionAuthorizationKey(context)==null)return;

        isAppTrackSyncing = true;
        // Push registration id read from the ah_firebase preferences, or null if never stored.
        String gsmToken = context.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null);
        String chatUserName = UserPreferences.getChatUserName(context);


        SynchronizeDelegate synchronizeDelegate = new SynchronizeDelegate() {

            @Override
            public void onSynchronizeSuccess(boolean postToClient, SynchronizeResult result) {
                isAppTrackSyncing = false;
                if (result != null) {
                    mSynchronizeResult = result;
                    mMenuConfig = result.getMenuConfig();
                    // result.getUser() must be non-null here, since its profile image is read
                    // without a check.
                    profileImage = result.getUser().getProfileImage();
                    StayTusCacheUtils.cacheProfileImage(profileImage);
                    StayTusCacheUtils.cacheMenuConfig(mMenuConfig);
                    StayTusCacheUtils.cacheInitSync(result);
                    // Reconnects chat with the stored session id once the result is cached.
                    saveSyncResponseForChat(result,context);

                    MPEventBus.getDefault().postToAll(new NearByHotelFetch());
                    // Stamping the last sync time only when the server saved tracking pushes the
                    // next tracking upload out by five minutes.
                    if(result.isTrackingSaved()) { // true if tracking saved in server
                        StayTusCacheUtils.cacheLastSync(Calendar.getInstance(), context);
                    }
                    // A fresh install checks the user's check-out value, which may switch the
                    // location state and run initialSync.
                    if (isFreshInstall) {
                        checkUserState(result.getUser(), context);
                    }
                    StayTusCacheUtils.cacheTrackingListVersion(result.getVersion(), context);
                    MPEventBus.getDefault().postToAll(new NearByHotelFetch());

                    if(onSyncResponseCall !=null) {
                        onSyncResponseCall.onInitResponseSuccess();
                    }
                }
            }

            @Override
            public void onSynchronizeParameterError() {
                isAppTrackSyncing = false;
            }

            @Override
            public void onSynchronizeFailure(String message) {
                isAppTrackSyncing = false;
            }

            @Override
            public void onSynchronizeGeneralFailure(String message) {
                isAppTrackSyncing = false;
            }

            @Override
            public void onSynchronizeConnectionError() {
                isAppTrackSyncing = false;
            }

            @Override
            public void onMaintenance() {
                isAppTrackSyncing = false;
                try {
                    ScreenUtils.dismissLoader(50);
                    MaintenancePopup inAppPopup = MaintenancePopup.newInstance(context);
                    if (!inAppPopup.isShowing()) {
                        inAppPopup.show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onSessionExpired() {
                isAppTrackSyncing = false;
            }
        };
        Log.d("MAS","point 4 synchronize called:3");
        ConnectionRetro.synchronize(synchronizeDelegate, context.getApplicationContext(),
                StayTusCacheUtils.getConnectionAuthorizationKey(context),
                StayTusCacheUtils.getCachedUUID(),
                0L,
                "en",
                gsmToken,chatUserName,null,null,null);
    }

    /**
     * Sends check-in and check-out values to the server without waiting for the outcome. It is
     * skipped when both values are empty or when there is no auth token.
     */
    public  static  void updateCheckOutDetail(final Context context, String checkOutTime, String checkInTime) {
        if (TextUtils.isEmpty(checkOutTime) && TextUtils.isEmpty(checkInTime)) return;
        ApiInterface apiInterface = new ApiClientBE(context).getApiServices();

        String token = StayTusCacheUtils.getConnectionAuthorizationKey(context);
        if (TextUtils.isEmpty(token)) return;

        CheckoutDetails checkOutDetail = new CheckoutDetails(token, checkOutTime, checkInTime);

        apiInterface.updateCheckOutDate(StayTusCacheUtils.getConnectionAuthorizationKey(context), APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), checkOutDetail).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

    }
    /**
     * Standard sync that sends the stored tracking version, check-in and check-out values and a
     * push token. Check-out details are posted separately first. Unlike
     * initialSyncWithHotelListFetch, it leaves isAppTrackSyncing alone and stores its result in
     * mAllSynchronizeResult.
     */
    public static void initialSync(final Context context, String appendCheckOutTime,
                                                     String checkInTime, String  hcmToken, OnInitSynReturned onSyncResponseCall, boolean isFreshInstall) {

        if(StayTusCacheUtils.getConnectionAuthorizationKey(context)==null)return;
        String gsmToken = context.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null);
        String chatUserName = UserPreferences.getChatUserName(context);

        Log.d("MAS","initialSync called checkoutDate:"+appendCheckOutTime+ " checkInDate: "+checkInTime);

        updateCheckOutDetail(context,appendCheckOutTime,checkInTime);

        SynchronizeDelegate synchronizeDelegate = new SynchronizeDelegate() {

            @Override
            public void onSynchronizeSuccess(boolean postToClient, SynchronizeResult result) {
                if (result != null) {
                    mMenuConfig = result.getMenuConfig();
                    profileImage = result.getUser().getProfileImage();
                    // checkUserState can call initialSync again, but always with isFreshInstall
                    // false, so the repeat stops after one round.
                    if (isFreshInstall) {
                        checkUserState(result.getUser(), context);
                    }
                    mAllSynchronizeResult = result;
                    StayTusCacheUtils.cacheProfileImage(profileImage);
                    StayTusCacheUtils.cacheMenuConfig(mMenuConfig);
                    // The listener is told before the version is cached and chat is rewired, so it
                    // must not rely on those two steps.
                    if(onSyncResponseCall !=null) {
                        onSyncResponseCall.onInitResponseSuccess();
                    }
                    StayTusCacheUtils.cacheTrackingListVersion(result.getVersion(), context);
                    AppUtils.saveSyncResponseForChat(result,context);
                    MPEventBus.getDefault().postToAll(new NearByHotelFetch());
                }
            }

            @Override
            public void onSynchronizeParameterError() {
            }

            @Override
            public void onSynchronizeFailure(String message) {

            }

            @Override
            public void onSynchronizeGeneralFailure(String message) {
            }

            @Override
            public void onSynchronizeConnectionError() {
            }

            @Override
            public void onMaintenance() {
                try {
                    ScreenUtils.dismissLoader(51);
                    MaintenancePopup inAppPopup = MaintenancePopup.newInstance(context);
                    if (!inAppPopup.isShowing()) {
                        inAppPopup.show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onSessionExpired() {
                Log.d("MAS","onSessionExpired Coming here 1 ");
                // Session expiry here shows the blocking dialog; the number identifies the caller
                // in the log only.
                AppUtils.showSessionExpiredDialog(context, 20);

            }
        };
        Log.d("MAS","point 4 synchronize called:4");
        ConnectionRetro.synchronize(synchronizeDelegate, context.getApplicationContext(),
                StayTusCacheUtils.getConnectionAuthorizationKey(context),
                StayTusCacheUtils.getCachedUUID(),
                 StayTusCacheUtils.getTrackingListVersion(context),
                "en",
                gsmToken,chatUserName,appendCheckOutTime,checkInTime,hcmToken);
    }

    /**
     * Builds the cached list with any changed permission records added and duplicates removed. The
     * result is returned but not written back to the cache.
     */
    private static AppTrackingList getTrackingList(Context context) {
        AppTrackingList list = StayTusCacheUtils.getTrackingList();
        if (list == null) {
            list = new AppTrackingList();
        }

        try {
            AppTrackingRecord permissionRecord = getLocationPermissionStatus(context);
            if (permissionRecord != null)
                list.addItem(permissionRecord);
            AppTrackingRecord notificationRecord = getNotificationRecord(context);
            if (notificationRecord != null)
                list.addItem(notificationRecord);

            list.setList(removeDuplicateEntry(list.getList()));

        } catch (Exception e) {
            e.printStackTrace();
        }


        return list;
    }

    /**
     * Uploads the tracking list. It runs when forced, when removeDoorAccess is set, or when the
     * last sync is over five minutes old and an auth key exists; since && binds before ||, the
     * first two skip the auth check. Example: last sync 10:00 and now 10:04 gives 9:59, not after,
     * so no upload; at 10:06 it uploads.
     */
    private static void syncTrackingList(final AppTrackingList list, final Context context, boolean removeDoorAccess, boolean forceToLoad) {
        // An upload is already running. Cache files may still be cleared, and the cached list will
        // be replaced when that upload ends.
        if (isAppTrackSyncing) {
            if (removeDoorAccess)
                StayTusCacheUtils.clearCacheFiles(context);
            return;
        }
        Log.d("MAS","TRACK syncTrackingList 2");

        Calendar lastSync = StayTusCacheUtils.getLastSync();
        Calendar now = Calendar.getInstance();
        now.add(Calendar.MINUTE, -5);

        Log.d("MAS","syncTrackingList called true 1:");
        if (forceToLoad || removeDoorAccess || (lastSync == null || now.getTime().after(lastSync.getTime())) && !(TextUtils.isEmpty(StayTusCacheUtils.getConnectionAuthorizationKey(context)))) {
            // The flag is set before any request, and enableSyncCall clears it after 50 s if no
            // callback does.
            isAppTrackSyncing = true;
            enableSyncCall();
            Log.d("MAS","syncTrackingList called true 1:");
            // Liked cards are uploaded together with each tracking upload.
            syncLikeList(context,removeDoorAccess);
            AppTrackingRecord permissionRecord = getLocationPermissionStatus(context);
            if (permissionRecord != null)
                list.addItem(permissionRecord);
            AppTrackingRecord notificationRecord = getNotificationRecord(context);
            if (notificationRecord != null)
                list.addItem(notificationRecord);

            // Permission-change records are added, then duplicates are removed before sending; the
            // deduplicated list replaces the list's contents.
            ArrayList<AppTrackingRecord> fullList = removeDuplicateEntry(list.getList());
            list.setList(fullList);
            //more than 300 items are sent in batches of 200
            if(fullList != null && fullList.size()>300){
                splitTrackingData(list,context);
                if (removeDoorAccess)
                    StayTusCacheUtils.clearCacheFiles(context);
                return;
            }

            TrackingDelegate trackingDelegate = new TrackingDelegate() {

                @Override
                public void onSynchronizeSuccess(boolean postToClient, SynchronizeResult result) {
                    Log.d("MAS","syncTrackingList called true onSynchronizeSuccess:");

                    // Success replaces the cached list with only the records that arrived during
                    // the upload and were not sent. tempTrackingList is then cleared for the next
                    // run.
                    if (list != null && tempTrackingList != null) {
                        tempTrackingList.setList(removeDuplicateEntry(list.getList(), tempTrackingList.getList()));
                    }
                    StayTusCacheUtils.cacheTrackingList(tempTrackingList, context);
                    tempTrackingList = null;
                    StayTusCacheUtils.cacheLastSync(Calendar.getInstance(), context);
                    isAppTrackSyncing = false;
                }

                @Override
                public void onSynchronizeParameterError() {
                    isAppTrackSyncing = false;
                    // Failures also stamp the last sync time, so a failed upload waits the same
                    // five minutes; the unsent records stay in the cache.
                    StayTusCacheUtils.cacheLastSync(Calendar.getInstance(), context);
                    Log.d("MAS","syncTrackingList called true onSynchronizeSuccess:");
                }

                @Override
                public void onSynchronizeFailure(String message) {
                    isAppTrackSyncing = false;
                    StayTusCacheUtils.cacheLastSync(Calendar.getInstance(), context);
                    Log.d("MAS","syncTrackingList called true onSynchronizeFailure:");
                }

                @Override
                public void onSynchronizeGeneralFailure(String message) {
                    isAppTrackSyncing = false;
                    StayTusCacheUtils.cacheLastSync(Calendar.getInstance(), context);
                    Log.d("MAS","syncTrackingList called true onSynchronizeGeneralFailure:");
                }

                @Override
                public void onSynchronizeConnectionError() {
                    isAppTrackSyncing = false;
                    StayTusCacheUtils.cacheLastSync(Calendar.getInstance(), context);
                    Log.d("MAS","syncTrackingList called true onSynchronizeConnectionError:");
                }

                @Override
                public void onSessionExpired() {
                    isAppTrackSyncing = false;
                    StayTusCacheUtils.cacheLastSync(Calendar.getInstance(), context);
                }

                @Override
                public void onMaintenance() {
                    // Maintenance only shows the popup; the syncing flag is left for the
                    // enableSyncCall timer to clear.
                    try {
                        ScreenUtils.dismissLoader(52);
                        MaintenancePopup inAppPopup = MaintenancePopup.newInstance(context);
                        if (!inAppPopup.isShowing()) {
                            inAppPopup.show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onClearData() {
                    // Same clean-up as success: keep only records added during the upload, cache
                    // them, stamp the time and release the flag.
                    if (list != null && tempTrackingList != null) {
                        tempTrackingList.setList(removeDuplicateEntry(list.getList(), tempTrackingList.getList()));
                    }
                    StayTusCacheUtils.cacheTrackingList(tempTrackingList, context);
                    tempTrackingList = null;

                    StayTusCacheUtils.cacheLastSync(Calendar.getInstance(), context);
                    isAppTrackSyncing = false;
                }
            };
            Log.d("MAS","syncTrackingList  4 synchronize called:5:");
            ConnectionRetro.track(trackingDelegate, context.getApplicationContext(),
                    StayTusCacheUtils.getConnectionAuthorizationKey(context),
                    StayTusCacheUtils.getTrackingListVersion(context),
                    list);
        }
        // Cache files are cleared after the request has been started; the request keeps its own
        // reference to the list object.
        if (removeDoorAccess)
            StayTusCacheUtils.clearCacheFiles(context);
    }

    /**
     * Sends the list in chunks of 200 and then treats the upload as finished at once. Example: 450
     * records give chunks of 200, 200 and 50. Chunk results are not checked; the cached list is
     * replaced by the records added during this run, the last sync is stamped and the syncing flag
     * is cleared before the requests complete.
     */
    private static void splitTrackingData(AppTrackingList fullList, Context context) {
        ArrayList<AppTrackingRecord> listCopy = new ArrayList<>();
        listCopy = fullList.getList();
        List<ArrayList<AppTrackingRecord>> chunks = new ArrayList<ArrayList<AppTrackingRecord>>();
        for (int i = 0; i < listCopy.size(); i += 200) {
            // subList is only a view of the source list, so each chunk is copied into its own
            // ArrayList before being handed to a request.
            chunks.add(new ArrayList(listCopy.subList(i, Math.min(listCopy.size(), i + 200))));
        }
        //now parse each chunk in a loop and sync with server
        for (ArrayList<AppTrackingRecord> list :  chunks) {
            Log.d("MAS","splitTrackingData chunk:"+list.size());
            AppTrackingList appTrackingList = new AppTrackingList();
            appTrackingList.setList(list);
            TrackingDelegate trackingDelegate = new TrackingDelegate() {
                @Override
                public void onSynchronizeSuccess(boolean postToClient, SynchronizeResult result) { Log.d("MAS","syncTrackingList called true onSynchronizeSuccess:");
                }
                @Override
                public void onSynchronizeParameterError() { }
                @Override
                public void onSynchronizeFailure(String message) { }
                @Override
                public void onSynchronizeGeneralFailure(String message) { }
                @Override
                public void onSynchronizeConnectionError() { }
                @Override
                public void onClearData() { }
                @Override
                public void onMaintenance() { }
                @Override
                public void onSessionExpired() {}
            };

            ConnectionRetro.track(trackingDelegate, context.getApplicationContext(),
                    StayTusCacheUtils.getConnectionAuthorizationKey(context),
                    StayTusCacheUtils.getTrackingListVersion(context),
                    appTrackingList);
        }
            if (fullList != null && tempTrackingList != null) {
                tempTrackingList.setList(removeDuplicateEntry(fullList.getList(), tempTrackingList.getList()));
            }
            StayTusCacheUtils.cacheTrackingList(tempTrackingList, context);
            tempTrackingList = null;
            StayTusCacheUtils.cacheLastSync(Calendar.getInstance(), context);
            isAppTrackSyncing = false;

    }

    /**
     * Shows the bounce link only when points of stay are above 0, and caches the points even when
     * null.
     */
    public static void updatePoints(Points points, Context context) {
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.changeBounceLink(points!=null && points.getPointsOfStay() > 0);
        }
        StayTusCacheUtils.cachePoints(points, context);
    }


    /**
     * Queues a sessionEnd record with no payload; like any record, it may start an upload.
     */
    public static void implementSessionStopProcess(Context context) {
        AppUtils.addToTrackingList(new AppTrackingRecord(AppTrackingAction.sessionEnd, null, Calendar.getInstance()), context);
    }

    /**
     * Queues a sessionStart record with no payload through the same tracking path.
     */
    public static void implementSessionStartProcess(Context context) {
        AppUtils.addToTrackingList(new AppTrackingRecord(AppTrackingAction.sessionStart, null, Calendar.getInstance()), context);
    }

    /**
     * Shows a non-cancelable session-expired dialog, but only for an Activity that is not
     * OnBoardingActivity; other contexts get nothing. OK clears data and opens onboarding; if that
     * fails, a connection-error toast is shown and the activity still finishes. number only
     * appears in the log.
     */
    public static void showSessionExpiredDialog(final Context mContext, int number) {

        Log.d("MAS","synchronize onSessionExpired Coming here 2 from: "+number);
        if ((mContext instanceof Activity) && !(mContext instanceof OnBoardingActivity)) {
            Log.d("MAS","synchronize onSessionExpired Coming here 3");
            try {
                final Activity activity = (Activity) mContext;
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle(activity.getString(R.string.sorry));
                alertDialogBuilder.setMessage(activity.getString(R.string.your_session_has_expired));
                alertDialogBuilder.setPositiveButton(activity.getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                try {
                                    // mContext's Context type selects clearData(Context). That
                                    // overload only records a sign-out with removeDoorAccess true;
                                    // the BaseActivity overload with the preference clean-up does
                                    // not run here.
                                    clearData(mContext);
                                    Intent intent = new Intent(activity, OnBoardingActivity.class);
                                    activity.startActivity(intent);
                                    activity.finish();
                                } catch (Exception e) {
                                    clearData(mContext);
                                    if (mContext != null)
                                        Toast.makeText(activity, mContext.getString(R.string.connection_error_try), Toast.LENGTH_SHORT).show();
                                    activity.finish();
                                    e.printStackTrace();
                                }
                            }
                        });
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queues a signOut record with reset YES and removeDoorAccess true, which forces an upload and
     * then clears cache files. It clears no preferences itself.
     */
    public static void clearData(Context context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("reset", "YES");
        AppUtils.updateTrackingList(new AppTrackingRecord(AppTrackingAction.signOut, jsonObject, Calendar.getInstance()), context, true, false);
    }

    /**
     * Avoids repeating the maker name. Example: maker "Maker" with model "Maker 5" returns "Maker
     * 5"; model "Z5" returns "Maker Z5". The check is case-sensitive.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    /**
     * Records an API error unless code equals the success code, compared ignoring case. A null
     * code throws inside the try and is silently ignored.
     */
    public static void trackApiResponseError(String message, String code, String type, Context mContext) {
        try {
            if (!code.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("ApiName", type);
                jsonObject.addProperty("Error", message);
                jsonObject.addProperty("ErrorCode", code);
                AppUtils.addToTrackingList(new AppTrackingRecord(AppTrackingAction.DEBUG_API_ERROR, jsonObject, Calendar.getInstance()), mContext);
            }
        } catch (Exception ex) {
        }
    }

    public static String getQrCodeToConnect() {

        return "";
    }

    /**
     * Frees the current hotel session on the server, clears chat history, hides feeds and resets
     * the selected hotel and popup history. With a QR code it binds again through
     * qrBindConnection; otherwise it posts HotelUnbindEvent.
     */
    public static void disconnectHotel(final Context context) {
        // Runs first because it reads feedResult, which the clear-up below does not change but
        // later callers may.
        updateServerOnLogout(context.getApplicationContext());
        removeHistory(context);
        clearHotelConnectionDetail(context);
        UserPreferences.setSelectedHotelId(context, "");
        UserPreferences.setLastMultiplePopupShown(context,"");
        String qrCodeToConnect = getQrCodeToConnect();
        if (!TextUtils.isEmpty(qrCodeToConnect)) {
            ConnectionRetro.qrBindConnection(new QrBindDelegate() {

                @Override
                public void onQrBindSuccess(boolean unlockRoom, FeedResult newFeedResult) {
                    // A successful QR bind marks the user as invited to the returned hotel and
                    // room and makes feeds visible before caching the feed.
                    StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Invited, newFeedResult.getHotelName(), newFeedResult.getRoom()), context);
                    StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.Yes);
                    newFeedResult.setLastUpdated(Calendar.getInstance());
                    StayTusCacheUtils.cacheFeeds(newFeedResult, context);

                    // checkSession true, so a bind without a chat session id requests a new one.
                    AppUtils.saveSupportJID(newFeedResult, context,true);
                    AppUtils.saveCard(newFeedResult, context);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("type", "qrBind");
                    AppUtils.addToTrackingList(new AppTrackingRecord(AppTrackingAction.bind, jsonObject, Calendar.getInstance()), context);
                    try {
                        trackHotelBind(newFeedResult.getHotelName());
                    } catch (Exception ex) {
                    }

                    // The checked-in zone is cleared so zone logic starts fresh for the new hotel.
                    StayTusCacheUtils.clearCheckedInHotelZone();
                    MPEventBus.getDefault().postToAll(new HotelBindEvent());

                }

                @Override
                public void onQrBindConnectionError() {
                    Log.d("MAS", "HotelUnbindEvent 1");
                    MPEventBus.getDefault().postToAll(new HotelUnbindEvent());
                }

                @Override
                public void onQrBindParameterError() {
                    Log.d("MAS", "HotelUnbindEvent 3");
                    MPEventBus.getDefault().postToAll(new HotelUnbindEvent());
                }

                @Override
                public void onQrBindGeneralFailure(String message) {
                    Log.d("MAS", "HotelUnbindEvent 4");
                    MPEventBus.getDefault().postToAll(new HotelUnbindEvent());
                }

                @Override
                public void onMaintenance() {
                    try {
                        ScreenUtils.dismissLoader(53);
                        MaintenancePopup inAppPopup = MaintenancePopup.newInstance(context);
                        if (!inAppPopup.isShowing()) {
                            inAppPopup.show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onSessionExpired() {
                    Log.d("MAS", "HotelUnbindEvent 2");
                    MPEventBus.getDefault().postToAll(new HotelUnbindEvent());
                }
            }, context, qrCodeToConnect, StayTusCacheUtils.getCachedUUID(), StayTusCacheUtils.getConnectionAuthorizationKey(context), null);
        } else {
            Log.d("MAS", "HotelUnbindEvent 5");
            MPEventBus.getDefault().postToAll(new HotelUnbindEvent());
        }
    }

    /**
     * Hides feeds, clears the Area1 cache and resets the zone a notification was last sent for.
     */
    public static void clearHotelConnectionDetail(Context context) {
        StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.No);
        StayTusCacheUtils.clearHotelArea1Cache();
        StayTusCacheUtils.setNotificationSentZone("",context);
    }

    /**
     * Connects chat with the stored session id, not one from the result, and does nothing when the
     * result has chat disabled or no session is stored.
     */
    public static void saveSyncResponseForChat(SynchronizeResult result,Context context) {
        String  sessionId = UserPreferences.getChatSessionId(context);
        if (!result.isChatEnabled()) return;

        String userName = UserPreferences.getUserName(context);
        if (!TextUtils.isEmpty(sessionId)) {
            Log.d("MAS","mSocket get Instace called saveSyncResponseForChat 4:"+sessionId);
            SocketIOHandler socketIo = SocketIOHandler.getInstance(context, sessionId,false);
            if (socketIo != null) {
                socketIo.setDataUpdateHandler(SocketUserListUpdateHandler.getInstance(socketIo, context));
            }
            if(context instanceof  BaseActivity){
                socketIo.setNotificationListener((BaseActivity) context);
            }
        }
    }


    /**
     * Tells the server to free the current hotel and room. Both are read from feedResult, or empty
     * when it is null, so call this before feedResult is cleared. The outcome is ignored.
     */
    private static void updateServerOnLogout(Context context1) {
        String hotelId = feedResult == null ? "" : feedResult.getHotel();
        String room = feedResult == null ? "" : feedResult.getRoom();

        FreeDelegate delegate = new FreeDelegate() {

            @Override
            public void onFreeSuccess(boolean unlockRoom, Points freeModel) {
            }

            @Override
            public void onFreeFailure(String errorMessage) {
            }

            @Override
            public void onMaintenance() {

            }

        };
        ConnectionRetro.free(delegate, context1, StayTusCacheUtils.getConnectionAuthorizationKey(context1), StayTusCacheUtils.getCachedUUID(), hotelId, room);
    }

    /**
     * Detaches socket listeners, turns the chat bot off and clears EDN data.
     */
    public static void removeHistory(Context context) {
        if (SocketIOHandler.getInstance() != null) {
            SocketIOHandler.getInstance().clearListener();
        }
        UserPreferences.setEnabledChatBot(context,false);
        EDNHandler.Companion.getInstance(context,false).clearData();
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static void setScreenHeight(int screenHeight) {
        AppUtils.screenHeight = screenHeight;
    }

    /**
     * Keeps the device locale when its language code is supported, else English. Example: a locale
     * printing as "fr_FR" is cut to "fr" and checked against the supported list.
     */
    public static java.util.Locale getSupportedLocale() {
        String  defaultLang = Locale.getDefault()+"";
        try {
            defaultLang = defaultLang.split("_")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(Arrays.asList(Constants.SUPPORTED_LANGUAGE_LIST).contains(defaultLang)) {
            return Locale.getDefault();
        } else {
            return Locale.ENGLISH;
        }

    }
    /**
     * Lazily loads activities from the cache when none are in memory.
     */
    public static RefinedActivityList getRefinedActivityList(Context context) {
        if(refinedActivityList == null)
            refinedActivityList = StayTusCacheUtils.getRefinedActivityList(context);
        return refinedActivityList;
    }

    public static void setRefinedActivityList(RefinedActivityList activityList) {
        refinedActivityList = activityList;
    }
    /**
     * Returns an empty string rather than null when no feed is in memory; there is no cache
     * reload.
     */
    public static String getTimeZone() {
        if (feedResult != null) {
            return feedResult.getTimezone();
        }
        return "";
    }



    /**
     * Strips hyphens and spaces at the ends, e.g. "12-34-56" becomes "123456". After the
     * permission flow, a confirmation popup offers the call. If permission is denied, or missing
     * when the call is confirmed, a toast shows the number instead. handler.onCall runs in both
     * cases of the confirmed popup.
     */
    public static void doCallAction(final String mobile, final BaseActivity.CallHandler handler, final Activity activity) {

        String clearNumber = mobile.replaceAll("-", "").trim();
        PermissionUtils.handleCallPermission1(activity, new PermessionResult() {
            @Override
            public void PermissionAllowed() {
                InformationPopup informationPopup = InformationPopup.newInstance(activity, new InformationPopUpForm(null, clearNumber, activity.getString(R.string.call), activity.getString(R.string.cancel), new InformationPopUpInterface() {
                    @Override
                    public void onPositiveButtonClicked() {

                        String uri = "tel:" + clearNumber;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(uri));
                        // ACTION_CALL needs CALL_PHONE at the moment of the call, so the
                        // permission is checked again when the user confirms.
                        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(activity, "Try to call this number: " + clearNumber.trim(), Toast.LENGTH_LONG).show();
                        } else {
                            activity.startActivity(intent);
                        }
                        if (handler != null) {
                            handler.onCall();
                        }
                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                }, true));
            }

            @Override
            public void PermissionDenient() {
                Toast.makeText(activity, "Try to call this number: " + clearNumber.trim(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Returns false for an empty URL or the one fixed default URL (compared ignoring case), and
     * true for any other value.
     */
    public static boolean isInvalidHotelLogoUrl(String hotelLogoUrl) {
        if (TextUtils.isEmpty(hotelLogoUrl)) return false;
        if (hotelLogoUrl.equalsIgnoreCase("https://logo.server.example")) {
            return false;
        }
        return true;
    }

    /**
     * Tracks an EDN action with the given uuid in the payload.
     */
    public  static  void addEdnTracking(AppTrackingAction action, String uuid, Context context) {
        JsonObject object = new JsonObject();
        object.addProperty("uuid",uuid);
        AppUtils.addToTrackingList(new AppTrackingRecord(action,object, Calendar.getInstance()), context);

    }
    /**
     * Tracks a selected activity, turning the category number into a title through ChartUtils.
     */
    public static  void addSelectedActivityAppTracking(int category, int uuid, Context context){
        JsonObject jsonObject  = new JsonObject();
        jsonObject.addProperty("activityType", ChartUtils.getCategoryTitle(category));
        jsonObject.addProperty("activityId", uuid);
        AppUtils.addToTrackingList(new AppTrackingRecord(AppTrackingAction.selectedActivity, jsonObject, Calendar.getInstance()), context);
    }

    /**
     * Returns the stored value split on "-", or null when nothing is stored.
     */
    public static  String[]  getMultiplePopUpShownHotels(Context context) {
       String value=UserPreferences.getLastMultiplePopupShown(context);
        if (!TextUtils.isEmpty(value)) {
            return  value.split("-");
        }
        return null;
    }
    /**
     * Joins zone names with "-", e.g. names A and B give "A-B", and stores the result. A null list
     * leaves the stored value unchanged.
     */
    public static  void setMultiplePopupShownHotels(Context context, ArrayList<Zone> zoneNames) {
        if (zoneNames == null) return;
        String value = "";
        for (Zone zone:zoneNames) {
            if (!TextUtils.isEmpty(value)) {
                value +="-";
            }
            value += zone.getName();
        }
        UserPreferences.setLastMultiplePopupShown(context, value);
    }
    /**
     * Returns only the in-memory value, without the cache fallback that getHotel uses.
     */
    public static SynchronizeResult getSynchronizeResult() {
        return mSynchronizeResult;
    }

    /**
     * Looks up the hotel whose identity equals the current feed's hotel id.
     */
    public  static  Hotel getCurrentHotel (){
        return getHotel(getHotelId());
    }

    /**
     * A feed in memory returns its uuid even when that is empty. After a cache reload, an empty
     * uuid falls back to the hotel lookup. If no hotel is found, the exception is caught and "" is
     * returned.
     */
    public static  String getCurrentHotelUuid (){
        try {
            if (feedResult != null) {
                return  feedResult.getHotelUuid();
            }
            feedResult = StayTusCacheUtils.getFeeds();
            if (feedResult != null && !TextUtils.isEmpty(feedResult.getHotelUuid())) {
                return feedResult.getHotelUuid();
            }
            else {
                return  getHotel(getHotelId()).getHotelUuid();
            }
        } catch(Exception ex){
            ex.printStackTrace();
            return "";
        }
    }
    /**
     * Finds a hotel by identity in three places in turn: the init sync hotels, the full hotel
     * list, then the cached selected hotel. Returns null when none matches. Each probe Hotel
     * carries only the identity, so indexOf depends on Hotel.equals.
     */
    public  static  Hotel getHotel(String hotelId) {
        if(mSynchronizeResult==null){
            mSynchronizeResult =  StayTusCacheUtils.getInitSynchronizeResult();
        }
        if(mSynchronizeResult!=null){
            ArrayList<Hotel> hotelArrayList= mSynchronizeResult.getHotels();
            if (hotelArrayList != null && hotelArrayList.size() > 0) {
                Hotel itemToFind = new Hotel();
                itemToFind.setIdentity(hotelId);
                int index = hotelArrayList.indexOf(itemToFind);
                if (index!= -1) {
                    return hotelArrayList.get(index);
                }
            }
        }

        if(mHotelList==null){
            // A null context is passed, so the hotel-list cache must not need one on this path.
            mHotelList =  StayTusCacheUtils.getHotelList(null);
        }
        if(mHotelList!=null && mHotelList.getHotels()!=null){

            Hotel itemToFind = new Hotel();
            itemToFind.setIdentity(hotelId);
            int index = mHotelList.getHotels().indexOf(itemToFind);
            if (index!= -1) {
                return mHotelList.getHotels().get(index);
            }

        }

        Hotel hotel = StayTusCacheUtils.getSelectedHotel(null);
        if(hotel!=null){
            if(hotel.getIdentity().equalsIgnoreCase(hotelId)){
                return hotel;
            }
        }

        return null;
    }
    /**
     * Same three-step search as getHotel, but by uuid; the probe sets only the uuid, so
     * Hotel.equals must compare uuids for a match.
     */
    public  static  Hotel getHotelFromUuid(String uuid) {
        if(mSynchronizeResult==null){
            mSynchronizeResult =  StayTusCacheUtils.getInitSynchronizeResult();
        }
        if(mSynchronizeResult!=null){
            ArrayList<Hotel> hotelArrayList= mSynchronizeResult.getHotels();
            if (hotelArrayList != null && hotelArrayList.size() > 0) {
                Hotel itemToFind = new Hotel();
                itemToFind.setHotelUuid(uuid);
                int index = hotelArrayList.indexOf(itemToFind);
                if (index!= -1) {
                    return hotelArrayList.get(index);
                }
            }
        }

        if(mHotelList==null){
            mHotelList =  StayTusCacheUtils.getHotelList(null);
        }
        if(mHotelList!=null && mHotelList.getHotels()!=null){

            Hotel itemToFind = new Hotel();
            itemToFind.setHotelUuid(uuid);
            int index = mHotelList.getHotels().indexOf(itemToFind);
            if (index!= -1) {
                return mHotelList.getHotels().get(index);
            }

        }

        Hotel hotel = StayTusCacheUtils.getSelectedHotel(null);
        if(hotel!=null){
            if(hotel.getHotelUuid().equalsIgnoreCase(uuid)){
                return hotel;
            }
        }

        return null;
    }

    /**
     * Hides the keyboard for the focused view. With no focused view the call throws, and the
     * exception is printed and ignored.
     */
    public static void hideSoftKeyboard(Activity activity) {
        Log.d("MAS","sendButton click hide keyboard");
        if (activity == null || activity.isFinishing()) return;
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Attaches a keyboard-hiding touch listener to every view except EditText, walking child views
     * recursively.
     */
    public static void setupUI(View view,Activity activity) {
        Log.d("MAS","sendButton click setupUI:");
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    Log.d("MAS","sendButton click hide keyboard 1");
                    hideSoftKeyboard(activity);
                    // Returning false leaves the touch unconsumed, so the view's own click and
                    // scroll handling still runs.
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView,activity);
            }
        }
    }
    /**
     * Returns the text after the last dot, e.g. "photo.png" gives "png". A name with no dot, or
     * whose only dot is the first character such as ".hidden", gives "".
     */
    public static String getExtension(String url){
        String extension = "";

        int i = url.lastIndexOf('.');
        if (i > 0) {
            extension = url.substring(i+1);
        }

        return extension;
    }

    /**
     * Maps an extension, ignoring case, to a type string. mp3 and mp4 return the bare extension
     * rather than a MIME type, and anything unknown becomes text/plain.
     */
    public static String getAttachmentType(String attachment) {
        String type = "";
        String extention = AppUtils.getExtension(attachment);
        if(extention.equalsIgnoreCase("png")) {
            type = "image/png";
        } else if(extention.equalsIgnoreCase("pdf")) {
            type = "application/pdf";
        }else if(extention.equalsIgnoreCase("doc")) {
            type = "application/msword";
        }else if(extention.equalsIgnoreCase("rtf")) {
            type = "application/rtf";
        }else if(extention.equalsIgnoreCase("docx")) {
            type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        }else if(extention.equalsIgnoreCase("mp3")) {
            type = "mp3";
        }else if(extention.equalsIgnoreCase("mp4")) {
            type = "mp4";
        }
        else {
            type = "text/plain";
        }
        return type;
    }

    /**
     * Returns the second "/" segment when there is one, e.g. "a/b/c" gives "b"; empty input gives
     * "".
     */
    public static String getSender(String sender) {
        if(TextUtils.isEmpty(sender))return "";
        String[] parts = sender.split("/");
        if(parts.length>=2) {
            sender = parts[1];
        }
        return sender;
    }
    /**
     * Takes the second "/" segment, then removes the first "-"-separated prefix, e.g.
     * "room/12-Guest" gives "Guest". "Default" and empty input give "". replace removes every
     * occurrence of that prefix, not only the first.
     */
    public static String getSenderName(String sender) {
        if(TextUtils.isEmpty(sender))return "";
        if (sender.equalsIgnoreCase("Default")) return "";
        try {
            if (sender.split("/").length >= 2) {
                sender = sender.split("/")[1];
            }

            String[] array = sender.split("-");
            if (array.length >= 2) {
                sender = sender.replace(array[0] + "-", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sender;
    }
    /**
     * Removes the first "-"-separated prefix, e.g. "12-Guest" gives "Guest"; a name without "-" is
     * returned unchanged.
     */
    public static String getChatName(String sender) {
        if(TextUtils.isEmpty(sender))return "";
        String[] array = sender.split("-");
        if (array.length >= 2) {
            sender = sender.replace(array[0] + "-", "");
        }
        return sender;
    }

    /**
     * Builds two geofence zones per hotel from its coordinates: Area1 with the area-one radius,
     * unlock key and messageAt, and Area2 with the area-two values and messageNear. Ids count up
     * from 1, so two hotels get 1, 2, 3, 4. Zones are named after the hotel identity plus -Area1
     * or -Area2. A null or empty list leaves the cached geofences unchanged.
     */
    public static void setZoneList(ArrayList<Hotel> hotelFullList, Context context) {
        try {
            int intId = 1;
            if(hotelFullList==null || hotelFullList.size()==0)return;
            ArrayList<Zone> zones = new ArrayList<>();
            for(Hotel uuid:hotelFullList){
                Zone staytusZone1 = new Zone();
                staytusZone1.setName(uuid.getIdentity()+"-Area1");
                staytusZone1.setId(intId++);
                staytusZone1.setType(AreaType.Area1.getId());
                staytusZone1.setLatitude(uuid.getLatitude());
                staytusZone1.setLongitude(uuid.getLongitude());
                staytusZone1.setRadius(uuid.getAreaOneRadius());
                staytusZone1.setAutoUnlockKey(uuid.getAreaOneAutoUnlockKey());
                staytusZone1.setHotel(uuid.getIdentity());
                staytusZone1.setMessage(uuid.getMessageAt());
                staytusZone1.setBrand(uuid.getBrand());
                zones.add(staytusZone1);

                //area 2
                Zone staytusZone2 = new Zone();
                staytusZone2.setName(uuid.getIdentity()+"-Area2");
                staytusZone2.setId(intId++);
                staytusZone2.setType(AreaType.Area2.getId());
                staytusZone2.setLatitude(uuid.getLatitude());
                staytusZone2.setLongitude(uuid.getLongitude());
                staytusZone2.setRadius(uuid.getAreaTwoRadius());
                staytusZone2.setAutoUnlockKey(uuid.getAreaTwoAutoUnlockKey());
                staytusZone2.setHotel(uuid.getIdentity());
                staytusZone2.setMessage(uuid.getMessageNear());
                staytusZone2.setBrand(uuid.getBrand());
                zones.add(staytusZone2);
            }
            if(zones!=null) {
                GeoFencingLocations geoFencingLocations = new GeoFencingLocations();
                geoFencingLocations.setZones(zones);
                StayTusCacheUtils.cacheGeoFencingObject(geoFencingLocations, context);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Preloads every non-empty activity image at screen height with position 0. A failing image is
     * logged and skipped, so the others still load.
     */
    private static void loadActivityImages(HashMap<String, ArrayList<com.android.staytusguestapp.models.activity.Activity>> activityList,Context context) {
        if(activityList==null)return;
        for(Map.Entry<String, ArrayList<com.android.staytusguestapp.models.activity.Activity>> entry : activityList.entrySet()) {
            System.out.println("Key: " + entry.getKey() + " & Value: " + entry.getValue());
            for (com.android.staytusguestapp.models.activity.Activity activity:entry.getValue()) {
                if(!TextUtils.isEmpty(activity.getImage())) {
                    Log.d("downloadImages","downloadImages:"+activity.getImage());
                    try {
                        ImageLoader imageLoader = ImageLoader.getInstance(context);
                        ImageLoader.AsyncResponse listener = new ImageLoader.AsyncResponse() {
                            @Override
                            public void processFinish(String output) {}
                        };
                        imageLoader.preLoadImage(activity.getImage(), listener, context, getScreenHeight(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Preloads images for all five activity categories; a null category map is skipped inside
     * loadActivityImages.
     */
    private static void downloadImages(RefinedActivityList activityList, Context context) {
        if(activityList ==null)return;
        loadActivityImages(activityList.getDine(),context);
        loadActivityImages(activityList.getDrink(),context);
        loadActivityImages(activityList.getPlay(),context);
        loadActivityImages(activityList.getRelax(),context);
        loadActivityImages(activityList.getSpecial(),context);
    }

    /**
     * Preloads card images for the feed of the cached location state, using state C when the state
     * cannot be parsed. Each URL is the feed prefix plus the card image. A null result or a
     * missing feed index leaves the card list empty, so nothing is loaded.
     */
    private  static  void downloadImages(FeedResult result, Context context) {
        Log.d("MAS","downloadImages 1");
        LocationState state = LocationState.C;
        try {
            state = LocationState.getValue(StayTusCacheUtils.getState(context));
        } catch (Exception e) {e.printStackTrace();}
        Log.d("MAS","downloadImages 2");
        ArrayList<Feed> feeds = new ArrayList<>();
        if (result != null && result.getFeeds() != null) {
            feeds = result.getFeeds();
        }
        Log.d("MAS","downloadImages 3");
        int fetchNumber = state.getFeedIndex();
        ArrayList<FeedsCard> cards = new ArrayList<>();

        try {
            cards = feeds.get(fetchNumber).getCards();
        } catch (Exception e) { e.printStackTrace(); }

        Status status = StayTusCacheUtils.getAppStatus();
        ArrayList<Integer> scenarios = status!=null ? status.getScenariosAsIntegers() : new ArrayList<Integer>();
        try {
            if(scenarios.size() == 1 && scenarios.get(0).intValue() == Scenario.Invited.getIndex())
                scenarios.add(Scenario.Distant.getIndex());
        } catch(Exception e) {}

        ArrayList<Integer> addedToList = new ArrayList<>();

        if (cards == null) {
            cards = new ArrayList<>();
        }
        Log.d("MAS","downloadImages 4:"+cards.size());
        for (FeedsCard card : cards) {
                        try {
                            ImageLoader imgLoader = ImageLoader.getInstance(context);
                            ImageLoader.AsyncResponse listener = new ImageLoader.AsyncResponse() {
                                @Override
                                public void processFinish(String output) {
                                }
                            };
                            imgLoader.preLoadImage(result.getPrefix() + card.getImage(), listener, context,getScreenHeight(), card.getPosition());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
        }
    }

    /**
     * Reports the active network's transport as Cellular, Wifi or Ethernet, checked in that order.
     * Returns null when there are no capabilities or the transport is another type.
     */
    public static String getConnectivityStatusString(Context context) {
        String connectionStatus = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network activeNetwork = cm.getActiveNetwork();
            NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
            if (caps != null) {
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    connectionStatus = "Cellular";
                } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    connectionStatus = "Wifi";
                } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    connectionStatus = "Ethernet";
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return connectionStatus;

    }
    /**
     * Tracks received push data as an HCM_MESSAGE_RECEIVED record.
     */
    public static void logHCMMessageReceived(Context context, String data) {
        JsonObject jsonObject = new JsonObject();
        Gson gson = new Gson();
        jsonObject.addProperty("data", data);
        AppTrackingRecord record = new AppTrackingRecord(AppTrackingAction.HCM_MESSAGE_RECEIVED, jsonObject, Calendar.getInstance());
        AppTrackingList record1 = new AppTrackingList();
        record1.addItem(record);
        AppUtils.addToTrackingList(record, context);
    }

    /**
     * Tracks a push message and title; the payload key is spelled "tittle", which the server side
     * receives as written.
     */
    public static void logHCMMessage(String message,String title, Context context) {
        JsonObject jsonObject = new JsonObject();
        Gson gson = new Gson();
        jsonObject.addProperty("message", message);
        jsonObject.addProperty("tittle", title);
        AppTrackingRecord record = new AppTrackingRecord(AppTrackingAction.HCM_MESSAGE, jsonObject, Calendar.getInstance());
        AppTrackingList record1 = new AppTrackingList();
        record1.addItem(record);
        AppUtils.addToTrackingList(record, context);
    }
    /**
     * Tracks an image load failure with its error and URL.
     */
    public static void logImageLoadingErro(String error,String url,  Context context) {
        JsonObject jsonObject = new JsonObject();
        Gson gson = new Gson();
        jsonObject.addProperty("error", error);
        jsonObject.addProperty("url", url);
        AppTrackingRecord record = new AppTrackingRecord(AppTrackingAction.Image_loading_error, jsonObject, Calendar.getInstance());
        AppTrackingList record1 = new AppTrackingList();
        record1.addItem(record);
        AppUtils.addToTrackingList(record, context);
    }
    /**
     * Tracks the push token and adds an error field only when one is given.
     */
    public static void logHCMToken(String hcm_token,Context context,String error) {
        JsonObject jsonObject = new JsonObject();
        Gson gson = new Gson();
        jsonObject.addProperty("token", hcm_token);
        if(!TextUtils.isEmpty(error)) {
            jsonObject.addProperty("error", error);
        }
        AppTrackingRecord record = new AppTrackingRecord(AppTrackingAction.HCM_TOKEN, jsonObject, Calendar.getInstance());
        AppTrackingList record1 = new AppTrackingList();
        record1.addItem(record);
        AppUtils.addToTrackingList(record, context);
    }
    /**
     * Tracks the device name under NON_HUAWEI_DEVICE.
     */
    public static void logNonHuaweiDevice(Context context,String device) {
        JsonObject jsonObject = new JsonObject();
        Gson gson = new Gson();
        jsonObject.addProperty("device", device);
        AppTrackingRecord record = new AppTrackingRecord(AppTrackingAction.NON_HUAWEI_DEVICE, jsonObject, Calendar.getInstance());
        AppTrackingList record1 = new AppTrackingList();
        record1.addItem(record);
        AppUtils.addToTrackingList(record, context);
    }
    /**
     * Queues a generic HOTEL_SELECTED record plus a manual or automatic one, both sharing the same
     * payload with isParticipating false and the last saved location when known. If the first
     * record starts an upload, the second one goes to tempTrackingList.
     */
    public static void trackHotelSelection(String hotelIdentity,boolean isManual,Context context) {
        JsonObject jsonObject = new JsonObject();
        Gson gson = new Gson();
        jsonObject.addProperty("selectedHotel", hotelIdentity);
        jsonObject.addProperty("isParticipating", false);
        Location lastKnown = LocationUtils.getSavedLocation();
        if(lastKnown!=null){
            jsonObject.addProperty("latitude", lastKnown.getLatitude());
            jsonObject.addProperty("longitude", lastKnown.getLongitude());
        }

        AppTrackingRecord record = new AppTrackingRecord(AppTrackingAction.HOTEL_SELECTED, jsonObject, Calendar.getInstance());
        AppUtils.addToTrackingList(record, context);
        if(isManual){
            record = new AppTrackingRecord(AppTrackingAction.HOTEL_SELECTED_MANUAL, jsonObject, Calendar.getInstance());
            AppUtils.addToTrackingList(record, context);
        }
        else{
            record = new AppTrackingRecord(AppTrackingAction.HOTEL_SELECTED_AUTOMATIC, jsonObject, Calendar.getInstance());
            AppUtils.addToTrackingList(record, context);
        }
    }
    public static void trackFloatingButtonOpened(Context context) {
        JsonObject jsonObject = new JsonObject();
        AppTrackingRecord record = new AppTrackingRecord(AppTrackingAction.FLOATING_BUTTON_OPENED, jsonObject, Calendar.getInstance());
        AppUtils.addToTrackingList(record, context);
    }
    public static void trackFloatingButtonClosed(Context context ) {
        JsonObject jsonObject = new JsonObject();
        AppTrackingRecord record = new AppTrackingRecord(AppTrackingAction.FLOATING_BUTTON_CLOSED, jsonObject, Calendar.getInstance());
        AppUtils.addToTrackingList(record, context);
    }
    public static void trackTabClick(String type, Context context) {
        JsonObject jsonObject = new JsonObject();
        Gson gson = new Gson();
        jsonObject.addProperty("Type", type);
        AppTrackingRecord record = new AppTrackingRecord(AppTrackingAction.TAB_CLICK, jsonObject, Calendar.getInstance());
        AppUtils.addToTrackingList(record, context);
    }

    /**
     * Like trackHotelSelection with isParticipating true, but only the generic HOTEL_SELECTED
     * record is queued.
     */
    public static void trackHotelSelectionParticipating(String hotelIdentity,Context context) {
        JsonObject jsonObject = new JsonObject();
        Gson gson = new Gson();
        jsonObject.addProperty("selectedHotel", hotelIdentity);
        jsonObject.addProperty("isParticipating", true);
        Location lastKnown = LocationUtils.getSavedLocation();
        if(lastKnown!=null){
            jsonObject.addProperty("latitude", lastKnown.getLatitude());
            jsonObject.addProperty("longitude", lastKnown.getLongitude());
        }
        AppTrackingRecord record = new AppTrackingRecord(AppTrackingAction.HOTEL_SELECTED, jsonObject, Calendar.getInstance());
        AppUtils.addToTrackingList(record, context);
    }

    /**
     * Uploads a profile update as a multipart request. username goes as a text part, and when it
     * is empty removeImage is 1. The image part is added only when file is not null. Returns false
     * without a request or listener call when there is no token, and true once the request is
     * enqueued. listener must not be null.
     */
    public static boolean shareProfileFile(File file,String username, Context context,  OnProfileImageUpdate listener) {

        Log.d("MAS","shareProfileFile profileUrl:"+username);
        RequestBody profileImage = null;
        if(!TextUtils.isEmpty(username)) {
            profileImage = RequestBody.create(username, MediaType.parse("text/plain"));
        }

        MultipartBody.Part body = null;
        if(file!=null) {
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            body = MultipartBody.Part.createFormData("profile_image", file.getName(), reqFile);
        }

        int removeImage = TextUtils.isEmpty(username) ? 1 : 0;
        ApiInterface apiInterface = new ApiClientBE(context).getApiServices();

        String token = StayTusCacheUtils.getConnectionAuthorizationKey(context);
        if (TextUtils.isEmpty(token)) return false;

        apiInterface.profileShare(StayTusCacheUtils.getConnectionAuthorizationKey(context), profileImage,
                removeImage, body).enqueue(
                new Callback<ProfileImageData>() {
                    @Override
                    public void onResponse(Call<ProfileImageData> call, Response<ProfileImageData> response) {
                        if(response.isSuccessful()) {
                            ProfileImageData profileResponse = response.body();
                            Log.d("fileShare", "successful:");
                            // An HTTP success counts only when the response carries a non-empty
                            // image URL; otherwise the listener gets onFailure.
                            if (!TextUtils.isEmpty(profileResponse.getProfileImage())) {
                                listener.onSuccess(profileResponse.getProfileImage());
                            } else {
                                listener.onFailure();
                            }
                        } else {
                            listener.onFailure();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileImageData> call, Throwable t) {
                        Log.d("MAS","fileShare onFailure:"+t.toString());
                        listener.onFailure();
                    }
                });
        return true;
    }

    public interface OnProfileImageUpdate{
        void onSuccess(String imageUrl);
        void onFailure();
    }

    /**
     * Resets the stored check-out date, check-out time and check-in time to -1.
     */
    public static void clearCheckInData(Context context) {
        UserPreferences.setCheckOutDate(context,-1);
        UserPreferences.setCheckOutTime(context,-1);
        UserPreferences.setCheckInTime(context,-1);

    }

    /**
     * Uses the cached language list when it is non-empty. Otherwise it parses the raw JSON
     * resource as UTF-8 on a background thread and caches it. languageList may still be null right
     * after this returns.
     */
    public static void saveLanguageList(final Context context) {
        LanguageList savedList = StayTusCacheUtils.getLanguageList(context);
        if(savedList!=null && savedList.getLanguageList().size()>0){
            languageList = savedList;
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
            InputStream inputStream = context.getResources().openRawResource(R.raw.language_list);
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(
                        new InputStreamReader(inputStream, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            String jsonString = writer.toString();
            Gson gson = new Gson();
            languageList = gson.fromJson(jsonString, LanguageList.class);
            StayTusCacheUtils.cacheLanguageList(languageList,context);
            }
        }).start();
    }
    /**
     * Falls back to the cache once; it may return null while saveLanguageList is still parsing.
     */
    public  static  LanguageList getLanguageList(Context context) {
        if(languageList!=null)return languageList;
        languageList = StayTusCacheUtils.getLanguageList(context);
        return languageList;
    }

    /**
     * Sends the preferred language and the full list, adding the preferred one to the caller's
     * list if it is missing, e.g. ["en"] with "fr" becomes ["en","fr"]. Fire-and-forget; skipped
     * without a token.
     */
    public  static  void updateLocale(Context context,String language, ArrayList<String> languages) {
        ApiInterface apiInterface = new ApiClientBE(context).getApiServices();

        String token = StayTusCacheUtils.getConnectionAuthorizationKey(context);
        if (TextUtils.isEmpty(token)) return;

        LocaleDetails localeDetails = new LocaleDetails();
        localeDetails.setAuthToken(token);
        if(!languages.contains(language)) {
            languages.add(language);
        }
        localeDetails.setPreferredLanguage(language);
        localeDetails.setLanguages(languages);
        apiInterface.updateLocale(StayTusCacheUtils.getConnectionAuthorizationKey(context), APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), localeDetails).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Tracks a chat debug message together with the current transport type.
     */
    private static void logError(String error,Context context) {
        JsonObject jsonObject = new JsonObject();
        Gson gson = new Gson();
        jsonObject.addProperty("error", error);
        jsonObject.addProperty("network", getConnectivityStatusString(context));
        AppTrackingRecord record = new AppTrackingRecord(AppTrackingAction.CHAT_DEBUG, jsonObject, Calendar.getInstance());
        AppTrackingList record1 = new AppTrackingList();
        record1.addItem(record);
        AppUtils.addToTrackingList(record, context);
    }

    /**
     * Stores the sync result and its chat details, then connects the socket. result.getUser() must
     * be non-null. A session counts as new when the stored id is empty or differs, ignoring case,
     * from the result's. Example: stored "abc" and result "xyz" connect as a new session.
     */
    public  static  void saveChatDetail(SynchronizeResult result, Context context) {
        if (result == null) return;

        mAllSynchronizeResult = result;
        if (!TextUtils.isEmpty(result.getChatUrl())) {
            String chatUrl =  result.getChatUrl();
            Log.d("MAS","saveChatDetail chatUrl:"+chatUrl);
            UserPreferences.setChatUrl(context, chatUrl);
        } else{
            logError("Chat url empty",context);
            Log.d("MAS","saveChatDetail chatUrl null:");
        }
        boolean isNewSession = false;
        try {
            mSessionId = UserPreferences.getChatSessionId(context);
            if (TextUtils.isEmpty(mSessionId) || !mSessionId.equalsIgnoreCase(result.getUser().getChatSessionId()))
                isNewSession = true;
        } catch (Exception e) {e.printStackTrace();}
        // An empty session id in the result keeps mSessionId at the stored value and only logs the
        // gap.
        if (!TextUtils.isEmpty(result.getUser().getChatSessionId())) {
            mSessionId = result.getUser().getChatSessionId();
            UserPreferences.setChatSessionId(context, result.getUser().getChatSessionId());
        } else{
            logError("Sync session empty",context);
        }
        if (!TextUtils.isEmpty(result.getUser().getChatAccountId())) {
            UserPreferences.setChatId(context, result.getUser().getChatAccountId());
        } else{
            logError("Sync chat id empty",context);
        }

        SocketIOHandler.getInstance(context, mSessionId,isNewSession);
        userUuid =  result.getUser().getUserUuid();
        userName = result.getUser().getUsername();
        Log.d("MAS","Apputils setUserName:"+userName);
    }
    /**
     * Fills the uuid from preferences when the in-memory value is empty.
     */
    public static  String getUserUuid(Context context) {
        if (TextUtils.isEmpty(userUuid)) {
            userUuid =  UserPreferences.getUUserId(context);
        }
        return userUuid;
    }
    /**
     * Fills the name from the cached sync result when empty; it stays null when that result or its
     * user is missing.
     */
    public static  String getUserName(Context context) {
        if (TextUtils.isEmpty(userName)) {
            SynchronizeResult result =  StayTusCacheUtils.getSynchronizeResult();
            if (result != null && result.getUser() != null) {
                userName = result.getUser().getUsername();
            }
        }
        Log.d("MAS","Apputils getUserName:"+userName);
        return userName;
    }
    /**
     * Loads the sync result from the cache once, also refreshing userName from it.
     */
    public static  SynchronizeResult getSyncResult(Context context) {
        if (mAllSynchronizeResult == null) {
            mAllSynchronizeResult =  StayTusCacheUtils.getSynchronizeResult();
            if (mAllSynchronizeResult != null && mAllSynchronizeResult.getUser() != null) {
                userName = mAllSynchronizeResult.getUser().getUsername();
            }
        }
        Log.d("MAS","Apputils getUserName:"+userName);
        return mAllSynchronizeResult;
    }
    /**
     * Sends the first and last name to the server without waiting for the outcome; skipped without
     * a token.
     */
    public static void updateProfile(Context context, String firstName, String lastName) {
        ApiInterface apiInterface = new ApiClientBE(context).getApiServices();

        String token = StayTusCacheUtils.getConnectionAuthorizationKey(context);
        if (TextUtils.isEmpty(token)) return;

        UserName userName = new UserName(firstName,lastName,token);

        apiInterface.updateProfile(StayTusCacheUtils.getConnectionAuthorizationKey(context), APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), userName).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Requests a fresh chat session for the hotel; at most one request runs at a time because of
     * isUpdateSessionCalled. A successful response with a non-empty session id reconnects the
     * socket as a new session. The flag is reset on any response or failure.
     */
    public static void updateSessionId(Context context,String hotelIdentity) {
        ApiInterface apiInterface = new ApiClientBE(context).getApiServices();

        String token = StayTusCacheUtils.getConnectionAuthorizationKey(context);
        if (TextUtils.isEmpty(token)) return;

        if(isUpdateSessionCalled) {
            return;
        }
        isUpdateSessionCalled = true;
        Log.d("MAS","mSocket updateSessionId called");

        SessionDetails sessionDetails = new SessionDetails();
        sessionDetails.setHotelIdentity(hotelIdentity);
        sessionDetails.setAuthToken(token);

        apiInterface.getSession(StayTusCacheUtils.getConnectionAuthorizationKey(context), APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), sessionDetails).enqueue(new Callback<SessionDetails>() {
            @Override
            public void onResponse(Call<SessionDetails> call, Response<SessionDetails> response) {
                if(response.isSuccessful()) {
                   SessionDetails sessionDetails = response.body();
                    if(!TextUtils.isEmpty(sessionDetails.getChatSessionId())) {
                       SocketIOHandler socketIOHandler = SocketIOHandler.getInstance(context, sessionDetails.getChatSessionId(),true);
                    }
                }
                AppUtils.isUpdateSessionCalled = false;
            }

            @Override
            public void onFailure(Call<SessionDetails> call, Throwable t) {
                AppUtils.isUpdateSessionCalled = false;
            }
        });

    }
    /**
     * Returns the last path segment of a URL, without its query; e.g. a path /docs/report.pdf
     * gives "report.pdf". A malformed URL gives null.
     */
    public static String getFileName(String url) {
        URL fileUrl;
        try {
             fileUrl = new URL(url);
            return FilenameUtils.getName(fileUrl.getPath());
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Joins 16 random alphanumerics, the Date text with spaces, colons and plus signs removed, and
     * the epoch milliseconds with underscores. The random part makes clashes unlikely but does not
     * rule them out.
     */
    public static String generateUniqueFileName() {
        long currentTimestamp = System.currentTimeMillis();
        String timestamp = new Date().toString().replace(" ","").replace(":","").replace("+","");
        String randomString = RandomStringUtils.randomAlphanumeric(16);
        return  randomString + "_" + timestamp + "_" + currentTimestamp;


    }
    /**
     * Refills the session id from preferences whenever the in-memory value is empty.
     */
    public  static String getSessionId(Context context) {
       if (TextUtils.isEmpty(mSessionId))
           mSessionId= UserPreferences.getChatSessionId( context);
       return mSessionId;
    }

    /**
     * Without force, it uses the in-memory list, then the cache, and fetches only when both are
     * missing. With force, it reloads from the cache and always fetches. A fetch needs an auth
     * key; only success replaces the list.
     */
    public static void updateFullHotelList(Context context, boolean isForceUpdate) {
        if(mHotelList!=null && !isForceUpdate)return ;

        mHotelList = StayTusCacheUtils.getHotelList(context);
        if(mHotelList!=null && !isForceUpdate)return;

        String auth  = StayTusCacheUtils.getConnectionAuthorizationKey(context);
        if(TextUtils.isEmpty(auth))return;

        GetHotelsDelegates delegates = new GetHotelsDelegates() {
            @Override
            public void onGetHotelsSuccess(boolean unlockRoom, HotelList newFeedResult) {
                StayTusCacheUtils.cacheHotelList(newFeedResult,context);
                mHotelList = newFeedResult;
            }

            @Override
            public void onGetHotelsConnectionError() {

            }

            @Override
            public void onMaintenance() {

            }

            @Override
            public void onSessionExpired() {

            }

            @Override
            public void onGetHotelsGeneralFailure(String message) {

            }

            @Override
            public void onGetHotelsFailure(String message) {

            }
        };

        ConnectionRetro.getHotels(delegates, context, auth);
    }


    /**
     * Returns the in-memory config or loads it from the cache; null when neither has one.
     */
    public static MenuConfig getMenuConfig() {
        if(mMenuConfig==null){
           mMenuConfig =  StayTusCacheUtils.getMenuConfig();
           if(mMenuConfig==null){
               return null;
           }
        }
        return mMenuConfig;
    }

    /**
     * Hides the keyboard using the given EditText's window token, whether or not it has focus;
     * errors are printed.
     */
    public static void hideKeyboard(Activity activity, EditText editText) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = new View(activity);
            }
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the user's check-out date equals the fixed literal and the cached state is not A, it
     * switches to state A with the Hotel scenario and syncs again with isFreshInstall false. Any
     * exception, such as an unparsable state, is printed and ignored.
     */
    private static void checkUserState(User user, Context context) {
        try {
            if (user != null && !TextUtils.isEmpty(user.getCheckOutDate()) && user.getCheckOutDate().equalsIgnoreCase("9999-12-31") && !LocationState.getValue(StayTusCacheUtils.getState(context)).equals(LocationState.A)) {
                StayTusCacheUtils.cacheState(LocationState.A, context, false);
                StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Hotel, AppUtils.getHotelName(), null), context);
                AppUtils.initialSync(context, null,null, "",null,false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the full hotel list from the cache once.
     */
    public static HotelList getFullHotelList(Context context) {
        if(mHotelList==null){
            mHotelList =  StayTusCacheUtils.getHotelList(context);
        }
        return mHotelList;
    }
    /**
     * Loads the init sync result from the cache once; null when neither is present.
     */
    public  static  ArrayList<Hotel> getSyncHotelList(Context context) {
        if(mSynchronizeResult==null){
            mSynchronizeResult =  StayTusCacheUtils.getInitSynchronizeResult();
        }
        if(mSynchronizeResult==null)return null;

        return  mSynchronizeResult.getHotels();
    }

/**
 * Callback for deleteUser.
 */
public interface DeleteHandler {
    void onSuccess();
    void onFailure();
}

    /**
     * Requests account deletion. Retrofit calls onResponse for any HTTP status, so onSuccess also
     * fires on error statuses; only transport failures reach onFailure.
     */
    public static void deleteUser(Context context,DeleteHandler handler){
        ApiInterface apiServices = new ApiClientBE(context).getApiServices();
        apiServices.deleteUser(StayTusCacheUtils.getConnectionAuthorizationKey(context)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(handler!=null) {
                    handler.onSuccess();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(handler!=null){
                    handler.onFailure();
                }
            }
        });
    }

    /**
     * Returns the synced room number, treating the values area1 and area2 (ignoring case) as no
     * room. Returns "" without a sync result, and reads preferences only when the result has no
     * user.
     */
    public static String getSavedRoomNo(Context context) {
        if(mAllSynchronizeResult==null){
            mAllSynchronizeResult =  StayTusCacheUtils.getSynchronizeResult();
        }
        if(mAllSynchronizeResult==null)return "";
        if( mAllSynchronizeResult!=null  && mAllSynchronizeResult.getUser()!=null) {

            String roomNumber = mAllSynchronizeResult.getUser().getRoomNumber();
            if(roomNumber!=null && (roomNumber.equalsIgnoreCase("area2") || roomNumber.equalsIgnoreCase("area1"))){
               return  "";
            }
            return  roomNumber;
        }
        return  UserPreferences.getSavedRoomNo(context);
    }
    /**
     * Changes the room number only on the in-memory sync result; the cached copy is not rewritten
     * here.
     */
    public static void updateSavedRoomNo(Context context,String roomNumber) {
        if(mAllSynchronizeResult==null){
            mAllSynchronizeResult =  StayTusCacheUtils.getSynchronizeResult();
        }
        if(mAllSynchronizeResult==null )return;
        if( mAllSynchronizeResult!=null  && mAllSynchronizeResult.getUser()!=null) {

            mAllSynchronizeResult.getUser().setRoomNumber(roomNumber);
        }

    }

    /**
     * Returns the synced user's current state, or "" when no sync result or user is available.
     */
    public static String getUserStay(Context context) {
        if(mAllSynchronizeResult==null){
            mAllSynchronizeResult =  StayTusCacheUtils.getSynchronizeResult();
        }
        if(mAllSynchronizeResult==null)return "";
        if( mAllSynchronizeResult!=null  && mAllSynchronizeResult.getUser()!=null) {

            return  mAllSynchronizeResult.getUser().getCurrentState();
        }
        return  "";
    }
    /**
     * Returns the synced user's location, or "" when no sync result or user is available.
     */
    public static String getUserLocation(Context context) {
        if(mAllSynchronizeResult==null){
            mAllSynchronizeResult =  StayTusCacheUtils.getSynchronizeResult();
        }
        if(mAllSynchronizeResult==null)return "";
        if( mAllSynchronizeResult!=null  && mAllSynchronizeResult.getUser()!=null) {

            return  mAllSynchronizeResult.getUser().getUserLocation();
        }
        return  "";
    }
    /**
     * Returns the synced user's check-out date string, or "" when unavailable.
     */
    public static String getCheckOutTime(Context context) {
        if(mAllSynchronizeResult==null){
            mAllSynchronizeResult =  StayTusCacheUtils.getSynchronizeResult();
        }
        if(mAllSynchronizeResult==null)return "";
        if( mAllSynchronizeResult!=null  && mAllSynchronizeResult.getUser()!=null) {

            return  mAllSynchronizeResult.getUser().getCheckOutDate();
        }
        return  "";
    }
    /**
     * Returns the synced user's check-in date string, or "" when unavailable.
     */
    public static String getCheckInTime(Context context) {
        if(mAllSynchronizeResult==null){
            mAllSynchronizeResult =  StayTusCacheUtils.getSynchronizeResult();
        }
        if(mAllSynchronizeResult==null)return "";
        if( mAllSynchronizeResult!=null  && mAllSynchronizeResult.getUser()!=null) {

            return  mAllSynchronizeResult.getUser().getCheckInDate();
        }
        return  "";
    }
    /**
     * Callback for the sync methods; the sync success paths call onInitResponseSuccess.
     */
    public interface OnInitSynReturned {
        void onInitResponseSuccess();
        void onInitSyncError();
    }

    /**
     * Loads the init config, stores the engagement prompt frequency and sign-in config, and
     * notifies the listener only on success. Failure and maintenance paths just dismiss the
     * loader.
     */
    public static void getInitUrl(Context context, OnConfigLoad listner) {
        ConnectionRetro.getInitConfig(context, new ConnectionDelegateWithMessage() {
            @Override
            public void onConnectionSuccess(ConfigResponse response) {
                ScreenUtils.dismissLoader(68);
                postEngagementPromptFrequency = response.getPostEngagementPromptFrequency();
                signInConfig = response.getSignIn();
                if(listner!=null)listner.onConfigLoad();
            }

            @Override
            public void onConnectionFailure() {
                ScreenUtils.dismissLoader(71);
            }

            @Override
            public void onStackErrorConnectionFailure() {
                ScreenUtils.dismissLoader(71);
            }

            @Override
            public void onConnectionFailure(String message) {
                ScreenUtils.dismissLoader(72);
            }

            @Override
            public void onMaintenance() {
                ScreenUtils.dismissLoader(69);
            }

            @Override
            public void onConnectionSuccess(WebAppUser response) {
                // Not Used
            }
        });
    }

    public static void initialNearByHotels(final Context context, double latitude, double longitude) {
    }
    /**
     * Sends spoofed coordinates to the server without waiting for the outcome.
     */
    public static  void spoofLocation(Context context, String lat, String lon) {
        ApiInterface apiInterface = new ApiClientBE(context).getApiServices();
        apiInterface.spoofLocation(StayTusCacheUtils.getConnectionAuthorizationKey(context),lat,lon).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Called by getInitUrl after the config fields are stored.
     */
    public interface OnConfigLoad {
        void onConfigLoad();
    }
}

/*
 * Saves and restores the guest app's cached state across runs. The authorization token, image URL
 * prefix and tracking-list version go into private SharedPreferences. User, hotel, feed,
 * geofencing and lookup objects go through CacheUtils as files named by CacheFilesNames. Each
 * value has a write method and a matching read method, and the pair must use the same file name
 * and the same style: readFile/writeFile for plain text, readObjectFile/writeObjectFile for
 * objects. Many methods call CacheUtils.configureCache(context) before touching a file, while
 * others, including every method without a Context, make no such call. Reset helpers such as
 * clearCacheFiles, clearGeoData and deleteSavedFeedFiles remove groups of files, and cacheState
 * can post a GeoFencingMPEvent when the stored location state changes.
 */
package com.android.staytusguestapp.utils.cacheUtils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.enums.CacheFilesNames;
import com.android.staytusguestapp.enums.CanSeeFeeds;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.events.GeoFencingMPEvent;
import com.android.staytusguestapp.models.activity.RefinedActivityList;
import com.android.staytusguestapp.models.app.Badges;
import com.android.staytusguestapp.models.app.DeepLink;
import com.android.staytusguestapp.models.app.Status;
import com.android.staytusguestapp.models.bind.FakeLocation;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.bind.FrontDoor;
import com.android.staytusguestapp.models.bind.MenuConfig;
import com.android.staytusguestapp.models.bind.RedeemedCardList;
import com.android.staytusguestapp.models.bind.SavedBind;
import com.android.staytusguestapp.models.bind.SavedFeedCardList;
import com.android.staytusguestapp.models.geoFencingModels.GeoFencingLocations;
import com.android.staytusguestapp.models.geoFencingModels.SavedGeoActionList;
import com.android.staytusguestapp.models.geoFencingModels.Zone;
import com.android.staytusguestapp.models.geoFencingModels.ZoneList;
import com.android.staytusguestapp.models.otherModels.LanguageList;
import com.android.staytusguestapp.models.register.OTPSentResult;
import com.android.staytusguestapp.models.register.Points;
import com.android.staytusguestapp.models.register.RegisterResult;
import com.android.staytusguestapp.models.sockets.StaffList;
import com.android.staytusguestapp.models.syncronize.AppTrackingList;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.models.syncronize.HotelList;
import com.android.staytusguestapp.models.syncronize.SynchronizeResult;
import com.android.staytusguestapp.models.user.ChatUserProfile;
import com.android.staytusguestapp.models.user.Preferences;
import com.android.staytusguestapp.models.user.Profile;
import com.android.staytusguestapp.mpEventBus.MPEventBus;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;
import com.android.staytusguestapp.utils.mapUtils.CountryList;
import com.google.gson.JsonArray;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.garlelor.android.models.request.RequestTemplates;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class StayTusCacheUtils {

    static String TAG = "CACHING ";


    /**
     * Returns "" instead of failing when context is null, and also "" when no token has been
     * stored. The log line records only whether the context was null.
     */
    public static String getConnectionAuthorizationKey(Context context) {
        Log.d("MAS","Token getConnectionAuthorizationKey:"+(context==null));
        if (context==null)
            return "";
        return context.getSharedPreferences(CacheFilesNames.AuthorizationKeyFileName.getFileName(), Context.MODE_PRIVATE)
                .getString("token", "");
    }

    /**
     * Logs only whether the token is non-empty, never its value. apply() updates the in-memory
     * preferences at once and writes to disk in the background. clearCacheFiles passes "" here to
     * wipe the token.
     */
    public static void cacheConnectionAuthorizationKey(String token, Context context) {
        Log.d("MAS", "Token cacheConnectionAuthorizationKey:" + !TextUtils.isEmpty(token));
        SharedPreferences.Editor editor = (context.getSharedPreferences(CacheFilesNames.AuthorizationKeyFileName.getFileName(), Context.MODE_PRIVATE)).edit();
        editor.putString("token", token);
        editor.apply();
    }

    public static String getImagesUrLPrefix(Context context) {
        return context.getSharedPreferences(CacheFilesNames.ImagesUrlPrefixFileName.getFileName(), Context.MODE_PRIVATE)
                .getString("imagesUrlPrefix", "");
    }

    /**
     * Stores the given string under the key "imagesUrlPrefix". getImagesUrLPrefix reads that key
     * and yields "" when nothing was stored, which is also the value clearCacheFiles writes back.
     */
    public static void cacheImagesUrLPrefix(String token, Context context) {
        SharedPreferences.Editor editor = (context.getSharedPreferences(CacheFilesNames.ImagesUrlPrefixFileName.getFileName(), Context.MODE_PRIVATE)).edit();
        editor.putString("imagesUrlPrefix", token);
        editor.apply();
    }


    /**
     * Yields 0 when no version has been stored. clearCacheFiles writes the same 0 back, so a reset
     * cache and a fresh install read alike.
     */
    public static Long getTrackingListVersion(Context context) {
        return context.getSharedPreferences(CacheFilesNames.TrackingListVersionFileName.getFileName(), Context.MODE_PRIVATE)
                .getLong("trackingListVersion", 0);
    }

    public static void cacheTrackingListVersion(Long trackingListVersion, Context context) {
        SharedPreferences.Editor editor = (context.getSharedPreferences(CacheFilesNames.TrackingListVersionFileName.getFileName(), Context.MODE_PRIVATE)).edit();
        editor.putLong("trackingListVersion", trackingListVersion);
        editor.apply();
    }


    /**
     * Reads the plain-text file that cacheState writes with state.name(). When readFile gives
     * null, it falls back to the name of LocationState.C, the same state that clearCacheFiles
     * stores.
     */
    public static String getState(Context context) {
        String cachedAppState = CacheUtils.readFile(CacheFilesNames.appStateFileName.getFileName());
        if (cachedAppState != null) {
            return cachedAppState;
        }
        return LocationState.C.name();
    }

    /**
     * Notifies only when isFirstTime is true and the stored text is absent or differs, ignoring
     * case, from state.getTextValue(). The write at the end runs in every case.
     */
    public static void cacheState(final LocationState state, Context context, boolean isFirstTime) {

        try {
            String cachedAppState = CacheUtils.readFile(CacheFilesNames.appStateFileName.getFileName());
            // Notify listeners shortly after the state actually changes
            if (isFirstTime && (cachedAppState == null || !cachedAppState.equalsIgnoreCase(state.getTextValue()))) {
                // new Handler() binds to the calling thread's Looper, so this needs a thread that
                // has one, such as the main thread. Otherwise the constructor throws, the catch
                // prints it, and the state is still written below.
                final Handler handler = new Handler();
                // The Runnable runs later on this same thread's Looper, so the writeFile call
                // below has finished before listeners receive the event. A listener that calls
                // getState then sees the new value.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MPEventBus.getDefault().postToAll(new GeoFencingMPEvent(state));
                    }
                }, 500);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Stores the enum constant's name outside the try, so a failed read or Handler creation
        // never prevents the write.
        CacheUtils.writeFile(CacheFilesNames.appStateFileName.getFileName(), state.name());
    }

    /**
     * Writing null to the OTP file before storing the account keeps the two records exclusive.
     * cacheOtpVerification does the reverse, writing null to the account file before saving the
     * OTP result.
     */
    public static void cacheUserAccountInfo(RegisterResult registerResult, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.OTPVerification.getFileName(),null);
        CacheUtils.writeObjectFile(CacheFilesNames.UserAccountInfoFileName.getFileName(), registerResult);
    }

    /**
     * Configures the cache and reads the file written by cacheUserAccountInfo. The cast assumes
     * the file holds a RegisterResult.
     */
    public static RegisterResult getUserAccountInfo(Context context) {
        CacheUtils.configureCache(context);
        return (RegisterResult) CacheUtils.readObjectFile(CacheFilesNames.UserAccountInfoFileName.getFileName(), RegisterResult.class);
    }

    public static void cacheChatUserProfile(ChatUserProfile registerResult, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.UserProfileInfoFileName.getFileName(), registerResult);
    }

    public static ChatUserProfile getChatUserProfile(Context context) {
        CacheUtils.configureCache(context);
        return (ChatUserProfile) CacheUtils.readObjectFile(CacheFilesNames.UserProfileInfoFileName.getFileName(), ChatUserProfile.class);
    }

    /**
     * The UUID is stored as plain text through writeFile, so it must be read back with
     * getCachedUUID and not with readObjectFile.
     */
    public static void cacheUUID(String UUID) {
        CacheUtils.writeFile(CacheFilesNames.UUIDFileName.getFileName(), UUID);
    }

    public static String getCachedUUID() {
        return CacheUtils.readFile(CacheFilesNames.UUIDFileName.getFileName());
    }

    /**
     * Stores the enum constant's name. getCachedCanSeeFeeds returns that raw string, which
     * CanSeeFeeds.valueOf can turn back into the constant.
     */
    public static void cacheCanSeeFeeds(CanSeeFeeds canSeeFeeds) {
        CacheUtils.writeFile(CacheFilesNames.CanSeeFeedsFileName.getFileName(), canSeeFeeds.name());
    }

    /**
     * The initial sync goes to its own file, separate from cacheSync, so later synchronizations do
     * not overwrite it. readHotelFile reads the hotels from this file.
     */
    public static void cacheInitSync(SynchronizeResult syncResult) {
        CacheUtils.writeObjectFile(CacheFilesNames.InitSyncResultFileName.getFileName(), syncResult);
    }

    /**
     * Read failures are printed and turned into null, so callers must treat null as meaning either
     * "not cached" or "unreadable".
     */
    public static SynchronizeResult getInitSynchronizeResult() {
        try {
            return (SynchronizeResult) CacheUtils.readObjectFile(CacheFilesNames.InitSyncResultFileName.getFileName(), SynchronizeResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the latest synchronization result, which getSynchronizeResult reads with the same
     * null-on-failure handling as the initial sync.
     */
    public static void cacheSync(SynchronizeResult syncResult) {
        CacheUtils.writeObjectFile(CacheFilesNames.SyncResultFileName.getFileName(), syncResult);
    }

    public static SynchronizeResult getSynchronizeResult() {
        try {
            return (SynchronizeResult) CacheUtils.readObjectFile(CacheFilesNames.SyncResultFileName.getFileName(), SynchronizeResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    public static void cacheMenuConfig(MenuConfig syncResult) {
        CacheUtils.writeObjectFile(CacheFilesNames.MenuConfig.getFileName(), syncResult);
    }

    /**
     * Same contract as the sync readers: any exception from reading or casting is printed and
     * returns null.
     */
    public static MenuConfig getMenuConfig() {
        try {
            return (MenuConfig) CacheUtils.readObjectFile(CacheFilesNames.MenuConfig.getFileName(), MenuConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Stores the whole SynchronizeResult. getNearByHotels reads back only its hotel list.
     */
    public static void cacheNearByHotels(SynchronizeResult hotels) {
        CacheUtils.writeObjectFile(CacheFilesNames.InitNearByHotels.getFileName(), hotels);
    }

    public static void cacheManualSwitchHotel(Hotel hotel) {
        CacheUtils.writeObjectFile(CacheFilesNames.ManualSwitchedHotel.getFileName(), hotel);
    }

    /**
     * Has no try/catch, unlike the sync readers, so any exception from readObjectFile reaches the
     * caller.
     */
    public static Hotel getManualSwitchHotel() {
        return (Hotel) CacheUtils.readObjectFile(CacheFilesNames.ManualSwitchedHotel.getFileName(), Hotel.class);
    }

    /**
     * The URL is written as an object, so getProfileImageUrl reads it with readObjectFile and
     * String.class rather than readFile.
     */
    public static void cacheProfileImage(String url) {
        CacheUtils.writeObjectFile(CacheFilesNames.ProfileUrl.getFileName(), url);
    }

    public static String getProfileImageUrl() {
        return (String) CacheUtils.readObjectFile(CacheFilesNames.ProfileUrl.getFileName(), String.class);
    }

    /**
     * Returns null when readObjectFile gives null or throws. Otherwise it returns the hotel list
     * from the SynchronizeResult stored by cacheNearByHotels.
     */
    public static ArrayList<Hotel> getNearByHotels() {
        try {
            SynchronizeResult result = (SynchronizeResult) CacheUtils.readObjectFile(CacheFilesNames.InitNearByHotels.getFileName(), SynchronizeResult.class);
            if (result != null)
                return result.getHotels();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Same shape as getNearByHotels, but reads the initial sync file written by cacheInitSync.
     */
    public static ArrayList<Hotel> readHotelFile() {
        try {
            SynchronizeResult result = (SynchronizeResult) CacheUtils.readObjectFile(CacheFilesNames.InitSyncResultFileName.getFileName(), SynchronizeResult.class);
            if (result != null)
                return result.getHotels();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getCachedCanSeeFeeds() {
        return CacheUtils.readFile(CacheFilesNames.CanSeeFeedsFileName.getFileName());
    }

    /**
     * Skips the write silently when context is null, so this method never writes a status without
     * configuring the cache first.
     */
    public static void cacheAppStatus(Status AppStatus, Context context) {
        if (context == null) {
            return;
        }
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.AppStatusFileName.getFileName(), AppStatus);
    }

    /**
     * Drops the checked-in zone, app status and location-state files. After this, getState falls
     * back to LocationState.C once readFile gives null for the deleted file.
     */
    public static void clearGeoData() {
        Log.d("MAS", "cacheCheckedInHotelZone: clear 3");
        CacheUtils.deleteFile(CacheFilesNames.CheckedInZone.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.AppStatusFileName.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.appStateFileName.getFileName());

    }

    public static Status getAppStatus() {
        try {
            return (Status) CacheUtils.readObjectFile(CacheFilesNames.AppStatusFileName.getFileName(), Status.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void cacheUserProfile(Profile profile, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.UserProfileFileName.getFileName(), profile);
    }

    public static Profile getUserProfile() {
        return (Profile) CacheUtils.readObjectFile(CacheFilesNames.UserProfileFileName.getFileName(), Profile.class);
    }

    public static void cachePreferences(Preferences preferences, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.UserPreferencesFileName.getFileName(), preferences);
    }

    public static Preferences getPreferences() {
        return (Preferences) CacheUtils.readObjectFile(CacheFilesNames.UserPreferencesFileName.getFileName(), Preferences.class);
    }

    /**
     * The Calendar is stored as an object. getLastSync casts it back and supplies no default when
     * nothing was written.
     */
    public static void cacheLastSync(Calendar lastSync, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.LastSyncFileName.getFileName(), lastSync);
    }

    public static Calendar getLastSync() {
        return (Calendar) CacheUtils.readObjectFile(CacheFilesNames.LastSyncFileName.getFileName(), Calendar.class);
    }

    /**
     * Badges, redeem lists, points and the tracking list below all follow one pattern: configure
     * the cache on write, but read without configuring it.
     */
    public static void cacheBadges(Badges badges, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.BadgesFileName.getFileName(), badges);
    }

    public static Badges getBadges() {
        return (Badges) CacheUtils.readObjectFile(CacheFilesNames.BadgesFileName.getFileName(), Badges.class);
    }

    public static void cacheRedeemList(JsonArray badges, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.RedeemListFileName.getFileName(), badges);
    }

    public static JsonArray getRedeemList() {
        return (JsonArray) CacheUtils.readObjectFile(CacheFilesNames.RedeemListFileName.getFileName(), JsonArray.class);
    }

    public static void cacheRedeemedDateList(RedeemedCardList badges, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.RedeemedDateListFileName.getFileName(), badges);
    }

    public static RedeemedCardList getRedeemedDateList() {
        return (RedeemedCardList) CacheUtils.readObjectFile(CacheFilesNames.RedeemedDateListFileName.getFileName(), RedeemedCardList.class);
    }

    public static void cacheLikedPrivilegesList(ArrayList<String> likedPrivilegesList, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.LikedPrivilegesListFileName.getFileName(), likedPrivilegesList);
    }

    /**
     * Passing the raw ArrayList.class means the element type is never checked. The unchecked cast
     * relies on this file holding only what cacheLikedPrivilegesList wrote.
     */
    public static ArrayList<String> getLikedPrivilegesList() {
        return (ArrayList<String>) CacheUtils.readObjectFile(CacheFilesNames.LikedPrivilegesListFileName.getFileName(), ArrayList.class);
    }

    /**
     * Any exception from configuring the cache or writing is swallowed with no log, so a failed
     * save is invisible to the caller.
     */
    public static void cacheLikedCardList(ArrayList<String> likedPrivilegesList, Context context) {
        try {
            CacheUtils.configureCache(context);
            CacheUtils.writeObjectFile(CacheFilesNames.LikedCardListFileName.getFileName(), likedPrivilegesList);
        } catch (Exception e) {

        }
    }

    public static ArrayList<String> getLikedCardList() {
        try {
            // new ArrayList<String>().getClass() is the same ArrayList.class at runtime because
            // generics are erased. Any failure comes back as null.
            return (ArrayList<String>) CacheUtils.readObjectFile(CacheFilesNames.LikedCardListFileName.getFileName(), new ArrayList<String>().getClass());
        } catch (Exception e) {
            return null;
        }
    }

    public static void cacheTrackingList(AppTrackingList trackingList, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.TrackingListFileName.getFileName(), trackingList);
    }

    public static AppTrackingList getTrackingList() {
        return (AppTrackingList) CacheUtils.readObjectFile(CacheFilesNames.TrackingListFileName.getFileName(), AppTrackingList.class);
    }

    /**
     * The file name is the savedFeed base name plus "_" and the hotel id from UserPreferences, so
     * hotel id "42" gives "<base>_42" and each hotel keeps its own saved feeds. Nothing is written
     * when no hotel id is set, and errors are only printed.
     */
    public static void cacheSavedFeed(SavedFeedCardList feeds, Context context) {
        try {
            String hotelId = UserPreferences.getHotelId(context);
            if (!TextUtils.isEmpty(hotelId)) {
                CacheUtils.configureCache(context);
                CacheUtils.writeObjectFile(CacheFilesNames.savedFeedFileName.getFileName() + "_" + hotelId, feeds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the per-hotel name the same way as cacheSavedFeed, but from the HotelId argument
     * rather than UserPreferences. An empty id or any read error yields null.
     */
    public static SavedFeedCardList getSavedFeeds(Context context, String HotelId) {
        try {

            if (!TextUtils.isEmpty(HotelId)) {
                return (SavedFeedCardList) CacheUtils.readObjectFile(CacheFilesNames.savedFeedFileName.getFileName() + "_" + HotelId, SavedFeedCardList.class);
            }


        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Updates the in-memory feed held by AppUtils first, then records the feed's hotel as the
     * current hotel id ("" when feeds is null), then writes the file. Setting the hotel id here is
     * what makes later cacheSavedFeed calls target this hotel.
     */
    public static void cacheFeeds(FeedResult feeds, Context context) {
        AppUtils.setFeedResult(feeds);
        CacheUtils.configureCache(context);
        UserPreferences.setHotelId(context, feeds != null ? feeds.getHotel() : "");
        CacheUtils.writeObjectFile(CacheFilesNames.FeedsFileName.getFileName(), feeds);
        triggerEventToChangeTheContent(feeds, context);
    }

    /**
     * Java picks this overload whenever the argument's static type is Activity. It does the same
     * work as the Context version, then rebuilds the bottom navigation when the activity is a
     * BaseActivity.
     */
    public static void cacheFeeds(FeedResult feeds, Activity context) {
        AppUtils.setFeedResult(feeds);
        CacheUtils.configureCache(context);
        UserPreferences.setHotelId(context, feeds != null ? feeds.getHotel() : "");
        CacheUtils.writeObjectFile(CacheFilesNames.FeedsFileName.getFileName(), feeds);
        synchronizeBadgeCountWithTheApp(feeds, context);
    }

    /**
     * Removes only the stored feed file. The copy handed to AppUtils.setFeedResult in cacheFeeds
     * is left as it is.
     */
    public static void clearFeedResult() {
        CacheUtils.deleteFile(CacheFilesNames.FeedsFileName.getFileName());
    }

    public static void clearActivityResult() {
        CacheUtils.deleteFile(CacheFilesNames.RefinedActivityList.getFileName());
    }

    public static FeedResult getFeeds() {
        return (FeedResult) CacheUtils.readObjectFile(CacheFilesNames.FeedsFileName.getFileName(), FeedResult.class);
    }

    public static void cachePoints(Points points, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.PointsFileName.getFileName(), points);
    }

    public static Points getPoints() {
        return (Points) CacheUtils.readObjectFile(CacheFilesNames.PointsFileName.getFileName(), Points.class);
    }

    public static void cacheGeoFencingObject(GeoFencingLocations geoFencingLocations, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.GeoFencingLocationsFileName.getFileName(), geoFencingLocations);
    }

    public static GeoFencingLocations getCachedGeoFencingLocations() {
        return (GeoFencingLocations) CacheUtils.readObjectFile(CacheFilesNames.GeoFencingLocationsFileName.getFileName(), GeoFencingLocations.class);
    }

    /**
     * Deletes the per-user and per-hotel files first. It then resets the values kept outside
     * fixed-name CacheUtils files: SharedPreferences entries, the location state, per-hotel saved
     * feeds and UserPreferences fields.
     */
    public static void clearCacheFiles(Context context) {
        CacheUtils.deleteFile(CacheFilesNames.UserProfileFileName.getFileName());
        // The token itself is kept in SharedPreferences, so it is wiped by the
        // cacheConnectionAuthorizationKey("") call below.
        CacheUtils.deleteFile(CacheFilesNames.AuthorizationKeyFileName.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.LookupsFileName.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.FeedsFileName.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.PINKeyFileName.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.AppStatusFileName.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.UserAccountInfoFileName.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.LikedPrivilegesListFileName.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.LikedCardListFileName.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.RedeemListFileName.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.PointsFileName.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.TrackingListFileName.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.CanSeeFeedsFileName.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.UserPreferencesFileName.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.CheckedInZone.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.ValidArea2List.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.LastBindTime.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.LastNotificationSentZone.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.GeofenceSelectedZone.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.SavedBind.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.FrontDoor.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.ManualSwitchedHotel.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.UserAccountInfoFileName.getFileName());
        CacheUtils.deleteFile(CacheFilesNames.FakeLocationList.getFileName());
        // Writes "" over the just-deleted file, so getNotificationSentZone returns "" afterwards.
        setNotificationSentZone("", context);
        cacheConnectionAuthorizationKey("", context);
        cacheImagesUrLPrefix("", context);
        // isFirstTime is true, so if the stored state text differs from C's text value, a
        // GeoFencingMPEvent is posted 500 ms later. This call therefore needs a thread with a
        // Looper.
        cacheState(LocationState.C, context, true);
        cacheTrackingListVersion(0l, context);
        deleteSavedFeedFiles();
        // -1 serves as the "no time set" value for check-out time, check-in time and check-out
        // date, and false clears the terms agreement.
        UserPreferences.setCheckOutTime(context, -1L);
        UserPreferences.setCheckInTime(context, -1L);
        UserPreferences.setRoomNo("", context);
        UserPreferences.setCheckOutDate(context, -1L);
        UserPreferences.setTermsConditionAgreed(context, false);
    }

    /**
     * The context argument is not used; the name goes straight to CacheUtils.deleteFile.
     */
    public static void deleteFile(Context context, String fileName) {
        CacheUtils.deleteFile(fileName);
    }

    /**
     * Saved feeds have one file per hotel id, so they cannot be deleted by a fixed name. Instead,
     * the cache directory is scanned for entries whose names start with the savedFeed base name.
     */
    private static void deleteSavedFeedFiles() {
        File f = new File(CacheUtils.BASE_CACHE_PATH);
        if (f.isDirectory()) {
            for (String child : f.list()) {
                if (child.startsWith(CacheFilesNames.savedFeedFileName.getFileName())) {
                    // Every ".txt" in the entry name is removed, so the name matches the form
                    // cacheSavedFeed passed to writeObjectFile.
                    CacheUtils.deleteFile(child.replace(".txt", ""));
                }
            }
        }
    }

    /**
     * Stores the zone that clearGeoData, clearCheckedInHotelZone, clearHotelArea1Cache and
     * clearCacheFiles all delete.
     */
    public static void cacheCheckedInHotelZone(Zone selectedZone, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.CheckedInZone.getFileName(), selectedZone);
    }
    /**
     * Deletes only the user preferences file and leaves every other cached value.
     */
    public static void clearSome(Context context) {
        CacheUtils.deleteFile(CacheFilesNames.UserPreferencesFileName.getFileName());
    }
    /**
     * Configures the cache before reading. If the read fails, it prints the stack trace and
     * returns null.
     */
    public static Zone getCheckedInHotelZone(Context context) {
        try {
            CacheUtils.configureCache(context);
            return (Zone) CacheUtils.readObjectFile(CacheFilesNames.CheckedInZone.getFileName(), Zone.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void clearCheckedInHotelZone() {
        CacheUtils.deleteFile(CacheFilesNames.CheckedInZone.getFileName());
    }


    /**
     * Deletes the same CheckedInZone file as clearCheckedInHotelZone.
     */
    public static void clearHotelArea1Cache() {
        CacheUtils.deleteFile(CacheFilesNames.CheckedInZone.getFileName());
    }

    public static void clearValidArea2List(Context context) {
        CacheUtils.deleteFile(CacheFilesNames.ValidArea2List.getFileName());
    }


    /**
     * The context argument is unused, and no configureCache call is made before reading.
     */
    public static ZoneList getValidArea2List(Context context) {
        return (ZoneList) CacheUtils.readObjectFile(CacheFilesNames.ValidArea2List.getFileName(), ZoneList.class);
    }

    /**
     * Writes without configuring the cache. clearValidArea2List and clearCacheFiles remove this
     * file.
     */
    public static void setValidArea2List(ZoneList validArea2List, Context context) {
        CacheUtils.writeObjectFile(CacheFilesNames.ValidArea2List.getFileName(), validArea2List);
    }

    public static ZoneList getGeofenceSelectedZoneList(Context context) {
        return (ZoneList) CacheUtils.readObjectFile(CacheFilesNames.GeofenceSelectedZone.getFileName(), ZoneList.class);
    }

    /**
     * Pairs with getGeofenceSelectedZoneList. The context argument is unused here too.
     */
    public static void setGeofenceSelectedZoneList(ZoneList zoneList, Context context) {
        CacheUtils.writeObjectFile(CacheFilesNames.GeofenceSelectedZone.getFileName(), zoneList);
    }


    /**
     * A missing value becomes 0, so a bind time that was never stored reads as 0 rather than null.
     */
    public static Long getLastBindTime(Context context) {
        Long lastbinding = (Long) CacheUtils.readObjectFile(CacheFilesNames.LastBindTime.getFileName(), Long.class);
        if (lastbinding == null)
            lastbinding = 0l;
        return lastbinding;
    }

    /**
     * new Date treats lastbinding as milliseconds since the epoch, only to format the log line.
     * The raw Long is what gets stored.
     */
    public static void setLastBindTime(Long lastbinding, Context context) {
        Date date = new Date(lastbinding);
        Log.d("MAS", "setLastBindTime:" + date.toString());
        CacheUtils.writeObjectFile(CacheFilesNames.LastBindTime.getFileName(), lastbinding);

    }


    /**
     * Starts from "" and keeps it when the file gives null or reading throws, so this method never
     * returns null.
     */
    public static String getNotificationSentZone(Context context) {
        String notificationId = "";
        try {
            String id = (String) CacheUtils.readObjectFile(CacheFilesNames.LastNotificationSentZone.getFileName(), String.class);
            if (id != null)
                notificationId = id;
        } catch (Exception e) {

        }
        return notificationId;
    }

    public static void setNotificationSentZone(String id, Context context) {
        CacheUtils.writeObjectFile(CacheFilesNames.LastNotificationSentZone.getFileName(), id);
    }


    /**
     * Only a BaseActivity gets its bottom navigation rebuilt; other activities receive just the
     * content call.
     */
    private static void synchronizeBadgeCountWithTheApp(FeedResult feeds, Activity context) {
        triggerEventToChangeTheContent(feeds, context);
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.setUpBottomNavigationMenuLogic();
        }
    }

    private static void triggerEventToChangeTheContent(FeedResult feeds, Context context) {
    }





    /**
     * SavedBind, FrontDoor, SavedGeoActionList, RefinedActivityList and LastLocation all configure
     * the cache on both the write and the read.
     */
    public static void cacheSavedBind(SavedBind savedBind, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.SavedBind.getFileName(), savedBind);
    }

    public static SavedBind getSavedBind(Context context) {
        CacheUtils.configureCache(context);
        return (SavedBind) CacheUtils.readObjectFile(CacheFilesNames.SavedBind.getFileName(), SavedBind.class);
    }

    public static void cacheFrontDoor(FrontDoor savedBind, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.FrontDoor.getFileName(), savedBind);
    }

    public static FrontDoor getFrontDoor(Context context) {
        CacheUtils.configureCache(context);
        return (FrontDoor) CacheUtils.readObjectFile(CacheFilesNames.FrontDoor.getFileName(), FrontDoor.class);
    }

    public static void cacheSavedGeoActionList(SavedGeoActionList savedBind, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.SavedGeoActionList.getFileName(), savedBind);
    }

    public static SavedGeoActionList getSavedGeoActionList(Context context) {
        CacheUtils.configureCache(context);
        return (SavedGeoActionList) CacheUtils.readObjectFile(CacheFilesNames.SavedGeoActionList.getFileName(), SavedGeoActionList.class);
    }


    public static void cacheRefinedActivityList(RefinedActivityList refinedActivityList, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.RefinedActivityList.getFileName(), refinedActivityList);
    }

    public static RefinedActivityList getRefinedActivityList(Context context) {
        CacheUtils.configureCache(context);
        return (RefinedActivityList) CacheUtils.readObjectFile(CacheFilesNames.RefinedActivityList.getFileName(), RefinedActivityList.class);
    }

    /**
     * Stores the LatLang as an object. getLastLocation casts it back with no default.
     */
    public static void cacheLastLocation(LocationUtils.LatLang latLang, Context context) {
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.LastLocation.getFileName(), latLang);
    }

    public static LocationUtils.LatLang getLastLocation(Context context) {
        CacheUtils.configureCache(context);
        return (LocationUtils.LatLang) CacheUtils.readObjectFile(CacheFilesNames.LastLocation.getFileName(), LocationUtils.LatLang.class);
    }


    public static void cacheLanguageList(LanguageList languageList, Context context) {
        if(context==null)
            return ;
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.LanguageList.getFileName(), languageList);
    }

    /**
     * A null context yields a new empty LanguageList instead of a read. With a context, the cast
     * result of the read is returned unchanged.
     */
    public static LanguageList getLanguageList(Context context) {
        if(context==null)
            return new LanguageList();
        CacheUtils.configureCache(context);
        return (LanguageList) CacheUtils.readObjectFile(CacheFilesNames.LanguageList.getFileName(), LanguageList.class);
    }

    public static void cacheCountryList(CountryList languageList, Context context) {
        if(context==null)
            return ;
        CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.CountryList.getFileName(), languageList);
    }

    /**
     * Same rule as getLanguageList: a null context gives a new empty CountryList, otherwise the
     * read result is returned.
     */
    public static CountryList getCountryList(Context context) {
        if(context==null)
            return new CountryList();
        CacheUtils.configureCache(context);
        return (CountryList) CacheUtils.readObjectFile(CacheFilesNames.CountryList.getFileName(), CountryList.class);
    }



    /**
     * From here on, a null context only skips configureCache; the read or write still runs.
     */
    public static void cacheRequestTemplates(RequestTemplates languageList, Context context) {
        if(context!=null)
            CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.RequestTemplates.getFileName(), languageList);
    }

    public static RequestTemplates getRequestTemplates(Context context) {
        if(context!=null)
            CacheUtils.configureCache(context);
        return (RequestTemplates) CacheUtils.readObjectFile(CacheFilesNames.RequestTemplates.getFileName(), RequestTemplates.class);
    }


    public static void cacheHotelList(HotelList languageList, Context context) {
        if(context!=null)
            CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.HotelAllList.getFileName(), languageList);
    }

    /**
     * The selected hotel uses its own file, separate from the ManualSwitchedHotel file written by
     * cacheManualSwitchHotel.
     */
    public static void cacheSelectedHotel(Hotel hotel, Context context) {
        if(context!=null)
            CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.SelectedHotelAllList.getFileName(), hotel);
    }

    public static Hotel getSelectedHotel(Context context) {
        if(context!=null)
            CacheUtils.configureCache(context);
        return (Hotel) CacheUtils.readObjectFile(CacheFilesNames.SelectedHotelAllList.getFileName(), Hotel.class);
    }


    public static HotelList getHotelList(Context context) {
        if(context!=null)
            CacheUtils.configureCache(context);
        return (HotelList) CacheUtils.readObjectFile(CacheFilesNames.HotelAllList.getFileName(), HotelList.class);
    }

    /**
     * The temp hotel list has its own file, so it can hold a second list without replacing the one
     * from cacheHotelList.
     */
    public static void cacheTempHotelList(HotelList languageList, Context context) {
        if(context!=null)
            CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.TempHotelAllList.getFileName(), languageList);
    }

    public static HotelList getTempHotelList(Context context) {
        if(context!=null)
            CacheUtils.configureCache(context);
        return (HotelList) CacheUtils.readObjectFile(CacheFilesNames.TempHotelAllList.getFileName(), HotelList.class);
    }

    public static void cacheStaffList(StaffList languageList, Context context) {
        if(context!=null)
            CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.StaffList.getFileName(), languageList);
    }

    public static StaffList getStaffList(Context context) {
        if(context!=null)
            CacheUtils.configureCache(context);
        return (StaffList) CacheUtils.readObjectFile(CacheFilesNames.StaffList.getFileName(), StaffList.class);
    }



    /**
     * Writing null to the account file first keeps only one of account info and pending OTP
     * stored. cacheUserAccountInfo clears this OTP file the same way.
     */
    public static void cacheOtpVerification(OTPSentResult languageList, Context context) {
        if(context!=null)
            CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.UserAccountInfoFileName.getFileName(), null);
        CacheUtils.writeObjectFile(CacheFilesNames.OTPVerification.getFileName(), languageList);
    }
    /**
     * Deletes the OTP file outright, whereas cacheUserAccountInfo overwrites it with null.
     */
    public static void deleteOtpVerification(Context context) {
        if(context!=null)
            CacheUtils.configureCache(context);
        CacheUtils.deleteFile(CacheFilesNames.OTPVerification.getFileName());
    }
    public static OTPSentResult getOtpVerification(Context context) {
        if(context!=null)
            CacheUtils.configureCache(context);
        return (OTPSentResult) CacheUtils.readObjectFile(CacheFilesNames.OTPVerification.getFileName(), OTPSentResult.class);
    }

    public static void deleteDeepLink(Context context) {
        if(context!=null)
            CacheUtils.configureCache(context);
        CacheUtils.deleteFile(CacheFilesNames.DeeplinkList.getFileName());
    }
    /**
     * Stores the DeepLink that getDeepLink reads back and deleteDeepLink removes.
     */
    public static void cacheDeepLink(DeepLink languageList, Context context) {
        if(context!=null)
            CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.DeeplinkList.getFileName(), languageList);
    }

    public static DeepLink getDeepLink(Context context) {
        if(context!=null)
            CacheUtils.configureCache(context);
        return (DeepLink) CacheUtils.readObjectFile(CacheFilesNames.DeeplinkList.getFileName(), DeepLink.class);
    }



    /**
     * clearCacheFiles deletes this file, so a stored FakeLocation does not survive a full reset.
     */
    public static void cacheFakeLocation(FakeLocation languageList, Context context) {
        Log.d("MAS", "fakeLocation saved 1:" );
        if(context!=null)
            CacheUtils.configureCache(context);
        CacheUtils.writeObjectFile(CacheFilesNames.FakeLocationList.getFileName(), languageList);
    }

    public static FakeLocation getFakeLocation(Context context) {
        Log.d("MAS", "fakeLocation cacheChatRights get" );
        if(context!=null)
            CacheUtils.configureCache(context);
        return (FakeLocation) CacheUtils.readObjectFile(CacheFilesNames.FakeLocationList.getFileName(), FakeLocation.class);
    }


}

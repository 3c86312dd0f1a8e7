/*
 * Persists the guest app's small settings and session values through Android SharedPreferences,
 * with one static getter and setter pair per key; each call takes a Context and opens its store
 * afresh, and the class holds no state beyond its key constants. Values live in four places: the
 * private "staytus_prefs" file, the default preferences reached through
 * android.preference.PreferenceManager, the same default preferences reached through
 * androidx.preference.PreferenceManager, and a private "ah_firebase" file for the push token. A
 * value is only found again if the getter opens the same store, uses the same key constant and
 * asks for the same type the setter wrote. Each setter commits with apply(), so later reads in
 * this process see the value at once while the disk write runs in the background. Getters never
 * fail on a missing key; they return a fixed fallback that differs by key, such as false, 0, -1,
 * "", null or "YES".
 */
package com.android.staytusguestapp.utils.cacheUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class UserPreferences {

    /**
     * Each constant is the entry name inside a preferences store. Reading an entry with a
     * different type than it was written with makes SharedPreferences throw ClassCastException, so
     * a constant's type must stay the same across its setter and getter. Renaming a constant's
     * string value orphans what earlier installs saved under the old name.
     */
    private static final String LIKE_POPUP_SHOWED = "LIKE_POPUP_SHOWED";
    private static final String INVITE_CONNECTED_HOTEL = "INVITE_CONNECTED_HOTEL";
    private static final String Complete_profile_Shown = "Complete_profile_Shown";
    /**
     * This is a file name, not an entry key. Entries written here are kept apart from the default
     * preferences, so the same key string in both stores holds two independent values.
     */
    private static final String sharedPreferencesKey = "staytus_prefs";
    private static final String KEY_AGREE_TERMS = "key_agree_terms";
    private static final String KEY_NOTIFICATION_PERMISSION = "notification_permission";
    private static final String KEY_LOCATION_PERMISSION = "location_permission";
    private static final String KEY_INIT_LOCATION_PERMISSION = "init_location_permission";
    private static final String KEY_APP_TERMINATED = "is_app_terminated";
    private static final String KEY_HOTEL_ID = "hotel_id";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_UID = "KEY_USER_UID";
    private static final String KEY_ROOM_NO = "key_room_no";
    private static final String KEY_NOTIFICATION_SENT_ZONE = "notification_sent_zone";
    private static final String KEY_CHAT_SUPPORT_SESSION_ID = "key_chat_support_session_id";
    private static final String KEY_CHAT_SUPPORT_XMPPTLD = "key_chat_support_xmpptld";
    private static final String KEY_CHAT_ROOM_ID = "key_chat_room_id";
    private static final String KEY_CHAT_ID = "key_chat_ID";
    private static final String KEY_CHAT_USER_NAME = "key_chat_user_name";
    private static final String KEY_CHAT_URL = "key_chat_url";
    private static final String KEY_LAST_BIND_TIME = "last_bind_time";
    private static final String KEY_USER_NAME = "key_user_name";
    private static final String KEY_LAST_NAME = "key_last_name";
    private static final String KEY_WEB_APP_LOAD_PAGE = "KEY_WEB_APP_LOAD_PAGE";
    private static final String KEY_FIRST_NAME = "key_first_name";
    private static final String KEY_LOGIN_TYPE = "key_login_type";
    private static final String KEY_PHONE_NUMBER = "key_phone_number";
    private static final String KEY_NO_OF_STAY = "key_no_of_stay";
    private static final String KEY_SELECTED_HOTEL_ID = "key_selected_hotel_id";
    private static final String KEY_GROUP_INVITE_DOMAIN = "KEY_GROUP_INVITE_DOMAIN";
    private static final String KEY_TYPE_OF_STAY_INDEX = "key_type_of_stay_index";
    private static final String KEY_CHECK_IN_TIME = "key_check_in_time";
    private static final String KEY_CHECK_OUT_DATE = "key_check_out_date";
    private static final String KEY_CHECK_OUT_TIME = "key_check_out_time";
    private static final String KEY_REGISTER_TIME = "key_register_time";
    private static final String KEY_SELECTED_LANG = "key_selected_lang";
    private static final String KEY_LAST_SCANNED_CODE = "last_scanned_code";
    private static final String KEY_FIRST_SCANNED_CODE = "first_scanned_code";
    private static final String KEY_APP_RATING_DIALOG_SHOWED = "key_app_rating_dialog_showed";
    private static final String KEY_MULTIPLE_POP_UP_SHOWED = "key_multiple_pop_up_shown";
    private static final String KEY_CHECK_IN_TIME_ARRIVAL_SHOWED = "key_CheckInTimeArrival_showed";
    private static final String KEY_FILE_SIZE = "KEY_FILE_SIZE";
    private static final String KEY_AUDIO_DURATION = "KEY_AUDIO_DURATION";
    private static final String KEY_CHAT_WELCOME_MSG = "key_chat_welcome_msg";
    private static final String KEY_ALARM_SET_HOTEL = "key_alarm_set_hotel";
    private static final String KEY_ALARM_SET_NEAR_HOTEL = "key_alarm_set_near_hotel";
    private static final String KEY_CHAT_PUSH_SENT_TIME = "key_chat_push_sent_time";
    private static final String KEY_LAST_RESPONDED_USER = "key_last_responded_user";
    private static final String KEY_ENABLED_CHAT_BOT = "key_enabled_chat_bot";
    private static final String KEY_RECOMMENDED_DIALOG_SHOWN_VERSION = "KEY_RECOMMENDED_DIALOG_SHOWN_VERSION";
    private static final String KEY_ANNOUNCEMENT_READ_ID = "KEY_ANNOUNCEMENT_READ_ID";
    private static final String chat_init_shown = "chat_init_shown";

    /**
     * Kept in the "staytus_prefs" file, so it is unaffected by anything written to the default
     * preferences.
     */
    private static final String GEOFENCES_ADDED_KEY = "STAYTUS_GEOFENCES_ADDED_KEY";

    /**
     * Returns false until setLikedPopupShowed has stored a value, so a fresh install reads as not
     * yet shown.
     */
    public static boolean isLikedPopupShowed(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        return prefs.getBoolean(LIKE_POPUP_SHOWED, false);
    }

    /**
     * apply() updates the in-memory map before returning and writes to disk later without
     * reporting failure, so an immediate isLikedPopupShowed call already sees the new value.
     */
    public static void setLikedPopupShowed(Context c, boolean yesno) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(LIKE_POPUP_SHOWED, yesno);
        editor.apply();
    }

    /**
     * Same store and key as setTermsConditionAgreed; an absent entry reads as false, meaning not
     * agreed.
     */
    public static boolean isTermsConditionAgreed(Context context) {
        return context.getSharedPreferences(sharedPreferencesKey,
                Context.MODE_PRIVATE).getBoolean(KEY_AGREE_TERMS, false);
    }

    public static void setTermsConditionAgreed(Context context, boolean isTermsAgreed) {
        SharedPreferences prefs = context.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_AGREE_TERMS, isTermsAgreed);
        editor.apply();
    }

    /**
     * The status string is stored as given. Passing null removes the entry, because
     * SharedPreferences treats a null string as a remove, and getNotificationPermission then
     * returns null again.
     */
    public static void setNotificationPermission(Context c, String status) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_NOTIFICATION_PERMISSION, status);
        editor.apply();
    }

    /**
     * The null fallback, unlike the "" used by most string getters here, lets a caller tell "never
     * stored" apart from a stored empty string.
     */
    public static String getNotificationPermission(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);

        return prefs.getString(KEY_NOTIFICATION_PERMISSION, null);
    }

    /**
     * Stored as an int, so getLocationPermission must keep using getInt on this key.
     */
    public static void setLocationPermission(Context c, int status) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_LOCATION_PERMISSION, status);
        editor.apply();
    }

    /**
     * Returns -1 when nothing was stored, so callers can tell "never set" from any status of 0 or
     * above.
     */
    public static int getLocationPermission(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        return prefs.getInt(KEY_LOCATION_PERMISSION, -1);
    }

    /**
     * Passing null removes the entry, after which getInitLocationPermission falls back to "YES"
     * rather than returning null.
     */
    public static void setInitLocationPermission(Context c, String yesOrNo) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_INIT_LOCATION_PERMISSION, yesOrNo);
        editor.apply();
    }

    /**
     * Unlike the other string getters, the fallback here is "YES", so an app that never called
     * setInitLocationPermission behaves as if it had stored "YES".
     */
    public static String getInitLocationPermission(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        return prefs.getString(KEY_INIT_LOCATION_PERMISSION, "YES");
    }

    /**
     * Stored in "staytus_prefs" next to the other flags written through getSharedPreferences, not
     * in the default preferences.
     */
    public static void setAppTerminated(Context c, boolean status) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_APP_TERMINATED, status);
        editor.apply();
    }

    /**
     * An absent entry reads as false.
     */
    public static boolean isAppTerminated(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_APP_TERMINATED, false);
    }

    /**
     * A null hotelId removes the entry, after which getHotelId returns "".
     */
    public static void setHotelId(Context c, String hotelId) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_HOTEL_ID, hotelId);
        editor.apply();
    }

    /**
     * Returns "" when unset; this key is separate from KEY_SELECTED_HOTEL_ID, which lives in the
     * default preferences.
     */
    public static String getHotelId(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        return prefs.getString(KEY_HOTEL_ID, "");
    }

    /**
     * The int user id and the string stored by setUUserId are separate entries; writing one leaves
     * the other unchanged.
     */
    public static void setUserId(Context c, int userId) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_USER_ID, userId);
        editor.apply();
    }

    /**
     * Falls back to 0, so a stored id of 0 cannot be told apart from one that was never saved.
     */
    public static int getUserId(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        return prefs.getInt(KEY_USER_ID, 0);
    }

    /**
     * Writes the string id under KEY_USER_UID in "staytus_prefs"; null removes it.
     */
    public static void setUUserId(Context c, String userId) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_USER_UID, userId);
        editor.apply();
    }

    /**
     * Returns "" when setUUserId has not stored a value.
     */
    public static String getUUserId(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        return prefs.getString(KEY_USER_UID, "");
    }

    /**
     * Unlike the surrounding flags, this uses the default preferences, so getNotificationSentZone
     * must read from there too.
     */
    public static void setNotificationSentZone(Context c, int zoneId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_NOTIFICATION_SENT_ZONE, zoneId);
        editor.apply();
    }

    /**
     * Falls back to 0, so a stored zone id of 0 and no stored zone both read as 0.
     */
    public static int getNotificationSentZone(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getInt(KEY_NOTIFICATION_SENT_ZONE, 0);
    }


    /**
     * Last and first scanned codes are independent entries; nothing here copies one into the
     * other.
     */
    public static void setLastScannedCode(Context c, String lastCode) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_LAST_SCANNED_CODE, lastCode);
        editor.apply();
    }

    /**
     * Returns "" until setLastScannedCode has stored a code.
     */
    public static String getLastScannedCode(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        return prefs.getString(KEY_LAST_SCANNED_CODE, "");
    }

    /**
     * Overwrites any previous first code; nothing here keeps an earlier value once this is called
     * again.
     */
    public static void setFirstScannedCode(Context c, String firstCode) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_FIRST_SCANNED_CODE, firstCode);
        editor.apply();
    }

    /**
     * Returns "" until setFirstScannedCode has stored a code.
     */
    public static String getFirstScannedCode(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        return prefs.getString(KEY_FIRST_SCANNED_CODE, "");
    }

    /**
     * The argument order is (added, context), the reverse of most setters here.
     */
    public static void updateGeofencesAdded(boolean added, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(GEOFENCES_ADDED_KEY, added);
        editor.apply();
    }

    /**
     * Reads the flag written by updateGeofencesAdded; an absent entry reads as false.
     */
    public static boolean getGeofencesAdded(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        return prefs.getBoolean(GEOFENCES_ADDED_KEY, false);
    }

    /**
     * Logs the name to logcat under the tag "MAS" before storing it in the default preferences.
     */
    public static void setUserName(Context c, String userName) {
        Log.d("MAS", "setUserName:" + userName);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_USER_NAME, userName);
        editor.apply();
    }

    /**
     * The entry is read twice, once for the log line and once for the return value, and both reads
     * see the same in-memory value.
     */
    public static String getUserName(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        Log.d("MAS", "getUserName:" + prefs.getString(KEY_USER_NAME, ""));
        return prefs.getString(KEY_USER_NAME, "");
    }

    /**
     * KEY_CHAT_USER_NAME is a separate entry from KEY_USER_NAME, so setting one name does not
     * change the other.
     */
    public static void setChatUserName(Context c, String userName) {
        Log.d("MAS", "setChatUserName:" + userName);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_CHAT_USER_NAME, userName);
        editor.apply();
    }

    /**
     * Logs and returns the stored chat user name, or "" when none is stored.
     */
    public static String getChatUserName(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        Log.d("MAS", "getChatUserName  setChatUserName:" + prefs.getString(KEY_CHAT_USER_NAME, ""));
        return prefs.getString(KEY_CHAT_USER_NAME, "");
    }

    /**
     * First and last names are kept in their own entries, apart from KEY_USER_NAME.
     */
    public static void setFirstName(Context c, String firstName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_FIRST_NAME, firstName);
        editor.apply();
    }

    public static String getFirstName(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(KEY_FIRST_NAME, "");
    }

    /**
     * Null removes the entry, so getLastName then returns "".
     */
    public static void setLastName(Context c, String lastName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_LAST_NAME, lastName);
        editor.apply();
    }

    public static String getLastName(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(KEY_LAST_NAME, "");
    }

    /**
     * All chat values from here through the XMPPTLD pair use the default preferences, not
     * "staytus_prefs".
     */
    public static void setChatUrl(Context c, String url) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_CHAT_URL, url);
        editor.apply();
    }

    public static String getChatUrl(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(KEY_CHAT_URL, "");
    }

    /**
     * The argument, named userName, is stored as-is under KEY_CHAT_ID and read back by getChatId.
     */
    public static void setChatId(Context c, String userName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_CHAT_ID, userName);
        editor.apply();
    }

    public static String getChatId(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(KEY_CHAT_ID, "");
    }


    /**
     * The argument, named URL, is stored as-is under KEY_CHAT_ROOM_ID and read back by
     * getChatRoomId.
     */
    public static void setChatRoomId(Context c, String URL) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_CHAT_ROOM_ID, URL);
        editor.apply();
    }

    public static String getChatRoomId(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(KEY_CHAT_ROOM_ID, "");
    }


    /**
     * Stored under KEY_CHAT_SUPPORT_SESSION_ID; getChatSessionId returns "" until this runs.
     */
    public static void setChatSessionId(Context c, String sessionId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_CHAT_SUPPORT_SESSION_ID, sessionId);
        editor.apply();
    }

    public static String getChatSessionId(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(KEY_CHAT_SUPPORT_SESSION_ID, "");
    }

    /**
     * Stored as given; getChatSupportXMPPTLD returns "" until this runs.
     */
    public static void setChatSupportXMPPTLD(Context c, String xmpptld) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_CHAT_SUPPORT_XMPPTLD, xmpptld);
        editor.apply();
    }

    public static String getChatSupportXMPPTLD(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(KEY_CHAT_SUPPORT_XMPPTLD, "");
    }


    /**
     * Stored as an int; the getter falls back to -1.
     */
    public static void setLoginType(Context c, int loginType) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_LOGIN_TYPE, loginType);
        editor.apply();
    }

    /**
     * Returns -1 when no login type was saved, so -1 must not be used as a real login type.
     */
    public static int getLoginType(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getInt(KEY_LOGIN_TYPE, -1);
    }

    /**
     * Null removes the entry, so getPhoneNo then returns "".
     */
    public static void setPhoneNo(Context c, String phoneNo) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PHONE_NUMBER, phoneNo);
        editor.apply();
    }

    public static String getPhoneNo(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(KEY_PHONE_NUMBER, "");
    }

    /**
     * The argument, named phoneNo, is what is stored under KEY_SELECTED_LANG.
     */
    public static void setSelectedLang(Context c, String phoneNo) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_SELECTED_LANG, phoneNo);
        editor.apply();
    }

    /**
     * Returns "" when no language was stored.
     */
    public static String getSelectedLang(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(KEY_SELECTED_LANG, "");
    }

    /**
     * Written to "staytus_prefs", matching isAppRatingDialogShowed.
     */
    public static void setAppRatingDialogShowed(Context context, boolean yesno) {
        SharedPreferences prefs = context.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_APP_RATING_DIALOG_SHOWED, yesno);
        editor.apply();
    }

    public static boolean isAppRatingDialogShowed(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(
                sharedPreferencesKey, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_APP_RATING_DIALOG_SHOWED, false);
    }


    /**
     * Stored in the default preferences; getChatWelcomeMsg reads it back from there.
     */
    public static void setChatWelcomeMsg(Context c, String msg) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_CHAT_WELCOME_MSG, msg);
        editor.apply();
    }

    public static String getChatWelcomeMsg(Context c) {
        // Any exception while reading, such as ClassCastException if a non-string value sits under
        // this key, is printed and turned into the "" fallback instead of reaching the caller.
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
            return prefs.getString(KEY_CHAT_WELCOME_MSG, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The near-hotel value is kept under a different key, so the two alarm entries are
     * independent.
     */
    public static void setAlarmSetHotel(Context c, String hotelName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_ALARM_SET_HOTEL, hotelName);
        editor.apply();
    }

    public static String getAlarmSetHotel(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(KEY_ALARM_SET_HOTEL, "");
    }

    public static void setAlarmSetNearHotel(Context c, String hotelName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_ALARM_SET_NEAR_HOTEL, hotelName);
        editor.apply();
    }

    public static String getAlarmSetNearHotel(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(KEY_ALARM_SET_NEAR_HOTEL, "");
    }

    /**
     * Stored as a long, so the getter must keep using getLong.
     */
    public static void setChatPushSentTime(Context c, long time) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(KEY_CHAT_PUSH_SENT_TIME, time);
        editor.apply();
    }

    /**
     * Returns -1 when no time was stored.
     */
    public static long getChatPushSentTime(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getLong(KEY_CHAT_PUSH_SENT_TIME, -1);
    }

    /**
     * Null removes the entry, so getLastRespondedUser then returns "".
     */
    public static void setLastRespondedUser(Context c, String userId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_LAST_RESPONDED_USER, userId);
        editor.apply();
    }

    public static String getLastRespondedUser(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(KEY_LAST_RESPONDED_USER, "");
    }

    /**
     * Stored in the default preferences; getEnabledChatBot reads false until this has run.
     */
    public static void setEnabledChatBot(Context c, boolean enabled) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_ENABLED_CHAT_BOT, enabled);
        editor.apply();
    }

    public static boolean getEnabledChatBot(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getBoolean(KEY_ENABLED_CHAT_BOT, false);
    }

    /**
     * Returns the raw stored value, or -1 when absent; getCheckOutTimeInMilliSeconds converts this
     * same value.
     */
    public static long getCheckOutTime(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getLong(KEY_CHECK_OUT_TIME, -1);
    }

    public static long getCheckOutDate(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getLong(KEY_CHECK_OUT_DATE, -1);
    }

    /**
     * Returns -1 when setCheckInTime has not stored a value.
     */
    public static long getCheckInTime(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getLong(KEY_CHECK_IN_TIME, -1);
    }

    /**
     * Reads the same KEY_CHECK_OUT_TIME entry as getCheckOutTime but treats it as a count of
     * hours: a stored 11 becomes TimeUnit.HOURS.toMillis(11) = 39,600,000.
     */
    public static long getCheckOutTimeInMilliSeconds(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        long checkOutTime = prefs.getLong(KEY_CHECK_OUT_TIME, -1);
        // The -1 "not set" marker is passed through unconverted; converting it would give
        // -3,600,000 and hide that nothing was stored.
        if (checkOutTime == -1)
            return checkOutTime;
        else
            return java.util.concurrent.TimeUnit.HOURS.toMillis(checkOutTime);
    }

    /**
     * Saving a check-in time also resets the flag that getCheckInShowed reads.
     */
    public static void setCheckInTime(Context c, long time) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(KEY_CHECK_IN_TIME, time);
        // setCheckInShowed applies its own editor on the same default preferences first, so after
        // a new check-in time is saved, getCheckInShowed returns false.
        setCheckInShowed(c, false);
        // Only the check-in time is in this editor; the flag reset above was already applied
        // separately.
        editor.apply();
    }

    /**
     * Stored raw as a long; getCheckOutDate returns -1 until this runs.
     */
    public static void setCheckOutDate(Context c, long date) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(KEY_CHECK_OUT_DATE, date);
        editor.apply();
    }

    /**
     * getCheckOutTimeInMilliSeconds multiplies this value as hours, so the value passed here is
     * read back in that unit.
     */
    public static void setCheckOutTime(Context c, long time) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(KEY_CHECK_OUT_TIME, time);
        editor.apply();
    }
    /**
     * This entry lives in the default preferences and is separate from the KEY_HOTEL_ID entry in
     * "staytus_prefs".
     */
    public static String getSelectedHotelId(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(KEY_SELECTED_HOTEL_ID, "");
    }

    /**
     * Null removes the entry, after which getSelectedHotelId returns "".
     */
    public static void setSelectedHotelId(Context c, String hotelId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_SELECTED_HOTEL_ID, hotelId);
        editor.apply();
    }

    /**
     * The argument, named segName, is stored as given under KEY_MULTIPLE_POP_UP_SHOWED.
     */
    public static void setLastMultiplePopupShown(Context c, String segName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_MULTIPLE_POP_UP_SHOWED, segName);
        editor.apply();
    }

    /**
     * Returns "" until setLastMultiplePopupShown has stored a value.
     */
    public static String getLastMultiplePopupShown(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(KEY_MULTIPLE_POP_UP_SHOWED, "");
    }

    /**
     * Returns -1 when no index was stored, so -1 marks "not chosen".
     */
    public static int getTypeOfStayIndex(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getInt(KEY_TYPE_OF_STAY_INDEX, -1);
    }

    /**
     * Takes the index first and the Context second, the reverse of most setters here.
     */
    public static void setTypeOfStayIndex(int index, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_TYPE_OF_STAY_INDEX, index);
        editor.apply();
    }

    /**
     * Returns -1 when setNumberOfStay has not stored a value.
     */
    public static int getNumberOfStay(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getInt(KEY_NO_OF_STAY, -1);
    }

    /**
     * Stores the int argument, named index, under KEY_NO_OF_STAY; the context again comes second.
     */
    public static void setNumberOfStay(int index, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_NO_OF_STAY, index);
        editor.apply();
    }

    /**
     * Read counterpart of setRoomNo, on the same key in the default preferences; returns "" when
     * unset.
     */
    public static String getSavedRoomNo(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(KEY_ROOM_NO, "");
    }

    /**
     * Null removes the entry, so getSavedRoomNo then returns "".
     */
    public static void setRoomNo(String roomNo, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_ROOM_NO, roomNo);
        editor.apply();
    }

    /**
     * Also called from setCheckInTime with false, so any change of check-in time clears this flag.
     */
    public static void setCheckInShowed(Context context, boolean yesno) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_CHECK_IN_TIME_ARRIVAL_SHOWED, yesno);
        editor.apply();
    }

    /**
     * Returns false when the flag was never set or after setCheckInTime has cleared it.
     */
    public static boolean getCheckInShowed(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getBoolean(KEY_CHECK_IN_TIME_ARRIVAL_SHOWED, false);
    }


    /**
     * Reads from the separate "ah_firebase" file; the null fallback shows that storeHCMPushToken
     * has not yet saved a token.
     */
    public static String getHCMPushToken(Context context) {
        return context.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE)
                .getString("hcm_regId", null);
    }

    /**
     * Writes to the "ah_firebase" file under the key "hcm_regId", where getHCMPushToken reads it.
     */
    public static void storeHCMPushToken(Context mContext, String token) {

        SharedPreferences prefs = mContext.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("hcm_regId", token);
        editor.apply();

    }

    /**
     * Stored as a long in the default preferences.
     */
    public static void setRegisterTime(Context c, long time) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(KEY_REGISTER_TIME, time);
        editor.apply();
    }

    /**
     * Returns -1 when no register time was stored.
     */
    public static long getRegisterTime(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getLong(KEY_REGISTER_TIME, -1);
    }


    /**
     * Returns "" until setRecommendedDialogShownVersion stores a version string.
     */
    public static String getRecommendedDialogShownVersion(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(KEY_RECOMMENDED_DIALOG_SHOWN_VERSION, "");
    }


    /**
     * The version is kept as a string and overwrites any earlier one, so only the latest shown
     * version is remembered.
     */
    public static void setRecommendedDialogShownVersion(Context c, String version) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_RECOMMENDED_DIALOG_SHOWN_VERSION, version);
        editor.apply();
    }


    /**
     * Returns "" when no hotel id was stored under INVITE_CONNECTED_HOTEL.
     */
    public static String getInviteConnectedHotel(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(INVITE_CONNECTED_HOTEL, "");
    }

    /**
     * Null removes the entry, so getInviteConnectedHotel then returns "".
     */
    public static void setInviteConnectedHotel(Context c, String hotelId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(INVITE_CONNECTED_HOTEL, hotelId);
        editor.apply();
    }


    /**
     * Uses the androidx PreferenceManager, which opens the same default preferences file as the
     * android.preference calls above, so this flag sits beside those entries.
     */
    public static boolean getCompleteProfileShown(Context c) {
        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getBoolean(Complete_profile_Shown, false);
    }

    /**
     * Stored as a boolean under Complete_profile_Shown; getCompleteProfileShown reads false until
     * this runs.
     */
    public static void setCompleteProfileShown(Context c, boolean profileShown) {
        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(Complete_profile_Shown, profileShown);
        editor.apply();
    }

    /**
     * Returns "" until setReadAnnouncementId has stored an id.
     */
    public static String getReadAnnouncementId(Context c) {
        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(KEY_ANNOUNCEMENT_READ_ID, "");
    }

    /**
     * Only one id is kept; each call replaces the previous one.
     */
    public static void setReadAnnouncementId(Context c,String announcementId) {
        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_ANNOUNCEMENT_READ_ID,announcementId);
        editor.apply();
    }
    /**
     * Returns false until setChatInitShown stores true.
     */
    public static boolean getChatInitShown(Context c) {
        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getBoolean(chat_init_shown, false);
    }
    /**
     * Written through the androidx default preferences, which getChatInitShown reads from as well.
     */
    public static void setChatInitShown(Context c,boolean isShown) {
        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(chat_init_shown,isShown);
        editor.apply();
    }
}

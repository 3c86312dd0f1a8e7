/*
 * Gives each cached item a fixed file name, read through getFileName(). A constant's identifier
 * and its string are separate: renaming a constant leaves getFileName() unchanged, while editing
 * the string changes the name that every caller receives.
 */
package com.android.staytusguestapp.enums;

/**
 * Names of the files used for caching
 */
public enum CacheFilesNames {
    LookupsFileName("Staytus_LOOKUPS_FILE"),
    UserProfileFileName("Staytus_USER_PROFILE"),
    SmsListFileName("Staytus_DEVICE_SMS_LIST"),
    AuthorizationKeyFileName("Staytus_AUTHORIZATION"),
    PINKeyFileName("Staytus_PIN"),
    UUIDFileName("Staytus_UUID"),
    ImagesUrlPrefixFileName("Staytus_IMAGES_URL_PREFIX"),
    GeoFencingLocationsFileName("Staytus_GeoFencingLocationsFileName"),
    UserAccountInfoFileName("Staytus_USER_ACCOUNT_INFO"),
    UserProfileInfoFileName("Staytus_UserProfileInfoFileName"),
    AppStatusFileName("Staytus_APP_STATUS"),
    FeedsFileName("Staytus_FEEDS"),
    imagesUrlPrefixFileName("Staytus_IMAGES_URL_PREFIX"),
    appStateFileName("Staytus_APP_STATE"),
    CheckedInZone("Staytus_CheckedInZone"),
    ConnectedZone("Staytus_ConnectedZone"),
    RedeemListFileName("Staytus_REDEEM_LIST"),
    RedeemedDateListFileName("Staytus_REDEEM_DATE_LIST"),
    PointsFileName("Staytus_POINTS"),
    UserPreferencesFileName("Staytus_PREFERENCES"),
    LikedPrivilegesListFileName("Staytus_LIKED_PRIVILEGES_LIST"),
    TrackingListFileName("Staytus_TRACKING_LIST"),
    TrackingListVersionFileName("Staytus_TRACKING_LIST_VERSION"),
    LastSyncFileName("Staytus_LAST_SYNC_DATE"),
    CanSeeFeedsFileName("Staytus_CAN_SEE_FEEDS"),
    BadgesFileName("Staytus_BADGES"),
    LikedCardListFileName("Staytus_LIKED_CARD_String_LIST"),
    /**
     * Unlike the names around it, this one begins with Saved_ before the Staytus_ text.
     */
    savedFeedFileName("Saved_Staytus_FEEDS"),
    InitSyncResultFileName("Staytus_Init_Sync_Result_FileName"),
    SyncResultFileName("Staytus_Sync_Result_FileName"),
    MenuConfig("Staytus_MenuConfig"),
    InitNearByHotels("Staytus_Init_Sync_Near_By_hotels"),
    ManualSwitchedHotel("Staytus_manual_switched_hotel"),
    ValidArea2List("Staytus_valid_new_list"),
    LastBindTime("Staytus_last_bind_time"),
    LastNotificationSentZone("Staytus_Notification_Sent_Zone"),
    GeofenceSelectedZone("Staytus_Geofence_Selected_Zone"),
    SavedBind("Staytus_saved_bind"),
    FrontDoor("Staytus_front_door"),
    SavedGeoActionList("Staytus_SavedGeoActionList"),
    RefinedActivityList("Staytus_RefinedActivityList"),
    LastLocation("Staytus_LastLocation"),
    ProfileUrl("Staytus_profile_url"),
    /**
     * Several names, such as this one, end in _new; that suffix is part of the declared string and
     * is not added anywhere in this enum.
     */
    LanguageList("Staytus_LanguageList_new"),
    CountryList("Staytus_CountryList_new"),
    RequestTemplates("Staytus_RequestTemplates"),
    HotelAllList("Staytus_All_Hotel_List_new"),
    SelectedHotelAllList("Staytus_SelectedHotelAllList"),
    TempHotelAllList("Staytus_temp_All_Hotel_List_new"),
    StaffList("Staytus_Staff_List_new"),
    DeeplinkList("Staytus_DeeplinkList"),
    FakeLocationList("Staytus_FakeLocation_List"),



    /**
     * This is the one name in the list with no Staytus_ text at all.
     */
    OTPVerification("OTPVerification");


    /**
     * The field is final, so each constant's file name is fixed once the constructor sets it.
     */
    private final String fileName;

    /**
     * @param file the fileName associated with the enum
     */
    CacheFilesNames(final String file) {

        // Stores the argument as given; no prefix is added here, so each declared string is
        // already the full file name.
        fileName = file;
    }

    /**
     * Returns that string; for example, LastLocation gives "Staytus_LastLocation" and
     * OTPVerification gives "OTPVerification".
     */
    public String getFileName() {
        return fileName;
    }
}

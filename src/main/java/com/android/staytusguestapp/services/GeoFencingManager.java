/*
 * Decides from the device location whether the guest is at a hotel (Area 1, state A), near one
 * (Area 2, state B) or away (state C), and binds the app to that hotel through a server call.
 * getGeoFencingZones reads the last known location and, through updateSyncLocation, synchronizes
 * with the server only while no geofence zones are cached. ValidateThisArea keeps the cached zones
 * whose radius contains the point and hands them to checkListAndBind, which weighs them against
 * the previously bound zone and its stickiness window. The result then goes through
 * onAtAreaDetection or onNearAreaDetection, which either post events for a UI choice or call
 * bindThisZone. Static fields hold state shared across calls: the last coordinates, the
 * non-participating flag, the cached synchronize result, the in-flight bind and pre-bind flags,
 * and a stored completion callback for popup flows.
 */
package com.android.staytusguestapp.services;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.connection.ConnectionRetro;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.delegates.network.ConnectionDelegate;
import com.android.staytusguestapp.delegates.network.HotelBindDelegate;
import com.android.staytusguestapp.delegates.network.SynchronizeDelegate;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.enums.CanSeeFeeds;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.enums.Scenario;
import com.android.staytusguestapp.enums.AreaType;
import com.android.staytusguestapp.events.ActivityUpdateEvent;
import com.android.staytusguestapp.events.FeedUpdating;
import com.android.staytusguestapp.events.HotelBindEvent;
import com.android.staytusguestapp.events.HotelBindFailure;
import com.android.staytusguestapp.events.MultiHotelDetectionEvent;
import com.android.staytusguestapp.events.NewHotelDetectionEvent;
import com.android.staytusguestapp.events.NotParticipatingHotelBindEvent;
import com.android.staytusguestapp.models.app.Status;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.bind.SavedBind;
import com.android.staytusguestapp.models.geoFencingModels.GeoFencingLocations;
import com.android.staytusguestapp.models.geoFencingModels.Zone;
import com.android.staytusguestapp.models.geoFencingModels.ZoneList;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.models.syncronize.SynchronizeResult;
import com.android.staytusguestapp.models.syncronize.User;
import com.android.staytusguestapp.mpEventBus.MPEventBus;
import com.android.staytusguestapp.utils.Staytus;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;
import com.android.staytusguestapp.utils.notificaitonUtils.NotificationUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class GeoFencingManager {
    private static final int area1BindDelayInMinutes = 5;
    private static final int area2BindDelayInMinutes = 15;
    /**
     * Stickiness window for an Area 1 bind, in milliseconds. -1 means not yet read; it is filled
     * lazily from the stored checkout time. If that preference also yields -1 the field stays -1
     * and getStickinessInMilliSeconds falls back to 12 hours. Because the field is public and has
     * a setter, any value written from outside wins over the preference until it is set back to
     * -1.
     */
    public static long stickinessInMilliSeconds = -1;
    /**
     * When true, ValidateThisArea fires its callback and returns without reading zones or changing
     * any cached state.
     */
    private static boolean disableLocationMapping = false;
    /**
     * Coordinates from the most recent ValidateThisArea call. getLastConnectedLocation joins them
     * as "latitude,longitude", so before any call it reports "0.0,0.0".
     */
    private static double latitude = 0, longitude = 0;
    /**
     * Set by bindThisZone when the matched hotel neither participates nor has social media. While
     * it is true, ValidateThisArea returns at once and does not call its completion callback. In
     * this class it is cleared only through setIsNonParticipatingBind.
     */
    private static boolean isNonParticipatingBind = false;
    private static Hotel notParticipatingHotel;
    /**
     * Synchronize result loaded lazily from the cache by onNewLocationDetect and the hotel lookup
     * helpers. Those helpers reload it only while it is null, so once it is set this class never
     * re-reads it.
     */
    private static SynchronizeResult mSynchronizeResult;
    /**
     * Throttle window for bindThisZone. A second bind attempt within 3 minutes of the last one is
     * dropped unless the caller passes a completion callback.
     */
    private static final long validationTimeInMillisecond = TimeUnit.MINUTES.toMillis(3);
    /**
     * Guards preBindThisZone against overlapping pre-connection requests. It is set just before
     * the request and cleared in every delegate callback.
     */
    public static boolean isPreBindCalled = false;
    /**
     * Completion callback kept for the popup flows. multiHotelDetectionPopup and
     * onNewAtAreaDetection store it here so the screen that handles the posted event can fetch it
     * with the getter and finish it later.
     */
    private static checkingZoneIsDoneInterface checkingZoneIsDoneInterface;
    private static final long exitTimeInMillisecond = TimeUnit.HOURS.toMillis(2);
    /**
     * True from just before the hotelBind request until any of its delegate callbacks runs.
     * Callers read it through isIsHotelBinding.
     */
    private static boolean isHotelBinding = false;

    /**
     * Ensures geofence zones exist before validation. When the cache already holds zones, it
     * completes at once with true and makes no request. Otherwise it runs a synchronize request.
     * Success completes with true, and every failure, session-expiry, connection or maintenance
     * outcome completes with false. Each outcome also dismisses the loader, but only when the
     * caller showed one. Exactly one onDone call is made on each path.
     */
    private static void updateSyncLocation(final Context activity, final int connUpdateDurationInHour, final boolean showLoader, final GetGeoFencingDoneCallback getGeoFencingDoneCallback, LocationUtils.LatLang mLatLang) {
        GeoFencingLocations cachedGeoLocations = StayTusCacheUtils.getCachedGeoFencingLocations();
        // only synchronize when there are no cached zones
        boolean isNeedToUpdate = cachedGeoLocations == null || cachedGeoLocations.getZones() == null;
        if (isNeedToUpdate) {
            // A synchronize request needs the stored authorization key. Without it the loader is
            // closed and the caller is told the update failed.
            String token = StayTusCacheUtils.getConnectionAuthorizationKey(activity);
            if (token == null) {
                if (showLoader)
                    ScreenUtils.dismissLoader(57);
                if (getGeoFencingDoneCallback != null)
                    getGeoFencingDoneCallback.onDone(false);
                return;
            }
            Context context = activity.getApplicationContext();
            String uuid = StayTusCacheUtils.getCachedUUID();

            // The push registration id comes from the "ah_firebase" shared preferences and may be
            // null, in which case it is passed on as null.
            String regId = activity.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null);
            String userName = UserPreferences.getChatUserName(activity);
            Log.d("MAS", "point 4 synchronize called:2");
            ConnectionRetro.synchronize(new SynchronizeDelegate() {
                // Success reports true whether or not the server marked the user valid. The
                // synchronize result itself is not kept by this method.
                @Override
                public void onSynchronizeSuccess(boolean isValidUser, SynchronizeResult mSynchronizeResult) {
                    if (showLoader)
                        ScreenUtils.dismissLoader(54);
                    if (getGeoFencingDoneCallback != null)
                        getGeoFencingDoneCallback.onDone(true);
                }

                @Override
                public void onSynchronizeParameterError() {
                    if (showLoader)
                        ScreenUtils.dismissLoader(55);
                    if (getGeoFencingDoneCallback != null)
                        getGeoFencingDoneCallback.onDone(false);
                }

                @Override
                public void onSynchronizeFailure(String message) {
                    if (showLoader)
                        ScreenUtils.dismissLoader(68);
                    if (getGeoFencingDoneCallback != null)
                        getGeoFencingDoneCallback.onDone(false);
                }

                @Override
                public void onSynchronizeGeneralFailure(String message) {
                    if (showLoader)
                        ScreenUtils.dismissLoader(56);
                    if (getGeoFencingDoneCallback != null)
                        getGeoFencingDoneCallback.onDone(false);
                }

                @Override
                public void onSynchronizeConnectionError() {
                    if (showLoader)
                        ScreenUtils.dismissLoader(57);
                    if (getGeoFencingDoneCallback != null)
                        getGeoFencingDoneCallback.onDone(false);
                }

                @Override
                public void onSessionExpired() {
                    if (showLoader)
                        ScreenUtils.dismissLoader(58);
                    if (getGeoFencingDoneCallback != null)
                        getGeoFencingDoneCallback.onDone(false);
                }

                @Override
                public void onMaintenance() {
                    if (showLoader)
                        ScreenUtils.dismissLoader(57);
                    if (getGeoFencingDoneCallback != null)
                        getGeoFencingDoneCallback.onDone(false);
                }
            }, context, token, uuid, 0L, "en", regId, userName, null, null, null);
        } else {
            if (getGeoFencingDoneCallback != null)
                getGeoFencingDoneCallback.onDone(true);
        }
    }


    /**
     * Entry point that refreshes zones around the current position. Once a location fix arrives,
     * the loader may be shown (with loaderMessage when it is non-empty) and updateSyncLocation
     * decides whether a synchronize request is needed. A null fix completes with true, so callers
     * continue even without a location.
     */
    public static void getGeoFencingZones(final Context activity,
                                          final int connUpdateDurationInHours,
                                          final boolean showLoader,
                                          final GetGeoFencingDoneCallback getGeoFencingDoneCallback,
                                          final String loaderMessage) {
        Log.d("getLastKnownLocation:", "point 2");
        boolean sync_geo = LocationUtils.getLastKnownLocation(activity, new LocationUtils.LastKnowLocationHandler() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    LocationUtils.LatLang mLatLang = new LocationUtils.LatLang();
                    mLatLang.setLatitude(location.getLatitude());
                    mLatLang.setLongitude(location.getLongitude());
                    // If the coordinate holder reports a missing value, fall back to 0,0 so the
                    // zone sync still goes ahead.
                    if (mLatLang.getLatitude() == null || mLatLang.getLongitude() == null) {
                        mLatLang = new LocationUtils.LatLang();
                        mLatLang.setLatitude(0.0);
                        mLatLang.setLongitude(0.0);
                    }
                    if (mLatLang.getLatitude() != null && mLatLang.getLongitude() != null) {
                        // The loader is only shown here, just before updateSyncLocation. That
                        // method dismisses it on the token-missing and synchronize-result paths.
                        if (showLoader) {
                            if (TextUtils.isEmpty(loaderMessage))
                                ScreenUtils.showLoader(activity);
                            else
                                ScreenUtils.showLoader(activity, loaderMessage);
                        }
                        updateSyncLocation(activity, connUpdateDurationInHours, showLoader, getGeoFencingDoneCallback, mLatLang);
                    } else if (getGeoFencingDoneCallback != null)
                        getGeoFencingDoneCallback.onDone(true);
                } else if (getGeoFencingDoneCallback != null)
                    getGeoFencingDoneCallback.onDone(true);
            }
        });
        // A false return means no location lookup was started, so the caller is completed with
        // true rather than left waiting.
        if (sync_geo == false && getGeoFencingDoneCallback != null)
            getGeoFencingDoneCallback.onDone(true);
    }


    /*
    * to check Area, then get the nearest zones, then choose which zone to bind, return unknown location if no location
    * */
    public static StringBuilder ValidateThisArea(final Double latitude,
                                                 final Double longitude,
                                                 final Context context,
                                                 checkingZoneIsDoneInterface checkingZoneIsDoneInterface,
                                                 String alarmSetHotel) {
        // Stored before the early exits, so getLastConnectedLocation reflects this call even when
        // nothing further is evaluated.
        GeoFencingManager.latitude = latitude;
        GeoFencingManager.longitude = longitude;
        Log.d("MAS", "ValidateThisArea:" + latitude + ":" + longitude);
        // A non-participating bind blocks all evaluation. The returned text is the only outcome,
        // and the callback is not invoked.
        if (isNonParticipatingBind) {
            return new StringBuilder("Non participating bind");
        }
        // With mapping disabled, the callback is still fired so that waiting callers can continue.
        if (disableLocationMapping) {
            if (checkingZoneIsDoneInterface != null)
                checkingZoneIsDoneInterface.onDone();
            return new StringBuilder("disable location mapping");
        }
        Calendar now = Calendar.getInstance();
        // A latitude or longitude of exactly 0 counts as an undetected location, the same as null.
        // A real point on the equator or the prime meridian therefore takes this branch too.
        if (latitude == null || longitude == null || latitude == 0 || longitude == 0) {
            StringBuilder logBuilder = new StringBuilder().append("- The user location is not detected ...");
            // Sticky rule: an Area 1 zone checked in within the stickiness window keeps its state
            // untouched. For example, with the 12 hour default, a check-in 10 hours ago gives 10 <
            // 12, so this branch is empty and nothing changes. At 13 hours the else branch runs.
            Zone oldBoundZone = StayTusCacheUtils.getCheckedInHotelZone(context);
            //old bound was area 1 and the checkout time is < than the normal value<12 Hrs> //So continue state A
            if (oldBoundZone != null && oldBoundZone.getType() != null && oldBoundZone.getType().equals(AreaType.Area1.getId()) && oldBoundZone.getLastCheckedInCalendar() != null && (now.getTimeInMillis() - oldBoundZone.getLastCheckedInCalendar().getTimeInMillis() < getStickinessInMilliSeconds(context))) {
            } else {
                if (oldBoundZone != null) {
                    Log.d("MAS", "ValidateThisArea:" + oldBoundZone.isManualBind());
                }
                // Manual binds are never downgraded here. Otherwise the state becomes C and the
                // status becomes Distant, keeping the hotel name from the cached feeds when there
                // are any.
                if (oldBoundZone == null || !oldBoundZone.isManualBind()) {
                    StayTusCacheUtils.cacheState(LocationState.C, context, true);
                    FeedResult feedResult = StayTusCacheUtils.getFeeds();
                    StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Distant, feedResult != null ? feedResult.getHotelName() : null, null), context);
                }
            }
            if (checkingZoneIsDoneInterface != null)
                checkingZoneIsDoneInterface.onDone();
            return logBuilder;
        } else {
            Zone oldBoundZone = StayTusCacheUtils.getCheckedInHotelZone(context);
            if (oldBoundZone != null) {
                Log.d("MAS", "ValidateThisArea oldBoundZone:" + oldBoundZone.isManualBind());
            } else {
                Log.d("MAS", "ValidateThisArea oldBoundZone null:");
            }
            Log.d("MAS", "ValidateThisArea after coming:");

            // Without cached zones there is nothing to compare against. The state is left as is,
            // the callback fires, and only the returned text differs with the logger flag.
            GeoFencingLocations geoFencingLocations = StayTusCacheUtils.getCachedGeoFencingLocations();
            if (geoFencingLocations == null || geoFencingLocations.getZones() == null) {
                if (Staytus.LoggerEnabled) {
                    StringBuilder logBuilder = new StringBuilder().append("- No There is no Zones");
                    if (checkingZoneIsDoneInterface != null)
                        checkingZoneIsDoneInterface.onDone();
                    return logBuilder;
                } else {
                    StringBuilder logBuilder = new StringBuilder().append("- geo location saved null");
                    if (checkingZoneIsDoneInterface != null)
                        checkingZoneIsDoneInterface.onDone();
                    return logBuilder;
                }
            }
            ArrayList<Zone> selectedZoneList = new ArrayList<>();
            // Zones lacking coordinates are skipped. A zone is selected only when its distance is
            // strictly below its radius. For example, with a radius of 150 a distance of 149.9
            // selects the zone but 150 does not. A null distance never selects.
            for (int i = 0; i < geoFencingLocations.getZones().size(); i++) {
                if (geoFencingLocations.getZones().get(i).getLatitude() == null || geoFencingLocations.getZones().get(i).getLongitude() == null)
                    continue;
                Zone currentZone = geoFencingLocations.getZones().get(i);
                Float distanceInMeters = LocationUtils.calculateDistanceInMeter(latitude, longitude, geoFencingLocations.getZones().get(i).getLatitude(), geoFencingLocations.getZones().get(i).getLongitude());
                Log.d("MAS", "distance:" + geoFencingLocations.getZones().get(i).getHotel() + ":" + distanceInMeters);
                if (distanceInMeters != null && distanceInMeters < geoFencingLocations.getZones().get(i).getRadius()) {
                    // the user is inside this zone's radius
                    selectedZoneList.add(geoFencingLocations.getZones().get(i));
                }
            }
            Log.d("MAS", "ValidateThisArea checkListAndBind:" + selectedZoneList.size());
            // The in-radius zones, possibly empty, decide the state and any bind. The log text
            // from checkListAndBind is returned unchanged.
            return GeoFencingManager.checkListAndBind(selectedZoneList, context, checkingZoneIsDoneInterface, alarmSetHotel);
        }
    }

    /**
     * Restarts the stickiness window for the old zone by stamping the current time as its check-in
     * and caching it again.
     */
    private static void updateLastSelectedForThisZone(Zone oldBoundZone, Context context) {
        oldBoundZone.setLastCheckedInCalendar(Calendar.getInstance());
        StayTusCacheUtils.cacheCheckedInHotelZone(oldBoundZone, context);
    }


    /*
    * the process of deciding the case
    * */
    public static StringBuilder checkListAndBind(ArrayList<Zone> selectedZoneList, final Context context, checkingZoneIsDoneInterface checkingZoneIsDoneInterface, String alarmSetHotel) {
        // Core state decision over the zones whose radius contains the user. The previously bound
        // zone is read from the cache and compared with the detected Area 1 and Area 2 zones.
        // Depending on stickiness, manual binding and the zone types, the method keeps state A,
        // binds a new Area 1 zone, switches to a near Area 2 zone, or drops to state C and may
        // disconnect. The returned log text is meant for display and debugging.
        StringBuilder log = new StringBuilder();
        try {
            Calendar now = Calendar.getInstance();
            // No zone in range. Nothing changes while an Area 1 bind is still sticky, or while a
            // checkout time is configured. Only when neither holds does the state fall to C with a
            // Distant status, followed by a possible disconnect.
            if (selectedZoneList == null || selectedZoneList.size() == 0) {
                if (Staytus.LoggerEnabled)
                    log.append("- There is not nearBy zones");
                Zone oldBound = StayTusCacheUtils.getCheckedInHotelZone(context);
                if (oldBound != null) {
                    Log.d("MAS", "ValidateThisArea checkListAndBind:" + oldBound.isManualBind());
                } else
                    Log.d("MAS", "ValidateThisArea checkListAndBind: oldBound is null");
                if (oldBound != null && oldBound.getType() != null && oldBound.getType().equals(AreaType.Area1.getId()) && oldBound.getLastCheckedInCalendar() != null && (now.getTimeInMillis() - oldBound.getLastCheckedInCalendar().getTimeInMillis() < getStickinessInMilliSeconds(context))) {
                    Log.d("MAS", "ValidateThisArea last checkout valid");
                } else {
                    Log.d("MAS", "ValidateThisArea checkListAndBind: oldBound not valid");
                    // A stored checkout time keeps the current state even after the user leaves
                    // every zone. The state is then left to run out by that checkout time instead.
                    if (isCheckoutTimeExist(context)) {
                        Log.d("MAS", "ValidateThisArea checkListAndBind:valid checkout");
                    } else {
                        StayTusCacheUtils.cacheState(LocationState.C, context, false);
                        FeedResult feedResult = StayTusCacheUtils.getFeeds();
                        StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Distant, feedResult != null ? feedResult.getHotelName() : null, null), context);
                        disconnectWhenUserLeftLocation(oldBound, now, context);
                    }
                }
                if (checkingZoneIsDoneInterface != null)
                    checkingZoneIsDoneInterface.onDone();
                // The return value carries "no zones" only when logging is off. With logging on,
                // the earlier log line already says so.
                if (Staytus.LoggerEnabled)
                    return log;
                else
                    return log.append("no zones");
            }
            Log.d("MAS", "ValidateThisArea last coming here");
            // Detected zones are split by type. Area 1 zones are candidates for binding as "at
            // hotel", and Area 2 zones are candidates as "near hotel".
            ArrayList<Zone> selectedZoneWithAreaBList = new ArrayList<>();
            ArrayList<Zone> selectedZoneWithAreaAList = new ArrayList<>();
            Zone oldBound = StayTusCacheUtils.getCheckedInHotelZone(context);
            checkForSelectedZone(selectedZoneList, context);
            Zone AreaA = null;
            for (int i = 0; i < selectedZoneList.size(); i++) {
                // AreaA ends up as the last Area_1 zone in list order. Every Area_1 zone is also
                // collected for the multiple-hotel popup, and every Area_2 zone as a near zone.
                if (selectedZoneList.get(i).getType() == AreaType.Area1.getId()) {
                    AreaA = selectedZoneList.get(i);
                    selectedZoneWithAreaAList.add(selectedZoneList.get(i));
                } else if (selectedZoneList.get(i).getType() == AreaType.Area2.getId()) {
                    selectedZoneWithAreaBList.add(selectedZoneList.get(i));
                }
            }

            Log.d("MAS", "ValidateThisArea checkListAndBind: 1");

            // use old Bound fence <oldBound>
            if (oldBound != null && oldBound.getType() != null && oldBound.getType().equals(AreaType.Area1.getId()) && oldBound.getLastCheckedInCalendar() != null && (now.getTimeInMillis() - oldBound.getLastCheckedInCalendar().getTimeInMillis() < getStickinessInMilliSeconds(context))) {
                // The old bind is an Area 1 zone still inside its stickiness window. The cases
                // below keep state A unless a different Area 1 hotel is detected.
                Log.d("MAS", "ValidateThisArea checkListAndBind: 2");
                if (Staytus.LoggerEnabled) {
                    log.append("\n-  old zone is Area 1 :").append(oldBound.getName());
                    log.append("\n-  --> checkIn time : ").append(oldBound.getLastCheckedInCalendar().getTimeInMillis());
                    log.append("\n-  --> last checkIn time is less than 12 hours");
                }
                //  1 - old zone is A, new Zone is A
                if (AreaA != null) {
                    if (oldBound != null)
                        Log.d("ValidateThisArea", "Manual bind:" + oldBound.isManualBind());
                    if (Staytus.LoggerEnabled)
                        log.append("\n-  new zone is Area 1 :").append(AreaA.getName());
                    //  new zone is A and it's the same hotel
                    int selectedIndex = selectedZoneWithAreaAList.indexOf(oldBound);
                    if (selectedIndex != -1) {
                        AreaA = selectedZoneWithAreaAList.get(selectedIndex);
                    }
                    // Zone names are compared ignoring case. A match means the user is still at
                    // the bound hotel, so only the check-in time and state A are refreshed.
                    if (oldBound != null && AreaA.getName().equalsIgnoreCase(oldBound.getName())) {
                        callRegionAppTracking(AppTrackingAction.insideRegion, AreaA, context);
                        updateLastSelectedForThisZone(oldBound, context);
                        StayTusCacheUtils.cacheState(LocationState.A, context, true);
                        if (Staytus.LoggerEnabled)
                            log.append("\n-  --> user still in the same hotel (just update the last checkIn time)");
                        // When more than one Area 1 zone is in range and a popup is due, the old
                        // zone is removed from the list. The remaining hotels are then offered
                        // through onAtAreaDetection, flagged as the same hotel.
                        if (checkWhetherPopupRequired(selectedZoneWithAreaAList, context)) {
                            selectedZoneWithAreaAList.remove(selectedIndex);
                            if (selectedZoneWithAreaAList.size() > 0) {
                                AreaA = selectedZoneWithAreaAList.get(0);
                                String oldState = StayTusCacheUtils.getState(context);
                                Status oldStatus = StayTusCacheUtils.getAppStatus();
                                FeedResult feedResult = StayTusCacheUtils.getFeeds();
                                // The hotel name comes from the cached feed when the feed's hotel
                                // id matches the zone's hotel id (ignoring case). Otherwise it is
                                // looked up in the synchronize result, and it may end up null.
                                String hotelName = (feedResult != null && !TextUtils.isEmpty(feedResult.getHotel()) && !TextUtils.isEmpty(AreaA.getHotel()) && AreaA.getHotel().equalsIgnoreCase(feedResult.getHotel())) ? feedResult.getHotelName() : getHotelName(AreaA);
                                onAtAreaDetection(AreaA, context, checkingZoneIsDoneInterface, oldStatus, oldState, alarmSetHotel, selectedZoneWithAreaAList,oldBound,hotelName,true);
                            }
                        }
                    } else {
                        // 2 - old zone is A, new Zone is A, but not in the same hotel
                        callRegionAppTracking(AppTrackingAction.exitedRegion, oldBound, context);
                        if (Staytus.LoggerEnabled) {
                            log.append("\n-  --> in other hotel now, Check if user is still in old B.");
                        }
                        if (Staytus.LoggerEnabled) {
                            log.append("\n-  --> he is not in the old zone area 2, so bind the new Area 1");
                        }
                        // try to bind the new A
                        callRegionAppTracking(AppTrackingAction.enteredRegion, AreaA, context);
                        String oldState = StayTusCacheUtils.getState(context);
                        Status oldStatus = StayTusCacheUtils.getAppStatus();
                        FeedResult feedResult = StayTusCacheUtils.getFeeds();
                        String hotelName = (feedResult != null && !TextUtils.isEmpty(feedResult.getHotel()) && !TextUtils.isEmpty(AreaA.getHotel()) && AreaA.getHotel().equalsIgnoreCase(feedResult.getHotel())) ? feedResult.getHotelName() : getHotelName(AreaA);
                        // State A is cached after the detection call. That call may already have
                        // started a bind whose failure callbacks restore the old state.
                        onAtAreaDetection(AreaA, context, checkingZoneIsDoneInterface, oldStatus, oldState, alarmSetHotel, selectedZoneWithAreaAList,oldBound,hotelName,false);
                        StayTusCacheUtils.cacheState(LocationState.A, context, false);
                        // This return skips the shared onDone at the end. Completion depends on
                        // the route onAtAreaDetection takes with the callback.
                        return log;
                    }
                } else if (selectedZoneWithAreaBList.size() > 0) {
                    // 3- old zone is A, new Zone is B  -> state -> A
                    StayTusCacheUtils.cacheState(LocationState.A, context, true);
                } else {
                    // 4 -  old zone is A, new Zone not there, continue to be in state A
                    StayTusCacheUtils.cacheState(LocationState.A, context, true);
                    callRegionAppTracking(AppTrackingAction.exitedRegion, oldBound, context);
                    if (Staytus.LoggerEnabled)
                        log.append("\n-  There is no bound zone (location Unknown | too far), keep him on old A");
                }
            } else {
                // No sticky Area 1 bind applies, either because there is none, it is another type,
                // or it is older than the stickiness window. The freshly detected zones decide the
                // state.
                Log.d("MAS", "checkListAndBind: 1 2");
                if (Staytus.LoggerEnabled)
                    log.append("\n-  last checkIn time is greater than 12 hours, or user didn't checkedIn");
                Log.d("selectedZoneWithAreaA", ":" + log.toString());
                if (AreaA != null) {
                    // A manual bind is present. The new Area 1 zone goes straight to
                    // onAtAreaDetection, which can ask the user before switching. Nothing is
                    // tracked or cached here.
                    if (oldBound != null && oldBound.isManualBind()) {
                        Log.d("selectedZoneWithAreaA", "pont 1 ismanual bind:" + oldBound.isManualBind());
                        String oldState = StayTusCacheUtils.getState(context);
                        Status oldStatus = StayTusCacheUtils.getAppStatus();
                        FeedResult feedResult = StayTusCacheUtils.getFeeds();
                        String hotelName = (feedResult != null && !TextUtils.isEmpty(feedResult.getHotel()) && !TextUtils.isEmpty(AreaA.getHotel()) && AreaA.getHotel().equalsIgnoreCase(feedResult.getHotel())) ? feedResult.getHotelName() : getHotelName(AreaA);
                        onAtAreaDetection(AreaA, context, checkingZoneIsDoneInterface, oldStatus, oldState, alarmSetHotel, selectedZoneWithAreaAList,oldBound,hotelName,true);
                        return log;
                    }
                    if (Staytus.LoggerEnabled)
                        log.append("\n-  the new zone is A <try to bind the new A>");
                    // try to bind the new A
                    String oldState = StayTusCacheUtils.getState(context);
                    Status oldStatus = StayTusCacheUtils.getAppStatus();
                    callRegionAppTracking(AppTrackingAction.enteredRegion, AreaA, context);
                    // State A is cached before the bind runs. If the bind does not succeed,
                    // bindThisZone writes oldState and oldStatus back.
                    StayTusCacheUtils.cacheState(LocationState.A, context, false);

                    FeedResult feedResult = StayTusCacheUtils.getFeeds();
                    String hotelName = (feedResult != null && !TextUtils.isEmpty(feedResult.getHotel()) && !TextUtils.isEmpty(AreaA.getHotel()) && AreaA.getHotel().equalsIgnoreCase(feedResult.getHotel())) ? feedResult.getHotelName() : getHotelName(AreaA);
                    onAtAreaDetection(AreaA, context, checkingZoneIsDoneInterface, oldStatus, oldState, alarmSetHotel, selectedZoneWithAreaAList,oldBound,hotelName,false);
                    return log;
                } else if (selectedZoneWithAreaBList.size() > 0) {
                    Log.d("MAS", "checkListAndBind: 1 3");
                    //        5- old zone is B, new Zone is B  -> change his location to the new B
                    if (oldBound != null && oldBound.getType() != null && oldBound.getType().equals(AreaType.Area2.getId()) && selectedZoneWithAreaBList.contains(oldBound)) {
                        // keep location as is
                        Log.d("MAS", "checkListAndBind: 4");
                    } else {
                        Log.d("MAS", "checkListAndBind: 5");
                        // The result may be null when no synchronize result or user is cached.
                        // getArea2ToConnect treats null as "no zone", and the loop below sits
                        // inside a NullPointerException catch.
                        selectedZoneWithAreaBList = getAuthorizedBrandInNear(selectedZoneWithAreaBList, context);
                        Zone activeZone = null;
                        // old zone is A: prefer the area 2 zone of the same hotel
                        try {
                            if (oldBound != null
                                    && oldBound.getType() != null
                                    && oldBound.getType().equals(AreaType.Area1.getId())) {
                                // The loop does not break, so when several near zones belong to
                                // the old hotel the last one in list order is chosen.
                                for (Zone zone : selectedZoneWithAreaBList) {
                                    if (!TextUtils.isEmpty(zone.getHotel()) && !TextUtils.isEmpty(oldBound.getHotel()) && zone.getHotel().equalsIgnoreCase(oldBound.getHotel())) {
                                        activeZone = zone;
                                    }
                                }
                            }
                        } catch (NullPointerException npe) {

                        }
                        // otherwise pick one of the near zones
                        if (activeZone == null)
                            activeZone = getArea2ToConnect(selectedZoneWithAreaBList, context);
                        if (activeZone != null) {
                            Log.d("MAS", "checkListAndBind: 6:" + activeZone.getName());
                        }
                        if (activeZone != null) {
                            // A stored check-in time or a manually switched hotel blocks automatic
                            // binding to a near zone. The callback fires and nothing is cached.
                            if (isFutureManualBind(context)) {
                                Log.d("MAS", "checkListAndBind: 7");
                                log.append("future binding");
                                if (checkingZoneIsDoneInterface != null)
                                    checkingZoneIsDoneInterface.onDone();
                                return log;
                            }
                            callRegionAppTracking(AppTrackingAction.enteredRegion, activeZone, context);
                            if (Staytus.LoggerEnabled)
                                log.append("\n-  the new zone is B <change the state to B>");
                            String oldState = StayTusCacheUtils.getState(context);
                            Status oldStatus = StayTusCacheUtils.getAppStatus();
                            // The Area 1 data is cleared and state B with a Neighbor status is
                            // cached before onNearAreaDetection runs. These values remain even
                            // when that method decides not to bind.
                            StayTusCacheUtils.clearHotelArea1Cache();
                            StayTusCacheUtils.cacheState(LocationState.B, context, false);
                            FeedResult feedResult = StayTusCacheUtils.getFeeds();
                            String hotelName = (feedResult != null && !TextUtils.isEmpty(feedResult.getHotel()) && !TextUtils.isEmpty(activeZone.getHotel()) && activeZone.getHotel().equalsIgnoreCase(feedResult.getHotel())) ? feedResult.getHotelName() : getHotelName(activeZone);
                            StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Neighbor, hotelName, null), context);
                            Log.d("MAS", "checkListAndBind: 8");
                            onNearAreaDetection(activeZone, context, checkingZoneIsDoneInterface, oldStatus, oldState, alarmSetHotel);
                        } else {
                            // no zone to connect, go to C
                            FeedResult feedResult = StayTusCacheUtils.getFeeds();
                            StayTusCacheUtils.clearHotelArea1Cache();
                            StayTusCacheUtils.cacheState(LocationState.C, context, false);
                            StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Distant, feedResult != null ? feedResult.getHotelName() : null, null), context);
                            disconnectWhenUserLeftLocation(oldBound, now, context);
                        }
                    }
                } else {
                    if (Staytus.LoggerEnabled)
                        log.append("\n-  there is no zone <change the state to C>");
                    FeedResult feedResult = StayTusCacheUtils.getFeeds();
                    StayTusCacheUtils.clearHotelArea1Cache();
                    StayTusCacheUtils.cacheState(LocationState.C, context, false);
                    StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Distant, feedResult != null ? feedResult.getHotelName() : null, null), context);
                    disconnectWhenUserLeftLocation(oldBound, now, context);
                }
            }
            // Shared completion for every path that did not return early.
            if (checkingZoneIsDoneInterface != null)
                checkingZoneIsDoneInterface.onDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return log;
    }

    /**
     * Posts an arrival notification only while the app is in the background. It is suppressed when
     * the zone name equals the last notified zone and the cached feed belongs to the same hotel.
     * For example, after a notification for zone "Lobby", the same zone of the feed's hotel stays
     * silent, while a zone of another hotel notifies again. A synchronize result with a user is
     * also required.
     */
    private static void onNewLocationDetect(Context context, Zone thisShouldBind) {
        if (thisShouldBind == null)
            return;
        if (!NotificationUtils.isAppIsInBackground(context.getApplicationContext()))
            return;
        String zoneName = StayTusCacheUtils.getNotificationSentZone(context);
        boolean isSameHotel = true;
        // isSameHotel starts as true, and any failure reading the feed (such as no feed) leaves it
        // true. In that case a repeat for the last notified zone stays suppressed.
        try {
            if (!AppUtils.getFeedResult().getHotel().equalsIgnoreCase(thisShouldBind.getHotel()))
                isSameHotel = false;
        } catch (Exception e) {

        }
        Log.d("MAS", "onNewLocationDetect:" + isSameHotel);
        if (!TextUtils.isEmpty(zoneName) && zoneName.equalsIgnoreCase(thisShouldBind.getName()) && isSameHotel)
            return;
        if (mSynchronizeResult == null)
            mSynchronizeResult = StayTusCacheUtils.getInitSynchronizeResult();
        if (mSynchronizeResult == null)
            return;
        if (mSynchronizeResult.getUser() == null)
            return;
        sendNotification(context, thisShouldBind, mSynchronizeResult);
    }

    private static String getHotelLogo(Zone thisShouldBind) {
        if (mSynchronizeResult == null)
            mSynchronizeResult = StayTusCacheUtils.getInitSynchronizeResult();
        if (mSynchronizeResult == null)
            return null;
        ArrayList<Hotel> hotelArrayList = mSynchronizeResult.getHotels();
        if (hotelArrayList == null || hotelArrayList.size() <= 0)
            return null;
        Hotel tempHotel = new Hotel();
        tempHotel.setIdentity(thisShouldBind.getHotel());
        int index = hotelArrayList.indexOf(tempHotel);
        if (index == -1)
            return null;
        return hotelArrayList.get(index).getHotelLogoUrl();
    }

    /**
     * Looks up the zone's hotel by identity in the synchronize result using a probe Hotel. It
     * returns null when there is no result, the hotel list is empty, or no entry is equal to the
     * probe.
     */
    private static String getHotelName(Zone thisShouldBind) {
        if (mSynchronizeResult == null)
            mSynchronizeResult = StayTusCacheUtils.getInitSynchronizeResult();
        if (mSynchronizeResult == null)
            return null;
        ArrayList<Hotel> hotelArrayList = mSynchronizeResult.getHotels();
        if (hotelArrayList == null || hotelArrayList.size() <= 0)
            return null;
        Hotel tempHotel = new Hotel();
        tempHotel.setIdentity(thisShouldBind.getHotel());
        int index = hotelArrayList.indexOf(tempHotel);
        if (index == -1)
            return null;
        return hotelArrayList.get(index).getName();
    }

    /**
     * Same lookup as getHotelName but returns the whole Hotel. bindThisZone uses it to tell
     * participating from non-participating hotels.
     */
    private static Hotel getHotel(Zone thisShouldBind) {
        if (mSynchronizeResult == null)
            mSynchronizeResult = StayTusCacheUtils.getInitSynchronizeResult();
        if (mSynchronizeResult == null)
            return null;
        ArrayList<Hotel> hotelArrayList = mSynchronizeResult.getHotels();
        if (hotelArrayList == null || hotelArrayList.size() <= 0)
            return null;
        Hotel tempHotel = new Hotel();
        tempHotel.setIdentity(thisShouldBind.getHotel());
        int index = hotelArrayList.indexOf(tempHotel);
        if (index == -1)
            return null;
        return hotelArrayList.get(index);
    }

    /**
     * The zone's own message is preferred. When it is empty, the body and title come from string
     * resources, with the placeholder text in the title replaced by the hotel name and different
     * texts for Area 1 and other zones. If the hotel is not found, nothing is sent. After sending,
     * the zone name is stored so that onNewLocationDetect can suppress repeats.
     */
    private static void sendNotification(final Context context, Zone thisShouldBind, SynchronizeResult mSynchronizeResult) {
        String notificationBody = thisShouldBind.getMessage();
        String notificationTitle = "";
        if (TextUtils.isEmpty(notificationBody)) {
            ArrayList<Hotel> hotelArrayList = mSynchronizeResult.getHotels();
            if (hotelArrayList == null || hotelArrayList.size() <= 0)
                return;
            Hotel tempHotel = new Hotel();
            tempHotel.setIdentity(thisShouldBind.getHotel());
            int index = hotelArrayList.indexOf(tempHotel);
            if (index == -1)
                return;
            Hotel thisHotel = hotelArrayList.get(index);
            if (thisHotel != null && !TextUtils.isEmpty(thisHotel.getName())) {
                if (thisShouldBind.getType() == AreaType.Area1.getId()) {
                    notificationBody = context.getString(R.string.entering_at_msg);
                    notificationTitle = context.getString(R.string.entering_at_title).replace(context.getString(R.string.msg_replace_text), thisHotel.getName());
                } else {
                    notificationBody = context.getString(R.string.entering_near_msg);
                    notificationTitle = context.getString(R.string.entering_near_title).replace(context.getString(R.string.msg_replace_text), thisHotel.getName());
                }
            }
        }
        Intent intent = new Intent(context, OnBoardingActivity.class);
        NotificationUtils.sendNotification(context, intent, notificationBody, notificationTitle, "", "");
        StayTusCacheUtils.setNotificationSentZone(thisShouldBind.getName(), context);
    }

    /**
     * Decides whether leaving every zone ends the bind. Manual binds are never disconnected here.
     * An Area 1 bind is disconnected only when its check-in time is missing or at least the
     * stickiness window old; for example, with 12 hours, exactly 12 hours since check-in
     * disconnects. Any other type disconnects at once, and a null bind does nothing.
     */
    private static void disconnectWhenUserLeftLocation(Zone oldBound, Calendar now, Context context) {
        if (oldBound != null) {
            if (oldBound.isManualBind())
                return;
            if (oldBound.getType() != null && oldBound.getType().equals(AreaType.Area1.getId())) {
                if (oldBound.getLastCheckedInCalendar() == null || (now.getTimeInMillis() - oldBound.getLastCheckedInCalendar().getTimeInMillis() >= getStickinessInMilliSeconds(context))) {
                    AppUtils.disconnectHotel(context);
                }
            } else {
                AppUtils.disconnectHotel(context);
            }
        }
    }


    /**
     * Filters near zones by the user's authorized brands. It returns null when the list, the
     * cached synchronize result or its user is missing, and otherwise returns a new list.
     */
    private static ArrayList<Zone> getAuthorizedBrandInNear(ArrayList<Zone> selectedZoneList, Context context) {
        if (selectedZoneList == null)
            return null;
        SynchronizeResult mSynchronizeResult = StayTusCacheUtils.getInitSynchronizeResult();
        if (mSynchronizeResult == null)
            return null;
        User loggedInUser = mSynchronizeResult.getUser();
        if (loggedInUser == null)
            return null;
        ArrayList<String> userAuthorizedBrandList = loggedInUser.getAuthorizedBrands();
        ArrayList<Zone> filteredZoneList = new ArrayList<>();
        for (Zone thisZone : selectedZoneList) {
            if (isAuthorizedBrand(thisZone.getBrand(), userAuthorizedBrandList))
                filteredZoneList.add(thisZone);
        }
        return filteredZoneList;
    }

    private static ArrayList<Zone> updateSelectedNearZone(ArrayList<Zone> selectedZoneWithAreaBList, Context context) {
        if (selectedZoneWithAreaBList != null && selectedZoneWithAreaBList.size() > 0) {
            ZoneList oldZoneList = StayTusCacheUtils.getValidArea2List(context);
            ArrayList<Zone> finalZoneList;
            if (oldZoneList != null && oldZoneList.getZoneList() != null) {
                finalZoneList = new ArrayList<>();
                ArrayList<Zone> tempOldList = oldZoneList.getZoneList();
                for (Zone thisZone : selectedZoneWithAreaBList) {
                    int index = tempOldList.indexOf(thisZone);
                    if (index != -1)
                        thisZone.setDetectedTime(tempOldList.get(index).getDetectedTime());
                    finalZoneList.add(thisZone);
                }
                ZoneList updatedZoneList = new ZoneList();
                updatedZoneList.setZoneList(finalZoneList);
                StayTusCacheUtils.setValidArea2List(updatedZoneList, context);
            } else {
                finalZoneList = selectedZoneWithAreaBList;
                ZoneList newList = new ZoneList();
                newList.setZoneList(finalZoneList);
                StayTusCacheUtils.setValidArea2List(newList, context);
            }
            return finalZoneList;
        } else {
            StayTusCacheUtils.clearValidArea2List(context);
            return null;
        }
    }

    /**
     * Binds the app to the zone's hotel. The steps are: throttle repeated attempts, record the
     * attempt time, and require an authorization key. A zone equal to the current check-in only
     * gets a refreshed timestamp. Non-participating hotels are switched to state C without a
     * network call, and all other hotels go through the hotelBind request. Every early exit that
     * follows an optimistic state change restores oldState and oldStatus first.
     */
    public static void bindThisZone(final Zone selectedZone,
                                    final Context context,
                                    final checkingZoneIsDoneInterface checkingZoneIsDoneInterface,
                                    final Status oldStatus,
                                    final String oldState,
                                    boolean isAppBackground) {
        Log.d("MAS", "bindThisZone 1:");
        Calendar cal = Calendar.getInstance();
        long lastUpdated = StayTusCacheUtils.getLastBindTime(context);
        Log.d("MAS", "bindThisZone lastUpdated time:" + lastUpdated + ":" + new Date(lastUpdated).toString());
        long diff = cal.getTimeInMillis() - lastUpdated;
        Log.d("MAS", "bindThisZone lastUpdated diff:" + diff + ":" + TimeUnit.MILLISECONDS.toMinutes(diff));

        // Throttle example: if the last attempt was at 10:00 and it is now 10:02, 2 minutes is
        // under 3, so the call is dropped. This only happens when no callback was passed; calls
        // with a callback always proceed, so explicit waiters are never dropped. A stored time of
        // 0 means no earlier attempt.
        if (lastUpdated != 0 && (cal.getTimeInMillis() - lastUpdated < validationTimeInMillisecond) && checkingZoneIsDoneInterface == null) {
            ScreenUtils.dismissLoader(58);
            Log.d("MAS", "bindThisZone 2:");
            return;
        }
        // The attempt time is recorded before any request, so a failed or skipped bind also starts
        // the 3 minute window.
        StayTusCacheUtils.setLastBindTime(cal.getTimeInMillis(), context);
        String authorizationKey = StayTusCacheUtils.getConnectionAuthorizationKey(context);
        // No authorization key means no bind. The optimistic state written by the caller is rolled
        // back.
        if (TextUtils.isEmpty(authorizationKey)) {
            StayTusCacheUtils.cacheState(LocationState.getValue(oldState), context, false);
            StayTusCacheUtils.cacheAppStatus(oldStatus, context);
            if (checkingZoneIsDoneInterface != null)
                checkingZoneIsDoneInterface.onDone();
            ScreenUtils.dismissLoader(58);
            return;
        }
        String uuid = StayTusCacheUtils.getCachedUUID();
        String connectionAreaKey = selectedZone.getAutoUnlockKey();
        Zone CheckedInHotelZone = StayTusCacheUtils.getCheckedInHotelZone(context);
        Log.d("MAS", "bindThisZone Selected: " + selectedZone.getName());
        // Same type and the same name (ignoring case) as the current check-in means the bind
        // already holds. The check-in time is refreshed, the overlay flag is carried over, and no
        // request is made.
        if (CheckedInHotelZone != null && CheckedInHotelZone.getName() != null &&
                selectedZone != null && selectedZone.getName() != null &&         // both are not null
                selectedZone.getType() != null && selectedZone.getType().equals(CheckedInHotelZone.getType()) &&
                selectedZone.getName().equalsIgnoreCase(CheckedInHotelZone.getName())) {    // the same type and name
            Log.d("MAS", "bindThisZone Selected: true" + selectedZone.getName());
            boolean shouldBindFirstly = Staytus.LoggerEnabled;
            selectedZone.setLastCheckedInCalendar(Calendar.getInstance());
            selectedZone.setOverlayShown(CheckedInHotelZone.isOverlayShown());
            StayTusCacheUtils.cacheCheckedInHotelZone(selectedZone, context);
            if (checkingZoneIsDoneInterface != null)
                checkingZoneIsDoneInterface.onDone();
            ScreenUtils.dismissLoader(59);
            return;
        }
        Log.d("MAS", "bindThisZone Selected pont 1:" + selectedZone.getName());
        final Hotel newHotel = getHotel(selectedZone);
        // A zone whose hotel is unknown to the synchronize result cannot be bound, so the state is
        // rolled back.
        if (newHotel == null) {
            StayTusCacheUtils.cacheState(LocationState.getValue(oldState), context, false);
            StayTusCacheUtils.cacheAppStatus(oldStatus, context);
            if (checkingZoneIsDoneInterface != null)
                checkingZoneIsDoneInterface.onDone();
            ScreenUtils.dismissLoader(60);
            return;
        }
        Log.d("MAS", "bindThisZone Selected:isParticipating:" + newHotel.isParticipating());
        // Hotels that participate or have social media may trigger an arrival notification and
        // then bind. Any other hotel sets the non-participating flag, which makes ValidateThisArea
        // stop evaluating, forces state C with feeds hidden and no status, and posts an event for
        // the UI.
        if (newHotel.isParticipating() || newHotel.isHasSocialMedia()) {
            try {
                onNewLocationDetect(context, selectedZone);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //non participating hotels
            AppUtils.trackHotelSelection(newHotel.getIdentity(), false, context);
            isNonParticipatingBind = true;
            notParticipatingHotel = newHotel;
            StayTusCacheUtils.cacheState(LocationState.C, context, true);
            StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.No);
            StayTusCacheUtils.cacheAppStatus(null, context);
            Log.d("MAS", "bindThisZone Selected:not isParticipating called");
            MPEventBus.getDefault().postToAll(new NotParticipatingHotelBindEvent(newHotel));
            if (checkingZoneIsDoneInterface != null)
                checkingZoneIsDoneInterface.onDone();
            ScreenUtils.dismissLoader(60);
            return;
        }

        // The binding flag and the loader are set only on the path that sends the request. The
        // loader is skipped when the app is in the background.
        isHotelBinding = true;
        if (!isAppBackground) {
            try {
                ScreenUtils.showLoader(context);
            } catch (Exception e) {

            }
        }
        // Spoofing data and any fake location are cleared before the real bind request is sent.
        APIHandler.spoofClear(context);
        StayTusCacheUtils.cacheFakeLocation(null, context);
        Log.d("MAS", "bindThisZone Selected befpre hotel:" + selectedZone.getName());
        ConnectionRetro.hotelBind(new HotelBindDelegate() {
            // On success the feeds are refreshed and an initial sync is re-run. The zone is cached
            // with a fresh check-in time and its overlay reset. State B with a Neighbor status is
            // cached for an Area 2 zone, and state A for anything else. HotelBindEvent is posted
            // here and again when the initial sync returns.
            @Override
            public void onHotelBindSuccess(boolean isValidUser, FeedResult feedResult) {
                isHotelBinding = false;
                Log.d("MAS", "bindThisZone onHotel bind 1");
                MPEventBus.getDefault().postToAll(new FeedUpdating());

                AppUtils.updateFeeds(Calendar.getInstance(), context, new OnBoardingActivity.OnFeedUpdateCompletion() {
                    @Override
                    public void onDone() {
                        MPEventBus.getDefault().postToAll(new ActivityUpdateEvent());
                    }
                }, false);

                Log.d("MAS", "bindThisZone onHotel bind 2");
                StayTusCacheUtils.clearActivityResult();

                AppUtils.initialSync(context, null, null, null, new AppUtils.OnInitSynReturned() {
                    @Override
                    public void onInitResponseSuccess() {
                        MPEventBus.getDefault().postToAll(new HotelBindEvent());
                        ScreenUtils.dismissLoader(61);
                    }

                    @Override
                    public void onInitSyncError() {
                        MPEventBus.getDefault().postToAll(new HotelBindEvent());
                        ScreenUtils.dismissLoader(62);
                    }
                }, false);

                selectedZone.setOverlayShown(false);
                selectedZone.setLastCheckedInCalendar(Calendar.getInstance());
                StayTusCacheUtils.cacheCheckedInHotelZone(selectedZone, context);
                if (selectedZone != null && selectedZone.getType() != null && selectedZone.getType().equals(AreaType.Area2.getId())) {
                    StayTusCacheUtils.cacheState(LocationState.B, context, true);
                    StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Neighbor, feedResult != null ? feedResult.getHotelName() : null, null), context);
                } else {
                    StayTusCacheUtils.cacheState(LocationState.A, context, true);
                    Status appStatus = StayTusCacheUtils.getAppStatus();
                    // The Hotel status, which includes the room, is written only when the current
                    // status does not already contain the InHouse scenario, so an in-house status
                    // is kept.
                    if (appStatus == null || appStatus.getScenarios() == null || !appStatus.getScenarios().contains(Scenario.InHouse)) {
                        StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Hotel, feedResult.getHotelName(), feedResult.getRoom()), context);
                        setUpHotelConnectivityCheck(context);
                    }
                }
                StayTusCacheUtils.cacheFeeds(feedResult, context);
                AppUtils.saveCard(feedResult, context);
                AppUtils.setNewHotelBindFeed(feedResult);
                if (checkingZoneIsDoneInterface != null)
                    checkingZoneIsDoneInterface.onDone();
                JsonObject propertiesObject = new JsonObject();
                propertiesObject.addProperty("type", "hotelBind");
                propertiesObject.addProperty("isParticipating", true);
                AppUtils.addToTrackingList(new AppTrackingRecord(AppTrackingAction.bind, propertiesObject, Calendar.getInstance()), context);
                AppUtils.trackHotelBind(feedResult.getHotelName());
                logLoginToFabric(true);
                MPEventBus.getDefault().postToAll(new HotelBindEvent());
                ScreenUtils.dismissLoader(67);
                // The stored selected hotel id is reset once a bind succeeds.
                UserPreferences.setSelectedHotelId(context, "");
            }

            @Override
            public void onHotelBindFailure(String message) {
                Log.d("bindThisZone", "onHotelBindFailure");
                isHotelBinding = false;
                logLoginToFabric(false);
                StayTusCacheUtils.cacheState(LocationState.getValue(oldState), context, false);
                StayTusCacheUtils.cacheAppStatus(oldStatus, context);
                if (checkingZoneIsDoneInterface != null)
                    checkingZoneIsDoneInterface.onDone();
                ScreenUtils.dismissLoader(65);
                MPEventBus.getDefault().postToAll(new HotelBindFailure());
            }

            @Override
            public void onHotelBindConnectionError() {
                Log.d("bindThisZone", "onHotelBindConnectionError");
                ScreenUtils.dismissLoader(65);
                isHotelBinding = false;
                logLoginToFabric(false);
                StayTusCacheUtils.cacheState(LocationState.getValue(oldState), context, false);
                StayTusCacheUtils.cacheAppStatus(oldStatus, context);
                if (checkingZoneIsDoneInterface != null)
                    checkingZoneIsDoneInterface.onDone();
                MPEventBus.getDefault().postToAll(new HotelBindFailure());
            }

            @Override
            public void onSessionExpired() {
                Log.d("bindThisZone", "onSessionExpired");
                isHotelBinding = false;
                logLoginToFabric(false);
                StayTusCacheUtils.cacheState(LocationState.getValue(oldState), context, false);
                StayTusCacheUtils.cacheAppStatus(oldStatus, context);
                if (checkingZoneIsDoneInterface != null)
                    checkingZoneIsDoneInterface.onDone();
                ScreenUtils.dismissLoader(66);
                MPEventBus.getDefault().postToAll(new HotelBindFailure());
            }

            @Override
            public void onHotelBindGeneralFailure(String message) {
                isHotelBinding = false;
                logLoginToFabric(false);
                StayTusCacheUtils.cacheState(LocationState.getValue(oldState), context, false);
                StayTusCacheUtils.cacheAppStatus(oldStatus, context);
                if (checkingZoneIsDoneInterface != null)
                    checkingZoneIsDoneInterface.onDone();
                MPEventBus.getDefault().postToAll(new HotelBindFailure());
                ScreenUtils.dismissLoader(63);
            }

            @Override
            public void onMaintenance() {
                isHotelBinding = false;
                StayTusCacheUtils.cacheState(LocationState.getValue(oldState), context, false);
                StayTusCacheUtils.cacheAppStatus(oldStatus, context);
                if (checkingZoneIsDoneInterface != null)
                    checkingZoneIsDoneInterface.onDone();
                ScreenUtils.dismissLoader(64);
            }
        }, context, connectionAreaKey, uuid, authorizationKey);
    }


    private static void logLoginToFabric(boolean isSuccess) {
    }

    /*
     * looks the near zones up in the cached selected zone list
     * */
    private static void checkForSelectedZone(ArrayList<Zone> selectedZoneList, Context context) {
        ZoneList zoneList_ = StayTusCacheUtils.getGeofenceSelectedZoneList(context);
        ArrayList<Zone> selectedZoneList_ = null;
        if (zoneList_ != null && zoneList_.getZoneList() != null)
            selectedZoneList_ = zoneList_.getZoneList();
        else {
            GeoFencingLocations tempZone = StayTusCacheUtils.getCachedGeoFencingLocations();
            if (tempZone != null)
                selectedZoneList = tempZone.getZones();
        }
        if (selectedZoneList_ != null) {
            for (Zone thisZone : selectedZoneList) {
                selectedZoneList_.indexOf(thisZone);
            }
        }
    }


    private static void scheduleJob(String connectionAreaKey, int notifyAlarm, String hotelId, Context context) {
    }

    public static boolean isIsHotelBinding() {
        return isHotelBinding;
    }

    public static void setIsHotelBinding(boolean isHotelBinding) {
        GeoFencingManager.isHotelBinding = isHotelBinding;
    }

    /**
     * Chooses one near zone. An empty or null list gives null, and a single zone is returned as
     * is. Next, a zone whose hotel matches the near-hotel alarm preference wins. Otherwise the
     * list is sorted in place by detected time and the latest is returned. For example, with times
     * 10:00 and 10:05 the 10:05 zone is chosen.
     */
    private static Zone getArea2ToConnect(ArrayList<Zone> selectedZoneList, Context context) {
        Log.d("MAS", "checkListAndBind getArea2ToConnect 1:");
        if (selectedZoneList == null || selectedZoneList.size() == 0)
            return null;
        Log.d("MAS", "checkListAndBind getArea2ToConnect 2:");
        if (selectedZoneList.size() == 1) {
            Log.d("MAS", "checkListAndBind getArea2ToConnect 3:");
            return selectedZoneList.get(0);
        }
        Log.d("MAS", "checkListAndBind getArea2ToConnect 4:");
        String connectedHotel = UserPreferences.getAlarmSetNearHotel(context);
        if (!TextUtils.isEmpty(connectedHotel)) {
            for (Zone thisZone : selectedZoneList) {
                if (thisZone.getHotel().equalsIgnoreCase(connectedHotel))
                    return thisZone;
            }
        }
        Collections.sort(selectedZoneList, new Comparator<Zone>() {
            public int compare(Zone emp1, Zone emp2) {
                return emp1.getDetectedTime().compareTo(emp2.getDetectedTime());
            }
        });
        return selectedZoneList.get(selectedZoneList.size() - 1);
    }

    /**
     * Each Area 1 zone is given its hotel name and logo where the hotel is known, changing the
     * zones in place. The callback is stored statically, and an event carrying the old state and
     * status is posted so the UI can let the user pick a hotel.
     */
    private static void multiHotelDetectionPopup(final Context context,
                                                 final checkingZoneIsDoneInterface checkingZoneIsDoneInterface,
                                                 final Status oldStatus,
                                                 final String oldState,
                                                 ArrayList<Zone> selectedZoneWithAreaAList) {

        ArrayList<Zone> selectedZoneListTemp = new ArrayList<>();
        for (Zone thisZone : selectedZoneWithAreaAList) {
            Hotel thisHotel = getHotel(thisZone);
            if (thisHotel != null) {
                thisZone.setHotelName(thisHotel.getName());
                thisZone.setHotelLogo(thisHotel.getHotelLogoUrl());
            }
            selectedZoneListTemp.add(thisZone);
        }
        GeoFencingManager.checkingZoneIsDoneInterface = checkingZoneIsDoneInterface;
        MPEventBus.getDefault().postToAll(new MultiHotelDetectionEvent(checkingZoneIsDoneInterface, oldStatus, oldState, selectedZoneListTemp));
    }

    /**
     * Asks the user about switching to a new Area 1 hotel. It returns without posting, and without
     * calling the callback, when the old bind already belongs to the same hotel. Otherwise the
     * zone gets its hotel name and logo, the callback is stored, an arrival notification may be
     * sent, and a single-zone NewHotelDetectionEvent is posted.
     */
    private static void onNewAtAreaDetection(final Zone selectedAreaA,
                                             final Context context,
                                             final checkingZoneIsDoneInterface checkingZoneIsDoneInterface,
                                             final Status oldStatus,
                                             final String oldState,
                                             Zone oldBound, boolean isTheSameHotel) {
        if (oldBound != null && selectedAreaA != null) {
            if (oldBound.getHotel().equalsIgnoreCase(selectedAreaA.getHotel())) {
                return;
            }
        }
        Hotel thisHotel = getHotel(selectedAreaA);
        if (thisHotel != null) {
            selectedAreaA.setHotelName(thisHotel.getName());
            selectedAreaA.setHotelLogo(thisHotel.getHotelLogoUrl());
        }
        GeoFencingManager.checkingZoneIsDoneInterface = checkingZoneIsDoneInterface;
        ArrayList<Zone> selectedZoneWithAreaAList = new ArrayList<>();
        selectedZoneWithAreaAList.add(selectedAreaA);
        try {
            onNewLocationDetect(context, selectedAreaA);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MPEventBus.getDefault().postToAll(new NewHotelDetectionEvent(oldStatus, oldState, selectedZoneWithAreaAList,oldBound,isTheSameHotel));
    }


    /**
     * Routes an Area 1 detection. In the foreground: two or more zones open the multi-hotel popup.
     * A manual bind to another hotel asks the user. With a checkout time set and an old Area 1
     * bind past its window, the zone binds directly. Any other old Area 1 bind asks the user, and
     * everything else binds directly. In the background the same order holds, except that several
     * zones only notify for the first one and the manual-bind check is skipped.
     */
    private static void onAtAreaDetection(final Zone selectedZone,
                                          final Context context,
                                          final checkingZoneIsDoneInterface checkingZoneIsDoneInterface,
                                          final Status oldStatus,
                                          final String oldState,
                                          String alarmSetHotel,
                                          ArrayList<Zone> selectedZoneWithAreaAList, Zone oldBound,String hotelName,boolean isTheSameHotel) {
        String connectedHotel = UserPreferences.getAlarmSetHotel(context);
        boolean isValidAction = false;
        if (!TextUtils.isEmpty(connectedHotel) && !TextUtils.isEmpty(alarmSetHotel) && connectedHotel.equalsIgnoreCase(alarmSetHotel))
            isValidAction = true;
        if (checkingZoneIsDoneInterface != null)
            isValidAction = true;
        boolean appInBackground = NotificationUtils.isAppIsInBackground(context.getApplicationContext());
        if (!appInBackground) {
            if (selectedZoneWithAreaAList != null && selectedZoneWithAreaAList.size() >= 2) {
                multiHotelDetectionPopup(context, checkingZoneIsDoneInterface, oldStatus, oldState, selectedZoneWithAreaAList);
            } else {
                Calendar now = Calendar.getInstance();
                if (oldBound != null && oldBound.isManualBind() && !oldBound.getHotel().equalsIgnoreCase(selectedZone.getHotel())) {
                    onNewAtAreaDetection(selectedZone, context, checkingZoneIsDoneInterface, oldStatus, oldState, oldBound,isTheSameHotel);
                } else if (isCheckoutTimeExist(context) && oldBound != null && oldBound.getType() != null && oldBound.getType().equals(AreaType.Area1.getId()) && oldBound.getLastCheckedInCalendar() != null && (now.getTimeInMillis() - oldBound.getLastCheckedInCalendar().getTimeInMillis() > getStickinessInMilliSeconds(context))) {
                    StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Hotel, hotelName, null), context);
                    bindThisZone(selectedZone, context, checkingZoneIsDoneInterface, oldStatus, oldState, appInBackground);
                    UserPreferences.setLastMultiplePopupShown(context, "");
                } else if (oldBound != null && oldBound.getType() != null && oldBound.getType().equals(AreaType.Area1.getId())) {
                    onNewAtAreaDetection(selectedZone, context, checkingZoneIsDoneInterface, oldStatus, oldState, oldBound,isTheSameHotel);
                }else {
                    StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Hotel, hotelName, null), context);
                    bindThisZone(selectedZone, context, checkingZoneIsDoneInterface, oldStatus, oldState, appInBackground);
                    UserPreferences.setLastMultiplePopupShown(context, "");
                }
            }
        } else if (appInBackground || isValidAction) {
            Calendar now = Calendar.getInstance();
            if (selectedZoneWithAreaAList != null && selectedZoneWithAreaAList.size() >= 2) {
                try {
                    onNewLocationDetect(context, selectedZoneWithAreaAList.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (isCheckoutTimeExist(context) && oldBound != null && oldBound.getType() != null && oldBound.getType().equals(AreaType.Area1.getId()) && oldBound.getLastCheckedInCalendar() != null && (now.getTimeInMillis() - oldBound.getLastCheckedInCalendar().getTimeInMillis() > getStickinessInMilliSeconds(context))) {
                StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Hotel, hotelName, null), context);
                bindThisZone(selectedZone, context, checkingZoneIsDoneInterface, oldStatus, oldState, appInBackground);
                UserPreferences.setLastMultiplePopupShown(context, "");
            } else if (oldBound != null && oldBound.getType() != null && oldBound.getType().equals(AreaType.Area1.getId())) {
                onNewAtAreaDetection(selectedZone, context, checkingZoneIsDoneInterface, oldStatus, oldState, oldBound,isTheSameHotel);
            } else {
                StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Hotel, hotelName, null), context);
                bindThisZone(selectedZone, context, checkingZoneIsDoneInterface, oldStatus, oldState, appInBackground);
                UserPreferences.setLastMultiplePopupShown(context, "");
            }
        }
    }

    /**
     * Binds a near zone at once while the app is in the foreground. In the background it binds
     * only when the near-hotel alarm preference matches alarmSetHotel (ignoring case) or a
     * callback was passed. Otherwise nothing happens, and the state B cached by the caller stays.
     */
    private static void onNearAreaDetection(final Zone selectedZone,
                                            final Context context,
                                            final checkingZoneIsDoneInterface checkingZoneIsDoneInterface,
                                            final Status oldStatus,
                                            final String oldState,
                                            String alarmSetHotel) {
        Log.d("MAS", "checkListAndBind: 9");
        String connectedHotel = UserPreferences.getAlarmSetNearHotel(context);
        boolean isValidAction = false;
        if (!TextUtils.isEmpty(connectedHotel) && !TextUtils.isEmpty(alarmSetHotel) && connectedHotel.equalsIgnoreCase(alarmSetHotel))
            isValidAction = true;
        if (checkingZoneIsDoneInterface != null)
            isValidAction = true;
        boolean appInBackground = NotificationUtils.isAppIsInBackground(context.getApplicationContext());
        if (!appInBackground || isValidAction) {
            Log.d("MAS", "checkListAndBind: 10");
            bindThisZone(selectedZone, context, checkingZoneIsDoneInterface, oldStatus, oldState, appInBackground);
        } else {
            Log.d("MAS", "checkListAndBind: 11");
        }
    }

    /**
     * Sends an entering or exiting pre-connection for the zone's hotel. It is skipped while a
     * pre-connection is in flight, and when entering a hotel that the saved bind already holds
     * (ignoring case). The callback parameter is not used, and a missing authorization key returns
     * silently.
     */
    public static void preBindThisZone(final Zone selectedZone,
                                       final Context context,
                                       final checkingZoneIsDoneInterface checkingZoneIsDoneInterface,
                                       final Status oldStatus,
                                       final String oldState,
                                       final boolean isEntering,
                                       boolean isForced) {
        SavedBind savedBind = StayTusCacheUtils.getSavedBind(context);
        if (isPreBindCalled || (isEntering && savedBind != null &&
                savedBind.getSelectedZone() != null &&
                savedBind.getSelectedZone().getHotel() != null &&
                savedBind.getSelectedZone().getHotel().equalsIgnoreCase(selectedZone.getHotel())
        )) {
        } else {
            Context mainContext = context.getApplicationContext();
            boolean appInBackground = NotificationUtils.isAppIsInBackground(context.getApplicationContext());
            boolean userSelectedThisHotel = false;
            if (appInBackground && !isForced) {
                try {
                    if (isEntering) {
                        // check whether the user picked this hotel from the alarm notification
                        String connectedHotel = UserPreferences.getAlarmSetHotel(context);
                        if (!TextUtils.isEmpty(connectedHotel)) {
                            if (selectedZone.getHotel().equalsIgnoreCase(connectedHotel)) {
                                userSelectedThisHotel = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String authorizationKey = StayTusCacheUtils.getConnectionAuthorizationKey(context);
            if (TextUtils.isEmpty(authorizationKey))
                return;
            String uuid = StayTusCacheUtils.getCachedUUID();
            String connectionAreaKey = selectedZone.getAutoUnlockKey();
            // Set before the request so that concurrent calls are skipped until a delegate
            // callback clears it.
            isPreBindCalled = true;
            ConnectionRetro.preConnection(new ConnectionDelegate() {
                // An entering success saves the zone, old state, old status and the detection time
                // as the saved bind. An exiting success clears the saved bind.
                @Override
                public void onConnectionSuccess() {
                    if (isEntering) {
                        SavedBind savedBind = new SavedBind();
                        savedBind.setSelectedZone(selectedZone);
                        savedBind.setOldState(oldState);
                        savedBind.setOldStatus(oldStatus);
                        savedBind.setLastDetectedTime(Calendar.getInstance());
                        StayTusCacheUtils.cacheSavedBind(savedBind, context);
                    } else {
                        StayTusCacheUtils.cacheSavedBind(null, context);
                    }

                    isPreBindCalled = false;
                }

                @Override
                public void onConnectionFailure() {
                    isPreBindCalled = false;
                    GeoFencingManager.scheduleJob(selectedZone.getAutoUnlockKey(), (isEntering ? 1 : 0), selectedZone.getHotel(), context);
                }

                @Override
                public void onConnectionFailure(String message) {
                    isPreBindCalled = false;
                    GeoFencingManager.scheduleJob(selectedZone.getAutoUnlockKey(), (isEntering ? 1 : 0), selectedZone.getHotel(), context);
                }

                @Override
                public void onMaintenance() {

                    isPreBindCalled = false;
                }
            }, mainContext, connectionAreaKey, isEntering ? 1 : 0, uuid, authorizationKey, selectedZone.getHotel());
        }
    }

    private static void checkAtHotelExit(Zone newZone, Context context) {
        SavedBind savedBind = StayTusCacheUtils.getSavedBind(context);
        String existingHotelId = null;
        if (savedBind != null && savedBind.getSelectedZone() != null)
            existingHotelId = savedBind.getSelectedZone().getHotel();
        if (TextUtils.isEmpty(existingHotelId))
            return;
        if (newZone != null && existingHotelId.equalsIgnoreCase(newZone.getHotel())) {
            return;
        }
        Calendar lastEnteringTime = savedBind.getLastDetectedTime();
        UserPreferences.setAlarmSetHotel(context, "");
        long exitPeriod = Calendar.getInstance().getTimeInMillis() - lastEnteringTime.getTimeInMillis();
        if (exitPeriod > exitTimeInMillisecond) {
            StayTusCacheUtils.cacheSavedBind(null, context);
        } else {
            preBindThisZone(savedBind.getSelectedZone(), context, null, null, null, false, false);
        }
    }

    private static void checkNearHotelExit(ArrayList<Zone> newLocations, Context context) {
        if (newLocations == null)
            return;
        String existingHotelId = UserPreferences.getAlarmSetNearHotel(context);
        if (TextUtils.isEmpty(existingHotelId))
            return;
        for (Zone thisZone : newLocations) {
            if (thisZone.getHotel().equalsIgnoreCase(existingHotelId))
                return;
        }
        UserPreferences.setAlarmSetNearHotel(context, "");
    }

    /**
     * Accepts every brand, so getAuthorizedBrandInNear keeps all the zones it receives.
     */
    private static boolean isAuthorizedBrand(String brand, ArrayList<String> userAuthorizedBrandList) {
        return true;
    }


    public static checkingZoneIsDoneInterface getCheckingZoneIsDoneInterface() {
        return checkingZoneIsDoneInterface;
    }

    public static void setCheckingZoneIsDoneInterface(checkingZoneIsDoneInterface checkingZoneIsDoneInterface) {
        GeoFencingManager.checkingZoneIsDoneInterface = checkingZoneIsDoneInterface;
    }

    /**
     * True when a checkout time is stored. The value is read lazily into the stickiness field.
     * Once that field holds anything other than -1, including a value set through the setter, the
     * preference is no longer consulted.
     */
    public static boolean isCheckoutTimeExist(Context context) {
        if (stickinessInMilliSeconds == -1) {
            stickinessInMilliSeconds = UserPreferences.getCheckOutTimeInMilliSeconds(context);
        }
        return stickinessInMilliSeconds != -1;
    }

    /**
     * Returns the stickiness window, with 12 hours (43,200,000 ms) as the default. For example, a
     * stored checkout value of 28,800,000 is returned as is, and a stored -1 gives 43,200,000.
     * While no value is stored, each call reads the preference again.
     */
    public static long getStickinessInMilliSeconds(Context context) {
        if (stickinessInMilliSeconds == -1) {
            stickinessInMilliSeconds = UserPreferences.getCheckOutTimeInMilliSeconds(context);
        }
        if (stickinessInMilliSeconds == -1)
            return TimeUnit.HOURS.toMillis(12);
        else
            return stickinessInMilliSeconds;
    }

    public static void setStickinessInMilliSeconds(long stickinessInMilliSeconds) {
        GeoFencingManager.stickinessInMilliSeconds = stickinessInMilliSeconds;
    }

    /**
     * A popup is needed only when more than one Area 1 zone is in range. It is needed when no
     * hotels are recorded as already shown, or when any recorded entry, trimmed and wrapped in a
     * Zone probe named by it, is not contained in the list. A single zone or any exception gives
     * false.
     */
    private static boolean checkWhetherPopupRequired(ArrayList<Zone> zone1A, Context context) {
        try {
            if (zone1A.size() > 1) {
                String[] hotelIds = AppUtils.getMultiplePopUpShownHotels(context);
                if (hotelIds == null || hotelIds.length <= 0)
                    return true;
                for (String thisHotelId : hotelIds) {
                    Zone newZone = new Zone();
                    newZone.setName(thisHotelId.trim());
                    if (!zone1A.contains(newZone))
                        return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isDisableLocationMapping() {
        return disableLocationMapping;
    }

    public static void setDisableLocationMapping(boolean disableLocationMapping) {
        GeoFencingManager.disableLocationMapping = disableLocationMapping;
    }

    public static String getLastConnectedLocation() {
        return latitude + "," + longitude;
    }

    /**
     * A stored positive check-in time or a cached manually switched hotel marks a future manual
     * bind. checkListAndBind then refrains from binding a near zone.
     */
    private static boolean isFutureManualBind(Context context) {
        long checkInTime = UserPreferences.getCheckInTime(context);
        Hotel mHotel = StayTusCacheUtils.getManualSwitchHotel();
        return checkInTime > 0 || mHotel != null;
    }

    public static boolean isIsNonParticipatingBind() {
        return isNonParticipatingBind;
    }

    public static void setIsNonParticipatingBind(boolean isNonParticipatingBind) {
        GeoFencingManager.isNonParticipatingBind = isNonParticipatingBind;
    }

    public static Hotel getNotParticipatingHotel() {
        return notParticipatingHotel;
    }

    //region

    private static void callRegionAppTracking(AppTrackingAction action, Zone hotel, Context context) {
    }

    private static void setUpHotelConnectivityCheck(Context context) {
    }
    //endregion


    public interface GetGeoFencingDoneCallback {
        /**
         * isUserAuth is true after a successful synchronize, when zones were already cached, or
         * when no location lookup was made. It is false when the authorization key is missing or
         * the synchronize request fails.
         */
        void onDone(boolean isUserAuth);

        void onUserUnAutherized();
    }


    /**
     * Completion signal for zone evaluation and binding. Some paths store it statically so that a
     * popup screen can finish it after the user chooses.
     */
    public interface checkingZoneIsDoneInterface {
        void onDone();
    }

}

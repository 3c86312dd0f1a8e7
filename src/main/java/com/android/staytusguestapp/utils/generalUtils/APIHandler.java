/*
 * Sends the guest app's bind requests to the server and applies their results: a hotel bind by
 * hotel id and area (callBind, hotelBind), a room bind by room number (callRoomBindRequest, then
 * doRoomBind), and an invitation bind by a recognized code (callInvitationBind). Each request
 * hands ConnectionRetro an anonymous delegate along with the cached UUID and connection
 * authorization key. On success the delegate stores the returned FeedResult and related data
 * through StayTusCacheUtils and AppUtils. On failure it dismisses the loader and reports through
 * the caller's onConnectionFinish listener or its own popup. Hotel binds end in loadActivityData,
 * which runs the initial sync and then reports the bind to the listener. A room bind with no
 * cached hotel first does a hotel bind and chains into doRoomBind, while callBind and
 * callRoomBindRequest share the ConnectionRetro.fakeLocation field through spoofClear.
 */
package com.android.staytusguestapp.utils.generalUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.connection.ConnectionRetro;
import com.android.staytusguestapp.controllers.inAppViews.login.LoginMethodFragment;
import com.android.staytusguestapp.customViews.popups.InformationPopup;
import com.android.staytusguestapp.delegates.general.InformationPopUpInterface;
import com.android.staytusguestapp.delegates.network.HotelBindDelegate;
import com.android.staytusguestapp.delegates.network.QrBindDelegate;
import com.android.staytusguestapp.delegates.network.RoomBindDelegate;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.enums.CanSeeFeeds;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.enums.Scenario;
import com.android.staytusguestapp.events.ActivityUpdateEvent;
import com.android.staytusguestapp.models.app.Status;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.geoFencingModels.Zone;
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.mpEventBus.MPEventBus;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Date;

/**
 * This class handles all the API calls to make the communication to server.
 */

public class APIHandler {

    private static void fabricLoginMethodLog(boolean isSuccess){
    }

    private static void logLoginToFabric(String loginMethod, boolean isSucess) {
    }

    /**
     * Binds the device to the hotel named by hotelId and area, and reports through onManualBind
     * once the activity sync is done. The bind time is recorded before the request goes out, so it
     * is updated even when the request fails. When fakeLocationNeeded is false, any leftover fake
     * location is cleared first. When it is true, the flag is passed to the request and, after a
     * successful bind, the given state is spoofed for hotelId.
     */
    public static void callBind(final String hotelId, int area, final LocationState locationState,
                                final Context context, final onConnectionFinish listener,
                                boolean fakeLocationNeeded, String state) {
        // Everything below needs context for the loader, the cache and string lookups, so a null
        // context ends the call silently, with no request and no listener callback.
        if (context == null) {
            return;
        }
        ScreenUtils.showLoader(context);
        Log.d("MAS", "callBind called:");
        StayTusCacheUtils.setLastBindTime(new Date().getTime(), context);
        // A bind that does not ask for a fake location first clears any one still set, so it
        // starts with ConnectionRetro.fakeLocation null.
        if (!fakeLocationNeeded){
            spoofClear(context);
        }
        ConnectionRetro.bindConnection(new QrBindDelegate() {

                                           @Override
                                           public void onQrBindSuccess(boolean isConnected, FeedResult result) {
                                               Log.d("MAS", "callBind called success:" + new Gson().toJson(result.getMenuConfig()));
                                               // On success the result is marked as viewable feeds,
                                               // stamped with the current time as last updated, and
                                               // cached with its card and support JID, all before
                                               // the zone check and the sync read from the cache.
                                               StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.Yes);
                                               result.setLastUpdated(Calendar.getInstance());
                                               StayTusCacheUtils.cacheFeeds(result, context);
                                               AppUtils.saveCard(result, context);
                                               AppUtils.saveSupportJID(result, context, true);
                                               Zone zone = StayTusCacheUtils.getCheckedInHotelZone(context);

                                               // The checked-in zone is kept only when both it and
                                               // the new result name the same hotel, compared
                                               // case-insensitively. A missing zone, a null hotel
                                               // on either side, or a different hotel clears it.
                                               // For example, zone hotel "abc" with result hotel
                                               // "ABC" keeps the zone, while "abc" with "xyz"
                                               // clears it.
                                               if (zone == null || (zone.getHotel()==null || result.getHotel()==null || !zone.getHotel().equalsIgnoreCase(result.getHotel()))){
                                                   StayTusCacheUtils.clearCheckedInHotelZone();
                                               }

                                               // The cached activity result is dropped so that
                                               // loadActivityData starts with no stale activity
                                               // data from before this bind.
                                               StayTusCacheUtils.clearActivityResult();

                                               logLoginToFabric("Manual Bind", true);

                                               Log.d("MAS", "callBind called success loadActivityData called:");
                                               // Passing false makes loadActivityData end in
                                               // onManualBind rather than onHotelBind. The spoof
                                               // below is issued after loadActivityData returns,
                                               // not from the sync callbacks.
                                               loadActivityData(context, listener, result, locationState, false);
                                               if (fakeLocationNeeded){
                                                   // TextUtils.isEmpty treats null and "" alike, so a
                                                   // missing state skips the spoof even when
                                                   // fakeLocationNeeded is true.
                                                   if (!TextUtils.isEmpty(state)){
                                                       AppUtils.spoofLocation(context,state,hotelId);
                                                   }
                                               }
                                           }

                                           @Override
                                           public void onQrBindConnectionError() {
                                               logLoginToFabric("Manual Bind", false);
                                               // Connection and parameter errors both end in the
                                               // same sorry popup with the generic connection error
                                               // text and isRetry false.
                                               ScreenUtils.dismissLoader(12);
                                               String errorMessage = context.getString(R.string.connection_error_try);
                                               listener.showInformationPopup(context.getString(R.string.sorry), errorMessage, false);
                                           }

                                           @Override
                                           public void onSessionExpired() {
                                               logLoginToFabric("Manual Bind", false);
                                               ScreenUtils.dismissLoader(13);
                                               // An expired session shows the session-expired
                                               // dialog instead of a listener popup.
                                               AppUtils.showSessionExpiredDialog(context, 22);
                                           }

                                           @Override
                                           public void onQrBindParameterError() {
                                               logLoginToFabric("Manual Bind", false);
                                               ScreenUtils.dismissLoader(21);
                                               String errorMessage = context.getString(R.string.connection_error_try);
                                               listener.showInformationPopup(context.getString(R.string.sorry), errorMessage, false);
                                           }

                                           @Override
                                           public void onQrBindGeneralFailure(String errorMessage) {
                                               logLoginToFabric("Manual Bind", false);
                                               ScreenUtils.dismissLoader(22);
                                               // A null server message falls back to the generic
                                               // connection error text. Otherwise the server's own
                                               // text is shown.
                                               if (errorMessage == null)
                                                   errorMessage = context.getString(R.string.connection_error_try);
                                               listener.showInformationPopup(context.getString(R.string.sorry), errorMessage, false);
                                           }

                                           @Override
                                           public void onMaintenance() {
                                               // Maintenance is passed straight to the listener,
                                               // with no failure log or popup from this class.
                                               listener.onMaintenance();
                                           }
                                       }, context, hotelId, area, StayTusCacheUtils.getCachedUUID(),
                StayTusCacheUtils.getConnectionAuthorizationKey(context), fakeLocationNeeded);
    }

    /**
     * Acts only while ConnectionRetro.fakeLocation is set. It sends a spoof with the
     * "CLEAR-SEEN-AT" state for the current hotel id, then nulls the shared field, so a second
     * call does nothing until a fake location is set again.
     */
    public static void spoofClear(Context context){
        if (ConnectionRetro.fakeLocation != null){
            AppUtils.spoofLocation(context, "CLEAR-SEEN-AT", AppUtils.getHotelId());
            ConnectionRetro.fakeLocation = null;
        }
    }

    /**
     * Performs the same hotel bind and success handling as callBind, but never uses a fake
     * location. It passes false to the request, does not clear an existing spoof first, and has
     * loadActivityData report through onHotelBind instead of onManualBind.
     */
    public static void hotelBind(final String hotelId, int area, final LocationState locationState,
                                 final Context context, final onConnectionFinish listener) {
        if (context == null) {
            return;
        }
        ScreenUtils.showLoader(context);
        StayTusCacheUtils.setLastBindTime(new Date().getTime(), context);
        Log.d("MAS", "hotel bind called****");

        ConnectionRetro.bindConnection(new QrBindDelegate() {

                                           @Override
                                           public void onQrBindSuccess(boolean isConnected, FeedResult result) {
                                               StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.Yes);
                                               result.setLastUpdated(Calendar.getInstance());
                                               StayTusCacheUtils.cacheFeeds(result, context);
                                               AppUtils.saveCard(result, context);
                                               AppUtils.saveSupportJID(result, context, true);
                                               Zone zone = StayTusCacheUtils.getCheckedInHotelZone(context);

                                               if (zone == null || (zone.getHotel()==null || result.getHotel()==null || !zone.getHotel().equalsIgnoreCase(result.getHotel()))){
                                                   StayTusCacheUtils.clearCheckedInHotelZone();
                                               }

                                               StayTusCacheUtils.clearActivityResult();

                                               logLoginToFabric("Manual Bind", true);
                                               // Passing true routes the final callback to
                                               // onHotelBind.
                                               loadActivityData(context, listener, result, locationState, true);

                                           }

                                           @Override
                                           public void onQrBindConnectionError() {
                                               logLoginToFabric("Manual Bind", false);
                                               // The failure handling matches callBind: a generic
                                               // sorry popup for connection and parameter errors,
                                               // the server message or the generic text for general
                                               // failures, and the session dialog on expiry.
                                               ScreenUtils.dismissLoader(24);
                                               String errorMessage = context.getString(R.string.connection_error_try);
                                               listener.showInformationPopup(context.getString(R.string.sorry), errorMessage, false);
                                           }

                                           @Override
                                           public void onSessionExpired() {
                                               logLoginToFabric("Manual Bind", false);
                                               ScreenUtils.dismissLoader(25);
                                               AppUtils.showSessionExpiredDialog(context, 23);
                                           }

                                           @Override
                                           public void onQrBindParameterError() {
                                               logLoginToFabric("Manual Bind", false);
                                               ScreenUtils.dismissLoader(26);
                                               String errorMessage = context.getString(R.string.connection_error_try);
                                               listener.showInformationPopup(context.getString(R.string.sorry), errorMessage, false);
                                           }

                                           @Override
                                           public void onQrBindGeneralFailure(String errorMessage) {
                                               logLoginToFabric("Manual Bind", false);
                                               ScreenUtils.dismissLoader(27);
                                               if (errorMessage == null)
                                                   errorMessage = context.getString(R.string.connection_error_try);
                                               listener.showInformationPopup(context.getString(R.string.sorry), errorMessage, false);
                                           }

                                           @Override
                                           public void onMaintenance() {
                                               listener.onMaintenance();
                                           }
                                       }, context, hotelId, area, StayTusCacheUtils.getCachedUUID(),
                StayTusCacheUtils.getConnectionAuthorizationKey(context), false);
    }

    /**
     * Starts a room bind for roomNo, which needs a hotel id. The cached feeds' hotel is used when
     * present; otherwise a hotel bind is made first and its result's hotel goes to doRoomBind.
     * With no network it shows the no-internet popup and returns before any loader is shown.
     * isPopUpFlow only decides whether a loader naming the room is shown.
     */
    public static void callRoomBindRequest(final String roomNo, final String checkoutTime, final String checkinTime, final LoginMethodFragment.IRetryHandler retryHandler,
                                           final boolean isFromFrontDoor, final Context context, final onConnectionFinish listener, boolean isPopUpFlow) {

        if (context == null) {
            return;
        }

        if (!AppUtils.isNetworkAvailable(context)) {
            listener.showInformationPopup(context.getString(R.string.no_internet_connection), context.getString(R.string.plz_connect_internet), false);
            return;
        }

        // The loader text is the unlocking-with-room string, a space, then the room number, so
        // roomNo "204" ends the text with " 204".
        if (isPopUpFlow)
            ScreenUtils.showLoader(context, context.getString(R.string.unlocking_with_room) + " " + roomNo);

        // Starts empty so that missing feeds and feeds without a hotel both take the hotel-bind
        // path below.
        String hotelId = "";
        if (StayTusCacheUtils.getFeeds() != null && StayTusCacheUtils.getFeeds().getHotel() != null) {
            hotelId = StayTusCacheUtils.getFeeds().getHotel();
        }

        if (hotelId == null || hotelId.equals("")) {

            // The hotel bind is sent with the checked-in zone's auto-unlock key. With no
            // checked-in zone the key stays null and is sent as null.
            String auth = StayTusCacheUtils.getConnectionAuthorizationKey(context);
            String uid = StayTusCacheUtils.getCachedUUID();
            String autoUnlockKey = null;

            Zone zone = StayTusCacheUtils.getCheckedInHotelZone(context);
            if (zone != null){
                autoUnlockKey = zone.getAutoUnlockKey();
            }

            // Any fake location is cleared in both places it is kept before the hotel bind: the
            // shared ConnectionRetro field through spoofClear, and the cached copy.
            spoofClear(context);
            StayTusCacheUtils.cacheFakeLocation(null, context);

            ConnectionRetro.hotelBind(new HotelBindDelegate() {
                @Override
                public void onHotelBindSuccess(boolean isConnected, FeedResult result) {

                    // Every callback here except onMaintenance returns early while the listener's
                    // activity is finishing, so no cache write, loader change or popup happens for
                    // a screen that is closing.
                    if (listener.isActivityFinishing())
                        return;

                    // The app status is set to the Hotel scenario here. A successful doRoomBind
                    // later overwrites it with InHouse. The loader stays up across the chain until
                    // doRoomBind dismisses it.
                    StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Hotel, result.getHotelName(), result.getRoom()), context);
                    doRoomBind(roomNo, checkoutTime, checkinTime, result.getHotel(), isFromFrontDoor, context, listener);
                }

                @Override
                public void onHotelBindFailure(String errorMessage) {

                    // Hotel bind failures dismiss the loader and end in the room-not-recognized
                    // popup, as the room bind failures do, and the room bind stops here. An
                    // expired session gets its dialog from ConnectionRetro.hotelBind itself.
                    if (listener.isActivityFinishing())
                        return;

                    ScreenUtils.dismissLoader(15);
                    listener.showRoomNoNotRecognizedPopup();
                }

                @Override
                public void onHotelBindConnectionError() {

                    if (listener.isActivityFinishing())
                        return;
                    ScreenUtils.dismissLoader(16);
                    listener.showRoomNoNotRecognizedPopup();
                }

                @Override
                public void onSessionExpired() {

                    if (listener.isActivityFinishing())
                        return;
                    // Only the loader is dismissed here; no listener popup follows.
                    ScreenUtils.dismissLoader(17);
                }

                @Override
                public void onHotelBindGeneralFailure(String errorMessage) {

                    if (listener.isActivityFinishing())
                        return;
                    ScreenUtils.dismissLoader(18);
                    listener.showRoomNoNotRecognizedPopup();
                }

                @Override
                public void onMaintenance() {
                    listener.onMaintenance();
                }
            }, context, autoUnlockKey, uid, auth);


        } else {
            // A hotel already known from the cached feeds skips the hotel bind and goes straight
            // to the room bind.
            doRoomBind(roomNo, checkoutTime, checkinTime, hotelId, isFromFrontDoor, context, listener);
        }
    }

    /**
     * Sends the room bind for roomNo in hotelId with the check-out and check-in times. On success
     * it caches the result and tells the listener through onRoomBind; every failure ends in the
     * room-not-recognized popup, except an expired session. It is also reached from the hotel-bind
     * callback in callRoomBindRequest, where a loader may be up, so the network check here
     * dismisses the loader before the no-internet popup.
     */
    public static void doRoomBind(final String roomNo, String checkoutTime, String checkinTime, final String hotelId,
                                  final boolean isFromFrontDoor, final Context context, final onConnectionFinish listener) {

        if (context == null) {
            return;
        }

        if (!AppUtils.isNetworkAvailable(context)) {
            ScreenUtils.dismissLoader(2);
            listener.showInformationPopup(context.getString(R.string.no_internet_connection), context.getString(R.string.plz_connect_internet), false);
            return;
        }

        ConnectionRetro.roomBind(new RoomBindDelegate() {
                                     @Override
                                     public void onRoomBindSuccess(boolean isConnected, FeedResult result) {
                                         if (listener.isActivityFinishing())
                                             return;

                                         // On success the status becomes InHouse with the returned
                                         // hotel name and room, and feeds, card and support JID
                                         // are cached, after the loader is dismissed.
                                         ScreenUtils.dismissLoader(28);
                                         String hotelValue = result.getHotelName();
                                         StayTusCacheUtils.cacheAppStatus(new Status(Scenario.InHouse, result.getHotelName(), result.getRoom()), context);
                                         // The room is stored twice: first the server's room here,
                                         // then the entered roomNo further down. The entered value
                                         // is what remains stored.
                                         UserPreferences.setRoomNo(result.getRoom(), context);
                                         StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.Yes);
                                         StayTusCacheUtils.cacheFeeds(result, context);
                                         AppUtils.saveCard(result, context);
                                         AppUtils.saveSupportJID(result, context, true);

                                         // A bind tracking record of type "roomBind", stamped with
                                         // the current time, is queued through
                                         // AppUtils.addToTrackingList.
                                         JsonObject typeBody = new JsonObject();
                                         typeBody.addProperty("type", "roomBind");
                                         AppTrackingRecord bindRecord = new AppTrackingRecord(AppTrackingAction.bind,
                                                 typeBody,
                                                 Calendar.getInstance());
                                         AppUtils.addToTrackingList(bindRecord,
                                                 context);

                                         // Any exception from the login log or hotel-bind tracking
                                         // is caught and dropped. The event, the listener callback
                                         // and the sync below still run.
                                         try {
                                             logLoginToFabric("Room Name", true);
                                             AppUtils.trackHotelBind(result.getHotelName());
                                         } catch (Exception e) {

                                         }

                                         Log.d("MAS", "onActivityUpdate called:");
                                         // Posts an ActivityUpdateEvent to every MPEventBus
                                         // subscriber after the new binding is cached.
                                         MPEventBus.getDefault().postToAll(new ActivityUpdateEvent());

                                         UserPreferences.setRoomNo(roomNo, context);

                                         // The listener gets the entered room number and the hotel
                                         // name read before the cache writes. The initial sync
                                         // follows with no callback, so its outcome never reaches
                                         // the listener.
                                         listener.onRoomBind(isFromFrontDoor, roomNo, hotelValue);
                                         AppUtils.initialSync(context,null,null,"",null,false);
                                     }

                                     @Override
                                     public void onRoomBindConnectionError() {
                                         if (listener.isActivityFinishing())
                                             return;

                                         // Connection, parameter, general and room-not-found
                                         // errors all end the same way: a failure log, a dismissed
                                         // loader and the room-not-recognized popup. Any server
                                         // message is ignored.
                                         logLoginToFabric("Room Name", false);
                                         ScreenUtils.dismissLoader(3);
                                         listener.showRoomNoNotRecognizedPopup();

                                     }

                                     @Override
                                     public void onRoomBindParameterError(String errorMessage) {

                                         if (listener.isActivityFinishing())
                                             return;

                                         logLoginToFabric("Room Name", false);
                                         ScreenUtils.dismissLoader(5);
                                         listener.showRoomNoNotRecognizedPopup();
                                     }

                                     @Override
                                     public void onRoomBindGeneralFailure(String errorMessage) {
                                         if (listener.isActivityFinishing())
                                             return;

                                         ScreenUtils.dismissLoader(4);
                                         logLoginToFabric("Room Name", false);
                                         listener.showRoomNoNotRecognizedPopup();
                                     }

                                     @Override
                                     public void onRoomNotFound(String message) {
                                         if (listener.isActivityFinishing())
                                             return;

                                         logLoginToFabric("Room Name", false);
                                         ScreenUtils.dismissLoader(6);
                                         listener.showRoomNoNotRecognizedPopup();
                                     }

                                     @Override
                                     public void onSessionExpired() {
                                         if (listener.isActivityFinishing())
                                             return;

                                         logLoginToFabric("Room Name", false);
                                         ScreenUtils.dismissLoader(7);
                                         // An expired session shows the session-expired dialog
                                         // instead of the room popup.
                                         AppUtils.showSessionExpiredDialog(context, 21);
                                     }

                                     @Override
                                     public void onMaintenance() {
                                         listener.onMaintenance();
                                     }
                                 }, context, roomNo, checkoutTime, checkinTime, hotelId, StayTusCacheUtils.getCachedUUID(),
                StayTusCacheUtils.getConnectionAuthorizationKey(context));
    }

    /**
     * Shows a loader and runs the initial sync, then reports the bind in both the success and the
     * error callback, so a failed sync never stops the bind from completing. isHotelBind is true
     * from hotelBind and selects onHotelBind; it is false from callBind and selects onManualBind.
     * Both callbacks get the result's hotel id and name and the locationState passed in.
     */
    private static void loadActivityData(Context context, final onConnectionFinish listener, final FeedResult result, final LocationState locationState, final boolean isHotelBind) {
        Log.d("MAS", "callBind called loadActivityData1");
        ScreenUtils.showLoader(context);
        AppUtils.initialSync(context, null, null, "", new AppUtils.OnInitSynReturned() {
            @Override
            public void onInitResponseSuccess() {
                // The loader is dismissed before the listener is called, on both the success and
                // the error path.
                ScreenUtils.dismissLoader(1);
                Log.d("MAS", "callBind called loadActivityData2");
                if (isHotelBind)
                    listener.onHotelBind(result.getHotel(), result.getHotelName(), locationState);
                else {
                    Log.d("MAS", "callBind called loadActivityData3");
                  listener.onManualBind(result.getHotel(), result.getHotelName(), locationState);}
            }

            @Override
            public void onInitSyncError() {
                ScreenUtils.dismissLoader(14);
                if (isHotelBind)
                    listener.onHotelBind(result.getHotel(), result.getHotelName(), locationState);
                else
                    listener.onManualBind(result.getHotel(), result.getHotelName(), locationState);
            }
        }, false);
    }

    /**
     * Binds by a code recognized from an invitation. On success the result is cached with status
     * Invited and passed to the listener. Failures show an InformationPopup here rather than going
     * through the listener: its retry button calls this method again with the same code, context
     * and listener, and OK does nothing.
     */
    public static void callInvitationBind(final String recognizedCode, final Context context, final onConnectionFinish listener) {

        ConnectionRetro.invitationBindConnection(new QrBindDelegate() {
                                                     @Override
                                                     public void onQrBindSuccess(boolean isConnected, FeedResult feedResult) {
                                                         // The success path dismisses the loader first, then
                                                         // sets the status to Invited with the returned hotel
                                                         // name and room.
                                                         ScreenUtils.dismissLoader(19);
                                                         StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Invited, feedResult.getHotelName(), feedResult.getRoom()), context);
                                                         StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.Yes);
                                                         // The location state is reset to C when no hotel
                                                         // name is known yet or the invitation is for a
                                                         // different hotel, compared case-insensitively.
                                                         // Rebinding to the same hotel keeps the current
                                                         // state, so current "abc" with invited "ABC" leaves
                                                         // it as it is.
                                                         if (AppUtils.getHotelName() == null || !AppUtils.getHotelName().equalsIgnoreCase(feedResult.getHotelName()))
                                                             StayTusCacheUtils.cacheState(LocationState.C, context, false);
                                                         feedResult.setLastUpdated(Calendar.getInstance());
                                                         StayTusCacheUtils.cacheFeeds(feedResult, context);
                                                         AppUtils.saveCard(feedResult, context);
                                                         AppUtils.saveSupportJID(feedResult, context, true);
                                                         // The listener is called before the tracking record
                                                         // is queued and the zone check runs, so those steps
                                                         // happen only after the listener callback returns.
                                                         listener.onInvitationBind(feedResult);

                                                         JsonObject typeBody = new JsonObject();
                                                         typeBody.addProperty("type", "invitationBind");
                                                         AppTrackingRecord bindRecord = new AppTrackingRecord(AppTrackingAction.bind,
                                                                 typeBody,
                                                                 Calendar.getInstance());
                                                         AppUtils.addToTrackingList(bindRecord,
                                                                 context);

                                                         APIHandler.fabricLoginMethodLog(true);
                                                         AppUtils.trackHotelBind(feedResult.getHotelName());
                                                         Zone zone = StayTusCacheUtils.getCheckedInHotelZone(context);

                                                         // The same zone rule as in callBind applies: the
                                                         // checked-in zone survives only when it and the new
                                                         // result name the same hotel, ignoring case.
                                                         if (zone == null || (zone.getHotel()==null || feedResult.getHotel()==null || !zone.getHotel().equalsIgnoreCase(feedResult.getHotel()))){
                                                             StayTusCacheUtils.clearCheckedInHotelZone();
                                                         }
                                                     }

                                                     @Override
                                                     public void onQrBindConnectionError() {

                                                         APIHandler.fabricLoginMethodLog(false);
                                                         ScreenUtils.dismissLoader(10);
                                                         String errorMessage = context.getString(R.string.connection_error_try);
                                                         // Connection errors show a sorry popup with retry
                                                         // and OK buttons; only retry acts.
                                                         InformationPopup.newInstance(context, new InformationPopUpForm(context.getString(R.string.sorry), errorMessage, context.getString(R.string.retry), context.getString(R.string.ok), new InformationPopUpInterface() {
                                                             @Override
                                                             public void onPositiveButtonClicked() {
                                                                 callInvitationBind(recognizedCode, context, listener);
                                                             }

                                                             @Override
                                                             public void onDismiss() {
                                                             }

                                                             @Override
                                                             public void onNegativeButtonClicked() {

                                                             }

                                                         }));
                                                     }

                                                     @Override
                                                     public void onSessionExpired() {
                                                         APIHandler.fabricLoginMethodLog(false);
                                                         ScreenUtils.dismissLoader(8);
                                                         // An expired session shows the session-expired
                                                         // dialog and offers no retry.
                                                         AppUtils.showSessionExpiredDialog(context, 24);
                                                     }

                                                     @Override
                                                     public void onQrBindParameterError() {
                                                         APIHandler.fabricLoginMethodLog(false);
                                                         ScreenUtils.dismissLoader(9);
                                                         String errorMessage = context.getString(R.string.connection_error_try);

                                                         InformationPopup.newInstance(context, new InformationPopUpForm(context.getString(R.string.sorry), errorMessage, context.getString(R.string.retry), context.getString(R.string.ok), new InformationPopUpInterface() {
                                                             @Override
                                                             public void onPositiveButtonClicked() {
                                                                 callInvitationBind(recognizedCode, context, listener);
                                                             }

                                                             @Override
                                                             public void onDismiss() {
                                                             }

                                                             @Override
                                                             public void onNegativeButtonClicked() {

                                                             }

                                                         }));

                                                     }

                                                     @Override
                                                     public void onQrBindGeneralFailure(String errorMessage) {
                                                         APIHandler.fabricLoginMethodLog(false);
                                                         ScreenUtils.dismissLoader(20);
                                                         // A null message falls back to the
                                                         // cannot-scan-this-code text, where the other binds
                                                         // use the generic connection error text.
                                                         if (errorMessage == null)
                                                             errorMessage = context.getString(R.string.cannotScanThisCode);

                                                         InformationPopup.newInstance(context, new InformationPopUpForm(context.getString(R.string.sorry), errorMessage, context.getString(R.string.retry), context.getString(R.string.ok), new InformationPopUpInterface() {
                                                             @Override
                                                             public void onPositiveButtonClicked() {
                                                                 callInvitationBind(recognizedCode, context, listener);
                                                             }

                                                             @Override
                                                             public void onDismiss() {
                                                             }

                                                             @Override
                                                             public void onNegativeButtonClicked() {

                                                             }

                                                         }));
                                                     }

                                                     @Override
                                                     public void onMaintenance() {
                                                         listener.onMaintenance();
                                                     }
                                                 }, context, recognizedCode, StayTusCacheUtils.getCachedUUID(),
                StayTusCacheUtils.getConnectionAuthorizationKey(context));
    }

    /**
     * Callbacks a screen implements to receive bind outcomes. isActivityFinishing is checked by
     * the room-bind callbacks to drop results meant for a closing screen. onHotelBind and
     * onManualBind come from loadActivityData, onRoomBind from doRoomBind, and onInvitationBind
     * from callInvitationBind. onMaintenance can come from any request.
     */
    public interface onConnectionFinish {

        boolean isActivityFinishing();

        void onInvitationBind(FeedResult feedResult);

        void onHotelBind(String hotelId, String hotelName, LocationState locationState);

        void onManualBind(String hotelId, String hotelName, LocationState locationState);

        void showRoomNoNotRecognizedPopup();

        /**
         * Every call from this class passes false for isRetry.
         */
        void showInformationPopup(String title, String message, boolean isRetry);

        void onRoomBind(boolean isFromFrontDoor, String roomNo, String hotelName);

        void onMaintenance();
    }

}

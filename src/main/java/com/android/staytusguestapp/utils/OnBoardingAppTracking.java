/*
 * Records onboarding and home-screen user events for tracking. Each recording method builds a Gson
 * JsonObject payload, which is empty or holds one field. It wraps the payload with an
 * AppTrackingAction and the current Calendar time in an AppTrackingRecord. It then hands the
 * record to AppUtils.addToTrackingList, which owns storage and sending. Some methods return early
 * without recording when their string argument is null or empty.
 */
package com.android.staytusguestapp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.google.gson.JsonObject;

import java.util.Calendar;

/**
 * Holds only static methods and no state of its own, so each call adds records independently of
 * earlier calls.
 */
public class OnBoardingAppTracking {

    /**
     * A null or empty room number records nothing. Otherwise the record uses ChekInDate_ILiveHere,
     * the same action as addLiveHereAppTracking, and differs from it only by the roomNumber field.
     */
    public static void addRoomNumberTracking(Context context,String roomNumber) {
        if(TextUtils.isEmpty(roomNumber))
            return;
        JsonObject data=new JsonObject();
        data.addProperty("roomNumber",roomNumber);
        // Calendar.getInstance() stamps the record with the time of this call in the device's
        // default time zone.
        AppTrackingRecord appTrackingRecord=new AppTrackingRecord(AppTrackingAction.ChekInDate_ILiveHere,data,Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord,context);
    }
    /**
     * Records ChekInDate_ILiveHere with an empty payload.
     */
    public static void addLiveHereAppTracking(Context context) {
        JsonObject data=new JsonObject();
        AppTrackingRecord appTrackingRecord=new AppTrackingRecord(AppTrackingAction.ChekInDate_ILiveHere,data,Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord,context);
    }

    public static void typeOfStayTracking(Context context) {

    }

    public static void addCheckInDataAppTracking(Context context) {

    }

    public static void checkinDateClickTraking(Context context) {

    }

    /**
     * Records RoomNumber_Skipped with an empty payload.
     */
    public static void dontHaveRoomNumberTracking(Context context) {
        JsonObject data=new JsonObject();
        AppTrackingRecord appTrackingRecord=new AppTrackingRecord(AppTrackingAction.RoomNumber_Skipped,data,Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord,context);
    }
    public static void dontHavePromoCodeTracking(Context context) {
        JsonObject data=new JsonObject();
        AppTrackingRecord appTrackingRecord=new AppTrackingRecord(AppTrackingAction.InvitationCode_Skipped,data,Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord,context);
    }

    /**
     * Has no empty check. Gson's addProperty stores a null code as JSON null and an empty code as
     * "".
     */
    public static void promoCodeEnteredTracking(Context context, String promoCode) {
        JsonObject data=new JsonObject();
        data.addProperty("invitationCode",promoCode);
        AppTrackingRecord appTrackingRecord=new AppTrackingRecord(AppTrackingAction.InvitationCode_Entered,data,Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord,context);
    }

    public static void justVisitingClickTracking(Context context) {
        JsonObject data=new JsonObject();
        AppTrackingRecord appTrackingRecord=new AppTrackingRecord(AppTrackingAction.ChekInDate_JustVisiting,data,Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord,context);
    }
    public static void justVisitingFullClickTracking(Context context) {
        JsonObject data=new JsonObject();
        AppTrackingRecord appTrackingRecord=new AppTrackingRecord(AppTrackingAction.NumberOfNights_JustVisiting,data,Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord,context);
    }

    /**
     * A null or empty date is not recorded. Any other string is stored as given, without parsing.
     */
    public static void checkinDateAdded(Context context,String checkIndate) {
        if(TextUtils.isEmpty(checkIndate))
            return;
        JsonObject data=new JsonObject();
        data.addProperty("checkInDate",checkIndate);
        AppTrackingRecord appTrackingRecord=new AppTrackingRecord(AppTrackingAction.ChekInDate_Entered,data,Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord,context);
    }

    public static void onTheWayClickTracking(Context context) {
    }

    public static void checkoutDateClickTracking(Context context) {

    }

    public static void checkOutDateAdded(Context context, String checkOutDate) {

    }

    public static void changedCheckInDateClickTracking(Context context) {

    }

    /**
     * One call adds two records carrying the same string under different keys. For example, "3"
     * gives {"lengthOfStay":"3"} and then {"numberOfNights":"3"}. Each record takes its own
     * Calendar, so their times can differ slightly.
     */
    public static void addLengthOfStayTacking(String lengthOfStay, Context context) {
        if(TextUtils.isEmpty(lengthOfStay))
            return;
        JsonObject data=new JsonObject();
        data.addProperty("lengthOfStay",lengthOfStay);
        AppTrackingRecord appTrackingRecord=new AppTrackingRecord(AppTrackingAction.lengthOfStay,data,Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord,context);

        //adding new data for tracking

        JsonObject data2=new JsonObject();
        data2.addProperty("numberOfNights",lengthOfStay);
        AppTrackingRecord appTrackingRecord2=new AppTrackingRecord(AppTrackingAction.NumberOfNights_Entered,data2,Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord2,context);
    }

    /**
     * Records RoomNumberAlert_Ok with an empty payload.
     */
    public static void roomNumberAlertOkCLick(Context context) {
        JsonObject data=new JsonObject();
        AppTrackingRecord appTrackingRecord=new AppTrackingRecord(AppTrackingAction.RoomNumberAlert_Ok,data,Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord,context);
    }

    public static void roomNumberAlertCancelClick(Context context) {
        JsonObject data=new JsonObject();
        AppTrackingRecord appTrackingRecord=new AppTrackingRecord(AppTrackingAction.RoomNumberAlert_Cancel,data,Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord,context);
    }


    public static void homeEnterRoomNumberClicked(Context context) {
        JsonObject data=new JsonObject();
        AppTrackingRecord appTrackingRecord=new AppTrackingRecord(AppTrackingAction.Home_RoomNumber_Pressed,data,Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord,context);
    }

    /**
     * Has no empty check. A null room number is stored as JSON null.
     */
    public static void homeRoomNumberEntered(Context context, String roomNumber) {
        JsonObject data=new JsonObject();
        data.addProperty("roomNumber",roomNumber);
        AppTrackingRecord appTrackingRecord=new AppTrackingRecord(AppTrackingAction.Home_RoomNumber_Entered,data,Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord,context);
    }

    /**
     * Records the RoomNumberAlert_Cancel action with an empty payload, the same action and payload
     * as roomNumberAlertCancelClick.
     */
    public static void homeRoomNumberSkipped(Context context) {
        JsonObject data=new JsonObject();
        AppTrackingRecord appTrackingRecord=new AppTrackingRecord(AppTrackingAction.RoomNumberAlert_Cancel,data,Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord,context);
    }

    public static void homeHomeSwitcherOpened(Context context) {
        JsonObject data=new JsonObject();
        AppTrackingRecord appTrackingRecord=new AppTrackingRecord(AppTrackingAction.Home_Switcher_Opened,data,Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord,context);
    }


    /**
     * Uses the Home_Switcher_Opened action, as homeHomeSwitcherOpened does. Only the numeric
     * menuId field sets these records apart, for example {"menuId":4}.
     */
    public static void onSideMenuClick(Context context,int menuId) {
        JsonObject data=new JsonObject();
        data.addProperty("menuId",menuId);
        AppTrackingRecord appTrackingRecord=new AppTrackingRecord(AppTrackingAction.Home_Switcher_Opened,data,Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord,context);
    }

}

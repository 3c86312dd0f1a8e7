/*
 * Lets the user bind to a hotel by hand, in one of two flows. In the PIN flow, loadManualDialog
 * shows a PIN dialog. Once the PIN is complete it waits 300 ms, closes the PIN dialog and opens a
 * searchable hotel list. In the other flow, showStateDialog offers AT, NEAR or FAR and passes the
 * chosen position to onHotelSelection. Both flows turn an area code of 1, 2 or 3 into a
 * LocationState and a Scenario, cache them through StayTusCacheUtils, and then call
 * APIHandler.callBind. Every dialog opened here calls showTabs on the host activity when it is
 * dismissed.
 */
package com.android.staytusguestapp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.popups.ManualBindPinDialog;
import com.android.staytusguestapp.customViews.popups.SearchableManualBindDialog;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.enums.Scenario;
import com.android.staytusguestapp.models.app.Status;
import com.android.staytusguestapp.models.bind.FakeLocation;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;

import java.util.ArrayList;
import java.util.Comparator;

public class ManualBindHandler {
    /**
     * Holds the PIN dialog most recently created by loadManualDialog. The delayed runnable reads
     * this field only when it fires, so it dismisses whichever dialog the field refers to at that
     * moment.
     */
    private static ManualBindPinDialog mManualHotelConnectDialog;

    public static void loadManualDialog(final BaseActivity hostActivity) {
        ManualBindPinDialog.PinCompleteHandler pinCompleteHandler = new ManualBindPinDialog.PinCompleteHandler() {
            @Override
            public void onPinComplete(String inputText) {
                // The no-argument Handler posts to the looper of the thread that calls
                // onPinComplete. The dismissal and the opening of the hotel list both run there
                // 300 ms later.
                Handler mLongPressedHandler = new Handler();
                mLongPressedHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissing fires the dismiss listener set below, so showTabs is also
                        // called on this path.
                        mManualHotelConnectDialog.dismiss();
                        loadList(hostActivity);
                    }
                }, 300);
            }
        };
        mManualHotelConnectDialog = ManualBindPinDialog.newInstance(hostActivity,pinCompleteHandler);
        // Any dismissal calls showTabs, whether it comes from a completed PIN or from the user
        // closing the dialog.
        mManualHotelConnectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hostActivity.showTabs();
            }
        });
        mManualHotelConnectDialog.show();

        // The keyboard is requested only after show(), and then waits a further 300 ms inside
        // showKeyBoard.
        showKeyBoard(hostActivity);
    }
    private static void showKeyBoard(final Context context) {
        Handler mLongPressedHandler = new Handler();
        mLongPressedHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's visibility. If the keyboard is already
                // showing when this runs, it is hidden instead.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }, 300);
    }
    /**
     * Opens the searchable hotel list. Picking a hotel caches the location state and app status,
     * then starts the bind.
     */
    private static void loadList( final BaseActivity hostActivity){
        SearchableManualBindDialog.HotelSectionHandler hotelSectionHandler = new SearchableManualBindDialog.HotelSectionHandler() {
            @Override
            public void onHotelSelection(Hotel hotel, String hotelIdentifier, int area, String name) {
                // area: 1 = at the hotel, 2 = nearby, 3 = distant
                LocationState locationState = LocationState.C;
                // Example: area 2 sets state B, caches B, and caches a Neighbor status with the
                // hotel's name. Any value other than 1, 2 or 3 caches nothing and keeps the
                // default state C.
                switch (area) {
                    case 1:
                        locationState = LocationState.A;
                        StayTusCacheUtils.cacheState(LocationState.A, hostActivity,false);
                        StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Hotel, name, null), hostActivity);
                        break;
                    case 2:
                        locationState = LocationState.B;
                        StayTusCacheUtils.cacheState(LocationState.B, hostActivity,false);
                        StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Neighbor, name, null), hostActivity);
                        break;
                    case 3:
                        StayTusCacheUtils.cacheState(LocationState.C, hostActivity,false);
                        // Only the distant case uses the four-argument Status constructor, passing
                        // true as the extra argument.
                        StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Distant, name, null,true), hostActivity);
                        break;
                    default:
                        break;
                }
                // Runs for every area value, including unknown ones. It passes false and a null
                // result label, whereas onHotelSelection passes true and AT, NEAR or FAR.
                APIHandler.callBind(hotelIdentifier, area, locationState, hostActivity,hostActivity,false,null);
            }
        };
        SearchableManualBindDialog searchableHotelDialog = SearchableManualBindDialog.newInstance(hostActivity,hotelSectionHandler);
        searchableHotelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hostActivity.showTabs();
            }
        });
        searchableHotelDialog.show();
    }


    /**
     * Sorts hotels by String.compareTo on their names. That order is case-sensitive, so "Zeta"
     * sorts before "alpha". A null name on the left side throws NullPointerException.
     */
    public static class HotelNameComparator implements Comparator<Hotel>
    {
        public int compare(Hotel left, Hotel right) {
            return left.getName().compareTo(right.getName());
        }
    }


    /**
     * Same area mapping as the list handler, but it also caches a new FakeLocation and passes a
     * text label with true to callBind. Example: area 3 gives the label "FAR", state C and a
     * Distant status.
     */
    public static void onHotelSelection(String hotelIdentifier, int area, String name ,BaseActivity context) {
        String bindResult="";
        LocationState locationState = LocationState.C;
        // Runs before the switch, so the FakeLocation is cached even when the area is outside 1 to
        // 3.
        StayTusCacheUtils.cacheFakeLocation(new FakeLocation(), context);
        switch (area) {
            case 1:
                bindResult="AT";
                locationState =LocationState.A;
                StayTusCacheUtils.cacheState(LocationState.A, context,false);
                StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Hotel, name, null), context);
                break;
            case 2:
                bindResult="NEAR";
                locationState=LocationState.B;
                StayTusCacheUtils.cacheState(LocationState.B, context,false);
                StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Neighbor, name, null), context);
                break;
            case 3:
                bindResult="FAR";
                locationState=LocationState.C;
                StayTusCacheUtils.cacheState(LocationState.C, context,false);
                StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Distant, name, null,true), context);
                break;
            default:
                break;
        }
        // For an unknown area, bindResult stays "" and locationState stays C when the bind is
        // called.
        APIHandler.callBind(hotelIdentifier,area, locationState, context, context,true, bindResult);
    }

    /**
     * Shows a non-cancelable list, so back presses and touches outside the dialog do not close it.
     * Only the Cancel button or choosing a row does.
     */
    public static void showStateDialog(Hotel hotel,
                                       final String hotelIdentifier,
                                       final String hotelName, final BaseActivity context) {
        boolean cancelable = false;

        // The order of this list is what makes the area codes work. Index 0 is AT, which becomes
        // area 1 after the +1 below.
        ArrayList<String> places=new ArrayList<>();
        places.add("AT");
        places.add("NEAR");
        places.add("FAR");
        // Pressing Cancel closes the dialog through AlertDialog's own button handling, and no bind
        // is made.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context)
                .setTitle("Simulate location")
                .setCancelable(cancelable)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                })
                .setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, places)
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                // Example: tapping "NEAR" gives item 1, which becomes area 2, the
                                // nearby branch of onHotelSelection.
                                dialog.dismiss();
                                onHotelSelection(hotelIdentifier, item + 1, hotelName, context);
                            }
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}

/*
 * Reacts to geofence hotel-detection events, either binding a zone at once or asking the user to
 * pick a property, and handles taps on the front-door overlay that collect stay type, check-in and
 * check-out dates and room number. Most taps go through onClick, which logs a tracking event,
 * updates the shared stay fields, and then shows a popup, opens the date-selection activity, or
 * calls ValidateForm. ValidateForm is the common last step: it either sends a room bind request
 * through APIHandler or runs AppUtils.initialSync, with this activity as the callback. The stay
 * fields carry state between these steps, so they must be set before ValidateForm or the OK
 * handler reads them.
 */
package com.android.staytusguestapp.controllers.inAppViews;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.call.CallMenuFragment;
import com.android.staytusguestapp.customViews.popups.HotelDetailDialog;
import com.android.staytusguestapp.customViews.popups.MultiplePropertySelectorDialog;
import com.android.staytusguestapp.customViews.screens.GenericFragment;
import com.android.staytusguestapp.customViews.viewanimations.Techniques;
import com.android.staytusguestapp.customViews.viewanimations.YoYo;
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.enums.LoginType;
import com.android.staytusguestapp.enums.Scenario;
import com.android.staytusguestapp.events.MultiHotelDetectionEvent;
import com.android.staytusguestapp.events.NewHotelDetectionEvent;
import com.android.staytusguestapp.models.app.Status;
import com.android.staytusguestapp.models.geoFencingModels.Zone;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.OnBoardingAppTracking;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.generalUtils.HamburgerMenuAdapter;
import com.android.staytusguestapp.utils.generalUtils.ManualHotelListAdapter;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.generalUtils.ValidationUtils;
import com.google.android.material.textfield.TextInputEditText;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;

public class BaseActivity extends MainActivity implements HotelDetailDialog.IHotelDialogListener, GenericFragment.ILocationPermissionRequestListener, SocketIOHandler.NotificationListener, View.OnClickListener, APIHandler.onConnectionFinish, ChartDelegate, CallMenuFragment.CallDelegate, HamburgerMenuAdapter.MenuClick, DeepLinkUtlits.DeepLinkHandler, AppUtils.OnInitSynReturned, UserListHandlerDelegate, ManualHotelListAdapter.onHotelClickHandler {
    /**
     * Set to 0 before the overlay is left through the OK button or the scan-code button.
     */
    private int cardIdToShow;

    private String mCheckInDateToSend, mCheckOutDateToSend;
    /**
     * Stay length in hours. The OK button turns it into geofence stickiness, so 24 becomes
     * 86,400,000 ms.
     */
    private long mCheckOutHours;
    /**
     * -1 means no check-in time was chosen. Every place that stores it first checks that it is not
     * -1.
     */
    private long mCheckInTime;
    private long mCheckOutTime;
    /**
     * When this is false, no path asks for a room number and ValidateForm skips the room bind
     * request.
     */
    private boolean isRoomNumberEnabled;
    private boolean isRoomNoRequired;

    private EditText confirmation_check_in_edit_text;
    private TextInputEditText fdConfirmedDuration;
    private EditText fdRoomNoEditText;
    private LinearLayout blurFrontDoorLayout;
    private View fd_manual_list_view;

    private TextInputEditText enterCodeEditText;
    private String enteredRoomName;
    private boolean isRoomPageToShow;
    /**
     * Index into the list built by showTypeOfStayPopup. The "just visiting" buttons set it to 1,
     * which is the "today only" entry.
     */
    int typeOfStayIndex;

    private boolean isEnableUserAt;
    boolean iLiveHereClicked;
    private String mHotelName;

    private ActivityResultLauncher<Intent> launcherStayDetail;
    private MultiplePropertySelectorDialog mMultiplePropertySelectorDialog;

    private ManualHotelListAdapter mHotelListAdapter;
    /**
     * Paging state for the hotel list. Changing the sort order resets it to page 1 and clears the
     * last-page flag.
     */
    boolean isLastPageLoading;
    int currentPage;
    /**
     * Sort key, either "distance" or "name". The sort headers compare against it, so the list
     * reloads only when the key actually changes.
     */
    String hotelSortBy;
    double latitude;
    double longitude;

    /**
     * Shows at most one property picker at a time. A new event is ignored while a dialog is
     * showing. On selection the dialog reference is cleared, a loader is shown, and the chosen
     * zone is bound with the event's old status and state. The zone-check callback is notified
     * only if one is registered, and the event's zones are recorded as already shown. Cancel does
     * nothing and keeps the reference, but the isShowing check lets later events open a new
     * dialog.
     */
    @Subscribe
    public void onMultiHotelDetection(final MultiHotelDetectionEvent event) {
        if (mMultiplePropertySelectorDialog == null || !mMultiplePropertySelectorDialog.isShowing()) {

            mMultiplePropertySelectorDialog = new MultiplePropertySelectorDialog(BaseActivity.this, new MultiplePropertySelectorDialog.PropertySelectionListener() {
                @Override
                public void onPropertySelectionCancel(Zone zone) {
                }

                @Override
                public void onPropertySelection(Zone zone) {
                    // Cleared before binding so the next detection event can open a fresh dialog.
                    mMultiplePropertySelectorDialog = null;
                    ScreenUtils.showLoader(BaseActivity.this);
                    GeoFencingManager.bindThisZone(zone, BaseActivity.this, null, event.getOldStatus(), event.getOldState(), false);
                    // The callback is optional and may be null, so it is checked before use.
                    if (GeoFencingManager.getCheckingZoneIsDoneInterface() != null) {
                        GeoFencingManager.getCheckingZoneIsDoneInterface().onDone();
                    }
                    AppUtils.setMultiplePopupShownHotels(BaseActivity.this, event.getSelectedZoneWith());
                }
            }, event.getSelectedZoneWith(), false, null);
            mMultiplePropertySelectorDialog.show();
        }
    }

    /**
     * Handles a newly detected hotel. With no previous zone, the first detected zone is bound
     * without asking, so the list must not be empty. With a previous zone, the picker opens only
     * when no hotel id is saved or the saved id differs, ignoring case, from the previous zone's
     * hotel. Otherwise the event changes nothing.
     */
    @Subscribe
    public void onNewHotelDetection(final NewHotelDetectionEvent event) {
        Log.d("MAS", "onNewHotelDetection onPropertySelection:");
        if (mMultiplePropertySelectorDialog == null || !mMultiplePropertySelectorDialog.isShowing()) {
            String selectedHotelId = UserPreferences.getSelectedHotelId(this);
            if (event.getOldZone() == null) {
                // get(0) throws if the event carries no zones.
                GeoFencingManager.bindThisZone(event.getSelectedZoneWith().get(0), this, null, event.getOldStatus(), event.getOldState(), false);
                if (GeoFencingManager.getCheckingZoneIsDoneInterface() != null) {
                    GeoFencingManager.getCheckingZoneIsDoneInterface().onDone();
                }
            } else if (TextUtils.isEmpty(selectedHotelId) || !selectedHotelId.equalsIgnoreCase(event.getOldZone().getHotel())) {
                Log.d("MAS", "onNewHotelDetection onPropertySelection: here");

                mMultiplePropertySelectorDialog = new MultiplePropertySelectorDialog(BaseActivity.this, new MultiplePropertySelectorDialog.PropertySelectionListener() {
                    @Override
                    public void onPropertySelectionCancel(Zone zone) {

                        Log.d("MAS", "onNewHotelDetection onPropertySelectionCancel:");
                        // Cancelling saves the zone's hotel as the selected hotel id. That is the
                        // value the check above compares on later events.
                        UserPreferences.setSelectedHotelId(BaseActivity.this, zone.getHotel());
                    }

                    @Override
                    public void onPropertySelection(Zone zone) {
                        Log.d("MAS", "onPropertySelection:" + zone.getHotel());
                        mMultiplePropertySelectorDialog = null;
                        GeoFencingManager.bindThisZone(zone, BaseActivity.this, null, event.getOldStatus(), event.getOldState(), false);
                        if (GeoFencingManager.getCheckingZoneIsDoneInterface() != null) {
                            GeoFencingManager.getCheckingZoneIsDoneInterface().onDone();
                        }
                    }
                }, event.getSelectedZoneWith(), true, event.getOldZone());
                mMultiplePropertySelectorDialog.show();
            }
        }
    }

    /**
     * Final step of the stay form. saveCheckOutDetail runs first, before the check-out date field
     * is read. If room numbers are both enabled and required, a valid number shows a loader and
     * sends a room bind request; an invalid one shows an error popup and shakes the room field for
     * 200 ms. Otherwise the initial sync runs with an empty string argument and the overlay is
     * removed. In both branches the check-in date is sent only when isFromCheckin is true.
     */
    private void ValidateForm(String roomNo, boolean isFromCheckin) {
        saveCheckOutDetail();
        if (isRoomNumberEnabled && isRoomNoRequired) {
            if (ValidationUtils.isValidRoomNumber(roomNo)) {
                ScreenUtils.showLoader(BaseActivity.this, getString(R.string.unlocking_with_room) + " " + roomNo);
                Log.d("MAS", "enableCheckInBlurFrontDoor point 4 isFromCheckin:" + isFromCheckin + " mCheckOutDateToSend:" + mCheckOutDateToSend + " mCheckInDateToSend:" + mCheckInDateToSend);
                if (isFromCheckin) {
                    APIHandler.callRoomBindRequest(roomNo, mCheckOutDateToSend, mCheckInDateToSend, null, true, this, BaseActivity.this, true);
                } else {
                    APIHandler.callRoomBindRequest(roomNo, mCheckOutDateToSend, null, null, true, this, BaseActivity.this, true);
                }
            } else {
                showInformationPopup(getString(R.string.error), getString(R.string.plz_enter_room_no), false);
                // Returns without syncing, so the user stays on the form and can correct the
                // number.
                YoYo.with(Techniques.Shake).duration(200).playOn(fdRoomNoEditText);
            }
        } else {
            if (isFromCheckin) {
                AppUtils.initialSync(BaseActivity.this, mCheckOutDateToSend, mCheckInDateToSend, "", this, false);
            } else {
                AppUtils.initialSync(BaseActivity.this, mCheckOutDateToSend, null, "", this, false);
            }
            removeAtScanBlurFrontDoor(null);
        }
    }

    /**
     * Builds 32 choices: index 0 is "not checking out", 1 is "today only", 2 is one night, and
     * indexes 3 to 31 are 2 to 30 nights. For example, picking "5 nights" gives which = 6. That
     * index is stored in typeOfStayIndex and as the field's tag, and is passed to setDurationText.
     */
    private void showTypeOfStayPopup() {
        final ArrayList typeOfStay = new ArrayList();
        typeOfStay.add(getString(R.string.not_checking_out));
        typeOfStay.add(getString(R.string.today_only));
        typeOfStay.add(getString(R.string.night_1));
        // Starts at 2 because the one-night entry uses its own singular string.
        for (int i = 2; i <= 30; i++) {
            typeOfStay.add(i + " " + getString(R.string.nights));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select");
        builder.setItems((String[]) typeOfStay.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                fdConfirmedDuration.setText((String) typeOfStay.get(which));
                typeOfStayIndex = which;
                fdConfirmedDuration.setTag(which);
                setDurationText(which);

            }
        });
        builder.create().show();
    }

    /**
     * Dispatches on view id. Several ids share one case, so the badge, icon and layout variants of
     * a control behave the same. Most cases log a tracking event before acting.
     */
    @Override
    public void onClick(View v) {
        Log.d("MAS", "BASE ACTIVITY CLICK:");
        int id = v.getId();
        switch (id) {
            case R.id.notification_badge:
            case R.id.notification_button:
            case R.id.iv_notification:
            case R.id.notification_badge_layout:
                notificationClick();
                break;
            case R.id.iv_profile_image:
            case R.id.tv_user_name:
            case R.id.profile_layout:
                Log.d("MAS", "BASE ACTIVITY CLICK profile layout:");
                toggleSlideView(true);
                break;
            case R.id.transparent_bg_layout:
                onMenuDismissClick();
                break;
            case R.id.check_out_click_box:
            case R.id.confirmation_check_out_box:
                OnBoardingAppTracking.checkoutDateClickTracking(this);
                showCalendar(true);
                break;
            case R.id.check_in_click_box:
            case R.id.confirmation_check_in_edit_text:
                OnBoardingAppTracking.checkinDateClickTraking(this);
                callCheckInView();
                break;
            case R.id.checkin_check_out_click_box:
                OnBoardingAppTracking.checkoutDateClickTracking(this);
                callCheckInView();
                break;
            case R.id.fd_scan_dont_have_code:
                OnBoardingAppTracking.dontHavePromoCodeTracking(this);
                enteredRoomName = null;
                checkIsHotelBound();
                break;
            case R.id.fd_dont_have_code:
                OnBoardingAppTracking.dontHaveRoomNumberTracking(this);
                showRoomNoRequiredPopup();
                break;
            case R.id.fd_i_live_here:
                OnBoardingAppTracking.addLiveHereAppTracking(this);
                // Uses a fixed large hour count together with the far check-out date below. These
                // values are cached along with location state A and a hotel status.
                mCheckOutHours = 2102400L;
                Log.d("MAS", "mCheckOutHours:" + mCheckOutHours);
                mCheckOutDateToSend = "9999-12-31";
                StayTusCacheUtils.cacheState(LocationState.A, this, false);
                StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Hotel, AppUtils.getHotelName(), null), this);
                UserPreferences.setCheckOutTime(this, mCheckOutHours);
                StayTusCacheUtils.cacheState(LocationState.A, this, false);
                StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Hotel, AppUtils.getHotelName(), null), this);

                isRoomPageToShow = false;
                // If a room number was typed, it is validated with isFromCheckin true and the
                // method returns early, skipping the sync and stay-length tracking below. If the
                // field is empty, the popup is shown and the code still falls through to the sync.
                if (isRoomNumberEnabled) {
                    if (!TextUtils.isEmpty(fdRoomNoEditText.getText())) {
                        isRoomNoRequired = true;
                        Log.d("MAS", "enableCheckInBlurFrontDoor point 3 :");
                        OnBoardingAppTracking.addRoomNumberTracking(this, fdRoomNoEditText.getText().toString());
                        ValidateForm(fdRoomNoEditText.getText().toString(), true);
                        return;
                    } else {
                        showRoomNoRequiredPopup();
                    }
                } else {
                    // -1 means no check-in time, so nothing is stored in that case.
                    if (mCheckInTime != -1) {
                        UserPreferences.setCheckInTime(BaseActivity.this, mCheckInTime);
                    }
                    removeAtScanBlurFrontDoor(null);
                }
                AppUtils.initialSync(BaseActivity.this, mCheckOutDateToSend, null, "", this, false);
                OnBoardingAppTracking.addLengthOfStayTacking("x nights", this);
                break;
            case R.id.fd_on_the_way:
                OnBoardingAppTracking.onTheWayClickTracking(this);
                hideTabs(false);
                blurFrontDoorLayout.setVisibility(View.GONE);
                break;
            case R.id.fd_just_visiting_full:
                OnBoardingAppTracking.justVisitingFullClickTracking(this);
                isRoomPageToShow = false;
                // Index 1 is the "today only" entry in the type-of-stay list.
                typeOfStayIndex = 1;
                if (mCheckInTime != -1) {
                    UserPreferences.setCheckInTime(BaseActivity.this, mCheckInTime);
                }
                checkIsHotelBound();
                break;
            case R.id.fd_just_visiting:
                OnBoardingAppTracking.justVisitingClickTracking(this);
                isRoomPageToShow = false;
                typeOfStayIndex = 1;
                if (mCheckInTime != -1) {
                    UserPreferences.setCheckInTime(BaseActivity.this, mCheckInTime);
                }
                checkIsHotelBound();
                break;
            case R.id.type_stay_click_box:
                OnBoardingAppTracking.typeOfStayTracking(this);
                fdConfirmedDuration.requestFocus();
                showTypeOfStayPopup();
                break;
            case R.id.connected_to_layout:
                blurFrontDoorLayout.setVisibility(View.GONE);
                fd_manual_list_view.setVisibility(View.GONE);
                handleBackAction(false, null);
                break;
            case R.id.fd_changed_reservation_date:
                OnBoardingAppTracking.changedCheckInDateClickTracking(this);
                enableCheckInBlurFrontDoor(mHotelName, true, true);
                break;
            case R.id.fd_ok_button:
                if (isEnableUserAt || iLiveHereClicked) {
                    cardIdToShow = 0;
                    if (mCheckInTime != -1) {
                        UserPreferences.setCheckInTime(BaseActivity.this, mCheckInTime);
                    } else {
                        OnBoardingAppTracking.addLengthOfStayTacking(fdConfirmedDuration.getText().toString(), this);
                    }
                    UserPreferences.setCheckOutDate(this, mCheckOutTime);
                    UserPreferences.setCheckOutTime(this, mCheckOutHours);
                    // Hours become milliseconds here, so mCheckOutHours must already be set for
                    // the chosen stay.
                    GeoFencingManager.setStickinessInMilliSeconds(TimeUnit.HOURS.toMillis(mCheckOutHours));
                    OnBoardingAppTracking.addRoomNumberTracking(this, fdRoomNoEditText.getText().toString());
                    ValidateForm(fdRoomNoEditText.getText().toString(), false);
                } else {
                    // An empty check-in field stops here with a popup and saves nothing.
                    if (TextUtils.isEmpty(confirmation_check_in_edit_text.getText())) {
                        showInformationPopup(null, "Please enter checkin date", true);
                    } else {
                        if (mCheckInTime != -1) {
                            UserPreferences.setCheckInTime(BaseActivity.this, mCheckInTime);
                        }
                        OnBoardingAppTracking.checkinDateAdded(this, mCheckInDateToSend);
                        // Sync with the check-in date only; the check-out argument is null on this
                        // path.
                        AppUtils.initialSync(BaseActivity.this, null, mCheckInDateToSend, "", this, false);
                        if (isRoomNoRequired) {
                            OnBoardingAppTracking.addRoomNumberTracking(this, fdRoomNoEditText.getText().toString());
                            ValidateForm(fdRoomNoEditText.getText().toString(), false);
                        } else {
                            if (isRoomNumberEnabled) {
                                enableAtBlurFrontDoorWithRoomNo(mHotelName, true);
                            } else {
                                removeAtScanBlurFrontDoor(null);
                            }
                        }
                    }
                }
                break;
            case R.id.scan_code_layout:
                hideTabs(false);
                blurFrontDoorLayout.setVisibility(View.GONE);
                cardIdToShow = 0;
                // Passes enteredRoomName to the scan-code login. The "don't have code" button
                // clears it to null.
                openLoginMethodFragment(LoginType.SCAN_CODE, true, enteredRoomName, false);
                break;
            case R.id.tv_explore:
                blurFrontDoorLayout.setVisibility(View.GONE);
                fd_manual_list_view.setVisibility(View.GONE);
                loadLurkersPage();
                break;
            case R.id.tv_enter_code_ok:
                String enterCode = enterCodeEditText.getText().toString();
                OnBoardingAppTracking.promoCodeEnteredTracking(this, enterCode);
                onInvitationCodeClick(enterCode);
                break;
            case R.id.tv_enter_room_no:
                String roomNo = AppUtils.getSavedRoomNo(this);
                // With no saved room number the user is asked for one. Otherwise the settings tab
                // opens.
                if (TextUtils.isEmpty(roomNo)) {
                    showRoomNumberInputPopup();
                } else {
                    onSettingTabClick(true);
                }
                break;

            case R.id.fd_distance_title:
                // The loaded rows are sorted locally first, so the list updates even when the
                // reload below is skipped.
                if (!hotelSortBy.equalsIgnoreCase("distance")) {
                    if (mHotelListAdapter != null) {
                        mHotelListAdapter.sortByDistance();
                        mHotelListAdapter.notifyDataSetChanged();
                    }
                    currentPage = 1;
                    isLastPageLoading = false;
                    hotelSortBy = "distance";
                    String authToken = StayTusCacheUtils.getConnectionAuthorizationKey(this);
                    // Without an auth token, no page is fetched and only the local sort applies.
                    if (TextUtils.isEmpty(authToken))
                        break;
                    loadHotelList(latitude, longitude, authToken);
                }
                break;
            case R.id.fd_name_title:
                // Same flow as the distance header: local sort, reset paging to page 1, then
                // reload only when a token exists.
                if (!hotelSortBy.equalsIgnoreCase("name")) {
                    if (mHotelListAdapter != null) {
                        mHotelListAdapter.sortByName();
                        mHotelListAdapter.notifyDataSetChanged();
                    }
                    currentPage = 1;
                    isLastPageLoading = false;
                    hotelSortBy = "name";
                    String authToken = StayTusCacheUtils.getConnectionAuthorizationKey(this);
                    if (TextUtils.isEmpty(authToken))
                        break;
                    loadHotelList(latitude, longitude, authToken);
                }
                break;
        }
    }

    /**
     * Opens the date-selection screen and sends the current check-in and check-out times only when
     * they are positive. This means -1 or 0 are not sent and the screen gets no preset date. The
     * result is handled by launcherStayDetail, which must be registered before a click reaches
     * this method.
     */
    private void callCheckInView() {
        Intent intent = new Intent(this, StayDateSelectionActivity.class);
        if (mCheckInTime > 0) {
            intent.putExtra("CHECK_IN_DATE", mCheckInTime);
        }
        if (mCheckOutTime > 0) {
            intent.putExtra("CHECK_OUT_DATE", mCheckOutTime);
        }
        launcherStayDetail.launch(intent);
        // Called right after launch so the new screen slides in with the up animation.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

}

/*
 * Runs the guest's hotel binding and the front-door check-in form on top of MainActivity. A hotel
 * chosen by hand goes to onHotelBindSelection, which measures its distance from the saved or
 * cached location. getLocationStateBind turns that distance into state 1, 2 or 3, and
 * onHotelSelection caches the matching LocationState and Status before calling
 * APIHandler.callBind. enableCheckInBlurFrontDoor resets the check-in fields and lays out the
 * blurred form; its OK button stores the check-in and check-out choices, sets geofence stickiness
 * and starts AppUtils.initialSync. The location-services popup and the arrival popup share
 * mHotelName, manualSelectedHotel and the check-in and check-out fields with these flows.
 */
package com.android.staytusguestapp.controllers.inAppViews;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.call.CallMenuFragment;
import com.android.staytusguestapp.customViews.popups.HotelDetailDialog;
import com.android.staytusguestapp.customViews.popups.InformationPopup;
import com.android.staytusguestapp.customViews.screens.GenericFragment;
import com.android.staytusguestapp.databinding.ActivityBaseBinding;
import com.android.staytusguestapp.delegates.general.InformationPopUpInterface;
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.enums.Scenario;
import com.android.staytusguestapp.events.NearByHotelFetch;
import com.android.staytusguestapp.models.app.Status;
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.models.syncronize.HotelList;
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
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;
import com.android.staytusguestapp.utils.screensUtils.FrontDoorViewUtil;
import com.google.android.material.textfield.TextInputEditText;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity implements many listener interfaces so that it can pass itself as the callback to
 * APIHandler, AppUtils.initialSync, popups and adapters, and receive their results directly.
 */
public class BaseActivity extends MainActivity implements
        HotelDetailDialog.IHotelDialogListener,
        GenericFragment.ILocationPermissionRequestListener,
        SocketIOHandler.NotificationListener,
        View.OnClickListener,
        APIHandler.onConnectionFinish,
        ChartDelegate,
        CallMenuFragment.CallDelegate,
        HamburgerMenuAdapter.MenuClick,
        DeepLinkUtlits.DeepLinkHandler,
        AppUtils.OnInitSynReturned,
        UserListHandlerDelegate,
        ManualHotelListAdapter.onHotelClickHandler {

    /**
     * Generated view binding; clearDirectoryOnSignOut reaches the tab bar through its tabsLayout.
     */
    private ActivityBaseBinding binding;
    private TextView fdGreetingTextView,
            fdMessageTextView,
            fdNOCodeTextview,
            scanDontHaveText,
            label_hotel_name;
    private TextInputEditText fdConfirmedDuration;
    private TextInputEditText stayDateEdit;

    private EditText fdRoomNoEditText;
    private View scanCodeParent;
    private View fdRoomNoLayout;
    private View checkOutDateBox;
    private View fd_just_visiting_full;
    /**
     * Reset to false each time the check-in form is prepared. When it is true, the OK handler's
     * no-room-number branch saves check-out details and runs an extra initialSync without a
     * check-in date.
     */
    private boolean isEnableUserAt;
    private LinearLayout blurFrontDoorLayout;
    /**
     * Set to null when the hotel does not use room numbers, so no stale room is kept.
     */
    private String enteredRoomName;
    private LinearLayout confirmationStayBox;
    private View check_in_day_layout;
    private View fd_manual_list_view;
    private View stay_type_button_layout;
    private TextView fdOkButton;
    private ManualHotelListAdapter mHotelListAdapter;
    private LinearLayout checkin_confirmation_stay_box;
    private EditText confirmation_check_in_edit_text;
    /**
     * Copied from the current hotel, or true when that hotel is not cached. It decides both
     * whether the room field is shown and whether OK requires it.
     */
    private boolean isRoomNumberEnabled;
    /**
     * False while the form is fresh, and set to true once OK has passed the check-in date check.
     */
    private boolean isRoomNoRequired;
    /**
     * -1 means no check-out date has been picked; the form reset writes -1 here and into
     * mCheckOutHours.
     */
    private long mCheckOutTime;
    /**
     * -1 means no check-in time was chosen; OK stores it only when it differs from -1.
     */
    private long mCheckInTime;
    /**
     * Hours of stay after check-out. OK converts them with TimeUnit.HOURS.toMillis for geofence
     * stickiness, so 12 hours becomes 43,200,000 ms.
     */
    private long mCheckOutHours;
    /**
     * The date strings passed to onboarding tracking and to AppUtils.initialSync; the form reset
     * sets the check-out one to "".
     */
    private String mCheckInDateToSend;
    private String mCheckOutDateToSend;
    private boolean isRoomPageToShow;
    /**
     * Attached to the room number field each time the form is set up; its callbacks take no action
     * on edits.
     */
    private final TextWatcher fdRoomTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Registered on the check-in date field every time enableCheckInBlurFrontDoor lays out the
     * form.
     */
    TextWatcher fdCheckInTextWatcher;

    /**
     * Registered on the stay-duration field every time enableCheckInBlurFrontDoor lays out the
     * form.
     */
    TextWatcher fdDurationTextWatcher;
    /**
     * Set when the form is shown. getListedHotel and onChangeLocationClick read it, so it must be
     * set before the manual list is built.
     */
    private String mHotelName;
    private String mUserFirstName;
    /**
     * The last hotel picked from the manual list, recorded just before the bind request is sent.
     */
    private Hotel manualSelectedHotel;

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
     * icon, title and text together, so the three stay in step.
     */
    private void updateTimelyTipsVisibility(int tipsVisibleStatus) {
        findViewById(R.id.tips_icon).setVisibility(tipsVisibleStatus);
        findViewById(R.id.timely_tips_tittle).setVisibility(tipsVisibleStatus);
        findViewById(R.id.timely_tips_text_view).setVisibility(tipsVisibleStatus);
    }

    /**
     * Same pattern as the timely tips, applied to the privilege tip views.
     */
    private void updatePrivilegeTipsVisibility(int tipsVisibleStatus) {
        findViewById(R.id.gift_tips_icon).setVisibility(tipsVisibleStatus);
        findViewById(R.id.valuable_tittle).setVisibility(tipsVisibleStatus);
        findViewById(R.id.valuable_text_view).setVisibility(tipsVisibleStatus);
    }

    /**
     * Same pattern, applied to the call tip views.
     */
    private void updateCallTipsVisibility(int tipsStatus) {
        findViewById(R.id.call_tips_icon).setVisibility(tipsStatus);
        findViewById(R.id.call_tittle).setVisibility(tipsStatus);
        findViewById(R.id.call_tips_text_view).setVisibility(tipsStatus);
    }

    /**
     * Same pattern, applied to the chat tip views.
     */
    private void updateChatTipsVisibility(int tipsVisibleStatus) {
        findViewById(R.id.chat_tips_icon).setVisibility(tipsVisibleStatus);
        findViewById(R.id.chat_tittle).setVisibility(tipsVisibleStatus);
        findViewById(R.id.chat_tips_text_view).setVisibility(tipsVisibleStatus);
    }


    /**
     * Builds a new list and leaves the input unchanged. Example: with A listed, B unlisted and C
     * listed and currently bound, plus mHotelName set, the result is [A]. With mHotelName null, C
     * would stay in the list.
     */
    private ArrayList<Hotel> getListedHotel(ArrayList<Hotel> hotelList) {
        String currentHotelId = AppUtils.getHotelId();
        ArrayList<Hotel> listingList = new ArrayList<>();
        for (Hotel hotel: hotelList) {
            if (hotel.isListed()) {
                // The current hotel is dropped only when a hotel name is known and the ids match,
                // ignoring case.
                if (mHotelName != null && currentHotelId != null && currentHotelId.equalsIgnoreCase(hotel.getIdentity())) {
                   continue;
                }
                Log.d("MAS", "is Room number enabled:" + hotel.isRoomNumberEnabled());
                listingList.add(hotel);
            }
        }
        return listingList;
    }

    /**
     * Works asynchronously through the last known location. Only a result of area one (state 1)
     * marks the user as at the hotel; states 2 and 3 do nothing.
     */
    private void checkUserCheckInState(Hotel hotel) {
        if (hotel == null) {
            return;
        }
        LocationUtils.getLastKnownLocation(BaseActivity.this, new LocationUtils.LastKnowLocationHandler() {
            @Override
            public void onSuccess(Location location) {
                // 1 = inside area one, 2 = inside area two, 3 = distant
                int locationState = 3;
                // With no location fix, the state stays 3 (distant), so userOnAt is not called.
                if (location != null) {
                    // The distance must be stored first, because getLocationStateBind reads it
                    // from the hotel.
                    hotel.setDistance(LocationUtils.distanceInKM(location.getLatitude(), location.getLongitude(), hotel.getLatitude(), hotel.getLongitude()));
                    locationState = getLocationStateBind(hotel);
                }
                if (locationState == 1) {
                    Log.d("MAS", "userOnAT call: 4");
                    userOnAt(hotel.getName(), true);
                }
            }
        });
    }

    /**
     * Starts the bind for a hotel picked from the manual list. A hotel that is not cached is stood
     * up with only its name and id, so it always has something to pass on.
     */
    public void onHotelBindSelection(String hotelId, String hotelName) {
        Hotel hotel = AppUtils.getHotel(hotelId);
        if (hotel == null) {
            hotel = new Hotel();
            hotel.setName(hotelName);
            hotel.setIdentity(hotelId);
        }
        // Prefers the saved location, then the cached last location. Coordinates stay 0,0 when
        // neither exists.
        Location location = LocationUtils.getSavedLocation();
        double latitude = 0, longitude = 0;
        if (location == null) {
            LocationUtils.LatLang lastKnownLocation = StayTusCacheUtils.getLastLocation(BaseActivity.this);
            if (lastKnownLocation != null) {
                latitude = lastKnownLocation.getLatitude();
                longitude = lastKnownLocation.getLongitude();
            }
        } else {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        hotel.setDistance(LocationUtils.distanceInKM(latitude, longitude, hotel.getLatitude(), hotel.getLongitude()));

        // The state is computed before manualSelectedHotel is recorded and tracking fires, and
        // then passed to onHotelSelection.
        int state = getLocationStateBind(hotel);
        manualSelectedHotel = hotel;
        AppUtils.trackHotelSelectionParticipating(hotel.getIdentity(), this);
        onHotelSelection(hotel.getIdentity(), state, hotel.getName());
    }

    /**
     * Maps 1 to A/Hotel, 2 to B/Neighbor and 3 to C/Distant, caching both state and status before
     * the server call. Any other value caches nothing, but the bind still goes out with cache
     * state C.
     */
    public void onHotelSelection(String hotelId, int locationState, String hotelName) {
        LocationState cacheState = LocationState.C;
        switch (locationState) {
            case 1:
                cacheState = LocationState.A;
                StayTusCacheUtils.cacheState(LocationState.A, BaseActivity.this, false);
                StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Hotel, hotelName, null), BaseActivity.this);
                break;
            case 2:
                cacheState = LocationState.B;
                StayTusCacheUtils.cacheState(LocationState.B, BaseActivity.this, false);
                StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Neighbor, hotelName, null), BaseActivity.this);
                break;
            case 3:
                StayTusCacheUtils.cacheState(LocationState.C, BaseActivity.this, false);
                StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Distant, hotelName, null, true), BaseActivity.this);
                break;
        }
        // The loader is shown before the asynchronous bind call; the activity is passed along as
        // the callback that receives the result.
        ScreenUtils.showLoader(this);
        APIHandler.callBind(hotelId, locationState, cacheState, BaseActivity.this, this, false, null);
    }

    /**
     * Resets the front door form for entering the check-in details.
     */
    public void enableCheckInBlurFrontDoor(String hotelName, boolean isForce, boolean isUpadte) {
        // Clears the last session's choices so an old check-out date or room requirement does not
        // carry into this form.
        isEnableUserAt = false;
        isRoomPageToShow = false;
        isRoomNoRequired = false;
        mCheckOutDateToSend = "";
        mCheckOutHours = -1;
        mCheckOutTime = -1;

        setBlurImage();
        // Room numbers count as enabled unless the cached current hotel says otherwise.
        Hotel hotel = AppUtils.getHotel(AppUtils.getHotelId());
        if (hotel != null) {
            isRoomNumberEnabled = hotel.isRoomNumberEnabled();
        } else {
            isRoomNumberEnabled = true;
        }
        fd_manual_list_view.setVisibility(View.GONE);
        check_in_day_layout.setVisibility(View.GONE);
        // Unless forced, a front door already shown for this hotel skips the layout and goes
        // straight to the bound-hotel check.
        if (isForce == false && FrontDoorViewUtil.isAtFrontDoorShown(this, hotelName)) {
            Log.d("MAS", "checkIsHotelBound 5");
            checkIsHotelBound();
            return;
        }
        setUserDetail(false);
        frontPageBackAction();
        fd_just_visiting_full.setVisibility(View.GONE);
        stay_type_button_layout.setVisibility(View.VISIBLE);
        disableBlurWelcomeView();
        hideTabs(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mHotelName = hotelName;
        label_hotel_name.setText(hotelName);
        mUserFirstName = UserPreferences.getFirstName(BaseActivity.this);
        fdGreetingTextView.setText(getString(R.string.welcome));
        // Produces "Welcome" alone when no first name is stored, or for example "Welcome Ana!"
        // when one is.
        if (!TextUtils.isEmpty(mUserFirstName)) {
            fdGreetingTextView.append(" " + mUserFirstName + "!");
        }
        String message = getString(R.string.when_staying_with_us);
        // Updating an existing stay shows the new-check-in-date prompt instead of the first-visit
        // text.
        if (isUpadte) {
            message = getString(R.string.new_check_in_date);
        }

        fdMessageTextView.setText(message);
        scanCodeParent.setVisibility(View.GONE);
        fdRoomNoLayout.setVisibility(View.VISIBLE);
        Log.d("MAS", " fdOkButton.setVisibility visible 1");
        fdOkButton.setVisibility(View.VISIBLE);
        // The OK handler runs its steps in a fixed order: it checks the check-in date, saves
        // check-in and check-out, then either validates the room number or finishes without one,
        // and ends with a sync.
        fdOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("MAS", "enableCheckInBlurFrontDoor point 1");
                // A check-in date is required; without one a popup appears and nothing is saved.
                if (TextUtils.isEmpty(confirmation_check_in_edit_text.getText())) {
                    showInformationPopup(null, "Please enter checkin date", true);
                    return;
                }
                Log.d("MAS", "enableCheckInBlurFrontDoor mCheckOutDateToSend:" + mCheckOutDateToSend + " mCheckInDateToSend:" + mCheckInDateToSend);
                if (mCheckInTime != -1) {
                    UserPreferences.setCheckInTime(BaseActivity.this, mCheckInTime);
                }
                Log.d("MAS", "enableCheckInBlurFrontDoor point 2");
                // Check-out date, hours and geofence stickiness are saved before the room check,
                // so they persist even if the room popup follows.
                OnBoardingAppTracking.checkOutDateAdded(BaseActivity.this, mCheckOutDateToSend);
                UserPreferences.setCheckOutDate(BaseActivity.this, mCheckOutTime);
                UserPreferences.setCheckOutTime(BaseActivity.this, mCheckOutHours);
                GeoFencingManager.setStickinessInMilliSeconds(TimeUnit.HOURS.toMillis(mCheckOutHours));
                OnBoardingAppTracking.checkinDateAdded(BaseActivity.this, mCheckInDateToSend);
                isRoomNoRequired = true;
                Log.d("MAS", "enableCheckInBlurFrontDoor point 3 isRoomNumberEnabled" + isRoomNumberEnabled);
                if (isRoomNumberEnabled) {
                    Log.d("MAS", "enableCheckInBlurFrontDoor point 4 isRoomNumberEnabled" + isRoomNumberEnabled);
                    // With a room number, the form goes to ValidateForm and the handler returns
                    // before the final initialSync.
                    if (TextUtils.isEmpty(fdRoomNoEditText.getText())) {
                        showRoomNoRequiredPopup();
                    } else {
                        Log.d("MAS", "enableCheckInBlurFrontDoor point 5 :");
                        OnBoardingAppTracking.addRoomNumberTracking(BaseActivity.this, fdRoomNoEditText.getText().toString());
                        ValidateForm(fdRoomNoEditText.getText().toString(), true);
                        return;
                    }
                } else {
                    // When the hotel does not use room numbers, stay-length tracking is sent only
                    // if no check-in time was chosen.
                    enteredRoomName = null;
                    if (mCheckInTime != -1) {
                        UserPreferences.setCheckInTime(BaseActivity.this, mCheckInTime);
                    } else {
                        OnBoardingAppTracking.addLengthOfStayTacking(fdConfirmedDuration.getText().toString(), BaseActivity.this);
                    }
                    // This runs only if isEnableUserAt was set to true after the reset at the top
                    // of this method.
                    if (isEnableUserAt) {
                        UserPreferences.setCheckOutTime(BaseActivity.this, mCheckOutHours);
                        UserPreferences.setCheckOutDate(BaseActivity.this, mCheckOutTime);
                        GeoFencingManager.setStickinessInMilliSeconds(TimeUnit.HOURS.toMillis(mCheckOutHours));
                        saveCheckOutDetail();
                        AppUtils.initialSync(BaseActivity.this, mCheckOutDateToSend, null, "", BaseActivity.this, false);
                    }
                    // The blurred front door is removed before the closing sync, so the user
                    // leaves the form right away.
                    removeAtScanBlurFrontDoor(null);
                    Log.d("MAS", "enableCheckInBlurFrontDoor point 6 isRoomNumberEnabled" + isRoomNumberEnabled);
                }
                // The closing sync sends both the check-out and check-in date strings.
                AppUtils.initialSync(BaseActivity.this, mCheckOutDateToSend, mCheckInDateToSend, "", BaseActivity.this, false);
            }
        });
        fdRoomNoEditText.addTextChangedListener(fdRoomTextWatcher);
        fdConfirmedDuration.addTextChangedListener(fdDurationTextWatcher);
        setHotelLogo();
        fdNOCodeTextview.setOnClickListener(this);
        fdNOCodeTextview.setVisibility(View.VISIBLE);
        checkOutDateBox.setOnClickListener(this);
        scanDontHaveText.setVisibility(View.GONE);
        setBlurView(blurFrontDoorLayout);
        confirmationStayBox.setVisibility(View.GONE);
        checkin_confirmation_stay_box.setVisibility(View.VISIBLE);
        stayDateEdit.setEnabled(false);
        confirmation_check_in_edit_text.setOnClickListener(this);
        confirmation_check_in_edit_text.addTextChangedListener(fdCheckInTextWatcher);
        showCheckoutView(0, false);
        // Field visibility matches the OK handler, which asks for a room number only when room
        // numbers are enabled.
        if (isRoomNumberEnabled) {
            fdRoomNoEditText.setVisibility(View.VISIBLE);
        } else {
            fdRoomNoEditText.setVisibility(View.GONE);
        }
        fdNOCodeTextview.setVisibility(View.INVISIBLE);
    }

    /**
     * The "appName" placeholder in the description is replaced with the app's name. Any exception
     * while building the popup is printed and no popup is shown.
     */
    private void showLocationEnablePopup() {
        try {
            String description = getString(R.string.turn_location_services_desc);
            description = description.replace("appName", getString(R.string.app_name));
            InformationPopUpForm form = new InformationPopUpForm(
                    getString(R.string.turn_location_services),
                    description,
                    getString(R.string.settings),
                    getString(R.string.i_understand),
                    new InformationPopUpInterface() {
                        @Override
                        public void onPositiveButtonClicked() {
                            // If location services are off, the system location settings open.
                            // Otherwise the missing piece is the permission, so the app's own
                            // details page opens, addressed by a package URI.
                            if (!LocationUtils.isLocationEnabled(BaseActivity.this)) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void onNegativeButtonClicked() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    },
                    false);

            InformationPopup.newInstance(this, form);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both location services and location permission must be on; if either is missing, the popup
     * is shown instead of the list.
     */
    public void onChangeLocationClick() {
        if (!LocationUtils.isLocationEnabled(BaseActivity.this) ||
                !LocationUtils.isLocationPermissionEnabled(BaseActivity.this)) {
            showLocationEnablePopup();
        } else {
            OnBoardingAppTracking.homeHomeSwitcherOpened(BaseActivity.this);
            // Turns on GeoFencingManager's disable-location-mapping flag before opening the manual
            // hotel list for the current hotel name.
            GeoFencingManager.setDisableLocationMapping(true);
            Log.d("MAS", "enableManualHotelListView called 2");
            enableManualHotelListView(mHotelName, false);
        }
    }

    // Returns 1 inside area one, 2 inside area two, 3 otherwise.
    private int getLocationStateBind(Hotel hotel) {
        // A distance of 0 counts as unknown and gives 3, and a radius of 0 means that area is
        // skipped. Example: getDistanceInMeter() is 150; with an area-one radius of 200 the result
        // is 1, and with area one at 100 and area two at 500 it is 2.
        int locationState = 3;
        if (hotel.getDistance() != 0) {
            if (hotel.getAreaOneRadius() != 0 && hotel.getDistanceInMeter() <= hotel.getAreaOneRadius()) {
                locationState = 1;
            } else if (hotel.getAreaTwoRadius() != 0 && hotel.getDistanceInMeter() <= hotel.getAreaTwoRadius()) {
                locationState = 2;
            }
        }
        return locationState;
    }

    /**
     * Binds as area one whatever the real distance is, caching state A and Hotel status before the
     * server request.
     */
    private void area1BindOnCheckInDate(Hotel hotel) {
        if (hotel == null) {
            return;
        }
        LocationState cacheState = LocationState.A;
        Log.d("MAS", "checkUserState cacheState called 6:");
        StayTusCacheUtils.cacheState(LocationState.A, BaseActivity.this, false);
        StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Hotel, hotel.getName(), null), BaseActivity.this);
        APIHandler.hotelBind(hotel.getIdentity(), 1, cacheState, BaseActivity.this, this);
    }

    /**
     * "HotelName" in the message is replaced with the hotel's name, or with an empty string when
     * the hotel is null.
     */
    private void showCheckInArrivalPopup(Hotel hotel) {
        try {
            String info = getString(R.string.hotel_check_in).replace("HotelName", hotel == null ? "" : hotel.getName());
            // Bind on server with area state of 1.
            area1BindOnCheckInDate(hotel);
            // The bind has already been sent by the time the popup appears. Open then re-checks
            // the real location through checkUserCheckInState, and Skip does nothing more.
            InformationPopUpForm form = new InformationPopUpForm(
                    null,
                    info,
                    getString(R.string.open),
                    getString(R.string.skip),
                    new InformationPopUpInterface() {
                        @Override
                        public void onPositiveButtonClicked() {
                            checkUserCheckInState(hotel);
                        }

                        @Override
                        public void onNegativeButtonClicked() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    },
                    true);

            InformationPopup.newInstance(this, form);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus subscriber for nearby-hotel fetch events. It acts only once the manual list adapter
     * exists, reading the full hotel list from AppUtils or, when that is null, reading the hotel
     * file from the cache.
     */
    @Subscribe
    public void onNearByHotelFetch(NearByHotelFetch result) {
        Log.d("MAS", "result.getResult() coming:1");
        if (mHotelListAdapter != null) {
            Log.d("MAS", "result.getResult() coming:2");
            HotelList fullHotelList = AppUtils.getFullHotelList(BaseActivity.this);
            if (fullHotelList != null) {
                fullHotelList.getHotels();
            } else {
                StayTusCacheUtils.readHotelFile();
            }
        }
    }

    /**
     * On sign-out, the dining and drinking tab button is hidden through the view binding.
     */
    public void clearDirectoryOnSignOut() {
        binding.tabsLayout.dinningDrinkingButton.setVisibility(View.GONE);
    }
}

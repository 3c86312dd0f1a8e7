/*
 * Drives the guest-facing front door flow: it asks for a room number, binds the guest to a hotel
 * room through APIHandler, and collects check-in and check-out dates. Date pickers and
 * showCheckoutView turn a picked or offset day into shared fields: a display string, a millisecond
 * timestamp, a yyyy-MM-dd string to send and a stay length in hours. Location updates choose
 * between the near, at and login screens from the cached LocationState, while EventBus handlers
 * react to feed updates and bind failures. The view fields must be bound before any of these
 * methods run, because most of them use the fields without null checks. getInputLanguages reads
 * the enabled keyboard locales to collect chat language codes and to request any translations not
 * yet cached.
 */
package com.android.staytusguestapp.controllers.inAppViews;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.activity.AnnouncementListFragment;
import com.android.staytusguestapp.controllers.inAppViews.call.CallMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.login.LoginMethodFragment;
import com.android.staytusguestapp.customViews.popups.HotelDetailDialog;
import com.android.staytusguestapp.customViews.popups.InformationNewPopup;
import com.android.staytusguestapp.customViews.popups.InformationPopup;
import com.android.staytusguestapp.customViews.screens.GenericFragment;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.db.TranslatedText;
import com.android.staytusguestapp.delegates.general.InformationPopupNewInterface;
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.enums.CanSeeFeeds;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.events.FeedUpdateEvent;
import com.android.staytusguestapp.events.HotelBindFailure;
import com.android.staytusguestapp.models.otherModels.InformationNewPopUpForm;
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.OnBoardingAppTracking;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.chatUtils.LanguageSpecificUtils;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.generalUtils.HamburgerMenuAdapter;
import com.android.staytusguestapp.utils.generalUtils.ManualHotelListAdapter;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.generalUtils.ValidationUtils;
import com.android.staytusguestapp.utils.screensUtils.FrontDoorViewUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.arnaudguyon.tabstacker.AnimationSet;
import fr.arnaudguyon.tabstacker.TabStacker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts the front door views and the stay-date state, and receives callbacks from dialogs,
 * fragments, the socket handler, menus, deep links and API calls.
 */
public class BaseActivity extends MainActivity implements HotelDetailDialog.IHotelDialogListener, GenericFragment.ILocationPermissionRequestListener, SocketIOHandler.NotificationListener, View.OnClickListener, APIHandler.onConnectionFinish,
        ChartDelegate, CallMenuFragment.CallDelegate, HamburgerMenuAdapter.MenuClick, DeepLinkUtlits.DeepLinkHandler, AppUtils.OnInitSynReturned, UserListHandlerDelegate, ManualHotelListAdapter.onHotelClickHandler {

    /**
     * Front door overlay; onHotelBindFailure checks its visibility to decide whether feeds stay
     * hidden.
     */
    private LinearLayout blurFrontDoorLayout;
    private LinearLayout blurWelcomeLayout;
    private String mHotelName;
    private TextView fdMessageTextView, fdOkButton, fdGreetingTextView, fdNOCodeTextview, label_hotel_name, scanDontHaveText;
    private View checkOutDateBox;
    private View check_in_day_layout;
    private View scanCodeParent;
    private View fd_just_visiting_full;
    private View fdRoomNoLayout;
    private View fd_manual_list_view;
    private View stay_type_button_layout;
    private LinearLayout confirmationStayBox;
    private LinearLayout checkin_confirmation_stay_box;
    private TextInputEditText stayDateEdit, fdConfirmedDuration;
    private TextInputLayout fdConfirmedDurationBox;
    private TabStacker tabStacker;
    private View timelyTipsLayout;
    private String enteredRoomName;
    private ProgressBar progressBar;
    private EditText fdRoomNoEditText;
    private boolean isRoomPageToShow;
    private boolean isRoomNoRequired;
    private boolean isRoomNumberEnabled;
    /**
     * Attached to the room number field by enableAtBlurFrontDoorWithRoomNo; all three callbacks
     * are empty, so typing changes no state here.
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
     * Reset to -1 when the room-number front door opens; saveCheckOutDetail persists whatever
     * value it holds.
     */
    int typeOfStayIndex;
    private String mUserFirstName;
    /**
     * Room number carried in from outside; enableAtBlurFrontDoorWithRoomNo prefills the field with
     * it, and the empty default clears the field instead.
     */
    private String webRoomEntered = "";
    /**
     * Hotel time zone ID, filled lazily from AppUtils.getTimeZone() the first time
     * showCheckoutView finds it empty.
     */
    private String mRequiredTimeZone;
    private long mCheckOutTime;
    private long mCheckInTime;
    /**
     * Display format for the date fields; it has no initializer here, so it must be assigned
     * before any date is shown.
     */
    private SimpleDateFormat mDateFormat;
    /**
     * Server date format; for example, the 5th of March 2024 becomes "2024-03-05".
     */
    private final SimpleDateFormat mServerDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String mCheckOutDateToSend, mCheckInDateToSend;
    /**
     * Stay length in hours, derived from the chosen checkout day by showCheckoutView,
     * setCheckOutTime or the checkout picker.
     */
    private long mCheckOutHours;
    private EditText confirmation_check_in_edit_text;
    /**
     * Check-in date picked in showCalendar; showCheckoutCalendar needs it, both as a guard and as
     * the earliest date it allows.
     */
    private Date mCheckInTimeCalender;
    private EditText checkin_check_out_edit_text;
    TextWatcher fdDurationTextWatcher;

    /**
     * Sets the checkout date to mDay days from now in the hotel time zone, shows it in
     * stayDateEdit, and fills mCheckOutTime, mCheckOutHours and mCheckOutDateToSend.
     */
    private void showCheckoutView(final int mDay, final boolean isItTodayCheckout) {
        Log.d("MAS", "showCheckoutView:" + mDay);
        if (TextUtils.isEmpty(mRequiredTimeZone)) {
            mRequiredTimeZone = AppUtils.getTimeZone();
        }
        Calendar calendar;
        try {
            // If building the calendar for that zone throws, the device default calendar is used,
            // so a checkout date is always produced.
            calendar = Calendar.getInstance(TimeZone.getTimeZone(mRequiredTimeZone));
        } catch (Exception e) {
            calendar = Calendar.getInstance();
        }
        calendar.add(Calendar.DATE, mDay);
        mCheckOutTime = calendar.getTime().getTime();
        String currentDateAndTime = mDateFormat.format(calendar.getTime());
        stayDateEdit.setText(currentDateAndTime);
        // The field is enabled only long enough to take focus, then disabled again so the date
        // can't be typed over.
        stayDateEdit.setEnabled(true);
        stayDateEdit.requestFocus();
        stayDateEdit.setEnabled(false);
        if (isItTodayCheckout) {
            // A same-day checkout counts the hours left until midnight plus three, and sends the
            // next day's date; for example, at 14:00 this gives 24 - 14 + 3 = 13 hours.
            mCheckOutHours = (24 - calendar.get(Calendar.HOUR_OF_DAY)) + 3;
            calendar.add(Calendar.DATE, 1);
            mCheckOutDateToSend = mServerDateFormat.format(calendar.getTime());
        } else {
            // For a later checkout the stay is mDay whole days; for example, mDay 3 gives 72 hours
            // and sends that day's date.
            mCheckOutHours = (mDay * 24);
            mCheckOutDateToSend = mServerDateFormat.format(calendar.getTime());
        }
    }

    /**
     * Persists only the stay type index; the checkout fields are not stored here.
     */
    private void saveCheckOutDetail() {
        UserPreferences.setTypeOfStayIndex(typeOfStayIndex, this);
    }

    @Override
    public void showInformationPopup(final String title, final String message, boolean isPermanent) {
        InformationPopup.newInstance(this, new InformationPopUpForm(title, message, null, null, isPermanent)).show();
    }

    /**
     * Shows the room-number front door for hotelName unless it was already shown and isForce is
     * false. In that case it only checks whether the hotel is bound. Either way, it first resets
     * the stay type and reads the room-number setting of the current hotel, which is false when no
     * hotel is found.
     */
    public void enableAtBlurFrontDoorWithRoomNo(String hotelName, final boolean isForce) {
        typeOfStayIndex = -1;
        isRoomNoRequired = true;
        Hotel currentHotel = AppUtils.getHotel(AppUtils.getHotelId());
        if (currentHotel != null) {
            isRoomNumberEnabled = currentHotel.isRoomNumberEnabled();
        } else {
            isRoomNumberEnabled = false;
        }
        Log.d("MAS", "setUserDetail 3");
        setUserDetail(false);
        frontPageBackAction();
        checkin_confirmation_stay_box.setVisibility(View.GONE);
        fdRoomNoEditText.setHint(getString(R.string.room_number_hint));
        fd_manual_list_view.setVisibility(View.GONE);
        check_in_day_layout.setVisibility(View.GONE);
        // FrontDoorViewUtil records whether this hotel's front door was already shown, so without
        // isForce the door appears once per hotel.
        if (isForce || !FrontDoorViewUtil.isAtFrontDoorShown(this, hotelName)) {
            stay_type_button_layout.setVisibility(View.GONE);
            fd_just_visiting_full.setVisibility(View.GONE);
            checkin_confirmation_stay_box.setVisibility(View.GONE);
            fdConfirmedDurationBox.setVisibility(View.GONE);
            stay_type_button_layout.setVisibility(View.GONE);
            disableBlurWelcomeView();
            // Tabs and the welcome blur are hidden so the front door overlay is the only active
            // screen.
            hideTabs(true);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            mHotelName = hotelName;
            label_hotel_name.setText(hotelName);
            mUserFirstName = UserPreferences.getFirstName(this);
            fdGreetingTextView.setText(getString(R.string.welcome));
            if (!TextUtils.isEmpty(mUserFirstName)) {
                fdGreetingTextView.append(" " + mUserFirstName + "!");
            }

            // The hotel name is placed into the localized prompt by replacing the marker string
            // held in R.string.msg_replace_text.
            String message = getString(R.string.enter_room_number_new).replace(getString(R.string.msg_replace_text), hotelName);
            fdMessageTextView.setText(message);
            scanCodeParent.setVisibility(View.GONE);
            fdRoomNoLayout.setVisibility(View.VISIBLE);
            Log.d("MAS", " fdOkButton.setVisibility invisible 4");
            // The OK button stays invisible but keeps its click listener, so something outside
            // this method must show it.
            fdOkButton.setVisibility(View.INVISIBLE);
            fdOkButton.setOnClickListener(this);
            fdRoomNoEditText.addTextChangedListener(fdRoomTextWatcher);
            fdConfirmedDuration.addTextChangedListener(fdDurationTextWatcher);
            Log.d("MAS", "webRoomEntered AT:" + webRoomEntered);
            if (!TextUtils.isEmpty(webRoomEntered)) {
                fdRoomNoEditText.setText("" + webRoomEntered);
            } else {
                fdRoomNoEditText.setText("");
            }
            setHotelLogo();
            fdNOCodeTextview.setOnClickListener(this);
            fdNOCodeTextview.setVisibility(View.VISIBLE);
            checkOutDateBox.setOnClickListener(this);
            scanDontHaveText.setVisibility(View.GONE);
            setBlurView(blurFrontDoorLayout);
            confirmationStayBox.setVisibility(View.GONE);
            fdRoomNoEditText.setVisibility(View.VISIBLE);
            fdNOCodeTextview.setVisibility(View.VISIBLE);
            // Cleared on both branches, so later code never finds a pending room page after this
            // call.
            isRoomPageToShow = false;
        } else {
            isRoomPageToShow = false;
            Log.d("MAS", "checkIsHotelBound 2");
            checkIsHotelBound();
        }
    }

    @Override
    public void showRoomNumberInputPopup() {
        OnBoardingAppTracking.homeEnterRoomNumberClicked(this);
        InformationPopupNewInterface delegate = new InformationPopupNewInterface() {
            @Override
            public void onPositiveButtonClicked(InformationNewPopup.InformationPopUpData data) {
                String roomNumber = data.field1;
                if (!TextUtils.isEmpty(roomNumber)) {
                    OnBoardingAppTracking.homeRoomNumberEntered(BaseActivity.this, roomNumber);
                    enteredRoomName = roomNumber;
                    if (ValidationUtils.isValidRoomNumber(roomNumber)) {
                        // The loader shows the number being unlocked and stays up while the bind
                        // request runs.
                        ScreenUtils.showLoader(BaseActivity.this, BaseActivity.this.getString(R.string.unlocking_with_room) + " " + enteredRoomName);
                        APIHandler.callRoomBindRequest(roomNumber, null, null, null, false, BaseActivity.this, BaseActivity.this, true);
                    }
                }
            }

            @Override
            public void onNegativeButtonClicked() {
                OnBoardingAppTracking.homeRoomNumberSkipped(BaseActivity.this);
            }

            @Override
            public void onDismiss() {

            }
        };
        InformationNewPopup.newInstance(this, new InformationNewPopUpForm(getString(R.string.are_u_staying_with_us),
                getString(R.string.enter_room_number_msg),
                "OK",
                "SKIP",
                delegate,
                false, true)).show();
    }

    @Override
    public void announcementListLoad() {
        AnnouncementListFragment fragment = new AnnouncementListFragment();
        AnimationSet anim = new AnimationSet(R.anim.bottom_in, R.anim.bottom_out, R.anim.default_exit, R.anim.default_exit);
        tabStacker.addFragment(fragment, anim);
        hideTabs(true);
    }

    /**
     * Takes calendar as the checkout date and calendar1 as the start, then stores both checkout
     * forms, a whole-day duration rounded up and the matching hours.
     */
    private void setCheckOutTime(Calendar calendar, Calendar calendar1) {
        String currentDateAndTime = mDateFormat.format(calendar.getTime());
        mCheckOutTime = calendar.getTime().getTime();
        stayDateEdit.setText(currentDateAndTime);
        mCheckOutDateToSend = mServerDateFormat.format(calendar.getTime());
        long timeDiff = calendar.getTime().getTime() - calendar1.getTime().getTime();

        // round the difference up to whole days
        int mDay = (int) TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS);
        // Rounds up: a difference of exactly 3 days stays 3, while 2 days and 23 hours truncates
        // to 2, no longer matches the millis and becomes 3.
        if ((int) TimeUnit.DAYS.toMillis(mDay) != timeDiff) {
            mDay = mDay + 1;
        }
        fdConfirmedDuration.setText("" + mDay);
        // Hours always follow the rounded days; for example, 3 days gives 72 hours.
        mCheckOutHours = (mDay * 24);
    }

    private void doRoomBind(final String enteredRoomName, final String loginToken, final LoginMethodFragment.IRetryHandler retryHandler, final boolean isNfcCall) {
        // Passes empty strings for the two middle values and uses the application context for the
        // call.
        APIHandler.doRoomBind(enteredRoomName, "", "", loginToken, isNfcCall, getApplicationContext(), BaseActivity.this);
    }

    @Override
    public void showRoomNoNotRecognizedPopup() {
        StayTusCacheUtils.getCachedCanSeeFeeds();
        String title = null;
        String message = null;
        if (!AppUtils.isRoomNumberEnabled(this)) {
            title = getString(R.string.free_wrong_room_no_title);
            message = getString(R.string.free_wrong_room_no_msg);
        } else {
            title = getString(R.string.wrong_room_no_title);
            message = getString(R.string.wrong_room_no_msg);
        }
        showInformationPopup(title, message, false);
    }


    /**
     * Opens a date picker on today. When check_in is true, the picked day is treated as the
     * checkout date and used only if it is after today. When false, it becomes the check-in date
     * and the checkout picker follows.
     */
    private void showCalendar(final boolean check_in) {
        final Calendar mCurrentDate = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(Calendar.YEAR, year);
                selectedDate.set(Calendar.MONTH, monthOfYear);
                selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Both dates are pinned to 02:00:00 so their difference counts whole days and
                // ignores the time of day.
                selectedDate.set(Calendar.HOUR_OF_DAY, 2);
                selectedDate.set(Calendar.MINUTE, 0);
                selectedDate.set(Calendar.SECOND, 0);
                Calendar todayDate = Calendar.getInstance();
                todayDate.set(Calendar.HOUR_OF_DAY, 2);
                todayDate.set(Calendar.MINUTE, 0);
                todayDate.set(Calendar.SECOND, 0);
                Log.d("showCalender", "poiunt 1:" + check_in);
                if (check_in) {
                    // Picking today or an earlier day does nothing, so the checkout date can only
                    // move forward.
                    if (todayDate.getTimeInMillis() < selectedDate.getTimeInMillis()) {
                        setCheckOutTime(selectedDate, todayDate);
                    }
                } else {
                    Log.d("showCalender", "poiunt 1");
                    // mCheckInTimeCalender must be set here, before the delayed call, because
                    // showCheckoutCalendar returns early when it is null.
                    mCheckInTimeCalender = selectedDate.getTime();
                    mCheckInTime = selectedDate.getTimeInMillis();
                    String currentDateAndTime = mDateFormat.format(selectedDate.getTime());
                    Log.d("showCalender", "poiunt 1:" + currentDateAndTime);
                    confirmation_check_in_edit_text.setText(currentDateAndTime);
                    confirmation_check_in_edit_text.requestFocus();
                    mCheckInDateToSend = mServerDateFormat.format(selectedDate.getTime());
                    // A 300 ms delay opens the checkout picker after this dialog has closed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showCheckoutCalendar();
                        }
                    }, 300);
                }

            }
        };
        new DatePickerDialog(BaseActivity.this, date, mCurrentDate.get(Calendar.YEAR),
                mCurrentDate.get(Calendar.MONTH), mCurrentDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Picks the checkout date. It can't be earlier than the stored check-in date, and the hours
     * are counted from today, not from check-in.
     */
    private void showCheckoutCalendar() {
        if (mCheckInTimeCalender == null) {
            return;
        }
        final Calendar mCurrentDate = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(Calendar.YEAR, year);
                selectedDate.set(Calendar.MONTH, monthOfYear);
                selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                selectedDate.set(Calendar.HOUR_OF_DAY, 2);
                selectedDate.set(Calendar.MINUTE, 0);
                selectedDate.set(Calendar.SECOND, 0);
                Calendar todayDate = Calendar.getInstance();
                todayDate.set(Calendar.HOUR_OF_DAY, 2);
                todayDate.set(Calendar.MINUTE, 0);
                todayDate.set(Calendar.SECOND, 0);
                String currentDateAndTime = mDateFormat.format(selectedDate.getTime());
                mCheckOutTime = selectedDate.getTime().getTime();
                checkin_check_out_edit_text.setText(currentDateAndTime);
                mCheckOutDateToSend = mServerDateFormat.format(selectedDate.getTime());
                Log.d("showCalender", "poiunt 1:" + currentDateAndTime);
                checkin_check_out_edit_text.setText(currentDateAndTime);
                checkin_check_out_edit_text.requestFocus();
                long timeDiff = selectedDate.getTime().getTime() - todayDate.getTime().getTime();

                // Same round-up as setCheckOutTime: for a checkout 4 days from today the
                // difference is 4 whole days, so the stay is 96 hours.
                int mDay = (int) TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS);
                if ((int) TimeUnit.DAYS.toMillis(mDay) != timeDiff) {
                    mDay = mDay + 1;
                }
                mCheckOutHours = (mDay * 24);
            }
        };
        DatePickerDialog mcheckOutDatePicker = new DatePickerDialog(BaseActivity.this, date, mCurrentDate.get(Calendar.YEAR),
                mCurrentDate.get(Calendar.MONTH), mCurrentDate.get(Calendar.DAY_OF_MONTH));
        mcheckOutDatePicker.getDatePicker().setMinDate(mCheckInTimeCalender.getTime());
        mcheckOutDatePicker.setMessage("Please select check out date");
        mcheckOutDatePicker.show();
    }


    /**
     * Hides the welcome overlay when it exists and always hides the timely tips, so
     * timelyTipsLayout must already be bound.
     */
    private void disableBlurWelcomeView() {
        if (blurWelcomeLayout != null) {
            blurWelcomeLayout.setVisibility(View.GONE);
        }
        timelyTipsLayout.setVisibility(View.GONE);
    }

    /**
     * Shows a loader, refreshes the geofence zones, and when they are done, routes by the cached
     * location state. State B opens the near flow, A opens the at flow, and null or any other
     * state opens login. The loader is dismissed on every branch.
     */
    public void updateCurrentLocation() {
        ScreenUtils.showLoader(this);
        getUpdatedZonesAndTriggerChanges(new GeoFencingManager.checkingZoneIsDoneInterface() {
            @Override
            public void onDone() {
                LocationState state = LocationState.getValue(StayTusCacheUtils.getState(BaseActivity.this));
                com.android.staytusguestapp.models.app.Status status = StayTusCacheUtils.getAppStatus();
                if (state == null) {
                    Log.d("MAS", "openLoginFragment 3");
                    openLoginFragment(false);
                } else if (state.equals(LocationState.B)) {
                    // Feeds become visible before the init tab opens, for both the near and the at
                    // state.
                    StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.Yes);
                    openInitTab();
                    userOnNear(status.getHotel(), false);
                } else if (state.equals(LocationState.A)) {
                    StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.Yes);
                    openInitTab();
                    Log.d("MAS", "userOnAT call: 1");
                    userOnAt(status.getHotel(), false);
                } else {
                    Log.d("MAS", "openLoginFragment 4");
                    openLoginFragment(false);
                }
                ScreenUtils.dismissLoader(39);
            }
        });


    }

    @Subscribe
    public void onFeedUpdate(final FeedUpdateEvent event) {
        try {
            String hotelName = AppUtils.getHotelName();
            if (!TextUtils.isEmpty(hotelName)) {
                if (!hotelName.equalsIgnoreCase(mHotelName))
                    updateHotelName(hotelName);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onHotelBindFailure(final HotelBindFailure event) {
        ScreenUtils.dismissLoader(36);
        if (blurFrontDoorLayout.getVisibility() == View.VISIBLE) {
            StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.No);
        }
    }

    // For Language Detection
    private ArrayList<String> getInputLanguages() {
        ArrayList<String> languageList = new ArrayList<String>();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> listOfInputMethods = inputMethodManager.getEnabledInputMethodList();
        for (InputMethodInfo inputMethodInfo : listOfInputMethods) {
            List<InputMethodSubtype> subtypes = inputMethodManager.getEnabledInputMethodSubtypeList(inputMethodInfo, true);
            for (InputMethodSubtype subtype : subtypes) {
                // Only keyboard subtypes count; voice and other modes are skipped.
                if (subtype.getMode().equals("keyboard")) {
                    String locale = subtype.getLocale();
                    if (!TextUtils.isEmpty(locale)) {
                        Locale l = new Locale(locale);
                        String lCode = locale.split("_")[0];
                        // The greeting translation is requested for every keyboard language,
                        // whether or not it maps to a predefined code.
                        getTranslatedGreetingText(lCode);
                        String predefinedAnnouncementLanguageCode = LanguageSpecificUtils.getStartLiveChat(locale.split("_")[0]);
                        if (!TextUtils.isEmpty(predefinedAnnouncementLanguageCode)) {
                            languageList.add(predefinedAnnouncementLanguageCode);
                        } else {
                            // For unmapped languages, the cached start-chat text is read from the
                            // local database; only the first entry is used.
                            final List<TranslatedText> mStartChatTextArray = DatabaseInitializer.getTranslatedStartText(AppDatabase.getAppDatabase(BaseActivity.this), 1, lCode);
                            String chatTitle = null;
                            if (mStartChatTextArray != null && mStartChatTextArray.size() > 0) {
                                chatTitle = mStartChatTextArray.get(0).getTranslatedText();
                            }

                            // no cached translation yet, request one
                            if (TextUtils.isEmpty(chatTitle)) {
                                // With no cached title, a translation is requested, and the
                                // language is still left out of the returned list.
                                getTranslatedStartChatText(lCode);
                            }
                        }
                    }
                }

            }
        }


        return languageList;
    }

}

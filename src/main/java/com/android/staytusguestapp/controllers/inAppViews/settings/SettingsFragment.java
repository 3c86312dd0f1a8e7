/*
 * Drives the guest's "My Staytus" settings screen inside a tab stack: it wires a menu of rows that
 * open other screens through the host activity, and it shows the signed-in guest's name, login
 * source, room number and checkout date from cached preferences. onViewCreated binds views,
 * attaches listeners, adjusts rows by the cached feed permission, then fills the profile. A date
 * picker and the save button feed the shared check-out fields (mCheckOutTime, mCheckOutHours,
 * mCheckOutDateToSend). saveDateToServer turns edits into preference writes, syncs and room
 * binding, then redraws the summary.
 */
package com.android.staytusguestapp.controllers.inAppViews.settings;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.viewanimations.Techniques;
import com.android.staytusguestapp.customViews.viewanimations.YoYo;
import com.android.staytusguestapp.delegates.general.PermissionDelegate;
import com.android.staytusguestapp.enums.CanSeeFeeds;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.enums.LoginType;
import com.android.staytusguestapp.enums.RegisterType;
import com.android.staytusguestapp.models.app.ProfileImageData;
import com.android.staytusguestapp.models.register.RegisterResult;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.generalUtils.ValidationUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import fr.arnaudguyon.tabstacker.TabStacker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SettingsFragment extends ProfileUpdateFragment implements TabStacker.TabStackInterface, View.OnClickListener {
    private TextView other_detail_label;
    private View checkout_box, profile_basic_info_layout, update_user_info_layout;
    private TextView user_name_label;
    private TextView email_id_label;
    private View edit_button;
    private EditText check_out_edit_text, room_number_edit_text, email_id_edit_text, last_name_edit_text, first_name_edit_text;
    private View last_name_box, first_name_box, email_id_box, room_number_box;
    private TextView save_button;
    View check_out_view;
    private View iv_edit;
    /**
     * Checkout timestamp read from preferences when the profile is shown; compared with
     * mCheckOutTime on save to tell whether the date changed.
     */
    private long mInitCheckOutTime;
    /**
     * Stays -1 until setCheckOutTime runs, either from the picker or from a stored date in
     * showUserDetail; saveCheckInData is skipped while it is -1.
     */
    private long mCheckOutTime = -1;
    /**
     * Stay length in whole hours, always a multiple of 24 once setCheckOutTime has run; it becomes
     * the geofence stickiness on save.
     */
    private long mCheckOutHours = 1;
    private String emailId;
    boolean isValidEmailId;
    /**
     * Any email containing this text counts as not a real address, so it is neither shown nor put
     * in the login label.
     */
    private static final String FB_AUTO_GENERATED_EMAIL = "fake.com";
    private View inflatedView;
    private final long mCheckInTime = -1;
    /**
     * mDateFormat is the host's display format and starts null; mServerDateFormat gives the
     * yyyy-MM-dd form sent with syncs and room binding.
     */
    private SimpleDateFormat mDateFormat, mServerDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String mRoomNumber;
    private String mUsername;
    private String mCheckOutDateToSend;
    private View check_box_layout;
    protected BaseActivity hostActivity;
    private RelativeLayout topBarLayout;
    private ImageView iv_back_settings;
    private View seperator;
    private TextView pageTitleTextView, page_title_text_view;
    private TextView reservation_count;
    private View reservation_icon, reservation_text, reservation_layout;
    private String profileImageData;
    /**
     * Whether the room-number box and text may be shown; taken from the hotel, then cleared for
     * some location states, and checked again before any room bind.
     */
    private boolean isRoomNumberEnabled;
    private boolean isOtherInfoEditEnabled;
    /**
     * Toggle state for the edit button: true after an edit path was opened, reset by
     * disableUpdateInfo.
     */
    private boolean isEdit;
    private RelativeLayout contentLayout;
    private RelativeLayout scanCodeRel;
    private RelativeLayout roomNumberRel;
    private RelativeLayout prefernceRel;
    private RelativeLayout settingsRel;
    private RelativeLayout aboutRel;
    private RelativeLayout signOutRel;
    private ImageView scan_code_icon;
    private ImageView room_icon;
    private ImageView prefernce_icon;
    private ImageView settings_icon;
    private ImageView about_icon;
    private ImageView sign_out_icon;
    private TextView scan_code_text;
    private TextView room_text;
    private TextView prefernce_text;
    private TextView settings_text;
    private TextView about_text;
    private TextView sign_out_text;





    /**
     * Looks up every view from inflatedView, so it must run after onCreateView and before
     * implementListener or any method that touches these fields.
     */
    private void findViews() {
        reservation_count = inflatedView.findViewById(R.id.reservation_count);
        reservation_icon = inflatedView.findViewById(R.id.reservation_icon);
        reservation_text = inflatedView.findViewById(R.id.reservation_text);
        reservation_layout = inflatedView.findViewById(R.id.reservation_layout);
        page_title_text_view = inflatedView.findViewById(R.id.page_title_text_view);
        check_out_view = inflatedView.findViewById(R.id.check_out_view);
        check_out_edit_text = inflatedView.findViewById(R.id.check_out_edit_text);
        room_number_edit_text = inflatedView.findViewById(R.id.room_number_edit_text);
        email_id_edit_text = inflatedView.findViewById(R.id.email_id_edit_text);
        last_name_edit_text = inflatedView.findViewById(R.id.last_name_edit_text);
        first_name_edit_text = inflatedView.findViewById(R.id.first_name_edit_text);
        check_box_layout = inflatedView.findViewById(R.id.check_box_layout);
        save_button = inflatedView.findViewById(R.id.save_button);
        first_name_box = inflatedView.findViewById(R.id.first_name_box);
        last_name_box = inflatedView.findViewById(R.id.last_name_box);
        email_id_box = inflatedView.findViewById(R.id.email_id_box);
        room_number_box = inflatedView.findViewById(R.id.room_number_box);
        checkout_box = inflatedView.findViewById(R.id.checkout_box);
        iv_edit = inflatedView.findViewById(R.id.iv_edit);
        user_name_label = inflatedView.findViewById(R.id.user_name_label);
        email_id_label = inflatedView.findViewById(R.id.email_id_label);
        other_detail_label = inflatedView.findViewById(R.id.other_detail_label);
        profile_basic_info_layout = inflatedView.findViewById(R.id.profile_basic_info_layout);
        update_user_info_layout = inflatedView.findViewById(R.id.update_user_info_layout);
        edit_button = inflatedView.findViewById(R.id.edit_button);
        iv_profile_image = inflatedView.findViewById(R.id.iv_profile_image);
        topBarLayout = inflatedView.findViewById(R.id.top_bar_layout);

        seperator = inflatedView.findViewById(R.id.separator_buttons);
        pageTitleTextView = inflatedView.findViewById(R.id.page_title_text_view);





        contentLayout = inflatedView.findViewById(R.id.content_layout);
        scanCodeRel = inflatedView.findViewById(R.id.scan_code_rel);
        roomNumberRel  = inflatedView.findViewById(R.id.room_number_rel);
        prefernceRel  = inflatedView.findViewById(R.id.prefernce_rel);
        settingsRel = inflatedView.findViewById(R.id.settings_rel);
        aboutRel  = inflatedView.findViewById(R.id.about_rel);
        signOutRel  = inflatedView.findViewById(R.id.sign_out_rel);
        scan_code_icon = inflatedView.findViewById(R.id.scan_code_icon);
        room_icon  = inflatedView.findViewById(R.id.room_icon);
        prefernce_icon  = inflatedView.findViewById(R.id.prefernce_icon);
        settings_icon = inflatedView.findViewById(R.id.settings_icon);
        about_icon  = inflatedView.findViewById(R.id.about_icon);
        sign_out_icon  = inflatedView.findViewById(R.id.sign_out_icon);
        scan_code_text  = inflatedView.findViewById(R.id.scan_code_text);
        room_text = inflatedView.findViewById(R.id.room_text);
        prefernce_text  = inflatedView.findViewById(R.id.prefernce_text);
        settings_text  = inflatedView.findViewById(R.id.settings_text);
        about_text = inflatedView.findViewById(R.id.about_text);
        sign_out_text  = inflatedView.findViewById(R.id.sign_out_text);
        iv_back_settings = inflatedView.findViewById(R.id.iv_back_settings);



    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in a field because findViews resolves all child views from it later, in
        // onViewCreated.
        inflatedView = inflater.inflate(R.layout.fragment_settings_new, container, false);
        return inflatedView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: listeners and layout rules need the looked-up views, and
        // checkForProfileDetails needs mDateFormat, which validateLayoutLogicDependsOnUserStatus
        // sets.
        findViews();
        implementListener();
        findViews(inflatedView);
        validateLayoutLogicDependsOnUserStatus();
        checkForProfileDetails();
    }

    public void validateLayoutLogicDependsOnUserStatus() {
        // Sets the display format used by setCheckOutTime and showUserDetail; it needs
        // hostActivity, so the fragment must be attached to a BaseActivity first.
        mDateFormat = hostActivity.getDateFormat();

        LocationState locationState = LocationState.getValue(StayTusCacheUtils.getState(getActivity()));
        String canSeeFeeds = StayTusCacheUtils.getCachedCanSeeFeeds();
        // Only the case where the cached feed permission is missing or equal to CanSeeFeeds.No
        // changes the layout.
        if (canSeeFeeds != null && !canSeeFeeds.equals(CanSeeFeeds.No.name())) {

        } else {

            // Without feed access the scan-code row stays usable while the room-number row and its
            // icon and text stop taking clicks and are dimmed to half opacity.
            scanCodeRel.setClickable(true);
            scanCodeRel.setAlpha(1f);

            roomNumberRel.setClickable(false);

            room_icon.setClickable(false);
            room_text.setClickable(false);

            roomNumberRel.setAlpha(.5f);

        }


    }

    /**
     * Each menu row registers its container, icon and text so a tap anywhere on the row reaches
     * the same branch in onClick.
     */
    private void implementListener() {
        reservation_count.setOnClickListener(this);
        reservation_text.setOnClickListener(this);
        reservation_layout.setOnClickListener(this);
        profile_basic_info_layout.setOnClickListener(this);
        check_out_view.setOnClickListener(this);
        check_box_layout.setOnClickListener(this);
        save_button.setOnClickListener(this);
        other_detail_label.setOnClickListener(this);
        edit_button.setOnClickListener(this);
        iv_profile_image.setOnClickListener(this);

        prefernceRel.setOnClickListener(this);
        signOutRel.setOnClickListener(this);
        settingsRel.setOnClickListener(this);
        aboutRel.setOnClickListener(this);
        scanCodeRel.setOnClickListener(this);
        roomNumberRel.setOnClickListener(this);


        scan_code_icon.setOnClickListener(this);
        room_icon.setOnClickListener(this);
        prefernce_icon.setOnClickListener(this);
        settings_icon.setOnClickListener(this);
        about_icon.setOnClickListener(this);
        sign_out_icon.setOnClickListener(this);

        scan_code_text.setOnClickListener(this);
        room_text.setOnClickListener(this);
        prefernce_text.setOnClickListener(this);
        settings_text.setOnClickListener(this);
        about_text.setOnClickListener(this);
        sign_out_text.setOnClickListener(this);
        iv_back_settings.setOnClickListener(this);
        iv_edit.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // hostActivity is set only for a BaseActivity host; with any other host it stays null and
        // every later hostActivity call would throw.
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onRestoreTabFragmentInstance(Bundle savedInstance) {
    }

    @Override
    public void onTabFragmentDismissed(TabStacker.DismissReason dismissReason) {
    }

    @Override
    public View onSaveTabFragmentInstance(Bundle currentState) {
        // Returning null leaves no saved view for the tab stacker to restore.
        return null;
    }

    @Override
    public void onTabFragmentPresented(TabStacker.PresentReason presentReason) {

    }

    @Override
    public void onClick(View v) {

        // Views are matched by reference; each menu row accepts its container, icon or text and
        // forwards to one host-activity screen.
        if (v == prefernceRel || v== prefernce_icon || v== prefernce_text){

            hostActivity.openPreferencePagerScreen();
        }

        else  if (v == signOutRel || v== sign_out_icon || v== sign_out_text){

            hostActivity.openSignOutScreen();
        }
        else  if (v == settingsRel || v== settings_icon || v== settings_text){

            hostActivity.openNotificationFragment();
        }
        else  if (v == aboutRel || v== about_icon || v== about_text){

            hostActivity.openAboutFragment();
        }
        else  if (v == scanCodeRel || v== scan_code_icon || v== scan_code_text){

            hostActivity.openInvitationPage();
        }
        else  if (v == roomNumberRel || v== room_icon || v== room_text){

            hostActivity.openLoginMethodFragment(LoginType.ROOM_NUMBER, false, null, false);
        }


        else  if (v== iv_back_settings){
            // Both branches return through onActivityClick; only when the cached value is not
            // exactly "Yes" are the tabs also forced back by hideTabsForce(false).
            String canSeeFeeds = StayTusCacheUtils.getCachedCanSeeFeeds();
            if (canSeeFeeds != null && canSeeFeeds.equals(CanSeeFeeds.Yes.name())) {
                hostActivity.onActivityClick();
            }
            else {
                hostActivity.onActivityClick();
                hostActivity.hideTabsForce(false);
            }
        }

        else if (v == iv_profile_image) {
            // Tapping the profile image takes the same path as the details label: both mark
            // other-info editing and open the room-number login screen.
            isOtherInfoEditEnabled = true;
            enableOtherInfo();
            isEdit = true;


        } else if (v == edit_button || v == iv_edit) {

            // Acts as a toggle: while isEdit is true the edit boxes are hidden, otherwise the
            // room-number login screen is opened and isEdit set.
            if (isEdit){

                disableUpdateInfo();
            }
            else {

                isEdit = true;
                enableUpdateInfo();
            }

        } else if (v == other_detail_label || v == profile_basic_info_layout) {
            isOtherInfoEditEnabled = true;
            enableOtherInfo();
            isEdit = true;

        } else if (v == save_button) {
            // Boxes are hidden first so the redraw done by saveDateToServer at its end shows the
            // summary layout.
            disableUpdateInfo();
            if (isOtherInfoEditEnabled) {
                isOtherInfoEditEnabled = false;
            }


            saveDateToServer();
        } else if (v == check_box_layout || v == check_out_view) {
            // Passes true so the picker's result is taken as a checkout date.
            showCalendar(true);
        } else if (v == reservation_layout || v == reservation_text || v == reservation_icon || v == reservation_count) {
            hostActivity.loadMyReservationList();
        }
    }

    /**
     * Both edit paths open the same room-number login screen rather than showing the inline boxes.
     */
    private void enableOtherInfo() {

        hostActivity.openLoginMethodFragment(LoginType.ROOM_NUMBER, false, null, false);
    }

    private void enableUpdateInfo() {

        hostActivity.openLoginMethodFragment(LoginType.ROOM_NUMBER, false, null, false);
    }

    /**
     * Hides every edit box and the save button, shows the basic-info summary and resets the title;
     * it is the single place that clears isEdit.
     */
    private void disableUpdateInfo() {

        first_name_box.setVisibility(View.GONE);
        last_name_box.setVisibility(View.GONE);
        email_id_box.setVisibility(View.GONE);
        room_number_box.setVisibility(View.GONE);
        checkout_box.setVisibility(View.GONE);
        save_button.setVisibility(View.GONE);
        isEdit = false;
        update_user_info_layout.setVisibility(View.GONE);
        profile_basic_info_layout.setVisibility(View.VISIBLE);
        page_title_text_view.setText(getString(R.string.my_staytus));
    }

    /**
     * Keeps the new image in this fragment and in the host so checkForProfileDetails finds it
     * again when the view is rebuilt.
     */
    public void updateProfileData(ProfileImageData data) {
        profileImageData = data.getProfileImage();
        hostActivity.setProfileImageData(profileImageData);
        Log.d("MAS", "updateProfileData child setting called");
    }

    private void checkForProfileDetails() {
        profileImageData = hostActivity.getProfileImageData();
        if (profileImageData != null) {
            // Loads the image with a circular crop; with no stored image the view keeps whatever
            // it already shows.
            Glide.with(getActivity())
                    .load(profileImageData)
                    .apply(RequestOptions.circleCropTransform())
                    .into(iv_profile_image);
        }
        RegisterResult registerResult = StayTusCacheUtils.getUserAccountInfo(getActivity());
        // Starts empty so a missing account gives an empty email, which then counts as invalid.
        emailId = "";
        if (registerResult != null) {
            emailId = registerResult.getEmail();
        }
        isValidEmailId = !TextUtils.isEmpty(emailId) && !emailId.contains(FB_AUTO_GENERATED_EMAIL);
        // isValidEmailId must be set before this call because getLoginDetailMessage reads the
        // field, not its argument.
        String landedFrom = getLoginDetailMessage(emailId, UserPreferences.getLoginType(getActivity()));
        email_id_label.setText(landedFrom);

        if (isValidEmailId) {
            email_id_edit_text.setText("" + emailId);
            email_id_box.setVisibility(View.VISIBLE);
        } else {
            email_id_edit_text.setText("");
            email_id_box.setVisibility(View.GONE);
        }
        showUserDetail();
    }

    private void showUserDetail() {
        // If no hotel is cached, isRoomNumberEnabled keeps its earlier value.
        Hotel hotel = AppUtils.getHotel(AppUtils.getHotelId());
        if (hotel != null) {
            isRoomNumberEnabled = hotel.isRoomNumberEnabled();
        }
        long checkOutHours = UserPreferences.getCheckOutTime(getActivity());
        LocationState locationState = LocationState.getValue(StayTusCacheUtils.getState(getActivity()));
        // 2102400 check-out hours marks a guest who lives at the hotel
        if (locationState != null
                && locationState != LocationState.A
                && checkOutHours != 2102400L) {
            // A known location state other than A turns room numbers off unless the guest has the
            // resident checkout value.
            isRoomNumberEnabled = false;
        }
        mUsername = UserPreferences.getUserName(getActivity());
        mRoomNumber = AppUtils.getSavedRoomNo(getActivity());
        // Names are copied into the edit boxes only when a user name is stored; otherwise the
        // boxes keep their previous text.
        if (!TextUtils.isEmpty(mUsername)) {
            user_name_label.setText("" + mUsername);
            String firstName = UserPreferences.getFirstName(getActivity());
            String lastName = UserPreferences.getLastName(getActivity());
            first_name_edit_text.setText("" + firstName);
            last_name_edit_text.setText("" + lastName);
        }
        mInitCheckOutTime = UserPreferences.getCheckOutDate(getActivity());
        Log.d("MAS", "LOGIN METHOD CHECK OUT TIME:" + mInitCheckOutTime);
        Date checkOutDate = null;
        String landedFrom = "";
        // Values of 0 or 1 mean no checkout date, leaving landedFrom empty, which selects the
        // branches below that prompt for a stay.
        if (mInitCheckOutTime > 1) {
            checkOutDate = new Date();
            checkOutDate.setTime(mInitCheckOutTime);
            // Guards against the format not being set yet; it is fetched from the host the same
            // way as in validateLayoutLogicDependsOnUserStatus.
            if (mDateFormat == null) {
                mDateFormat = hostActivity.getDateFormat();
            }
            landedFrom = mDateFormat.format(checkOutDate);
        }
        // Branches are tried in order: no feed result blanks the label; the resident value comes
        // next; then the four room-number/date combinations.
        if (AppUtils.getFeedResult() == null) {
            other_detail_label.setText("");
        } else if (checkOutHours == 2102400L) {
            if (!TextUtils.isEmpty(mRoomNumber)) {
                String roomAddedMsg = "<font color=#FFFFFF>" + mRoomNumber + "</font>";
                roomAddedMsg = roomAddedMsg +
                        "<font color=#FFFFFF>" + " / I live here" + "</font>";
                if (!isRoomNumberEnabled) {
                    // With room numbers off, the resident label becomes a single space and the
                    // room box is hidden.
                    roomAddedMsg = " ";
                    room_number_box.setVisibility(View.GONE);
                } else {
                    room_number_edit_text.setText(mRoomNumber);

                    room_number_box.setVisibility(View.VISIBLE);
                }
                other_detail_label.setText(Html.fromHtml(roomAddedMsg));
            } else {

                // No saved room: a prompt in the #BA8D00 colour to add one, followed by the
                // resident text in white.
                String roomAddedMsg = "<font color=#BA8D00>" + getString(R.string.add_room) + "</font>";
                roomAddedMsg = roomAddedMsg +
                        "<font color=#FFFFFF>" + " / I live here" + "</font>";
                if (!isRoomNumberEnabled) {
                    roomAddedMsg = " ";
                    room_number_box.setVisibility(View.GONE);
                }
                other_detail_label.setText(Html.fromHtml(roomAddedMsg));
            }

        } else if (TextUtils.isEmpty(mRoomNumber) && TextUtils.isEmpty(landedFrom)) {

            // Neither room nor date is known, so the label is one prompt, shortened to the
            // stay-only prompt when room numbers are off.
            String roomAdded = "<font color=#BA8D00>" + getString(R.string.add_stay_room) + "</font>";

            if (!isRoomNumberEnabled) {
                roomAdded ="<font color=#BA8D00>" +getString(R.string.add_stay)  + "</font>";
                room_number_box.setVisibility(View.GONE);
            }
            other_detail_label.setText(Html.fromHtml(roomAdded));
        } else if (TextUtils.isEmpty(mRoomNumber) && !TextUtils.isEmpty(landedFrom)) {
            // Date without room: prompt for the room, then the formatted date; initCheckOutDetail
            // below seeds mCheckOutTime so an unchanged save does not resend the date.
            String roomAdded = "<font color=#BA8D00>" + getString(R.string.add_room) + "</font>/";

            roomAdded = roomAdded + "<font color=#FFFFFF>" + landedFrom + "</font>";

            if (!isRoomNumberEnabled) {
                roomAdded = "<font color=#FFFFFF>Checkout " + landedFrom + "</font>";
                room_number_box.setVisibility(View.GONE);
            }
            other_detail_label.setText(Html.fromHtml(roomAdded));
            initCheckOutDetail(checkOutDate);
        } else if (!TextUtils.isEmpty(mRoomNumber) && TextUtils.isEmpty(landedFrom)) {
            // Room without date: room in white, then the add-stay prompt; the room box is filled
            // only when room numbers are enabled.
            String roomAdded = "<font color=#FFFFFF>" + mRoomNumber + "</font>" + "/";

            roomAdded = roomAdded + "<font color=#BA8D00>" + getString(R.string.add_stay) + "</font>";
            if (!isRoomNumberEnabled) {
                roomAdded = "<font color=#BA8D00>" + getString(R.string.add_stay) + "</font>";
                room_number_box.setVisibility(View.GONE);
            } else {
                room_number_edit_text.setText(mRoomNumber);
                room_number_box.setVisibility(View.VISIBLE);
            }
            other_detail_label.setText(Html.fromHtml(roomAdded));
        } else {
            // Plain text, no HTML: room and checkout both known, e.g. "Room 12 / Checkout " plus
            // the formatted date.
            other_detail_label.setText("Room " + "" + mRoomNumber + " / Checkout " + landedFrom);
            if (!isRoomNumberEnabled) {
                other_detail_label.setText("Checkout " + landedFrom);
                room_number_box.setVisibility(View.GONE);
            } else {
                room_number_edit_text.setText(mRoomNumber);
                room_number_box.setVisibility(View.VISIBLE);
            }
            initCheckOutDetail(checkOutDate);
        }
    }

    /**
     * Seeds the check-out fields from a stored date, measuring against 02:00 today as
     * setCheckOutTime expects; any exception is printed and the fields stay as they were.
     */
    private void initCheckOutDetail(Date checkOutDate) {
        try {
            Calendar checkOutCal = Calendar.getInstance();
            checkOutCal.setTime(checkOutDate);

            Calendar checkInCal = Calendar.getInstance();
            checkInCal.set(Calendar.HOUR_OF_DAY, 2);
            checkInCal.set(Calendar.MINUTE, 0);
            checkInCal.set(Calendar.SECOND, 0);

            setCheckOutTime(checkOutCal, checkInCal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefixes the login provider name and a line break to the email, or shows the provider alone
     * when the email is invalid; other login types return the email unchanged.
     */
    private String getLoginDetailMessage(String emailId, int loginType) {
        if (loginType == RegisterType.FACEBOOK.getType()) {
            if (isValidEmailId) {
                emailId = "Facebook" + "\n" + emailId;
            } else {
                emailId = "Facebook";
            }
        } else if (loginType == RegisterType.GMAIL.getType()) {
            if (isValidEmailId) {
                emailId = "Google" + "\n" + emailId;
            } else {
                emailId = "Google";
            }
        } else if (loginType == RegisterType.TWITTER.getType()) {
            if (isValidEmailId) {
                emailId = "Twitter" + "\n" + emailId;
            } else {
                emailId = "Twitter";
            }
        } else if (loginType == RegisterType.WECHAT.getType()) {
            if (isValidEmailId) {
                emailId = "WeChat" + "\n" + emailId;
            } else {
                emailId = "WeChat";
            }
        }
        return emailId;
    }

    /**
     * Opens a date picker on today's date; its listener applies the pick only when the flag is
     * true.
     */
    private void showCalendar(final boolean isCheckOutDate) {
        Calendar cal = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar checkOutTime = Calendar.getInstance();
                checkOutTime.set(Calendar.YEAR, year);
                checkOutTime.set(Calendar.MONTH, monthOfYear);
                checkOutTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Both calendars are pinned to 02:00:00, so the comparison below is by day.
                checkOutTime.set(Calendar.HOUR_OF_DAY, 2);
                checkOutTime.set(Calendar.MINUTE, 0);
                checkOutTime.set(Calendar.SECOND, 0);

                Calendar checkInTime = Calendar.getInstance();
                checkInTime.set(Calendar.HOUR_OF_DAY, 2);
                checkInTime.set(Calendar.MINUTE, 0);
                checkInTime.set(Calendar.SECOND, 0);
                Log.d("showCalender", "poiunt 1:" + isCheckOutDate);
                // Strictly later only: picking today gives equal times and is ignored, while
                // picking tomorrow sets a one-day stay.
                if (isCheckOutDate && checkInTime.getTimeInMillis() < checkOutTime.getTimeInMillis()) {
                    setCheckOutTime(checkOutTime, checkInTime);
                }
            }
        };
        new DatePickerDialog(getActivity(), date,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Fills the display text, the millisecond checkout time, the server date string and the stay
     * length from one calendar; mDateFormat must not be null here.
     */
    private void setCheckOutTime(Calendar gregCal, Calendar checkInTime) {
        String out_text = mDateFormat.format(gregCal.getTime());
        mCheckOutTime = gregCal.getTime().getTime();
        check_out_edit_text.setText(out_text);

        mCheckOutDateToSend = mServerDateFormat.format(gregCal.getTime());

        long checkOutTimeDiff = gregCal.getTime().getTime() - checkInTime.getTime().getTime();
        // TimeUnit.convert truncates, e.g. 2 days 5 hours gives 2; the rounding below makes it 3,
        // so mCheckOutHours is 72.
        int checkOutDays = (int) TimeUnit.DAYS.convert(checkOutTimeDiff, TimeUnit.MILLISECONDS);
        // round a partial day up to a whole day
        long dayHours = TimeUnit.DAYS.toMillis(checkOutDays);
        // A whole number of days, such as exactly 3 days from a picker at 02:00, keeps 3 and gives
        // 72 hours.
        if (dayHours != checkOutTimeDiff) {
            checkOutDays = checkOutDays + 1;
        }
        mCheckOutHours = checkOutDays*24;

    }

    protected void loadAttachment() {
        // The attachment dialog opens only once storage permission is granted; a refusal shows a
        // long toast.
        hostActivity.checkForStoragePermission(new PermissionDelegate() {
            @Override
            public void onAllowPermission() {
                showAttachmentDialog();
            }

            @Override
            public void onDenyPermission() {
                Toast.makeText(getActivity(), "Please enable storage permission from settings", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Does nothing when room numbers are disabled; a valid room is bound with the checkout date,
     * an invalid one gets an error popup and a 200 ms shake of the room box.
     */
    public void validateRoomNumber(String roomNumber, String checkOutDate) {
        if (!isRoomNumberEnabled) {
            return;
        }
        if (ValidationUtils.isValidRoomNumber(roomNumber)) {
            hostActivity.callChatRoomBind(roomNumber, checkOutDate);
        } else {
            hostActivity.showInformationPopup(getString(R.string.error), getString(R.string.plz_enter_room_no), false);
            YoYo.with(Techniques.Shake).duration(200).playOn(room_number_edit_text);
        }
    }

    private void saveDateToServer() {
        // True only while a name-triggered sync has already run, so the checkout-only sync below
        // is skipped.
        boolean syncCommom = false;
        String first_name = first_name_edit_text.getText().toString();
        String last_name = last_name_edit_text.getText().toString();
        // The full name is first and last joined by a space, e.g. "Ann" and "" give "Ann ", which
        // differs from a stored "Ann" and triggers a save; blank names after trimming are skipped.
        String username = first_name + " " + last_name;
        if (!TextUtils.isEmpty(username.trim()) && !username.equalsIgnoreCase(mUsername)) {
            syncCommom = true;
            mUsername = username;
            Log.d("MAS", "setChatUserName: 2");
            UserPreferences.setChatUserName(getActivity(), mUsername);
            UserPreferences.setUserName(getActivity(), mUsername);
            UserPreferences.setFirstName(getActivity(), first_name);
            UserPreferences.setLastName(getActivity(), last_name);
            Log.d("MAS", "saveDateToServer init sync:" + mUsername + ":" + mCheckOutDateToSend);
            // This sync carries the current checkout date string, which may still be null if no
            // date was ever set.
            AppUtils.initialSync(getActivity(), mCheckOutDateToSend, null, null, null, false);
        }
        String roomNumber = room_number_edit_text.getText().toString();
        if (!TextUtils.isEmpty(roomNumber) && !roomNumber.equalsIgnoreCase(mRoomNumber)) {
            // A changed room clears the flag, so a changed checkout date is then synced below as
            // well.
            syncCommom = false;
            mRoomNumber = roomNumber;
            Log.d("MAS", "saveDateToServer validateRoomNumber:" + mRoomNumber + ":" + mCheckOutDateToSend);
            validateRoomNumber(mRoomNumber, mCheckOutDateToSend);
        }
        // Runs when the checkout time differs from the one loaded, e.g. after a new pick, and no
        // name sync already carried it.
        if (mInitCheckOutTime != mCheckOutTime && !syncCommom) {
            Log.d("MAS", "saveDateToServer checkout send::" + mCheckOutDateToSend);
            AppUtils.initialSync(getActivity(), mCheckOutDateToSend, null, null, null, false);
        }
        // Check-in data is stored only once a checkout time exists, keeping the -1 sentinel out of
        // preferences.
        if (mCheckOutTime != -1) {
            saveCheckInData();
        }
        // Redraws the summary from the values just saved to preferences.
        showUserDetail();
    }

    /**
     * Stores the checkout date and hours and sets geofence stickiness to the same span, e.g. 72
     * hours becomes 259,200,000 ms.
     */
    void saveCheckInData() {
        UserPreferences.setCheckOutDate(getActivity(), mCheckOutTime);
        UserPreferences.setCheckOutTime(getActivity(), mCheckOutHours);
        GeoFencingManager.setStickinessInMilliSeconds(TimeUnit.HOURS.toMillis(mCheckOutHours));
    }

    private void findViews(View v) {
    }
}

/*
 * Renders the settings-menu screen for the about text and the two feature placeholder screens,
 * chosen by the screenType argument read in onCreate. For the about screen, setAboutUs builds one
 * spannable string from the about text, a sign-in summary, and the user's location and stay, then
 * attaches clickable spans. Tapping the contact span opens a PIN dialog, then a searchable hotel
 * list. Picking a hotel in that list lands in onHotelSelection, which caches a location state and
 * app status and calls the bind API. The other screen types go through initPage, which shows
 * either a feedback request or an empty-state message. Most actions are delegated to the host
 * BaseActivity captured in onAttach.
 */
package com.android.staytusguestapp.controllers.inAppViews.menu;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.popups.ManualBindPinDialog;
import com.android.staytusguestapp.customViews.popups.SearchableManualBindDialog;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.enums.RegisterType;
import com.android.staytusguestapp.enums.Scenario;
import com.android.staytusguestapp.enums.ScreenType;
import com.android.staytusguestapp.models.app.Status;
import com.android.staytusguestapp.models.bind.FakeLocation;
import com.android.staytusguestapp.models.register.RegisterResult;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;
import com.google.gson.JsonObject;

import fr.arnaudguyon.tabstacker.TabStacker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Controller class corresponding to about view.
 */
public class AboutFragment extends Fragment implements TabStacker.TabStackInterface, View.OnClickListener, ManualBindPinDialog.PinCompleteHandler,
        SearchableManualBindDialog.HotelSectionHandler {
    /**
     * Held in a field so that onPinComplete can later dismiss the same dialog instance that
     * loadManualDialog opened.
     */
    private ManualBindPinDialog mManualHotelConnectDialog;
    private View inflatedView;
    private ImageView iv_back;
    /**
     * Stays 0 when no arguments bundle is present; onViewCreated routes every value other than
     * ABOUT to initPage.
     */
    private int screenType;
    private TextView about_title;
    private TextView about_text;
    private ImageView aboutImage;
    private TextView mRequestButton;
    /**
     * Set only when the attaching context is a BaseActivity; onResume and the span click handlers
     * check it for null before use.
     */
    private BaseActivity hostActivity;
    /**
     * Any email containing this substring is treated as not available when the sign-in summary is
     * built.
     */
    private static final String FB_AUTO_GENERATED_EMAIL = "fake.com";
    private TextView copyrightText;

    /**
     * Always tags the fragment as the ABOUT screen, so instances made here always take the
     * setAboutUs branch.
     */
    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("screenType", ScreenType.ABOUT.getType());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            screenType = getArguments().getInt("screenType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflatedView = inflater.inflate(R.layout.fragment_about, container, false);
        return inflatedView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be resolved before either branch runs, because both branches write to these
        // fields straight away.
        findViews();
        setCopyrightText();
        if (screenType != ScreenType.ABOUT.getType()) {
            initPage();
        } else {
            setOnClickListeners();
            setAboutUs();
        }
    }

    private void setCopyrightText() {
        String copyrightText = getString(R.string.staytus_copyright_year) + " 3.10.8";
        this.copyrightText.setText(copyrightText);
    }

    /**
     * Starts with the plain email line, with the address appended only when it is usable. For
     * Facebook, Google, Twitter and WeChat logins this is replaced by a "created account using"
     * line, with the email appended through with_email_id when usable. Any other login type keeps
     * the plain email line.
     */
    private String getLoginDetailMessage(String email,int loginType) {
        boolean isEmailAvailable = !TextUtils.isEmpty(email) && !email.contains(FB_AUTO_GENERATED_EMAIL);
        String loginDetailMessage;
        if (isEmailAvailable) {
            loginDetailMessage = getString(R.string.email_id_detail) + " " + email;
        } else {
            loginDetailMessage = getString(R.string.email_id_detail);
        }

        if (loginType== RegisterType.FACEBOOK.getType()) {
            loginDetailMessage = getString(R.string.created_account_using) +
                    " " + "Facebook";
            if (isEmailAvailable) {
                loginDetailMessage = loginDetailMessage +
                        getString(R.string.with_email_id) + email;
            }
        } else if (loginType== RegisterType.GMAIL.getType()) {
            loginDetailMessage = getString(R.string.created_account_using) +
                    " " + "Google";
            if (isEmailAvailable) {
                loginDetailMessage = loginDetailMessage +
                        getString(R.string.with_email_id) + email;
            }
        } else if (loginType== RegisterType.TWITTER.getType()) {
            loginDetailMessage = getString(R.string.created_account_using) +
                    " " + "Twitter";
            if (isEmailAvailable) {
                loginDetailMessage = loginDetailMessage +
                        getString(R.string.with_email_id) + email;
            }
        } else if (loginType== RegisterType.WECHAT.getType()) {
            loginDetailMessage = getString(R.string.created_account_using) +
                    " " + "WeChat";
            if (isEmailAvailable) {
                loginDetailMessage = loginDetailMessage +
                        getString(R.string.with_email_id) + email;
            }
        }
        return loginDetailMessage;
    }

    /**
     * Every span is located by searching for its text in the finished aboutString. The localized
     * about text must therefore contain the click-area and highlighted substrings.
     */
    private void setAboutUs() {
        aboutImage.setVisibility(View.GONE);
        about_title.setText(getString(R.string.about_title));
        about_title.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
        String aboutString = getString(R.string.staytus_about);
        // With no cached account the email stays empty, so getLoginDetailMessage falls back to the
        // bare label.
        RegisterResult userAccount = StayTusCacheUtils.getUserAccountInfo(getActivity());
        String email ="";
        if(userAccount!=null){
            email = userAccount.getEmail();
        }
        aboutString +=getLoginDetailMessage(email,UserPreferences.getLoginType(getActivity()));

        // Three line breaks separate the location and stay lines from the sign-in summary above
        // them.
        String locationLabel = "\n\n\n"+getString(R.string.location_label) + " " +
                AppUtils.getUserLocation(hostActivity);
        locationLabel = locationLabel + "\n" + getString(R.string.stay_label) + " " +
                AppUtils.getUserStay(hostActivity);
        aboutString += locationLabel;
        SpannableString sd_about;
        sd_about = new SpannableString(aboutString);
        ClickableSpan clickableSpanPrivacyPolicy = new ClickableSpan() {

            public void onClick(View textView) {
                if (hostActivity != null) {
                    hostActivity.openPrivacyPolicyFragment();
                }
            }
        };

        // Opens the manual hotel-connect flow; updateDrawState turns off the underline this span
        // would otherwise draw.
        ClickableSpan clickableSpanContactUs = new ClickableSpan() {

            public void onClick(View textView) {
                loadManualDialog();
            }

            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

        };
        // The end index is start plus the substring length. For example, a match at 40 of a
        // 10-character string spans 40 to 50.
        int start = aboutString.indexOf(getString(R.string.staytus_about_click_area));
        int end = start + getString(R.string.staytus_about_click_area).length();
        sd_about.setSpan(clickableSpanContactUs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Draws the staytus_about_1 portion in white.
        start = aboutString.indexOf(getString(R.string.staytus_about_1));
        end = start + getString(R.string.staytus_about_1).length();
        sd_about.setSpan(new ForegroundColorSpan(Color.WHITE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        about_text.setText(sd_about);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan onClick
        // handlers; the transparent highlight hides the tap flash.
        about_text.setMovementMethod(LinkMovementMethod.getInstance());
        about_text.setHighlightColor(Color.TRANSPARENT);
        about_text.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);

        mRequestButton.setVisibility(View.GONE);
        // Terms and privacy spans are searched with fixed English phrases. Any exception raised
        // while placing them is caught and printed, leaving the spans set earlier in place.
        try {
            SpannableString privacy_policy = new SpannableString(aboutString);
            ClickableSpan clickableSpanTerms = new ClickableSpan() {
                public void onClick(View textView) {
                    if (hostActivity != null) {
                        hostActivity.loadWebPage(0);
                    }
                }
            };
            ClickableSpan clickableSpanPrivacy = new ClickableSpan() {

                public void onClick(View textView) {
                    if (hostActivity != null) {
                        hostActivity.loadWebPage(1);
                    }
                }
            };
            // loadWebPage receives 0 for the terms phrase and 1 for the privacy phrase.
            String termsStr = "Terms of Use";
            int startIndex = aboutString.indexOf(termsStr);
            int endIndex = startIndex + termsStr.length();
            String strPrivacy = "Privacy Policy";
            int startInd = aboutString.indexOf(strPrivacy);
            int endInd = startInd + strPrivacy.length();
            sd_about.setSpan(clickableSpanTerms, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sd_about.setSpan(clickableSpanPrivacy, startInd, endInd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            about_text.setText(sd_about);
            about_text.setMovementMethod(LinkMovementMethod.getInstance());
            about_text.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismissing the PIN dialog always brings the host's tabs back.
     */
    private void loadManualDialog() {
        mManualHotelConnectDialog = ManualBindPinDialog.newInstance(getContext(), this);
        mManualHotelConnectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                hostActivity.showTabs();
            }
        });
        mManualHotelConnectDialog.show();
        // The keyboard is requested after the dialog is shown, so the PIN entry can take input
        // straight away.
        showKeyBoard();
    }

    /**
     * The 300 ms delay lets the dialog appear first. The runnable returns early if the fragment
     * has been detached by then.
     */
    private void showKeyBoard() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }, 300);
    }

    /**
     * Maps the cached location state to a label: null or C gives FAR and B gives NEAR. A gives IN
     * when the cached status has a non-empty room and AT otherwise. Any other state gives an empty
     * string.
     */
    private String getStateString() {
        LocationState state = LocationState.getValue(StayTusCacheUtils.getState(getActivity()));
        if (state == null || state.equals(LocationState.C)) {
            return "FAR";
        } else if (state.equals(LocationState.B)) {
            return "NEAR";
        } else if (state.equals(LocationState.A)) {
            Status appStatus = StayTusCacheUtils.getAppStatus();
            if (appStatus != null && !TextUtils.isEmpty(appStatus.getRoom())) {
                return "IN";
            } else {
                return "AT";
            }
        }
        return "";
    }

    /**
     * The message is appended to the text already set by initPage, and the choice of message
     * depends only on the screen type.
     */
    private void checkLocationEnabled() {
        if (LocationUtils.isLocationEnabled(getActivity())) {
            LocationUtils.isLocationPermissionEnabled(getActivity());
        }
        if (screenType == ScreenType.PRIVILEGE.getType()) {
            about_text.append(getActivity().getString(R.string.location_empty_msg_privilege));
        } else {
            about_text.append(getActivity().getString(R.string.location_empty_msg_whats_on));
        }
    }

    /**
     * Handles the privilege screen and, for any other non-about type, the timely-tips screen. Each
     * has two branches chosen by AppUtils.isNotParticipatingHotel.
     */
    private void initPage() {
        if (screenType == ScreenType.PRIVILEGE.getType()) {
            // When the check returns false, the screen asks for feedback. If the host already
            // recorded feedback for this screen, it shows the thank-you text instead and hides the
            // button.
            if (!AppUtils.isNotParticipatingHotel(getActivity())) {
                about_title.setText(getActivity().getString(R.string.free_hotel_no_privileges_title));

                String oldMsg = getString(R.string.privilege_request);
                String hotelName = "";
                if (hostActivity.isPrivilegeFeedBackSet()) {
                    about_text.setText(getString(R.string.thank_you_feedback));
                    mRequestButton.setVisibility(View.GONE);
                } else {
                    hotelName = hostActivity.getConnectedHotelName();
                    if (TextUtils.isEmpty(hotelName)) {
                        hotelName = "";
                    }
                    // Puts the connected hotel name, or an empty string when there is none, in
                    // place of the msg_replace_text placeholder.
                    String newMsg = oldMsg.replace(getString(R.string.msg_replace_text), hotelName);
                    about_text.setText(newMsg);
                    mRequestButton.setVisibility(View.VISIBLE);
                    mRequestButton.setOnClickListener(this);
                }
            } else {
                // Empty-state branch: an icon, an uppercase title and the empty message, followed
                // by the location note.
                aboutImage.setImageResource(R.drawable.ic_privileges_circle);
                aboutImage.setVisibility(View.VISIBLE);
                about_title.setText(getString(R.string.privilege_empty_title).toUpperCase(Locale.ROOT));
                about_text.setText(getString(R.string.privilege_empty_msg));
                checkLocationEnabled();
                mRequestButton.setVisibility(View.GONE);
            }
        } else {
            if (!AppUtils.isNotParticipatingHotel(getActivity())) {
                about_title.setText(getActivity().getString(R.string.free_hotel_no_tips_title));

                String oldMsg = getString(R.string.timely_tips_request);
                String hotelName = "";
                if (hostActivity.isTipsFeedBackSet()) {
                    about_text.setText(getString(R.string.thank_you_feedback));
                    mRequestButton.setVisibility(View.GONE);
                } else {
                    hotelName = hostActivity.getConnectedHotelName();
                    if (TextUtils.isEmpty(hotelName)) {
                        hotelName = "";
                    }
                    String newMsg = oldMsg.replace(getString(R.string.msg_replace_text), hotelName);
                    about_text.setText(newMsg);
                    mRequestButton.setVisibility(View.VISIBLE);
                    mRequestButton.setOnClickListener(this);
                }
            } else {
                aboutImage.setImageResource(R.drawable.ic_whats_on_circle);
                aboutImage.setVisibility(View.VISIBLE);
                about_title.setText(getString(R.string.timely_tips_empty_title));
                about_text.setText(getString(R.string.timely_tips_empty_msg));
                checkLocationEnabled();
                mRequestButton.setVisibility(View.GONE);
            }
        }
        // Back is hidden on these screens. The host then wires its shared click targets in the
        // inflated view to this fragment's onClick.
        iv_back.setVisibility(View.GONE);
        hostActivity.setOtherOnClickListeners(inflatedView, this);
    }

    /**
     * Marks feedback as given on the host, so later visits show the thank-you text. It then queues
     * a userFeedback tracking record whose type is "privilege" or "timelytips".
     */
    private void addTrackingItem() {
        AppTrackingRecord trackingRecord;
        JsonObject customObject;
        String type;
        if (screenType == ScreenType.PRIVILEGE.getType()) {
            type = "privilege";
            hostActivity.setPrivilegeFeedBack(true);
        } else {
            type = "timelytips";
            hostActivity.setTimelyTipsFeedBack(true);
        }
        customObject = new JsonObject();
        customObject.addProperty("type", type);
        trackingRecord = new AppTrackingRecord(AppTrackingAction.userFeedback, customObject, Calendar.getInstance());
        AppUtils.addToTrackingList(trackingRecord, hostActivity);
    }

    /**
     * The about screen needs only the host's shared listeners; back is already wired in findViews.
     */
    private void setOnClickListeners() {
        hostActivity.setOtherOnClickListeners(inflatedView, this);
    }

    /**
     * Looks the views up through the activity rather than through inflatedView, then makes back
     * route to onClick.
     */
    private void findViews() {
        about_title = getActivity().findViewById(R.id.about_title);
        about_text = getActivity().findViewById(R.id.about_text1);
        aboutImage = getActivity().findViewById(R.id.about_image);
        mRequestButton = getActivity().findViewById(R.id.yes_plz_button);
        iv_back = getActivity().findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        copyrightText = getActivity().findViewById(R.id.copyright_text);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRestoreTabFragmentInstance(Bundle bundle) {

    }

    /**
     * No tab state is saved; returning null hands no view back to TabStacker.
     */
    @Override
    public View onSaveTabFragmentInstance(Bundle bundle) {
        return null;
    }

    @Override
    public void onTabFragmentPresented(TabStacker.PresentReason presentReason) {

    }

    @Override
    public void onTabFragmentDismissed(TabStacker.DismissReason dismissReason) {

    }

    /**
     * Refreshes the host header every time the fragment comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hostActivity != null) {
            hostActivity.updateHeaderView(false, 20);
        }
    }

    /**
     * The request button records feedback and switches to the thank-you text, and back opens
     * settings. Any other view registered through setOtherOnClickListeners toggles the host's
     * tabs.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yes_plz_button:
                addTrackingItem();
                about_text.setText(getActivity().getString(R.string.thank_you_feedback));
                mRequestButton.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                hostActivity.openSettingScreen();
                break;
            default:
                hostActivity.toggleTabs();
                break;
        }
    }

    /**
     * Waits 300 ms, then closes the PIN dialog and opens the searchable hotel list.
     */
    @Override
    public void onPinComplete(String pin) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mManualHotelConnectDialog.dismiss();
                loadList();
            }
        }, 300);
    }

    private void loadList() {
        SearchableManualBindDialog searchableManualBindDialog = SearchableManualBindDialog.newInstance(getActivity(), this);
        // As with the PIN dialog, dismissing the list restores the tabs.
        searchableManualBindDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                hostActivity.showTabs();
            }
        });
        searchableManualBindDialog.show();
    }

    /**
     * Keeps URLSpan's link styling but removes the underline.
     */
    private class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Returns points at a distance of radius metres from the centre, using spherical
     * destination-point formulas with a 6371000 m Earth radius.
     */
    public static List<double[]> calculateCircleCoordinates(double centerLat, double centerLon, double radius) {
        // Bearings step by 100 degrees from 0 while they do not exceed 360, so the list always has
        // four points: 0, 100, 200 and 300 degrees.
        List<double[]> coordinates = new ArrayList<>();

        // Convert latitude and longitude to radians
        double lat1 = Math.toRadians(centerLat);
        double lon1 = Math.toRadians(centerLon);

        // Earth's radius in meters
        final double earthRadius = 6371000;

        // Calculate coordinates of points on the circumference of the circle
        for (double bearing = 0; bearing <= 360; bearing += 100) {
            // Convert bearing to radians
            double radBearing = Math.toRadians(bearing);

            // Calculate new latitude and longitude using bearing and distance
            double lat2 = Math.asin(Math.sin(lat1) * Math.cos(radius / earthRadius) +
                    Math.cos(lat1) * Math.sin(radius / earthRadius) * Math.cos(radBearing));
            // Longitude is offset from the centre longitude. The result is not wrapped, so it can
            // fall outside -180 to 180 near the antimeridian.
            double lon2 = lon1 + Math.atan2(Math.sin(radBearing) * Math.sin(radius / earthRadius) * Math.cos(lat1),
                    Math.cos(radius / earthRadius) - Math.sin(lat1) * Math.sin(lat2));

            // Convert back to degrees
            lat2 = Math.toDegrees(lat2);
            lon2 = Math.toDegrees(lon2);

            // Add coordinates to the list
            coordinates.add(new double[]{lat2, lon2});
        }

        return coordinates;
    }

    /**
     * Picks a ring distance 10 m beyond area one, or 20 m inside area two if that would exceed it.
     * For example, radii 100 and 150 give 110, while 145 and 150 give 130. It returns the first
     * ring point measured closer than area two, or null if none is.
     */
    private FakeLocation getNearByLocation(Hotel hotel) {
        FakeLocation fakeLocation = null;
        Log.d("MAS", "onHotelSelection :" + hotel.getAreaTwoRadius() + ":" + hotel.getAreaOneRadius());
        double farDistance = hotel.getAreaOneRadius() + 10;
        if (farDistance > hotel.getAreaTwoRadius()) {
            farDistance = hotel.getAreaTwoRadius() - 20;
        }
        List<double[]> coordinates = calculateCircleCoordinates(hotel.getLatitude(), hotel.getLongitude(), farDistance);
        LocationUtils.LatLang latLang = new LocationUtils.LatLang();
        System.out.println("Coordinates along the circumference of the circle:");
        for (double[] coord : coordinates) {
            double distance = LocationUtils.calculateDistanceInMeter(hotel.getLatitude(), hotel.getLongitude(),
                    coord[0], coord[1]).floatValue();
            if (distance < hotel.getAreaTwoRadius()) {
                fakeLocation = new FakeLocation();
                fakeLocation.setLatitude(coord[0]);
                fakeLocation.setLongitude(coord[1]);
                Log.d("MAS", "onHotelSelection distance" + distance);
                break;
            }
        }
        return fakeLocation;
    }

    /**
     * beaconType 1 caches state A with a Hotel status, 2 caches state B with a Neighbor status,
     * and 3 caches state C with a Distant status. Each of these also caches a new FakeLocation.
     * Any other value caches none of these and binds with state C and an empty bind label.
     */
    @Override
    public void onHotelSelection(Hotel hotel, String hotelId, int beaconType, String hotelName) {
        FakeLocation fakeLocation = new FakeLocation();
        LocationState locationState = LocationState.C;
        String bindState = "";
        switch (beaconType) {
            case 1:
                locationState = LocationState.A;
                StayTusCacheUtils.cacheFakeLocation(fakeLocation, hostActivity);
                StayTusCacheUtils.cacheState(LocationState.A, getActivity(), false);
                StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Hotel, hotelName,null), getActivity());
                bindState = "AT";
                break;
            case 2:
                locationState = LocationState.B;
                Log.d("MAS", "fakeLocation:" + fakeLocation.getLatitude() + ":" + fakeLocation.getLongitude());
                StayTusCacheUtils.cacheFakeLocation(fakeLocation, hostActivity);
                StayTusCacheUtils.cacheState(LocationState.B, getActivity(), false);
                StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Neighbor, hotelName,null), getActivity());
                bindState = "NEAR";
                break;
            case 3:
                fakeLocation = new FakeLocation();
                Log.d("MAS", "fakeLocation 0.0:");
                StayTusCacheUtils.cacheFakeLocation(fakeLocation, hostActivity);
                StayTusCacheUtils.cacheState(LocationState.C, getActivity(), false);
                StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Distant, hotelName,null, true), getActivity());
                bindState = "FAR";
                break;
        }
        // Runs for every beacon type, before the bind call, so the selected hotel is cached
        // whether or not a case matched.
        StayTusCacheUtils.cacheSelectedHotel(hotel, getContext());
        APIHandler.callBind(hotelId, beaconType, locationState, getActivity(), hostActivity, true, bindState);
    }

    /**
     * Orders hotels by name using String.compareTo, which is case-sensitive and depends on the
     * default character order.
     */
    public class HotelNameComparator implements Comparator<Hotel> {

        @Override
        public int compare(Hotel emp1, Hotel emp2) {
            return emp1.getName().compareTo(emp2.getName());
        }
    }
}

/*
 * Runs the guest welcome and login screen, and decides whether to keep the user here or send them
 * to the host activity's feed tabs. The decision draws on the cached location state, the app
 * status and the feed data. validateLogicDependsOnLocationDetails makes that decision when the
 * view is created, on each geofencing event while the fragment is resumed, and when the host calls
 * onHotelBind. The cached "can see feeds" flag is shared state: several paths set it to Yes, and
 * once it is Yes each branch simply opens the initial tab. Click handlers route to the room
 * number, scan code, invitation code and hotel-not-found flows on the host.
 */
package com.android.staytusguestapp.controllers.inAppViews.login;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.enums.CanSeeFeeds;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.enums.LoginType;
import com.android.staytusguestapp.events.GeoFencingMPEvent;
import com.android.staytusguestapp.models.app.Status;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.mpEventBus.MPEventBus;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import fr.arnaudguyon.tabstacker.TabStacker;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;

public class LoginFragment extends Fragment implements View.OnClickListener, TabStacker.TabStackInterface {

    private static final String TAG = "WelcomeFragment";

    /**
     * rootView is assigned in onViewCreated and inflatedView in onCreateView; both hold the same
     * inflated layout, and findViews searches rootView.
     */
    private View rootView;
    private View inflatedView;

    /**
     * Assigned in onAttach only when the host is a BaseActivity; every navigation and tab call
     * goes through it.
     */
    private BaseActivity hostActivity;

    private RelativeLayout roomNumberRel;
    private RelativeLayout scanCodeRel;

    private TextView iDoNotKnowText, doNotHaveCodeText, titleText, detailsText;
    private LinearLayout connectButtons;

    private RelativeLayout yesNoLayout;

    private View scanCodeLayout;
    private View scanMsgText;

    private TextView doNotNowText;

    private RelativeLayout dontHaveRoomNumberLayout;

    private TextInputEditText enterCodeText;

    private TextView okButton;

    private TextInputLayout mEnterCodeTextBox;


    /**
     * The arguments bundle is empty, and nothing in this fragment reads arguments back.
     */
    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflatedView = inflater.inflate(R.layout.fragment_login_layout, container, false);

        return inflatedView;
    }

    /**
     * Looks through every running service (Integer.MAX_VALUE is the result limit) and matches on
     * the fully qualified class name; it needs the fragment to be attached because it calls
     * getActivity.
     */
    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view;

        // findViews must run first because setDefault and the validation touch the bound views;
        // setDefault sets a baseline that the validation may then override.
        findViews();
        setDefault();
        Log.d("MAS","validateLogicDependsOnLocationDetails 1");
        validateLogicDependsOnLocationDetails();
        implementOnClickListeners();
        underlineViews();

        // This changes the soft input mode of the whole activity window, so the layout no longer
        // resizes when the keyboard opens, for this screen and any sharing the window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        AppUtils.setupUI(rootView, hostActivity);


    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Registering here and unregistering in onPause limits geofencing updates to while the
            // screen is resumed; a registration exception is only printed so the lifecycle
            // continues.
            MPEventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            MPEventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onGeoFencingEvent(GeoFencingMPEvent event) {
        try {

            Log.d("MAS","validateLogicDependsOnLocationDetails 2");
            validateLogicDependsOnLocationDetails();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void findViews() {
        // doNotNowText and iDoNotKnowText are bound to the same view id, so both fields refer to
        // one view.
        doNotNowText = rootView.findViewById(R.id.tv_i_do_not_now);
        roomNumberRel = rootView.findViewById(R.id.enter_room_rel);
        scanCodeRel = rootView.findViewById(R.id.scan_rel);
        iDoNotKnowText = rootView.findViewById(R.id.tv_i_do_not_now);
        doNotHaveCodeText = rootView.findViewById(R.id.tv_i_do_no_have_code);
        titleText = rootView.findViewById(R.id.title);
        detailsText = rootView.findViewById(R.id.details);
        connectButtons = rootView.findViewById(R.id.connect_buttons);
        yesNoLayout = rootView.findViewById(R.id.qr_yes_no);
        scanCodeLayout = rootView.findViewById(R.id.scan_code_layout);
        scanMsgText = rootView.findViewById(R.id.scan_message_text_view);
        dontHaveRoomNumberLayout = rootView.findViewById(R.id.rel_dont_have_room_number);
        enterCodeText = rootView.findViewById(R.id.enter_code_text);
        okButton = rootView.findViewById(R.id.tv_ok);
        mEnterCodeTextBox = rootView.findViewById(R.id.invitation_code_box);

        // The watcher is attached before the text is cleared, so setText("") fires onTextChanged
        // and sets the starting state: OK hidden, scan message and scan layout shown.
        enterCodeText.addTextChangedListener(invitationTextWatcher);

        enterCodeText.setText("");
    }

    /**
     * Queues a "bind" tracking record of type "link" stamped with the current time; it returns
     * quietly when detached, and a tracking failure is swallowed so the click that triggered it
     * still completes.
     */
    private void addLinkBindAppTrack() {
        try {
            Context mContext = getActivity();
            if (mContext == null) {
                return;
            }

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("type", "link");

            AppUtils.addToTrackingList(new AppTrackingRecord(AppTrackingAction.bind, jsonObject, Calendar.getInstance()), mContext);
        } catch (Exception e) {

        }
    }

    // Shows the OK button while a code is typed, otherwise the scan option
    TextWatcher invitationTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // Reads the field rather than the callback's sequence; both hold the new content.
            // Typing "A" gives length 1, so OK is shown and scanning hidden; deleting back to ""
            // reverses this.
            String text = enterCodeText.getText().toString();

            if (text.length() > 0) {
                okButton.setVisibility(View.VISIBLE);
                scanMsgText.setVisibility(View.GONE);
                scanCodeLayout.setVisibility(View.GONE);
            } else {
                okButton.setVisibility(View.GONE);
                scanMsgText.setVisibility(View.VISIBLE);
                scanCodeLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * The flag is cached as Yes before the tab opens, so later validation passes take the fast
     * path straight to the initial tab.
     */
    private void showTheBasicStuff() {
        StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.Yes);
        hostActivity.openInitTab();
    }

    /**
     * Per-view listeners are attached in implementOnClickListeners; this interface method does
     * nothing.
     */
    @Override
    public void onClick(View view) {
    }

    private void implementOnClickListeners() {
        roomNumberRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StayTusCacheUtils.getAppStatus();

                LoginFragment.this.hostActivity.openLoginMethodFragment(LoginType.ROOM_NUMBER, false, null, false);
            }
        });

        scanCodeRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginFragment.this.hostActivity.openLoginMethodFragment(LoginType.SCAN_CODE, false, null, false);
            }
        });

        // Tapping the scan layout opens the same scan-code flow as scanCodeRel, through
        // doYesClick.
        scanCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doYesClick();
            }
        });

        doNotHaveCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doNoClick();
            }
        });

        // The "not now" choice makes feeds visible and opens the tabs before recording the
        // tracking event.
        doNotNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTheBasicStuff();
                addLinkBindAppTrack();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the raw typed text, untrimmed; the OK button is only visible while that
                // text is non-empty.
                hostActivity.onInvitationCodeClick(enterCodeText.getText().toString());
            }
        });
    }

    private void underlineViews() {
    }

    private void openTurnOnLocationScreen() {

        hostActivity.openLocationEnableFragment();

    }

    private void doYesClick() {

        hostActivity.openLoginMethodFragment(LoginType.SCAN_CODE, false, null, false);
    }

    /**
     * Entry point for the host after a hotel bind; it recomputes the screen from the freshly
     * cached state.
     */
    public void onHotelBind() {

        Log.d("MAS","validateLogicDependsOnLocationDetails 3");
        validateLogicDependsOnLocationDetails();

    }

    private void doNoClick() {

        // Both location services and location permission must be on to reach hotel-not-found; if
        // either is off, the enable-location screen opens instead.
        if (LocationUtils.isLocationEnabled(hostActivity) && LocationUtils.isLocationPermissionEnabled(hostActivity)) {
            hostActivity.openHotelNotFoundFragment();
        } else {
            openTurnOnLocationScreen();
        }

        String cachedCanSeeFeeds = StayTusCacheUtils.getCachedCanSeeFeeds();
        // Tabs stay visible only when the cached flag is exactly "Yes"; a null or any other value
        // hides them.
        boolean hideTabs = !(cachedCanSeeFeeds != null && cachedCanSeeFeeds.equals(CanSeeFeeds.Yes.name()));
        hostActivity.hideTabs(hideTabs);
    }

    /**
     * Reloads the feed from file and reads the status, then chooses one path. A non-participating
     * bind comes first and returns; otherwise it branches on location state C or unknown, then B,
     * then A with a known hotel, then everything else.
     */
    private void validateLogicDependsOnLocationDetails() {
        String lastLocationState = StayTusCacheUtils.getState(getActivity());
        LocationState locationState = LocationState.getValue(lastLocationState);

        Status status = StayTusCacheUtils.getAppStatus();
        AppUtils.updateFeedResultFromFile();
        FeedResult result = AppUtils.getFeedResult();
        String hotelName = "";

        if (result != null) {
            hotelName = result.getHotelName();
        }

        AppUtils.getHotel((result != null) ? result.getHotel() : "");

        // A non-participating bind overrides every location state and returns before any view is
        // changed.
        if (GeoFencingManager.isIsNonParticipatingBind()) {
            Log.d("MAS","bindThisZone Selected:not isParticipating loadNotParticipatingHotel called 4");
            hostActivity.loadNotParticipatingHotel(GeoFencingManager.getNotParticipatingHotel(), false);
            return;
        }

        // A null state (nothing cached or an unmatched string) is handled the same as C.
        if (locationState == null || locationState.equals(LocationState.C)) {

            String cachedCanSeeFeeds = StayTusCacheUtils.getCachedCanSeeFeeds();
            if (cachedCanSeeFeeds != null && cachedCanSeeFeeds.equals(CanSeeFeeds.Yes.name())) {
                hostActivity.openInitTab();
            } else {
                // Shows the invitation-code prompt with tabs hidden, but still opens the initial
                // tab and loads the lurkers page afterwards.
                titleText.setText(R.string.welcome_to_staytus);
                detailsText.setText(R.string.have_invitation_code);
                connectButtons.setVisibility(View.GONE);
                yesNoLayout.setVisibility(View.VISIBLE);
                hostActivity.hideTabs(true);
                dontHaveRoomNumberLayout.setVisibility(View.GONE);
                hostActivity.openInitTab();


                if (LocationUtils.isLocationEnabled(getActivity())) {
                    LocationUtils.isLocationPermissionEnabled(getActivity());
                }

                hostActivity.loadLurkersPage();
            }

        } else if (locationState.equals(LocationState.B)) {
            // State B always resets to the invitation prompt with tabs hidden first, then may move
            // on to the feeds.
            titleText.setText(R.string.welcome_to_staytus);
            detailsText.setText(R.string.do_you_have_invitation);
            connectButtons.setVisibility(View.GONE);
            yesNoLayout.setVisibility(View.VISIBLE);
            hostActivity.hideTabs(true);
            dontHaveRoomNumberLayout.setVisibility(View.GONE);

            String cachedCanSeeFeeds = StayTusCacheUtils.getCachedCanSeeFeeds();
            if (cachedCanSeeFeeds != null && cachedCanSeeFeeds.equals(CanSeeFeeds.Yes.name())) {
                hostActivity.openInitTab();
            } else {

                // The hotel counts as known if the status has one or the feed name is non-empty.
                // The feed name wins: hotelName "" with status hotel "X" yields "X".
                if ((status != null && status.getHotel() != null) || !TextUtils.isEmpty(hotelName)) {
                    StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.Yes);
                    hostActivity.openInitTab();

                    String hotelName1 = TextUtils.isEmpty(hotelName) ? status.getHotel() : hotelName;
                    boolean startScrollingTopic = false;
                    hostActivity.userOnNear(hotelName1, startScrollingTopic);
                } else {
                    // With no hotel known yet, a loader covers the screen while zones refresh; if
                    // the retry in onDone still finds none, the loader is dismissed and the prompt
                    // stays with the flag unchanged.
                    ScreenUtils.showLoader(getActivity());
                    hostActivity.getUpdatedZonesAndTriggerChanges(new GeoFencingManager.checkingZoneIsDoneInterface() {
                        @Override
                        public void onDone() {
                            ScreenUtils.dismissLoader();

                            // Re-reads the status and the feed instead of reusing the values
                            // captured before the zone refresh.
                            Status status = StayTusCacheUtils.getAppStatus();
                            AppUtils.updateFeedResultFromFile();
                            FeedResult feedResult = AppUtils.getFeedResult();

                            String feedHotelName = "";
                            if (feedResult != null) {
                                feedHotelName = feedResult.getHotelName();
                            }

                            if ((status != null && status.getHotel() != null) || !TextUtils.isEmpty(feedHotelName)) {
                                StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.Yes);

                                hostActivity.openInitTab();

                                // When feedHotelName is empty, the condition above guarantees that
                                // status and its hotel are non-null, so this fallback cannot
                                // dereference null.
                                String hotelName1 = TextUtils.isEmpty(feedHotelName) ? status.getHotel() : feedHotelName;

                                hostActivity.userOnNear(hotelName1, false);
                            }

                        }
                    });
                }
            }

        } else if (locationState.equals(LocationState.A)
                && ((status != null && status.getHotel() != null) || !TextUtils.isEmpty(hotelName))) {

            // Reached only in state A with a hotel known; state A without a hotel falls through to
            // the final else.
            final String cachedCanSeeFeeds = StayTusCacheUtils.getCachedCanSeeFeeds();
            if (cachedCanSeeFeeds != null && cachedCanSeeFeeds.equals(CanSeeFeeds.Yes.name())) {
                hostActivity.openInitTab();
            } else {
                if (TextUtils.isEmpty(hotelName)) {
                    // Safe for the same reason: an empty hotelName here means status and its hotel
                    // passed the non-null check.
                    hotelName = status.getHotel();
                }
                StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.Yes);
                hostActivity.openInitTab();

                boolean startScrollingTopic = false;
                Log.d("MAS","userOnAT call:5");
                hostActivity.userOnAt(hotelName, startScrollingTopic);

                // The zone refresh runs with an empty callback, so nothing follows its completion
                // on this screen.
                hostActivity.getUpdatedZonesAndTriggerChanges(new GeoFencingManager.checkingZoneIsDoneInterface() {
                    @Override
                    public void onDone() {

                    }
                });

            }
            // This runs whether or not feeds were already visible. An empty feed name falls back
            // to the hotel from status.
            hostActivity.checkATFrontDoorRequired(TextUtils.isEmpty(hotelName) ? status.getHotel() : hotelName);

        } else {
            // Covers any remaining state, including A with no known hotel: open the tabs if feeds
            // are already allowed, otherwise reset to the default prompt.
            String cachedCanSeeFeeds = StayTusCacheUtils.getCachedCanSeeFeeds();
            if (cachedCanSeeFeeds != null && cachedCanSeeFeeds.equals(CanSeeFeeds.Yes.name())) {
                hostActivity.openInitTab();
            } else {
                setDefault();
            }

        }
    }

    /**
     * Baseline UI: welcome title, the "do you have an invitation" question, yes/no choices shown,
     * connect buttons and the no-room-number layout hidden, and tabs hidden.
     */
    private void setDefault() {
        titleText.setText(R.string.welcome_to_staytus);
        detailsText.setText(R.string.do_you_have_invitation);
        connectButtons.setVisibility(View.GONE);
        yesNoLayout.setVisibility(View.VISIBLE);
        hostActivity.hideTabs(true);
        dontHaveRoomNumberLayout.setVisibility(View.GONE);
    }


    /**
     * The TabStacker presentation callbacks take no action; the visible state is driven only by
     * the validation routine.
     */
    @Override
    public void onTabFragmentPresented(TabStacker.PresentReason presentReason) {

    }

    @Override
    public void onTabFragmentDismissed(TabStacker.DismissReason dismissReason) {

    }

    @Nullable
    @Override
    public View onSaveTabFragmentInstance(@NonNull Bundle bundle) {
        // No state is saved or restored through TabStacker for this screen.
        return null;
    }

    @Override
    public void onRestoreTabFragmentInstance(@NonNull Bundle bundle) {

    }
}

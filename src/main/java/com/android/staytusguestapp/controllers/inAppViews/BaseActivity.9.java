/*
 * Hosts the app's main screen: it builds the layout, starts location and chat services and then
 * routes the launch intent to a chat, a card, a post, a hotel binding or the login screen. The
 * listener interfaces it implements bring in callbacks from dialogs, adapters, the chat socket,
 * deep links and network calls. Most of these callbacks reset the screen after a hotel binding
 * changes, by clearing saved check-in data, reopening the first tab and showing an overlay chosen
 * by location state. The shared chat socket comes from SocketIOHandler.getInstance(), which can
 * return null, so socket callers check for null first.
 */
package com.android.staytusguestapp.controllers.inAppViews;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.activity.ChartDesc;
import com.android.staytusguestapp.controllers.inAppViews.call.CallMenuFragment;
import com.android.staytusguestapp.customViews.popups.HotelDetailDialog;
import com.android.staytusguestapp.customViews.screens.GenericFragment;
import com.android.staytusguestapp.databinding.ActivityBaseBinding;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.db.TranslatedText;
import com.android.staytusguestapp.delegates.general.TranslateCallback;
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.enums.TabId;
import com.android.staytusguestapp.events.ActivityUpdateEvent;
import com.android.staytusguestapp.events.ChatMsgUpdated;
import com.android.staytusguestapp.models.activity.Activity;
import com.android.staytusguestapp.models.app.Badges;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.sockets.RoomResponse;
import com.android.staytusguestapp.models.sockets.Status;
import com.android.staytusguestapp.models.syncronize.AppTrackingList;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.mpEventBus.MPEventBus;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.chatUtils.TranslatorUtils;
import com.android.staytusguestapp.utils.favUtils.FavoriteUtils;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.generalUtils.HamburgerMenuAdapter;
import com.android.staytusguestapp.utils.generalUtils.ManualHotelListAdapter;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.generalUtils.VersionUpdateCheckUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import fr.arnaudguyon.tabstacker.TabStacker;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

/**
 * The implemented listener interfaces are how other screens, dialogs, adapters and the socket
 * layer call back into this screen, so every override below runs on someone else's schedule, some
 * of them off the UI thread.
 */
public class BaseActivity extends MainActivity implements HotelDetailDialog.IHotelDialogListener, GenericFragment.ILocationPermissionRequestListener, SocketIOHandler.NotificationListener, View.OnClickListener, APIHandler.onConnectionFinish,
        ChartDelegate, CallMenuFragment.CallDelegate, HamburgerMenuAdapter.MenuClick, DeepLinkUtlits.DeepLinkHandler, AppUtils.OnInitSynReturned, UserListHandlerDelegate,
        ManualHotelListAdapter.onHotelClickHandler {

    /**
     * Cleared together with isEnableUserAt whenever a hotel is bound manually.
     */
    boolean iLiveHereClicked;
    /**
     * Room id of the chat to open; joinExternalRoom sets it once the guests of a joined group are
     * loaded, and reads the previous value when the join returns no room id.
     */
    String chatPageLoad;
    /**
     * Starts as the cached profile image URL and is replaced by AppUtils.profileImage after a
     * successful init response.
     */
    String profileImageData;
    private RelativeLayout parentView;
    private ActivityBaseBinding binding;
    /**
     * Zero means not yet measured; getScreenHeight falls back to AppUtils in that case.
     */
    int screenHeight;
    private boolean isShowCards;
    /**
     * Read in onCreate: while false, the login fragment is opened after the intent is handled.
     */
    private boolean isNotParticipatingCalled;
    private boolean isEnableUserAt;
    private LinearLayout blurFrontDoorLayout;
    private View fd_manual_list_view;
    /**
     * Set to TabId.Activity in onCreate.
     */
    private TabId lastSelectedViewId;
    private ActivityTabHandler mActivityTabState;
    private Badges mBadges;
    private ConnectivityManager mConnectivityManager;
    /**
     * Held with mConnectivityManager so unregisterNetwork can remove the same instance that was
     * registered.
     */
    private NetworkCallback mNetworkCallback;
    private String mRequiredTimeZone;
    /**
     * A hotel chosen from the manual list; onManualBind caches it only when its identity matches
     * the bound hotel id, ignoring case.
     */
    private Hotel manualSelectedHotel;
    private TabStacker tabStacker;

    /**
     * Room entered from a web connection, taken from the "web_connected_room" intent extra when
     * present.
     */
    private String webRoomEntered = "";

    /**
     * Receives system connectivity changes; it only inspects and logs the chat socket state.
     */
    class NetworkCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            // Connectivity callbacks run on a system thread, not the UI thread.
            Log.d("MAS1", "NetworkCallback: onAvailable SocketIOHandler.getInstance() == null" + (SocketIOHandler.getInstance() == null));
            // Waits 10000 ms after the network appears, giving the socket time to reconnect before
            // its state is read.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SocketIOHandler.getInstance() != null && SocketIOHandler.getInstance().isConnected()) {
                        if (SocketIOHandler.getInstance() != null) {
                            Log.d("MAS1", "NetworkCallback: onAvailable:" + SocketIOHandler.getInstance().isConnected());
                        }
                    } else {
                        Log.d("MAS1", "NetworkCallback: onAvailable connecting");
                    }
                }
            }, 10000L);
        }

        @Override
        public void onLost(Network network) {
            Log.d("MAS1", "NetworkCallback: onLost");
        }
    }

    /**
     * A value of 0 means setScreenHeight's posted measurement has not run yet, so
     * AppUtils.getScreenHeight() is returned instead.
     */
    public int getScreenHeight() {
        if (screenHeight == 0) {
            return AppUtils.getScreenHeight();
        }
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    /**
     * Posting to parentView delays the measurement until the view has been attached and laid out,
     * so a reading made at once in onCreate would be too early. parentView must already be
     * non-null when this is called.
     */
    public void setScreenHeight() {
        parentView.post(new Runnable() {
            @Override
            public void run() {
                screenHeight = ScreenUtils.getScreenHeightNew(BaseActivity.this);
            }
        });
    }

    /**
     * Translates the fixed English label into the given language and saves the result under text
     * id 1 with "en" as the source language. Nothing is saved when translation fails.
     */
    private void getTranslatedStartChatText(String language) {
        String textToConvert = "Start live chat";
        TranslatorUtils.translate(textToConvert, language, new TranslateCallback() {
            @Override
            public void onSuccess(String translatedText) {
                TranslatedText translatedText1 = new TranslatedText(
                        1,
                        translatedText,
                        language,
                        textToConvert, "en");
                DatabaseInitializer.insertText(AppDatabase.getAppDatabase(BaseActivity.this), translatedText1);
            }

            @Override
            public void onFailure() {

            }
        }, this);
    }

    private void getTranslatedGreetingText(String language) {
        // Uses the welcome message saved for the chat and falls back to the default string
        // resource when none is stored.
        String textToConvert = UserPreferences.getChatWelcomeMsg(this);
        if (TextUtils.isEmpty(textToConvert)) {
            textToConvert = BaseActivity.this.getString(R.string.default_chat_msg);
        }
        // Text id 2 is the greeting slot; a cached translation is looked up before any network
        // translation is made.
        List<TranslatedText> textList = DatabaseInitializer.getTranslatedText(AppDatabase.getAppDatabase(this), 2, language, textToConvert);
        // Translates only when no row exists or the first row's text is empty, and never when the
        // target is English (compared ignoring case). Example: cached list empty and language "fr"
        // leads to a translate call; language "EN" skips it.
        if (textList == null || textList.size() <= 0 || TextUtils.isEmpty(textList.get(0).getTranslatedText())) {
            if (!language.equalsIgnoreCase("en")) {
                // A copy kept for the callback, since textToConvert is reassigned above and so
                // can't be captured by the inner class.
                String finalGreetingMessage = textToConvert;
                TranslatorUtils.translate(textToConvert, language, new TranslateCallback() {
                    @Override
                    public void onSuccess(String translatedText) {
                        TranslatedText translatedText1 = new TranslatedText(
                                2,
                                translatedText,
                                language,
                                finalGreetingMessage, "en");
                        DatabaseInitializer.insertText(AppDatabase.getAppDatabase(BaseActivity.this), translatedText1);
                    }

                    @Override
                    public void onFailure() {

                    }
                }, this);
            }
        }
    }

    /**
     * Clears the saved room number, type of stay and check-in time of the user.
     */
    private void clearSavedDate(){
        // An empty room number and -1 for the stay-type index and check-in time act as the cleared
        // values.
        UserPreferences.setRoomNo("",this);
        UserPreferences.setTypeOfStayIndex(-1,this);
        UserPreferences.setCheckInTime(this, -1L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Font scale is adjusted before inflating so the layout is built with the adjusted
        // configuration.
        adjustFontScale(getResources().getConfiguration());
        mActivityTabState = new ActivityTabHandler();
        // The binding must exist before findViews and the later calls that read binding views.
        binding = com.android.staytusguestapp.databinding.ActivityBaseBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);

        startLocationService();

        findViews();
        initDateFormat();

        Log.d("MAS", "MAS_SOCKET onCreate on BASE");
        // Must run after findViews, because it posts to parentView.
        setScreenHeight();
        Log.d("MAS", "updateTabView oncreate:");

        updateTabView();

        loadSettingPage();
        updateHotelName(AppUtils.getHotelName());

        //check for the app update
        VersionUpdateCheckUtils.validateCurrentVersion(BaseActivity.this);
        lastSelectedViewId = TabId.Activity;

        getInputLanguages();
        navigationBarHideCallBack();

        //Check whether user agreed terms and condition or not
        checkWhetherUserAgreedTC();

        loadImage();
        AppUtils.saveLanguageList(this);
        setSession();

        setUserDetail(true);

        // handleBackAction and setAAID are inherited calls; their meaning is not defined in this
        // class.
        handleBackAction(false, null);
        setAAID(true);

        // Starts the initial sync with the hotel-list fetch; onInitResponseSuccess is the callback
        // this activity receives for it.
        AppUtils.initialSyncWithHotelListFetch(BaseActivity.this, this, true);
        AppUtils.updateTrackingList(null, BaseActivity.this, false, true);
        if (getIntent() != null) {
            // The "type" extra is checked first; the cardId extra is only examined for types other
            // than "chat" and "type_non_participating". Example: type "post" together with a
            // cardId opens the card, not the social tab, because the cardId test comes before the
            // "post" test.
            if (getIntent().hasExtra("type") && getIntent().getStringExtra("type") != null) {
                if (getIntent().getStringExtra("type").equalsIgnoreCase("chat")) {
                    loadChatPageOnNotificationClick(getIntent().getStringExtra("roomId"), true);
                } else if (getIntent().getStringExtra("type").equalsIgnoreCase("type_non_participating")) {
                    // The hotel is read as a Serializable extra and cast without a type check.
                    loadNotParticipatingHotel((Hotel) getIntent().getSerializableExtra("hotel"), false);
                } else if (getIntent().hasExtra("cardId")) {
                    Log.d("MAS", "NOTIFICATION cardID 1:" + getIntent().getIntExtra("cardId", -1));
                    checkCardId(getIntent().getIntExtra("cardId", -1), true);
                } else if (getIntent().getStringExtra("type").equalsIgnoreCase("post")) {
                    Log.d("MAS", "NOTIFICATION POST");
                    onSocialMediaTabClickNotification();
                }
            } else if (getIntent().hasExtra("cardId")) {
                Log.d("MAS", "NOTIFICATION cardID:" + getIntent().getIntExtra("cardId", -1));
                checkCardId(getIntent().getIntExtra("cardId", -1), true);
            }
            // A promo code is handled on its own, in addition to any type or card routing above.
            if (getIntent().hasExtra("promo_code")) {
                onInvitationCodeClick(getIntent().getStringExtra("promo_code"));
            }
        }

        // Restoring after the routing above means the saved tab stack is applied once the intent
        // has been dispatched.
        if (savedInstanceState != null) {
            tabStacker.restoreInstance(savedInstanceState);
            tabStacker.getCurrentTabName();

        }

        // Skipped only when isNotParticipatingCalled was already set by this point.
        if (!isNotParticipatingCalled) {
            Log.d("MAS", "openLoginFragment 2");
            openLoginFragment(false);
        }


        handleTabClick();
        setUpBottomNavigationMenuLogic();
        setUpBonusButton();
        new NewHotelCheckTask().execute();
        checkForNewBadgeCount();
        // A web-connected launch binds straight to the given hotel in location state A and shows a
        // loader first. Without it, the existing data is refreshed through updateData instead.
        if (getIntent() != null && getIntent().hasExtra("web_connected_hotel")) {
            // bind to the hotel passed in from the web connection
            String hotelId = getIntent().getStringExtra("web_connected_hotel");
            Log.d("MAS", "Connected hotelId:" + hotelId);

            if (getIntent().hasExtra("web_connected_room")) {
                webRoomEntered = getIntent().getStringExtra("web_connected_room");
            }

            ScreenUtils.showLoader(BaseActivity.this);
            APIHandler.callBind(hotelId, 1, LocationState.A, this, BaseActivity.this, false, null);
        } else {
            Log.d("MAS", "Connected hotelId no response:");
            updateData();
        }

        AppUtils.updateFullHotelList(this, false);
        // Captured once at creation; later binds don't update it here.
        mRequiredTimeZone = AppUtils.getTimeZone();
        profileImageData = StayTusCacheUtils.getProfileImageUrl();
        // Passing true gives the longer 1000 ms delay before the deep link is handled.
        checkDeepLink(true);
        updateSavedData();
        setLauncher();
        // Measuring and logging the connection speed is wrapped so any exception is printed and
        // onCreate carries on.
        try {
            String speed = AppUtils.getActiveInternetSpeed(this);
            Log.d("MAS", "MSOCKET_TEST CONNECTING 1 in speed:$speed");
            logConnectionDetail(speed, AppTrackingAction.DEBUG_AVAILABLE_SPEED);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Both shared-element transitions use the same change_bounds resource.
        getWindow().setSharedElementEnterTransition(TransitionInflater.from(this)
                .inflateTransition(R.transition.change_bounds));
        getWindow().setSharedElementExitTransition(TransitionInflater.from(this)
                .inflateTransition(R.transition.change_bounds));

    }

    /**
     * Builds a tracking record holding the message and the current network status string, stamped
     * with the current time, and adds it to the app tracking list. It then triggers a favorites
     * fetch with a null callback.
     */
    private void logConnectionDetail(String msg, AppTrackingAction appTrackingAction) {
        JsonObject data = new JsonObject();
        Gson gson = new Gson();
        data.addProperty("message", msg);
        data.addProperty("network", AppUtils.getConnectivityStatusString(this));
        AppTrackingRecord record = new AppTrackingRecord(appTrackingAction, data, Calendar.getInstance());
        AppTrackingList list = new AppTrackingList();
        list.addItem(record);
        AppUtils.addToTrackingList(record, BaseActivity.this);
        FavoriteUtils.Companion.getInstance().getData(this, null);
    }

    /**
     * A socket is created only when a chat session id is stored; with an empty id nothing happens,
     * so no socket listeners get attached.
     */
    private void setSession() {
        String sessionId = UserPreferences.getChatSessionId(BaseActivity.this);
        if (!TextUtils.isEmpty(sessionId)) {
            Log.d("MAS", "mSocket get Instace called saveSyncResponseForChat 4:" + sessionId);
            SocketIOHandler mSocket = SocketIOHandler.getInstance(BaseActivity.this, sessionId, false);
            // getInstance can return null, so the handler and listener are attached only to a live
            // socket.
            if (mSocket != null) {
                mSocket.setDataUpdateHandler(SocketUserListUpdateHandler.getInstance(mSocket, this));
                mSocket.setNotificationListener(this);
            }
        }
    }

    /**
     * Reloads saved chat users from storage through the user-list handler; the completion callback
     * ignores the loaded list.
     */
    private void updateSavedData() {
        SocketIOHandler socketIOHandler = SocketIOHandler.getInstance();
        SocketUserListUpdateHandler.getInstance(socketIOHandler, this).updateSavedUser(BaseActivity.this, true, new SocketUserListUpdateHandler.OnDBFetchCompletion() {
            @Override
            public void onDBFetchCompletion(ArrayList<ChatUser> savedUserList) {
            }
        });

    }

    /**
     * Clearing both references after unregistering makes a second call a no-op. The catch covers
     * ConnectivityManager throwing when the callback is not registered.
     */
    private void unregisterNetwork() {
        try {
            if (mConnectivityManager != null && mNetworkCallback != null) {
                mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
                mConnectivityManager = null;
                mNetworkCallback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a default NetworkRequest with no extra capabilities added, and replaces any previously
     * stored callback reference.
     */
    private void registerNetworkCallBack() {
        mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();

        mNetworkCallback = new NetworkCallback();
        mConnectivityManager.registerNetworkCallback(builder.build(), mNetworkCallback);
    }

    /**
     * Example: called from onCreate the deep link is handled after 1000 ms, otherwise after 100
     * ms. Both run with the hotel id current when the timer fires, not when it was scheduled.
     */
    public void checkDeepLink(boolean fromCreate) {
        long delay = 1000;
        if (!fromCreate)
            delay = 100;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("MAS", "checkDeepLink called 1");
                DeepLinkUtlits.Companion.getInstance(false).loadDeepLink(AppUtils.getHotelId(), BaseActivity.this, BaseActivity.this);
            }
        }, delay);
    }

    @Override
    public void onSwitchToCardClick() {
        // The flag is set before onBackPressed so that it is already in place when the back
        // navigation runs.
        isShowCards = true;
        onBackPressed();
    }

    /**
     * Resets the screen for a hotel the user picked by hand: clears check-in data, syncs again,
     * refreshes zones, clears saved room data and feedback, and reopens the first tab. It then
     * shows an overlay chosen from the hotel's participation and the location state.
     */
    @Override
    public void onManualBind(String hotelId, String hotelName, LocationState locationState) {
        AppUtils.clearCheckInData(this);
        binding.frontLineFragmentHolder.setVisibility(View.GONE);
        AppUtils.initialSync(BaseActivity.this, null, null, "", BaseActivity.this, false);
        isEnableUserAt = false;
        iLiveHereClicked = false;
        onMenuDismissClick();
        getUpdatedZonesAndTriggerChanges(new GeoFencingManager.checkingZoneIsDoneInterface() {
            @Override
            public void onDone() {

            }
        });
        clearSavedDate();
        clearFeedback();
        openInitTab();
        disableFeedsButtons(false);

        // Caches the manually picked hotel only when it is the one being bound, comparing ids
        // without regard to case.
        if (manualSelectedHotel != null &&  manualSelectedHotel.getIdentity().equalsIgnoreCase(hotelId)) {
            StayTusCacheUtils.cacheManualSwitchHotel(manualSelectedHotel);
        }

        loadSettingPage();
        saveBoundHotel(hotelId, hotelName, locationState);
        // Hides the blurred front-door layer and the manual list only if they were showing.
        if (blurFrontDoorLayout.getVisibility() == View.VISIBLE) {
            blurFrontDoorLayout.setVisibility(View.GONE);
            fd_manual_list_view.setVisibility(View.GONE);
        }
        // A non-participating hotel with social media shows the tips overlay and returns before
        // the location-state checks.
        if (manualSelectedHotel != null &&!manualSelectedHotel.isParticipating() && manualSelectedHotel.isHasSocialMedia()) {
            enableTimelyTipsOverlay(hotelName);
            return;
        }
        // Every state other than A shows the check-in blur screen and returns here, so the code
        // below is reached only in state A.
        if (locationState != LocationState.A) {
            enableCheckInBlurFrontDoor(hotelName, true, false);
            return;
        }
        if (locationState == LocationState.A) {
            Log.d("MAS", "userOnAT call: 2");
            userOnAt(hotelName, true);
        } else if (locationState == LocationState.B) {
            userOnNear(hotelName, true);
        } else {
            Log.d("MAS", "enableTimelyTipsOverlay 3");
            enableCheckInBlurFrontDoor(hotelName, true, false);
        }
        // Reached only on the state A path, since the earlier returns skip it.
        manualSelectedHotel = null;
    }


    /**
     * A regular hotel bind only closes the menu.
     */
    @Override
    public void onHotelBind(String hotelId, String hotelName, LocationState locationState) {
        onMenuDismissClick();
    }

    /**
     * Binding by invitation refreshes zones, clears feedback, reopens the first tab and swaps the
     * blur layer for the tips overlay named after the feed's hotel.
     */
    @Override
    public void onInvitationBind(FeedResult feedResult) {
        getUpdatedZonesAndTriggerChanges(new GeoFencingManager.checkingZoneIsDoneInterface() {
            @Override
            public void onDone() {

            }
        });
        clearFeedback();
        openInitTab();
        Log.d("MAS", "enableTimelyTipsOverlay 4");
        blurFrontDoorLayout.setVisibility(View.GONE);
        enableTimelyTipsOverlay(feedResult.getHotelName());
    }


    /**
     * Runs after the initial sync succeeds: takes the profile image from AppUtils, refreshes tabs
     * and menu, notifies every ActivityUpdateEvent subscriber, then updates the room detail.
     */
    @Override
    public void onInitResponseSuccess() {
        profileImageData = AppUtils.profileImage;
        updateTabView();
        enableHamburgerMenu();
        MPEventBus.getDefault().postToAll(new ActivityUpdateEvent());
        updateRoomDetail();
    }

    /**
     * Joins a chat group by invite id and opens it. Every path, success or failure, dismisses the
     * loader on the UI thread, because socket callbacks may arrive on other threads.
     */
    @Override
    public void joinExternalRoom(String inviteId) {
        Log.d("MAS", "BranchSDK_Tester joinGroup: called:loadGroupInviteDeepLink2");
        SocketIOHandler socketIOHandler = SocketIOHandler.getInstance();
        // Without a socket the join is silently dropped and no loader is shown.
        if (socketIOHandler == null) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ScreenUtils.showLoader(BaseActivity.this, "Joining group.....");
            }
        });
        socketIOHandler.joinGroup(inviteId, new SocketIOHandler.GuestGroupHandler() {
            @Override
            public void onSuccess(Status status) {
                if(status != null && status.getStatus() == 200) {
                    status.getRoomName();

                }
                // With a room id, the room's guests are fetched first so that the chat user for
                // that room can be looked up before it is opened.
                if (status != null && status.getRoomId() != null) {

                    socketIOHandler.getGuestsById(new SocketUserListUpdateHandler.GuestListUpdate() {
                        @Override
                        public void loadedGuest(RoomResponse response) {
                            chatPageLoad = status.getRoomId();
                            Log.d("MAS", " joinGroup: called:loadedGuest response1");
                            ChatUser chatUser = SocketUserListUpdateHandler.getInstance().getChatUser(chatPageLoad);
                            Log.d("MAS", " joinGroup: called:loadedGuest response 1 2");
                            if (chatUser != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d("MAS", " joinGroup: called:onChatGroupClick called 3 chatUser != null = true");
                                        onChatGroupClick(chatUser);
                                        ScreenUtils.dismissLoader();
                                    }
                                });
                            } else {
                                Log.d("MAS", " joinGroup: called:loadedGuest CHAT USER NOT NULL");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ScreenUtils.dismissLoader();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError() {
                            Log.d("MAS", " joinGroup: called:loadedGuest ERROR");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ScreenUtils.dismissLoader();
                                }
                            });
                        }
                    }, status.getRoomId());
                } else {
                    Log.d("MAS", " joinGroup: called:loadedGuest ERROR 1");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ScreenUtils.dismissLoader();
                            ChatUser chatUser = SocketUserListUpdateHandler.getInstance().getChatUser(chatPageLoad);
                            Log.d("MAS", " joinGroup: called:loadedGuest response 1 2");
                            if (chatUser != null) {
                                onChatGroupClick(chatUser);
                            }
                        }
                    });
                }
                // Runs after every successful join callback, whichever branch above was taken.
                SocketUserListUpdateHandler.getInstance().initializeCallBack(BaseActivity.this, false);
            }

            @Override
            public void onFailure() {
                Log.d("MAS", " joinGroup: called:loadedGuest ERROR 1 Failure");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ScreenUtils.dismissLoader();
                    }
                });
            }
        });

    }

    @Override
    public boolean canJoinExternalRoom() {
        SocketIOHandler socketIOHandler = SocketIOHandler.getInstance();
        if (socketIOHandler == null) {
            return false;
        }
        return socketIOHandler.isConnected();
    }

    /**
     * Wraps the id in a ChatUser with only its uuid set and passes it to the ChatUser overload.
     */
    @Override
    public void loadGuestDetail(String guestId) {
        ChatUser user = new ChatUser();
        user.setUserUuid(guestId);
        loadGuestDetail(user);
    }

    /**
     * Event handler for chat message updates: creates the badge holder on first use, copies the
     * unread count from the user-list handler and redraws the chat badge.
     */
    @Subscribe
    public void onChatMsgUpdated(ChatMsgUpdated event) {
        if (mBadges == null)
            mBadges = new Badges();
        mBadges.setNewMessagesCount(SocketUserListUpdateHandler.getInstance().unReadMsgCount);
        updateChatBadge();
    }


    /**
     * Holds per-tab state for the activity tab: current tab, selected index, chart description and
     * selected activity. One instance is created in onCreate.
     */
    class ActivityTabHandler {
        int currentTab;
        int selectedIndex;
        ChartDesc chartDesc;
        Activity selectedActivity;
    }
}

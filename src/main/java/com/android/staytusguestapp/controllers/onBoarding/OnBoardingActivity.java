/*
 * Runs the onboarding and sign-in screen that comes before BaseActivity, swapping fragments inside
 * container_layout. onCreate normalizes font and display scale, picks the first fragment from the
 * "fragment" intent extra, prepares Google sign-in and reads notification extras, deep-link hosts,
 * install-referrer data and Branch links. Those sources fill shared fields (type, cardId, roomId,
 * promoCode, mWebAppUser) that enterApplication later copies into the BaseActivity intent. The
 * baseActivityCalled flag makes sure only one of the paths that leave the screen starts
 * BaseActivity. EventBus subscriptions are live only between onStart and onStop, and the local
 * broadcast receiver only between onResume and onPause.
 */
package com.android.staytusguestapp.controllers.onBoarding;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.connection.Connection;
import com.android.staytusguestapp.connection.ConnectionRetro;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.WebPageLoadActivity;
import com.android.staytusguestapp.controllers.onBoarding.fragments.IntroFragment;
import com.android.staytusguestapp.controllers.onBoarding.fragments.RegisterFragment;
import com.android.staytusguestapp.controllers.onBoarding.fragments.WelcomeFragment;
import com.android.staytusguestapp.controllers.onBoarding.fragments.YouAreInFragment;
import com.android.staytusguestapp.customViews.popups.MultiplePropertySelectorDialog;
import com.android.staytusguestapp.customViews.screens.GenericFragment;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.delegates.general.PermissionDelegate;
import com.android.staytusguestapp.delegates.network.ConnectionDelegateWithMessage;
import com.android.staytusguestapp.delegates.network.WeChatAuthDelegate;
import com.android.staytusguestapp.delegates.network.WeChatUserDelegate;
import com.android.staytusguestapp.delegates.ui.BackPressedDelegate;
import com.android.staytusguestapp.delegates.ui.LocationSettingChangedListener;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.enums.FragmentTags;
import com.android.staytusguestapp.enums.RequestCodes;
import com.android.staytusguestapp.events.EmailConfirmedEvent;
import com.android.staytusguestapp.events.HotelBindEvent;
import com.android.staytusguestapp.events.MultiHotelDetectionEvent;
import com.android.staytusguestapp.events.NotParticipatingHotelBindEvent;
import com.android.staytusguestapp.events.UserConfirmedEvent;
import com.android.staytusguestapp.models.config.ConfigResponse;
import com.android.staytusguestapp.models.geoFencingModels.Zone;
import com.android.staytusguestapp.models.register.WeChatUser;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.models.web.WebAppUser;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.utils.Constants;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.PicassoSingleton;
import com.android.staytusguestapp.utils.Staytus;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.facebookUtils.FacebookUserDetails;
import com.android.staytusguestapp.utils.facebookUtils.FacebookUtils;
import com.android.staytusguestapp.utils.facebookUtils.FacebookUtilsCallback;
import com.android.staytusguestapp.utils.facebookUtils.GetFacebookUserData;
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;
import com.android.staytusguestapp.utils.notificaitonUtils.NotificationUtils;
import com.facebook.FacebookException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class OnBoardingActivity
        extends MainActivity
        implements GoogleApiClient.OnConnectionFailedListener,
        GenericFragment.ILocationPermissionRequestListener,
        RegisterFragment.ISocialLogin {

    /**
     * Log tag used by displayFirebaseRegId; other logs in the class use their own literal tags.
     */
    private static final String TAG = "OnBoardingActivity";
    public static Boolean backFromRegister;
    /**
     * Request code for the storage permission request in checkForStoragePermission, matched again
     * in onRequestPermissionsResult to route the answer to permissionDelegate.
     */
    private final int STORAGE_PERMISSION = 9001;
    //Views
    private RelativeLayout relative;
    private View parentLayout;

    //External classes
    private FacebookUtils facebookUtils;
    private ProgressDialog dialog;
    private AVLoadingIndicatorView loader;

    private WelcomeFragment welcomeFragment;
    private FragmentManager fragmentManager;
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    /**
     * Request code for the Google sign-in activity; onActivityResult uses it to tell Google
     * results apart from those it forwards to facebookUtils.
     */
    private static final int RC_SIGN_IN = 330;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Callback from the most recent signIn call; each call overwrites it, so only the latest
     * caller is told the result in handleSignInResult.
     */
    private GoogleLoginInterface googleLoginInterface;

    /**
     * Set the first time BaseActivity is launched, so enterApplication and
     * onNonParticipatingHotelBind start it at most once even if both fire or one fires repeatedly.
     */
    boolean baseActivityCalled;
    private View softNavigationBar;
    private BackPressedDelegate backPressedDelegate;
    private RegisterFragment.IWeChatLoginHandler mWeChatLoginHandler;
    private MultiplePropertySelectorDialog mMultiplePropertySelectorDialog;

    /**
     * Set only after a sync token is resolved in getWebUserDetail; while non-null,
     * openYouAreInFragment skips straight into the app and enterApplication forwards the hotel
     * identity and room.
     */
    private WebAppUser mWebAppUser;
    /**
     * Built in checkRefferel and read in getRefferelDetail, which ends its connection after a
     * single read.
     */
    InstallReferrerClient referrerClient;

    /**
     * Promo code taken from a deep-link host in handleIntent and passed on to BaseActivity as the
     * "promo_code" extra.
     */
    private String promoCode;

    static {
        // Runs once when the class loads, before any layout is inflated, so AppCompat can load
        // vector drawables from resources on every screen created afterwards.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Set true once BaseActivity has been started; onPause then sets Staytus.sessionStartReported.
     */
    boolean intentCalled = false;
    /**
     * Notification or launch type from the "type" extra, forwarded unchanged to BaseActivity by
     * enterApplication, even when it is null.
     */
    private String type;
    private boolean openNotificationAdded = false;
    /**
     * Defaults to "email"; other code changes it through setLoginType to record which sign-in
     * method is in use.
     */
    private String loginType = "email";
    private String roomId;

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public interface OnFeedUpdateCompletion {
        void onDone();
    }

    /**
     * Notification card id; -1 means none was given or parsing failed, and enterApplication only
     * forwards it when it differs from -1.
     */
    private int cardId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; the steps below depend on each other's order: views must
        // exist before setScreenHeight, the Google client before signOutGoogleIfNeeded, and
        // replaceFragments sets fragmentManager, which loadConfig, launchRegister and
        // onBackPressed use.
        super.onCreate(savedInstanceState);

        // Runs before setContentView so the first layout is inflated with the corrected font scale
        // and density.
        adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_on_boarding);

        findViews();
        setSession();
        if (getIntent() != null) {
            if (getIntent().hasExtra("type")) {
                type = getIntent().getStringExtra("type");
            }
            if (getIntent().hasExtra("cardId")) {
                String s = getIntent().getStringExtra("cardId");
                try {
                    // A non-numeric value such as "abc" throws NumberFormatException, which is
                    // caught, leaving cardId at -1.
                    cardId = Integer.parseInt(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Picasso allows the singleton to be set only once per process; when the activity is
        // created again the call throws IllegalStateException, which is ignored so the existing
        // instance stays.
        try {
            Picasso.setSingletonInstance(PicassoSingleton.getSharedInstance(getApplicationContext()));
        } catch (IllegalStateException ignored) {
            //Picasso instance already set
        }

        configureGoogleSignInProcess();

        // chooseTheFragment reads the "fragment" extra; with no extra the welcome screen is shown.
        replaceFragments(chooseTheFragment());
        signOutGoogleIfNeeded();
        setUpStatusBar();
        // Only builds the receiver; it is registered later in onResume, which Android always calls
        // after onCreate, so the field is non-null by then.
        impelementFCMProcess();
        displayFirebaseRegId();
        // Runs before handleIntent, so notification extras (type, cardId, roomId) are captured
        // before any deep link can lead into the app.
        checkNotificationOpenedAction();
        handleIntent();
        //Reset the geofences-added flag every time the app is launched
        UserPreferences.updateGeofencesAdded(false, this);
        setScreenHeight();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Install-referrer lookup runs asynchronously; if the referrer holds a sync token it leads
        // to the same getWebUserDetail path as a deep link.
        checkRefferel();
        AppUtils.saveLanguageList(this);
        // loadConfig runs only after the init URL request finishes, because it reads
        // AppUtils.signInConfig, which that request is expected to fill.
        AppUtils.getInitUrl(getApplicationContext(), () -> {
            Log.d("MAS", "getInitUrl 1");
            loadConfig();
        });
    }

    private void loadConfig() {
        // Finds the fragment by the tag given when RegisterFragment is added; if it isn't added or
        // isn't visible yet, the config is not applied here.
        RegisterFragment fragment = (RegisterFragment) fragmentManager.findFragmentByTag(FragmentTags.RegisterFragment.getFragmentName());
        if (fragment != null && fragment.isVisible()) {
            fragment.setSignInOption(AppUtils.signInConfig);
        }
    }

    private void setSession() {
        // Reconnects chat only when a session id was stored earlier; an empty or missing id skips
        // the socket entirely.
        String chatSessionId = UserPreferences.getChatSessionId(this);
        if (!TextUtils.isEmpty(chatSessionId)) {
            Log.d("MAS", "mSocket get Instace called saveSyncResponseForChat 4");
            SocketIOHandler socketIOHandler = SocketIOHandler.getInstance(this, chatSessionId,
                    false);
            // getInstance may return null, so the update handler is attached only to a real
            // instance.
            if (socketIOHandler != null) {
                socketIOHandler.setDataUpdateHandler(SocketUserListUpdateHandler.getInstance(socketIOHandler, this));
            }
        }
    }

    public void adjustFontScale(Configuration configuration) {
        // Forces font scale back to 1 whatever the system setting is; for example a user setting
        // of 1.3 becomes 1.0, and scaledDensity is then recomputed as 1.0 × density so sp units
        // match dp units.
        if (configuration.fontScale != 1) {
            configuration.fontScale = (float) 1;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
            // The display density clamp is applied only from here, so it runs only when the font
            // scale was not already 1.
            adjustDisplayScale(getResources().getConfiguration());
        }
    }

    public void adjustDisplayScale(Configuration configuration) {
        if (configuration != null) {
            // Any density of 485 dpi or more is set to exactly 500: a 560 dpi device becomes 500
            // and so does 490, while 480 is left unchanged.
            if (configuration.densityDpi >= 485) {
                configuration.densityDpi = 500;
            }
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            // scaledDensity is recomputed from the current font scale so text sizes follow the
            // changed density.
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getResources().updateConfiguration(configuration, metrics);
        }
    }

    private void signOutGoogleIfNeeded() {
        // When the intent asks for the register screen, the cached Google account is signed out so
        // the account picker is shown again on the next Google login.
        if (chooseTheFragment().equals(FragmentTags.RegisterFragment)) {
            signOut();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleIntent reads getIntent(), so the new intent must be stored before it is called,
        // otherwise the old intent's data would be handled again.
        this.setIntent(intent);
        handleIntent();
        setIntent(intent);
        // A Branch link opened while this activity already exists arrives here; the extra asks for
        // a fresh Branch session, whose result is handled the same way as in checkBranchIo.
        if (intent != null && intent.hasExtra("branch_force_new_session") &&
                intent.getBooleanExtra("branch_force_new_session", false)) {
            Branch.sessionBuilder(this).withCallback(new Branch.BranchUniversalReferralInitListener() {
                @Override
                public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error) {
                    // pass in the referring branch universal obect
                    if (error != null) {
                        Log.e("BranchSDK_Tester", "branch init failed. Caused by -" + error.getMessage());
                    } else {
                        Log.i("BranchSDK_Tester", "branch init complete!");
                        handleBranchResponse(branchUniversalObject);
                    }
                }
            }).reInit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Subscribing in onStart and unsubscribing in onStop means the @Subscribe handlers
            // below only receive events while the activity is visible; sticky events posted
            // meanwhile are delivered when it registers again.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Called on every start, so returning to the activity re-runs Branch session handling for
        // the current intent's data.
        checkBranchIo();

    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resolves a sync token to a web user. On success the user is kept in mWebAppUser and a sticky
     * UserConfirmedEvent is posted one second later, so a subscriber that registers after the
     * response still receives it.
     */
    public void getWebUserDetail(String token) {
        Log.d("MAS", "handleIntent getWebUserDetail");
        ScreenUtils.showLoader(this);
        ConnectionRetro.getWebUser(this, token,
                new ConnectionDelegateWithMessage() {
                    @Override
                    public void onConnectionSuccess(ConfigResponse response) {
                        // The config-response variant of the delegate is not expected here; it
                        // only hides the loader.
                        ScreenUtils.dismissLoader();
                    }

                    @Override
                    public void onConnectionSuccess(WebAppUser user) {
                        Log.d("MAS", "handleIntent getWebUserDetail response");
                        if (user != null) {
                            mWebAppUser = user;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().postSticky(new UserConfirmedEvent(user));
                                }
                            }, 1000);
                        }
                        ScreenUtils.dismissLoader();
                    }

                    @Override
                    public void onConnectionFailure() {
                        ScreenUtils.dismissLoader();
                    }

                    // Retries the same token after one second; the loader is not dismissed, so it
                    // stays visible across retries until another callback runs.
                    @Override
                    public void onStackErrorConnectionFailure() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getWebUserDetail(token);
                            }
                        }, 1000);

                    }

                    @Override
                    public void onConnectionFailure(String message) {
                        ScreenUtils.dismissLoader();
                    }

                    @Override
                    public void onMaintenance() {
                        ScreenUtils.dismissLoader();
                    }
                });
    }

    public void handleIntent() {
        Log.d("MAS", "handleIntent 1");
        // The deep-link host chooses the action: an exact match of CONFIRMED_TEXT marks email
        // confirmation, a host containing PROMO_CODE_TEXT carries a promo code, a host containing
        // SYNC_TOKEN_TEXT carries a web sync token, and any other host goes to DeepLinkUtlits.
        Uri appLinkData = getIntent().getData();
        Boolean isVerified = false;
        Log.d("MAS", "handleIntent 1");
        if (appLinkData != null) {
            Log.d("MAS", "handleIntent 1:" + appLinkData.getHost());
            if (appLinkData.getHost() != null && appLinkData.getHost()
                    .equalsIgnoreCase(Constants.CONFIRMED_TEXT))
                isVerified = true;
            else if (appLinkData.getHost() != null && appLinkData.getHost()
                    .contains(Constants.PROMO_CODE_TEXT)) {
                // The marker text is removed and the rest is the code; for example a host made of
                // PROMO_CODE_TEXT followed by "ABC" yields promoCode "ABC".
                String code = appLinkData.getHost().replace(Constants.PROMO_CODE_TEXT, "");
                promoCode = code;
            } else if (appLinkData.getHost() != null && appLinkData.getHost()
                    .contains(Constants.SYNC_TOKEN_TEXT)) {
                String token = appLinkData.getHost().replace(Constants.SYNC_TOKEN_TEXT, "");
                Log.d("MAS", "handleIntent token received");
                // An empty token falls through to the isVerified check below, which is false on
                // this branch, so nothing else happens.
                if (!TextUtils.isEmpty(token)) {
                    getWebUserDetail(token);
                    return;
                }
            } else {
                DeepLinkUtlits.Companion.getInstance(false).handleDeepLinking(appLinkData, this);
            }
        } else {
            Log.d("MAS", "handleIntent data null:");
        }
        if (isVerified) {
            Log.d("MAS", "Token confirmed");
            // The event is posted after two seconds and as sticky so a fragment that subscribes
            // after the activity starts still sees the confirmation.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().postSticky(new EmailConfirmedEvent());
                }
            }, 2000);
        }
    }

    private void checkNotificationOpenedAction() {
        JsonObject properties = null;
        // Only runs when the intent has extras, which is how notification taps arrive; repeats the
        // type and cardId parsing from onCreate and also captures roomId.
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("type"))
                type = getIntent().getStringExtra("type");
            Log.d("MAS", "checkNotificationOpenedAction:" + type);
            Log.d("MAS", "checkNotificationOpenedAction:" + getIntent().getStringExtra("cardId"));
            if (getIntent().hasExtra("cardId")) {
                String s = getIntent().getStringExtra("cardId");
                try {
                    cardId = Integer.parseInt(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (getIntent().hasExtra("roomId")) {
                try {
                    roomId = getIntent().getStringExtra("roomId");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d("MAS", "onMessageReceived checkNotificationOpenedAction:" + roomId);
            openNotificationAdded = true;
            Object value = getIntent().getExtras().get("message");
            // String.valueOf turns a missing message into the text "null", which is why the check
            // below rejects that text as well as an empty string.
            String message = String.valueOf(value);
            Log.d("MAS", "onMessageReceived:" + message);

            if (getIntent().getExtras() != null) {
                for (String key : getIntent().getExtras().keySet()) {
                    Log.d("OnBoardingActivity", "onMessageReceived Key: " + key + " Value: " + getIntent().getExtras().get(key));
                }
            }
            if (!TextUtils.isEmpty(message) && !message.equalsIgnoreCase("null")) {
                // Properties are attached whenever cardId is not 0, including the -1 default left
                // when no card id was given.
                if (cardId != 0) {
                    properties = new JsonObject();
                    properties.addProperty("cardId", cardId);
                }

                // A notification tap is recorded as two tracking events, received and opened, both
                // with the same properties and current time.
                AppUtils.addToTrackingList(new AppTrackingRecord(
                        AppTrackingAction.pushReceived,
                        properties,
                        Calendar.getInstance()), this);

                AppUtils.addToTrackingList(new AppTrackingRecord(
                        AppTrackingAction.pushOpened,
                        properties,
                        Calendar.getInstance()), this);

            }
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("click_action")) {


        }
    }

    private void impelementFCMProcess() {
        // One receiver serves both local broadcasts: "registrationComplete" subscribes to the
        // "global" topic and logs the stored token, and "pushNotification" shows a system
        // notification that reopens this activity with the broadcast's message.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("registrationComplete")) {
                    // gcm successfully registered
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    displayFirebaseRegId();

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");

                    NotificationUtils.sendNotification(context,
                            new Intent(context, OnBoardingActivity.class),
                            message, "", "", "");
                }
            }
        };

    }

    // Fetches reg id from shared preferences
    // and logs it
    private void displayFirebaseRegId() {
        // Only logs the stored registration token; a missing token logs "null" and changes
        // nothing.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        String regId = pref.getString("regId", null);

        if (!TextUtils.isEmpty(regId)) {
            Log.d(TAG, "FCM.. OnBoardingActivity, Firebase Reg Id: " + regId);

        } else {
            Log.d(TAG, "FCM.. OnBoardingActivity, Firebase Reg Id: null");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // register GCM registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        // intentCalled is true only after enterApplication or onNonParticipatingHotelBind started
        // BaseActivity, so the session-start flag is set only when leaving for the main app.
        if (intentCalled)
            Staytus.sessionStartReported = true;
        super.onPause();
    }

    private FragmentTags chooseTheFragment() {

        FragmentTags returnedFragment = FragmentTags.WelcomeFragment;
        // FragmentTags.fromString maps the extra's text to a tag; when the extra is absent,
        // WelcomeFragment is the default.
        String fragmentName = getIntent().getStringExtra("fragment");

        if (fragmentName != null) {
            returnedFragment = FragmentTags.fromString(fragmentName);
        }

        return returnedFragment;
    }

    private void setUpStatusBar() {
        try {
            Window window = getWindow();
            // Drawing system bar backgrounds and clearing translucency are both needed before
            // setStatusBarColor has any effect; any failure is caught so startup continues.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.themeToolbarColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Google Sign In Methods ******************************************************************************

    public void configureGoogleSignInProcess() {
        // Only the email is requested beyond the default profile. enableAutoManage ties the
        // client's connect and disconnect to this activity's lifecycle and routes unresolved
        // connection failures to onConnectionFailed.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * The sign-in screen returns through onActivityResult with RC_SIGN_IN, which hands the result
     * to handleSignInResult and from there to the interface stored here.
     */
    public void signIn(GoogleLoginInterface _googleLoginInterface) {

        googleLoginInterface = _googleLoginInterface;
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public void signOut() {

        try {
            // Signing out needs a connected client; if it isn't connected yet, a one-shot callback
            // waits for the connection, removes itself so it can't fire again, and calls signOut
            // once more.
            if (!mGoogleApiClient.isConnected()) {
                mGoogleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        mGoogleApiClient.unregisterConnectionCallbacks(this);
                        signOut();
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                    }
                });
                return;
            }
            // The sign-out result is not inspected; success or failure leaves the screen
            // unchanged.
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //*****************************************************************************************************

    private void findViews() {

        softNavigationBar = findViewById(R.id.softNavigationBar);
        // Must run before setScreenHeight, which posts to parentLayout; a null view there would
        // throw.
        dialog = new ProgressDialog(this);
        relative = (RelativeLayout) findViewById(R.id.relative);
        loader = (AVLoadingIndicatorView) findViewById(R.id.loader);
        parentLayout = findViewById(R.id.parent_layout);
    }

    public void openYouAreInFragment() {
        try {
            // With a web user already resolved, or a deep link waiting to be acted on, the
            // intermediate screen is skipped and the app is entered directly.
            if (mWebAppUser != null || DeepLinkUtlits.Companion.getInstance(false).operationRequired()) {
                enterApplication();
            } else {
                YouAreInFragment yourAreInFragment = new YouAreInFragment();
                fragmentManager
                        .beginTransaction()
                        .setCustomAnimations(0, R.anim.fade_out, R.anim.defff, R.anim.fade_out)
                        .replace(R.id.container_layout, yourAreInFragment)
                        .commitAllowingStateLoss();
            }

        } catch (Exception e) {
        }
    }

    public void replaceFragments(FragmentTags fragmentTag) {

        // The manager is fetched lazily, so any method that uses fragmentManager relies on
        // replaceFragments having run first, as onCreate does.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }

        // Only these four tags are handled; any other tag changes nothing. Every transaction uses
        // commitAllowingStateLoss, so it won't throw if it runs after the activity state was
        // saved, and none adds to the back stack.
        switch (fragmentTag) {

            case IntroFragment: {

                IntroFragment fragment = IntroFragment.newInstance();
                fragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.container_layout, fragment)
                        .commitAllowingStateLoss();
                break;
            }

            case LocationEnable: {

                GenericFragment genericFragment = new GenericFragment
                        (FragmentTags.LocationEnable,
                                new LocationSettingChangedListener() {
                                    @Override
                                    public void onLocationChangedCallBack(Boolean locationChanged) {
                                        // A location setting reported as changed enters the app at
                                        // once; otherwise the last known location is requested and
                                        // the app is entered only when one exists, so a null
                                        // location leaves the user on this screen.
                                        if (locationChanged != null && locationChanged) {
                                            enterApplication();
                                        } else {
                                            Log.d("getLastKnownLocation:", "point 4");
                                            LocationUtils.getLastKnownLocation(OnBoardingActivity.this,
                                                    new LocationUtils.LastKnowLocationHandler() {
                                                        @Override
                                                        public void onSuccess(Location location) {
                                                            if (location != null) {
                                                                enterApplication();
                                                            }
                                                        }
                                                    });

                                        }
                                    }
                                });
                fragmentManager
                        .beginTransaction()
                        .setCustomAnimations(0, R.anim.fade_out, R.anim.defff, R.anim.fade_out)
                        .replace(R.id.container_layout, genericFragment)
                        .commitAllowingStateLoss();

                break;
            }

            case WelcomeFragment:
                this.welcomeFragment = new WelcomeFragment();
                fragmentManager
                        .beginTransaction()
                        .setCustomAnimations(0, R.anim.fade_out, R.anim.defff, R.anim.fade_out)
                        .replace(R.id.container_layout, welcomeFragment)
                        .commitAllowingStateLoss();
                break;

            case RegisterFragment:
                // Posting defers the transaction until the current main-thread work, such as the
                // rest of onCreate, has finished. Only this fragment gets a tag, which loadConfig
                // and onBackPressed use to find it.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("MAS", "Register called 2");
                        RegisterFragment registerFragment = new RegisterFragment();
                        fragmentManager
                                .beginTransaction()
                                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                                .replace(R.id.container_layout, registerFragment, FragmentTags.RegisterFragment.getFragmentName())
                                .commitAllowingStateLoss();
                    }

                });
                break;
        }
    }

    public PermissionDelegate getPermissionDelegate() {
        // permissionDelegate is inherited; fragments set it before asking for a permission so
        // onRequestPermissionsResult knows whom to tell.
        return permissionDelegate;
    }

    @Override
    public void setPermissionDelegate(PermissionDelegate delegate) {
        this.permissionDelegate = delegate;
    }

    /**
     * Same deferred, tagged transaction as the RegisterFragment case in replaceFragments, but
     * builds the fragment through newInstance with the dialogRequired flag.
     */
    public void launchRegister(boolean dialogRequired) {
        Log.d("MAS", "Register called 1");
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

                RegisterFragment registerFragment = RegisterFragment.newInstance(dialogRequired);
                fragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.container_layout, registerFragment, FragmentTags.RegisterFragment.getFragmentName())
                        .commitAllowingStateLoss();
            }

        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request code is checked separately; only the first grant result decides the
        // outcome, so for the two-permission storage request the write permission's answer is the
        // one used.
        if (requestCode == RequestCodes.GetAccountsPermissionRequestCode.getRequestCode()) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionDelegate.onAllowPermission();
            } else {
                permissionDelegate.onDenyPermission();
            }
        }

        if (requestCode == RequestCodes.GetLocationGenericPermission.getRequestCode()) {
            String result;
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A granted location permission is tracked as "Always" when PermissionUtils
                // reports type 2 and as "When In Use" otherwise; a refusal is tracked as "Denied".
                result = PermissionUtils.getLocationPermissionType(this) == 2 ? "Always" : "When In Use";

                permissionDelegate.onAllowPermission();
            } else {
                result = "Denied";
                permissionDelegate.onDenyPermission();
            }

            AppUtils.trackLocationPermission(result);

        }

        if (requestCode == STORAGE_PERMISSION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (permissionDelegate != null)
                    permissionDelegate.onAllowPermission();
            } else {
                if (permissionDelegate != null) {
                    permissionDelegate.onDenyPermission();
                }
            }
        }


    }

    @Override
    public void onBackPressed() {

        try {
            Log.d("MAS", "OnBoardingActivity.onBackPressed 1 exception ");
            // A visible RegisterFragment gets first chance at the back press; when its
            // onBackPressed returns true the press is fully handled here.
            RegisterFragment registerFragment = (RegisterFragment) fragmentManager.findFragmentByTag(FragmentTags.RegisterFragment.getFragmentName());
            if (registerFragment != null && registerFragment.isVisible() && registerFragment.onBackPressed()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MAS", "OnBoardingActivity.onBackPressed exception 1");
        }

        try {
            // With more than one back-stack entry one is popped; otherwise a pop is tried, and
            // only when nothing could be popped does the default behaviour close the activity. An
            // exception in this path also falls back to the default.
            if (fragmentManager.getBackStackEntryCount() > 1) {
                fragmentManager.popBackStackImmediate();
            } else if (!fragmentManager.popBackStackImmediate()) {
                super.onBackPressed();
            }
        } catch (Exception e) {
            Log.d("MAS", "OnBoardingActivity.onBackPressed exception ");
            super.onBackPressed();
            e.printStackTrace();

        }
    }

    private void test() {
        try {
            for (Signature signature : getPackageManager().getPackageInfo("com.staytusfairmont.android", PackageManager.GET_SIGNATURES).signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that aren't from Google sign-in go to facebookUtils, which is only set once
        // implementFacebookButtonClick has run; before that the call throws and the exception is
        // caught.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            try {
                facebookUtils.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Required by the listener passed to enableAutoManage; connection failures are not acted on.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    private void handleSignInResult(GoogleSignInResult result) {
        // Success with an account reports the account; success without an account and any failure
        // both report a status code and message.
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct != null) {
                if (googleLoginInterface != null) {
                    googleLoginInterface.onGmailLoginSuccess(acct);
                }
            } else {
                if (googleLoginInterface != null) {
                    int statusCode;
                    String statusMessage;
                    // The code is the result's status code unless the status is missing or equals
                    // SUCCESS, in which case 0 is sent; a successful result without an account
                    // therefore reports 0.
                    if (result != null && result.getStatus() != null && result.getStatus().getStatusCode() != CommonStatusCodes.SUCCESS)
                        statusCode = result.getStatus().getStatusCode();
                    else
                        statusCode = 0;

                    // The message is null whenever the result, its status or the status message is
                    // missing.
                    if (result != null && result.getStatus() != null && result.getStatus().getStatusMessage() != null)
                        statusMessage = result.getStatus().getStatusMessage();
                    else statusMessage = null;
                    googleLoginInterface.onGmailLoginFailed(statusCode, statusMessage);
                }
            }
        } else if (googleLoginInterface != null) {
            int statusCode;
            String statusMessage;
            if (result != null && result.getStatus() != null && result.getStatus().getStatusCode() != CommonStatusCodes.SUCCESS)
                statusCode = result.getStatus().getStatusCode();
            else
                statusCode = 0;

            if (result != null && result.getStatus() != null && result.getStatus().getStatusMessage() != null)
                statusMessage = result.getStatus().getStatusMessage();
            else statusMessage = null;
            googleLoginInterface.onGmailLoginFailed(statusCode, statusMessage);
        }
    }

    public void implementFacebookButtonClick(final GetFacebookUserData getFacebookUserData) {


        // A new FacebookUtils is created on each click and kept in the field so onActivityResult
        // can pass the login result back to it.
        facebookUtils = new FacebookUtils(OnBoardingActivity.this, new FacebookUtilsCallback() {

            @Override
            public void onCompleted(JSONObject object) {
                if (getFacebookUserData != null) {
                    try {
                        if (object != null) {
                            Log.d("facebook Activity", "result:" + object.toString());
                            // FacebookUserDetails is built from the returned JSON; if that throws,
                            // the caller gets a failure with a null exception, the same as for a
                            // null response.
                            FacebookUserDetails facebookUserDetails = new FacebookUserDetails(object);
                            getFacebookUserData.onGetDetailsSuccess(facebookUserDetails);

                        } else {
                            getFacebookUserData.onGetDetailsFailure(null);
                        }
                    } catch (Exception e) {
                        getFacebookUserData.onGetDetailsFailure(null);
                        e.printStackTrace();
                    }

                } else getFacebookUserData.onGetDetailsFailure(null);
            }

            @Override
            public void onCancel() {
                Log.d("facebook Activity", "result: cancel");
                getFacebookUserData.onGetDetailsFailure(null);
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d("facebook Activity", "result: onError");
                if (getFacebookUserData != null)
                    getFacebookUserData.onGetDetailsFailure(exception);
            }
        });


        // Asks for the email and public profile permissions and for the email field in the profile
        // request, then starts the login flow.
        facebookUtils.addPermission("email");
        facebookUtils.addPermission("public_profile");
        facebookUtils.addInfo("email");
        facebookUtils.request();
    }

    public BackPressedDelegate getBackPressedDelegate() {
        return backPressedDelegate;
    }

    public void setBackPressedDelegate(BackPressedDelegate delegate) {
        this.backPressedDelegate = delegate;
    }

    public void triggerLocationChanges() {
        Log.d("getLastKnownLocation:", "point 5");

        LocationUtils.getLastKnownLocation(OnBoardingActivity.this,
                new LocationUtils.LastKnowLocationHandler() {
                    @Override
                    public void onSuccess(Location location) {
                        double lat;
                        double lon;
                        // Without a last known location the zone check still runs with latitude
                        // and longitude 0.0.
                        if (location != null) {
                            lat = location.getLatitude();
                            lon = location.getLongitude();
                        } else {
                            lat = 0.0;
                            lon = 0.0;
                        }
                        // The completion callback is empty and the last argument is an empty
                        // string, so this call starts zone validation without waiting for its
                        // outcome.
                        GeoFencingManager.ValidateThisArea(lat, lon, getApplicationContext(),
                                new GeoFencingManager.checkingZoneIsDoneInterface() {
                                    @Override
                                    public void onDone() {

                                    }
                                }, "");
                    }
                });

    }

    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by fully qualified class name against running services; on current Android
        // versions this list only contains the app's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void loadWebPage(int pageTo) {
        Intent loadWebViewIntent = new Intent(this, WebPageLoadActivity.class);
        // The int selects which page WebPageLoadActivity shows; it is read back from the "action"
        // extra.
        loadWebViewIntent.putExtra("action", pageTo);
        startActivity(loadWebViewIntent);
    }

    @Override
    public void requestLocationPermission() {
        // Only fine location is requested; the answer arrives in onRequestPermissionsResult under
        // the same request code, where it is tracked and passed to permissionDelegate.
        ActivityCompat.requestPermissions
                (this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        RequestCodes.GetLocationGenericPermission.getRequestCode());
    }

    private void onCodeReceived(String code) {
        ScreenUtils.showLoader(OnBoardingActivity.this);

        Connection.weChatAuth(new WeChatAuthDelegate() {
            @Override
            public void onWeChatAuthSuccess(String accessToken, String openId) {
                getWeChatUserInfo(accessToken, openId);
            }

            @Override
            public void onWeChatAuthError(String error) {
                ScreenUtils.dismissLoader();
                if (mWeChatLoginHandler != null) {
                    mWeChatLoginHandler.onFailure();
                }
            }

            @Override
            public void onWeChatAuthError() {
                ScreenUtils.dismissLoader();
                if (mWeChatLoginHandler != null) {
                    mWeChatLoginHandler.onFailure();
                }
            }
        }, this, code);
    }

    private void getWeChatUserInfo(String accessToken, String openId) {

        Connection.weChatUserInfo(new WeChatUserDelegate() {
            @Override
            public void onSuccess(WeChatUser user) {
                if (mWeChatLoginHandler != null) {
                    mWeChatLoginHandler.onSuccess(user.getName(), user.getUserId(),
                            user.getUserId(), user.getGender(), user.getProfileImage());
                }
                ScreenUtils.dismissLoader();
            }

            @Override
            public void onError() {
                ScreenUtils.dismissLoader();
                if (mWeChatLoginHandler != null) {
                    mWeChatLoginHandler.onFailure();
                }
            }
        }, this, accessToken, openId);

    }

    public void setScreenHeight() {
        // Posting to the view delays the read until after the first layout pass; before that the
        // visible frame would not yet be measured.
        parentLayout.post(new Runnable() {
            @Override
            public void run() {
                Rect r = new Rect();
                View rootview = getWindow().getDecorView();
                rootview.getWindowVisibleDisplayFrame(r);
                // The bottom of the visible frame is stored as the screen height, e.g. a frame
                // from 0 to 2200 pixels stores 2200.
                AppUtils.setScreenHeight(r.bottom);
            }
        });
    }

    public void enterApplication() {
        // Zone validation starts before the launch guard below, so it runs on every call even when
        // BaseActivity was already started.
        triggerLocationChanges();
        Intent intent = new Intent(OnBoardingActivity.this, BaseActivity.class);
        // Each extra is added only when a value was actually captured: cardId when not -1, roomId
        // and promo code when not empty, and the web hotel and room when a web user was resolved.
        if (cardId != -1)
            intent.putExtra("cardId", cardId);
        if (!TextUtils.isEmpty(roomId))
            intent.putExtra("roomId", roomId);
        if (!TextUtils.isEmpty(promoCode)) {
            intent.putExtra("promo_code", promoCode);
        }
        if (mWebAppUser != null) {
            intent.putExtra("web_connected_hotel", mWebAppUser.getHotelIdentity());
            if (!TextUtils.isEmpty(mWebAppUser.getRoom()))
                intent.putExtra("web_connected_room", mWebAppUser.getRoom());
        }
        Log.d("MAS", "base activity called 2");

        // Guard shared with onNonParticipatingHotelBind so BaseActivity is started once; the flag
        // is set before startActivity so a re-entrant call returns here.
        if (baseActivityCalled)
            return;
        baseActivityCalled = true;
        intent.putExtra("type", type);
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.default_exit);
        intentCalled = true;
        // Finishing removes onboarding from the back stack, so Back in BaseActivity doesn't return
        // to this screen.
        finish();
    }

    @Subscribe
    public void onHotelBind(HotelBindEvent event) {
    }

    @Subscribe
    public void onMultiHotelDetection(final MultiHotelDetectionEvent event) {
        // Only one property selector is kept at a time; further detection events are ignored while
        // one is pending, and a selection clears the field so a later event can create a new one.
        if (mMultiplePropertySelectorDialog == null) {
            mMultiplePropertySelectorDialog = new MultiplePropertySelectorDialog(OnBoardingActivity.this,
                    new MultiplePropertySelectorDialog.PropertySelectionListener() {
                        @Override
                        public void onPropertySelection(Zone zone) {
                            mMultiplePropertySelectorDialog = null;
                            Log.d("MAS", "zone :" + zone.getHotelName());
                            // The chosen zone is bound with the old status and state carried by
                            // the event, so the binding can compare against what was recorded
                            // before detection.
                            GeoFencingManager.bindThisZone(zone, OnBoardingActivity.this, null,
                                    event.getOldStatus(), event.getOldState(), false);
                        }

                        @Override
                        public void onPropertySelectionCancel(Zone zone) {
                        }
                    }, event.getSelectedZoneWith(), false, null);
            // Tells the zone-checking caller that detection is done; when no such caller is
            // registered the dialog reference is dropped so the next event can build a new one.
            if (GeoFencingManager.getCheckingZoneIsDoneInterface() != null) {
                GeoFencingManager.getCheckingZoneIsDoneInterface().onDone();
            } else {
                mMultiplePropertySelectorDialog = null;
            }
        }
    }

    @Subscribe
    public void onNonParticipatingHotelBind(NotParticipatingHotelBindEvent event) {
        Log.d("MAS", "bindThisZone Selected:not isParticipating onBoarding activity called 1");
        Log.d("MAS", "base activity called 1");
        // A hotel that isn't participating still leads into BaseActivity, tagged with the type
        // "type_non_participating" and carrying the hotel, under the same once-only guard as
        // enterApplication.
        Intent intent = new Intent(this, BaseActivity.class);
        intent.putExtra("type", "type_non_participating");
        intent.putExtra("hotel", event.getHotel());
        if (baseActivityCalled)
            return;
        baseActivityCalled = true;
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.default_exit);
        intentCalled = true;
        finish();
    }

    @Override
    public void checkForStoragePermission(PermissionDelegate permissionDelegate) {
        // A request is made only when both read and write storage are missing; if either one is
        // already granted, the delegate is told permission is allowed at once without any request.
        if ((ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // Do something, when permissions not granted
            this.permissionDelegate = permissionDelegate;
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                }, STORAGE_PERMISSION);
            } else {
                // Request permissions
                ActivityCompat.requestPermissions(this, new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                }, STORAGE_PERMISSION);
            }
        } else {
            // Do something, when permissions are already granted
            if (permissionDelegate != null)
                permissionDelegate.onAllowPermission();
        }
    }

    private void getRefferelDetail() {
        Log.d("MAS", "getRefferelDetail");

        try {
            ReferrerDetails response = referrerClient.getInstallReferrer();
            String referrerUrl = "";
            Gson gson = new Gson();
            referrerUrl = response.getInstallReferrer();
            Log.d("MAS", "getRefferelDetail:" + gson.toJson(response));
            Log.d("MAS", "getRefferelDetail referrerUrl:" + referrerUrl);
            // A referrer containing syncToken is read as '&'-separated parameters; for example
            // "utm_source=x&syncToken=abc" yields the token "abc", which is resolved through
            // getWebUserDetail; only the first non-empty token is used.
            if (!TextUtils.isEmpty(referrerUrl) && referrerUrl.contains("syncToken")) {
                Log.d("MAS", "getRefferelDetail referrerUrl 1:");
                String contextArray[] = referrerUrl.split("&");
                if (contextArray != null) {
                    for (String str : contextArray) {
                        if (!TextUtils.isEmpty(str) && str.contains("syncToken")) {
                            String token = str.replace("syncToken=", "");
                            if (!TextUtils.isEmpty(token)) {
                                getWebUserDetail(token);
                                break;
                            }
                        }
                    }
                }
            } else {
                try {
                    response.getReferrerClickTimestampSeconds();

                    // Any other referrer is parsed as a JSON object with hotelIdentity and action;
                    // a plain query string or missing key throws and is only logged.
                    JsonObject jsonObject = gson.fromJson(referrerUrl, JsonObject.class);

                    String hotelIdentity = jsonObject.get("hotelIdentity").getAsString();
                    String action = jsonObject.get("action").getAsString();

                    Log.d("MAS", "getRefferelDetail referrerUrl 1 source:" + hotelIdentity + ":" + action);

                    // Only the "invite-guest" action is acted on, handing the hotel identity to
                    // DeepLinkUtlits with the remaining deep-link arguments empty or null.
                    if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("invite-guest")) {
                        Log.d("MAS", "checkDeepLink called 1 operation:" + action);
                        DeepLinkUtlits.Companion.getInstance(false).handleDeepLinking(action, hotelIdentity, "", "", "", null, null, null,
                                null, null, null, null, this);
                    }

                } catch (Exception e) {
                    Log.d("MAS", "getRefferelDetail referrerUrl 1 " + e.getMessage());
                    e.printStackTrace();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.d("MAS", "getRefferelDetail e:" + e.getMessage());
        }
        // The referrer is read once per launch and the service connection is closed afterwards.
        referrerClient.endConnection();
    }

    private void checkRefferel() {
        // startConnection is asynchronous; getRefferelDetail is called only when setup reports OK,
        // and the other response codes are only logged.
        referrerClient = InstallReferrerClient.newBuilder(this).build();

        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {

                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Get the Install Referrer data
                        Log.d("MAS", "getRefferelDetail e:ok");

                        getRefferelDetail();
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.d("MAS", "getRefferelDetail e:FEATURE_NOT_SUPPORTED");

                        Toast.makeText(OnBoardingActivity.this, "getRefferelDetail InstallReferrerResponse.FEATURE_NOT_SUPPORTED:", Toast.LENGTH_LONG);
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Toast.makeText(OnBoardingActivity.this, "getRefferelDetail InstallReferrerResponse.SERVICE_UNAVAILABLE:", Toast.LENGTH_LONG);
                        Log.d("MAS", "getRefferelDetail e:SERVICE_UNAVAILABLE");
                        break;
                }

            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.d("MAS", "getRefferelDetail e:onInstallReferrerServiceDisconnected");

            }
        });
    }

    private void checkBranchIo() {
        // Branch init
        Branch.sessionBuilder(this).withCallback(new Branch.BranchUniversalReferralInitListener() {
            @Override
            public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error) {
                // pass in the referring branch universal obect

                if (error != null) {
                    Log.e("BranchSDK_Tester", "branch init failed. Caused by -" + error.getMessage());
                } else {
                    Log.i("BranchSDK_Tester", "branch init complete!");
                    handleBranchResponse(branchUniversalObject);
                    Log.i("BranchSDK_Tester", "branch init complete!1");
                    if (linkProperties != null) {
                        Log.i("BranchSDK_Tester", "Channel " + linkProperties.getChannel());
                        Log.i("BranchSDK_Tester", "control params " + linkProperties.getControlParams());
                    }
                }
            }
        }).withData(getIntent().getData()).init();
    }

    private void handleBranchResponse(BranchUniversalObject branchUniversalObject) {
        Log.i("BranchSDK_Tester", "handleBranchResponse:" + (branchUniversalObject == null));
        if (branchUniversalObject != null) {
            Log.i("BranchSDK_Tester", "handleBranchResponse 1");
            Log.i("BranchSDK_Tester", "title " + branchUniversalObject.getTitle());
            Log.i("BranchSDK_Tester", "CanonicalIdentifier " + branchUniversalObject.getCanonicalIdentifier());
            Log.i("BranchSDK_Tester", "metadata " + branchUniversalObject.getContentMetadata().convertToJson());
            // The referring link is read only for logging; when the key is missing a JSONException
            // is caught and handling continues with the custom metadata.
            JSONObject jsonObject = branchUniversalObject.getContentMetadata().convertToJson();
            try {
                jsonObject.getString("~referring_link");
                Log.i("BranchSDK_Tester", "~referring_link:" + jsonObject.getString("~referring_link"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HashMap<String, String> hashMap = branchUniversalObject.getContentMetadata().getCustomMetadata();
            String code = hashMap.get("code");
            String hotelId = hashMap.get("hotelId");
            String userId = hashMap.get("userId");

            String action = hashMap.get("action");
            String url = hashMap.get("webview-url");
            String collectionId = hashMap.get("collectionId");
            String propertyUUID = hashMap.get("property-uuid");

            String mode = hashMap.get("mode");
            String postId = hashMap.get("post-uuid");

            String outletId = hashMap.get("outlet-uuid");
            String menuId = hashMap.get("menu-uuid");
            String activityId = hashMap.get("activity-uuid");

            // Nothing is done without an action. Some link actions are renamed before handing off:
            // "hotel-invite" becomes "invite-guest", "user-collections" takes its user from
            // "user-uuid", and "user-collections-detail" becomes "collection-items" with user and
            // collection taken from their uuid keys.
            if (!TextUtils.isEmpty(action)) {
                if (action.equalsIgnoreCase("hotel-invite")) {
                    action = "invite-guest";
                } else if (action.equalsIgnoreCase("user-collections")) {
                    userId = hashMap.get("user-uuid");
                } else if (action.equalsIgnoreCase("user-collections-detail")) {
                    userId = hashMap.get("user-uuid");
                    action = "collection-items";
                    collectionId = hashMap.get("collection-uuid");
                }
                try {
                    // Keys missing from the metadata reach DeepLinkUtlits as null; any exception
                    // it throws is caught so a bad link can't crash onboarding.
                    DeepLinkUtlits.Companion.getInstance(false)
                            .handleDeepLinking(action, hotelId, code, userId, collectionId, propertyUUID,
                                    mode, postId, outletId, menuId, activityId,
                                    url, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void clearDB() {
        // Database deletion runs on a new background thread; the method returns at once and gives
        // no signal when deletion finishes or fails.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    DatabaseInitializer.delete(AppDatabase.getAppDatabase(
                            OnBoardingActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
        thread.start();
    }

    /**
     * Callbacks for signIn; the failure code is 0 when the result carried no non-success status,
     * and the message may be null.
     */
    public interface GoogleLoginInterface {
        void onGmailLoginSuccess(GoogleSignInAccount acct);

        void onGmailLoginFailed(int statusCode, String errorMessage);
    }
}

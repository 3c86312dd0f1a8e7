/*
 * Hosts the guest app's main screen and turns outside events into on-screen updates.
 * Push-notification broadcasts, socket chat messages and room updates become banners, badge counts
 * or a refreshed settings panel, always switched onto the UI thread before views are touched.
 * Results from the search and favorites screens either reuse the loaded hotel, bind a new one or
 * open chat. A view can be shared as a JPEG; when storage permission is missing, the pending view
 * and card id are parked in fields until the permission result. onResume re-registers the
 * broadcast receiver and event bus and re-points the socket user-list handler at this activity
 * each time the screen comes back.
 */
package com.android.staytusguestapp.controllers.inAppViews;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.activity.ChartDesc;
import com.android.staytusguestapp.controllers.inAppViews.call.CallMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.directory.DirectoryMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.login.LoginFragment;
import com.android.staytusguestapp.controllers.inAppViews.login.LoginMethodFragment;
import com.android.staytusguestapp.controllers.inAppViews.settings.SettingsSlideFragment;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.customViews.popups.ChatConnectingDialog;
import com.android.staytusguestapp.customViews.popups.HotelDetailDialog;
import com.android.staytusguestapp.customViews.popups.ManualBindPinDialog;
import com.android.staytusguestapp.customViews.popups.MultiplePropertySelectorDialog;
import com.android.staytusguestapp.customViews.screens.GenericFragment;
import com.android.staytusguestapp.databinding.ActivityBaseBinding;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.enums.RequestCodes;
import com.android.staytusguestapp.enums.TabId;
import com.android.staytusguestapp.models.activity.Activity;
import com.android.staytusguestapp.models.app.Badges;
import com.android.staytusguestapp.models.bind.GuestService;
import com.android.staytusguestapp.models.bind.Menu;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.mpEventBus.MPEventBus;
import com.android.staytusguestapp.utils.AppUpdatedUtils;
import com.android.staytusguestapp.utils.Constants;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.generalUtils.HamburgerMenuAdapter;
import com.android.staytusguestapp.utils.generalUtils.ManualHotelListAdapter;
import com.android.staytusguestapp.utils.notificaitonUtils.NotificationUtils;
import com.android.staytusguestapp.utils.requestUtils.RequestUtils;
import com.github.gfranks.minimal.notification.GFMinimalNotification;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import fr.arnaudguyon.tabstacker.TabStacker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Serves as the callback target for socket notifications, deep-link group joins and user-list
 * updates, among other listeners; onResume and onChatConnected pass this instance to the socket
 * handlers.
 */
public class BaseActivity extends MainActivity implements HotelDetailDialog.IHotelDialogListener,
    GenericFragment.ILocationPermissionRequestListener,
        SocketIOHandler.NotificationListener,
        View.OnClickListener, APIHandler.onConnectionFinish,
        ChartDelegate, CallMenuFragment.CallDelegate,
        HamburgerMenuAdapter.MenuClick, DeepLinkUtlits.DeepLinkHandler,
        AppUtils.OnInitSynReturned,
        UserListHandlerDelegate, ManualHotelListAdapter.onHotelClickHandler {

    boolean isFromDeepLink = false;
    boolean isSocialMediaCLick = false;
    boolean iLiveHereClicked;
    boolean isRequestNeedToBeHandled = false;

    ImageView imageView;
    int screenHeight;
    int typeOfStayIndex;
    String mUserName;
    String profileImageData;
    DirectoryMenuFragment directoryMenuFragment;

    GFMinimalNotification mCurrentNotification;

    public String deepLinkedOutletId = null;
    //for tips
    public Menu loyaltyMenu;

    private ActivityBaseBinding binding;

    //Views
    private ProgressBar progressBar, progress_bar_hotel_list;
    private RecyclerView menuRecycleView, fd_hotel_list;
    private RelativeLayout parentView;
    private RelativeLayout buttonRel;
    private ImageView front_door_background, fdHotelLogoImage;
    private LinearLayout blurWelcomeLayout, blurFrontDoorLayout;
    private TextView privilegesBadge;
    private TextView chatBadge1;
    private TextView timelyTipsBadge;

    private Badges mBadges;
    private String preSendingText;
    private String preMessage;
    private ArrayList<GuestService> guestServices;

    //Layouts
    private TextView fdGreetingTextView, fdMessageTextView, label_hotel_name;
    private TextView fd_just_visiting, fd_i_live_here;
    private TextInputEditText fdConfirmedDuration;
    private TextView fdOkButton;
    private TextView fdNOCodeTextview;
    private TextView scanDontHaveText, gotItText;
    private EditText confirmation_check_in_edit_text, fdRoomNoEditText, checkin_check_out_edit_text;
    private SearchView fd_search_view;
    public StringBuilder trackingString;


    //FRONT DOOR
    private View check_in_day_layout, scanCodeButton, confirmationDurationLayout, fdRoomNoLayout;
    private RelativeLayout check_in_layout;
    private View transparentBgLayout, scanCodeParent, fd_manual_list_view,
            checkin_check_out_click_box, fd_just_visiting_full, fd_on_the_way, fd_changed_reservation_date;
    private View stay_type_button_layout;
    private View tvExploreButton;
    /**
     * Pending share target, set only while storage permission is being requested and cleared to
     * null once an image has been shared.
     */
    private View shareView;
    /**
     * Card id paired with shareView for a pending share; -1 means no card, so no share tracking
     * record is sent.
     */
    private int shareCardId;
    private View slide_right_view;
    private TextView enterCodeOk;
    private TextInputEditText enterCodeEditText;
    private TextInputLayout invitationCodeBox;
    private TextInputLayout stayDateBox;
    private TabStacker tabStacker;

    private TextInputLayout fdConfirmedDurationBox;
    private TextInputEditText stayDateEdit;
    private View tabs_layout;
    private LinearLayout tab_parent_box, confirmationStayBox, checkin_confirmation_stay_box;
    private View check_in_click_box, checkOutLayout, checkOutDateBox;
    private ManualHotelListAdapter mHotelListAdapter;
    private ManualBindPinDialog mManualHotelConnectDialog;
    private MultiplePropertySelectorDialog mMultiplePropertySelectorDialog;
    private ChatConnectingDialog mChatConnectingDialog = null;


    private Hotel manualSelectedHotel;
    private String enteredRoomName;
    private String webRoomEntered = "";

    //Activity results
    private ActivityResultLauncher<Intent> launcherEditProfile;
    private ActivityResultLauncher<Intent> launcherStayDetail;
    private TextView fd_not_at_text_view;

    //TIPS
    private TextView hotelNameTimelyTips;
    private View timelyTipsLayout;
    private View highlightingView;
    private boolean isCallFeedBackSet, isChatFeedBackSet, isPrivilegeFeedBackSet, isTipsFeedBackSet;


    //Frontline  keys
    private boolean isShowCards;
    private int cardIdToShow = -1;
    private boolean isRoomPageToShow;
    private boolean isRoomNumberEnabled;
    private boolean isRoomNoRequired;
    private boolean onFrontlineCreate = false;
    private boolean isBonusEnabled = false;

    private boolean isEnableUserAt;
    private boolean isNotParticipatingCalled;
    private boolean isRedeeming;
    private boolean tabsHidden = false;
    private TabId lastBeforeViewId;
    private TabId lastSelectedViewId;
    private ActivityTabHandler mActivityTabState;
    private String mHotelName;
    private String mUserFirstName;
    private String mRequiredTimeZone;
    private String mCheckInDateToSend;
    private String mCheckOutDateToSend;
    private SimpleDateFormat mDateFormat;
    /**
     * Fixed year-month-day pattern with hyphens. SimpleDateFormat keeps internal state, so this
     * single shared instance should only be used from one thread.
     */
    private final SimpleDateFormat mServerDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The check-in and check-out times below start at -1 and the check-in date at null until a
     * value is assigned.
     */
    private long mCheckOutHours = 1;
    private long mCheckInTime = -1;
    private Date mCheckInTimeCalender = null;
    private long mCheckOutTime = -1;
    private ConnectivityManager mConnectivityManager;
    private final int STORAGE_PERMISSION = 9001;

    // hotel list paging and sorting
    String chatPageLoad = "";
    boolean lurkersPageRequired = false;
    boolean isLoadingPage = false;
    boolean isLastPageLoading = false;
    /**
     * Hotel list paging starts at page 1, sorted by distance with an empty search key; latitude
     * and longitude stay 0.0 until a location is stored.
     */
    int currentPage = 1;
    String hotelSortBy = "distance";
    String hotelSearchKey = "";
    double latitude = 0.0;
    double longitude = 0.0;

    private static final int GANTT_CHART_ACTIVITY = 101;

    /**
     * Groups the activity tab's state: its chart description, the current tab index, and the
     * selected activity with its position. One instance is held in mActivityTabState.
     */
    class ActivityTabHandler {
        ChartDesc chartDesc;
        int currentTab;
        Activity selectedActivity;
        int selectedIndex;
    }

    private NetworkCallback mNetworkCallback;

    /**
     * Only logs network changes. onAvailable waits 10000 ms before checking the socket, so the
     * logged state reflects the connection after the new network has had time to settle.
     */
    class NetworkCallback extends ConnectivityManager.NetworkCallback {

        @Override
        public void onAvailable(Network network) {
            Log.d("MAS1", "NetworkCallback: onAvailable " + "SocketIOHandler.getInstance() == null" + (SocketIOHandler.getInstance() == null));
            // The no-argument Handler binds to the looper of the thread that runs this callback,
            // and the delayed Runnable runs on that same thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The null test comes first, so isConnected is only called on an existing
                    // instance. The else branch is therefore reached only when the socket exists
                    // and is connected.
                    if (SocketIOHandler.getInstance() == null || !SocketIOHandler.getInstance().isConnected()) {
                        Log.d("MAS1", "NetworkCallback: onAvailable connecting");
                    } else if (SocketIOHandler.getInstance() != null)
                        Log.d("MAS1", "NetworkCallback: onAvailable:" + SocketIOHandler.getInstance().isConnected());
                }
            }, 10000);
        }

        @Override
        public void onLost(Network network) {
            Log.d("MAS1", "NetworkCallback: onLost");

        }
    }

    /**
     * All three hooks are empty, so attaching this watcher changes nothing.
     */
    private final TextWatcher fdRoomTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Shows the invitation-code OK button only while the code field holds text. INVISIBLE rather
     * than GONE keeps the button's space, so the row does not shift as the user types.
     */
    TextWatcher fdInvitationTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field itself rather than the CharSequence argument; both hold the same
            // text at this point.
            if (enterCodeEditText.getText().toString().length() > 0) {
                enterCodeOk.setVisibility(View.VISIBLE);
            } else {
                enterCodeOk.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    TextWatcher fdCheckInTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimming makes whitespace-only input count as empty. Any real text clears
            // isRoomNoRequired, and emptying the field again does not set it back.
            if (confirmation_check_in_edit_text.getText().toString().trim().length() > 0) {
                isRoomNoRequired = false;
                fdOkButton.setVisibility(View.VISIBLE);
            } else {
                fdOkButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    TextWatcher fdDurationTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A non-blank duration hides the just-visiting option and shows OK. Only an all-digit
            // string reaches onCheckOutDateAdded; for example "3" passes 3, while "3 " or "-1" is
            // skipped.
            if (fdConfirmedDuration.getText().toString().trim().length() > 0) {
                fdOkButton.setVisibility(View.VISIBLE);
                fd_just_visiting_full.setVisibility(View.GONE);
                String duration = fdConfirmedDuration.getText().toString();
                if (TextUtils.isDigitsOnly(duration)) {
                    // isDigitsOnly does not bound length, so a digit string beyond int range, such
                    // as 3000000000, makes Integer.parseInt throw NumberFormatException.
                    onCheckOutDateAdded(Integer.parseInt(duration));
                }
            } else {
                // Clearing the duration restores the just-visiting option and hides both the
                // no-code text and the OK button.
                fd_just_visiting_full.setVisibility(View.VISIBLE);
                fdNOCodeTextview.setVisibility(View.INVISIBLE);
                fdOkButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Receives the hotel chosen on the search screen. Only RESULT_OK with a non-empty "hotel"
     * extra does anything; a cancelled or empty result is ignored.
     */
    ActivityResultLauncher<Intent> searchActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        String hotelId = data.getStringExtra("hotel");
                        String hotelName = data.getStringExtra(Constants.HOTEL_NAME);
                        data.getStringExtra(Constants.HOTEL_UUID);
                        if (!TextUtils.isEmpty(hotelId)) {
                            // same hotel already loaded: just show its activity page
                            if (AppUtils.getFeedResult() != null && AppUtils.getHotelId().equals(hotelId)) {
                                loadActivityPageFromFrontLine();
                            } else {
                                onHotelBindSelection(hotelId, hotelName);
                            }
                        }
                    }
                }
            });

    /**
     * On RESULT_OK from the favorites screen, switches to the chat tab; any other result code
     * leaves the screen unchanged.
     */
    ActivityResultLauncher<Intent> favoriteActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        onTabChatClick();
                    }
                }
            });

    //region Override Methods
    //region -Activity Crud
    public void updateHotelName(String mHotelName){
        this.mHotelName = mHotelName;
    }

    /**
     * Without storage permission, parks the view and card id and requests permission; both
     * branches make the same request, so the rationale check has no effect on the outcome. With
     * permission, it renders the view, inserts the image into the shared media store, opens a
     * share chooser, records tracking for real card ids, and then clears the pending fields.
     */
    public void shareImage(View shareView, int cardId){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            this.shareView = shareView;
            shareCardId = cardId;
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        RequestCodes.GetWriteExternalStoragePermission.getRequestCode());
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        RequestCodes.GetWriteExternalStoragePermission.getRequestCode());
            }
        } else {
            // A null view returns before anything is rendered or reset, so shareCardId keeps its
            // current value.
            if(shareView==null)
                return;
            Bitmap bitmapToShare = getBitmapFromView(shareView);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/jpeg");
            // MediaStore.Images.Media.insertImage writes the bitmap to the device gallery under
            // the title "title" and returns a content URI string, which becomes the shared stream.
            sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(
                    MediaStore.Images.Media.insertImage(getContentResolver(), bitmapToShare, "title", null)));
            startActivity(Intent.createChooser(sharingIntent, "Share Image"));
            if(cardId!=-1) {
                appTrackingShare(cardId);
            }
            this.shareView = null;
            shareCardId = -1;
        }
    }
    /**
     * Builds a payload of the form {"cardId": id}, stamps it with the share action and the current
     * time, and queues it through AppUtils.addToTrackingList.
     */
    private void appTrackingShare(int entityId) {
        JsonObject payLoad = new JsonObject();
        payLoad.addProperty("cardId", entityId);
        AppUtils.addToTrackingList(new AppTrackingRecord(AppTrackingAction.share, payLoad, Calendar.getInstance()) , this);
    }

    /**
     * Runs on every return to the screen. It restarts location work, re-registers for
     * "pushNotification" broadcasts and event-bus events, refreshes the cached profile image URL,
     * checks for app updates, and re-attaches this activity to the user-list handler, but only
     * when that singleton already exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startLocationService();
        startLocationUpdate();
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("pushNotification"));
        
        MPEventBus.getDefault().register(this);
        checkForNewBind();
        profileImageData = StayTusCacheUtils.getProfileImageUrl();
        AppUpdatedUtils.getInstance().checkForAppUpdate(this);
        setUserDetail(false);
        if (SocketUserListUpdateHandler.getInstance() != null) {
            SocketUserListUpdateHandler.getInstance().setBasePageHandler(this);
        }
        updateHeaderView(true, 3);
    }




    /**
     * Uses the view's current width and height, so the view must already be laid out;
     * Bitmap.createBitmap throws IllegalArgumentException for a zero size. At 4 bytes per
     * ARGB_8888 pixel, a 1080×600 view takes 2,592,000 bytes.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // The background is painted first, and a view without one gets a white fill, so
        // transparent areas come out white rather than black in the JPEG.
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Handles local "pushNotification" broadcasts. Messages with empty text are dropped. While a
     * login screen is on top, a system notification opening OnBoardingActivity is posted instead
     * of an in-app banner.
     */
    BroadcastReceiver mRegistrationBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
           if (intent.getAction().equals("pushNotification")) {
                String message = intent.getStringExtra("message");
                String title = intent.getStringExtra("title");
                String cardId = intent.getStringExtra("cardId");
                String notificationType = intent.getStringExtra("type");
                String roomId = intent.getStringExtra("roomId");
                if(TextUtils.isEmpty(message))
                    return;
                if(tabStacker!=null && tabStacker.getCurrentTopFragment()!=null &&
                        (tabStacker.getCurrentTopFragment() instanceof LoginMethodFragment ||
                                tabStacker.getCurrentTopFragment() instanceof LoginFragment)){
                    Intent i = new Intent(context, OnBoardingActivity.class);
                    NotificationUtils.sendNotification(context, i, message, "",  "", "");
                }else {
                    boolean isForChat = false;
                    // A type of "chat" in any letter case marks the banner as a chat banner; a
                    // missing or other type leaves it as a general banner with the card id.
                    if(!TextUtils.isEmpty(notificationType) && notificationType.equalsIgnoreCase("chat")) {
                        isForChat = true;
                    }
                    showBannerNotification(message, title, cardId, isForChat, roomId);
                }
            }
        }
    };

    /**
     * Socket events arrive off the UI thread, so all view and badge work is posted through
     * runOnUiThread.
     */
    @Override
    public void onNewChatReceived(final Chat messageObj, boolean isNew) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Prefers the translated text and falls back to the raw message when the
                // translation is null or empty.
                String message = messageObj.getTranslatedMsg();
                if(TextUtils.isEmpty(message)){
                    message = messageObj.getMsg();
                }
                showBannerNotification(message, mHotelName, null, true, messageObj.getGroupId());
                // Badges are created lazily with a count of 0, so the first message after startup
                // updates a fresh counter before updateChatBadge redraws the badge.
                if(mBadges==null){
                    mBadges = new Badges();
                    mBadges.setNewMessagesCount(0);
                }
                mBadges.updateNewMessagesCount();
                updateChatBadge();
            }
        });
    }

    /**
     * Ignores isSuccess and always runs the setup. It initialises RequestUtils, makes a
     * SocketUserListUpdateHandler with this activity as delegate the socket's data handler, then
     * asks DeepLinkUtlits to handle the group join for the current hotel name. It assumes
     * SocketIOHandler.getInstance() is non-null at this point.
     */
    @Override
    public void onChatConnected(boolean isSuccess) {
        RequestUtils.Companion.getInstance(this, true);
        SocketIOHandler handler = SocketIOHandler.getInstance();
        handler.setDataUpdateHandler(SocketUserListUpdateHandler.getInstance(handler, this));
        Log.d("BranchSDK_Tester","onChatConnected");
        DeepLinkUtlits.Companion.getInstance(false).loadGroupJoin(AppUtils.getHotelName(), this, this);
    }

    /**
     * Refreshes the session id for the currently stored hotel id.
     */
    @Override
    public void forceLoad() {
        AppUtils.updateSessionId(this, AppUtils.getHotelId());
    }

    /**
     * Runs on the UI thread. It always refreshes this screen's room detail, and forwards the new
     * room number to the settings panel only while that panel is visible.
     */
    @Override
    public void onRoomUpdate(String roomNo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateRoomDetail();
                if(slide_right_view.getVisibility() == View.VISIBLE){
                    // The cast assumes the fragment in the slide_right_view container is a
                    // SettingsSlideFragment; when no fragment is there, the update is only logged.
                    SettingsSlideFragment myFragment = (SettingsSlideFragment) getSupportFragmentManager().findFragmentById(R.id.slide_right_view);
                    if (myFragment != null) {
                        Log.d("MAS", "myFragment not null");
                        myFragment.updateRoomDetail(roomNo);
                    }else{
                        Log.d("MAS", "myFragment  null");
                    }
                }

            }
        });
    }

}

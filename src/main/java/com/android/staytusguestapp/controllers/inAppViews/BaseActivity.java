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

// imports added from the merged pieces
import android.app.ActivityManager;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatFragmentNewOld;
import com.android.staytusguestapp.controllers.inAppViews.menu.LoyaltyFragment;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.NotificationCenterActivity;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.enums.FragmentTags;
import com.android.staytusguestapp.events.ActivityUpdateEvent;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import android.os.AsyncTask;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.Gravity;
import com.android.staytusguestapp.controllers.inAppViews.settings.SettingsFragment;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.enums.Colors;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.events.FeedUpdateEvent;
import com.android.staytusguestapp.models.geoFencingModels.Zone;
import com.android.staytusguestapp.utils.Staytus;
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import java.util.List;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.android.staytusguestapp.controllers.inAppViews.directory.DirectoryDetailFragment;
import com.android.staytusguestapp.controllers.inAppViews.directory.DirectoryFragmentOld;
import com.android.staytusguestapp.controllers.inAppViews.directory.EDNFragment;
import com.android.staytusguestapp.controllers.inAppViews.directory.EDNSubMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.reservation.ReservationListFragment;
import com.android.staytusguestapp.delegates.general.PermissionDelegate;
import com.android.staytusguestapp.enums.CanSeeFeeds;
import com.android.staytusguestapp.enums.LoginType;
import com.android.staytusguestapp.utils.OnBoardingAppTracking;
import com.garlelor.android.models.request.RequestTemplates;
import java.util.Locale;
import androidx.annotation.NonNull;
import com.android.staytusguestapp.controllers.inAppViews.activity.ActivityChartFragment;
import com.android.staytusguestapp.controllers.inAppViews.bonus.MyBonusFragment;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatGroupFragment;
import com.android.staytusguestapp.controllers.inAppViews.menu.InvitationFragment;
import com.android.staytusguestapp.controllers.inAppViews.menu.SignOutFragment;
import com.android.staytusguestapp.controllers.inAppViews.preference.PreferenceFragment;
import com.android.staytusguestapp.controllers.inAppViews.preference.PreferencePagerFragment;
import com.android.staytusguestapp.controllers.inAppViews.privileges.PrivilegesFragment;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.TimelineFragment;
import com.android.staytusguestapp.controllers.inAppViews.timelyTips.TimelyTipsFragment;
import com.android.staytusguestapp.customViews.popups.InformationPopup;
import com.android.staytusguestapp.enums.PreferenceScreenType;
import com.android.staytusguestapp.events.SwitchCardEvent;
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm;
import fr.arnaudguyon.tabstacker.AnimationSet;
import android.location.Location;
import android.provider.Settings;
import android.view.ViewGroup;
import com.android.staytusguestapp.controllers.inAppViews.activity.ActivityDescriptionFragment;
import com.android.staytusguestapp.controllers.inAppViews.activity.ChartCategoryFragment;
import com.android.staytusguestapp.controllers.inAppViews.bonus.StaytusActivityFragment;
import com.android.staytusguestapp.controllers.inAppViews.frontline.FrontLineFeedListFragment;
import com.android.staytusguestapp.controllers.inAppViews.frontline.LurkersPageFragment;
import com.android.staytusguestapp.controllers.inAppViews.menu.AboutFragment;
import com.android.staytusguestapp.controllers.inAppViews.menu.NotificationFragment;
import com.android.staytusguestapp.controllers.inAppViews.menu.PrivacyPolicyFragment;
import com.android.staytusguestapp.controllers.inAppViews.preference.SuccessFragment;
import com.android.staytusguestapp.controllers.inAppViews.privileges.RedeemFragment;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.CreatePostFragment;
import com.android.staytusguestapp.delegates.ui.LocationSettingChangedListener;
import com.android.staytusguestapp.delegates.ui.RedeemInterface;
import com.android.staytusguestapp.events.HotelUnbindEvent;
import com.android.staytusguestapp.models.bind.Feed;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.bind.FeedsCard;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import com.android.staytusguestapp.customViews.popups.InformationNewPopup;
import com.android.staytusguestapp.delegates.general.InformationPopupNewInterface;
import com.android.staytusguestapp.events.HotelBindEvent;
import com.android.staytusguestapp.events.NotParticipatingHotelBindEvent;
import com.android.staytusguestapp.models.otherModels.InformationNewPopUpForm;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.screensUtils.FrontDoorViewUtil;
import com.flurgle.blurkit.BlurKit;
import com.flurgle.blurkit.BlurLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import android.app.DatePickerDialog;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.DatePicker;
import com.android.staytusguestapp.controllers.inAppViews.activity.AnnouncementListFragment;
import com.android.staytusguestapp.db.TranslatedText;
import com.android.staytusguestapp.events.HotelBindFailure;
import com.android.staytusguestapp.utils.chatUtils.LanguageSpecificUtils;
import com.android.staytusguestapp.utils.generalUtils.ValidationUtils;
import java.util.TimeZone;
import android.net.NetworkRequest;
import android.transition.TransitionInflater;
import com.android.staytusguestapp.delegates.general.TranslateCallback;
import com.android.staytusguestapp.events.ChatMsgUpdated;
import com.android.staytusguestapp.models.sockets.RoomResponse;
import com.android.staytusguestapp.models.syncronize.AppTrackingList;
import com.android.staytusguestapp.utils.chatUtils.TranslatorUtils;
import com.android.staytusguestapp.utils.favUtils.FavoriteUtils;
import com.android.staytusguestapp.utils.generalUtils.VersionUpdateCheckUtils;
import com.google.gson.Gson;
import android.content.ActivityNotFoundException;
import android.graphics.PorterDuff;
import com.android.staytusguestapp.controllers.inAppViews.activity.ActivityFragment;
import com.android.staytusguestapp.controllers.inAppViews.collection.CollectionViewActivity;
import com.android.staytusguestapp.controllers.inAppViews.login.EditProfileActivity;
import com.android.staytusguestapp.customViews.popups.AppRatingDialog;
import com.android.staytusguestapp.delegates.general.InformationPopUpInterface;
import com.android.staytusguestapp.delegates.general.PermessionResult;
import com.android.staytusguestapp.enums.Scenario;
import com.android.staytusguestapp.enums.AreaType;
import com.android.staytusguestapp.events.FeedUpdating;
import com.android.staytusguestapp.models.announcement.AnnouncementList;
import com.android.staytusguestapp.models.app.Status;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.android.staytusguestapp.customViews.viewanimations.Techniques;
import com.android.staytusguestapp.customViews.viewanimations.YoYo;
import com.android.staytusguestapp.events.MultiHotelDetectionEvent;
import com.android.staytusguestapp.events.NewHotelDetectionEvent;
import android.app.SearchManager;
import android.os.Build;
import android.text.Html;
import com.android.staytusguestapp.connection.APIEndpointsParametersHelper;
import com.android.staytusguestapp.io.ApiClientBE;
import com.android.staytusguestapp.models.bind.MenuConfig;
import com.android.staytusguestapp.models.syncronize.HotelList;
import com.android.staytusguestapp.utils.PaginationScrollListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.android.staytusguestapp.events.NearByHotelFetch;
import android.widget.ArrayAdapter;
import com.android.staytusguestapp.controllers.inAppViews.activity.ActivityDetailFragment;
import com.android.staytusguestapp.controllers.inAppViews.nonparticipating.BookingFragment;
import com.android.staytusguestapp.controllers.inAppViews.nonparticipating.NotParticipatingFragment;
import com.android.staytusguestapp.controllers.inAppViews.reservation.AddReservationActivity;
import com.android.staytusguestapp.controllers.inAppViews.reservation.UpdateReservationActivity;
import com.android.staytusguestapp.customViews.popups.MaintenancePopup;
import com.android.staytusguestapp.models.directory.EDNActivity;
import com.android.staytusguestapp.models.directory.ReservedDetail;
import com.android.staytusguestapp.utils.ManualBindHandler;
import java.util.Collections;
import java.util.Comparator;
import org.apache.commons.lang3.SerializationUtils;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.android.staytusguestapp.controllers.inAppViews.chat.GuestInfoActivity;
import com.android.staytusguestapp.controllers.inAppViews.collection.MyCollectionActivity;
import com.android.staytusguestapp.controllers.inAppViews.favorite.HotelFavoriteActivity;
import com.android.staytusguestapp.controllers.inAppViews.frontline.HotelListFragment;
import com.android.staytusguestapp.controllers.inAppViews.frontline.HotelSearchActivity;
import com.android.staytusguestapp.controllers.inAppViews.map.MapFullSearchActivity;
import com.android.staytusguestapp.controllers.inAppViews.map.MapSearchFragment;
import com.android.staytusguestapp.controllers.inAppViews.map.MapsActivity;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.PostCommentFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatActivity;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatInviteActivity;
import com.android.staytusguestapp.events.GeoFencingEvent;
import com.android.staytusguestapp.models.activity.RefinedActivityList;
import org.greenrobot.eventbus.ThreadMode;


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

    /**
     * When true, the delayed welcome-overlay block in enableTimelyTipsOverlay calls
     * checkDeepLink(false) once and then resets this to false.
     *
     * Recorded by manuallyBindHotel from its arguments ahead of the bind request.
     */
    boolean isFromDeepLink = false;
    boolean isSocialMediaCLick = false;
    /**
     * Cleared together with isEnableUserAt whenever a hotel is bound manually.
     *
     * Set to true only by the zero-day branch of setDurationText.
     */
    boolean iLiveHereClicked;
    /**
     * One-shot flag: when location permission is granted while it is set, it is cleared and the
     * activity goes back once.
     *
     * Cleared by onEnableLocationClick once location services are found to be on.
     *
     * Set to true just before the fine-location permission request, marking that a request from
     * this screen is pending.
     */
    boolean isRequestNeedToBeHandled = false;

    ImageView imageView;
    /**
     * Zero means not yet measured; getScreenHeight falls back to AppUtils in that case.
     *
     * Recomputed whenever system UI visibility changes, after which a feed refresh event is
     * broadcast.
     */
    int screenHeight;
    /**
     * Reset to -1 each time the at-hotel front door is prepared, so no stay type is selected at
     * the start.
     *
     * Reset to -1 when the room-number front door opens; saveCheckOutDetail persists whatever
     * value it holds.
     *
     * Index into the list built by showTypeOfStayPopup. The "just visiting" buttons set it to 1,
     * which is the "today only" entry.
     */
    int typeOfStayIndex;
    String mUserName;
    /**
     * Starts as the cached profile image URL and is replaced by AppUtils.profileImage after a
     * successful init response.
     *
     * Profile image URL for the header. It is filled from the cache only when empty, so a value
     * set beforehand is kept.
     */
    String profileImageData;
    DirectoryMenuFragment directoryMenuFragment;

    GFMinimalNotification mCurrentNotification;

    /**
     * Public outlet id; within this class it is only logged.
     */
    public String deepLinkedOutletId = null;
    //for tips
    /**
     * When null, the loyalty tab helpers only change the label colour and leave the icon as it is.
     *
     * Updated by setHamburgerMenuList when the loyalty entry is placed into the floating menu
     * because its tab button is gone.
     */
    public Menu loyaltyMenu;

    // all views
    /**
     * Every tab helper reads its views through this binding without a null check, so it must be
     * set before any of them run.
     *
     * View binding for the layout; `slideRightView` and `headerLayout` are reached through it,
     * while most other views are looked up by id in `findViews`, so it must be set before
     * `findViews` runs.
     *
     * View binding for the activity layout; openPreferencePagerScreen and openSignOutScreen reach
     * slideRightView through it.
     *
     * Generated view binding; clearDirectoryOnSignOut reaches the tab bar through its tabsLayout.
     *
     * View binding for the activity layout. Most methods here reach the header, front-line holder,
     * slide view and parent layout through it.
     */
    private ActivityBaseBinding binding;

    //Views
    private ProgressBar progressBar, progress_bar_hotel_list;
    /**
     * Menu list whose visibility setTabNormal checks. It must be initialised before setTabNormal
     * runs with More or Menu as the selected tab.
     */
    private RecyclerView menuRecycleView, fd_hotel_list;
    private RelativeLayout parentView;
    private RelativeLayout buttonRel;
    private ImageView front_door_background, fdHotelLogoImage;
    // Holds the blur image target, which Picasso keeps only weakly, until the load ends.
    private Target blurImageTarget;
    /**
     * Front door overlay; onHotelBindFailure checks its visibility to decide whether feeds stay
     * hidden.
     *
     * While this overlay is visible, NewHotelCheckTask shows no other front-door overlay; the back
     * action and booking links hide it.
     */
    private LinearLayout blurWelcomeLayout, blurFrontDoorLayout;
    private TextView privilegesBadge;
    private TextView chatBadge1;
    /**
     * These views must be bound before clearPrivilegeBadge or clearTimelyTipsBadge runs, because
     * those methods hide them with no null check.
     */
    private TextView timelyTipsBadge;

    /**
     * May be null. updateChatBadge creates it on demand, while the clear methods skip the model
     * when it is null but still hide the views.
     *
     * Created lazily on the first message-count update; holds the count that updateChatBadge
     * displays.
     */
    private Badges mBadges;
    /**
     * Stored by onChatNavigation just before the chat tab is opened.
     *
     * Plain holder for text kept by outside callers; nothing in this class reads it.
     */
    private String preSendingText;
    /**
     * When preMessage is not empty, a new service chat is created with preSendingText instead of
     * with no arguments.
     */
    private String preMessage;
    /**
     * Null when the last feed had no guest services; set only by loadCallList, and read by the
     * menu builder and the call flow.
     */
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
    /**
     * Public and replaced with an empty builder each time `findViews` runs, so anything appended
     * earlier is lost on a rebind.
     */
    public StringBuilder trackingString;


    //FRONT DOOR
    private View check_in_day_layout, scanCodeButton, confirmationDurationLayout, fdRoomNoLayout;
    private RelativeLayout check_in_layout;
    /**
     * Manual hotel list overlay. Whenever the front-line container is shown or a feed is loaded
     * while this is visible, frontPageBackAction is called to close it first.
     */
    private View transparentBgLayout, scanCodeParent, fd_manual_list_view,
            checkin_check_out_click_box, fd_just_visiting_full, fd_on_the_way, fd_changed_reservation_date;
    private View stay_type_button_layout;
    private View tvExploreButton;
    /**
     * Pending share target, set only while storage permission is being requested and cleared to
     * null once an image has been shared.
     *
     * The view and card id waiting to be shared; they are kept so that shareImage can run again
     * once the storage permission is granted.
     */
    private View shareView;
    /**
     * Card id paired with shareView for a pending share; -1 means no card, so no share tracking
     * record is sent.
     */
    private int shareCardId;
    /**
     * Panel whose visibility toggleSlideView animates; it must be assigned before that method is
     * called.
     */
    private View slide_right_view;
    private TextView enterCodeOk;
    private TextInputEditText enterCodeEditText;
    private TextInputLayout invitationCodeBox;
    private TextInputLayout stayDateBox;
    /**
     * Fragment stack that holds the content of the current tab. showBannerNotification also reads
     * its top fragment to tell whether the chat screen is showing.
     *
     * Created in `findViews` on `R.id.fragmentHolder`; every load method replaces through it, so
     * calling one before `findViews` throws a NullPointerException.
     *
     * Holds one back stack per tab; every screen change in this class goes through it, so it must
     * be set up before any tab or open* method runs.
     *
     * Per-tab fragment stack used by every open method; onBackPressed checks it for null before
     * use.
     *
     * Holds the fragment stack for the tabs; replaceFragment can throw IllegalStateException,
     * which most callers here catch and log.
     *
     * Holds one fragment stack per tab. Replacing through it adds to the current tab's stack
     * rather than to the activity's own FragmentManager back stack.
     *
     * Every screen swap here goes through replaceFragment on this stack; a null animation set
     * means the fragment is replaced with no transition.
     */
    private TabStacker tabStacker;

    private TextInputLayout fdConfirmedDurationBox;
    private TextInputEditText stayDateEdit;
    private View tabs_layout;
    private LinearLayout tab_parent_box, confirmationStayBox, checkin_confirmation_stay_box;
    private View check_in_click_box, checkOutLayout, checkOutDateBox;
    private ManualHotelListAdapter mHotelListAdapter;
    private ManualBindPinDialog mManualHotelConnectDialog;
    private MultiplePropertySelectorDialog mMultiplePropertySelectorDialog;
    /**
     * Created again for each notification that resolves to a known chat room; the delayed task
     * dismisses it whether or not it was shown.
     */
    private ChatConnectingDialog mChatConnectingDialog = null;


    /**
     * A hotel chosen from the manual list; onManualBind caches it only when its identity matches
     * the bound hotel id, ignoring case.
     *
     * The last hotel picked from the manual list, recorded just before the bind request is sent.
     */
    private Hotel manualSelectedHotel;
    /**
     * Reset to null whenever the login fragment is loaded, whichever login type is used.
     *
     * Set when the front-door scan view opens and cleared again once the room is bound.
     *
     * Set to null when the hotel does not use room numbers, so no stale room is kept.
     */
    private String enteredRoomName;
    /**
     * Room number to prefill when the front door opens; an empty value clears the field instead.
     *
     * Room number carried in from outside; enableAtBlurFrontDoorWithRoomNo prefills the field with
     * it, and the empty default clears the field instead.
     *
     * Room entered from a web connection, taken from the "web_connected_room" intent extra when
     * present.
     */
    private String webRoomEntered = "";

    //Activity results
    /**
     * loadUserEditPage launches through this, so it must be registered before that method is
     * called.
     */
    private ActivityResultLauncher<Intent> launcherEditProfile;
    private ActivityResultLauncher<Intent> launcherStayDetail;
    private TextView fd_not_at_text_view;

    //TIPS
    private TextView hotelNameTimelyTips;
    private View timelyTipsLayout;
    private View highlightingView;
    /**
     * Flags recording whether feedback was given in each area; clearFeedback resets all four
     * together.
     */
    private boolean isCallFeedBackSet, isChatFeedBackSet, isPrivilegeFeedBackSet, isTipsFeedBackSet;


    //Frontline  keys
    private boolean isShowCards;
    /**
     * Compared with -1 in onClickOnTab; any other value forces the privileges or timely tips
     * screen to be rebuilt when its tab is already in the stack.
     *
     * Card id set just before timely tips or privileges are loaded from checkCardId, and read back
     * through getCardIdToShow; checkCardId treats -1 as no card.
     *
     * Set to 0 before the overlay is left through the OK button or the scan-code button.
     */
    private int cardIdToShow = -1;
    private boolean isRoomPageToShow;
    // domain specific
    /**
     * When this is false, no path asks for a room number and ValidateForm skips the room bind
     * request.
     *
     * Copied from the current hotel, or true when that hotel is not cached. It decides both
     * whether the room field is shown and whether OK requires it.
     */
    private boolean isRoomNumberEnabled;
    /**
     * Becomes true for an open-ended stay when isRoomNumberEnabled is set, and false for a one-day
     * stay.
     *
     * False while the form is fresh, and set to true once OK has passed the check-in date check.
     */
    private boolean isRoomNoRequired;
    /**
     * When true and CreatePostFragment is on top, back returns to the front-line holder instead of
     * popping the stack, and the flag is cleared there.
     *
     * Set to true when the post composer is opened from the front-line container, so later code
     * can tell where the composer came from.
     */
    private boolean onFrontlineCreate = false;
    /**
     * Passed to HotelDetailDialog; set by changeBounceLink and cleared by
     * setUpBottomNavigationMenuLogic when the cached state is missing or C.
     */
    private boolean isBonusEnabled = false;

    /**
     * Set to true only by enableAtBlurFrontDoor in this class; the room-number popup uses it to
     * decide whether to save and sync checkout data.
     *
     * Reset to false each time the check-in form is prepared. When it is true, the OK handler's
     * no-room-number branch saves check-out details and runs an extra initialSync without a
     * check-in date.
     */
    private boolean isEnableUserAt;
    /**
     * Read in onCreate: while false, the login fragment is opened after the intent is handled.
     *
     * Set to true when the not-participating screen is loaded.
     */
    private boolean isNotParticipatingCalled;
    /**
     * Set true by addRedeemScreen when the redeem sheet is pushed.
     *
     * While true, system UI visibility changes do not post FeedUpdateEvent.
     */
    private boolean isRedeeming;
    /**
     * Slide state read by toggleTabs; set only by showTabs and the no-argument hideTabs, not by
     * hideTabs(boolean).
     */
    private boolean tabsHidden = false;
    /**
     * lastSelectedViewId is the tab currently highlighted. lastBeforeViewId holds the tab that
     * setTabNormal cleared, so setTabSelected can highlight it again.
     */
    private TabId lastBeforeViewId;
    /**
     * Tab that is highlighted now. It stays null until the first tab handler sets it, so the
     * ServiceChat early return in onTabChatClick cannot fire before then.
     *
     * Last chosen tab; the chat and request handlers return early when it already matches, and
     * disableFeedsButtons nulls it when it names a disabled feed tab.
     *
     * Records which tab or area was chosen last; a side menu tap sets it to `TabId.Menu` before
     * routing the item.
     *
     * Last tab ids; openInitTab sets both to null so that no earlier tab choice is carried into
     * the initial tab.
     *
     * Tab to restore when the hotel detail dialog closes; null means no tab is restored and all
     * tabs are deselected.
     *
     * Set to TabId.Activity in onCreate.
     *
     * Tab currently highlighted; setChatTabClicked compares against it so a repeated chat
     * selection skips resetting all tabs.
     */
    private TabId lastSelectedViewId;
    /**
     * The activity-tab listener compares its currentTab field with the ActivityTabIndex constants
     * to decide how far to unwind before reloading the tab.
     *
     * Chart navigation state. loadGrantChatFragment writes currentTab, chartDesc and
     * selectedIndex, and onChartDescriptionPageBackPressed reads selectedIndex back to rebuild the
     * chart page.
     *
     * Tracks the activity tab's current sub-screen, selected index and chart description;
     * loadChartCategoryFragment resets it.
     */
    private ActivityTabHandler mActivityTabState;
    /**
     * Passed to the hotel detail dialog and used as the old name in checkForNewBind; while it is
     * empty, checkForNewBind does nothing.
     *
     * getConnectedHotelName returns an empty string while this is null; checkIsHotelBound passes
     * it to the tips overlay.
     *
     * Set when the form is shown. getListedHotel and onChangeLocationClick read it, so it must be
     * set before the manual list is built.
     *
     * An empty value means no hotel name is known. The front-page back button then leaves the
     * activity, and NewHotelCheckTask falls back to AppUtils.getHotelName().
     */
    private String mHotelName;
    private String mUserFirstName;
    /**
     * Hotel time zone ID, filled lazily from AppUtils.getTimeZone() the first time
     * showCheckoutView finds it empty.
     */
    private String mRequiredTimeZone;
    /**
     * The date strings passed to onboarding tracking and to AppUtils.initialSync; the form reset
     * sets the check-out one to "".
     */
    private String mCheckInDateToSend;
    private String mCheckOutDateToSend;
    /**
     * Display format for the two date fields. It must be assigned before a stay-detail result
     * arrives, because the launcher callback formats with it directly.
     *
     * Display format for the date fields; it has no initializer here, so it must be assigned
     * before any date is shown.
     */
    private SimpleDateFormat mDateFormat;
    /**
     * Fixed year-month-day pattern with hyphens. SimpleDateFormat keeps internal state, so this
     * single shared instance should only be used from one thread.
     *
     * Server-side date form: four-digit year, month and day joined by hyphens. It fills
     * mCheckInDateToSend and mCheckOutDateToSend.
     *
     * Server date format; for example, the 5th of March 2024 becomes "2024-03-05".
     */
    private final SimpleDateFormat mServerDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The check-in and check-out times below start at -1 and the check-in date at null until a
     * value is assigned.
     *
     * Stay length in hours, taken as STAY_DAYS times 24. A three-day stay stores 72.
     *
     * Stay length in hours, derived from the chosen checkout day by showCheckoutView,
     * setCheckOutTime or the checkout picker.
     *
     * Stay length in hours. The OK button turns it into geofence stickiness, so 24 becomes
     * 86,400,000 ms.
     *
     * Fixed value for an open-ended stay. Not assigned anywhere else in this file.
     *
     * Hours of stay after check-out. OK converts them with TimeUnit.HOURS.toMillis for geofence
     * stickiness, so 12 hours becomes 43,200,000 ms.
     */
    private long mCheckOutHours = 1;
    /**
     * mCheckInTime is compared with -1 in the room-number popup to decide between storing a
     * check-in time and tracking the typed duration. mCheckOutHours is also turned into the
     * geofence stickiness in milliseconds.
     *
     * -1 means no check-in time was chosen. Every place that stores it first checks that it is not
     * -1.
     *
     * -1 means no check-in time was chosen; OK stores it only when it differs from -1.
     */
    private long mCheckInTime = -1;
    /**
     * Date rebuilt from the CHECK_IN_DATE extra. mCheckInTime holds the same instant in epoch
     * milliseconds.
     *
     * Check-in date picked in showCalendar; showCheckoutCalendar needs it, both as a guard and as
     * the earliest date it allows.
     */
    private Date mCheckInTimeCalender = null;
    /**
     * -1 marks an open-ended stay. A one-day stay stores 1.
     *
     * -1 means no check-out date has been picked; the form reset writes -1 here and into
     * mCheckOutHours.
     */
    private long mCheckOutTime = -1;
    private ConnectivityManager mConnectivityManager;
    private final int STORAGE_PERMISSION = 9001;

    // hotel list paging and sorting
    /**
     * Key of a chat room waiting to be opened. checkChatTabNavigation looks it up in
     * SocketUserListUpdateHandler and clears it once the lookup finishes without an exception.
     *
     * Room id of the chat to open; joinExternalRoom sets it once the guests of a joined group are
     * loaded, and reads the previous value when the join returns no room id.
     */
    String chatPageLoad = "";
    /**
     * Package-private flag that onActivityClick resets to false.
     *
     * Decides whether openLurkersPage and openSettingScreen show the lurkers page or go back to
     * the activity tab.
     *
     * Set when the lurkers page is opened over the tabs.
     */
    boolean lurkersPageRequired = false;
    /**
     * Read by the pagination scroll listener through isLoading(). It is true from the moment a
     * request is sent until its callback runs, so the listener does not ask for the same page
     * twice.
     */
    boolean isLoadingPage = false;
    /**
     * Paging state for the hotel list. Changing the sort order resets it to page 1 and clears the
     * last-page flag.
     *
     * Read through isLastPage(). Set to true by an empty page, an unsuccessful response or a
     * network failure, which stops further page loads.
     */
    boolean isLastPageLoading = false;
    /**
     * Hotel list paging starts at page 1, sorted by distance with an empty search key; latitude
     * and longitude stay 0.0 until a location is stored.
     *
     * Page numbers start at 1. A new search sets it back to 1, and loadMoreItems adds 1.
     */
    int currentPage = 1;
    /**
     * Sort key, either "distance" or "name". The sort headers compare against it, so the list
     * reloads only when the key actually changes.
     *
     * Passed as it is as the sort argument of getHotels.
     */
    String hotelSortBy = "distance";
    /**
     * An empty or null key is sent as null, meaning no filter. Null also means "cleared", which
     * stops onQueryTextSubmit from starting a search.
     */
    String hotelSearchKey = "";
    /**
     * Filled from the saved location, or else from the cached last location. If neither exists,
     * the previous value stays.
     */
    double latitude = 0.0;
    double longitude = 0.0;

    private static final int GANTT_CHART_ACTIVITY = 101;

    /**
     * Groups the activity tab's state: its chart description, the current tab index, and the
     * selected activity with its position. One instance is held in mActivityTabState.
     *
     * Holds per-tab state for the activity tab: current tab, selected index, chart description and
     * selected activity. One instance is created in onCreate.
     *
     * State of the activity tab. selectedIndex -1 means nothing is selected, and chartDesc is null
     * while the category screen is showing.
     */
    class ActivityTabHandler {
        ChartDesc chartDesc;
        int currentTab;
        Activity selectedActivity;
        int selectedIndex;
    }

    /**
     * Held with mConnectivityManager so unregisterNetwork can remove the same instance that was
     * registered.
     */
    private NetworkCallback mNetworkCallback;

    // comments from the dropped copy in BaseActivity.9.java:
    // Connectivity callbacks run on a system thread, not the UI thread.
    // Waits 10000 ms after the network appears, giving the socket time to reconnect before
    // its state is read.
    // handlers
    // comments from the dropped copy in BaseActivity.16.java:
    // Waits 10000 ms after a network appears before checking the socket singleton, and
    // only logs whether it is missing, disconnected or connected.
    /**
     * Only logs network changes. onAvailable waits 10000 ms before checking the socket, so the
     * logged state reflects the connection after the new network has had time to settle.
     *
     * Receives system connectivity changes; it only inspects and logs the chat socket state.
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
     *
     * Attached to the room number field by enableAtBlurFrontDoorWithRoomNo; all three callbacks
     * are empty, so typing changes no state here.
     *
     * Attached to the room number field each time the form is set up; its callbacks take no action
     * on edits.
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

    /**
     * Registered on the check-in date field every time enableCheckInBlurFrontDoor lays out the
     * form.
     */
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

    /**
     * Registered on the stay-duration field every time enableCheckInBlurFrontDoor lays out the
     * form.
     */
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
     *
     * Shared launcher for the collection, hotel search, map and map-search screens, so all their
     * results arrive through one callback.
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

    /*
     * Serves as the tabbed shell of the guest app: it binds header and bottom-tab click listeners,
     * records the active tab in lastSelectedViewId, swaps each tab's content through the shared
     * tabStacker and logs every tab tap with AppUtils.trackTabClick. Chat and card alerts are shown by
     * showBannerNotification as a short-lived banner whose tap opens either a card or a chat room.
     * Unread counts live in mBadges and are copied into the header and tab badge views. A stay-detail
     * result launcher writes the chosen check-in and check-out dates into two edit texts, in both a
     * display format and a server format. When the screen leaves the foreground, the lifecycle hooks
     * detach the broadcast receiver, the event bus and the socket user-list handler.
     */
    /**
     * Sub-pages of the activity tab, matched against mActivityTabState.currentTab. When CATEGORY
     * is showing, a repeated tap on the activity tab does nothing.
     *
     * Markers stored in mActivityTabState.currentTab; the chart-loading and chart-back paths set
     * CHART.
     *
     * Values stored in ActivityTabHandler.currentTab to show which activity screen is visible.
     *
     * Values stored in mActivityTabState.currentTab; the fields are static but not final, so they
     * can be reassigned at run time.
     *
     * Numbers the three activity views from 1: category, then chart, then description.
     */
    static class ActivityTabIndex {
        static int CATEGORY = 1;
        static int CHART = 2;
        static int DESC = 3;
    }

    /**
     * Wrapped in runOnUiThread so callers on a background thread can refresh the header chat
     * badge. A count of 3 shows "3" together with its container, while a count of zero or less
     * hides both views.
     */
    private void updateChatBadge() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBadges == null) {
                    mBadges = new Badges();
                }
                int count = mBadges.getNewMessagesCount();
                if (count > 0) {
                    // The count is concatenated into a String because TextView.setText(int) would
                    // treat a bare int as a string resource id.
                    binding.headerLayout.chatBadge.setText("" + count );
                    binding.headerLayout.chatBadge.setVisibility(View.VISIBLE);
                    binding.headerLayout.layoutChatBadge.setVisibility(View.VISIBLE);
                } else {
                    binding.headerLayout.chatBadge.setVisibility(View.GONE);
                    binding.headerLayout.layoutChatBadge.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Resets the model's unread chat count and hides both header chat badge views. The views are
     * touched directly, so callers must already be on the UI thread.
     */
    private void clearChatBadge() {
        if (mBadges != null) {
            mBadges.setNewMessagesCount(0);
        }
        binding.headerLayout.chatBadge.setVisibility(View.GONE);
        binding.headerLayout.layoutChatBadge.setVisibility(View.GONE);
    }

    private void clearPrivilegeBadge() {
        if (mBadges != null) {
            mBadges.setNewPrivilgesCount(0);
        }
        privilegesBadge.setVisibility(View.GONE);
    }

    private void clearTimelyTipsBadge() {
        if (mBadges != null) {
            mBadges.setNewTimelyTipsCount(0);
        }
        timelyTipsBadge.setVisibility(View.GONE);
    }

    /**
     * Builds a banner from notification_banner_layout on the root view and fills in the title and
     * message. A tap opens a card when cardId is given, or a chat room for a new chat. Otherwise
     * the banner only goes away on its own after ten seconds.
     */
    public void showBannerNotification(final String notificationMessage, final String title, final String cardId, final boolean isNewChat, final String roomId) {
        mCurrentNotification = GFMinimalNotification.make(parentView.getRootView(), com.android.staytusguestapp.R.layout.notification_banner_layout);
        mCurrentNotification.setDirection(1);
        mCurrentNotification.setType(1);
        mCurrentNotification.setDuration(-2);
        TextView titleTextView = mCurrentNotification.getView().findViewById(R.id.title_text_view);

        // An empty or null title hides the title view entirely rather than leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        // No chat banner while the chat screen is already on top
        if (isNewChat && tabStacker.getCurrentTopFragment() instanceof ChatFragmentNewOld) {
            return;
        }
        // When the message is empty, the message view keeps whatever text the layout supplies.
        if (!TextUtils.isEmpty(notificationMessage)) {
            TextView text = mCurrentNotification.getView().findViewById(R.id.message_text_view);
            text.setText(notificationMessage);
        }
        mCurrentNotification.getView().findViewById(R.id.notification_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap sets the field to null, so a second tap on the same banner returns here
                // without navigating again.
                if (mCurrentNotification == null) {
                    return;
                }
                mCurrentNotification.dismiss();
                mCurrentNotification = null;
                // cardId must parse as an int. A non-numeric value throws inside the delayed
                // runnable, and the catch prints it, so the tap only dismisses the banner.
                if (!TextUtils.isEmpty(cardId)) {
                    // checkCardId runs 200 ms after the dismiss, posted on a Handler bound to the
                    // main looper because the click arrives on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                checkCardId(Integer.parseInt(cardId), true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 200);
                } else {
                    // With no cardId, only a chat banner navigates, opening roomId through
                    // loadChatPageOnNotificationClick. Any other banner just closes.
                    if (isNewChat) {
                        loadChatPageOnNotificationClick(roomId, false);
                    }
                }
            }
        });
        mCurrentNotification.getView().setBackgroundResource(R.color.transparentBlackColor);
        mCurrentNotification.show();
        // Auto-dismiss after 10000 ms. The field is null here only if a tap already handled the
        // banner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCurrentNotification != null) {
                    mCurrentNotification.dismiss();
                }
            }
        }, 10000);
    }

    @Override
    protected void onPause() {
        // The receiver is unregistered before super.onPause. The event bus unregister is wrapped
        // in a try, so an exception from it is printed and the pause still completes.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
        try {
            MPEventBus.getDefault().unregister(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Detaches this activity from the socket user-list singleton so it gets no user-list
        // callbacks while stopped. A null getInstance() is checked, so a missing handler is
        // skipped.
        super.onStop();
        if (SocketUserListUpdateHandler.getInstance() != null) {
            SocketUserListUpdateHandler.getInstance().setBasePageHandler(null);
        }
    }

    /**
     * registerForActivityResult has to run before the activity reaches STARTED, so both launchers
     * must be created during setup rather than at the moment of launch.
     */
    private void setLauncher(){
        launcherEditProfile = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {

                    }
                });

        launcherStayDetail = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK is handled. Any other result code leaves the stored dates
                        // and both edit texts as they were.
                        if (result.getResultCode() == RESULT_OK){
                        long checkin;
                        String formattedDate;
                            checkin = result.getData().getLongExtra("CHECK_IN_DATE",0L);
                            // Zero is the default for a missing extra, so an absent check-in
                            // leaves the previous check-in values in place.
                            if (checkin > 0) {
                                mCheckInTimeCalender = new Date();
                                mCheckInTimeCalender.setTime(checkin);
                                mCheckInTime = mCheckInTimeCalender.getTime();
                                formattedDate = mDateFormat.format(mCheckInTimeCalender.getTime());
                                Log.d("showCalender", "poiunt 1:" + formattedDate);
                                confirmation_check_in_edit_text.setText(formattedDate);
                                confirmation_check_in_edit_text.requestFocus();
                                // The same instant is kept in two forms: the display string in the
                                // edit text and the year-month-day string in mCheckInDateToSend.
                                mCheckInDateToSend = mServerDateFormat.format(mCheckInTimeCalender.getTime());
                            }
                            long checkout = result.getData().getLongExtra("CHECK_OUT_DATE", 0L);
                            // A missing CHECK_OUT_DATE skips the whole block, so mCheckOutHours
                            // also keeps its previous value.
                            if (checkout > 0) {
                                Date checkoutDate = new Date();
                                checkoutDate.setTime(checkout);
                                formattedDate = mDateFormat.format(checkoutDate.getTime());
                                mCheckOutTime = checkoutDate.getTime();
                                checkin_check_out_edit_text.setText(formattedDate);
                                mCheckOutDateToSend = mServerDateFormat.format(checkoutDate.getTime());

                                checkin_check_out_edit_text.setText(formattedDate);
                                checkin_check_out_edit_text.requestFocus();
                                // STAY_DAYS defaults to 1 when absent, which gives 24 hours. The
                                // product is computed as an int and then widened to long.
                                int stayDays = result.getData().getIntExtra("STAY_DAYS", 1);
                                mCheckOutHours = stayDays * 24;
                            }
                        }
                    }
                });

    }

    /**
     * Fetches geofencing zones, then passes the caller's interface to triggerLocationChanges
     * whether or not the fetch succeeded. On the unauthorized path nothing is forwarded, and an
     * exception thrown while starting the fetch is only printed.
     */
    public void getUpdatedZonesAndTriggerChanges(final GeoFencingManager.checkingZoneIsDoneInterface checkingZoneIsDoneInterface) {
        try {
            final GeoFencingManager.GetGeoFencingDoneCallback mGetGeoFencingDoneCallback = new GeoFencingManager.GetGeoFencingDoneCallback() {
                @Override
                public void onDone(boolean success) {
                    triggerLocationChanges(checkingZoneIsDoneInterface);
                }

                @Override
                public void onUserUnAutherized() {

                }
            };
            GeoFencingManager.getGeoFencingZones(this, 10*1000, false, mGetGeoFencingDoneCallback, "");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Matches the service's fully qualified class name against every running service the
     * ActivityManager reports. It returns false when none match or the list is empty.
     */
    public boolean isMyServiceRunning(Class<?> serviceClass){
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reloads feeds as of the current time. The completion callback dismisses the loader and posts
     * ActivityUpdateEvent to every subscriber so open screens refresh.
     */
    private void updateData() {
        AppUtils.updateFeeds(Calendar.getInstance(), this, () -> {
            ScreenUtils.dismissLoader(29);
            MPEventBus.getDefault().postToAll(new ActivityUpdateEvent());
            },false);
    }

    /**
     * Opens a waiting chat room. An unknown key only clears chatPageLoad. If getInstance() returns
     * null or the lookup throws, the catch loads the general chat page and the key stays set.
     */
    private void checkChatTabNavigation(){
        if (!TextUtils.isEmpty(chatPageLoad)) {
            try {
                ChatUser mChatUser = SocketUserListUpdateHandler.getInstance().getChatUser(chatPageLoad);
                if (mChatUser != null) {
                    onChatGroupClick(mChatUser);
                }
                chatPageLoad = null;
            } catch (Exception e) {
                e.printStackTrace();
                loadChatPage();
            }
        }
    }

    /**
     * Entry point for the header chat views. Unlike onTabChatClick, it has no drawer guard and no
     * selected-user check before calling onChatTabClick.
     */
    private void chatClick() {
        clearChatBadge();
        onChatTabClick();
        AppUtils.trackTabClick("Chat",this);
    }

    /**
     * Entry point for the bottom chat tab. Checks run in order: an open drawer stops everything.
     * The badge is then cleared even when ServiceChat is already selected or no user is selected,
     * and either of those cases stops before any tab state changes.
     */
    public void onTabChatClick() {
        Log.d("MAS", "chatClick 3");
        if (isSlideDrawerVisibility())
            return;

        clearChatBadge();
        Log.d("MAS", "onTabChatClick called testing 1");
        Log.d("MAS", "chatClick 4");
        if (lastSelectedViewId == TabId.ServiceChat) {
            return;
        }
        Log.d("MAS", "chatClick 5 " + "(getSelectedUser() == null):"+(getSelectedUser() == null));
        if (getSelectedUser() == null) {
            return;
        }
        Log.d("MAS", "onTabChatClick called testing 2");

        // All tabs are reset before lastSelectedViewId changes so that only the chat tab ends up
        // highlighted.
        setAllTabNormal();
        Log.d("MAS", "chatClick 6");
        lastSelectedViewId = TabId.ServiceChat;
        hideHotelNameText(false);
        loadServiceChatPage();
        moveHighlightingView(4);
        setChatTabSelected();
        AppUtils.trackTabClick("ServiceChat", this);
    }

    /**
     * Does nothing while the slide drawer is visible, which keeps a tap through the drawer from
     * opening the notification center.
     */
    private void notificationClick() {
        if (isSlideDrawerVisibility()) {
            return;
        }
        startActivity(new Intent(this,NotificationCenterActivity.class));
    }

    /**
     * Binds every clickable view in the header and tab bar. The button, icon, text and badge of
     * one tab all route to the same handler, so a tap anywhere on the tab behaves the same way.
     */
    private void handleTabClick() {
        binding.headerLayout.notificationButton.setOnClickListener(this::onClick);
        binding.headerLayout.ivNotification.setOnClickListener(this::onClick);
        binding.headerLayout.notificationBadge.setOnClickListener(this::onClick);
        binding.headerLayout.notificationBadgeLayout.setOnClickListener(this::onClick);

        // Closes the welcome overlay. Tabs are restored and ActivityUpdateEvent is posted before
        // pending notifications and the waiting chat room are checked, so any navigation happens
        // on the visible tab layout.
        gotItText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTabs(false);
                disableBlurWelcomeView();
                showTabs();
                MPEventBus.getDefault().postToAll(new ActivityUpdateEvent());
                checkNotification();
                checkChatTabNavigation();

                handleBackAction(false, null);
            }
        });

        binding.tabsLayout.privilegesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPrivilegeBadge();
                loadPrivilege();
                AppUtils.trackTabClick("Privilege",BaseActivity.this);
            }
        });

        binding.tabsLayout.timelyTipsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTimelyTipsBadge();
                loadWhatsOnChart();
                AppUtils.trackTabClick("WhatsOn",BaseActivity.this);
            }
        });

        binding.tabsLayout.activityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the activity tab is already active, a sub-page is first unwound through its
                // own back handler. From CATEGORY the tap returns early, so no tracking or reload
                // happens.
                if(lastSelectedViewId == TabId.Activity) {
                    if (mActivityTabState.currentTab == ActivityTabIndex.CATEGORY) {
                        return;
                    } else if (mActivityTabState.currentTab == ActivityTabIndex.DESC) {
                        onChartDescriptionPageBackPressed();
                    } else if (mActivityTabState.currentTab == ActivityTabIndex.CHART) {
                        onGanttChartBackPressed();
                    }
                }
                AppUtils.trackTabClick("Schedule",BaseActivity.this);
                onActivityClick();
            }
        });

        binding.tabsLayout.chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("MAS", "chatClick 1");
                onTabChatClick();
            }
        });

        binding.tabsLayout.chatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("MAS", "chatClick 2 chatIcon");
                onTabChatClick();
            }
        });

        binding.tabsLayout.chatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("MAS", "chatClick 2 chatText");
                onTabChatClick();
            }
        });

        binding.tabsLayout.chatBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("MAS", "chatClick 2");
                onTabChatClick();
            }
        });

        // The header chat views use chatClick and not onTabChatClick, so they skip the drawer and
        // selected-user checks.
        binding.headerLayout.chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("MAS", "chatClick 1");
                chatClick();
            }
        });

        binding.headerLayout.chatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("MAS", "chatClick 2");
                chatClick();
            }
        });

        binding.headerLayout.chatBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("MAS", "chatClick 3");
                chatClick();
            }
        });

        binding.headerLayout.layoutChatBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("MAS", "chatClick 4");
                chatClick();
            }
        });

        binding.tabsLayout.discoverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSocialMediaTabClick();
                AppUtils.trackTabClick("Discover",BaseActivity.this);
            }
        });

        binding.tabsLayout.myHotelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMyHotelTabClick();
                AppUtils.trackTabClick("My Hotel",BaseActivity.this);
            }
        });

        binding.tabsLayout.loyaltyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoyaltyTabClick();
                AppUtils.trackTabClick("Loyalty",BaseActivity.this);
            }
        });

        binding.tabsLayout.requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRequestTabClick();
                AppUtils.trackTabClick("Request",BaseActivity.this);
            }
        });

        binding.tabsLayout.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreTabClick();
                AppUtils.trackTabClick("More",BaseActivity.this);
            }
        });

        binding.tabsLayout.dinningDrinkingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDinningTabClick();
                AppUtils.trackTabClick("EatDrink",BaseActivity.this);
            }
        });

    }

    /**
     * The directory page URL comes from the menu config entry that isMyHotelTabRequire returns. If
     * replaceFragment throws IllegalStateException, the exception is printed, so the highlight
     * changes while the content stays as it was.
     */
    public void onMyHotelTabClick() {
        setTabNormal();
        lastSelectedViewId = TabId.MyHotel;
        moveHighlightingView(7);
        setMyHotelTabSelected();
        DirectoryMenuFragment directoryMenuFragment = DirectoryMenuFragment.newInstance(isMyHotelTabRequire(AppUtils.getMenuConfig()).getUrl(),"",false);
        try {
            tabStacker.replaceFragment(directoryMenuFragment,null);

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new LoyaltyFragment is built on every tap, so no state carries over from an earlier visit.
     */
    public void onLoyaltyTabClick() {
        setTabNormal();
        lastSelectedViewId = TabId.Loyalty;
        moveHighlightingView(2);
        setLoyaltyTabSelected();
        LoyaltyFragment loyaltyFragment = new LoyaltyFragment();
        try {
            tabStacker.replaceFragment(loyaltyFragment,null);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    /**
     * Works as a toggle. A visible menu list is dismissed, and otherwise the hamburger list is
     * rebuilt from the latest feed result and the More tab is highlighted.
     */
    public void onMoreTabClick(){
        if ( menuRecycleView.getVisibility()==View.VISIBLE) {
            onMenuDismissClick();
        }else{
            setTabNormal();
            setHamburgerMenuList(AppUtils.getFeedResult(),true);
            lastSelectedViewId = TabId.More;
            moveHighlightingView(7);
            setMoreTabSelected();
        }

    }

    /**
     * Shares its highlight and lastSelectedViewId with onEDNTabClick, and only this method loads
     * DinningFragment.
     */
    @Override
    public void onDinningTabClick() {
        setTabNormal();
        lastSelectedViewId = TabId.Dinning;
        moveHighlightingView(4);
        setDirectoryTabSelected();
        onClickOnTab(FragmentTags.DinningFragment);
    }

    /**
     * Same highlight and tab id as onDinningTabClick, but it loads no fragment and turns off the
     * hamburger menu instead.
     */
    @Override
    public void onEDNTabClick() {
        setTabNormal();
        lastSelectedViewId = TabId.Dinning;
        moveHighlightingView(4);
        setDirectoryTabSelected();
        disableHamburgerMenu();
    }

    /**
     * Only rebuilds the hamburger list from the current feed result. An IllegalStateException is
     * caught with no further action.
     */
    @Override
    public void onCallTabClick() {
        try {
            setHamburgerMenuList(AppUtils.getFeedResult(),true);
        }catch (java.lang.IllegalStateException e){

        }
    }

    /**
     * Sets the directory tab id before loading DirectoryFragment. It changes no tab highlight,
     * unlike the other tab handlers.
     */
    public void onDirectoryClick(){
        lastSelectedViewId = TabId.Directory;
        onClickOnTab(FragmentTags.DirectoryFragment);
        hideTabs(false);

    }

    /*
     * Drives the main screen's bottom tab bar and header. Each tab handler records the chosen tab in
     * lastSelectedViewId, resets the look of the other tabs, switches content by passing a
     * FragmentTags value to onClickOnTab, and marks its own icon and label as selected. Several entry
     * points (the location dialog, chat opened from a notification, social media opened from a
     * notification) are deferred with Handler.postDelayed so they run after the current UI work. The
     * fields mHotelName, isBonusEnabled and loyaltyMenu are shared by the tab and dialog code. The
     * location state cached in StayTusCacheUtils decides how the feed tabs are enabled.
     * checkForNewBind compares hotel names and, on a change, broadcasts a feed update and flags the
     * cached checked-in zone's overlay in the background.
     */
    /*
     * Implements many callback interfaces so dialogs, fragments, adapters and socket handlers can call
     * back into it; the activity passes itself as the listener, as in HotelDetailDialog.newInstance.
     */

    /**
     * Reads the cached checked-in zone off the main thread, sets its overlay flag and writes it
     * back; when no zone is cached it does nothing.
     *
     * Runs on a background thread because it reads and rewrites the cached checked-in zone. With
     * no cached zone nothing is written; otherwise overlayShown is set to true and the zone is
     * stored again.
     *
     * Re-reads the cached zone on a background thread, sets overlayShown and writes the zone back;
     * with no cached zone, nothing is written.
     */
    private class UpdateShownZoneValue extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            Zone checkedInZone = StayTusCacheUtils.getCheckedInHotelZone(BaseActivity.this);
            if(checkedInZone != null) {
                Zone zone = checkedInZone;
                zone.setOverlayShown(true);
                // Saves the changed zone so that later reads of the cache see the overlay flag
                // set.
                StayTusCacheUtils.cacheCheckedInHotelZone(zone, BaseActivity.this);
            }
            return null;
        }
    }

    /**
     * Opens the hotel detail dialog after 250 ms. permission stays 0 while device location is off;
     * otherwise PermissionUtils supplies the permission type.
     */
    @Override
    public void onLocationClick() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int permission = 0;
                if (LocationUtils.isLocationEnabled(BaseActivity.this)) {
                    permission = PermissionUtils.getLocationPermissionType(BaseActivity.this);
                }
                HotelDetailDialog hotelDetailDialog = HotelDetailDialog.newInstance(BaseActivity.this, mHotelName, permission, isBonusEnabled, BaseActivity.this);
                hotelDetailDialog.show();
            }
        }, 250);


    }


    /**
     * Opens the schedule view. It resets the tab look, calls hideTabs(false), records
     * TabId.Activity, opens GrantChartFragment, and marks the activity icon and its scheduleText
     * label as selected.
     */
    public void onActivityClick() {

        lurkersPageRequired = false;

        Log.d("MAS", "onActivityClick 1");

        setTabNormal();

        hideTabs(false);

        lastSelectedViewId = TabId.Activity;
        onClickOnTab(FragmentTags.GrantChartFragment);
        setActivityTabSelected();

        Log.d("MAS", "onActivityClick 2");
    }


    /**
     * Each Normal/Selected helper pair toggles one icon's selected state and sets its label colour
     * from a Colors string through Color.parseColor, which throws IllegalArgumentException on a
     * string it cannot parse.
     */
    private void setPrivilegeTabNormal() {
        binding.tabsLayout.privilegesIcon.setSelected(false);
        binding.tabsLayout.privilegesText.setTextColor(Color.parseColor(Colors.NormalTabIconColor.getColor()));
    }

    private void setPrivilegeTabSelected() {
        binding.tabsLayout.privilegesIcon.setSelected(true);
        binding.tabsLayout.privilegesText.setTextColor(Color.parseColor(Colors.SelectedTabIconColor.getColor()));
    }

    private void setSocialTabNormal() {
        binding.tabsLayout.socialMediaIcon.setSelected(false);
        binding.tabsLayout.socialMediaText.setTextColor(Color.parseColor(Colors.NormalTabIconColor.getColor()));
    }


    /**
     * Unlike the other tabs, the loyalty icon is replaced by parsing an SVG string from the
     * loyalty data instead of being toggled. A parse failure is logged and the icon is left as it
     * is.
     */
    private void setLoyaltyTabNormal() {
        if (loyaltyMenu != null) {
            try {
                SVG svg = SVG.getFromString(loyaltyMenu.getLoyaltyData().getLinkIcon());
                binding.tabsLayout.loyaltyIcon.setSVG(svg);
            } catch (SVGParseException e) {
                Log.e("MAS", "Loyalty icon could not be parsed", e);
            }
        }
        binding.tabsLayout.loyaltyText.setTextColor(Color.parseColor(Colors.NormalTabIconColor.getColor()));
    }

    /**
     * Uses the active icon string; the null and parse rules are the same as in
     * setLoyaltyTabNormal.
     */
    private void setLoyaltyTabSelected() {

        if (loyaltyMenu != null) {
            try {
                SVG svg = SVG.getFromString(loyaltyMenu.getLoyaltyData().getLinkIconActive());
                binding.tabsLayout.loyaltyIcon.setSVG(svg);
            } catch (SVGParseException e) {
                Log.e("MAS", "Loyalty icon could not be parsed", e);
            }
        }
        binding.tabsLayout.loyaltyText.setTextColor(Color.parseColor(Colors.SelectedTabIconColor.getColor()));
    }


    private void setMyHotelTabNormal() {
        binding.tabsLayout.myHotelIcon.setSelected(false);
        binding.tabsLayout.myHotelText.setTextColor(Color.parseColor(Colors.NormalTabIconColor.getColor()));
    }


    private void setMyHotelTabSelected() {
        binding.tabsLayout.myHotelIcon.setSelected(true);
        binding.tabsLayout.myHotelText.setTextColor(Color.parseColor(Colors.SelectedTabIconColor.getColor()));
    }

    private void setSocialTabSelected() {
        binding.tabsLayout.socialMediaIcon.setSelected(true);
        binding.tabsLayout.socialMediaText.setTextColor(Color.parseColor(Colors.SelectedTabIconColor.getColor()));
    }

    private void setMoreTabNormal() {
        binding.tabsLayout.moreIcon.setSelected(false);
        binding.tabsLayout.moreText.setTextColor(Color.parseColor(Colors.NormalTabIconColor.getColor()));
    }

    private void setMoreTabSelected() {
        binding.tabsLayout.moreIcon.setSelected(true);
        binding.tabsLayout.moreText.setTextColor(Color.parseColor(Colors.SelectedTabIconColor.getColor()));
    }

    private void setRequestTabNormal() {
        binding.tabsLayout.requestIcon.setSelected(false);
        binding.tabsLayout.requestText.setTextColor(Color.parseColor(Colors.NormalTabIconColor.getColor()));
    }

    private void setRequestTabSelected() {
        binding.tabsLayout.requestIcon.setSelected(true);
        binding.tabsLayout.requestText.setTextColor(Color.parseColor(Colors.SelectedTabIconColor.getColor()));
    }

    /**
     * The activity tab's label view is scheduleText.
     */
    private void setActivityTabNormal() {
        binding.tabsLayout.activityIcon.setSelected(false);
        binding.tabsLayout.scheduleText.setTextColor(Color.parseColor(Colors.NormalTabIconColor.getColor()));
    }

    private void setActivityTabSelected() {
        binding.tabsLayout.activityIcon.setSelected(true);
        binding.tabsLayout.scheduleText.setTextColor(Color.parseColor(Colors.SelectedTabIconColor.getColor()));
    }

    private void setTimelyTipsTabNormal() {
        binding.tabsLayout.timelyTipsIcon.setSelected(false);
        binding.tabsLayout.timelyTipText.setTextColor(Color.parseColor(Colors.NormalTabIconColor.getColor()));
    }

    private void setTimelyTipsTabSelected() {
        binding.tabsLayout.timelyTipsIcon.setSelected(true);
        binding.tabsLayout.timelyTipText.setTextColor(Color.parseColor(Colors.SelectedTabIconColor.getColor()));
    }

    /**
     * Public so other classes can reset the header chat icon; only the selected flag changes, with
     * no colour change.
     */
    public void setChatHeaderNormal() {
        binding.headerLayout.chatIcon.setSelected(false);
    }

    public void setChatTabNormal() {
        binding.tabsLayout.chatIcon.setSelected(false);
        binding.tabsLayout.chatText.setTextColor(Color.parseColor(Colors.NormalTabIconColor.getColor()));
    }

    private void setChatHeaderSelected() {
        binding.headerLayout.chatIcon.setSelected(true);
    }

    private void setChatTabSelected() {
        binding.tabsLayout.chatIcon.setSelected(true);
        binding.tabsLayout.chatText.setTextColor(Color.parseColor(Colors.SelectedTabIconColor.getColor()));
    }

    /**
     * The directory tab is drawn with the dinningDrinking views.
     */
    private void setDirectoryTabNormal() {
        binding.tabsLayout.dinningDrinkingIcon.setSelected(false);
        binding.tabsLayout.dinningDrinkingText.setTextColor(Color.parseColor(Colors.NormalTabIconColor.getColor()));
    }

    private void setDirectoryTabSelected() {
        binding.tabsLayout.dinningDrinkingIcon.setSelected(true);
        binding.tabsLayout.dinningDrinkingText.setTextColor(Color.parseColor(Colors.SelectedTabIconColor.getColor()));
    }

    /**
     * Passes the application's privilege and timely tips counts to updateBadges. Both counts are
     * read before setTempBadgeCount(0, 0) is called on the application.
     */
    private void checkForNewBadgeCount() {
        Staytus app = (Staytus) getApplication();
        int privilegeTempCount = app.getPrivilegeCount();
        int timelyTipsTempCount = app.getTimelyTipsCount();
        updateBadges(privilegeTempCount, timelyTipsTempCount);
        app.setTempBadgeCount(0, 0);
    }

    /**
     * isLoadFragment is ignored; the settings panel is always slid in.
     */
    @Override
    public void onSettingTabClick(boolean isLoadFragment) {
        toggleSlideView(true);

    }


    /**
     * Animates the panel with a 600 ms Slide from the left, limited to R.id.slide_right_view.
     * beginDelayedTransition must come before the visibility change so the transition captures
     * both states. When the panel opens, the fragment hosted in that container is refreshed if one
     * exists; closing never refreshes it.
     */
    public void toggleSlideView(boolean shown) {

        Log.d("MAS", "BASE ACTIVITY CLICK profile layout toggleSlideView:" + shown);

        Transition transition = new Slide(Gravity.LEFT);
        transition.setDuration(600);
        transition.addTarget(R.id.slide_right_view);

        TransitionManager.beginDelayedTransition(binding.parentLayout, transition);

        slide_right_view.setVisibility(shown ? View.VISIBLE : View.GONE);

        Log.d("MAS", "BASE ACTIVITY CLICK profile layout toggleSlideView shown:" + shown);

        if (shown) {
            // The cast expects a SettingsSlideFragment in the container; a fragment of another
            // type there would throw ClassCastException.
            SettingsSlideFragment myFragment = (SettingsSlideFragment) getSupportFragmentManager().findFragmentById(R.id.slide_right_view);
            if (myFragment != null) {
                Log.d("MAS", "myFragment not null");
                myFragment.refresh();
            } else {
                Log.d("MAS", "myFragment  null");
            }
        }

        Log.d("MAS", "BASE ACTIVITY CLICK profile layout toggleSlideView:" + shown);
    }

    /**
     * Returns at once and opens chat 200 ms later, so the chat tab is not yet active when this
     * method returns.
     */
    public void loadChatPage() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onChatTabClick();
            }
        }, 200);
    }

    /**
     * Looks up the room's user first in the live socket list, then in the database by roomId,
     * taking the first row. With a match, it opens that chat after a delay: 2000 ms with the wait
     * dialog shown when isFromCreate is true, otherwise 10 ms with the dialog built but not shown.
     * With no match, it falls back to the plain chat tab after 200 ms.
     */
    public void loadChatPageOnNotificationClick(String roomId, boolean isFromCreate) {
        ChatUser chatUser = null;
        if (SocketUserListUpdateHandler.getInstance() != null) {
            chatUser = SocketUserListUpdateHandler.getInstance().getChatUser(roomId);
        }

        if (chatUser == null) {
            List<ChatUser> chatUsers = DatabaseInitializer.getChatUser(AppDatabase.getAppDatabase(this), roomId);
            if (chatUsers != null && chatUsers.size() > 0) {
                chatUser = chatUsers.get(0);
            }
        }

        if (chatUser != null) {
            mChatConnectingDialog = ChatConnectingDialog.newInstance(BaseActivity.this);
            mChatConnectingDialog.setText(getString(R.string.please_wait_text));
            if (isFromCreate) {
                mChatConnectingDialog.show();
            }
            int time = (isFromCreate) ? 2000 : 10;
            // chatUser is reassigned above, so it is not effectively final and cannot be captured
            // by the anonymous Runnable; this copy can.
            ChatUser finalChatUser = chatUser;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Dismissed even when isFromCreate was false and the dialog was never shown.
                    mChatConnectingDialog.dismiss();
                    finalChatUser.setMsgCount(1);
                    finalChatUser.setActiveState(4);
                    onChatGroupClick(finalChatUser);
                }
            }, time);

        } else {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onChatTabClick();
                }
            }, 200);
        }

    }

    /**
     * The text is stored before the tab switch. If chat is already the selected tab,
     * onChatTabClick returns early but the text is still kept.
     */
    @Override
    public void onChatNavigation(String sendingText) {
        preSendingText = sendingText;
        onChatTabClick();
    }


    /**
     * Ignored when chat is already selected, which also stops the delayed callers above from
     * reopening it. It highlights position 4 and marks the header chat icon, not the tab bar one.
     */
    @Override
    public void onChatTabClick() {

        Log.d("MAS", "chatClick called testing 4");

        if (lastSelectedViewId == TabId.Chat) return;

        Log.d("MAS", "chatClick called testing 6");

        setAllTabNormal();
        lastSelectedViewId = TabId.Chat;

        hideHotelNameText(false);
        onClickOnTab(FragmentTags.MessagesFragment);
        moveHighlightingView(4);
        setChatHeaderSelected();
    }


    /**
     * Waits 3000 ms before switching to the social tab.
     */
    public void onSocialMediaTabClickNotification() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onSocialMediaTabClick();
            }
        }, 3000);
    }

    /**
     * Has no early return, so the social fragment is opened again even when that tab is already
     * selected; it highlights position 3.
     */
    public void onSocialMediaTabClick() {
        setAllTabNormal();
        lastSelectedViewId = TabId.SocialMedia;

        hideHotelNameText(false);
        onClickOnTab(FragmentTags.SocialFragment);
        moveHighlightingView(3);
        setSocialTabSelected();

    }


    /**
     * Launches AddRequestActivity instead of a fragment. The request tab stays recorded as last
     * selected, so further clicks are ignored until another handler changes lastSelectedViewId.
     */
    @Override
    public void onRequestTabClick() {
        if (lastSelectedViewId == TabId.Request) return;

        setAllTabNormal();
        lastSelectedViewId = TabId.Request;
        setRequestTabSelected();

        startActivity(new Intent(this,AddRequestActivity.class));
        // overridePendingTransition applies to the activity launch that immediately precedes it,
        // so it must directly follow startActivity.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);


    }

    /**
     * Highlights position 0 and switches the fragment last, after the tab look has been updated.
     */
    @Override
    public void loadPrivilege() {
        setTabNormal();
        Log.d("MAS", "loadPrivilege 1");
        lastSelectedViewId = TabId.Privileges;
        moveHighlightingView(0);
        setPrivilegeTabSelected();
        hideHotelNameText(false);
        Log.d("MAS", "loadPrivilege 2");

        onClickOnTab(FragmentTags.PrivilegesFragment);
    }

    /**
     * Same sequence as loadPrivilege for the timely tips tab, highlighting position 1.
     */
    private void loadTimelyTips() {
        setTabNormal();
        lastSelectedViewId = TabId.TimelyTips;
        hideHotelNameText(false);
        onClickOnTab(FragmentTags.TimelyTipsFragment);
        moveHighlightingView(1);
        setTimelyTipsTabSelected();
    }

    /**
     * Passes the cached points and this activity to AppUtils.updatePoints.
     */
    private void setUpBonusButton() {
        AppUtils.updatePoints(StayTusCacheUtils.getPoints(), this);
    }


    /**
     * true dims the timely tips, privileges and directory icons to half alpha, makes their buttons
     * unclickable and passes null to updateHotelName. false restores full alpha and clickability
     * and shows AppUtils.getHotelName().
     */
    public void disableFeedsButtons(boolean isDisabled) {
        if (isDisabled) {
            // Cleared only when it names one of the disabled feed tabs, so the chat and request
            // early returns are not affected.
            if (lastSelectedViewId == TabId.Privileges || lastSelectedViewId == TabId.TimelyTips) {
                lastSelectedViewId = null;
            }
            binding.tabsLayout.timelyTipsButton.setClickable(false);
            binding.tabsLayout.privilegesButton.setClickable(false);
            binding.tabsLayout.dinningDrinkingButton.setClickable(false);
            binding.tabsLayout.timelyTipsIcon.setAlpha(0.5f);
            binding.tabsLayout.privilegesIcon.setAlpha(0.5f);
            binding.tabsLayout.dinningDrinkingIcon.setAlpha(0.5f);
            updateHotelName(null);
        } else {
            binding.tabsLayout.timelyTipsIcon.setAlpha(1f);
            binding.tabsLayout.privilegesIcon.setAlpha(1f);
            binding.tabsLayout.dinningDrinkingIcon.setAlpha(1f);
            binding.tabsLayout.dinningDrinkingButton.setClickable(true);
            binding.tabsLayout.timelyTipsButton.setClickable(true);
            binding.tabsLayout.privilegesButton.setClickable(true);
            updateHotelName(AppUtils.getHotelName());
        }
    }

    /**
     * Maps the cached state through LocationState.getValue. A, B, and the missing-or-C case all
     * enable the feed tabs and show the hotel name; only the missing-or-C case also clears
     * isBonusEnabled. Any other state leaves the tabs untouched. Each block prints and swallows
     * its own exceptions, so a failure in the first block still lets the settings step run.
     */
    public void setUpBottomNavigationMenuLogic() {
        try {
            LocationState locationState = LocationState.getValue(StayTusCacheUtils.getState(this));
            if (locationState != null && !locationState.equals(LocationState.C)) {
                if (locationState.equals(LocationState.B)) {
                    binding.tabsLayout.timelyTipsIcon.setAlpha(1f);
                    binding.tabsLayout.privilegesIcon.setAlpha(1f);
                    binding.tabsLayout.dinningDrinkingIcon.setAlpha(1f);
                    binding.tabsLayout.dinningDrinkingButton.setClickable(true);
                    binding.tabsLayout.timelyTipsButton.setClickable(true);
                    binding.tabsLayout.privilegesButton.setClickable(true);
                    updateHotelName(AppUtils.getHotelName());
                } else if (locationState.equals(LocationState.A)) {
                    binding.tabsLayout.timelyTipsIcon.setAlpha(1f);
                    binding.tabsLayout.privilegesIcon.setAlpha(1f);
                    binding.tabsLayout.dinningDrinkingIcon.setAlpha(1f);
                    binding.tabsLayout.dinningDrinkingButton.setClickable(true);
                    binding.tabsLayout.timelyTipsButton.setClickable(true);
                    binding.tabsLayout.privilegesButton.setClickable(true);
                    updateHotelName(AppUtils.getHotelName());
                }

            } else {
                binding.tabsLayout.timelyTipsIcon.setAlpha(1f);
                binding.tabsLayout.privilegesIcon.setAlpha(1f);
                isBonusEnabled = false;
                binding.tabsLayout.dinningDrinkingIcon.setAlpha(1f);
                binding.tabsLayout.dinningDrinkingButton.setClickable(true);
                binding.tabsLayout.timelyTipsButton.setClickable(true);
                binding.tabsLayout.privilegesButton.setClickable(true);
                updateHotelName(AppUtils.getHotelName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When settings is the top fragment, it revalidates its layout against the user's status.
        try {
            if (tabStacker != null && tabStacker.getCurrentTopFragment() != null && tabStacker.getCurrentTopFragment() instanceof SettingsFragment) {
                SettingsFragment normalSettingsFragment = (SettingsFragment) tabStacker.getCurrentTopFragment();
                normalSettingsFragment.validateLayoutLogicDependsOnUserStatus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only sets the flag; HotelDetailDialog receives it the next time onLocationClick runs.
     */
    public void changeBounceLink(boolean isEnable) {
        isBonusEnabled = isEnable;
    }

    /**
     * Does nothing while mHotelName is empty. After the feed is reloaded from file, a non-empty
     * name that differs from mHotelName, ignoring case, is handled as a new binding. For example,
     * an old name "A" and a new name "a" count as unchanged, so no event is posted.
     */
    private void checkForNewBind() {
        if (!TextUtils.isEmpty(mHotelName)) {
            // The reload comes first so that getHotelName below reflects the feed just read from
            // file.
            AppUtils.updateFeedResultFromFile();
            String hotelName = AppUtils.getHotelName();
            if (!TextUtils.isEmpty(hotelName)) {
                if (!hotelName.equalsIgnoreCase(mHotelName)) {
                    updateHotelName(hotelName);
                    // postToAll broadcasts the FeedUpdateEvent to every MPEventBus subscriber.
                    MPEventBus.getDefault().postToAll(new FeedUpdateEvent());
                    UpdateShownZoneValue updateShownZoneValue = new UpdateShownZoneValue();
                    // An AsyncTask instance can run only once, so a new one is created for each
                    // name change; its work runs off the main thread.
                    updateShownZoneValue.execute();

                    // The overlay is not shown while a login screen is on top
                    if (tabStacker != null && tabStacker.getCurrentTopFragment() != null && (tabStacker.getCurrentTopFragment() instanceof LoginMethodFragment || tabStacker.getCurrentTopFragment() instanceof LoginFragment)) {
                    } else {
                        Log.d("MAS", "enableTimelyTipsOverlay 1");
                        enableTimelyTipsOverlay(hotelName);
                    }
                }
            }
        }
    }

    /*
     * Hosts the guest app's main screen: it binds the header, tab bar, side menu and front-door
     * overlays, then shows one screen at a time by swapping fragments into a single container through
     * a TabStacker. Fragments, dialogs and adapters call back into it through the listener interfaces
     * it implements, and most of those callbacks end in a `tabStacker.replaceFragment` call. The login
     * flow gates non-room-number methods behind camera permission, then hides or shows the tabs and
     * feed buttons based on the cached feed-access value. `findViews` must run before any load or menu
     * method, since it creates the TabStacker and fills the view fields they use.
     */
    /*
     * Takes on many callback roles, so taps from the side menu adapter, hotel list adapter, deep-link
     * handler, call menu and dialogs all arrive here and are turned into fragment swaps or activity
     * launches.
     */

    /**
     * Picks the login screen, then sets tab visibility. When cached feed access is "Yes", tabs are
     * hidden if a back button is required; otherwise tabs are shown with feed buttons enabled.
     * Failing that, SCAN_CODE behaves the same but keeps feed buttons disabled, and any other type
     * hides tabs. Example: cache "No", SCAN_CODE, isBackRequired false gives hideTabs(false) then
     * disableFeedsButtons(true). Exceptions are printed and swallowed, so steps after a throwing
     * call are skipped without the caller knowing.
     */
    private void loadLoginMethodFragment(final LoginType loginType, boolean isBackRequired, String roomNumber, boolean fromChat) {
        try {
            binding.slideRightView.setVisibility(View.GONE);
            // Room-number login goes to the user edit page instead of a LoginMethodFragment, so
            // `roomNumber` and `fromChat` are only used on the other branch.
            if (loginType == LoginType.ROOM_NUMBER) {
                loadUserEditPage();
            } else {
                LoginMethodFragment loginMethodFragment = LoginMethodFragment.newInstance(loginType, isBackRequired, roomNumber, fromChat);
                tabStacker.replaceFragment(loginMethodFragment, null);
            }
            // Cleared after the screen swap so a room name typed in an earlier attempt is not
            // reused.
            enteredRoomName = null;
            String cachedCanSeeFeeds = StayTusCacheUtils.getCachedCanSeeFeeds();
            // The cache stores the enum's name as a string, so it is compared with
            // `CanSeeFeeds.Yes.name()`; the null check keeps a missing value on the else branches.
            if (cachedCanSeeFeeds != null && cachedCanSeeFeeds.equals(CanSeeFeeds.Yes.name())) {
                if (isBackRequired) {
                    hideTabs(true);
                } else {
                    hideTabs(false);
                    this.disableFeedsButtons(false);
                }
            }
            else if (loginType == LoginType.SCAN_CODE) {
                if (isBackRequired) {
                    hideTabs(true);
                } else {
                    hideTabs(false);
                    this.disableFeedsButtons(true);
                }
            }
            else {
                hideTabs(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Room-number login loads at once; every other login type first asks for camera permission and
     * loads only if it is granted. Only the room-number path forwards `fromChat`; the permission
     * path always passes false.
     */
    public void openLoginMethodFragment(final LoginType loginType, final boolean isBackRequired, final String roomNumber, final boolean fromChat) {
        if (loginType.equals(LoginType.ROOM_NUMBER)) {
            try {
                // ADJUST_RESIZE makes the window shrink when the keyboard opens, so the login
                // inputs can stay visible above it.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                loadLoginMethodFragment(loginType, isBackRequired, roomNumber, fromChat);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PermissionUtils.handleCameraPermission(this, new PermissionDelegate() {
                @Override
                public void onAllowPermission() {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    String cachedCanSeeFeeds = StayTusCacheUtils.getCachedCanSeeFeeds();
                    // Feed buttons are disabled when no value is cached or the value is "No"; any
                    // other value leaves them in their current state.
                    if (cachedCanSeeFeeds == null) {
                        disableFeedsButtons(true);
                    } else {
                        if (cachedCanSeeFeeds.equals(CanSeeFeeds.No.name()))
                            disableFeedsButtons(true);
                    }
                    // A no-argument Handler posts to the current thread's looper; the fragment
                    // swap runs 500 ms later, after this callback has returned.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadLoginMethodFragment(loginType, isBackRequired, roomNumber, false);
                        }
                    }, 500);
                }

                @Override
                public void onDenyPermission() {
                    Toast.makeText(BaseActivity.this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    //region Directory
    public void loadDirectoryTab() {
        // Replaces the current screen with a fresh directory fragment each time; no instance is
        // reused.
        DirectoryFragmentOld directoryFragment = DirectoryFragmentOld.newInstance();
        tabStacker.replaceFragment(directoryFragment, null);
    }

    @Override
    public void loadSubDirectory(String url, boolean fromDeepLink) {
        // `fromDeepLink` is passed through unchanged so the sub-menu fragment can tell how it was
        // opened.
        EDNSubMenuFragment directoryFragment = EDNSubMenuFragment.newInstance(url, fromDeepLink);
        tabStacker.replaceFragment(directoryFragment, null);
    }

    public void loadMyReservationList() {
        // The front-door overlay, manual hotel list and slide view are hidden first, because they
        // sit above the fragment container and would otherwise cover the reservation list.
        blurFrontDoorLayout.setVisibility(View.GONE);
        fd_manual_list_view.setVisibility(View.GONE);
        binding.slideRightView.setVisibility(View.GONE);
        // The fragment is built through its Kotlin companion object, which is why `Companion`
        // appears in the call.
        ReservationListFragment reservationListFragment = ReservationListFragment.Companion.newInstance();
        tabStacker.replaceFragment(reservationListFragment, null);
    }


    public void loadSubDirectoryTab() {
        EDNFragment eDNFragment = EDNFragment.newInstance();
        tabStacker.replaceFragment(eDNFragment, null);
    }

    @Override
    public void loadSubDirectoryTab(ArrayList<String> urls, String title, boolean isFromBranch) {
        String url = urls.get(0);
        Log.d("MAS", "loadSubDirectoryTab:" + urls.toString());
        if (url.toLowerCase(Locale.ROOT).contains(".png") || url.toLowerCase(Locale.ROOT).contains(".jpg") || url.toLowerCase(Locale.ROOT).contains(".jpeg")) {
            Log.d("BranchSDK_Tester", "loadSubDirectoryTab 1");
            DirectoryDetailFragment directoryDetailFragment = DirectoryDetailFragment.newInstance(urls, title, isFromBranch);
            tabStacker.replaceFragment(directoryDetailFragment, null);
        } else {
            Log.d("BranchSDK_Tester", "loadSubDirectoryTab 2");
            // Only the menu branch catches IllegalStateException; such a failure is printed and
            // the current screen stays.
            try {
                DirectoryMenuFragment directoryFragment = DirectoryMenuFragment.newInstance(url, title, isFromBranch);
                tabStacker.replaceFragment(directoryFragment, null);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    //endregion
    private void findViews() {
        try {
            trackingString = new StringBuilder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        progress_bar_hotel_list = findViewById(R.id.progress_bar_hotel_list);
        transparentBgLayout = findViewById(R.id.transparent_bg_layout);
        transparentBgLayout.setOnClickListener(this);
        front_door_background = findViewById(R.id.front_door_background);
        checkin_check_out_edit_text = findViewById(R.id.checkin_check_out_edit_text);
        checkin_check_out_click_box = findViewById(R.id.checkin_check_out_click_box);
        // Passing `this::onClick` and passing `this` both route taps to the same `onClick` method.
        checkin_check_out_click_box.setOnClickListener(this::onClick);

        tvExploreButton = findViewById(R.id.tv_explore);
        tvExploreButton.setOnClickListener(this::onClick);

        slide_right_view = findViewById(R.id.slide_right_view);
        menuRecycleView = findViewById(R.id.menu_recycle_view);
        // Vertical list, not reversed, so menu items appear top to bottom in adapter order.
        menuRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        binding.headerLayout.tvEnterRoomNo.setOnClickListener(this::onClick);

        findViewById(R.id.type_stay_click_box).setOnClickListener(this);
        fd_just_visiting_full = findViewById(R.id.fd_just_visiting_full);
        fd_just_visiting_full.setOnClickListener(this);
        fd_manual_list_view = findViewById(R.id.fd_manual_list_view);
        fd_search_view = findViewById(R.id.fd_search_view);
        fd_hotel_list = findViewById(R.id.fd_hotel_list);
        label_hotel_name = findViewById(R.id.label_hotel_name);
        findViewById(R.id.connected_to_layout).setOnClickListener(this);
        findViewById(R.id.label_connected_to).setOnClickListener(this);
        ((TextView) findViewById(R.id.fd_name_title)).setOnClickListener(this);
        ((TextView) findViewById(R.id.fd_distance_title)).setOnClickListener(this);

        fd_search_view = findViewById(R.id.fd_search_view);

        checkin_confirmation_stay_box = findViewById(R.id.checkin_confirmation_stay_box);
        check_in_layout = findViewById(R.id.check_in_layout);
        confirmation_check_in_edit_text = findViewById(R.id.confirmation_check_in_edit_text);
        confirmation_check_in_edit_text.setOnClickListener(this);
        check_in_click_box = findViewById(R.id.check_in_click_box);
        check_in_click_box.setOnClickListener(this);
        fd_changed_reservation_date = findViewById(R.id.fd_changed_reservation_date);
        fd_changed_reservation_date.setOnClickListener(this);
        fd_on_the_way = findViewById(R.id.fd_on_the_way);
        fd_on_the_way.setOnClickListener(this);
        fd_not_at_text_view = findViewById(R.id.fd_not_at_text_view);
        check_in_day_layout = findViewById(R.id.check_in_day_layout);
        stay_type_button_layout = findViewById(R.id.stay_type_button_layout);
        fd_i_live_here = findViewById(R.id.fd_i_live_here);
        fd_i_live_here.setOnClickListener(this);
        fd_just_visiting = findViewById(R.id.fd_just_visiting);
        fd_just_visiting.setOnClickListener(this);
        parentView = findViewById(R.id.parent_layout);
        buttonRel = findViewById(R.id.buttonRel);
        // The stack is tied to the support fragment manager and one container id, so all tab
        // fragments share `fragmentHolder`.
        tabStacker = new TabStacker(getSupportFragmentManager(), R.id.fragmentHolder);
        tabs_layout = findViewById(R.id.tabs_layout);
        tab_parent_box = findViewById(R.id.tab_parent_box_layout);
        timelyTipsBadge = findViewById(R.id.timely_tips_badge);
        privilegesBadge = findViewById(R.id.privileges_badge);
        highlightingView = findViewById(R.id.highlighting_view);
        timelyTipsLayout = findViewById(R.id.timely_tips_layout);
        gotItText = findViewById(R.id.got_it_button);
        hotelNameTimelyTips = findViewById(R.id.hotel_name_text_view);
        blurWelcomeLayout = findViewById(R.id.blur_layout);
        fdGreetingTextView = findViewById(R.id.fd_greeting_text_view);
        fdMessageTextView = findViewById(R.id.fd_message_text_view);
        scanCodeButton = findViewById(R.id.scan_code_layout);
        scanCodeParent = findViewById(R.id.scan_code_parent);
        fdRoomNoLayout = findViewById(R.id.fd_room_no_layout);
        fdRoomNoEditText = findViewById(R.id.fd_room_number_edit_text);
        fdOkButton = findViewById(R.id.fd_ok_button);
        fdNOCodeTextview = findViewById(R.id.fd_dont_have_code);
        blurFrontDoorLayout = findViewById(R.id.blur_font_door_layout);
        enterCodeOk = findViewById(R.id.tv_enter_code_ok);
        enterCodeEditText = findViewById(R.id.enter_code_text);
        progressBar = findViewById(R.id.progress_bar);
        fdConfirmedDuration = findViewById(R.id.confirmation_duration_edit_text);
        stayDateEdit = findViewById(R.id.confirmation_check_out_edit_text);
        fdConfirmedDurationBox = findViewById(R.id.confirmation_duration_box);
        stayDateBox = findViewById(R.id.confirmation_check_out_box);
        confirmationStayBox = findViewById(R.id.confirmation_stay_box);
        checkOutDateBox = findViewById(R.id.check_out_click_box);
        invitationCodeBox = findViewById(R.id.invitation_code_box);
        scanDontHaveText = findViewById(R.id.fd_scan_dont_have_code);
        checkOutLayout = findViewById(R.id.check_out_layout);
        fdHotelLogoImage = findViewById(R.id.iv_fd_hotel_logo);
        confirmationDurationLayout = findViewById(R.id.confirmation_duration_layout);
        // The profile image, profile layout and user name all use the shared click handler, so a
        // tap on any of them is told apart by view in `onClick`.
        binding.headerLayout.ivProfileImage.setOnClickListener(this);
        binding.headerLayout.profileLayout.setOnClickListener(this::onClick);
        binding.headerLayout.tvUserName.setOnClickListener(this::onClick);


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (tabStacker != null) {
            tabStacker.saveInstance(outState);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Lets a fragment hand its freshly created view back to the TabStacker so saved state can be
     * put back into it.
     */
    public void restoreView(Fragment fragment, View fragmentView) {
        tabStacker.restoreView(fragment, fragmentView);
    }

    /**
     * Closes the side menu by hiding its list and the dim overlay, then shows the tabs again.
     */
    private void setHamburgerClickNormal() {
        menuRecycleView.setVisibility(View.GONE);
        transparentBgLayout.setVisibility(View.GONE);
        hideTabs(false);

    }

    /**
     * Returns all six tabs to their normal style so that no tab looks selected.
     */
    private void unSelectAllTab() {
        setPrivilegeTabNormal();
        setTimelyTipsTabNormal();
        setChatTabNormal();
        setCallTabNormal();
        setDirectoryTabNormal();
        setActivityTabNormal();
    }



    public void onMakeRequestClick() {
        // The slide view is hidden before the new activity opens so it is not left open on return.
        binding.slideRightView.setVisibility(View.GONE);
        RequestUtils requestUtils = RequestUtils.Companion.getInstance(this, false);
        RequestTemplates requestTemplates = requestUtils.getRequestTemplates(this);
        List<?> templateList = requestTemplates != null ? requestTemplates.getRequestTemplates() : null;
        if (templateList == null) {
            templateList = new ArrayList<>();
        }
        // Opens the request screen as a separate activity instead of a fragment in the tab stack.
        Intent intent = new Intent(BaseActivity.this, AddRequestActivity.class);
        startActivity(intent);
        // Must follow `startActivity` directly so the slide-up animations apply to this
        // transition.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }




    @Override
    public void onMenuClick(Menu item) {
        // The overlay is hidden and the tabs reset before routing, so every branch starts from a
        // closed menu and no selected tab.
        transparentBgLayout.setVisibility(View.GONE);
        setHamburgerClickNormal();
        unSelectAllTab();
        // Set before routing, so even items that open another activity leave the menu recorded as
        // the last selection.
        lastSelectedViewId = TabId.Menu;
        if (item.getName() != null && (item.getName().equalsIgnoreCase("Call") || item.getName().equalsIgnoreCase("Guest service"))) {
            onCallClick();
            onMenuDismissClick();
        } else if (item.getName() != null && item.getName().equalsIgnoreCase("What’s On")) {
            onClickOnTab(FragmentTags.TimelyTipsFragment);
        } else if (item.getName() != null && item.getName().equalsIgnoreCase("Scan or Enter Code")) {
            onClickOnTab(FragmentTags.InvitationFragment);
        } else if (item.getName() != null && item.getName().equalsIgnoreCase("Request")) {
            onMakeRequestClick();
            onMenuDismissClick();
        } else if (item.getMenuIdentifier() != null && item.getMenuIdentifier().equalsIgnoreCase("loyalty_identifier")) {
            onLoyaltyTabClick();
        } else {
            // Only unmatched items are tracked, using the item's id.
            OnBoardingAppTracking.onSideMenuClick(this, item.getId());
            // The title is empty and the fragment is not marked as coming from a link; the item's
            // URL decides the content.
            DirectoryMenuFragment directoryMenuFragment = DirectoryMenuFragment.newInstance(item.getUrl(), "", false);
            try {
                tabStacker.replaceFragment(directoryMenuFragment, null);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Hosts the app's tabbed screens inside one activity and swaps them through a TabStacker. Tab taps
     * arrive in onClickOnTab, which switches to the tab's stack and then puts a fresh fragment on top
     * of it, enabling or disabling the hamburger menu as it goes. The open* methods move to the
     * preference, sign-out, settings, lurkers and login screens, and most of them also set the tab bar
     * with hideTabs. Permission results either go to the shared permission delegate, retry a pending
     * image share, or restart location updates. Fields such as shareView, lurkersPageRequired and the
     * last-selected tab ids carry state from one of these callbacks to another.
     */

    @Override
    public void onMenuDismissClick() {
        transparentBgLayout.setVisibility(View.GONE);
        menuRecycleView.setVisibility(View.GONE);
        AppUtils.trackFloatingButtonClosed(BaseActivity.this);
        setTabSelected();
    }

    /**
     * Slides the tab highlight to a slot position, with the screen split into five equal slots. On
     * a 1080 px wide screen each slot is 216 px wide, so moveToPos 3 animates translationX to 648
     * px over 400 ms.
     */
    private void moveHighlightingView(int moveToPos) {
        int slot_width = ScreenUtils.getScreenWidth(BaseActivity.this) / 5;
        int move_to = moveToPos * slot_width;
        highlightingView.animate().translationX(move_to).setDuration(400).start();
    }

    /**
     * Returns the delegate that the permission results below notify, so fragments can check which
     * listener is registered.
     */
    public PermissionDelegate getPermissionDelegate() {
        return permissionDelegate;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RequestCodes.GetAccountsPermissionRequestCode.getRequestCode()) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // The delegate may be null when no screen registered one; the result is then
                // dropped without notice.
                if (permissionDelegate != null) permissionDelegate.onAllowPermission();
            } else {
                if (permissionDelegate != null) permissionDelegate.onDenyPermission();
            }
        } else if (requestCode == RequestCodes.GetAllPermission.getRequestCode()) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (permissionDelegate != null) permissionDelegate.onAllowPermission();
            } else {
                if (permissionDelegate != null) permissionDelegate.onDenyPermission();
            }
        } else if (requestCode == RequestCodes.GetWriteExternalStoragePermission.getRequestCode()) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // Retries the share that needed storage access, using the view and card id saved
                // before the request.
                shareImage(shareView, shareCardId);
            } else {
                // With storage denied, a popup tells the user to enable the permission in
                // settings; the pending share is not run.
                InformationPopUpForm informationPopUpForm = new InformationPopUpForm(getString(R.string.permission_required), getString(R.string.enable_write_storage_permission_in_settings), getString(R.string.ok), null, null);
                InformationPopup.newInstance(this, informationPopUpForm);
            }
        } else if (requestCode == STORAGE_PERMISSION) {
            Log.d("MAS", "loadAttachment STORAGE_PERMISSION:" + grantResults.length + ":");
            // Logs each grant result one by one so that a partial grant across several permissions
            // can be seen.
            for (int i = 0; i < grantResults.length; i++) {
                Log.d("MAS", "loadAttachment STORAGE_PERMISSION grantResults :" + grantResults[i]);
            }
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (permissionDelegate != null) permissionDelegate.onAllowPermission();
            } else {
                if (permissionDelegate != null) permissionDelegate.onDenyPermission();
            }
        }

        if (requestCode == RequestCodes.GetLocationGenericPermission.getRequestCode()) {
            // Starts as "Denied", so the tracking call below reports a denial unless the first
            // result is a grant.
            String status = "Denied";
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // permission type 2 means "always"
                status = (PermissionUtils.getLocationPermissionType(this) == 2) ? "Always" : "When In Use";
                // Location updates are restarted only on a grant. The pending back navigation
                // happens after that, and its flag is cleared first so that a later grant does not
                // go back a second time.
                updateLocationServiceRequest();
                if (isRequestNeedToBeHandled) {
                    isRequestNeedToBeHandled = false;
                    onBackPressed();
                }
            }
            AppUtils.trackLocationPermission(status);
        } else if (requestCode == RequestCodes.GetLocationPermission.getRequestCode()) {
            String status = "Denied";
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                updateLocationServiceRequest();
                // Unlike the generic location branch, this branch never goes back, even when
                // isRequestNeedToBeHandled is set.
                status = (PermissionUtils.getLocationPermissionType(this) == 2) ? "Always" : "When In Use";
            }
            AppUtils.trackLocationPermission(status);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 101 is acted on; other codes and cancelled
        // results do nothing here.
        if (requestCode == GANTT_CHART_ACTIVITY && resultCode == android.app.Activity.RESULT_OK) {
            // The launch_chat extra defaults to false, so a missing intent or extra posts a
            // SwitchCardEvent to all subscribers instead of opening chat.
            if (data != null && data.getBooleanExtra("launch_chat", false)) {
                hideHotelNameText(false);
                loadChatPage();
            } else {
                MPEventBus.getDefault().postToAll(new SwitchCardEvent());
            }
        }
    }

    /**
     * switchToTab tells whether the tab already had a stack. In both cases a new fragment for the
     * tag replaces the top one, but when the tab was already stacked the privileges and timely
     * tips screens are replaced only under the conditions below. Tags with no case here, for
     * example DirectoryFragment, BonusFragment or CallFragment when already stacked, just show the
     * existing stack. Each swap catches IllegalStateException, prints it, and leaves the screen as
     * it was.
     */
    private void onClickOnTab(FragmentTags fragmentTag) {
        Log.d("MAS", "chatClick called onClickOnTab");
        boolean isInStack = tabStacker.switchToTab(fragmentTag.getFragmentName());
        Log.d("MAS", "chatClick called 1 isInStack:" + isInStack + " fragmentTag:" + fragmentTag);
        Log.d("MAS", "isInStack:" + isInStack);
        if (isInStack) {
            switch (fragmentTag) {
                case MessagesFragment:
                    try {
                        Log.d("MAS", "chatClick called 2");
                        disableHamburgerMenu();
                        // The storage permission is checked with a null delegate before the chat
                        // screen is built, on both chat tabs.
                        checkForStoragePermission(null);
                        Log.d("MAS", "chatClick Chat page calling 2");
                        ChatGroupFragment groupChatFragment = ChatGroupFragment.newInstance();
                        tabStacker.replaceFragment(groupChatFragment, null);
                        Log.d("MAS", "chatClick Chat page called 2");
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case ServiceMessagesFragment:
                    try {
                        Log.d("MAS", "chatClick called 1");
                        disableHamburgerMenu();
                        checkForStoragePermission(null);
                        Log.d("MAS", "chatClick Chat page calling 1");
                        ChatFragmentNewOld chatFragment = ChatFragmentNewOld.newInstance();
                        tabStacker.replaceFragment(chatFragment, null);
                        Log.d("MAS", "chatClick Chat page called 1");
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case PrivilegesFragment:
                    Log.d("MAS", "loadPrivilege 5");
                    try {
                        enableHamburgerMenu();
                        // When cardIdToShow is -1, privileges are rebuilt only if the directory
                        // menu is on top, so an existing privileges stack is otherwise left as it
                        // is.
                        if (cardIdToShow != -1) {
                            Log.d("MAS", "loadPrivilege 6");
                            PrivilegesFragment privilegesFragment = PrivilegesFragment.newInstance();
                            tabStacker.replaceFragment(privilegesFragment, null);
                        } else {
                            Log.d("MAS", "loadPrivilege 7");
                            if (tabStacker != null) {
                                if (tabStacker.getCurrentTopFragment() instanceof DirectoryMenuFragment) {
                                    PrivilegesFragment privilegesFragment = PrivilegesFragment.newInstance();
                                    tabStacker.replaceFragment(privilegesFragment, null);
                                }
                            }
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case TimelyTipsFragment:
                    try {
                        enableHamburgerMenu();
                        // Both checks can pass one after the other, in which case the fragment is
                        // replaced twice and the second instance stays on top.
                        if (cardIdToShow != -1) {
                            TimelyTipsFragment timelyTipsFragment = TimelyTipsFragment.newInstance(false);
                            tabStacker.replaceFragment(timelyTipsFragment, null);
                        }
                        // The null check here comes after tabStacker was already used by
                        // switchToTab above, so by this point it is never null.
                        if (tabStacker != null) {
                            if (tabStacker.getCurrentTopFragment() instanceof DirectoryMenuFragment) {
                                TimelyTipsFragment timelyTipsFragment = TimelyTipsFragment.newInstance(false);
                                tabStacker.replaceFragment(timelyTipsFragment, null);
                            }
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case SocialFragment:
                    try {
                        disableHamburgerMenu();
                        TimelineFragment timelineFragment = TimelineFragment.newInstance();
                        tabStacker.replaceFragment(timelineFragment, null);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case InvitationFragment:
                    try {
                        enableHamburgerMenu();
                        InvitationFragment invitationFragment = InvitationFragment.newInstance();
                        tabStacker.replaceFragment(invitationFragment, null);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case SettingsFragment:
                    try {
                        enableHamburgerMenu();
                        SettingsFragment settingsFragment = new SettingsFragment();
                        tabStacker.replaceFragment(settingsFragment, null);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case DinningFragment:
                    try {
                        enableHamburgerMenu();
                        com.android.staytusguestapp.controllers.inAppViews.directory.EDNFragment ednFragment = EDNFragment.newInstance();
                        tabStacker.replaceFragment(ednFragment, null);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case GrantChartFragment:
                    try {
                        enableHamburgerMenu();
                        Log.d("MAS", "enableChartButtons call 2");
                        // The Gantt chart is loaded through loadGanttChart rather than by a direct
                        // replace here.
                        loadGanttChart();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case ActivityFragment:
                    try {
                        disableHamburgerMenu();
                        // The activity chart slides up over the other screens, while every other
                        // transition here uses the stacker's default animation, which is null.
                        AnimationSet animationSet = new AnimationSet(R.anim.slide_in_up, R.anim.nothing, R.anim.nothing, R.anim.nothing);
                        ActivityChartFragment activityChartFragment = ActivityChartFragment.newInstance();
                        tabStacker.replaceFragment(activityChartFragment, animationSet);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            switch (fragmentTag) {
                case MessagesFragment:
                    try {
                        Log.d("MAS", "chatClick called 1");
                        disableHamburgerMenu();
                        checkForStoragePermission(null);
                        Log.d("MAS", "chatClick Chat page calling 1");
                        ChatGroupFragment groupChatFragment = ChatGroupFragment.newInstance();
                        tabStacker.replaceFragment(groupChatFragment, null);
                        Log.d("MAS", "chatClick Chat page called 1");
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case ServiceMessagesFragment:
                    try {
                        Log.d("MAS", "chatClick called 1");
                        disableHamburgerMenu();
                        checkForStoragePermission(null);
                        Log.d("MAS", "chatClick Chat page calling 1");
                        ChatFragmentNewOld chatFragment;
                        // TextUtils.isEmpty treats both null and "" as empty, so a new activity
                        // starts the plain chat.
                        if (TextUtils.isEmpty(preMessage)) {
                            chatFragment = ChatFragmentNewOld.newInstance();
                            tabStacker.replaceFragment(chatFragment, null);
                        } else {
                            chatFragment = ChatFragmentNewOld.newInstance(preSendingText);
                            tabStacker.replaceFragment(chatFragment, null);
                        }
                        Log.d("MAS", "chatClick Chat page called 1");
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case PrivilegesFragment:
                    Log.d("MAS", "loadPrivilege 3");
                    try {
                        enableHamburgerMenu();
                        PrivilegesFragment privilegesFragment = PrivilegesFragment.newInstance();
                        tabStacker.replaceFragment(privilegesFragment, null);
                        Log.d("MAS", "loadPrivilege 4");
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case TimelyTipsFragment:
                    try {
                        enableHamburgerMenu();
                        TimelyTipsFragment timelyTipsFragment = TimelyTipsFragment.newInstance(false);
                        tabStacker.replaceFragment(timelyTipsFragment, null);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case SocialFragment:
                    try {
                        disableHamburgerMenu();
                        TimelineFragment timelineFragment = TimelineFragment.newInstance();
                        tabStacker.replaceFragment(timelineFragment, null);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case InvitationFragment:
                    try {
                        enableHamburgerMenu();
                        // Only the first opening of invitations hides the tab bar with true. When
                        // the tab is already stacked it leaves the bar as it is.
                        hideTabs(true);
                        InvitationFragment invitationFragment = InvitationFragment.newInstance();
                        tabStacker.replaceFragment(invitationFragment, null);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case DirectoryFragment:
                    try {
                        enableHamburgerMenu();
                        // The directory menu is built with false. Privileges and timely tips later
                        // look for this fragment on top to decide whether to replace it.
                        DirectoryMenuFragment directoryMenuFragment = DirectoryMenuFragment.newInstance(false);
                        tabStacker.replaceFragment(directoryMenuFragment, null);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case BonusFragment:
                    try {
                        enableHamburgerMenu();
                        MyBonusFragment bonusFragment = MyBonusFragment.newInstance();
                        tabStacker.replaceFragment(bonusFragment, null);
                        break;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    // if the bonus screen fails, the settings screen is opened instead
                case SettingsFragment:
                    try {
                        enableHamburgerMenu();
                        SettingsFragment settingsFragment = new SettingsFragment();
                        tabStacker.replaceFragment(settingsFragment, null);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case DinningFragment:
                    try {
                        enableHamburgerMenu();
                        com.android.staytusguestapp.controllers.inAppViews.directory.EDNFragment ednFragment = EDNFragment.newInstance();
                        tabStacker.replaceFragment(ednFragment, null);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case GrantChartFragment:
                    try {
                        enableHamburgerMenu();
                        Log.d("MAS", "enableChartButtons call 1");
                        loadGanttChart();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case CallFragment:
                    try {
                        enableHamburgerMenu();
                        CallMenuFragment callMenuFragment = CallMenuFragment.newInstance();
                        tabStacker.replaceFragment(callMenuFragment, null);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case ActivityFragment:
                    try {
                        disableHamburgerMenu();
                        AnimationSet animationSet = new AnimationSet(R.anim.slide_in_up, R.anim.nothing, R.anim.nothing, R.anim.nothing);
                        ActivityChartFragment activityChartFragment = ActivityChartFragment.newInstance();
                        tabStacker.replaceFragment(activityChartFragment, animationSet);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Builds a preference fragment whose argument is the passed screen type, then shows it and
     * calls hideTabs(false).
     */
    public void openPreferenceScreen(PreferenceScreenType preferenceScreenType) {
        try {
            PreferenceFragment preferenceFragment = new PreferenceFragment();
            Bundle args = new Bundle();
            args.putSerializable("preference_Screen_Type", PreferenceScreenType.PreferenceAboutFirst);
            // Both puts use the same key, so this value replaces PreferenceAboutFirst and the
            // fragment always gets the passed screen type.
            args.putSerializable("preference_Screen_Type", preferenceScreenType);
            preferenceFragment.setArguments(args);
            tabStacker.replaceFragment(preferenceFragment, null);
            hideTabs(false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the blurred front-door layer, the manual hotel list and the slide-right view before
     * showing the preference pager, so none of them stays over it.
     */
    public void openPreferencePagerScreen() {
        try {
            blurFrontDoorLayout.setVisibility(View.GONE);
            fd_manual_list_view.setVisibility(View.GONE);
            binding.slideRightView.setVisibility(View.GONE);
            PreferencePagerFragment preferenceFragment = new PreferencePagerFragment();
            tabStacker.replaceFragment(preferenceFragment, null);
            hideTabs(false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pager screen, but the overlay views are left as they are; this form is meant for
     * returning from a screen where they are already hidden.
     */
    public void openPreferencePagerScreenBack() {
        try {
            PreferencePagerFragment preferenceFragment = new PreferencePagerFragment();
            tabStacker.replaceFragment(preferenceFragment, null);
            hideTabs(false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void openSignOutScreen() {
        try {
            // The slide-right view is hidden first so it does not stay over the sign-out screen.
            binding.slideRightView.setVisibility(View.GONE);
            SignOutFragment signOutFragment = new SignOutFragment();
            tabStacker.replaceFragment(signOutFragment, null);
            hideTabs(false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets navigation to its starting state. The tab bar is shown and refreshed, the remembered
     * tab ids are cleared, all tabs go back to normal, and the activity tab opens.
     */
    public void openInitTab() {
        hideTabs(false);
        Log.d("MAS", "updateTabView open init tab:");
        updateTabView();
        lastBeforeViewId = null;
        lastSelectedViewId = null;
        setAllTabNormal();
        onActivityClick();
    }

    /**
     * Takes the chat tab out of its selected state before the lurkers page is shown.
     */
    public void onInboxBackClick() {
        setChatTabNormal();
        loadLurkersPage();
    }

    /**
     * Always loads the settings page first. Then, when lurkersPageRequired is set, the lurkers
     * page follows. Otherwise, coming from chat pops the tab stack, and only when nothing could be
     * popped does it fall back to the initial tab; from anywhere else it goes straight to the
     * initial tab.
     */
    public void openLurkersPage(boolean isFromChatPage) {
        loadSettingPage();
        if (lurkersPageRequired) {
            loadLurkersPage();
        } else {
            if (isFromChatPage) {
                boolean isInStack = tabStacker.onBackPressed();
                if (!isInStack) {
                    openInitTab();
                }
            } else {
                openInitTab();
            }
        }
    }

    /**
     * Goes to the lurkers page when required; otherwise returns to the activity tab with the tab
     * bar shown. Exceptions are caught in the same way as the fragment swaps.
     */
    public void openSettingScreen() {
        try {
            if (lurkersPageRequired) {
                loadLurkersPage();
            } else {
                onActivityClick();
                hideTabs(false);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the privilege, timely tips and chat badges so no counts carry over to the logged-out
     * state, then shows the login screen and refreshes geofence zones.
     */
    public void openLoginFragment(final boolean isLoaderRequired) {
        try {
            clearPrivilegeBadge();
            clearTimelyTipsBadge();
            clearChatBadge();

            LoginFragment loginFragment = LoginFragment.newInstance();
            tabStacker.replaceFragment(loginFragment, null);
            // The loader is shown only when the caller asks for it and location is both on and
            // allowed, because only then is the zone check expected to run.
            boolean needToHideLoader = LocationUtils.isLocationEnabled(BaseActivity.this) && LocationUtils.isLocationPermissionEnabled(BaseActivity.this);

            if (isLoaderRequired && needToHideLoader) {
                ScreenUtils.showLoader(BaseActivity.this);
            }
            // The zone refresh reports through onDone. The loader is dismissed there whenever
            // isLoaderRequired was true, even if location settings kept it from being shown.
            getUpdatedZonesAndTriggerChanges(new GeoFencingManager.checkingZoneIsDoneInterface() {
                @Override
                public void onDone() {
                    if (isLoaderRequired) {
                        ScreenUtils.dismissLoader(30);
                    }
                }
            });
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /*
     * Hosts the signed-in guest screens: most menu and feature screens are swapped into a TabStacker
     * stack, while the bottom bar (buttonRel), a front-door blur, a manual hotel list and a slide-out
     * view are shown or hidden around each swap. Each open method hides overlays where needed,
     * replaces or adds a fragment on tabStacker, then calls hideTabs(boolean) to set bar visibility
     * from the cached can-see-feeds value. Card ids from links flow through checkCardId, which
     * searches the cached feed and routes to timely tips or privileges after a short delay. A one-shot
     * fused location request seeds nearby hotels and geofence zones. onBackPressed unwinds the
     * front-line holder, then the slide view, then the tab stack, in that order.
     */


    /**
     * Overlays are hidden first so they do not cover the notification screen; the animation set
     * slides right-in/left-out on push and the reverse on pop. An IllegalStateException from the
     * swap is caught and logged, leaving the current screen in place.
     */
    public void openNotificationFragment() {
        try {
            blurFrontDoorLayout.setVisibility(View.GONE);
            fd_manual_list_view.setVisibility(View.GONE);
            binding.slideRightView.setVisibility(View.GONE);
            NotificationFragment fragment = new NotificationFragment();
            AnimationSet animations = new AnimationSet(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out);
            tabStacker.replaceFragment(fragment, animations);
            hideTabs(false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the top fragment with no animation; unlike the notification and about screens, the
     * overlays are left as they are.
     */
    public void openStaytusActivityFragment() {
        try {
            StaytusActivityFragment fragment = StaytusActivityFragment.newInstance();
            tabStacker.replaceFragment(fragment, null);
            hideTabs(false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void openMyBonusFragment() {
        try {
            MyBonusFragment fragment = MyBonusFragment.newInstance();
            tabStacker.replaceFragment(fragment, null);
            hideTabs(false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same overlay clearing as the notification screen, but swapped without animation.
     */
    public void openAboutFragment() {
        try {
            blurFrontDoorLayout.setVisibility(View.GONE);
            fd_manual_list_view.setVisibility(View.GONE);
            binding.slideRightView.setVisibility(View.GONE);
            AboutFragment aboutFragment = AboutFragment.newInstance();
            tabStacker.replaceFragment(aboutFragment, null);
            hideTabs(false);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts WebPageLoadActivity with the given code under the "action" extra; this activity does
     * not interpret the code itself.
     */
    public void loadWebPage(int action) {
        Intent i = new Intent(this, WebPageLoadActivity.class);
        i.putExtra("action", action);
        startActivity(i);
    }

    public void openPrivacyPolicyFragment() {
        try {
            PrivacyPolicyFragment fragment = PrivacyPolicyFragment.newInstance();
            tabStacker.replaceFragment(fragment, null);
            hideTabs(false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void openSuccessScreen() {
        try {
            SuccessFragment fragment = SuccessFragment.newInstance();
            tabStacker.replaceFragment(fragment, null);
            hideTabs(false);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the location-enable screen with the bar hidden. Its listener opens scan-code login
     * only when the callback value is exactly true, so null or false leaves the screen in place.
     */
    public void openLocationEnableFragment() {
        try {
            GenericFragment fragment = new GenericFragment(FragmentTags.LocationEnable,
                    new LocationSettingChangedListener() {
                        @Override
                        public void onLocationChangedCallBack(Boolean value) {
                            if (value != null) {
                                if (value.equals(true))
                                    openLoginMethodFragment(LoginType.SCAN_CODE, false, null, false);
                            }
                        }
                    });
            tabStacker.replaceFragment(fragment, null);
            hideTabs(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * true always hides buttonRel; false shows it only when the cached value equals
     * CanSeeFeeds.Yes.name(), and otherwise leaves the current visibility unchanged. Example: a
     * cached "No" with the bar already hidden keeps it hidden.
     */
    @Override
    public void hideTabs(boolean isFromClickTabs) {
        if (isFromClickTabs)
            buttonRel.setVisibility(View.GONE);
        else {
            String canSeeFeeds = StayTusCacheUtils.getCachedCanSeeFeeds();
            if (canSeeFeeds != null && canSeeFeeds.equals(CanSeeFeeds.Yes.name()))
                buttonRel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as hideTabs(boolean) but without the cache check, so false always makes the bar
     * visible.
     */
    public void hideTabsForce(boolean isFromClickTabs) {
        if (isFromClickTabs)
            buttonRel.setVisibility(View.GONE);
        else
            buttonRel.setVisibility(View.VISIBLE);
    }

    /**
     * Chart delegate entry that checkCardId also uses to open timely tips for a card without a
     * voucher.
     */
    @Override
    public void loadWhatsOnChart() {
        loadTimelyTips();
    }

    /**
     * Adds rather than replaces, so the screen underneath stays on the stack; the sheet slides in
     * from the bottom and the bar is hidden while it is open.
     */
    public void addRedeemScreen(RedeemInterface redeemInterface) {
        isRedeeming = true;
        RedeemFragment redeemFragment = new RedeemFragment(redeemInterface);
        AnimationSet animations = new AnimationSet(R.anim.bottom_in, R.anim.bottom_out, R.anim.default_exit, R.anim.default_exit);
        tabStacker.addFragment(redeemFragment, animations);
        hideTabs(true);
    }

    /**
     * Animates translationY back to 0 over 300 ms; visibility is not touched, so this undoes only
     * the slide made by hideTabs().
     */
    public void showTabs() {
        tabsHidden = false;
        buttonRel.animate().translationY(0).setDuration(300).start();
    }

    /**
     * Returns early on an empty name, or when the front-door blur is already visible, so the
     * welcome overlay never stacks on top of it. Otherwise it updates the header name and
     * dismisses the loader, then after 100 ms shows the "is all yours" text with the welcome blur.
     */
    public void enableTimelyTipsOverlay(final String hotelName) {
        Log.d("MAS", "***enableTimelyTipsOverlay");
        if (TextUtils.isEmpty(hotelName))
            return;

        if (blurFrontDoorLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        updateHotelName(hotelName);
        ScreenUtils.dismissLoader(33);

        try {
            // new Handler() binds to the calling thread's looper, so the caller needs a looper
            // thread; exceptions inside the delayed block are logged, so a view that changed in
            // the meantime does not crash the app.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        hotelNameTimelyTips.setText(hotelName + "\n" + getString(R.string.is_all_yours));
                        timelyTipsLayout.setVisibility(View.VISIBLE);
                        setBlurView(blurWelcomeLayout);
                        blurWelcomeLayout.setVisibility(View.VISIBLE);
                        if (isFromDeepLink) {
                            checkDeepLink(false);
                            isFromDeepLink = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Slides the bar down by bottom_bar_height_new over 300 ms, so it leaves the screen while
     * staying VISIBLE; on ChartCategoryFragment the bar is kept in place.
     */
    public void hideTabs() {
        if (tabStacker.getCurrentTopFragment() instanceof ChartCategoryFragment) return;
        tabsHidden = true;
        buttonRel.animate().translationY(getResources().getDimension(R.dimen.bottom_bar_height_new)).setDuration(300).start();
    }

    /**
     * Does nothing while either blur overlay is visible, so the bar cannot be slid over an
     * overlay.
     */
    public void toggleTabs() {
        if (blurFrontDoorLayout.getVisibility() == View.VISIBLE || blurWelcomeLayout.getVisibility() == View.VISIBLE)
            return;
        if (tabsHidden) showTabs();
        else hideTabs();
    }

    /**
     * Counts of zero or below hide a badge; positive counts are shown as decimal text, e.g. 3
     * shows "3".
     */
    public void updateBadges(int privilegesCount, int timeyTipsCount) {
        if (privilegesCount > 0) {
            privilegesBadge.setText(privilegesCount + "");
            privilegesBadge.setVisibility(View.VISIBLE);
        } else
            privilegesBadge.setVisibility(View.GONE);

        if (timeyTipsCount > 0) {
            timelyTipsBadge.setText(timeyTipsCount + "");
            timelyTipsBadge.setVisibility(View.VISIBLE);
        } else
            timelyTipsBadge.setVisibility(View.GONE);

    }

    /**
     * Attaches the listener to the view and every descendant, recursing depth-first into each
     * ViewGroup; a ViewGroup gets the listener as well as its children, and EditText views are
     * skipped.
     */
    @Override
    public void setOtherOnClickListeners(View view, View.OnClickListener onClickListener) {
        if (!(view instanceof EditText))
            view.setOnClickListener(onClickListener);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setOtherOnClickListeners(innerView, onClickListener);
            }
        }
    }

    /**
     * Views whose id is in ids are skipped but their children are still visited. Example: ids
     * holding a container's id leaves the container without the listener while its buttons still
     * get it. ids must not be null.
     */
    @Override
    public void setOtherOnClickListeners(View view, View.OnClickListener onClickListener, ArrayList<Integer> ids) {
        if (!(view instanceof EditText) && !ids.contains(view.getId()))
            view.setOnClickListener(onClickListener);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setOtherOnClickListeners(innerView, onClickListener, ids);
            }
        }
    }

    /**
     * EventBus subscriber: on unbind it returns to login, rebuilds the bottom navigation, clears
     * saved data and dismisses the loader, in that order.
     */
    @Subscribe
    public void onHotelUnbind(HotelUnbindEvent event) {
        Log.d("MAS", "openLoginFragment 1");
        openLoginFragment(false);
        setUpBottomNavigationMenuLogic();
        clearSavedDate();
        ScreenUtils.dismissLoader(34);
    }

    /**
     * Returns unless at least one of fine or coarse location is granted; checkSelfPermission here
     * is the Context method.
     */
    private void startLocationUpdate() {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(BaseActivity.this);

        SettingsClient settingsClient = LocationServices.getSettingsClient(BaseActivity.this);

        // For each non-null fix it saves the location, requests nearby hotels for its coordinates
        // and refreshes geofence zones with an empty completion callback.
        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                Location location = locationResult.getLastLocation();
                if (location != null) {
                    LocationUtils.setSavedLocation(location);
                    AppUtils.initialNearByHotels(BaseActivity.this, location.getLatitude(), location.getLongitude());
                    Log.d("triggerLocationChanges", "loaction 1:" + location.getLatitude() + ":" + location.getLongitude());
                    getUpdatedZonesAndTriggerChanges(new GeoFencingManager.checkingZoneIsDoneInterface() {
                        @Override
                        public void onDone() {

                        }
                    });
                    // one fix is enough, stop listening
                    fusedLocationProviderClient.removeLocationUpdates(this);
                }
            }
        };

        // Interval 2000 ms, fastest 1000 ms, high accuracy; because the callback removes itself
        // after the first non-null fix, this acts as a single high-accuracy read.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(TimeUnit.SECONDS.toMillis(2));
        locationRequest.setFastestInterval(TimeUnit.SECONDS.toMillis(1));
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // A null looper ties callback delivery to the calling thread's looper.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    /**
     * Does nothing for cardId -1 or when no feed result is cached. The cached location state
     * selects which Feed's cards to search. A found card opens after 100 ms; an unknown card
     * triggers updateFeed only when shouldUpdateFeed is true.
     */
    private void checkCardId(final int cardId, boolean shouldUpdateFeed) {
        if (cardId == -1) return;
        String cachedState = StayTusCacheUtils.getState(BaseActivity.this);
        // An empty or blank cached state falls back to LocationState.C, so a feed index is always
        // available.
        LocationState state = cachedState != null && !cachedState.trim().equalsIgnoreCase("") ? LocationState.getValue(StayTusCacheUtils.getState(BaseActivity.this)) : LocationState.C;
        FeedResult result = AppUtils.getFeedResult();
        if (result == null) return;
        ArrayList<Feed> feeds = result.getFeeds();
        int index = state.getFeedIndex();
        // A null feed list or null card list becomes an empty list, so the lookup below simply
        // finds nothing.
        ArrayList<FeedsCard> cards = feeds != null ? feeds.get(index).getCards() : new ArrayList<>();
        if (cards == null)
            cards = new ArrayList<>();
        // The probe holds only the id; indexOf uses FeedsCard.equals, so a match depends on how
        // that method compares a card carrying just this id.
        FeedsCard cardToCheck = new FeedsCard();
        cardToCheck.setCardId(cardId);
        if (cards.indexOf(cardToCheck) != -1) {
            // cards without a voucher belong to the timely tips, the others to the privileges
            if (cards.get(cards.indexOf(cardToCheck)).getVoucher() == null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setCardIdToShow(cardId);
                        loadWhatsOnChart();
                    }
                }, 100);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setCardIdToShow(cardId);
                        loadPrivilege();
                    }
                }, 100);

            }
        } else {
            // With shouldUpdateFeed false, an unknown card id is dropped.
            if (shouldUpdateFeed)
                updateFeed(cardId);
        }
    }

    public int getCardIdToShow() {
        return cardIdToShow;
    }

    public void setCardIdToShow(int cardIdToShow) {
        this.cardIdToShow = cardIdToShow;
    }

    /**
     * With location services off, opens the system location settings. With them on, it clears the
     * pending-request flag and, unless closePreviousOne is 1, asks for fine location under the
     * GetLocationPermission request code.
     */
    @Override
    public void onEnableLocationClick(int closePreviousOne) {
        if (!LocationUtils.isLocationEnabled(BaseActivity.this)) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        } else {
            isRequestNeedToBeHandled = false;
            if (closePreviousOne == 1)
                return;

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, RequestCodes.GetLocationPermission.getRequestCode());
        }
    }

    /**
     * Same scan-code fallback as the location-enable screen, shown for the hotel-not-found case
     * with the bar hidden.
     */
    public void openHotelNotFoundFragment() {
        try {
            GenericFragment fragment = new GenericFragment(FragmentTags.HotelNotFound,
                    new LocationSettingChangedListener() {
                        @Override
                        public void onLocationChangedCallBack(Boolean value) {
                            if (value != null) {
                                if (value.equals(true))
                                    openLoginMethodFragment(LoginType.SCAN_CODE, false, null, false);
                            }
                        }
                    });
            tabStacker.replaceFragment(fragment, null);
            hideTabs(true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void deselectAllTabs() {
        setPrivilegeTabNormal();
        setTimelyTipsTabNormal();
    }

    /**
     * Looks in front_line_fragment_holder, not the tab stack, and calls onResume directly to rerun
     * the feed's refresh logic; any other fragment there is left alone.
     */
    public void reloadFrontLineFeed() {
        Log.d("MAS", "FrontLineFeedListFragment reloadFrontLineFeed");
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.front_line_fragment_holder);
        if (fragment instanceof FrontLineFeedListFragment) {
            Log.d("MAS", "FrontLineFeedListFragment reloadFrontLineFeed found:");
            ((FrontLineFeedListFragment) fragment).onResume();
        }
    }

    /**
     * Acts only when LurkersPageFragment is on top of the tab stack, calling its onResume to
     * refresh it.
     */
    public void reloadLurkersFeed() {
        Log.d("MAS", "FrontLineFeedListFragment reloadFrontLineFeed");
        if (tabStacker.getCurrentTopFragment() instanceof LurkersPageFragment){
            ((LurkersPageFragment) tabStacker.getCurrentTopFragment()).onResume();
        }
    }
    /**
     * Hides the keyboard, then handles the first of these that applies: front-line holder, slide
     * view, and then the tab stack by top fragment type.
     */
    @Override
    public void onBackPressed() {
        Log.d("BranchSDK_Tester", "onBackPressed 1");
        AppUtils.hideSoftKeyboard(this);
        // In the front-line holder it first pops the support back stack, and closes the front line
        // only when there is nothing to pop.
        if (binding.frontLineFragmentHolder.getVisibility() == View.VISIBLE) {
            Log.d("BranchSDK_Tester", "onBackPressed 1.1");
            updateHeaderView(true, 1);

            Log.d("BranchSDK_Tester", "onBackPressed 1.2");

            if (!getSupportFragmentManager().popBackStackImmediate()) {
                Log.d("BranchSDK_Tester", "onBackPressed 1.3");
                onFrontLineToggle(false);
            }
            Log.d("BranchSDK_Tester", "onBackPressed 1.4");

            return;
        }
        Log.d("BranchSDK_Tester", "onBackPressed 2");
        // An open slide view is closed and the press ends there.
        if (slide_right_view.getVisibility() == View.VISIBLE) {
            updateHeaderView(true, 2);
            toggleSlideView(false);
            return;
        }
        // Runs before the tab-stack checks, so the bar reappears when cached feeds allow.
        hideTabs(false);
        Log.d("BranchSDK_Tester", "onBackPressed 3");
        if (tabStacker != null) {
            Log.d("BranchSDK_Tester", "onBackPressed 4 getCurrentTabSize :" + tabStacker.getCurrentTabSize());

            // A post started from the front line returns to the front-line feed, reloads it and
            // selects the activity tab, instead of popping the stack.
            if (tabStacker.getCurrentTopFragment() instanceof CreatePostFragment && onFrontlineCreate) {
                binding.frontLineFragmentHolder.setVisibility(View.VISIBLE);
                onFrontlineCreate = false;
                reloadFrontLineFeed();
                onActivityClick();
            } else if (tabStacker.getCurrentTopFragment() instanceof ActivityChartFragment) {
                // Gantt chart screens use their own back handler.
                onGanttChartBackPressed();
            } else if (tabStacker.getCurrentTopFragment() instanceof ChartCategoryFragment
                    || tabStacker.getCurrentTopFragment() instanceof TimelyTipsFragment
                    || tabStacker.getCurrentTopFragment() instanceof ChatGroupFragment
                    || tabStacker.getCurrentTopFragment() instanceof PrivilegesFragment
            ) {
                // These screens skip tabStacker and use the activity's default back handling.
                super.onBackPressed();
            } else if (tabStacker.getCurrentTopFragment() instanceof ActivityDescriptionFragment) {
                onChartDescriptionPageBackPressed();
            } else if (tabStacker.getCurrentTopFragment() instanceof CallMenuFragment) {
                // Back from the call menu reopens the Gantt chart instead of popping.
                hideTabs(false);
                loadGanttChart();
            } else {
                // tabStacker.onBackPressed returns false when it cannot pop; the activity default
                // handles back then.
                if (!tabStacker.onBackPressed()) {
                    Log.d("BranchSDK_Tester", "onBackPressed 6");
                    super.onBackPressed();
                } else {
                    Log.d("BranchSDK_Tester", " tabStacker onBackPressed 6");
                }
            }
        } else {
            Log.d("BranchSDK_Tester", "onBackPressed 7");
            // Without a tab stack, back falls through to the activity default.
            super.onBackPressed();
        }

    }

    /**
     * Clears the remembered tab selection, then routes through onClickOnTab with the bonus tag.
     */
    @Override
    public void onBonusClick() {
        lastSelectedViewId = null;
        onClickOnTab(FragmentTags.BonusFragment);
    }

    /*
     * Drives the guest's arrival flow in the main screen: location checks, a blurred front-door
     * overlay, and the reaction when a hotel is bound. Location callbacks (userOnAt, userOnNear,
     * triggerLocationChanges) lead to enableAtBlurFrontDoor after a short delay. That method shows the
     * overlay over a blurred copy of the hotel background and asks for a room number and a stay
     * length. Its OK button and the room-number popup share mCheckOutTime, mCheckOutHours,
     * mCheckOutDateToSend and isEnableUserAt. They store these in UserPreferences, set the geofence
     * stickiness and start AppUtils.initialSync. Bus events (onHotelBind, onNonParticipatingHotelBind)
     * refresh the feed and tabs, and either close loaders or start a new-hotel check, depending on
     * what is on screen.
     */

    @Override
    public void onHotelDetailDialogDismiss() {
        // Only Privileges, TimelyTips, Chat and Settings are reloaded; any other remembered tab
        // leaves the screen unchanged.
        if (lastSelectedViewId == null) {
            deselectAllTabs();
        } else {
            switch (lastSelectedViewId) {
                case Privileges:
                    loadPrivilege();
                    break;
                case TimelyTips:
                    loadWhatsOnChart();
                    break;
                case Chat:
                    onChatTabClick();
                    break;
                case Settings:
                    // Passes false to the settings handler, unlike a direct tab tap may.
                    onSettingTabClick(false);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void requestLocationPermission() {
        isRequestNeedToBeHandled = true;
        // Requests only ACCESS_FINE_LOCATION and tags it with the GetLocationGenericPermission
        // request code, so the result can be matched to this request.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                RequestCodes.GetLocationGenericPermission.getRequestCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void userOnAt(String hotelName, boolean isForce) {
        Log.d("MAS", "userOnAT called:");

        // Waits one second before showing the overlay. isNotParticipatingCalled is read when the
        // delay ends, not when the call is posted, so a non-participating bind in that second
        // cancels the at-hotel front door.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isNotParticipatingCalled)
                    return;
                enableCheckInBlurFrontDoor(hotelName, isForce , false);

            }
        },1000);
    }

    public void userOnNear(String hotelName, boolean isForce) {
        Log.d("MAS", "userOnNear called:");

        // Same one-second delay as userOnAt, but with no isNotParticipatingCalled check, and
        // always true for the force argument.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                enableCheckInBlurFrontDoor(hotelName,true , false);
            }
        },1000);

    }
    public void adjustFontScale( Configuration configuration) {
        Log.d("TAG", "fontScale: "+configuration.fontScale);
        // Any font scale other than 1 is pinned back to 1. Example: a system scale of 1.3 becomes
        // 1.0, so scaledDensity equals density and sp sizes render like dp.
        if (configuration.fontScale != 1) {
            configuration.fontScale = (float) 1;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
            // Density clamping runs only after a font-scale change; when fontScale is already 1
            // this method returns without calling it.
            adjustDisplayScale(getResources().getConfiguration());
        }
    }

    public void adjustDisplayScale(Configuration configuration) {
        if(configuration!=null) {
            Log.d("TAG", "adjustDisplayScale: "+configuration.densityDpi);
            // Densities of 485 dpi and above are all set to 500; for example, 560 becomes 500,
            // while 480 is left as is.
            if(configuration.densityDpi >= 485)
               configuration.densityDpi = 500;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.densityDpi * metrics.density;
            getResources().updateConfiguration(configuration, metrics);

        }
    }

    public void triggerLocationChanges(GeoFencingManager.checkingZoneIsDoneInterface checkingZoneIsDoneInterface) {
        Log.d("getLastKnownLocation:" , "point 1") ;
        LocationUtils.getLastKnownLocation(BaseActivity.this, new LocationUtils.LastKnowLocationHandler() {
            @Override
            public void onSuccess(Location location) {
                // With no last known location both coordinates stay 0. Location updates are
                // started, but nearby hotels and zone validation still run at (0, 0) for this
                // call.
                double latitude = 0,longitude = 0;
                if(location!=null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
                else {
                    startLocationUpdate();
                }
                //Setting Near By Cached Hotels
                AppUtils.initialNearByHotels(BaseActivity.this,latitude,longitude);
                // Runs the check-in time check on every location result, before the zone
                // validation.
                checkCheckInTimeArrival();
                Log.d("triggerLocationChanges","loaction:"+latitude+":"+longitude);
                // The result of the zone check goes to the caller's interface; an empty string is
                // passed as the last argument.
                GeoFencingManager.ValidateThisArea(latitude , longitude ,BaseActivity.this,checkingZoneIsDoneInterface,"");
            }
        });
    }


    /**
     * blur Related implementation
     */
    private void setBlurView(BlurLayout layout) {
        try {
            layout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The blur is applied one second after the bitmap arrives; a null bitmap leaves the background
     * view untouched and hidden.
     */
    private void blurView(final Bitmap bitmap) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bitmap == null)
                    return;

                // Blurs with the argument 10 and shows the result in front_door_background, which
                // only becomes visible here.
                Bitmap blurBitmap = BlurKit.getInstance().blur(bitmap, 10);
                front_door_background.setImageBitmap(blurBitmap);
                front_door_background.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }

    private void setBlurImage() {
        FeedResult feedResult = AppUtils.getFeedResult();
        // Nothing is loaded when there is no feed or no home background URL, so the overlay then
        // has no blurred backdrop.
        if (feedResult != null && !TextUtils.isEmpty(feedResult.getHomeBackgroundUrl())) {
            int screenHeight = getScreenHeight();
            // Falls back to AppUtils' stored height when this screen reports 0.
            if (screenHeight == 0) {
                screenHeight = AppUtils.getScreenHeight();
            }

            int wid = getResources().getDisplayMetrics().widthPixels;
            // Target height is the screen width times the aspect ratio, floored; for example,
            // width 1080 and ratio 1.5 give 1620.
            int height = (int) Math.floor(getResources().getDisplayMetrics().widthPixels * ScreenUtils.getScreenAspectRatio(this, screenHeight));
            // Only a positive width and height are used to resize; otherwise the image is loaded
            // at its natural size.
            if (wid > 0 && height > 0) {
                Picasso.get().load(feedResult.getHomeBackgroundUrl()).
                        resize(wid, height).into(blurImageTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                        blurView(bitmap);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            } else {
                Picasso.get().load(feedResult.getHomeBackgroundUrl())
                        .into(blurImageTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                                blurView(bitmap);
                            }

                            @Override
                            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });
            }
        }
    }

    private void setBlurView(LinearLayout layout) {
        try {
            layout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onNonParticipatingHotelBind(NotParticipatingHotelBindEvent event) {
        Log.d("MAS","bindThisZone Selected:not isParticipating loadNotParticipatingHotel called 1");
        loadNotParticipatingHotel( event.getHotel() , false);
    }

    @Subscribe
    public void onHotelBind(HotelBindEvent event) {

        // Order matters here: the feed is reloaded from file before the hotel name and tabs are
        // refreshed and FeedUpdateEvent goes to all subscribers, so they read the new hotel's
        // data.
        AppUtils.updateFeedResultFromFile();
        clearSavedDate();
        updateHotelName(AppUtils.getHotelName());
        Log.d("MAS", "updateTabView: onHotelBind");
        updateTabView();
        MPEventBus.getDefault().postToAll(new FeedUpdateEvent());
        // When a login screen is on top, the zone is only marked as shown and LoginFragment is
        // told of the bind. It returns early, so no loader is dismissed, no new-hotel check starts
        // and clearFeedback is skipped.
        if (tabStacker != null && tabStacker.getCurrentTopFragment() != null &&
                (tabStacker.getCurrentTopFragment() instanceof LoginMethodFragment ||
                        tabStacker.getCurrentTopFragment() instanceof LoginFragment)) {
            new UpdateShownZoneValue().execute();
            if (tabStacker.getCurrentTopFragment() instanceof LoginFragment) {
                ((LoginFragment) tabStacker.getCurrentTopFragment()).onHotelBind();
            }
            return;
        }
        // A visible front door means the guest is already in the arrival flow: the zone is marked
        // as shown and the loader closed. Otherwise NewHotelCheckTask checks the newly bound
        // hotel.
        if (blurFrontDoorLayout.getVisibility() == View.VISIBLE) {
            new UpdateShownZoneValue().execute();
            Log.d("MAS","checkIsHotelBound 1");
            ScreenUtils.dismissLoader(35);
        } else {
            new NewHotelCheckTask().execute();
        }
        clearFeedback();

    }
    /**
     * Popup warning that the room number is empty. OK continues without a room and Cancel only
     * records the click.
     */
    public void showRoomNoRequiredPopup() {
        InformationNewPopup.newInstance(BaseActivity.this,
                new InformationNewPopUpForm(null, getString(R.string.to_unlock_msg), "OK", "CANCEL",
                        new InformationPopupNewInterface() {
                            @Override
                            public void onPositiveButtonClicked(InformationNewPopup.InformationPopUpData data) {
                                String field1 = data.field1;

                                OnBoardingAppTracking.roomNumberAlertOkCLick(BaseActivity.this);
                                // OK drops any entered room name. A set check-in time (not -1) is
                                // stored; otherwise only the typed duration is tracked.
                                enteredRoomName = null;
                                if(mCheckInTime!=-1)
                                    UserPreferences.setCheckInTime(BaseActivity.this,mCheckInTime);
                                else
                                    OnBoardingAppTracking.addLengthOfStayTacking(fdConfirmedDuration.getText().toString(),BaseActivity.this);
                                // Checkout details are saved and synced here only when the
                                // at-hotel front door set isEnableUserAt; in every case the
                                // overlay is then removed.
                                if(isEnableUserAt) {
                                    UserPreferences.setCheckOutTime(BaseActivity.this,mCheckOutHours);
                                    UserPreferences.setCheckOutDate(BaseActivity.this, mCheckOutTime);
                                    // Stickiness is the checkout hours in milliseconds; 24 hours
                                    // gives 86,400,000 ms.
                                    GeoFencingManager.setStickinessInMilliSeconds(TimeUnit.HOURS.toMillis(mCheckOutHours));
                                    saveCheckOutDetail();
                                    AppUtils.initialSync(BaseActivity.this,mCheckOutDateToSend, null, "", BaseActivity.this, false);
                                }
                                removeAtScanBlurFrontDoor(null);
                            }

                            @Override
                            public void onNegativeButtonClicked() {
                                OnBoardingAppTracking.roomNumberAlertCancelClick(BaseActivity.this);
                            }

                            @Override
                            public void onDismiss() {
                            }
                        }, true,false)).show();
    }
    public void enableAtBlurFrontDoor(String hotelName, boolean isForce) {
        // Flags and the stay-type index are reset and the background blur started before the
        // early-return check, so they change even when the front door is not shown again.
        isEnableUserAt = true;
        isRoomPageToShow = true;
        typeOfStayIndex = -1;
        setBlurImage();
        Hotel activeHotel = AppUtils.getHotel(AppUtils.getHotelId());
        Log.d("MAS", "enableAtBlurFrontDoor:"+(activeHotel == null));
        // If the active hotel cannot be found, the room number is asked for by default.
        if(activeHotel!=null)
            isRoomNumberEnabled = activeHotel.isRoomNumberEnabled();
        else
            isRoomNumberEnabled= true;

        checkin_confirmation_stay_box.setVisibility(View.GONE);
        fdRoomNoEditText.setHint(getString(R.string.room_number_hint));

        fd_manual_list_view.setVisibility(View.GONE);
        check_in_day_layout.setVisibility(View.GONE);
        Log.d("MAS", "setUserDetail 2");

        frontPageBackAction();
        // Unless forced, a front door already shown for this hotel is not shown again; the
        // bound-hotel check runs instead and tabs stay as they are.
        if (!isForce && FrontDoorViewUtil.isAtFrontDoorShown(this, hotelName)) {
            Log.d("MAS","checkIsHotelBound 2");
            checkIsHotelBound();
            return;
        }
        checkin_confirmation_stay_box.setVisibility(View.GONE);
        fdConfirmedDurationBox.setVisibility(View.VISIBLE);
        stay_type_button_layout.setVisibility(View.GONE);
        fd_just_visiting_full.setVisibility(View.VISIBLE);
        disableBlurWelcomeView();
        //Hiding Tabs
        hideTabs(true);
        // Pan mode moves the window up for the keyboard instead of resizing it, so the room-number
        // field stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mHotelName = hotelName;
        label_hotel_name.setText(hotelName);
        mUserFirstName = UserPreferences.getFirstName(this);
        fdGreetingTextView.setText(getString(R.string.welcome));
        // The greeting is "welcome" alone, or followed by a space, the first name and "!" when a
        // first name is stored.
        if(!TextUtils.isEmpty(mUserFirstName))
            fdGreetingTextView.append(" "+mUserFirstName+"!");

        // The placeholder text from msg_replace_text is replaced with the hotel name in the stay
        // message.
        String msg = getString(R.string.enjoy_your_stay).replace(getString(R.string.msg_replace_text), hotelName);
        fdMessageTextView.setText(msg);
        scanCodeParent.setVisibility(View.GONE);
        if (isRoomNumberEnabled) {
            fdRoomNoLayout.setVisibility(View.VISIBLE);
        } else {
            fdRoomNoLayout.setVisibility(View.GONE);
        }
        Log.d("MAS", " fdOkButton.setVisibility invisible 3");
        // The OK button starts hidden; code outside this method makes it visible.
        fdOkButton.setVisibility(View.INVISIBLE);
        fdOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("MAS", "enableAtBlurFrontDoor mCheckOutDateToSend:"+mCheckOutDateToSend);
                OnBoardingAppTracking.checkOutDateAdded(BaseActivity.this,mCheckOutDateToSend);
                // Checkout date, hours and stickiness are stored on every tap before the
                // room-number branch, so they are saved even when the popup is then cancelled.
                UserPreferences.setCheckOutDate(BaseActivity.this, mCheckOutTime);
                UserPreferences.setCheckOutTime(BaseActivity.this,mCheckOutHours);
                GeoFencingManager.setStickinessInMilliSeconds(TimeUnit.HOURS.toMillis(mCheckOutHours));
                if (isRoomNumberEnabled) {
                    // With a room number the form is validated. With an empty field the popup is
                    // shown, and checkout details are saved and the initial sync started at once,
                    // before the guest answers.
                    if (!TextUtils.isEmpty(fdRoomNoEditText.getText())) {
                        OnBoardingAppTracking.addRoomNumberTracking(BaseActivity.this,fdRoomNoEditText.getText().toString());
                        ValidateForm(fdRoomNoEditText.getText().toString(), false);
                    } else {
                        showRoomNoRequiredPopup();
                        UserPreferences.setCheckOutTime(BaseActivity.this,mCheckOutHours);
                        UserPreferences.setCheckOutDate(BaseActivity.this, mCheckOutTime);
                        GeoFencingManager.setStickinessInMilliSeconds(TimeUnit.HOURS.toMillis(mCheckOutHours));
                        saveCheckOutDetail();
                        AppUtils.initialSync(BaseActivity.this,mCheckOutDateToSend, null, "", BaseActivity.this, false);
                    }
                } else {
                    UserPreferences.setCheckOutTime(BaseActivity.this,mCheckOutHours);
                    UserPreferences.setCheckOutDate(BaseActivity.this, mCheckOutTime);
                    GeoFencingManager.setStickinessInMilliSeconds(TimeUnit.HOURS.toMillis(mCheckOutHours));
                    saveCheckOutDetail();
                    AppUtils.initialSync(BaseActivity.this,mCheckOutDateToSend, null, "", BaseActivity.this, false);
                    removeAtScanBlurFrontDoor(null);
                }
            }
        });
        // The watchers are added each time this method gets this far, so repeated calls can add
        // the same watcher more than once.
        fdRoomNoEditText.addTextChangedListener(fdRoomTextWatcher);
        fdConfirmedDuration.addTextChangedListener(fdDurationTextWatcher);
        Log.d("MAS","webRoomEntered:"+webRoomEntered);
        if(!TextUtils.isEmpty(webRoomEntered))
            fdRoomNoEditText.setText(""+webRoomEntered);
        else
            fdRoomNoEditText.setText("");
        setHotelLogo();
        fdNOCodeTextview.setOnClickListener(this);
        fdNOCodeTextview.setVisibility(View.VISIBLE);
        checkOutDateBox.setOnClickListener(this);
        scanDontHaveText.setVisibility(View.GONE);
        // The overlay becomes visible only after all its fields are set, so stale values from an
        // earlier hotel are not shown.
        setBlurView(blurFrontDoorLayout);
        fdConfirmedDuration.setText("");
        confirmationStayBox.setVisibility(View.VISIBLE);
        stayDateEdit.setEnabled(false);
        stayDateBox.setOnClickListener(this);
        // Starts with no checkout shown and a duration of 0, matching the cleared duration field
        // above.
        showCheckoutView(0,false);
        setDurationText(0);
        fdRoomNoEditText.setVisibility(View.VISIBLE);
        fdNOCodeTextview.setVisibility(View.GONE);
    }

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
    /*
     * Hosts the front door views and the stay-date state, and receives callbacks from dialogs,
     * fragments, the socket handler, menus, deep links and API calls.
     */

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

    /*
     * Hosts the app's main screen: it builds the layout, starts location and chat services and then
     * routes the launch intent to a chat, a card, a post, a hotel binding or the login screen. The
     * listener interfaces it implements bring in callbacks from dialogs, adapters, the chat socket,
     * deep links and network calls. Most of these callbacks reset the screen after a hotel binding
     * changes, by clearing saved check-in data, reopening the first tab and showing an overlay chosen
     * by location state. The shared chat socket comes from SocketIOHandler.getInstance(), which can
     * return null, so socket callers check for null first.
     */
    /*
     * The implemented listener interfaces are how other screens, dialogs, adapters and the socket
     * layer call back into this screen, so every override below runs on someone else's schedule, some
     * of them off the UI thread.
     */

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
            public void onSuccess(com.android.staytusguestapp.models.sockets.Status status) {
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

    /*
     * Hosts the guest app's main tabbed screen. It answers callbacks from dialogs, fragments, the chat
     * socket layer, deep-link handling and API calls, and routes each one to a tab switch, a fragment
     * swap on the TabStacker, or a new activity. State shared across these callbacks lives in fields:
     * chat badge counts, four feedback flags, the activity-tab state in mActivityTabState and the last
     * selected tab id. Deep-link entry points choose between an in-app page and another activity by
     * comparing the linked property with the current hotel. Binding a room toggles the front-door
     * views, and afterwards either the timely-tips overlay or a loader is shown.
     */
    /*
     * Activity that implements every listener it hands to its collaborators. Calls such as
     * APIHandler.callInvitationBind and PermissionUtils.handleCallPermission receive this instance, so
     * their results come back to methods of this class.
     */

    /**
     * Callback run after the user confirms the call popup, whether the dial intent was started or
     * the fallback toast was shown.
     */
    public interface CallHandler {
        void onCall();
    }

    /**
     * The new count replaces the stored one rather than adding to it; the singleton's
     * unReadMsgCount is read only for the log line.
     */
    @Override
    public void onNewMsgCountUpdate(int count, ArrayList<ChatUser> newMsgList) {
        Log.d("MAS", "setUnreadCount coming onNewMsgCountUpdate" + count + ":"
                + SocketUserListUpdateHandler.getInstance().unReadMsgCount);
        if (mBadges == null) {
            mBadges = new Badges();
        }
        mBadges.setNewMessagesCount(count);
        updateChatBadge();
    }

    /**
     * Forwards announcements only when the top fragment is a ChartCategoryFragment; otherwise they
     * are dropped. The fragment reference is captured first, and the call is posted with
     * runOnUiThread so it runs on the main thread whichever thread delivers this callback.
     */
    @Override
    public void onAnnouncementLoad(AnnouncementList announcementList) {
        if (tabStacker.getCurrentTopFragment() instanceof ChartCategoryFragment) {
            ChartCategoryFragment chartCategoryFragment = (ChartCategoryFragment) tabStacker.getCurrentTopFragment();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chartCategoryFragment.onAnnouncementLoad(announcementList);
                }
            });
        }
    }

    /**
     * A null hotel is ignored. Otherwise the hotel's identity, name and uuid are passed to
     * loadFeedListPage, with 1 in the first and last arguments and null in the fifth.
     */
    @Override
    public void onManualHotelClick(Hotel hotel) {
        if (hotel == null) {
            return;
        }
        loadFeedListPage(1, hotel.getIdentity(), hotel.getName(),
                hotel.getHotelUuid(), null, 1);
    }

    /**
     * The FROM_DEEPLINK origin tells the collection screen how it was opened; the new screen
     * slides in from the right while this one stays still.
     */
    @Override
    public void loadCollectionItem(String userId, String collectionId) {
        Intent intent = new Intent(this, CollectionViewActivity.class);
        intent.putExtra(Constants.COLLECTION_UUID, collectionId);
        intent.putExtra(Constants.USER_UUID, userId);
        intent.putExtra(Constants.CREATE_FROM, Constants.FROM_DEEPLINK);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.nothing);
    }

    /**
     * Three cases. If the uuid matches the current hotel, the service chat page opens. If it names
     * another property, that property's service chat user is looked up, and nothing happens when
     * none is found. If the uuid is null, the service chat page opens only once a feed result is
     * cached.
     */
    @Override
    public void loadChatService(String propertyUuid) {
        Log.d("MAS", "BranchSDK_Tester joinGroup: called:loadGroupInviteDeepLink:");
        if (propertyUuid != null) {
            if (AppUtils.getCurrentHotelUuid() != null && AppUtils.getCurrentHotelUuid().equals(propertyUuid)) {
                loadServiceChatPage();
                setChatTabClicked();
            } else {
                ChatUser chatUser = SocketUserListUpdateHandler.getInstance()
                        .getServiceChatUser(propertyUuid);
                Log.d("MAS", " BranchSDK_Tester: called:loadedGuest response 1 2");
                if (chatUser != null) {
                    // Opening the chat group touches views, so it is posted to the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onChatGroupClick(chatUser);
                            setChatTabClicked();
                        }
                    });

                }
            }
        } else {
            if (AppUtils.getFeedResult() != null) {
                loadServiceChatPage();
                setChatTabClicked();
            }
        }
    }

    /**
     * Returns early if chat is already selected. Otherwise every tab is reset before
     * lastSelectedViewId is set, and then the highlight moves to slot 4 and the chat header and
     * tab are styled.
     */
    public void setChatTabClicked() {
        Log.d("MAS", "chatClick called testing 4");
        if (lastSelectedViewId == TabId.Chat) {
            return;
        }
        Log.d("MAS", "chatClick called testing 6");
        setAllTabNormal();
        lastSelectedViewId = TabId.Chat;
        // A false argument leaves the view unchanged, because hideHotelNameText acts only on true.
        hideHotelNameText(false);
        moveHighlightingView(4);
        setChatHeaderSelected();
        setChatTabSelected();
    }

    /**
     * The property uuid is not used; every discover link opens the social media tab.
     */
    @Override
    public void loadDiscoverPage(String propertyUuid) {
        onSocialMediaTabClick();
    }

    /**
     * A null or empty property uuid is ignored; hotelId is not used. A valid uuid loads the feed
     * page by uuid alone, with null identity and name.
     */
    @Override
    public void loadProperty(String hotelId, String propertyUuid) {
        Log.d("MAS", "BranchSDK_Tester loadProperty vaseactivity:" + propertyUuid);
        if (!TextUtils.isEmpty(propertyUuid)) {
            loadFeedListPage(1, null, null, propertyUuid, null, 1);
        }
    }

    /**
     * Uses the standard back handling; the outlet id is only logged.
     */
    public void onBackClickSubDirectoryDetail() {
        Log.d("MAS", "onBackClickSubDirectoryDetail:" + deepLinkedOutletId);
        onBackPressed();
    }

    public void onBackClickSubDirectory() {
        onDinningTabClick();
    }

    /**
     * outletId is only logged; the list, header and deep-link flag are passed on to the
     * three-argument overload.
     */
    public void loadSubDirectoryTab(String outletId, ArrayList<String> urlList, String header, boolean isFromDeepLink) {
        Log.d("MAS", "onBackClickSubDirectoryDetail loadSubDirectoryTab:" + outletId);
        loadSubDirectoryTab(urlList, header, isFromDeepLink);
    }

    public String getConnectedHotelName() {
        return mHotelName == null ? "" : mHotelName;
    }

    public void setPrivilegeFeedBack(boolean isPrivilegeFeedBack) {
        this.isPrivilegeFeedBackSet = isPrivilegeFeedBack;
    }


    public void setTimelyTipsFeedBack(boolean isTipsFeedBack) {
        this.isTipsFeedBackSet = isTipsFeedBack;
    }

    public void setChatFeedBack(boolean isChatFeedBack) {
        this.isChatFeedBackSet = isChatFeedBack;
    }

    public boolean isPrivilegeFeedBackSet() {
        return isPrivilegeFeedBackSet;
    }

    public boolean isTipsFeedBackSet() {
        return isTipsFeedBackSet;
    }

    @Override
    public boolean isCallFeedBackSet() {
        return isCallFeedBackSet;
    }


    @Override
    public void setCallFeedBackSet(boolean callFeedBackSet) {
        isCallFeedBackSet = callFeedBackSet;
    }

    /**
     * Resets all four feedback flags and also clears the chat, privilege and timely-tips badges.
     * onRoomBind calls it when a room is bound.
     */
    public void clearFeedback() {
        isPrivilegeFeedBackSet = false;
        isTipsFeedBackSet = false;
        isChatFeedBackSet = false;
        isCallFeedBackSet = false;
        clearChatBadge();
        clearPrivilegeBadge();
        clearTimelyTipsBadge();
    }

    public boolean isChatFeedBackSet() {
        return isChatFeedBackSet;
    }


    /**
     * Tapping rate posts launchMarket 500 ms later on a Handler bound to the calling thread's
     * looper.
     */
    public void showAppRatingView() {
        AppRatingDialog m = AppRatingDialog.newInstance(this, new AppRatingDialog.RateClickHandler() {
            @Override
            public void onRateClick() {
                // show market for app rating
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        launchMarket();
                    }
                }, 500);
            }
        });
        m.show();
    }

    private void launchMarket() {
        String url = "market://details?id=" + getPackageName();
        Uri uri = Uri.parse(url);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            // Could not launch the Google Play app
        }
    }

    /**
     * The height is read inside parentView.post, so it runs on the view's message queue after the
     * visibility callback returns rather than inside it.
     */
    private void navigationBarHideCallBack() {
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                parentView.post(new Runnable() {
                    @Override
                    public void run() {
                        screenHeight = ScreenUtils.getScreenHeightNew(BaseActivity.this);
                        Log.d("MAS", "screen height:" + screenHeight);
                        if (!isRedeeming) {
                            MPEventBus.getDefault().postToAll(new FeedUpdateEvent());
                        }
                    }
                });

            }
        });
    }

    /**
     * The zone is always cached: it is marked as manually bound with its overlay already shown,
     * and the current time is stored as the check-in time. Only state A also sets the Area_1 zone
     * type, caches the location state and caches a Hotel scenario status with the given name.
     */
    private void saveBoundHotel(String hotel, String hotelName, LocationState state) {
        Zone zone = new Zone();
        zone.setHotel(hotel);
        zone.setLastCheckedInCalendar(Calendar.getInstance());
        zone.setManualBind(true);
        zone.setOverlayShown(true);
        if (state == LocationState.A) {
            zone.setType(AreaType.Area1.getId());
            StayTusCacheUtils.cacheState(LocationState.A, BaseActivity.this, true);
            StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Hotel, hotelName, null), BaseActivity.this);
        }

        StayTusCacheUtils.cacheCheckedInHotelZone(zone, BaseActivity.this);
    }

    public String getPreSendingText() {
        return preSendingText;
    }

    public void setPreSendingText(String preSendingText) {
        this.preSendingText = preSendingText;
    }

    /**
     * Queues a tracking record with action openActivityType, the tab title as activityType and the
     * current time.
     */
    private void addAppTracking(String tabTitle) {
        JsonObject params = new JsonObject();
        params.addProperty("activityType", tabTitle);
        AppUtils.addToTrackingList(new AppTrackingRecord(AppTrackingAction.openActivityType,
                params, Calendar.getInstance()), this);
    }

    /**
     * Tracking is skipped when the subtitle is empty, so the rebuild from the back path, which
     * passes null, is never tracked. IllegalStateException from the fragment replace is caught, so
     * a failed transaction leaves the previous tab state untouched, since the state fields are
     * written only after a successful replace.
     */
    @Override
    public void loadGrantChatFragment(int cat, String displaySubtitle, AnimationSet animationSet) {
        try {
            disableHamburgerMenu();
            hideTabs(false);
            if (!TextUtils.isEmpty(displaySubtitle)) {
                addAppTracking(displaySubtitle);
            }
            ActivityFragment grantChatFragment = ActivityFragment.newInstance(cat);
            Log.d("MAS", "enableChartButtons call 3");
            tabStacker.replaceFragment(grantChatFragment, animationSet);
            mActivityTabState.currentTab = ActivityTabIndex.CHART;
            mActivityTabState.chartDesc = null;
            mActivityTabState.selectedIndex = cat;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void setRedeeming(boolean redeeming) {
        isRedeeming = redeeming;
    }

    /**
     * The tab state is reset before popping the stack. If TabStacker has nothing to pop, the chart
     * page is rebuilt with a slide-down animation for the saved index; for example, selectedIndex
     * 2 yields ActivityFragment.newInstance(2).
     */
    public void onChartDescriptionPageBackPressed() {
        mActivityTabState.currentTab = ActivityTabIndex.CHART;
        mActivityTabState.chartDesc = null;
        Log.d("MAS", "onChartDescriptionPageBackPressed call 4");
        if (!tabStacker.onBackPressed()) {
            Log.d("MAS", "onChartDescriptionPageBackPressed 1");
            Log.d("MAS", "onChartDescriptionPageBackPressed REloading");
            AnimationSet animation = new AnimationSet(
                    R.anim.nothing, R.anim.slide_out_down, R.anim.slide_in_down,
                    R.anim.nothing);
            loadGrantChatFragment(mActivityTabState.selectedIndex, null, animation);
        } else {
            Log.d("MAS", "onChartDescriptionPageBackPressed onBackPressed success");
        }
    }

    /**
     * Runs only when a connection authorization key is cached. The spinner is shown in white while
     * the feeds update. On completion it is hidden, the card id is checked with false, and
     * ActivityUpdateEvent is broadcast.
     */
    private void updateFeed(final int cardId) {
        if (!android.text.TextUtils.isEmpty(StayTusCacheUtils
                .getConnectionAuthorizationKey(BaseActivity.this))) {
            progressBar.setVisibility(View.VISIBLE);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setIndeterminate(true);
                progressBar.getIndeterminateDrawable()
                        .setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
            }
            AppUtils.updateFeeds(Calendar.getInstance(), BaseActivity.this,
                    new OnBoardingActivity.OnFeedUpdateCompletion() {
                        @Override
                        public void onDone() {
                            progressBar.setVisibility(View.GONE);
                            checkCardId(cardId, false);
                            MPEventBus.getDefault().postToAll(new ActivityUpdateEvent());
                        }
                    }, false);
        }
    }


    /**
     * EventBus subscriber that shows the spinner; updateFeed's completion hides it again.
     */
    @Subscribe
    public void onFeedUpdating(FeedUpdating event) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * phone must be non-null because replaceAll runs on it at once. Dashes are removed, so
     * "555-123-4567" becomes "5551234567". Permission is checked again before ACTION_CALL; without
     * it a toast shows the number instead. handler.onCall runs after either outcome, but only when
     * the user confirms the popup.
     */
    @Override
    public void  doCallAction(String phone, final CallHandler handler) {
        final String phoneNumber = phone.replaceAll("-", "").trim();
        PermissionUtils.handleCallPermission(this, new PermessionResult() {
            @Override
            public void PermissionAllowed() {
                InformationPopup.newInstance(BaseActivity.this,
                        new InformationPopUpForm(null, phoneNumber,
                                getString(R.string.call), getString(R.string.cancel), new InformationPopUpInterface() {
                            @Override
                            public void onPositiveButtonClicked() {
                                String url = "tel:" + phoneNumber;
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse(url));
                                if (ActivityCompat.checkSelfPermission(BaseActivity.this,
                                        Manifest.permission.CALL_PHONE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    Toast.makeText(BaseActivity.this,
                                            "Try to call this number: " +
                                                    phoneNumber.trim(), Toast.LENGTH_LONG).show();
                                } else {
                                    startActivity(intent);
                                }
                                if (handler != null) {
                                    handler.onCall();
                                }
                            }

                            @Override
                            public void onNegativeButtonClicked() {

                            }

                            @Override
                            public void onDismiss() {
                            }
                        }, true)
                );
            }

            @Override
            public void PermissionDenient() {
                Toast.makeText(BaseActivity.this, "Try to call this number: " +
                        phoneNumber.trim(), Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public boolean isActivityFinishing() {
        return isFinishing();
    }


    /**
     * Acts only when isHide is true, and then shows the tabs; false has no effect.
     */
    public void hideHotelNameText(boolean isHide) {
        if (isHide) {
            showTabs();
        }
    }

    public boolean isShowCards() {
        return isShowCards;
    }

    public void setShowCards(boolean showCards) {
        isShowCards = showCards;
    }

    /**
     * Empty codes are ignored. The loader is shown before the bind request, and the activity
     * itself is passed as both arguments to callInvitationBind.
     */
    public void onInvitationCodeClick(String invitationCode) {
        if (!TextUtils.isEmpty(invitationCode)) {
            ScreenUtils.showLoader(this);
            APIHandler.callInvitationBind(invitationCode, this, this);
        }
    }


    /**
     * Hides the slide-right view before switching to the invitation tab.
     */
    public void openInvitationPage() {
        binding.slideRightView.setVisibility(View.GONE);
        onClickOnTab(FragmentTags.InvitationFragment);
    }

    /**
     * The PAGE_TYPE extra selects the user-info edit mode of EditProfileActivity.
     */
    public void loadUserEditPage() {
        Log.d("MAS", "loadUserEditPage");
        Intent i = new Intent(BaseActivity.this, EditProfileActivity.class);
        i.putExtra("PAGE_TYPE", "PAGE_TYPE_USER_INFO_EDIT");
        launcherEditProfile.launch(i);
    }

    /**
     * Both branches hide the tabs and the front-door layer. If no hotel binding is in progress,
     * the tips overlay opens with mHotelName; otherwise the loader is shown.
     */
    private void checkIsHotelBound() {
        Log.d("MAS", "onCLick checkIsHotelBound");
        if (!GeoFencingManager.isIsHotelBinding()) {
            Log.d("MAS", "enableTimelyTipsOverlay 5");
            hideTabs(false);
            blurFrontDoorLayout.setVisibility(View.GONE);
            enableTimelyTipsOverlay(mHotelName);
        } else {
            hideTabs(false);
            blurFrontDoorLayout.setVisibility(View.GONE);
            ScreenUtils.showLoader(this);
        }
    }

    /**
     * Order matters: the menu closes, the room number is saved to preferences and app state, the
     * room detail and feedback are reset, and the initial tab opens. Then the front-door path
     * checks the binding state, while the other path opens the tips overlay for the given hotel
     * name.
     */
    @Override
    public void onRoomBind(boolean isFromFrontDoor, String roomNo, String hotelName) {
        onMenuDismissClick();
        UserPreferences.setRoomNo(roomNo, this);
        AppUtils.updateSavedRoomNo(this, roomNo);
        updateRoomDetail();
        clearFeedback();
        openInitTab();
        if (isFromFrontDoor) {
            hideTabs(false);
            removeAtScanBlurFrontDoor(roomNo);
        } else {
            blurFrontDoorLayout.setVisibility(View.GONE);
            Log.d("MAS", "enableTimelyTipsOverlay 6");
            enableTimelyTipsOverlay(hotelName);
        }

    }

    /**
     * roomNo is not used; this clears enteredRoomName and defers to checkIsHotelBound.
     */
    private void removeAtScanBlurFrontDoor(String roomNo) {
        Log.d("MAS", "onCLick skip******");
        enteredRoomName = null;
        Log.d("MAS", "onCLick 4");
        checkIsHotelBound();
    }


    /**
     * Shows only the scan-code section of the front door and wires this activity as the click
     * listener for its controls. The watcher is added before the text is reset to "", so it sees
     * the cleared field. Each call adds another watcher. Tabs are hidden both before and after the
     * view changes.
     */
    public void enableAtScanBlurFrontDoor1(String roomNo) {
        hideTabs(true);
        checkin_confirmation_stay_box.setVisibility(View.GONE);
        this.enteredRoomName = roomNo;
        fdMessageTextView.setText(getString(R.string.if_you_ve_received));
        scanCodeParent.setVisibility(View.VISIBLE);
        scanCodeButton.setOnClickListener(this);
        fdRoomNoLayout.setVisibility(View.GONE);
        fd_manual_list_view.setVisibility(View.GONE);
        check_in_day_layout.setVisibility(View.GONE);
        fdNOCodeTextview.setOnClickListener(this);
        enterCodeOk.setOnClickListener(this);
        scanDontHaveText.setVisibility(View.VISIBLE);
        scanDontHaveText.setOnClickListener(this);
        fdNOCodeTextview.setVisibility(View.GONE);
        enterCodeEditText.addTextChangedListener(fdInvitationTextWatcher);
        enterCodeEditText.setText("");
        hideTabs(true);
    }

    /**
     * Loads the current hotel's logo with Picasso, falling back to the default logo drawable on
     * error.
     */
    private void setHotelLogo() {
        String logoUrl = AppUtils.getHotelLogo(AppUtils.getHotelName(), false);
        Picasso.get().load(logoUrl)
                .error(R.drawable.ic_hotel_logo_default).into(fdHotelLogoImage);
        fdHotelLogoImage.setVisibility(View.VISIBLE);
    }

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

    /*
     * Runs the front-door and main-tab screens: it picks the stay length and check-out view, shows a
     * searchable hotel list that loads page by page from the backend, tracks which screen the activity
     * tab is on, and builds the bottom tab bar from the menu config. The hotel list starts in
     * enableManualHotelListView, which sets up the search box and adapter and calls loadHotelList.
     * After that, the search listener and the scroll listener call loadHotelList again. All three
     * share currentPage, hotelSearchKey, isLoadingPage, isLastPageLoading and the latitude and
     * longitude fields. Activity-tab state lives in mActivityTabState, which moves between the
     * category, description and chart screens. updateTabView counts the visible tabs against a limit
     * of five.
     */
    /*
     * Implements many listener interfaces so the activity itself can be handed out as the callback.
     * For example, it passes this to ManualHotelListAdapter as the hotel click handler.
     */

    /**
     * Chooses the layout from the number of days. 0 is an open-ended stay: the check-out view is
     * hidden, the confirmation block gets weight 2, and a far-future check-out date is sent. 1
     * shows the check-out view at offset 0. Larger values show it at offset daysP - 1. Negative
     * values change nothing.
     */
    private void setDurationText(int daysP) {
        if (daysP == 0) {
            // Open-ended stay ("I live here")
            iLiveHereClicked = true;
            LinearLayout.LayoutParams lpConfirmLayout = (LinearLayout.LayoutParams) confirmationDurationLayout.getLayoutParams();
            lpConfirmLayout.weight = 2;
            checkOutLayout.setVisibility(View.GONE);
            // Fixed far-future date sent in place of a real check-out date.
            mCheckOutDateToSend = "9999-12-31";
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, 10);
            mCheckOutTime = -1;
            mCheckOutHours = 2102400L;
            // A room number is required only when room numbers are enabled.
            if (isRoomNumberEnabled)
                isRoomNoRequired = true;
        } else if (daysP == 1) {
            // The true flag is passed only for the one-day case.
            showCheckoutView(0, true);
            mCheckOutTime = daysP;
            checkOutLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lpConfirmLayout = (LinearLayout.LayoutParams) confirmationDurationLayout.getLayoutParams();
            lpConfirmLayout.weight = 1;
            fdNOCodeTextview.setVisibility(View.INVISIBLE);
            isRoomNoRequired = false;
        } else if (daysP > 0) {
            // Example: daysP = 3 calls showCheckoutView(2, false).
            showCheckoutView(daysP - 1, false);
            checkOutLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lpConfirmLayout = (LinearLayout.LayoutParams) confirmationDurationLayout.getLayoutParams();
            lpConfirmLayout.weight = 1;
        }
    }

    /**
     * Same layout change as the multi-day branch of setDurationText, but days is passed without
     * subtracting one.
     */
    private void onCheckOutDateAdded(int days) {
        showCheckoutView(days, false);
        checkOutLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lpConfirmLayout = (LinearLayout.LayoutParams) confirmationDurationLayout.getLayoutParams();
        lpConfirmLayout.weight = 1;
    }

    /**
     * Month names come from the default locale, because no locale is given.
     */
    private void initDateFormat() {
        mDateFormat = new SimpleDateFormat("dd MMM yyyy");
    }

    /**
     * Returns null until initDateFormat has run.
     */
    public SimpleDateFormat getDateFormat() {
        return mDateFormat;
    }

    /**
     * Goes back from the chart to the category screen. It turns the hamburger menu back on
     * (loadChartDescriptionFragment turns it off) and clears the chart selection.
     * mActivityTabState must not be null.
     */
    public void onGanttChartBackPressed() {
        enableHamburgerMenu();
        mActivityTabState.currentTab = ActivityTabIndex.CATEGORY;
        mActivityTabState.chartDesc = null;
        mActivityTabState.selectedIndex = -1;
        loadChartCategoryFragment(new AnimationSet(R.anim.nothing,
                R.anim.slide_out_down,
                R.anim.slide_in_down,
                R.anim.nothing));
    }

    /**
     * Shows the manual hotel list. The location is resolved before the search box is set up. The
     * listeners read the latitude and longitude fields each time they run, so later updates to
     * those fields reach later requests. isAfterInit is not read.
     */
    public void enableManualHotelListView(String hotelNameP, boolean isAfterInit) {

        Log.d("MAS", "enableManualHotelListView");

        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);

        setBlurView(blurFrontDoorLayout);
        mHotelName = hotelNameP;
        // With no hotel name, a placeholder string resource is shown.
        if (TextUtils.isEmpty(mHotelName)) {
            label_hotel_name.setText(getString(R.string.no_hotel_connected));
        } else {
            label_hotel_name.setText("" + mHotelName);
        }
        Log.d("MAS", "setUserDetail 1");
        setUserDetail(true);
        frontPageBackAction();
        fd_manual_list_view.setVisibility(View.VISIBLE);
        ArrayList<Hotel> arrayList = new ArrayList<>();
        Gson gson = new Gson();


        // A saved location takes priority over the cached last location.
        Location location = LocationUtils.getSavedLocation();

        if (location == null) {
            LocationUtils.LatLang latLang = StayTusCacheUtils.getLastLocation(this);
            if (latLang != null) {
                latitude = latLang.getLatitude();
                longitude = latLang.getLongitude();
            }
        } else {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }


        front_door_background.setVisibility(View.GONE);

        fd_search_view.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        fd_search_view.setIconifiedByDefault(false);
        fd_search_view.setQueryHint(Html.fromHtml("<font color = #ffffff>" + "Search" + "</font>"));
        // Finds the search box's inner text field by its framework resource name so its colour can
        // be changed to white.
        int id = fd_search_view.getContext()
                .getResources()
                .getIdentifier("android:id/search_src_text", null, null);
        EditText editText = (EditText) fd_search_view.findViewById(id);
        editText.setTextColor(Color.WHITE);
        editText.setText("");
        // setTextCursorDrawable(int) exists only from API 29 (Q) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(R.drawable.white_cursor);
        }

        String authKey = StayTusCacheUtils.getConnectionAuthorizationKey(this);

        // Without an authorization key, the method returns here. The search listeners, the adapter
        // and the first load are then never set up.
        if (TextUtils.isEmpty(authKey)) {
            return;
        }

        fd_search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                Log.d("MAS", "setOnQueryTextListener onQueryTextSubmit:" + query);
                // Loads again only when the query is not empty, the key is not null, and the query
                // differs ignoring case. Example: typing "abc" has already loaded with key "abc",
                // so submitting "ABC" does nothing.
                if (!TextUtils.isEmpty(query) && hotelSearchKey != null && !hotelSearchKey.equalsIgnoreCase(query)) {
                    currentPage = 1;
                    hotelSearchKey = query;
                    loadHotelList(latitude, longitude, authKey);
                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d("MAS", "setOnQueryTextListener onQueryTextChange:" + newText);
                // Loads at every third length: 0, 3, 6 and so on. Example: "ab" does not load,
                // "abc" does. Clearing the box (length 0) loads with key "" (sent as null), and
                // then sets the key to null.
                if (newText.length() % 3 == 0) {
                    currentPage = 1;
                    hotelSearchKey = newText;
                    loadHotelList(latitude, longitude, authKey);
                }
                if (TextUtils.isEmpty(newText)) {
                    hotelSearchKey = null;
                }
                return true;
            }
        });


        // Returning false lets the SearchView handle the close itself.
        fd_search_view.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                return false;
            }
        });
        // Removes focus and hides the keyboard so the list is visible at first.
        fd_search_view.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fd_search_view.getWindowToken(), 0);


        // Starts with an empty adapter. The first page's response replaces it.
        mHotelListAdapter = new ManualHotelListAdapter(this,
                arrayList,
                this);
        Log.d("MAS", "enableManualHotelListView:" + arrayList.size());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL,
                false);
        fd_hotel_list.setLayoutManager(linearLayoutManager);
        fd_hotel_list.setAdapter(mHotelListAdapter);
        // First load: page 1 with an empty key, which means no search filter.
        currentPage = 1;
        hotelSearchKey = "";
        loadHotelList(latitude, longitude, authKey);


        fd_hotel_list.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // The loading flag is set before the page number goes up, so a scroll event in
                // between cannot start a second request.
                isLoadingPage = true;
                currentPage += 1;
                loadHotelList(latitude, longitude, authKey);
            }

            @Override
            public boolean isLastPage() {
                return isLastPageLoading;
            }

            @Override
            public boolean isLoading() {
                return isLoadingPage;
            }

            @Override
            public void onScroll(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateUpdate(RecyclerView recyclerView, int newState) {

            }
        });

    }

    /**
     * Asks the backend for one page of hotels. The parameters hide the fields of the same name.
     * The progress bar appears only for page 1. An empty key is sent as null.
     */
    private void loadHotelList(double latitude, double longitude, String authKey) {

        if (currentPage == 1) {
            progress_bar_hotel_list.setVisibility(View.VISIBLE);
        }
        isLoadingPage = true;
        String hotelSearch = hotelSearchKey;
        if (TextUtils.isEmpty(hotelSearchKey)) {
            hotelSearch = null;
        }
        new ApiClientBE(this).getApiServices()
                .getHotels(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(this, false),
                authKey,
                latitude,
                longitude,
                currentPage,
                hotelSortBy,
                hotelSearch).enqueue(new Callback<HotelList>() {
            // Retrofit runs this callback on the main thread on Android, so views can be changed
            // here. currentPage is read now, when the response arrives.
            @Override
            public void onResponse(Call<HotelList> call,
                                   Response<HotelList> response) {
                progress_bar_hotel_list.setVisibility(View.GONE);
                isLoadingPage = false;
                if (response.isSuccessful()) {
                    HotelList result = response.body();

                    if (result != null && result.getHotels() != null && result.getHotels().size() > 0) {
                        // Results are used only while both the manual list and the blurred front
                        // door are visible. Otherwise the page counts as the last one.
                        if (fd_manual_list_view.getVisibility() == View.VISIBLE &&
                                blurFrontDoorLayout.getVisibility() == View.VISIBLE) {
                            ArrayList<Hotel> arrayList = getListedHotel(result.getHotels());


                            // Page 1 gets a new adapter so old results are dropped. Later pages
                            // are passed to the existing adapter through updateList.
                            if (mHotelListAdapter != null && currentPage != 1) {
                                mHotelListAdapter.updateList(arrayList);
                                mHotelListAdapter.notifyDataSetChanged();

                            } else {
                                mHotelListAdapter = new ManualHotelListAdapter(BaseActivity.this,
                                        arrayList,
                                        BaseActivity.this);
                                fd_hotel_list.setAdapter(mHotelListAdapter);
                            }
                        } else {
                            isLastPageLoading = true;
                        }
                    } else {
                        // An empty or missing list ends paging.
                        isLastPageLoading = true;
                    }
                } else {
                    isLastPageLoading = true;
                }
            }

            // A network failure also ends paging and hides the progress bar.
            @Override
            public void onFailure(Call<HotelList> call,
                                   Throwable t) {
                progress_bar_hotel_list.setVisibility(View.GONE);
                isLoadingPage = false;
                isLastPageLoading = true;
            }
        });
    }


    /**
     * Marks the chart description as "selected by activity" by setting selectedId to -1, which is
     * what getSelectedActivity checks for. chartDesc must not be null.
     */
    public void onChartDescItemChange(Activity selectedActivity) {
        mActivityTabState.chartDesc.selectedId = -1;
        mActivityTabState.selectedActivity = selectedActivity;

    }

    /**
     * Returns the activity only while that -1 marker is set and an activity was stored. Otherwise
     * it returns null.
     */
    public Activity getSelectedActivity() {
        if (mActivityTabState != null && mActivityTabState.chartDesc != null &&
                mActivityTabState.chartDesc.selectedId == -1 && mActivityTabState.selectedActivity != null) {
            return mActivityTabState.selectedActivity;
        }

        return null;
    }

    /**
     * Turns off the hamburger menu and replaces the current fragment with the description. If the
     * fragment replace throws IllegalStateException, the exception is caught and the tab state is
     * left as it was.
     */
    public void loadChartDescriptionFragment(ChartDesc chartDesc, AnimationSet animationSet) {
        ActivityDescriptionFragment fragment;
        try {
            disableHamburgerMenu();
            fragment = ActivityDescriptionFragment.newInstance(chartDesc.selectedDate,
                    chartDesc.selectedCategory,
                    chartDesc.selectedId,
                    chartDesc.selectedTime,
                    chartDesc.selectedStartTime,
                    chartDesc.selectedEndTime,
                    chartDesc.isSelectedToday,
                    chartDesc.selectedDisplayTime);
            tabStacker.replaceFragment(fragment, animationSet);
            mActivityTabState.currentTab = ActivityTabIndex.DESC;
            mActivityTabState.chartDesc = chartDesc;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes a null animation set to the category fragment load.
     */
    public void loadGanttChart() {
        setActivityTabSelected();
        loadChartCategoryFragment(null);
    }

    /**
     * Uses the menu config from AppUtils, or else the one in the feed result. If neither exists,
     * it returns with the tabs unchanged. Chat, home, privileges, dining and discover always count
     * toward the limit. What's On, My Hotel, Request and Loyalty are added, in that order, only
     * while the count is below five. Example: with chat, privileges, dining and social all on,
     * home makes five, so the last four are hidden.
     */
    private void updateTabView() {

        MenuConfig menuConfig = AppUtils.getMenuConfig();
        if (menuConfig == null) {
            if (AppUtils.getFeedResult() != null) {
                menuConfig = AppUtils.getFeedResult().getMenuConfig();
            }
            if (menuConfig == null) {
                return;
            }
        }

        int totalTabs = 0;

        updateChatTipsVisibility(View.VISIBLE);
        if (!menuConfig.isChatHidden()) {
            totalTabs = totalTabs + 1;
            binding.tabsLayout.chatButton.setVisibility(View.VISIBLE);
            updateChatTipsVisibility(View.VISIBLE);
        } else {
            binding.tabsLayout.chatButton.setVisibility(View.GONE);
            updateChatTipsVisibility(View.GONE);
        }

        //Add Home Tab
        totalTabs = totalTabs + 1;

        showHomeTab();
        // The call tab is shown or hidden but never added to totalTabs.
        if (!menuConfig.isCallHidden()) {
            showCallTab();
            updateCallTipsVisibility(View.VISIBLE);
        } else {
            hideCallTab();
            updateCallTipsVisibility(View.GONE);
        }




        int maxTabs = 5;

        if (!menuConfig.isPrivilegeHidden()) {
            totalTabs = totalTabs + 1;
            binding.tabsLayout.privilegesButton.setVisibility(View.VISIBLE);
            updatePrivilegeTipsVisibility(View.VISIBLE);
        } else {
            binding.tabsLayout.privilegesButton.setVisibility(View.GONE);
            updatePrivilegeTipsVisibility(View.GONE);
        }

        if (!menuConfig.isDiningHidden()) {
            totalTabs = totalTabs + 1;
            binding.tabsLayout.dinningDrinkingButton.setVisibility(View.VISIBLE);
        } else {
            binding.tabsLayout.dinningDrinkingButton.setVisibility(View.GONE);
        }

        if (menuConfig.isHasSocialMedia()) {
            totalTabs = totalTabs + 1;
            binding.tabsLayout.discoverButton.setVisibility(View.VISIBLE);
        } else {
            binding.tabsLayout.discoverButton.setVisibility(View.GONE);
        }


        if (!menuConfig.isWhatsOnHidden() && totalTabs < maxTabs) {
            totalTabs = totalTabs + 1;
            binding.tabsLayout.timelyTipsButton.setVisibility(View.VISIBLE);
            updateTimelyTipsVisibility(View.VISIBLE);
        } else {
            binding.tabsLayout.timelyTipsButton.setVisibility(View.GONE);
            updateTimelyTipsVisibility(View.GONE);
        }


        if (totalTabs >= maxTabs) {
            binding.tabsLayout.requestButton.setVisibility(View.GONE);
            binding.tabsLayout.myHotelButton.setVisibility(View.GONE);
            binding.tabsLayout.loyaltyButton.setVisibility(View.GONE);
        }


        if (totalTabs < maxTabs && isMyHotelTabRequire(menuConfig) != null) {
            totalTabs = totalTabs + 1;

            binding.tabsLayout.myHotelButton.setVisibility(View.VISIBLE);
        } else {
            binding.tabsLayout.myHotelButton.setVisibility(View.GONE);
        }


        FeedResult feedResult = AppUtils.getFeedResult();

        boolean isRequestRequired = false;

        if (feedResult != null && feedResult.getTicketing() != null) {
            isRequestRequired = feedResult.getTicketing().isEnabled();
        }

        // Request is shown only when the feed's ticketing is enabled and there is room left.
        if (totalTabs < maxTabs && isRequestRequired) {
            totalTabs = totalTabs + 1;

            binding.tabsLayout.requestButton.setVisibility(View.VISIBLE);
        } else {
            binding.tabsLayout.requestButton.setVisibility(View.GONE);
        }

        binding.tabsLayout.loyaltyButton.setVisibility(View.GONE);
        // A new loyalty menu is built on each call and kept in the public field for other code to
        // use.
        loyaltyMenu = isLoyaltyTabRequire(menuConfig);
        if (totalTabs < maxTabs && loyaltyMenu != null) {
            binding.tabsLayout.loyaltyButton.setVisibility(View.VISIBLE);
            try {

                // If the icon string cannot be parsed, the error is logged and the icon is left
                // as it is.
                SVG svg = SVG.getFromString(loyaltyMenu.getLoyaltyData().getLinkIcon());
                binding.tabsLayout.loyaltyIcon.setSVG(svg);
            } catch (SVGParseException e) {
                Log.e("MAS", "Loyalty icon could not be parsed", e);
            }
        } else {
            binding.tabsLayout.loyaltyButton.setVisibility(View.GONE);
        }


        // The number of overflow menu entries decides whether the "more" button appears.
        int hamburgerSize = setHamburgerMenuList(feedResult, false);

        if (hamburgerSize <= 0) {
            binding.tabsLayout.moreButton.setVisibility(View.GONE);
        } else {
            // A single overflow entry is shown as a tab instead of the "more" button
            if (hamburgerSize == 1) {
                // Request takes priority over Loyalty. Either one is shown even if the tab limit
                // hid it earlier.
                if (isRequestRequired) {
                    binding.tabsLayout.requestButton.setVisibility(View.VISIBLE);
                    binding.tabsLayout.moreButton.setVisibility(View.GONE);
                } else if (loyaltyMenu != null) {
                    binding.tabsLayout.loyaltyButton.setVisibility(View.VISIBLE);
                    binding.tabsLayout.moreButton.setVisibility(View.GONE);

                    try {

                        SVG svg = SVG.getFromString(loyaltyMenu.getLoyaltyData().getLinkIcon());
                        binding.tabsLayout.loyaltyIcon.setSVG(svg);
                    } catch (SVGParseException e) {
                        Log.e("MAS", "Loyalty icon could not be parsed", e);
                    }

                }
            } else {
                binding.tabsLayout.moreButton.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Returns the entry from the config's hamburger list that matches identifier "my-hotel", or
     * null. The match depends on Menu.equals returning true for the probe object built here.
     */
    public Menu isMyHotelTabRequire(MenuConfig menuConfig) {
        Log.d("MAS", "isMyHotelTabRequire 1");
        if (menuConfig != null && menuConfig.getHamburgerMenu() != null) {

            // Logs the whole menu config as JSON.
            Log.d("MAS", "isMyHotelTabRequire 2:" + new Gson().toJson(menuConfig));
            ArrayList<Menu> menuArrayList = menuConfig.getHamburgerMenu();
            Menu menu = new Menu();
            menu.setMenuIdentifier("my-hotel");

            if (menuArrayList.contains(menu)) {

                int index = menuArrayList.indexOf(menu);
                if (index != -1) {
                    return menuArrayList.get(index);
                }
            }
        }
        Log.d("MAS", "isMyHotelTabRequire 3");
        return null;
    }

    /**
     * menuConfig is not read. The result depends only on whether the feed's loyalty program is
     * enabled, and then a fixed Loyalty entry is built from its data.
     */
    public Menu isLoyaltyTabRequire(MenuConfig menuConfig) {
        Log.d("MAS", "isLoyaltyTabRequire 1");
        FeedResult feedResult = AppUtils.getFeedResult();
        if (feedResult != null && feedResult.getLoyaltyProgram() != null && feedResult.getLoyaltyProgram().isEnabled()) {
            Menu menu = new Menu();
            Log.d("MAS", "isLoyaltyTabRequire 2");
            menu.setLoyaltyData(feedResult.getLoyaltyProgram().getData());
            menu.setName("Loyalty");
            menu.setMenuIdentifier("loyalty_identifier");

            return menu;
        }
        Log.d("MAS", "isLoyaltyTabRequire 3");

        return null;
    }


    /**
     * Divides the screen width into five slots and pads both sides by the same amount to centre
     * fewer tabs. Example: width 1080 gives a slot of 216, so 3 tabs get 216 on each side, leaving
     * 648 (three slots). 4 tabs get 108, 2 get 324, 1 gets 432, and any other count gets 0.
     */
    private void setTabPadding(int totalTabs) {
        try {
            int width = ScreenUtils.getScreenWidth(this) / 5;
            int padding = 0;

            if (totalTabs == 4) {
                padding = width / 2;
            } else if (totalTabs == 3) {
                padding = width;
            } else if (totalTabs == 2) {
                padding = width + (width / 2);
            } else if (totalTabs == 1) {
                padding = width + (width);
            }


            tabs_layout.setPadding(padding, tabs_layout.getPaddingTop(), padding, tabs_layout.getPaddingBottom());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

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
    /*
     * The activity implements many listener interfaces so that it can pass itself as the callback to
     * APIHandler, AppUtils.initialSync, popups and adapters, and receive their results directly.
     */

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

    /*
     * Hosts the guest app's tabbed screens, swapping fragments through a TabStacker and starting
     * separate activities for reservations, phone calls and external links. setHamburgerMenuList
     * builds the floating menu from the configured hamburger entries and the feed result. It appends
     * extra entries for features whose tab buttons are hidden, and shows the menu when asked.
     * loadCallList, called at the start of that build, stores the guest-service list that onCallClick
     * and showCallUsDialog later read, so the menu must be built from a feed before a call can be
     * placed. Bind requests go through APIHandler, with this activity or an inline listener receiving
     * the callbacks.
     */
    /*
     * Acts as the listener for many delegates at once, so dialogs, adapters, API callbacks and
     * fragments all route their navigation requests back into this single activity.
     */

    /**
     * Sends a room bind request with an inline listener that forwards only the finishing check,
     * information popups and maintenance handling; every bind result callback is empty, so this
     * request never changes the screen on success.
     */
    public void callChatRoomBind(String roomName, String checkOutDate) {
        APIHandler.callRoomBindRequest(roomName, checkOutDate, null, null, true, this,
                new APIHandler.onConnectionFinish() {
                    @Override
                    public boolean isActivityFinishing() {
                        return BaseActivity.this.isFinishing();
                    }

                    @Override
                    public void showInformationPopup(String title, String msg, boolean isHide) {
                        BaseActivity.this.showInformationPopup(title, msg, isHide);
                    }

                    @Override
                    public void onMaintenance() {
                        try {
                            // Hides the loader before showing the maintenance popup; any exception
                            // is caught and logged so a failing popup does not break the request
                            // callback.
                            ScreenUtils.dismissLoader(37);
                            MaintenancePopup maintenancePopup = MaintenancePopup.newInstance(BaseActivity.this);
                            if (!maintenancePopup.isShowing()) {
                                maintenancePopup.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Bind outcomes are ignored for this request.
                    @Override
                    public void onHotelBind(String hotelId, String hotelName, LocationState locationState) {
                    }

                    @Override
                    public void onInvitationBind(FeedResult feedResult) {
                    }

                    @Override
                    public void onManualBind(String hotelId, String hotelName, LocationState locationState) {
                    }

                    @Override
                    public void onRoomBind(boolean isFromFrontDoor, String roomName, String hotelName) {
                    }

                    @Override
                    public void showRoomNoNotRecognizedPopup() {
                    }
                }, false);
    }

    /**
     * Replaces the current fragment with the chart category list, then resets the tab state:
     * category tab, no chart description, and selectedIndex -1 for no selection. If
     * replaceFragment throws, the assignments are skipped and the old state stays.
     */
    public void loadChartCategoryFragment(AnimationSet animation) {
        try {
            ChartCategoryFragment fragment = ChartCategoryFragment.newInstance();
            tabStacker.replaceFragment(fragment, animation);
            mActivityTabState.currentTab = ActivityTabIndex.CATEGORY;
            mActivityTabState.chartDesc = null;
            mActivityTabState.selectedIndex = -1;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void enableHamburgerMenu() {
        MenuConfig menuConfig = AppUtils.getMenuConfig();
        // Only a config whose hamburger list is null causes this early return; a null config
        // passes through to the fragment checks.
        if (menuConfig != null && menuConfig.getHamburgerMenu() == null) {
            return;
        }

        if (tabStacker.getCurrentTopFragment() instanceof TimelineFragment) {
            return;
        }

        if (tabStacker.getCurrentTopFragment() instanceof ChatGroupFragment) {
            return;
        }
    }

    /**
     * Hides both the menu list and the transparent backdrop behind it.
     */
    public void disableHamburgerMenu() {
        menuRecycleView.setVisibility(View.GONE);
        transparentBgLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the floating-menu list and returns its size; with isEnable true it also attaches the
     * list to the RecyclerView and shows it. Guest services are refreshed from feedResult first,
     * even when no menu config exists.
     */
    private int setHamburgerMenuList(FeedResult feedResult, boolean isEnable) {
        Log.d("MAS", "setHamburgerMenuList");
        MenuConfig menuConfig = AppUtils.getMenuConfig();
        loadCallList(feedResult);

        // Without a menu config the menu stays hidden and 0 is returned, but guestServices has
        // already been updated above.
        if (menuConfig == null) {
            menuRecycleView.setVisibility(View.GONE);
            return 0;
        }

        ArrayList<Menu> list = menuConfig.getHamburgerMenu();

        // A null hamburger list is treated as empty, which sends the build into the second branch
        // below.
        ArrayList<Menu> newList = (list == null) ? new ArrayList<>() : list;

        // work on a deep copy so the configured menu list is left untouched
        final ArrayList<Menu> finalNewList = SerializationUtils.clone(newList);
        try {
            // Sorts by listOrder ascending; Integer.compare avoids the overflow that subtraction
            // could give. For example, orders 3, 1, 2 become 1, 2, 3. Any exception is caught and
            // logged, and the build continues.
            Collections.sort(finalNewList, new Comparator<Menu>() {
                @Override
                public int compare(final Menu object1, final Menu object2) {
                    return Integer.compare(object1.getListOrder(), object2.getListOrder());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Captures the configured count before any synthetic entries are added; the my-hotel
        // checks below read this value rather than the final size.
        int size = finalNewList.size();

        // Ticketing is treated as disabled when the feed or its ticketing section is missing.
        final boolean isTicketingEnable = feedResult != null && feedResult.getTicketing() != null
                ? feedResult.getTicketing().isEnabled() : false;
        // Configured entries exist. Each synthetic entry first removes any entry that List.indexOf
        // matches through Menu.equals, then appends itself, so it always lands at the end whatever
        // its listOrder. For example, sorted [A, B] with one service named "Front Desk" becomes
        // [A, B, Front Desk].
        if (finalNewList.size() > 0) {
            if (guestServices != null && guestServices.size() > 0) {
                Menu menu = new Menu();
                // With several services the entry is named "Call". With exactly one, it takes that
                // service's name, or "Guest service" when the name is blank.
                if (guestServices.size() > 1) {
                    menu.setName("Call");
                } else {
                    GuestService gs = guestServices.get(0);
                    if (TextUtils.isEmpty(gs.getName())) {
                        menu.setName("Guest service");
                    } else {
                        menu.setName(gs.getName());
                    }
                }

                int index = finalNewList.indexOf(menu);
                if (index != -1) {
                    finalNewList.remove(index);
                }
                finalNewList.add(menu);
            }

            // Adds a Request entry only when the request tab button is gone and ticketing is
            // enabled, so the feature appears in either the tab bar or the menu.
            if (binding.tabsLayout.requestButton.getVisibility() == View.GONE) {
                if (isTicketingEnable) {
                    Menu menu = new Menu();
                    menu.setName("Request");

                    int index = finalNewList.indexOf(menu);
                    if (index != -1) {
                        finalNewList.remove(index);
                    }
                    // Adding at index size() is the same as appending.
                    finalNewList.add(finalNewList.size(), menu);
                }
            }

            // Adds What's On only when its tab button is gone and the config does not hide it.
            if (binding.tabsLayout.timelyTipsButton.getVisibility() == View.GONE) {
                if (!menuConfig.isWhatsOnHidden()) {
                    Menu menu = new Menu();
                    menu.setName("What’s On");

                    int index = finalNewList.indexOf(menu);
                    if (index != -1) {
                        finalNewList.remove(index);
                    }
                    finalNewList.add(menu);
                }
            }

            // The my-hotel entry is removed here and may be appended again below, which moves it
            // to the end of the list.
            Menu myHotelmenu = isMyHotelTabRequire(menuConfig);
            if (myHotelmenu != null) {
                finalNewList.remove(myHotelmenu);
            }

            // In this branch size is always above zero, so the entry is added back only when the
            // my-hotel tab button is not visible.
            if (size <= 0 || binding.tabsLayout.myHotelButton.getVisibility() != View.VISIBLE) {
                if (myHotelmenu != null) {
                    finalNewList.add(myHotelmenu);
                }
            }

            Log.d("MAS", "point 1 isLoyaltyTabRequire 1");
            // This local shadows the field; the field is assigned only when the loyalty tab button
            // is gone, and the entry is then moved to the end.
            Menu loyaltyMenu = isLoyaltyTabRequire(menuConfig);
            if (loyaltyMenu != null && binding.tabsLayout.loyaltyButton.getVisibility() == View.GONE) {
                Log.d("MAS", "point 1 isLoyaltyTabRequire 2");
                this.loyaltyMenu = loyaltyMenu;
                finalNewList.remove(this.loyaltyMenu);
                finalNewList.add(this.loyaltyMenu);
            }
            Log.d("MAS", "point 1 isLoyaltyTabRequire 3");

        } else {
            // No configured entries. Here more than one service gives the name "Guest service" and
            // a single one gives "Call"; since the list started empty, entries are appended
            // without the indexOf removal used above.
            if (guestServices != null && guestServices.size() > 0) {
                Menu menu = new Menu();
                if (guestServices.size() > 1) {
                    menu.setName("Guest service");
                } else {
                    menu.setName("Call");
                }
                finalNewList.add(menu);
            }

            if (binding.tabsLayout.requestButton.getVisibility() == View.GONE) {
                if (isTicketingEnable) {
                    Menu menu = new Menu();
                    menu.setName("Request");

                    // contains relies on Menu.equals to skip a Request entry that matches one
                    // already present.
                    if (!finalNewList.contains(menu)) {
                        finalNewList.add(menu);
                    }
                }
            }

            if (binding.tabsLayout.timelyTipsButton.getVisibility() == View.GONE) {
                if (!menuConfig.isWhatsOnHidden()) {
                    Menu menu = new Menu();
                    menu.setName("What’s On");

                    finalNewList.add(menu);
                }
            }

            Menu myHotelmenu = isMyHotelTabRequire(menuConfig);
            if (myHotelmenu != null) {
                finalNewList.remove(myHotelmenu);
            }

            // size is zero in this branch, so a required my-hotel entry is always appended.
            if (size <= 0 || binding.tabsLayout.myHotelButton.getVisibility() != View.VISIBLE) {
                if (myHotelmenu != null) {
                    finalNewList.add(myHotelmenu);
                }
            }

            Log.d("MAS", "point 2 isLoyaltyTabRequire 1");
            Menu loyaltyMenu = isLoyaltyTabRequire(menuConfig);
            if (loyaltyMenu != null && binding.tabsLayout.loyaltyButton.getVisibility() == View.GONE) {
                Log.d("MAS", "point 2 isLoyaltyTabRequire 2");
                this.loyaltyMenu = loyaltyMenu;
                finalNewList.remove(this.loyaltyMenu);
                finalNewList.add(this.loyaltyMenu);
            }
            Log.d("MAS", "point 2 isLoyaltyTabRequire 3");
        }

        // Each call builds a new adapter and replays the layout animation. After one second the
        // list scrolls to its last position so the appended entries are in view, then the backdrop
        // and the list are shown and the opening is tracked.
        if (isEnable) {
            HamburgerMenuAdapter hamburgerMenuAdapter = new HamburgerMenuAdapter(finalNewList,
                    this, this);
            menuRecycleView.setAdapter(hamburgerMenuAdapter);

            menuRecycleView.scheduleLayoutAnimation();

            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        menuRecycleView.scrollToPosition(finalNewList.size() - 1);
                    }
                }, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            transparentBgLayout.setVisibility(View.VISIBLE);
            menuRecycleView.setVisibility(View.VISIBLE);
            menuRecycleView.setVisibility(View.VISIBLE);
            AppUtils.trackFloatingButtonOpened(this);
            return finalNewList.size();
        } else if (finalNewList != null && finalNewList.size() != 0) {
            return finalNewList.size();
        }
        return 0;
    }

    public void showManualBinding() {
        // Passes the current hotel's model, id and name from AppUtils, with this activity as the
        // callback target.
        ManualBindHandler.showStateDialog(AppUtils.getHotel(AppUtils.getHotelId()), AppUtils.getHotelId(), AppUtils.getHotelName(), this);
    }

    /**
     * Keeps the feed's guest-service list only when it is non-empty; otherwise it stores null, so
     * onCallClick does nothing and the menu gets no call entry.
     */
    private void loadCallList(FeedResult feedResult) {
        if (feedResult != null && feedResult.getGuestServiceList() != null
                && feedResult.getGuestServiceList().size() > 0) {
            this.guestServices = feedResult.getGuestServiceList();
            Log.d("MAS", "loadCallList feedResult:" + feedResult.getHotel() + ":");
        } else {
            this.guestServices = null;
        }
    }

    /**
     * Wraps the feed's guest-service phone into a one-entry list named "Call Guest Services", or
     * returns null when there is no phone; feedResult must not be null.
     */
    private ArrayList<GuestService> getDefaultList(FeedResult feedResult) {
        if (!TextUtils.isEmpty(feedResult.getGuestServicePhone())) {
            GuestService guestService = new GuestService();
            guestService.setNumber(feedResult.getGuestServicePhone());
            guestService.setName("Call Guest Services");
            ArrayList<GuestService> serviceList = new ArrayList<>();
            serviceList.add(guestService);
            return serviceList;
        }

        return null;
    }

    /**
     * One service dials directly, several open a chooser, and none does nothing.
     */
    public void onCallClick() {
        if (guestServices != null && guestServices.size() > 0) {
            if (this.guestServices.size() == 1) {
                callUser(guestServices.get(0).getNumber());
            } else {
                showCallUsDialog();
            }
        }
    }

    private void showCallUsDialog() {
        // Names are added in the same order as guestServices, so a clicked position in the dialog
        // maps straight to a list index.
        ArrayList<String> contactsList = new ArrayList<>();
        for (GuestService guestService : this.guestServices) {
            Log.d("MAS", "showCallUsDialog:" + guestService.getName() + ":" + guestService.getNumber());
            contactsList.add(guestService.getName());
        }

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        // The dialog cannot be cancelled with back or an outside tap; it closes only through
        // Cancel or a selection.
        builder.setTitle("Call")
                .setCancelable(false)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //Action for "Cancel".
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                })
                .setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                                contactsList), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                dialog.dismiss();
                                // item is the adapter position, which equals the index in
                                // guestServices as long as that list has not been replaced while
                                // the dialog is open.
                                GuestService guestService = guestServices.get(item);
                                Log.d("MAS", "showCallUsDialog selected:" + guestService.getName() + ":" +
                                        guestService.getNumber());
                                String number = guestService.getNumber();
                                callUser(number);
                            }
                        }
                ).create().show();

    }

    private void callUser(String number) {
        // Removes dashes before dialing, for example "555-123-4567" becomes "5551234567"; number
        // must not be null.
        final String phoneNumber = number.replaceAll("-", "");
        PermissionUtils.handleCallPermission(this, new PermessionResult() {
            @Override
            public void PermissionAllowed() {
                String uri = "tel:" + phoneNumber.trim();
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(uri));
                // ACTION_CALL needs CALL_PHONE, and startActivity would throw a SecurityException
                // without it, so permission is checked again and the number is shown in a toast
                // instead.
                if (ActivityCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(BaseActivity.this, "Try to call this number: " + phoneNumber.trim(), Toast.LENGTH_LONG).show();
                } else {
                    startActivity(intent);
                }
            }

            @Override
            public void PermissionDenient() {
                Toast.makeText(BaseActivity.this, "Try to call this number: " + phoneNumber.trim(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows the not-participating screen for a hotel. When clear is false and that screen is
     * already on top, nothing happens; otherwise the front-door overlays and tabs are hidden
     * before the fragment is replaced without animation.
     */
    public void loadNotParticipatingHotel(Hotel hotel, boolean clear) {
        try {
            // unless cleared, do not reload when the not-participating screen is already on top
            if (!clear && tabStacker != null && tabStacker.getCurrentTopFragment() != null
                    && tabStacker.getCurrentTopFragment() instanceof NotParticipatingFragment) {
                return;
            }
            isNotParticipatingCalled = true;
            blurFrontDoorLayout.setVisibility(View.GONE);
            fd_manual_list_view.setVisibility(View.GONE);
            hideTabs(true);
            NotParticipatingFragment mNotParticipatingFragment = NotParticipatingFragment.newInstance(hotel);
            tabStacker.replaceFragment(mNotParticipatingFragment, null);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void loadBookingUrl(String invitationUrl) {
        Log.d("MAS", "loadBookingUrl 1:" + invitationUrl);
        // The fragment is created outside the try, so only the replace step is guarded against
        // IllegalStateException.
        BookingFragment fragment = BookingFragment.newInstance(invitationUrl);
        try {
            tabStacker.replaceFragment(fragment, null);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public String getProfileImageData() {
        return profileImageData;
    }

    public void setProfileImageData(String profileImageData) {
        this.profileImageData = profileImageData;
        Log.d("MAS", "setProfileImageData:" + profileImageData);
    }

    /**
     * The activity's own maintenance callback; it behaves like the inline one in callChatRoomBind,
     * apart from the value passed to dismissLoader.
     */
    @Override
    public void onMaintenance() {
        try {

            ScreenUtils.dismissLoader(38);

            MaintenancePopup maintenancePopup = MaintenancePopup.newInstance(this);
            if (!maintenancePopup.isShowing()) {
                maintenancePopup.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadAddReservationActivity(String outletObj) {
        Intent addResrvationIntent = new Intent(this, AddReservationActivity.class);
        addResrvationIntent.putExtra("OUTLET_DETAIL", outletObj);
        this.startActivity(addResrvationIntent);
        this.overridePendingTransition(R.anim.slide_in_up,
                R.anim.slide_out_up);
    }

    public void loadAddReservationActivity(EDNActivity ednActivity) {
        Intent addResrvationIntent = new Intent(this, AddReservationActivity.class);
        addResrvationIntent.putExtra("activity-uuid", ednActivity.getUuid());
        this.startActivity(addResrvationIntent);
        this.overridePendingTransition(R.anim.slide_in_up,
                R.anim.slide_out_up);
    }

    public void loadAddReservationActivity(Activity ednActivity) {
        Intent addResrvationIntent = new Intent(this, AddReservationActivity.class);
        addResrvationIntent.putExtra("activity-uuid", ednActivity.getActivityUuid());
        Log.d("MAS", "loadAddReservationActivity:" + ednActivity.getActivityUuid());
        this.startActivity(addResrvationIntent);
        this.overridePendingTransition(R.anim.slide_in_up,
                R.anim.slide_out_up);
    }

    @Override
    public void loadAddReservationActivity() {
        Intent addResrvationIntent = new Intent(this, AddReservationActivity.class);
        this.startActivity(addResrvationIntent);
        this.overridePendingTransition(R.anim.slide_in_up,
                R.anim.slide_out_up);
    }

    public void loadReservationSuccess(ReservedDetail reservedDetail) {
        Intent updateResrvationIntent = new Intent(this, UpdateReservationActivity.class);
        // putExtra with an object compiles only for Serializable or Parcelable types, so
        // ReservedDetail is carried as one of those.
        updateResrvationIntent.putExtra("key_guest_reservation", reservedDetail);
        this.startActivity(updateResrvationIntent);
        this.overridePendingTransition(R.anim.slide_in_up,
                R.anim.slide_out_up);
    }

    @Override
    public void loadExternalBrowser(String url) {
        // startActivity throws ActivityNotFoundException when nothing can open the URL, and that
        // exception is not caught here.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        this.startActivity(browserIntent);
    }

    @Override
    public void manuallyBindHotel(String hotelId, boolean isDeepLink, boolean isSocialMediaClick) {
        this.isFromDeepLink = isDeepLink;
        this.isSocialMediaCLick = isSocialMediaClick;
        ScreenUtils.showLoader(this);
        APIHandler.callBind(hotelId, 1, LocationState.A, this, this, false, null);
    }

    @Override
    public void loadActivityDetail(String ednActivityUuid) {
        ActivityDetailFragment activityDetailFragment = ActivityDetailFragment.newInstance(ednActivityUuid);
        // Unlike the other fragment loads here, this replace is not wrapped in a try, so an
        // IllegalStateException propagates to the caller.
        tabStacker.replaceFragment(activityDetailFragment, null);

    }

    @Override
    public void onSeeActivitiesClick() {
        // Handled the same way as a tap on the activity tab.
        onClickOnTab(FragmentTags.ActivityFragment);
    }


    /**
     * Resets every tab button and the chat header to their normal look, typically before one of
     * them is highlighted.
     */
    public void setAllTabNormal() {
        setPrivilegeTabNormal();
        setTimelyTipsTabNormal();
        setSocialTabNormal();
        setActivityTabNormal();
        setChatTabNormal();
        setDirectoryTabNormal();
        setMoreTabNormal();
        setRequestTabNormal();
        setMyHotelTabNormal();
        setLoyaltyTabNormal();
        setChatHeaderNormal();
    }

    /*
     * Acts as the main in-app screen: it tracks which bottom tab is highlighted, opens other screens
     * as activities, and pushes fragments either onto the per-tab stack held by TabStacker or into a
     * separate front-line container that slides over the tabs. Two tab ids work as a pair:
     * setTabNormal saves the current tab before un-highlighting it, and setTabSelected later restores
     * that saved tab. The front-line container's visibility is the shared state that most front-line
     * loaders read. They show it through onFrontLineToggle(true), and onFrontLineToggle(false) hides
     * it again and unwinds its fragment back stack. Search, map, hotel-search and collection screens
     * all report back through one result launcher. Favorites use a second launcher.
     */
    /*
     * Implements many callback interfaces, so dialogs, fragments, adapters and socket or API helpers
     * can call straight back into this activity to navigate or update the header.
     */

    /**
     * Un-highlights whichever tab lastSelectedViewId names, treating null like Activity and
     * Dinning like Directory. For example, Loyalty selected leads to setLoyaltyTabNormal, then
     * lastBeforeViewId becomes Loyalty. An id with no branch, such as Lurker, resets no tab but is
     * still saved.
     */
    public void setTabNormal() {
        if (lastSelectedViewId == null) {
            setActivityTabNormal();
        } else if (lastSelectedViewId == TabId.Privileges) {
            setPrivilegeTabNormal();
        } else if (lastSelectedViewId == TabId.TimelyTips) {
            setTimelyTipsTabNormal();
        } else if (lastSelectedViewId == TabId.Activity) {
            setActivityTabNormal();
        } else if (lastSelectedViewId == TabId.Dinning || lastSelectedViewId == TabId.Directory) {
            setDirectoryTabNormal();
        } else if (lastSelectedViewId == TabId.SocialMedia) {
            setSocialTabNormal();
        } else if (lastSelectedViewId == TabId.ServiceChat) {
            setChatTabNormal();
        } else if (lastSelectedViewId == TabId.Chat) {
            setChatHeaderNormal();
        } else if (lastSelectedViewId == TabId.Request) {
            setRequestTabNormal();
        } else if (lastSelectedViewId == TabId.MyHotel) {
            setMyHotelTabNormal();
        } else if (lastSelectedViewId == TabId.Loyalty) {
            setLoyaltyTabNormal();
        } else if (lastSelectedViewId == TabId.More || lastSelectedViewId == TabId.Menu) {
            // Closing an open menu before resetting the More tab keeps the menu from staying on
            // screen after its tab is un-highlighted.
            if (menuRecycleView.getVisibility() == View.VISIBLE) {
                onMenuDismissClick();
            }
            setMoreTabNormal();
        }
        // Must run after the branch chain, so that setTabSelected restores exactly the tab that
        // was just cleared.
        lastBeforeViewId = lastSelectedViewId;
    }

    /**
     * Clears the More highlight, then re-highlights the tab saved by setTabNormal and makes it
     * current again. If nothing was saved it returns early and leaves lastSelectedViewId as it
     * was. A saved More or Menu matches no branch, so only the More reset happens, and
     * lastSelectedViewId still becomes that id.
     */
    public void setTabSelected() {
        setMoreTabNormal();
        if (lastBeforeViewId == null) return;
        if (lastBeforeViewId == TabId.Privileges) {
            setPrivilegeTabSelected();
        } else if (lastBeforeViewId == TabId.TimelyTips) {
            setTimelyTipsTabSelected();
        } else if (lastBeforeViewId == TabId.Activity) {
            setActivityTabSelected();
        } else if (lastBeforeViewId == TabId.Dinning || lastBeforeViewId == TabId.Directory) {
            setDirectoryTabSelected();
        } else if (lastBeforeViewId == TabId.SocialMedia) {
            setSocialTabSelected();
        } else if (lastBeforeViewId == TabId.ServiceChat) {
            setChatTabSelected();
        } else if (lastBeforeViewId == TabId.Chat) {
            setChatHeaderSelected();
        } else if (lastBeforeViewId == TabId.Request) {
            setRequestTabSelected();
        } else if (lastBeforeViewId == TabId.MyHotel) {
            setMyHotelTabSelected();
        } else if (lastBeforeViewId == TabId.Loyalty) {
            setLoyaltyTabSelected();
        }
        lastSelectedViewId = lastBeforeViewId;
    }

    /**
     * Pushes the comment page onto the current tab's stack, so back returns to the previous page
     * of the same tab.
     */
    public void loadPostDertail(String postId, int type) {
        PostCommentFragment fragment = PostCommentFragment.newInstance(postId, type);
        tabStacker.replaceFragment(fragment, null);
    }

    /**
     * Opens the guest profile without expecting a result. The user travels as an intent extra
     * under the key CHAT_SELECTED_USER, so ChatUser must be a type putExtra accepts.
     */
    public void loadGuestDetail(ChatUser user) {
        Intent intent = new Intent(this, GuestInfoActivity.class);
        intent.putExtra("CHAT_SELECTED_USER", user);
        startActivity(intent);
        // Called right after launching, so the new screen slides in from the right while this one
        // stays in place.
        overridePendingTransition(R.anim.enter_from_right, R.anim.nothing);
    }

    /**
     * Uses the shared search launcher, so whatever the collection screen returns is handled by the
     * same callback as search results.
     */
    public void loadMyCollectionPage() {
        Intent intent = new Intent(this, MyCollectionActivity.class);
        searchActivityResultLauncher.launch(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.nothing);
    }

    /**
     * Favorites have their own launcher, so their result is handled apart from the search-type
     * screens.
     */
    public void loadMyFavPage() {
        Intent intent = new Intent(this, HotelFavoriteActivity.class);
        favoriteActivityResultLauncher.launch(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.nothing);
    }

    /**
     * Same as the no-argument version but passes a user UUID, so the collection screen can show
     * that user's collection.
     */
    @Override
    public void loadMyCollectionPage(String userUUId) {
        Intent intent = new Intent(this, MyCollectionActivity.class);
        intent.putExtra(Constants.USER_UUID, userUUId);
        searchActivityResultLauncher.launch(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.nothing);
    }

    /**
     * Opens the composer with a query and the flag true, on the current tab's stack.
     */
    public void loadCreatePost(String query) {
        CreatePostFragment fragment = CreatePostFragment.newInstance(query, true);
        tabStacker.replaceFragment(fragment, null);
    }

    public void loadCreatePost() {
        CreatePostFragment fragment = CreatePostFragment.newInstance();
        tabStacker.replaceFragment(fragment, null);
    }

    /**
     * Hides only the front-line holder before pushing the composer. The no-argument version also
     * hides the blur layer and the manual list.
     */
    public void loadCreatePostFromFrontLine(String query) {
        onFrontlineCreate = true;
        binding.frontLineFragmentHolder.setVisibility(View.GONE);
        CreatePostFragment fragment = CreatePostFragment.newInstance(query, true);
        tabStacker.replaceFragment(fragment, null);
    }

    public void loadCreatePostFromFrontLine() {
        onFrontlineCreate = true;
        binding.frontLineFragmentHolder.setVisibility(View.GONE);
        blurFrontDoorLayout.setVisibility(View.GONE);
        fd_manual_list_view.setVisibility(View.GONE);
        CreatePostFragment fragment = CreatePostFragment.newInstance();
        tabStacker.replaceFragment(fragment, null);
    }

    /**
     * The single-string factory is given a post id here, opening the composer on an existing post.
     */
    public void loadEditPost(String postId) {
        CreatePostFragment fragment = CreatePostFragment.newInstance(postId);
        tabStacker.replaceFragment(fragment, null);
    }

    /**
     * Marks Lurker as the selected tab so a later setTabNormal finds no tab to reset, hides the
     * tab bar, and pushes the page onto the current tab stack.
     */
    @Override
    public void loadLurkersPage() {
        lastSelectedViewId = TabId.Lurker;
        hideTabs(true);
        lurkersPageRequired = true;
        LurkersPageFragment fragment = LurkersPageFragment.newInstance();
        tabStacker.replaceFragment(fragment, null);
    }

    /**
     * Puts settings in the right slide view through the activity FragmentManager, not TabStacker.
     * Its back stack name is the one onFrontLineToggle(false) leaves in place.
     */
    public void loadSettingPage() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.slide_right_view, SettingsSlideFragment.class, null)
                .setReorderingAllowed(true)
                .addToBackStack(FragmentTags.SlideSettingsPageFragment.getFragmentName())
                .commit();
    }

    /**
     * Has a side effect despite the name: if the slide view is open it closes it and returns true.
     * It returns false only when nothing was open, so the caller can tell whether it acted.
     */
    public boolean isSlideDrawerVisibility(){
        if(binding.slideRightView.getVisibility() == View.VISIBLE){
            toggleSlideView(false);
            return true;
        }
      return false;
    }


    public void loadHotelListSearchPage() {
        searchActivityResultLauncher.launch(new Intent(this, HotelSearchActivity.class));
        overridePendingTransition(R.anim.enter_from_right, R.anim.nothing);
    }

    /**
     * Sends continent, hotel, country and search text as extras, and animates sharView into the
     * new screen as a shared element named shared_search_bar. The target layout needs a view with
     * that same transition name for the morph to show.
     */
    public void loadMapPage(String continent, String hotel, String country, View sharView, String search) {
        Intent intent = new Intent(this, MapsActivity.class);
        intent.putExtra(Constants.KEY_CONTINENT, continent);
        intent.putExtra("hotel", hotel);
        intent.putExtra(Constants.KEY_COUNTRY, country);
        intent.putExtra(Constants.KEY_SEARCH, search);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                Pair.create(sharView, "shared_search_bar"));
        searchActivityResultLauncher.launch(intent, options);
    }

    /**
     * Works like loadMapPage but opens the full-screen map search with only the search text.
     */
    public void loadMapSearchPage(View sharView, String search) {
        Intent intent = new Intent(this, MapFullSearchActivity.class);
        intent.putExtra(Constants.KEY_SEARCH, search);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                Pair.create(sharView, "shared_search_bar"));
        searchActivityResultLauncher.launch(intent, options);
    }

    /**
     * Opens the comment page in the front-line container with type 2 and the property UUID,
     * leaving hotel id, name and booking URL null. The four animations cover forward entry and
     * exit, then the reverse pair used when popping back.
     */
    @Override
    public void loadFrontPostDetailPage(String postId, String propertyUuid) {
        PostCommentFragment fragment = PostCommentFragment.newInstance(postId, 2, propertyUuid, null,
                null, null);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.front_line_fragment_holder, fragment);
        transaction.addToBackStack(FragmentTags.PostCommentFragment.getFragmentName());
        transaction.commit();
        // The transaction only swaps the fragment, and this call makes the container visible with
        // its slide-in.
        onFrontLineToggle(true);
    }

    /**
     * Slides the map search up into the front-line container under its own back stack name, then
     * reveals the container.
     */
    @Override
    public void loadMapSearchPage() {
        MapSearchFragment fragment = MapSearchFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.front_line_fragment_holder, fragment, null)
                .setReorderingAllowed(true)
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up)
                .addToBackStack(FragmentTags.FrontLineMapSearchFragment.getFragmentName())
                .commit();

        onFrontLineToggle(true);
    }

    /**
     * Shows or hides the front-line container with a 600 ms slide from the right, limited to that
     * container. beginDelayedTransition must run before the visibility change, or the change would
     * not be animated.
     */
    public void onFrontLineToggle(boolean append) {
        Log.d("MAS", "backLayout 1 " + append);
        Slide transition = new Slide(Gravity.RIGHT);
        transition.setDuration(600);
        transition.addTarget(R.id.front_line_fragment_holder);
        TransitionManager.beginDelayedTransition(binding.parentLayout, transition);
        binding.frontLineFragmentHolder.setVisibility(append ? View.VISIBLE : View.GONE);
        updateHeaderView(true, 31);
        // An open manual list is closed whenever the container is toggled either way.
        if (fd_manual_list_view.getVisibility() == View.VISIBLE) {
            frontPageBackAction();
        }
        if (!append) {
            // Pop every back stack entry except the settings slide page
            FragmentManager fragmentManager = getSupportFragmentManager();
            int backStackCount = fragmentManager.getBackStackEntryCount();
            // Walks from the top entry down. popBackStack is queued rather than run at once, so
            // the indices read inside the loop stay valid. For a stack of hotel list then feed, it
            // queues the feed pop and then the hotel list pop. Unnamed entries are skipped.
            for (int i = backStackCount - 1; i >= 0; i--) {
                FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(i);
                String fragmentTag = backStackEntry.getName();
                if (fragmentTag != null && !fragmentTag.equals(FragmentTags.SlideSettingsPageFragment.getFragmentName())) {
                    fragmentManager.popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }
    }

    /**
     * Returns the raw View visibility constant rather than a boolean, so callers must compare it
     * with View.VISIBLE.
     */
    public int isFrontLineFragmentHolderVisible() {
        return binding.frontLineFragmentHolder.getVisibility();
    }

    /**
     * Opens the hotel list as the front-line page and reveals the container.
     */
    public void loadHotelListPage() {
        Fragment fragment = HotelListFragment.newInstance();
        loadFrontLineFragment(fragment, FragmentTags.FrontLinePageFragment.getFragmentName());
    }

    /**
     * Closes the manual list first. If the container is already visible, the feed slides over the
     * current front-line page with animation. Otherwise loadFrontLineFragment shows the container
     * with its own slide. Both paths use the feed back stack name.
     */
    public void loadFeedListPage(int type, String hotelId, String hotelName, String hotelUUid, String selectedPostId, int fullBack) {
        if (fd_manual_list_view.getVisibility() == View.VISIBLE) {
            frontPageBackAction();
        }
        Log.d("MAS", "updateHeaderView loadFeedListPage 1:");
        FrontLineFeedListFragment fragment = FrontLineFeedListFragment.newInstance(type, hotelId, hotelName, hotelUUid, selectedPostId, fullBack);
        if (binding.frontLineFragmentHolder.getVisibility() == View.VISIBLE) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            transaction.replace(R.id.front_line_fragment_holder, fragment);
            transaction.addToBackStack(FragmentTags.FrontLinePageFeedFragment.getFragmentName());
            transaction.commit();
        } else {
            loadFrontLineFragment(fragment, FragmentTags.FrontLinePageFeedFragment.getFragmentName());
        }
    }

    /**
     * Reopens the feed list with no hotel or selected post, passing type 2 and fullBack 1
     * unchanged to the fragment.
     */
    public void onFrontLineBackClick() {
        loadFeedListPage(2, null, null, null, null, 1);
    }


    /**
     * Every front-line page enters through here or the feed path. The back stack name given is
     * what onFrontLineToggle(false) later pops by.
     */
    public void loadFrontLineFragment(Fragment fragment, String name) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.front_line_fragment_holder, fragment, null)
                .setReorderingAllowed(true)
                .addToBackStack(name)
                .commit();
        onFrontLineToggle(true);
    }

    /**
     * Hides the container directly, without the slide or popping its back stack as
     * onFrontLineToggle(false) would, so its fragments stay stacked.
     */
    public void loadActivityPageFromFrontLine() {
        onActivityClick();
        binding.frontLineFragmentHolder.setVisibility(View.GONE);
    }

    /**
     * Opens the comment page with type 1. It does not call onFrontLineToggle, so the page appears
     * only if the container is already visible. It reuses the hotel list back stack name.
     */
    public void loadFrontPostDetail(String postId) {
        PostCommentFragment fragment = PostCommentFragment.newInstance(postId, 1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.front_line_fragment_holder, fragment);
        transaction.addToBackStack(FragmentTags.FrontLinePageFragment.getFragmentName());
        transaction.commit();
    }

    /**
     * Opens the comment page with type 2 and full hotel context, then reveals the container.
     */
    public void loadFrontPostDetail(String postId, String hotelUUid, String hotelId, String hotelName, String bookingUrl) {
        PostCommentFragment fragment = PostCommentFragment.newInstance(postId, 2, hotelUUid, hotelId,
                hotelName, bookingUrl);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.front_line_fragment_holder, fragment);
        transaction.addToBackStack(FragmentTags.FrontLinePageFragment.getFragmentName());
        transaction.commit();
        onFrontLineToggle(true);
    }

    /**
     * Returns the name cached by setUserDetail, which is null until that has run.
     */
    public String getUserName() {
        return mUserName;
    }

    /**
     * Fills the header with the display name, handle and profile picture, then the hotel label.
     * With no feed result it shows the no-hotel text and hides the room number field. Otherwise it
     * shows the hotel name and refreshes room details.
     */
    private void setUserDetail(boolean roomTextRequired) {
        if (TextUtils.isEmpty(profileImageData)) {
            profileImageData = StayTusCacheUtils.getProfileImageUrl();
        }
        mUserName = UserPreferences.getUserName(BaseActivity.this);
        binding.headerLayout.tvUserName.setText(mUserName + " ");
        binding.headerLayout.tvHandlerName.setText("@" + AppUtils.getUserName(BaseActivity.this));
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        requestOptions.placeholder(R.drawable.ic_profile);
        requestOptions.error(R.drawable.ic_profile);
        Log.d("MAS", "setUserDetail2:");
        if (!TextUtils.isEmpty(profileImageData)) {
            Log.d("MAS", "setUserDetail2 profileImageData:" + profileImageData);
            // Glide circle-crops the picture with the default profile icon as placeholder and
            // error image. Both listener methods return false, so Glide still applies its own
            // result to the view after them.
            Glide.with(this).load(profileImageData).apply(requestOptions).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                    binding.headerLayout.ivProfileImage.setImageResource(R.drawable.ic_profile);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The circular background is set only on success, drawing a ring behind the
                    // loaded picture.
                    binding.headerLayout.ivProfileImage.setBackgroundResource(R.drawable.circle_profile_bg);
                    return false;
                }
            }).into(binding.headerLayout.ivProfileImage);
        } else {
            // With no URL at all, the default icon is shown and no Glide request is made.
            binding.headerLayout.ivProfileImage.setImageResource(R.drawable.ic_profile);
        }
        Log.d("MAS", "setUserDetail3:");
        if (AppUtils.getFeedResult() == null) {
            label_hotel_name.setText(getString(R.string.no_hotel_connected));
            binding.headerLayout.tvEnterRoomNo.setVisibility(View.GONE);
        } else {
            Log.d("MAS", "setUserDetail4:");
            String hotelName = AppUtils.getHotelName();
            label_hotel_name.setText("" + hotelName);
            Log.d("MAS", "setUserDetail6:" + hotelName);
            updateRoomDetail();
        }
    }

    /*
     * Runs the main tabbed guest screen: it drives the shared header bar (back button, room-number
     * label, handler name and arrow), swaps content fragments through a TabStacker, and launches the
     * chat and invite activities. The header methods chain together: updateHeaderView sets the
     * header's visibility and then resets it by calling the profile, notification and back handlers
     * with false. The profile reset ends in updateRoomDetail, so the room label's final state always
     * comes from the hotel settings. The fields binding, tabStacker, blurFrontDoorLayout and
     * fd_manual_list_view are used here without null checks, so they must be assigned before any
     * header or navigation method runs. NewHotelCheckTask reads the cached checked-in zone off the
     * main thread, shows one front-door overlay on the main thread, and then marks the zone as shown
     * through UpdateShownZoneValue.
     */
    /*
     * One object serves as the listener for dialogs, socket notifications, clicks, API completions,
     * the chart, the call and hamburger menus, deep links, sync and the user and hotel lists, so every
     * callback shares the header and fragment state below.
     */

    /**
     * Decides the room label from the current hotel, and a missing hotel counts as disabled. For
     * example, with numbers enabled and a saved room of "12b", the label reads the room string
     * plus " 12B" in white. With nothing saved it shows the enter-room prompt in yellow, and with
     * numbers disabled it is cleared and set to GONE.
     */
    private void updateRoomDetail() {
        Hotel hotel = AppUtils.getHotel(AppUtils.getHotelId());
        if (hotel != null) {
            isRoomNumberEnabled = hotel.isRoomNumberEnabled();
        } else
            isRoomNumberEnabled = false;

        Log.d("MAS", "updateRoomDetail setUserDetail7:" + isRoomNumberEnabled);

        if (isRoomNumberEnabled) {
            binding.headerLayout.tvEnterRoomNo.setVisibility(View.VISIBLE);
            String savedRoomNo = AppUtils.getSavedRoomNo(this);
            Log.d("MAS", "updateRoomDetail  hours:$hours");
            {
                // TextUtils.isEmpty treats a null and an empty saved room alike, so both show the
                // prompt.
                if (TextUtils.isEmpty(savedRoomNo)) {
                    Log.d("MAS", "updateRoomDetail setUserDetail8:");
                    binding.headerLayout.tvEnterRoomNo.setText(getString(R.string.enter_room_number));
                    binding.headerLayout.tvEnterRoomNo.setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.chat_yellow));
                } else {
                    Log.d("MAS", "updateRoomDetail setUserDetail9:");
                    // Locale.ROOT keeps upper-casing independent of the device language, so
                    // letters such as 'i' do not change form on Turkish locales.
                    binding.headerLayout.tvEnterRoomNo.setText(getString(R.string.room) + " " + savedRoomNo.toUpperCase(Locale.ROOT));
                    binding.headerLayout.tvEnterRoomNo.setTextColor(Color.WHITE);
                }
            }
        } else {
            binding.headerLayout.tvEnterRoomNo.setText("");
            Log.d("MAS", "updateRoomDetail setUserDetail7:NO ROOM");
            binding.headerLayout.tvEnterRoomNo.setVisibility(View.GONE);
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices never get the
     * request. Request code 101 identifies the request in the permission-result callback, and any
     * exception is printed rather than passed up.
     */
    public void checkNotification() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 101);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the chosen user through the application object instead of the intent; the setter runs
     * before startActivity, so the value is in place when the chat screen launches.
     */
    public void onChatGroupClick(ChatUser selectedChatUser) {
        Log.d("MAS", "joinGroup onClick 1 " + "onChatGroupClick");
        Intent whatsapp = new Intent(BaseActivity.this, ChatActivity.class);
        ((Staytus) getApplication()).setSelectedUser(selectedChatUser);
        Log.d("MAS", "onClick 1 " + "onChatGroupClick 2");
        startActivity(whatsapp);
    }


    // delegates

    @Override
    public void onInitSyncError() {
    }

    /**
     * Shows the back button with a listener. With no hotel name it performs the normal back
     * action; otherwise it brings the tabs back, hides the blurred front door and hides the back
     * button again.
     */
    private void frontPageBackAction() {
        handleBackAction(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mHotelName))
                    onBackPressed();
                else {
                    hideTabs(false);
                    blurFrontDoorLayout.setVisibility(View.GONE);
                    handleBackAction(false, null);
                }
            }
        });
    }

    /**
     * True switches the header to handler-name mode: the name and arrow become clickable with the
     * given listener, and the user name and room label are hidden. False restores the user name
     * and room label and then calls updateRoomDetail, which can hide the room label again when the
     * hotel has no room numbers.
     */
    public void handleProfileHandlerClickAction(boolean isNeeded, View.OnClickListener mClickListener) {
        Log.d("MAS", "updateHeaderView handleProfileHandlerClickAction:");
        if (isNeeded) {
            binding.headerLayout.tvHandlerName.setOnClickListener(mClickListener);
            binding.headerLayout.ivArrow.setOnClickListener(mClickListener);
            binding.headerLayout.tvUserName.setVisibility(View.GONE);
            binding.headerLayout.tvEnterRoomNo.setVisibility(View.GONE);

            binding.headerLayout.tvHandlerName.setVisibility(View.VISIBLE);
            binding.headerLayout.ivArrow.setVisibility(View.VISIBLE);
        } else {
            binding.headerLayout.tvUserName.setVisibility(View.VISIBLE);
            binding.headerLayout.tvEnterRoomNo.setVisibility(View.VISIBLE);
            updateRoomDetail();
            binding.headerLayout.tvHandlerName.setVisibility(View.GONE);
            binding.headerLayout.ivArrow.setVisibility(View.GONE);
        }
    }

    /**
     * A null isBackNeed throws NullPointerException when the Boolean is unboxed. The same listener
     * goes on both the layout and the icon, so a tap on either fires it. Hiding swaps in
     * dummyPadding and leaves the earlier listeners attached to the hidden views.
     */
    public void handleBackAction(Boolean isBackNeed, View.OnClickListener mClickListener) {
        Log.d("MAS", "updateHeaderView handleBackAction:");
        if (isBackNeed) {
            binding.headerLayout.layoutBack.setVisibility(View.VISIBLE);
            binding.headerLayout.dummyPadding.setVisibility(View.GONE);
            binding.headerLayout.layoutBack.setOnClickListener(mClickListener);
            binding.headerLayout.ivBackView.setOnClickListener(mClickListener);
        } else {
            binding.headerLayout.layoutBack.setVisibility(View.GONE);
            binding.headerLayout.dummyPadding.setVisibility(View.VISIBLE);
        }
    }

    public void notificationHeaderIconRequired(Boolean isNeeded, View.OnClickListener mClickListener) {
        Log.d("MAS", "updateHeaderView notificationHeaderIconRequired:");
        View.OnClickListener listener = isNeeded ? mClickListener : this::onClick;
        binding.headerLayout.notificationButton.setOnClickListener(listener);
        binding.headerLayout.ivNotification.setOnClickListener(listener);
        binding.headerLayout.notificationBadge.setOnClickListener(listener);
        binding.headerLayout.notificationBadgeLayout.setOnClickListener(listener);
    }

    /**
     * The point argument is only logged. While the front-line holder is visible, a request to show
     * returns at once and leaves the header untouched, but a request to hide still runs. For
     * example, (true, 3) changes nothing there, while (false, 3) hides the header and resets the
     * back, profile and notification state.
     */
    public void updateHeaderView(boolean isRequired, int point) {
        Log.d("MAS", "updateHeaderView:" + isRequired + ":" + point);
        if (binding.frontLineFragmentHolder.getVisibility() == View.VISIBLE && isRequired) {
            return;
        }
        if (isRequired) {
            binding.headerLayout.layoutParent.setVisibility(View.VISIBLE);
        } else {
            binding.headerLayout.layoutParent.setVisibility(View.GONE);
        }
        handleProfileHandlerClickAction(false, null);
        notificationHeaderIconRequired(false, null);
        handleBackAction(false, null);
    }

    /**
     * Only toggles visibility, with no early return and no reset, so the current back button and
     * handler mode stay as they were.
     */
    public void updateHeaderViewEmpty(boolean isRequired) {
        Log.d("MAS", "updateHeaderView:" + isRequired);
        if (isRequired) {
            binding.headerLayout.layoutParent.setVisibility(View.VISIBLE);
        } else {
            binding.headerLayout.layoutParent.setVisibility(View.GONE);
        }
    }



    public void loadShareProfilePage(ChatUser userDetail) {
        Intent share = new Intent(BaseActivity.this, ChatInviteActivity.class);
        // The "CHAT_SELECTED_USER" key is how the invite screen's intent carries the user, and
        // putExtra needs ChatUser to be Serializable or Parcelable.
        share.putExtra("CHAT_SELECTED_USER", userDetail);
        startActivity(share);
    }

    /**
     * Returns the service chat user only when it is a guest whose hotel id equals the current
     * hotel uuid. A missing handler singleton, a null user, a null hotel id or another hotel all
     * give null; for example, a guest of hotel "A" while "B" is current gives null.
     */
    public ChatUser getSelectedUser() {
        if (SocketUserListUpdateHandler.getInstance() == null) {
            return null;
        }
        ChatUser selectedChatUser = SocketUserListUpdateHandler.getInstance().serviceChatUser;
        if (selectedChatUser != null &&
                selectedChatUser.getUserType() == Constants.UserType.GUEST &&
                selectedChatUser.getHotelId() != null &&
                selectedChatUser.getHotelId().equals(AppUtils.getCurrentHotelUuid())) {
            return selectedChatUser;
        }
        return null;
    }

    public void loadChatSettingsPage() {
        // The true argument opens the group fragment in its settings form rather than the plain
        // group list.
        ChatGroupFragment chatGroupFragment = ChatGroupFragment.newInstance(true);
        tabStacker.replaceFragment(chatGroupFragment, null);
    }

    /**
     * ChatFragmentNewOld, which stands in for the absent ChatFragmentNew, only runs hosted by
     * ChatActivity, so the service chat opens there.
     */
    public void loadServiceChatPage() {
        onChatGroupClick(getSelectedUser());
    }

    /**
     * An IllegalStateException from the fragment swap is printed and not passed up.
     */
    public void onBookingLinkClick(String url, String header) {
        DirectoryMenuFragment menuFragment = DirectoryMenuFragment.newInstance(url, header, false);
        try {
            tabStacker.replaceFragment(menuFragment, null);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // These front-door views are hidden even if the swap failed, so none of them is left
        // covering the tab content.
        binding.frontLineFragmentHolder.setVisibility(View.GONE);
        blurFrontDoorLayout.setVisibility(View.GONE);
        fd_manual_list_view.setVisibility(View.GONE);
    }


    private void getToken() {

    }

    private void checkCheckInTimeArrival() {

    }

    private void checkWhetherUserAgreedTC() {
    }


    @Override
    public void onDinningTabClick(String hotelId) {
    }

    /**
     * The hamburger menu is disabled before the chart opens. Only the first animation resource
     * slides in from the bottom; the other three are the empty animation.
     */
    @Override
    public void loadActivityCenter() {
        // disable hamburger menu
        disableHamburgerMenu();
        AnimationSet animationSet = new AnimationSet(R.anim.slide_in_up, R.anim.nothing, R.anim.nothing, R.anim.nothing);
        ActivityChartFragment frag = ActivityChartFragment.newInstance(true);
        tabStacker.replaceFragment(frag, animationSet);
    }

    @Override
    public void onDirectoryClick(String directoryUrl) {
        // Records MyHotel as the last selected view before the directory opens; the directory
        // fragment gets an empty header.
        lastSelectedViewId = TabId.MyHotel;
        Log.d("MAS", "onDirectoryClick:" + directoryUrl);

        DirectoryMenuFragment menuFragment = DirectoryMenuFragment.newInstance(directoryUrl, "", false);
        try {
            tabStacker.replaceFragment(menuFragment, null);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLastMessageLoad(Chat chat) {
    }

    @Override
    public void onLastMessageLoadFailure(int point) {
    }

    //Image Utils
    private void loadImage() {

    }

    // Location

    public void startLocationService() {

    }
    /* ---------------------------------------- FRONT DOOR METHOD - START ----------------------------- */

    public boolean isCardsAvailable() {
        return false;

    }



    private void setAAID(boolean isFor) {
    }

    private void showCallTab() {
    }

    private void hideCallTab() {

    }

    private void setCallTabNormal() {
    }

    private void setCallTabSelected() {
    }

    private void hideHomeTab() {
    }

    /**
     * Shows the front door overlay once for the cached checked-in zone,
     * unless a login screen or the blur front door view is already showing.
     */
    private class NewHotelCheckTask extends AsyncTask<Void, Void, Void> {

        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * write visible to the main-thread callback.
         */
        Zone oldBoundZone = null;

        @Override
        protected Void doInBackground(Void... voids) {
            oldBoundZone = StayTusCacheUtils.getCheckedInHotelZone(BaseActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (oldBoundZone != null && !oldBoundZone.isOverlayShown()) {
                // Because && binds tighter than ||, the first part holds when there is no stack,
                // no top fragment, or a top fragment that is neither login screen. The blur-layout
                // check must also pass.
                if ((tabStacker == null || tabStacker.getCurrentTopFragment() == null ||
                        !(tabStacker.getCurrentTopFragment() instanceof LoginMethodFragment) &&
                                !(tabStacker.getCurrentTopFragment() instanceof LoginFragment)) &&
                        blurFrontDoorLayout.getVisibility() != View.VISIBLE) {

                    String hotelNameToShow = mHotelName;
                    FeedResult feedResult = AppUtils.getFeedResult();
                    // With no feed result an empty id is looked up, so hotel may be null and the
                    // zone type then picks the overlay.
                    Hotel hotel = AppUtils.getHotel(feedResult != null ? feedResult.getHotel() : "");
                    if (TextUtils.isEmpty(mHotelName)) {
                        hotelNameToShow = AppUtils.getHotelName();
                    }

                    // A hotel that is not participating but has social media gets the timely-tips
                    // overlay. Otherwise an Area_1 zone calls userOnAt and any other zone calls
                    // userOnNear, both with false.
                    if (hotel != null && !hotel.isParticipating() && hotel.isHasSocialMedia()) {
                        Log.d("MAS", "enableTimelyTipsOverlay 7");
                        enableTimelyTipsOverlay(hotelNameToShow);
                    } else {
                        if (oldBoundZone.getType().equals(AreaType.Area1.getId())) {
                            Log.d("MAS", "userOnAT called 3:");
                            userOnAt(hotelNameToShow, false);
                        } else {
                            userOnNear(hotelNameToShow, false);
                        }
                    }
                }
                // Runs even when a login screen or the visible blur layout blocked the overlay, so
                // the zone is marked shown and the overlay is not offered again for it.
                new UpdateShownZoneValue().execute();
            }
        }
    }


    private void showHomeTab() {

    }
    /* ---------------------------------------- FRONT DOOR METHOD - END ----------------------------- */


    private void updateLocationServiceRequest() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeoFencingEvent(GeoFencingEvent geoFencingEvent) {
    }

    private void showLogs(String log) {
    }

    public interface ActivityResponseHandler {
        void onSuccess(RefinedActivityList refinedActivityList);

        void onFailure();
    }

    @Override
    public void onRoomUpdate(ChatUser chatUser) {

    }

    @Override
    public void onRoomLoad(ArrayList<ChatUser> chatUsers) {

    }

    @Override
    public void onEmptyRoomList() {

    }

    @Override
    public void loadUserCollection(String hotelId) {
    }

    public void checkATFrontDoorRequired(String hotelName) {
    }

    public void enableCheckInDayBlurFrontDoor(String hotelName, boolean isSwipe) {
    }

    @Override
    public void updateHomeIcon(boolean isActiveScheduleAvailable) {
    }
}

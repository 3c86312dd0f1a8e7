/*
 * Hosts the guest app's main screen: it binds the header, tab bar, side menu and front-door
 * overlays, then shows one screen at a time by swapping fragments into a single container through
 * a TabStacker. Fragments, dialogs and adapters call back into it through the listener interfaces
 * it implements, and most of those callbacks end in a `tabStacker.replaceFragment` call. The login
 * flow gates non-room-number methods behind camera permission, then hides or shows the tabs and
 * feed buttons based on the cached feed-access value. `findViews` must run before any load or menu
 * method, since it creates the TabStacker and fills the view fields they use.
 */
package com.android.staytusguestapp.controllers.inAppViews;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.call.CallMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.directory.DirectoryDetailFragment;
import com.android.staytusguestapp.controllers.inAppViews.directory.DirectoryFragmentOld;
import com.android.staytusguestapp.controllers.inAppViews.directory.DirectoryMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.directory.EDNFragment;
import com.android.staytusguestapp.controllers.inAppViews.directory.EDNSubMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.login.LoginMethodFragment;
import com.android.staytusguestapp.controllers.inAppViews.reservation.ReservationListFragment;
import com.android.staytusguestapp.customViews.popups.HotelDetailDialog;
import com.android.staytusguestapp.customViews.screens.GenericFragment;
import com.android.staytusguestapp.databinding.ActivityBaseBinding;
import com.android.staytusguestapp.delegates.general.PermissionDelegate;
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.enums.CanSeeFeeds;
import com.android.staytusguestapp.enums.FragmentTags;
import com.android.staytusguestapp.enums.LoginType;
import com.android.staytusguestapp.enums.TabId;
import com.android.staytusguestapp.models.bind.Menu;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.OnBoardingAppTracking;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.generalUtils.HamburgerMenuAdapter;
import com.android.staytusguestapp.utils.generalUtils.ManualHotelListAdapter;
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils;
import com.android.staytusguestapp.utils.requestUtils.RequestUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garlelor.android.models.request.RequestTemplates;
import fr.arnaudguyon.tabstacker.TabStacker;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Takes on many callback roles, so taps from the side menu adapter, hotel list adapter, deep-link
 * handler, call menu and dialogs all arrive here and are turned into fragment swaps or activity
 * launches.
 */
public class BaseActivity extends MainActivity implements HotelDetailDialog.IHotelDialogListener,
        GenericFragment.ILocationPermissionRequestListener, SocketIOHandler.NotificationListener,
        View.OnClickListener, APIHandler.onConnectionFinish, ChartDelegate, CallMenuFragment.CallDelegate, HamburgerMenuAdapter.MenuClick, DeepLinkUtlits.DeepLinkHandler, AppUtils.OnInitSynReturned, UserListHandlerDelegate, ManualHotelListAdapter.onHotelClickHandler {

    /**
     * View binding for the layout; `slideRightView` and `headerLayout` are reached through it,
     * while most other views are looked up by id in `findViews`, so it must be set before
     * `findViews` runs.
     */
    private ActivityBaseBinding binding;
    private RelativeLayout parentView;
    /**
     * Created in `findViews` on `R.id.fragmentHolder`; every load method replaces through it, so
     * calling one before `findViews` throws a NullPointerException.
     */
    private TabStacker tabStacker;
    /**
     * Public and replaced with an empty builder each time `findViews` runs, so anything appended
     * earlier is lost on a rebind.
     */
    public StringBuilder trackingString;
    /**
     * Reset to null whenever the login fragment is loaded, whichever login type is used.
     */
    private String enteredRoomName;
    private RelativeLayout buttonRel;
    /**
     * Records which tab or area was chosen last; a side menu tap sets it to `TabId.Menu` before
     * routing the item.
     */
    private TabId lastSelectedViewId;
    private RecyclerView menuRecycleView;
    private View slide_right_view;
    private LinearLayout tab_parent_box;
    private View tabs_layout;
    private View transparentBgLayout;

    private TextView privilegesBadge;
    private TextView timelyTipsBadge;
    private View highlightingView;
    private View timelyTipsLayout;
    private TextView gotItText;
    private TextView hotelNameTimelyTips;
    private ImageView front_door_background;
    private View checkin_check_out_click_box;
    private EditText checkin_check_out_edit_text;
    private View tvExploreButton;
    private View fd_just_visiting_full;
    private View fd_manual_list_view;
    private RecyclerView fd_hotel_list;
    private SearchView fd_search_view;
    private TextView label_hotel_name;
    private EditText confirmation_check_in_edit_text;
    private View check_in_click_box;
    private View fd_changed_reservation_date;
    private TextView fd_not_at_text_view;
    private View fd_on_the_way;
    private View check_in_day_layout;
    private RelativeLayout check_in_layout;
    private View stay_type_button_layout;
    private TextView fd_i_live_here;
    private TextView fd_just_visiting;
    private LinearLayout checkin_confirmation_stay_box;
    private View checkOutLayout;
    private LinearLayout blurWelcomeLayout;
    private TextView fdGreetingTextView;
    private TextView fdMessageTextView;
    private View scanCodeButton;
    private View fdRoomNoLayout;
    private EditText fdRoomNoEditText;
    private TextView fdOkButton;
    private TextView fdNOCodeTextview;
    private LinearLayout blurFrontDoorLayout;
    private TextView enterCodeOk;
    private TextInputEditText enterCodeEditText;
    private View scanCodeParent;
    private ProgressBar progressBar;

    private TextInputEditText fdConfirmedDuration;
    private TextInputEditText stayDateEdit;
    private LinearLayout confirmationStayBox;
    private TextInputLayout fdConfirmedDurationBox;
    private TextInputLayout stayDateBox;
    private View checkOutDateBox;
    private TextInputLayout invitationCodeBox;
    private TextView scanDontHaveText;
    private ImageView fdHotelLogoImage;
    private View confirmationDurationLayout;
    private ProgressBar progress_bar_hotel_list;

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


}

/*
 * Hosts the app's tabbed screens inside one activity and swaps them through a TabStacker. Tab taps
 * arrive in onClickOnTab, which switches to the tab's stack and then puts a fresh fragment on top
 * of it, enabling or disabling the hamburger menu as it goes. The open* methods move to the
 * preference, sign-out, settings, lurkers and login screens, and most of them also set the tab bar
 * with hideTabs. Permission results either go to the shared permission delegate, retry a pending
 * image share, or restart location updates. Fields such as shareView, lurkersPageRequired and the
 * last-selected tab ids carry state from one of these callbacks to another.
 */
package com.android.staytusguestapp.controllers.inAppViews;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.activity.ActivityChartFragment;
import com.android.staytusguestapp.controllers.inAppViews.bonus.MyBonusFragment;
import com.android.staytusguestapp.controllers.inAppViews.call.CallMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatFragmentNew;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatGroupFragment;
import com.android.staytusguestapp.controllers.inAppViews.directory.DirectoryMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.directory.EDNFragment;
import com.android.staytusguestapp.controllers.inAppViews.login.LoginFragment;
import com.android.staytusguestapp.controllers.inAppViews.menu.InvitationFragment;
import com.android.staytusguestapp.controllers.inAppViews.menu.SignOutFragment;
import com.android.staytusguestapp.controllers.inAppViews.preference.PreferenceFragment;
import com.android.staytusguestapp.controllers.inAppViews.preference.PreferencePagerFragment;
import com.android.staytusguestapp.controllers.inAppViews.privileges.PrivilegesFragment;
import com.android.staytusguestapp.controllers.inAppViews.settings.SettingsFragment;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.TimelineFragment;
import com.android.staytusguestapp.controllers.inAppViews.timelyTips.TimelyTipsFragment;
import com.android.staytusguestapp.customViews.popups.HotelDetailDialog;
import com.android.staytusguestapp.customViews.popups.InformationPopup;
import com.android.staytusguestapp.customViews.screens.GenericFragment;
import com.android.staytusguestapp.databinding.ActivityBaseBinding;
import com.android.staytusguestapp.delegates.general.PermissionDelegate;
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.enums.FragmentTags;
import com.android.staytusguestapp.enums.PreferenceScreenType;
import com.android.staytusguestapp.enums.RequestCodes;
import com.android.staytusguestapp.enums.TabId;
import com.android.staytusguestapp.events.SwitchCardEvent;
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm;
import com.android.staytusguestapp.mpEventBus.MPEventBus;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.generalUtils.HamburgerMenuAdapter;
import com.android.staytusguestapp.utils.generalUtils.ManualHotelListAdapter;
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;

import fr.arnaudguyon.tabstacker.AnimationSet;
import fr.arnaudguyon.tabstacker.TabStacker;

public class BaseActivity extends MainActivity
        implements HotelDetailDialog.IHotelDialogListener, GenericFragment.ILocationPermissionRequestListener,
        SocketIOHandler.NotificationListener,
        View.OnClickListener,
        APIHandler.onConnectionFinish, ChartDelegate,
        CallMenuFragment.CallDelegate,
        HamburgerMenuAdapter.MenuClick,
        DeepLinkUtlits.DeepLinkHandler,
        AppUtils.OnInitSynReturned, UserListHandlerDelegate, ManualHotelListAdapter.onHotelClickHandler {
    /**
     * View binding for the activity layout; openPreferencePagerScreen and openSignOutScreen reach
     * slideRightView through it.
     */
    private ActivityBaseBinding binding;
    /**
     * Holds one back stack per tab; every screen change in this class goes through it, so it must
     * be set up before any tab or open* method runs.
     */
    private TabStacker tabStacker;
    private LinearLayout blurFrontDoorLayout;
    private RecyclerView menuRecycleView;
    /**
     * One-shot flag: when location permission is granted while it is set, it is cleared and the
     * activity goes back once.
     */
    boolean isRequestNeedToBeHandled = false;
    private View transparentBgLayout;
    /**
     * The view and card id waiting to be shared; they are kept so that shareImage can run again
     * once the storage permission is granted.
     */
    private View shareView;
    private int shareCardId;
    private View highlightingView;
    /**
     * Last tab ids; openInitTab sets both to null so that no earlier tab choice is carried into
     * the initial tab.
     */
    private TabId lastSelectedViewId;
    private TabId lastBeforeViewId;
    /**
     * When preMessage is not empty, a new service chat is created with preSendingText instead of
     * with no arguments.
     */
    private String preMessage;
    private String preSendingText;
    private View fd_manual_list_view;
    /**
     * Decides whether openLurkersPage and openSettingScreen show the lurkers page or go back to
     * the activity tab.
     */
    boolean lurkersPageRequired;
    /**
     * Compared with -1 in onClickOnTab; any other value forces the privileges or timely tips
     * screen to be rebuilt when its tab is already in the stack.
     */
    private int cardIdToShow;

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
        int fruits_width = ScreenUtils.getScreenWidth(BaseActivity.this) / 5;
        int move_to = (int) (moveToPos * fruits_width);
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
        } else if (requestCode == 9001) {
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
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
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
                        com.android.staytusguestapp.controllers.inAppViews.chat.ChatFragmentNew chatFragment = ChatFragmentNew.newInstance();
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
                        ChatFragmentNew chatFragment;
                        // TextUtils.isEmpty treats both null and "" as empty, so a new activity
                        // starts the plain chat.
                        if (TextUtils.isEmpty(preMessage)) {
                            chatFragment = ChatFragmentNew.newInstance();
                            tabStacker.replaceFragment(chatFragment, null);
                        } else {
                            chatFragment = ChatFragmentNew.newInstance(preSendingText);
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

}

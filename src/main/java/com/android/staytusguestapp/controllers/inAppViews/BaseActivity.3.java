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
package com.android.staytusguestapp.controllers.inAppViews;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.call.CallMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.login.LoginFragment;
import com.android.staytusguestapp.controllers.inAppViews.login.LoginMethodFragment;
import com.android.staytusguestapp.controllers.inAppViews.settings.SettingsFragment;
import com.android.staytusguestapp.controllers.inAppViews.settings.SettingsSlideFragment;
import com.android.staytusguestapp.customViews.popups.ChatConnectingDialog;
import com.android.staytusguestapp.customViews.popups.HotelDetailDialog;
import com.android.staytusguestapp.customViews.screens.GenericFragment;
import com.android.staytusguestapp.databinding.ActivityBaseBinding;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.enums.Colors;
import com.android.staytusguestapp.enums.FragmentTags;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.enums.TabId;
import com.android.staytusguestapp.events.FeedUpdateEvent;
import com.android.staytusguestapp.models.bind.Menu;
import com.android.staytusguestapp.models.geoFencingModels.Zone;
import com.android.staytusguestapp.mpEventBus.MPEventBus;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.Staytus;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.generalUtils.HamburgerMenuAdapter;
import com.android.staytusguestapp.utils.generalUtils.ManualHotelListAdapter;
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import fr.arnaudguyon.tabstacker.TabStacker;
import java.util.List;

/**
 * Implements many callback interfaces so dialogs, fragments, adapters and socket handlers can call
 * back into it; the activity passes itself as the listener, as in HotelDetailDialog.newInstance.
 */
public class BaseActivity extends MainActivity implements HotelDetailDialog.IHotelDialogListener, GenericFragment.ILocationPermissionRequestListener, SocketIOHandler.NotificationListener, View.OnClickListener, APIHandler.onConnectionFinish, ChartDelegate, CallMenuFragment.CallDelegate, HamburgerMenuAdapter.MenuClick, DeepLinkUtlits.DeepLinkHandler, AppUtils.OnInitSynReturned, UserListHandlerDelegate, ManualHotelListAdapter.onHotelClickHandler {

    /**
     * Every tab helper reads its views through this binding without a null check, so it must be
     * set before any of them run.
     */
    private ActivityBaseBinding binding;
    /**
     * Passed to the hotel detail dialog and used as the old name in checkForNewBind; while it is
     * empty, checkForNewBind does nothing.
     */
    private String mHotelName;
    /**
     * Passed to HotelDetailDialog; set by changeBounceLink and cleared by
     * setUpBottomNavigationMenuLogic when the cached state is missing or C.
     */
    private boolean isBonusEnabled;

    /**
     * Last chosen tab; the chat and request handlers return early when it already matches, and
     * disableFeedsButtons nulls it when it names a disabled feed tab.
     */
    private TabId lastSelectedViewId;
    private TabStacker tabStacker;

    /**
     * Stored by onChatNavigation just before the chat tab is opened.
     */
    private String preSendingText;
    /**
     * Created again for each notification that resolves to a known chat room; the delayed task
     * dismisses it whether or not it was shown.
     */
    private ChatConnectingDialog mChatConnectingDialog = null;

    /**
     * When null, the loyalty tab helpers only change the label colour and leave the icon as it is.
     */
    public Menu loyaltyMenu;

    /**
     * Panel whose visibility toggleSlideView animates; it must be assigned before that method is
     * called.
     */
    private View slide_right_view;

    /**
     * Reads the cached checked-in zone off the main thread, sets its overlay flag and writes it
     * back; when no zone is cached it does nothing.
     */
    private class UpdateShownZoneValue extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            Zone checkedInZone = StayTusCacheUtils.getCheckedInHotelZone(BaseActivity.this);
            if(checkedInZone != null) {
                Zone zone = (Zone) checkedInZone;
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
     * Package-private flag that onActivityClick resets to false.
     */
    boolean lurkersPageRequired;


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
     * loyalty data instead of being toggled. A parse failure is rethrown unchecked, so bad icon
     * data stops the caller.
     */
    private void setLoyaltyTabNormal() {
        if (loyaltyMenu != null) {
            try {
                SVG svg = SVG.getFromString(loyaltyMenu.getLoyaltyData().getLinkIcon());
                binding.tabsLayout.loyaltyIcon.setSVG(svg);
            } catch (SVGParseException e) {
                throw new RuntimeException(e);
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
                throw new RuntimeException(e);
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

}

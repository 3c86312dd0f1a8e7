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
package com.android.staytusguestapp.controllers.inAppViews;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.call.CallMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatFragment;
import com.android.staytusguestapp.controllers.inAppViews.directory.DirectoryMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.menu.LoyaltyFragment;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.NotificationCenterActivity;
import com.android.staytusguestapp.customViews.popups.HotelDetailDialog;
import com.android.staytusguestapp.customViews.screens.GenericFragment;
import com.android.staytusguestapp.databinding.ActivityBaseBinding;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.enums.FragmentTags;
import com.android.staytusguestapp.enums.TabId;
import com.android.staytusguestapp.events.ActivityUpdateEvent;
import com.android.staytusguestapp.models.app.Badges;
import com.android.staytusguestapp.mpEventBus.MPEventBus;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.generalUtils.HamburgerMenuAdapter;
import com.android.staytusguestapp.utils.generalUtils.ManualHotelListAdapter;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.github.gfranks.minimal.notification.GFMinimalNotification;
import fr.arnaudguyon.tabstacker.TabStacker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaseActivity extends MainActivity implements
        HotelDetailDialog.IHotelDialogListener,
        GenericFragment.ILocationPermissionRequestListener,
        SocketIOHandler.NotificationListener,
        View.OnClickListener,
        APIHandler.onConnectionFinish,
        ChartDelegate,
        CallMenuFragment.CallDelegate,
        HamburgerMenuAdapter.MenuClick,
        DeepLinkUtlits.DeepLinkHandler, AppUtils.OnInitSynReturned,
        UserListHandlerDelegate, ManualHotelListAdapter.onHotelClickHandler {

    /**
     * Key of a chat room waiting to be opened. checkChatTabNavigation looks it up in
     * SocketUserListUpdateHandler and clears it once the lookup finishes without an exception.
     */
    String chatPageLoad;
    private RelativeLayout parentView;
    private ActivityBaseBinding binding;

    /**
     * These views must be bound before clearPrivilegeBadge or clearTimelyTipsBadge runs, because
     * those methods hide them with no null check.
     */
    private TextView timelyTipsBadge, privilegesBadge;
    /**
     * May be null. updateChatBadge creates it on demand, while the clear methods skip the model
     * when it is null but still hide the views.
     */
    private Badges mBadges;
    private TextView gotItText;
    /**
     * Fragment stack that holds the content of the current tab. showBannerNotification also reads
     * its top fragment to tell whether the chat screen is showing.
     */
    private TabStacker tabStacker;
    private RecyclerView menuRecycleView;
    /**
     * The activity-tab listener compares its currentTab field with the ActivityTabIndex constants
     * to decide how far to unwind before reloading the tab.
     */
    private ActivityTabHandler mActivityTabState;

    /**
     * Server-side date form: four-digit year, month and day joined by hyphens. It fills
     * mCheckInDateToSend and mCheckOutDateToSend.
     */
    private final SimpleDateFormat mServerDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Display format for the two date fields. It must be assigned before a stay-detail result
     * arrives, because the launcher callback formats with it directly.
     */
    private SimpleDateFormat mDateFormat;
    private String mCheckInDateToSend;
    private String mCheckOutDateToSend;
    /**
     * Date rebuilt from the CHECK_IN_DATE extra. mCheckInTime holds the same instant in epoch
     * milliseconds.
     */
    private Date mCheckInTimeCalender;
    BroadcastReceiver mRegistrationBroadcastReceiver;
    GFMinimalNotification mCurrentNotification;
    private long mCheckInTime;
    /**
     * Stay length in hours, taken as STAY_DAYS times 24. A three-day stay stores 72.
     */
    private long mCheckOutHours;
    private long mCheckOutTime;
    private EditText checkin_check_out_edit_text, confirmation_check_in_edit_text;
    /**
     * Sub-pages of the activity tab, matched against mActivityTabState.currentTab. When CATEGORY
     * is showing, a repeated tap on the activity tab does nothing.
     */
    static class ActivityTabIndex {
        static int CATEGORY = 1;
        static int CHART = 2;
        static int DESC = 3;
    }

    private ActivityResultLauncher<Intent> launcherEditProfile;
    private ActivityResultLauncher<Intent> launcherStayDetail;
    /**
     * Tab that is highlighted now. It stays null until the first tab handler sets it, so the
     * ServiceChat early return in onTabChatClick cannot fire before then.
     */
    private TabId lastSelectedViewId;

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
        if (isNewChat && tabStacker.getCurrentTopFragment() instanceof ChatFragment) {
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
        onClickOnTab(FragmentTags.ServiceMessagesFragment);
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
            setHamburgerMenuList(AppUtils.getFeedResult(),true);
            setTabNormal();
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

}

/*
 * Hosts the guest app's main tabbed screen. It answers callbacks from dialogs, fragments, the chat
 * socket layer, deep-link handling and API calls, and routes each one to a tab switch, a fragment
 * swap on the TabStacker, or a new activity. State shared across these callbacks lives in fields:
 * chat badge counts, four feedback flags, the activity-tab state in mActivityTabState and the last
 * selected tab id. Deep-link entry points choose between an in-app page and another activity by
 * comparing the linked property with the current hotel. Binding a room toggles the front-door
 * views, and afterwards either the timely-tips overlay or a loader is shown.
 */
package com.android.staytusguestapp.controllers.inAppViews;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.activity.ActivityFragment;
import com.android.staytusguestapp.controllers.inAppViews.activity.ChartCategoryFragment;
import com.android.staytusguestapp.controllers.inAppViews.call.CallMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.collection.CollectionViewActivity;
import com.android.staytusguestapp.controllers.inAppViews.login.EditProfileActivity;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.customViews.popups.AppRatingDialog;
import com.android.staytusguestapp.customViews.popups.HotelDetailDialog;
import com.android.staytusguestapp.customViews.popups.InformationPopup;
import com.android.staytusguestapp.customViews.screens.GenericFragment;
import com.android.staytusguestapp.databinding.ActivityBaseBinding;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.delegates.general.InformationPopUpInterface;
import com.android.staytusguestapp.delegates.general.PermessionResult;
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.enums.FragmentTags;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.enums.Scenario;
import com.android.staytusguestapp.enums.TabId;
import com.android.staytusguestapp.enums.ZoneType;
import com.android.staytusguestapp.events.ActivityUpdateEvent;
import com.android.staytusguestapp.events.FeedUpdateEvent;
import com.android.staytusguestapp.events.FeedUpdating;
import com.android.staytusguestapp.models.announcement.AnnouncementList;
import com.android.staytusguestapp.models.app.Badges;
import com.android.staytusguestapp.models.app.Status;
import com.android.staytusguestapp.models.geoFencingModels.Zone;
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.mpEventBus.MPEventBus;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.utils.Constants;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.generalUtils.HamburgerMenuAdapter;
import com.android.staytusguestapp.utils.generalUtils.ManualHotelListAdapter;
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import fr.arnaudguyon.tabstacker.AnimationSet;
import fr.arnaudguyon.tabstacker.TabStacker;
import java.util.ArrayList;
import java.util.Calendar;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activity that implements every listener it hands to its collaborators. Calls such as
 * APIHandler.callInvitationBind and PermissionUtils.handleCallPermission receive this instance, so
 * their results come back to methods of this class.
 */
public class BaseActivity extends MainActivity implements HotelDetailDialog.IHotelDialogListener, GenericFragment.ILocationPermissionRequestListener,
        SocketIOHandler.NotificationListener, View.OnClickListener, APIHandler.onConnectionFinish,
        ChartDelegate, CallMenuFragment.CallDelegate, HamburgerMenuAdapter.MenuClick, DeepLinkUtlits.DeepLinkHandler, AppUtils.OnInitSynReturned,
        UserListHandlerDelegate, ManualHotelListAdapter.onHotelClickHandler {

    private ActivityBaseBinding binding;
    private LinearLayout blurFrontDoorLayout;
    private View check_in_day_layout;
    private LinearLayout checkin_confirmation_stay_box;
    private TextInputEditText enterCodeEditText;
    private TextView enterCodeOk;
    private ImageView fdHotelLogoImage;
    private TextView fdMessageTextView;
    private TextView fdNOCodeTextview;
    private View fdRoomNoLayout;
    private View fd_manual_list_view;
    /**
     * Tab currently highlighted; setChatTabClicked compares against it so a repeated chat
     * selection skips resetting all tabs.
     */
    private TabId lastSelectedViewId;
    /**
     * Chart navigation state. loadGrantChatFragment writes currentTab, chartDesc and
     * selectedIndex, and onChartDescriptionPageBackPressed reads selectedIndex back to rebuild the
     * chart page.
     */
    private ActivityTabHandler mActivityTabState;
    /**
     * Created lazily on the first message-count update; holds the count that updateChatBadge
     * displays.
     */
    private Badges mBadges;
    private RelativeLayout parentView;
    private ProgressBar progressBar;
    private View scanCodeButton;
    private View scanCodeParent;
    private TextView scanDontHaveText;
    /**
     * Recomputed whenever system UI visibility changes, after which a feed refresh event is
     * broadcast.
     */
    int screenHeight;
    private TabStacker tabStacker;

    /**
     * Callback run after the user confirms the call popup, whether the dial intent was started or
     * the fallback toast was shown.
     */
    public interface CallHandler {
        void onCall();
    }

    /**
     * getConnectedHotelName returns an empty string while this is null; checkIsHotelBound passes
     * it to the tips overlay.
     */
    private String mHotelName;
    /**
     * Set when the front-door scan view opens and cleared again once the room is bound.
     */
    private String enteredRoomName;
    /**
     * While true, system UI visibility changes do not post FeedUpdateEvent.
     */
    private boolean isRedeeming;
    /**
     * Public outlet id; within this class it is only logged.
     */
    public String deepLinkedOutletId = null;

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

    /**
     * Flags recording whether feedback was given in each area; clearFeedback resets all four
     * together.
     */
    private boolean isChatFeedBackSet;
    private boolean isPrivilegeFeedBackSet;
    private boolean isTipsFeedBackSet;
    private boolean isCallFeedBackSet;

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
            zone.setType(ZoneType.Area_1.getValue());
            StayTusCacheUtils.cacheState(LocationState.A, BaseActivity.this, true);
            StayTusCacheUtils.cacheAppStatus(new Status(Scenario.Hotel, hotelName, null), BaseActivity.this);
        }

        StayTusCacheUtils.cacheCheckedInHotelZone(zone, BaseActivity.this);
    }

    /**
     * Plain holder for text kept by outside callers; nothing in this class reads it.
     */
    private String preSendingText;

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

    private boolean isShowCards;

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
     * loadUserEditPage launches through this, so it must be registered before that method is
     * called.
     */
    private ActivityResultLauncher<Intent> launcherEditProfile;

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

    /**
     * Markers stored in mActivityTabState.currentTab; the chart-loading and chart-back paths set
     * CHART.
     */
    static class ActivityTabIndex {
        static int CATEGORY = 1;
        static int CHART = 2;
        static int DESC = 3;
    }
}

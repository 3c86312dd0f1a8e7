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
package com.android.staytusguestapp.controllers.inAppViews;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.activity.ActivityChartFragment;
import com.android.staytusguestapp.controllers.inAppViews.activity.ActivityDescriptionFragment;
import com.android.staytusguestapp.controllers.inAppViews.activity.ChartCategoryFragment;
import com.android.staytusguestapp.controllers.inAppViews.bonus.MyBonusFragment;
import com.android.staytusguestapp.controllers.inAppViews.bonus.StaytusActivityFragment;
import com.android.staytusguestapp.controllers.inAppViews.call.CallMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatGroupFragment;
import com.android.staytusguestapp.controllers.inAppViews.frontline.FrontLineFeedListFragment;
import com.android.staytusguestapp.controllers.inAppViews.frontline.LurkersPageFragment;
import com.android.staytusguestapp.controllers.inAppViews.menu.AboutFragment;
import com.android.staytusguestapp.controllers.inAppViews.menu.NotificationFragment;
import com.android.staytusguestapp.controllers.inAppViews.menu.PrivacyPolicyFragment;
import com.android.staytusguestapp.controllers.inAppViews.preference.SuccessFragment;
import com.android.staytusguestapp.controllers.inAppViews.privileges.PrivilegesFragment;
import com.android.staytusguestapp.controllers.inAppViews.privileges.RedeemFragment;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.CreatePostFragment;
import com.android.staytusguestapp.controllers.inAppViews.timelyTips.TimelyTipsFragment;
import com.android.staytusguestapp.customViews.popups.HotelDetailDialog;
import com.android.staytusguestapp.customViews.screens.GenericFragment;
import com.android.staytusguestapp.databinding.ActivityBaseBinding;
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.delegates.ui.LocationSettingChangedListener;
import com.android.staytusguestapp.delegates.ui.RedeemInterface;
import com.android.staytusguestapp.enums.CanSeeFeeds;
import com.android.staytusguestapp.enums.FragmentTags;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.enums.LoginType;
import com.android.staytusguestapp.enums.RequestCodes;
import com.android.staytusguestapp.enums.TabId;
import com.android.staytusguestapp.events.HotelUnbindEvent;
import com.android.staytusguestapp.models.bind.Feed;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.bind.FeedsCard;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.generalUtils.HamburgerMenuAdapter;
import com.android.staytusguestapp.utils.generalUtils.KeyboardUtils;
import com.android.staytusguestapp.utils.generalUtils.ManualHotelListAdapter;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;

import fr.arnaudguyon.tabstacker.AnimationSet;
import fr.arnaudguyon.tabstacker.TabStacker;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.Subscribe;

public class BaseActivity extends MainActivity implements HotelDetailDialog.IHotelDialogListener, GenericFragment.ILocationPermissionRequestListener, SocketIOHandler.NotificationListener, View.OnClickListener, APIHandler.onConnectionFinish, ChartDelegate, CallMenuFragment.CallDelegate, HamburgerMenuAdapter.MenuClick, DeepLinkUtlits.DeepLinkHandler, AppUtils.OnInitSynReturned, UserListHandlerDelegate, ManualHotelListAdapter.onHotelClickHandler {
    private LinearLayout blurFrontDoorLayout, blurWelcomeLayout;
    private TabId lastSelectedViewId;
    private ActivityBaseBinding binding;
    private TextView privilegesBadge, timelyTipsBadge;
    /**
     * Card id set just before timely tips or privileges are loaded from checkCardId, and read back
     * through getCardIdToShow; checkCardId treats -1 as no card.
     */
    private int cardIdToShow;
    private RelativeLayout buttonRel;
    private View fd_manual_list_view;
    private TextView hotelNameTimelyTips;
    /**
     * Set true by addRedeemScreen when the redeem sheet is pushed.
     */
    private boolean isRedeeming;
    private View slide_right_view;
    /**
     * Per-tab fragment stack used by every open method; onBackPressed checks it for null before
     * use.
     */
    private TabStacker tabStacker;
    private View timelyTipsLayout;
    /**
     * When true, the delayed welcome-overlay block in enableTimelyTipsOverlay calls
     * checkDeepLink(false) once and then resets this to false.
     */
    boolean isFromDeepLink = false;
    /**
     * Cleared by onEnableLocationClick once location services are found to be on.
     */
    boolean isRequestNeedToBeHandled = false;
    /**
     * When true and CreatePostFragment is on top, back returns to the front-line holder instead of
     * popping the stack, and the flag is cleared there.
     */
    private boolean onFrontlineCreate = false;
    /**
     * Slide state read by toggleTabs; set only by showTabs and the no-argument hideTabs, not by
     * hideTabs(boolean).
     */
    private boolean tabsHidden;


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
        KeyboardUtils.hideSoftKeyboard(this);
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
}

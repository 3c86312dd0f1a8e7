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
package com.android.staytusguestapp.controllers.inAppViews;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.activity.ActivityChartFragment;
import com.android.staytusguestapp.controllers.inAppViews.activity.ChartDesc;
import com.android.staytusguestapp.controllers.inAppViews.call.CallMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatActivity;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatFragmentNew;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatGroupFragment;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatInviteActivity;
import com.android.staytusguestapp.controllers.inAppViews.directory.DirectoryMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.login.LoginFragment;
import com.android.staytusguestapp.controllers.inAppViews.login.LoginMethodFragment;
import com.android.staytusguestapp.customViews.popups.HotelDetailDialog;
import com.android.staytusguestapp.customViews.screens.GenericFragment;
import com.android.staytusguestapp.databinding.ActivityBaseBinding;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.enums.TabId;
import com.android.staytusguestapp.enums.ZoneType;
import com.android.staytusguestapp.events.GeoFencingEvent;
import com.android.staytusguestapp.models.activity.Activity;
import com.android.staytusguestapp.models.activity.RefinedActivityList;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.geoFencingModels.Zone;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.utils.Constants;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.Staytus;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.generalUtils.HamburgerMenuAdapter;
import com.android.staytusguestapp.utils.generalUtils.ManualHotelListAdapter;

import fr.arnaudguyon.tabstacker.AnimationSet;
import fr.arnaudguyon.tabstacker.TabStacker;
import java.util.ArrayList;
import java.util.Locale;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One object serves as the listener for dialogs, socket notifications, clicks, API completions,
 * the chart, the call and hamburger menus, deep links, sync and the user and hotel lists, so every
 * callback shares the header and fragment state below.
 */
public class BaseActivity extends MainActivity implements HotelDetailDialog.IHotelDialogListener, GenericFragment.ILocationPermissionRequestListener, SocketIOHandler.NotificationListener, View.OnClickListener, APIHandler.onConnectionFinish, ChartDelegate, CallMenuFragment.CallDelegate, HamburgerMenuAdapter.MenuClick, DeepLinkUtlits.DeepLinkHandler, AppUtils.OnInitSynReturned, UserListHandlerDelegate, ManualHotelListAdapter.onHotelClickHandler {

    // all views
    private ActivityBaseBinding binding;
    // domain specific
    private boolean isRoomNumberEnabled;

    /**
     * Every screen swap here goes through replaceFragment on this stack; a null animation set
     * means the fragment is replaced with no transition.
     */
    private TabStacker tabStacker;
    /**
     * While this overlay is visible, NewHotelCheckTask shows no other front-door overlay; the back
     * action and booking links hide it.
     */
    private LinearLayout blurFrontDoorLayout;
    private View fd_manual_list_view;
    /**
     * An empty value means no hotel name is known. The front-page back button then leaves the
     * activity, and NewHotelCheckTask falls back to AppUtils.getHotelName().
     */
    private String mHotelName;
    private TabId lastSelectedViewId;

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

    // handlers
    class NetworkCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            Log.d("MAS1", "NetworkCallback: onAvailable " + "SocketIOHandler.getInstance() == null" + (SocketIOHandler.getInstance() == null));
            // Waits 10000 ms after a network appears before checking the socket singleton, and
            // only logs whether it is missing, disconnected or connected.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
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

    public void loadServiceChatPage() {
        ChatFragmentNew groupFragmentNew = ChatFragmentNew.newInstance();
        tabStacker.replaceFragment(groupFragmentNew, null);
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
     * Re-reads the cached zone on a background thread, sets overlayShown and writes the zone back;
     * with no cached zone, nothing is written.
     */
    private class UpdateShownZoneValue extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            Zone zone = StayTusCacheUtils.getCheckedInHotelZone(BaseActivity.this);
            if (zone != null) {
                zone.setOverlayShown(true);
                StayTusCacheUtils.cacheCheckedInHotelZone(zone, BaseActivity.this);
            }
            return null;
        }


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
                        if (oldBoundZone.getType().equals(ZoneType.Area_1.getValue())) {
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


    public interface CallHandler {
        void onCall();
    }

    public interface ActivityResponseHandler {
        void onSuccess(RefinedActivityList refinedActivityList);

        void onFailure();
    }

    /**
     * Numbers the three activity views from 1: category, then chart, then description.
     */
    static class ActivityTabIndex {
        static int CATEGORY = 1;
        static int CHART = 2;
        static int DESC = 3;
    }

    class ActivityTabHandler {
        int selectedIndex;
        int currentTab;
        Activity selectedActivity;
        ChartDesc chartDesc;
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

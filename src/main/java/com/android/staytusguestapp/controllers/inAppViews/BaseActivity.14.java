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
package com.android.staytusguestapp.controllers.inAppViews;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.activity.ActivityDetailFragment;
import com.android.staytusguestapp.controllers.inAppViews.activity.ChartCategoryFragment;
import com.android.staytusguestapp.controllers.inAppViews.call.CallMenuFragment;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatGroupFragment;
import com.android.staytusguestapp.controllers.inAppViews.nonparticipating.BookingFragment;
import com.android.staytusguestapp.controllers.inAppViews.nonparticipating.NotParticipatingFragment;
import com.android.staytusguestapp.controllers.inAppViews.reservation.AddReservationActivity;
import com.android.staytusguestapp.controllers.inAppViews.reservation.UpdateReservationActivity;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.TimelineFragment;
import com.android.staytusguestapp.customViews.popups.HotelDetailDialog;
import com.android.staytusguestapp.customViews.popups.MaintenancePopup;
import com.android.staytusguestapp.customViews.screens.GenericFragment;
import com.android.staytusguestapp.databinding.ActivityBaseBinding;
import com.android.staytusguestapp.delegates.general.PermessionResult;
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.enums.FragmentTags;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.models.activity.Activity;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.bind.GuestService;
import com.android.staytusguestapp.models.bind.Menu;
import com.android.staytusguestapp.models.bind.MenuConfig;
import com.android.staytusguestapp.models.directory.EDNActivity;
import com.android.staytusguestapp.models.directory.ReservedDetail;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.ManualBindHandler;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.generalUtils.HamburgerMenuAdapter;
import com.android.staytusguestapp.utils.generalUtils.ManualHotelListAdapter;
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;

import fr.arnaudguyon.tabstacker.AnimationSet;
import fr.arnaudguyon.tabstacker.TabStacker;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.commons.lang3.SerializationUtils;

/**
 * Acts as the listener for many delegates at once, so dialogs, adapters, API callbacks and
 * fragments all route their navigation requests back into this single activity.
 */
public class BaseActivity extends MainActivity implements HotelDetailDialog.IHotelDialogListener,
        GenericFragment.ILocationPermissionRequestListener, SocketIOHandler.NotificationListener,
        View.OnClickListener, APIHandler.onConnectionFinish, ChartDelegate, CallMenuFragment.CallDelegate,
        HamburgerMenuAdapter.MenuClick, DeepLinkUtlits.DeepLinkHandler, AppUtils.OnInitSynReturned,
        UserListHandlerDelegate, ManualHotelListAdapter.onHotelClickHandler {

    /**
     * Holds the fragment stack for the tabs; replaceFragment can throw IllegalStateException,
     * which most callers here catch and log.
     */
    private TabStacker tabStacker;
    /**
     * Null when the last feed had no guest services; set only by loadCallList, and read by the
     * menu builder and the call flow.
     */
    private ArrayList<GuestService> guestServices;
    private RecyclerView menuRecycleView;
    private View transparentBgLayout;
    private LinearLayout blurFrontDoorLayout;
    private View fd_manual_list_view;
    /**
     * Set to true when the not-participating screen is loaded.
     */
    private boolean isNotParticipatingCalled;
    /**
     * Updated by setHamburgerMenuList when the loyalty entry is placed into the floating menu
     * because its tab button is gone.
     */
    public Menu loyaltyMenu;
    /**
     * Tracks the activity tab's current sub-screen, selected index and chart description;
     * loadChartCategoryFragment resets it.
     */
    private ActivityTabHandler mActivityTabState;

    private ActivityBaseBinding binding;
    String profileImageData;
    /**
     * Recorded by manuallyBindHotel from its arguments ahead of the bind request.
     */
    boolean isFromDeepLink = false;
    boolean isSocialMediaCLick = false;

    /**
     * Values stored in mActivityTabState.currentTab; the fields are static but not final, so they
     * can be reassigned at run time.
     */
    static class ActivityTabIndex {
        static int CATEGORY = 1;
        static int CHART = 2;
        static int DESC = 3;
    }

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


}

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
package com.android.staytusguestapp.controllers.inAppViews;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.connection.APIEndpointsParametersHelper;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.activity.ActivityDescriptionFragment;
import com.android.staytusguestapp.controllers.inAppViews.activity.ChartDesc;
import com.android.staytusguestapp.controllers.inAppViews.call.CallMenuFragment;
import com.android.staytusguestapp.customViews.popups.HotelDetailDialog;
import com.android.staytusguestapp.customViews.screens.GenericFragment;
import com.android.staytusguestapp.databinding.ActivityBaseBinding;
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.io.ApiClientBE;
import com.android.staytusguestapp.models.activity.Activity;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.bind.Menu;
import com.android.staytusguestapp.models.bind.MenuConfig;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.models.syncronize.HotelList;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.PaginationScrollListener;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.generalUtils.APIHandler;
import com.android.staytusguestapp.utils.generalUtils.HamburgerMenuAdapter;
import com.android.staytusguestapp.utils.generalUtils.ManualHotelListAdapter;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.google.gson.Gson;

import fr.arnaudguyon.tabstacker.AnimationSet;
import fr.arnaudguyon.tabstacker.TabStacker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements many listener interfaces so the activity itself can be handed out as the callback.
 * For example, it passes this to ManualHotelListAdapter as the hotel click handler.
 */
public class BaseActivity extends MainActivity implements HotelDetailDialog.IHotelDialogListener,
                                                          GenericFragment.ILocationPermissionRequestListener,
                                                          SocketIOHandler.NotificationListener,
                                                          View.OnClickListener,
                                                          APIHandler.onConnectionFinish,
                                                          ChartDelegate,
                                                          CallMenuFragment.CallDelegate,
                                                          HamburgerMenuAdapter.MenuClick,
                                                          DeepLinkUtlits.DeepLinkHandler,
                                                          AppUtils.OnInitSynReturned, UserListHandlerDelegate,
                                                          ManualHotelListAdapter.onHotelClickHandler {
    private ActivityBaseBinding binding;
    private LinearLayout blurFrontDoorLayout;
    private View checkOutLayout;
    private View confirmationDurationLayout;
    private TextView fdNOCodeTextview;
    private RecyclerView fd_hotel_list;
    private View fd_manual_list_view;
    private SearchView fd_search_view;
    private ImageView front_door_background;
    /**
     * Set to true only by the zero-day branch of setDurationText.
     */
    boolean iLiveHereClicked;
    /**
     * Becomes true for an open-ended stay when isRoomNumberEnabled is set, and false for a one-day
     * stay.
     */
    private boolean isRoomNoRequired;
    private boolean isRoomNumberEnabled;
    private TextView label_hotel_name;
    public Menu loyaltyMenu;
    private ActivityTabHandler mActivityTabState;
    private String mCheckOutDateToSend;
    private SimpleDateFormat mDateFormat;
    private ManualHotelListAdapter mHotelListAdapter;
    private String mHotelName;
    private ProgressBar progress_bar_hotel_list;
    private TabStacker tabStacker;
    private View tabs_layout;
    /**
     * Fixed value for an open-ended stay. Not assigned anywhere else in this file.
     */
    private long mCheckOutHours;
    /**
     * -1 marks an open-ended stay. A one-day stay stores 1.
     */
    private long mCheckOutTime;
    /**
     * Read by the pagination scroll listener through isLoading(). It is true from the moment a
     * request is sent until its callback runs, so the listener does not ask for the same page
     * twice.
     */
    boolean isLoadingPage;
    /**
     * Read through isLastPage(). Set to true by an empty page, an unsuccessful response or a
     * network failure, which stops further page loads.
     */
    boolean isLastPageLoading;
    /**
     * Page numbers start at 1. A new search sets it back to 1, and loadMoreItems adds 1.
     */
    int currentPage;
    /**
     * Passed as it is as the sort argument of getHotels.
     */
    String hotelSortBy;
    /**
     * An empty or null key is sent as null, meaning no filter. Null also means "cleared", which
     * stops onQueryTextSubmit from starting a search.
     */
    String hotelSearchKey;
    /**
     * Filled from the saved location, or else from the cached last location. If neither exists,
     * the previous value stays.
     */
    double latitude;
    double longitude;

    /**
     * Values stored in ActivityTabHandler.currentTab to show which activity screen is visible.
     */
    static class ActivityTabIndex {
        static int CATEGORY = 1;
        static int CHART = 2;
        static int DESC = 3;
    }

    /**
     * State of the activity tab. selectedIndex -1 means nothing is selected, and chartDesc is null
     * while the category screen is showing.
     */
    class ActivityTabHandler {
        int currentTab;
        ChartDesc chartDesc;
        int selectedIndex;
        Activity selectedActivity;
    }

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

                // If the icon string cannot be parsed, the error is rethrown unchecked and ends
                // updateTabView.
                SVG svg = SVG.getFromString(loyaltyMenu.getLoyaltyData().getLinkIcon());
                binding.tabsLayout.loyaltyIcon.setSVG(svg);
            } catch (SVGParseException e) {
                throw new RuntimeException(e);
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
                        throw new RuntimeException(e);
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



}

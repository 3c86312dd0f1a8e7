/*
 * Shows a full-screen dialog where the user searches a paged, location-based hotel list from the
 * backend, then picks a hotel and a simulated zone. Construction runs init, which sets up the
 * window and calls setData to wire the search view and recycler view and start the first load.
 * loadHotelList fetches pages using the cached auth token and the coordinates. The search
 * callbacks and the scroll listener share currentPage, hotelSearchKey and the two loading flags: a
 * new query resets to page 1, and scrolling appends pages. Tapping a hotel opens a zone picker
 * whose choice is passed to the HotelSectionHandler.
 */
package com.android.staytusguestapp.customViews.popups;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.connection.APIEndpointsParametersHelper;
import com.android.staytusguestapp.io.ApiClientBE;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.models.syncronize.HotelList;
import com.android.staytusguestapp.utils.PaginationScrollListener;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.generalUtils.HotelListAdapter;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialog with a searchable list of options
 */
public class SearchableManualBindDialog extends Dialog implements SearchView.OnQueryTextListener, SearchView.OnCloseListener, HotelListAdapter.onHotelClickHandler {

    private static final String ITEMS = "items";
    private final Context mContext;
    private final HotelSectionHandler mHotelSectionHandler;
    /**
     * Auth token read in setData and sent with every hotel request, including those started from
     * the search callbacks.
     */
    String token = "";
    /**
     * True while a request is in flight; the scroll listener reports it through isLoading.
     */
    boolean isLoadingPage = false;
    /**
     * Set when a page comes back empty, fails, or arrives while the dialog is hidden; it stays set
     * until the next page-1 load clears it.
     */
    boolean isLastPageLoading = false;
    /**
     * One-based page index sent to the API; reset to 1 for each new search and incremented by the
     * scroll listener.
     */
    int currentPage = 1;
    String hotelSortBy = "name";
    /**
     * Current search filter; an empty or null key is sent as no filter.
     */
    String hotelSearchKey = "";
    /**
     * Coordinates sent with each request; they stay 0.0 when neither a saved nor a cached location
     * exists.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    private RecyclerView mListViewItems;
    private TextView mSubTitleTextView;
    private SearchView _searchView;
    private OnSearchTextChanged _onSearchTextChanged;
    private String _strTitle;
    private String mSubTitle;
    private SearchableItem _searchableItem;
    private DialogInterface.OnClickListener _onClickListener;
    private HotelListAdapter mListAdapter;
    private ImageView mCloseView;
    /**
     * The latest request; each new load cancels the previous one, and callbacks are matched
     * against this field.
     */
    private Call<HotelList> mHotelsCall;

    public SearchableManualBindDialog(Context context, HotelSectionHandler hotelSectionHandlerr) {
        super(context);
        mContext = context;
        mHotelSectionHandler = hotelSectionHandlerr;
        init();
    }

    public static SearchableManualBindDialog newInstance(Context context, HotelSectionHandler hotelSectionHandler) {
        return new SearchableManualBindDialog(context, hotelSectionHandler);
    }

    private void init() {
        try {
            // Returns early, leaving an empty dialog, when no context is available.
            if(mContext==null || getContext()==null) return;
            // requestFeature has to come before setContentView, which Android enforces by throwing
            // otherwise.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            setContentView(R.layout.searchable_list_dialog);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // This second call replaces the mode set just above, so the window ends with
            // STATE_HIDDEN.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            setCancelable(true);
            setData();
        } catch (Exception e) {
            // A setup failure, such as a non-Activity context failing the cast in setData, is only
            // printed, and the dialog stays partly built.
            e.printStackTrace();
        }
    }

    public void setTitle(String strTitle) {
        this._strTitle = strTitle;
    }

    public void setOnSearchableItemClickListener(SearchableItem searchableItem) {
        this._searchableItem = searchableItem;
    }

    public void setOnSearchTextChangedListener(OnSearchTextChanged onSearchTextChanged) {
        this._onSearchTextChanged = onSearchTextChanged;
    }

    private void setData() {

        SearchManager searchManager = (SearchManager) mContext.getSystemService(Context.SEARCH_SERVICE);
        _searchView = (SearchView) findViewById(R.id.search);

        // mContext must be an Activity for this cast; that activity's searchable configuration is
        // applied to the SearchView.
        _searchView.setSearchableInfo(searchManager.getSearchableInfo(((Activity) mContext).getComponentName()));
        // Keeps the search field expanded instead of collapsed to an icon.
        _searchView.setIconifiedByDefault(false);
        _searchView.setOnQueryTextListener(this);
        _searchView.setOnCloseListener(this);
        _searchView.clearFocus();

        mCloseView = (ImageView) findViewById(R.id.close_image_view);
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchableManualBindDialog.this.dismiss();
            }
        });

        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(_searchView.getWindowToken(), 0);
        mListViewItems = (RecyclerView) findViewById(R.id.listItems);
        mSubTitleTextView = (TextView) findViewById(R.id.sub_title);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) ;
        mListViewItems.setLayoutManager(layoutManager);
        // Starts with an empty list so the recycler has an adapter before the first response
        // replaces it.
        mListAdapter = new HotelListAdapter(mContext, new ArrayList<>(), this::onManualHotelClick);
        mListViewItems.setAdapter(mListAdapter);

        token = StayTusCacheUtils.getConnectionAuthorizationKey(mContext);

        // Without a token the method stops here, so there is no initial load and no scroll
        // listener, and paging never starts.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Location preference is the saved live location, then the last cached one, else the 0.0
        // defaults.
        Location mLocation = LocationUtils.getSavedLocation();
        if (mLocation == null) {
            LocationUtils.LatLang latLang = StayTusCacheUtils.getLastLocation(mContext);

            if (latLang != null) {
                latitude = latLang.getLatitude();
                longitude = latLang.getLongitude();
            }
        } else {
            latitude = mLocation.getLatitude();
            longitude = mLocation.getLongitude();
        }
        Log.d("MAS", "latitude:" + latitude);
        currentPage = 1;
        hotelSearchKey = "";
        // Loads the first page with no search filter; only this kind of load shows the blocking
        // loader.
        loadHotelList(latitude, longitude, token);

        // loadMoreItems advances currentPage and fetches the next page with the unchanged search
        // key and coordinates; the two flags are reported through isLoading and isLastPage.
        mListViewItems.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoadingPage = true;
                currentPage++;
                loadHotelList(latitude, longitude, token);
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
            public void onScrollStateUpdate(RecyclerView rv, int newState) {

            }
        });
    }

    /**
     * API call to load hotel list
     *
     * @param presentLat  latitude of the user
     * @param presentLong longitude of the user
     * @param token       authorization token
     */
    private void loadHotelList(double presentLat, double presentLong, String token) {
        // Call for first page load loading view
        if (currentPage == 1) {
            // A fresh first page re-enables paging and shows the loader; later pages load without
            // it.
            isLastPageLoading = false;
            ScreenUtils.showLoader(mContext);
        }

        ApiClientBE apiClient = new ApiClientBE(getContext());
        String searchText = hotelSearchKey;
        // An empty key is sent as null, so zero-length search text means no filter.
        if (TextUtils.isEmpty(searchText))
            searchText = null;
        String staytusAppInfo = APIEndpointsParametersHelper.getStaytusInfoHeaderValue(mContext, false);

        isLoadingPage = true;
        // Only one request lives at a time; for example, typing a third character while page 2 is
        // loading cancels the page-2 request.
        if (mHotelsCall != null) {
            mHotelsCall.cancel();
        }
        mHotelsCall = apiClient.getApiServices().getHotels(staytusAppInfo, token, presentLat, presentLong, currentPage, hotelSortBy, searchText);
        mHotelsCall.enqueue(new Callback<HotelList>() {
            @Override
            public void onResponse(Call<HotelList> call, Response<HotelList> response) {
                // Ignores callbacks from replaced requests, so a late older page cannot overwrite
                // newer results or clear the loading flag.
                if (call != mHotelsCall) {
                    return;
                }
                ScreenUtils.dismissLoader();
                isLoadingPage = false;
                if (response.isSuccessful()) {
                    HotelList hotelList = response.body();
                    if (hotelList != null && hotelList.getHotels() != null && hotelList.getHotels().size() > 0) {
                        // Results that arrive after the dialog closed are discarded, and paging is
                        // marked finished.
                        if (SearchableManualBindDialog.this.isShowing()) {
                            // Call for first page load View & if there is no OLD list, then set new adapter
                            if (mListAdapter != null && currentPage != 1) {
                                // Pages after the first are appended to the existing adapter.
                                mListAdapter.updateList(hotelList.getHotels());
                                mListAdapter.notifyDataSetChanged();
                            } else {
                                // Page 1 replaces the list with a new adapter, dropping an earlier
                                // query's results; passing this routes clicks to
                                // onManualHotelClick, just like the method reference used in
                                // setData.
                                mListAdapter = new HotelListAdapter(mContext, hotelList.getHotels(), SearchableManualBindDialog.this);
                                mListViewItems.setAdapter(mListAdapter);
                            }
                        } else {
                            isLastPageLoading = true;
                        }
                    } else {
                        // An empty page ends paging; on page 1 it also clears the list, for
                        // example when a search has no matches.
                        isLastPageLoading = true;
                        if (currentPage == 1) {
                            mListAdapter = new HotelListAdapter(mContext, new ArrayList<>(), SearchableManualBindDialog.this);
                            mListViewItems.setAdapter(mListAdapter);
                        }
                    }
                } else {
                    // An HTTP error ends paging and keeps the current list.
                    isLastPageLoading = true;
                }

            }

            @Override
            public void onFailure(Call<HotelList> call, Throwable t) {
                // Cancelled, replaced calls also arrive here and are skipped by this check.
                if (call != mHotelsCall) {
                    return;
                }
                ScreenUtils.dismissLoader();
                isLoadingPage = false;
                // A network failure stops paging until the next page-1 load.
                isLastPageLoading = true;
            }
        });
    }

    /**
     * Callback for closing the search view.
     */
    @Override
    public boolean onClose() {
        // Returning false lets SearchView apply its default close handling; the search key is not
        // changed here.
        return false;
    }

    /**
     * Callback to listen to query text submission.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        hideKeyboard(_searchView);
        _searchView.clearFocus();
        // A reload happens only when the query differs from the current key, ignoring case; a
        // null key after the text was cleared counts as different.
        if (!TextUtils.isEmpty(query)) {
            if (!query.equalsIgnoreCase(hotelSearchKey)) {
                currentPage = 1;
                hotelSearchKey = query;
                loadHotelList(latitude, longitude, token);
            }
        }
        // Returning true marks the submit as handled, so SearchView does not run its default
        // search action.
        return true;
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Callback to listen to query text field changes.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d("MAS", "setOnQueryTextListener onQueryTextChange:" + newText);
        // Reloads page 1 whenever the length is a multiple of 3. For example, "a" and "ab" do
        // nothing, "abc" searches, and clearing to "" (length 0) reloads with no filter.
        if (newText.length() % 3 == 0) {
            currentPage = 1;
            hotelSearchKey = newText;
            loadHotelList(latitude, longitude, token);
        }
        // Clearing sets the key to null rather than empty; by this point the load above has
        // already run unfiltered.
        if (TextUtils.isEmpty(newText)) {
            hotelSearchKey = null;
        }
        return true;
    }

    /**
     * Lets the user pick a simulated zone for the selected hotel
     *
     * @param dataClassName hotel identifier
     * @param strTitle      hotel name
     */

    private void showDialog(Hotel hotel, final String dataClassName, final String strTitle) {
        // List positions 0, 1 and 2 become zone values 1, 2 and 3 for the handler; for example,
        // NEAR yields 2.
        ArrayList<String> zones = new ArrayList<String>();
        zones.add("AT");
        zones.add("NEAR");
        zones.add("FAR");
        // The picker is not cancelable, so only Cancel or picking a zone closes it; Cancel leaves
        // the search dialog open.
        AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("Simulate location")
                .setCancelable(false)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                })
                .setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, zones), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // Closes the picker and this dialog before notifying the handler.
                    dialog.dismiss();
                    dismiss();
                    mHotelSectionHandler.onHotelSelection(hotel, dataClassName, item + 1, strTitle);
                }
            }).create();
        dialog.show();
    }

    @Override
    public void onManualHotelClick(Hotel hotel) {
        // A null hotel is ignored and no picker is shown.
        if (hotel == null) {
            return;
        }
        showDialog(hotel, hotel.getIdentity(), hotel.getName());
    }

    /**
     * Receives the final choice, where zone is 1 for AT, 2 for NEAR and 3 for FAR, as produced by
     * showDialog.
     */
    public interface HotelSectionHandler {
        /**
         * Called when a hotel and zone are selected.
         *
         * @param hotel     the selected hotel
         * @param dialogTag hotel identifier
         * @param zone      zone values
         * @param hotelName Hotel name
         */
        void onHotelSelection(Hotel hotel, String dialogTag, int zone, String hotelName);
    }

    /**
     * Callback to pass the selected item to the caller class.
     *
     * @param <T> any object that needs to be passed can be passed.
     */
    public interface SearchableItem<T> extends Serializable {
        void onSearchableItemClicked(T item, int position);
    }

    /**
     * Callback to listen the text changes from the user and return result set to be filtered in the passed arrayAdapter.
     */
    public interface OnSearchTextChanged {
        void onSearchTextChanged(String strText);
    }
}

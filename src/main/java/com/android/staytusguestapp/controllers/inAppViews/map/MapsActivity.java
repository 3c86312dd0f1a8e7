/*
 * Runs the map search for a hotel name, country, continent or place chosen on the previous screen.
 * Hotels are fetched once for the keyword. After the camera has been fitted once, they are fetched
 * again for the visible area each time the camera settles. Every answer passes through
 * hotelCallback into onHotelsLoaded, which redraws the clustered markers and restarts the post
 * list. Posts are fetched in pages of hotel uuids, with nextHotelIndex, isLoadingPage and
 * isLastPageLoading tracking the progress, while hotelRequest and loadGeneration let stale answers
 * be dropped. The map arrives asynchronously, so showMarkers runs both after a hotel load and in
 * onMapReady.
 */
package com.android.staytusguestapp.controllers.inAppViews.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.GenericActivity;
import com.android.staytusguestapp.databinding.LayoutActivityMapMainBinding;
import com.android.staytusguestapp.io.ApiClientBE;
import com.android.staytusguestapp.models.collection.SelectedHotel;
import com.android.staytusguestapp.models.otherModels.HotelClusterItem;
import com.android.staytusguestapp.models.socialmedia.PostComment;
import com.android.staytusguestapp.models.socialmedia.PostResponse;
import com.android.staytusguestapp.models.socialmedia.SocialPost;
import com.android.staytusguestapp.utils.Constants;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.generalUtils.CustomClusterRender;
import com.android.staytusguestapp.utils.mapUtils.HotelMap;
import com.android.staytusguestapp.utils.mapUtils.MapHotelList;
import com.android.staytusguestapp.utils.socilaMediaUtils.SocialPostToroAdapter;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hotels of a continent, country, place or name on a map, with the posts of those hotels in a
 * sliding panel below. Tapping a hotel shows its card; tapping the card hands the hotel back to
 * the caller as the result ("hotel" = identity, HOTEL_NAME, HOTEL_UUID).
 */
public class MapsActivity extends FragmentActivity implements OnMapReadyCallback, SocialPostToroAdapter.PostHandler {

    /**
     * Posts are fetched for this many hotels at a time as the list scrolls.
     */
    private static final int HOTEL_PAGE_SIZE = 10;

    private LayoutActivityMapMainBinding binding;
    private ActivityResultLauncher<Intent> searchActivityResultLauncher;
    private GoogleMap googleMap;
    private ClusterManager<HotelClusterItem> clusterManager;
    private SocialPostToroAdapter adapter;
    /**
     * The hotel name, else the country, else the continent from the intent; null for a "near me"
     * search.
     */
    private String keyword;
    /**
     * Set only when the search screen sent a place; moveToPlace centres on it.
     */
    private String placeId;
    /**
     * A hotel whose card opens on load; it is cleared once found, so later reloads don't reopen
     * the card.
     */
    private String selectedHotelUuid;
    /**
     * Replaced as a whole by each hotel answer; the markers and findHotel read it.
     */
    private ArrayList<HotelMap> mapHotels = new ArrayList<>();
    /**
     * Uuids of the loaded hotels in order, leaving out hotels without one; post pages are cut from
     * this list.
     */
    private final ArrayList<String> allHotelIds = new ArrayList<>();
    /**
     * Index in allHotelIds of the first hotel whose posts have not been requested; it moves
     * forward when a request is sent and back when one fails.
     */
    private int nextHotelIndex;
    /**
     * Running total of posts shown in tvPostCount.
     */
    private int postCount;
    /**
     * Bumped on every hotel reload, so post answers for an earlier set of hotels are dropped.
     */
    private int loadGeneration;
    /**
     * Bumped on every hotel request, so only the answer to the latest one is used.
     */
    private int hotelRequest;
    /**
     * The first load moves the camera to its hotels; later loads follow the camera.
     */
    private boolean cameraFitted;
    /**
     * True once every hotel's posts have been requested, or when there are no hotels.
     */
    private boolean isLastPageLoading;
    /**
     * True while a post request is in flight.
     */
    private boolean isLoadingPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutActivityMapMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The most specific place the search screen sent is the one searched for. "Near me" sends
        // none of them and gets every hotel.
        Intent intent = getIntent();
        // Example: a hotel name wins over a country and a continent; when only a continent is
        // sent, the keyword is the continent.
        keyword = intent.getStringExtra("hotel");
        if (TextUtils.isEmpty(keyword)) keyword = intent.getStringExtra(Constants.KEY_COUNTRY);
        if (TextUtils.isEmpty(keyword)) keyword = intent.getStringExtra(Constants.KEY_CONTINENT);
        selectedHotelUuid = intent.getStringExtra(Constants.HOTEL_UUID);
        placeId = intent.getStringExtra(Constants.KEY_PLACE_ID);

        // The launcher is registered in onCreate, since the activity result API needs that before
        // the activity starts.
        initActivityLauncher();
        initViews(intent.getStringExtra(Constants.KEY_SEARCH));
        initMap();
        // The hotel request starts before the map is ready; showMarkers returns until
        // clusterManager exists, and onMapReady draws whatever has arrived.
        loadHotels();
    }

    private void initViews(String searchKey) {
        binding.layoutMain.tvSearchBox.setText(searchKey);
        // The bar is the search screen's bar carried over; touching it goes back there.
        binding.layoutMain.tvSearchBox.setFocusable(false);
        // The search controls close with the reverse transition, while the back arrow just
        // finishes.
        binding.layoutMain.tvSearchBox.setOnClickListener(v -> supportFinishAfterTransition());
        binding.layoutMain.searchBarBox.setOnClickListener(v -> supportFinishAfterTransition());
        binding.layoutMain.closeLayoutSearch.setOnClickListener(v -> supportFinishAfterTransition());
        binding.layoutMain.ivCloseSearch.setOnClickListener(v -> supportFinishAfterTransition());
        binding.layoutMain.backLayout.setOnClickListener(v -> finish());
        binding.layoutMain.ivBack.setOnClickListener(v -> finish());
        binding.layoutMain.searchListView.setVisibility(View.GONE);

        binding.layoutMain.selectedHotelView.setVisibility(View.GONE);
        binding.layoutMain.closeLayout.setOnClickListener(v -> binding.layoutMain.selectedHotelView.setVisibility(View.GONE));
        binding.layoutMain.ivClose.setOnClickListener(v -> binding.layoutMain.selectedHotelView.setVisibility(View.GONE));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.listViewContainer.setLayoutManager(layoutManager);
        // The scroll listener gets this activity; the public paging accessors and getHotelIds and
        // getPost are what this class offers it.
        binding.listViewContainer.addOnScrollListener(new MapsPaginationScrollListener(layoutManager, this));
        binding.postLoader.setVisibility(View.GONE);
    }

    /**
     * A hotel picked on a hotel's feed page is handed on to this screen's caller.
     */
    private void initActivityLauncher() {
        searchActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            // A result without a "hotel" extra leaves the user on the map.
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("hotel"))) {
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * The map goes under the search bar, filling the main part of the sliding layout.
     */
    private void initMap() {
        FrameLayout mapContainer = new FrameLayout(this);
        // A fragment transaction adds by container id, so the new container needs an id.
        mapContainer.setId(View.generateViewId());
        // Index 0 puts the map first among the root's children, so the search bar and cards are
        // drawn over it.
        binding.layoutMain.getRoot().addView(mapContainer, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(mapContainer.getId(), mapFragment).commit();
        // googleMap and clusterManager stay null until onMapReady is called.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        clusterManager = new ClusterManager<>(this, map);
        clusterManager.setRenderer(new CustomClusterRender(this, map, clusterManager));
        // Returning true marks the click as handled, so the map's default marker behaviour does
        // not run as well.
        clusterManager.setOnClusterItemClickListener(item -> {
            selectHotel(findHotel(item.getUuid()));
            return true;
        });
        // Marker clicks go through the cluster manager so that it can call the item listener
        // above.
        map.setOnMarkerClickListener(clusterManager);
        // Every camera stop reclusters the markers; after the first fit it also reloads hotels for
        // the visible area, so panning replaces the set of hotels.
        map.setOnCameraIdleListener(() -> {
            clusterManager.onCameraIdle();
            if (cameraFitted) {
                loadHotelsInViewport(map.getProjection().getVisibleRegion().latLngBounds);
            }
        });
        // Draws any hotels that arrived before the map was ready.
        showMarkers();
        moveToPlace();
    }

    /**
     * A chosen city or capital centres the map on the place itself.
     */
    private void moveToPlace() {
        if (TextUtils.isEmpty(placeId)) {
            return;
        }
        if (!Places.isInitialized()) {
            // The Places SDK is initialised only once, with the app's map key.
            Places.initialize(getApplicationContext(), getString(R.string.map_key));
        }
        FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG)).build();
        Places.createClient(this).fetchPlace(request).addOnSuccessListener(response -> {
            LatLng latLng = response.getPlace().getLatLng();
            if (latLng != null && googleMap != null) {
                // Setting the flag here stops showMarkers from fitting the camera to all hotels
                // later, so the place keeps the view; the camera stop that follows loads that
                // area.
                cameraFitted = true;
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10f));
            }
        });
    }

    private void loadHotels() {
        String token = StayTusCacheUtils.getConnectionAuthorizationKey(this);
        // Without a token nothing is requested and the loader is never shown.
        if (TextUtils.isEmpty(token)) return;
        binding.layoutMain.hotelLoader.setVisibility(View.VISIBLE);
        new ApiClientBE(this).getApiServices().getMapHotels(token, keyword, 1, 1000).enqueue(hotelCallback());
    }

    /**
     * Corners and centre go as "latitude,longitude".
     */
    private void loadHotelsInViewport(LatLngBounds bounds) {
        String token = StayTusCacheUtils.getConnectionAuthorizationKey(this);
        if (TextUtils.isEmpty(token)) return;
        LatLng center = bounds.getCenter();
        String currentLocation = formatLatLng(center.latitude, center.longitude);
        // Example: with SW (10,20) and NE (12,24), NW is "12.000000,20.000000", SE is
        // "10.000000,24.000000" and the centre is "11.000000,22.000000".
        String viewportNW = formatLatLng(bounds.northeast.latitude, bounds.southwest.longitude);
        String viewportSE = formatLatLng(bounds.southwest.latitude, bounds.northeast.longitude);
        binding.layoutMain.hotelLoader.setVisibility(View.VISIBLE);
        new ApiClientBE(this).getApiServices().getMapHotels(token, currentLocation, viewportNW, viewportSE, 1, 1000)
                .enqueue(hotelCallback());
    }

    private static String formatLatLng(double latitude, double longitude) {
        // Locale.ROOT keeps a dot as the decimal mark; a locale that uses a comma would otherwise
        // mix it up with the separator.
        return String.format(Locale.ROOT, "%f,%f", latitude, longitude);
    }

    private Callback<MapHotelList> hotelCallback() {
        // Each callback takes a new number. Example: a load followed by two pans makes requests 1,
        // 2 and 3, and only the answer to 3 hides the loader and is used.
        final int request = ++hotelRequest;
        return new Callback<MapHotelList>() {
            @Override
            public void onResponse(Call<MapHotelList> call, Response<MapHotelList> response) {
                // Skips work for an activity that is closing.
                if (isFinishing() || request != hotelRequest) return;
                binding.layoutMain.hotelLoader.setVisibility(View.GONE);
                // An unsuccessful answer hides the loader and keeps the hotels already shown.
                if (response.isSuccessful() && response.body() != null && response.body().getHotels() != null) {
                    onHotelsLoaded(response.body().getHotels());
                }
            }

            @Override
            public void onFailure(Call<MapHotelList> call, Throwable t) {
                if (isFinishing() || request != hotelRequest) return;
                binding.layoutMain.hotelLoader.setVisibility(View.GONE);
            }
        };
    }

    /**
     * New hotels replace the old ones on the map, and their posts start again from the first
     * page.
     */
    private void onHotelsLoaded(ArrayList<HotelMap> hotels) {
        mapHotels = hotels;
        allHotelIds.clear();
        for (HotelMap hotel : hotels) {
            if (hotel.getUuid() != null) {
                allHotelIds.add(hotel.getUuid());
            }
        }
        // Bumped before the next post request, so post answers still in flight for the old hotels
        // are dropped.
        loadGeneration++;
        nextHotelIndex = 0;
        postCount = 0;
        // Dropping the adapter makes the first post page of the new hotels build a fresh one.
        adapter = null;
        binding.listViewContainer.setAdapter(null);
        binding.tvPostCount.setText(getString(R.string.post_count, 0));
        isLoadingPage = false;
        // With no hotels there is nothing to page through.
        isLastPageLoading = allHotelIds.isEmpty();

        showMarkers();
        // Runs after showMarkers; when the hotel is not in this load, the uuid is kept for a later
        // load.
        if (selectedHotelUuid != null) {
            HotelMap hotel = findHotel(selectedHotelUuid);
            if (hotel != null) {
                selectedHotelUuid = null;
                selectHotel(hotel);
            }
        }
        // The first page is requested at once, and isLoadingPage is set before the call; getPost
        // clears it if there is no token.
        ArrayList<String> ids = getHotelIds();
        if (ids != null) {
            isLoadingPage = true;
            getPost(ids);
        }
    }

    private void showMarkers() {
        if (clusterManager == null) {
            return;
        }
        // Clearing first keeps markers from an earlier load off the map.
        clusterManager.clearItems();
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        boolean anyMarker = false;
        for (HotelMap hotel : mapHotels) {
            LatLng position = getPosition(hotel);
            if (position == null) {
                continue;
            }
            HotelClusterItem item = new HotelClusterItem(position.latitude, position.longitude);
            item.setUuid(hotel.getUuid());
            item.setHotelName(hotel.getName());
            // A null participation flag counts as false.
            item.setParticipating(Boolean.TRUE.equals(hotel.getParticipating()));
            clusterManager.addItem(item);
            boundsBuilder.include(position);
            anyMarker = true;
        }
        clusterManager.cluster();
        // Only the first load that has a positioned hotel fits the camera, with 100 px padding
        // inside the given width and height.
        if (!cameraFitted && anyMarker) {
            cameraFitted = true;
            View mapArea = binding.layoutMain.getRoot();
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(),
                    mapArea.getWidth(), mapArea.getHeight(), 100));
        }
    }

    private static LatLng getPosition(HotelMap hotel) {
        // A hotel without a location or without either coordinate gets no marker and no camera
        // move.
        if (hotel.getLocation() == null || hotel.getLocation().getLatitude() == null || hotel.getLocation().getLongitude() == null) {
            return null;
        }
        return new LatLng(hotel.getLocation().getLatitude(), hotel.getLocation().getLongitude());
    }

    private HotelMap findHotel(String uuid) {
        for (HotelMap hotel : mapHotels) {
            // A null uuid matches no hotel.
            if (uuid != null && uuid.equals(hotel.getUuid())) {
                return hotel;
            }
        }
        return null;
    }

    /**
     * Shows the hotel's card; tapping the card picks the hotel.
     */
    private void selectHotel(HotelMap hotel) {
        if (hotel == null) {
            return;
        }
        binding.layoutMain.selectedHotelView.setVisibility(View.VISIBLE);
        binding.layoutMain.tvHotelName.setText(hotel.getName());
        // The address is empty when there is no location.
        binding.layoutMain.tvHotelAddress.setText(hotel.getLocation() != null ? hotel.getLocation().getAddress() : "");
        // Glide shows the default logo when the logo fails to load.
        Glide.with(this).load(hotel.getLogoUrl()).error(R.drawable.ic_hotel_logo_default).into(binding.layoutMain.hotelIcon);
        // The listener is replaced on each selection, so the card always returns the hotel it
        // currently shows.
        binding.layoutMain.selectedHotelView.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("hotel", hotel.getIdentity());
            data.putExtra(Constants.HOTEL_NAME, hotel.getName());
            data.putExtra(Constants.HOTEL_UUID, hotel.getUuid());
            setResult(RESULT_OK, data);
            finish();
        });
        LatLng position = getPosition(hotel);
        if (googleMap != null && position != null) {
            // After the first fit this pan ends in a camera stop, which reloads hotels for the new
            // area.
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(position));
        }
    }

    /**
     * Accessors for the paging flags used by the scroll listener.
     */
    public boolean isLastPageLoading() {
        return isLastPageLoading;
    }

    public void setLastPageLoading(boolean lastPageLoading) {
        isLastPageLoading = lastPageLoading;
    }

    public boolean isLoadingPage() {
        return isLoadingPage;
    }

    public void setLoadingPage(boolean loadingPage) {
        isLoadingPage = loadingPage;
    }

    /**
     * The uuids of the next hotels whose posts are not loaded yet, or null when all are.
     */
    public ArrayList<String> getHotelIds() {
        if (nextHotelIndex >= allHotelIds.size()) {
            return null;
        }
        // Example: with 23 hotels and the index at 20, end is min(30, 23) = 23 and ids 20 to 22
        // are returned; the next call, at index 23, returns null. The copy detaches the page from
        // the subList view.
        int end = Math.min(nextHotelIndex + HOTEL_PAGE_SIZE, allHotelIds.size());
        return new ArrayList<>(allHotelIds.subList(nextHotelIndex, end));
    }

    /**
     * Appends the posts of the given hotels. A page without posts goes straight on to the next
     * hotels, since an empty list can't be scrolled to ask for more.
     */
    public void getPost(ArrayList<String> ids) {
        String token = StayTusCacheUtils.getConnectionAuthorizationKey(this);
        if (TextUtils.isEmpty(token)) {
            // Without a token the page is dropped and nextHotelIndex doesn't move, so a later
            // scroll can try again.
            isLoadingPage = false;
            return;
        }
        // Moved forward before the answer comes, so the next page is cut after this one; onFailure
        // moves it back.
        nextHotelIndex += ids.size();
        // Captured now so that an answer arriving after a hotel reload can be recognised.
        final int generation = loadGeneration;
        binding.postLoader.setVisibility(View.VISIBLE);
        new ApiClientBE(this).getApiServices().getFrontlinePosts(token, ids).enqueue(new Callback<PostResponse>() {
            @Override
            public void onResponse(Call<PostResponse> call, Response<PostResponse> response) {
                if (isFinishing() || generation != loadGeneration) return;
                binding.postLoader.setVisibility(View.GONE);
                // An unsuccessful answer is treated as a page with no posts.
                ArrayList<SocialPost> posts = response.isSuccessful() && response.body() != null ? response.body().getPosts() : null;
                if (posts != null && !posts.isEmpty()) {
                    if (adapter == null) {
                        adapter = new SocialPostToroAdapter(MapsActivity.this, posts, MapsActivity.this,
                                false, 0, 2, false, false, true);
                        binding.listViewContainer.setAdapter(adapter);
                    } else {
                        adapter.addList(posts);
                    }
                    postCount += posts.size();
                    binding.tvPostCount.setText(getString(R.string.post_count, postCount));
                }
                isLoadingPage = false;
                // Example: with 23 hotels, once ids 20 to 22 have been requested the index is 23,
                // so this was the last page.
                isLastPageLoading = nextHotelIndex >= allHotelIds.size();
                ArrayList<String> nextIds = getHotelIds();
                if ((posts == null || posts.isEmpty()) && nextIds != null) {
                    isLoadingPage = true;
                    // Requests chain until a page has posts or the hotels run out.
                    getPost(nextIds);
                }
            }

            @Override
            public void onFailure(Call<PostResponse> call, Throwable t) {
                if (isFinishing() || generation != loadGeneration) return;
                binding.postLoader.setVisibility(View.GONE);
                // Moved back so that the next scroll asks for the same hotels again;
                // isLastPageLoading is left as it was.
                nextHotelIndex -= ids.size();
                isLoadingPage = false;
            }
        });
    }

    /**
     * Opens the hotel's feed page for the post's hotel.
     */
    private void onHotelClick(String postId) {
        // The post is looked up in the adapter by id; with no id or no adapter nothing opens.
        SocialPost socialPost = postId != null && adapter != null ? adapter.getPost(postId) : null;
        if (socialPost != null && socialPost.getHotelUuid() != null) {
            Intent dashboard = new Intent(this, GenericActivity.class);
            dashboard.putExtra("PAGE_TYPE", "PAGE_TYPE_FEEDS");
            dashboard.putExtra("hotel", socialPost.getIdentity());
            dashboard.putExtra(Constants.HOTEL_NAME, socialPost.getHotelName());
            dashboard.putExtra(Constants.HOTEL_UUID, socialPost.getHotelUuid());
            // Launched through the launcher, so a hotel picked on the feed page is passed back to
            // this screen's caller by initActivityLauncher.
            searchActivityResultLauncher.launch(dashboard);
        }
    }

    @Override
    public void onViewClick(String postId) {
        // Viewing a post, tapping an image and tapping comments all open the same hotel feed.
        onHotelClick(postId);
    }

    @Override
    public void onImageClick(String postId, int index) {
        onHotelClick(postId);
    }

    @Override
    public void onCommentClick(String postId) {
        onHotelClick(postId);
    }

    /**
     * The posts are shown read-only here, so the remaining post actions do nothing.
     */
    @Override
    public void onProfileClick(String postId) {
    }

    @Override
    public void onCommentLongPress(PostComment comment) {
    }

    @Override
    public void onLikeComment(PostComment comment) {
    }

    @Override
    public void onUnLikeComment(PostComment comment) {
    }

    @Override
    public void onBackClick() {
    }

    @Override
    public void onEditClick(String postId) {
    }

    @Override
    public void onDeleteClick(String postId) {
    }

    @Override
    public void onFlagClick(String postId) {
    }

    @Override
    public boolean isSlideDrawerVisibility() {
        return false;
    }

    @Override
    public void onCreatePostClick() {
    }

    @Override
    public void onCommentReplyClick(PostComment comment) {
    }

    @Override
    public void likePost(String postId, boolean isForce) {
    }

    @Override
    public void unLikePost(String postId) {
    }

    @Override
    public void onShareClick(String postId) {
    }

    @Override
    public void onBookingClick(String url, String hotelName) {
    }

    @Override
    public void collectionClick(SelectedHotel hotel) {
    }
}

/*
 * Shows one list of search matches for a typed place or hotel name, drawn from three sources:
 * local country and continent lookups, Places city autocomplete, and a hotel search run through
 * MapSearchUtils. A search starts only when the text length is a multiple of three, and
 * latestQuery records the newest query so that late asynchronous answers for older text are
 * dropped. The first source to answer creates the shared adapter, and later answers are appended
 * to it. Tapping an item opens MapsActivity through the launcher registered in onCreate. If
 * MapsActivity returns a hotel id, that id is passed back to this activity's caller and this
 * screen finishes.
 */
package com.android.staytusguestapp.controllers.inAppViews.map

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.staytusguestapp.R
import com.android.staytusguestapp.databinding.ActivityMapFullSearchBinding
import com.android.staytusguestapp.models.otherModels.MapSearchItem
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.generalUtils.MapHotelListAdapter
import com.android.staytusguestapp.utils.mapUtils.CountryUtils
import com.android.staytusguestapp.utils.mapUtils.HotelMap
import com.android.staytusguestapp.utils.mapUtils.MapSearchUtils
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.io.IOException
import java.util.Arrays
import java.util.Locale

class MapFullSearchActivity : FragmentActivity(), MapHotelListAdapter.MapSearchClick, MapSearchUtils.SearchLoadHandler {

    private lateinit var binding: ActivityMapFullSearchBinding
    private var mapAdapter: MapHotelListAdapter? = null
    /**
     * Initial text taken from the KEY_SEARCH intent extra. It prefills the search box and seeds
     * the continent list.
     */
    var searchedKey: String? = null
    private var mCountryUtils: CountryUtils? = null
    /**
     * Created in onCreate. While it is null, getAutoLocation sends no remote request.
     */
    var placesClient: PlacesClient? = null
    /**
     * The hotel list from the most recent onSearchLoad. onSearchItemClick uses it to turn a tapped
     * hotel item back into a full HotelMap.
     */
    private var searchedHotelList: ArrayList<HotelMap>? = null
    /**
     * Registered in initActivityLauncher. While it is null, loadMapPage launches nothing.
     */
    private var searchActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The text of the newest search. Each asynchronous callback compares its own query with this
     * value and discards its results when they differ. For example, if results for "Lon" arrive
     * after "London" was searched, they are ignored. clearText sets it to null so that every
     * pending answer is dropped.
     */
    private var latestQuery: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapFullSearchBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        mCountryUtils = CountryUtils.getInstance(applicationContext)
        this.searchedKey = intent.getStringExtra(Constants.KEY_SEARCH)
        // Both initialisations run only when Places has not been set up yet, so a later launch
        // keeps the existing setup.
        if (!Places.isInitialized()) {
            Places.initialize(
                applicationContext, getString(R.string.map_key)
            )
            Places.initializeWithNewPlacesApiEnabled(
                applicationContext, getString(R.string.map_key)
            )
        }
        // A new client is created on every onCreate. It is created after initialisation because it
        // depends on Places being initialised.
        placesClient = Places.createClient(this)
        initViews()
        // The launcher is registered in onCreate because registerForActivityResult must be called
        // before the activity reaches the started state.
        initActivityLauncher()

    }

    fun initViews() {
        // The prefilled text is set before the watcher is attached on the next line, so it lists
        // continents without starting a text search.
        initSearchKey(searchedKey ?: "")
        binding.tvSearchBox.addTextChangedListener(mTextWatcher)
        binding.searchListView.layoutManager = LinearLayoutManager(this@MapFullSearchActivity)

        // The back controls just finish the activity, so no result is set for the caller.
        binding.backLayout.setOnClickListener { this@MapFullSearchActivity.finish() }
        binding.ivBack.setOnClickListener { this@MapFullSearchActivity.finish() }
        binding.closeLayout.setOnClickListener {
            clearText()
        }
        binding.ivClose.setOnClickListener {
            clearText()
        }
    }

    /**
     * Puts the key in the box and lists the continents that match it. The first call creates the
     * adapter, and later calls append to it.
     */
    private fun initSearchKey(key: String) {
        binding.tvSearchBox.setText(key)
        val list = mCountryUtils?.searchContinents(key)
        if (list != null) {
            if (mapAdapter == null) {
                mapAdapter = MapHotelListAdapter(list, this)
                binding.searchListView.adapter = mapAdapter
            } else {
                mapAdapter!!.addAll(list)
                mapAdapter!!.notifyDataSetChanged()

            }
        }
    }

    /**
     * Setting empty text fires afterTextChanged, which ignores empty input, so the close button
     * hidden here stays hidden. Nulling latestQuery makes every in-flight callback fail its stale
     * check.
     */
    fun clearText() {
        binding.tvSearchBox.setText("")
        binding.closeLayout.visibility = View.GONE
        latestQuery = null
        mapAdapter?.clearList()
    }

    /**
     * The callback forwards a selection only when the returned "hotel" extra is non-empty. A
     * cancelled MapsActivity with no data leaves the user on this screen.
     */
    fun initActivityLauncher() {
        searchActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult() as ActivityResultContract<Intent, ActivityResult>
        ) { result ->
            val mData = result?.data

            val hotelId = mData?.getStringExtra("hotel")
            val hotelName = mData?.getStringExtra(Constants.HOTEL_NAME)
            val hotelUuid = mData?.getStringExtra(Constants.HOTEL_UUID)

            if (!TextUtils.isEmpty(hotelId)) {

                // Pass the selected hotel back to the caller
                val data = Intent()
                data.putExtra("hotel", hotelId)
                data.putExtra(Constants.HOTEL_NAME, hotelName)
                data.putExtra(Constants.HOTEL_UUID, hotelUuid)

                setResult(RESULT_OK, data)
                finish()
            }

        }
    }

    var mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Empty input changes nothing here. clearText is what hides the close button and
            // empties the list.
            if (s.isNotEmpty()) {
                binding.closeLayout.visibility = View.VISIBLE
                // Search only on every third character
                if (s.length % 3 == 0) {
                    val query = s.toString()
                    // latestQuery is updated before the list is cleared and any request starts, so
                    // every callback started below matches it until the next search.
                    latestQuery = query
                    mapAdapter?.clearList()
                    performPlaceAutocompleteLocal(s.toString())
                    // The handler keeps the query from this keystroke and forwards results to the
                    // activity's onSearchLoad only if that query is still the newest one.
                    MapSearchUtils.loadHotelList(
                        this@MapFullSearchActivity,
                        s.toString(),
                        object : MapSearchUtils.SearchLoadHandler {
                            override fun onSearchLoad(items: ArrayList<MapSearchItem>, list: ArrayList<HotelMap>?) {
                                if (query == latestQuery) this@MapFullSearchActivity.onSearchLoad(items, list)
                            }
                        }
                    )
                }

            }

        }
    }

    /**
     * Local country matches are added synchronously first, and the remote city predictions follow
     * through getAutoLocation.
     */
    private fun performPlaceAutocompleteLocal(s: String) {
        val list = mCountryUtils?.search(s)
        if (list != null) {
            if (mapAdapter == null) {
                mapAdapter = MapHotelListAdapter(list, this)
                binding.searchListView.adapter = mapAdapter
            } else {
                mapAdapter!!.addAll(list)
                mapAdapter!!.notifyDataSetChanged()

            }
            Log.d("MAS", "updateUIWithCoordinates first item added")

        }

        getAutoLocation(s, list)

    }

    /**
     * Asks Places for city predictions for s. Each prediction's secondary and primary text and its
     * place id go through searchPlaceCountryInLocality, and all the items returned are collected.
     * They are added to the list only if at least one was found and s is still the newest query.
     */
    private fun getAutoLocation(s: String, list: ArrayList<MapSearchItem>?) {
        val mapSearchItems: ArrayList<MapSearchItem> = ArrayList<MapSearchItem>()
        // Create a new token for the autocomplete session.
        val token = AutocompleteSessionToken.newInstance()

        Log.i(
            "MAS_findAutocompletePredictions",
            "token:$token"
        )
        Log.i(
            "MAS_findAutocompletePredictions",
            "point 1:$s"
        )
        // Use the builder to create a FindAutocompletePredictionsRequest.
        val request: FindAutocompletePredictionsRequest =
            FindAutocompletePredictionsRequest.builder()
                .setTypesFilter(Arrays.asList("(cities)"))
                .setSessionToken(token)
                .setQuery(s)
                .build()


        if (placesClient != null) {
            val pred = placesClient!!.findAutocompletePredictions(request)
            pred?.addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                for (prediction in response.autocompletePredictions) {
                    Log.i(
                        "MAS_findAutocompletePredictions",
                        prediction.toString() + ""
                    )
                    val mapItems = mCountryUtils?.searchPlaceCountryInLocality(
                        prediction.getSecondaryText(null).toString(),
                        prediction.getPrimaryText(null).toString(),
                        prediction.placeId
                    )
                    if (mapItems != null) mapSearchItems.addAll(mapItems)



                }

                // The adapter is changed on the UI thread after every prediction has been mapped,
                // so the list receives one batch per response.
                runOnUiThread {
                    if (mapSearchItems.size > 0 && s == latestQuery) {
                        if (mapAdapter == null) {
                            mapAdapter = MapHotelListAdapter(mapSearchItems, this)
                            binding.searchListView.adapter = mapAdapter
                        } else {
                            try {
                                mapAdapter!!.addAll(mapSearchItems)
                                mapAdapter!!.notifyDataSetChanged()
                            } catch (e: Exception) {

                            }
                        }
                    }
                }

            }?.addOnFailureListener { exception: Exception? ->
                if (exception is ApiException) {
                    Log.d(
                        "MAS_findAutocompletePredictions",
                        "Place not found: " + exception.statusCode + ":" + exception.toString()
                    )
                }
            }

        }

    }

    /**
     * Geocodes a location name and uses only the first address. On API 33 and later, the result is
     * resolved through CountryUtils by country name and feature name, and the single matching item
     * is added to the list.
     */
    private fun getCoordinatesFromLocationName(locationName: String) {
        val geocoder = Geocoder(this, Locale.getDefault())

        Log.d(
            "updateUIWithCoordinates",
            "point 1:$locationName"
        )
        // From API 33, the listener form of getFromLocationName is used, and the adapter change is
        // posted with runOnUiThread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(
                locationName, 1,
                object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        Log.d(
                            "updateUIWithCoordinates",
                            "point 1 success:" + addresses.size
                        )
                        if (addresses.size > 0) {
                            val address = addresses[0]

                            val mapSearchItem = mCountryUtils?.searchPlaceCountry(
                                address.countryName,
                                address.featureName
                            )
                            Log.d("updateUIWithCoordinates", "point 2 success:$addresses")
                            // When CountryUtils finds no match, the list is left unchanged.
                            if (mapSearchItem != null) {
                                runOnUiThread {
                                    if (mapAdapter == null) {
                                        val list = ArrayList<MapSearchItem>()
                                        list.add(mapSearchItem)
                                        mapAdapter = MapHotelListAdapter(list, this@MapFullSearchActivity)
                                        binding.searchListView.adapter = mapAdapter
                                    } else {
                                        try {
                                            mapAdapter!!.addItem(mapSearchItem)
                                            mapAdapter!!.notifyDataSetChanged()
                                        } catch (e: Exception) {

                                        }
                                    }
                                }
                            }

                        }
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onError(errorMessage: String?) {
                        super.onError(errorMessage)
                        Log.d("updateUIWithCoordinates", "point 1:$errorMessage")
                    }
                }
            )
        } else {

            try {
                val addresses: MutableList<Address>? =
                    geocoder.getFromLocationName(locationName, 1)
                Log.d(
                    "updateUIWithCoordinates",
                    "point 2:" + addresses.isNullOrEmpty()
                )
                if (!addresses.isNullOrEmpty()) {
                    val address = addresses[0]

                }
            } catch (e: IOException) {
                e.printStackTrace()

            }
        }
    }

    /**
     * Each load replaces searchedHotelList, including with null, so hotel clicks resolve only
     * against the latest hotel search. The items are shown, or appended if the adapter already
     * exists.
     */
    override fun onSearchLoad(items: ArrayList<MapSearchItem>, list: ArrayList<HotelMap>?) {
        searchedHotelList = list
        if (mapAdapter == null) {
            mapAdapter = MapHotelListAdapter(items!!, this@MapFullSearchActivity)
            binding.searchListView.adapter = mapAdapter
        } else {
            mapAdapter!!.addAll(items!!)
            mapAdapter!!.notifyDataSetChanged()

        }

    }

    /**
     * Place items open the map by their type, and all other items are handled as hotels. An item
     * without a name opens nothing.
     */
    override fun onSearchItemClick(mapSearchItem: MapSearchItem?) {
        Log.d("MAS", "ViewHolder click:${mapSearchItem?.name}:${mapSearchItem?.isPlaceSearch}")

        if (mapSearchItem == null) {
            return
        }
        if (mapSearchItem.isPlaceSearch) {
            // For a continent, the name is passed both as the continent and as the search key.
            if (mapSearchItem.type == MapSearchItem.Companion.TYPE_CONTINENT) {
                //continent
                if (mapSearchItem.name != null)
                    loadMapPage(
                        mapSearchItem.name!!, null, null, null,
                        binding.searchBarBox, mapSearchItem.name!!, null
                    )

            } else if (mapSearchItem.type == MapSearchItem.Companion.TYPE_CAPITAL) {
                //place
                val instance = CountryUtils.getInstance(applicationContext)
                // The country is looked up in CountryUtils by the item's id. A capital also passes
                // its placeId, while a city branch passes none.
                val country = mapSearchItem.id?.let { instance?.countryList?.countries?.get(it) }

                if (mapSearchItem.name != null)
                    loadMapPage(
                        null, null, null, country?.name,
                        binding.searchBarBox, mapSearchItem.name!!, mapSearchItem.placeId
                    )

            } else if (mapSearchItem.type == MapSearchItem.Companion.TYPE_CITY) {
                //place
                val instance = CountryUtils.getInstance(applicationContext)
                val country = mapSearchItem.id?.let { instance?.countryList?.countries?.get(it) }

                if (mapSearchItem.name != null)
                    loadMapPage(
                        null, null, null, country?.name,
                        binding.searchBarBox, mapSearchItem.name!!, null
                    )

            } else {
                // Any other place type passes its own name as the country.
                if (mapSearchItem.name != null)
                    loadMapPage(
                        null, null, null, mapSearchItem.name!!,
                        binding.searchBarBox, mapSearchItem.name!!, null
                    )
            }

        } else {
            // A HotelMap carrying only the uuid is used as the probe, so indexOf finds a loaded
            // hotel only if HotelMap.equals treats the two as equal.
            val hList = HotelMap()
            hList.uuid = mapSearchItem.id
            val index: Int = searchedHotelList?.indexOf(hList) ?: -1
            Log.d("MAS", "ViewHolder click:$index")
            // When the hotel is found, its loaded name and uuid are sent. Otherwise the item's own
            // name and id are used.
            if (index != -1) {
                val hotelMap = searchedHotelList!![index]
                if (mapSearchItem.name != null)
                    loadMapPage(
                        null, hotelMap!!.name, hotelMap!!.uuid, null,
                        binding.searchBarBox, mapSearchItem.name!!, null
                    )
            } else {

                if (mapSearchItem.name != null)
                    loadMapPage(
                        null, mapSearchItem.name!!, hList.uuid, null,
                        binding.searchBarBox, mapSearchItem.name!!, null
                    )
            }

        }

    }

    /**
     * Packs the chosen filters into extras for MapsActivity, with null arguments stored as null
     * extras. The result comes back to the callback from initActivityLauncher. searchView is
     * animated as a shared element named "shared_search_bar".
     */
    fun loadMapPage(
        continent: String?,
        hotel: String?,
        hotelUUdi: String?,
        country: String?,
        searchView: View,
        key: String,
        placeId:String?
    ) {
        try {
            val it = Intent(this@MapFullSearchActivity, MapsActivity::class.java)
            it.putExtra(Constants.KEY_CONTINENT, continent)
            // The "hotel" key is the same one the result callback reads and forwards to the
            // caller.
            it.putExtra("hotel", hotel)
            it.putExtra(Constants.HOTEL_UUID, hotelUUdi)
            it.putExtra(Constants.KEY_COUNTRY, country)
            it.putExtra(Constants.KEY_SEARCH, key)
            it.putExtra(Constants.KEY_PLACE_ID, placeId)
            val option =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@MapFullSearchActivity,
                    androidx.core.util.Pair
                        .create<View?, String?>(
                            searchView,
                            "shared_search_bar"
                        )
                )

            // A launch failure is caught and printed, which leaves the user on this screen.
            if (searchActivityResultLauncher != null) {
                searchActivityResultLauncher!!.launch(it, option)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

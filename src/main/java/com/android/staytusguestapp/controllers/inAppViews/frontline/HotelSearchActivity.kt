/*
 * Lets the user search frontline hotels by typed text and returns the chosen hotel to the activity
 * that started it. Each text change goes through mTextWatcher, which starts a getHotels request
 * for page 1 whenever the text length is a multiple of three and shows or hides the clear button.
 * getHotels stores the query in latestQuery and sends it with the user's coordinates. Its callback
 * drops any response whose query is no longer the latest, then replaces or fills the HotelAdapter
 * of the two-column grid. Picking a hotel puts its identity, name and uuid in the result intent
 * and finishes the activity.
 */
package com.android.staytusguestapp.controllers.inAppViews.frontline

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.android.staytusguestapp.customViews.popups.MaintenancePopup
import com.android.staytusguestapp.databinding.ActivityHotelSearchBinding
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.syncronize.Hotel
import com.android.staytusguestapp.models.syncronize.HotelList
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.generalUtils.GridSpacingItemDecoration
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.android.staytusguestapp.utils.locationUtils.LocationUtils
import com.android.staytusguestapp.utils.lurkersUtils.HotelAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("DEPRECATION")
class HotelSearchActivity : AppCompatActivity(), HotelAdapter.HotelHandler {
    lateinit var binding: ActivityHotelSearchBinding
    var adapter: HotelAdapter? = null
    var latitude = 0.0
    var longitude = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHotelSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.searchEditBox.addTextChangedListener(mTextWatcher)
        // Location falls back from the saved location to the last cached one; with neither,
        // latitude and longitude stay 0.0 and are still sent with each search.
        val myLocation = LocationUtils.getSavedLocation()
        if (myLocation == null) {
            val cachedLocation: LocationUtils.LatLang? =
                StayTusCacheUtils.getLastLocation(this)
            if (cachedLocation != null) {
                latitude = cachedLocation.latitude
                longitude = cachedLocation.longitude
            }
        } else {
            latitude = myLocation.latitude
            longitude = myLocation.longitude
        }

        val spacing = 50
        binding.hotelListView.addItemDecoration(GridSpacingItemDecoration(2, spacing, false))
        val linearLayoutManager = GridLayoutManager(this, 2)
        binding.hotelListView.layoutManager = linearLayoutManager

        binding.backLayout.setOnClickListener { finish() }
        binding.ivBack.setOnClickListener { finish() }
        // Clearing the box goes through the text watcher's empty-text branch, which resets the
        // query and the list.
        binding.closeLayout.setOnClickListener { binding.searchEditBox.setText("") }
        binding.ivClose.setOnClickListener { binding.searchEditBox.setText("") }

        // The clear button starts hidden and is shown by the text watcher once the box holds any
        // text.
        binding.closeLayout.visibility = View.INVISIBLE
    }

    var mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Once the activity is finishing, text changes start no request and touch no views.
            if (isFinishing) {
                return
            }
            if (s.isNotEmpty()) {
                binding.closeLayout.visibility = View.VISIBLE
                // Search only on every third character typed
                if (s.length % 3 == 0) {
                    // For example, typing "h", "ho", "hot" sends one request at "hot" and the next
                    // at six characters; each such request starts again at page 1.
                    currentPage = 1
                    getHotels(s.toString())
                }
            } else {
                binding.closeLayout.visibility = View.INVISIBLE
                // Clearing latestQuery makes any response still in flight be dropped, since its
                // query no longer matches; the grid gets a new adapter with no hotels.
                latestQuery = null
                adapter = HotelAdapter(this@HotelSearchActivity, null, this@HotelSearchActivity, true, false)
                binding.hotelListView.adapter = adapter
            }
        }
    }

    var currentPage = 0
    var isLoadingPage = false
    var isLastPageLoading = false
    private var latestQuery: String? = null
    /**
     * Records the query before checking the token, so even when no request is sent, responses to
     * older queries still in flight are ignored. Requests page currentPage with 10 hotels per
     * page.
     */
    fun getHotels(text: String?) {
        latestQuery = text
        val apiService = ApiClientBE(this).apiServices
        val token = StayTusCacheUtils.getConnectionAuthorizationKey(this)
        if (TextUtils.isEmpty(token)) {
            return
        }
        apiService.getFrontlineHotels(token, latitude, longitude,
            currentPage, 10, null, text)
            .enqueue(object : Callback<HotelList> {
                override fun onResponse(call: Call<HotelList>, response: Response<HotelList>) {
                    // Responses for a query that is no longer the latest one are ignored.
                    if (text != latestQuery) {
                        return
                    }
                    if (response.isSuccessful) {
                        val hotelList: ArrayList<Hotel>? = response.body()?.hotels
                        // An empty result for a new query clears the previously shown hotels.
                        if (hotelList != null && hotelList.size > 0) {
                            // Page 1 of a query replaces the adapter, so hotels from the previous
                            // query disappear instead of being appended to.
                            if (adapter == null || currentPage == 1) {
                                adapter = HotelAdapter(
                                    this@HotelSearchActivity,
                                    hotelList,
                                    this@HotelSearchActivity,
                                    false, false
                                )
                                binding.hotelListView.adapter = adapter
                            } else {
                                adapter?.addAll(hotelList)
                            }
                        } else {
                            if (currentPage == 1) {
                                adapter = HotelAdapter(this@HotelSearchActivity, null, this@HotelSearchActivity, true, false)
                                binding.hotelListView.adapter = adapter
                            }
                            // Any empty or null page marks the end of results for the current
                            // query.
                            isLastPageLoading = true
                        }
                        isLoadingPage = false
                    } else if (response.code() ==
                        Constants.MAINTENANCE_ERROR_CODE) {
                        // Reached only for a non-successful response with the maintenance code:
                        // any loader is dismissed and the popup is shown unless it is already
                        // showing, with exceptions only printed. Other error codes leave the shown
                        // list as it is.
                        try {
                            ScreenUtils.dismissLoader()
                            val maintenancePopup =
                                MaintenancePopup.newInstance(this@HotelSearchActivity)
                            maintenancePopup?.let {
                                if (!it.isShowing) {
                                    it.show()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<HotelList>, t: Throwable) {
                    // A network failure only clears the loading flag; the shown list stays as it
                    // is.
                    isLoadingPage = false
                }

            })
    }

    override fun onSeeAllHotelClick() {

    }

    override fun onHotelClick(hotel: Hotel?) {
        // The result intent holds the identity under the literal key "hotel" and the name and uuid
        // under the Constants keys, sent with RESULT_OK; with a null hotel these extras are null.
        val intent = Intent()
        intent.putExtra("hotel", hotel?.identity)
        intent.putExtra(Constants.HOTEL_NAME, hotel?.name)
        intent.putExtra(Constants.HOTEL_UUID, hotel?.uuid)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
    }
}

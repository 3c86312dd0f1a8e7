/*
 * Shows a two-column grid of frontline hotels near the user and loads more of them page by page as
 * the list is scrolled. The first page comes from the hotel list cached in LurkersUtils when one
 * exists, otherwise from a getFrontlineHotels request. Later pages are requested by the
 * PaginationScrollListener through getHotels, which either builds the HotelAdapter or appends to
 * it. currentPage, isLoadingPage and isLastPageLoading are shared between the scroll listener and
 * the network callback and decide when another request may start. Taps on hotels, search and back
 * are passed on to the hosting BaseActivity.
 */
package com.android.staytusguestapp.controllers.inAppViews.frontline

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.staytusguestapp.controllers.inAppViews.BaseActivity
import com.android.staytusguestapp.customViews.popups.MaintenancePopup
import com.android.staytusguestapp.databinding.ActivityHotelListBinding
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.syncronize.Hotel
import com.android.staytusguestapp.models.syncronize.HotelList
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.generalUtils.GridSpacingItemDecoration
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.android.staytusguestapp.utils.locationUtils.LocationUtils
import com.android.staytusguestapp.utils.lurkersUtils.HotelAdapter
import com.android.staytusguestapp.utils.lurkersUtils.LurkersUtils
import com.android.staytusguestapp.utils.PaginationScrollListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HotelListFragment : Fragment(), HotelAdapter.HotelHandler {
    /**
     * Set only when the attached context is a BaseActivity; otherwise it stays null and every
     * navigation call made through it is skipped.
     */
    private var hostActivity: BaseActivity? = null
    lateinit var binding: ActivityHotelListBinding
    var adapter: HotelAdapter? = null
    var latitude = 0.0
    var longitude = 0.0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            hostActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityHotelListBinding.inflate(layoutInflater)
        val spacing = 50
        // Two columns with 50 spacing between items, matching the span count of the layout manager
        // below.
        binding.hotelListView.addItemDecoration(GridSpacingItemDecoration(2, spacing, false))
        val linearLayoutManager = GridLayoutManager(activity, 2)
        binding.hotelListView.layoutManager = linearLayoutManager

        // Show the hotels already cached by LurkersUtils as the first page
        if (LurkersUtils.getInstance(false)?.hotelList != null) {
            // The cached list counts as page 1, so the first load started by scrolling asks for
            // page 2.
            currentPage = 1
            adapter = activity?.let {
                // The adapter gets a clone of the cached list, not the cached list itself.
                HotelAdapter(
                    it,
                    LurkersUtils.getInstance(false)?.hotelList?.clone() as ArrayList<Hotel>,
                    this,
                    false, false
                )
            }
            binding.hotelListView.adapter = adapter
        }

        // Coordinates come from the saved location, else from the last cached location; with
        // neither, both stay at 0.0. They must be set before getHotels below, which sends them
        // with every request.
        val myLocation: Location? = LocationUtils.getSavedLocation()
        if (myLocation == null) {
            val cachedLocation =
                StayTusCacheUtils.getLastLocation(activity)
            if (cachedLocation != null) {
                latitude = cachedLocation.latitude
                longitude = cachedLocation.longitude
            }
        } else {
            latitude = myLocation.latitude
            longitude = myLocation.longitude
        }

        // With no cached first page, request page 1 now.
        if (adapter == null) {
            // The loading flag is raised before the request, so the scroll listener does not start
            // a second request while page 1 is loading.
            isLoadingPage = true
            currentPage = 1
            getHotels()
        }

        binding.hotelListView.addOnScrollListener(object :
            PaginationScrollListener(linearLayoutManager) {
            override fun onScrollStateUpdate(recyclerView: RecyclerView, newState: Int) {
            }

            override fun onScroll(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            // Advances to the next page before requesting it; if that page does not arrive,
            // getHotels or its callback move currentPage back by one, so the same page is asked
            // for again.
            override fun loadMoreItems() {
                isLoadingPage = true
                currentPage++
                getHotels()
            }

            // Once an empty page has come back, this stays true and the listener is told that no
            // more pages exist.
            override fun isLastPage(): Boolean {
                return isLastPageLoading
            }

            override fun isLoading(): Boolean {
                return isLoadingPage
            }

        })

        binding.searchLayout.setOnClickListener { _ -> loadHotelSearchPage() }
        binding.ivSearch.setOnClickListener { _ -> loadHotelSearchPage() }
        binding.backLayout.setOnClickListener { _ -> hostActivity?.onFrontLineToggle(false) }
        binding.ivBack.setOnClickListener { _ -> hostActivity?.onFrontLineToggle(false) }

        return binding.root
    }

    private fun loadHotelSearchPage() {
        hostActivity?.loadHotelListSearchPage()
    }

    override fun onHotelClick(hotel: Hotel?) {
        // Passes the tapped hotel's identity, name and uuid to the host's feed page; with a null
        // hotel these arguments are null.
        hostActivity?.loadFeedListPage(1, hotel?.identity, hotel?.name, hotel?.uuid, null, 2)
    }

    override fun onSeeAllHotelClick() {

    }

    /**
     * Paging state shared by the scroll listener and the callback in getHotels; currentPage is the
     * page last requested.
     */
    var currentPage = 0
    var isLoadingPage = false
    var isLastPageLoading = false
    /**
     * Requests page currentPage with 10 hotels per page at the stored coordinates. A non-empty
     * page creates the adapter when none exists yet and is appended otherwise; an empty or null
     * page marks the end of the list.
     */
    fun getHotels() {
        val apiService = ApiClientBE(activity).apiServices
        val token = StayTusCacheUtils.getConnectionAuthorizationKey(activity)
        if (TextUtils.isEmpty(token)) {
            // Without a token no request is made and the page number is rolled back, e.g. from 3
            // to 2, so the next scroll asks for page 3 again.
            currentPage--
            isLoadingPage = false
            return
        }
        apiService.getFrontlineHotels(token, latitude, longitude, currentPage, 10, null, null)
            .enqueue(object : Callback<HotelList> {
                override fun onResponse(call: Call<HotelList>, response: Response<HotelList>) {
                    if (response.isSuccessful) {
                        val hotelList: ArrayList<Hotel>? = response.body()?.hotels
                        if (hotelList != null && hotelList.size > 0) {
                            if (adapter == null) {
                                adapter =  activity?.let {
                                    HotelAdapter(
                                        it,
                                        hotelList,
                                        this@HotelListFragment,
                                        false, false
                                    )
                                }
                                binding.hotelListView.adapter = adapter
                            } else {
                                adapter?.addAll(hotelList)
                            }
                        } else {
                            isLastPageLoading = true
                        }
                        isLoadingPage = false
                    } else {
                        // A failed response undoes the page advance and clears the loading flag,
                        // so scrolling can retry the same page.
                        currentPage--
                        isLoadingPage = false
                    }
                    // A maintenance status code also dismisses any loader and shows the
                    // maintenance popup unless it is already showing; exceptions raised while
                    // doing so are only printed.
                    if (!response.isSuccessful && response.code() ==
                        Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            var maintenancePopup: MaintenancePopup? = null
                            activity?.let {
                                maintenancePopup = MaintenancePopup.newInstance(it)
                            }
                            maintenancePopup?.let {
                                if (!it.isShowing) {
                                    maintenancePopup!!.show()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<HotelList>, t: Throwable) {
                    // A network failure is handled like a failed response: the page advance is
                    // undone and loading may start again.
                    currentPage--
                    isLoadingPage = false
                }
            })
    }

    override fun onResume() {
        super.onResume()
        hostActivity?.updateHeaderView(false, 9)
    }

    companion object {
        @JvmStatic
        fun newInstance(): HotelListFragment {
            val fragment = HotelListFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}

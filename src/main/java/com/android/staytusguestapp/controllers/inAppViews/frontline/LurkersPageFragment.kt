/*
 * Shows a paged feed of frontline social posts under a header that names the connected hotel,
 * inside a BaseActivity host that handles navigation. onCreateView wires the list, the scroll
 * paging and the click listeners. It then runs initView to fill the header, getCollection to load
 * collections and getPost to fetch page 1, while a skeleton placeholder covers the list. Each
 * getPost response either builds the SocialPostToroAdapter over LurkersUtils' shared feedList or
 * appends to it. The paging fields currentPage, isLoadingPage and isLastPageLoading are shared
 * between the scroll listener and the network callbacks, and most adapter callbacks forward to the
 * host activity or to the CollectionUtils and SocialMediaHandler singletons.
 */
package com.android.staytusguestapp.controllers.inAppViews.frontline

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity
import com.android.staytusguestapp.customViews.popups.CompleteProfileDialog
import com.android.staytusguestapp.customViews.popups.MaintenancePopup
import com.android.staytusguestapp.databinding.FragmentLurkersPageBinding
import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.enums.LoginType
import com.android.staytusguestapp.enums.RegisterType
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.collection.Collection
import com.android.staytusguestapp.models.collection.SelectedHotel
import com.android.staytusguestapp.models.socialmedia.PostComment
import com.android.staytusguestapp.models.socialmedia.PostResponse
import com.android.staytusguestapp.models.socialmedia.SocialPost
import com.android.staytusguestapp.models.syncronize.Hotel
import com.android.staytusguestapp.models.syncronize.HotelList
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.PaginationScrollListener
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chartUtils.VerticalSpaceItemDecoration
import com.android.staytusguestapp.utils.generalUtils.CollectionUtils
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.android.staytusguestapp.utils.locationUtils.LocationUtils
import com.android.staytusguestapp.utils.lurkersUtils.FeedAdapter
import com.android.staytusguestapp.utils.lurkersUtils.HotelAdapter
import com.android.staytusguestapp.utils.lurkersUtils.LurkersUtils
import com.android.staytusguestapp.utils.socilaMediaUtils.SocialMediaHandler
import com.android.staytusguestapp.utils.socilaMediaUtils.SocialPostToroAdapter
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import fr.arnaudguyon.tabstacker.TabStacker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the handler for the feed, hotel, post and collection adapters and for tab-stack events,
 * so those components call back into this fragment.
 */
class LurkersPageFragment : Fragment(), FeedAdapter.FeedHandler, View.OnClickListener, HotelAdapter.HotelHandler, TabStacker.TabStackInterface, SocialPostToroAdapter.PostHandler, CollectionUtils.CollectionUtilHandler {
    lateinit var binding: FragmentLurkersPageBinding
    /**
     * Set in onAttach only when the context is a BaseActivity; while it is null, every host call
     * below becomes a no-op through the ?. operator.
     */
    private var hostActivity: BaseActivity? = null
    /**
     * Filled from the saved room number only when the connected hotel has room numbers enabled;
     * otherwise it stays null.
     */
    private var roomNumber: String? = null
    private var isRoomNumberEnabled = false
    /**
     * Created from the first non-empty page in getPost and kept on the fragment, so a recreated
     * view reuses it instead of fetching page 1 again.
     */
    var adapter: SocialPostToroAdapter? = null
    /**
     * Assigned near the end of onCreateView; the getPost callbacks that read it are delivered
     * later on the main thread, after this assignment.
     */
    lateinit var skeleton: Skeleton
    /**
     * One-based page index sent to the posts endpoint; it is incremented before each extra load
     * and stepped back after a failed request.
     */
    var currentPage = 1
    /**
     * True while a page request is in flight, which the scroll listener reads through isLoading.
     */
    var isLoadingPage = false
    /**
     * Set once a page comes back null or empty; the scroll listener reads it through isLastPage.
     */
    var isLastPageLoading = false
    /**
     * True while the title and subtitle are hidden; it keeps onScroll from toggling their
     * visibility on every scroll event.
     */
    var check_ScrollingUp: Boolean = false
    /**
     * Last collections received from CollectionUtils, kept so that an adapter created later can be
     * given them straight away.
     */
    private var collectionList: ArrayList<Collection>? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            hostActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentLurkersPageBinding.inflate(inflater)

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.feedListView.layoutManager = layoutManager

        // 10 dp converted to pixels becomes the gap that VerticalSpaceItemDecoration puts between
        // feed rows.
        val verticalSpace = ScreenUtils.dpToPx(10)

        val itemDecoration = VerticalSpaceItemDecoration(verticalSpace)
        binding.feedListView.addItemDecoration(itemDecoration)

        binding.connectedHotelView.setOnClickListener(this)
        binding.connectedToLayout.setOnClickListener(this)
        binding.labelConnectedTo.setOnClickListener(this)
        binding.labelHotelName.setOnClickListener(this)
        binding.topLayout.setOnClickListener(this)
        // isLoading and isLastPage expose the paging fields to PaginationScrollListener;
        // loadMoreItems advances currentPage and fetches the next page of ten posts.
        binding.feedListView.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun loadMoreItems() {
                // The flag is raised before the request is sent, and both getPost callbacks clear
                // it. For example, after page 1 this requests page 2, and an onFailure steps
                // currentPage back to 1.
                isLoadingPage = true
                currentPage++
                getPost()
            }

            override fun isLastPage(): Boolean {
                return isLastPageLoading
            }

            override fun isLoading(): Boolean {
                return isLoadingPage
            }

            // Hides the title and subtitle once scrolling down makes position 2 or later the first
            // visible row. They come back only when scrolling reaches position 0 again, and a dy
            // of zero is handled like scrolling up.
            override fun onScroll(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItemPosition =
                    layoutManager?.findFirstVisibleItemPosition() ?: 0

                if (dy > 0) {
                    // User is scrolling down
                    if (!check_ScrollingUp) {
                        if (firstVisibleItemPosition > 1) {
                            binding.textTitle.visibility = View.GONE
                            binding.tvSeeWhatsHappening.visibility = View.GONE
                            check_ScrollingUp = true
                        }
                    }
                } else {
                    if (check_ScrollingUp) {
                        if (firstVisibleItemPosition == 0) {
                            binding.textTitle.visibility = View.VISIBLE
                            binding.tvSeeWhatsHappening.visibility = View.VISIBLE
                            check_ScrollingUp = false
                        }
                    }
                }
            }

            override fun onScrollStateUpdate(recyclerView: RecyclerView, newState: Int) {
            }
        })
        UserPreferences.getFirstName(activity)
        initView()
        getCollection()
        // Posts are fetched only while no adapter exists. When the fragment keeps its adapter
        // across view recreation, initView has already reattached it, so the loaded pages stay.
        if (adapter == null) {
            getPost()
        }
        hostActivity?.setOtherOnClickListeners(binding.root, this)
        binding.searchBar.setOnClickListener(this)
        binding.ivSearch.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
        hostActivity?.checkNotification()

        // Wraps the list with five placeholder rows built from the skeleton layout and gives them
        // the mask and shimmer colors; getPost's callbacks call showOriginal to reveal the real
        // rows.
        skeleton = binding.feedListView.applySkeleton(R.layout.layout_feed_hotel_skeleton_item, 5)
        skeleton.showShimmer = true
        skeleton.maskColor = Color.parseColor("#808080")
        skeleton.shimmerColor = Color.parseColor("#666666")
        // Show the shimmer placeholder until the first page arrives
        if (adapter == null) {
            skeleton.showSkeleton()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the host header on every resume, then rebinds all rows from the shared feed
        // list.
        hostActivity?.updateHeaderView(true, 11)
        // Registered only while resumed and cleared again in onPause, so onCollectionUpdate
        // reaches this fragment only between those two calls.
        CollectionUtils.getInstance()?.collectionUtilHandler = this
        adapter?.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        CollectionUtils.getInstance()?.collectionUtilHandler = null
    }

    fun initView() {



        val hotelName = AppUtils.getHotelName()
        val feedResult = AppUtils.getFeedResult()

        // With no cached feed result and an empty hotel name, the header shows the no-hotel label,
        // the hotel views are hidden and the host gets no back action.
        if (feedResult == null && TextUtils.isEmpty(hotelName)) {
            binding.labelHotelName.text = getString(R.string.no_hotel_connected)
            binding.connectedHotelView.isVisible = false
            binding.connectedToLayout.isVisible = false
            binding.staytusLogoView.isVisible = false
            hostActivity?.handleBackAction(false, null)
        } else {
            // The elvis operator makes a null name show as an empty label.
            binding.labelHotelName.text = "" + (hotelName ?: "")
            binding.connectedHotelView.isVisible = true
            binding.connectedToLayout.isVisible = true
            binding.staytusLogoView.isVisible = false

            // With a hotel connected, back is handed to the host with onActivityClick as its
            // action.
            hostActivity?.handleBackAction(true) {
                hostActivity?.onActivityClick()
            }
            val hotel = AppUtils.getHotel(AppUtils.getHotelId())
            if (hotel != null) {
                // A hotel missing from the cache is treated as having room numbers enabled, so the
                // saved room number is still read.
                isRoomNumberEnabled = hotel.isRoomNumberEnabled
            } else {
                isRoomNumberEnabled = true
            }
            if (isRoomNumberEnabled) {
                roomNumber = AppUtils.getSavedRoomNo(activity)
            }
        }

        // Reattaches the adapter kept on this fragment to the newly inflated RecyclerView when the
        // shared feed list already holds posts.
        if (LurkersUtils.getInstance(false)?.feedList != null) {
            binding.feedListView.adapter = adapter
        }

        // The profile prompt is checked 2000 ms after the view is built, so it reads hostActivity
        // and context as they are at that later time.
        val handler = Handler()
        handler.postDelayed({
            checkForCompleteProfileDailog()
        }, 2000)
    }

    /**
     * Looks up frontline hotels near the best known position: the saved location first, then the
     * cached last location, and 0.0, 0.0 when neither exists. It requests page 1 with ten items
     * and sends nothing when no authorization key is cached.
     */
    fun getHotels() {
        val savedLocation = LocationUtils.getSavedLocation()
        var latitude = 0.0
        var longitude = 0.0
        if (savedLocation == null) {
            val location = StayTusCacheUtils.getLastLocation(activity)
            if (location != null) {
                latitude = location.latitude
                longitude = location.longitude
            }
        } else {
            latitude = savedLocation.latitude
            longitude = savedLocation.longitude
        }
        val service = ApiClientBE(activity).apiServices
        val accessToken = StayTusCacheUtils.getConnectionAuthorizationKey(context)
        if (TextUtils.isEmpty(accessToken)) {
            return
        }
        service.getFrontlineHotels(accessToken, latitude, longitude, 1, 10, null, null).enqueue(object : Callback<HotelList?> {
            override fun onResponse(call: Call<HotelList?>, response: Response<HotelList?>) {
                if (response.isSuccessful) {
                    val responseObj = response.body()
                    if (responseObj != null) {
                        val hotels = responseObj.hotels

                    }
                } else {

                    // Only the maintenance status code is handled: the loader is dismissed, and a
                    // maintenance popup is shown unless isShowing reports it visible. Any
                    // exception here is printed.
                    if (response.code() == Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            val maintenancePopup = activity?.let { MaintenancePopup.newInstance(it) }
                            if (maintenancePopup != null) {
                                if (!maintenancePopup.isShowing) {
                                    maintenancePopup?.show()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }

            override fun onFailure(call: Call<HotelList?>, t: Throwable) {

            }
        })
    }

    /**
     * Fetches one page of ten posts for currentPage with the cached authorization key, and returns
     * without a request when the key is empty. A non-empty first page creates the adapter, later
     * pages are appended, and an empty or missing page ends paging.
     */
    fun getPost() {
        val service = ApiClientBE(activity).apiServices
        val accessToken = StayTusCacheUtils.getConnectionAuthorizationKey(context)
        if (TextUtils.isEmpty(accessToken)) {
            return
        }
        val call = service.getFrontlinePosts(accessToken, currentPage, 10)
        Log.d("MAS", "getSocialList: called")
        call.enqueue(object : Callback<PostResponse?> {
            override fun onResponse(call: Call<PostResponse?>, response: Response<PostResponse?>) {
                // Cleared on every response, successful or not, so the scroll listener can start
                // the next load.
                isLoadingPage = false
                // Drops the placeholder rows as soon as any response arrives.
                if (skeleton.isSkeleton()) {
                    skeleton.showOriginal()
                }
                if (response.isSuccessful) {
                    Log.d("MAS", "getSocialList success")
                    val response = response.body()?.posts
                    if (response != null && response.isNotEmpty()) {
                        if (adapter == null) {
                            // The shared list in LurkersUtils becomes the adapter's backing list,
                            // which is why initView can reattach the adapter whenever that list is
                            // non-null.
                            LurkersUtils.getInstance(false)?.feedList = response

                            adapter =
                                SocialPostToroAdapter(
                                    context,
                                    LurkersUtils.getInstance(false)?.feedList!!,
                                    this@LurkersPageFragment,
                                    false,
                                    0,
                                    2,
                                    false,
                                    false,
                                    true,
                                )

                            // Collections fetched before the first page are applied before the
                            // adapter is attached; collections arriving later go through
                            // getCollection's onSuccess.
                            adapter?.updateCollectionList(collectionList)
                            binding.feedListView.adapter = adapter
                        } else adapter?.addList(response)
                    } else {
                        // A null or empty page means there are no more posts. For example, if page
                        // 4 comes back empty, paging stops with currentPage still at 4.
                        isLastPageLoading = true
                    }
                } else {
                    // Same maintenance handling as getHotels; other error codes leave the list as
                    // it is.
                    if (response.code() == Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            val maintenancePopup = activity?.let { MaintenancePopup.newInstance(it) }
                            if (maintenancePopup != null) {
                                if (!maintenancePopup.isShowing) {
                                    maintenancePopup?.show()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Clearing the flag lets the next scroll retry loading. currentPage is stepped back so
            // the retry asks for the same page.
            override fun onFailure(call: Call<PostResponse?>, t: Throwable) {
                isLoadingPage = false
                if (currentPage > 1) {
                    currentPage--
                }
                if (skeleton.isSkeleton()) {
                    skeleton.showOriginal()
                }
                Log.d("MAS", "getSocialList:" + t.localizedMessage)
            }
        })
    }

    override fun onFeedClick(post: SocialPost?) {
        // Clicks are ignored while the host's slide drawer is open. The post id goes in the fifth
        // argument with 2 as the first argument, while onHotelClick passes 1 and the hotel's
        // details instead.
        if (hostActivity == null || !hostActivity!!.isSlideDrawerVisibility) {
            hostActivity?.loadFeedListPage(
                2,
                null,
                null,
                null,
                post?.id,
                1
            )
        }
    }

    override fun onSeeAllFeedClick() {
        hostActivity?.loadFeedListPage(2, null, null, null, null, 1)
    }

    override fun collectionClick(hotel: SelectedHotel) {
        activity?.let { CollectionUtils.getInstance()?.collectionClick(hotel, it) }
    }


    /**
     * Header views call onActivityClick on the host and the three search views open the map
     * search. Nothing happens while the slide drawer is visible.
     */
    override fun onClick(v: View?) {
        if (hostActivity != null && hostActivity!!.isSlideDrawerVisibility) {
            return  // Do nothing if the slide drawer is visible
        }

        when (v) {
            binding.connectedHotelView,
            binding.connectedHotelView,
            binding.connectedToLayout,
            binding.labelConnectedTo,
            binding.labelHotelName,
            binding.topLayout
            -> {
                hostActivity?.onActivityClick()
            }

            binding.searchBar, binding.tvSearch, binding.ivSearch -> {
                hostActivity?.loadMapSearchPage()
            }
        }
    }

    /**
     * Opens the feed list for one hotel, passing its identity, name and uuid, under the same
     * drawer check as onFeedClick.
     */
    override fun onHotelClick(hotel: Hotel?) {
        if (hostActivity == null || !hostActivity!!.isSlideDrawerVisibility) {
            hostActivity?.loadFeedListPage(
                1,
                hotel?.identity,
                hotel?.name,
                hotel?.uuid,
                null,
                1
            )
        }
    }

    override fun onSeeAllHotelClick() {
        hostActivity?.loadHotelListPage()
    }

    override fun onTabFragmentPresented(presentReason: TabStacker.PresentReason?) {

    }

    override fun onTabFragmentDismissed(reason: TabStacker.DismissReason?) {
    }

    override fun onSaveTabFragmentInstance(outState: Bundle?): View? {
        return null
    }

    override fun onRestoreTabFragmentInstance(savedInstanceState: Bundle?) {
    }

    /**
     * Shows the complete-profile dialog only when the host has no profile image data, the login
     * type is PHONE and the shown flag is unset. The flag is saved right after show, so later
     * views skip the prompt, and any exception is printed instead.
     */
    private fun checkForCompleteProfileDailog() {
        try {
            if (TextUtils.isEmpty(hostActivity?.getProfileImageData())) {
                val loginType = UserPreferences.getLoginType(context)
                val isShown = UserPreferences.getCompleteProfileShown(context)

                if (loginType == RegisterType.PHONE.type && !isShown && context != null) {
                    val completeProfileDialog =
                        CompleteProfileDialog(context!!,
                            object : CompleteProfileDialog.onCompleteProfileHandler {
                                override fun onCompleteProfileClick() {
                                    // The dialog's button opens the login method screen with
                                    // LoginType.ROOM_NUMBER.
                                    hostActivity?.openLoginMethodFragment(
                                        LoginType.ROOM_NUMBER,
                                        false, null, false
                                    )
                                }
                            })

                    completeProfileDialog.show()
                    UserPreferences.setCompleteProfileShown(context!!, true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks CollectionUtils for the collections. On success the list is stored on the fragment for
     * an adapter created later, and it is pushed into the current adapter if one exists. On
     * failure collectionList stays as it was.
     */
    fun getCollection() {
        activity?.let {
            CollectionUtils.getInstance()?.getCollection(it, object :
                CollectionUtils.CollectionHandler {
                override fun onSuccess(collectionList: ArrayList<Collection>?) {
                    this@LurkersPageFragment.collectionList = collectionList
                    adapter?.updateCollectionList(this@LurkersPageFragment.collectionList)
                    adapter?.notifyDataSetChanged()
                }

                override fun onFailure() {

                }

                override fun onFollowingSuccess(collectionList: ArrayList<Collection>?) {

                }

                override fun onFollowingFailure() {

                }
            })
        }
    }

    /**
     * Like and unlike go straight to the SocialMediaHandler singleton with the post id.
     */
    override fun likePost(postId: String, isForce: Boolean) {
        SocialMediaHandler.getInstance(false)?.likePost(activity, postId, null)
    }

    override fun unLikePost(postId: String) {
        SocialMediaHandler.getInstance(false)?.unlikePost(activity, postId, null)
    }

    override fun onLikeComment(comment: PostComment) {

    }

    override fun onUnLikeComment(comment: PostComment) {

    }

    override fun onCommentReplyClick(comment: PostComment?) {

    }

    override fun onCommentLongPress(comment: PostComment?) {

    }

    override fun onViewClick(postId: String?) {
        loadFeedList(postId)
    }

    override fun onImageClick(postId: String?, index: Int) {
        loadFeedList(postId)
    }

    /**
     * Opens the post detail for postId, using hotel fields from the adapter's matching item. The
     * booking URL is passed only when the item has booking data with enabled set, so a post whose
     * booking is disabled opens with a null URL. An unknown or null postId also leaves the hotel
     * fields null.
     */
    fun loadFeedList(postId: String?) {

        val item = if (postId != null) adapter?.getItem(postId) else null
        val bookingUrl = item?.booking
        var avalibleBookingUrl: String? = null
        if (item != null && bookingUrl != null && bookingUrl.enabled) {
            avalibleBookingUrl = bookingUrl.url
        }
        hostActivity?.loadFrontPostDetail(
            postId,
            item?.hotelUuid,
            item?.identity,
            item?.hotelName,
            avalibleBookingUrl
        )
    }

    override fun onCommentClick(postId: String?) {
        loadFeedList(postId)
    }

    override fun onProfileClick(postId: String?) {
        val item = if (postId != null) adapter?.getItem(postId) else null
        // Only creators whose type equals guest, ignoring case, open a profile. The creator's
        // uuid, photo, name and username are copied into a ChatUser for the host's guest detail
        // page, and other creator types or unknown post ids do nothing.
        val canUserVisit = "guest".equals(item?.createdBy?.type, true)
        if (canUserVisit) {
            val guest = ChatUser()
            guest.userUuid = item?.createdBy?.uuid
            guest.profileImage = item?.createdBy?.profilePhoto
            guest.name = item?.createdBy?.name
            guest.handlerName = item?.createdBy?.username
            hostActivity?.loadGuestDetail(guest)
        }
    }

    override fun isSlideDrawerVisibility(): Boolean {
        // Reports false when there is no host, so callers treat the drawer as closed.
        return hostActivity?.isSlideDrawerVisibility ?: false
    }

    override fun onBookingClick(url: String, hotelName: String) {
        hostActivity?.onBookingLinkClick(url, hotelName)
    }

    override fun onEditClick(postId: String?) {

    }

    override fun onDeleteClick(postId: String?) {
        
    }

    override fun onFlagClick(postId: String?) {

    }

    override fun onShareClick(postId: String?) {

    }

    override fun onCollectionDelete(collectUUID: String) {

    }

    /**
     * Called by CollectionUtils while this fragment is registered from onResume; it rebinds all
     * rows with the new list.
     */
    override fun onCollectionUpdate(collectionList: ArrayList<Collection>?) {
        adapter?.updateCollectionList(collectionList)
        adapter?.notifyDataSetChanged()
    }

    override fun onCollectionEdit(collectionUuid: String, collectionName: String) {

    }

    override fun onCreatePostClick() {

    }

    override fun getParentView(): View? {
        // binding is lateinit, so this throws if it is called before onCreateView has inflated the
        // view.
        return binding.root
    }

    override fun onBackClick() {

    }

    override fun collectionClick(hotelUuid: String, hotelName: String?) {}

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment LurkersPageFragment.
         */
        @JvmStatic
        fun newInstance(): LurkersPageFragment {
            val fragment = LurkersPageFragment()
            // Arguments are set to an empty Bundle; the fragment reads no arguments.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Shows a scrollable feed of social posts, either for one hotel or, when viewType is 2, a
 * frontline list across hotels, and passes navigation taps to whichever host activity it is
 * attached to. onCreateView builds the list and picks the first data source: a cached feed,
 * getAllPost, or getSocialList plus getHotel. It also installs a scroll listener that pages in
 * more results through the same two loaders, using currentPage, isLoadingPage and
 * isLastPageLoading. getHotel fills the header, the booking and in-stay buttons, and the
 * allowedToPost flag that gates post creation. onResume registers this fragment with the shared
 * collection and social-media helpers, onPause removes it and pauses playback, and when scrolling
 * stops playVideoIfVisibleEnough plays the media row most fully on screen.
 */
package com.android.staytusguestapp.controllers.inAppViews.frontline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity
import com.android.staytusguestapp.controllers.inAppViews.GenericActivity
import com.android.staytusguestapp.customViews.popups.MaintenancePopup
import com.android.staytusguestapp.customViews.popups.SwitchHotelDialog
import com.android.staytusguestapp.customViews.popups.ToastDialogAlert
import com.android.staytusguestapp.databinding.ActivityFrontLineFeedListNewBinding
import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.delegates.general.InformationPopUpInterface
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.collection.Collection
import com.android.staytusguestapp.models.collection.SelectedHotel
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm
import com.android.staytusguestapp.models.socialmedia.PostComment
import com.android.staytusguestapp.models.socialmedia.PostResponse
import com.android.staytusguestapp.models.socialmedia.SocialPost
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chartUtils.VerticalSpaceItemDecoration
import com.android.staytusguestapp.utils.generalUtils.CollectionUtils
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.android.staytusguestapp.utils.locationUtils.LocationUtils
import com.android.staytusguestapp.utils.lurkersUtils.LurkersUtils
import com.android.staytusguestapp.utils.mapUtils.HotelMap
import com.android.staytusguestapp.utils.socilaMediaUtils.SocialMediaHandler
import com.android.staytusguestapp.utils.socilaMediaUtils.SocialPostToroAdapter
import com.android.staytusguestapp.utils.socilaMediaUtils.SocialTimelineListHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.appbar.AppBarLayout
import com.squareup.picasso.Picasso

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.android.staytusguestapp.utils.PaginationScrollListener

/**
 * Serves as the adapter's post handler, the social-media listener for sent or failed posts, and
 * the collection listener. Most handler methods either open a detail screen on the host activity
 * or do nothing.
 */
class FrontLineFeedListFragment : Fragment(), SocialPostToroAdapter.PostHandler,
    SocialMediaHandler.SocialMediaListener,
    CollectionUtils.CollectionUtilHandler {
    /**
     * Inflated at the start of onCreateView. init and every click listener read it, so none of
     * them may run before the inflate.
     */
    lateinit var binding: ActivityFrontLineFeedListNewBinding
    /**
     * Set in onAttach when the host is a BaseActivity. Most navigation uses it first and falls
     * back to genericActivity only when it is null.
     */
    private var baseActivity: BaseActivity? = null
    private var genericActivity: GenericActivity? = null
    var adapter: SocialPostToroAdapter? = null
    /**
     * With 1 the fragment shows one hotel's feed with its header, collection and profile controls.
     * With 2 it shows the frontline list, which loads through getAllPost, hides the profile layout
     * and skips the social-media listener. The value is read from the arguments in onCreate.
     */
    var viewType = 1
    /**
     * One-based page number sent with each request for 10 posts. A fresh load resets it to 1, the
     * scroll listener increments it, and a failed paged request decrements it again so the next
     * scroll retries the same page.
     */
    var currentPage = 0
    /**
     * True while a paged request is in flight, so the scroll listener does not ask for another
     * page. Both callbacks of each loader clear it.
     */
    var isLoadingPage = false
    /**
     * Set when a successful response brings no posts, after which the scroll listener stops
     * requesting pages. Nothing in this class sets it back to false.
     */
    var isLastPageLoading = false
    private lateinit var notificationActivityResultLauncher: ActivityResultLauncher<Intent>
    var hotelId: String? = null
    var hotelUUID: String? = null
    var hotelName: String? = null
    var hotelBackground: String? = null
    var userName: String? = null
    var profileUrl: String? = null
    /**
     * Post to scroll to once a list is built. scrollToGivenId clears it after scrolling so later
     * rebuilds keep their position.
     */
    private var selectedPostId: String? = null
    lateinit var skeleton: Skeleton
    /**
     * Last hotel returned by getHotel. The booking button reads its features to find the link.
     */
    var hotel: HotelMap? = null
    /**
     * Chooses what the back controls do. Valid values are 1, 2 or 3, and it defaults to 1 when the
     * argument is missing.
     */
    private var backType = 1
    /**
     * Starts as true, so post creation is allowed before getHotel answers. getHotel then sets it
     * from the hotel, and any value other than true becomes false.
     */
    private var allowedToPost = true
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The two type checks run independently, so a context that matches both types fills both
        // fields.
        if (context is BaseActivity) {
            baseActivity = context
        }
        if (context is GenericActivity) {
            genericActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stay: viewType 1, no hotel or selected post, and backType
        // 1.
        if (arguments != null) {
            viewType = requireArguments().getInt(ARG_TYPE)
            hotelId = requireArguments().getString(ARG_HOTEL_ID)
            hotelUUID = requireArguments().getString(Constants.HOTEL_UUID)
            hotelName = requireArguments().getString(Constants.HOTEL_NAME)
            selectedPostId = requireArguments().getString(ARG_POST_ID)
            backType = requireArguments().getInt(KEY_FULL_BACK, 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = ActivityFrontLineFeedListNewBinding.inflate(layoutInflater)
        // init reads binding and viewType, so it must come after the inflate and after onCreate
        // has read the arguments.
        init()
        val linearLayoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.listViewContainer.layoutManager = linearLayoutManager
        // Adds a 10 dp gap between rows through the item decoration.
        val padding = ScreenUtils.dpToPx(10)
        val itemDecorator = VerticalSpaceItemDecoration(padding)
        binding.listViewContainer.addItemDecoration(itemDecorator)
        if (viewType == 2) {
            binding.tvTittle.visibility = View.VISIBLE
            binding.hotelView.visibility = View.GONE
            val lurkersUtils = LurkersUtils.getInstance(false)
            // In frontline mode a feed already held by LurkersUtils is shown directly. currentPage
            // is set to 1, so the first scroll fetch asks for page 2. With no cached feed, page 1
            // is fetched while the loader shows.
            if (lurkersUtils?.feedList != null) {
                currentPage = 1
                adapter = SocialPostToroAdapter(
                    context,
                    LurkersUtils.getInstance(false)?.feedList!!,
                    this,
                    false,
                    0,
                    viewType,
                    false,
                    false,
                    false
                )
                binding.listViewContainer.adapter = adapter
                scrollToGivenId()
            } else {
                currentPage = 1
                ScreenUtils.showLoader(activity)
                getAllPost(false)
            }
        } else {
            binding.tvTittle.visibility = View.GONE
            binding.hotelView.visibility = View.GONE
            binding.tvHotelName.text = if (hotelName != null) hotelName else " "
            currentPage = 1
            ScreenUtils.showLoader(activity)
            // With a hotel id, posts and hotel details are requested at the same time. Without
            // one, getHotel(true) must run first, because it takes the id from its response and
            // then calls getSocialList itself.
            if (!TextUtils.isEmpty(hotelId)) {
                getSocialList(false)
                getHotel(false)
            } else {
                getHotel(true)
            }
        }
        // Paging state lives in the fragment's fields. loadMoreItems marks a load as running and
        // moves to the next page, then picks the loader that matches viewType.
        binding.listViewContainer.addOnScrollListener(object :
            PaginationScrollListener(linearLayoutManager) {
            override fun isLastPage(): Boolean {
                return isLastPageLoading
            }

            override fun isLoading(): Boolean {
                return isLoadingPage
            }

            override fun loadMoreItems() {
                isLoadingPage = true
                currentPage += 1
                if (viewType == 2) {
                    getAllPost(true)
                } else {
                    getSocialList(true)
                }
            }

            // A video is chosen only once scrolling comes to rest, so rows that pass by during a
            // fling do not start playing.
            override fun onScrollStateUpdate(toRecyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVideoIfVisibleEnough()
                }
            }

            override fun onScroll(toRecyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })
        // Each backType calls a different BaseActivity method, and any other value does nothing.
        // Without a BaseActivity, a GenericActivity host is simply finished.
        binding.backLayout.setOnClickListener {
            Log.d("MAS", "backLayout:$hotelId:$backType")
            if (baseActivity != null) {
                if (backType == 1) {
                    baseActivity!!.onFrontLineToggle(false)
                } else if (backType == 2) {
                    baseActivity!!.loadHotelListPage()
                } else if (backType == 3) {
                    baseActivity!!.onFrontLineBackClick()
                }
            } else {
                if (genericActivity != null) {
                    genericActivity!!.finish()
                }
            }
        }
        // Differs from backLayout: types 1 and 3 both close the frontline view and also call
        // reloadLurkersFeed, and type 3 here never calls onFrontLineBackClick.
        binding.ivBack.setOnClickListener {
            Log.d("MAS", "backLayout:$hotelId:$backType")
            if (baseActivity != null) {
                if (backType == 1) {
                    baseActivity!!.onFrontLineToggle(false)
                    baseActivity!!.reloadLurkersFeed()
                } else if (backType == 2) {
                    baseActivity!!.loadHotelListPage()
                } else if (backType == 3) {
                    baseActivity!!.onFrontLineToggle(false)
                    baseActivity!!.reloadLurkersFeed()
                }
            } else {
                if (genericActivity != null) {
                    genericActivity!!.finish()
                }
            }
        }
        binding.tvSeeStayServices.setOnClickListener {
            // Opens the activity page directly only when a feed result is cached and belongs to
            // this same hotel id. In every other case showConfirmationPost decides whether to ask
            // first.
            if (AppUtils.getFeedResult() != null && AppUtils.getHotelId() == hotelId) {
                if (baseActivity != null) {
                    baseActivity!!.loadActivityPageFromFrontLine()
                } else {
                    if (genericActivity != null) {
                        genericActivity!!.onSetResult(hotelId, hotelName, hotelUUID)
                    }
                }
            } else {
                showConfirmationPost()
            }
        }
        binding.tvBookHotel.setOnClickListener {
            // Every link in the chain must be non-null, booking must be enabled and its url
            // non-empty, or the tap is ignored. getHotel shows this button under the same
            // condition.
            if (hotel != null && hotel!!.features != null && hotel!!.features!!.booking != null && hotel!!.features!!.booking!!.enabled && !TextUtils.isEmpty(
                    hotel!!.features!!.booking!!.url
                )
            ) {
                val bookingUrl = hotel!!.features!!.booking!!.url
                if (baseActivity != null) {
                    baseActivity!!.onBookingLinkClick(bookingUrl, hotelName)
                } else {
                    if (genericActivity != null) {
                        genericActivity!!.onBookingLinkClick(bookingUrl, hotelName)
                    }
                }
            }
        }
        // Five shimmering placeholder rows show until a loader sets a real adapter. showSkeleton
        // swaps in its own placeholder adapter, so an adapter already built from the cached feed
        // is set back right after.
        skeleton = binding.listViewContainer.applySkeleton(R.layout.layout_feed_hotel_skeleton_item, 5)
        skeleton.showShimmer = true
        skeleton.maskColor = Color.parseColor("#808080")
        skeleton.shimmerColor = Color.parseColor("#666666")
        skeleton.showSkeleton()
        if (adapter != null) {
            binding.listViewContainer.adapter = adapter
        }
        // Shows the compact hotel view only while the app bar is fully collapsed.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var scrollRange = -1
            var isVisible = true
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // totalScrollRange is stored on the first callback and reused for every later
                // offset.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // verticalOffset runs from 0 down to minus the range. With a range of 300, an
                // offset of -300 gives 0 and shows the hotel view. Any other offset hides it once,
                // and isVisible stops repeated callbacks from setting GONE again.
                if (scrollRange + verticalOffset == 0) {
                    binding.hotelView.visibility = View.VISIBLE
                    isVisible = true
                } else if (isVisible) {
                    binding.hotelView.visibility = View.GONE
                    isVisible = false
                }
            }
        })
        return binding.root
    }

    fun init() {
        // Registered during onCreateView, before the fragment is started, which the Activity
        // Result API requires.
        notificationActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            var postId: String? = null
            // Only an OK result goes on. The post id is read from the ARG_POST_ID extra and may
            // stay null, and post detail is opened on a BaseActivity host with 1 as the second
            // argument.
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    postId = data.getStringExtra(ARG_POST_ID)
                }
                if (postId != null) {
                    adapter?.getItem(postId)
                }
                Log.d("MAS", "loadPostDertail:onImageClick")
                if (baseActivity != null) {
                    baseActivity!!.loadPostDertail(postId, 1)
                }
            }
        }
        // When posting is allowed, each attached host is asked to open post creation. When it is
        // not, a popup says that posting is not possible.
        binding.shareView.setOnClickListener {
            Log.d("MAS", "onCreatePostClick:$allowedToPost")
            if (allowedToPost) {
                if (baseActivity != null) {
                    baseActivity!!.loadCreatePostFromFrontLine()
                }
                if (genericActivity != null) {
                    genericActivity!!.loadCreatePostFromFrontLine()
                }
            } else {
                showPostNotAllowedPopup()
            }
        }
        // Opens post creation in text mode, and only through a BaseActivity host.
        binding.shareTextView.setOnClickListener {
            Log.d("MAS", "onCreatePostClick:$allowedToPost")
            if (allowedToPost) {
                if (baseActivity != null) {
                    baseActivity!!.loadCreatePostFromFrontLine(Constants.FROM_TEXT)
                }
            } else {
                showPostNotAllowedPopup()
            }
        }
        // The frontline list hides the profile layout and sets up no collection controls. Other
        // views show a filled or empty collection icon, depending on whether this hotel's uuid is
        // already in the collection.
        if (viewType == 2) {
            binding.profileLayout.visibility = View.GONE
        } else {
            if (CollectionUtils.getInstance() != null && CollectionUtils.getInstance()!!
                    .isHotelIdExist(hotelUUID)
            ) {
                binding.ivMyCollection.setImageResource(R.drawable.ic_my_picks_added)
            } else {
                binding.ivMyCollection.setImageResource(R.drawable.ic_my_picks)
            }
            // The icon and its surrounding layout send the same SelectedHotel, built from the
            // current name, uuid and background, to CollectionUtils. The icon image is refreshed
            // later through onCollectionUpdate.
            binding.ivMyCollection.setOnClickListener {
                val collection = SelectedHotel()
                collection.hotelName = hotelName
                collection.hotelUuid = hotelUUID
                collection.hotelBackgroundImage = hotelBackground
                if (activity != null) {
                    CollectionUtils.getInstance()?.collectionClick(collection, activity!!)
                }
            }
            binding.myCollectionLayout.setOnClickListener {
                val collection = SelectedHotel()
                collection.hotelName = hotelName
                collection.hotelUuid = hotelUUID
                collection.hotelBackgroundImage = hotelBackground
                if (activity != null) {
                    CollectionUtils.getInstance()?.collectionClick(collection, activity!!)
                }
            }
        }
        checkForProfileDetails()
    }

    private fun checkForProfileDetails() {
        // The profile image URL comes from the BaseActivity when it is non-empty and from the
        // cache otherwise. Nothing is loaded when it ends up null, and a failed load shows the
        // default profile drawable.
        userName = UserPreferences.getUserName(activity)
        profileUrl = if (baseActivity != null) baseActivity!!.profileImageData else null
        if (TextUtils.isEmpty(profileUrl)) {
            profileUrl = StayTusCacheUtils.getProfileImageUrl()
            Log.d("MAS", "setUserDetail profileImageData:$profileUrl")
        }
        if (profileUrl != null) {
            Glide.with(requireActivity()).load(profileUrl).apply(RequestOptions.circleCropTransform())
                .error(R.drawable.ic_profile).into(binding.ivProfileImage)
        }
        // The handle is always shown with a leading @, even when AppUtils returns no name.
        binding.tvHandlerName.text =
            "@" + AppUtils.getUserName(activity)
    }

    /**
     * Simple alert with a fixed title and message and no callback.
     */
    fun showPostNotAllowedPopup() {
        ToastDialogAlert.newInstance(
            activity as Context?,
            getString(R.string.oops),
            getString(R.string.u_cant_create_post),
            null
        ).show()
    }

    /**
     * With a cached feed result, a dialog asks the question, with the cached hotel's name and a
     * question mark appended to the title. Binding to this hotel then runs from
     * onNegativeButtonClicked, and the dismiss and positive callbacks do nothing. Without a cached
     * feed result, binding runs at once.
     */
    private fun showConfirmationPost() {
        if (AppUtils.getFeedResult() != null) {
            val checkInTitle = getString(R.string.are_check_in_title)
                .toString() + " " + AppUtils.getHotelName() + "?"
            val checkInDesc = getString(R.string.are_check_in_desc)
            val switchHotelDialog = SwitchHotelDialog(
                requireActivity(),
                InformationPopUpForm(
                    checkInTitle,
                    checkInDesc,
                    getString(R.string.yes),
                    getString(R.string.no),
                    object : InformationPopUpInterface {
                        override fun onDismiss() {}
                        override fun onNegativeButtonClicked() {
                            if (baseActivity != null) {
                                baseActivity!!.onHotelBindSelection(hotelId, hotelName)
                            } else {
                                if (genericActivity != null) {
                                    genericActivity!!.onSetResult(
                                        hotelId,
                                        hotelName,
                                        hotelUUID
                                    )
                                }
                            }
                        }

                        override fun onPositiveButtonClicked() {
                        }
                    })
            )
            switchHotelDialog.show()
        } else {
            // Binding goes through onHotelBindSelection on a BaseActivity host, or through
            // onSetResult with id, name and uuid on a GenericActivity host.
            if (baseActivity != null) {
                baseActivity!!.onHotelBindSelection(hotelId, hotelName)
            } else {
                if (genericActivity != null) {
                    genericActivity!!.onSetResult(hotelId, hotelName, hotelUUID)
                }
            }
        }
    }

    /**
     * With a non-empty stored check-out time, the choice goes through showConfirmationPost. With
     * none, the hotel is bound at once, the same way showConfirmationPost does without a cached
     * feed result.
     */
    fun checkForCheckOut() {
        if (!TextUtils.isEmpty(AppUtils.getCheckOutTime(activity))) {
            showConfirmationPost()
        } else {
            if (baseActivity != null) {
                baseActivity!!.onHotelBindSelection(hotelId, hotelName)
            } else {
                if (genericActivity != null) {
                    genericActivity!!.onSetResult(hotelId, hotelName, hotelUUID)
                }
            }
        }
    }

    /**
     * Loads one hotel's posts, 10 per page. On a fresh load with an adapter already present, it
     * first rebuilds the list from the current posts. The handler's pending new post goes on top
     * and its pending edit is swapped in place, and if either was found the method returns without
     * a network request.
     */
    fun getSocialList(isPagination: Boolean) {
        val apiInterface = ApiClientBE(activity).apiServices
        val authKey = StayTusCacheUtils.getConnectionAuthorizationKey(activity)
        if (TextUtils.isEmpty(authKey)) return
        var isToRefresh = false
        if (adapter != null && !isPagination) {
            Log.d("MAS", "getSocialMediaPost 2")
            var socialPosts = adapter!!.posts
            if (socialPosts == null) {
                socialPosts = ArrayList()
            }
            // The new post goes to index 0 with the current user's name and picture, so it shows
            // at the top of the rebuilt list.
            val post =
                SocialMediaHandler.getInstance(false)?.dataPost
            if (post != null) {
                post.profileName = userName
                post.profilePic = profileUrl
                socialPosts.add(0, post)
                isToRefresh = true
            }
            var updateObject: SocialPost? = null
            if (SocialMediaHandler.getInstance(false) != null) {
                updateObject =
                    SocialMediaHandler.getInstance(false)!!.dataPostUpdate
            }
            if (updateObject != null) {
                // indexOf compares with equals. When the edited post is not in the list (-1), it
                // is not added and causes no refresh.
                val position = socialPosts.indexOf(updateObject)
                if (position != -1) {
                    isToRefresh = true
                    // Marked as posting and out of editing mode, then put back at the same index
                    // so the row keeps its place.
                    updateObject.posting = true
                    updateObject.isEditingClicked = false
                    socialPosts.removeAt(position)
                    socialPosts.add(position, updateObject)
                }
            }
            Log.d("MAS", "getSocialMediaPost 3")
            // This rebuild passes a fixed 1 and allowedToPost where the network path below passes
            // viewType and false.
            adapter = SocialPostToroAdapter(
                activity as Context?,
                socialPosts,
                this,
                false,
                0,
                1,
                true,
                allowedToPost, false
            )
            binding.listViewContainer.adapter = adapter
        } else {
            // The loader is shown here only for a fresh load with no adapter yet; paged loads
            // never show it.
            if (!isPagination) {
                ScreenUtils.showLoader(activity)
            }
        }
        if (isToRefresh) {
            return
        }
        // A fresh load always starts again from page 1. A paged load uses the page the scroll
        // listener has already advanced.
        if (!isPagination) {
            currentPage = 1
        }
        val call = apiInterface.getPosts(hotelId, currentPage, 10, authKey)
        Log.d("MAS", "getOutlets: called")
        call.enqueue(object : Callback<PostResponse?> {
            override fun onResponse(
                call: Call<PostResponse?>,
                response: Response<PostResponse?>
            ) {
                isLoadingPage = false
                if (response.isSuccessful) {
                    Log.d("MAS", "getSocialList success")
                    val postResponse = response.body()
                    // A non-empty page is appended through addList when paging into an existing
                    // adapter. Otherwise it replaces the adapter, and then the selected-post
                    // scroll is tried. An empty or missing list marks the last page, even on page
                    // 1.
                    if (postResponse != null && postResponse.posts != null && postResponse.posts!!.size > 0
                    ) {
                        if (adapter != null && isPagination) {
                            if (adapter != null) {
                                adapter!!.addList(postResponse.posts!!)
                            }
                        } else {
                            adapter = SocialPostToroAdapter(
                                activity as Context?,
                                postResponse.posts!!,
                                this@FrontLineFeedListFragment,
                                false,
                                0,
                                viewType,
                                false,
                                false,
                                false
                            )
                            binding.listViewContainer.adapter = adapter
                            scrollToGivenId()
                        }
                    } else {
                        isLastPageLoading = true
                    }
                    Log.d("MAS", "getSocialList success" + postResponse?.posts?.size)
                } else {
                    Log.d("MAS", "getSocialList failure")
                    // The maintenance code shows MaintenancePopup unless one is already showing,
                    // and returns early after dismissing the loader itself. If that block throws,
                    // the trace is printed and the common dismiss below still runs. Other error
                    // codes fall through to the dismiss.
                    if (response.code() == Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            val maintenancePopup: MaintenancePopup? = if (activity != null) {
                                MaintenancePopup.newInstance(activity as Context)
                            } else {
                                null
                            }
                            if (null != maintenancePopup && !maintenancePopup.isShowing) {
                                maintenancePopup.show()
                            }
                            return
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                ScreenUtils.dismissLoader()
            }

            // A network failure gives the page number back only for paged requests. A fresh load
            // keeps page 1.
            override fun onFailure(call: Call<PostResponse?>, t: Throwable) {
                isLoadingPage = false
                if (isPagination) currentPage -= 1
                ScreenUtils.dismissLoader()
                Log.d("MAS", "getSocialList:" + t.localizedMessage)
            }
        })
    }

    /**
     * Looks up the selected post's index in the current adapter. When found, it scrolls there
     * smoothly after 500 ms and clears the id. When not found, the id stays set, so the next
     * adapter rebuild tries again.
     */
    fun scrollToGivenId() {
        if (!TextUtils.isEmpty(selectedPostId)) {
            var position = -1
            if (selectedPostId != null) {
                position = adapter?.getItemIndex(selectedPostId!!) ?: -1
            }
            if (position != -1) {
                val staticPosition = position
                binding.listViewContainer.postDelayed({
                    binding.listViewContainer.smoothScrollToPosition(staticPosition)
                    selectedPostId = null
                }, 500)
            }
        }
    }

    /**
     * Loads the frontline feed, 10 posts per page, with the key passed before the page. Responses
     * are handled like getSocialList, but there is no local rebuild and no loader shown here, so
     * callers show it first.
     */
    fun getAllPost(isFromPagination: Boolean) {
        val apiInterface = ApiClientBE(activity).apiServices
        val authKey = StayTusCacheUtils.getConnectionAuthorizationKey(activity)
        if (TextUtils.isEmpty(authKey)) return
        val call =
            apiInterface.getFrontlinePosts(authKey, currentPage, 10)
        Log.d("MAS", "getSocialList: called")
        call.enqueue(object : Callback<PostResponse?> {
            override fun onResponse(
                call: Call<PostResponse?>,
                response: Response<PostResponse?>
            ) {
                isLoadingPage = false
                if (response.isSuccessful) {
                    Log.d("MAS", "getSocialList success")
                    val postResponse = response.body()
                    if (postResponse != null && postResponse.posts != null && postResponse.posts!!.size > 0) {
                        if (adapter != null && isFromPagination) {
                            if (adapter != null) {
                                adapter!!.addList(postResponse.posts!!)
                            }
                        } else {
                            adapter = SocialPostToroAdapter(
                                activity as Context?,
                                postResponse.posts!!,
                                this@FrontLineFeedListFragment,
                                false,
                                0,
                                viewType,
                                false,
                                false,
                                false
                            )
                            binding.listViewContainer.adapter = adapter
                            scrollToGivenId()
                        }
                    } else {
                        isLastPageLoading = true
                    }
                    Log.d("MAS", "getSocialList success" + postResponse?.posts?.size)
                } else {
                    Log.d("MAS", "getSocialList failure")
                    if (response.code() == Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            val maintenancePopup: MaintenancePopup? = if (activity != null) {
                                MaintenancePopup.newInstance(activity as Context)
                            } else {
                                null
                            }
                            if (null != maintenancePopup && !maintenancePopup.isShowing) {
                                maintenancePopup.show()
                            }
                            return
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                ScreenUtils.dismissLoader()
            }

            // On failure the loader is dismissed, the loading flag cleared, and a paged request
            // gives its page number back.
            override fun onFailure(call: Call<PostResponse?>, t: Throwable) {
                ScreenUtils.dismissLoader()
                isLoadingPage = false
                if (isFromPagination) currentPage -= 1
                Log.d("MAS", "getSocialList:" + t.localizedMessage)
            }
        })
    }

    /**
     * Both like calls go through SocialMediaHandler with a null callback. isForce is not used.
     */
    override fun likePost(postId: String, isForce: Boolean) {
        SocialMediaHandler.getInstance(false)?.likePost(activity, postId, null)
    }

    override fun unLikePost(postId: String) {
        SocialMediaHandler.getInstance(false)?.unlikePost(activity, postId, null)
    }

    /**
     * With a hotel id, all current adapter items are wrapped in a PostResponse and stored in
     * SocialMediaHandler.data, then post detail opens on each attached host. A GenericActivity
     * host is used only for a non-null id. Without a hotel id, the feed page of the tapped post's
     * hotel opens, passing 1, its identity, hotel name and uuid, null and 3.
     */
    override fun onViewClick(postId: String?) {
        if (!TextUtils.isEmpty(hotelId)) {
            val responseData = PostResponse()
            responseData.posts = adapter?.allItems
            SocialMediaHandler.getInstance(false)?.data = responseData
            if (baseActivity != null) {
                baseActivity!!.loadFrontPostDetail(postId)
            }
            if (postId != null) {
                if (genericActivity != null) {
                    genericActivity!!.loadFrontPostDetail(postId)
                }
            }
        } else {
            val socialPost = if (postId != null) adapter?.getItem(postId) else null
            if (baseActivity != null) {
                baseActivity!!.loadFeedListPage(
                    1,
                    socialPost?.identity,
                    socialPost?.hotelName,
                    socialPost?.hotelUuid,
                    null,
                    3
                )
            }
        }
    }

    override fun onLikeComment(comment: PostComment) {}
    override fun onUnLikeComment(comment: PostComment) {}
    /**
     * Same routing as onViewClick. The tapped image index is not used.
     */
    override fun onImageClick(postId: String?, index: Int) {
        if (!TextUtils.isEmpty(hotelId)) {
            val responseData = PostResponse()
            responseData.posts = adapter?.allItems
            SocialMediaHandler.getInstance(false)?.data = responseData
            if (baseActivity != null) {
                baseActivity!!.loadFrontPostDetail(postId)
            }
            if (postId != null) {
                if (genericActivity != null) {
                    genericActivity!!.loadFrontPostDetail(postId)
                }
            }
        } else {
            val socialPost = if (postId != null) adapter?.getItem(postId) else null
            if (baseActivity != null) {
                baseActivity!!.loadFeedListPage(
                    1,
                    socialPost?.identity,
                    socialPost?.hotelName,
                    socialPost?.hotelUuid,
                    null,
                    3
                )
            }
        }
    }

    /**
     * Unlike onViewClick, this always stores the items and opens post detail, even in the
     * frontline list.
     */
    override fun onCommentClick(postId: String?) {
        val responseData = PostResponse()
        responseData.posts = adapter?.allItems
        SocialMediaHandler.getInstance(false)?.data = responseData
        if (baseActivity != null) {
            baseActivity!!.loadFrontPostDetail(postId)
        }
        if (postId != null) {
            if (genericActivity != null) {
                genericActivity!!.loadFrontPostDetail(postId)
            }
        }
    }

    override fun onShareClick(postId: String?) {}
    /**
     * Only posts whose creator type is "guest", in any case, open a guest profile. A missing post
     * or creator makes the null-safe equals return false, so the tap is ignored.
     */
    override fun onProfileClick(postId: String?) {
        val socialPost = if (postId != null) adapter?.getItem(postId) else null
        if (socialPost?.createdBy?.type.equals("guest", ignoreCase = true)) {
            val guest = ChatUser()
            guest.userUuid = socialPost?.createdBy?.uuid
            guest.profileImage = socialPost?.createdBy?.profilePhoto
            guest.name = socialPost?.createdBy?.name
            guest.handlerName = socialPost?.createdBy?.username
            if (baseActivity != null) baseActivity!!.loadGuestDetail(guest)
            if (genericActivity != null) genericActivity!!.loadGuestDetail(guest)
        }
    }

    override fun onCommentReplyClick(comment: PostComment?) {}
    override fun onEditClick(postId: String?) {}
    override fun onDeleteClick(postId: String?) {}
    override fun onFlagClick(postId: String?) {}
    /**
     * Registers for collection changes and hides the header while the frontline holder is visible.
     * Views other than the frontline list also listen for post results and ask SocialMediaHandler
     * to check for a post for this hotel id.
     */
    override fun onResume() {
        super.onResume()
        Log.d("MAS", "FrontLineFeedListFragment onResume:$hotelId")
        CollectionUtils.getInstance()?.collectionUtilHandler = this
        if (baseActivity != null && baseActivity!!.isFrontLineFragmentHolderVisible == View.VISIBLE) {
            baseActivity!!.updateHeaderView(false, View.GONE)
        }
        if (viewType != 2) {
            SocialMediaHandler.getInstance(false)
                ?.mSocialMediaListener = this
            SocialMediaHandler.getInstance(false)
                ?.checkPost(activity, hotelId)
            Log.d("MAS", "FrontLineFeedListFragment onResume 1")
        }
    }

    override fun onBackClick() {}
    /**
     * Removes the listeners set in onResume so their callbacks no longer reach this fragment, and
     * pauses every player in the adapter.
     */
    override fun onPause() {
        super.onPause()
        Log.d("MAS", "FrontLineFeedListFragment onPause")
        CollectionUtils.getInstance()?.collectionUtilHandler = null
        if (viewType != 2) {
            SocialMediaHandler.getInstance(false)?.mSocialMediaListener = null
        }
        if (adapter != null) {
            adapter!!.pauseAllPlayers()
        }
        currentPlayingPosition = -1
    }

    override fun onCreatePostClick() {}
    override fun onCommentLongPress(comment: PostComment?) {}
    /**
     * Gives a BaseActivity host a click action that opens the current user's own guest profile. It
     * builds the profile from AppUtils' uuid and handle and the activity's image and name.
     */
    private fun setProfileAction() {
        if (baseActivity != null) {
            baseActivity!!.handleProfileHandlerClickAction(
                true,
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val guest = ChatUser()
                        guest.userUuid = AppUtils.userUuid
                        guest.profileImage = baseActivity?.profileImageData
                        guest.name = baseActivity?.userName
                        guest.handlerName = AppUtils.getUserName(activity)
                        if (baseActivity != null) baseActivity!!.loadGuestDetail(guest)
                    }
                }
            )
        }
    }

    /**
     * Reports the drawer state of a BaseActivity host, and false for any other host.
     */
    override fun isSlideDrawerVisibility(): Boolean =
        if (baseActivity != null) {
            baseActivity!!.isSlideDrawerVisibility
        } else {
            false
        }

    /**
     * After the adapter marks the post as sent, a fresh getSocialList(false) runs. With an adapter
     * present, it rebuilds from local items and fetches page 1 only when the handler holds no
     * pending post or edit.
     */
    override fun onPostSent(post: SocialPost) {
        if (adapter != null) adapter!!.postSent(post)
        getSocialList(false)
    }

    /**
     * A failure only informs the adapter. The list is not reloaded.
     */
    override fun onPostFailure() {
        if (adapter != null) adapter!!.postFailed()
    }

    /**
     * Coordinates come from the saved location first, then the last cached one, else 0.0 and 0.0.
     * The cached fallback's latitude and longitude are asserted non-null. The request sends hotel
     * id, key and coordinates.
     */
    fun updateSocialPostAllowed() {
        var lat = 0.0
        var longitude = 0.0
        val locationModel = LocationUtils.getSavedLocation()
        if (locationModel == null) {
            val userLocation = StayTusCacheUtils.getLastLocation(activity)
            if (userLocation != null) {
                lat = userLocation.latitude!!
                longitude = userLocation.longitude!!
            }
        } else {
            lat = locationModel.latitude
            longitude = locationModel.longitude
        }
        val apiInterface = ApiClientBE(activity).apiServices
        val authKey = StayTusCacheUtils.getConnectionAuthorizationKey(activity)
        if (TextUtils.isEmpty(authKey)) return
        val call = apiInterface.socialPostAllowed(
            hotelId,
            authKey,
            lat,
            longitude
        )
        call.enqueue(object : Callback<HotelMap?> {
            override fun onResponse(call: Call<HotelMap?>, response: Response<HotelMap?>) {
                ScreenUtils.dismissLoader()
                Log.d(
                    "MAS",
                    "updateSocialPostAllowed onResponse Hotel response.isSuccessful():" + response.isSuccessful
                )
                if (response.isSuccessful) {
                    val hotelMap = response.body()
                    Log.d("MAS", "updateSocialPostAllowed:$allowedToPost")
                } else {
                    Log.d("MAS", "updateSocialPostAllowed onResponse Hotel response.failure():")
                }
            }

            override fun onFailure(call: Call<HotelMap?>, t: Throwable) {
                Log.d(
                    "MAS",
                    "updateSocialPostAllowedonResponse Hotel response.failure():" + t.message
                )
            }
        })
    }

    /**
     * Requests hotel details by uuid, using the same location fallback as updateSocialPostAllowed,
     * and dismisses the loader on every outcome. isAllDataRequired is true when onCreateView had
     * no hotel id: the id and name are then taken from the response, and posts are loaded
     * afterwards.
     */
    fun getHotel(isAllDataRequired: Boolean) {
        val apiInterface = ApiClientBE(activity).apiServices
        val authKey = StayTusCacheUtils.getConnectionAuthorizationKey(activity)
        if (TextUtils.isEmpty(authKey)) return
        var lat = 0.0
        var longitude = 0.0
        val locationModel = LocationUtils.getSavedLocation()
        if (locationModel == null) {
            val userLocation = StayTusCacheUtils.getLastLocation(activity)
            if (userLocation != null) {
                lat = userLocation.latitude!!
                longitude = userLocation.longitude!!
            }
        } else {
            lat = locationModel.latitude
            longitude = locationModel.longitude
        }
        val call = apiInterface.showHotel(authKey, hotelUUID, lat, longitude)
        call.enqueue(object : Callback<HotelMap?> {
            override fun onResponse(call: Call<HotelMap?>, response: Response<HotelMap?>) {
                ScreenUtils.dismissLoader()
                Log.d("MAS", "onResponse Hotel response.isSuccessful():" + response.isSuccessful)
                if (response.isSuccessful) {
                    hotel = response.body()
                    // Only an explicit true from the hotel allows posting. A null body or a null
                    // flag gives false.
                    allowedToPost =
                        if (hotel != null) hotel!!.allowedToPost == true else false
                    if (isAllDataRequired) {
                        hotelId = hotel?.identity
                        hotelName = hotel?.name
                        binding.tvHotelName.text =
                            if (hotelName != null) hotelName else " "
                        getSocialList(false)
                    }
                    // The in-stay button shows when inStay is true, and the booking button when
                    // booking is enabled with a url. When only one shows, weightSum becomes 1 so
                    // it fills the bar. For example, inStay true without booking gives weightSum 1
                    // and only the services button. With neither, the whole bar is hidden.
                    var isBottomViewRequired = false
                    if (hotel?.inStay == true) {
                        Log.d("MAS", "point 1  instay true")
                        isBottomViewRequired = true
                        binding.tvSeeStayServices.visibility = View.VISIBLE
                    } else {
                        Log.d("MAS", "point 1  instay false")
                        binding.tvSeeStayServices.visibility = View.GONE
                    }
                    var isBooking = false
                    if (hotel?.features?.booking?.enabled == true && !TextUtils.isEmpty(
                            hotel?.features?.booking?.url
                        )
                    ) {
                        isBooking = true
                        binding.tvBookHotel.visibility = View.VISIBLE
                        isBottomViewRequired = true
                        Log.d("MAS", "point 1  booking true")
                        // With inStay null, this check is false, so weightSum is left unchanged
                        // even when only booking shows.
                        if (hotel?.inStay == false) {
                            Log.d("MAS", "point 1  booking true instay false")
                            binding.bottomButtonView.weightSum = 1.0f
                        }
                    }
                    if (!isBooking) {
                        Log.d("MAS", "point 1  booking false")
                        if (hotel?.inStay == true) {
                            Log.d("MAS", "point 1  booking false instay true")
                            binding.bottomButtonView.weightSum = 1.0f
                        }
                        binding.tvBookHotel.visibility = View.GONE
                    }
                    if (isBottomViewRequired) {
                        Log.d("MAS", "point 1  isBottomViewRequired true")
                        binding.bottomButtonView.visibility = View.VISIBLE
                    } else {
                        Log.d("MAS", "point 1  isBottomViewRequired false")
                        binding.bottomButtonView.visibility = View.GONE
                    }
                    // Runs only after a successful response, so a failed request leaves the header
                    // images unset.
                    setHotelBackground()
                } else {
                    Log.d("MAS", "onResponse Hotel response.failure():")
                }
            }

            override fun onFailure(call: Call<HotelMap?>, t: Throwable) {
                ScreenUtils.dismissLoader()
                Log.d("MAS", "onResponse Hotel response.failure():" + t.message)
            }
        })
    }

    /**
     * The header image is requested at the header view's current size, cached on disk and
     * center-cropped. The logo becomes visible as soon as its Picasso load starts and is hidden
     * again if the load fails. With no logo url it stays INVISIBLE, which keeps its layout space.
     */
    fun setHotelBackground() {
        val width = binding.headerImage.width
        val height = binding.headerImage.height
        if (activity != null) {
            Glide.with(activity!!).load(hotel?.backgroundImage)
                .apply(RequestOptions().override(width, height)).diskCacheStrategy(
                    DiskCacheStrategy.ALL
                ).centerCrop().into(binding.headerImage)
        }
        val logoUrl = if (hotel != null) hotel!!.logoUrl else null
        if (!TextUtils.isEmpty(logoUrl)) {
            Picasso.get().load(logoUrl).into(binding.ivHotelLogo, object : com.squareup.picasso.Callback {
                override fun onSuccess() {}
                override fun onError(e: Exception) {
                    binding.ivHotelLogo.visibility = View.INVISIBLE
                }
            })
            binding.ivHotelLogo.visibility = View.VISIBLE
        } else {
            binding.ivHotelLogo.visibility = View.INVISIBLE
        }
    }

    /**
     * Called through the handler registered in onResume. It redraws the collection icon from
     * CollectionUtils' current state for this hotel's uuid.
     */
    override fun onCollectionUpdate(collectionList: ArrayList<Collection>?) {
        if (CollectionUtils.getInstance() != null && CollectionUtils.getInstance()!!
                .isHotelIdExist(hotelUUID)
        ) {
            binding.ivMyCollection.setImageResource(R.drawable.ic_my_picks_added)
        } else {
            binding.ivMyCollection.setImageResource(R.drawable.ic_my_picks)
        }
    }

    override fun collectionClick(hotel: SelectedHotel) {}
    override fun onBookingClick(url: String, hotelName: String) {}
    override fun onCollectionDelete(collectUUID: String) {}
    override fun onCollectionEdit(collectionUuid: String, collectionName: String) {}
    override fun getParentView(): View = binding.root

    /**
     * Argument keys read back in onCreate. Hotel name and uuid use keys shared through Constants.
     */
    companion object {
        private const val ARG_HOTEL_ID = "hotel"
        private const val ARG_POST_ID = "POST_ID"
        private const val ARG_TYPE = "view_type"
        private const val KEY_FULL_BACK = "KEY_FULL_BACK"

        /**
         * Packs every argument into a Bundle. fullBack becomes backType, and postId becomes the
         * post scrolled to once the list is built.
         */
        @JvmStatic
        fun newInstance(
            viewType: Int,
            hotelId: String?,
            hotelName: String?,
            hotelUuId: String?,
            postId: String?,
            fullBack: Int
        ): FrontLineFeedListFragment {
            val fragment = FrontLineFeedListFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, viewType)
            args.putString(ARG_HOTEL_ID, hotelId)
            args.putString(Constants.HOTEL_NAME, hotelName)
            args.putString(Constants.HOTEL_UUID, hotelUuId)
            args.putString(ARG_POST_ID, postId)
            args.putInt(KEY_FULL_BACK, fullBack)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scans the laid-out rows and picks the SocialTimelineListHolder that is at least 85% visible
     * with the highest share. Because the comparison is strict, ties keep the earlier row. For
     * example, rows at 90% and 95% pick the 95% one. If no row qualifies, nothing changes.
     */
    internal fun playVideoIfVisibleEnough() {
        val layoutManager = binding.listViewContainer.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        var bestPosition = -1
        var highestVisibility = 0

        // With no rows laid out, both positions are -1 and the range runs once. The lookup for -1
        // finds no view, so nothing is picked.
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            val itemView = layoutManager.findViewByPosition(i)
            if (itemView != null) {
                val visibilityPercentage = calculateVisibilityPercentage(itemView)
                if (visibilityPercentage >= 85) { // At least 85% visibility
                    val viewHolder = binding.listViewContainer.findViewHolderForAdapterPosition(i)
                    if (viewHolder is SocialTimelineListHolder) {
                        if (visibilityPercentage > highestVisibility) {
                            highestVisibility = visibilityPercentage
                            bestPosition = i
                        }
                    }
                }
            }
        }

        Log.d(
            "MAS",
            "playVideoIfVisibleEnough bestPosition:$bestPosition currentPlayingPosition:$currentPlayingPosition"
        )

        // Pause the previous video if a new one is selected
        if (bestPosition != -1 && bestPosition != currentPlayingPosition) {
            stopVideoAtPosition(currentPlayingPosition)

            // Play the best positioned video
            playVideoAtPosition(bestPosition)
            currentPlayingPosition = bestPosition
        }
    }

    // Custom method to check visibility percentage
    private fun calculateVisibilityPercentage(view: View): Int {
        val visibleRect = Rect()
        view.getGlobalVisibleRect(visibleRect)
        val totalHeight = view.height
        val visibleHeight = visibleRect.height()
        return (visibleHeight.toFloat() / totalHeight * 100).toInt()
    }

    /**
     * -1 means no item has been started yet. It is set only by playVideoIfVisibleEnough, and
     * onPause clears it.
     */
    var currentPlayingPosition = -1

    /**
     * The parameter shadows the field of the same name. Only a SocialTimelineListHolder at that
     * position is paused.
     */
    private fun stopVideoAtPosition(currentPlayingPosition: Int) {
        val viewHolder =
            binding.listViewContainer.findViewHolderForAdapterPosition(currentPlayingPosition)
        if (viewHolder is SocialTimelineListHolder) {
            viewHolder.pause()
        }
    }

    /**
     * Starts playback only when the holder at that position is a SocialTimelineListHolder. Any
     * other row type is left alone.
     */
    private fun playVideoAtPosition(bestPosition: Int) {
        val viewHolder =
            binding.listViewContainer.findViewHolderForAdapterPosition(bestPosition)
        if (viewHolder is SocialTimelineListHolder) {
            viewHolder.play()
        }
    }
}

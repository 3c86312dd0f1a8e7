/*
 * Shows the hotel's social timeline in a RecyclerView and lets the guest create, open, like, flag,
 * delete and share posts. Posts come from the SocialMediaHandler singleton: getSocialMediaPost
 * first draws any cached list, then requests a page and swaps in or extends a
 * SocialPostToroAdapter. Row taps come back through the PostHandler callbacks and mostly hand off
 * to BaseActivity screens or to confirmation dialogs. Sharing runs from onShareClick(postId)
 * through the app-picker sheet and an optional caption-copy prompt to downloadAndSave, and ends in
 * shareFile. playVideoIfVisibleEnough keeps at most one row playing, tracked by
 * currentPlayingPosition.
 */
package com.android.staytusguestapp.controllers.inAppViews.socialmedia

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.android.staytusguestapp.R
import com.android.staytusguestapp.connection.APIEndpointsParametersHelper
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatFragmentNewOld as ChatFragment
import com.android.staytusguestapp.customViews.popups.HidePostDialog
import com.android.staytusguestapp.customViews.popups.ToastDialogAlert
import com.android.staytusguestapp.databinding.FragmentTimelineBinding
import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.delegates.general.InformationPopUpInterface
import com.android.staytusguestapp.io.ApiClient
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.collection.SelectedHotel
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm
import com.android.staytusguestapp.models.socialmedia.PostAllowedResponse
import com.android.staytusguestapp.models.socialmedia.PostComment
import com.android.staytusguestapp.models.socialmedia.ShareDetail
import com.android.staytusguestapp.models.socialmedia.SocialMedia
import com.android.staytusguestapp.models.socialmedia.SocialPost
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chartUtils.VerticalSpaceItemDecoration
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.android.staytusguestapp.utils.socilaMediaUtils.SocialMediaHandler
import com.android.staytusguestapp.utils.socilaMediaUtils.SocialPostToroAdapter
import com.android.staytusguestapp.utils.socilaMediaUtils.SocialTimelineListHolder
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.bottomsheet.BottomSheetDialog

import fr.arnaudguyon.tabstacker.TabStacker

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

import kotlin.jvm.JvmStatic

import okhttp3.ResponseBody

import org.apache.commons.io.IOUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The scroll listener added in onCreateView receives this fragment, so the public paging fields
 * below are shared state between the two.
 */
class TimelineFragment : Fragment(), TabStacker.TabStackInterface, SocialPostToroAdapter.PostHandler,
    SocialMediaHandler.SocialMediaUpdateResponseHandler, SocialMediaHandler.SocialMediaListener {
    /**
     * Set in onCreateView; any member that touches it before the view exists throws, because it is
     * lateinit.
     */
    lateinit var binding: FragmentTimelineBinding
    /**
     * Kept only if the attaching context is a BaseActivity; otherwise it stays null and every
     * hostActivity?. call quietly does nothing.
     */
    private var hostActivity: BaseActivity? = null

    /**
     * Replaced by a new instance on each first-page load and each cached draw; only a paginated
     * success reuses it through updateList.
     */
    var adapter: SocialPostToroAdapter? = null
    /**
     * Starts false and changes only when checkSocialAllowed gets a successful reply, so taps on
     * the create controls before that reply arrive show the not-allowed popup.
     */
    var allowedToPost: Boolean = false
    /**
     * This class only ever clears this flag, in the request callbacks; it never sets it to true.
     */
    var isLoadingPage: Boolean = false
    /**
     * Set to true when the handler reports an empty page, and not cleared anywhere in this class.
     */
    var isLastPageLoading: Boolean = false
    /**
     * Sent with every list request; this class only resets it to 1, in onPostSent, and never
     * increments it.
     */
    var currentPage: Int = 1
    var check_ScrollingUp: Boolean = false
    var userName: String? = null
    var profileUrl: String? = null
    var scrollDist: Int = 0
    var isVisibleView: Boolean = true
    /**
     * Rebuilt by each onShareClick(post, ...) call and read by showShareDialog to decide which app
     * buttons stay visible and which package each one targets.
     */
    var shareObject: ShareDetail? = null
    /**
     * Created in onCreateView over the list with five placeholder rows; getSocialMediaPost shows
     * it on a first-page load and the success callback restores the real rows.
     */
    lateinit var skeleton: Skeleton
    var MINIMUM: Float = 100F

    /**
     * Adapter position of the row last told to play, or -1 when none is. Cleared on pause and
     * whenever a new adapter is installed, so the next visibility check may start a row again.
     */
    var currentPlayingPosition = -1
    /**
     * Registered by init(); it opens the notification center from the header icon set up in
     * onResume.
     */
    private lateinit var notificationActivityResultLauncher: ActivityResultLauncher<Intent>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is cast by type check, not by requireActivity, so attaching to any other
        // activity leaves hostActivity null instead of crashing.
        if (context is BaseActivity) {
            hostActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the root's layout params come from the container when the
        // fragment manager adds it.
        binding = FragmentTimelineBinding.inflate(inflater)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // init() registers an activity-result launcher. AndroidX requires that registration before
        // the fragment reaches STARTED, which onCreateView satisfies.
        init()
        binding.listViewContainer.layoutManager = layoutManager
        // Adds 10 as vertical spacing between rows, as VerticalSpaceItemDecoration receives it.
        val itemDecorator=VerticalSpaceItemDecoration(10)
        binding.listViewContainer.addItemDecoration(itemDecorator)
        // The scroll listener gets both the layout manager and this fragment, so it can read the
        // paging fields and call back into getSocialMediaPost and playVideoIfVisibleEnough.
        binding.listViewContainer.addOnScrollListener(TimelineScrollListener(layoutManager, this))
        (binding.listViewContainer.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // With change animations off and a zero change duration, a rebind after a like, flag or
        // update replaces the row in place instead of cross-fading it. This keeps a playing video
        // row from flashing.
        binding.listViewContainer.itemAnimator?.changeDuration = 0
        // Each create control below follows the same rule as onCreatePostClick. The only
        // difference is the Constants value handed to loadCreatePost, which picks the starting
        // mode: none, image, text or video.
        binding.shareView.setOnClickListener {
            Log.d("MAS", "onCreatePostClick:" + allowedToPost)
            if(allowedToPost) {
                hostActivity?.loadCreatePost()
            }
            else{
                showPostNotAllowedPopup()
            }
        }
        binding.sharePhoto.setOnClickListener {
            Log.d("MAS", "onCreatePostClick:" + allowedToPost)
            if(allowedToPost) {
                hostActivity?.loadCreatePost(Constants.FROM_IMAGE)
            }
            else{
                showPostNotAllowedPopup()
            }
        }
        binding.shareTextView.setOnClickListener {
            Log.d("MAS", "onCreatePostClick:" + allowedToPost)
            if(allowedToPost) {
                hostActivity?.loadCreatePost(Constants.FROM_TEXT)
            }
            else{
                showPostNotAllowedPopup()
            }
        }
        binding.shareVideo.setOnClickListener {
            Log.d("MAS", "onCreatePostClick:" + allowedToPost)
            if(allowedToPost) {
                hostActivity?.loadCreatePost(Constants.FROM_VIDEO)
            }
            else{
                showPostNotAllowedPopup()
            }
        }

        // The tv_ label views repeat the image and video actions, so tapping either the icon or
        // its label behaves the same.
        binding.tvSharePhoto.setOnClickListener {
            Log.d("MAS", "onCreatePostClick:" + allowedToPost)
            if(allowedToPost) {
                hostActivity?.loadCreatePost(Constants.FROM_IMAGE)
            }
            else{
                showPostNotAllowedPopup()
            }
        }

        binding.tvShareVideo.setOnClickListener {
            Log.d("MAS", "onCreatePostClick:" + allowedToPost)
            if(allowedToPost) {
                hostActivity?.loadCreatePost(Constants.FROM_VIDEO)
            }
            else{
                showPostNotAllowedPopup()
            }
        }
        // Runs asynchronously; the adapter built by getSocialMediaPost below may be created before
        // the reply arrives and so receive the initial false.
        checkSocialAllowed()
        userName = UserPreferences.getUserName(activity)
        // Five placeholder rows of layout_feed_hotel_skeleton_item are laid over the list. The
        // shimmer colours are set before the first showSkeleton call.
        skeleton = binding.listViewContainer.applySkeleton(R.layout.layout_feed_hotel_skeleton_item, 5)
        skeleton.showShimmer = true
        skeleton.maskColor = Color.parseColor("#808080")
        skeleton.shimmerColor = Color.parseColor("#666666")

        // First-page load: draws cached posts at once if the handler has them, otherwise shows the
        // skeleton until the request returns.
        getSocialMediaPost(false)
        // The floating button goes through onCreatePostClick, so it follows the same allowed check
        // as the share bar.
        binding.icCreateFloating.setOnClickListener{
            onCreatePostClick()
        }
        return binding.root
    }

    fun show(){
        binding.shareView.visibility = View.VISIBLE
    }

    fun hide(){
        binding.shareView.visibility = View.GONE
    }

    /**
     * Must run before the fragment is STARTED because it registers for an activity result, which
     * is why onCreateView calls it before anything else uses the launcher.
     */
    fun init(){
        notificationActivityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()) { result ->
                val data: Intent? = result?.data
                // Only an OK result opens a post; the POST_ID extra may be absent, in which case
                // loadPostDertail still receives null.
                if (result?.resultCode == Activity.RESULT_OK) {
                    var postId = data?.getStringExtra("POST_ID")
                    postId?.let { adapter?.getItem(it) }
                    Log.d("MAS", "loadPostDertail:onImageClick")
                    hostActivity?.loadPostDertail(postId,1)
                }
            }
    }

    /**
     * Loads one page of the timeline. isPagination false means a fresh first-page view; true means
     * appending. The cached branch runs only for a first page and only when the handler already
     * holds data.
     */
    internal fun getSocialMediaPost(isPagination:Boolean) {
        Log.d("MAS", "getSocialMediaPost 1")
        var isUpdatePost = false
        // Cached path: shows the handler's previous list right away instead of waiting for the
        // network.
        if (SocialMediaHandler.getInstance(false)?.data != null && !isPagination) {
            Log.d("MAS", "getSocialMediaPost 2")
            var list = SocialMediaHandler.getInstance(false)?.data?.posts ?: ArrayList()
            var postAdded = SocialMediaHandler.getInstance(false)?.dataPost
            // A pending post held by the handler is put at index 0 and stamped with this
            // fragment's userName and profileUrl. Setting isUpdatePost then skips the network
            // request entirely.
            if (postAdded != null) {
                isUpdatePost = true
                postAdded.profileName = userName
                postAdded.profilePic = profileUrl
                list.add(0, postAdded)
            }
            // An edited post is found with indexOf, so the match depends on SocialPost's equals.
            // If found, it is marked posting, its editing flag is cleared, and it is put back at
            // the same index, e.g. a match at 3 is removed and reinserted at 3. No match leaves
            // the list unchanged and the request still runs.
            SocialMediaHandler.getInstance(false)?.dataPostUpdate?.let { postAdded ->
                var postIndex = list.indexOf(postAdded)
                if (postIndex != -1) {
                    isUpdatePost = true
                    postAdded.posting = true
                    postAdded.isEditingClicked = false
                    list.removeAt(postIndex)
                    list.add(postIndex, postAdded)
                }
            }
            Log.d("MAS", "getSocialMediaPost 3")
            // allowedToPost is passed by value, so this adapter keeps whatever the flag held at
            // this moment even if checkSocialAllowed answers later.
            adapter = SocialPostToroAdapter(activity, list, this, false,0,1 ,true,allowedToPost, false)
            binding.listViewContainer.adapter = adapter
        } else {
            // Without cached data the skeleton covers a first-page load; paginated loads never
            // show it.
            if (!isPagination)
                skeleton.showSkeleton()
        }
        // When a pending or edited post was applied from cache, the list already reflects it and
        // no page is fetched.
        if (!isUpdatePost) {
            SocialMediaHandler.getInstance(false)
                ?.getSocialList(activity, isPagination,currentPage, object :
                    SocialMediaHandler.SocialMediaResponseHandler {
                    // Runs for both first-page and paginated replies; the isPagination value
                    // captured from the outer call decides which branch is taken.
                    override fun onSuccess(response: ArrayList<SocialPost>?){
                        ScreenUtils.dismissLoader()
                        // Only swaps back to the real rows if the skeleton is still up, so
                        // paginated and cached loads are not affected.
                        if (skeleton.isSkeleton()) {
                            skeleton.showOriginal()
                        }

                        // On a non-paginated response the pending new post, if the handler still
                        // holds one, is placed in front of the received page.
                        var postAdded = SocialMediaHandler.getInstance(false)?.dataPost
                        if (postAdded != null && !isPagination) {
                            postAdded.profileName = userName
                            postAdded.profilePic = profileUrl
                            response?.add(0, postAdded)
                        }
                        // Cleared before the list is touched, so a scroll event during the update
                        // may already ask for the next page.
                        isLoadingPage = false
                        response?.let {postList->
                        if (adapter != null && isPagination) {
                                Log.d("MAS", "skeleton 3:" + skeleton.isSkeleton())
                                adapter?.updateList(postList)
                                (adapter)?.notifyDataSetChanged()
                            } else {
                                // A first-page reply always installs a new adapter, which drops
                                // any cached list shown earlier.
                                adapter = SocialPostToroAdapter(activity, postList, this@TimelineFragment,false,0,1,true, allowedToPost,false)
                                binding.listViewContainer.adapter = adapter
                                // The new adapter holds new holders, so the old position is
                                // meaningless; resetting it lets the check below start a video
                                // again.
                                currentPlayingPosition = -1
                                // Posted so the visibility check runs after the RecyclerView has
                                // laid out the new rows; called directly, it would find no visible
                                // views.
                                binding.listViewContainer.post {
                                    playVideoIfVisibleEnough()
                                }


                            }
                        }
                        // Runs after every successful reply, including one with a null list.
                        SocialMediaHandler.getInstance(false)?.deleteSharedFile()
                    }

                    // Only the loading flag is reset; the skeleton stays up if it was showing and
                    // no message is shown.
                    override fun failure() {
                        ScreenUtils.dismissLoader()
                        isLoadingPage = false
                    }

                    // An empty page marks the end of the feed, which stops further page requests
                    // only where the paging fields are read.
                    override fun onEmptyLoad() {
                        ScreenUtils.dismissLoader()
                        isLoadingPage = false
                        isLastPageLoading = true
                    }

                })
        }
    }

    override fun onUpdateSuccess(response: PostComment?) {
    }

    override fun onUpdateFailure() {
    }

    /**
     * This fragment is passed as the SocialMediaUpdateResponseHandler. Its onUpdateSuccess and
     * onUpdateFailure are empty, so the outcome has no visible effect here.
     */
    override fun likePost(postId: String, isForce: Boolean) {
        SocialMediaHandler.getInstance(false)?.likePost(activity, postId, this)
    }

    override fun unLikePost(postId: String) {
        SocialMediaHandler.getInstance(false)?.unlikePost(activity, postId, this)
    }

    /**
     * Opens post detail with 1 as the second argument, the same as onCommentClick and the
     * notification result.
     */
    override fun onViewClick(postId: String?) {
        Log.d("MAS", "loadPostDertail:onViewClick")
        postId?.let { adapter?.getItem(it) }
        Log.d("MAS", "loadPostDertail:onViewClick")
        hostActivity?.loadPostDertail(postId,1)
    }

    /**
     * Opens post detail like onViewClick but passes 2 as the second argument.
     */
    override fun onImageClick(postId: String?,index:Int) {
        Log.d("MAS", "loadPostDertail:onImageClick")
        postId?.let { adapter?.getItem(it) }
        hostActivity?.loadPostDertail(postId,2)
    }

    override fun onEditClick(postId: String?) {
        hostActivity?.loadEditPost(postId)
    }

    /**
     * Deletion always goes through the confirmation dialog; nothing is sent until Yes is pressed.
     */
    override fun onDeleteClick(postId: String?) {
        deleteConfirmation(postId)
    }

    /**
     * Picks the flag or the unflag dialog from the adapter's copy of the post.
     */
    override fun onFlagClick(postId: String?) {
        val post=postId?.let { adapter?.getItem(it) }
        // Only an explicit false gives the flag dialog. A true value, a null value, or an id the
        // adapter does not hold (post is null, and null == false is false) all lead to the unflag
        // dialog.
        if(post?.isFlagged==false){
            HidePostDialog(requireActivity(),
                InformationPopUpForm(
                    getString(R.string.flag_this_post),
                    getString(R.string.flag_post_disc),
                    getString(R.string.yes),
                    getString(R.string.no),
                        object : InformationPopUpInterface {
                        override fun onPositiveButtonClicked() {
                            // The request is started and the adapter is changed straight away,
                            // without waiting for the reply; a failed request leaves the row
                            // marked.
                            SocialMediaHandler.getInstance(false)?.flagPost(activity, postId, this@TimelineFragment)
                            val flagPost = SocialPost()
                            flagPost.id = postId
                            // The adapter receives a fresh SocialPost whose only field set is the
                            // id.
                            adapter?.flagPost(flagPost)
                        }

                        override fun onNegativeButtonClicked() {
                        }

                        override fun onDismiss() {
                        }

                    }
                )
            ).show()
        }
        else{
            // Same flow as the flag branch, with no description text and the unflag calls.
            HidePostDialog(requireActivity(),
                InformationPopUpForm(
                    getString(R.string.unflag_this_post),
                    "",
                    getString(R.string.yes),
                    getString(R.string.no),
                    object : InformationPopUpInterface {
                        override fun onPositiveButtonClicked() {
                            SocialMediaHandler.getInstance(false)?.unflagPost(activity, postId, this@TimelineFragment)
                            val flagPost = SocialPost()
                            flagPost.id = postId
                            adapter?.unflagPost(flagPost)
                        }

                        override fun onNegativeButtonClicked() {
                        }

                        override fun onDismiss() {
                        }

                    }
                )
            ).show()
        }
    }

    /**
     * Detaching the listener stops handler updates from reaching a fragment that is not in the
     * foreground. onResume attaches it again.
     */
    override fun onPause() {
        super.onPause()
        SocialMediaHandler.getInstance(false)?.mSocialMediaListener = null
        adapter?.pauseAllPlayers()
        // Reset after pausing every player, so onResume's visibility check treats the best row as
        // new and plays it.
        currentPlayingPosition = -1
    }

    /**
     * Re-registers the handler listener, refreshes the post state for the current hotel, and
     * reinstalls the header actions that the host shares with other screens.
     */
    override fun onResume() {
        super.onResume()
        SocialMediaHandler.getInstance(false)?.mSocialMediaListener = this
        // Called with the current hotel id on each resume, not only on first creation.
        SocialMediaHandler.getInstance(false)?.checkPost(activity, AppUtils.getHotelId())
        hostActivity?.updateHeaderViewEmpty(true)
        setProfileAction()
        // Posted for the same layout reason as after a new adapter; resuming restarts the most
        // visible video.
        binding.listViewContainer.post {
            playVideoIfVisibleEnough()
        }
        // The header icon opens the notification center through the launcher, so a picked
        // notification returns through the callback set in init().
        hostActivity?.notificationHeaderIconRequired(true){
            val intent = Intent(activity, NotificationCenterActivity::class.java)
            notificationActivityResultLauncher.launch(intent)
        }
    }

    /**
     * Makes the header profile control open the current user's guest detail. The user is built
     * from AppUtils and the host's profile data at click time, not at setup.
     */
    private fun setProfileAction(){
        hostActivity?.handleProfileHandlerClickAction(true,object : View.OnClickListener {
            override fun onClick(p0: View?) {
                var user = ChatUser()
                user.userUuid = AppUtils.userUuid
                user.profileImage = hostActivity?.getProfileImageData()
                user.name = hostActivity?.getUserName()
                user.handlerName = AppUtils.getUserName(activity)
                hostActivity?.loadGuestDetail(user)
            }

        });
    }

    override fun collectionClick(hotel: SelectedHotel) {
    }

    /**
     * Runs a full reload from the first page after marking the post sent. If the handler still
     * holds a pending post, the cached path runs and no request is made.
     */
    override fun onPostSent(post: SocialPost) {
        adapter?.postSent(post)
        currentPage = 1
        getSocialMediaPost(false)
    }

    /**
     * Only the adapter is told; unlike onPostSent, no reload follows.
     */
    override fun onPostFailure() {
        adapter?.postFailed()
    }

    override fun onBackClick() {
    }

    override fun onRestoreTabFragmentInstance(savedInstanceState: Bundle?) {
    }

    override fun onSaveTabFragmentInstance(outState: Bundle?): View? {
        return null
    }

    override fun onTabFragmentPresented(reason: TabStacker.PresentReason?) {
    }

    override fun onTabFragmentDismissed(reason: TabStacker.DismissReason?) {
    }

    override fun onBookingClick(url: String, hotelName: String) {
    }

    override fun onCommentClick(postId: String?) {
        Log.d("MAS", "loadPostDertail:onCOmmentClick")
        postId?.let { adapter?.getItem(it) }
        hostActivity?.loadPostDertail(postId,1)
    }

    override fun onCommentReplyClick(comment: PostComment?) {
    }

    override fun onCommentLongPress(comment: PostComment?) {
    }

    override fun onLikeComment(comment: PostComment) {
    }

    override fun onUnLikeComment(comment: PostComment) {
    }
    /**
     * Only posts whose author type is "guest", in any letter case, open a profile; other authors
     * and unknown ids do nothing.
     */
    override fun onProfileClick(postId: String?) {
        val post=postId?.let { adapter?.getItem(it) }
        if ("guest".equals(post?.createdBy?.type, ignoreCase = true)) {
            var user = ChatUser()
            user.userUuid = post?.createdBy?.uuid
            user.profileImage = post?.createdBy?.profilePhoto
            user.name = post?.createdBy?.name
            Log.d("MAS","post?.createdBy?.username:"+ post?.createdBy?.username)
            user.handlerName = post?.createdBy?.username
           hostActivity?.loadGuestDetail(user)
        }
    }

    override fun onShareClick(postId: String?) {
        val post=postId?.let { adapter?.getItem(it) }
        if (post != null) {
            if (!TextUtils.isEmpty(post.text)) {
                onShareClick(post,false,"text/*")
            } else {
                val medias = post.medias
                // medias.size > 0 guards the get(0) below; an empty or null list skips sharing.
                if (medias != null && medias.size > 0)
                    if (medias.size == 1) {
                        var type = "image/*"
                        // ChatFragment here is the import alias for ChatFragmentNewOld.
                        if (ChatFragment.isVideoFile(medias.get(0).url))
                            type = "video/*"
                        onShareClick(post,false,type)
                    } else {
                        onShareClick(post,true,"*/*")
                    }
            }
        }
    }
    /**
     * Downloads every media item in parallel and calls shareFile once all have been saved. Each
     * item gets its own request, and the shared fileList grows as replies arrive, so its order
     * follows completion, not the order of medias. Any failure dismisses the loader and shows a
     * toast; fileList can then never reach size, so no share follows.
     */
    fun downloadAndSave(
        medias: ArrayList<SocialMedia>,
        text: String?,
        packageName: String?
    ) {

        // The loader stays up until shareFile or a failure branch dismisses it.
        ScreenUtils.showLoader(activity,"Saving...")
        val size = medias.size
        Log.d("MAS", "onBitmapLoaded  size:" + size)
        val fileList = ArrayList<File>()
        // Captured once before the loop; a share happens only when the saved count equals it, e.g.
        // three items share on the third saved file.
        medias.forEach {
            val url: String? = it.url
            Log.d("MAS","onBitmapLoaded  :"+it.type)

            val apiInterface = ApiClient("https://media.example/")?.apiServices
            // With no content disposition and no MIME type, the name comes from the URL alone. Two
            // items whose URLs give the same name get the same file name.
            var filename = URLUtil.guessFileName(url,  /* contentDisposition */null,  /* mimeType */null)
            // The request path is the media URL with the client's base URL prefix removed, so it
            // resolves against that base.
            val downloadCall=apiInterface?.downloadFile(url?.replace("https://media.example/",""))
            downloadCall?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: retrofit2.Response<ResponseBody?>
                ) {
                    Log.d("MAS", "onBitmapLoaded downloadFile 1 onResponse:" + response.code())
                    try {
                        if (response.isSuccessful) {
                            Log.d("MAS", "onBitmapLoaded downloadFile 1 onResponse success:")

                            // The streaming saveFile returns null below Q, so the API level
                            // decides which overload is used. Q and above write through
                            // MediaStore; older versions write a file directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                Log.d("MAS",
                                    "onBitmapLoaded downloadFile 1 onResponse success save file 1:"
                                )
                                // A null body makes !! throw; the catch below turns that into the
                                // failure toast.
                                val file: File? = saveFile(filename, response.body()!!.byteStream())
                                if (file != null) {
                                    fileList.add(file)
                                    Log.d("MAS", "onBitmapLoaded file size:" + fileList.size)
                                    // Each successful save compares the running count with the
                                    // total, so only the last arriving file triggers the share.
                                    if (fileList.size == size)
                                        shareFile(fileList, text, packageName)
                                } else {
                                    ScreenUtils.dismissLoader()
                                    Toast.makeText(
                                        context,
                                        "Unable to download the file",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                            } else {
                                Log.d(
                                    "MAS",
                                    "onBitmapLoaded downloadFile 1 onResponse success save file 2:"
                                )
                                // Below Q the whole body is read into memory as a byte array
                                // before it is written.
                                val file: File? = saveFile(filename, response.body()!!.bytes())
                                if (file != null) {
                                    fileList.add(file)
                                    Log.d("MAS", "onBitmapLoaded file size:" + fileList.size)
                                    if (fileList.size == size)
                                        shareFile(fileList, text, packageName)
                                } else {
                                    ScreenUtils.dismissLoader()
                                    Toast.makeText(
                                        context,
                                        "Unable to download the file",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        } else if (!response.isSuccessful) {
                            response.code()
                            ScreenUtils.dismissLoader()
                            // An HTTP error status gets the same toast as a network failure.
                            Toast.makeText(
                                context,
                                "Unable to download the file",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: java.lang.Exception) {
                        // Any exception while saving, including from body()!!, ends this item with
                        // the failure toast; other items keep downloading.
                        e.printStackTrace()
                        ScreenUtils.dismissLoader()
                        Toast.makeText(context, "Unable to download the file", Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                // Network-level failure for this one item; other requests already enqueued are not
                // cancelled.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    Log.d("MAS","onBitmapLoaded downloadFile onFailure")
                    ScreenUtils.dismissLoader()
                    Toast.makeText(context, "Unable to download the file", Toast.LENGTH_SHORT).show()
                }
            })
        }
        Log.d("MAS_1"," onBitmapLoaded image file loading downloadAndSaveImage called done:")
    }
    /**
     * Sends saved files or plain text to one target app, or, with no target, just confirms the
     * save. A null or empty packageName ends with the "Saved" toast, after the files have already
     * been written by downloadAndSave.
     */
    fun shareFile(fileList: ArrayList<File>?, text: String?, packageName: String?) {
        // Both null and "" count as empty for TextUtils.isEmpty, so the save button and its icon
        // and label all reach this branch.
        if (TextUtils.isEmpty(packageName)) {
            ScreenUtils.dismissLoader()
            Toast.makeText(context, "Saved", Toast.LENGTH_LONG).show()
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        if (fileList != null) {
            // One file uses ACTION_SEND with a single stream; more than one uses
            // ACTION_SEND_MULTIPLE.
            if (fileList.size == 1) {
                var type = "image/*"
                for (file in fileList) {
                    // The FileProvider authority is the app's package name, so it must match the
                    // authority declared for the provider, or getUriForFile throws.
                    val uri: Uri = FileProvider.getUriForFile(
                        requireActivity(),
                        requireActivity().applicationContext.packageName,
                        file
                    )
                    Log.d(
                        "MAS",
                        "shareFile ChatFragment.isVideoFile(file.absolutePath):" + ChatFragment.isVideoFile(
                            file.absolutePath
                        )
                    )
                    // The type starts as image and switches to video only when the saved path
                    // looks like a video file.
                    if (ChatFragment.isVideoFile(file.absolutePath))
                        type = "video/*"
                    Log.d("MAS", "shareFile:" + type)
                    intent.type = type
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                }
                if (!TextUtils.isEmpty(text)) {
                }
                ScreenUtils.dismissLoader()
                if (!TextUtils.isEmpty(packageName)) {
                    intent.setPackage(packageName)
                }
                // The grant flags let the receiving app open the content URIs without storage
                // permission of its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivity(Intent.createChooser(intent, "Share to"))
            } else {
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.type = "*/*"
                val uris = ArrayList<Uri>()
                for (file in fileList) {
                    uris.add(
                        FileProvider.getUriForFile(
                            requireActivity(),
                            requireActivity().applicationContext.packageName,
                            file
                        )
                    )
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                if (!TextUtils.isEmpty(text)) {
                }
                ScreenUtils.dismissLoader()
                if (!TextUtils.isEmpty(packageName)) {
                    intent.setPackage(packageName)
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivity(Intent.createChooser(intent, "Share to"))
            }
        } else {
            // With no files, only non-empty text is shared. If text is empty too, nothing happens
            // and no chooser opens.
            if (!TextUtils.isEmpty(text)) {
                intent.type = "text/*"
                intent.putExtra(Intent.EXTRA_TEXT, text)
                ScreenUtils.dismissLoader()
                if (!TextUtils.isEmpty(packageName)) {
                    intent.setPackage(packageName)
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivity(Intent.createChooser(intent, "Share to"))
            }
        }
    }

    /**
     * Shows the delete prompt; only Yes sends the delete request and removes the row from the
     * adapter.
     */
    private fun deleteConfirmation(postId: String?) {
        HidePostDialog(requireActivity(),
            InformationPopUpForm(
                getString(R.string.delete_post_title),
                getString(R.string.delete_post_desc),
                getString(R.string.yes),
                getString(R.string.no),
                object : InformationPopUpInterface {
                    override fun onPositiveButtonClicked() {
                        SocialMediaHandler.getInstance(false)?.deletePost(activity, postId, this@TimelineFragment)
                        val deletePost = SocialPost()
                        deletePost.id = postId
                        // Like flagging, the row is removed at once from a SocialPost holding only
                        // the id, before any reply arrives.
                        adapter?.deletePost(deletePost)
                    }

                    override fun onNegativeButtonClicked() {
                    }

                    override fun onDismiss() {
                    }

                }
            )
        ).show()
    }

    /**
     * Offers to copy the caption before sharing. Yes copies the text and continues; No continues
     * without copying; dismissing the dialog does nothing at all, so no share happens.
     */
    private fun saveTextConfirmation(post: SocialPost, packageName: String?) {
        HidePostDialog(requireActivity(),
            InformationPopUpForm(
                getString(R.string.copy_caption_to_clipboard),
                "",
                getString(R.string.yes),
                getString(R.string.no),
                    object : InformationPopUpInterface {
                    // The clip is set before the download starts, so the caption is on the
                    // clipboard while the target app opens.
                    override fun onPositiveButtonClicked() {
                        val clipboard: ClipboardManager =
                            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip: ClipData = ClipData.newPlainText("Copied Text", post.text)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(
                            activity,
                            "Copied to clipboard",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Media posts go through download and save; text-only posts go straight to
                        // a text share.
                        val medias = post.medias
                        if (medias != null && medias.size > 0)
                            downloadAndSave(medias, post.text, packageName)
                        else
                            shareFile(null, post.text, packageName)
                    }

                    override fun onNegativeButtonClicked() {
                        val medias = post.medias
                        if (medias != null && medias.size > 0)
                            downloadAndSave(medias, post.text, packageName)
                        else
                            shareFile(null, post.text, packageName)
                    }

                    override fun onDismiss() {
                    }
                }
            )
        ).show()

    }

    /**
     * Streaming save, used only on Q and above. Below Q it returns null without reading the
     * stream. The Downloads row is inserted first, and its DATA path is read before any bytes are
     * written. That path becomes the returned File, which shareFile later turns into a content
     * URI. Any exception on the way, including one from a null insert result, is caught and
     * returns null.
     */
    private fun saveFile(fileName: String, body: InputStream): File? {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Log.d("MAS", " saveFile:" + fileName)
                val input = BufferedInputStream(body)
                var savedPath: String? = null
                val cv = ContentValues()
                // Only a display name and the Downloads relative path are set, so MediaStore
                // chooses the MIME type and may change the name if one already exists.
                cv.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                val resObjectUri = requireContext().contentResolver
                    .insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, cv)
                savedPath = getRealPathFromURI(resObjectUri)
                Log.d("MAS", " saveFile savedPath:" + savedPath)
                if (resObjectUri != null) {
                    val stream: OutputStream? = requireContext().contentResolver
                        .openOutputStream(resObjectUri)
                    if (stream != null) {
                        // use closes the output stream even if a read or write throws; each
                        // 1024-byte chunk is flushed before the next read.
                        BufferedOutputStream(stream).use { bos ->
                            val buffer = ByteArray(1024) //Adjust buffer size to what suits you
                            var read = input.read(buffer)
                            while (read >= 0) {
                                bos.write(buffer, 0, read)
                                bos.flush()
                                read = input.read(buffer)
                            }
                        }
                    }
                }
                // The input is closed here on success and body again in finally; closing twice is
                // harmless for Java streams.
                input.close()
                return File(savedPath)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return null
        } finally {
            body.close()
        }
        return null
    }

    /**
     * Pre-Q save: writes the bytes into the public Downloads folder. It returns null if the folder
     * cannot be created or the write throws.
     */
    private fun saveFile(fileName: String, bytes: ByteArray): File? {
        val externalStorageDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        Log.d("MAS_FILE", "saveFile:" + fileName)
        var dirReady = true
        // mkdirs runs only when the folder is missing; a false result from it skips the write.
        if (!externalStorageDir.exists()) {
            dirReady = externalStorageDir.mkdirs()
        }
        if (dirReady) {
            try {
                val file = File(externalStorageDir, fileName)
                // FileOutputStream truncates an existing file of the same name, so a repeated
                // download replaces the earlier copy.
                FileOutputStream(file).use { fos ->
                    IOUtils.write(bytes, fos)
                }
                val savedPath = file.path
                return File(savedPath)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return null
            }
        } else return null
    }

    /**
     * Resolves a MediaStore URI to a file path by reading the DATA column of the first row. A null
     * cursor falls back to the URI's own path segment.
     */
    private fun getRealPathFromURI(contentUri: Uri?): String? {
        val filePath: String?
        val cursor =
            requireActivity().contentResolver.query(contentUri!!,null,null,null,null)
        if (cursor == null) {
            filePath = contentUri!!.path
        } else {
            // Assumes the query returned at least one row; the insert that produced this URI
            // created that row.
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            filePath = cursor.getString(idx)
            cursor.close()
        }
        return filePath
    }


    /**
     * Builds the bottom sheet of target apps from shareObject. Each app has three clickable views
     * (row, icon, label) with the same action, and every action dismisses the sheet after starting
     * its work.
     */
    private fun showShareDialog(post: SocialPost) {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        val contentView = requireActivity().layoutInflater.inflate(R.layout.layout_share_to, null)
        val instagram_button = contentView.findViewById<View>(R.id.instagram_button)
        val facebook_button = contentView.findViewById<View>(R.id.facebook_button)
        val tiktok_button = contentView.findViewById<View>(R.id.tiktok_button)
        val twitter_button = contentView.findViewById<View>(R.id.twitter_button)
        val whats_app_button = contentView.findViewById<View>(R.id.whats_app_button)
        // Buttons are hidden unless onShareClick found a matching package that can take the share
        // type.
        if (shareObject?.isInstaAvailable != true) {
            instagram_button.visibility = View.GONE
        }
        if (shareObject?.isFacebookAvailable != true) {
            facebook_button.visibility = View.GONE
        }
        // A fixed package is also checked directly, so its button can show even when the share
        // query did not list it.
        val tiktokFound =
            appInstalledOrNot("com.ss.android.ugc.trill")
        // Overwrites any package the share query found for this button with the fixed one, whether
        // or not that app is installed.
        shareObject?.tikTokPackage = "com.ss.android.ugc.trill"
        // The button is hidden only when both the query and the direct check fail.
        if (shareObject?.isTikTokAvailable != true && !tiktokFound) {
            tiktok_button.visibility = View.GONE
        }
        if (shareObject?.isTwitterAvailable != true) {
            twitter_button.visibility = View.GONE
        }
        if (shareObject?.isWhatsAppAvailable != true) {
            whats_app_button.visibility = View.GONE
        }
        // Text posts go through the caption prompt; media-only posts download straight away; a
        // post with neither only closes the sheet.
        instagram_button.setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
                saveTextConfirmation(post,shareObject?.instaPackage)
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, shareObject?.instaPackage)
            }
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.iv_instagram_button).setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
                saveTextConfirmation(post,shareObject?.instaPackage)
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, shareObject?.instaPackage)
            }
            dialog.dismiss()
        }

        contentView.findViewById<View>(R.id.tv_instagram_button).setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
                saveTextConfirmation(post,shareObject?.instaPackage)
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, shareObject?.instaPackage)
            }
            dialog.dismiss()
        }
        facebook_button.setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
               saveTextConfirmation(post,shareObject?.facebookPackage)
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, shareObject?.facebookPackage)
            }
            dialog.dismiss()
        }

        contentView.findViewById<View>(R.id.iv_facebook_button).setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
               saveTextConfirmation(post,shareObject?.facebookPackage)
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, shareObject?.facebookPackage)
            }
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.tv_facebook_button).setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
                saveTextConfirmation(post,shareObject?.facebookPackage)
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, shareObject?.facebookPackage)
            }
            dialog.dismiss()
        }
        tiktok_button.setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
                saveTextConfirmation(post,shareObject?.tikTokPackage)
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, shareObject?.tikTokPackage)
            }
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.iv_tiktok_button).setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
                saveTextConfirmation(post,shareObject?.tikTokPackage)
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, shareObject?.tikTokPackage)
            }
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.tv_tiktok_button).setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
                saveTextConfirmation(post,shareObject?.tikTokPackage)
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, shareObject?.tikTokPackage)
            }
            dialog.dismiss()
        }
        twitter_button.setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
                saveTextConfirmation(post,shareObject?.twitterPackage)
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, shareObject?.twitterPackage)
            }
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.iv_twitter_button).setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
                saveTextConfirmation(post,shareObject?.twitterPackage)
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, shareObject?.twitterPackage)
            }
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.tv_twitter_button).setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
                saveTextConfirmation(post,shareObject?.twitterPackage)
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, shareObject?.twitterPackage)
            }
            dialog.dismiss()
        }
        whats_app_button.setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
                saveTextConfirmation(post,shareObject?.whatsAppPackage)
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, shareObject?.whatsAppPackage)
            }
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.iv_whats_app_button).setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
                saveTextConfirmation(post,shareObject?.whatsAppPackage)
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, shareObject?.whatsAppPackage)
            }
            dialog.dismiss()
        }

        contentView.findViewById<View>(R.id.tv_whats_app_button).setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
                saveTextConfirmation(post,shareObject?.whatsAppPackage)
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, shareObject?.whatsAppPackage)
            }
            dialog.dismiss()
        }

        // The save button passes null and its icon and label pass "", but shareFile treats both as
        // empty, so all three only save and show "Saved".
        contentView.findViewById<View>(R.id.save_button).setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
                saveTextConfirmation(post,null)
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, null)
            }
            dialog.dismiss()

        }
        // Same save action as save_button, passing "" instead of null.
        contentView.findViewById<View>(R.id.iv_save_button).setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
                saveTextConfirmation(post,"")
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, "")
            }
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.tv_save_button).setOnClickListener {
            if (!TextUtils.isEmpty(post.text)) {
                saveTextConfirmation(post,"")
            } else {
                val medias = post.medias
                if (medias != null && medias.size > 0)
                    downloadAndSave(medias, post.text, "")
            }
            dialog.dismiss()
        }
        // Both back controls only close the sheet; nothing is shared.
        contentView.findViewById<View>(R.id.iv_back).setOnClickListener {
            dialog.dismiss()
        }

        contentView.findViewById<View>(R.id.back_layout).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(contentView)
        dialog.show()
    }


    /**
     * Finds which of the target apps can receive this share type and opens the share sheet. A new
     * ShareDetail is made on each call, so results from an earlier post never carry over.
     */
    fun onShareClick(post: SocialPost, isMultiple: Boolean, type: String) {
        val shareIntent = Intent()
        shareObject = ShareDetail()
        // This intent only has its action set; the query below uses shareIntent2.
        if (isMultiple)
            shareIntent.action = Intent.ACTION_SEND_MULTIPLE
        else
            shareIntent.action = Intent.ACTION_SEND
        val pm = requireActivity().packageManager
        val shareIntent2 = Intent()
        if (isMultiple)
            shareIntent2.action = Intent.ACTION_SEND_MULTIPLE
        else
            shareIntent2.action = Intent.ACTION_SEND
        shareIntent2.type = type
        val resInfos = pm.queryIntentActivities(shareIntent2, 0)
        val resInfoList: ArrayList<Any?> = ArrayList<Any?>()
        if (resInfos.isNotEmpty()) {
            // Each package matches at most one branch, the first whose substring it contains. If
            // several packages match the same branch, the one listed last wins.
            for (resInfo in resInfos) {
                val packageName = resInfo.activityInfo.packageName
                if (packageName.contains("instagram")) {
                    shareObject?.isInstaAvailable = true
                    shareObject?.instaPackage = packageName
                } else if (packageName.contains("facebook")) {
                    shareObject?.isFacebookAvailable = true
                    shareObject?.facebookPackage = packageName
                } else if (packageName.contains("ugc.trill")) {
                    shareObject?.isTikTokAvailable = true
                    shareObject?.tikTokPackage = packageName
                } else if (packageName.contains("twitter")) {
                    shareObject?.isTwitterAvailable = true
                    shareObject?.twitterPackage = packageName
                } else if (packageName.contains("whatsapp")) {
                    shareObject?.isWhatsAppAvailable = true
                    shareObject?.whatsAppPackage = packageName
                } else if (packageName.contains("zhiliaoapp.musically")) {
                    shareObject?.isTikTokAvailable = true
                    shareObject?.tikTokPackage = packageName
                }
                Log.d("MAS", "shareDetails packageName:" + packageName+":"+resInfo.activityInfo.name)
            }
        }
        // The sheet reads shareObject, so it must be filled before this call.
        showShareDialog(post)
    }

    /**
     * Returns true when the package manager knows the package; the lookup throws
     * NameNotFoundException for anything not installed.
     */
    private fun appInstalledOrNot(uri: String): Boolean {
        val pm = requireActivity().packageManager
        var app_installed: Boolean
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            app_installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            app_installed = false
        }
        return app_installed
    }


    /**
     * False when there is no host as well as when the host reports false.
     */
    override fun isSlideDrawerVisibility(): Boolean {
        return hostActivity?.isSlideDrawerVisibility() == true
    }

    /**
     * The single gate for creating a post: allowed users open the create screen, others get the
     * popup.
     */
    override fun onCreatePostClick() {
        Log.d("MAS", "onCreatePostClick:" + allowedToPost)
        if(allowedToPost) {
            hostActivity?.loadCreatePost()
        }
        else{
            showPostNotAllowedPopup()
        }
    }

    fun showPostNotAllowedPopup(){
        ToastDialogAlert.newInstance(activity,getString(R.string.oops), getString(R.string.u_cant_create_post),null).show()
    }

    /**
     * Asks the backend whether this guest may post at the current hotel and stores the answer in
     * allowedToPost. Adapters built earlier keep the value they were given.
     */
    fun checkSocialAllowed(){

        val apiInterface =
            ApiClientBE(activity).apiServices
        val connectionAuthorizationKey=
            StayTusCacheUtils.getConnectionAuthorizationKey(context)

        // With no stored authorization key no request is made and allowedToPost keeps its current
        // value, false on a fresh fragment.
        if (TextUtils.isEmpty(connectionAuthorizationKey)) {
            return
        }
        val call: Call<PostAllowedResponse> = apiInterface.getSocialPostAllowed(AppUtils.getHotelId(), APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), connectionAuthorizationKey)
        Log.d("MAS", "checkSocialAllowed: called")
        //execute the request
        call.enqueue(object : Callback<PostAllowedResponse?> {
            //if success response
            override fun onResponse(call: Call<PostAllowedResponse?>, response: retrofit2.Response<PostAllowedResponse?>) {
                // A successful reply with no body sets the flag to false; an HTTP error or a
                // network failure leaves it unchanged.
                if (response.isSuccessful) {
                    allowedToPost= response.body()?.allowedToPost ?: false
                    Log.d("MAS", "checkSocialAllowed success"+allowedToPost)
                }
                else{
                    Log.d("MAS", "checkSocialAllowed failure")
                }
            }

            // Only logged; the create controls keep showing the not-allowed popup.
            override fun onFailure(call: Call<PostAllowedResponse?>, t: Throwable) {
                Log.d("MAS", "OutletResponse:" + t.localizedMessage)

            }
        })
    }


    /**
     * Picks the most visible video row among those on screen and makes it the only one playing.
     * Rows need at least 85% visibility. Among them the highest wins, and on a tie the earlier row
     * stays chosen, because the comparison is strict.
     */
    internal fun playVideoIfVisibleEnough() {
        val layoutManager = binding.listViewContainer.layoutManager as LinearLayoutManager
        // With no visible rows both calls return -1; the loop then runs once for -1,
        // findViewByPosition returns null, and nothing is chosen.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        var bestPosition = -1
        var maxVisibleArea = 0

        // Example: rows at 90% and 100% give bestPosition on the 100% row; rows at 84% and 70%
        // give none.
        for (position in firstVisible..lastVisible) {
            val view = layoutManager.findViewByPosition(position)
            if (view != null) {
                val visibilityPercent = calculateVisibilityPercentage(view)
                // When no row reaches 85%, bestPosition stays -1 and the video already playing
                // keeps playing.
                if (visibilityPercent >= 85) {
                    val holder = binding.listViewContainer.findViewHolderForAdapterPosition(position)
                    // Only SocialTimelineListHolder rows count; other holder types are skipped
                    // even when fully visible.
                    if (holder is SocialTimelineListHolder) {
                        // Choose the one with highest visibility
                        if (visibilityPercent > maxVisibleArea) {
                            bestPosition = position
                            maxVisibleArea = visibilityPercent
                        }
                    }
                }
            }
        }

        Log.d("MAS", "playVideoIfVisibleEnough bestPosition:$bestPosition currentPlayingPosition:$currentPlayingPosition")
        // The previous holder is paused before the new one plays, so at most one row is told to
        // play. currentPlayingPosition is set only here, and cleared by a pause or a new adapter,
        // which stops an already-playing row from being restarted.
        if (bestPosition != -1 && bestPosition != currentPlayingPosition) {
            stopVideoAtPosition(currentPlayingPosition)
            playVideoAtPosition(bestPosition)
            currentPlayingPosition = bestPosition
        }
    }

    /**
     * Visible height over full height as a whole percent, truncated. A 400 px row showing 340 px
     * gives 85 and qualifies; 339 px gives 84.75, which truncates to 84 and does not.
     */
    private fun calculateVisibilityPercentage(view: View): Int {
        val rect = Rect()
        // The rect is left empty when the view is not on screen, which makes the visible height 0.
        view.getGlobalVisibleRect(rect)
        val visibleHeight = rect.height()
        val totalHeight = view.height
        // A zero-height view gives 0 / 0f, which is NaN, and toInt turns NaN into 0, so it never
        // qualifies.
        return ((visibleHeight / totalHeight.toFloat()) * 100).toInt()
    }


    /**
     * Position -1, or a row whose holder has been recycled, gives no holder, so nothing is paused.
     */
    private fun stopVideoAtPosition(position: Int) {
        val holder = binding.listViewContainer.findViewHolderForAdapterPosition(position)
        (holder as? SocialTimelineListHolder)?.pause()
    }

    /**
     * Does nothing when the position has no bound holder or the holder is not a
     * SocialTimelineListHolder.
     */
    private fun playVideoAtPosition(position: Int) {
        val holder = binding.listViewContainer.findViewHolderForAdapterPosition(position)
        (holder as? SocialTimelineListHolder)?.play()
    }
    /**
     * newInstance attaches an empty arguments bundle; onCreate reads nothing from it.
     */
    companion object {
        @JvmStatic
        fun newInstance() = TimelineFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }
}

/*
 * Shows one social post with its comment thread, a composer for new comments, replies and edits,
 * and a way to share the post to other apps. On creation the post is taken from the handler cache
 * or the lurker cache. If neither has it, the post is fetched, first resolving the hotel from its
 * UUID when only that is known; comments are then loaded and initView rebuilds the list. Comment
 * actions change the in-memory post at once and send the request through SocialMediaHandler, and
 * server ids are written back on success. Sharing runs through onShareClick, which finds matching
 * apps, then a bottom sheet, an optional clipboard copy, parallel media downloads into Downloads
 * and a FileProvider share intent.
 */
package com.android.staytusguestapp.controllers.inAppViews.socialmedia

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity
import com.android.staytusguestapp.controllers.inAppViews.GenericActivity
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatFragmentNewOld as ChatFragment
import com.android.staytusguestapp.customViews.popups.HidePostDialog
import com.android.staytusguestapp.databinding.FragmentCommentBinding
import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.delegates.general.InformationPopUpInterface
import com.android.staytusguestapp.io.ApiClient
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.io.ApiInterface
import com.android.staytusguestapp.models.collection.SelectedHotel
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm
import com.android.staytusguestapp.models.socialmedia.Comment
import com.android.staytusguestapp.models.socialmedia.PostComment
import com.android.staytusguestapp.models.socialmedia.ShareDetail
import com.android.staytusguestapp.models.socialmedia.SocialMedia
import com.android.staytusguestapp.models.socialmedia.SocialPost
import com.android.staytusguestapp.models.socialmedia.UserComment
import com.android.staytusguestapp.utils.Staytus
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chartUtils.VerticalSpaceItemDecoration
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.android.staytusguestapp.utils.locationUtils.LocationUtils
import com.android.staytusguestapp.utils.lurkersUtils.LurkersUtils
import com.android.staytusguestapp.utils.mapUtils.HotelMap
import com.android.staytusguestapp.utils.socilaMediaUtils.SocialMediaHandler
import com.android.staytusguestapp.utils.socilaMediaUtils.SocialPostToroAdapter
import com.android.staytusguestapp.utils.socilaMediaUtils.SocialTimelineListHolder
import com.google.android.material.bottomsheet.BottomSheetDialog

import fr.arnaudguyon.tabstacker.TabStacker

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.InputStream
import java.util.ArrayList

import kotlin.jvm.JvmStatic

import okhttp3.ResponseBody

import org.apache.commons.io.IOUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment is its own handler for adapter events and for update responses. The onUpdateSuccess
 * and onUpdateFailure it implements are empty, so like, unlike, delete and flag requests that pass
 * this fragment ignore the server reply. Delete and flag change the local post before that reply
 * arrives.
 */
class PostCommentFragment : Fragment(),
    TabStacker.TabStackInterface,
    SocialPostToroAdapter.PostHandler,
    SocialMediaHandler.SocialMediaUpdateResponseHandler, View.OnClickListener,
    SocialMediaHandler.SocialMediaListener {
    /**
     * Id of the shown post, read from arguments. It is the key for both cache lookups and is
     * passed to every fetch and comment request.
     */
    var postId: String? = null
    var hotelUUid: String? = null
    var hotelName: String? = null
    var booking: String? = null
    var hotelId: String? = null
    /**
     * Comment chosen as the reply target. While it is set and the reply bar is visible, the send
     * button posts a reply instead of a new comment. The cancel button clears it, and so does
     * either reply callback.
     */
    private var repliedComment: PostComment? = null
    /**
     * Set in onCreateView. The keyboard listener and the delayed scroll runnables read it, so they
     * can only run once the view has been created.
     */
    lateinit var binding: FragmentCommentBinding
    /**
     * The post being shown. initView puts it first in the list, so adapter position 0 is the post
     * whenever this is non-null. Several methods look up the holder at position 0 on that basis.
     */
    var post: SocialPost? = null
    var adapter: SocialPostToroAdapter? = null
    private var genericActivity: GenericActivity? = null
    private var baseActivity: BaseActivity? = null
    /**
     * Share targets found by onShareClick. Each share replaces it with a fresh ShareDetail, so
     * showShareDialog sees only what the latest query found, or null if no share has started yet.
     */
    var shareObject: ShareDetail? = null
    /**
     * Non-null while the composer is editing an existing comment. onClick checks it before the
     * reply case, so edit mode wins over a visible reply bar. The edit request's callbacks clear
     * it.
     */
    private var editComment: PostComment? = null
    private var mUsername: String? = null
    /**
     * Kept so onDestroyView can remove the exact listener that handleKeyUp added to the activity's
     * content view.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Defaults to 2 only when there are no arguments. With arguments but no TYPE key,
     * Bundle.getInt returns 0, so newInstance(id, null) yields viewType 0. The value is passed
     * straight to the adapter.
     */
    var viewType = 2

    // Track current playing position
    var currentPlayingPosition = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Each missing key reads back as null, and the checks below treat null the same as an
            // empty string.
            postId = requireArguments().getString(POST_ID)
            hotelUUid = requireArguments().getString(HOTEL_UUID)
            hotelName = requireArguments().getString(HOTEL_NAME)
            booking = requireArguments().getString(BOOKING_URL)
            hotelId = requireArguments().getString(HOTEL_ID)
            viewType = requireArguments().getInt(TYPE)
        }
        Log.d("BranchSDK_Tester", "PostCommentFragment:" + hotelUUid + ":" + postId)
        // ADJUST_RESIZE makes the window shrink when the soft keyboard opens. handleKeyUp depends
        // on that, because it detects the keyboard from the visible display frame.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentCommentBinding.inflate(inflater)
        val mLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.listViewContainer.setLayoutManager(mLayoutManager)
        val verticalSpaceItemDecoration = VerticalSpaceItemDecoration(10)
        binding.listViewContainer.addItemDecoration(verticalSpaceItemDecoration)
        binding.commentEditText.addTextChangedListener(mTextWatcher)

        // Posts are looked up in the handler's cache first, then in the lurker cache. A null from
        // both leads to a network fetch below.
        val socialMediaHandler = SocialMediaHandler.getInstance(false)
        post = socialMediaHandler?.getSocialPost(postId)
        if (post == null) {
            post = LurkersUtils.getInstance(false)?.getSocialPost(postId)
        }
        // A cached post that cannot be commented on hides the composer. When the post has to be
        // fetched instead, getSocialMediaPost sets the visibility from the fetched flag.
        if (post != null && !post!!.commentable) {
            binding.msgInnerLayout.visibility = View.GONE
        }
        // initView runs before any fetch so the list and its click listeners exist at once. Each
        // fetch callback calls it again to rebuild with the loaded data.
        initView()
        // If the post is missing and only the hotel UUID is known, getHotel resolves hotelId and
        // the name, then calls getSocialMediaPost. Otherwise the post is fetched directly. A
        // cached post goes straight to loading its comments.
        if (post == null) {
            if (TextUtils.isEmpty(hotelId) && !TextUtils.isEmpty(hotelUUid))
                getHotel()
            else {
                getSocialMediaPost()
            }
        } else getSocialMediaComment()
        // Fills the header from the arguments now. getHotel runs this again after it sets the
        // hotel name.
        updateHotelDetail()
        binding.ivSendView.setOnClickListener(this)
        binding.sendDummy.setOnClickListener(this)
        binding.replyToCancel.setOnClickListener(this)
        mUsername = UserPreferences.getUserName(activity)
        // The keyboard watcher is attached once for each view creation and removed again in
        // onDestroyView.
        handleKeyUp()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each host reference is set only when the context is of that type. Calls through these
        // references reach whichever host matches and do nothing through the other.
        if (context is BaseActivity) baseActivity = context
        if (context is GenericActivity) genericActivity = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed from the same content view it was added to, then the reference
        // is cleared so a later view creation starts fresh.
        keyboardLayoutListener?.let {
            activity?.window?.decorView?.findViewById<View>(android.R.id.content)
                ?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
    }

    override fun onPause() {
        super.onPause()
        // The fragment receives post-send results only while resumed, because onResume sets the
        // listener and this clears it. Video players in the adapter are paused when the fragment
        // leaves the foreground.
        val socialMediaHandler = SocialMediaHandler.getInstance(false)
        socialMediaHandler?.mSocialMediaListener = null
        adapter?.pauseAllPlayers()
    }

    override fun onResume() {
        super.onResume()
        val socialMediaHandler = SocialMediaHandler.getInstance(false)
        // While resumed, onPostSent and onPostFailure below receive the handler's post results.
        socialMediaHandler?.mSocialMediaListener = this
        // checkPost is given the app's current hotel id, not this fragment's hotelId.
        SocialMediaHandler.getInstance(false)?.checkPost(activity, AppUtils.getHotelId())
        baseActivity?.updateHeaderView(false, 29)
    }

    private fun getSocialMediaPost() {
        // This loader is dismissed by the comment fetch after a successful post fetch, or by
        // onPostFailure.
        ScreenUtils.showLoader(activity)
        // Falls back to the app's current hotel when neither the arguments nor getHotel supplied a
        // hotel id.
        if (TextUtils.isEmpty(hotelId)) hotelId = AppUtils.getHotelId()
        val socialMediaHandler = SocialMediaHandler.getInstance(false)
        socialMediaHandler?.getPost(activity, postId, hotelId, object : SocialMediaHandler.SocialMediaListener {
            override fun onPostSent(updatedPost: SocialPost) {
                post = updatedPost
                // The composer's visibility is set both ways here, because the layout may still
                // reflect an earlier state.
                if (post != null && !post!!.commentable) {
                    binding.msgInnerLayout.visibility = View.GONE
                } else {
                    binding.msgInnerLayout.visibility = View.VISIBLE
                }
                getSocialMediaComment()
            }

            override fun onPostFailure() {
                ScreenUtils.dismissLoader()
            }
        })
    }

    /**
     * The header shows only when there is a hotel name, and the booking row inside it also needs a
     * booking link. Example: name "X" with booking null gives a visible hotel view with the book
     * layout gone.
     */
    private fun updateHotelDetail() {
        if (!TextUtils.isEmpty(hotelName)) {
            binding.hotelView.visibility = View.VISIBLE
            binding.tvHotelName.text = hotelName
            if (!TextUtils.isEmpty(booking)) {
                binding.bookLayout.visibility = View.VISIBLE
            } else {
                binding.bookLayout.visibility = View.GONE
            }
        } else {
            binding.hotelView.visibility = View.GONE
        }
    }

    /**
     * Before fetching, if the handler's dataPostUpdate equals this post, the post is marked as
     * posting and editing is switched off, and the list is redrawn so that state shows while the
     * comments load. The comments are then requested with the post id and the post's identity.
     */
    private fun getSocialMediaComment() {
        var socialPostUpdate: SocialPost? = null
        val socialMediaHandler = SocialMediaHandler.getInstance(false)
        if (socialMediaHandler != null) {
            socialPostUpdate = socialMediaHandler.dataPostUpdate
        }
        if (socialPostUpdate != null && post!! == socialPostUpdate) {
            post?.posting = true
            post?.isEditingClicked = false
            initView()
        }
        Log.d("MAS", "getSocialMediaComment called:")
        val socialMediaHandler1 = SocialMediaHandler.getInstance(false)
        val identity: String? = post?.identity
        socialMediaHandler1?.getComments(
            activity,
            postId,
            identity,
            object : SocialMediaHandler.SocialMediaCommentResponseHandler {
                // Both outcomes dismiss the loader and rebuild the list. A null response keeps
                // whatever comments the post already had instead of clearing them.
                override fun onSuccess(response: ArrayList<PostComment>?) {
                    ScreenUtils.dismissLoader()
                    if (response != null)
                        post?.comments = response

                    val comments = post?.comments?.size
                    Log.d("MAS", "getSocialMediaComment:$comments")
                    initView()
                }

                override fun failure() {
                    ScreenUtils.dismissLoader()
                    initView()
                }
            })
    }

    /**
     * Builds a new adapter on every call over the list [post, blank SocialPost]. Without a post,
     * the list holds only the blank item. sendComment's scroll to position 1 targets that blank
     * item when the post is present. The header and booking listeners are attached again on every
     * rebuild.
     */
    private fun initView() {
        val feedList = ArrayList<SocialPost>()
        if (post != null)
            feedList.add(post!!)
        feedList.add(SocialPost())
        adapter = SocialPostToroAdapter(
            activity,
            feedList,
            this@PostCommentFragment,
            true,
            viewType,
            1,
            false,
            false,
            false
        )
        binding.listViewContainer.setAdapter(adapter)
        binding.backLayout.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        // Opens the hotel's feed list with whatever hotel fields are known at tap time. A null id,
        // name or UUID is passed on as it is.
        binding.hotelNameView.setOnClickListener {
            baseActivity?.loadFeedListPage(1, hotelId, hotelName, hotelUUid, null, 1)
        }

        // Both booking views open the booking link with the current hotel name. The link is the
        // one from the arguments, because getHotel does not set booking.
        binding.tvBookHotel.setOnClickListener {
            Log.d("MAS", "BOOK CLICK")
            baseActivity?.onBookingLinkClick(booking, hotelName)
        }
        binding.bookLayout.setOnClickListener {
            Log.d("MAS", "BOOK CLICK")
            baseActivity?.onBookingLinkClick(booking, hotelName)
        }
    }

    /**
     * Sends the like with this fragment as the result handler. This method does not change any
     * local like state or count.
     */
    override fun likePost(postId: String, isForce: Boolean) {
        adapter?.getItem(postId)
        val socialMediaHandler = SocialMediaHandler.getInstance(false)
        socialMediaHandler?.likePost(activity, postId, this)
    }

    override fun unLikePost(postId: String) {
        val socialMediaHandler = SocialMediaHandler.getInstance(false)
        socialMediaHandler?.unlikePost(activity, postId, this)
    }

    /**
     * The media list goes to the slide activity through the application object, and only the start
     * index travels in the intent. If postId is null or not found in the adapter, a null list is
     * stored.
     */
    override fun onImageClick(postId: String?, index: Int) {
        var socialPost: SocialPost? = null
        if (postId != null && adapter != null) {
            socialPost = adapter?.getItem(postId)
        }

        (activity?.application as Staytus).setSocialMediaList(socialPost?.medias)
        val intent = Intent(activity, ImageSlideViewActivity::class.java)
        intent.putExtra("INDEX", index)
        startActivity(intent)
    }

    override fun onCommentLongPress(comment: PostComment?) {
        showCommentUpdateDialog(comment)
    }

    /**
     * Shows the reply bar and fills the composer with the author's name and a space, coloured blue
     * over the whole span. The whole field is sent, so the name becomes part of the reply text
     * unless the user deletes it.
     */
    override fun onCommentReplyClick(comment: PostComment?) {
        binding.replyLayout.visibility = View.VISIBLE
        binding.replyToName.text = comment?.createdBy?.getName() ?: ""
        repliedComment = comment
        val spannableString = SpannableString(comment?.createdBy?.getName() + " ")
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.blue_color
                )
            ), 0, spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.commentEditText.setText(spannableString)
    }

    /**
     * Comment likes carry both this fragment's postId and the comment's id. The result goes to
     * this fragment's empty update handlers.
     */
    override fun onLikeComment(comment: PostComment) {
        val socialMediaHandler = SocialMediaHandler.getInstance(false)
        socialMediaHandler?.likeComment(activity, postId, comment.id, this)
    }

    override fun onUnLikeComment(comment: PostComment) {
        val socialMediaHandler = SocialMediaHandler.getInstance(false)
        socialMediaHandler?.unlikeComment(activity, postId, comment.id, this)
    }

    /**
     * Goes back through whichever host is attached. Each call is a no-op if that host type is not
     * set.
     */
    override fun onBackClick() {
        baseActivity?.onBackPressed()
        genericActivity?.onBackPressed()
    }

    /**
     * Hides the reply bar and empties the composer. repliedComment and editComment are left as
     * they are, so callers that need a clean state reset those separately.
     */
    fun clearComment() {
        binding.replyLayout.visibility = View.GONE
        binding.commentEditText.setText("")
    }

    /**
     * Sends the delete, then removes the comment locally without waiting for the reply. For a
     * reply, the parent is found with indexOf on a probe PostComment that holds only the parent
     * id, so the match depends on PostComment equality. The reply is then removed from that
     * parent's replies. A top-level comment is removed from post.comments directly.
     */
    private fun deleteComment(comment: PostComment?) {
        val socialMediaHandler = SocialMediaHandler.getInstance(false)
        socialMediaHandler?.deleteComments(activity, postId, comment?.id, this)
        if (comment?.parentComment != null) {
            var tempComment: PostComment? = PostComment()
            tempComment!!.id = comment.parentComment
            val replyPos = post?.comments?.indexOf(tempComment) ?: -1
            if (replyPos != -1) {
                post?.comments?.get(replyPos)?.replies?.remove(comment)
            }
        } else {
            post?.comments?.remove(comment)
        }
        adapter?.updatePost(post)
    }

    var mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Runs 300 ms later on the main looper, so the keyboard is requested after the text and
     * selection changes that come before it.
     */
    private fun showKeyBoard() {
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            val imm: InputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.commentEditText, 0)
        }, 300)
    }

    /**
     * Enters edit mode: the composer gets the comment's text with the cursor at the end. The next
     * send goes to sendEditedComment because editComment is now set.
     */
    private fun onEditClick(comment: PostComment?) {
        editComment = comment
        binding.commentEditText.setText(editComment?.text ?: "")
        binding.commentEditText.setSelection(binding.commentEditText.length())
        showKeyBoard()
    }

    /**
     * The menu depends on ownership. On the user's own comment the flag option is hidden and edit
     * and delete remain. On anyone else's comment edit and delete are hidden, and the flag label
     * reads flag or unflag by isFlagged. Reply and cancel stay in both cases. A null comment takes
     * the non-owner branch with the unflag label.
     */
    private fun showCommentUpdateDialog(comment: PostComment?) {
        val dialog =
            BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        val view: View = requireActivity().layoutInflater.inflate(
            R.layout.layout_update_comment_dialog,
            null,
            false
        )
        if (comment?.commentOwner != null && comment.commentOwner) {
            view.findViewById<View>(R.id.flag_layout).visibility = View.GONE
            view.findViewById<View>(R.id.sep_2).visibility = View.GONE
        } else {
            if (comment != null && !comment.isFlagged)
                view.findViewById<TextView>(R.id.flag_text_view)
                    .setText(getString(R.string.flag_this_comment))
            else view.findViewById<TextView>(R.id.flag_text_view)
                .setText(getString(R.string.unflag_this_comment))
            view.findViewById<View>(R.id.delete_layout).visibility = View.GONE
            view.findViewById<View>(R.id.sep_1).visibility = View.GONE

            view.findViewById<View>(R.id.edit_layout).visibility = View.GONE
            view.findViewById<View>(R.id.sep_edit).visibility = View.GONE
        }
        // Every action has a container and a text view with identical handlers, so a tap on either
        // works. If an action throws, the error is printed and the dialog stays open, because
        // dismiss is not reached.
        view.findViewById<View>(R.id.delete_layout).setOnClickListener {
            try {
                deleteComment(comment)
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.findViewById<View>(R.id.delete_text_view).setOnClickListener {
            try {
                deleteComment(comment)
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.findViewById<View>(R.id.flag_layout).setOnClickListener {
            try {
                // A null comment also goes to unFlagComment, matching the label chosen above.
                if (comment != null && !comment.isFlagged)
                    flagComment(comment)
                else unFlagComment(comment)
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.findViewById<View>(R.id.flag_text_view).setOnClickListener {
            try {
                if (comment != null && !comment.isFlagged)
                    flagComment(comment)
                else unFlagComment(comment)
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.findViewById<View>(R.id.edit_layout).setOnClickListener {
            try {
                onEditClick(comment)
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.findViewById<View>(R.id.edit_text_view).setOnClickListener {
            try {
                onEditClick(comment)
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.findViewById<View>(R.id.reply_layout).setOnClickListener {
            try {
                onCommentReplyClick(comment)
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.findViewById<View>(R.id.reply_text_view).setOnClickListener {
            try {
                onCommentReplyClick(comment)
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.findViewById<View>(R.id.cancel_text_view).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    override fun onClick(view: View?) {
        // On send, exactly one path runs, in this order: edit, then reply (reply bar visible and a
        // target set), then a new comment. The keyboard is hidden in every case, including when
        // empty text meant nothing was sent.
        if (view == binding.ivSendView || view == binding.sendDummy) {
            if (editComment != null)
                sendEditedComment()
            else if (binding.replyLayout.visibility == View.VISIBLE && repliedComment != null)
                sendCommentReply()
            else
                sendComment()

            AppUtils.hideKeyboard(activity, binding.commentEditText)
        } else if (view == binding.replyToCancel) {
            // Cancelling a reply also forgets the target, so the next send is a plain comment.
            clearComment()
            repliedComment = null
        } else if (view == binding.backLayout || view == binding.ivBack) {
            Log.d("MAS", "postComment onBlackClick")
            // The back views switch the base host's front line off instead of going through
            // onBackClick.
            baseActivity?.onFrontLineToggle(false)
        } else if (view == binding.hotelNameView || view == binding.tvHotelName ||
            view == binding.connectedHotelArrowView || view == binding.connectedHotelView
        ) {
            Log.d("MAS", "hotel name clcik :" + (view == binding.hotelNameView))
            Log.d("MAS", "hotel name clcik :" + (view == binding.tvHotelName))
            Log.d("MAS", "hotel name clcik :" + (view == binding.connectedHotelArrowView))
            Log.d("MAS", "hotel name clcik :" + (view == binding.connectedHotelView))
            // Opens the same hotel feed as the hotel-name listener set in initView.
            baseActivity?.loadFeedListPage(1, hotelId, hotelName, hotelUUid, null, 1)
        } else if (view == binding.tvBookHotel || view == binding.bookLayout) {
            Log.d("MAS", "postCommenttvBookHotel ")
            baseActivity?.onBookingLinkClick(booking, hotelName)
            Log.d("MAS", "postComment tvBookHotel click")
        }
    }

    /**
     * Watches every global layout pass of the activity's content view and infers whether the
     * keyboard is open from how much of the root view the visible frame leaves out. The dummy view
     * is gone while the keyboard counts as open and visible otherwise. Any exception while
     * attaching is swallowed, and no listener is stored in that case.
     */
    fun handleKeyUp() {
        try {
            val activityRootView: View =
                requireActivity().window.decorView.findViewById(android.R.id.content)
            activityRootView.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val r = Rect()
                        activityRootView.getWindowVisibleDisplayFrame(r)
                        // Example: with a root height of 2000 px, the threshold is 300 px (15%). A
                        // visible-frame bottom of 1200 gives a difference of 800, so the keyboard
                        // counts as shown. A bottom of 1900 gives 100, which counts as hidden.
                        val heightDiff: Int =
                            activityRootView.getRootView().getHeight() - r.bottom
                        if (heightDiff > activityRootView.getRootView()
                                .getHeight() * 0.15
                        ) { // if more than 15% of the screen, its probably a keyboard...
                            //keyboard is shown
                            if (activity != null) {
                                binding.dummyView.visibility = View.GONE
                            } else return
                        } else {
                            //keyboard is hidden
                            if (activity != null) {
                                binding.dummyView.visibility = View.VISIBLE
                            } else return
                        }
                    }
                }.also { keyboardLayoutListener = it })
        } catch (e: Exception) {
        }
    }

    /**
     * Empty text does nothing and keeps edit mode. Otherwise the edit request is sent, the
     * composer is emptied, and the matching comment's text is replaced locally. The match uses
     * indexOf on post.comments, so only a top-level comment equal to editComment is updated and
     * scrolled to. Without a match, the local list is unchanged until comments reload.
     */
    fun sendEditedComment() {
        val text = binding.commentEditText.text.toString()
        var editedCommentPos = -1
        if (!TextUtils.isEmpty(text)) {
            val comment = Comment()
            comment.setText(text)
            val socialMediaHandler = SocialMediaHandler.getInstance(false)
            socialMediaHandler?.editComment(
                context,
                editComment?.id,
                comment,
                object : SocialMediaHandler.SocialMediaUpdateResponseHandler {
                    override fun onUpdateSuccess(response: PostComment?) {
                        editComment = null
                    }

                    override fun onUpdateFailure() {
                        editComment = null
                    }
                })
            binding.commentEditText.setText("")
            editedCommentPos = post?.comments?.indexOf(editComment) ?: -1
            if (editedCommentPos != -1) {
                post?.comments?.get(editedCommentPos)?.text = text
                adapter?.updatePost(post)

                // After one second, the nested comment list inside the post holder at position 0
                // scrolls to the edited comment. Nothing happens if that holder is missing or is
                // not a SocialTimelineListHolder.
                binding.listViewContainer.postDelayed({
                    val holder1 = binding.listViewContainer.findViewHolderForAdapterPosition(0)
                    val holder = holder1 as? SocialTimelineListHolder ?: return@postDelayed
                    if (holder.commentList != null) {
                        Log.d("MAS", "holder not null index")
                        holder.commentList.layoutManager
                            ?.scrollToPosition(editedCommentPos)
                    } else {
                        Log.d("MAS", "holder  null")
                    }
                }, 1000)
            }
        }
    }

    /**
     * The comment is shown before the server answers. The request is sent, then a local
     * PostComment with the typed text, the owner flag and the current user's name is appended and
     * the count is raised. The callbacks capture that same local object, then either fill in the
     * server id and time or take it back out.
     */
    fun sendComment() {
        val text = binding.commentEditText.text.toString()
        if (!TextUtils.isEmpty(text)) {
            val comment = Comment()
            comment.setText(text)
            val postComment = PostComment()

            val socialMediaHandler = SocialMediaHandler.getInstance(false)
            socialMediaHandler?.commentPost(
                context,
                postId,
                comment,
                object : SocialMediaHandler.SocialMediaUpdateResponseHandler {
                    override fun onUpdateSuccess(response: PostComment?) {
                        // The server id and timestamp are written to the local copy created for
                        // this request.
                        postComment.id = response?.id
                        postComment.commentedAt = response?.commentedAt
                        adapter?.updatePost(post)
                    }

                    override fun onUpdateFailure() {
                        // Removal is by identity, so only this local copy goes, even if another
                        // comment has equal fields. The count drops only if the copy was found and
                        // removed, which keeps it in step with the increment below.
                        if (post?.comments?.removeAll { it === postComment } == true)
                            post?.let { it.commentsCount = it.commentsCount - 1 }
                        adapter?.updatePost(post)
                        context?.let {
                            Toast.makeText(it, "Unable to post the comment", Toast.LENGTH_SHORT).show()
                        }
                    }
                })

            binding.commentEditText.setText("")

            postComment.text = text
            postComment.commentOwner = true
            val userComment = UserComment()
            userComment.setName(mUsername)
            postComment.createdBy = userComment
            post?.comments?.add(postComment)
            // The count is incremented locally at once and taken back if the comment fails.
            post?.let { it.commentsCount = it.commentsCount + 1 }

            adapter?.updatePost(post)

            // After one second, the outer list scrolls to position 1, the blank item that follows
            // the post.
            binding.listViewContainer.postDelayed({
                binding.listViewContainer.scrollToPosition(1)
            }, 1000)
        }
    }

    /**
     * Replies always attach to a top-level comment. The target id is the replied comment's parent
     * if it has one, otherwise its own id. Example: replying to reply R whose parent is P sends to
     * P and appends under P, and replying to P itself also uses P. Empty text sends nothing and
     * keeps the reply state.
     */
    fun sendCommentReply() {
        val text = binding.commentEditText.text.toString()
        if (!TextUtils.isEmpty(text)) {
            val comment = Comment()
            comment.setText(text)
            comment.setPostId(postId)

            val repliedCommentId: String? =
                repliedComment?.parentComment ?: repliedComment?.id
            val socialMediaHandler = SocialMediaHandler.getInstance(false)
            socialMediaHandler?.commentReplyPost(context,
                repliedCommentId,
                comment,
                object : SocialMediaHandler.SocialMediaUpdateResponseHandler {
                    // The server id and time are written into the last element of the parent's
                    // replies, on the basis that the reply appended below is the newest one there.
                    // The list is redrawn only if the parent is still in post.comments.
                    override fun onUpdateSuccess(response: PostComment?) {
                        val tempComment = PostComment()
                        val parentComment =
                            repliedComment?.parentComment ?: repliedComment?.id
                        tempComment.id = parentComment
                        val index = post?.comments?.indexOf(tempComment) ?: -1
                        if (index != -1) {
                            post?.comments?.get(index)?.replies?.let {
                                val position = it.size - 1
                                var reply = post?.comments?.get(index)?.replies
                                    ?.get(position)
                                reply?.id = response?.id

                                reply = post?.comments?.get(index)?.replies
                                    ?.get(position)
                                reply?.commentedAt = response?.commentedAt
                            }
                            adapter?.updatePost(post)
                        }
                        repliedComment = null
                    }

                    override fun onUpdateFailure() {
                        repliedComment = null
                    }

                })

            val postComment = PostComment()
            postComment.text = text
            postComment.commentOwner = true
            postComment.parentComment = repliedCommentId
            val userComment = UserComment()
            userComment.setName(mUsername)
            postComment.createdBy = userComment

            // The parent is found with an id-only probe through indexOf. If it is not found
            // locally, the reply is still sent, but it is not shown and the count is unchanged.
            val tempComment = PostComment()
            val parentComment = repliedComment?.parentComment ?: repliedComment?.id
            tempComment.id = parentComment
            val index = post?.comments?.indexOf(tempComment) ?: -1
            Log.d("MAS", "sendCommentReply:" + index + ":" + tempComment.id)
            if (index != -1) {
                // A parent that has never had replies gets an empty list before the new reply is
                // added.
                if (post?.comments?.get(index)?.replies == null) {
                    post?.comments?.get(index)?.replies = ArrayList<PostComment>()
                }
                post?.comments?.get(index)?.replies?.add(postComment)
                post?.commentsCount = post!!.commentsCount + 1
                adapter?.updatePost(post)
                // Expands the parent's group in the nested expandable list so the new reply is
                // visible. This is skipped when the post holder at position 0 is not available.
                val holder = binding.listViewContainer.findViewHolderForAdapterPosition(0) as? SocialTimelineListHolder
                if (holder?.commentList != null
                ) {
                    Log.d("MAS", "h older not null")
                    holder.commentList.getExpandableAdapter()
                        ?.expandGroup(index, false)
                } else {
                    Log.d("MAS", "holder  null")
                }
            }


            // clearComment hides the reply bar but keeps repliedComment. The success callback
            // still needs it to find the parent, and the callbacks clear it afterwards.
            clearComment()
        }
    }

    /**
     * Asks for confirmation before deleting the whole post. On yes, the request is sent and the
     * post is removed from the adapter through a probe SocialPost that carries only the id. No is
     * ignored.
     */
    private fun deleteConfirmation(postId: String?) {
        val hidePostDialog = HidePostDialog(
            requireActivity(),
            InformationPopUpForm(
                getString(R.string.delete_post_title),
                getString(R.string.delete_post_desc),
                getString(R.string.yes),
                getString(R.string.no),
                object : InformationPopUpInterface {
                    override fun onPositiveButtonClicked() {
                        val socialMediaHandler =
                            SocialMediaHandler.getInstance(false)
                        socialMediaHandler?.deletePost(
                            activity,
                            postId,
                            this@PostCommentFragment
                        )


                        val socialPost = SocialPost()
                        socialPost.id = postId
                        adapter?.deletePost(socialPost)
                    }

                    override fun onNegativeButtonClicked() {}
                    override fun onDismiss() {}
                })
        )
        hidePostDialog.show()
    }

    /**
     * Post editing is handed to the host, and both host types are tried.
     */
    override fun onEditClick(postId: String?) {
        baseActivity?.loadEditPost(postId)
        genericActivity?.loadEditPost(postId)
    }

    override fun onDeleteClick(postId: String?) {
        deleteConfirmation(postId)
    }

    override fun onShareClick(postId: String?) {
        var socialPost: SocialPost? = null
        if (postId != null && adapter != null) {
            socialPost = adapter?.getItem(postId)
        }
        if (socialPost != null) {

            if (!TextUtils.isEmpty(socialPost.text)) {
                onShareClick(socialPost, false, "text/*")
            } else {
                val medias: ArrayList<SocialMedia>? = socialPost.medias
                if (medias != null && medias.size > 0) {
                    if (medias.size == 1) {
                        onShareClick(socialPost, false, if(ChatFragment.isVideoFile(medias[0].url)) "video/*" else "image/*")
                    } else {
                        onShareClick(socialPost, true, "*/*")
                    }
                }
            }
        }
    }

    /**
     * Reached through mSocialMediaListener while resumed. The adapter first marks the current post
     * as sent. Three seconds later, if the update equals the shown post, it takes over the loaded
     * comments, becomes the shown post, and the list is rebuilt.
     */
    override fun onPostSent(updatedpost: SocialPost) {
        adapter?.postSent(post)
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            if (post!! == updatedpost) {
                updatedpost.comments = post?.comments
                post = updatedpost
                initView()
            }
        }, 3000)
    }

    override fun onPostFailure() {
        // Only the adapter is told about the failure; the post and its comments stay as they are.
        adapter?.postFailed()
    }

    /**
     * Only posts whose author type is "guest", in any case, open a profile. A ChatUser is built
     * from the author's uuid, photo, name and handle. Other types, a null type, or a post not
     * found in the adapter do nothing.
     */
    override fun onProfileClick(postId: String?) {
        var socialPost: SocialPost? = null
        if (postId != null && adapter != null) {
            socialPost = adapter?.getItem(postId)
        }
        val type = socialPost?.createdBy?.getType()
        if (type.equals("guest", true)) {
            val localUser = ChatUser()
            localUser.setUserUuid(socialPost?.createdBy?.getUuid())
            localUser.setProfileImage(socialPost?.createdBy?.getProfilePhoto())
            localUser.setName(socialPost?.createdBy?.getName())
            localUser.setHandlerName(socialPost?.createdBy?.getUsername())
            baseActivity?.loadGuestDetail(localUser)
            genericActivity?.loadGuestDetail(localUser)
        }
    }

    /**
     * After confirmation, sends the flag and marks the local comment as flagged so the menu label
     * flips. A reply is found in two steps: its parent through an id-only probe, then the reply
     * itself through indexOf in the parent's replies. A top-level comment is found directly. Only
     * isFlagged changes locally.
     */
    private fun flagComment(comment: PostComment?) {
        val hidePostDialog = HidePostDialog(
            requireActivity(),
            InformationPopUpForm(
                getString(R.string.flag_this_comment_tittle),
                getString(R.string.flag_comment_disc),
                getString(R.string.yes),
                getString(R.string.no),
                object : InformationPopUpInterface {
                    override fun onPositiveButtonClicked() {

                        val socialMediaHandler =
                            SocialMediaHandler.getInstance(false)
                        socialMediaHandler?.flagComment(
                            activity,
                            comment?.id,
                            this@PostCommentFragment
                        )

                        if (comment?.parentComment != null) {
                            var tempComment: PostComment? = PostComment()
                            tempComment!!.id = comment?.parentComment

                            val index = post?.comments?.indexOf(tempComment) ?: -1
                            if (index != -1) {
                                val replyIndex =
                                    post?.comments?.get(index)?.replies
                                        ?.indexOf(comment) ?: -1
                                if (replyIndex != -1) {
                                    tempComment =
                                        post?.comments?.get(index)?.replies?.get(replyIndex)
                                    tempComment?.isFlagged = true
                                }
                            }
                        } else {
                            val index = post?.comments?.indexOf(comment) ?: -1
                            if (index != -1) {
                                val tempComment = post?.comments?.get(index)
                                tempComment?.isFlagged = true
                            }
                        }
                        adapter?.updatePost(post)
                    }

                    override fun onNegativeButtonClicked() {

                    }

                    override fun onDismiss() {
                    }
                })
        )
        hidePostDialog.show()
    }

    /**
     * Works like flagComment but sets isFlagged back to false, and its dialog has an empty
     * description. The same two-step lookup is used for replies.
     */
    private fun unFlagComment(comment: PostComment?) {
        val hidePostDialog = HidePostDialog(
            requireActivity(),
            InformationPopUpForm(
                getString(R.string.unflag_this_comment),
                "",
                getString(R.string.yes),
                getString(R.string.no),
                object : InformationPopUpInterface {
                    override fun onPositiveButtonClicked() {
                        val socialMediaHandler =
                            SocialMediaHandler.getInstance(false)
                        socialMediaHandler?.unflagComment(
                            activity,
                            comment?.id,
                            this@PostCommentFragment
                        )

                        if (comment?.parentComment != null) {
                            var tempComment: PostComment? = PostComment()
                            tempComment!!.id = comment?.parentComment

                            val index = post?.comments?.indexOf(tempComment) ?: -1
                            if (index != -1) {
                                val replyIndex =
                                    post?.comments?.get(index)?.replies
                                        ?.indexOf(comment) ?: -1
                                if (replyIndex != -1) {
                                    tempComment =
                                        post?.comments?.get(index)?.replies?.get(replyIndex)
                                    tempComment?.isFlagged = false
                                }
                            }
                        } else {
                            val index = post?.comments?.indexOf(comment) ?: -1
                            if (index != -1) {
                                val tempComment = post?.comments?.get(index)
                                tempComment?.isFlagged = false
                            }
                        }
                        adapter?.updatePost(post)

                    }

                    override fun onNegativeButtonClicked() {}
                    override fun onDismiss() {}
                })
        )
        hidePostDialog.show()
    }

    /**
     * Builds the share sheet from shareObject. A target is hidden when shareObject is null or no
     * app for it was found for this MIME type. Each target has three tap areas (row, icon, label)
     * with identical handlers. Posts with text go through the clipboard prompt, and media-only
     * posts start downloading at once. Every handler dismisses the sheet.
     */
    private fun showShareDialog(socialPost: SocialPost) {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        val view: View = requireActivity().layoutInflater.inflate(R.layout.layout_share_to, null)

        val instagramButton: View = view.findViewById(R.id.instagram_button)
        val facebookButton: View = view.findViewById(R.id.facebook_button)
        val tiktokButton: View = view.findViewById(R.id.tiktok_button)
        val twitterButton: View = view.findViewById(R.id.twitter_button)
        val whatsAppButton: View = view.findViewById(R.id.whats_app_button)
        var appInstalled: Boolean

        if (shareObject == null || !shareObject!!.isInstaAvailable) instagramButton.visibility =
            View.GONE

        if (shareObject == null || !shareObject!!.isFacebookAvailable) facebookButton.visibility =
            View.GONE

        // This fixed package is checked directly and also written into tikTokPackage, replacing
        // whatever onShareClick found, so that target always uses it. The button stays if either
        // the query found a match or this package is installed.
        appInstalled = appInstalledOrNot("com.ss.android.ugc.trill")
        shareObject?.tikTokPackage = "com.ss.android.ugc.trill"
        if ((shareObject == null || !shareObject!!.isTikTokAvailable) && !appInstalled) tiktokButton.visibility =
            View.GONE

        if (shareObject == null || !shareObject!!.isTwitterAvailable) twitterButton.visibility =
            View.GONE

        if (shareObject == null || !shareObject!!.isWhatsAppAvailable) whatsAppButton.visibility =
            View.GONE

        instagramButton.setOnClickListener {
            if (!TextUtils.isEmpty(socialPost.text)) {
                saveTextConfirmation(socialPost, shareObject?.instaPackage)
            } else {
                val medias: ArrayList<SocialMedia>? = socialPost.medias
                if (medias != null && medias.size > 0) {
                    downloadAndSave(medias, socialPost.text, shareObject?.instaPackage)
                }
            }
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.iv_instagram_button).setOnClickListener {
            if (!TextUtils.isEmpty(socialPost.text)) {
                saveTextConfirmation(socialPost, shareObject?.instaPackage)
            } else {
                val medias: ArrayList<SocialMedia>? = socialPost.medias
                if (medias != null && medias.size > 0) {
                    downloadAndSave(medias, socialPost.text, shareObject?.instaPackage)
                }
            }
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.tv_instagram_button).setOnClickListener {
            if (!TextUtils.isEmpty(socialPost.text)) {
                saveTextConfirmation(socialPost, shareObject?.instaPackage)
            } else {
                val medias: ArrayList<SocialMedia>? = socialPost.medias
                if (medias != null && medias.size > 0) {
                    downloadAndSave(medias, socialPost.text, shareObject?.instaPackage)
                }
            }
            dialog.dismiss()
        }
        facebookButton.setOnClickListener {
            if (!TextUtils.isEmpty(socialPost.text)) {
                saveTextConfirmation(socialPost, shareObject?.facebookPackage)
            } else {
                val medias: ArrayList<SocialMedia>? = socialPost.medias
                if (medias != null && medias.size > 0) {
                    downloadAndSave(medias, socialPost.text, shareObject?.facebookPackage)
                }
            }
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.iv_facebook_button)
            .setOnClickListener { view1: View ->
                if (!TextUtils.isEmpty(socialPost.text)) {
                    saveTextConfirmation(socialPost, shareObject?.facebookPackage)
                } else {
                    val medias: ArrayList<SocialMedia>? = socialPost.medias
                    if (medias != null && medias.size > 0) {
                        downloadAndSave(
                            medias,
                            socialPost.text,
                            shareObject?.facebookPackage
                        )
                    }
                }
                dialog.dismiss()
            }
        view.findViewById<View>(R.id.tv_facebook_button)
            .setOnClickListener { view1: View ->
                if (!TextUtils.isEmpty(socialPost.text)) {
                    saveTextConfirmation(socialPost, shareObject?.facebookPackage)
                } else {
                    val medias: ArrayList<SocialMedia>? = socialPost.medias
                    if (medias != null && medias.size > 0) {
                        downloadAndSave(
                            medias,
                            socialPost.text,
                            shareObject?.facebookPackage
                        )
                    }
                }
                dialog.dismiss()
            }
        tiktokButton.setOnClickListener {
            if (!TextUtils.isEmpty(socialPost.text)) {
                saveTextConfirmation(socialPost, shareObject?.tikTokPackage)
            } else {
                val medias: ArrayList<SocialMedia>? = socialPost.medias
                if (medias != null && medias.size > 0) {
                    downloadAndSave(medias, socialPost.text, shareObject?.tikTokPackage)
                }
            }
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.iv_tiktok_button).setOnClickListener { view1: View ->
            if (!TextUtils.isEmpty(socialPost.text)) {
                saveTextConfirmation(socialPost, shareObject?.tikTokPackage)
            } else {
                val medias: ArrayList<SocialMedia>? = socialPost.medias
                if (medias != null && medias.size > 0) {
                    downloadAndSave(medias, socialPost.text, shareObject?.tikTokPackage)
                }
            }
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.tv_tiktok_button).setOnClickListener { view1: View ->
            if (!TextUtils.isEmpty(socialPost.text)) {
                saveTextConfirmation(socialPost, shareObject?.tikTokPackage)
            } else {
                val medias: ArrayList<SocialMedia>? = socialPost.medias
                if (medias != null && medias.size > 0) {
                    downloadAndSave(medias, socialPost.text, shareObject?.tikTokPackage)
                }
            }
            dialog.dismiss()
        }
        twitterButton.setOnClickListener {
            if (!TextUtils.isEmpty(socialPost.text)) {
                saveTextConfirmation(socialPost, shareObject?.twitterPackage)
            } else {
                val medias: ArrayList<SocialMedia>? = socialPost.medias
                if (medias != null && medias.size > 0) {
                    downloadAndSave(medias, socialPost.text, shareObject?.twitterPackage)
                }
            }
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.iv_twitter_button).setOnClickListener { view1: View ->
            if (!TextUtils.isEmpty(socialPost.text)) {
                saveTextConfirmation(socialPost, shareObject?.twitterPackage)
            } else {
                val medias: ArrayList<SocialMedia>? = socialPost.medias
                if (medias != null && medias.size > 0) {
                    downloadAndSave(medias, socialPost.text, shareObject?.twitterPackage)
                }
            }
            dialog.dismiss()
        }

        view.findViewById<View>(R.id.tv_twitter_button).setOnClickListener { view1: View ->
            if (!TextUtils.isEmpty(socialPost.text)) {
                saveTextConfirmation(socialPost, shareObject?.twitterPackage)
            } else {
                val medias: ArrayList<SocialMedia>? = socialPost.medias
                if (medias != null && medias.size > 0) {
                    downloadAndSave(medias, socialPost.text, shareObject?.twitterPackage)
                }
            }
            dialog.dismiss()
        }
        whatsAppButton.setOnClickListener {
            if (!TextUtils.isEmpty(socialPost.text)) {
                saveTextConfirmation(socialPost, shareObject?.whatsAppPackage)
            } else {
                val medias: ArrayList<SocialMedia>? = socialPost.medias
                if (medias != null && medias.size > 0) {
                    downloadAndSave(medias, socialPost.text, shareObject?.whatsAppPackage)
                }
            }
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.iv_whats_app_button).setOnClickListener { view1: View ->
            if (!TextUtils.isEmpty(socialPost.text)) {
                saveTextConfirmation(socialPost, shareObject?.whatsAppPackage)
            } else {
                val medias: ArrayList<SocialMedia>? = socialPost.medias
                if (medias != null && medias.size > 0) {
                    downloadAndSave(medias, socialPost.text, shareObject?.whatsAppPackage)
                }
            }
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.tv_whats_app_button).setOnClickListener { view1: View ->
            if (!TextUtils.isEmpty(socialPost.text)) {
                saveTextConfirmation(socialPost, shareObject?.whatsAppPackage)
            } else {
                val medias: ArrayList<SocialMedia>? = socialPost.medias
                if (medias != null && medias.size > 0) {
                    downloadAndSave(medias, socialPost.text, shareObject?.whatsAppPackage)
                }
            }
            dialog.dismiss()
        }
        // The save entries pass null or "" as the package. shareFile treats both as empty and only
        // reports "Saved", so downloaded files stay in Downloads and no share intent starts. For a
        // text-only post, "Saved" follows without any file being written.
        view.findViewById<View>(R.id.save_button).setOnClickListener {
            if (!TextUtils.isEmpty(socialPost.text)) {
                saveTextConfirmation(socialPost, null)
            } else {
                val medias: ArrayList<SocialMedia>? = socialPost.medias
                if (medias != null && medias.size > 0) {
                    downloadAndSave(medias, socialPost.text, null)
                }
            }
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.iv_save_button).setOnClickListener {
            if (!TextUtils.isEmpty(socialPost.text)) {
                saveTextConfirmation(socialPost, "")
            } else {
                val medias: ArrayList<SocialMedia>? = socialPost.medias
                if (medias != null && medias.size > 0) {
                    downloadAndSave(medias, socialPost.text, "")
                }
            }
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.tv_save_button).setOnClickListener {
            if (!TextUtils.isEmpty(socialPost.text)) {
                saveTextConfirmation(socialPost, "")
            } else {
                val medias: ArrayList<SocialMedia>? = socialPost.medias
                if (medias != null && medias.size > 0) {
                    downloadAndSave(medias, socialPost.text, "")
                }
            }
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.iv_back).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.back_layout).setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Returns true when getPackageInfo succeeds. A NameNotFoundException, meaning the package is
     * not found, gives false.
     */
    private fun appInstalledOrNot(uri: String): Boolean {
        val pm: PackageManager = requireActivity().packageManager
        val app_installed: Boolean = try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return app_installed
    }

    fun onShareClick(post: SocialPost, isMultiple: Boolean, type: String) {
        val instagramIntent: Intent = Intent()
        // Each share starts from a fresh ShareDetail, so targets found for an earlier MIME type do
        // not carry over.
        shareObject = ShareDetail()
        if (isMultiple) instagramIntent.setAction(Intent.ACTION_SEND_MULTIPLE)
        else instagramIntent.setAction(Intent.ACTION_SEND)

        val packageManager: PackageManager = requireActivity().packageManager

        val shareIntent = Intent()
        if (isMultiple) shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE)
        else shareIntent.setAction(Intent.ACTION_SEND)

        shareIntent.setType(type)
        // Lists the activities that accept a send intent of this exact type and action. The result
        // decides which targets the sheet offers.
        val resInfo: MutableList<ResolveInfo?> =
            packageManager.queryIntentActivities(shareIntent, 0)

        val arrayList: ArrayList<Any> = ArrayList<Any>()
        // Targets are recognised by substrings of each package name, and the first matching rule
        // wins for a given package. A later package that matches the same rule overwrites the
        // earlier package name. Two different substrings feed the tikTok fields.
        for (i in resInfo.indices) {
            val info: ResolveInfo = resInfo[i] as ResolveInfo
            val packageName: String = info.activityInfo.packageName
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

            Log.d(
                "MAS",
                "shareDetails packageName:" + packageName + ":" + info.activityInfo.name
            )
        }

        showShareDialog(post)
    }

    /**
     * Starts one download per media at the same time. Saved files are collected in completion
     * order, and shareFile runs when the count reaches the number of medias. Example: with 3
     * medias, whichever save finishes third triggers the share. If any download or save fails, the
     * count stays short and no share starts for this call.
     */
    fun downloadAndSave(medias: ArrayList<SocialMedia>, text: String?, packageName: String?) {
        ScreenUtils.showLoader(activity, "Saving...")
        val size = medias.size
        Log.d("MAS", "onBitmapLoaded  size:$size")
        val fileList: ArrayList<File> = ArrayList<File>()
        for (media in medias) {
            val path: String? = media.url
            Log.d("MAS", "onBitmapLoaded  :" + media.type)

            // A fresh client is built for each media. The fixed base URL is stripped from the
            // media URL, so the remainder is passed to downloadFile as a relative path.
            val apiInterface: ApiInterface =
                ApiClient("https://chat.example/").getApiServices()
            // The file name is guessed from the URL alone, without content headers.
            val fileName: String = URLUtil.guessFileName(path, null, null)
            apiInterface.downloadFile(path?.replace("https://chat.example/", ""))
                .enqueue(object : retrofit2.Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: retrofit2.Response<ResponseBody?>,
                    ) {
                        Log.d("MAS", "onBitmapLoadeddownloadFile 1 onResponse:" + response.code())
                        try {
                            if (response.isSuccessful) {
                                Log.d("MAS", "onBitmapLoaded downloadFile 1 onResponse success:")
                                // On Q and later the body is streamed into MediaStore. Older
                                // releases read the whole body into memory and write a file in the
                                // public Downloads directory. The saveFile overload is chosen by
                                // the argument type.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    Log.d(
                                        "MAS",
                                        "onBitmapLoaded downloadFile 1 onResponse success save file 1:"
                                    )
                                    val file = saveFile(fileName, response.body()!!.byteStream())
                                    if (file != null) {
                                        fileList.add(file)
                                        Log.d("MAS", "onBitmapLoaded file size:" + fileList.size)
                                        // Runs on the callback for the last save. Earlier
                                        // callbacks only add their file.
                                        if (fileList.size == size) shareFile(
                                            fileList,
                                            text,
                                            packageName
                                        )
                                    } else {
                                        ScreenUtils.dismissLoader()
                                        Toast.makeText(context, "Unable to download the file", Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                } else {
                                    Log.d(
                                        "MAS",
                                        "onBitmapLoaded downloadFile 1 onResponse success save file 2:"
                                    )
                                    val file = saveFile(fileName, response.body()!!.bytes())
                                    if (file != null) {
                                        fileList.add(file)
                                        Log.d("MAS", "onBitmapLoaded file size:" + fileList.size)
                                        if (fileList.size == size) shareFile(
                                            fileList,
                                            text,
                                            packageName
                                        )
                                    } else {
                                        ScreenUtils.dismissLoader()
                                        Toast.makeText(context, "Unable to download the file", Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                }
                            } else {
                                if (!response.isSuccessful)
                                    response.code()
                                Toast.makeText(context, "Unable to download the file", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ScreenUtils.dismissLoader()
                            Toast.makeText(context, "Unable to download the file", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseBody?>,
                        t: Throwable,
                    ) {
                        Log.d("MAS", "onBitmapLoaded downloadFile onFailure")
                        ScreenUtils.dismissLoader()
                        context?.let {
                            Toast.makeText(it, "Unable to download the file", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
        }
        Log.d("MAS_1", " onBitmapLoaded image file loading downloadAndSaveImage called done:")
    }

    /**
     * Offers to copy the caption first, and either answer then continues the same way: media are
     * downloaded if there are any, otherwise the text is shared. Yes also copies the text and
     * shows a toast. onDismiss does nothing.
     */
    private fun saveTextConfirmation(socialPost: SocialPost?, packageName: String?) {
        val hidePostDialog = HidePostDialog(
            requireActivity(),
            InformationPopUpForm(
                getString(R.string.copy_caption_to_clipboard), "",
                getString(R.string.yes),
                getString(R.string.no),
                object : InformationPopUpInterface {
                    override fun onPositiveButtonClicked() {
                        val clipboard =
                            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The clip holds the post text under a fixed label. A null text is passed
                        // to ClipData as it is.
                        val clip: ClipData = ClipData.newPlainText("Copied Text", socialPost?.text)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT)
                            .show()
                        val medias: ArrayList<SocialMedia>? = socialPost?.medias
                        if (medias != null && medias.size > 0) {
                            downloadAndSave(medias, socialPost?.text, packageName)
                        } else {
                            shareFile(null, socialPost?.text, packageName)
                        }
                    }

                    override fun onNegativeButtonClicked() {
                        val medias: ArrayList<SocialMedia>? = socialPost?.medias
                        if (medias != null && medias.size > 0) {
                            downloadAndSave(medias, socialPost?.text, packageName)
                        } else {
                            shareFile(null, socialPost?.text, packageName)
                        }
                    }

                    override fun onDismiss() {
                    }
                })
        )
        hidePostDialog.show()
    }

    /**
     * Q and later: creates a Downloads entry with the given display name, reads its path back,
     * copies the stream into it in 1 KB chunks, and returns a File for that path. The input body
     * is closed in finally on every path. On older releases nothing is written and null is
     * returned. Any exception gives null.
     */
    private fun saveFile(fileName: String?, body: InputStream): File? {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Log.d("MAS", " saveFile:$fileName")
                val inputStream: BufferedInputStream = BufferedInputStream(body)
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                val extMediaContentUri: Uri? =
                    requireContext().contentResolver.insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        contentValues
                    )
                // The path is read from the row just inserted, before any bytes are written. A
                // null Uri makes getRealPathFromURI throw, and the catch turns that into null.
                val savedPath = getRealPathFromURI(extMediaContentUri)
                Log.d("MAS", " saveFile savedPath:$savedPath")
                if (extMediaContentUri != null) {
                    val outputStream =
                        requireContext().contentResolver.openOutputStream(extMediaContentUri)
                    if (outputStream != null) {
                        val bufferedOutputStream = BufferedOutputStream(
                            outputStream
                        )
                        try {
                            val buf = ByteArray(1024)
                            var len: Int
                            // read returns -1 at end of stream, so an empty body creates the entry
                            // with no content. Each chunk is flushed as soon as it is written.
                            while (inputStream.read(buf).also { len = it } >= 0) {
                                bufferedOutputStream.write(buf, 0, len)
                                bufferedOutputStream.flush()
                            }
                        } finally {
                            bufferedOutputStream.close()
                        }
                    }
                }
                inputStream.close()
                return File(savedPath!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            body.close()
        }
        return null
    }

    /**
     * Path for releases before Q: makes sure the public Downloads directory exists, and returns
     * null when mkdirs fails. All bytes are written with IOUtils.write, and use closes the stream
     * even on error. Errors are printed and give null.
     */
    private fun saveFile(fileName: String?, body: ByteArray): File? {
        val externalStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        Log.d("MAS_FILE", "saveFile:$fileName")

        val mFolder = if (!externalStorageDir.exists()) externalStorageDir.mkdirs() else true
        if (mFolder) {
            try {
                val file1 = File(externalStorageDir, fileName)
                file1.outputStream().use { outputStream ->
                    IOUtils.write(body, outputStream)
                }
                val path = file1.path
                return File(path)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        return null
    }

    /**
     * A null Uri throws here. With no cursor, the Uri's own path is returned. Otherwise the DATA
     * column of the first row is read and the cursor is closed.
     */
    private fun getRealPathFromURI(contentURI: Uri?): String? {
        val result: String?
        val cursor = requireActivity().contentResolver.query(contentURI!!, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path
        } else {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = cursor.getString(idx)
            cursor.close()
        }
        return result
    }

    fun shareFile(imageFileList: ArrayList<File>?, text: String?, packageName: String?) {
        if (TextUtils.isEmpty(packageName)) {
            ScreenUtils.dismissLoader()
            Toast.makeText(context, "Saved", Toast.LENGTH_LONG).show()
            return
        }
        val shareIntent = Intent(Intent.ACTION_SEND)
        if (imageFileList != null) {
            if (imageFileList.size == 1) {
                var mediaType = "image/*"
                for (file in imageFileList) {
                    // The URI authority is the app's package name, so it resolves only if a
                    // FileProvider is declared with that authority.
                    val uri = FileProvider.getUriForFile(
                        requireActivity(),
                        requireActivity().applicationContext.packageName,
                        file
                    )
                    Log.d("MAS","shareFile ChatFragment.isVideoFile(file.absolutePath):" + ChatFragment.isVideoFile(file.absolutePath))
                    if (ChatFragment.isVideoFile(file.absolutePath))
                        mediaType = "video/*"
                    Log.d("MAS","shareFile:$mediaType")
                    shareIntent.setType(mediaType)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                }

                ScreenUtils.dismissLoader()
                if (!TextUtils.isEmpty(packageName)) {
                    shareIntent.setPackage(packageName)
                }
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivity(Intent.createChooser(shareIntent, "Share to"))
            } else {
                val shareIntent2 =
                    Intent(Intent.ACTION_SEND_MULTIPLE)
                shareIntent2.type = "*/*"
                val uriList: ArrayList<Uri> = ArrayList();
                for (file in imageFileList) {
                    val uri = FileProvider.getUriForFile(
                        requireActivity(),
                        requireActivity().applicationContext.packageName,
                        file
                    )
                    uriList.add(uri)
                }
                shareIntent2.putParcelableArrayListExtra(
                    Intent.EXTRA_STREAM,
                    uriList
                )
                ScreenUtils.dismissLoader()
                if (!TextUtils.isEmpty(packageName)) {
                    shareIntent2.setPackage(packageName)
                }
                shareIntent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivity(Intent.createChooser(shareIntent2, "Share to"))
            }
        } else {
            // With no files and empty text, no intent is started.
            if (!TextUtils.isEmpty(text)) {
                shareIntent.setType("text/*")
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text)
                ScreenUtils.dismissLoader()
                if (!TextUtils.isEmpty(packageName)) {
                    shareIntent.setPackage(packageName)
                }
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivity(Intent.createChooser(shareIntent, "Share to"))
            }

        }
    }

    /**
     * TabStacker hooks: no slide drawer, nothing saved or restored across tab switches, and no
     * reaction when the fragment is presented or dismissed.
     */
    override fun isSlideDrawerVisibility(): Boolean {
        return false
    }

    override fun onRestoreTabFragmentInstance(savedInstanceState: Bundle?) {
    }

    override fun onSaveTabFragmentInstance(outState: Bundle?): View? {
        return null
    }

    override fun onTabFragmentPresented(reason: TabStacker.PresentReason) {
    }

    override fun onTabFragmentDismissed(reason: TabStacker.DismissReason) {
    }

    /**
     * Adapter callbacks that this screen does not use do nothing here.
     */
    override fun collectionClick(hotel: SelectedHotel) {
    }

    override fun onBookingClick(url: String, hotelName: String) {
    }

    override fun onCommentClick(postId: String?) {
    }

    override fun onCreatePostClick() {
    }

    override fun onFlagClick(postId: String?) {
    }

    override fun onViewClick(postId: String?) {
    }

    /**
     * Results of the requests that pass this fragment as handler (like, unlike, delete, flag, post
     * delete) are ignored. The local state was already changed before the request.
     */
    override fun onUpdateFailure() {
    }

    override fun onUpdateSuccess(response: PostComment?) {
    }

    // Play the most visible video
    private fun playVideoIfVisibleEnough() {
        // Scans the visible positions and picks the SocialTimelineListHolder with the highest
        // visibility of at least 85%. Ties keep the earlier position, because the comparison is
        // strict. Example: position 0 at 90% and position 1 at 95% gives 1. Playback switches only
        // when the best position changes. If nothing qualifies, the current video keeps playing.
        // Stopping at -1 finds no holder, so the first play simply starts.
        val layoutManager = binding.listViewContainer.getLayoutManager() as LinearLayoutManager?
        val firstVisiblePosition = layoutManager!!.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

        var bestPosition = -1
        var maxVisibility = 0

        for (i in firstVisiblePosition..lastVisiblePosition) {
            val view = layoutManager.findViewByPosition(i)
            if (view != null) {
                val visibilityPercentage = calculateVisibilityPercentage(view)

                // Only consider items with 85%+ visibility
                if (visibilityPercentage >= 85) {
                    val holder = binding.listViewContainer.findViewHolderForAdapterPosition(i)
                    if (holder is SocialTimelineListHolder) {
                        if (visibilityPercentage > maxVisibility) {
                            maxVisibility = visibilityPercentage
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

        // Play only if position changed
        if (bestPosition != -1 && bestPosition != currentPlayingPosition) {
            // Stop the previous video
            stopVideoAtPosition(currentPlayingPosition)

            // Play the new video
            playVideoAtPosition(bestPosition)
            currentPlayingPosition = bestPosition
        }
    }

    // Calculate what percentage of the item is visible in the viewport
    private fun calculateVisibilityPercentage(view: View): Int {
        // The height of the global visible rectangle is divided by the view's full height and
        // multiplied by 100, then truncated. Example: 450 px visible out of 600 gives 75.
        val itemRect = Rect()
        view.getGlobalVisibleRect(itemRect)
        val itemHeight = itemRect.height()
        val fullHeight = view.height

        return (itemHeight.toFloat() / fullHeight * 100).toInt()
    }

    private fun stopVideoAtPosition(position: Int) {
        // A position with no bound holder of this type, including -1, is ignored.
        val holder = binding.listViewContainer.findViewHolderForAdapterPosition(position)
        if (holder is SocialTimelineListHolder) {
            holder.pause()
        }
    }

    private fun playVideoAtPosition(position: Int) {
        val holder = binding.listViewContainer.findViewHolderForAdapterPosition(position)
        if (holder is SocialTimelineListHolder) {
            holder.play()
        }
    }

    companion object {
        /**
         * Argument keys shared by the factories and onCreate.
         */
        private const val POST_ID = "POST_ID"
        private const val HOTEL_UUID = "HOTEL_UUID"
        private const val HOTEL_ID = "HOTEL_ID"
        private const val HOTEL_NAME = "HOTEL_NAME"
        private const val BOOKING_URL = "BOOKING_URL"
        private const val TYPE = "TYPE"

        /**
         * Short factory: only the post id and type. The hotel fields stay null, so the header is
         * hidden and a missing post is fetched directly with the app's current hotel id. A null
         * type leaves TYPE absent, which onCreate reads back as 0.
         */
        @JvmStatic
        fun newInstance(id: String?, type: Int?): PostCommentFragment {
            val fragment = PostCommentFragment()
            val bundle = Bundle()
            bundle.putString(POST_ID, id)
            if (type != null)
                bundle.putInt(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Full factory. With hotelUUid but no hotelId, a post that is not cached is resolved
         * through getHotel first. Null values are stored as null entries.
         */
        @JvmStatic
        fun newInstance(
            id: String?,
            type: Int?,
            hotelUUid: String?,
            hotelId: String?,
            hotelName: String?,
            booking: String?,
        ): PostCommentFragment {
            Log.d("BranchSDK_Tester", "PostCommentFragmentnewInstance:" + hotelUUid + ":" + id);
            val fragment = PostCommentFragment()
            val bundle = Bundle()
            bundle.putString(POST_ID, id)
            bundle.putString(HOTEL_UUID, hotelUUid)
            bundle.putString(HOTEL_ID, hotelId)
            bundle.putString(HOTEL_NAME, hotelName)
            bundle.putString(BOOKING_URL, booking)
            if (type != null)
                bundle.putInt(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Resolves the hotel by UUID, then loads the post. It returns without a request when there is
     * no connection auth key. The location comes from the saved location, then the cached last
     * location, else 0.0, 0.0.
     */
    fun getHotel() {
        Log.d("BranchSDK_Tester", "PostCommentFragment getHotel:" + hotelUUid + ":" + postId);
        val apiInterface: ApiInterface? = activity?.let { ApiClientBE(it).getApiServices() }
        var authKey = StayTusCacheUtils.getConnectionAuthorizationKey(activity)
        if (TextUtils.isEmpty(authKey))
            return
        val location = LocationUtils.getSavedLocation()
        var lat = 0.0
        var lng = 0.0
        if (location == null) {
            val lastLocation: LocationUtils.LatLang? = StayTusCacheUtils.getLastLocation(activity)
            if (lastLocation != null) {
                lat = lastLocation.latitude
                lng = lastLocation.longitude
            }
        } else {
            lat = location.latitude
            lng = location.longitude
        }

        // authKey is non-empty here because of the check above.
        apiInterface?.showHotel(authKey!!, hotelUUid, lat, lng)?.enqueue(object :
            Callback<HotelMap?> {
            override fun onResponse(call: Call<HotelMap?>, response: Response<HotelMap?>) {
                ScreenUtils.dismissLoader()
                val hotelMap = response.body()
                // A null body leaves hotelId and hotelName null. getSocialMediaPost then falls
                // back to the app's current hotel, and the header stays hidden.
                hotelId = hotelMap?.identity
                hotelName = hotelMap?.name
                updateHotelDetail()
                getSocialMediaPost()
            }

            // On failure the error is only logged; the post is not fetched and the list keeps the
            // state initView drew.
            override fun onFailure(call: Call<HotelMap?>, t: Throwable) {
                Log.d("MAS", "onResponse Hotel response.failure():" + t.message)
            }
        })
    }
}

/*
 * Shows one collection of saved hotels on a screen where the viewer can follow, like, share, edit
 * or delete it, and read, post, reply to, edit, like and delete its comments. onCreate takes the
 * collection from the CollectionUtils cache, or fetches it from the server for a deep link.
 * setData then fills the header and starts the comment and post requests, and the adapters they
 * build are kept in fields. The shared state is the collection field, the reply target and the
 * comment being edited; onClick reads the last two to decide what the send button does. Every
 * server call first reads the stored authorization key and sends no request when the key is
 * missing or empty.
 */
package com.android.staytusguestapp.controllers.inAppViews.collection

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.inAppViews.GenericActivity
import com.android.staytusguestapp.controllers.inAppViews.chat.GuestInfoActivity
import com.android.staytusguestapp.customViews.popups.DarkConfirmationDialog
import com.android.staytusguestapp.customViews.popups.MaintenancePopup
import com.android.staytusguestapp.databinding.ActivityCollectionViewBinding
import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.delegates.general.InformationPopUpInterface
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.collection.Collection
import com.android.staytusguestapp.models.collection.CollectionResponse
import com.android.staytusguestapp.models.collection.CommentResponse
import com.android.staytusguestapp.models.collection.SelectedHotel
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm
import com.android.staytusguestapp.models.socialmedia.Comment
import com.android.staytusguestapp.models.socialmedia.CommentsResponse
import com.android.staytusguestapp.models.socialmedia.PostComment
import com.android.staytusguestapp.models.socialmedia.PostResponse
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.DeepLinkUtlits
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chartUtils.VerticalSpaceItemDecoration
import com.android.staytusguestapp.utils.generalUtils.CollectionUtils
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.android.staytusguestapp.utils.socilaMediaUtils.CommentNewAdapter
import com.android.staytusguestapp.utils.socilaMediaUtils.SocialMediaHandler
import com.android.staytusguestapp.utils.socilaMediaUtils.SocialPostToroAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.io.Serializable
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This class extends CollectionActivity class. This class is used for Display and operate
 * collection view.
 */
class CollectionViewActivity : CollectionActivity(), View.OnClickListener, SocialPostToroAdapter.PostHandler {
    /**
     * Holds the Collection UUID.
     */
    var collectionUuid: String? = null

    /**
     * Holds the current user's Username.
     */
    private var mUsername: String? = null

    /**
     * Holds the Collection.
     */
    private var collection: Collection? = null

    /**
     * Holds the Is following or not.
     */
    var isFollowing = false

    /**
     * Holds the comment list adapter.
     */
    var commentNewAdapter: CommentNewAdapter? = null

    /**
     * View binding for the inflated layout. It is lateinit, so every method that touches a view
     * must run after onCreate assigns it; reading it earlier makes Kotlin throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityCollectionViewBinding

    /**
     * Returns the inflated root for callers of this supertype hook, so it is valid only after
     * onCreate has set binding.
     */
    override fun getParentView(): View {
        return binding.root
    }

    /**
     * Called when the activity is starting.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating and setting the content view come first because initData, setData and
        // checkCollection below all reach their views through binding.
        binding = ActivityCollectionViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The intent says where the screen was opened from, whose collection it is and which
        // collection to show; any of these extras may be absent and is then null.
        val createFrom = intent.getStringExtra(Constants.CREATE_FROM)
        // userId is declared outside this class. It holds the owner of the shown collection, and
        // initData and setData compare it with the signed-in user's UUID.
        userId = intent.getStringExtra(Constants.USER_UUID)
        collectionUuid = intent.getStringExtra(Constants.COLLECTION_UUID)

        // A deep link carries no cached collection object, so the collection is fetched from the
        // server. The fetch is asynchronous, so collection is still null when initData and
        // checkCollection run below; the response later calls setData a second time.
        if (!createFrom.isNullOrEmpty() && createFrom == Constants.FROM_DEEPLINK) {
            getUserCollection()
            val deepLinkHandler = DeepLinkUtlits.getInstance(false)
            deepLinkHandler?.clear(this)
        } else {
            // Other entry points look the collection up by UUID in the CollectionUtils cache. A
            // null UUID, or a UUID the cache does not know, leaves collection null.
            collection = collectionUuid?.let { id ->
                CollectionUtils.getInstance()?.getCollection(id)
            }
        }

        mUsername = UserPreferences.getUserName(this)
        initActivityLauncher()
        initData()
        // The follow button state is resolved last, after the listeners are wired and setData has
        // run once.
        checkCollection()
    }

    /**
     * Decides how the follow button is first drawn. If the collection object exists, or the
     * following list is already loaded in CollectionUtils, checkFollowing can decide at once.
     * Otherwise the collection lists are loaded first, and the following-list callback draws the
     * button. If that list fails to load, the not-followed state is shown. The plain success and
     * failure callbacks of that load do nothing on this screen.
     */
    private fun checkCollection() {
      when{
          collection != null -> checkFollowing()
          CollectionUtils.getInstance()?.followingCollectionList != null -> checkFollowing()
          else -> {
              CollectionUtils.getInstance()?.getCollection(this, object : CollectionUtils.CollectionHandler {
                  override fun onSuccess(collectionList: ArrayList<Collection>?) {
                  }

                  override fun onFailure() {
                  }

                  override fun onFollowingSuccess(collectionList: ArrayList<Collection>?) {
                     checkFollowing()
                  }

                  override fun onFollowingFailure() {
                      follow()
                  }
              })
          }
      }
    }

    /**
     * This method is used for unfollowing the collection.
     */
    fun unFollow() {
        // Draws the state for a collection the user already follows. isFollowing becomes true and
        // the button, black on white, offers to unfollow. onClick reads isFollowing to choose
        // unFollowCollection on the next tap.
        isFollowing = true
        binding.tvFollow.text = getString(R.string.unfollow_this_collection)
        binding.followLayout.setBackgroundResource(R.drawable.template_box_white)
        binding.tvFollow.setTextColor(Color.BLACK)
    }

    /**
     * This method is used for following the collection.
     */
    fun follow() {
        // Draws the opposite state. isFollowing becomes false and the button, white on black,
        // offers to follow, so the next tap calls followCollection.
        isFollowing = false
        binding.tvFollow.text = getString(R.string.follow_this_collection)
        binding.followLayout.setBackgroundResource(R.drawable.template_box_black)
        binding.tvFollow.setTextColor(Color.WHITE)
    }

    /**
     * This method is used for checking the collection following.
     */
    fun checkFollowing() {
        // The collection's own following flag wins. Only when that flag is false, or no object is
        // loaded, is the UUID looked up in the following list. Example: following false, but the
        // UUID is found in that list, still ends in unFollow. A null UUID or no match ends in
        // follow.
        if (collection == null || !collection!!.following) {
            var searchCollection: Collection? = null

            if (collectionUuid != null) {
                searchCollection = CollectionUtils.getInstance()?.getFollowingCollection(collectionUuid!!)
            }
            if (searchCollection == null) {
                follow()
                return
            }
        }
        unFollow()
    }

    /**
     * Registers this activity as the collection util handler.
     */
    override fun onResume() {
        super.onResume()
        // This activity is the handler only between onResume and onPause, so delete and edit
        // notifications routed through CollectionUtils reach it only while it is in the
        // foreground.
        CollectionUtils.getInstance()?.collectionUtilHandler = this
    }

    /**
     * Unregisters the collection util handler.
     */
    override fun onPause() {
        super.onPause()
        // Cleared on pause, so CollectionUtils stops pointing at this activity once it leaves the
        // foreground.
        CollectionUtils.getInstance()?.collectionUtilHandler = null
    }

    /**
     * This callback is fired on the collection is deleted
     * @param collectUUID Collection UUID.
     */
    override fun onCollectionDelete(collectUUID: String) {
        // The card adapter, when one is set, drops the deleted card. Then this screen closes,
        // because the collection it shows no longer exists.
        collectionCardAdapter?.deleteCollection(collectUUID)
        finish()
    }

    /**
     * This callback is fired on the collection is updated
     * @param collectionUuid Collection UUID.
     * @param collectionName Collection Name.
     */
    override fun onCollectionEdit(collectionUuid: String, collectionName: String) {
        // updateName takes the name first and the UUID second, the reverse of this callback's
        // parameter order. The page title is updated in place, without reloading.
        collectionCardAdapter?.updateName(collectionName, collectionUuid)
        binding.pageTitleTextView.text = collectionName
    }

    /**
     * This method is used for getting the user collection details.
     */
    fun getUserCollection() {
        val client = ApiClientBE(applicationContext)
        val apiInterface = client.apiServices
        // With no stored key the method leaves before showLoader, so neither a loader nor a
        // request is left behind. The empty-string check below does the same.
        val token = StayTusCacheUtils.getConnectionAuthorizationKey(this@CollectionViewActivity) ?: return
        if (token.isEmpty()) return
        ScreenUtils.showLoader(this@CollectionViewActivity)
        // userId and collectionUuid come straight from the intent extras and are sent even when
        // null.
        val call = apiInterface.getUserCollection(token, userId, collectionUuid)

        call.enqueue(object : Callback<CollectionResponse?> {
            override fun onResponse(call: Call<CollectionResponse?>, response: Response<CollectionResponse?>) {
                ScreenUtils.dismissLoader()
                if (response.isSuccessful) {
                    val collectionResponse = response.body()
                    // The response replaces collection even when its data is null. setData checks
                    // for null first, so a null body leaves the header and lists untouched.
                    collection = collectionResponse?.data
                    setData()
                } else {
                    val statusCode = response.code()
                    // Of the error statuses, only the maintenance code gets feedback here; other
                    // errors just hide the loader. The popup is shown only when it is not already
                    // visible, and any exception while creating or showing it is printed, not
                    // thrown.
                    if (statusCode == Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            val popup = MaintenancePopup.newInstance(this@CollectionViewActivity)
                            if (popup != null && !popup.isShowing) {
                                popup.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CollectionResponse?>, t: Throwable) {
                // A transport failure only hides the loader. collection keeps whatever value it
                // had, which for a deep link is null.
                ScreenUtils.dismissLoader()
            }
        })
    }

    /**
     * This method is used for getting the comments.
     */
    fun getComments() {
        ScreenUtils.showLoader(this@CollectionViewActivity)

        val client = ApiClientBE(applicationContext)
        val apiInterface = client.apiServices
        val token = StayTusCacheUtils.getConnectionAuthorizationKey(this@CollectionViewActivity) ?: return
        if (token.isEmpty()) return
        // Comments are requested by the UUID on the loaded collection object, not by the intent
        // extra. With no collection, the UUID argument is null.
        val call = apiInterface.getCommentCollection(token, collection?.collectionUuid)

        call.enqueue(object : Callback<CommentsResponse?> {
            override fun onResponse(call: Call<CommentsResponse?>, response: Response<CommentsResponse?>) {
                // mCreateCollectionPopup is closed on every outcome of this call: success, error
                // status or transport failure.
                mCreateCollectionPopup?.dismiss()
                ScreenUtils.dismissLoader()
                if (response.isSuccessful) {
                    collection?.apply {
                        val commentsResponse = response.body()
                        // The server's list replaces any comments already on the collection. A
                        // null body sets the field to null, and the counter then shows nothing.
                        comments = commentsResponse?.data
                    }

                    // A new adapter is built on every load. It receives the collection's comment
                    // list and this activity as its callback handler; the final flag is passed as
                    // it stands.
                    commentNewAdapter = CommentNewAdapter(
                        this@CollectionViewActivity,
                        collection?.comments,
                        this@CollectionViewActivity,
                        true
                    )

                    // A missing comment list counts as zero, so the loop below does nothing.
                    val count = collection?.comments?.size ?: 0
                    // Each group index from 0 to count minus 1 is expanded, with false passed as
                    // the second argument. Example: three comments expand groups 0, 1 and 2.
                    for (i in 0 until count) {
                        commentNewAdapter?.expandGroup(i, false)
                    }

                    // The adapter is attached first, then the counter is refreshed from the same
                    // list.
                    binding.commentRecycleView.adapter = commentNewAdapter
                    setCommentView()
                } else {
                    val statusCode = response.code()
                    // Error statuses are shown as a toast with the numeric code, for example
                    // Error:500, before the maintenance check runs.
                    Toast.makeText(this@CollectionViewActivity, "Error:$statusCode", Toast.LENGTH_SHORT).show()
                    // Same maintenance handling as getUserCollection: one popup at a time, and
                    // exceptions are printed.
                    if (statusCode == Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            val popup = MaintenancePopup.newInstance(this@CollectionViewActivity)
                            if (popup != null && !popup.isShowing) {
                                popup.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CommentsResponse?>, t: Throwable) {
                mCreateCollectionPopup?.dismiss()
                ScreenUtils.dismissLoader()
                // Transport failures show a generic toast without a code.
                Toast.makeText(this@CollectionViewActivity, "Error", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * This method is used for sending the comments.
     */
    fun sendComment() {
        val commentMessage = binding.commentEditText.text.toString()
        // Empty input returns before any loader or request, so tapping send with an empty field
        // does nothing at all.
        if (TextUtils.isEmpty(commentMessage)) return

        // Only the text is set on the outgoing Comment. The collection is identified by its UUID
        // in the call below.
        val comment = Comment().apply { text = commentMessage }

        ScreenUtils.showLoader(this@CollectionViewActivity)
        val client = ApiClientBE(applicationContext)
        val apiInterface = client.apiServices
        val token = StayTusCacheUtils.getConnectionAuthorizationKey(this@CollectionViewActivity) ?: return
        if (token.isEmpty()) return

        val call = apiInterface.commentCollection(token, collection?.collectionUuid, comment)

        call.enqueue(object : Callback<CommentResponse?> {
            override fun onResponse(call: Call<CommentResponse?>, response: Response<CommentResponse?>) {
                mCreateCollectionPopup?.dismiss()
                ScreenUtils.dismissLoader()
                if (response.isSuccessful) {
                    Toast.makeText(this@CollectionViewActivity, "Added comment", Toast.LENGTH_SHORT).show()
                    val commentResponse = response.body()
                    val postComment = commentResponse?.data

                    postComment?.let {
                        // A collection with no comments yet gets a fresh list here, so the first
                        // comment can be added. The new comment is appended at the end, which is
                        // why scrollEnd follows.
                        if (collection?.comments == null) {
                            collection?.comments = ArrayList()
                        }
                        collection?.apply {
                            comments?.add(it)
                        }
                        // The counter is refreshed only when the body actually carried a comment.
                        setCommentView()
                    }
                    // notifyDataSetChanged runs even when the body had no comment, which leaves
                    // the list as it was.
                    commentNewAdapter?.notifyDataSetChanged()
                    scrollEnd()
                } else {
                    val statusCode = response.code()
                    Toast.makeText(this@CollectionViewActivity, "Error:$statusCode", Toast.LENGTH_SHORT).show()
                    if (statusCode == Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            val popup = MaintenancePopup.newInstance(this@CollectionViewActivity)
                            if (popup != null && !popup.isShowing) {
                                popup.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CommentResponse?>, t: Throwable) {
                mCreateCollectionPopup?.dismiss()
                ScreenUtils.dismissLoader()
                Toast.makeText(this@CollectionViewActivity, "Error", Toast.LENGTH_SHORT).show()
            }
        })

        // This line runs right after the request is queued, not inside a callback. The input is
        // therefore emptied before any response arrives, whatever the outcome.
        binding.commentEditText.setText("")
    }

    /**
     * This method is used for scrolling the layout to end.
     */
    fun scrollEnd() {
        // Posting puts the scroll on the view's message queue, so it runs after the current work
        // finishes. FOCUS_DOWN then moves the scroll view to the bottom of its content.
        binding.nestedScrollView.post {
            binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * This callback is fired on the collection is deleted
     */
    override fun onDelete() {
        // The only reaction is to close the screen; no list is changed here.
        finish()
    }

    /**
     * This method is used for like the collection.
     */
    fun likeCollection() {
        // Only errors are reported. A successful like needs no action, because onClick has already
        // changed isLiked, the count and the icon before this request returns.
        ScreenUtils.showLoader(this@CollectionViewActivity)

        val client = ApiClientBE(applicationContext)
        val apiInterface = client.apiServices
        val token = StayTusCacheUtils.getConnectionAuthorizationKey(this@CollectionViewActivity) ?: return
        if (token.isEmpty()) return
        val call = apiInterface.likeCollection(token, collection?.collectionUuid)

        call.enqueue(object : Callback<CollectionResponse?> {
            override fun onResponse(call: Call<CollectionResponse?>, response: Response<CollectionResponse?>) {
                mCreateCollectionPopup?.dismiss()
                ScreenUtils.dismissLoader()
                // On an error status the local isLiked set by onClick is left as it is. The toast
                // and the maintenance popup are the only feedback.
                if (!response.isSuccessful) {
                    val statusCode = response.code()
                    Toast.makeText(this@CollectionViewActivity, "Error:$statusCode", Toast.LENGTH_SHORT).show()
                    if (statusCode == Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            val popup = MaintenancePopup.newInstance(this@CollectionViewActivity)
                            if (popup != null && !popup.isShowing) {
                                popup.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CollectionResponse?>, t: Throwable) {
                mCreateCollectionPopup?.dismiss()
                ScreenUtils.dismissLoader()
                Toast.makeText(this@CollectionViewActivity, "Error", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * This method is used for unlike the collection.
     */
    fun unLikeCollection() {
        // The mirror of likeCollection. onClick has already cleared isLiked and redrawn the icon,
        // so success needs no action here.
        ScreenUtils.showLoader(this@CollectionViewActivity)

        val client = ApiClientBE(applicationContext)
        val apiInterface = client.apiServices
        val token = StayTusCacheUtils.getConnectionAuthorizationKey(this@CollectionViewActivity) ?: return
        if (token.isEmpty()) return
        val call = apiInterface.unLikeCollection(token, collection?.collectionUuid)

        call.enqueue(object : Callback<CollectionResponse?> {
            override fun onResponse(call: Call<CollectionResponse?>, response: Response<CollectionResponse?>) {
                mCreateCollectionPopup?.dismiss()
                ScreenUtils.dismissLoader()
                if (!response.isSuccessful) {
                    val statusCode = response.code()
                    Toast.makeText(this@CollectionViewActivity, "Error:$statusCode", Toast.LENGTH_SHORT).show()
                    // Same maintenance handling as the other requests.
                    if (statusCode == Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            val popup = MaintenancePopup.newInstance(this@CollectionViewActivity)
                            if (popup != null && !popup.isShowing) {
                                popup.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CollectionResponse?>, t: Throwable) {
                mCreateCollectionPopup?.dismiss()
                ScreenUtils.dismissLoader()
                Toast.makeText(this@CollectionViewActivity, "Error", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * This method is used for follow the collection.
     */
    fun followCollection() {
        val client = ApiClientBE(applicationContext)
        val apiInterface = client.apiServices
        // The key checks come before showLoader here, so a missing key leaves nothing on screen.
        val token = StayTusCacheUtils.getConnectionAuthorizationKey(this@CollectionViewActivity) ?: return
        if (token.isEmpty()) return
        ScreenUtils.showLoader(this@CollectionViewActivity)
        val call = apiInterface.followCollection(token, collection?.collectionUuid)

        call.enqueue(object : Callback<CollectionResponse?> {
            override fun onResponse(call: Call<CollectionResponse?>, response: Response<CollectionResponse?>) {
                mCreateCollectionPopup?.dismiss()
                ScreenUtils.dismissLoader()
                if (response.isSuccessful) {
                    // Success switches the button to the followed state through unFollow. The
                    // return skips the error handling below.
                    unFollow()
                    return
                }

                val statusCode = response.code()
                Toast.makeText(this@CollectionViewActivity, "Error:$statusCode", Toast.LENGTH_SHORT).show()
                if (statusCode == Constants.MAINTENANCE_ERROR_CODE) {
                    try {
                        ScreenUtils.dismissLoader()
                        val popup = MaintenancePopup.newInstance(this@CollectionViewActivity)
                        if (popup != null && !popup.isShowing) {
                            popup.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<CollectionResponse?>, t: Throwable) {
                mCreateCollectionPopup?.dismiss()
                ScreenUtils.dismissLoader()
                Toast.makeText(this@CollectionViewActivity, "Error", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * This method is used for unfollow the collection.
     */
    fun unFollowCollection() {
        val client = ApiClientBE(applicationContext)
        val apiInterface = client.apiServices
        val token = StayTusCacheUtils.getConnectionAuthorizationKey(this@CollectionViewActivity) ?: return
        if (token.isEmpty()) return
        ScreenUtils.showLoader(this@CollectionViewActivity)
        val call = apiInterface.unFollowCollection(token, collection?.collectionUuid)
        call.enqueue(object : Callback<CollectionResponse?> {
            override fun onResponse(call: Call<CollectionResponse?>, response: Response<CollectionResponse?>) {
                ScreenUtils.dismissLoader()
                if (response.isSuccessful) {
                    // Success switches the button back to the not-followed state through follow.
                    // Error statuses and failures leave the button as it was.
                    follow()
                    return
                }

                val statusCode = response.code()
                Toast.makeText(this@CollectionViewActivity, "Error:$statusCode", Toast.LENGTH_SHORT).show()
                if (statusCode == Constants.MAINTENANCE_ERROR_CODE) {
                    try {
                        ScreenUtils.dismissLoader()
                        val popup = MaintenancePopup.newInstance(this@CollectionViewActivity)
                        if (popup != null && !popup.isShowing) {
                            popup.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<CollectionResponse?>, t: Throwable) {
                ScreenUtils.dismissLoader()
                Toast.makeText(this@CollectionViewActivity, "Error", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * This method is used to initialize the data.
     */
    fun initData() {
        // Each tappable row registers its outer layout, inner layout, icon and text with this
        // activity as the listener, so onClick treats a tap on any part of a row the same way.
        binding.editLayout.setOnClickListener(this)
        binding.editInnerLayout.setOnClickListener(this)
        binding.ivEdit.setOnClickListener(this)
        binding.tvEdit.setOnClickListener(this)
        binding.shareLayout.setOnClickListener(this)
        binding.shareInnerLayout.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
        binding.replyToCancel.setOnClickListener(this)
        binding.othersShareLayout.setOnClickListener(this)
        binding.othersShareInnerLayout.setOnClickListener(this)
        binding.ivOthersShare.setOnClickListener(this)
        binding.tvOthersShare.setOnClickListener(this)
        binding.deleteLayout.setOnClickListener(this)
        binding.deleteInnerLayout.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
        binding.shareInnerLayout.setOnClickListener(this)
        binding.shareLayout.setOnClickListener(this)
        // Posts and comments each get their own vertical LinearLayoutManager, because a
        // RecyclerView's layout manager cannot be attached to two lists.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.listViewContainer.layoutManager = layoutManager
        val commentLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.commentRecycleView.layoutManager = commentLayoutManager
        // Only the post list gets the spacing decoration; the comment list has none.
        val verticalSpaceItemDecoration = VerticalSpaceItemDecoration(10)
        binding.listViewContainer.addItemDecoration(verticalSpaceItemDecoration)
        // Both back controls just finish the activity; no result is set.
        binding.backLayout.setOnClickListener {
            finish()
        }
        binding.ivBackSettings.setOnClickListener {
            finish()
        }

        // Two send controls are wired, and onClick handles them identically.
        binding.sendDummy.setOnClickListener(this)
        binding.ivSendView.setOnClickListener(this)
        binding.followLayout.setOnClickListener(this)
        binding.tvFollow.setOnClickListener(this)
        binding.likeLayout.setOnClickListener(this)
        binding.ivLike.setOnClickListener(this)
        binding.tvLike.setOnClickListener(this)
        binding.commentLayout.setOnClickListener(this)
        binding.ivComment.setOnClickListener(this)
        binding.tvComment.setOnClickListener(this)
        // An empty userId, or one equal to the signed-in user's UUID, means the collection is the
        // viewer's own: the option list layout is shown and the others layout is hidden. Any other
        // owner gets the reverse.
        if (userId.isNullOrEmpty() || userId == AppUtils.getUserUuid(this)) {
            binding.collectionOptionOthersLayout.visibility = View.GONE
            binding.collectionOptionListLayout.visibility = View.VISIBLE
        } else {
            binding.collectionOptionOthersLayout.visibility = View.VISIBLE
            binding.collectionOptionListLayout.visibility = View.GONE
        }

        // setData runs last, after listeners and layout managers exist. With a null collection it
        // does nothing and waits for getUserCollection to call it again.
        setData()
    }

    /**
     * This method is used to set the data.
     */
    fun setData() {
        // Everything in this method needs a collection. Without one, the header keeps its layout
        // defaults and no comment or post request is made.
        if (collection != null) {
            binding.pageTitleTextView.text = collection!!.name
            val size = collection!!.hotels?.size ?: 0
            if (size > 0) {
                // Example: three hotels give "3 saved". No hotels, or a null hotel list, leave the
                // label empty.
                binding.tvCollectionSize.text = "$size saved"
            } else {
                binding.tvCollectionSize.text = ""
            }
            // Every call to setData starts both the comment and post requests, so a second call
            // loads them again.
            getComments()
            getPost(getHotelIds())
            setLikeView()
            // The creator line appears only when viewing another user's collection, using the same
            // owner test as initData.
            if (!userId.isNullOrEmpty() && userId != AppUtils.getUserUuid(this)) {
                val by = collection!!.createdBy?.name
                // The HTML draws a grey bullet separator, then white text with the creator's name
                // in bold. A null name is inserted as the text null by Kotlin string templating.
                val byTxt = "<font color=#646464>&nbsp; •&nbsp; </font><font color=#FFFFFF> Collection by &nbsp;<b><b>$by</b></b></font>"
                // Legacy mode turns the font and bold tags and the non-breaking space entities
                // into styled text.
                binding.tvCollectionCreated.text = Html.fromHtml(byTxt, Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.tvCollectionCreated.text = ""
            }
        }
    }

    /**
     * This method is used to get the hotel ids.
     */
    fun getHotelIds(): ArrayList<String> {
        // Keeps the collection's hotel order and skips hotels without a UUID. Example: hotels with
        // UUIDs a, null and b give [a, b]. No collection or no hotels give an empty list, which
        // getPost still sends.
        val hotelIds = ArrayList<String>()
        val hotels = collection?.hotels
        hotels?.forEach { hotel: SelectedHotel ->
            val hotelUuid = hotel.hotelUuid
            if (hotelUuid != null) {
                hotelIds.add(hotelUuid)
            }
        }

        return hotelIds
    }

    /**
     * Holds the social post list adapter
     */
    var adapter: SocialPostToroAdapter? = null

    /**
     * This method is used to get the social post
     */
    fun getPost(ids: ArrayList<String>) {
        ScreenUtils.showLoader(this@CollectionViewActivity)

        val client = ApiClientBE(applicationContext)
        val apiInterface = client.apiServices
        val token = StayTusCacheUtils.getConnectionAuthorizationKey(this@CollectionViewActivity) ?: return
        if (token.isEmpty()) return
        // All hotel IDs go in a single request for their frontline posts.
        val call = apiInterface.getFrontlinePosts(token, ids)
        Log.d("MAS", "getHotelIds getSocialList: called:$ids")
        call.enqueue(object : Callback<PostResponse> {
            override fun onResponse(call: Call<PostResponse>, response: Response<PostResponse>) {
                ScreenUtils.dismissLoader()
                if (response.isSuccessful) {
                    val postResponse = response.body()
                    // A successful response with no body, or with no posts, builds no adapter and
                    // adds nothing.
                    val socialPosts = postResponse?.posts
                    Log.d("MAS", "getHotelIds getSocialList success" + socialPosts?.size.toString())
                    // runOnUiThread runs at once when already on the main thread, which is where
                    // Retrofit's Android callbacks arrive by default.
                    runOnUiThread {
                        if (adapter != null) {
                            if (socialPosts != null) {
                                // Once an adapter exists, later results are handed to addList on
                                // that adapter instead of building a new one.
                                adapter?.addList(socialPosts)
                            }
                        } else {
                            if(socialPosts != null) {
                                // The first non-null result builds the adapter with this activity
                                // as its PostHandler, so the post callbacks further down are
                                // called from that adapter. The remaining literal arguments are
                                // passed as they stand.
                                adapter = SocialPostToroAdapter(
                                        this@CollectionViewActivity ,
                                        socialPosts ,
                                        this@CollectionViewActivity ,
                                        false ,
                                        0 ,
                                        2,
                                        false,
                                        false,
                                        true,
                                )
                                binding.listViewContainer.adapter = adapter
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<PostResponse>, t: Throwable) {
                // Failure hides the loader without a message, and the post list keeps its current
                // state.
                ScreenUtils.dismissLoader()
            }
        })
    }

    // Supports click events
    override fun onClick(view: View) {
        Log.d("MAS", "FOLLOW COLLECTION onClick")
        // Views are matched by identity against the bound views. Each branch lists every part of
        // one row, so a tap anywhere on that row has the same effect.
        if (view === binding.deleteLayout || view === binding.deleteInnerLayout || view === binding.ivDelete || view === binding.tvDelete) {
            // These calls pass the whole Collection, so they reach the overloads that take a
            // Collection, not the empty String-based post callbacks near the end of this class.
            collection?.let { onDeleteClick(it) }
        } else if (view === binding.editLayout || view === binding.editInnerLayout || view === binding.ivEdit || view === binding.tvEdit) {
            collection?.let { onEditClick(it) }
        } else if (view === binding.shareLayout || view === binding.shareInnerLayout || view === binding.ivShare || view === binding.tvShare) {
            collection?.let { onShareClick(it) }
        } else if (view === binding.othersShareLayout || view === binding.othersShareInnerLayout || view === binding.ivOthersShare || view === binding.tvOthersShare) {
            // Sharing someone else's collection sends only its URL as text. Without a URL, the tap
            // does nothing.
            val url = collection?.collectionUrl
            if (url != null) {
                CollectionUtils.getInstance()?.shareText(this@CollectionViewActivity, url)
            }
        } else if (view === binding.commentLayout || view === binding.ivComment || view === binding.tvComment) {
            // The comment button reveals the input bar and scrolls to the bottom, where the
            // comment list ends.
            scrollEnd()
            binding.commentSendLayout.visibility = View.VISIBLE
        } else if (view === binding.likeLayout || view === binding.ivLike || view === binding.tvLike) {
            // The like tap updates the screen before the server answers: isLiked flips at once and
            // setLikeView redraws immediately. On a like, a null count becomes 1 and an existing
            // count is kept; on an unlike, the count is left unchanged.
            if (collection != null && collection?.isLiked == true) {
                unLikeCollection()
                collection?.isLiked = false
            } else {
                likeCollection()
                collection?.isLiked = true
                collection?.likes = collection?.likes ?: 1
            }
            setLikeView()
        } else if (view === binding.tvFollow || view === binding.followLayout) {
            Log.d("MAS", "FOLLOW COLLECTION")
            // isFollowing, set by follow and unFollow, picks the request. The button is redrawn
            // only when that request succeeds.
            if (isFollowing) {
                unFollowCollection()
            } else {
                followCollection()
            }
        } else if (view === binding.sendDummy || view === binding.ivSendView) {
            // Send button priority: an active edit wins, then a reply, then a new comment.
            Log.d("MAS", "sendDummy editComment:" + Gson().toJson(editComment))
            if (editComment != null) {
                Log.d("MAS", "sendDummy editComment 1:")
                // An empty parentComment marks a top-level comment, edited through
                // sendEditedComment. Anything else is a reply, edited through
                // sendCommentReplyEdit, which reads editComment itself.
                if (TextUtils.isEmpty(editComment!!.parentComment)) {
                    sendEditedComment(editComment)
                    Log.d("MAS", "sendDummy editComment 3:")
                } else {
                    sendCommentReplyEdit()
                    Log.d("MAS", " sendDummyeditComment 2:")
                }
            } else if (binding.replyLayout.visibility == View.VISIBLE && repliedComment != null) {
                Log.d("MAS", "sendDummy repliedComment 3:")
                sendCommentReply()
            } else {
                Log.d("MAS", "sendDummy sendComment 3:")
                sendComment()
            }
        } else if (view === binding.replyToCancel) {
            // Cancelling a reply hides the bar, empties the input and drops the target, so the
            // next send posts a new comment.
            clearComment()
            repliedComment = null
        }
    }

    /**
     * This method is used to send the comment reply.
     */
    fun sendCommentReply() {
        ScreenUtils.showLoader(this@CollectionViewActivity)

        val client = ApiClientBE(applicationContext)
        val apiInterface = client.apiServices
        val token = StayTusCacheUtils.getConnectionAuthorizationKey(this@CollectionViewActivity) ?: return
        if (token.isEmpty()) return
        val commentMessage = binding.commentEditText.text.toString()

        // Empty text only hides the loader again. repliedComment and the reply bar stay as they
        // were, so the user can type and send again.
        if (TextUtils.isEmpty(commentMessage)) ScreenUtils.dismissLoader()
        if (!TextUtils.isEmpty(commentMessage)) {
            val comment = Comment()
            comment.text = commentMessage
            // Replies always attach to a top-level comment. Replying to a reply uses that reply's
            // parentComment; replying to a top-level comment uses its own id. Example: tapping
            // reply on reply R under comment P sends P's id.
            val replyId = if (repliedComment?.parentComment != null) {
                repliedComment?.parentComment
            } else {
                repliedComment?.id
            }
            // The text sent includes the author name that onCommentReplyClick prefilled, unless
            // the user removed it.
            val call = apiInterface.replyCollectionComment(token, replyId, comment)

            call.enqueue(object : Callback<CommentResponse?> {
                override fun onResponse(call: Call<CommentResponse?>, response: Response<CommentResponse?>) {
                    ScreenUtils.dismissLoader()
                    if (response.isSuccessful) {
                        val commentResponse = response.body()
                        val commentMessage = commentResponse?.data
                        // The adapter receives the original target and the server's new reply. The
                        // reply state is then reset, so the next send is a plain comment.
                        commentNewAdapter?.addReply(repliedComment, commentMessage)
                        repliedComment = null
                        clearComment()
                    } else {
                        val statusCode = response.code()
                        if (statusCode == Constants.MAINTENANCE_ERROR_CODE) {
                            try {
                                ScreenUtils.dismissLoader()
                                val popup = MaintenancePopup.newInstance(this@CollectionViewActivity)
                                if (popup != null && !popup.isShowing) {
                                    popup.show()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<CommentResponse?>, t: Throwable) {
                    ScreenUtils.dismissLoader()
                }
            })
        }
    }

    /**
     * This method is used to send the comment edit reply.
     */
    fun sendCommentReplyEdit() {
        ScreenUtils.showLoader(this@CollectionViewActivity)

        val client = ApiClientBE(applicationContext)
        val apiInterface = client.apiServices
        val token = StayTusCacheUtils.getConnectionAuthorizationKey(this@CollectionViewActivity) ?: return
        if (token.isEmpty()) return
        val commentText = binding.commentEditText.text.toString()

        // Empty text only hides the loader. editComment stays set, so the screen remains in edit
        // mode.
        if (TextUtils.isEmpty(commentText)) ScreenUtils.dismissLoader()
        if (!TextUtils.isEmpty(commentText)) {
            val comment = Comment()
            comment.text = commentText
            // The reply to update is identified by the id stored in editComment.
            val call = apiInterface.updateCollectionComment(token, editComment?.id, comment)
            call.enqueue(object : Callback<CommentResponse?> {
                override fun onResponse(call: Call<CommentResponse?>, response: Response<CommentResponse?>) {
                    ScreenUtils.dismissLoader()
                    if (response.isSuccessful) {
                        val commentResponse = response.body()
                        val commentMessage = commentResponse?.data
                        // On success the adapter swaps in the server's version of the reply, and
                        // edit mode ends, so the next send goes back to posting a new comment.
                        commentNewAdapter?.editCommentReply(commentMessage)
                        editComment = null
                        clearComment()
                        return
                    }

                    val statusCode = response.code()
                    if (statusCode == Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            val popup = MaintenancePopup.newInstance(this@CollectionViewActivity)
                            if (popup != null && !popup.isShowing) {
                                popup.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<CommentResponse?>, t: Throwable) {
                    ScreenUtils.dismissLoader()
                }
            })
        }
    }

    /**
     * This method is used to clear the comment
     */
    fun clearComment() {
        // Resets only the views. Callers clear repliedComment or editComment themselves.
        binding.replyLayout.visibility = View.GONE
        binding.commentEditText.setText("")
    }

    /**
     * Updates the UI based on the collection's like state and like count.
     */
    fun setLikeView() {
        // The filled icon appears only for a loaded collection that is marked liked.
        if (collection != null && collection!!.isLiked) {
            binding.ivLike.setImageResource(R.drawable.ic_post_liked)
        } else {
            binding.ivLike.setImageResource(R.drawable.ic_post_like)
        }

        // Counts above zero are shown as digits, for example 5 shows "5". Zero or null show
        // nothing.
        if (collection?.likes != null && collection?.likes!! > 0) {
            binding.tvLike.text = collection?.likes.toString()
        } else {
            binding.tvLike.text = ""
        }
    }

    /**
     * This method is used to set the comment
     */
    fun setCommentView() {
        // Example: two comments show "2" and make the separator visible. An empty or null list
        // clears the label and hides the separator.
        if (collection?.comments != null && collection?.comments?.size!! > 0) {
            binding.tvComment.text = collection?.comments?.size.toString()
            binding.separatorComments.visibility = View.VISIBLE
        } else {
            binding.tvComment.text = ""
            binding.separatorComments.visibility = View.GONE
        }
    }

    /**
     * This callback is fired on the view item is clicked
     * @param postId SocialPost UUID.
     */
    override fun onViewClick(postId: String?) {
        // A tap on the post body opens the same hotel page as a tap on one of its images.
        onHotelClick(postId)
    }

    /**
     * This callback is fired on the image is clicked
     * @param postId SocialPost UUID.
     * @param index Position of the image.
     */
    override fun onImageClick(postId: String?, index: Int) {
        // The image index is not used, so every image of a post opens the same hotel page.
        onHotelClick(postId)
    }

    /**
     * This method is used to handle the hotel click.
     */
    fun onHotelClick(postId: String?) {
        // The post is looked up in the post adapter by id. A null id, a missing adapter or post,
        // or a post without a hotel UUID opens nothing.
        val socialPost = postId?.let { adapter?.getPost(it) }
        if (socialPost != null && socialPost.hotelUuid != null) {
            // GenericActivity opens on its feeds page for that hotel. The hotel extra carries the
            // post's identity value, and the name and UUID go under the shared constants.
            val dashboard = Intent(this@CollectionViewActivity, GenericActivity::class.java)
            dashboard.putExtra("PAGE_TYPE", "PAGE_TYPE_FEEDS")
            dashboard.putExtra("hotel", socialPost.identity)
            dashboard.putExtra(Constants.HOTEL_NAME, socialPost.hotelName)
            dashboard.putExtra(Constants.HOTEL_UUID, socialPost.hotelUuid)
            // The launch goes through the nullable result launcher, so nothing opens while that
            // launcher is null.
            searchActivityResultLauncher?.launch(dashboard)
        }
    }

    /**
     * Holds the post Comment.
     */
    var repliedComment: PostComment? = null

    /**
     * This callback is fired on the comment reply is clicked
     * @param comment PostComment.
     */
    override fun onCommentReplyClick(comment: PostComment?) {
        // Enters reply mode: shows the input and reply bar, names the target, and stores it for
        // the reply branch in onClick.
        binding.commentSendLayout.visibility = View.VISIBLE
        binding.replyLayout.visibility = View.VISIBLE
        binding.replyToName.text = " " + comment?.createdBy?.name
        repliedComment = comment
        val replyName = comment?.createdBy?.name + " "
        // The input is prefilled with the author's name and a space, coloured blue over its whole
        // length. With SPAN_EXCLUSIVE_EXCLUSIVE, text typed after the name stays uncoloured.
        val spannableString = SpannableString(replyName)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.blue_color
                )
            ), 0, replyName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.commentEditText.setText(spannableString)
    }

    /**
     * This callback is fired on the like post is clicked.
     * @param postId SocialPost UUID.
     * @param isForce Whether the like is forced.
     */
    override fun likePost(postId: String, isForce: Boolean) {
    }

    /**
     * This callback is fired on the unlike post is clicked.
     * @param postId SocialPost UUID.
     */
    override fun unLikePost(postId: String) {
    }

    /**
     * This callback is fired on the like comment.
     * @param comment PostComment.
     */
    override fun onLikeComment(comment: PostComment) {
        // No loader is shown and success is not acted on here. The only feedback is the
        // maintenance popup.
        val client = ApiClientBE(applicationContext)
        val apiInterface = client.apiServices
        val token = StayTusCacheUtils.getConnectionAuthorizationKey(this@CollectionViewActivity) ?: return
        if (token.isEmpty()) return

        // The comment is identified only by its id, so a reply and a top-level comment use the
        // same call.
        val call = apiInterface.likeCollectionComment(token, comment.id)
        call.enqueue(object : Callback<CommentResponse?> {
            override fun onResponse(call: Call<CommentResponse?>, response: Response<CommentResponse?>) {
                if (!response.isSuccessful) {
                    val statusCode = response.code()
                    if (statusCode == Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            val popup = MaintenancePopup.newInstance(this@CollectionViewActivity)
                            if (popup != null && !popup.isShowing) {
                                popup.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CommentResponse?>, t: Throwable) {
                ScreenUtils.dismissLoader()
            }
        })
    }

    /**
     * This callback is fired on the unlike comment.
     * @param comment PostComment.
     */
    override fun onUnLikeComment(comment: PostComment) {
        // The mirror of onLikeComment: no loader, nothing on success, and only the maintenance
        // status handled.
        val client = ApiClientBE(applicationContext)
        val apiInterface = client.apiServices
        val token = StayTusCacheUtils.getConnectionAuthorizationKey(this@CollectionViewActivity) ?: return
        if (token.isEmpty()) return
        val call = apiInterface.unLikeCollectionComment(token, comment.id)
        call.enqueue(object : Callback<CommentResponse?> {
            override fun onResponse(call: Call<CommentResponse?>, response: Response<CommentResponse?>) {
                if (!response.isSuccessful) {
                    val statusCode = response.code()
                    if (statusCode == Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            val popup = MaintenancePopup.newInstance(this@CollectionViewActivity)
                            if (popup != null && !popup.isShowing) {
                                popup.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CommentResponse?>, t: Throwable) {
                ScreenUtils.dismissLoader()
            }
        })
    }

    /**
     * This callback is fired on the comment is clicked
     * @param postId SocialPost UUID.
     */
    override fun onCommentClick(postId: String?) {
        // Every post currently in the adapter is wrapped in a PostResponse and stored on the
        // shared SocialMediaHandler before the detail page is launched. A null adapter leaves the
        // posts field null.
        val postResponse =
            PostResponse()
        postResponse.posts = adapter?.allItems
        val socialMediaHandler = SocialMediaHandler.getInstance(false)
        // The data is set before the launch below, so it is already in place when the detail page
        // starts.
        socialMediaHandler?.data = postResponse
        loadFrontPostDetail(postId)
    }

    /**
     * This method is used to handle post detail load.
     */
    fun loadFrontPostDetail(postId: String?) {
        // The detail page is chosen by page type and told which post to show by id. A null id is
        // passed as is.
        val comment = Intent(this, GenericActivity::class.java)
        comment.putExtra("PAGE_TYPE", "PAGE_TYPE_FEEDS_DETAIL")
        comment.putExtra("POST_ID", postId)
        searchActivityResultLauncher?.launch(comment)
    }

    /**
     * This callback is fired on the comment long press.
     * @param comment PostComment.
     */
    override fun onCommentLongPress(comment: PostComment?) {
        // A long press opens the bottom sheet of comment actions.
        showCommentUpdateDialog(comment)
    }

    /**
     * This method is used to handle on edit click.
     * @param postId SocialPost UUID.
     */
    override fun onEditClick(postId: String?) {
        // Left blank intentionally.
    }

    /**
     * This method is used to handle on Flag click.
     * @param postId SocialPost UUID.
     */
    override fun onFlagClick(postId: String?) {
        // Left blank intentionally.
    }

    /**
     * This callback is fired on the share post.
     * @param postId SocialPost Id.
     */
    override fun onShareClick(postId: String?) {
        // Left blank intentionally.
    }

    /**
     * This callback is fired on the back click.
     */
    override fun onBackClick() {
        // Left blank intentionally.
    }

    /**
     * This callback is fired on the booking is clicked
     * @param url Booking URL.
     * @param hotelName Hotel Name.
     */
    override fun onBookingClick(url: String, hotelName: String) {
        // Left blank intentionally.
    }

    /**
     * This callback is fired on the create post is clicked
     */
    override fun onCreatePostClick() {
        // Left blank intentionally.
    }

    /**
     * This method is used to handle on delete click.
     * @param postId SocialPost Id.
     */
    override fun onDeleteClick(postId: String?) {
        // Left blank intentionally.
    }

    /**
     * This callback is fired on the collection hotel is clicked.
     */
    override fun collectionClick(hotel: SelectedHotel) {
        // Left blank intentionally.
    }

    /**
     * This callback is fired on the collection follow.
     */
    override fun followCollection(collection: Collection) {
        // Left blank intentionally.
    }

    /**
     * This screen reports false to the supertype's drawer query.
     */
    override fun isSlideDrawerVisibility(): Boolean {
        return false
    }

    /**
     * This callback is fired on the collection list update.
     */
    override fun onCollectionUpdate(collectionList: ArrayList<Collection>?) {
        // Left blank intentionally.
    }

    /**
     * This callback is fired on the collection unfollow.
     */
    override fun onUnFollowClick(collection: Collection) {
        // Left blank intentionally.
    }

    /**
     * This callback is fired on the profile is clicked and loads the guest detail.
     * @param postId SocialPost UUID.
     */
    override fun onProfileClick(postId: String?) {
        // Only posts created by a guest open a profile, and the type match ignores case. A missing
        // post makes the receiver null; Kotlin's nullable equals then returns false, so nothing
        // opens.
        val socialPost = postId?.let { adapter?.getItem(it) }
        if (socialPost?.createdBy?.type.equals("guest", ignoreCase = true)) {
            // The author's uuid, photo, name and username are copied into a ChatUser for the guest
            // screen.
            val guest = ChatUser()
            guest.userUuid = socialPost?.createdBy?.uuid
            guest.profileImage = socialPost?.createdBy?.profilePhoto
            guest.name = socialPost?.createdBy?.name
            guest.handlerName = socialPost?.createdBy?.username
            loadGuestDetail(guest)
        }
    }

    /**
     * This method is used to handle load the guest detail.
     */
    fun loadGuestDetail(chatUser: ChatUser?) {
        val intent = Intent(this, GuestInfoActivity::class.java)
        // The ChatUser is passed as a Serializable extra under CHAT_SELECTED_USER. The cast
        // requires ChatUser to implement Serializable, otherwise it throws ClassCastException.
        intent.putExtra("CHAT_SELECTED_USER", chatUser as Serializable?)
        startActivity(intent)
        overridePendingTransition(R.anim.enter_from_right, R.anim.nothing)
    }

    /**
     * Holds the post Comment.
     */
    var editComment: PostComment? = null

    /**
     * This method is used to show the comment dialog.
     */
    private fun showCommentUpdateDialog(postComment: PostComment?) {
        // Builds a bottom sheet of actions for one comment. An action's layout and its text view
        // share the same behaviour: run the action, then close the sheet, printing any exception.
        val dialog = BottomSheetDialog(this@CollectionViewActivity, R.style.CustomBottomSheetDialogTheme)
        val view =
            layoutInflater.inflate(R.layout.layout_update_comment_dialog, null)
        view.findViewById<View>(R.id.delete_layout).setOnClickListener {
            try {
                deleteComment(postComment)
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.findViewById<View>(R.id.delete_text_view).setOnClickListener {
            try {
                deleteComment(postComment)
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The flag and copy actions and their separators are always hidden on this screen.
        view.findViewById<View>(R.id.flag_layout).visibility = View.GONE
        view.findViewById<View>(R.id.copy_layout).visibility = View.GONE
        view.findViewById<View>(R.id.sep_2).visibility = View.GONE
        view.findViewById<View>(R.id.sep_1).visibility = View.GONE
        // Edit and delete are hidden only when commentOwner is exactly false; a null owner flag
        // leaves them visible. Reply stays available for every comment.
        if (postComment?.commentOwner == false) {
            view.findViewById<View>(R.id.edit_layout).visibility = View.GONE
            view.findViewById<View>(R.id.sep_edit).visibility = View.GONE
            view.findViewById<View>(R.id.delete_layout).visibility = View.GONE
        }
        view.findViewById<View>(R.id.edit_layout).setOnClickListener {
            try {
                editComment(postComment)
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.findViewById<View>(R.id.edit_text_view).setOnClickListener {
            try {
                editComment(postComment)
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.findViewById<View>(R.id.reply_layout).setOnClickListener {
            try {
                onCommentReplyClick(postComment)
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.findViewById<View>(R.id.reply_text_view).setOnClickListener {
            try {
                onCommentReplyClick(postComment)
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Cancel only closes the sheet; no reply or edit state changes.
        view.findViewById<View>(R.id.cancel_text_view).setOnClickListener { dialog.dismiss() }
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * This method is used for edit the comments.
     */
    fun editComment(postComment: PostComment?) {
        // Enters edit mode. The input appears filled with the comment's current text, or empty
        // when that text is null, and the cursor goes to the end. Storing editComment is what
        // makes the send branch in onClick update a comment instead of posting one.
        binding.commentSendLayout.visibility = View.VISIBLE
        editComment = postComment
        binding.commentEditText.setText(if (editComment == null || editComment!!.text == null) "" else editComment!!.text)
        binding.commentEditText.setSelection(binding.commentEditText.length())
        showKeyBoard()
    }

    /**
     * This method is used for show the slide showkeyboard.
     */
    private fun showKeyBoard() {
        // Focus is requested now, and the keyboard is shown 300 ms later through the main looper.
        // SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
        binding.commentEditText.requestFocus()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.commentEditText, InputMethodManager.SHOW_IMPLICIT)
        }, 300)
    }

    /**
     * This method is used for edit the comments.
     */
    fun sendEditedComment(postComment: PostComment?) {
        ScreenUtils.showLoader(this@CollectionViewActivity)

        val client = ApiClientBE(applicationContext)
        val apiInterface = client.apiServices
        val token = StayTusCacheUtils.getConnectionAuthorizationKey(this@CollectionViewActivity) ?: return
        if (token.isEmpty()) return
        val commentText = binding.commentEditText.text.toString()

        // Empty text only hides the loader, and edit mode stays active.
        if (TextUtils.isEmpty(commentText)) ScreenUtils.dismissLoader()
        if (!TextUtils.isEmpty(commentText)) {
            val comment = Comment()
            comment.text = commentText
            // The id comes from the argument, which onClick passes as editComment.
            val call = apiInterface.updateCollectionComment(token, postComment?.id, comment)
            call.enqueue(object : Callback<CommentResponse?> {
                override fun onResponse(call: Call<CommentResponse?>, response: Response<CommentResponse?>) {
                    ScreenUtils.dismissLoader()
                    if (response.isSuccessful) {
                        val commentResponse = response.body()
                        val postComment = commentResponse?.data

                        // The adapter swaps in the server's version of the comment. The input is
                        // emptied and edit mode ends; the reply bar is left as it is.
                        commentNewAdapter?.editComment(postComment)
                        binding.commentEditText.setText("")
                        editComment = null
                        return
                    }

                    val statusCode = response.code()
                    if (statusCode == Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            val popup = MaintenancePopup.newInstance(this@CollectionViewActivity)
                            if (popup != null && !popup.isShowing) {
                                popup.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<CommentResponse?>, t: Throwable) {
                    ScreenUtils.dismissLoader()
                }
            })
        }
    }

    /**
     * This method is used to deleting the comments.
     */
    fun deleteCommentConfirm(postComment: PostComment?) {
        // Deletes a top-level comment. deleteCommentReplyConfirm uses the same request and differs
        // only in how the adapter removes the item.
        ScreenUtils.showLoader(this@CollectionViewActivity)

        val client = ApiClientBE(applicationContext)
        val apiInterface = client.apiServices
        val token = StayTusCacheUtils.getConnectionAuthorizationKey(this@CollectionViewActivity) ?: return
        if (token.isEmpty()) return
        val call = apiInterface.deleteCollectionComment(token, postComment?.id)

        call.enqueue(object : Callback<CommentResponse?> {
            override fun onResponse(call: Call<CommentResponse?>, response: Response<CommentResponse?>) {
                ScreenUtils.dismissLoader()
                if (response.isSuccessful) {
                    val commentResponse = response.body()
                    // The adapter removes the local comment object that was passed in, not
                    // anything from the response. The scroll to the bottom runs 300 ms later.
                    commentNewAdapter?.deleteComment(postComment)
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ scrollEnd() }, 300)
                } else {
                    val statusCode = response.code()
                    if (statusCode == Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            val popup = MaintenancePopup.newInstance(this@CollectionViewActivity)
                            if (popup != null && !popup.isShowing) {
                                popup.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CommentResponse?>, t: Throwable) {
                ScreenUtils.dismissLoader()
            }
        })
    }

    /**
     * This method is used for deleting the comment reply confirmation.
     */
    fun deleteCommentReplyConfirm(postComment: PostComment?) {
        // Deletes a reply through the same endpoint used for top-level comments.
        ScreenUtils.showLoader(this@CollectionViewActivity)

        val client = ApiClientBE(applicationContext)
        val apiInterface = client.apiServices
        val token = StayTusCacheUtils.getConnectionAuthorizationKey(this@CollectionViewActivity) ?: return
        if (token.isEmpty()) return
        val call = apiInterface.deleteCollectionComment(token, postComment?.id)

        call.enqueue(object : Callback<CommentResponse?> {
            override fun onResponse(call: Call<CommentResponse?>, response: Response<CommentResponse?>) {
                ScreenUtils.dismissLoader()
                if (response.isSuccessful) {
                    val commentResponse = response.body()

                    // deleteCommentReply removes the reply from its group, and the delayed scroll
                    // matches the top-level case.
                    commentNewAdapter?.deleteCommentReply(postComment)
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ scrollEnd() }, 300)
                } else {
                    val statusCode = response.code()
                    if (statusCode == Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            val popup = MaintenancePopup.newInstance(this@CollectionViewActivity)
                            if (popup != null && !popup.isShowing) {
                                popup.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CommentResponse?>, t: Throwable) {
                ScreenUtils.dismissLoader()
            }
        })
    }

    /**
     * This method is used for deleting the comment confirmation.
     */
    fun deleteComment(comment: PostComment?) {
        // Replies and top-level comments are removed from the adapter differently.
        val collectionConfirmationDialog = object : InformationPopUpInterface {
            // Runs only after the user confirms. An empty parentComment selects the top-level
            // delete; otherwise the reply delete runs.
            override fun onPositiveButtonClicked() {
                if (TextUtils.isEmpty(comment?.parentComment)) {
                    deleteCommentConfirm(comment)
                } else {
                    deleteCommentReplyConfirm(comment)
                }
            }

            // Declining or dismissing leaves the comment untouched.
            override fun onNegativeButtonClicked() {
            }
            override fun onDismiss() {}
        }
        // The dark dialog shows the delete question with yes and no buttons. Its second form value
        // is passed as null.
        val dialog = DarkConfirmationDialog(
            this@CollectionViewActivity,
            InformationPopUpForm(
                getString(R.string.delete_comment_confirmation), null, getString(R.string.yes), getString(R.string.no),
                collectionConfirmationDialog
            )
        )
        dialog.show()
    }

}

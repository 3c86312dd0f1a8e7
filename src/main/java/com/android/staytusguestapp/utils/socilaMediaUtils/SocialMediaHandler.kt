/*
 * Wraps the backend's social feed endpoints. Each action method builds an API service from the
 * given Context and reads the stored connection authorization key. If that key is empty it returns
 * silently; otherwise it enqueues a Retrofit call whose callback reports through one of the nested
 * handler interfaces. The feed fetched by getSocialList is cached in data, which pagination
 * appends to and getSocialPost searches. New and edited posts are first staged by shareFileStore
 * or updateFileStore and are sent only when checkPost runs, which prefers a staged new post and
 * uses two sending flags so a request already in flight is not enqueued again.
 */
package com.android.staytusguestapp.utils.socilaMediaUtils

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.socialmedia.Comment
import com.android.staytusguestapp.models.socialmedia.CommentsResponse
import com.android.staytusguestapp.models.socialmedia.PostComment
import com.android.staytusguestapp.models.socialmedia.PostResponse
import com.android.staytusguestapp.models.socialmedia.SocialMedia
import com.android.staytusguestapp.models.socialmedia.SocialPost
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SocialMediaHandler {
    /**
     * Receives the results of staged create and update requests sent by shareFile and
     * updateShareFile; getPost reports to its own handler argument instead.
     */
    var mSocialMediaListener: SocialMediaListener? = null

    /**
     * Files uploaded with the staged new post. shareFile dereferences it with !!, so
     * shareFileStore must set it before checkPost sends a new post.
     */
    var mPostFile: ArrayList<File>? = null
    /**
     * The staged new post; non-null means a create is waiting or in flight. Both shareFile
     * callbacks reset it to null, and deleteSharedFile removes files only once it is null.
     */
    var dataPost: SocialPost? = null
    /**
     * Staged edit of an existing post; checkPost sends it only while no new post is staged.
     */
    var dataPostUpdate: SocialPost? = null
    /**
     * New files added by the staged edit; updateShareFile turns each into a media part.
     */
    var mPostUpdateFile: ArrayList<File>? = null
    /**
     * True from just before the create call is enqueued until either of its callbacks runs, so
     * repeated checkPost calls do not enqueue a second create for the same staged post.
     */
    private var isPostSending = false
    /**
     * Same guard as isPostSending, for the edit request sent by updateShareFile.
     */
    private var isUpdateSending = false

    companion object {
        /**
         * Shared instance; null until getInstance or init first runs.
         */
        private var mHandler: SocialMediaHandler? = null

        // Creates a new shared instance when none exists yet or when forced.
        fun getInstance(isForce: Boolean): SocialMediaHandler? {
            // Forcing replaces the old instance, so its staged posts, cached feed and listener are
            // dropped for callers that fetch the instance again; holders of the old reference keep
            // using the old object.
            if (mHandler == null || isForce) {
                init()
            }
            return mHandler
        }

        /**
         * Replaces the shared instance unconditionally, even when one already exists.
         */
        fun init() {
            mHandler = SocialMediaHandler()
        }
    }

    /**
     * Feed cached by getSocialList. Pagination appends later pages to its posts list,
     * getSocialPost searches it, and clearData resets it so the next fetch replaces it.
     */
    var data: PostResponse? = null


    /**
     * Looks up a cached post by building a probe SocialPost holding only the id and passing it to
     * indexOf, so a match is found only when SocialPost's equals treats the probe as equal to a
     * cached post. Returns null when the id is null, nothing is cached, or nothing matches.
     */
    fun getSocialPost(id: String?): SocialPost? {
        if (id != null) {
            if (data != null) {
                val post = SocialPost()
                post.id = id
                // Also -1 when the cached response has no posts list, so that case returns null
                // too.
                val index = data?.posts?.indexOf(post) ?: -1
                if (index != -1) {
                    return data?.posts?.get(index)
                }
            }
        }
        return null
    }

    /**
     * Replaces any earlier listener; only the create and update callbacks report to it.
     */
    fun setSocialMediaListener(mSocialMediaListener: SocialMediaListener?) {
        this.mSocialMediaListener = mSocialMediaListener
    }

    /**
     * Likes a post. Every single-item action below follows the same steps: the hotel id comes from
     * AppUtils, the call is enqueued asynchronously, a 2xx response passes its body to
     * onUpdateSuccess, and an HTTP error or transport failure calls onUpdateFailure. The handler
     * may be null here, in which case results are only logged.
     */
    fun likePost(
        mActivity: Context?, postId: String?,
        handler: SocialMediaUpdateResponseHandler?
    ) {
        val apiInterface = ApiClientBE(mActivity).getApiServices()
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(mActivity)
        // A null or empty key ends the method before any request, and the handler receives neither
        // callback.
        if (TextUtils.isEmpty(connectionKey)) return
        val call = apiInterface.likePost(
            AppUtils.getHotelId(), postId, connectionKey
        )
        Log.d("MAS", "likePost: called")
        // Retrofit on Android delivers these callbacks on the main thread by default, so handlers
        // may update views directly.
        call.enqueue(object : Callback<PostComment> {
            override fun onResponse(
                call: Call<PostComment>,
                response: Response<PostComment>
            ) {
                // isSuccessful covers 2xx codes only; the body may still be null and is handed to
                // onUpdateSuccess as it is.
                if (response.isSuccessful) {
                    Log.d("MAS", "likePost success")
                    val response1 = response.body()
                    Log.d("MAS", "likePost success" + response1?.likes)
                    handler?.onUpdateSuccess(response1)
                } else {
                    Log.d("MAS", "likePost failure")
                    handler?.onUpdateFailure()
                }
            }

            // Reached for network errors and exceptions while sending or parsing; non-2xx HTTP
            // responses go to the else branch in onResponse instead.
            override fun onFailure(call: Call<PostComment>, t: Throwable) {
                Log.d("MAS", "likePost:" + t.localizedMessage)
                handler?.onUpdateFailure()
            }
        })
    }

    /**
     * Removes a like from a post, using the same request, callback and empty-key handling as
     * likePost.
     */
    fun unlikePost(
        mActivity: Context?, postId: String?,
        handler: SocialMediaUpdateResponseHandler?
    ) {
        val apiInterface = ApiClientBE(mActivity).getApiServices()
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(mActivity)
        if (TextUtils.isEmpty(connectionKey)) return
        val call = apiInterface.unlikePost(
            AppUtils.getHotelId(), postId, connectionKey
        )
        Log.d("MAS", "unlikePost: called")
        call.enqueue(object : Callback<PostComment> {
            override fun onResponse(
                call: Call<PostComment>,
                response: Response<PostComment>
            ) {
                if (response.isSuccessful) {
                    Log.d("MAS", "unlikePost success")
                    val response1 = response.body()
                    Log.d("MAS", "unlikePost success" + response1?.likes)
                    handler?.onUpdateSuccess(response1)
                } else {
                    Log.d("MAS", "unlikePost failure")
                    handler?.onUpdateFailure()
                }
            }

            override fun onFailure(call: Call<PostComment>, t: Throwable) {
                Log.d("MAS", "unlikePost:" + t.localizedMessage)
                handler?.onUpdateFailure()
            }
        })
    }

    /**
     * Flags a post. It uses the same PostComment callback shape, so the handler receives a
     * PostComment body here as well.
     */
    fun flagPost(
        mActivity: Context?, postId: String?,
        handler: SocialMediaUpdateResponseHandler,
    ) {
        val apiInterface = ApiClientBE(mActivity).getApiServices()
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(mActivity)
        if (TextUtils.isEmpty(connectionKey)) return
        val call = apiInterface.flagPost(
            AppUtils.getHotelId(), postId, connectionKey
        )
        Log.d("MAS", "likePost: called")
        call.enqueue(object : Callback<PostComment> {
            override fun onResponse(
                call: Call<PostComment>,
                response: Response<PostComment>
            ) {
                if (response.isSuccessful) {
                    Log.d("MAS", "likePost success")
                    val response1 = response.body()
                    Log.d("MAS", "likePost success" + response1?.likes)
                    handler?.onUpdateSuccess(response1)
                } else {
                    Log.d("MAS", "likePost failure")
                    handler?.onUpdateFailure()
                }
            }

            override fun onFailure(call: Call<PostComment>, t: Throwable) {
                Log.d("MAS", "likePost:" + t.localizedMessage)
                handler?.onUpdateFailure()
            }
        })
    }

    /**
     * Removes the flag from a post, with the same flow as flagPost.
     */
    fun unflagPost(
        mActivity: Context?, postId: String?,
        handler: SocialMediaUpdateResponseHandler,
    ) {
        val apiInterface = ApiClientBE(mActivity).getApiServices()
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(mActivity)
        if (TextUtils.isEmpty(connectionKey)) return
        val call = apiInterface.unflagPost(
            AppUtils.getHotelId(), postId, connectionKey
        )
        Log.d("MAS", "unlikePost: called")
        call.enqueue(object : Callback<PostComment> {
            override fun onResponse(
                call: Call<PostComment>,
                response: Response<PostComment>
            ) {
                if (response.isSuccessful) {
                    Log.d("MAS", "unlikePost success")
                    val response1 = response.body()
                    Log.d("MAS", "unlikePost success" + response1?.likes)
                    handler?.onUpdateSuccess(response1)
                } else {
                    Log.d("MAS", "unlikePost failure")
                    handler?.onUpdateFailure()
                }
            }

            override fun onFailure(call: Call<PostComment>, t: Throwable) {
                Log.d("MAS", "unlikePost:" + t.localizedMessage)
                handler?.onUpdateFailure()
            }
        })
    }

    /**
     * Flags a comment, identified by the comment id alone; no post id is sent.
     */
    fun flagComment(
        mActivity: Context?, commentId: String?,
        handler: SocialMediaUpdateResponseHandler
    ) {
        val apiInterface = ApiClientBE(mActivity).getApiServices()
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(mActivity)
        if (TextUtils.isEmpty(connectionKey)) return
        val call = apiInterface.flagComment(
            AppUtils.getHotelId(), commentId, connectionKey
        )
        Log.d("MAS", "likePost: called")
        call.enqueue(object : Callback<PostComment> {
            override fun onResponse(
                call: Call<PostComment>,
                response: Response<PostComment>
            ) {
                if (response.isSuccessful) {
                    Log.d("MAS", "likePost success")
                    val response1 = response.body()
                    Log.d("MAS", "likePost success" + response1?.likes)
                    handler?.onUpdateSuccess(response1)
                } else {
                    Log.d("MAS", "likePost failure")
                    handler?.onUpdateFailure()
                }
            }

            override fun onFailure(call: Call<PostComment>, t: Throwable) {
                Log.d("MAS", "likePost:" + t.localizedMessage)
                handler?.onUpdateFailure()
            }
        })
    }

    /**
     * Removes the flag from a comment through the unFlagComment endpoint, identified by comment id
     * only.
     */
    fun unflagComment(
        mActivity: Context?, commentId: String?,
        handler: SocialMediaUpdateResponseHandler
    ) {
        val apiInterface = ApiClientBE(mActivity).getApiServices()
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(mActivity)
        if (TextUtils.isEmpty(connectionKey)) return
        val call = apiInterface.unFlagComment(
            AppUtils.getHotelId(), commentId, connectionKey
        )
        Log.d("MAS", "unlikePost: called")
        call.enqueue(object : Callback<PostComment> {
            override fun onResponse(
                call: Call<PostComment>,
                response: Response<PostComment>
            ) {
                if (response.isSuccessful) {
                    Log.d("MAS", "unlikePost success")
                    val response1 = response.body()
                    Log.d("MAS", "unlikePost success" + response1?.likes)
                    handler?.onUpdateSuccess(response1)
                } else {
                    Log.d("MAS", "unlikePost failure")
                    handler?.onUpdateFailure()
                }
            }

            override fun onFailure(call: Call<PostComment>, t: Throwable) {
                Log.d("MAS", "unlikePost:" + t.localizedMessage)
                handler?.onUpdateFailure()
            }
        })
    }

    /**
     * Likes a comment. Both the post id and the comment id are sent to the endpoint.
     */
    fun likeComment(
        mActivity: Context?, postId: String?, commentId: String?,
        handler: SocialMediaUpdateResponseHandler,
    ) {
        val apiInterface = ApiClientBE(mActivity).getApiServices()
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(mActivity)
        if (TextUtils.isEmpty(connectionKey)) return
        val call = apiInterface.likeComment(
            AppUtils.getHotelId(), postId, commentId, connectionKey
        )
        Log.d("MAS", "likePost: called")
        call.enqueue(object : Callback<PostComment> {
            override fun onResponse(
                call: Call<PostComment>,
                response: Response<PostComment>
            ) {
                if (response.isSuccessful) {
                    Log.d("MAS", "likePost success")
                    val response1 = response.body()
                    Log.d("MAS", "likePost success" + response1?.likes)
                    handler?.onUpdateSuccess(response1)
                } else {
                    Log.d("MAS", "likePost failure")
                    handler?.onUpdateFailure()
                }
            }

            override fun onFailure(call: Call<PostComment>, t: Throwable) {
                Log.d("MAS", "likePost:" + t.localizedMessage)
                handler?.onUpdateFailure()
            }
        })
    }

    /**
     * Removes a like from a comment, sending both the post and comment ids, like likeComment.
     */
    fun unlikeComment(
        mActivity: Context?, postId: String?, commentId: String?,
        handler: SocialMediaUpdateResponseHandler,
    ) {
        val apiInterface = ApiClientBE(mActivity).getApiServices()
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(mActivity)
        if (TextUtils.isEmpty(connectionKey)) return
        val call = apiInterface.unlikeComment(
            AppUtils.getHotelId(), postId, commentId, connectionKey
        )
        Log.d("MAS", "unlikePost: called")
        call.enqueue(object : Callback<PostComment> {
            override fun onResponse(
                call: Call<PostComment>,
                response: Response<PostComment>
            ) {
                if (response.isSuccessful) {
                    Log.d("MAS", "unlikePost success")
                    val response1 = response.body()
                    Log.d("MAS", "unlikePost success" + response1?.likes)
                    handler?.onUpdateSuccess(response1)
                } else {
                    Log.d("MAS", "unlikePost failure")
                    handler?.onUpdateFailure()
                }
            }

            override fun onFailure(call: Call<PostComment>, t: Throwable) {
                Log.d("MAS", "unlikePost:" + t.localizedMessage)
                handler?.onUpdateFailure()
            }
        })
    }

    /**
     * Posts a reply under the parent comment named by commentId, with the Comment object as the
     * request payload. The handler is non-null here and is called directly.
     */
    fun commentReplyPost(
        mActivity: Context?,
        commentId: String?,
        comment: Comment,
        handler: SocialMediaUpdateResponseHandler
    ) {
        val apiInterface =
            ApiClientBE(mActivity).getApiServices()
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(
                mActivity
            )
        if (TextUtils.isEmpty(connectionKey)) return
        val call = apiInterface.commentReplyPost(
            AppUtils.getHotelId(), commentId, connectionKey,
            comment
        )
        Log.d("MAS", "commentReplyPost: called")
        call.enqueue(object : Callback<PostComment> {
            override fun onResponse(
                call: Call<PostComment>,
                response: Response<PostComment>
            ) {
                if (response.isSuccessful) {
                    Log.d("MAS", "commentReplyPost success")
                    val response1 = response.body()
                    Log.d(
                        "MAS",
                        "commentReplyPost success" + response1?.likes
                    )
                    handler.onUpdateSuccess(response1)
                } else {
                    Log.d("MAS", "commentReplyPost failure")
                    handler.onUpdateFailure()
                }
            }

            override fun onFailure(call: Call<PostComment>, t: Throwable) {
                Log.d(
                    "MAS",
                    "commentReplyPost:" + t.localizedMessage
                )
                handler.onUpdateFailure()
            }
        })
    }

    /**
     * Adds a new top-level comment to the post named by postId, sending the Comment object as the
     * payload.
     */
    fun commentPost(
        mActivity: Context?, postId: String?,
        comment: Comment,
        handler: SocialMediaUpdateResponseHandler
    ) {
        val apiInterface =
            ApiClientBE(mActivity).getApiServices()
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(
                mActivity
            )
        if (TextUtils.isEmpty(connectionKey)) return
        val call = apiInterface.commentPost(
            AppUtils.getHotelId(), postId, connectionKey,
            comment
        )
        Log.d("MAS", "commentPost: called")
        call.enqueue(object : Callback<PostComment> {
            override fun onResponse(
                call: Call<PostComment>,
                response: Response<PostComment>
            ) {
                if (response.isSuccessful) {
                    Log.d("MAS", "commentPost success")
                    val response1 = response.body()
                    Log.d("MAS", "commentPost success" + response1?.likes)
                    handler.onUpdateSuccess(response1)
                } else {
                    Log.d("MAS", "commentPost failure")
                    handler.onUpdateFailure()
                }
            }

            override fun onFailure(call: Call<PostComment>, t: Throwable) {
                Log.d(
                    "MAS",
                    "commentPost:" + t.localizedMessage
                )
                handler.onUpdateFailure()
            }
        })
    }

    /**
     * Sends the given Comment as the new content for commentId, with the same success and failure
     * reporting as commentPost.
     */
    fun editComment(
        mActivity: Context?, commentId: String?, comment: Comment, handler: SocialMediaUpdateResponseHandler,
    ) {
        val apiInterface =
            ApiClientBE(mActivity).getApiServices()
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(
                mActivity
            )
        if (TextUtils.isEmpty(connectionKey)) return
        val call = apiInterface.editComment(
            AppUtils.getHotelId(), commentId, connectionKey,
            comment
        )
        Log.d("MAS", "commentPost: called")
        call.enqueue(object : Callback<PostComment> {
            override fun onResponse(
                call: Call<PostComment>,
                response: Response<PostComment>
            ) {
                if (response.isSuccessful) {
                    Log.d("MAS", "commentPost success")
                    val response1 = response.body()
                    Log.d("MAS", "commentPost success" + response1?.likes)
                    handler.onUpdateSuccess(response1)
                } else {
                    Log.d("MAS", "commentPost failure")
                    handler.onUpdateFailure()
                }
            }

            override fun onFailure(call: Call<PostComment>, t: Throwable) {
                Log.d(
                    "MAS",
                    "commentPost:" + t.localizedMessage
                )
                handler.onUpdateFailure()
            }
        })
    }

    /**
     * Fetches the comments of one post. Unlike the other actions, the hotel id comes from the
     * caller rather than AppUtils. Results are not cached in this handler.
     */
    fun getComments(
        mActivity: Context?, postId: String?, hotelId: String?,
        handler: SocialMediaCommentResponseHandler
    ) {
        val apiInterface = ApiClientBE(mActivity).getApiServices()
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(mActivity)
        if (TextUtils.isEmpty(connectionKey)) return
        val call = apiInterface.getComments(
            hotelId, postId, connectionKey
        )
        Log.d("MAS", "getSocialMediaComment called:")
        Log.d("MAS", "getSocialMediaComment getComments: called")
        call.enqueue(object : Callback<CommentsResponse?> {
            override fun onResponse(
                call: Call<CommentsResponse?>,
                response: Response<CommentsResponse?>
            ) {
                if (response.isSuccessful) {
                    Log.d("MAS", "getSocialMediaComment getComments success")
                    val response1 = response.body()
                    Log.d(
                        "MAS",
                        "getSocialMediaComment getComments success" + response1?.comments?.size
                    )
                    // A 2xx response with no body, or with no comments list, still counts as
                    // success and passes null rather than calling failure.
                    handler.onSuccess(response1?.comments)
                } else {
                    Log.d("MAS", "getSocialMediaComment getComments failure")
                    handler.failure()
                }
            }

            override fun onFailure(call: Call<CommentsResponse?>, t: Throwable) {
                Log.d(
                    "MAS",
                    "getSocialMediaComment getComments:" + t.localizedMessage
                )
                handler.failure()
            }
        })
    }

    /**
     * Fetches one post and reports through the handler argument, not the stored
     * mSocialMediaListener, so it does not interfere with staged uploads.
     */
    fun getPost(
        mActivity: Context?, postId: String?, hotelId: String?,
        handler: SocialMediaListener
    ) {
        val apiInterface = ApiClientBE(mActivity).getApiServices()
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(mActivity)
        if (TextUtils.isEmpty(connectionKey)) return
        val call = apiInterface.getPost(
            hotelId, postId, connectionKey
        )
        Log.d("MAS", "getComments: called")
        call.enqueue(object : Callback<PostResponse?> {

            override fun onResponse(
                call: Call<PostResponse?>,
                response: Response<PostResponse?>
            ) {
                if (response.isSuccessful) {
                    Log.d("MAS", "getComments success")
                    val response1 = response.body()
                    Log.d("MAS", "getComments success" + response1?.post)
                    // When the response is 2xx but the body or its post is null, neither
                    // onPostSent nor onPostFailure is called.
                    response1?.post?.let {
                        handler.onPostSent(it)
                    }
                } else {
                    Log.d("MAS", "getComments failure")
                    handler.onPostFailure()
                }
            }

            override fun onFailure(call: Call<PostResponse?>, t: Throwable) {
                Log.d("MAS", "getComments:" + t.localizedMessage)
                handler.onPostFailure()
            }
        })
    }

    /**
     * Deletes a comment from a post. The cached feed in data is not changed, so the comment counts
     * in it stay as they were until the next fetch.
     */
    fun deleteComments(
        mActivity: Context?, postId: String?, commentId: String?,
        handler: SocialMediaUpdateResponseHandler
    ) {
        val apiInterface = ApiClientBE(mActivity).getApiServices()
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(mActivity)
        if (TextUtils.isEmpty(connectionKey)) return
        val call = apiInterface.deleteComment(
            AppUtils.getHotelId(), postId, commentId, connectionKey
        )
        Log.d("MAS", "deleteComments: called")
        call.enqueue(object : Callback<PostComment> {
            override fun onResponse(
                call: Call<PostComment>,
                response: Response<PostComment>
            ) {
                if (response.isSuccessful) {
                    Log.d("MAS", "deleteComments success")
                    val response1 = response.body()
                    Log.d("MAS", "deleteComments success" + response1)
                    handler.onUpdateSuccess(response1)
                } else {
                    Log.d("MAS", "deleteComments failure")
                    handler.onUpdateFailure()
                }
            }

            override fun onFailure(call: Call<PostComment>, t: Throwable) {
                Log.d(
                    "MAS",
                    "deleteComments:" + t.localizedMessage
                )
                handler.onUpdateFailure()
            }
        })
    }

    /**
     * Deletes a post on the server only; the post stays in the cached data list until the next
     * non-paginated getSocialList or clearData.
     */
    fun deletePost(
        mActivity: Context?, postId: String?, handler: SocialMediaUpdateResponseHandler
    ) {
        val apiInterface = ApiClientBE(mActivity).getApiServices()
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(mActivity)
        if (TextUtils.isEmpty(connectionKey)) return
        val call = apiInterface.deletePost(
            AppUtils.getHotelId(), postId, connectionKey
        )
        Log.d("MAS", "deletePost: called")
        call.enqueue(object : Callback<PostComment> {
            override fun onResponse(
                call: Call<PostComment>,
                response: Response<PostComment>
            ) {
                if (response.isSuccessful) {
                    Log.d("MAS", "deletePost success")
                    val response1 = response.body()
                    Log.d("MAS", "deletePost success" + response1)
                    handler.onUpdateSuccess(response1)
                } else {
                    Log.d("MAS", "deletePost failure")
                    handler.onUpdateFailure()
                }
            }

            override fun onFailure(call: Call<PostComment>, t: Throwable) {
                Log.d(
                    "MAS",
                    "deletePost:" + t.localizedMessage
                )
                handler.onUpdateFailure()
            }
        })
    }

    /**
     * Removes the staged files from disk only when no new post is staged. shareFile's request body
     * reads them at send time, so they are kept while a create is pending or in flight.
     */
    fun deleteSharedFile() {
        if (mPostFile != null) {
            if (dataPost == null) {
                for (p in mPostFile!!) {
                    // File.delete reports failure by returning false rather than throwing, and the
                    // result is only logged; mPostFile itself is left unchanged.
                    val s = p.delete()
                    Log.d("MAS", "file deleted:$s")
                }
            }
        }
    }

    /**
     * Loads one page of the feed with a fixed page size of 25 for the hotel from AppUtils. The
     * result is merged into the cache in data before the handler is called.
     */
    fun getSocialList(
        mActivity: Context?,
        isPagination: Boolean,
        currentPage: Int,
        handler: SocialMediaResponseHandler
    ) {
        val apiInterface = ApiClientBE(mActivity).getApiServices()
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(mActivity)
        if (TextUtils.isEmpty(connectionKey)) return
        val call = apiInterface.getPosts(
            AppUtils.getHotelId(), currentPage, 25,
            connectionKey
        )
        Log.d("MAS", "getOutlets: called")
        call.enqueue(object : Callback<PostResponse?> {
            override fun onResponse(
                call: Call<PostResponse?>,
                response: Response<PostResponse?>
            ) {
                if (response.isSuccessful) {
                    Log.d("MAS", "getSocialList success")
                    val response1 = response.body()
                    // Appending requires both the pagination flag and an existing cache; with no
                    // cached data, even a paginated request replaces the cache like a first load.
                    if (isPagination && data != null) {
                        if (response1?.posts != null) {
                            // The new page is appended to the cached list, and the handler
                            // receives the whole accumulated list. For example, 25 cached posts
                            // plus a page of 25 gives the handler a list of 50.
                            data?.posts?.addAll(response1.posts!!)
                            handler?.onSuccess(data?.posts)
                        } else {
                            // A page without a posts list calls onEmptyLoad only when the cached
                            // total is 0; otherwise the handler receives no callback at all.
                            if (data?.totalPosts == 0) {
                                handler?.onEmptyLoad()
                            }
                        }
                    } else {
                        // A first or non-paginated load replaces the cache. A 2xx response with no
                        // body sets data to null and passes null to onSuccess.
                        data = response1
                        handler?.onSuccess(data?.posts)
                    }
                    Log.d("MAS", "getSocialList success" + data?.posts?.size)
                } else {
                    Log.d("MAS", "getSocialList failure")
                    handler?.failure()
                }
            }

            override fun onFailure(call: Call<PostResponse?>, t: Throwable) {
                Log.d("MAS", "getSocialList:" + t.localizedMessage)
                handler?.failure()
            }
        })
    }

    /**
     * Receives feed pages from getSocialList: the accumulated post list, an empty-feed signal, or
     * a failure.
     */
    interface SocialMediaResponseHandler {
        fun onSuccess(response: ArrayList<SocialPost>?)
        fun onEmptyLoad()
        fun failure()
    }

    /**
     * Receives a created, updated or fetched post, or the failure of that request.
     */
    interface SocialMediaListener {
        fun onPostSent(post: SocialPost)
        fun onPostFailure()
    }

    /**
     * Receives the result of a single like, flag, comment or delete action. The PostComment body
     * may be null.
     */
    interface SocialMediaUpdateResponseHandler {
        fun onUpdateSuccess(response: PostComment?)
        fun onUpdateFailure()
    }

    /**
     * Receives the comment list from getComments, which may be null on a 2xx response.
     */
    interface SocialMediaCommentResponseHandler {
        fun onSuccess(response: ArrayList<PostComment>?)
        fun failure()
    }

    /**
     * Stages a new post without sending it. The post carries the text and one SocialMedia per file
     * and is marked posting; checkPost later sends it through shareFile. files must be non-null,
     * because the loop dereferences it with !!.
     */
    fun shareFileStore(
        mActivity: Context?, files: ArrayList<File>?,
        text: String
    ) {
        val postData = SocialPost()
        dataPost = postData
        // A new post is not the one still in flight, so checkPost sends it.
        isPostSending = false
        postData.text = text
        val list = ArrayList<SocialMedia>()
        for (e in files!!) {
            val socialMedia = SocialMedia()
            socialMedia.file = e
            list.add(socialMedia)
        }
        // The staged post now holds one SocialMedia for each file, in the same order as files.
        dataPost!!.medias = list
        dataPost!!.posting = true
        // Keeps the same list that the medias were built from; shareFile uploads from this list,
        // not from dataPost.medias.
        mPostFile = files
    }

    /**
     * Stages an edit to an existing post for checkPost to send through updateShareFile. If a new
     * post is also staged, that post is marked posting as well.
     */
    fun updateFileStore(
        post: SocialPost,
        mFileList: ArrayList<File>?
    ) {
        dataPostUpdate = post
        // Clearing the guard lets the next checkPost send this edit even if an earlier update was
        // still marked as sending.
        isUpdateSending = false
        if (dataPost != null)
            dataPost!!.posting = true
        mPostUpdateFile = mFileList
    }

    /**
     * Sends whatever is staged, one request per call. A staged new post takes priority: if both a
     * new post and an edit are staged, the first call sends the new post, and the edit is sent
     * only by a later call made after shareFile's callback clears dataPost.
     */
    fun checkPost(mActivity: Context?, hotelId: String?) {
        Log.d("MAS", "FrontLineFeedListFragment onResume checkPost")
        if (dataPost != null) {
            Log.d("MAS", "FrontLineFeedListFragment onResume dataPost not null")
            // While the create is in flight nothing is sent, and the staged edit is not tried
            // either, because the else-if branch is skipped.
            if (!isPostSending) shareFile(mActivity, hotelId)
        } else if (dataPostUpdate != null) {
            if (!isUpdateSending) updateShareFile(mActivity, hotelId)
        }
    }

    /**
     * Uploads the staged new post as a multipart request with one medias[] part per file and an
     * optional plain-text part. Whatever the server returns, dataPost is cleared and the result is
     * reported to mSocialMediaListener.
     */
    fun shareFile(
        mActivity: Context?,
        hotelId: String?
    ) {
        Log.d("MAS", "FrontLineFeedListFragment onResume shareFile 1")
        val partList: MutableList<MultipartBody.Part> = ArrayList()
        for (aMFileObject in mPostFile!!) {
            // The MIME type is derived from the file name by AppUtils; toMediaTypeOrNull yields
            // null for a value it cannot parse, and the part is then sent without a content type.
            val attachmentType = AppUtils.getAttachmentType(aMFileObject.name)

            // asRequestBody reads the file when the request body is written, not here, so the file
            // must still exist when the upload runs.
            val requestBody = aMFileObject.asRequestBody(attachmentType.toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("medias[]", aMFileObject.name, requestBody)
            partList.add(part)
        }
        var textPart: RequestBody? = null
        // Posts without text send a null text part, leaving the text field out of the request.
        if (dataPost?.text != null) {
            textPart = dataPost!!.text!!.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(mActivity)
        // With no key the method returns before setting the flag, so dataPost stays staged and a
        // later checkPost tries again.
        if (TextUtils.isEmpty(connectionKey)) return
        val createPostCall = ApiClientBE(mActivity).getApiServices().createPost(
            connectionKey, hotelId, textPart, partList
        )
        Log.d("MAS", "FrontLineFeedListFragment onResume shareFile 2")
        // Set before enqueueing so that a checkPost arriving while the upload runs skips the
        // resend.
        isPostSending = true
        createPostCall.enqueue(object : Callback<PostResponse> {
            override fun onResponse(
                call: Call<PostResponse>,
                response: Response<PostResponse>
            ) {
                Log.d("MAS", "FrontLineFeedListFragment onResume response")
                // Cleared on every response, including HTTP errors, so a rejected post is not
                // retried; its files stay in mPostFile until deleteSharedFile removes them.
                dataPost = null
                isPostSending = false
                if (response.isSuccessful) {
                    val response1 = response.body()
                    Log.d("fileShare", "successful")
                    Log.d("detectIncomingMsg", "add message: 21")
                    // A 2xx response without a post in its body produces no listener callback.
                    response1?.post?.let { mSocialMediaListener?.onPostSent(it) }
                } else {
                    mSocialMediaListener?.onPostFailure()
                }
            }

            override fun onFailure(call: Call<PostResponse>, t: Throwable) {
                dataPost = null
                isPostSending = false
                Log.d("MAS", "FrontLineFeedListFragment onResume error:" + t.message)
                Log.d("fileShare", "failure:" + t.message)
                mSocialMediaListener?.onPostFailure()
            }
        })
    }

    /**
     * Sends the staged edit with the post id, the new text, one plain-text part per deleted entry,
     * and one medias[] part per new file. Both callbacks clear dataPostUpdate and the guard before
     * reporting to mSocialMediaListener.
     */
    fun updateShareFile(
        mActivity: Context?,
        hotelId: String?,
    ) {
        val parts: MutableList<MultipartBody.Part> = ArrayList()
        // If mPostUpdateFile is null, the !! throws and is caught here, so the edit is still sent
        // without new media. Parts built before a failure in the loop are kept.
        try {
            for (e in mPostUpdateFile!!) {
                val attachmentType = AppUtils.getAttachmentType(e.name)
                val requestBody = e.asRequestBody(attachmentType.toMediaTypeOrNull())
                val preview = MultipartBody.Part.createFormData(
                    "medias[]",
                    e.name,
                    requestBody
                )
                parts.add(preview)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An edit without text sends a null text part, leaving the text field out of the request.
        val textPart: RequestBody? = dataPostUpdate?.text?.toRequestBody("text/plain".toMediaTypeOrNull())

        val list: MutableList<RequestBody> = ArrayList()
        // Each deleted entry becomes its own plain-text part, in list order; with no list, an
        // empty list is sent.
        if (dataPostUpdate?.deletedList != null)
            for (s in dataPostUpdate?.deletedList!!) {
                list.add(s.toRequestBody("text/plain".toMediaTypeOrNull()))
            }
        val connectionKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(mActivity)
        // With no key the edit stays staged and unguarded, so the next checkPost tries it again.
        if (TextUtils.isEmpty(connectionKey)) return
        val apiServices = ApiClientBE(mActivity).getApiServices()
        val createPostCall = apiServices.updatePost(
            connectionKey, hotelId, dataPostUpdate?.id, textPart, list, parts
        )
        // Set just before enqueueing so that checkPost skips this edit while it is in flight.
        isUpdateSending = true
        createPostCall.enqueue(object : Callback<PostResponse> {
            override fun onResponse(
                call: Call<PostResponse>,
                response: Response<PostResponse>
            ) {
                // Cleared on any response, so an edit rejected by the server is dropped rather
                // than retried.
                dataPostUpdate = null
                isUpdateSending = false
                if (response.isSuccessful) {
                    val response1 = response.body()
                    Log.d("fileShare", "successful")
                    Log.d("detectIncomingMsg", "add message: 21")
                    response1?.post?.let { mSocialMediaListener?.onPostSent(it) }
                } else {
                    mSocialMediaListener?.onPostFailure()
                }
            }

            override fun onFailure(call: Call<PostResponse>, t: Throwable) {
                dataPostUpdate = null
                isUpdateSending = false
                Log.d("fileShare", "failure:" + t.message)
                mSocialMediaListener?.onPostFailure()
            }
        })
    }

    /**
     * After this, getSocialPost returns null, and the next getSocialList replaces the cache
     * instead of appending, even when asked to paginate.
     */
    fun clearData() {
        data = null
    }
}

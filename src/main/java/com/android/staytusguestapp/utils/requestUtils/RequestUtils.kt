/*
 * Keeps one shared RequestUtils that holds the guest request templates. getInstance builds it on
 * first use, or again when isForce is true, and init starts an async template fetch through
 * SocketIOHandler at once. A successful fetch with a non-empty list is stored in the field and
 * cached through StayTusCacheUtils. Until then, getRequestTemplates falls back to that cache.
 */
package com.android.staytusguestapp.utils.requestUtils

import android.app.Activity
import android.content.Context
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler
import com.garlelor.android.models.request.RequestTemplates

class RequestUtils {

    var mContext: Activity? = null
    var requestTemplates: RequestTemplates? = null

    companion object {
        private var mHandler: RequestUtils? = null
        /**
         * When isForce is true, the old instance is dropped and a new fetch starts. Otherwise the
         * existing instance comes back untouched, with its old mContext.
         */
        fun getInstance(context: Activity, isForce: Boolean): RequestUtils? {
            if (mHandler == null || isForce) {
                init(context)
            }
            return mHandler
        }

        fun init(context: Activity) {
            mHandler = RequestUtils()
            mHandler?.mContext = context
            mHandler?.initRequestCalls(context)

        }
    }

    fun initRequestCalls(context: Context) {
        var socketIOHandler =
            SocketIOHandler.getInstance(
                context, UserPreferences.getChatSessionId(context), false
            )
        socketIOHandler.getRequestTemplates(object :
            SocketIOHandler.GetRequestTemplatesHandler {
            override fun onSuccess(requestTemplates: RequestTemplates) {
                // A null or empty result is ignored, so a previously held or cached list survives
                // a fetch that returns nothing.
                if (requestTemplates.requestTemplates != null && requestTemplates.requestTemplates!!.size > 0) {
                    this@RequestUtils.requestTemplates = requestTemplates
                    StayTusCacheUtils.cacheRequestTemplates(requestTemplates, context)
                }
            }

            // A failed fetch leaves both the held templates and the cache as they were.
            override fun onFailure() {
            }

        })
    }

    /**
     * The cache is read only while the field is null. Once the fetch or updateRequestTemplates
     * sets it, later calls return the held value.
     */
    fun getRequestTemplates(context: Context): RequestTemplates? {
        if (requestTemplates == null) {
            requestTemplates = StayTusCacheUtils.getRequestTemplates(context)
        }
        return requestTemplates
    }

    fun updateContext(activity: Activity) {
        this.mContext = activity
    }

    fun updateRequestTemplates(requestTemplates: RequestTemplates?) {
        this.requestTemplates = requestTemplates
    }
}

/*
 * Keeps one shared instance that caches social posts and hotels, and finds a cached post by id.
 */
package com.android.staytusguestapp.utils.lurkersUtils

import com.android.staytusguestapp.models.socialmedia.SocialPost
import com.android.staytusguestapp.models.syncronize.Hotel

class LurkersUtils {
    companion object {
      private var mHandler : LurkersUtils? = null

        /**
         * Passing true replaces the instance, which drops both cached lists.
         */
        fun getInstance(isForce: Boolean) : LurkersUtils? {
            if (mHandler == null || isForce) {
                init()
            }
            return mHandler
        }

        fun init() {
            mHandler = LurkersUtils()
        }
    }

    var feedList: ArrayList<SocialPost>? = null
    var hotelList: ArrayList<Hotel>? = null

    fun getSocialPost(id : String?): SocialPost? {
        @Suppress("NAME_SHADOWING")
        val id = id ?: return null
        return if (this.feedList != null) {
            val obj = SocialPost()
            obj.id = id
            // The lookup uses a new SocialPost holding only the id, so a match depends on how
            // SocialPost defines equality.
            val index = this.feedList?.indexOf(obj)?: -1
            if (index != -1){
                return  this.feedList?.get(index)
            }
            null
        }else{
            null
        }
    }
}

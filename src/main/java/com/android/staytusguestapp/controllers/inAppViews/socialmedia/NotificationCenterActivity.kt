/*
 * Fetches the hotel's notifications for the current user, lists them, and hands the tapped post or
 * comment back to the caller. getNotification shows a loader and stops early when no connection
 * authorization key is cached. Otherwise it sends a Retrofit request and dismisses the loader on
 * both the response and failure paths. A successful response builds the adapter with this activity
 * as its click handler. Through that handler, onNotificationClick returns POST_ID, plus COMMENT_ID
 * for comments, through setResult and finishes.
 */
package com.android.staytusguestapp.controllers.inAppViews.socialmedia

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.staytusguestapp.databinding.ActivityNotificationCenterBinding
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.socialmedia.Notification
import com.android.staytusguestapp.models.socialmedia.NotificationResponse
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.android.staytusguestapp.utils.socilaMediaUtils.NotificationCenterAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationCenterActivity : AppCompatActivity(), NotificationCenterAdapter.NotificationHandler {

    lateinit var binding: ActivityNotificationCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.notificationListView.layoutManager = LinearLayoutManager(this@NotificationCenterActivity)
        getNotification()

        binding.backLayout.setOnClickListener {
            finish()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    fun getNotification() {
        ScreenUtils.showLoader(this@NotificationCenterActivity)
        val apiService = ApiClientBE(this@NotificationCenterActivity).apiServices
        val userNum = StayTusCacheUtils.getConnectionAuthorizationKey(this@NotificationCenterActivity)
        // With no key, the loader is dismissed and nothing is requested, so the list stays empty.
        if (TextUtils.isEmpty(userNum)) {
            ScreenUtils.dismissLoader()
            return
        }
        val call = apiService.getNotifications(AppUtils.getHotelId(), userNum)

        Log.d("MAS", "deleteComments: called")
        call.enqueue(object : Callback<NotificationResponse> {
            override fun onResponse(
                call: Call<NotificationResponse>,
                response: Response<NotificationResponse>
            ) {
                ScreenUtils.dismissLoader()
                // A non-2xx response sets no adapter, while a null body passes null data to the
                // adapter.
                if (response.isSuccessful) {
                    val result = response.body()
                    binding.notificationListView.adapter = NotificationCenterAdapter(this@NotificationCenterActivity, result?.data, this@NotificationCenterActivity)
                }
            }

            // A network failure only hides the loader, with no retry and no message.
            override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {
                ScreenUtils.dismissLoader()
            }

        })
    }

    /**
     * Only the types "Post" and "Comment" produce a result; a null notification or any other type
     * does nothing and the screen stays open.
     */
    override fun onNotificationClick(notification: Notification?) {
        if (notification != null) {
            if (notification.type == "Post") {
                val intent = Intent()
                // For a post, sourceId is the post id itself.
                intent.putExtra("POST_ID", notification.sourceId)
                setResult(RESULT_OK, intent)
                finish()
                // Returning here ends handling once the post result has been set and the screen is
                // finishing.
                return
            }
        }
        if (notification != null) {
            if (notification.type == "Comment") {
                val intent = Intent()
                // For a comment, sourceId is the comment id, and the parent post id comes from
                // metaData, which is null when metaData is absent.
                intent.putExtra("COMMENT_ID", notification.sourceId)
                intent.putExtra("POST_ID", notification.metaData?.postId)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

    }
}

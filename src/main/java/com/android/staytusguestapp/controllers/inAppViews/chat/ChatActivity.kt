/*
 * Hosts the chat screen. On first creation it reads the selected chat user and any pending text
 * from the Staytus application object, passes that text to a newly added ChatFragmentNewOld, and
 * clears it so the text is used once. The activity then exposes helpers to other code: the
 * selected user and hotel name, a feedback flag, storage and notification permission requests, a
 * room bind call whose APIHandler callbacks route popups back here, and a top banner. The banner
 * lives in one field that is read and replaced by showBannerNotification, its click handler, a
 * delayed timer and the public getter and setter.
 */
package com.android.staytusguestapp.controllers.inAppViews.chat

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.MainActivity
import com.android.staytusguestapp.customViews.popups.InformationPopup
import com.android.staytusguestapp.customViews.popups.MaintenancePopup
import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.delegates.general.PermissionDelegate
import com.android.staytusguestapp.enums.LocationState
import com.android.staytusguestapp.models.bind.FeedResult
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm
import com.android.staytusguestapp.utils.Staytus
import com.android.staytusguestapp.utils.generalUtils.APIHandler
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.github.gfranks.minimal.notification.GFMinimalNotification

class ChatActivity : MainActivity() {

    private var mCurrentNotification: GFMinimalNotification? = null
    /**
     * Request code attached to the storage permission request issued below.
     */
    private val STORAGE_PERMISSION = 9001
    /**
     * Assigned in onCreate; showBannerNotification reads it, so calling that earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parent_view : View
    private var selectedUser: ChatUser? = null
    /**
     * Only stored and returned here; nothing in this class acts on it.
     */
    private var isChatFeedBackSet = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        parent_view = findViewById(R.id.parent_view)
        selectedUser = (application as Staytus).getSelectedUser()
        // A saved state means the fragment manager restores the fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            val cfn = ChatFragmentNewOld.newInstance((application as Staytus).textToSend)
            (application as Staytus).textToSend = null
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.nav_host_fragment, cfn)
            // Unlike commit(), this does not throw if the activity state was already saved, at the
            // cost of possibly losing the transaction.
            transaction.commitAllowingStateLoss()
        }
    }

    fun getSelectedUser(): ChatUser? {
        return selectedUser
    }

    /**
     * When either permission is already granted, no request is made and the delegate is told to
     * proceed at once. For example, write denied but read granted makes the condition false.
     */
    override fun checkForStoragePermission(permissionDelegate: PermissionDelegate?) {
        val storagePermissionCheck =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val readPermissionCheck =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)

        if (storagePermissionCheck != PackageManager.PERMISSION_GRANTED
            && readPermissionCheck != PackageManager.PERMISSION_GRANTED
        ) {
            // Kept on the activity because the user's answer arrives later, outside this call.
            this.permissionDelegate = permissionDelegate
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    STORAGE_PERMISSION
                )
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), STORAGE_PERMISSION
                )
            }
        } else {
            permissionDelegate?.onAllowPermission()
        }
    }

    /**
     * POST_NOTIFICATIONS is requested only on Android 13 and up and only while it is not granted;
     * older versions make no request.
     */
    fun checkNotification() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        101
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isChatFeedBackSet(): Boolean {
        return isChatFeedBackSet
    }

    fun setChatFeedBack(chatFeedBack: Boolean) {
        this.isChatFeedBackSet = chatFeedBack
    }

    /**
     * Only the popup, maintenance and finishing callbacks do anything; every bind result callback
     * is empty, so a successful bind has no effect here.
     */
    fun callChatRoomBind(roomName: String?, checkOutDate: String?) {
        APIHandler.callRoomBindRequest(roomName, checkOutDate, null, null,
            true, this,
            object: APIHandler.onConnectionFinish{
                override fun onInvitationBind(feedResult: FeedResult) {}
                override fun onHotelBind(
                    hotelId: String,
                    hotelName: String,
                    locationState: LocationState
                ) {
                }
                override fun onManualBind(
                    hotelId: String,
                    hotelName: String,
                    locationState: LocationState
                ) {
                }
                // Reports the activity's finishing state to the handler on request.
                override fun isActivityFinishing(): Boolean {
                    return isFinishing
                }
                override fun showInformationPopup(title: String, msg: String, isHide: Boolean) {
                    this@ChatActivity.showInformationPopup(title, msg, isHide)
                }
                override fun onMaintenance() {
                    try {
                        // The loader is dismissed before the maintenance popup is shown.
                        ScreenUtils.dismissLoader(37)
                        val popup = MaintenancePopup.newInstance(this@ChatActivity)
                        // Guards against showing the same popup twice.
                        if (!popup.isShowing) {
                            popup.show()
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                override fun onRoomBind(isFromFrontDoor: Boolean, roomName: String, hotelName: String) { }
                override fun showRoomNoNotRecognizedPopup() { }
            }, false)
    }

    /**
     * isHide is carried into the popup form unchanged.
     */
    fun showInformationPopup(title: String?, msg: String?, isHide: Boolean) {
        val popup = InformationPopup.newInstance(
            this, InformationPopUpForm(title, msg, null, null, isHide)
        )
        popup.show()
    }

    fun getConnectedHotelName(): String? {
        // Returns null when no chat user was selected.
        return selectedUser?.hotelName
    }

    fun showBannerNotification(message: String?, title: String?, isNewChat : Boolean, roomId: String?) {
        // Each call dismisses the previous banner before replacing the stored one.
        mCurrentNotification?.dismiss()
        mCurrentNotification =
            GFMinimalNotification.make(parent_view.rootView, R.layout.notification_banner_layout)
        // These three settings are applied before show() is called.
        mCurrentNotification?.direction = 1
        mCurrentNotification?.type = 1
        mCurrentNotification?.duration = -2
        val messageView =
            mCurrentNotification?.view?.findViewById<TextView>(R.id.title_text_view)

        // Despite its name, messageView holds the title view; a null or empty title hides it
        // instead of leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            messageView?.text = title
        } else {
            messageView?.visibility = View.GONE
        }
        Log.d("MAS", "showBannerNotification:$isNewChat")
        // With no message the message view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(message)) {
            val messageTextView = mCurrentNotification?.view?.findViewById<TextView>(
                R.id.message_text_view
            )
            messageTextView?.text = message
        }

        // Tapping dismisses the banner and clears the field, so the pending timer finds null and
        // does nothing.
        mCurrentNotification?.view?.findViewById<View>(R.id.notification_view)
            ?.setOnClickListener { v: View? ->
                if (mCurrentNotification == null) {
                    return@setOnClickListener
                }
                mCurrentNotification?.dismiss()
                mCurrentNotification = null
            }

        mCurrentNotification?.view?.setBackgroundResource(R.color.transparentBlackColor)
        mCurrentNotification?.show()
        // Captured so the timer can check by identity whether a newer banner has replaced this
        // one.
        val shownNotification = mCurrentNotification

        //trigger the notification to be dismissed after 10 seconds if the user has not clicked on the notification button
        Handler().postDelayed({
            // The timer dismisses only the banner it was posted for, and only while that banner is
            // still current. It never clears the field.
            if (mCurrentNotification != null && mCurrentNotification === shownNotification) {
                mCurrentNotification?.dismiss()
            }
        }, 10000)
    }

    /**
     * Lets other code close the chat screen.
     */
    fun kill() {
        finish()
    }

    fun getMCurrentNotification(): GFMinimalNotification? {
        return mCurrentNotification
    }

    /**
     * Replaces the stored banner without dismissing the old one, unlike showBannerNotification.
     */
    fun setMCurrentNotification(mCurrentNotification: GFMinimalNotification?) {
        this.mCurrentNotification = mCurrentNotification
    }
}

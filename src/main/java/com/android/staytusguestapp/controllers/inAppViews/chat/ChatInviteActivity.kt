/*
 * Shows an invite screen for a chat user or group: it builds a shareable link, shows it as text
 * and as a QR code, and wires copy and share buttons to it. onCreate reads the selected ChatUser
 * from the intent and checks whether it is the signed-in user. It then takes a base link from the
 * cached synchronize result. For the signed-in user it fills the profile layout and appends the
 * handle; otherwise it fills the group header and appends hotel and invitation-code parameters.
 * initClick must run after url is final, because it renders and shares whatever url holds;
 * getUserProfile can replace url and run initClick again.
 */
package com.android.staytusguestapp.controllers.inAppViews.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.android.staytusguestapp.R
import com.android.staytusguestapp.databinding.ActivityGroupInviteBinding
import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.user.ChatUserProfileResponse
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chatUtils.GroupShareHelper
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatInviteActivity : AppCompatActivity() {

    lateinit var binding: ActivityGroupInviteBinding
    private lateinit var viewModel: GroupDetailModel
    /**
     * Null when the intent extra is absent or is not a ChatUser.
     */
    private var mSelectedUser: ChatUser? = null
    private lateinit var mSocketUserListUpdateHandler: SocketUserListUpdateHandler
    /**
     * The one link that is shown, copied, shared and encoded as a QR code; while it is null
     * nothing is rendered.
     */
    private var url: String? = null
    /**
     * Chooses the profile page (true) or the group invite page (false).
     */
    private var isCurrentUser = false
    private lateinit var mGroupShareHelper: GroupShareHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_invite)
        val intentData = intent.getSerializableExtra("CHAT_SELECTED_USER")
        mSelectedUser = if (intentData is ChatUser) intentData else null
        //Check if is current user
        if (mSelectedUser?.userUuid != null && mSelectedUser?.userUuid.equals(AppUtils.getUserUuid(this), ignoreCase = false)
            || (mSelectedUser?.userNewId != null && mSelectedUser?.userNewId.equals(SocketIOHandler.getCurrentChatId(), ignoreCase = false))
        ) {
            // Either match is enough: the uuid equals the stored user uuid, or userNewId equals
            // the socket's current chat id; both comparisons are case-sensitive.
            isCurrentUser = true
        }
        mGroupShareHelper = GroupShareHelper()
        // The socket handler for the current chat id feeds the user-list update handler, which the
        // view model factory receives.
        val socketIOHandler = SocketIOHandler.getInstance(application, SocketIOHandler.getCurrentChatId(), false)
        mSocketUserListUpdateHandler = SocketUserListUpdateHandler.getInstance(socketIOHandler,this)


        val sessionId = UserPreferences.getChatSessionId(application)
        val factory = GroupDetailModel.Factory(application, mSelectedUser, mSocketUserListUpdateHandler, sessionId)
        // ViewModelProvider returns the existing GroupDetailModel after a configuration change, so
        // the factory arguments only matter on first creation.
        viewModel = ViewModelProvider(this, factory).get(GroupDetailModel::class.java)
        //get syn result
        val synchronizeResult = StayTusCacheUtils.getSynchronizeResult()
        if (isCurrentUser) {
            initMyCodePage()
            url = synchronizeResult?.user?.profileBaseUrl
            // With base "B" and handle "sam" this gives "B/@sam"; a null base leaves url null, so
            // no link or QR code is shown.
            url = url?.let { "$it/@${mSelectedUser?.handlerName}" }
            initClick()
        } else {
            // The group path starts from the invite domain; init appends query parameters, so it
            // has to run before initClick.
            url = synchronizeResult.groupInviteDomain
            init()
            initClick()
        }
    }

    private fun initMyCodePage() {
        binding.pageTitle.visibility = View.VISIBLE
        binding.groupLayout.visibility = View.GONE
        binding.guestProfileLayout.visibility = View.VISIBLE
        binding.inviteGroupLabel.text = getString(R.string.share_this_link)
        //set Profile data
        if (!TextUtils.isEmpty(mSelectedUser?.profileImage)) {
            binding.profileLayout.profileIcon.setImageResource(R.drawable.ic_comment_profile)
            Glide.with(this)
                .load(mSelectedUser?.profileImage)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.profileLayout.profileIcon)
        } else {
            binding.profileLayout.profileIcon.setImageResource(R.drawable.ic_comment_profile)
        }
        binding.profileLayout.tvHandleName.text = "@${mSelectedUser?.handlerName ?: ""}"
        binding.profileLayout.tvGuestName.text = mSelectedUser?.name

    }

    /**
     * The participant label is set only for a non-empty added list, e.g. three entries give "Group
     * • 3 Participants".
     */
    private fun init() {
        binding.tvGroupName.text = mSelectedUser?.name
        if (mSelectedUser?.userAddedListArray != null && mSelectedUser?.userAddedListArray?.size!! > 0) {
            binding.tvGroupLabel.text = "Group \u2022 ${mSelectedUser?.userAddedListArray?.size} Participants"
        }
        // Adds parameters with "&" if the base already has a query: "D" becomes
        // "D?hotel=H&code=C", and "D?x=1" becomes "D?x=1&hotel=H&code=C". A null base stays null.
        url = if (url == null) null else if (url?.contains("?") == true)
            "$url&hotel=${AppUtils.getHotelId()}&code=${mSelectedUser?.invitationCode}"
        else
            "$url?hotel=${AppUtils.getHotelId()}&code=${mSelectedUser?.invitationCode}"

    }

    /**
     * Can run more than once; each call renders the current url and attaches new listeners that
     * replace the old ones.
     */
    private fun initClick() {
        if (url != null) {
            binding.tvLink.setText(url)
            // If no bitmap is produced, the QR view keeps whatever it showed before.
            val bitmap: Bitmap? = mGroupShareHelper.getQrCodeBitmap(url as String, this)
            if (bitmap != null) {
                binding.qrCode.setImageBitmap(bitmap)
            }
        }
        // Long-press and the share-code button share the same "name-roomId" label without a link;
        // only tvShareBoth also passes url.
        binding.qrCode.setOnLongClickListener(View.OnLongClickListener {
            mGroupShareHelper.shareQRCodeCode(
                mSelectedUser?.name + "-" + mSelectedUser?.roomId,
                this, null
            )
            return@OnLongClickListener true
        })
        binding.copyLinkButton.onClick {
            copyText()
        }
        binding.shareLinkButton.onClick {
            mGroupShareHelper.shareText(this, url)
        }
        binding.shareCodeButton.onClick {
            mGroupShareHelper.shareQRCodeCode(
                mSelectedUser?.name + "-" + mSelectedUser?.roomId,
                this, null
            )
        }
        binding.tvShareBoth.setOnClickListener {
            mGroupShareHelper.shareQRCodeCode(
                mSelectedUser?.name + "-" + mSelectedUser?.roomId,
                this, url
            )
        }
        binding.backLayout.setOnClickListener {
            finish()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Closes the screen when a member list exists but does not contain the current chat id.
        // This check runs after the views and listeners are set up.
        if (mSelectedUser!!.userAddedList != null && !mSelectedUser!!.userAddedList.contains(
                SocketIOHandler.getCurrentChatId()
            )
        ) {
            finish()
        }
    }

    /**
     * Copies whatever url holds at click time, which may be null.
     */
    private fun copyText() {
        val clipboard: ClipboardManager =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", url)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    /**
     * Fetches the selected user's profile and, on success, swaps url for the social profile link
     * and runs initClick again to refresh the text, QR code and share targets.
     */
    fun getUserProfile() {
        ScreenUtils.showLoader(this)
        val apiClient = ApiClientBE(this)
        val apiService = apiClient.apiServices
        val authorizationKey = StayTusCacheUtils.getConnectionAuthorizationKey(this)
        // With no authorization key, no request is made; the loader shown above is dismissed
        // before returning.
        if (TextUtils.isEmpty(authorizationKey)) {
            ScreenUtils.dismissLoader()
            return
        }
        val call =
            apiService.getUserProfile(mSelectedUser?.userUuid, authorizationKey)
        Log.d("MAS", "getUserProfile: called")

        // Retrofit on Android delivers these callbacks on the main thread, so the view updates
        // below are allowed.
        call.enqueue(object : Callback<ChatUserProfileResponse> {
            override fun onResponse(
                call: Call<ChatUserProfileResponse>,
                response: Response<ChatUserProfileResponse>
            ) {
                if (response.isSuccessful) {
                    Log.d("MAS", "getUserProfile success")
                    val responseModel: ChatUserProfileResponse? = response.body()
                    Log.d("MAS", "getUserProfile success" + responseModel?.data?.chatId)
                    // A missing body or link sets url to null; initClick then skips rendering, so
                    // the old link text and QR code stay visible.
                    url = responseModel?.data?.socialProfileLink
                    initClick()
                    ScreenUtils.dismissLoader()
                } else {
                    // Both the error-status branch and onFailure dismiss the loader and show the
                    // same toast, and url is left unchanged.
                    ScreenUtils.dismissLoader()
                    Log.d("MAS", "getUserProfile failure")
                    Toast.makeText(
                        this@ChatInviteActivity,
                        "Something went wrong, please try again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<ChatUserProfileResponse>, t: Throwable) {
                ScreenUtils.dismissLoader()
                Log.d("MAS", "getUserProfile:" + t.localizedMessage)
                Toast.makeText(
                    this@ChatInviteActivity,
                    "Something went wrong, please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }
}

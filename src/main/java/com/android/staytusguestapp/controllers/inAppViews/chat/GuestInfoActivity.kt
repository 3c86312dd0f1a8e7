/*
 * Shows a chat user's profile and links to messaging, invite and settings screens. onCreate reads
 * the user from the intent, marks it as a private guest, sets up the shared socket handlers and
 * view model, may fetch the profile from the backend, and draws the screen. initUI can run several
 * times: once in onCreate, again when the profile response arrives, and again after the settings
 * screen returns. Each run reloads the views and replaces the click listeners. The message button
 * passes the user to ChatActivity through the Staytus application object rather than the intent.
 */
package com.android.staytusguestapp.controllers.inAppViews.chat

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.staytusguestapp.R
import com.android.staytusguestapp.databinding.ActivityGuestInfoBinding
import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.user.ChatUserProfileResponse
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.Staytus
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GuestInfoActivity : AppCompatActivity() {

    lateinit var binding: ActivityGuestInfoBinding
    private lateinit var viewModel: GroupDetailModel

    private var mSelectedUser: ChatUser? = null
    private lateinit var mSocketUserListUpdateHandler: SocketUserListUpdateHandler

    val UPDATE_GUEST = 1004

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guest_info)
        // The safe cast yields null when the extra is missing or has another type, so every later
        // access to the user is null-safe.
        mSelectedUser = intent.getSerializableExtra("CHAT_SELECTED_USER") as? ChatUser
        mSelectedUser?.userType = Constants.UserType.PRIVATE_GUEST

        val chatSessionId = UserPreferences.getChatSessionId(this.application)
        val mSocketIOHandler = SocketIOHandler.getInstance(this.application, chatSessionId,false)
        mSocketUserListUpdateHandler = SocketUserListUpdateHandler.getInstance(mSocketIOHandler,this)

        viewModel = ViewModelProvider(this, GroupDetailModel.Factory(application, mSelectedUser, mSocketUserListUpdateHandler, chatSessionId)).get(
            GroupDetailModel::class.java)

        val currentUserId = AppUtils.getUserUuid(this)
        // Load the profile for other users, or for the current user when name or handle is missing
        if(mSelectedUser?.userUuid != currentUserId){
            getUserProfile()
        }else if(TextUtils.isEmpty(mSelectedUser?.name) || TextUtils.isEmpty(mSelectedUser?.handlerName)){
                getUserProfile()
        }
        // getUserProfile is asynchronous, so the screen is drawn here from the intent data first
        // and drawn again once the response fills in the missing fields.
        initUI()
    }

    private fun initUI(){
        // The profile callback can call this after the activity has begun finishing, so it stops
        // here instead of touching its views.
        if(isFinishing)
            return
        try{
            if (!mSelectedUser?.profileImage.isNullOrEmpty()){
                // The default drawable is set first, and Glide then loads the remote image into
                // the same view with a circle crop.
                binding.profileLayout.profileIcon.setImageResource(R.drawable.ic_comment_profile)
                Glide.with(this)
                    .load(mSelectedUser?.profileImage)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.profileLayout.profileIcon)
            }else binding.profileLayout.profileIcon.setImageResource(R.drawable.ic_comment_profile)

            // A null handle still shows the "@" prefix on its own.
            binding.profileLayout.tvHandleName.text = "@"+ (mSelectedUser?.handlerName?:"")
            binding.profileLayout.tvGuestName.text = mSelectedUser?.name

            // On the current user's own profile the message button is hidden and the code and
            // settings buttons stay. For any other user those buttons are hidden and messaging is
            // offered.
            if(mSelectedUser?.userUuid == AppUtils.getUserUuid(this)){
                binding.messageButton.visibility = View.GONE
            }else{
                binding.currentUserButtons.visibility = View.GONE
                binding.messageButton.setOnClickListener {
                    // Disabling the button stops repeated taps from opening several chat screens.
                    // onResume enables it again when the user comes back.
                    binding.messageButton.isEnabled = false
                    try{
                        // The no-argument getInstance depends on the instance created in onCreate.
                        // If the room lookup throws, the previously selected user is kept.
                        mSelectedUser = SocketUserListUpdateHandler.getInstance().getSelectedGuestRoom(mSelectedUser)
                    }catch (ex:Exception){
                        ex.printStackTrace()
                    }
                    mSelectedUser?.isAccepted = true
                    val intent = Intent(this, ChatActivity::class.java)
                    (this.application as Staytus).selectedUser = mSelectedUser
                    startActivity(intent)
                }
            }

            binding.backLayout.setOnClickListener {
                finish()
            }
            binding.ivBack.setOnClickListener {
                finish()
            }
            binding.myCodeButton.onClick{
                val intent = Intent(this, ChatInviteActivity::class.java)
                intent.putExtra("CHAT_SELECTED_USER", mSelectedUser)
                startActivity(intent)
            }
            binding.settingsButton.onClick {
                val intent = Intent(this, ShareSettingsActivity::class.java)
                intent.putExtra("CHAT_SELECTED_USER", mSelectedUser)
                // The request code is passed to the settings screen, but onActivityResult below
                // does not check it or the result code.
                startActivityForResult(intent,UPDATE_GUEST)
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
        binding.messageButton.isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The updated user comes from the shared static field on SocketUserListUpdateHandler. When
        // that field is null, nothing is copied and the screen is not redrawn.
        val chatUser = SocketUserListUpdateHandler.mCurrentChatUser
        chatUser?.let {
            mSelectedUser?.handlerName = it.handlerName
            mSelectedUser?.name = it.name
            mSelectedUser?.profileImage = it.profileImage
            mSelectedUser?.room = it.room
            initUI()
        }
    }

    /**
     * Sends an authorised request for the selected user's profile and fills in any fields the
     * intent left empty. A loader stays on screen until the request ends.
     */
    fun getUserProfile() {
        ScreenUtils.showLoader(this)
        val apiClient = ApiClientBE(this)
        val retrofitInterface = apiClient.getApiServices()
        val connectionAuthKey =
            StayTusCacheUtils.getConnectionAuthorizationKey(this@GuestInfoActivity)
        // Without an auth key no request is sent, and the loader is dismissed so it does not stay
        // on screen.
        if (TextUtils.isEmpty(connectionAuthKey)) {
            ScreenUtils.dismissLoader()
            return
        }
        val userProfile = retrofitInterface.getUserProfile(
            mSelectedUser?.userUuid,
            connectionAuthKey
        )
        Log.d("MAS","getUserProfile: called" )
        userProfile.enqueue(object : Callback<ChatUserProfileResponse> {
            override fun onResponse(
                call: Call<ChatUserProfileResponse>,
                response: Response<ChatUserProfileResponse>
            ) {
                ScreenUtils.dismissLoader()
                if(response.isSuccessful){
                    Log.d("MAS","getUserProfile success")
                    val response = response.body()
                    Log.d("MAS","getUserProfile success"+response?.data?.chatId)
                    // userNewId is always overwritten, even with null. The other fields are filled
                    // only when empty, so values from the intent take priority over the server's.
                    mSelectedUser?.userNewId = response?.data?.chatId
                    if(TextUtils.isEmpty(mSelectedUser?.profileImage))
                        mSelectedUser?.profileImage  = response?.data?.profilePhoto
                    if(TextUtils.isEmpty(mSelectedUser?.handlerName))
                        mSelectedUser?.handlerName  = response?.data?.username
                    if(TextUtils.isEmpty(mSelectedUser?.name))
                        mSelectedUser?.name = response?.data?.name
                    initUI()
                }else{
                    Log.d("MAS","getUserProfile failure")
                }
            }
            override fun onFailure(call: Call<ChatUserProfileResponse>, t: Throwable) {
                // On a network failure the loader is dismissed and the error message is logged.
                // The screen is left as it is.
                ScreenUtils.dismissLoader()
                Log.d("MAS","getUserProfile:"+t.localizedMessage)
            }
        })
    }
}

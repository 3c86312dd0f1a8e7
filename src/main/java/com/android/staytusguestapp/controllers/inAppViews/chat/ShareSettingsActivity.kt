/*
 * Shows the chat user passed in by the caller (profile image, name and handle) and links out to
 * screens for editing the profile, editing the handle and showing an invite code. onCreate reads
 * the user from the intent and marks it as a private guest. It gets the shared socket handler,
 * then the user-list handler built on it, and gives both to the GroupDetailModel factory before
 * initUI fills the views. When any launched screen returns, onActivityResult reloads the current
 * user from the shared SocketUserListUpdateHandler, keeps the old handle if the new one is empty,
 * stores the merged user back and redraws.
 */
package com.android.staytusguestapp.controllers.inAppViews.chat

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.inAppViews.login.EditProfileActivity
import com.android.staytusguestapp.databinding.ActivityShareSettingsBinding
import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ShareSettingsActivity : AppCompatActivity() {
    lateinit var binding: ActivityShareSettingsBinding
    /**
     * Request code for the profile editor; onActivityResult does not check it, so it only tags the
     * request.
     */
    val UPDATE_GUEST = 1001
    /**
     * Request code for the handle editor, likewise not checked when the result comes back.
     */
    val UPDATE_GUEST_NAME = 1002
    private var mSelectedUser: ChatUser? = null
    private lateinit var viewModel: GroupDetailModel
    private lateinit var mSocketUserListUpdateHandler: SocketUserListUpdateHandler
    var groupInfoActivityResultLauncher : ActivityResultLauncher<Intent>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_settings)

        // The as? cast gives null if the extra is missing or not a ChatUser, and the safe call on
        // the next line then skips setting the type.
        mSelectedUser = intent.getSerializableExtra("CHAT_SELECTED_USER") as? ChatUser
        mSelectedUser?.userType = Constants.UserType.PRIVATE_GUEST


        val guestId = UserPreferences.getChatSessionId(this.application)
        val socketIOHandler = SocketIOHandler.getInstance(
            this.application,
            guestId, false
        )

        // Built from the socket handler obtained just above, so that call has to run first.
        mSocketUserListUpdateHandler = SocketUserListUpdateHandler.getInstance(
            socketIOHandler,
            this
        )

        val viewModelFactory: GroupDetailModel.Factory = GroupDetailModel.Factory(
            application, mSelectedUser,
            mSocketUserListUpdateHandler, guestId
        )
        viewModel = ViewModelProvider(
            this, viewModelFactory
        )[GroupDetailModel::class.java]

        initUI()
    }

    private fun initUI() {

        // The placeholder is set first so it shows while Glide loads and circle-crops the remote
        // image.
        if (!TextUtils.isEmpty(mSelectedUser?.profileImage)) {
            binding.ivProfileImage.setImageResource(R.drawable.ic_comment_profile)
            Glide.with(this).load(mSelectedUser?.profileImage)
                .apply(RequestOptions.circleCropTransform()).into(binding.ivProfileImage)
        } else {
            binding.ivProfileImage.setImageResource(R.drawable.ic_comment_profile)
        }

        binding.tvUserName.text = mSelectedUser?.name
        binding.userNameEditText.disableEditText()
        // A null handle still shows as "@", so the field is never blank.
        binding.userNameEditText.setText("@" + (mSelectedUser?.handlerName ?: ""))

        binding.userNameEditText.clickListener {
            val intent = Intent(this, EditUserNameActivity::class.java)
            intent.putExtra(
                "CHAT_SELECTED_USER",
                mSelectedUser
            );
            // Starts the handle editor with the current user; its result lands in onActivityResult
            // like every other one.
            startActivityForResult(intent, UPDATE_GUEST_NAME)

        }

        binding.editLayout.setOnClickListener {
            loadUserEditPage()
        }

        binding.ivEdit.setOnClickListener {
            loadUserEditPage()
        }

        binding.backLayout.setOnClickListener {
            finish()
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.myCodeButton.onClick {
            val intent =
                Intent(this, ChatInviteActivity::class.java)
            intent.putExtra(
                "CHAT_SELECTED_USER",
                mSelectedUser
            )
            startActivity(intent)
        }

    }

    private fun loadUserEditPage() {
        val intent =
            Intent(this, EditProfileActivity::class.java)
        intent.putExtra(
            "PAGE_TYPE",
            "PAGE_TYPE_USER_INFO_EDIT"
        )
        startActivityForResult(intent, UPDATE_GUEST)
    }


    /**
     * Runs for both request codes and for every result code, including a cancel. It takes the user
     * from the shared handler rather than from the returned intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            val chatUser: ChatUser? = SocketUserListUpdateHandler.getCurrentChatUser()

            // If no current user is stored, the !! throws and the catch below swallows it, leaving
            // mSelectedUser and the screen unchanged. Example: the handle was "guest01" and the
            // reloaded user has an empty handle, so "guest01" is copied onto it.
            if (TextUtils.isEmpty(chatUser!!.handlerName)) {
                chatUser.handlerName = mSelectedUser?.handlerName
            }

            mSelectedUser = chatUser
            Log.d("MAS", "mSelectedUser:"+mSelectedUser?.profileImage)

            // Writes the merged user back so later readers of the shared current user get the kept
            // handle.
            SocketUserListUpdateHandler.setCurrentChatUser(mSelectedUser)

            // Calling initUI again also sets every click listener again, replacing the earlier
            // ones.
            initUI()
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }
}

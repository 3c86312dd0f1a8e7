/*
 * Lets the user change a chat user's username. onCreate reads the ChatUser passed in the intent,
 * marks it PRIVATE_GUEST, wires the socket handlers and a GroupDetailModel, remembers the starting
 * handler name, prefills the field with "@" in front and opens the keyboard. Tapping Done sends
 * the edited name through the updateUserName API. On success the returned data is copied onto the
 * same ChatUser object. Every exit the screen defines goes through onTaskComplete, which hands
 * that user to SocketUserListUpdateHandler and finishes with RESULT_OK, including both back
 * controls, which skip the API call.
 */
package com.android.staytusguestapp.controllers.inAppViews.chat

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.android.staytusguestapp.R
import com.android.staytusguestapp.customViews.popups.InformationPopup
import com.android.staytusguestapp.databinding.ActivityEditUserNameBinding
import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm
import com.android.staytusguestapp.models.user.ChatUserProfile
import com.android.staytusguestapp.models.user.ChatUserProfileResponse
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditUserNameActivity : AppCompatActivity() {
    lateinit var binding: ActivityEditUserNameBinding
    /**
     * The user from the intent, or null when the extra is missing or is not a ChatUser. Every
     * later access uses ?., so a null user only makes those steps do nothing.
     */
    private var mSelectedUser: ChatUser? = null
    private lateinit var mSocketUserListUpdateHandler: SocketUserListUpdateHandler
    private lateinit var viewModel: GroupDetailModel
    final val UPDATE_GUEST = 1001
    /**
     * The handler name at screen start, without "@". The Done check compares the edited text
     * against it.
     */
    var oldUserName : String? = null;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_user_name)
        // The as? cast gives null instead of throwing when the extra has another type.
        mSelectedUser = intent.getSerializableExtra("CHAT_SELECTED_USER") as? ChatUser
       // This is the same object the factory below receives, so the model sees the changed
       // userType.
       mSelectedUser?.userType = Constants.UserType.PRIVATE_GUEST
        val chatSessionId = UserPreferences.getChatSessionId(this.application)
        val socketIOHandler = SocketIOHandler.getInstance(this.application, chatSessionId, false)
        mSocketUserListUpdateHandler = SocketUserListUpdateHandler.getInstance(socketIOHandler, this)
        val viewModelFactory: GroupDetailModel.Factory =
            GroupDetailModel.Factory(this.application, mSelectedUser, mSocketUserListUpdateHandler,chatSessionId)
        // The provider reuses an existing GroupDetailModel for this activity if there is one. The
        // factory runs only when there is none.
        viewModel = ViewModelProvider(this, viewModelFactory).get(GroupDetailModel::class.java)
        oldUserName = mSelectedUser?.handlerName;
        initUI()
        showKeyBoard(this)
    }

    private fun showKeyBoard(mActivity: Context) {
        // Handler() binds to the calling thread's looper. It is called from onCreate, so the
        // runnable runs on the main thread at least 300 ms after onCreate posts it.
        val handler = Handler()
        val runnable = Runnable {
            val imm: InputMethodManager =
                mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
        handler.postDelayed(runnable, 300)
    }

    private fun initUI() {
        // A null handler name shows just "@".
        binding.userNameEditText.setText("@" + (mSelectedUser?.handlerName ?: ""))
        val activity = this
        binding.tvDone.setOnClickListener {
            val text = binding.userNameEditText.text
            // replace removes every "@", not only the leading one. With old name "john", both
            // "@john" and "@jo@hn" strip to "john", so nothing happens. Text "@" alone has length
            // 1 and strips to "", which passes whenever the old name is not "".
            if (text.length > 0 && text.toString().replace("@", "") != oldUserName) {
                AppUtils.hideKeyboard(activity, binding.userNameEditText.et_edit_box)
                updateUserProfile()
            }
        }
        binding.ivBack.setOnClickListener{
            onTaskComplete()
        }
        binding.backLayout.setOnClickListener {
            onTaskComplete()
        }

    }


    /**
     * API hit for updating the user name
     */
    fun updateUserProfile() {
        // Every path below dismisses this loader: the early return, onResponse and onFailure.
        ScreenUtils.showLoader(this)
        val apiServices = ApiClientBE(this).apiServices
        val connectionAuthorizationKey = StayTusCacheUtils.getConnectionAuthorizationKey(this)
        // Without a stored key, no request is made and no message is shown.
        if (TextUtils.isEmpty(connectionAuthorizationKey)) {
            ScreenUtils.dismissLoader()
            return
        }
        val body = ChatUserProfile()
        // The name is stripped the same way as in the Done check, so the value sent is the one
        // that was compared.
        body.username = binding.userNameEditText.text.toString().replace("@", "")
        val call =
            apiServices.updateUserName(connectionAuthorizationKey, body)
        Log.d("MAS", "getUserProfile: called")
        // The request runs asynchronously. Retrofit on Android delivers these callbacks on the
        // main thread, where the views and the loader are touched.
        call.enqueue(object : Callback<ChatUserProfileResponse> {
            override fun onResponse(
                call: Call<ChatUserProfileResponse>,
                response: Response<ChatUserProfileResponse>
            ) {
                ScreenUtils.dismissLoader()
                if (response.isSuccessful) {
                    val responseModel = response.body()
                    // If the body or its data is null, these assignments write null over the
                    // user's previous id, photo and handler name.
                    mSelectedUser?.userNewId = responseModel?.data?.chatId
                    mSelectedUser?.profileImage = responseModel?.data?.profilePhoto
                    mSelectedUser?.handlerName = responseModel?.data?.username
                    AppUtils.userName = mSelectedUser?.handlerName
                    // The name is taken from the response only when the user has no name (null or
                    // empty), so an existing display name is kept.
                    if(TextUtils.isEmpty(mSelectedUser?.name)){
                        mSelectedUser?.name = responseModel?.data?.name
                    }
                    onTaskComplete()
                } else {
                    // The error body is parsed as the same response type. Any exception gives
                    // null, and a null or blank error field falls through to the generic message.
                    val responseModel = try {
                        Gson().fromJson(
                            response.errorBody()?.bytes()?.toString(Charsets.UTF_8),
                            ChatUserProfileResponse::class.java
                        )
                    } catch (e: Exception) {
                        null
                    }
                    if (!TextUtils.isEmpty(responseModel?.error)) showInformationPopup(
                        "Error",
                        responseModel?.error,
                        true
                    ) else {
                        showInformationPopup("Error", "Error,Please try again", true)
                    }
                    Log.d("MAS", "getUserProfile failure")
                }
            }

            // A network failure only shows a toast. The screen stays open so the user can tap Done
            // again.
            override fun onFailure(call: Call<ChatUserProfileResponse>, t: Throwable) {
                ScreenUtils.dismissLoader()
                Toast.makeText(
                    this@EditUserNameActivity,
                    "Error,Please try again",
                    Toast.LENGTH_LONG
                ).show()
                Log.d("MAS", "getUserProfile:" + t.localizedMessage)
            }

        })
    }

    /**
     * General dialog popup for showing messages
     */
    fun showInformationPopup(title: String?, msg: String?, isHide: Boolean) {
        InformationPopup.newInstance(
            this,
            InformationPopUpForm(title, msg, null, null,  isHide)
        ).show()
    }


    /**
     *   Task completion and passing the value to calling activity
     *   This method will be called when you are done with your task
     */
    private fun onTaskComplete() {
        // This runs on every exit, so the handler receives the user whether or not the update
        // happened or succeeded.
        SocketUserListUpdateHandler.setCurrentChatUser(mSelectedUser)
        setResult(Activity.RESULT_OK)
        finish()
    }

    var mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // The Done label takes one color when the text is non-empty and differs from oldUserName,
        // and the other color otherwise.
        override fun afterTextChanged(s: Editable) {
            if (s.length > 0 && s.toString() != oldUserName){
                binding.tvDone.setTextColor(Color.parseColor("#B99309"))
            }else{
                binding.tvDone.setTextColor(Color.parseColor("#A98000"))
            }

        }
    }
}

/*
 * Shows the request templates, then sends a request with a note over the chat socket. onCreate
 * registers this screen as the add-request listener on the shared SocketIOHandler. init fills the
 * list from the RequestUtils cache and prefills name, surname and room from saved values, and
 * updateTemplates then refreshes the list from the socket. Picking a template swaps the list for a
 * detail box. Send goes through sendRequestClick, which may ask to rebind a changed room via
 * callChatRoomBind before checkNameUpdate and sendCreateRequest. If the socket reports no chat
 * connection, chatNotConnected is set and onChatConnected resends later.
 */
package com.android.staytusguestapp.controllers.inAppViews

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager.LayoutParams
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.staytusguestapp.R
import com.android.staytusguestapp.customViews.popups.InformationPopup
import com.android.staytusguestapp.customViews.popups.MaintenancePopup
import com.android.staytusguestapp.customViews.popups.ToastDialogAlert
import com.android.staytusguestapp.databinding.ActivityAddRequestBinding
import com.android.staytusguestapp.enums.LocationState
import com.android.staytusguestapp.models.bind.FeedResult
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler
import com.android.staytusguestapp.utils.generalUtils.APIHandler
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.android.staytusguestapp.utils.generalUtils.ValidationUtils
import com.android.staytusguestapp.utils.requestUtils.RequestUtils
import com.android.staytusguestapp.utils.requestUtils.TemplateSelectionAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp
import com.garlelor.android.models.request.RequestResponse
import com.garlelor.android.models.request.RequestTemplate
import com.garlelor.android.models.request.RequestTemplates

class AddRequestActivity : AppCompatActivity(), SocketIOHandler.AddRequestHandler {
    var mFirstName: String? = null
    var mLastName: String? = null
    /**
     * Template picked in the list; null while the list is shown, and its templateId is what
     * sendCreateRequest passes to the socket.
     */
    private var mRequestTemplate: RequestTemplate? = null
    /**
     * Room saved before this screen opened; sendRequestClick compares it with the typed room to
     * decide whether to offer a rebind.
     */
    var mRoomNumber: String? = null
    var mSocketIOHandler: SocketIOHandler? = null
    var mTemplateSelectionAdapter: TemplateSelectionAdapter? = null
    var templateList: ArrayList<RequestTemplate>? = null
    /**
     * Limit used by the note counter, so a 30-character note shows "60/90 ".
     */
    private val MAX_CHAR = 90

    /**
     * Stays false unless the current hotel is found and has room numbers enabled; it controls the
     * room fields and the room checks in sendRequestClick.
     */
    var isRoomNumberEnabled = false
    /**
     * Set to true when createRequest reports the chat is not connected; onChatConnected reads it
     * to retry the send once, then resets it.
     */
    var chatNotConnected: Boolean? = false
    private lateinit var binding: ActivityAddRequestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Draw behind a transparent status bar
        val mWindow = window
        // The status bar color set below only takes effect with system-bar background drawing on
        // and translucent status off.
        mWindow.addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        mWindow.clearFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mWindow.statusBarColor = Color.TRANSPARENT
        // The handler may be null, so every later use is null-checked.
        mSocketIOHandler =
            SocketIOHandler.getInstance(this, UserPreferences.getChatSessionId(this), false)

        if (mSocketIOHandler != null) {
            mSocketIOHandler!!.setAddRequestHandler(this)
        }
        // init must run first so the adapter exists when updateTemplates posts a fresh list into
        // mTemplateSelectionAdapter.
        init()
        updateTemplates()
    }

    fun init() {

        var activity = this
        val mRequestUtils = RequestUtils.getInstance(activity, false)
        // Cached templates from RequestUtils; this is null when no cache or instance is available,
        // and the adapter receives that value as is.
        templateList = mRequestUtils?.requestTemplates?.requestTemplates

        Log.d("MAS", "templateList:" + templateList?.size)
        binding!!.templateList.layoutManager =
            LinearLayoutManager(this as Context, RecyclerView.VERTICAL, false)
        binding!!.ivCloseTemplates.setOnClickListener {
            activity.finish()
        }
        // Only onTemplateSelection acts here; onRequestedCreated and close are left empty.
        mTemplateSelectionAdapter = TemplateSelectionAdapter(
            templateList, this as Activity,
            object : TemplateSelectionAdapter.TemplateSelectionHandler {
                override fun onRequestedCreated(requestResponse: RequestResponse) {
                }

                override fun onTemplateSelection(requestTemplate: RequestTemplate?) {
                    mRequestTemplate = requestTemplate
                    // Hides the list and shows the detail box with a back arrow, sliding the box
                    // in from the right.
                    binding!!.requestDetailBox.visibility = View.VISIBLE
                    binding!!.templateList.visibility = View.GONE
                    binding!!.ivBackTemplates.visibility = View.VISIBLE
                    val animation = AnimationUtils.loadAnimation(
                        activity, R.anim.right_in
                    )
                    binding!!.requestDetailBox.startAnimation(animation)
                    updateTemplateDetail()
                }

                override fun close() {
                }
            })
        binding!!.templateList.adapter = mTemplateSelectionAdapter
        // Back clears the selection and returns to the list; the right_out animation runs on the
        // box as it becomes GONE.
        binding!!.ivBackTemplates.setOnClickListener { v: View? ->
            mRequestTemplate = null
            binding!!.requestDetailBox.visibility = View.GONE
            binding!!.templateList.visibility = View.VISIBLE
            binding!!.ivBackTemplates.visibility = View.GONE
            val animation =
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.right_out
                )
            binding!!.requestDetailBox.startAnimation(animation)
        }
        mFirstName = UserPreferences.getFirstName(activity)
        mLastName = UserPreferences.getLastName(activity)
        mRoomNumber = AppUtils.getSavedRoomNo(activity)
        Log.d("MAS", "Room Check :")
        // When no hotel is found, isRoomNumberEnabled keeps its false default and the room inputs
        // are hidden.
        val hotel = AppUtils.getHotel(AppUtils.getHotelId())
        Log.d("MAS", "Room Check :" + hotel?.getName())
        if (hotel != null) {
            Log.d("MAS", "Room Check :" + hotel.isRoomNumberEnabled)
            isRoomNumberEnabled = hotel.isRoomNumberEnabled
        }
        if (!isRoomNumberEnabled) {
            binding!!.roomEditBox.visibility = View.GONE
            binding!!.roomLabel.visibility = View.GONE
            binding!!.cbSelectNoRoom.visibility = View.GONE
        }
        // Only non-empty saved values are written, so empty preferences leave the layout's
        // defaults.
        if (!TextUtils.isEmpty(mRoomNumber)) {
            binding!!.roomEditBox.setText(mRoomNumber)
        }
        if (!TextUtils.isEmpty(mFirstName)) {
            binding!!.nameEditBox.setText(mFirstName)
        }
        if (!TextUtils.isEmpty(mLastName)) {
            binding!!.surnameEditBox.setText(mLastName)
        }
        binding!!.noteEditBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Remaining characters, e.g. an empty note shows "90/90 " and a 95-character note
                // shows "-5/90 ".
                val text = "${(MAX_CHAR - s.length)}/90 "
                binding!!.tvTextCount?.setText(text)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Fields are read at click time, so edits made after prefill are what get sent.
        binding!!.sendRequestButton.setOnClickListener { v: View? ->
            val nameString = binding!!.nameEditBox.text.toString()
            val surnameString =
                binding!!.surnameEditBox.text.toString()
            val roomString = binding!!.roomEditBox.text.toString()
            val noteString = binding!!.noteEditBox.text.toString()
            val isNoRoomCheck = binding!!.cbSelectNoRoom.isChecked
            sendRequestClick(nameString, surnameString, roomString, noteString, isNoRoomCheck)
        }
    }

    /**
     * SVG icons load through GlideApp without disk caching. Any other icon, including a null one,
     * goes to plain Glide with a circle crop.
     */
    private fun updateTemplateDetail() {
        binding!!.tvTemplateName.setText("" + mRequestTemplate?.text)
        if (mRequestTemplate?.icon != null && mRequestTemplate?.icon?.endsWith(".svg") == true) {
            GlideApp.with(this)
                .load(mRequestTemplate?.icon)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding!!.ivTemplatesIcon)
        } else if (binding!!.ivTemplatesIcon != null) {
            Glide.with(this)
                .load(mRequestTemplate?.icon)
                .apply(RequestOptions.circleCropTransform())
                .into(binding!!.ivTemplatesIcon)
        }
    }

    /**
     * Nothing happens when the socket handler is null. On success the loader is dismissed and the
     * screen closes. On failure an error popup appears, with default text when the error is empty.
     * When chat is not connected, the loader is shown so onChatConnected can retry.
     */
    private fun sendCreateRequest(note: String) {
        Log.d("MAS", "sendRequestClick sendCreateRequest 1")
        Log.d("MAS", "sendRequestClick sendCreateRequest 2")
        if (mSocketIOHandler != null) {
            mSocketIOHandler!!.createRequest(
                mRequestTemplate?.templateId,
                note,
                object : SocketIOHandler.CreateRequestHandler {
                    override fun onSuccess(requestResponse: RequestResponse?) {
                        Log.d("MAS", "sendRequestClick sendCreateRequest 3")
                        ScreenUtils.dismissLoader()
                        finish()
                    }

                    override fun onFailure(error: String?) {
                        (this@AddRequestActivity).runOnUiThread {
                            Log.d("MAS", "sendRequestClick sendCreateRequest 4")
                            ScreenUtils.dismissLoader()
                            showInformationPopupDialog(
                                "Error",
                                if (TextUtils.isEmpty(error)) "Failed request creation" else error,
                                true
                            )
                        }
                    }

                    override fun chatNotConnected() {
                        Log.d("MAS", "chatNotConnected")
                        // Marks the request as pending so the next onChatConnected resends it.
                        chatNotConnected = true
                        (this@AddRequestActivity).runOnUiThread {
                            ScreenUtils.showLoader(
                                (this@AddRequestActivity),
                                "Please wait..."
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Validates the room before sending. With rooms enabled, an empty room without the no-room box
     * is rejected. A valid room that differs from the saved one, e.g. saved "101" and typed "102",
     * goes to the rebind popup. Otherwise, as in the rooms-disabled case, the loader is shown and
     * the name check runs.
     */
    private fun sendRequestClick(
        firstname: String, surName: String,
        roomNo: String, note: String, isNoRoomChecked: Boolean
    ) {
        Log.d("MAS", "sendRequestClick 1")
        if (isRoomNumberEnabled) {
            Log.d("MAS", "sendRequestClick 2")
            if (!isNoRoomChecked && TextUtils.isEmpty(roomNo)) {
                Log.d("MAS", "sendRequestClick 3")
                showInformationPopupDialog("Error", "Please enter Room number", false)
            } else if (mRoomNumber != roomNo && ValidationUtils.isValidRoomNumber(roomNo)) {
                Log.d("MAS", "sendRequestClick 4")
                showRoomUpdatePopup(roomNo, firstname, surName, note)
            } else {
                ScreenUtils.showLoader((this))
                Log.d("MAS", "sendRequestClick 5")
                checkNameUpdate(firstname, surName, note)
            }
        } else {
            ScreenUtils.showLoader((this))
            Log.d("MAS", "sendRequestClick 6")
            checkNameUpdate(firstname, surName, note)
        }
    }

    /**
     * The profile is updated only when both first and last name differ from the saved ones.
     * Changing only the surname skips the update. The request is sent in every case.
     */
    private fun checkNameUpdate(firstname: String, surName: String, note: String) {
        Log.d("MAS", "sendRequestClick checkNameUpdate 1")
        if (mFirstName != firstname && mLastName != surName) {
            Log.d("MAS", "sendRequestClick checkNameUpdate 2")
            AppUtils.updateProfile((this), firstname, surName)
        }
        Log.d("MAS", "sendRequestClick checkNameUpdate 3")
        sendCreateRequest(note)
    }

    /**
     * Binds the typed room through APIHandler. A successful bind continues with checkNameUpdate. A
     * failed bind shows an error popup, which also dismisses the loader. Hotel, invitation and
     * manual bind callbacks are ignored here.
     */
    fun callChatRoomBind(roomName: String, firstname: String, surName: String, note: String) {
        val rootActivity = this
        APIHandler.callRoomBindRequest(roomName, null, null, null,
            true, (this), object : APIHandler.onConnectionFinish {
                // Lets APIHandler check whether this screen is closing before it delivers results.
                override fun isActivityFinishing(): Boolean {
                    return rootActivity.isFinishing
                }

                override fun onRoomBind(isFromFrontDoor: Boolean, boundRoomName: String, hotelName: String) {
                    Log.d("MAS", "sendRequestClick callChatRoomBind 1")
                    checkNameUpdate(firstname, surName, note)
                }

                override fun onHotelBind(hotelId: String, hotelName: String, locationState: LocationState) {}
                override fun onInvitationBind(feedResult: FeedResult) {}
                override fun showRoomNoNotRecognizedPopup() {
                    Log.d("MAS", "sendRequestClick callChatRoomBind 2")
                    showInformationPopupDialog("Error", "Room Number not recognized", true)
                }

                override fun showInformationPopup(title: String, msg: String, isHide: Boolean) {
                    Log.d("MAS", "sendRequestClick callChatRoomBind 3")
                    showInformationPopupDialog(title, msg, isHide)
                }

                override fun onManualBind(hotelId: String, hotelName: String, locationState: LocationState) {}

                // Maintenance dismisses the loader and shows the maintenance popup only if it is
                // not already on screen; any exception here is printed and swallowed.
                override fun onMaintenance() {
                    try {
                        ScreenUtils.dismissLoader()
                        val popup = MaintenancePopup.newInstance( (rootActivity))
                        if (popup != null && !popup.isShowing && popup != null) popup.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, false
        )
    }

    /**
     * Dismisses any loader first so the popup is not left behind a spinner.
     */
    fun showInformationPopupDialog(title: String, msg: String?, isHide: Boolean) {
        ScreenUtils.dismissLoader()
        val informationPopup = InformationPopup.newInstance(
            (this),
            InformationPopUpForm(title, msg, null, null, isHide)
        )
        informationPopup.show()
    }

    /**
     * Confirming shows the loader and starts the room bind. Cancel does nothing, leaving the form
     * as it was with no loader, since this branch shows none before the popup.
     */
    fun showRoomUpdatePopup(roomName: String, firstname: String, surName: String, note: String) {
        val roomAlert = ToastDialogAlert.newInstance((this),
            object : ToastDialogAlert.RoomAlertHandler {
                override fun onYesClick() {
                    ScreenUtils.showLoader((this@AddRequestActivity))
                    callChatRoomBind(roomName, firstname, surName, note)
                }

                override fun onCancelClick() {}
            })
        roomAlert.show()
    }

    /**
     * Called by the socket handler once the chat connects; it only sends when a request was left
     * pending by chatNotConnected.
     */
    override fun onChatConnected() {
        Log.d("MAS", "mAddRequestHandler != null ADD REQUEST ACTIVITY ONCHAT CONNECTED:" + chatNotConnected)
        if (chatNotConnected == true) {
            // Reads the note box as it is now, not the text captured when send was pressed.
            sendCreateRequest(binding!!.noteEditBox.text.toString())
            chatNotConnected = false
        }
    }

    /**
     * Only a non-empty template list replaces the current one. It is stored in the field, the disk
     * cache, RequestUtils and the adapter, in that order. A failure is ignored, so the cached list
     * stays on screen.
     */
    private fun updateTemplates() {
        if (mSocketIOHandler != null) mSocketIOHandler!!.getRequestTemplates(object :
            SocketIOHandler.GetRequestTemplatesHandler {
            override fun onSuccess(requestTemplates: RequestTemplates) {
                if (requestTemplates.requestTemplates != null && requestTemplates.requestTemplates!!.size > 0) {
                    (this@AddRequestActivity).runOnUiThread {
                        templateList = requestTemplates.requestTemplates
                        StayTusCacheUtils.cacheRequestTemplates(requestTemplates, (this@AddRequestActivity as Context))
                        var mRequestUtils =
                            (this@AddRequestActivity as Activity?)?.let {
                                RequestUtils.getInstance(
                                    it,
                                    false
                                )
                            }
                        mRequestUtils?.updateRequestTemplates(requestTemplates)
                        mTemplateSelectionAdapter?.mTemplateList = templateList
                        mTemplateSelectionAdapter?.notifyDataSetChanged()
                    }
                }
            }

            override fun onFailure() {}
        })
    }

    /**
     * Registers again on return, because onPause clears the listener.
     */
    override fun onResume() {
        super.onResume()
        if (mSocketIOHandler != null) mSocketIOHandler!!.setAddRequestHandler(this)
    }

    override fun onPause() {
        super.onPause()
        // Sets the animations used for the transition away from this screen.
        overridePendingTransition(R.anim.slide_from_top, R.anim.slide_in_top)
        // Clears the listener so socket events are not delivered while the screen is in the
        // background.
        if (mSocketIOHandler != null) mSocketIOHandler!!.setAddRequestHandler(null as SocketIOHandler.AddRequestHandler?)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears it again in case the screen is destroyed without passing through onPause's reset.
        if (mSocketIOHandler != null) mSocketIOHandler!!.setAddRequestHandler(null as SocketIOHandler.AddRequestHandler?)
    }
}

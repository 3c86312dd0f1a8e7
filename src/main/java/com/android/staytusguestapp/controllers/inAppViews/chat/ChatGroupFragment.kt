/*
 * Shows the guest's chat room list or, until a preferred language has been chosen, an intro panel
 * with profile picture, room number, hotel name and a rotating "choose language" prompt. On view
 * creation it takes the shared SocketIOHandler for the stored chat session and the room list held
 * by SocketUserListUpdateHandler. onResume registers this fragment as listener on both and onPause
 * removes it, so socket callbacks for messages, typing, deletions, room loads and connection state
 * reach it only while resumed. Those callbacks change entries of mUserList in place and then call
 * initRecycleView, which dedupes, sorts and hands the list to ChatGroupRecycleAdapter on the UI
 * thread.
 */
package com.android.staytusguestapp.controllers.inAppViews.chat

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity
import com.android.staytusguestapp.customViews.popups.SearchableLanguageListDialog
import com.android.staytusguestapp.databinding.FragmentChatGroupBinding
import com.android.staytusguestapp.db.AppDatabase
import com.android.staytusguestapp.db.Chat
import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.db.DatabaseInitializer
import com.android.staytusguestapp.delegates.general.ChatGroupPageListener
import com.android.staytusguestapp.delegates.general.UserListHandlerDelegate
import com.android.staytusguestapp.enums.AppTrackingAction
import com.android.staytusguestapp.enums.LoginType
import com.android.staytusguestapp.models.announcement.AnnouncementList
import com.android.staytusguestapp.models.otherModels.Language
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chatUtils.ChatConstants
import com.android.staytusguestapp.utils.chatUtils.ChatGroupRecycleAdapter
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.JsonObject
import fr.arnaudguyon.tabstacker.TabStacker
import java.util.Calendar
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import org.apache.commons.lang3.SerializationUtils

/**
 * Acts as tab page, adapter click handler, view click listener and socket listener at once; the
 * TabStacker hooks at the end do nothing, and the socket callbacks may arrive off the main thread,
 * which is why they post UI work with runOnUiThread.
 */
class ChatGroupFragment : Fragment(), TabStacker.TabStackInterface,
    ChatGroupRecycleAdapter.ChatGroupHandler, View.OnClickListener, ChatGroupPageListener, UserListHandlerDelegate {

    /**
     * Page counter advanced by the scroll listener in onCreateView each time the end of the list
     * is reached while no page load is pending.
     */
    var currentPage = 0
    private lateinit var start_init_chat: View
    lateinit var binding: FragmentChatGroupBinding
    private var hostActivity: BaseActivity? = null
    /**
     * Starts as the list object returned by SocketUserListUpdateHandler, but sortList replaces it
     * with a new ArrayList, so after the first refresh changes here are made on a separate list.
     */
    private var mUserList: ArrayList<ChatUser>? = null
    private var selectedLanguage: String? = null
    private val mSelectedList = ArrayList<String>()
    /**
     * Index of the next label shown by the rotating language prompt; setTextChangeTimer wraps it
     * back to 0 after 7 so it cycles through the eight labels.
     */
    private var posShowing = 0
    private var chooseLanguageList: ArrayList<String>? = null
    private var timer: Timer? = null
    private var chatGroupRecycleAdapter: ChatGroupRecycleAdapter? = null
    private var socketIOHandler: SocketIOHandler? = null
    private var mUsername: String? = null
    private var mFirstName: String? = null
    private var mLastName: String? = null
    private var mRoomNumber: String? = null
    /**
     * Set by the first checkConnectivity call and never cleared here, so at most one delayed
     * connection check is scheduled per fragment instance.
     */
    private var isTrackingConnectingTime = false
    /**
     * True from the moment the scroll listener asks for a page until onRoomLoad or onEmptyRoomList
     * answers; it keeps further scrolling from bumping currentPage again.
     */
    var isLoadingPage = false
    /**
     * Set once onEmptyRoomList reports no more rooms; after that the scroll listener never
     * requests another page.
     */
    var isLastPageLoading = false

    /**
     * Copies of room entries taken just before their preview text was replaced with "typing...";
     * hideTypingStatus restores the preview from them and onNewChatReceived drops them when a real
     * message arrives.
     */
    private val typingList = ArrayList<ChatUser>()
    /**
     * True until the first onPause; while it holds, onConnecting also starts the delayed
     * connection check.
     */
    private var isInit = true

    /**
     * Read from the arguments; when true the intro panel is always shown and both the start action
     * and the back action lead to the service chat page.
     */
    var isFromServiceChat = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a BaseActivity host is kept; otherwise hostActivity stays null and the calls made
        // through ?. below are skipped.
        if (context is BaseActivity) {
            hostActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The flag defaults to false, so a fragment built with the plain newInstance() opens
            // in list mode.
            isFromServiceChat = arguments!!.getBoolean(ARG_SERVICE_CHAT, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentChatGroupBinding.inflate(inflater)
        // Kept in a local so the scroll listener below can read child count, item count and first
        // visible position from it.
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding!!.chatGroupList.layoutManager = layoutManager
        binding!!.chatGroupList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // mark the next page as requested once the end of the list is reached
                if (!isLoadingPage && !isLastPageLoading
                    && visibleItemCount + firstVisibleItemPosition >= totalItemCount
                    && firstVisibleItemPosition >= 0) {
                    // Example: with 10 items, the first visible at position 4 and 6 children on
                    // screen, 6 + 4 >= 10, so a page is requested; firstVisibleItemPosition >= 0
                    // rules out the empty-list case where it returns -1.
                    isLoadingPage = true
                    currentPage++
                }
            }
        })
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The intro panel is looked up by id here and its visibility toggled through this field,
        // while its child views are reached through binding.startInitChat.
        start_init_chat = view.findViewById(R.id.start_init_chat)
        // Without a stored chat session no socket or room list is set up, and
        // initializeSocketCallBack just hides the connecting loader.
        val currentGroup = UserPreferences.getChatSessionId(activity)
        if (currentGroup != null) {
            Log.d("MAS", "mSocket get Instace called1:$currentGroup")
            socketIOHandler = SocketIOHandler.getInstance(activity, currentGroup, false)
            val socketManager = SocketUserListUpdateHandler.getInstance(socketIOHandler, activity)
            mUserList = socketManager.userList
        }
        // Must run after socketIOHandler has been assigned, because it reads the handler's
        // connection state to decide whether to show the loader.
        initializeSocketCallBack()
        binding!!.startInitChat.initChooseLanguageButton.setOnClickListener(this)
        binding!!.preferredLanguage.setOnClickListener(this)
        binding!!.startInitChat.initStartButton.setOnClickListener{
            // The plain start button skips the language dialog and starts with English.
            selectedLanguage = "en"
            onStartChatClick()
        }
        binding!!.startInitChat.initUserDetail.setOnClickListener(this)
        binding!!.startInitChat.profilePicLayout.setOnClickListener(this)
        binding!!.startInitChat.ivProfileImage.setOnClickListener(this)
        binding!!.startInitChat.initUserName.setOnClickListener(this)
        binding!!.startInitChat.initRoomNumber.setOnClickListener(this)
        binding!!.startInitChat.ivEdit.setOnClickListener(this)
        binding!!.startInitChat.initUserDetail.setOnClickListener(this)
        binding!!.startInitChat.editLayout.setOnClickListener(this)
        initProfileDetail()
        // The intro panel is skipped only when it was finished before and the page was not opened
        // from service chat.
        val isChatShown = UserPreferences.getChatInitShown(activity)
        selectedLanguage = UserPreferences.getSelectedLang(activity)
        if (isChatShown && !isFromServiceChat) {
            enableChatView()
        } else {
            enableInit()
        }
    }

    private fun initializeSocketCallBack() {
        if (socketIOHandler != null) {
            // A handler that is not yet connected goes through onConnecting, which shows the
            // loader and, on first entry, schedules the connection check.
            if (!socketIOHandler!!.isConnected) {
                onConnecting()
            } else {
                binding!!.connectingLoaderView.visibility = View.INVISIBLE
            }
        } else {
            binding!!.connectingLoaderView.visibility = View.INVISIBLE
        }
    }

    private fun enableInit() {
        binding?.chatGroupList?.visibility = View.GONE
        start_init_chat.visibility = View.VISIBLE
        // Fills the intro panel with profile data and starts cycling the language prompt; the
        // timer keeps running until enableChatView or onDestroyView cancels it.
        initProfileDetailAll()
        setTextChangeTimer()
    }

    override fun onResume() {
        super.onResume()
        // Listener registration happens here and is undone in onPause, so callbacks are only
        // delivered while the page is in front.
        socketIOHandler?.setChatGroupPageListener(this)
        SocketUserListUpdateHandler.getInstance(socketIOHandler,
            activity).setGroupListListHandler(this)
        SocketUserListUpdateHandler.getInstance(socketIOHandler, activity)
            .initializeCallBack(activity, true)
        // The list is read again because it may have changed while the page was paused; a null
        // list leaves the recycler view as it is.
        mUserList = SocketUserListUpdateHandler.getInstance(socketIOHandler, activity).userList
        if (mUserList != null) {
            initRecycleView(false)
        }
        // The stored language is read again so the preferred-language line reflects a choice made
        // since the view was created.
        selectedLanguage = UserPreferences.getSelectedLang(activity)
        underlineText()
        hostActivity?.updateHeaderView(true, 17)
        checkBackRequired()
    }

    private fun checkBackRequired() {
        // With no feed result the back action always returns to the inbox; with one, only
        // service-chat mode installs its own back action.
        if (AppUtils.getFeedResult() == null) {
            hostActivity?.handleBackAction(true) {
                hostActivity?.onInboxBackClick()
            }
        } else {
            if (isFromServiceChat) {
                hostActivity?.handleBackAction(true) { hostActivity?.loadServiceChatPage() }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing both listeners stops socket callbacks from touching this fragment's views while
        // it is not resumed.
        socketIOHandler?.setChatGroupPageListener(null)
        SocketUserListUpdateHandler.getInstance(socketIOHandler, activity)
            .setGroupListListHandler(null)
        // After the first pause, onConnecting no longer starts the delayed connection check.
        isInit = false
    }

    override fun onDestroyView() {
        // The timer task writes to the binding every 800 ms, so it is stopped before the view goes
        // away.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onChatClick(user: ChatUser?) {
        // A null row selection is ignored; otherwise the host opens that room.
        if (user == null) return
        hostActivity?.onChatGroupClick(user)
    }

    private fun initProfileDetail() {
        hostActivity!!.profileImageData
        val options = RequestOptions.circleCropTransform()
        options.placeholder(R.drawable.ic_profile)
        options.error(R.drawable.ic_profile)
    }

    /**
     * Loads the profile picture as a circle crop and fills the user name, room number and hotel
     * name lines of the intro panel.
     */
    private fun initProfileDetailAll() {
        val imageUrl = hostActivity!!.profileImageData
        val options = RequestOptions.circleCropTransform()
        options.placeholder(R.drawable.ic_profile)
        options.error(R.drawable.ic_profile)
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide
                .with(requireActivity())
                .load(imageUrl)
                .apply(options)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On load failure the default picture is set and the update-picture hint
                        // is shown; returning false lets Glide go on with its own error handling
                        // for the target.
                        binding.startInitChat.ivProfileImage.setImageResource(R.drawable.ic_profile)
                        binding.startInitChat.ivUpdateProfilePic.visibility = View.VISIBLE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On success only the circular background is added; returning false lets
                        // Glide put the image into the view.
                        binding.startInitChat.ivProfileImage.setBackgroundResource(R.drawable.circle_profile_bg)
                        return false
                    }
                })
                .into(binding.startInitChat.ivProfileImage)
        } else {
            binding.startInitChat.ivProfileImage.setImageResource(R.drawable.ic_profile)
        }
        mUsername = UserPreferences.getUserName(activity)
        mRoomNumber = AppUtils.getSavedRoomNo(activity)

        binding.startInitChat.initUserName.text = mUsername ?: ""
        // With no saved room number a colored, underlined prompt is shown instead of the number;
        // tapping it goes through onClick to the room number login.
        if (TextUtils.isEmpty(mRoomNumber)) {
            val roomNo = StringBuilder()
            roomNo.append("<font color=#B99309><u>")
            roomNo.append(getString(R.string.init_enter_room))
            roomNo.append("<u/></font>")
            binding.startInitChat.initRoomNumber.text =
                Html.fromHtml(roomNo.toString())
        } else {
            binding.startInitChat.initRoomNumber.text = "Room No " + mRoomNumber
            binding.startInitChat.initRoomNumber
                .setTextColor(Color.WHITE)
        }
        val hotelName = StringBuilder()
        // Built as HTML so the prefix and the hotel name get different colors in one text view.
        hotelName.append(" <font color=#FFFFFF> You’re at </font>")
        hotelName.append("<font color=#B99309>")
        hotelName.append(hostActivity?.connectedHotelName)
        hotelName.append("</font>")
        binding.startInitChat.initHotelName.text =
            Html.fromHtml(hotelName.toString())
    }

    private fun showLanguageSelection() {
        Log.d("MAS", "onStartClick showLanguageSelection")
        val languageList = AppUtils.getLanguageList(activity)
        val dialog = SearchableLanguageListDialog.newInstance(activity,
            ArrayList(languageList.languageList)
        ) { item ->
            selectedLanguage = item.code
            onStartChatClick()
            start_init_chat.startAnimation(outToLeftAnimation())
        }

        dialog.show()
    }

    /**
     * Moves a view one full parent width to the left over 500 ms, speeding up as it goes; it is
     * used when the intro panel is dismissed.
     */
    fun outToLeftAnimation(): Animation {
        val outtoLeft = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
            -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        )
        outtoLeft.duration = 500
        outtoLeft.interpolator = AccelerateInterpolator()
        return outtoLeft
    }

    private fun onStartChatClick() {
        // The locale is applied and the language and "intro shown" flag are saved before switching
        // views, so the next onViewCreated goes straight to the list unless opened from service
        // chat.
        AppUtils.updateLocale(activity, selectedLanguage,
            mSelectedList)
        UserPreferences.setSelectedLang(activity, selectedLanguage)
        UserPreferences.setChatInitShown(activity, true)
        if (isFromServiceChat) {
            hostActivity?.loadServiceChatPage()
        } else {
            enableChatView()
        }
    }

    private fun enableChatView() {
        // The rotating language prompt is only on the intro panel, so its timer is stopped when
        // the list takes over.
        timer?.cancel()
        underlineText()
        binding!!.chatGroupList.visibility = View.VISIBLE
        start_init_chat.visibility = View.GONE
        // With no rooms the list is hidden and an empty message shown; its wording depends on
        // whether a feed result exists.
        if (mUserList == null || mUserList!!.size == 0) {
            binding!!.chatGroupList.visibility = View.GONE
            binding!!.emptyMessageLayout.visibility = View.VISIBLE
            binding!!.emptyMessageLayout.setOnClickListener(this)
            if (AppUtils.getFeedResult() == null) {
                binding!!.tvChatEmptyMessage.text =
                    getString(R.string.chat_empty_message)
            } else {
                binding!!.tvChatEmptyMessage.text =
                    getString(R.string.chat_empty_no_service_chat)
            }
        }
    }

    private fun loadProfileUpdate() {
        if (hostActivity != null) {
            hostActivity!!.openLoginMethodFragment(LoginType.ROOM_NUMBER, true, null,
                true)
        }
    }

    override fun isSlideDrawerVisibility(): Boolean {
        return (hostActivity?.isSlideDrawerVisibility ?: false)
    }

    override fun onClick(v: View) {
        if (hostActivity != null) {
            // While the slide drawer is open, taps on this page are ignored.
            if (hostActivity!!.isSlideDrawerVisibility) {
                return  // slider hide
            }
        }
        // The language button and the preferred-language line open the language dialog; every
        // profile-related view on the intro panel opens the room number login.
        if (v === binding.startInitChat
                .initChooseLanguageButton || v === binding.preferredLanguage) {
            showLanguageSelection()
        } else if (v === binding.startInitChat.initUserDetail || v === binding.startInitChat.profilePicLayout
            || v === binding.startInitChat.ivProfileImage

            || v === binding.startInitChat.initUserName

            || v === binding.startInitChat.initRoomNumber
            || v === binding.startInitChat.ivEdit
            || v === binding.startInitChat.initUserDetail
            || v === binding.startInitChat.editLayout) {
            loadProfileUpdate()
        }
    }

    /**
     * Cycles the text of the choose-language button through chooseLanguageList; any failure while
     * setting up the timer is only printed.
     */
    private fun setTextChangeTimer() {
        try {
            initChooseLanguageList()
            timer = Timer()
            // Ticks start immediately and repeat every 800 ms on the Timer's own thread until
            // enableChatView or onDestroyView cancels the timer.
            timer!!.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    try {
                        // Example: after the eighth label posShowing is 8, so it resets to 0;
                        // get(posShowing++) reads the current index and then advances it, giving 0
                        // through 7 in turn.
                        if (posShowing > 7) {
                            posShowing = 0
                        }
                        val label = chooseLanguageList?.get(posShowing++)
                        // TimerTask runs on the timer's own thread, so the text is set on the UI
                        // thread, and nothing is posted once the fragment has no activity.
                        activity?.runOnUiThread {
                            binding.startInitChat.initChooseLanguageButton.text = label
                        }
                    } catch (ex: Exception) {
                        // Any failure while reading the list restarts the cycle from the first
                        // label on the next tick.
                        posShowing = 0
                    }
                }
            }, 0, 800)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Holds eight labels, matching the wrap at index 7 in setTextChangeTimer.
     */
    private fun initChooseLanguageList() {
        chooseLanguageList = ArrayList()
        chooseLanguageList?.add("选择语言")
        chooseLanguageList?.add("Choose language")
        chooseLanguageList?.add("выберите язык")
        chooseLanguageList?.add("Choose language")
        chooseLanguageList?.add("Choisissez la langue")
        chooseLanguageList?.add("Choose language")
        chooseLanguageList?.add("اختر اللغة")
        chooseLanguageList?.add("Choose language")
    }

    private fun underlineText() {
        // An empty stored language falls back to English.
        if (TextUtils.isEmpty(selectedLanguage)) {
            selectedLanguage = "en"
        }
        val list = AppUtils.getLanguageList(activity)
        val languageList = list.languageList
        var langName = ""
        val defLang = Language()
        defLang.code = selectedLanguage
        // The lookup uses a Language holding only the code, so it relies on Language equality
        // matching on that field; no match leaves langName empty.
        val index = languageList?.indexOf(defLang) ?: -1
        if (index != -1) {
            langName = "" + languageList!![index].name
        }

        val txt = getString(R.string.preferred_chat_language) + " " + langName
        val spannableString = SpannableString(txt)
        // The span's own click does nothing; it only gives the language name link styling, while
        // taps on the line reach onClick through the listener set in onViewCreated.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {}
        }
        // The span runs from the first occurrence of the language name to the end of the text;
        // when langName is empty indexOf returns 0 and the span covers the whole line.
        spannableString.setSpan(clickableSpan, txt.indexOf(langName), txt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.preferredLanguage.text = spannableString
        binding!!.preferredLanguage.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight keeps the tapped span from flashing a selection color.
        binding!!.preferredLanguage.highlightColor =
            resources.getColor(android.R.color.transparent)
    }

    /**
     * Updates the matching room's preview, unread count and time for a newer message, persists the
     * count, refreshes the list and may show a banner.
     */
    override fun onNewChatReceived(messageObj: Chat?) {
        if (activity == null) return
        if (messageObj == null) return
        try {
            Log.d("MAS", "ChatGroup onNewChatReceived 1")
            // Rooms are matched by a ChatUser holding only the message's group id, so lookups rely
            // on ChatUser equality by roomId.
            var user = ChatUser()
            user.roomId = messageObj.groupId
            // Before any room list exists, only the banner is considered and nothing is stored.
            if (mUserList == null) {
                Log.d("MAS", "ChatGroup onNewChatReceived 2")
                activity?.runOnUiThread(Runnable {
                    if (hostActivity == null) {
                        return@Runnable
                    }
                    var msgSentTime = Calendar.getInstance()
                    var currentDateTime = Calendar.getInstance()
                    msgSentTime.timeInMillis = messageObj.time
                    currentDateTime.add(Calendar.MINUTE, -1)
                    //diff time calculated (Max value 1 minute)
                    if (currentDateTime.timeInMillis >= msgSentTime.timeInMillis) {
                        return@Runnable
                    }
                    // Info messages never raise a banner.
                    if (messageObj.type.equals(ChatConstants.messageType_info, true)) {
                        return@Runnable
                    }
                    val title = SocketUserListUpdateHandler.getInstance()
                        ?.getChatNotificationTitle(messageObj.groupId, messageObj.sender,
                            messageObj.senderName, "")
                    hostActivity?.showBannerNotification(messageObj.msg,
                        title ?: "New Message", null, true, messageObj.groupId)
                })

                return
            }
            val indexOf = mUserList!!.indexOf(user)
            // A real message ends the typing state, so the saved copy is dropped and
            // hideTypingStatus will not restore the older preview.
            if (typingList.contains(user)) {
                typingList.remove(user)
            }

            Log.d("MAS", "ChatGroup onNewChatReceived index:$indexOf")
            if (indexOf != -1) {
                user = mUserList!![indexOf]
                // Only messages newer than the stored last message change the room; repeated or
                // older ones are ignored.
                if (user.lastMsgTime < messageObj.time) {
                    val lastMessage = getLastMessage(messageObj)
                    user.lastMessage = lastMessage
                    user.lastMessageId = messageObj.stanzaId
                    user.lastMsgTime = messageObj.time
                    user.lastMsgUser = (messageObj.sender.toString() + "-"
                            + messageObj.sender)
                    user.msgCount = user.msgCount + 1
                    // The raised unread count is written to the database on a background thread.
                    updateToDB(user)
                    activity?.runOnUiThread(Runnable {
                        // The list is refreshed before the age and type checks, so it updates even
                        // when no banner follows.
                        initRecycleView(false)
                        var msgSentTime = Calendar.getInstance()
                        var currentDateTime = Calendar.getInstance()
                        msgSentTime.timeInMillis = messageObj.time
                        currentDateTime.add(Calendar.MINUTE, -1)
                        //diff time calculated (Max value 1 minute)
                        if (currentDateTime.timeInMillis >= msgSentTime.timeInMillis) {
                            return@Runnable
                        }
                        if (messageObj.type.equals(ChatConstants.messageType_info, true)) {
                            return@Runnable
                        }
                        val title = SocketUserListUpdateHandler.getInstance()
                            ?.getChatNotificationTitle(messageObj.groupId, messageObj.sender,
                                messageObj.senderName, user.hotelId)
                        hostActivity?.showBannerNotification(messageObj.msg,
                            title ?: "New Message", null, true, messageObj.groupId)
                        updateMsgBadge()
                    })
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * On success it shows the history sync bar, sets up the user list callbacks again, hides the
     * connecting loader and rechecks the connection state; a failed connect changes nothing here.
     */
    override fun onConnected(isSucceed: Boolean) {
        if (activity == null) return
        activity?.runOnUiThread {
            if (isSucceed) {
                try {
                    onHistoryLoading()
                    SocketUserListUpdateHandler.getInstance(socketIOHandler,
                        activity).initializeCallBack(activity, true)
                    binding!!.connectingLoaderView.visibility = View.INVISIBLE
                    initializeSocketCallBack()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    override fun onConnecting() {
        if (activity == null) return
        requireActivity().runOnUiThread {
            binding!!.connectingLoaderView.visibility = View.VISIBLE
            // The delayed check is started only before the first pause.
            if (isInit) checkConnectivity()
        }
    }

    /**
     * Ten seconds after the first call, if the connecting loader is still visible, records a
     * tracking entry with the network status; later calls do nothing because the flag is never
     * reset.
     */
    private fun checkConnectivity() {
        if (!isTrackingConnectingTime) {
            isTrackingConnectingTime = true
            Handler(Looper.getMainLooper()).postDelayed({
                if (binding.connectingLoaderView.visibility == View.VISIBLE) {
                    try {
                        val networkStatus = AppUtils.getConnectivityStatusString(activity)
                        val obj = JsonObject()
                        obj.addProperty("network", networkStatus)
                        obj.addProperty("error", "From chat list page")

                        AppUtils.addToTrackingList(AppTrackingRecord(
                            AppTrackingAction.DEBUG_XmppLongConnectionTime, obj, Calendar.getInstance()),
                            activity)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }, 10 * 1000L)
        }
    }

    /**
     * Replaces the room's preview with "typing..." and remembers the previous preview so
     * hideTypingStatus can put it back.
     */
    override fun showTypingStatus(sender: String?, groupId: String?) {
        Log.d("MAS", "showTypingStatus- $sender")
        if (activity == null) return
        try {
            val user = ChatUser()
            user.roomId = groupId
            val indexOf = mUserList?.indexOf(user) ?: -1
            if (indexOf != -1) {
                val chatUser = mUserList!![indexOf]
                // A copy is saved only when the preview is not already "typing...", so repeated
                // typing events keep the copy of the real last message.
                if (!chatUser.lastMessage.equals("typing...", true)) {
                    // SerializationUtils.clone makes a deep copy through Java serialization, so
                    // later changes to the list entry do not reach the saved copy.
                    typingList.add(SerializationUtils.clone(chatUser))
                }
                chatUser.lastMsgUser = sender
                chatUser!!.lastMessage = "typing..."
            }
            // The list is refreshed even when no room matched.
            requireActivity().runOnUiThread {
                try {
                    initRecycleView(false)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Restores the preview saved by showTypingStatus and refreshes the list.
     */
    override fun hideTypingStatus(sender: String?, groupId: String?) {
        if (activity == null) return
        try {
            val user = ChatUser()
            user.roomId = groupId
            val indexOf = mUserList?.indexOf(user) ?: -1
            if (indexOf != -1) {
                val chatUser = mUserList!![indexOf]
                try {
                    val staleUserIndex = typingList.indexOf(chatUser)
                    // Without a saved copy this returns from the whole method, so the list is not
                    // refreshed.
                    if (staleUserIndex == -1) return
                    val staleUser = typingList[staleUserIndex]
                    chatUser.lastMessage = staleUser.lastMessage
                    chatUser.lastMessageId = staleUser.lastMessageId
                    chatUser.lastMsgUser = staleUser.lastMsgUserFull
                    // Removing by the live entry works because the lookup depends on equality, not
                    // on identity with the saved copy.
                    typingList.remove(chatUser)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            requireActivity().runOnUiThread {
                try {
                    initRecycleView(false)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun setForceConnection() {
        TODO("Not yet implemented")
    }

    override fun onConnectionLostOnError() {
        if (activity == null) return
        requireActivity().runOnUiThread {
            // Runs the one-shot connection check even after the first pause, unlike onConnecting.
            checkConnectivity()
            binding!!.connectingLoaderView.visibility = View.VISIBLE
        }
    }

    override fun onHistoryLoading() {
        activity?.runOnUiThread {
            Log.d("MAS", "onHistoryLoading")
            // The sync bar stays visible until onHistoryLoadingStopped hides it.
            binding?.syncLayout?.visibility = View.VISIBLE
        }
    }

    override fun onHistoryLoadingStopped() {
        activity?.runOnUiThread {
            Log.d("MAS", "onHistoryLoadingStopped")
            binding?.syncLayout?.visibility = View.GONE
            // The connecting loader is hidden only if the socket is connected by the time history
            // loading stops.
            if (socketIOHandler != null && socketIOHandler!!.isConnected) {
                binding.connectingLoaderView.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces the room's preview with a deleted notice only when the deleted message is the one
     * shown, comparing ids without regard to case; the list is refreshed in every case.
     */
    override fun onMessageDelete(groupId: String?, msgIdToBeDeleted: String?) {
        val chatUser = ChatUser()
        chatUser.roomId = groupId
        val indexOf = mUserList?.indexOf(chatUser) ?: -1
        if (indexOf != -1) {
            val lastMessageData = mUserList!![indexOf]
            if (lastMessageData.lastMessageId != null && lastMessageData.lastMessageId
                    .equals(msgIdToBeDeleted, true)) {
                lastMessageData.setLastMsgUser("")
                lastMessageData.lastMessage = "This message is deleted"
            }
        }
        requireActivity().runOnUiThread {
            try {
                initRecycleView(false)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * The translated text is used when present; otherwise the original message text is.
     */
    fun getLastMessage(message: Chat): String?
    {
        return if (!TextUtils.isEmpty(message.translatedMsg))
        {
            message.translatedMsg
        } else {
            message.msg
        }
    }

    /**
     * Writes the room's unread count to the database on a new thread so the caller never waits on
     * it.
     */
    private fun updateToDB(user: ChatUser) {
        val thread = Thread(Runnable {
            DatabaseInitializer.updateMsgCount(
                AppDatabase.getAppDatabase(
                    context),
                user.roomId,
                user.msgCount)
        })
        thread.start()
    }


    /**
     * Removes duplicate rooms and sorts the rest in reverse natural order of ChatUser; any failure
     * leaves mUserList as far as it got.
     */
    private fun sortList() {
        try {
            val userListTemp = mUserList ?: return
            // The lock is taken on the list object read on entry, while mUserList is replaced
            // inside with new lists.
            synchronized(userListTemp) {
                try {

                    Log.d("MAS", "onRoomLoad ADDED count before:" + userListTemp.size)
                    // A LinkedHashSet keeps only the first of entries that are equal, in their
                    // original order.
                    mUserList = ArrayList(LinkedHashSet(userListTemp))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                Log.d("MAS", "onRoomLoad ADDED count after:" + mUserList!!.size)
                try {
                    mUserList = removeDuplicates(mUserList!!)
                } catch (ex: Exception) {
                }

                Log.d("MAS", "onRoomLoad ADDED count after removeDuplicates:" + mUserList!!.size)
                // Collections.reverseOrder uses ChatUser's own compareTo, reversed.
                Collections.sort(mUserList!!, Collections.reverseOrder())
                Log.d("MAS", "onRoomLoad ADDED count sortList name*****************")
                for (i in mUserList!!) {
                    Log.d("MAS", "onRoomLoad ADDED count sortList name:" + i.name + ": roomId:" +
                            i.roomId + ": newChatId:" + i.userNewId + ":")
                }
                Log.d("MAS", "onRoomLoad ADDED count sortList name*****************")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Keeps one entry per equal group in first-seen position, but prefers a later entry that has
     * both userNewId and name over an earlier one missing either.
     */
    fun removeDuplicates(list: ArrayList<ChatUser>): ArrayList<ChatUser> {
        val newList = ArrayList<ChatUser>()
        for (element in list) { // If this element is not present in newList then add it
            val index = newList.indexOf(element)
            Log.d("MAS", "removeDuplicates:" + element.name + ":" + index)
            if (!newList.contains(element)) {
                newList.add(element)
            } else {
                val oldElement = newList[index]
                // Example: if the first entry for a room has no name and a later one has both name
                // and userNewId, the later one takes the first one's position.
                if ((oldElement.userNewId == null || oldElement.name == null) && (element.userNewId != null && element.name != null)) {
                    newList.removeAt(index)
                    newList.add(index, element)
                }
            }
        }
        return newList
    }

    /**
     * Sorts mUserList and shows it in the recycler view; nothing happens when the fragment has no
     * activity.
     */
    private fun initRecycleView(isForceUpdate: Boolean) {

        try {
            if(activity==null)
            {
                return
            }
        }catch (ex:Exception)
        {
            ex.printStackTrace()
            return;
        }

        try {
            sortList()
            requireActivity().runOnUiThread(Runnable {
                // An empty list leaves the views as they are; the empty message is only set up by
                // enableChatView.
                if (mUserList != null && mUserList!!.size > 0) {
                    binding!!.chatGroupList.visibility = View.VISIBLE
                    binding.emptyMessageLayout.visibility = View.GONE
                    // The existing adapter is reused with the new list unless a forced update asks
                    // for a fresh adapter.
                    if (chatGroupRecycleAdapter != null && !isForceUpdate) {
                        chatGroupRecycleAdapter!!.updateList(mUserList!!)
                        chatGroupRecycleAdapter!!.notifyDataSetChanged()
                    } else {
                        chatGroupRecycleAdapter = ChatGroupRecycleAdapter(mUserList,
                            context, this)
                        binding!!.chatGroupList.adapter = chatGroupRecycleAdapter
                    }
                }
            })
        } catch (ex: Exception) {
        }
    }

    /**
     * Takes the handler's new list, shows it and allows the next page request.
     */
    override fun onRoomLoad(userList: ArrayList<ChatUser>?) {
        mUserList = userList
        initRecycleView(false)
        isLoadingPage = false
    }

    /**
     * No more rooms: the pending request ends and no further pages will be requested.
     */
    override fun onEmptyRoomList() {
        isLoadingPage = false
        isLastPageLoading = true
    }

    override fun onAnnouncementLoad(announcementList: AnnouncementList?) {
    }

    override fun onError(error: String?) {
    }

    private fun updateMsgBadge() {
    }

    override fun onLastMessageLoad(message: Chat?) {}
    override fun onLastMessageLoadFailure(errorCode: Int) {}
    override fun onNewMsgCountUpdate(count: Int, updatedUserList: java.util.ArrayList<ChatUser?>?) {
    }

    /**
     * Replaces the stored entry equal to the updated room at the same position, persists its
     * unread count and refreshes the list; unknown rooms are ignored.
     */
    override fun onRoomUpdate(user: ChatUser?) {
        if (activity == null) return
        try {
            ChatUser().roomId = user?.roomId
            val userListTemp = mUserList ?: return
            val indexOf = userListTemp.indexOf(user)
            if (indexOf != -1) {
                if (user != null){
                    mUserList?.removeAt(indexOf)
                    mUserList?.add(indexOf, user)
                    updateToDB(user)
                }
                activity?.runOnUiThread(Runnable {
                    initRecycleView(false)
                })
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onRestoreTabFragmentInstance(savedInstanceState: Bundle?) {}
    /**
     * Returning null means no view is saved for this tab.
     */
    override fun onSaveTabFragmentInstance(outState: Bundle?): View? {
        return null
    }

    override fun onTabFragmentPresented(context: TabStacker.PresentReason) {}
    override fun onTabFragmentDismissed(context: TabStacker.DismissReason) {}
    companion object {
        @JvmStatic
        fun newInstance(): ChatGroupFragment {
            val fragment = ChatGroupFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(isFromServiceChat: Boolean): ChatGroupFragment {
            val fragment = ChatGroupFragment()
            val args = Bundle()
            // The flag is read back in onCreate under ARG_SERVICE_CHAT.
            args.putBoolean(ARG_SERVICE_CHAT, isFromServiceChat)
            fragment.arguments = args
            return fragment
        }

        /**
         * Argument key shared by newInstance and onCreate.
         */
        var ARG_SERVICE_CHAT = "ARG_SERVICE_CHAT"
    }
}

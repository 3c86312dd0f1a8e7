/*
 * An info screen for one chat entry, which arrives as the "CHAT_SELECTED_USER" extra. A guest
 * group shows its sorted participant list, and a private guest shows a profile card. From here the
 * user can mute or unmute, block or unblock, leave the group, and browse the room's stored photos
 * and documents in a gallery that can share or open each file. onCreate reads the entry, builds
 * the socket user-list handler, resolves participants through it, then creates the view model and
 * wires the views in initView. Mute, block and leave requests go through
 * viewModel.mSocketIOHandler. Every exit returns the mutated ChatUser to the caller with
 * RESULT_OK.
 */
package com.android.staytusguestapp.controllers.inAppViews.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.staytusguestapp.R
import com.android.staytusguestapp.databinding.ActivityGroupInfoPageBinding
import com.android.staytusguestapp.db.AppDatabase
import com.android.staytusguestapp.db.Chat
import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.db.DatabaseInitializer
import com.android.staytusguestapp.models.sockets.Status
import com.android.staytusguestapp.models.sockets.User
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chatUtils.ChatConstants
import com.android.staytusguestapp.utils.chatUtils.GroupUserListAdapter
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mzelzoghbi.zgallery.ShareClickDelegate
import com.mzelzoghbi.zgallery.ZGallery
import com.mzelzoghbi.zgallery.entities.ZColor

import java.io.File

/**
 * Acts as the participant adapter's handler (onClick, onChecked) and as the gallery's
 * ShareClickDelegate, so share and document taps in the gallery come back here.
 */
class ChatUserInfoPageActivity : AppCompatActivity(), GroupUserListAdapter.AdapterHandler, ShareClickDelegate {

    private lateinit var binding: ActivityGroupInfoPageBinding
    /**
     * Filled on a background thread by fetchImageDBData, then appended to imageList by
     * afterImageDBData.
     */
    var documentList: ArrayList<Chat>? = null
    /**
     * After afterImageDBData this holds photos first and then documents, in the same order as the
     * gallery's paths, so onLoadDocumentClick can index it by gallery position.
     */
    var imageList: ArrayList<Chat>? = null
    private lateinit var mAdapter: GroupUserListAdapter
    /**
     * Of these request codes, only SEARCH_GROUP is passed anywhere (by loadInviteLinkPage), and
     * onActivityResult only forwards to super.
     */
    private val ADD_GROUP = 1201
    private val EDIT_GROUP = 1202
    private val SEARCH_GROUP = 1203
    /**
     * The entry this page shows. Follow, block and leave change it in place, and onBackClick and
     * loadSearchPage return it to the caller.
     */
    private var mSelectedUser: ChatUser? = null
    /**
     * Participants resolved from the entry's member ids. Its size drives the participant labels.
     */
    private var mSelectedUserList: ArrayList<User>? = null
    private var hasExternalVipSet = false
    private lateinit var mSocketUserListUpdateHandler: SocketUserListUpdateHandler
    private lateinit var viewModel: GroupDetailModel
    /**
     * Set to true only after a successful leave, so onBackClick adds the IS_REMOVED extra.
     */
    var isRemoved = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_info_page)
        // A missing extra, or one that is not a ChatUser, leaves mSelectedUser null. initView then
        // skips both layout branches, and followingSet shows the "Unmute" style.
        val userObj = intent.getSerializableExtra("CHAT_SELECTED_USER")
        mSelectedUser = if (userObj is ChatUser) {
            userObj
        } else {
            null
        }

        val sessionId = UserPreferences.getChatSessionId(getApplication())
        // The handler has to exist before getUserList runs, because that method resolves each
        // member id through it.
        mSocketUserListUpdateHandler = SocketUserListUpdateHandler.getInstance(
            SocketIOHandler.getInstance(getApplication(), sessionId, false),
            this
        )

        mSelectedUserList = getUserList()

        val factory = GroupDetailModel.Factory(
            getApplication(),
            mSelectedUser,
            mSocketUserListUpdateHandler,
            sessionId
        )
        // The factory gets the same entry, handler and session id. The view model's
        // mSocketIOHandler is what sends the mute, block and leave requests.
        viewModel = ViewModelProvider(this, factory).get(GroupDetailModel::class.java)
        initView()
    }

    /**
     * Looks up each id in userAddedListArray through getUser with the entry's hotelId and an empty
     * string, and drops ids that resolve to null. A null entry or null id array yields an empty
     * list. The current-user lookup uses a fresh User that carries only the current chat id, so
     * whether it matches depends on User's equality.
     */
    private fun getUserList(): ArrayList<User> {
        val list = ArrayList<User>()
        val currentUser = User()
        currentUser.id = SocketIOHandler.getCurrentChatId()

        if (mSelectedUser?.userAddedListArray != null) {
            for (temp in mSelectedUser?.userAddedListArray!!) {
                val user =
                    mSocketUserListUpdateHandler.getUser(temp, mSelectedUser?.hotelId, "") ?: null
                if (user != null) {
                    list.add(user)
                }
            }
        }

        // Move the current user to the top of the list
        val index = list.indexOf(currentUser)
        // For example, [A, me, B] becomes [me, A, B].
        if (index != -1) {
            val currentItem = list[index]
            list.removeAt(index)
            list.add(0, currentItem)
        }
        return list;
    }

    private fun setGroupIncognito() {
    }

    private fun setGroupNormal() {
    }

    private fun removeMember(user: ChatUser?) {
    }

    /**
     * Opens the invite screen for the same entry.
     */
    private fun loadInviteLinkPage() {
        val intent = Intent(this, ChatInviteActivity::class.java)
        intent.putExtra("CHAT_SELECTED_USER", mSelectedUser)
        startActivityForResult(intent, SEARCH_GROUP)
    }

    private fun initView() {
        binding.tvGroupName.text = "" + mSelectedUser?.nickname
        // The container, icon and label of each row get the same handler, so a tap anywhere on the
        // row acts alike.
        binding.exitGroup.setOnClickListener { v: View -> showExitButton() }
        binding.exitGroupImage.setOnClickListener { v: View -> showExitButton() }
        binding.tvExitGroup.setOnClickListener { v: View -> showExitButton() }
        binding.backLayout.setOnClickListener { v: View -> onBackClick() }
        binding.ivBack.setOnClickListener{v -> onBackClick()}
        binding.userSeeAll.setOnClickListener { v: View -> loadSearchPage() }
        binding.mediaFileButton.setOnClickListener { v: View -> fetchImageDBData() }
        binding.ivMediaFile.setOnClickListener { v: View -> fetchImageDBData() }
        binding.tvMediaFile.setOnClickListener{v -> fetchImageDBData()}
        binding.searchButton.setOnClickListener { v: View -> loadSearchPage() }
        binding.ivSearch.setOnClickListener{v -> loadSearchPage()}
        binding.tvSearch.setOnClickListener { v:View ->  loadSearchPage()}
        binding.shareLinkButton.setOnClickListener { v: View -> loadInviteLinkPage() }
        binding.ivShare.setOnClickListener{v -> loadInviteLinkPage() }
        binding.tvShare.setOnClickListener{v -> loadInviteLinkPage() }
        binding.blockUseLayout.setOnClickListener{v->handleBlock()}
        binding.ivBlockUser.setOnClickListener{v->handleBlock()}
        binding.tvBlockUser.setOnClickListener{v->handleBlock()}


        // Group layout: shows the participant list and hides the guest profile.
        if (mSelectedUser != null && mSelectedUser!!.userType == Constants.UserType.GUEST_GROUP) {
            binding.guestProfileLayout.visibility = View.GONE
            binding.groupProfile.visibility = View.VISIBLE
            binding.userListRecycleView.layoutManager = LinearLayoutManager(applicationContext)
            val layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(applicationContext)

            // Sorting by name undoes getUserList's ordering, so the current user is moved to the
            // top again below. For example, Zoe (me), Amy, Bob sorts to Amy, Bob, Zoe and ends as
            // Zoe, Amy, Bob.
            val sortedList = mSelectedUserList?.sortedWith(compareBy({ it.name }))
            mSelectedUserList = ArrayList(sortedList)

            val currentUser = User()
            currentUser.id = SocketIOHandler.getCurrentChatId()
            // mSelectedUserList was assigned from getUserList, which always returns a list, so the
            // -1 fallback is reached only if that changes.
            val index = if (mSelectedUserList != null) mSelectedUserList?.indexOf(currentUser) else -1
            if (index != -1) {
                val currentItem = mSelectedUserList!!.get(index!!)
                if (mSelectedUserList != null) {
                    mSelectedUserList?.removeAt(index)
                }
                if (mSelectedUserList != null) {
                    mSelectedUserList?.add(0, currentItem)
                }
            }

            mAdapter = GroupUserListAdapter(
                mSelectedUserList,
                this,
                SocketIOHandler.getCurrentChatId(),
                object : GroupUserListAdapter.AdapterHandler {
                    override fun onChecked(list: ArrayList<String>) {
                    }

                    // Turns the tapped row view into its adapter position through the
                    // RecyclerView.
                    override fun onClick(itemview: View?) {
                        val item = binding.userListRecycleView
                            .getChildLayoutPosition(itemview!!)
                        mAdapter.getItem(item)
                    }
                },
                true
            )
            binding.userListRecycleView.adapter = mAdapter
            // Runs after the list is final, so the count includes every resolved member.
            setParticipantsCount()

            // If the current chat id is not found in the group's member string, the user is
            // treated as no longer a member. removeMember then shows the "no more participant"
            // notice and hides the exit and share controls.
            if (mSelectedUser!!.userAddedList != null &&
                !mSelectedUser!!.userAddedList.contains(SocketIOHandler.getCurrentChatId())
            ) {
                removeMember()
            } else {
                binding.noMoreParticipant.visibility = View.GONE
            }
            // Blocking applies only to private guests, so the row is hidden for groups.
            binding.blockUseLayout.visibility = View.GONE

        } else if (mSelectedUser != null && mSelectedUser!!.userType == Constants.UserType.PRIVATE_GUEST) {
            binding.userListBox.visibility = View.GONE
            binding.shareLinkButton.visibility = View.GONE
            binding.exitGroup.visibility = View.GONE
            binding.tvParticipants.visibility = View.GONE
            binding.groupProfile.visibility = View.GONE
            binding.guestProfileLayout.visibility = View.VISIBLE
            initProfilePage()
        }

        // The calls below run for both entry types, so the mute and block labels always reflect
        // the entry's current flags.
        binding.buttonViewGuest.visibility = View.VISIBLE

        vipSet()
        followingSet()
        handleBlockUi()

        binding.followGroupButton.setOnClickListener { v ->
            handleFollow()
        }
    }

    private fun handleFollow() {
        // isMuted is flipped right after the request is sent and restored if it fails. That
        // way followingSet() shows the new state at once, and updateUser() stores it.
        if(mSelectedUser!!.isMuted){
            // Example: isMuted is true, so an unmute is sent, the flag becomes false and the
            // button reads "Mute". A non-200 reply restores true and redraws.
            viewModel.mSocketIOHandler?.unMuteGuestRoom(
                mSelectedUser!!.roomId,
                object : SocketIOHandler.GuestGroupHandler {
                    override fun onSuccess(message: Status?) {
                        // Any status other than 200 counts as failure, including a null message,
                        // and reverts the optimistic flag.
                        if (message?.status != 200) onFailure()
                    }
                    override fun onFailure() {
                        // The revert is posted to the UI thread because it redraws views and the
                        // callback's thread is not fixed here.
                        runOnUiThread {
                            mSelectedUser?.isMuted = true
                            mSocketUserListUpdateHandler.updateUser(mSelectedUser)
                            followingSet()
                        }
                    }
                })
            mSelectedUser!!.isMuted = false
        }else{
            viewModel.mSocketIOHandler?.muteGuestRoom(
                mSelectedUser!!.roomId,
                object : SocketIOHandler.GuestGroupHandler {
                    override fun onSuccess(message: Status?) {
                        if (message?.status != 200) onFailure()
                    }
                    override fun onFailure() {
                        runOnUiThread {
                            mSelectedUser?.isMuted = false
                            mSocketUserListUpdateHandler.updateUser(mSelectedUser)
                            followingSet()
                        }
                    }
                })
            mSelectedUser!!.isMuted = true
        }
        // Runs for both branches: it stores the optimistic flag through the list handler and
        // redraws the button straight away.
        mSocketUserListUpdateHandler.updateUser(mSelectedUser)
        followingSet()
    }

    /**
     * The placeholder is set before Glide starts, so it shows while the photo loads or if the load
     * fails. The photo is circle-cropped.
     */
    private fun initProfilePage() {
        if (!TextUtils.isEmpty(
                mSelectedUser?.profileImage)
        ) {
            binding.guestProfileView.profileIcon.setImageResource(R.drawable.ic_comment_profile)
            Glide.with(this).load(mSelectedUser?.profileImage)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.guestProfileView.profileIcon)
        } else {
            binding.guestProfileView.profileIcon.setImageResource(R.drawable.ic_comment_profile)
        }

        // The handle is shown with an "@" prefix.
        binding.guestProfileView.tvHandleName.text = "@" + mSelectedUser?.handlerName
        binding.guestProfileView.tvGuestName.text = mSelectedUser?.name
    }

    private fun removeEmptyUser(){
    }

    private fun followRoom() {
    }

    private fun unFollowRoom() {
    }

    private fun vipSet() {
    }

    /**
     * The label names the action, not the state. An unmuted entry shows "Mute" in primary colours,
     * and a muted or null entry shows "Unmute" in white on the filled button background.
     */
    private fun followingSet() {
        if (mSelectedUser != null && !mSelectedUser!!.isMuted) {
            binding.followGroupButton.setBackgroundResource(R.drawable.guest_info_box)
            binding.tvFollowGroup.text = "Mute"
            binding.ivFollowGroup.setImageResource(R.drawable.ic_volume_up_black_24dp)
            binding.ivFollowGroup.setColorFilter(ContextCompat.getColor(
                this,
                R.color.primary
            ))
            binding.tvFollowGroup.setTextColor(ContextCompat.getColor(
                this,
                R.color.primary
            ))
        } else {
            binding.followGroupButton.setBackgroundResource(R.drawable.guest_info_button)
            binding.tvFollowGroup.text = "Unmute"
            binding.ivFollowGroup.setImageResource(R.drawable.ic_volume_off_black_24dp)
            binding.tvFollowGroup.setTextColor(Color.WHITE)
            binding.ivFollowGroup.setColorFilter(Color.WHITE)
        }
    }

    /**
     * Runs two queries by roomId, for photos and for documents, on a new thread so the main thread
     * is not blocked. Any exception is only printed, and no gallery opens. Each tap starts a fresh
     * thread and reassigns both lists.
     */
    private fun fetchImageDBData() {
        val threadIC = Thread {
            try {
                val db = AppDatabase.getAppDatabase(this)
                imageList  = DatabaseInitializer.getChatByUser(
                    db,
                    mSelectedUser?.roomId,
                    ChatConstants.messageType_photo
                ) as ArrayList<Chat>?
                val db2 = AppDatabase.getAppDatabase(this)
                documentList = DatabaseInitializer.getChatByUser(
                    db2,
                    mSelectedUser?.roomId,
                    ChatConstants.messageType_document
                ) as ArrayList<Chat>?
                afterImageDBData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        threadIC.start()
    }

    /**
     * Appends documents after photos. For example, 3 photos and 2 documents give 5 entries:
     * positions 0 to 2 are photos and 3 to 4 are documents. The gallery opens only when at least
     * one entry exists.
     */
    private fun afterImageDBData() {
        this.runOnUiThread {
            if (imageList == null) {
                imageList = ArrayList()
            }
            if(documentList!=null && imageList !=null){
                imageList?.addAll(documentList!!)
            }
            if (imageList!!.size > 0) {
                val checkedImageList = ArrayList<String>()
                for (c in imageList ?: ArrayList<Chat>()) {
                    val path: String
                    // A local filePath is preferred, and the serverSavedPath is used only when
                    // filePath is empty.
                    if (!TextUtils.isEmpty(c.filePath)) {
                        path = c.filePath
                        checkedImageList.add(path)
                    } else {
                        path = c.serverSavedPath
                        checkedImageList.add(path)
                    }
                    Log.d("MAS_PATH", "path:" + path)
                }
                // Opens at position 0, the first photo, or the first document if there are no
                // photos.
                ZGallery.with(
                    this,  // activity object
                    checkedImageList as java.util.ArrayList<String?>
                ) // ArrayList of images urls
                    .setToolbarTitleColor(ZColor.WHITE) // toolbar title color
                    .setGalleryBackgroundColor(ZColor.WHITE) // activity background color
                    .setToolbarColorResId(R.color.colorPrimary)
                    .setTitle("Gallery") // toolbar title
                    .setSelectedImgPosition(0)
                    .show()
                // Registers this activity so the gallery's share and document-open taps reach
                // onShareButtonClick and onLoadDocumentClick.
                ZGallery.setShareClickDelegate(this)
            }
        }
    }

    /**
     * Only entries with a local file can be opened. An entry with only a server path gets a toast
     * instead.
     */
    fun loadDocument(chat: Chat) {
        if (!TextUtils.isEmpty(chat.filePath)) {
            val path = chat.filePath
            loadAppToView(path, chat, false)
        } else {
            Toast.makeText(this, "Unable to open the file", Toast.LENGTH_SHORT).show()
        }
    }

    private fun loadAppToView(
        destinationPath: String,
        message: Chat,
        flagNavigatedToActivity: Boolean
    ) {
        try {
            // The loader is dismissed first, so it is gone even on the early returns and on
            // failure.
            ScreenUtils.dismissLoader()
            val file = File(destinationPath)
            var path: Uri? = null
            path = FileProvider.getUriForFile(this, applicationContext.packageName, file)
            Log.d("MAS", "loadAppToView path:" + path)
            val mimeTypeMap = MimeTypeMap.getSingleton()
            // Despite its name, this holds the extension. For example, "report.pdf" gives "pdf",
            // which maps to "application/pdf".
            val mimeType = MimeTypeMap.getFileExtensionFromUrl(file.name)
            val type = mimeTypeMap.getMimeTypeFromExtension(mimeType)
            Log.d("MAS", "loadAppToView type:" + type + " ext:" + mimeType)
            // mp4 files and audio messages return without starting a viewer.
            if (mimeType.equals("mp4", true)) {
                return
            }
            if (message.type.equals(ChatConstants.messageType_audio, true)) {
                return
            }
            val intent = Intent(Intent.ACTION_VIEW)
            var uri = Uri.fromFile(file)
            intent.setDataAndType(path, type ?: "*/*")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(
                this,
                "Unable to open the file, please check $destinationPath",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Routes by view id. The exit ids open the leave confirmation, the search ids and "see all" go
     * to loadSearchPage, and the edit ids call loadEditPage.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.exit_group || id == R.id.exit_group_image || id == R.id.tv_exit_group) {
            showExitButton()
        } else if (id == R.id.search_button || id == R.id.iv_search || id == R.id.tv_search) {
            loadSearchPage()
        } else if (id == R.id.edit_layout || id == R.id.tv_edit) {
            loadEditPage()
        } else if (id == R.id.user_see_all){
            loadSearchPage()
        }
    }

    private fun loadEditPage() {
    }

    private fun showExitButton() {
        // Reuses the two-action dialog layout: action 1 is the prompt with its image hidden, and
        // action 2 is the "Yes" confirmation.
        val mBottomSheetDialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        val view: View =
            layoutInflater.inflate(R.layout.layout_action_dialog, null as ViewGroup?)
        val action1 = view.findViewById<View>(R.id.action_1_text_view) as TextView
        view.findViewById<View>(R.id.action_1_image).visibility = View.GONE
        view.findViewById<View>(R.id.action_2_image).visibility = View.GONE
        action1.text = getString(R.string.exit_this_group)
        action1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
        val action2 = view.findViewById<View>(R.id.action_2_text_view) as TextView
        action2.text = "Yes"
        action2.setTextColor(ContextCompat.getColor(this, R.color.secondary))
        // leaveGroup is called before the sheet is dismissed. The loader it shows then stays up
        // until the request ends.
        view.findViewById<View>(R.id.action_2_layout).setOnClickListener { v: View? ->
            leaveGroup()
            mBottomSheetDialog.dismiss()
        }
        view.findViewById<View>(R.id.sep).visibility = View.VISIBLE
        view.findViewById<View>(R.id.cancel_text_view).setOnClickListener { mBottomSheetDialog.dismiss() }
        mBottomSheetDialog.setContentView(view)
        mBottomSheetDialog?.show()
    }

    private fun leaveGroup() {
        // The loader is dismissed by loadAppToView(), when the activity finishes after a
        // successful leave, or when the request fails.
        ScreenUtils.showLoader(this)
        viewModel.mSocketIOHandler?.leaveGroup(
            mSelectedUser!!.roomId,
            object : SocketIOHandler.GuestGroupHandler {
                override fun onSuccess(message: Status?) {
                    // A non-200 or null reply takes the failure path: it dismisses the loader and
                    // shows a toast.
                    if (message?.status != 200) return onFailure()
                    isRemoved = true
                    val userAddedListArray = mSelectedUser!!.userAddedListArray
                    // Removes the current user's id from the member array, then rebuilds the
                    // comma-joined member string. For example, [a, me, b] becomes "a,b".
                    userAddedListArray.remove(SocketIOHandler.getCurrentChatId())
                    var str = ""
                    for (temp in userAddedListArray) {
                        // A comma goes only between items, so the string has no leading or
                        // trailing comma.
                        if (!TextUtils.isEmpty(str)) {
                            str += ","
                        }
                        str += temp
                    }
                    mSelectedUser!!.userAddedList = str
                    // Stores the updated member list before returning to the caller with
                    // IS_REMOVED.
                    mSocketUserListUpdateHandler.updateUser(mSelectedUser)
                    onBackClick()
                }

                override fun onFailure() {
                    runOnUiThread {
                        ScreenUtils.dismissLoader()
                        Toast.makeText(
                            this@ChatUserInfoPageActivity,
                            "Unable to leave the group",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
    }

    /**
     * Checkbox changes are not used on this page.
     */
    override fun onChecked(list: ArrayList<String>) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * For example, 4 members give "4 Participants" and "Group • 4 Participants".
     */
    private fun setParticipantsCount() {
        binding.tvParticipants.text = mSelectedUserList?.size.toString() + " Participants"
        binding.tvGroupLabel.text = "Group • ${mSelectedUserList?.size} Participants"
    }

    /**
     * Returns RESULT_OK with the current, possibly mutated entry, so the caller sees mute, block
     * and membership changes. IS_REMOVED is added only after a successful leave.
     */
    private fun onBackClick() {
        Log.d("MASTEST","onback click:"+mSelectedUserList?.size.toString())
        removeEmptyUser()
        val i = Intent()
        if (isRemoved) {
            i.putExtra("IS_REMOVED", true)
        }
        i.putExtra("CHAT_SELECTED_USER", mSelectedUser)
        setResult(Activity.RESULT_OK, i)
        finish()
    }

    /**
     * System back takes the same path, so a result is always set.
     */
    override fun onBackPressed() {
        onBackClick()
    }

    /**
     * Does not open a search screen itself. It finishes with SEARCH_CHAT set to true and the entry
     * attached, and the caller acts on that.
     */
    private fun loadSearchPage() {
        val intent = Intent()
        intent.putExtra(Constants.SEARCH_CHAT, true)
        intent.putExtra("CHAT_SELECTED_USER", mSelectedUser)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Puts the page into non-member mode. The adapter is told no row actions apply and is notified
     * so every row rebinds.
     */
    private fun removeMember() {
        if(binding.noMoreParticipant!=null){
            binding.noMoreParticipant.visibility = View.VISIBLE
        }
        mAdapter.setActionNotRequired()
        mAdapter.notifyDataSetChanged()
        binding.exitGroup.visibility = View.GONE
        binding.shareLinkButton.visibility = View.GONE
        binding.separatorShare.visibility = View.GONE
    }

    /**
     * The gallery supplies a file path, which is wrapped in a FileProvider URI before sharing. A
     * null path or a path outside the provider throws, and the exception is only printed.
     */
    override fun onShareButtonClick(pos:Int,path: String?) {
        try{
            val file = File(path!!)
            val uri = FileProvider.getUriForFile(this, applicationContext.packageName, file)
            shareFile(uri)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareFile(uri: Uri) {
        Log.d("MAS","onShare called 1")
        val files = ArrayList<Uri>()
        files.add(uri)
        val shareIntent = Intent()
        shareIntent.setAction(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        shareIntent.setType(contentResolver.getType(uri) ?: "*/*")
        startActivity(Intent.createChooser(shareIntent, "Share image to.."))
    }

    /**
     * pos indexes imageList, which is in the same order as the gallery paths built in
     * afterImageDBData. The path argument is not used.
     */
    override fun onLoadDocumentClick(pos: Int,path: String?) {
        if(imageList !=null){
            val msg = imageList?.get(pos)
            if(msg!=null){
                loadDocument(msg)
            }
        }
    }

    /**
     * The label names the action: "unblock" when the entry is blocked by you, otherwise "block".
     */
    private fun handleBlockUi() {
        if (mSelectedUser != null && mSelectedUser!!.isHasBlockedByYou) {
            binding.tvBlockUser.text = getString(R.string.unblock_this_user)
        } else {
            binding.tvBlockUser.text = getString(R.string.block_this_user)
        }
    }

    private fun handleBlock() {
        // Both isHasBlockedByYou and hasBlocked are set together, right after the request is sent,
        // and restored if the request fails.
        val prevHasBlocked = mSelectedUser?.isHasBlocked ?: false
        // prevHasBlocked was captured before the optimistic change, so a failure restores
        // isHasBlocked exactly. isHasBlockedByYou is restored to the opposite of the value that
        // was attempted.
        if (mSelectedUser != null && mSelectedUser!!.isHasBlockedByYou) {
            viewModel.mSocketIOHandler?.unblockPrivateGuestRoom(
                mSelectedUser!!.roomId,
                object : SocketIOHandler.GuestGroupHandler {
                    override fun onSuccess(message: Status?) {
                        if (message?.status != 200) onFailure()
                    }
                    override fun onFailure() {
                        runOnUiThread {
                            mSelectedUser?.isHasBlockedByYou = true
                            mSelectedUser?.isHasBlocked = prevHasBlocked
                            mSocketUserListUpdateHandler.updateUser(mSelectedUser)
                            handleBlockUi()
                        }
                    }
                })
            // Example: the entry is blocked by you, so an unblock is sent and both flags become
            // false. A non-200 reply sets isHasBlockedByYou back to true and isHasBlocked back to
            // its earlier value.
            mSelectedUser!!.isHasBlockedByYou = false
            mSelectedUser?.isHasBlocked = false
        } else {
            viewModel.mSocketIOHandler?.blockPrivateGuestRoom(
                mSelectedUser!!.roomId,
                object : SocketIOHandler.GuestGroupHandler {
                    override fun onSuccess(message: Status?) {
                        if (message?.status != 200) onFailure()
                    }
                    override fun onFailure() {
                        runOnUiThread {
                            mSelectedUser?.isHasBlockedByYou = false
                            mSelectedUser?.isHasBlocked = prevHasBlocked
                            mSocketUserListUpdateHandler.updateUser(mSelectedUser)
                            handleBlockUi()
                        }
                    }
                })
            mSelectedUser?.isHasBlockedByYou = true
            mSelectedUser?.isHasBlocked = true
        }
        // Runs for both branches: it stores the optimistic flags through the list handler and
        // updates the block label at once.
        mSocketUserListUpdateHandler.updateUser(mSelectedUser)
        handleBlockUi()
    }

}

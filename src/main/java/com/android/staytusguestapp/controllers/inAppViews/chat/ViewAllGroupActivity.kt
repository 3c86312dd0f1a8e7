/*
 * Lists a group chat's participants with a search box, for the ChatUser passed in the intent. Each
 * id in the user's userAddedListArray is looked up through the shared SocketUserListUpdateHandler,
 * and ids it cannot resolve are skipped. The list is sorted by name with the current chat user
 * moved to the front, then handed to GroupUserListAdapter, whose filter runs on every change to
 * the search text. If the current chat id is not in userAddedList, a notice is shown and the
 * adapter's actions are turned off. Leaving by either back control or the system back returns
 * RESULT_OK.
 */
package com.android.staytusguestapp.controllers.inAppViews.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.staytusguestapp.R
import com.android.staytusguestapp.databinding.ActivityViewGroupInfoBinding
import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.models.sockets.User
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chatUtils.GroupUserListAdapter
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler

/**
 * The activity's own AdapterHandler methods are empty, and the adapter is given a separate empty
 * anonymous handler.
 */
class ViewAllGroupActivity : AppCompatActivity(),
    GroupUserListAdapter.AdapterHandler {
    var isRemoved = false
    private lateinit var mSocketUserListUpdateHandler: SocketUserListUpdateHandler
    private lateinit var viewModel: GroupDetailModel
    private var mSelectedUser: ChatUser? = null
    private var mSelectedUserList: ArrayList<User>? = null
    private lateinit var mUserListAdapter: GroupUserListAdapter
    private lateinit var binding: ActivityViewGroupInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_group_info)

        mSelectedUser =
            intent.getSerializableExtra("CHAT_SELECTED_USER") as? ChatUser?

        val guestId = UserPreferences.getChatSessionId(this.application)
        val socketIOHandler = SocketIOHandler.getInstance(
            this.application,
            guestId, false
        )

        mSocketUserListUpdateHandler = SocketUserListUpdateHandler.getInstance(
            socketIOHandler,
            this
        )

        // Has to run after mSocketUserListUpdateHandler is assigned, because getUserList uses it
        // for every lookup.
        mSelectedUserList = getUserList()


        val viewModelFactory: GroupDetailModel.Factory = GroupDetailModel.Factory(
            application, mSelectedUser,
            mSocketUserListUpdateHandler, guestId
        )
        viewModel =
            ViewModelProvider(this, viewModelFactory)[GroupDetailModel::class.java]
        initView()

    }

    private fun getUserList(): ArrayList<User> {
        val userList: ArrayList<User> = ArrayList()
        val user = User()
        // A probe holding only the current chat id; indexOf finds an entry only if User.equals
        // treats this probe as equal to it.
        user.id = SocketIOHandler.getCurrentChatId()

        if (mSelectedUser?.userAddedListArray != null) {
            for (userId in mSelectedUser?.userAddedListArray!!) {
                // Looks up each id with the user's hotelId and an empty third argument; a null
                // result drops that id from the list.
                val selectedUser: User? = mSocketUserListUpdateHandler.getUser(
                    userId, mSelectedUser?.hotelId
                    , ""
                )
                if (selectedUser != null) {
                    userList.add(selectedUser)
                }
            }
        }

        // Move the current user to the top of the list
        val currentUserIndex = userList.indexOf(user)
        // indexOf returns -1 when there is no match, and then the order is left as it is.
        if (currentUserIndex != -1) {
            val currentUser = userList[currentUserIndex]
            userList.removeAt(currentUserIndex)
            userList.add(0, currentUser)
        }


        return userList
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(applicationContext)
        binding.searchableUserList.layoutManager = layoutManager

        // Sorting undoes the move to the front made in getUserList, which is why it is done again
        // below. Example: [Zed (current), Amy, Bob] sorts to [Amy, Bob, Zed] and then becomes
        // [Zed, Amy, Bob]. Names that are null sort first under compareBy.
        mSelectedUserList = ArrayList(mSelectedUserList?.sortedWith(compareBy { it.name }))

        // Keep the current user first after sorting by name
        val user = User()
        user.id = SocketIOHandler.getCurrentChatId()
        val index: Int = mSelectedUserList?.indexOf(user) ?: -1

        if (index != -1) {
            val currentUser = mSelectedUserList!![index]
            mSelectedUserList?.removeAt(index);
            mSelectedUserList?.add(0, currentUser);
        }

        binding.searchBackLayout.setOnClickListener {
            onBackClick()
        }

        binding.ivSearchBack.setOnClickListener {
            onBackClick()
        }

        // Counts only the users that resolved, with the current user included.
        binding.tvMemberCount.text = "${mSelectedUserList?.size} Participants"

        mUserListAdapter =
            GroupUserListAdapter(
                mSelectedUserList,
                this,
                SocketIOHandler.getCurrentChatId(),
                object : GroupUserListAdapter.AdapterHandler {
                    override fun onChecked(list: ArrayList<String>) {
                    }

                    override fun onClick(query: View?) {
                    }

                }, false
            )
        binding.searchableUserList.setAdapter(mUserListAdapter)

        // Both !! throw if the user or its userAddedList is null. Note that the check uses
        // userAddedList, while the rows come from userAddedListArray.
        if (!mSelectedUser!!.userAddedList!!.contains(SocketIOHandler.getCurrentChatId()))
            removeMember()

        binding.searchBar.editBox?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Passes the whole current text to the filter on each keystroke; clearing the box
                // filters with an empty string.
                mUserListAdapter.filter?.filter(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    override fun onChecked(list: ArrayList<String>) {

    }

    /**
     * Shows the no-more-participant view, turns off the adapter's actions and redraws every row.
     */
    private fun removeMember() {
        binding.noMoreParticipant?.setVisibility(View.VISIBLE)
        mUserListAdapter.setActionNotRequired()
        mUserListAdapter.notifyDataSetChanged()
    }

    override fun onClick(query: View?) {

    }

    private fun onBackClick() {
        // RESULT_OK is set whether or not anything changed on this screen.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * System back goes through the same path, so the caller always receives RESULT_OK.
     */
    override fun onBackPressed() {
        onBackClick()
    }
}

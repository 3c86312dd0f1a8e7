package com.android.staytusguestapp.utils.chatUtils

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.staytusguestapp.R
import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.utils.Constants.UserType
import com.android.staytusguestapp.utils.generalUtils.DateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * mContext is dereferenced with !! when a row's unread count is 0, so it must be set before
 * binding.
 */
class ChatGroupRecycleAdapter() : RecyclerView.Adapter<ChatGroupRecycleAdapter.ChatGroupHolder>() {
    var chatGroupList: ArrayList<ChatUser>? = null
    var mContext: Context? = null
    var mListener: ChatGroupHandler? = null

    /**
     * These formatters are shared by all rows and used only from onBindViewHolder via getDate.
     */
    @SuppressLint("SimpleDateFormat")
    var fullDate = SimpleDateFormat("MMM dd", Locale.ENGLISH)

    @SuppressLint("SimpleDateFormat")
    var time12format = SimpleDateFormat("hh:mm a", Locale.ENGLISH)

    constructor(
        chatGroupList: ArrayList<ChatUser>?,
        context: Context?,
        listener: ChatGroupHandler?
    ) : this() {
        this.chatGroupList = chatGroupList
        mContext = context
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatGroupHolder {
        return ChatGroupHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_chat_group_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ChatGroupHolder, position: Int) {
        val chatUser = chatGroupList?.get(position)
        if (!TextUtils.isEmpty(chatUser?.lastMessage)) {
            // The literal text "null", in any case, is treated as having no last message.
            if (chatUser?.lastMessage != null && chatUser.lastMessage.equals("null", true)) {
                holder.tvMsg.visibility = View.GONE
            } else {
                holder.tvMsg.visibility = View.VISIBLE
                // Only an exact, case-sensitive "typing..." is prefixed with the sender. For
                // example, lastMsgUser "Guest" gives "Guest typing...". A null sender gives "null
                // typing...".
                if (chatUser?.lastMessage != null && chatUser.lastMessage.equals("typing...")) {
                    val last = chatUser.lastMsgUser + " " + chatUser.lastMessage
                    holder.tvMsg.text = last
                } else {
                    holder.tvMsg.text = chatUser?.lastMessage ?: ""
                }
            }
        } else {
            holder.tvMsg.visibility = View.GONE
        }
        holder.tvName.text = chatUser?.name
        // Long names keep the spacer view's room in the layout
        if (holder.tvName.text.length > 25) {
            // Names of 26 characters or more trigger this.
            holder.dummyView.visibility = View.INVISIBLE
        } else {
            holder.dummyView.visibility = View.GONE

        }
        val profileUrl = chatUser?.profileImage
        Log.d("MAS", "onBindViewHolder profileUrl: $profileUrl:${chatUser?.name}")
        if (!TextUtils.isEmpty(chatUser?.profileImage)) {
            // The type icon is set before the load starts. onLoadFailed sets it again, so a failed
            // load ends on the type icon rather than a blank view.
            if (chatUser?.userType == UserType.GUEST_GROUP) {
                holder.ivProfileImage.setImageResource(R.drawable.ic_group_chat)
            } else if (chatUser?.userType == UserType.PRIVATE_GUEST) {
                holder.ivProfileImage.setImageResource(R.drawable.ic_comment_profile)
            } else {
                holder.ivProfileImage.setImageResource(R.drawable.ic_service_chat)
            }
            Glide.with(holder.ivProfileImage.context)
                .load(chatUser?.profileImage)
                .apply(RequestOptions.circleCropTransform())
                .circleCrop()
                .addListener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (chatUser?.userType == UserType.GUEST_GROUP) {
                            holder.ivProfileImage.setImageResource(R.drawable.ic_group_chat)
                        } else if (chatUser?.userType == UserType.PRIVATE_GUEST) {
                            holder.ivProfileImage.setImageResource(R.drawable.ic_comment_profile)
                        } else {
                            holder.ivProfileImage.setImageResource(R.drawable.ic_service_chat)
                        }

                        // Returning false leaves Glide's own target handling in place after these
                        // callbacks.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        Log.d("MAS", "onBindViewHolder onReady:" + chatUser?.name);
                        // The background is added only once a remote image has loaded. The
                        // no-image branch resets it to transparent for recycled holders.
                        holder.ivProfileImage.setBackgroundResource(R.drawable.ic_group_service_bg)
                        Log.d("MAS", "onBindViewHolder onReady:" + chatUser?.name);
                        return false
                    }
                })
                .into(holder.ivProfileImage)
            holder.ivProfileImage.visibility = View.VISIBLE
        } else {
            // Clearing cancels any load still pending from the row this holder showed before.
            // Without it, that image could later replace the icon.
            Glide.with(holder.ivProfileImage).clear(holder.ivProfileImage)
            if (chatUser?.userType == UserType.GUEST_GROUP) {
                holder.ivProfileImage.setImageResource(R.drawable.ic_group_chat)
            } else if (chatUser?.userType == UserType.PRIVATE_GUEST) {
                holder.ivProfileImage.setImageResource(R.drawable.ic_comment_profile)
            } else {
                holder.ivProfileImage.setImageResource(R.drawable.ic_service_chat)
            }
            holder.ivProfileImage.setBackgroundResource(android.R.color.transparent)
        }

        // A null count counts as 0. Both branches set text colors because holders are reused
        // across rows.
        val count = chatUser?.msgCount ?: 0
        if (count > 0) {
            holder.tvMsgCount.text = "" + count
            holder.tvMsgCount.visibility = View.VISIBLE

            holder.tvMsg.setTextColor(Color.WHITE)
            holder.tvTime.setTextColor(Color.WHITE)
        } else {
            holder.tvMsgCount.visibility = View.GONE
            holder.tvTime.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    R.color.typography_inactive_chat
                )
            )
            holder.tvMsg.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    R.color.typography_inactive_chat
                )
            )
        }
        // A time of 0 or -1 shows an empty label.
        holder.tvTime.text = getDate(chatUser?.lastMessageTime ?: 0L)
        // The muted marker applies only to guest groups. A muted private chat shows nothing.
        if (chatUser?.userType == UserType.GUEST_GROUP && chatUser?.isMuted == true) {
            holder.ivUnFollowed.visibility = View.VISIBLE
        } else {
            holder.ivUnFollowed.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return chatGroupList?.size ?: 0
    }

    inner class ChatGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        OnClickListener {
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
        var dummyView: View = itemView.findViewById(R.id.dummy_view)
        var tvTime: TextView = itemView.findViewById(R.id.tv_time)
        var tvMsg: TextView = itemView.findViewById(R.id.tv_msg)
        var ivProfileImage: ImageView = itemView.findViewById(R.id.iv_profile_image)
        var tvMsgCount: TextView = itemView.findViewById(R.id.tv_msg_count)
        var dummyClickView: View = itemView.findViewById(R.id.dummy_click_view)
        var ivUnFollowed: View = itemView.findViewById(R.id.iv_un_followed)

        /**
         * The row and several child views all route to the same onClick.
         */
        init {
            itemView.setOnClickListener(this)
            dummyClickView.setOnClickListener(this)
            tvName.setOnClickListener(this)
            tvTime.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Clicks are ignored while the slide drawer is showing.
            if (mListener?.isSlideDrawerVisibility() == true) {
                return
            }
            Log.d("MAS", "onClick 1")
            val pos = absoluteAdapterPosition
            Log.d("MAS", "onClick 1 pos:" + pos)
            mListener?.onChatClick(chatGroupList?.get(pos))
        }

    }

    /**
     * A null list is ignored. No notify call is made here, so the rows refresh only when the
     * caller notifies the adapter.
     */
    fun updateList(list: ArrayList<ChatUser>?) {
        if (list == null) {
            return
        }
        chatGroupList = list
    }

    interface ChatGroupHandler {
        fun onChatClick(user: ChatUser?)
        fun isSlideDrawerVisibility(): Boolean
    }

    /**
     * Formats in the default time zone. Today gives something like "03:45 PM", the previous
     * calendar day gives "Yesterday", anything else gives something like "Mar 05". Any exception
     * yields "".
     */
    private fun getDate(timeStamp: Long): String {
        try {
            var returnData = ""
            if (timeStamp == 0L) return returnData
            if (timeStamp == -1L) return returnData
            val calender = Calendar.getInstance()
            calender.timeInMillis = timeStamp

            val yesterday = Calendar.getInstance()
            // Comparing both YEAR and DAY_OF_YEAR makes Dec 31 count as yesterday on Jan 1.
            yesterday.add(Calendar.DAY_OF_YEAR, -1)
            when {
                DateUtils.isToday(calender) -> {
                    val dateTime: String = time12format.format(calender.time)
                    returnData = dateTime
                }
                yesterday[Calendar.YEAR] == calender[Calendar.YEAR] && yesterday[Calendar.DAY_OF_YEAR] == calender[Calendar.DAY_OF_YEAR] -> {
                    returnData = "Yesterday"
                }
                else -> {
                    val dateString: String = fullDate.format(calender.time)
                    returnData = dateString

                }
            }
            return returnData
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        return ""
    }
}

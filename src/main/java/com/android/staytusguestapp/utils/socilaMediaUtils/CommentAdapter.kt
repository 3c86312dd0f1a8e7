/*
 * Shows post comments as an expandable list. Each PostComment in commentList is a group, and its
 * replies are that group's children. Groups and children both inflate layout_coment_item into the
 * same inner viewHolder. Counts come from commentList and each comment's replies, with null lists
 * counting as zero. Both bind callbacks route through bindView, which fills the comment text and
 * author name. getDate turns a timestamp string into text for display, using a time-only form for
 * today's messages.
 */
package com.android.staytusguestapp.utils.socilaMediaUtils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.staytusguestapp.R
import com.android.staytusguestapp.models.socialmedia.PostComment
import com.android.staytusguestapp.utils.generalUtils.DateUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import pokercc.android.expandablerecyclerview.ExpandableAdapter

class CommentAdapter(list: ArrayList<PostComment>?) :
    ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    /**
     * The display formats used by getDate: the full form with month, day and year for other days,
     * and the time-only form for today, e.g. "09:05 PM".
     */
    var fullDate = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH)
    var time12format = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
    var commentList: ArrayList<PostComment>? = null
    /**
     * The quoted 'Z' is matched as a literal character, so the parser reads the timestamp in the
     * device's default time zone.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)

    init {
        this.commentList = list
    }

    override fun getChildCount(groupPosition: Int): Int {
        if (commentList != null) {
            // A comment whose replies list is null counts as having no children, so it cannot
            // expand to show anything.
            return commentList!!.get(groupPosition)?.replies?.size ?: 0
        }
        return 0
    }

    override fun getGroupCount(): Int {
        return commentList?.size ?: 0
    }

    override fun onBindChildViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>
    ) {
        var postComment: PostComment? = null
        if (commentList != null) {
            // The reply is found by group index, then by child index within that comment's
            // replies. Null replies leave postComment null, and nothing is bound.
            postComment = commentList!!.get(groupPosition)?.replies?.get(childPosition)
        }
        // The cast holds because both create methods return the inner viewHolder.
        if (postComment != null) bindView(holder as viewHolder, postComment, true)
    }

    override fun onBindGroupViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        expand: Boolean,
        payloads: List<Any>
    ) {
        val postComment = commentList?.get(groupPosition)
        if (postComment != null) bindView(holder as viewHolder, postComment, true)
    }

    private fun getDate(date: String): String {
        try {
            // A string that does not match the parser's pattern throws here. The catch prints it,
            // and the method returns an empty string.
            val parsedDate: Date = simpleDateFormat.parse(date)
            val messageCal: Calendar = Calendar.getInstance()
            messageCal.setTimeInMillis(parsedDate.getTime())
            // DateUtils.isToday picks the format. For example, a timestamp from today renders as
            // "09:05 PM", and an older one gets the full month, day and year form.
            if (DateUtils.isToday(messageCal)) {
                return time12format.format(messageCal.getTime())
            } else {
                return fullDate.format(messageCal.getTime())
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
        return ""
    }

    private fun bindView(holder: viewHolder, postComment: PostComment?, isParent: Boolean) {
        // Concatenating with "" means a null comment text or author name appears as the literal
        // text "null".
        holder.tvComment.text = "" + postComment?.text
        holder.tvUserName.text = "" + postComment?.createdBy?.name
    }

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, p1: Int): ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_coment_item, viewGroup, false)
        return viewHolder(view)
    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, p1: Int): ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_coment_item, viewGroup, false)
        return viewHolder(view)
    }

    /**
     * Expanding or collapsing a group changes nothing in the row views here. The library handles
     * showing or hiding the children.
     */
    override fun onGroupViewHolderExpandChange(
        holder: ViewHolder,
        groupPosition: Int,
        animDuration: Long,
        expand: Boolean
    ) {
    }

    /**
     * All row views are looked up once when the holder is created, so layout_coment_item must
     * contain every id used below.
     */
    inner class viewHolder(parentView: View) :
        ViewHolder(parentView) {

        lateinit var parentView: View
        lateinit var ivProfileImage: ImageView
        lateinit var tvUserName: TextView
        lateinit var tvTime: TextView
        lateinit var tvComment: TextView
        lateinit var tvLikesCount: TextView
        lateinit var ivLike: ImageView
        lateinit var tvReply: TextView
        lateinit var likeLayout: View

        init {
            this.parentView = parentView
            ivProfileImage = parentView.findViewById(R.id.iv_profile_image)
            ivLike = parentView.findViewById(R.id.iv_like)
            likeLayout = parentView.findViewById(R.id.like_layout)
            tvUserName = parentView.findViewById(R.id.tv_user_name)
            tvTime = parentView.findViewById(R.id.tv_time)
            tvComment = parentView.findViewById(R.id.tv_comment)
            tvLikesCount = parentView.findViewById(R.id.tv_likes_count)
            tvReply = parentView.findViewById(R.id.tv_reply)
        }
    }
}

/*
 * Feeds a list of social posts into a RecyclerView, and every so often inserts create-post prompt
 * rows into the same list the caller passed in. Each bind resets the visibility of all parts of a
 * reused row, then re-applies them from the post's state and from the flags isMoreInfo, viewType,
 * viewFrom and isSaved. Media goes either to an ExoPlayer bound on the holder for a single video,
 * or to a nested SocialMediaAdapterNew in one of three lists. The mutator methods find posts with
 * indexOf and notify only the row they touched. The class also maps positions to posts for Toro's
 * CacheManager and keeps bound players so that pauseAllPlayers can stop them.
 */
package com.android.staytusguestapp.utils.socilaMediaUtils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.android.staytusguestapp.R
import com.android.staytusguestapp.models.collection.Collection
import com.android.staytusguestapp.models.collection.SelectedHotel
import com.android.staytusguestapp.models.socialmedia.PostComment
import com.android.staytusguestapp.models.socialmedia.SocialPost
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.generalUtils.CollectionUtils
import com.android.staytusguestapp.utils.generalUtils.DateUtils
import com.android.staytusguestapp.utils.generalUtils.fontsPackage.Fonts
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import im.ene.toro.CacheManager
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class SocialPostToroAdapter(
    private val context: Context?,
    var posts: ArrayList<SocialPost>,
    var handler: PostHandler,
    var isMoreInfo: Boolean,
    var viewType: Int,
    var viewFrom: Int,
    var isCreatePostRequired: Boolean,
    var isPostAllowed: Boolean,
    var isSaved: Boolean,
) : RecyclerView.Adapter<SocialTimelineListHolder>(), CacheManager {

    init {
        // The init block runs before the property initializers declared further down, such as
        // activePlayers, editLayoutShowPos and fontBold. Anything called from here may only use
        // constructor properties, as addCapturePost does. It inserts into the constructor's list
        // itself, so the caller's list gains the prompt rows.
        addCapturePost()
    }

    /**
     * Adopts the caller's list rather than copying it, so its existing prompt rows are removed and
     * new ones inserted into that same list. No notify is sent here; the caller must refresh the
     * view.
     */
    fun updateList(list: ArrayList<SocialPost>) {
        posts = list
        // Without this removal, calling addCapturePost again would add a second set of prompts
        // next to the old ones. It would also throw off the spacing, because old prompts would
        // count as posts.
        posts.removeAll { it.isCapturePost }
        addCapturePost()
    }

    /**
     * Existing prompt rows are removed and prompt insertion runs again over the whole list, so a
     * full data-set refresh is needed instead of a range insert.
     */
    fun addList(list: ArrayList<SocialPost>) {
        posts.addAll(list)
        posts.removeAll { it.isCapturePost }
        addCapturePost()
        notifyDataSetChanged()
    }

    fun getPost(postId: String): SocialPost? {
        // The lookup builds a probe post that has only its id set. Whether indexOf finds a match
        // therefore depends on how SocialPost defines equals.
        val socialPostF = SocialPost()
        socialPostF.id = postId

        val postIndex = posts?.indexOf(socialPostF) ?: -1

        if (postIndex != -1) {
            return posts[postIndex]
        }

        return null
    }

    // Inserts a create-post prompt item after every N posts
    private fun addCapturePost() {
        if (isCreatePostRequired) {
            // A frequency of zero or less from AppUtils falls back to 10.
            val posttiEngagementPromptFrequency: Int =
                if (AppUtils.postEngagementPromptFrequency > 0) AppUtils.postEngagementPromptFrequency else 10
            // The range end is evaluated once, before any insert, while each insert shifts the
            // later rows down by one. With frequency 10 and 25 posts, the loop inserts at 9 and
            // then at 19. That makes every tenth row of the final list a prompt, with nine posts
            // between prompts. With 9 posts, the range is empty and no prompt is added.
            for (i in posttiEngagementPromptFrequency - 1 until posts.size step posttiEngagementPromptFrequency) {
                val socialPostListItem = SocialPost()

                socialPostListItem.isCapturePost = true
                // The id carries the insert index, for example "isCapturePost:9", so each prompt
                // gets a distinct id.
                socialPostListItem.id = "isCapturePost:$i"

                posts.add(i, socialPostListItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialTimelineListHolder {
        // Prompt rows and post rows share one layout. onBindViewHolder switches between
        // capture_parent_view and parent_view instead of using separate view types.
        val layoutItem: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_social_media_item, parent, false)
        return SocialTimelineListHolder(layoutItem, this, handler)
    }

    fun isFirstPortrait(pos: Int): Boolean {
        val socialPostListItem = posts[pos]
        val medias = socialPostListItem?.medias
        if (medias != null && medias.isNotEmpty()) {
            val socialMedia = medias[0]
            // A missing height or width counts as 0, so a square image or missing sizes give
            // false. For example, 720 wide by 1280 high gives true.
            if ((socialMedia.height ?: 0) > (socialMedia.width ?: 0)) {
                return true
            }
        }
        return false
    }

    override fun onBindViewHolder(holder: SocialTimelineListHolder, position: Int) {
        val post = posts[position]
        holder.pos = position
        holder.flagged = post.isFlagged
        // Prompt rows return early, so none of the post-specific state below gets reset for them.
        // When a prompt's row is later reused for a post, the else branch and the steps below
        // restore it.
        if (post.isCapturePost) {
            holder.postId = post.id
            holder.capture_parent_view.visibility = View.VISIBLE
            holder.parent_view.visibility = View.GONE
            return
        } else {
            holder.capture_parent_view.visibility = View.GONE
            holder.parent_view.visibility = View.VISIBLE
        }

        // A row with no text, a null media list and no id is treated as a blank post. Every
        // section is hidden and binding stops. The else branch re-shows these sections because a
        // recycled holder may have hidden them.
        if (TextUtils.isEmpty(post.text) && post.medias == null && TextUtils.isEmpty(post.id)) {
            holder.parent_view.visibility = View.GONE

            holder.likeLayout.visibility = View.GONE
            holder.comment_layout.visibility = View.GONE
            holder.shareLayout.visibility = View.GONE
            holder.descText.visibility = View.GONE
            holder.titleLayout.visibility = View.GONE
            holder.profile_image.visibility = View.GONE
            holder.backLayout.visibility = View.GONE
            holder.right_side_view.visibility = View.GONE
            holder.editLayout.visibility = View.GONE

            return
        } else {
            holder.parent_view.visibility = View.VISIBLE

            holder.likeLayout.visibility = View.VISIBLE
            holder.comment_layout.visibility = View.VISIBLE
            holder.shareLayout.visibility = View.VISIBLE
            holder.descText.visibility = View.VISIBLE
            holder.profile_image.visibility = View.VISIBLE
            holder.titleLayout.visibility = View.VISIBLE
            holder.right_side_view.visibility = View.VISIBLE
        }

        if (!TextUtils.isEmpty(post.postedTime)) {
            // postedTime is parsed as epoch milliseconds, and text that does not parse becomes 0.
            // getDate then sees a time long past.
            val dateTime = post.postedTime?.toLongOrNull() ?: 0L
            val date = getDate(dateTime)
            holder.tvTime.text = "" + date
        } else {
            holder.tvTime.text = ""
        }

        // The edit menu is shown here first and may be hidden again further down by posting,
        // postingStatus, isSaved or viewFrom. Moving this line after those checks would undo them.
        holder.editLayout.visibility = View.VISIBLE
        if (post.postOwner) {
            holder.tvEditPost.visibility = View.VISIBLE
            holder.sepDelete.visibility = View.VISIBLE
            holder.tvDeletePost.visibility = View.VISIBLE

            holder.sepFlag.visibility = View.GONE
            holder.tvFlagPost.visibility = View.GONE
        } else {
            holder.tvEditPost.visibility = View.GONE
            holder.sepDelete.visibility = View.GONE
            holder.tvDeletePost.visibility = View.GONE

            holder.sepFlag.visibility = View.GONE
            if (post.isFlagged) {
                holder.tvFlagPost.text = (context?.getString(R.string.unflag_post) ?: "")
            } else {
                holder.tvFlagPost.text = (context?.getString(R.string.flag_post) ?: "")
            }
            holder.tvFlagPost.visibility = View.VISIBLE
        }

        // The listener keeps the position from this bind. Only one edit box is open across the
        // list at a time. Opening a new one calls notifyItemChanged on the previous position, and
        // that row then hides its box on rebind because editLayoutShowPos no longer matches it.
        // Tapping the open row again closes the box and sets the position to -1.
        holder.editLayout.setOnClickListener {
            if (editLayoutShowPos == null || editLayoutShowPos != position) {
                val temp = editLayoutShowPos
                editLayoutShowPos = position
                post.isEditingClicked = true
                holder.editBox.visibility = View.VISIBLE

                isEditLayoutShowing = true

                if (temp != null) {
                    notifyItemChanged(temp)
                }
            } else {
                post.isEditingClicked = false
                holder.editBox.visibility = View.GONE

                isEditLayoutShowing = false
                editLayoutShowPos = -1
            }
        }

        // This restores the open edit box when the row is rebound, for example after scrolling. It
        // needs both the matching position and the post's own isEditingClicked flag.
        if (editLayoutShowPos != null && editLayoutShowPos == position && post.isEditingClicked) {
            holder.editBox.visibility = View.VISIBLE
            isEditLayoutShowing = true
        } else {
            holder.editBox.visibility = View.GONE
        }

        // While a post is being sent, the overlay and animation cover it and its edit menu is
        // hidden.
        if (post.posting) {
            holder.animationView.visibility = View.VISIBLE
            holder.hidePostView.visibility = View.VISIBLE

            holder.editLayout.visibility = View.GONE
        } else {
            holder.animationView.visibility = View.GONE
            holder.hidePostView.visibility = View.GONE
        }


        if (!TextUtils.isEmpty(post.postingStatus)) {
            // Both status strings are compared case-sensitively. Any other non-empty status hides
            // the icon.
            if (post.postingStatus.equals("POST_FAILED", ignoreCase = false)) {
                holder.statusIcon.visibility = View.VISIBLE
                holder.statusIcon.setImageResource(R.drawable.ic_failed_message)
                holder.editLayout.visibility = View.GONE
            } else if (post.postingStatus.equals("POST_SUCCESS", ignoreCase = false)) {
                holder.statusIcon.visibility = View.VISIBLE
                holder.statusIcon.setImageResource(R.drawable.ic_post_success)
                holder.editLayout.visibility = View.GONE
            } else {
                holder.statusIcon.visibility = View.GONE
            }
        } else {
            holder.statusIcon.visibility = View.GONE
        }

        if (isMoreInfo) {
            holder.backLayout.visibility = View.VISIBLE
        } else {
            holder.backLayout.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(post.text)) {
            holder.descText.visibility = View.VISIBLE
            holder.descText.text = post.text

            try {
                // Only text longer than 100 characters is made collapsible, shown at 2 lines with
                // a "... Read more" link in fontBold. Any exception from the helper is printed and
                // the full text stays as set above.
                if (!TextUtils.isEmpty(post.text) && post.text != null && post.text!!.length > 100) {
                    com.android.staytusguestapp.utils.generalUtils.TextUtils.makeTextViewResizable(
                        holder.descText,
                        2,
                        "... Read more",
                        true,
                        fontBold
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            holder.descText.visibility = View.GONE
        }

        if (post.likes > 0) {
            // A count of zero shows an empty label, not "0".
            holder.tvLike.text = "" + post.likes
        } else {
            holder.tvLike.text = ""
        }
        if (post.commentsCount > 0) {
            holder.tvComment.text = "" + post.commentsCount
        } else {
            holder.tvComment.text = ""
        }

        holder.likeLayout.tag = post.id
        holder.postId = post.id

        if (post.isLiked) {
            holder.ivLike.setImageResource(R.drawable.ic_post_liked)
        } else {
            holder.ivLike.setImageResource(R.drawable.ic_post_like)
        }

        // The name comes from profileName first, then createdBy.name, and otherwise an empty
        // string.
        holder.titleText.text = when {
            post.profileName != null -> {
                post.profileName
            }
            post.createdBy?.name != null -> {
                post.createdBy!!.name
            }
            else -> {
                ""
            }
        }

        val profilePicString = when {
            post.profilePic != null -> {
                post.profilePic
            }
            post.createdBy?.profilePhoto != null -> {
                post.createdBy!!.profilePhoto
            }
            else -> {
                ""
            }
        }

        if (!TextUtils.isEmpty(profilePicString)) {
            // The placeholder is set before the load starts, so a recycled row doesn't show the
            // previous post's photo while the new one loads. With a null context, only the
            // placeholder shows.
            holder.profile_image.setImageResource(R.drawable.ic_comment_profile)
            if (context != null) {
                Glide.with(context).load(profilePicString)
                    .apply(RequestOptions.circleCropTransform()).into(holder.profile_image)
            }
        } else {
            holder.profile_image.setImageResource(R.drawable.ic_comment_profile)
        }

        val medias = post.medias
        if (medias != null && medias.size != 0) {
            holder.imageSize = medias.size

            val mediaType: String = medias.firstOrNull()?.type ?: ""
            Log.d("MAS", "SocialPostToroAdapter 1:$mediaType")
            // Only a post whose single media item has type exactly "video" gets a player on the
            // holder. Its player goes into activePlayers so that pauseAllPlayers can reach it.
            // Every other media set goes to a nested SocialMediaAdapterNew.
            if (holder.imageSize == 1 && mediaType.equals("video", ignoreCase = false)) {
                Log.d("MAS", "SocialPostToroAdapter 2")
                val media = medias[0]
                media?.let {
                    holder.bind(this, media, context!!)
                    val player = holder.player
                    player?.let { activePlayers.add(player) }
                }
            } else {
                Log.d("MAS", "SocialPostToroAdapter 3")
                // In the detail view with viewType other than 1, all media go to the vertical
                // list. In the feed, 3 or 4 items whose first is portrait go to the staggered
                // list; for example, 4 images with the first at 720x1280. Everything else,
                // including 2 items or a landscape first item, uses recyclerView.
                if (isMoreInfo && viewType != 1) {
                    val sman = SocialMediaAdapterNew(
                        context,
                        medias,
                        handler,
                        post.id,
                        2,
                        false
                    )
                    holder.recycler_view_vertical.adapter = sman

                    holder.recyclerView.visibility = View.VISIBLE
                    holder.recycler_view_vertical.visibility = View.VISIBLE
                    holder.viewVideoLayout.visibility = View.GONE
                    holder.recycler_view_staggered.visibility = View.GONE
                } else {
                    if ((holder.imageSize == 3 || holder.imageSize == 4) && isFirstPortrait(position)) {
                        val sman = SocialMediaAdapterNew(
                            context,
                            medias,
                            handler,
                            post.id,
                            1,
                            true,
                        )
                        holder.recycler_view_staggered.adapter = sman

                        holder.recycler_view_staggered.visibility = View.VISIBLE
                        holder.recyclerView.visibility = View.GONE
                    } else {
                        val sman = SocialMediaAdapterNew(
                            context,
                            medias,
                            handler,
                            post.id,
                            1,
                            false,
                        )
                        holder.recyclerView.adapter = sman
                        holder.recycler_view_staggered.visibility = View.GONE
                        holder.recyclerView.visibility = View.VISIBLE
                    }

                    holder.viewVideoLayout.visibility = View.GONE
                    holder.recycler_view_vertical.visibility = View.GONE
                }
            }

        } else {
            holder.imageSize = 0

            holder.viewVideoLayout.visibility = View.GONE
            holder.recycler_view_vertical.visibility = View.GONE
            holder.recycler_view_staggered.visibility = View.GONE
            holder.recyclerView.visibility = View.GONE
        }

        // Posts that cannot be commented on hide both the comment count and its icon. The inline
        // comment list only appears in the detail view when at least one comment exists.
        if (post.commentable) {
            holder.tvComment.visibility = View.VISIBLE
            holder.ivComment.visibility = View.VISIBLE

            val comments = post.comments
            if (comments != null && comments.size > 0) {
                if (isMoreInfo) {
                    holder.commentList.visibility = View.VISIBLE

                    // A new comment adapter is made whenever this holder shows a different
                    // comment list. Later binds of the same list just refresh the attached adapter.
                    if (holder.commentList.adapter == null || holder.commentList.tag !== comments) {
                        val adapter = CommentNewAdapter(
                            context,
                            comments,
                            handler,
                            false
                        )

                        // Every comment group starts expanded, so replies show without a tap.
                        for (i in 0 until comments.size) {
                            adapter.expandGroup(i, false)
                        }

                        holder.commentList.setAdapter(adapter)
                        holder.commentList.tag = comments
                    } else {
                        val adapter = holder.commentList.adapter
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    holder.commentList.visibility = View.GONE
                    holder.separatorComments.visibility = View.GONE
                }
            } else {
                holder.commentList.visibility = View.GONE
                holder.separatorComments.visibility = View.GONE
            }
        } else {
            holder.commentList.visibility = View.GONE
            holder.separatorComments.visibility = View.GONE
            holder.tvComment.visibility = View.GONE
            holder.ivComment.visibility = View.GONE
        }

        if (post.createdBy != null && post.createdBy!!.type != null) {
            // The staff badge is matched case-insensitively, so "Staff" or "STAFF" also show it.
            if (post.createdBy!!.type.equals("staff", ignoreCase = true)) {
                holder.ivStaffIndicator.visibility = View.VISIBLE
            } else {
                holder.ivStaffIndicator.visibility = View.GONE
            }
        } else {
            holder.ivStaffIndicator.visibility = View.GONE
        }

        if (post.isFlagged) {
            // A flagged post is blurred when viewType is 2, and otherwise handled by showViewPost.
            // An unflagged post hides both overlays, because the holder may have shown them for an
            // earlier post.
            if (viewType == 2) {
                holder.showBlurPost()
            } else {
                holder.showViewPost()
            }
        } else {
            holder.flagPostViewFullView.visibility = View.GONE
            holder.flagPostBlurView.visibility = View.GONE
        }

        holder.tv_hotel_name.text = (post.hotelName ?: "")

        // In the saved view, the share button gives way to the collection button, and its icon
        // shows whether the post's hotelUuid is already in the collection.
        if (isSaved) {
            holder.shareLayout.visibility = View.GONE
            holder.my_collection_layout.visibility = View.VISIBLE

            if (CollectionUtils.getInstance()?.isHotelIdExist(post.hotelUuid) == true) {
                holder.iv_my_collection.setImageResource(R.drawable.ic_my_picks_added)
            } else {
                holder.iv_my_collection.setImageResource(R.drawable.ic_my_picks)
            }

            holder.editLayout.visibility = View.GONE
        }

        if (viewFrom == 2) {
            holder.editLayout.visibility = View.GONE
        }

        // With viewFrom 2, all social actions are hidden. The booking button appears only when
        // booking is enabled and its url is non-empty. Every other viewFrom hides the booking
        // button.
        if (viewFrom == 2) {
            holder.shareLayout.visibility = View.GONE
            holder.likeLayout.visibility = View.GONE
            holder.separator_buttons.visibility = View.GONE
            holder.comment_layout.visibility = View.GONE

            if (post.booking?.enabled == true && !TextUtils.isEmpty(post.booking?.url ?: null)) {
                holder.tv_book_hotel.visibility = View.VISIBLE
            } else {
                holder.tv_book_hotel.visibility = View.GONE
            }
        } else {
            holder.tv_book_hotel.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // The count includes the inserted prompt rows, so positions here are list positions and
        // not post numbers.
        return posts.size
    }

    fun getItem(position: Int): SocialPost? {
        try {
            // An out-of-range position is caught, and null comes back instead of an exception.
            return posts[position]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getItem(id: String): SocialPost? {
        try {
            val socialPostListItem = SocialPost()
            socialPostListItem.id = id

            // As in getPost, the match relies on SocialPost equality for a probe that has only its
            // id set.
            val index = posts.indexOf(socialPostListItem)
            if (index != -1) {
                return posts[index]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getItemIndex(id: String): Int? {
        try {
            val socialPostListItem = SocialPost()
            socialPostListItem.id = id

            val index = posts.indexOf(socialPostListItem)
            if (index != -1) {
                return index
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A post that is not found, or an exception, gives -1, not null.
        return -1
    }

    fun updatePost(post: SocialPost?) {
        if (post == null) {
            return
        }

        try {
            // The incoming post takes the slot of the list entry it equals and is stored in its
            // place. Only that row is redrawn.
            val index = posts.indexOf(post)
            if (index != -1) {
                posts.removeAt(index)

                posts.add(index, post)
                notifyItemChanged(index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removePost(pos: Int?) {
        if (pos == null) {
            return
        }
        try {
            // The row is removed by position, with no check that it is a post and not a prompt. An
            // invalid position is caught and printed.
            posts.removeAt(pos)
            notifyItemRemoved(pos)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updatePostReset(post: SocialPost?) {
        if (post == null) {
            return
        }
        try {
            val index = posts.indexOf(post)
            // Same replacement as updatePost but with no notify, so the row keeps its old drawing
            // until the caller refreshes it.
            if (index != -1) {
                posts.removeAt(index)
                posts.add(index, post)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deletePost(post: SocialPost?) {
        if (post == null) {
            return
        }
        try {
            val index = posts.indexOf(post)
            if (index != -1) {
                posts.removeAt(index)
                notifyItemRemoved(index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun flagPost(post: SocialPost?) {
        if (post == null) {
            return
        }

        try {
            val index = posts.indexOf(post)
            if (index != -1) {
                // Flagging also closes any open edit box across the list, not only on this row, by
                // clearing the shared edit fields.
                posts[index].isFlagged = true
                posts[index].flagViewPost = false
                posts[index].isEditingClicked = false

                isEditLayoutShowing = false
                editLayoutShowPos = null

                notifyItemChanged(index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unflagPost(post: SocialPost?) {
        if (post == null) {
            return
        }

        try {
            val index = posts.indexOf(post)
            if (index != -1) {
                // Unlike flagPost, this leaves editLayoutShowPos and isEditLayoutShowing as they
                // are.
                posts[index].isFlagged = (false)
                posts[index].flagViewPost = false
                posts[index].isEditingClicked = false

                notifyItemChanged(index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun postSent(post: SocialPost?) {
        if (post == null) {
            return
        }
        try {
            // The pending post is expected at row 0. If row 0 is not in the posting state, the
            // call does nothing. Otherwise the pending entry is swapped for the sent post, which
            // is marked successful and no longer posting.
            if (posts != null && posts.size > 0 && posts[0].posting) {
                posts.removeAt(0)

                post.postingStatus = ("POST_SUCCESS")
                post.posting = false
                posts.add(0, post)

                notifyItemChanged(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun postFailed() {
        try {
            if (posts != null && posts.size > 0 && posts[0].posting) {
                // This marks the pending row 0 as failed in place. The failed icon then shows and
                // its edit menu stays hidden.
                posts[0].postingStatus = ("POST_FAILED")
                posts[0].posting = false

                notifyItemChanged(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getKeyForOrder(order: Int): Any? {
        // For Toro, the order is the adapter position and the key is the post at that position, or
        // null when out of range.
        return getItem(order)
    }

    override fun getOrderForKey(key: Any): Int? {
        return if (key is SocialPost) {
            // A post no longer in the list gives -1. Any key that is not a SocialPost gives null.
            posts.indexOf(key)
        } else null
    }

    @SuppressLint("SimpleDateFormat")
    var fullDate = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH)

    var isEditLayoutShowing = false

    /**
     * The position of the row whose edit box is open. It is null or -1 when no box is open, since
     * flagPost sets null and closing from the row sets -1.
     */
    var editLayoutShowPos: Int? = null

    private fun getDate(time: Long): String {
        try {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = time

            // The gap is an absolute value, so a time in the future is measured the same way as
            // one in the past. TimeUnit.convert truncates, so 119 minutes counts as 1 hour.
            val diff: Long = kotlin.math.abs(Calendar.getInstance().time.time - time)

            val minutes = TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS)

            val hours = TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS)

            val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)

            // Today, 2 minutes ago gives "Now", 45 minutes gives "45mins" and 3 hours gives "3hr".
            // On an earlier day, 20 hours ago still gives "20hr" because days is 0. 30 hours gives
            // "1d", exactly 3 days gives "3d" and 4 days gives "3+ days ago".
            return if (DateUtils.isToday(calendar)) {
                if (minutes < 5) {
                    "Now"
                } else if (minutes < 60) {
                    "$minutes" + "mins"
                } else {
                    "$hours" + "hr"
                }
            } else {
                if (days == 0L) {
                    "$hours" + "hr"
                } else if (days <= 3) {
                    "$days" + "d"
                } else {
                    "3+ days ago"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    val allItems: ArrayList<SocialPost>
        get() = posts

    fun updateCollectionList(collection_list: ArrayList<Collection>?) {
        // Only the reference is stored, and no rows are redrawn.
        mCollectionList = collection_list
    }

    var mCollectionList: ArrayList<Collection>? = null

    /**
     * Holds the players created by single-video binds, so they can all be paused together.
     */
    private val activePlayers: MutableList<ExoPlayer> = mutableListOf()

    override fun onViewRecycled(holder: SocialTimelineListHolder) {
        super.onViewRecycled(holder)

        // The holder's player is released before the holder goes back to the pool, and the player
        // is then removed from the pause list.
        holder.releasePlayer()
        val player = holder.player
        player?.let { activePlayers.remove(it) }
    }

    fun pauseAllPlayers() {
        // Pause all active ExoPlayers
        for (player in activePlayers) {
            // Clearing playWhenReady as well as pausing keeps the player from resuming by itself
            // once it is ready again.
            player.playWhenReady = false
            player.pause()
        }
    }

    /**
     * Passed to every holder, media adapter and comment adapter made here, so all their taps reach
     * the same receiver.
     */
    interface PostHandler {
        fun onProfileClick(postId: String?)
        fun onCommentLongPress(comment: PostComment?)
        fun onLikeComment(comment: PostComment)
        fun onUnLikeComment(comment: PostComment)
        fun onBackClick()
        fun onEditClick(postId: String?)
        fun onDeleteClick(postId: String?)
        fun onFlagClick(postId: String?)
        fun onViewClick(postId: String?)
        fun isSlideDrawerVisibility(): Boolean
        fun onCreatePostClick()
        fun onCommentClick(postId: String?)
        fun onCommentReplyClick(comment: PostComment?)
        fun likePost(postId: String, isForce: Boolean)
        fun unLikePost(postId: String)
        fun onImageClick(postId: String?, index: Int)
        fun onShareClick(postId: String?)
        fun onBookingClick(url: String, hotelName: String)
        fun collectionClick(hotel: SelectedHotel)
    }

    open class NoUnderlineClickSpan(val context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {

        }

        override fun updateDrawState(ds: TextPaint) {
            // Draws the link text in the accent color with no underline.
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(context, R.color.colorAccent)
        }
    }

    var currentPlayer: ExoPlayer? = null

    var currentPlayerPos: Int? = null

    /**
     * Loaded once when the adapter is built. It is passed to the collapsible text helper for the
     * "Read more" link.
     */
    var fontBold: Typeface? = Fonts.getTypeFace(context, "InterBold")
}

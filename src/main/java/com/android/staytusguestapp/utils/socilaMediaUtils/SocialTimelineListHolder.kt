/*
 * Renders one post row in a social timeline, keeps its child views, sends their taps to a
 * PostHandler, drives an ExoPlayer for video media and switches a flagged post between its hidden
 * and revealed looks. Property initializers run top to bottom when the holder is built: they find
 * views, attach the holder as click listener and set up the image-grid layout managers. init then
 * chooses which header views (the "created by" set or the standard set) back profile_image,
 * titleText and the rest, and builds the flagged-post spans. The adapter sets pos, postId and
 * imageSize, which onClick, the span lookup and the blur toggles all read; bind() loads media,
 * play()/pause() control it, and releasePlayer()/release() drop the player so the next bind builds
 * a new one.
 */
package com.android.staytusguestapp.utils.socilaMediaUtils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.android.staytusguestapp.R
import com.android.staytusguestapp.customViews.others.CIAButton
import com.android.staytusguestapp.enums.Colors
import com.android.staytusguestapp.models.collection.SelectedHotel
import com.android.staytusguestapp.models.socialmedia.SocialMedia
import com.android.staytusguestapp.utils.generalUtils.ItemOffsetDecoration
import com.squareup.picasso.Picasso

import im.ene.toro.media.PlaybackInfo

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView

/**
 * The holder is itself the View.OnClickListener for most child views, and onClick tells them apart
 * by identity. The adapter may be null; calls on it are null-safe, so adapter-dependent steps are
 * skipped rather than failing.
 */
class SocialTimelineListHolder(
    var itemView: View,
    var adapter: SocialPostToroAdapter?,
    var postHandler: SocialPostToroAdapter.PostHandler
) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {
    var handler = Handler()
    var separator_buttons: View = itemView.findViewById(R.id.separator_buttons)
    /**
     * Kotlin runs property initializers in declaration order, so every listener attached in these
     * apply blocks is in place before init runs.
     */
    var tv_book_hotel: View = itemView.findViewById<View>(R.id.tv_book_hotel).apply { setOnClickListener(this@SocialTimelineListHolder) }
    var my_collection_layout: View = itemView.findViewById(R.id.my_collection_layout)
    /**
     * This apply block also registers my_collection_layout, which works only because that property
     * is declared, and so initialized, on the line above.
     */
    var iv_my_collection: ImageView =
        itemView.findViewById<ImageView>(R.id.iv_my_collection)
            .apply {
                setOnClickListener(this@SocialTimelineListHolder)
                my_collection_layout.setOnClickListener(this@SocialTimelineListHolder)
            }
    /**
     * This button uses CIAButton's own onClick lambda, not the holder's listener, so the
     * create_post_button branch in onClick does not handle its taps.
     */
    var create_post_button: CIAButton = itemView.findViewById<CIAButton>(R.id.create_post_button).apply {
            onClick {
                postHandler?.onCreatePostClick()
                // Removes the item at pos, so the adapter must have set pos for this row before
                // the tap.
                adapter?.removePost(pos)
            }
        }
    var capture_parent_view: View = itemView.findViewById(R.id.capture_parent_view)
    var profile_layout: View = itemView.findViewById<View>(R.id.profile_layout).apply { setOnClickListener(this@SocialTimelineListHolder) }
    var tv_hotel_name: TextView = itemView.findViewById(R.id.tv_hotel_name)
    var hotel_view: View = itemView.findViewById(R.id.hotel_view)
    var right_side_view: View = itemView.findViewById(R.id.right_side_view)
    var comment_layout: View = itemView.findViewById<View>(R.id.comment_layout).apply { setOnClickListener(this@SocialTimelineListHolder) }
    var parent_view: View = itemView.findViewById(R.id.parent_view)
    var shareLayout: View = itemView.findViewById<View>(R.id.share_layout).apply { setOnClickListener(this@SocialTimelineListHolder) }
    var ivShare: View = itemView.findViewById<View>(R.id.iv_share).apply { setOnClickListener(this@SocialTimelineListHolder) }
    var ivComment: View = itemView.findViewById<View>(R.id.iv_comment).apply { setOnClickListener(this@SocialTimelineListHolder) }
    var blurry_image_view: ImageView = itemView.findViewById(R.id.blurry_image_view)
    var flagPostBlurView: View = itemView.findViewById(R.id.flag_post_blur_view)
    var tvBlurPost: TextView = itemView.findViewById(R.id.tv_blur_post)
    var tvViewPost: TextView = itemView.findViewById(R.id.tv_view_post)
    var flagPostViewFullView: RelativeLayout = itemView.findViewById(R.id.flag_post_view_full_view)
    var sepDelete: View = itemView.findViewById(R.id.sep_delete)
    var sepFlag: View = itemView.findViewById(R.id.sep_flag)
    var tvFlagPost: TextView = itemView.findViewById<TextView>(R.id.tv_flag_post).apply { setOnClickListener(this@SocialTimelineListHolder) }
    var outer_parent_layout: View = itemView
    /**
     * The image grid; its layout manager is set from inside gridLayoutManager's apply below, which
     * works only because this property is initialized first.
     */
    var recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    var recycler_view_vertical: RecyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_view_vertical).apply {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        }

    var recycler_view_staggered: RecyclerView = itemView.findViewById(R.id.recycler_view_staggered)

    // Span sizes on a 6-column grid, chosen by image count and the first image's orientation
    val gridLayoutManager: GridLayoutManager = GridLayoutManager(itemView.context, 6).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // imageSize is read each time a layout pass asks for a span, not at
                    // construction, so the grid follows whatever count the adapter set during the
                    // latest bind.
                    val count = imageSize
                    // Without an adapter the lookup treats the first image as landscape.
                    val isPortrait = adapter?.isFirstPortrait(pos) ?: false
                    // step only labels the chosen branch in the log below and has no effect on the
                    // returned span.
                    val step: Int
                    // Traced results: 1 image gives 6 (full width); 2 landscape give 6,6
                    // (stacked); 2 portrait give 3,3 (side by side); 3 landscape give 6,3,3; 3
                    // portrait give 3,3,3; 4 landscape give 6,2,2,2; 4 portrait give 3,3,2,2; 5 or
                    // more give 3,3,2,2,2, and so on.
                    val span = when (position) {
                        0 -> {
                            when {
                                (count == 1) -> {
                                    step = 1
                                    6
                                }
                                count == 3 && isPortrait -> {
                                    step = 2
                                    3
                                }
                                count == 3 -> {
                                    step = 3
                                    6
                                }
                                (count == 2 && !isPortrait) -> {
                                    step = 4
                                    6
                                }
                                (count == 4 && !isPortrait) -> {
                                    step = 5
                                    6
                                }
                                else -> {
                                    step = 6
                                    3
                                }
                            }
                        }
                        1 -> {
                            when {
                                (count == 2 && !isPortrait) -> {
                                    step = 7
                                    6
                                }
                                (count == 4 && !isPortrait) -> {
                                    step = 8
                                    2
                                }
                                else -> {
                                    step = 9
                                    3
                                }
                            }
                        }
                        2 -> {
                            when {
                                (count == 3) -> {
                                    step = 10
                                    3
                                }
                                count == 4 && !isPortrait -> {
                                    step = 11
                                    2
                                }
                                else -> {
                                    step = 12
                                    2
                                }
                            }
                        }
                        3 -> {
                            when {
                                (count == 3) -> {
                                    step = 13
                                    3
                                }
                                else -> {
                                    step = 14
                                    2
                                }
                            }
                        }
                        else -> {
                            step = 15
                            2
                        }
                    }
                    Log.d(
                        "MAS", "$step spanSizeLookup pos:$pos count:$count position:$position "+
                                "isPortrait:$isPortrait return:$span")
                    return span
                }
            }
            // Assigns the grid to recyclerView as soon as this manager is built, so the adapter
            // never has to set it.
            recyclerView.layoutManager = this
        }

    var staggeredGridLayoutManager: StaggeredGridLayoutManager = StaggeredGridLayoutManager(
        2, StaggeredGridLayoutManager.VERTICAL).apply {
            // With this strategy the staggered grid re-lays items out to close gaps that open when
            // item heights change.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            recycler_view_staggered.layoutManager = this
            // Both offset decorations are added once per holder here; decorations pile up on a
            // RecyclerView, so adding them again on every bind would widen the gaps each time.
            recyclerView.addItemDecoration(ItemOffsetDecoration(itemView.context, R.dimen.grid_padding))
            recycler_view_staggered.addItemDecoration(ItemOffsetDecoration(itemView.context, R.dimen.grid_padding))
        }

    var editBox: View = itemView.findViewById(R.id.edit_box)
    var tvEditPost: View = itemView.findViewById<View>(R.id.tv_edit_post).apply { setOnClickListener(this@SocialTimelineListHolder) }
    var tvDeletePost: View = itemView.findViewById<View>(R.id.tv_delete_post).apply { setOnClickListener(this@SocialTimelineListHolder) }
    var ivEdit: View = itemView.findViewById(R.id.iv_edit)
    var editLayout: View = itemView.findViewById(R.id.edit_layout)
    var hidePostView: View = itemView.findViewById(R.id.hide_post_view)
    var statusIcon: ImageView = itemView.findViewById(R.id.status_icon)
    var animationView: View = itemView.findViewById(R.id.animation_view_image)
    var backLayout: View = itemView.findViewById<View>(R.id.back_layout).apply { setOnClickListener(this@SocialTimelineListHolder) }
    var ivBack: View = itemView.findViewById<View>(R.id.iv_back).apply { setOnClickListener(this@SocialTimelineListHolder) }
    var separatorComments: View = itemView.findViewById(R.id.separator_comments)
    var tvComment: TextView = itemView.findViewById<TextView>(R.id.tv_comment).apply { setOnClickListener(this@SocialTimelineListHolder) }
    var commentList: ExpandableRecyclerView = itemView.findViewById<ExpandableRecyclerView>(R.id.comment_list).apply {
            // stackFromEnd makes the comment list fill from the bottom, so a short list sits
            // against the lower edge.
            layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        }
    var likeLayout: View = itemView.findViewById(R.id.like_layout)
    var ivLike: ImageView = itemView.findViewById(R.id.iv_like)
    /**
     * The like listeners are attached inside tvLike's apply because likeLayout and ivLike are
     * declared just above; all three reach the same like branch in onClick.
     */
    var tvLike: TextView = itemView.findViewById<TextView>(R.id.tv_like).apply {
            likeLayout.setOnClickListener(this@SocialTimelineListHolder)
            ivLike.setOnClickListener(this@SocialTimelineListHolder)
            setOnClickListener(this@SocialTimelineListHolder)
        }

    var previewImageView: ImageView = itemView.findViewById(R.id.preview_image_view)
    var viewVideoLayout: RelativeLayout = itemView.findViewById(R.id.view_video_layout)
    /**
     * The row root also routes to onClick, where it falls into the else branch that opens the
     * post.
     */
    var parentView: View = itemView.apply {
        setOnClickListener(this@SocialTimelineListHolder)
    }

    /**
     * Assigned first thing in init; no property initializer above may touch it, or it would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var playerView: PlayerView

    var flagged = false
    var postId: String? = null
    /**
     * Number of images in the post, set from outside. 0 marks a text-only post, and the blur
     * toggles then edit descText inline instead of showing the overlay.
     */
    var imageSize = 0
    /**
     * Adapter position of the bound item, read by the span lookup, by removePost and by play()
     * when it records currentPlayerPos.
     */
    var pos = 0
    var player: ExoPlayer? = null

    /**
     * Set on each bind from item.url; it is stored only and nothing shown here reads it.
     */
    private var mediaUri: Uri? = null
    private var mDetector: GestureDetector? = null
    /**
     * Set to true in bind when the item has a non-empty preview URL.
     */
    private var isPreviewRequired: Boolean = false

    /**
     * These header views have no initializer, so Kotlin requires init to assign each one on every
     * path, which both branches of the viewFrom check do.
     */
    var profile_image: ImageView
    var titleLayout: View
    var titleText: TextView
    var ivStaffIndicator: View
    var tvTime: TextView
    var descText: TextView

    init {
        playerView = itemView.findViewById(R.id.video_player)
        // The controller hides again 3000 ms after the last interaction; the click listener below
        // brings it back. setClickListener replaces that listener.
        playerView.controllerShowTimeoutMs = 3000
        playerView.setOnClickListener {
            playerView.showController()
        }

        // viewFrom == 2 picks the "created by" header. The standard profile image and title are
        // set GONE, the standard description INVISIBLE (it still takes layout space), the hotel
        // view is shown and the edit layout hidden.
        if (adapter?.viewFrom == 2) {

            itemView.findViewById<View>(R.id.created_by_layout).visibility = View.VISIBLE

            profile_image = itemView.findViewById(R.id.profile_image_create_by)
            titleLayout = itemView.findViewById(R.id.title_layout_created_by)
            titleText = itemView.findViewById(R.id.tv_tittle_created_by)
            ivStaffIndicator = itemView.findViewById(R.id.iv_staff_indicator_created_by)
            tvTime = itemView.findViewById(R.id.tv_time_created_by)
            descText = itemView.findViewById(R.id.tv_social_item_desc_created_by)

            itemView.findViewById<View>(R.id.profile_image).visibility = View.GONE
            itemView.findViewById<View>(R.id.title_layout).visibility = View.GONE

            itemView.findViewById<View>(R.id.tv_social_item_desc).visibility = View.INVISIBLE
            hotel_view.visibility = View.VISIBLE
            editLayout.visibility = View.GONE

        } else {

            // Standard header: the "created by" block is hidden and the hotel view is gone.
            itemView.findViewById<View>(R.id.created_by_layout).visibility = View.GONE

            profile_image = itemView.findViewById(R.id.profile_image)
            titleLayout = itemView.findViewById(R.id.title_layout)
            titleText = itemView.findViewById(R.id.tv_tittle)
            ivStaffIndicator = itemView.findViewById(R.id.iv_staff_indicator)
            tvTime = itemView.findViewById(R.id.tv_time)
            descText = itemView.findViewById(R.id.tv_social_item_desc)
            hotel_view.visibility = View.GONE
        }

        // These listeners are attached after the branch so they land on whichever header set was
        // chosen above.
        profile_image.setOnClickListener(this)
        titleLayout.setOnClickListener(this)
        descText.setOnClickListener(this)
        titleText.setOnClickListener(this)
        tvTime.setOnClickListener(this)
        // The flagged-post spans come only from string resources, so they are built once per
        // holder, not on every bind.
        setUnderlineFlaggedText()
    }

    /**
     * Hands out the PlayerView typed as a plain View.
     */
    fun getPlayerView_2(): View {
        return playerView
    }

    /**
     * Returns a new default PlaybackInfo on each call; this holder keeps no playback position.
     */
    fun getCurrentPlaybackInfo(): PlaybackInfo {
        return PlaybackInfo()
    }

    /**
     * Builds two tappable messages. In tvViewPost the view_post phrase calls showBlurPost; in
     * tvBlurPost the blur_post phrase calls showViewPost. Both phrases are drawn underlined and
     * italic in the selected-tab color.
     */
    fun setUnderlineFlaggedText() {
        val showViewPostStr = itemView.context.getString(R.string.post_flaaged_view)
        val viewPostStr = itemView.context.getString(R.string.view_post)
        val blurPostStr = itemView.context.getString(R.string.blur_post)

        val spanTxt = SpannableString(showViewPostStr)
        Log.d("MAS", "tvViewPost:$spanTxt:$showViewPostStr")
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                showBlurPost()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(Colors.SelectedTabIconColor.getColor())
                ds.isUnderlineText = true
            }
        }
        // The view_post string must occur inside post_flaaged_view; if indexOf returned -1,
        // setSpan would throw IndexOutOfBoundsException.
        val fromindex = showViewPostStr.indexOf(viewPostStr)
        spanTxt.setSpan(
            clickableSpan, fromindex, fromindex + viewPostStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanTxt.setSpan(
            StyleSpan(Typeface.ITALIC), fromindex,
            fromindex + viewPostStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        Log.d("MAS", "tvViewPost:$spanTxt")
        tvViewPost.text = spanTxt
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the span only
        // changes how the text is drawn.
        tvViewPost.movementMethod= LinkMovementMethod.getInstance()
        tvViewPost.highlightColor = itemView.context.resources.getColor(R.color.secondary)
        // Taps outside the span reach onClick, whose tvViewPost branch also calls showBlurPost.
        tvViewPost.setOnClickListener(this)

        // getText keeps any styling defined in the resource, whereas getString above returns plain
        // text.
        val blurStr = itemView.context.getText(R.string.post_flaaged_blur)
        val spannableBlur = SpannableString(blurStr)
        val blurClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                showViewPost()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(Colors.SelectedTabIconColor.getColor())
                ds.isUnderlineText = true
            }
        }
        // The same rule applies here: blur_post must occur inside post_flaaged_blur or setSpan
        // throws.
        val fromindexb: Int = blurStr.indexOf(blurPostStr)
        spannableBlur.setSpan(
            blurClickableSpan, fromindexb, fromindexb + blurPostStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableBlur.setSpan(
            StyleSpan(Typeface.ITALIC), fromindexb,
            fromindexb + blurPostStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvBlurPost.text = spannableBlur
        tvBlurPost.movementMethod= LinkMovementMethod.getInstance()
        tvBlurPost.highlightColor = itemView.context.resources.getColor(R.color.secondary)
        tvBlurPost.setOnClickListener(this)
    }
    /**
     * Replaces the init listener that shows the controller, so the caller's listener alone handles
     * player taps.
     */
    fun setClickListener(playerClickListener: View.OnClickListener?) {
        playerView.setOnClickListener(playerClickListener)
    }

    /**
     * Prepares the row for video: all three image grids and the preview are hidden first, then the
     * video layout is shown. The adapter parameter is separate from the adapter property.
     */
    fun bind(adapter: SocialPostToroAdapter?, item: SocialMedia, context: Context) {

        mediaUri = Uri.parse(item.url)
        viewVideoLayout.visibility = View.VISIBLE

        recycler_view_vertical.visibility = View.GONE
        recyclerView.visibility = View. GONE
        recycler_view_staggered.visibility = View. GONE
        previewImageView.visibility = View.GONE

        // A preview shows only when previewImageUrl is non-empty, and it stays on top until play()
        // or the first rendered frame hides it.
        item?.previewImageUrl?.let { if(it.isNotEmpty()){
            previewImageView.visibility = View.VISIBLE
            isPreviewRequired = true
            val deviceWidth = context.resources.displayMetrics.widthPixels
            // Scales the preview to screen width while keeping the media's aspect ratio, using
            // integer math. For example, width 1080 with a 1920x1080 item gives 1080*1080/1920 =
            // 607 px. item.height and item.width must be non-null and width non-zero here.
            val deviceHeight = deviceWidth * item?.height!! / item?.width!!
            // If either size is not positive, the image loads without a resize but is still
            // center-cropped.
            if (deviceWidth > 0 && deviceHeight > 0) {
                Picasso.get().load(item.previewImageUrl).resize(deviceWidth, deviceHeight)
                    .centerCrop().into(previewImageView)
            } else {
                Picasso.get().load(item.previewImageUrl).centerCrop().into(previewImageView)
            }

        }}

        // The player is created lazily and reused on later binds; releasePlayer() and release()
        // set it to null so the next bind builds a new one.
        if (player == null) {
            player = ExoPlayer.Builder(itemView.context).build()
            playerView.player = player
        }

        // A null url builds no MediaItem, so whatever item the reused player already held stays in
        // place and is prepared again.
        var player2 = item.url?.let { MediaItem.fromUri(it) }
        player2?.let {
            player?.setMediaItem(it)
        }

        // Prepares without starting, so the stream can buffer before play() is called.
        player?.prepare()
    }

    /**
     * Unlike release(), this also pauses first, detaches the player from the PlayerView and logs
     * any exception instead of throwing it.
     */
    fun releasePlayer() {
        try {
            player?.pause()
            player?.release()
            player = null
            playerView.player = null
        } catch (e: Exception) {
            Log.d("MAS", "SocialTimelineListHolder Exception+${e.message}")
        }
    }

    /**
     * Hides the preview, makes this holder's player the adapter's current player and starts it.
     */
    fun play(){
        previewImageView.visibility = View.GONE
        val currPlayerPos = adapter?.currentPlayerPos
        Log.d("MAS", "SocialTimelineListHolder play adapter?.currentPlayerPos: $currPlayerPos")
        // When another holder's player is current, it is stopped before this one takes over, so
        // two rows don't play together through this path.
        if (adapter?.currentPlayer != player){
            adapter?.currentPlayer?.stop()
            adapter?.currentPlayer = player
            adapter?.currentPlayerPos = pos
        }
        // A stopped or never-prepared player sits in STATE_IDLE, and it must be prepared again
        // before play() will produce output.
        if (player?.playbackState == Player.STATE_IDLE) {
            player?.prepare()
        }
        player?.play()
        Log.d("MAS", "SocialTimelineListHolder play:${pos}:$postId")
    }

    fun pause(){
        player?.pause()
        Log.d("MAS", "SocialTimelineListHolder pause${pos}:$postId")
    }
    fun isPlaying() :Boolean {
        return player?.isPlaying ?: false
    }

    /**
     * Releases without pausing or detaching from the PlayerView; the player reference is still
     * cleared so bind creates a new one.
     */
    fun release() {
        player?.release()
        player = null
    }

    /**
     * Dispatches every tap that the holder listens for. All taps are ignored while the handler
     * reports the slide drawer as visible.
     */
    override fun onClick(view: View) {
        if (postHandler!!.isSlideDrawerVisibility())
            return
        Log.d("MAS", "onClick 1")
        // Edit, delete and flag are checked before the edit-menu state, so they act even while the
        // menu is open.
        if (view == tvEditPost) {
            Log.d("MAS", "onClick 2")
            postHandler?.onEditClick(postId)
        } else if (view == tvDeletePost) {
            Log.d("MAS", "onClick 3")
            postHandler?.onDeleteClick(postId)
        } else if (view == tvFlagPost) {
            Log.d("MAS", "onClick 4")
            postHandler?.onFlagClick(postId)
        } else {
            Log.d("MAS", "onClick 5")
            // While an edit menu is open in any row, any other tap only closes it: the adapter's
            // menu state is cleared and that row is rebound, and no action runs.
            if (adapter?.isEditLayoutShowing == true) {
                val updatePos = adapter?.editLayoutShowPos
                adapter?.editLayoutShowPos = null
                adapter?.isEditLayoutShowing = false
                // Rebinding the row that had the menu open is what hides it on screen.
                if (updatePos != null) {
                    adapter?.notifyItemChanged(updatePos)
                }
            } else {
                Log.d("MAS", "onClick 6")

                when (view) {
                    create_post_button -> {
                        postHandler?.onCreatePostClick()
                    }
                    // Likes are toggled optimistically: the local item, the icon and the count
                    // label change right away, and the handler is told with the id taken from
                    // likeLayout.tag, which must hold a String.
                    ivLike, tvLike, likeLayout -> {
                        Log.d("MAS", "onClick 7")
                        val socialPostItem = postId?.let { adapter?.getItem(it) }
                        Log.d("MAS", "likePost:${socialPostItem?.isLiked}")
                        // Example: a liked item with 1 like becomes unliked with 0 likes, so the
                        // label below goes blank. The clamp keeps a count of 0 from going
                        // negative.
                        if (socialPostItem != null && socialPostItem.isLiked) {
                            socialPostItem.isLiked = false
                            socialPostItem.likes =
                                socialPostItem.likes - 1
                            if (socialPostItem.likes < 0) {
                                socialPostItem.likes = 0
                            }
                            ivLike.setImageResource(R.drawable.ic_post_like)
                            postHandler?.unLikePost(likeLayout.tag as String)
                        } else {
                            // An item not found by postId takes the like branch; the handler is
                            // still called, but no count changes.
                            if (socialPostItem != null) {
                                socialPostItem.isLiked = true
                                socialPostItem.likes =
                                    socialPostItem.likes + 1
                            }
                            postHandler?.likePost(likeLayout.tag as String, false)
                            ivLike.setImageResource(R.drawable.ic_post_liked)
                        }

                        // Zero or unknown counts show an empty label instead of "0".
                        if (socialPostItem != null && socialPostItem.likes > 0) {
                            tvLike.text = "${socialPostItem.likes}"
                        } else {
                            tvLike.text = ""
                        }


                    }

                    ivComment, tvComment, comment_layout -> {
                        Log.d("MAS", "onClick 8")
                        postHandler?.onCommentClick(postId)
                    }

                    ivBack, backLayout -> {
                        postHandler?.onBackClick()
                    }

                    tvEditPost -> {
                        postHandler?.onEditClick(postId)
                    }

                    tvDeletePost -> {
                        postHandler?.onDeleteClick(postId)
                    }

                    tvFlagPost -> {
                        postHandler?.onFlagClick(postId)
                    }

                    tvViewPost -> {
                        showBlurPost()
                    }

                    shareLayout, ivShare -> {
                        postHandler?.onShareClick(postId)
                    }

                    tvBlurPost -> {
                        showViewPost()
                    }

                    // Every header element, in either header set, opens the poster's profile.
                    profile_layout, profile_image, titleLayout, titleText, tvTime -> {
                        Log.d("MAS", "onClick 9")
                        postHandler?.onProfileClick(postId)
                    }

                    descText -> {
                        Log.d("MAS", "onClick 10")
                        Log.d("MAS", "loadPostDertail:onViewClick 2")
                        postHandler?.onViewClick(postId)
                    }

                    // Builds a SelectedHotel from the cached item, but forwards it only when a
                    // hotel uuid is known.
                    my_collection_layout, iv_my_collection -> {
                        val socialPostItem = postId?.let { adapter?.getItem(it) }
                        val selectedHotel = SelectedHotel()
                        selectedHotel.hotelUuid = socialPostItem?.hotelUuid
                        selectedHotel.hotelName = socialPostItem?.hotelName
                        if (socialPostItem?.hotelUuid != null)
                            postHandler?.collectionClick(selectedHotel)
                    }

                    tv_book_hotel -> {
                        val socialPostItem = postId?.let { adapter?.getItem(it) }
                        // Booking goes ahead only when both the booking URL and the hotel name are
                        // present.
                        if (socialPostItem?.booking?.url != null && socialPostItem?.hotelName != null) {
                             postHandler?.onBookingClick(socialPostItem?.booking?.url!!, socialPostItem?.hotelName!!)

                        }
                    } else -> {
                        // Any other tap opens the post, except when postId contains the
                        // "isCapturePost" marker or is null.
                        if (postId != null&&
                            postId?.contains("isCapturePost") != null && !postId?.contains("isCapturePost")!!) {

                            postHandler?.onViewClick(postId)
                        }
                    }
                }


            }
        }
    }

    /**
     * Reveals a flagged post. For a text-only post (imageSize 0) it also removes every occurrence
     * of the blur phrase that showBlurPost added to descText; the overlay background differs
     * between text and image posts.
     */
    fun showViewPost() {
        Log.d("MAS", "FLAGGED showViewPost")
        flagPostViewFullView.visibility = View.VISIBLE
        flagPostBlurView.visibility = View.GONE
        if (imageSize == 0) {
            val blurPost = itemView.context.getString(R.string.blur_post)
            var finalMessage = descText.text.toString()
            finalMessage = finalMessage.replace(blurPost, "")
            descText.text = finalMessage
        }
        if (imageSize == 0) {
            flagPostViewFullView.setBackgroundResource(R.color.view_post)
        } else {
            flagPostViewFullView.setBackgroundResource(R.color.blur_view_post)
        }
    }

    /**
     * Hides a flagged post again. Image posts get the blur overlay; text-only posts instead get
     * the blur phrase added to the description as a link back to showViewPost.
     */
    fun showBlurPost() {
        Log.d("MAS", "FLAGGED showBlurPost")
        flagPostViewFullView.visibility = View.GONE
        if (imageSize == 0) {
            flagPostBlurView.visibility = View.GONE
            val blurPost = itemView.context.getString(R.string.blur_post)
            var finalMessage: String = descText.text.toString()
            // The contains check adds the phrase only once, so calling this again does not repeat
            // it.
            if (!finalMessage.contains(blurPost)) {
                finalMessage = "$finalMessage $blurPost"
            }
            Log.d("MAS", "FLAGGED showBlurPost:$finalMessage")
            val spannableBlur = SpannableString(finalMessage)
            val blurClickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    showViewPost()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor(Colors.SelectedTabIconColor.getColor())
                    ds.isUnderlineText = true
                }
            }
            // indexOf finds the first occurrence, so if the description itself already held the
            // phrase, the link would attach there.
            val fromindexb: Int = finalMessage.indexOf(blurPost)
            spannableBlur.setSpan(
                blurClickableSpan, fromindexb, fromindexb + blurPost.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            Log.d("MAS", "FLAGGED showBlurPost 1:$spannableBlur")
            descText.text = spannableBlur
            descText.movementMethod= LinkMovementMethod.getInstance()
            descText.highlightColor = itemView.context.resources.getColor(R.color.secondary)
            // The holder stays the click listener, so taps outside the link reach onClick's
            // descText branch and open the post.
            descText.setOnClickListener(this)
        } else {
            flagPostBlurView.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true as soon as any item's type equals "video", ignoring case; a null list or one
     * with no video returns false.
     */
    fun isVideoFileExist(backgrounds: java.util.ArrayList<SocialMedia>?): Boolean {
        var isVideoPresent = false
        if (backgrounds == null) return isVideoPresent
        for (mediaObj in backgrounds) {
            if (mediaObj.type != null && mediaObj.type.equals("video", true)) {
                isVideoPresent = true
                break
            }
        }
        return isVideoPresent
    }


    /**
     * Hides the preview once real frames are visible, then triggers the player's exo_volume_up
     * control as if tapped. If the layout lacks that control, the safe call does nothing, and any
     * exception thrown by its listener is printed.
     */
    fun onFirstFrameRendered() {
        previewImageView.visibility = View.GONE
        Log.d("MAS", "onFirstFrameRendered")
        try {
            playerView.findViewById<View>(R.id.exo_volume_up)?.performClick()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

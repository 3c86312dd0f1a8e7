/*
 * Binds a list of social posts into feed cards for a RecyclerView, and can append one extra "see
 * all" row after the last post. getItemCount decides whether that extra row exists.
 * onBindViewHolder recognizes it by a position equal to the list size and hides the card body.
 * FeedHolder's click handling uses the same position rule to route taps to the FeedHandler
 * callbacks. The collection list is shared state that isHotelIdExist consults to choose the
 * bookmark icon, and images load through Glide only when a context has been set.
 */
package com.android.staytusguestapp.utils.lurkersUtils

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.staytusguestapp.R
import com.android.staytusguestapp.models.collection.Collection
import com.android.staytusguestapp.models.collection.SelectedHotel
import com.android.staytusguestapp.models.socialmedia.SocialMedia
import com.android.staytusguestapp.models.socialmedia.SocialPost
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class FeedAdapter : RecyclerView.Adapter<FeedAdapter.FeedHolder>{
    var isSeeAllRequired : Boolean = false
    var mHandler : FeedHandler? = null
    var mList : ArrayList<SocialPost>? = null
    var mCollectionList : ArrayList<Collection>? = null
    var context : Context? = null

    /**
     * The no-argument constructor leaves every field at its default, so getItemCount returns 0 and
     * no images load until context and list are assigned.
     */
    constructor()

    constructor(
        context : Context,
        list : ArrayList<SocialPost>?,
        handler : FeedHandler,
        isSeeAllRequired: Boolean,
        collectionList: ArrayList<Collection>?) : this() {

        this.mList = list
        this.mHandler = handler
        this.context =context
        this.isSeeAllRequired = isSeeAllRequired
        this.mCollectionList = collectionList
    }

    /**
     * Calling notifyDataSetChanged makes every visible card run isHotelIdExist again for its
     * bookmark icon; passing null shows the not-added icon on all cards.
     */
    fun updateCollectionList(collectionList: ArrayList<Collection>?){
        mCollectionList = collectionList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeedHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_feed_card_view, parent, false)
        return FeedHolder(view)
    }

    override fun onBindViewHolder(holder: FeedHolder, position: Int) {
        // The extra last row is the "see all" item
        if (mList != null && position == mList!!.size) {
            // The extra row reuses the feed card layout, with only tv_see_all shown. The else
            // branch must restore both views because a recycled holder may last have been the
            // see-all row.
            holder.feed_layout.visibility = View.GONE
            holder.tv_see_all.visibility = View.VISIBLE
            return
        } else {
            holder.feed_layout.visibility = View.VISIBLE
            holder.tv_see_all.visibility = View.GONE
        }

        val vo  = if(mList != null) mList!![position] else null
        holder.tv_hotel_name.text = vo?.hotelName ?: ""
        holder.tv_profile_name.text = vo?.createdBy?.name ?: ""
        holder.tv_desc.text = vo?.text ?: ""

        // A count of zero shows empty text rather than "0"; for example, 3 comments displays "3".
        if(vo?.commentsCount!! > 0){
            holder.tv_comment.text = "" + vo.commentsCount
        } else {
            holder.tv_comment.text = ""
        }

        if(vo?.likes!! > 0){
            holder.tv_like.text = "" + vo.likes
        } else {
            holder.tv_like.text = ""
        }

        var imageUrl = vo.createdBy?.profilePhoto
        // The placeholder is set before the Glide request so a recycled view does not keep the
        // previous post's photo while loading. circleCropTransform makes the avatar round.
        if (!imageUrl.isNullOrEmpty()) {
            holder.profile_image.setImageResource(R.drawable.ic_comment_profile)

            context?.let {
                Glide.with(it).load(vo.createdBy?.profilePhoto)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.profile_image)
            }
        } else {
            holder.profile_image.setImageResource(R.drawable.ic_comment_profile)
        }

        // Only the first media item is shown. With media, the description is clipped to 2 lines to
        // leave room for the image. Without media, 12 lines are allowed and the image and play
        // icon are hidden.
        if(vo.medias != null && vo.medias?.size!! > 0){
            holder.tv_desc.maxLines = 2
            holder.iv_feed_bg.visibility = View.VISIBLE

            val data : SocialMedia? = vo.medias?.get(0)
            // ScreenUtils converts 237 by 328 dp to pixels, and override makes Glide decode at
            // that size instead of the view's measured size.
            val itemWidth = ScreenUtils.dpToPx(context, 237F).toInt()
            val itemHeight = ScreenUtils.dpToPx(context, 328F).toInt()

            var mediaType = data?.type

            // Videos show the play overlay and load previewImageUrl when it is non-empty, falling
            // back to the media url itself. Any other type loads url with the overlay hidden.
            if(data != null && mediaType == "video"){
                holder.iv_play.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(data?.previewImageUrl) ) {
                    context?.let {
                        Glide.with(it)
                            .load(data?.previewImageUrl)
                            .apply(RequestOptions().override(itemWidth, itemHeight))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .into(holder.iv_feed_bg)
                    }
                } else {
                    context?.let {
                        Glide.with(it)
                            .load(data?.url)
                            .apply(RequestOptions().override(itemWidth, itemHeight))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .into(holder.iv_feed_bg)
                    }
                }
            } else {
                holder.iv_play.visibility = View.GONE

                context?.let {
                    Glide.with(it)
                        .load(data?.url)
                        .apply(RequestOptions().override(itemWidth, itemHeight))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(holder.iv_feed_bg)
                }
            }
        } else {
            holder.tv_desc.maxLines = 12
            holder.iv_play.visibility = View.GONE
            holder.iv_feed_bg.visibility = View.GONE
        }

        // The bookmark icon switches to the added drawable when the post's hotel appears in any
        // collection.
        if(vo.hotelUuid != null && isHotelIdExist(vo.hotelUuid)){
            holder.iv_my_collection.setImageResource(R.drawable.ic_my_picks_added)
        } else {
            holder.iv_my_collection.setImageResource(R.drawable.ic_my_picks)
        }
    }

    /**
     * With isSeeAllRequired, a list of 5 posts gives 6 rows, and position 5 is the see-all row. A
     * null list gives 0 in both branches.
     */
    override fun getItemCount(): Int {
        if(isSeeAllRequired){
            if(mList != null){
                return mList!!.size + 1
            } else {
                return 0
            }
        } else {
            return mList?.size ?: 0
        }
    }

    /**
     * Declared inner so that a click reads the adapter's current mList and mHandler at tap time.
     */
    inner class FeedHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var iv_my_collection: ImageView = itemView.findViewById(R.id.iv_my_collection)
        var my_collection_layout : View = itemView.findViewById<View>(R.id.my_collection_layout)
        var feed_layout : View = itemView.findViewById<View>(R.id.feed_layout)
        var tv_see_all : TextView = itemView.findViewById(R.id.tv_see_all)
        var tv_hotel_name : TextView = itemView.findViewById(R.id.tv_hotel_name)
        var tv_comment : TextView = itemView.findViewById(R.id.tv_comment)
        var tv_like : TextView = itemView.findViewById(R.id.tv_like)
        var tv_desc : TextView = itemView.findViewById(R.id.tv_desc)
        var tv_profile_name : TextView = itemView.findViewById(R.id.tv_profile_name)
        var profile_image : ImageView = itemView.findViewById(R.id.profile_image)
        var iv_play : View = itemView.findViewById(R.id.iv_play)
        var iv_feed_bg : ImageView = itemView.findViewById(R.id.iv_feed_bg)

        /**
         * All three views share this holder as their listener, and onClick tells them apart by
         * identity.
         */
        init {
            iv_my_collection.setOnClickListener(this)
            my_collection_layout.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The position is read at click time, and NO_POSITION, which a holder reports while it
            // is not bound to an adapter item, is ignored.
            val pos = absoluteAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return

            // A tap on the bookmark icon or its layout asks the handler to toggle the collection,
            // and only when the post has a hotelUuid. Any other tap opens the post, or calls
            // onSeeAllFeedClick on the extra row.
            if(v == iv_my_collection || v == my_collection_layout){
                val data : SocialPost? = mList?.get(pos)
                if(data != null){
                    var hotelId = data?.hotelUuid
                    if(hotelId != null && mHandler != null){
                        mHandler?.collectionClick(hotelId, data?.hotelName)
                    }
                }
            } else {
                if(mList != null && pos == mList!!.size){
                    mHandler?.onSeeAllFeedClick()
                } else {
                    mHandler?.onFeedClick(mList?.get(pos))
                }
            }

        }
    }

    /**
     * Implemented by the screen hosting the feed; each callback runs from a View click listener on
     * the UI thread.
     */
    interface FeedHandler {
        fun onFeedClick(socialPost: SocialPost?)
        fun collectionClick(hotelUuid: String, hotelName: String?)
        fun onSeeAllFeedClick()
    }

    /**
     * Returns false for a null collection list or hotel id. Otherwise it builds a SelectedHotel
     * probe carrying only hotelUuid and checks each collection's hotels list with contains, which
     * compares entries using SelectedHotel's equals. The first match returns true.
     */
    private fun isHotelIdExist(hotelId: String?) : Boolean {
        if(mCollectionList == null) {
            return false
        }

        if(hotelId == null){
            return false
        }

        var modal = SelectedHotel()
        modal.hotelUuid = hotelId
        for (collection in mCollectionList!!) {
            if (collection.hotels != null && collection?.hotels!!.contains(modal)) {
                return true
            }
        }

        return false
    }
}

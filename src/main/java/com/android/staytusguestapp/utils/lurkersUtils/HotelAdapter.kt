/*
 * Shows a list of hotels as cards in a RecyclerView and can add one extra "see all" card after the
 * last hotel. All items use one layout. Each holder is sized once when it is created, and each
 * bind either shows the see-all view or fills in the hotel's name, distance, background image and
 * name colour. Taps go back through HotelHandler, using the same position test as binding to tell
 * the see-all card from a hotel. The adapter must be built with the secondary constructor, because
 * holders and binding read the lateinit context.
 */
package com.android.staytusguestapp.utils.lurkersUtils

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.staytusguestapp.R
import com.android.staytusguestapp.models.syncronize.Hotel
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class HotelAdapter() : RecyclerView.Adapter<HotelAdapter.FeedHolder>() {
    /**
     * A null list gives zero items even when the see-all card is enabled.
     */
    var mList:ArrayList<Hotel>? = null
    var mHandler:HotelHandler? = null
    var isBiggerCard = false
    var isSeeAllRequired = false
    /**
     * Set only by the secondary constructor; with the no-arg constructor, creating or binding a
     * holder throws UninitializedPropertyAccessException.
     */
    lateinit var context:Context

    constructor(context: Context, list: ArrayList<Hotel>?, handler: HotelAdapter.HotelHandler, isBiggerCard:Boolean, isSeeAllRequired:Boolean) : this(){
        this.mList = list
        this.mHandler = handler
        this.context = context
        this.isBiggerCard = isBiggerCard
        this.isSeeAllRequired = isSeeAllRequired
    }

    /**
     * Appends to the existing list in place, so the caller's list changes too; when mList is null
     * nothing is added, but a full refresh still runs.
     */
    fun addAll(list:ArrayList<Hotel>) {
        this.mList?.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_hotel_card_view, parent, false)
        return  FeedHolder(view)
    }

    override fun onBindViewHolder(holder:HotelAdapter.FeedHolder, position: Int) {
        // The position right after the last hotel is the "see all" card
        if (mList != null && position == mList?.size) {
            holder.hotel_detail_view.visibility = View.GONE
            holder.tv_see_all.visibility = View.VISIBLE
            return
        }
        holder.hotel_detail_view.visibility = View.VISIBLE
        holder.tv_see_all.visibility = View.GONE
        val hotel = mList?.get(position)

        holder.tv_hotel_name.text = hotel?.name ?: ""
        // The distance is truncated, not rounded, so 3.8 shows as "3 km".
        holder.tv_distance.text = "${hotel?.distance?.toInt().toString()} km"

        if (!TextUtils.isEmpty(hotel?.homeBackgroundUrl)) {
            val width: Int
            val height: Int
            if (isBiggerCard) {
                // The dp sizes are turned into pixels for Glide's override, so the image is
                // decoded near the card's size instead of full resolution.
                width = ScreenUtils.dpToPx(context, 366f).toInt()
                height = ScreenUtils.dpToPx(context, 145f).toInt()
            }else{
                width = ScreenUtils.dpToPx(context, 140f).toInt()
                height = ScreenUtils.dpToPx(context, 145f).toInt()
            }
            // The placeholder colour is set first so a recycled holder does not show the previous
            // hotel's image while the new one loads.
            holder.iv_hotel_bg.setImageResource(R.color.hotel_empty)
            context?.let{
                Glide.with(it)
                    .load(hotel?.homeBackgroundUrl)
                    .apply(RequestOptions().override(width, height))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(holder.iv_hotel_bg)
            }
        }else{
            // Clearing cancels any pending load on the recycled view, so an older hotel's image
            // cannot arrive after the placeholder is set.
            context?.let { Glide.with(it).clear(holder.iv_hotel_bg) }
            holder.iv_hotel_bg.setImageResource(R.color.hotel_empty)
        }

        // A null hotel or a false flag gives white text; only true gives the fixed hex colour.
        if (hotel?.isParticipating == true) {
            holder.tv_hotel_name.setTextColor(Color.parseColor("#B99309"))
        }else{
            holder.tv_hotel_name.setTextColor(Color.WHITE)
        }
    }

    override fun getItemCount(): Int {
        // With 5 hotels this returns 6, and position 5 becomes the see-all card in
        // onBindViewHolder.
        if (isSeeAllRequired) {
            // One extra item for the "see all" card
            return if (mList == null) 0 else (mList?.size?:0) + 1
        }
        return mList?.size?:0
    }

    inner class FeedHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var tv_see_all: View
        var hotel_detail_view: RelativeLayout
        var card_view: RelativeLayout
        var iv_hotel_bg: ImageView
        var tv_hotel_name: TextView
        var tv_distance: TextView

        init {
            tv_see_all = itemView.findViewById(R.id.tv_see_all)
            hotel_detail_view = itemView.findViewById(R.id.hotel_detail_view)
            card_view = itemView.findViewById(R.id.card_view)
            iv_hotel_bg = itemView.findViewById(R.id.iv_hotel_bg)
            tv_hotel_name = itemView.findViewById(R.id.tv_hotel_name)
            tv_distance = itemView.findViewById(R.id.tv_distance)

            // The size is applied only when a holder is created, so changing isBiggerCard later
            // does not resize cards already made.
            if(isBiggerCard){
                card_view.layoutParams.height = context.resources.getDimension(R.dimen.big_card_height).toInt()
                card_view.layoutParams.width = context.resources.getDimension(R.dimen.big_card_width).toInt()
                iv_hotel_bg.layoutParams.height = context.resources.getDimension(R.dimen.big_card_image_height).toInt()
                iv_hotel_bg.layoutParams.width = context.resources.getDimension(R.dimen.big_card_image_width).toInt()
                hotel_detail_view.setBackgroundResource(R.drawable.hotel_big_card_view)
            }
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = absoluteAdapterPosition
            // Position equal to the list size is the extra card; every other position is passed to
            // the handler as a hotel.
            if (mList != null && position == mList?.size) {
                mHandler?.onSeeAllHotelClick()
            }else{
                mHandler?.onHotelClick(mList?.get(position))
            }
        }
    }

    /**
     * Implemented by the screen hosting the list; called on taps from FeedHolder.onClick.
     */
    interface HotelHandler {
        fun onHotelClick(hotel: Hotel?)
        fun onSeeAllHotelClick()
    }
}

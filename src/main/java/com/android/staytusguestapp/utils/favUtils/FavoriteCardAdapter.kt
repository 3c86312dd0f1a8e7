/*
 * Shows a list of SelectedHotel items as RecyclerView cards with the hotel name and a Glide-loaded
 * background image, and reports taps to a FavoriteCardClickHandler. The adapter keeps the list
 * itself, and callers can append to it, replace it or clear it. Only clearList calls
 * notifyDataSetChanged, so after addAll or update the caller must notify the adapter. A tap on any
 * wired view in a card looks up the item at the holder's adapter position and passes it to the
 * handler before checking which view was tapped.
 */
package com.android.staytusguestapp.utils.favUtils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.staytusguestapp.R
import com.android.staytusguestapp.models.collection.SelectedHotel
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class FavoriteCardAdapter: RecyclerView.Adapter<FavoriteCardAdapter.ViewHolder> {

    private var mContext: Context? = null
    /**
     * A null list counts as empty, so getItemCount returns 0 and no card is bound.
     */
    private var collectionList: ArrayList<SelectedHotel>? = null
    private var handler: FavoriteCardClickHandler? = null

    private var hotelName: String? = null
    private var hotelUuid: String? = null

    /**
     * Leaves context, list and handler null, so the adapter shows no cards, loads no images and
     * passes no taps to any handler.
     */
    constructor()

    constructor(
        mContext: Context?,
        collectionList: ArrayList<SelectedHotel>?,
        handler: FavoriteCardClickHandler,
    ) {
        this.mContext = mContext
        this.collectionList = collectionList
        this.handler = handler
    }

    /**
     * Creates the list on first use and then appends. The constructor stores the caller's list
     * reference, so appending here also changes that list.
     */
    fun addAll(list: ArrayList<SelectedHotel>) {
        if (collectionList == null) {
            collectionList = ArrayList()
        }
        collectionList?.addAll(list)
    }

    /**
     * Swaps the reference without notifying, so the RecyclerView keeps showing the old rows until
     * the caller notifies the adapter.
     */
    fun update(list: ArrayList<SelectedHotel>) {
        collectionList = list
    }

    /**
     * Setting the list to null makes getItemCount return 0, and the notify call removes every
     * shown card.
     */
    fun clearList() {
        collectionList = null
        notifyDataSetChanged()
    }

    /**
     * Gets the SelectedHotel of the card that was tapped, whichever wired view inside that card
     * was hit.
     */
    interface FavoriteCardClickHandler {
        fun onFavoriteClick(
            item: SelectedHotel
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(parent.context)
            .inflate(com.android.staytusguestapp.R.layout.layout_favorite_card_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return collectionList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = collectionList?.get(position)

        holder.tvCollectionName.setText(item?.hotelName)
        // Clears the size text on every bind so a recycled card never keeps text from an earlier
        // item.
        holder.tvCollectionSize.setText("")

        // TextUtils.isEmpty is true for both null and "", so a missing URL takes the else branch.
        if (!TextUtils.isEmpty(item?.hotelBackgroundImage)) {
            // Both sides are 140 dp, so Glide decodes to a square target that centerCrop then
            // fills.
            val horizontalMaxHeight = ScreenUtils.dpToPx(mContext, 140f)
            val horizontalMaxWidth = ScreenUtils.dpToPx(mContext, 140f)
            // The placeholder is set before the load starts so a recycled card does not show the
            // previous hotel's image while the new one loads.
            holder.iv_hotel_bg.setImageResource(com.android.staytusguestapp.R.color.hotel_empty)
            // With no context no request is made, so the card keeps the placeholder colour.
            mContext?.let {
                Glide.with(it)
                    .load(item?.hotelBackgroundImage)
                    .apply(RequestOptions().override(horizontalMaxWidth.toInt(), horizontalMaxHeight.toInt()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(holder.iv_hotel_bg)
            }
        } else {
            // Cancels any pending Glide request on this recycled view so an earlier load cannot
            // finish into a card that now has no image.
            mContext?.let { Glide.with(it).clear(holder.iv_hotel_bg) }
            holder.iv_hotel_bg.setImageResource(com.android.staytusguestapp.R.color.hotel_empty)
        }
    }

    /**
     * Declared inner so the click code can read the adapter's collectionList and handler.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val tvCollectionName: TextView
        val tvCollectionSize: TextView

        lateinit var iv_hotel_bg: ImageView

        lateinit var collection_option_layout: View
        lateinit var iv_collection_option: View
        lateinit var collection_option_list_layout: View
        lateinit var collection_option_close_layout: View
        lateinit var iv_collection_option_close: View
        lateinit var editLayout: View
        lateinit var editInnerLayout: View
        lateinit var ivEdit: View
        lateinit var tvEdit: View
        lateinit var unfollowLayout: View
        lateinit var tvUnfollow: TextView
        private lateinit var shareLayout: View
        lateinit var shareInnerLayout: View
        lateinit var ivShare: View
        lateinit var tvShare: View
        lateinit var deleteLayout: View
        lateinit var deleteInnerLayout: View
        lateinit var ivDelete: View
        lateinit var tvDelete: View

        /**
         * Every id looked up here must exist in layout_favorite_card_item, because each result is
         * stored in a non-null property.
         */
        init {
            iv_hotel_bg = itemView.findViewById(R.id.iv_hotel_bg)

            collection_option_layout = itemView.findViewById(R.id.collection_option_layout)
            iv_collection_option = itemView.findViewById(R.id.iv_collection_option)
            collection_option_list_layout = itemView.findViewById(R.id.collection_option_list_layout)
            collection_option_close_layout = itemView.findViewById(R.id.collection_option_close_layout)
            iv_collection_option_close = itemView.findViewById(R.id.iv_collection_option_close)
            // This one ViewHolder is the listener for every wired view, and onClick tells the
            // views apart.
            iv_collection_option.setOnClickListener(this)
            collection_option_layout.setOnClickListener(this)
            collection_option_close_layout.setOnClickListener(this)
            iv_collection_option_close.setOnClickListener(this)

            editLayout = itemView.findViewById(R.id.edit_layout)
            editInnerLayout = itemView.findViewById(R.id.edit_inner_layout)
            ivEdit = itemView.findViewById(R.id.iv_edit)
            tvEdit = itemView.findViewById(R.id.tv_edit)
            editLayout.setOnClickListener(this)
            editInnerLayout.setOnClickListener(this)
            ivEdit.setOnClickListener(this)
            tvEdit.setOnClickListener(this)

            unfollowLayout = itemView.findViewById(R.id.unfollow_layout)
            tvUnfollow = itemView.findViewById(R.id.tv_unfollow)
            unfollowLayout.setOnClickListener(this)
            tvUnfollow.setOnClickListener(this)

            shareLayout = itemView.findViewById(R.id.share_layout)
            shareInnerLayout = itemView.findViewById(R.id.share_inner_layout)
            ivShare = itemView.findViewById(R.id.iv_share)
            tvShare = itemView.findViewById(R.id.tv_share)
            shareLayout.setOnClickListener(this)
            shareInnerLayout.setOnClickListener(this)
            ivShare.setOnClickListener(this)
            tvShare.setOnClickListener(this)

            deleteLayout = itemView.findViewById(R.id.delete_layout)
            deleteInnerLayout = itemView.findViewById(R.id.delete_inner_layout)
            ivDelete = itemView.findViewById(R.id.iv_delete)
            tvDelete = itemView.findViewById(R.id.tv_delete)
            deleteLayout.setOnClickListener(this)
            deleteInnerLayout.setOnClickListener(this)
            ivDelete.setOnClickListener(this)
            tvDelete.setOnClickListener(this)

            // These vals must be assigned exactly once in init, since they have no initializer.
            tvCollectionName = itemView.findViewById(R.id.tv_collection_name)
            tvCollectionSize = itemView.findViewById(R.id.tv_collection_size)

            tvCollectionSize.setOnClickListener(this)
            tvCollectionName.setOnClickListener(this)
            iv_hotel_bg.setOnClickListener(this)
            // The item view is clickable too, so a tap anywhere on the card reaches onClick.
            itemView.setOnClickListener(this)

        }

        override fun onClick(v: View) {
            Log.d("MAS", "ViewHolder click:")

            // The position is NO_POSITION (-1) while an adapter change is still pending, and
            // getOrNull then returns null, so no callback fires.
            val position = this.absoluteAdapterPosition
            val selectedHotel = collectionList?.getOrNull(position)
            // The handler is called for every wired view, including the edit, share, delete and
            // option views, before the branches below run.
            if (selectedHotel != null) {
                handler?.onFavoriteClick(selectedHotel)
            }

            Log.d("MAS", "ViewHolder click:$position")

            // Identity comparison with === picks out the tapped view itself, since several views
            // belong to each action group.
            if (v === deleteLayout || v === deleteInnerLayout || v === ivDelete || v === tvDelete) {

            } else if (v === shareLayout || v === shareInnerLayout || v === ivShare || v === tvShare) {

            } else if (v === editLayout || v === editInnerLayout || v === ivEdit || v === tvEdit) {

            } else if ((v === collection_option_layout || v === iv_collection_option) ) {

            } else if (v === collection_option_close_layout || v === iv_collection_option_close) {

            } else if (v === tvUnfollow) {

            } else if (v === unfollowLayout) {

            } else {
            }
        }
    }
}

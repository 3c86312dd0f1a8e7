/*
 * Renders a list of saved hotel collections as cards in a RecyclerView and forwards card taps to a
 * CollectionClickHandler. The adapter owns a nullable list that callers replace, extend or edit by
 * uuid; getItemCount treats a null list as empty. onBindViewHolder picks the card's background,
 * the count text and which action buttons show, based on whether the current user created or
 * follows the collection. ViewHolder routes every tap through one onClick that matches the tapped
 * view by identity and turns it into a handler call or a local menu toggle.
 */
package com.android.staytusguestapp.utils.generalUtils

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
import com.android.staytusguestapp.models.collection.Collection
import com.android.staytusguestapp.models.collection.SelectedHotel
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Both constructors leave the list null until data arrives; the no-argument one also leaves
 * context and handler null, so images are not loaded and taps reach no handler.
 */
class CollectionCardAdapter : RecyclerView.Adapter<CollectionCardAdapter.ViewHolder> {

    private var collectionList: ArrayList<Collection>? = null
    private var handler: CollectionClickHandler? = null
    private var hotelName: String? = null
    private var hotelUuid: String? = null
    private var mContext: Context? = null

    constructor() {

    }

    constructor(context: Context?, list: ArrayList<Collection>?, handler: CollectionClickHandler) {
        mContext = context;
        collectionList = list
        this.handler = handler;
    }

    /**
     * Creates the list on first use so appending works after clearList or the empty constructor;
     * no notify call is made here, so rows appear only after a later refresh.
     */
    fun addAll(list: ArrayList<Collection>) {
        if (collectionList == null) {
            collectionList = ArrayList()
        }
        collectionList?.addAll(list)
    }

    /**
     * Swaps in the caller's list reference without notifying the RecyclerView.
     */
    fun update(list: ArrayList<Collection>) {
        collectionList = list
    }

    /**
     * Nulls the list rather than emptying it; getItemCount then reports 0 through its elvis
     * fallback.
     */
    fun clearList() {
        collectionList = null
        notifyDataSetChanged()
    }

    /**
     * Finds the row with indexOf on a probe Collection that carries only the uuid, so a match
     * depends on Collection's equals comparing uuids; an unknown uuid or null list gives -1 and
     * nothing changes.
     */
    fun updateName(updatedName: String, collectionUuid: String) {
        val collection: Collection = Collection()
        collection.collectionUuid = collectionUuid
        val index: Int = collectionList?.indexOf(collection) ?: -1
        if (index != -1) {
            collectionList?.get(index)?.name = updatedName
            notifyItemChanged(index)
        }
    }

    /**
     * Uses the same uuid probe as updateName, then removes the row and animates only that removal
     * instead of rebinding the whole list.
     */
    fun deleteCollection(collectionUuid: String) {
        val collection: Collection = Collection()
        collection.collectionUuid = collectionUuid
        val index: Int = collectionList?.indexOf(collection) ?: -1
        if (index != -1) {
            collectionList?.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_collection_card_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return collectionList?.size ?: 0
    }

    /**
     * Resets every per-row view state on each bind because holders are recycled and would
     * otherwise keep a previous collection's image, text or buttons.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val collection: Collection? = collectionList?.get(position)
        holder.tvCollectionName.text = collection?.name
        // Collapses the options menu so a menu opened on a recycled holder does not reappear on
        // another collection.
        holder.collection_option_list_layout.visibility = View.GONE
        holder.collection_option_layout.visibility = View.VISIBLE
        // A collection with 3 hotels shows "3 saved"; zero or null hotels gives an empty string,
        // which the creator line below may later append to.
        val size = collection?.hotels?.size ?: 0
        if (size > 0) {
            holder.tvCollectionSize.text = size.toString() + " saved"
        } else {
            holder.tvCollectionSize.text = ""
        }
        // The decision uses CollectionUtils' background image, but the image loaded is the first
        // hotel's background.
        if (!TextUtils.isEmpty(CollectionUtils.getInstance()?.getBackgroundImage(collection))) {
            var width = ScreenUtils.dpToPx(mContext, 140f).toInt()
            val height = ScreenUtils.dpToPx(mContext, 140f).toInt()
            // Shows the placeholder color while Glide loads the 140dp square, center-cropped
            // image.
            holder.iv_hotel_bg.setImageResource(R.color.hotel_empty)
            mContext?.let {
                Glide.with(it).load(collection?.hotels?.get(0)?.hotelBackgroundImage)
                        .apply(RequestOptions().override(width, height))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop().into(holder.iv_hotel_bg)
            }

        } else {
            // Cancels any pending Glide request for this recycled holder so an older image cannot
            // land on a card with no background.
            mContext?.let { Glide.with(it).clear(holder.iv_hotel_bg) }
            holder.iv_hotel_bg.setImageResource(R.color.hotel_empty)
        }
        // First branch: someone other than the current user created the collection, so only the
        // follow or unfollow button shows, labelled by the current following flag.
        if (collection != null && collection.createdBy != null && collection.createdBy?.uuid != null && collection.createdBy?.uuid != AppUtils.getUserUuid(mContext)) {
            Log.d("MAS", "Collection card:" + collection.following)
            if (collection.following) holder.tvUnfollow.text = mContext?.getText(R.string.unfollow) else holder.tvUnfollow.text = mContext?.getText(R.string.follow)
            holder.unfollowLayout.visibility = View.VISIBLE
            holder.editLayout.visibility = View.GONE
            holder.deleteLayout.visibility = View.GONE

            if (collection.createdBy != null) {
                // Appends to the count text, so a card with 3 hotels reads "3 saved" followed by a
                // new line "Collection by" and the creator's name; with no hotels the text starts
                // with the line break.
                holder.tvCollectionSize.append("\nCollection by ${collection.createdBy?.name}")
            }
        } else if (collection != null && collection.following) {
            holder.tvUnfollow.text = mContext?.getText(R.string.unfollow)
            holder.unfollowLayout.visibility = View.VISIBLE
            holder.editLayout.visibility = View.GONE
            holder.deleteLayout.visibility = View.GONE

            if (collection.createdBy != null) {
                holder.tvCollectionSize.append("\nCollection by ${collection.createdBy?.name}")
            }
        } else {
            holder.editLayout.visibility = View.VISIBLE
            holder.deleteLayout.visibility = View.VISIBLE
            holder.unfollowLayout.visibility = View.GONE
        }
    }

    /**
     * Callbacks that onClick invokes, each with the tapped row's Collection; none receives the
     * position.
     */
    interface CollectionClickHandler {
        fun onCollectionClick(collection: Collection)
        fun onEditClick(collection: Collection)
        fun onDeleteClick(collection: Collection)
        fun onShareClick(collection: Collection)
        fun onUnFollowClick(collection: Collection)
        fun followCollection(collection: Collection)
    }

    /**
     * Every clickable child registers the holder itself as listener, and onClick tells them apart
     * by reference.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var iv_hotel_bg: ImageView = itemView.findViewById(R.id.iv_hotel_bg)


        var collection_option_layout: View = itemView.findViewById(R.id.collection_option_layout)
        var iv_collection_option: View = itemView.findViewById(R.id.iv_collection_option)
        var collection_option_list_layout: View = itemView.findViewById(R.id.collection_option_list_layout)
        var collection_option_close_layout: View = itemView.findViewById(R.id.collection_option_close_layout)
        var iv_collection_option_close: View = itemView.findViewById(R.id.iv_collection_option_close)

        /**
         * These are assigned in init rather than at declaration, which Kotlin accepts because init
         * assigns each before any use.
         */
        var editLayout: View
        var editInnerLayout: View
        var ivEdit: View
        var tvEdit: View
        var unfollowLayout: View
        var tvUnfollow: TextView
        /**
         * The share views get listeners, but onBindViewHolder never changes their visibility.
         */
        private var shareLayout: View
        var shareInnerLayout: View
        var ivShare: View
        var tvShare: View
        var deleteLayout: View
        var deleteInnerLayout: View
        var ivDelete: View
        var tvDelete: View
        val tvCollectionName: TextView
        val tvCollectionSize: TextView

        init {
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
            tvCollectionName = itemView.findViewById(R.id.tv_collection_name)
            tvCollectionSize = itemView.findViewById(R.id.tv_collection_size)
            tvCollectionSize.setOnClickListener(this)
            tvCollectionName.setOnClickListener(this)
            iv_hotel_bg.setOnClickListener(this)
            // The whole card is registered too, so taps on any view not matched in onClick fall
            // through to onCollectionClick.
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            Log.d("MAS", "ViewHolder click:")
            // Reads the position at tap time, not at bind time, because rows shift after
            // deleteCollection; NO_POSITION appears while a row is removed or not yet laid out.
            val position: Int = absoluteAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val collection: Collection? = collectionList?.get(position)
            val hotel: SelectedHotel? = SelectedHotel()
            hotel?.hotelUuid = hotelUuid
            hotel?.hotelName = hotelName
            Log.d("MAS", "ViewHolder click:" + position)
            // Delete, share and edit each accept four views (outer layout, inner layout, icon,
            // label) so any part of the button triggers the same callback.
            if (view === deleteLayout || view === deleteInnerLayout || view === ivDelete || view === tvDelete) {
                if (collection != null) {
                    handler?.onDeleteClick(collection)
                }
            } else if (view === shareLayout || view === shareInnerLayout || view === ivShare || view === tvShare) {
                if (collection != null) {
                    handler?.onShareClick(collection)
                }
            } else if (view === editLayout || view === editInnerLayout || view === ivEdit || view === tvEdit) {
                if (collection != null) {
                    handler?.onEditClick(collection)
                }
            } else if (view === collection_option_layout || view === iv_collection_option) {
                collection_option_list_layout.visibility = View.VISIBLE
                collection_option_layout.visibility = View.GONE
            } else if (view === collection_option_close_layout || view === iv_collection_option_close) {
                collection_option_list_layout.visibility = View.GONE
                collection_option_layout.visibility = View.VISIBLE
            } else if (view === tvUnfollow || view === unfollowLayout) {
                Log.d("MAS", "ViewHolder click unfollow click")

                if (collection != null && collection.following) {
                    if (collection != null) {
                        handler?.onUnFollowClick(collection)
                        // Sets the local flag right after the handler call, without waiting for
                        // any result from it, so the label flips immediately.
                        collectionList?.get(position)?.following = false
                    }
                } else {
                    if (collection != null) {
                        handler?.followCollection(collection)
                        collectionList?.get(position)?.following = true
                    }
                }
                // Rebinds every row so the new follow label and the button choice in
                // onBindViewHolder take effect.
                notifyDataSetChanged()
            } else {
                // Name, size text, background image and the card itself all reach this branch and
                // open the collection.
                if (collection != null) {
                    handler?.onCollectionClick(collection)
                }
            }
        }
    }
}

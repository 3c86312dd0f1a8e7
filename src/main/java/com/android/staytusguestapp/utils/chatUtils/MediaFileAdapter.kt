/*
 * Binds a list of Chat messages to rows of layout_media_file_item, showing a rounded Glide
 * thumbnail for photo messages and the file name for all others. The holder connects clicks on the
 * row, the image and the text to one handler, which reports the row's root view to the
 * OnMediaFileAdapterListener. The list reference is kept as passed, so changes to it show only
 * after the caller notifies the adapter.
 */
package com.android.staytusguestapp.utils.chatUtils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.staytusguestapp.R
import com.android.staytusguestapp.db.Chat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File

class MediaFileAdapter(context: Context?, chatList: ArrayList<Chat>?, listener: OnMediaFileAdapterListener?) : RecyclerView.Adapter<MediaFileAdapter.MediaViewHolder>() {

    var mContext: Context? = null
    var mChatList: ArrayList<Chat>? = null
    var mListener: OnMediaFileAdapterListener? = null

    init {
        mContext = context
        mChatList = chatList
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_media_file_item, parent, false)
        return MediaViewHolder(view)
    }

    /**
     * A null list leaves chat null, and a null chat falls through to the file-name branch. A photo
     * loads from its local filePath when one is set, and otherwise from serverSavedPath. Glide is
     * skipped when there is no Context.
     */
    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        var chat: Chat? = null
        if (mChatList != null){
            chat = mChatList?.get(position)
        }
        if (!TextUtils.isEmpty(chat?.type) && chat?.type.equals(ChatConstants.messageType_photo,true)) {
            holder.tvFile.visibility = View.GONE
            holder.ivMedia.visibility = View.VISIBLE
            val filePath = chat?.filePath
            if (!TextUtils.isEmpty(filePath)) {
                var uri = Uri.fromFile(File(filePath))
                if (mContext != null && mContext?.applicationContext != null) {
                    Glide.with(mContext!!.applicationContext)
                        .load(uri)
                        .transform(RoundedCorners(15)).into(holder.ivMedia)
                }
            } else {
                if (mContext != null && mContext?.applicationContext != null) {
                    Glide.with(mContext!!.applicationContext)
                        .load(chat?.serverSavedPath)
                        .transform(RoundedCorners(15)).into(holder.ivMedia)
                }
            }
        } else {
            // Concatenating with an empty string means a null fileName is shown as the text null.
            holder.tvFile.text = "" + chat?.fileName
            holder.tvFile.visibility = View.VISIBLE
            holder.ivMedia.visibility = View.GONE
        }
    }

    /**
     * Zero rows while the list is null.
     */
    override fun getItemCount(): Int {
        return if (mChatList != null) mChatList!!.size else 0
    }

    /**
     * The row, the image and the text share one click handler, so the listener gets the same root
     * view whichever of them was tapped.
     */
    inner class MediaViewHolder(var parentView: View) : RecyclerView.ViewHolder(parentView), View.OnClickListener {

        var ivMedia: ImageView = parentView.findViewById(R.id.iv_media)
        var tvFile: TextView = parentView.findViewById(R.id.tv_file)
        var view: View

        init {
            this.view = parentView
            itemView.setOnClickListener(this)
            ivMedia.setOnClickListener(this)
            tvFile.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            if (mListener != null)
                mListener!!.onMediaFileClick(view)
        }
    }

    interface OnMediaFileAdapterListener {
        fun onMediaFileClick(view: View)
    }
}

/*
 * A RecyclerView adapter that turns a list of Announcement objects into cards and passes taps on
 * those cards to an AnnouncementHandler. The secondary constructor stores the context, list,
 * handler, bold font and chat flag. onBindViewHolder then fills each card with its title, its
 * description with a "Read more" suffix, a media preview through setImage, the created date and an
 * expiry countdown. Each ViewHolder listens on its own clickable views and uses its adapter
 * position to find the announcement before calling the handler. updateList adds rows to the same
 * list that onBindViewHolder reads, and both date helpers share the fullDate formatter.
 */
package com.android.staytusguestapp.utils.generalUtils

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatFragmentNewOld as ChatFragment
import com.android.staytusguestapp.models.announcement.Announcement
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.generalUtils.fontsPackage.Fonts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * If only the no-argument constructor is used, the context, list and handler stay null and
 * getItemCount returns 0.
 */
class AnnouncementListAdapter() : RecyclerView.Adapter<AnnouncementListAdapter.ViewHolder>() {

    private var mContext: Context? = null
    /**
     * The list is held by reference, so updateList adds to the very ArrayList the caller passed
     * in.
     */
    private var mAnnouncementList: ArrayList<Announcement>? = null
    private var mAnnouncementHandler: AnnouncementHandler? = null
    var fontBold: Typeface? = null
    var isChatHidden: Boolean = false
    /**
     * Shared by getCreatedDate and the long-range branch of getExpiryDate. Locale.ENGLISH keeps
     * month names and the AM/PM marker in English, and the pattern ends with a trailing space.
     */
    var fullDate = SimpleDateFormat("hh:mm a | MMMM dd, yyyy ", Locale.ENGLISH)
    constructor(
        mContext: Context?,
        announcementList: ArrayList<Announcement>?,
        announcementHandler: AnnouncementHandler,
        isChatHidden: Boolean
    ) : this() {
        this.mContext = mContext
        this.mAnnouncementList = announcementList
        this.mAnnouncementHandler = announcementHandler
        // This typeface is passed to every makeTextViewResizable call in onBindViewHolder.
        this.fontBold = Fonts.getTypeFace(mContext, "InterBold")
        this.isChatHidden = isChatHidden
    }

    /**
     * One listener serves all ten clickable views, and onClick tells them apart by reference
     * identity.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var iv_chat: View = itemView.findViewById<View>(R.id.iv_chat)
        var chat_button: View = itemView.findViewById<View>(R.id.chat_button)
        var iv_expiry: View = itemView.findViewById<View>(R.id.iv_expiry)
        var media_layout: View = itemView.findViewById<View>(R.id.media_layout)
        var play_pause: View = itemView.findViewById<View>(R.id.play_pause)
        var extra_item_text: TextView = itemView.findViewById<View>(R.id.extra_item_text) as TextView
        var tv_document: TextView = itemView.findViewById<View>(R.id.tv_document) as TextView
        var iv_document: ImageView = itemView.findViewById<View>(R.id.iv_document) as ImageView
        var document_view: View = itemView.findViewById<View>(R.id.document_view)
        var view_more_view: TextView = itemView.findViewById<View>(R.id.view_more_view) as TextView
        var image_view_announcement: ImageView = itemView.findViewById<View>(R.id.image_view_announcement) as ImageView
        var announcement_tittle: TextView = itemView.findViewById<View>(R.id.announcement_tittle) as TextView
        var announcement_desc: TextView = itemView.findViewById<View>(R.id.announcement_desc) as TextView
        var date_text_view: TextView = itemView.findViewById<View>(R.id.date_text_view) as TextView
        var expiry_text_view: TextView = itemView.findViewById<View>(R.id.expiry_text_view) as TextView

        init {

            iv_chat.setOnClickListener(this)

            chat_button.setOnClickListener(this)

            view_more_view.setOnClickListener(this)
            media_layout.setOnClickListener(this)
            play_pause.setOnClickListener(this)
            extra_item_text.setOnClickListener(this)
            tv_document.setOnClickListener(this)
            iv_document.setOnClickListener(this)
            document_view.setOnClickListener(this)
            image_view_announcement.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            Log.d("MAS", "onViewDetailUrlClick:")
            // The position is NO_POSITION while the holder is being removed or the data has
            // changed but not yet been laid out, so the tap is dropped.
            val position = absoluteAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            Log.d("MAS", "onViewDetailUrlClick:" + position)
            // When the list is null, announcement is null and the handler receives null for the
            // link, the URLs or the title.
            val announcement = if (mAnnouncementList != null) mAnnouncementList!![position] else null
            if (v === view_more_view) {

                val url = announcement?.externalLink
                if (mAnnouncementHandler != null) {
                    mAnnouncementHandler!!.onViewDetailUrlClick(url)
                }
            } else if (v === media_layout || v === play_pause || v === extra_item_text || v === tv_document ||
                v === iv_document || v === document_view || v === image_view_announcement
            ) {

                if (mAnnouncementHandler != null) {
                    mAnnouncementHandler!!.onImageViewClick(announcement?.mediasUrl)
                }
            } else if (v === chat_button || v === iv_chat) {

                if (mAnnouncementHandler != null) {
                    mAnnouncementHandler!!.onChatClickText("I’m interested in this announcement '" + announcement?.titleText + "'")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_announcement_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are bound.
        return if (mAnnouncementList != null) mAnnouncementList!!.size else 0
    }

    /**
     * This appends to the current rows rather than replacing them, then rebinds every row. When
     * the list is null nothing is added, but the refresh still runs.
     */
    fun updateList(list: ArrayList<Announcement>) {
        if (mAnnouncementList != null) mAnnouncementList!!.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the last Announcement itself, or null when the list is null or empty.
     */
    fun getLastItemId(): Announcement? {
        return if (mAnnouncementList != null && mAnnouncementList!!.isNotEmpty()) {
            mAnnouncementList!![mAnnouncementList!!.size - 1]
        } else null
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is non-null here because getItemCount returns 0 when it is null, so no bind
        // happens.
        val announcement = mAnnouncementList!![position]
        // Both branches write the text, so a recycled holder never keeps the previous card's
        // title.
        if (!android.text.TextUtils.isEmpty(announcement.titleText)) {
            Log.d("MAS","getAnnouncementMessages 2")
            holder.announcement_tittle.text = announcement.titleText
        } else {
            holder.announcement_tittle.text = ""
        }
        Log.d("MAS","getAnnouncementMessages 3:" + announcement.messageText)
        if (!android.text.TextUtils.isEmpty(announcement.messageText)) {
            holder.announcement_desc.text = announcement.messageText
            try {
                if (!android.text.TextUtils.isEmpty(announcement.messageText)) {
                    // The length picks the suffix. A 150-character message gets "... Read more"
                    // and an 80-character one gets an empty suffix, and both calls pass 2, true
                    // and fontBold.
                    if ((if (announcement.messageText != null) announcement.messageText!!.length else 0) > 100) {
                        TextUtils.makeTextViewResizable(
                            holder.announcement_desc,
                            2,
                            "... Read more",
                            true,
                            fontBold
                        )
                    } else {
                        TextUtils.makeTextViewResizable(
                            holder.announcement_desc,
                            2,
                            "",
                            true,
                            fontBold
                        )
                    }
                } else {
                    TextUtils.makeTextViewResizable(
                        holder.announcement_desc,
                        2,
                        "",
                        true,
                        fontBold
                    )
                }
            } catch (e: java.lang.Exception) {
                // The description text was already set above, so a failure here still leaves the
                // full message visible.
                e.printStackTrace()
            }
        } else {
            // Clearing stops a recycled holder from showing an old description.
            holder.announcement_desc.text = ""
        }

        setImage(holder, announcement)

        // A null createdAt gives an empty string through getCreatedDate.
        holder.date_text_view.text = getCreatedDate(announcement.createdAt)

        // Only a positive expireAt shows the countdown. Zero or null clears the text and hides the
        // expiry icon.
        if (announcement.expireAt != null && announcement.expireAt!! > 0) {
            holder.expiry_text_view.text = "Expires in " + getExpiryDate(announcement.expireAt)
            holder.iv_expiry.visibility = View.VISIBLE
        } else {
            holder.expiry_text_view.text = ""
            holder.iv_expiry.visibility = View.GONE
        }

        // Only chat_button follows this flag; iv_chat keeps its layout visibility.
        if (isChatHidden) {
            holder.chat_button.visibility = View.GONE
        } else {
            holder.chat_button.visibility = View.VISIBLE
        }
    }

    /**
     * Only the first URL is previewed. Its type decides whether the card shows the thumbnail, the
     * thumbnail with the play overlay, or the document row.
     */
    private fun setImage(holder: ViewHolder, announcement: Announcement?) {
        val mediasUrl: ArrayList<String>? = announcement?.mediasUrl
        if (mediasUrl != null && mediasUrl.size > 0) {
            holder.media_layout.visibility = View.VISIBLE
            val mediaUrl = mediasUrl[0]
            val requestOptions = RequestOptions()
            // Glide is asked for a 100dp by 100dp image, converted to pixels with
            // ScreenUtils.dpToPx using mContext.
            requestOptions.override(
                ScreenUtils.dpToPx(
                    mContext, 100f
                ).toInt(), ScreenUtils.dpToPx(
                    mContext, 100f
                ).toInt()
            )
            // The video check runs first, so a URL that matches both checks gets the play overlay.
            if (ChatFragment.isVideoFile(mediaUrl)) {
                Glide.with(mContext!!).load(mediaUrl).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop().into(holder.image_view_announcement)
                holder.play_pause.visibility = View.VISIBLE
                holder.image_view_announcement.visibility = View.VISIBLE
                holder.document_view.visibility = View.GONE
            } else if (ChatFragment.isImageFile(mediaUrl)) {
                Glide.with(mContext!!).load(mediaUrl).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop().into(holder.image_view_announcement)
                holder.play_pause.visibility = View.GONE
                holder.image_view_announcement.visibility = View.VISIBLE
                holder.document_view.visibility = View.GONE
            } else {
                holder.play_pause.visibility = View.GONE
                holder.image_view_announcement.visibility = View.GONE
                holder.document_view.visibility = View.VISIBLE
                // This is a case-sensitive substring test. A URL ending in report.PDF takes the
                // generic branch and shows the name from AppUtils.getFileName.
                if (mediaUrl.contains(".pdf")) {
                    holder.iv_document.setImageResource(R.drawable.ic_pdf_doc)
                    holder.tv_document.text = "PDF file"
                } else {
                    holder.iv_document.setImageResource(R.drawable.ic_doc)
                    holder.tv_document.text = "" + AppUtils.getFileName(mediaUrl)
                }
            }

            // The badge counts the items not previewed. Four URLs show "+3".
            if (mediasUrl.size > 1) {
                holder.extra_item_text.visibility = View.VISIBLE
                holder.extra_item_text.text = "+" + (mediasUrl.size - 1)
            } else {
                holder.extra_item_text.visibility = View.GONE
            }
        } else {
            // With no media, the whole preview block is hidden, along with the badge inside it.
            holder.media_layout.visibility = View.GONE
        }
    }

    /**
     * Builds a relative label from the absolute distance between now and the given time, so a time
     * already past is measured the same way as one still ahead.
     */
    private fun getExpiryDate(time: Long?): String {
        try {
            var date = ""
            if (time == null) return date
            val cal = Calendar.getInstance()
            cal.setTimeInMillis(time)
            val currentTime = Calendar.getInstance()
            val diff = abs((currentTime.time.time - time))
            // TimeUnit.convert truncates toward zero, so 119 minutes becomes 1 hour and 59 seconds
            // becomes 0 minutes.
            val diffMinutes = TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS)
            val diffHours = TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS)
            // When DateUtils.isToday accepts cal, the label is in minutes below 60 and in hours
            // otherwise. A time 45 minutes away gives "45 minutes".
            if (DateUtils.isToday(cal)) {
                date = if (diffMinutes < 60) {
                    if (diffMinutes == 1L) "1 minute" else "$diffMinutes" + " minutes"
                } else {
                    if (diffHours == 1L) "1 hour" else "$diffHours" + " hours"
                }
            } else {
                val diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
                // A time on another day but less than 24 hours away still gives hours. A time 10
                // hours away, just past midnight, gives "10 hours".
                date = if (diffDays == 0L) {
                    if (diffHours == 1L) "1 hour" else "$diffHours" + " hours"
                } else if (diffDays < 7) {
                    if (diffDays == 1L) "1 day" else "$diffDays" + " days"
                } else if (diffDays < 30) {
                    // From 7 to 29 days, whole weeks are shown after truncation. 20 days gives 20
                    // / 7 = 2, so "2 weeks", and 30 days or more falls to the full date.
                    val diffWeeks = (diffDays / 7).toInt()
                    if (diffWeeks == 1) "1 week" else "$diffWeeks weeks"
                } else {
                    fullDate.format(cal.time)
                }
            }
            return date
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when the try block throws, so any failure yields an empty label.
        return ""
    }

    /**
     * Formats an absolute timestamp with fullDate. Null or a formatting failure gives "".
     */
    private fun getCreatedDate(time: Long?): String {
        try {
            var date = ""
            if (time == null) return date
            val cal = Calendar.getInstance()
            cal.setTimeInMillis(time)
            date = fullDate.format(cal.time)
            return date
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Every callback takes a nullable argument, because onClick passes null fields when no
     * announcement is found.
     */
    interface AnnouncementHandler {
        fun onChatClickText(text: String?)
        fun onImageViewClick(urls: ArrayList<String>?)
        fun onViewDetailUrlClick(externalLink: String?)
    }

}

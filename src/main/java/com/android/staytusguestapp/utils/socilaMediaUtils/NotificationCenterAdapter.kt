/*
 * Binds a list of Notification items to RecyclerView rows, showing each message with the user's
 * name in bold and a short age label such as Now, 12mins, 3d or 2w. Rows are inflated once, and
 * the holder looks up their views. onBindViewHolder fills those views for each position, and
 * getDate turns the epoch-millisecond timestamp into the label. The list and the click handler
 * arrive through the secondary constructor. Binding and the holder's click listener both read the
 * same list by position.
 */
package com.android.staytusguestapp.utils.socilaMediaUtils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.staytusguestapp.R
import com.android.staytusguestapp.models.socialmedia.Notification
import com.android.staytusguestapp.utils.generalUtils.DateUtils
import com.android.staytusguestapp.utils.generalUtils.fontsPackage.Fonts

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class NotificationCenterAdapter constructor() :
    RecyclerView.Adapter<NotificationCenterAdapter.NotificationCenterHolder>() {
    lateinit var fontBold: Typeface

    var fullDate = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH)
    var time12format = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
    var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)

    var mSelectedOutletList: ArrayList<String>? = null
    /**
     * Backing list. getItemCount treats null as empty, and both binding and clicks index into it
     * by adapter position.
     */
    var mNotificationList: ArrayList<Notification>? = null
    var mNotificationHandler: NotificationHandler? = null

    /**
     * Supplies the data and handler, and loads the InterBold typeface into fontBold, which the
     * no-argument constructor leaves uninitialized.
     */
    constructor(
        context: Context,
        list: ArrayList<Notification>?,
        handler: NotificationHandler,
    ) : this() {
        mNotificationList = list
        mNotificationHandler = handler
        fontBold = Fonts.getTypeFace(context, "InterBold")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationCenterHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_notification_center_item, parent, false)
        return NotificationCenterHolder(view)
    }

    override fun onBindViewHolder(holder: NotificationCenterHolder, position: Int) {
        val notification = mNotificationList?.get(position)
        holder.tvContent.text = notification?.message ?: ""
        holder.tvContent.append("")
        // getDate returns an empty string for a null timestamp or on any exception, so a recycled
        // row gets a blank label and not the previous one.
        holder.tvTime.text = getDate(notification?.timestamp) ?: ""
        // Bold the user's name inside the message when it appears there
        notification?.let { item ->
            item.userData?.let { data ->
                data.name?.let { name ->
                    item.message?.let { msg ->
                        if (msg.contains(name)) {
                            // Only the first occurrence of the name is bolded, because indexOf
                            // returns the first match. For example, a name at index 6 with length
                            // 4 gets a span from 6 to 10, end exclusive. The spanned text replaces
                            // the plain message set above.
                            val mSpannable = SpannableStringBuilder(item.message)
                            val indexBold = msg.indexOf(data.name!!)
                            if (indexBold != -1) {
                                mSpannable.setSpan(
                                 StyleSpan(Typeface.BOLD),
                                    indexBold,
                                    indexBold + data.name!!.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                holder.tvContent.text = mSpannable
                            }
                        }
                    }


                }
            }
        }
    }


    override fun getItemCount(): Int {
        return mNotificationList?.size ?: 0
    }

    /**
     * The difference is absolute, so future times get the same labels. For today, under 5 minutes
     * gives Now, under 60 gives for example 42mins, and longer gives whole hours, so 130 minutes
     * gives 2hr. Other days follow the branch below.
     */
    private fun getDate(time: Long?): String? {
        if (time == null) return ""
        try {
            val cal: Calendar = Calendar.getInstance()
            cal.timeInMillis = time
            val timeDifference = Math.abs(Calendar.getInstance().time.time - time)
            val minute = TimeUnit.MINUTES.convert(timeDifference, TimeUnit.MILLISECONDS)
            val hour = TimeUnit.HOURS.convert(timeDifference, TimeUnit.MILLISECONDS)
            val day = TimeUnit.DAYS.convert(timeDifference, TimeUnit.MILLISECONDS)
            if (DateUtils.isToday(cal)) {
                return if (minute < 5) {
                    "Now"
                } else if (minute < 60) {
                    "${minute}mins"
                } else "${hour}hr"
            } else {
                // day is 0 for a timestamp on an earlier calendar day but under 24 hours away,
                // which still shows hours. Under 7 days shows days, and under 30 shows whole
                // weeks, so 17 days gives 2w. Anything older uses the MMM dd, yyyy hh:mm a format.
                return if (day == 0L) {
                    "${hour}hr"
                } else if (day < 7) {
                    "${day}d"
                } else if (day < 30) {
                    "${day / 7}w"
                } else {
                    fullDate.format(cal.time)
                }
            }
        } catch (e: Exception) {
            Log.d("MAS", "getDate:${e.message}")
            e.printStackTrace()
        }
        return ""
    }

    interface NotificationHandler {
        fun onNotificationClick(notification: Notification?)
    }

    inner class NotificationCenterHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var profileImageView: ImageView

        var tvTime: TextView
        var tvContent: TextView


        init {
            itemView.setOnClickListener(this)
            profileImageView = itemView.findViewById(R.id.profile_image)
            tvTime = itemView.findViewById(R.id.tv_time)
            tvContent = itemView.findViewById(R.id.tv_content)
        }

        /**
         * absoluteAdapterPosition is NO_POSITION while the item is being removed or not yet laid
         * out, so the click is dropped instead of indexing the list with -1.
         */
        override fun onClick(v: View) {
            val mPosition = absoluteAdapterPosition
            if (mPosition == RecyclerView.NO_POSITION) return
            mNotificationHandler?.onNotificationClick(mNotificationList?.get(mPosition))
        }
    }
}

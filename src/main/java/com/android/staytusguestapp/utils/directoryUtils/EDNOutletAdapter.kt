/*
 * Binds outlet records into RecyclerView rows, each showing a title, a description, an image
 * carousel with a page indicator, an opening-hours badge, up to three action buttons and a
 * favorite toggle. onBindViewHolder reads the outlet at the row's position from outlets and
 * configures its holder, and taps are forwarded to the optional OnEDNOutletClick listener with the
 * outlet's uuid, id or the outlet itself. Each holder owns its own Handler, auto-advance runnable
 * and page-change callback, so carousel state is kept per row and replaced whenever the row is
 * rebound. The page logic counts two more pages than real images and jumps from those end pages
 * back to the matching real page.
 */
package com.android.staytusguestapp.utils.directoryUtils

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.staytusguestapp.R
import com.android.staytusguestapp.customViews.others.OverflowPagerIndicator
import com.android.staytusguestapp.models.directory.EDNBadge
import com.android.staytusguestapp.models.directory.EDNOutlet
import com.android.staytusguestapp.utils.favUtils.FavoriteUtils
import com.android.staytusguestapp.utils.generalUtils.TextUtils
import com.android.staytusguestapp.utils.generalUtils.fontsPackage.Fonts

class EDNOutletAdapter(
    private val context: Context,
    var outlets: ArrayList<EDNOutlet>,
    private val mListener: OnEDNOutletClick?
) : RecyclerView.Adapter<EDNOutletAdapter.SubDirectoryListHolder>() {

    /**
     * Loaded once per adapter in init and passed to every row's "Read more" styling, so rows don't
     * look the typeface up on each bind.
     */
    lateinit var fontBold: Typeface

    init {
        fontBold = Fonts.getTypeFace(context, "InterBold")
    }

    /**
     * Only swaps the list reference and makes no notify call, so the caller must notify the
     * adapter before the rows show the new list.
     */
    fun updateList(list: ArrayList<EDNOutlet>) {
        this.outlets = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubDirectoryListHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_sub_directory_item, parent, false)
        return SubDirectoryListHolder(view)
    }

    override fun onBindViewHolder(holder: SubDirectoryListHolder, position: Int) {
        val subDirectory = outlets[position]

        holder.descText.text = subDirectory.description
        TextUtils.makeTextViewResizable(holder.descText, 3, "Read more", true, fontBold)
        holder.titleText.text = subDirectory.name

        val images = subDirectory.mediaList
        // A non-null but empty media list gets an adapter but no indicator setup, start page or
        // page-change callback. A null list takes the else branch with imageSize 0.
        if (images != null && images.size == 0) {
            holder.imageSize = 0
            holder.imageViewList.visibility = View.VISIBLE
            val edNBackgroundImageAdapter = EDNBackgroundImageAdapter(context, images, subDirectory.id, subDirectory.uuid, mListener, holder.imageViewList)
            holder.imageViewList.adapter = edNBackgroundImageAdapter
        } else {
            // Example: 3 images give imageSize 3 and three indicator dots. The callback is told 5
            // pages, numbered 0 to 4, and page 1 is the first real image.
            holder.imageSize = images?.size ?: 0
            holder.imageViewList.visibility = View.VISIBLE
            val edNBackgroundImageAdapter = EDNBackgroundImageAdapter(context, images, subDirectory.id, subDirectory.uuid, mListener, holder.imageViewList)
            holder.imageViewList.adapter = edNBackgroundImageAdapter
            holder.pageIndicatorView.initIndicators(holder.imageSize)
            holder.imageViewList.setCurrentItem(1)
            // Two extra pages wrap around the real images for endless scrolling
            holder.onInfinitePageChangeCallback(holder.imageSize + 2)
            // The move to page 1 is repeated 400 ms later on the thread that bound the row,
            // independently of the immediate call above.
            Handler().postDelayed({
                holder.imageViewList.setCurrentItem(1)
            }, 400)
        }

        // The menu button shows only for a non-null, non-empty menu list. Its click passes both
        // uuid and id.
        if (subDirectory.menus != null && subDirectory.menus!!.size > 0) {
            holder.tv_see_menu.visibility = View.VISIBLE
            holder.tv_see_menu.setOnClickListener {
                mListener?.onSeeMenuClick(subDirectory.uuid, subDirectory.id)
            }
        } else {
            holder.tv_see_menu.visibility = View.GONE
        }

        // The badge appears only when timings, the badge and its text are all present and the text
        // is non-empty. setBadge relies on this check for its non-null assertion.
        if (subDirectory.timings != null && subDirectory.timings!!.badge != null) {
            if (!android.text.TextUtils.isEmpty(subDirectory.timings!!.badge?.text)) {
                setBadge(subDirectory.timings!!.badge, holder)
                holder.time_status_layout.visibility = View.VISIBLE
            } else {
                holder.time_status_layout.visibility = View.GONE
            }
        } else {
            holder.time_status_layout.visibility = View.GONE
        }

        if (subDirectory.acceptGuestReservation) {
            holder.tv_book_table.visibility = View.VISIBLE
        } else {
            holder.tv_book_table.visibility = View.GONE
        }

        if (!android.text.TextUtils.isEmpty(subDirectory.orderUrl)) {
            holder.tv_order_now.visibility = View.VISIBLE
        } else {
            holder.tv_order_now.visibility = View.GONE
        }

        // Both listeners are set on every bind, even when the button is hidden. Each closure
        // captures this row's outlet, so rebinding replaces it with the current outlet.
        holder.tv_book_table.setOnClickListener {
            mListener?.onBookATableClick(subDirectory.uuid)
        }

        holder.tv_order_now.setOnClickListener {
            mListener?.onOrderNowClick(subDirectory.uuid, subDirectory.orderUrl, subDirectory.orderUrlTarget)
        }

        // This is false when the uuid is null or FavoriteUtils returns no instance. It is stored
        // on the holder so setFavorite reports the state the row is showing.
        holder.isFavorite = subDirectory.uuid?.let { FavoriteUtils.getInstance()?.isOutletFav(it) } ?: false

        if (holder.isFavorite) {
            holder.iv_favorite.setImageResource(R.drawable.ic_favorite)
        } else {
            holder.iv_favorite.setImageResource(R.drawable.ic_add_favorite)
        }
    }

    override fun getItemCount(): Int {
        return outlets.size
    }

    /**
     * Declared inner so it can reach the adapter's outlets, context, mListener and
     * notifyItemChanged.
     */
    inner class SubDirectoryListHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var titleText: TextView
        var time_status: TextView
        var time_status_layout: View
        var parentView: View
        var descText: TextView
        var imageViewList: ViewPager2
        var tv_see_menu: TextView
        var tv_book_table: TextView
        var tv_order_now: TextView
        var pageIndicatorView: OverflowPagerIndicator
        /**
         * The number of real images for the current binding; it is 0 when the list is null or
         * empty.
         */
        var imageSize: Int = 0
        var runnable: Runnable
        var handler: Handler = Handler()
        /**
         * Kept so the next bind can unregister it first, which leaves at most one infinite-scroll
         * callback on the pager.
         */
        var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
        /**
         * False until the first page selection in this holder. Once set, no shown code clears it,
         * so every later attach queues an advance again.
         */
        var isAutoAdvancing: Boolean = false

        var favorite_layout: View
        var iv_favorite: ImageView
        var isFavorite: Boolean = false

        init {
            titleText = itemView.findViewById(R.id.tv_sub_directory_item_title)
            time_status = itemView.findViewById(R.id.time_status)
            time_status_layout = itemView.findViewById(R.id.time_status_layout)
            parentView = itemView
            descText = itemView.findViewById(R.id.tv_sub_directory_item_desc)
            imageViewList = itemView.findViewById(R.id.background_image_view_pager)
            tv_see_menu = itemView.findViewById(R.id.tv_see_menu)
            tv_book_table = itemView.findViewById(R.id.tv_book_table)
            tv_order_now = itemView.findViewById(R.id.tv_order_now)
            pageIndicatorView = itemView.findViewById(R.id.pageIndicatorView)

            favorite_layout = itemView.findViewById(R.id.favorite_layout)
            favorite_layout.setOnClickListener {
                setFavorite()
            }

            iv_favorite = itemView.findViewById(R.id.iv_favorite)
            iv_favorite.setOnClickListener {
                setFavorite()
            }

            // Splits the screen width, minus the padding, across three buttons. Example: 1080 px
            // width and 60 px padding give (1080 - 60) / 3 = 340. If the dimension is 360, all
            // three buttons are narrowed to 340 px. The casts require RelativeLayout parents.
            val buttonWidth = ((context.resources.displayMetrics.widthPixels - context.resources.getDimension(R.dimen.padding_button)) / 3).toInt()
            if (buttonWidth < context.resources.getDimension(R.dimen.outlet_button_width).toInt()) {
                var buttonParam = tv_order_now.layoutParams as RelativeLayout.LayoutParams
                buttonParam.width = buttonWidth
                tv_order_now.layoutParams = buttonParam

                buttonParam = tv_book_table.layoutParams as RelativeLayout.LayoutParams
                buttonParam.width = buttonWidth
                tv_book_table.layoutParams = buttonParam

                buttonParam = tv_see_menu.layoutParams as RelativeLayout.LayoutParams
                buttonParam.width = buttonWidth
                tv_see_menu.layoutParams = buttonParam
            }

            // Advances one page at a time; the wrap-around pages and the jump on idle keep this
            // going while the row is on the window. It stops when the row leaves the window and
            // starts again when it comes back.
            runnable = Runnable { imageViewList.currentItem = imageViewList.currentItem + 1 }
            // Pauses the auto-advance while a row is scrolled off or recycled out of the window,
            // so no advance is queued for a row that isn't shown.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (isAutoAdvancing) {
                        handler.postDelayed(runnable, 2000)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    handler.removeCallbacks(runnable)
                }
            })
        }

        /**
         * listSize counts the two wrap-around pages as well, so it is the real image count plus 2.
         */
        fun onInfinitePageChangeCallback(listSize: Int) {
            pageChangeCallback?.let { imageViewList.unregisterOnPageChangeCallback(it) }
            imageViewList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        // Jump from a wrap-around page back to the matching real page
                        val pageIndex = imageViewList.currentItem
                        // Example with listSize 5: settling on page 4 jumps to page 1, and
                        // settling on page 0 jumps to page 3. Both jumps are made without
                        // animation.
                        if (pageIndex == listSize - 1) {
                            imageViewList.setCurrentItem(1, false)
                        } else if (pageIndex == 0) {
                            imageViewList.setCurrentItem(listSize - 2, false)
                        }
                    }
                }

                // Removing the pending runnable first keeps only one auto-advance queued, so each
                // selection restarts the 2000 ms countdown; a row off the window queues none until
                // it is attached. Wrap-around pages don't move the indicator; the jump that follows
                // selects the real page, and position - 1 maps page 1 to indicator 0.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    handler.removeCallbacks(runnable)
                    isAutoAdvancing = true
                    if (itemView.isAttachedToWindow) {
                        handler.postDelayed(runnable, 2000)
                    }
                    if (position != 0 && position != listSize - 1) {
                        pageIndicatorView.onPageSelected(position - 1)
                    }
                }
            }.also { pageChangeCallback = it })
        }

        /**
         * Sends the current state, taken before any change, to the listener, which decides what to
         * do. notifyItemChanged then rebinds the row, and isFavorite and the icon are read again
         * from FavoriteUtils.
         */
        private fun setFavorite() {
            // absoluteAdapterPosition is read at tap time, not at bind time, so the outlet picked
            // matches the row's current place in the list.
            val adapterPosition = absoluteAdapterPosition
            val outlet = outlets?.get(adapterPosition)
            outlet?.let {
                mListener?.onFavoriteClick(it, isFavorite)
            }
            notifyItemChanged(adapterPosition)
        }

        /**
         * Has no body; the row's taps are handled by the lambdas set in init and onBindViewHolder.
         */
        override fun onClick(view: View) {
        }
    }

    /**
     * The color is matched ignoring case. For example, "Green" gives the open background and "RED"
     * gives the closed one. Any other value, including null, gives the warning background.
     */
    private fun setBadge(badge: EDNBadge?, holder: SubDirectoryListHolder) {
        holder.time_status.text = badge!!.text
        if (badge.color.equals("green", ignoreCase = true)) {
            holder.time_status_layout.setBackgroundResource(R.drawable.edn_open)
        } else if (badge.color.equals("red", ignoreCase = true)) {
            holder.time_status_layout.setBackgroundResource(R.drawable.edn_closed)
        } else {
            holder.time_status_layout.setBackgroundResource(R.drawable.edn_warning)
        }
    }

    /**
     * These are callbacks for row actions. Every id except onSeeMenuClick's Long may be null,
     * because the outlet's uuid is passed as it stands.
     */
    interface OnEDNOutletClick {
        fun onBookATableClick(id: String?)
        fun onOrderNowClick(uuid: String?, url: String?, type: String?)
        fun onSeeMenuClick(uuid: String?, id: Long)
        fun onFavoriteClick(
            outlet: EDNOutlet,
            isFavorite: Boolean
        )
    }

}

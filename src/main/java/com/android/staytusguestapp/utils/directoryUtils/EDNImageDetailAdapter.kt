/*
 * Shows a list of remote images, one per item, each inside a ScrollView, loading them with Picasso
 * and resizing each to the screen width. Binding wires a touch listener that tells the
 * AdapterListener when a touch starts and ends on the item's ScrollView, shows the holder's
 * progress bar and starts a load into a Target kept on the holder. When the bitmap arrives the
 * original is shown at once and then swapped for a scaled copy if that copy stays under
 * MAX_BITMAP_SIZE bytes.
 */
package com.android.staytusguestapp.utils.directoryUtils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.android.staytusguestapp.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class EDNImageDetailAdapter(
    private val mContext: Context,
    private val backgroundList: ArrayList<String>?,
    listener: AdapterListener
) : RecyclerView.Adapter<EDNImageDetailAdapter.ImageHolder>() {

    /**
     * Upper limit in bytes for a scaled bitmap shown in the image view: 100 * 1024 * 1024 =
     * 104,857,600.
     */
    val MAX_BITMAP_SIZE = 100 * 1024 * 1024

    var mAdapterListener: AdapterListener? = listener

    interface AdapterListener {
        fun onScrollViewTouched(isTouched: Boolean)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_image_detail_adapter, parent, false)

        return ImageHolder(view, parent)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // getItemCount returns 0 for a null list, so binding only happens when backgroundList is
        // non-null.
        val background = backgroundList!![position]
        Log.d("MAS", "background:$background")

        holder.scrollView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Returning true for down, up and cancel consumes those events in this listener;
                // other actions return false and go on to the ScrollView's own handling.
                val returnBool = when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mAdapterListener?.onScrollViewTouched(true)
                        true
                    }
                    MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                        mAdapterListener?.onScrollViewTouched(false)
                        true
                    }
                    else -> {
                        false
                    }
                }
                return returnBool
            }

        })

        var screenWidth = mContext.resources.displayMetrics.widthPixels

        holder.progressBar.visibility = View.VISIBLE
        // Picasso holds a Target only weakly, so storing it on the holder keeps it alive until the
        // load finishes; a rebind replaces it with a new Target for the new URL.
        holder.target = object : Target{
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                holder.progressBar.visibility = View.GONE
                Log.d("EDNImageDetailAdapter","bitmap Exception:${e?.message}")
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                Log.d("EDNImageDetailAdapter","bitmap onPrepareLoad:")
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                holder.progressBar.visibility = View.GONE
                Log.d("EDNImageDetailAdapter","bitmap onBitmapLoaded")
                // The unscaled bitmap is shown first, so it stays visible if scaling fails or both
                // scaled copies exceed the limit.
                holder.imageView.setImageBitmap(bitmap)

                val bitmapSize = bitmap?.byteCount ?: 0
                Log.d("EDNImageDetailAdapter","bitmapSize:$bitmapSize")
                val bitmapWidth =  bitmap?.width ?: 0
                val bitmapHeight =  bitmap?.height ?: 0
                Log.d("EDNImageDetailAdapter","bitmapSize:$bitmapWidth:$bitmapHeight")
                Log.d("EDNImageDetailAdapter","bitmapSize:$bitmapSize")

                // Scale to the screen width, keeping the aspect ratio
                val newWidth =  screenWidth
                // Integer arithmetic: a 2000x1000 bitmap on a 1080-pixel-wide screen gives 1000 *
                // 1080 / 2000 = 540.
                val newHeight = bitmapHeight * newWidth / bitmapWidth
                try{
                    val newBitmap = bitmap?.let { Bitmap.createScaledBitmap(it, newWidth, newHeight, true) }
                    Log.d("EDNImageDetailAdapter","bitmapSize new:$newWidth:$newHeight")

                    Log.d("EDNImageDetailAdapter","bitmapSize new:${newBitmap!!.byteCount}")
                    // Example: 1080x540 at 4 bytes per pixel is 2,332,800 bytes, well under the
                    // limit, so the scaled copy replaces the original.
                    if(newBitmap!!.byteCount < MAX_BITMAP_SIZE ){
                       holder.imageView.setImageBitmap(newBitmap)
                    }else{
                        // The width cancels out, so this is the original height, and the width
                        // stays the original width.
                        val newHeight1 = bitmapHeight * bitmapWidth / bitmapWidth
                        // Fallback copy at the original dimensions, shown only if it also fits
                        // under the limit.
                        val newBitmap1 = bitmap?.let { Bitmap.createScaledBitmap(it, bitmapWidth, newHeight1, true) }
                        Log.d("EDNImageDetailAdapter","bitmapSize new 1:$bitmapWidth:$newHeight1")
                        Log.d("EDNImageDetailAdapter","bitmapSize new 1:${newBitmap1!!.byteCount}")
                        if(newBitmap1!!.byteCount < MAX_BITMAP_SIZE ) {
                            holder.imageView.setImageBitmap(newBitmap1)
                        }
                    }
                }catch(e : Exception){
                    // Any failure while scaling is only logged; the image view keeps the unscaled
                    // bitmap set above.
                    val message = e.message
                    Log.d("EDNImageDetailAdapter","exception:${e.message}")
                }
            }

        }
        Picasso.get().load(background).into(holder.target!!)

    }

    override fun getItemCount(): Int {
        return backgroundList?.size ?: 0
    }

    inner class ImageHolder(itemView: View, var parent: ViewGroup) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var progressBar : ProgressBar
        var scrollView: ScrollView
        var imageView: ImageView
        var target: Target? = null

        init {
            progressBar = itemView.findViewById(R.id.progress_bar)
            scrollView = itemView.findViewById(R.id.scroll_view_item)
            imageView = itemView.findViewById(R.id.zoom_image_view_item)
        }
        override fun onClick(view: View) {

        }
    }

}

/*
 * Shows a list of image paths or URLs as full-size, zoomable TouchImageView pages loaded with
 * Picasso. Each page's touch listener decides, event by event, whether the parent may intercept,
 * so pinches and pans inside the image stay with the image while drags at an edge go to the
 * parent. On bind, a Picasso Target stored in the holder receives the bitmap. When the screen is
 * wider than the bitmap, the Target upscales it to screen width before setting it.
 */
package com.android.staytusguestapp.utils.directoryUtils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ortiz.touchview.TouchImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class AdapterImages(
    private val photoList: ArrayList<String>,
    private val context: Context?
) : RecyclerView.Adapter<AdapterImages.ViewHolder>() {


    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val view=TouchImageView(context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Here v and view are the same TouchImageView. When no branch matches, the listener
        // returns true, which consumes the event before TouchImageView's own handling. With the
        // image at a horizontal edge, this leaves the gesture to the parent.
        view.setOnTouchListener (View.OnTouchListener{ v, ev ->
            var returnValue = true

            // Multi-touch, or a drag while the image can still scroll both ways,
            // keeps the parent from intercepting the gesture.
            if ((ev.pointerCount >= 2) || (v.canScrollHorizontally(1) && view.canScrollHorizontally(
                    -1
                ))
            ) {
                when (ev.action) {
                    // Lifting the finger hands interception back to the parent for the next
                    // gesture.
                    MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        parent.requestDisallowInterceptTouchEvent(true)
                        // let the image handle the event itself
                        returnValue = false
                    }
                }
            }
            returnValue
        })
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val ref = photoList[position]
        // Falls back to 0 when there is no context, and 0 skips the upscaling branch below.
        var widthPixels = context?.resources?.displayMetrics?.widthPixels ?: 0
        val target: Target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                Log.d("MAS","picasso onBitmapLoaded")
                holder.imagePlace.setImageBitmap(bitmap)
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                Log.d("MAS","picasso onBitmapFailed")
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable) {
                Log.d("MAS","picasso placeHolderDrawable")
            }
        }

        Log.d("MAS","background:" + ref)
        // Cancelling the holder's previous Target and any request on the view keeps a recycled row
        // from receiving the image of its earlier position.
        holder.target?.let { Picasso.get().cancelRequest(it) }
        Picasso.get().cancelRequest(holder.imagePlace)
        val loadTarget = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                Log.d("MAS", "bitmap onBitmapLoaded")
                try {
                    Log.d(
                        "MAS",
                        "   bitmap.height" + " width:" + bitmap?.width + " height:" + bitmap?.height + " width:" + widthPixels
                    );
                    val bitmapWidth: Int = bitmap?.width ?: 0
                    val bitmapHeight: Int = bitmap?.height ?: 0
                    // Example: a 1080 screen and a 720x480 bitmap give newProportion (360*100)/720
                    // = 50, extra height 240 and a 1080x720 result. A 400-wide bitmap gives a
                    // proportion of 170, which is over 100, so the height stays the same and only
                    // the width is stretched.
                    if (widthPixels > bitmapWidth) {
                        // how much wider the screen is than the bitmap, in percent
                        val newProportion: Int = (widthPixels - bitmapWidth) * 100 / bitmapWidth
                        Log.d(
                            "MAS",
                            "   bitmap.height 1 newProportion:" + newProportion
                        )
                        var newExtraHeight: Int = 0
                        if (newProportion <= 100) newExtraHeight = (bitmapHeight * newProportion) / 100
                        Log.d(
                            "MAS",
                            "   bitmap.height 1 newExtraHeight:" + newExtraHeight
                        )
                        val newHeight: Int = bitmapHeight + newExtraHeight
                        Log.d(
                            "MAS",
                            "   bitmap.height newHeight:" + newHeight + ": width:" + widthPixels
                        )

                        // A bitmap width of zero throws on the division above, and a null bitmap
                        // throws here. In both cases the catch sets the bitmap unchanged.
                        var smallBitmap: Bitmap =
                            Bitmap.createScaledBitmap(bitmap!!, widthPixels,
                                newHeight, true)

                        holder.imagePlace.setImageBitmap(smallBitmap)
                        // A second Picasso load of the same ref, resized to the same size, is then
                        // sent straight into the view.
                        Picasso.get().load(ref).resize(widthPixels, newHeight)
                            .into(holder.imagePlace);
                    } else {
                        holder.imagePlace.setImageBitmap(bitmap)
                    }
                } catch (e: Exception) {
                    holder.imagePlace.setImageBitmap(bitmap)
                }
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                Log.d("MAS","bitmap Exception:" + e?.message)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                Log.d("MAS","bitmap onPrepareLoad:")
            }
        }
        // The holder keeps a strong reference because Picasso holds Targets weakly. Without it,
        // the Target could be collected before the bitmap arrives.
        holder.target = loadTarget
        Picasso.get().load(ref).into(loadTarget)

    }


    private fun loadImage() {
    }

    override fun getItemCount(): Int {
        return photoList.size
    }

    class ViewHolder(view: TouchImageView)
        : RecyclerView.ViewHolder(view) {
        val imagePlace: TouchImageView = view
        var target: Target? = null
    }

    /**
     * Ids are the positions themselves, and every row uses the single view type 0.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getItemViewType(i: Int): Int {
        return 0
    }
}

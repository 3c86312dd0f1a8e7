/*
 * Glide transformation that gives loaded images rounded corners with a fixed radius. Glide calls
 * transform, which paints a rounded-rectangle mask and then composites the image into it. The
 * radius is part of the cache key, so each radius caches its own result.
 */
package com.android.staytusguestapp.utils.generalUtils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class RoundedCornersTransformation(private val radius: Float) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // With radius 8f the key text is "RoundedCornersTransformation8.0", so 8f and 12f images
        // never share a cache entry.
        messageDigest.update("RoundedCornersTransformation$radius".toByteArray())
    }

    /**
     * The result always has the source bitmap's width and height.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return transformBitmap(toTransform, radius)
    }

    private fun transformBitmap(bitmap: Bitmap, radius: Float): Bitmap {
        // A new bitmap with the source's size and config, so the source pixels are left unchanged.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
        val canvas = Canvas(output)
        val paint = Paint()
        paint.isAntiAlias = true
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // Draws the mask first: an anti-aliased rounded rectangle, leaving the corners outside it
        // transparent.
        canvas.drawRoundRect(rect, radius, radius, paint)
        // SRC_IN keeps the source bitmap only where the rounded rect was drawn
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return output
    }
}

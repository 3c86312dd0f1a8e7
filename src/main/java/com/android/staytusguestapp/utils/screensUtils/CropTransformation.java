/*
 * Glide calls transform with the source bitmap and gets back a bitmap of the target size taken
 * from its pool. The source is scaled by the larger of the two size ratios, so it covers the
 * target, and is then drawn at an offset: centered across, and down by getTop. equals, hashCode
 * and updateDiskCacheKey all build on the same three fields, so Glide treats two instances with
 * equal settings as one cache entry.
 */
package com.android.staytusguestapp.utils.screensUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.android.staytusguestapp.enums.CropType;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Scales the image to cover width x height and cuts away what sticks out: equally on both sides
 * horizontally, and at the bottom, both ends or the top vertically for TOP, CENTER and BOTTOM.
 * A width or height of 0 keeps the source's.
 */
public class CropTransformation extends BitmapTransformation {

    private static final String ID = "com.android.staytusguestapp.utils.screensUtils.CropTransformation";

    /**
     * Set once in the constructor and read in transform and in the cache identity methods.
     */
    private final int width;
    private final int height;
    private final CropType cropType;

    public CropTransformation(int width, int height) {
        this(width, height, CropType.CENTER);
    }

    public CropTransformation(int width, int height, CropType cropType) {
        this.width = width;
        this.height = height;
        this.cropType = cropType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int targetWidth = width == 0 ? toTransform.getWidth() : width;
        int targetHeight = height == 0 ? toTransform.getHeight() : height;

        // A bitmap with no known config falls back to ARGB_8888 so the pool can still supply a
        // bitmap.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(targetWidth, targetHeight, config);
        // Keeps alpha on the pooled bitmap, so transparent pixels in the source stay transparent
        // in the result.
        bitmap.setHasAlpha(true);

        // Example: a 400x200 source for a 100x100 target gives ratios 0.25 and 0.5, so scale is
        // 0.5 and the drawn size is 200x100. Then left = (100 - 200) / 2 = -50, which cuts 50 px
        // from each side.
        float scale = Math.max((float) targetWidth / toTransform.getWidth(),
                (float) targetHeight / toTransform.getHeight());
        float scaledWidth = scale * toTransform.getWidth();
        float scaledHeight = scale * toTransform.getHeight();
        float left = (targetWidth - scaledWidth) / 2;
        // Example: a 200x400 source for a 100x100 target is drawn at 100x200. TOP gives top 0,
        // BOTTOM gives -100 and CENTER gives -50.
        float top = getTop(targetHeight, scaledHeight);
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        Canvas canvas = new Canvas(bitmap);
        // The null source rect draws the whole source into targetRect, and the filter flag smooths
        // the scaling.
        canvas.drawBitmap(toTransform, null, targetRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        // Detaches the canvas so it no longer holds the returned bitmap.
        canvas.setBitmap(null);
        return bitmap;
    }

    private float getTop(int targetHeight, float scaledHeight) {
        switch (cropType) {
            case TOP:
                return 0;
            case BOTTOM:
                return targetHeight - scaledHeight;
            case CENTER:
            default:
                return (targetHeight - scaledHeight) / 2;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropTransformation
                && ((CropTransformation) o).width == width
                && ((CropTransformation) o).height == height
                && ((CropTransformation) o).cropType == cropType;
    }

    @Override
    public int hashCode() {
        // Built from the same fields that equals compares, so equal instances always get equal
        // hashes.
        return ID.hashCode() + width * 100000 + height * 1000 + cropType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Putting every field in the key keeps cached results of different sizes or crop types
        // apart.
        messageDigest.update((ID + "(width=" + width + ", height=" + height + ", cropType=" + cropType + ")").getBytes(CHARSET));
    }
}

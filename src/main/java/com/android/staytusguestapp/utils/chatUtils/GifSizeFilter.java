package com.android.staytusguestapp.utils.chatUtils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zhihu.matisse.filter.Filter;

import java.io.InputStream;

/**
 * Picker filter for GIFs: a GIF is kept only when it is at least minWidth x minHeight pixels and
 * at most maxSize bytes. Any other picked file passes. A GIF that cannot be read is dropped.
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public boolean accept(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        if (type == null || !type.equalsIgnoreCase("image/gif")) {
            return true;
        }
        try (AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
             InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Only the bounds are decoded, not the frames.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            long size = descriptor != null ? descriptor.getLength() : -1;
            return options.outWidth >= mMinWidth && options.outHeight >= mMinHeight && size <= mMaxSize;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

// Stand-in for the SiliCompressor library, written for this build.
package com.iceteck.silicompressorr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image and video shrinking handed on to the platform. Images are decoded at a reduced size
 * (longest side at most MAX_SIDE). Videos are copied into the destination folder: re-encoding
 * needs a codec pipeline that this stand-in does not carry.
 */
public class SiliCompressor {

    private static final int MAX_SIDE = 1280;

    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    /** imagePath is a file path or a content uri; deleteSourceImage removes the file afterwards. */
    public Bitmap getCompressBitmap(String imagePath, boolean deleteSourceImage) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(imagePath, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(imagePath, options);
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        if (deleteSourceImage) {
            new File(imagePath).delete();
        }
        return bitmap;
    }

    /** Copies the video at videoFilePath into destinationDir and returns the copy's path. */
    public String compressVideo(String videoFilePath, String destinationDir) throws IOException {
        File source = new File(videoFilePath);
        File target = new File(destinationDir, "VIDEO_" + System.currentTimeMillis() + "_" + source.getName());
        FileUtils.copyFile(source, target);
        return target.getAbsolutePath();
    }

    private Bitmap decode(String imagePath, BitmapFactory.Options options) throws IOException {
        if (imagePath.startsWith("content://")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(imagePath))) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
        return BitmapFactory.decodeFile(imagePath, options);
    }
}

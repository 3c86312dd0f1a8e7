/*
 * Downloads an image with Glide as a Bitmap, writes it as a PNG under Staytus/Image in the public
 * Pictures directory, caches the URL through StayTusCacheUtils, and reports the URL and local path
 * through ImageSaveInterface. Control flows from downloadAndSaveImage to the Glide listener, then
 * to saveImage, saveProfileInfo and finally the callback. The file name comes from the URL through
 * getFileName, with a random timestamped name as fallback. A failed load, a directory that cannot
 * be made or a failed write ends the chain quietly, and the callback never fires.
 */
package com.android.staytusguestapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.android.staytusguestapp.models.app.ProfileImageData;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.UUID;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.RandomStringUtils;

public class ImageSaveUtils {

    /**
     * Returns at once for a null context. The result reaches the caller only through the listener,
     * since submit() runs the load in the background.
     */
    public static void downloadAndSaveImage(String profileImageUrl, Context context, ImageSaveInterface imageSaveInterface) {
        if (context == null) {
            return;
        }
        ScreenUtils.convertDpToPixel(150, context);
        CircularProgressDrawable mCircularProgressDrawable;
        mCircularProgressDrawable = new CircularProgressDrawable(context);
        mCircularProgressDrawable.setBackgroundColor(Color.RED);
        mCircularProgressDrawable.start();
        // A white placeholder is set, and the disk cache keeps the decoded resource rather than
        // the original data.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(android.R.color.white).diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(context)
                .asBitmap()
                .load(profileImageUrl)
                .apply(requestOptions)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Log.d("MAS_1", "loading failed");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Log.d("MAS_1", "loading onResourceReady");
                        if (context == null) {
                            return false;

                        }
                        // Saves before returning false, so Glide still delivers the bitmap to its
                        // target as usual.
                        saveImage(resource, profileImageUrl, imageSaveInterface);
                        return false;
                    }
                })
                .submit();
    }

    /**
     * Takes the last URL path segment up to its first dot, then a name-based UUID of the whole URL:
     * path "/img/photo.v2.jpg" gives "photo_" and that UUID, the same for the same URL every time.
     * A malformed URL or any other exception gives "".
     */
    public static String getFileName(String imageUrl) {
        String fileName = "";
        try {
            URL url = new URL(imageUrl);
            String fullPathWithName = url.getPath();
            // A path ending in "/" has an empty last segment, so the name starts with "_" followed
            // by the UUID.
            fileName = FilenameUtils.getName(fullPathWithName).split("\\.")[0] + "_"
                    + UUID.nameUUIDFromBytes(imageUrl.getBytes(StandardCharsets.UTF_8));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return fileName;
    }

    /**
     * Joins 16 random alphanumerics, Date.toString() with spaces, colons and plus signs removed,
     * and the current milliseconds, separated by underscores.
     */
    private static String generateUniqueFileName() {
        long timeStamp = System.currentTimeMillis();
        Date date = new Date();

        String generatedDate = date.toString().replace(" ", "").
                replace(":", "").replace("+", "");
        return RandomStringUtils.randomAlphanumeric(16) + "_"
                + generatedDate + "_" + timeStamp;
    }



    private static void saveImage(Bitmap resource, String imageUrl, ImageSaveInterface imageSaveInterface) {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Staytus/Image/";
        File file = new File(path + "/");
        String imageFileName = getFileName(imageUrl);
        // An empty name means getFileName failed, so a random one is used instead.
        if (TextUtils.isEmpty(imageFileName)) {
            imageFileName = generateUniqueFileName();
        }
        Log.d("MAS", "imageFileName:" + imageFileName + ":" + imageUrl);
        Boolean isSDPresent = true;
        // If mkdirs fails, isSDPresent stays false, so nothing is written and no callback fires.
        if (!file.exists()) {
            isSDPresent = file.mkdirs();
        }
        if (isSDPresent) {
            // Names from getFileName contain no dot (the prefix stops at the first dot and the
            // UUID uses hyphens), so they always get ".png".
            if (!imageFileName.contains(".")) {
                imageFileName += ".png";
            }
            File mediaFile = new File(file, imageFileName);
            mediaFile.getAbsolutePath();
            // An existing file is overwritten, and the callback fires once, after the write.
            try {
                OutputStream outputStream = new FileOutputStream(mediaFile);
                // PNG is lossless, so the quality argument 100 has no effect.
                resource.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();

                //file size
                double currentSize = 0;
                // Divides by 1024 to log the file size in kilobytes.
                currentSize = mediaFile.length() / 1024.0;
                Log.d("MAS", "Compressed size:" + currentSize);
                // The callback fires only after the stream is closed, with the file's path as the
                // local path.
                saveProfileInfo(imageUrl, mediaFile.getPath(), imageSaveInterface);
                Log.d("MAS", "orginal size:" + currentSize);
            } catch (Exception exception) {
                // Any write error is only logged; saveProfileInfo is not called, so the caller
                // gets no result.
                Log.d("Exception1", "e:" + exception.getLocalizedMessage());
                exception.printStackTrace();
            }
        }
    }

    /**
     * Also callable directly: it caches only the remote URL and skips the callback when the
     * interface is null.
     */
    public static void saveProfileInfo(String uri, String localStorageUrl, ImageSaveInterface imageSaveInterface) {
        ProfileImageData imageData = new ProfileImageData();
        imageData.setProfileImage(uri);
        imageData.setLocalPath(localStorageUrl);
        StayTusCacheUtils.cacheProfileImage(uri);
        if (imageSaveInterface != null) {
            imageSaveInterface.onImageSaveCompletion(imageData);
        }
    }




    /**
     * Called once for each saved image with the remote URL and the local file path.
     */
    public interface    ImageSaveInterface {
        void onImageSaveCompletion(ProfileImageData profileImageData);
    }
}

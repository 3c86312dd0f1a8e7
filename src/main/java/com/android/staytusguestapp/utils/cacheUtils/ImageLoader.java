package com.android.staytusguestapp.utils.cacheUtils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;

import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Singleton that asks Picasso to fetch an image resized to the screen width.
 */
public class ImageLoader {

    private static final int MAX_THREAD_POOL_SIZE = 10;
    /**
     * Our reference to the singleton instance
     */
    private static ImageLoader sInstance;
    /**
     * An executor for forwarding tasks to another thread. Handles thread-pooling for us
     */
    private final ThreadPoolExecutor mThreadPoolExecutor;
    /**
     * Used to retrieve resources
     */
    private final Resources mResources;
    /**
     * The context this loader was created with
     */
    private final Context mContext;
    /**
     * Holds pending targets so they stay reachable until their load ends; used on the main thread
     */
    private final Set<Target> mTargets = new HashSet<>();

    /**
     * Gets the singleton instance, creating it first if needed.
     *
     * @return The single instance
     */
    public static ImageLoader getInstance(Context context) {
        if (sInstance == null) {
            init(context);
        }
        return sInstance;
    }


    /**
     * Initializes the single instance for this loader
     *
     * @param context The context used by the loader
     */
    public static void init(Context context) {
        // Calling init again replaces any existing instance.
        sInstance = new ImageLoader(context);
    }


    /**
     * Private constructor used for initializing a version of this loader
     *
     * @param context The context where this is operating
     */
    private ImageLoader(final Context context) {
        mContext = context;
        mResources = context.getResources();
        // With zero core threads and an unbounded queue, queued tasks run on a single worker, and
        // an idle worker ends after 60 seconds.
        mThreadPoolExecutor = new ThreadPoolExecutor(0, MAX_THREAD_POOL_SIZE, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }



    /**
     * Returns the url as soon as the load is posted, not when the image arrives. A null url, or a
     * failure while posting, returns null.
     */
    public String preLoadImage(final String url, final AsyncResponse mDelegate, final Context context, final int screenHeight, final int position) {
        if (url == null) return null;

        try {
            // Picasso's into() must be called on the main thread, so the request is posted to the
            // main looper.
            new Handler(mContext.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                     final Target target = new Target()  {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            mTargets.remove(this);
                            Log.d("MAS", "picasso onBitmapLoaded:"+url);
                        }
                        @Override
                        public void onBitmapFailed(final Exception e, final Drawable errorDrawable) {
                            mTargets.remove(this);
                            Log.d("MAS", "picasso onBitmapFailed");
                        }
                        @Override public void onPrepareLoad(final Drawable placeHolderDrawable) {
                            Log.d("MAS", "picasso placeHolderDrawable");
                        }
                    };


                    // Errors here happen later on the main thread, so only this catch sees them;
                    // the outer catch never does.
                    try {
                        int width = context.getResources().getDisplayMetrics().widthPixels;
                        // The aspect-ratio helper needs an Activity, so any other context skips
                        // the load without notice.
                        if(!(context instanceof Activity))
                            return;
                        // Height is the screen width times the ratio, floored. For example, 1080
                        // px at ratio 0.5 gives 540.
                        int height =(int) Math.floor(context.getResources().getDisplayMetrics().widthPixels * ScreenUtils.getScreenAspectRatio((Activity)context, screenHeight));
                        // The request is sent only when both sizes are positive.
                        if(width > 0 && height > 0){
                            mTargets.add(target);
                            Picasso.get()
                                    .load(url)
                                    .resize(width, height)
                                    .into(target);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            return url;
        } catch (Exception e) {
            return null;
        }
    }

    public interface AsyncResponse {
        void processFinish(String output);
    }
}

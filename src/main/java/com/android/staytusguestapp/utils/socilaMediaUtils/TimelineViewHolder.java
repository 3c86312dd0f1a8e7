/*
 * Holds one timeline row and loads its picture into a zoomable PhotoView. A static factory picks
 * this class or a video subclass from the adapter's view type, and both inflate the same layout.
 * The adapter then calls bind for each item. It sizes the image to the full screen width, with a
 * height scaled to the item's aspect ratio, and hands the URL to Glide with full disk caching.
 */
package com.android.staytusguestapp.utils.socilaMediaUtils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.socialmedia.SocialMedia;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

public class TimelineViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Both view types inflate this layout, so it must hold a PhotoView with id bg_image_view for
     * the cast in the constructor.
     */
    private static final int LAYOUT_RES = R.layout.layout_time_line_media;
    PhotoView imageView;

    /**
     * The row is inflated without attaching it to parent, since RecyclerView attaches rows itself;
     * any other view type throws.
     */
    static TimelineViewHolder createViewHolder(ViewGroup parent, int viewType)
    {
        final View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_RES, parent, false);
        final TimelineViewHolder holder;

        // 1 = image, 2 = video
        switch (viewType)
        {
            case TimelineAdapter.TYPE_OTHER:
                holder = new TimelineViewHolder(view);
                break;
            case TimelineAdapter.TYPE_VIDEO:
                holder = new TimelineVideoViewHolder(view);
                break;
            default:
                throw new IllegalArgumentException("Non supported view type: " + viewType);
        }

        return holder;
    }

    TimelineViewHolder(View itemView)
    {
        super(itemView);

        // This cast throws ClassCastException if bg_image_view is not a PhotoView.
        imageView = (PhotoView) itemView.findViewById(R.id.bg_image_view);


    }

    public void setClickListener(View.OnClickListener clickListener)
    {
        itemView.setOnClickListener(clickListener);
    }

    /**
     * Empty, so recycling an image row clears nothing.
     */
    void onRecycled()
    {
    }

    /**
     * Payloads are ignored, so a partial rebind reloads the whole image; any exception is printed
     * and the row keeps its previous picture.
     */
    void bind(TimelineAdapter adapter, SocialMedia timelineItem, List<Object> payloads)
    {


        try {

            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Log.d("MAS", "picasso onBitmapLoaded");

                    imageView.setImageBitmap(bitmap);
                }
                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    Log.d("MAS", "picasso onBitmapFailed");
                }
                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    Log.d("MAS", "picasso placeHolderDrawable");
                }
            };


            final Resources resources = adapter.getContext().getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            final int imageWidth = metrics.widthPixels;
            // 416 dp stays as the height when the ratio below cannot be computed.
            int imageHeight = ScreenUtils.dpToPx(416);

            // Scale the height to the screen width; keeps the default if the item has no width
            try {

                // Integer math: a 1080 px screen and a 1200 by 900 item give 1080 * 900 / 1200 =
                // 810 px; a zero width throws ArithmeticException, caught below.
                imageHeight = imageWidth * timelineItem.getHeight() / timelineItem.getWidth();

            } catch (Exception e) {
                e.printStackTrace();
            }

            // A zero or negative height, as from an item with zero height, skips the size
            // override.
            if (imageWidth > 0 && imageHeight > 0) {

                Glide.with(itemView.getContext())
                        .load(timelineItem.getUrl())
                        .apply(new RequestOptions().override(imageWidth, imageHeight))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(imageView);

            } else {
                Glide.with(itemView.getContext())
                        .load(timelineItem.getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(imageView);
            }



        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}

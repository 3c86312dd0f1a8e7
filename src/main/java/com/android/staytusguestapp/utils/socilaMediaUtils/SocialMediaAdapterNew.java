/*
 * Shows up to five media items of one social post in a RecyclerView grid, sizing each cell from
 * how many items there are and whether the first item is taller than wide. The constructor takes
 * the list, a layout mode in type and the click handler. getItemCount caps the list at five, and
 * both getItemViewType and onBindViewHolder read that capped count together with isFirstPortrait.
 * Binding picks a width and height, applies them to staggered-grid layout params when that mode is
 * on, then loads the picture with Picasso for local files or Glide for URLs, showing a play icon
 * for videos. Two public helpers fetch a scaled video frame on a worker thread and post it to an
 * image view on the UI thread.
 */
package com.android.staytusguestapp.utils.socilaMediaUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.socialmedia.SocialMedia;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class SocialMediaAdapterNew extends RecyclerView.Adapter<SocialMediaAdapterNew.ImageHolder> {
    /**
     * Receives every tap from a cell as onImageClick(postId, position) through
     * ImageHolder.onClick, so it must be set before any cell can be tapped.
     */
    SocialPostToroAdapter.PostHandler handler;
    /**
     * When true, onBindViewHolder casts each item view's layout params to
     * StaggeredGridLayoutManager.LayoutParams, so the RecyclerView must then use a
     * StaggeredGridLayoutManager.
     */
    boolean isStaggeredGrid;

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            backgroundList.addAll(backgroundList);
            notifyDataSetChanged();
        }
    };

    /**
     * Every sizing and loading step reads this list; when it is null, getItemCount returns 0 and
     * nothing is bound.
     */
    private ArrayList<SocialMedia> backgroundList;
    private Context mContext;
    /**
     * Layout mode: 1 selects the count-dependent collage sizes, while any other value gives each
     * item full screen width and a height from its own aspect ratio.
     */
    int type;

    /**
     * Passed back unchanged with each click so the handler knows which post the tapped media
     * belongs to.
     */
    String postId;

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_social_media, parent, false);
        return new ImageHolder(v);
    }

    /**
     * Looks only at the first item, so equal width and height count as landscape, and a null or
     * empty list returns false.
     */
    public boolean isFirstPortrait() {
        if (backgroundList != null && backgroundList.size() > 0) {
            SocialMedia sm = backgroundList.get(0);
            if (sm.getHeight() > sm.getWidth()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Values returned by getItemViewType; onCreateViewHolder inflates the same layout for all of
     * them, so they only keep holders of different collage shapes in separate recycling pools.
     */
    private static final int TYPE_FULL = 0;
    private static final int TYPE_HALF_PORTRAIT = 1;
    private static final int TYPE_HALF_LANDSCAPE = 2;
    private static final int TYPE_QUARTER_3_PORTRAIT = 3;
    private static final int TYPE_QUARTER_3_LANDSCAPE = 4;


    @Override
    public int getItemViewType(int position) {
        // count is the capped value from getItemCount, so a post with eight items is treated here
        // as five.
        int count = getItemCount();
        if (type == 1) {
            Boolean isFirstPortrait = isFirstPortrait();
            if (count == 2) {
                if (isFirstPortrait) {
                    return TYPE_HALF_PORTRAIT;
                } else {
                    return TYPE_HALF_LANDSCAPE;
                }
            } else if (count == 3) {
                if (isFirstPortrait) {
                    if (position != 0) {
                        return TYPE_QUARTER_3_PORTRAIT;
                    }
                } else {
                    if (position != 0) {
                        return TYPE_QUARTER_3_LANDSCAPE;
                    }
                }
            }
        }
        // Reached for any type other than 1, for counts 1, 4 and 5, and for position 0 of a
        // three-item post.
        return TYPE_FULL;
    }


    /**
     * Keeps the caller's images list itself, so later changes to that list show up on the next
     * bind or notify call.
     */
    public SocialMediaAdapterNew(Context mContext, ArrayList<SocialMedia> images, SocialPostToroAdapter.PostHandler handler, String postId, int type, boolean isStaggeredGrid) {
        this.backgroundList = images;
        this.mContext = mContext;
        this.handler = handler;
        this.postId = postId;
        this.type = type;
        this.isStaggeredGrid = isStaggeredGrid;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        Log.d("MAS", "onBindViewHolder:" + type);
        // position is always below five because getItemCount caps the count, so only the first
        // five list entries are ever bound.
        SocialMedia media = backgroundList.get(position);
        int count = getItemCount();
        Boolean isFirstPortrait = isFirstPortrait();
        // Stays null outside staggered-grid mode; every later use checks isStaggeredGrid and null
        // first.
        StaggeredGridLayoutManager.LayoutParams layoutParams = null;
        if(isStaggeredGrid) {
            layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        }

        // Default cell size of 206 by 160 dp, kept when no branch below matches, for example
        // positions 1 and 2 of a three-item post whose first item is landscape.
        int imageWidth = (int) ScreenUtils.dpToPx(mContext, 206);
        int imageHeight = (int) ScreenUtils.dpToPx(mContext, 160);
        if (type == 1) {
            Log.d("MAS", "onBindViewHolder 1 :" + type);
            // The fifth visible cell carries a "+N" label for the hidden items: with eight items,
            // position 4 shows "+3". Every other cell hides the label so a recycled holder does
            // not keep an old one.
            if (backgroundList.size() > 5 && position == 4) {
                holder.extra_item_text.setVisibility(View.VISIBLE);
                int remaningCount = backgroundList.size() - 5;
                String moreCount = "+" + remaningCount;
                holder.extra_item_text.setText(moreCount);
            } else {
                holder.extra_item_text.setVisibility(View.GONE);
            }
            // Two landscape-led items each get full screen width and half that height, e.g. 1080
            // px wide gives 540 px tall; a portrait-led pair keeps the 206 dp default width with a
            // 416 dp height.
            if (count == 2) {
                if (!isFirstPortrait) {
                    imageWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                    imageHeight = imageWidth / 2;
                } else {
                    imageHeight = (int) ScreenUtils.dpToPx(mContext, 416);
                }
            } else if (count == 1) {
                imageWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                imageHeight = (int) ScreenUtils.dpToPx(mContext, 416);
            } else if (count == 5) {
                // Five items: the first two cells take half the screen width and the other three a
                // third, with a taller 227 dp top row only when the first item is portrait.
                if (isFirstPortrait) {
                    if (position == 0 || position == 1) {
                        imageWidth = mContext.getResources().getDisplayMetrics().widthPixels / 2;
                        imageHeight = (int) ScreenUtils.dpToPx(mContext, 227);
                    } else {
                        imageWidth = mContext.getResources().getDisplayMetrics().widthPixels / 3;
                        imageHeight = (int) ScreenUtils.dpToPx(mContext, 138);
                    }
                } else {
                    if (position == 0 || position == 1) {
                        imageWidth = mContext.getResources().getDisplayMetrics().widthPixels / 2;
                        imageHeight = (int) ScreenUtils.dpToPx(mContext, 138);
                    } else {
                        imageWidth = mContext.getResources().getDisplayMetrics().widthPixels / 3;
                        imageHeight = (int) ScreenUtils.dpToPx(mContext, 138);
                    }
                }
            } else if (count == 4) {

                // Four items: a portrait first item fills a half-width column 420 dp tall beside
                // three 140 dp cells, while a landscape first item spans the full width at 280 dp
                // above three third-width cells.
                if (isFirstPortrait) {
                    if (position == 0) {
                        imageWidth = mContext.getResources().getDisplayMetrics().widthPixels / 2;
                        imageHeight = (int) ScreenUtils.dpToPx(mContext, 420);
                    } else {
                        imageWidth = mContext.getResources().getDisplayMetrics().widthPixels / 2;
                        imageHeight = (int) ScreenUtils.dpToPx(mContext, 140);
                    }
                } else {
                    if (position == 0) {
                        imageWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                        imageHeight = (int) ScreenUtils.dpToPx(mContext, 280);
                    } else {
                        imageWidth = mContext.getResources().getDisplayMetrics().widthPixels / 3;
                        imageHeight = (int) ScreenUtils.dpToPx(mContext, 100);
                    }
                }
            } else if (count == 3 && position == 0) {
                // The lead cell of three items is full width and 272 dp tall, narrowed to half
                // width and 400 dp when the first item is portrait so positions 1 and 2 can stack
                // beside it at 200 dp each.
                imageWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                imageHeight = (int) ScreenUtils.dpToPx(mContext, 272);
                if (isFirstPortrait) {
                    imageWidth = mContext.getResources().getDisplayMetrics().widthPixels / 2;
                    imageHeight = (int) ScreenUtils.dpToPx(mContext, 400);
                }
            } else if (count == 3 && isFirstPortrait && (position == 1 || position == 2)) {
                imageWidth = mContext.getResources().getDisplayMetrics().widthPixels / 2;
                imageHeight = (int) ScreenUtils.dpToPx(mContext, 200);
            } else if (position > 1 && count > 4) {
                imageWidth = (int) ScreenUtils.dpToPx(mContext, 137);
                imageHeight = (int) ScreenUtils.dpToPx(mContext, 118);
            }
            // A single item replaces the collage size with full screen width and a height that
            // keeps the media's aspect ratio: 1080 px wide for a 1200 by 1600 item gives
            // 1080*1600/1200 = 1440 px. A zero media width throws ArithmeticException, which the
            // catch swallows, leaving the 416 dp height from above.
            try {
                if (count == 1) {
                    imageWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                    imageHeight = ((imageWidth * media.getHeight()) / media.getWidth());
                    if(isStaggeredGrid && layoutParams != null) {
                        // Full span makes the single item cross every column of the staggered grid
                        // instead of sitting in one.
                        layoutParams.setFullSpan(true);
                    }
                } else {
                    if(isStaggeredGrid && layoutParams != null) {
                        // For other counts the computed size goes onto the cell's own layout
                        // params so the staggered grid lays out the collage cells at those sizes.
                        layoutParams.width=imageWidth;
                        layoutParams.height=imageHeight;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.d("MAS", "onBindViewHolder 2 :" + type);
            try {
                // Non-collage mode: every item is full screen width with an aspect-ratio height
                // and spans all columns; a zero media width leaves the 160 dp default height.
                imageWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                imageHeight = (imageWidth * media.getHeight()) / media.getWidth();
                if(isStaggeredGrid && layoutParams != null) {
                    layoutParams.setFullSpan(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Hidden before choosing a loader so a holder recycled from a video cell loses its play
        // icon; only the video branch turns it back on.
        holder.play_pause.setVisibility(View.GONE);
        Log.d("MAS", "SocialMediaAdapterNew 1" + "+post id:" + postId);
        // Loader choice: a non-null file goes through Picasso, a "video" type (matched
        // case-insensitively) through Glide from getUrl with a play icon, and anything else
        // through Glide as an image.
        if (media.getFile() != null) {
            Log.d("MAS", "SocialMediaAdapterNew 2 not null");
            holder.imageView.setVisibility(View.VISIBLE);
            // Picasso resizes and center-crops only when both sizes are positive; otherwise it
            // loads at natural size.
            if (imageWidth > 0 && imageHeight > 0) {
                Picasso.get()
                        .load(media.getFile())
                        .placeholder(R.color.tab_color)
                        .resize(imageWidth, imageHeight)
                        .centerCrop()
                        .into(holder.imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                // Image loaded successfully
                            }

                            @Override
                            public void onError(Exception e) {
                                // Image failed to load
                            }
                        });
            } else {
                Log.d("MAS", "SocialMediaAdapterNew 2 width and hewight 0");
                Picasso.get()
                        .load(media.getFile())
                        .placeholder(R.color.tab_color)
                        .into(holder.imageView);
            }
        } else if (media.getType() != null && media.getType().equalsIgnoreCase("video")) {
            Log.d("MAS", "SocialMediaAdapterNew video :" + postId + ":" + imageWidth + ":" + imageHeight);
            holder.play_pause.setVisibility(View.VISIBLE);
            // The view's layout params and the Glide override get the same computed size, so the
            // decoded frame matches the cell it is drawn into.
            if (imageWidth > 0 && imageHeight > 0) {
                holder.imageView.getLayoutParams().width = imageWidth;
                holder.imageView.getLayoutParams().height = imageHeight;
                Glide
                        .with(mContext)
                        .load(media.getUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.color.tab_color)
                                .override(imageWidth, imageHeight))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .listener(new RequestListener<Drawable>() {
                            // Returning false leaves failure handling to Glide's default
                            // behaviour.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false still lets Glide set the drawable on the view;
                                // the play icon is shown again once the frame is ready.
                                holder.play_pause.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(holder.imageView);

            } else {
                Glide
                        .with(mContext)
                        .load(media.getUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.color.tab_color))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.play_pause.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(holder.imageView);
            }
        } else {
            // Plain images: the view is resized to the computed cell before Glide loads the URL at
            // that override size.
            if (imageWidth > 0 && imageHeight > 0) {
                Log.d("MAS", "SocialMediaAdapterNew 1 ");
                holder.imageView.getLayoutParams().width = imageWidth;
                holder.imageView.getLayoutParams().height = imageHeight;
                Glide
                        .with(mContext)
                        .load(media.getUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.color.tab_color)
                                .override(imageWidth, imageHeight)
                                .fitCenter())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(holder.imageView);
            } else {
                // Without a usable size Glide picks its own decode size and center-crops into the
                // view, with no placeholder.
                Log.d("MAS", "SocialMediaAdapterNew 2");
                Glide
                        .with(mContext)
                        .load(media.getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(holder.imageView);
            }

        }
    }


    /**
     * Holds one cell's views; the image, the delete icon and the delete layout share the same
     * onClick, so a tap on any of them reports the same post and position.
     */
    public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        PhotoView imageView;
        private TextView extra_item_text;
        private RelativeLayout delete_layout;
        private ImageView iv_delete;
        private View play_pause;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (PhotoView) itemView.findViewById(R.id.bg_image_view);
            imageView.setOnClickListener(this);
            play_pause = itemView.findViewById(R.id.play_pause);
            extra_item_text = (TextView) itemView.findViewById(R.id.extra_item_text);
            delete_layout = (RelativeLayout) itemView.findViewById(R.id.delete_layout);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(this);
            delete_layout.setOnClickListener(this::onClick);
            // The delete area starts hidden in every cell, and no bind step shows it again.
            delete_layout.setVisibility(View.GONE);
        }


        @Override
        public void onClick(View v) {
            // getAbsoluteAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is
            // being removed or before layout, and that value reaches the handler unchanged.
            int position = getAbsoluteAdapterPosition();
            handler.onImageClick(postId, position);
        }

    }

    @Override
    public int getItemCount() {
        // Shows at most five items: seven items give 5, three give 3 and a null list gives 0; the
        // fifth cell's "+N" label stands for the rest.
        return backgroundList != null ? (backgroundList.size() > 5 ? 5 : backgroundList.size()) : 0;
    }

    private String getVideoTime(long time) {
        long timeSeconds = TimeUnit.MILLISECONDS.toSeconds(time);
        long timeMinutes = timeSeconds / 60;
        if (timeMinutes >= 1) {
            timeSeconds = timeSeconds % 60;//excluding minutes
        }
        Log.d("MAS", "getAudioTime:" + timeMinutes + ":" + timeSeconds + ":" + time);
        return String.format(("%d:%02d"), timeMinutes, timeSeconds);
    }

    /**
     * Views may only be changed on the UI thread, hence runOnUiThread; mContext must be an
     * Activity for the cast, and a null bitmap leaves the view as it was.
     */
    public void loadImage(Bitmap bitmap, ImageView imageView) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            public void run() {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }

            }
        });
    }

    /**
     * Reads a frame from videoPath on a new thread, scales it to exactly imageWidth by imageHeight
     * without filtering, and hands it to loadImage. Any failure, such as a null frame or a
     * non-positive size, is caught and only printed, so the view keeps its old content; the
     * retriever is released in finally on every path.
     */
    public void retriveVideoFrameFromVideo(String videoPath, ImageView imageView, int imageWidth, int imageHeight) throws Throwable {

        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                MediaMetadataRetriever mediaMetadataRetriever = null;
                try {
                    mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
                    bitmap = Bitmap.createScaledBitmap(mediaMetadataRetriever.getFrameAtTime(), imageWidth, imageHeight, false);
                    loadImage(bitmap, imageView);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (mediaMetadataRetriever != null) {
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

}

/*
 * Shows a post's media items in a RecyclerView, drawn from a local file, a remote URL or a content
 * URI. The items appear either as a grid of at most five tiles or as a full-width list.
 * onBindViewHolder sizes each tile from the shown item count and its position, then loads a
 * picture or video frame through Picasso or Glide. Taps on the image or the delete area go back to
 * the caller through SocialFileHandler. addFiles changes the shared backgroundList and then
 * redraws every row.
 */
package com.android.staytusguestapp.utils.socilaMediaUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatFragmentNewOld;
import com.android.staytusguestapp.models.socialmedia.TempPost;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SocialFileMediaAdapter extends RecyclerView.Adapter<SocialFileMediaAdapter.ImageHolder> {

    /**
     * Holds the caller's own list reference, not a copy, so items that addFiles inserts also
     * appear in the caller's list.
     */
    private ArrayList<TempPost> backgroundList;

    SocialFileHandler handler;
    private Context mContext;
    /**
     * When true, the view is a grid capped at five tiles with a "+N" badge. When false, every item
     * is a full-width row with its delete button showing.
     */
    private Boolean isGrid = true;

    public SocialFileMediaAdapter(Context context, ArrayList<TempPost> originalList, Boolean isGrid, SocialFileHandler handler) {
        backgroundList = originalList;
        mContext = context;
        this.isGrid = isGrid;
        this.handler = handler;
    }


    @NonNull
    @Override
    public SocialFileMediaAdapter.ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_social_media, parent, false);
        return new ImageHolder(view);
    }

    /**
     * Inserts at position when position is at most the list size, and appends otherwise. For
     * example, with 3 items and position 5 the file lands at index 3. Every row is redrawn because
     * tile sizes, delete visibility and the badge all depend on the count.
     */
    public void addFiles(TempPost file, int position) {
        if (this.backgroundList == null) {
            this.backgroundList = new ArrayList<>();
        }
        if (this.backgroundList.size() >= position) {
            this.backgroundList.add(position, file);
        } else
            this.backgroundList.add(file);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SocialFileMediaAdapter.ImageHolder holder, int position) {
        TempPost background = this.backgroundList.get(position);
        Log.d("MAS","onBindViewHolder:"+background.getUri());

        // This is the displayed count, not the list size. In grid mode a list of 8 items gives a
        // count of 5.
        int count = getItemCount();
        // Only the fifth grid tile gets the overflow badge. With 8 items, position 4 shows "+3"
        // because 8 - 5 = 3.
        if (this.backgroundList.size() > 5 && position == 4 && isGrid) {
            holder.extra_item_text.setVisibility(View.VISIBLE);
            int extra = this.backgroundList.size() - 5;
            holder.extra_item_text.setText("+" + extra);
        } else {
            holder.extra_item_text.setVisibility(View.GONE);
        }
        // Deleting is offered only when a single item is shown or in list mode. Grid tiles with
        // several items hide it.
        if (count == 1 || !isGrid) {
            holder.delete_layout.setVisibility(View.VISIBLE);
        } else
            holder.delete_layout.setVisibility(View.GONE);

        int width = (int) ScreenUtils.dpToPx(mContext, 206);
        int height = (int) ScreenUtils.dpToPx(mContext, 160);

        // Grid sizing, with a default of 206x160dp. With 2 items each tile is 206x416dp. With 1
        // item the tile is screen width x 416dp. With 3 items the first tile is screen width x
        // 272dp and the rest keep the default. With 5 shown items, positions 2 to 4 shrink to
        // 137x118dp. With 4 items every tile keeps the default.
        if (isGrid) {
            if (count == 2) {
                height = (int) ScreenUtils.dpToPx(mContext, 416);
            } else if (count == 1) {
                width = mContext.getResources().getDisplayMetrics().widthPixels;
                height = (int) ScreenUtils.dpToPx(mContext, 416);
            } else if (count == 3 && position == 0) {
                width = mContext.getResources().getDisplayMetrics().widthPixels;
                height = (int) ScreenUtils.dpToPx(mContext, 272);
            } else if (position > 1 && count > 4) {
                width = (int) ScreenUtils.dpToPx(mContext, 137);
                height = (int) ScreenUtils.dpToPx(mContext, 118);
            }
        } else {
            width = mContext.getResources().getDisplayMetrics().widthPixels;
            height = (int) ScreenUtils.dpToPx(mContext, 416);
        }


        // Holders are recycled, so the video overlay is cleared first and set again only for video
        // sources.
        holder.play_pause.setVisibility(View.GONE);
        // The source is picked in order: local file first, then URL, then URI.
        if (background.getFile() != null) {
            Log.d("MAS","onBindViewHolder background.getFile() != null:"+background.getFile().getAbsolutePath());

            if (ChatFragmentNewOld.isVideoFile(background.getFile().getAbsolutePath())) {
                holder.imageView.setVisibility(View.VISIBLE);
                createVideoThumbNail(background.getFile().getAbsolutePath(), holder.imageView, width, height);
                holder.play_pause.setVisibility(View.VISIBLE);
            } else {
                holder.play_pause.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                // Picasso's resize with centerCrop needs both sizes positive. Otherwise the file
                // loads at its own size.
                if (width > 0 && height > 0) {
                    Picasso.get()
                            .load(background.getFile())
                            .resize(width, height)
                            .centerCrop()
                            .into(holder.imageView, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });
                } else
                    Picasso.get().load(background.getFile()).into(holder.imageView);
            }
        } else if (!TextUtils.isEmpty(background.getUrl())){
            // A post's existing video keeps its play overlay.
            if (ChatFragmentNewOld.isVideoFile(background.getUrl()))
                holder.play_pause.setVisibility(View.VISIBLE);
            // Same sizing rule as for local files, applied to the remote URL.
            if (width > 0 && height > 0) {
                Picasso.get()
                        .load(background.getUrl())
                        .resize(width, height)
                        .centerCrop()
                        .into(holder.imageView, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
            } else
                Picasso.get().load(background.getUrl()).into(holder.imageView);
        } else {
            // Last fallback when there is no file and no URL. The URI loads without any tile
            // sizing.
            Glide.with(mContext)
                    .load(background.getUri())
                    .into(holder.imageView);
        }
    }


    @Override
    public int getItemCount() {
        // Grid mode never reports more than five items, so list entries past index 4 are counted
        // only in the "+N" badge. A null list counts as empty in both modes.
        if (this.isGrid)
            return this.backgroundList != null && this.backgroundList.size() > 5 ? 5 : this.backgroundList != null ? this.backgroundList.size() : 0;
        else
            return this.backgroundList != null ? this.backgroundList.size() : 0;
    }

    /**
     * Appends the list to itself, doubling it (3 items become 6), then redraws.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            backgroundList.addAll(backgroundList);
            SocialFileMediaAdapter.this.notifyDataSetChanged();
        }
    };

    /**
     * Turns milliseconds into "m:ss". For 125000 ms, minutes is 2 and seconds is 125 % 60 = 5,
     * giving "2:05". For 45000 ms the modulo is skipped, giving "0:45".
     */
    private String getVideoTime(long total) {
        long minutes = TimeUnit.MILLISECONDS.toSeconds(total) / 60L;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(total);
        if (minutes >= 1) {
            seconds = seconds % 60;
        }
        Log.d("MAS", "getAudioTime:" + minutes + ":" + seconds + ":" + total);

        return String.format("%d:%02d", minutes, seconds);
    }

    /**
     * Glide takes a frame from the video path. override decodes it at the tile size so it matches
     * the Picasso-loaded images.
     */
    public void createVideoThumbNail(String videoPath, final ImageView imageView, int width, int height) {
        Log.d("MAS", "createVideoThumbNail:" + videoPath);
        Glide.with(mContext)
                .load(videoPath)
                .apply(new RequestOptions().override(width, height))
                .centerCrop().into(imageView);
    }


    /**
     * Binds one tile's views and sends its clicks to the adapter's handler.
     */
    public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        private TextView extra_item_text;
        private RelativeLayout delete_layout;
        private ImageView iv_delete;
        private View play_pause;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.bg_image_view);
            imageView.setOnClickListener(this);
            play_pause = itemView.findViewById(R.id.play_pause);
            extra_item_text = itemView.findViewById(R.id.extra_item_text);
            delete_layout = itemView.findViewById(R.id.delete_layout);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_delete.setOnClickListener(this);

            // The delete container shares the same onClick as the delete icon, so a tap on either
            // removes the item.
            delete_layout.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            // Any click that is not on the delete views counts as an image tap, which carries no
            // item.
            if (v != iv_delete && v != delete_layout) {
                if (handler != null)
                    handler.onImageCick();
            } else {
                // The position can be NO_POSITION while the holder is detached or a layout is
                // pending. Reading the list then would use an invalid index.
                int adapterPosition = getAbsoluteAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION)
                    return;
                if (handler != null)
                    handler.onDeleteClick(backgroundList.get(adapterPosition));
            }
        }
    }

    /**
     * Implemented by the caller to react to taps. Delete gets the tapped TempPost, but the adapter
     * leaves removing it from the list to the caller.
     */
    public interface SocialFileHandler {
        public void onDeleteClick(TempPost background);

        public void onImageCick();
    }


}

/*
 * Shows a list of media URL strings as rows that display a video thumbnail with a play overlay, an
 * image, or a document card. Each URL is sorted by ChatFragmentNewOld's video check first and its
 * image check second, and anything else becomes a document row. A tap on any part of a row passes
 * that row's URL to the MediaClickHandler given to the constructor. The adapter keeps the caller's
 * list by reference, not a copy, so the caller must notify the adapter after changing it.
 */
package com.android.staytusguestapp.utils.generalUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatFragmentNewOld;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AnnouncementMediaAdapter extends RecyclerView.Adapter<AnnouncementMediaAdapter.ImageHolder> {

    /**
     * Binding and clicks both index into this list, so an adapter position must match its current
     * contents.
     */
    private ArrayList<String> backgroundList;
    private Context mContext;
    MediaClickHandler handler;

    public interface MediaClickHandler {
        void onItemClick(String path);
    }

    /**
     * When run, appends the list's current contents to itself, so n items become 2n, then redraws
     * every row.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            backgroundList.addAll(backgroundList);
            notifyDataSetChanged();
        }
    };

    public AnnouncementMediaAdapter(Context context, ArrayList<String> originalList, MediaClickHandler handler) {
        this.backgroundList = originalList;
        this.mContext = context;
        this.handler = handler;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_announcement_media, viewGroup, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder imageHolder, int i) {

        String mediaUrl = backgroundList.get(i);

        // Videos and images are both sized to the full screen width and 416 dp of height,
        // converted to pixels.
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        int height = (int) ScreenUtils.dpToPx(mContext, 416);

        // The video check runs first, so a URL that both checks accept is shown as a video.
        if (ChatFragmentNewOld.isVideoFile(mediaUrl)) {
            imageHolder.imageView.setVisibility(View.VISIBLE);
            imageHolder.document_view.setVisibility(View.GONE);

            // The placeholder colour fills the view until Glide finishes loading.
            Glide.with(mContext)
                    .load(mediaUrl)
                    .placeholder(R.color.background_color)
                    .apply(new RequestOptions().override(width, height))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(imageHolder.imageView);
            // The overlay marks a video row. The other branches hide it because holders are
            // recycled, and a holder that last showed a video would otherwise keep it.
            imageHolder.play_pause.setVisibility(View.VISIBLE);
        } else if (ChatFragmentNewOld.isImageFile(mediaUrl)) {
            imageHolder.imageView.setVisibility(View.VISIBLE);
            imageHolder.document_view.setVisibility(View.GONE);
            imageHolder.play_pause.setVisibility(View.GONE);

            // The size override is used only when both sizes are positive; otherwise Glide sizes
            // the image to the view.
            if (width > 0 && height > 0) {
                Glide.with(mContext).load(mediaUrl)
                        .apply(new RequestOptions().override(width, height))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(imageHolder.imageView);
            } else {
                Glide.with(mContext).load(mediaUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageHolder.imageView);
            }

        } else {

            // A URL that is neither video nor image gets a document card in place of the image.
            imageHolder.imageView.setVisibility(View.GONE);
            imageHolder.play_pause.setVisibility(View.GONE);
            imageHolder.document_view.setVisibility(View.VISIBLE);

            try {
                // The match is on ".pdf" anywhere in the URL, not only at its end. PDFs get a
                // fixed label, and other files show the name from AppUtils.getFileName.
                if (mediaUrl.contains(".pdf")) {
                    imageHolder.iv_document.setImageResource(R.drawable.ic_pdf_doc);
                    imageHolder.tv_document.setText("PDF file");
                } else {
                    imageHolder.iv_document.setImageResource(R.drawable.ic_doc);
                    String fileName = AppUtils.getFileName(mediaUrl);
                    imageHolder.tv_document.setText(fileName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return backgroundList != null ? backgroundList.size() : 0;
    }

    /**
     * Posts through the Activity's UI thread, so mContext must be an Activity or the cast throws
     * ClassCastException. A null bitmap leaves the view unchanged.
     */
    public void loadImage(final Bitmap bitmap, ImageView imageView) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
    }

    public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        private View play_pause;
        private TextView tv_document;
        private ImageView iv_document;
        private View document_view;

        /**
         * The row and all its children share one listener, so a tap anywhere on the row reports
         * the same URL.
         */
        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.bg_image_view);
            imageView.setOnClickListener(this);

            View content_view = itemView.findViewById(R.id.content_view);
            content_view.setOnClickListener(this);

            itemView.findViewById(R.id.parent_view);
            content_view.setOnClickListener(this);

            play_pause = itemView.findViewById(R.id.play_pause);


            iv_document = itemView.findViewById(R.id.iv_document);
            tv_document = itemView.findViewById(R.id.tv_document);
            document_view = itemView.findViewById(R.id.document_view);

            itemView.setOnClickListener(this);
            play_pause.setOnClickListener(this);
            iv_document.setOnClickListener(this);
            tv_document.setOnClickListener(this);
            document_view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            Log.d("MAS","loadPage onClick oming here:");

            // The position is read at tap time, not captured at bind time, so it reflects moves
            // made after binding.
            int position = getAbsoluteAdapterPosition();
            handler.onItemClick(backgroundList.get(position));
        }
    }
}

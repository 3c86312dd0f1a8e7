// Stand-in for the ZGallery library, written for this build.
package com.mzelzoghbi.zgallery;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mzelzoghbi.zgallery.entities.ZColor;

import java.util.ArrayList;

/**
 * Full-screen gallery of image urls or file paths, swiped one page at a time, with a title bar
 * whose share button reports the image on screen to the ShareClickDelegate; a tapped page is
 * reported to it too, for pages (documents) the viewer can't show. Shown as a
 * full-screen dialog built in code (Glide loads the images).
 */
public class ZGallery {

    private static ShareClickDelegate shareClickDelegate;

    private final Activity activity;
    private final ArrayList<String> urls;
    private int titleColor = Color.BLACK;
    private int backgroundColor = Color.BLACK;
    private int toolbarColorResId;
    private String title;
    private int selectedPosition;

    private ZGallery(Activity activity, ArrayList<String> urls) {
        this.activity = activity;
        this.urls = urls;
    }

    public static ZGallery with(Activity activity, ArrayList<String> urls) {
        return new ZGallery(activity, urls);
    }

    public static void setShareClickDelegate(ShareClickDelegate delegate) {
        shareClickDelegate = delegate;
    }

    public ZGallery setToolbarTitleColor(ZColor color) {
        titleColor = color.color;
        return this;
    }

    public ZGallery setGalleryBackgroundColor(ZColor color) {
        backgroundColor = color.color;
        return this;
    }

    public ZGallery setToolbarColorResId(int colorResId) {
        toolbarColorResId = colorResId;
        return this;
    }

    public ZGallery setTitle(String title) {
        this.title = title;
        return this;
    }

    public ZGallery setSelectedImgPosition(int position) {
        selectedPosition = position;
        return this;
    }

    /**
     * show() builds the gallery as a full-screen Dialog over the given activity and returns. The
     * ZGallery library instead starts its own gallery activity with the urls and settings passed
     * in the intent, so here no activity is started and nothing comes back through
     * onActivityResult.
     */
    public void show() {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);

        LinearLayout toolbar = new LinearLayout(activity);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        toolbar.setPadding((int) (16 * density), 0, 0, 0);
        if (toolbarColorResId != 0) {
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, toolbarColorResId));
        }
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(20);
        toolbar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView share = new ImageView(activity);
        share.setImageResource(android.R.drawable.ic_menu_share);
        share.setScaleType(ImageView.ScaleType.CENTER);
        toolbar.addView(share, new LinearLayout.LayoutParams((int) (56 * density), (int) (56 * density)));
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (56 * density)));

        RecyclerView pager = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Glide.with(activity).load(urls.get(position)).into((ImageView) holder.itemView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int page = holder.getAdapterPosition();
                        if (shareClickDelegate != null && page != RecyclerView.NO_POSITION) {
                            shareClickDelegate.onLoadDocumentClick(page, urls.get(page));
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        pager.scrollToPosition(selectedPosition);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (position == RecyclerView.NO_POSITION) {
                    position = layoutManager.findFirstVisibleItemPosition();
                }
                if (shareClickDelegate != null && position != RecyclerView.NO_POSITION) {
                    shareClickDelegate.onShareButtonClick(position, urls.get(position));
                }
            }
        });

        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.show();
    }
}

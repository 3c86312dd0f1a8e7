/*
 * Shows favourite outlets in a RecyclerView in the order given, without the grouping the activity
 * adapter applies. onBindViewHolder fills each row with the outlet's name and category name. It
 * also loads an image whose URL comes from OutletsHandler.Companion.getMediaUrl, through Picasso
 * into a Target kept on the image view's tag so a later bind can cancel it. Row clicks go to the
 * shared ActivityFavListAdapter.ActivityClickListener through its outlet methods.
 */
package com.android.staytusguestapp.utils.favUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.directory.EDNOutlet;
import com.android.staytusguestapp.utils.chartUtils.OutletsHandler;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public class OutletFavListAdapter extends RecyclerView.Adapter<OutletFavListAdapter.ActivityCenterHolder> {
    private ArrayList<EDNOutlet> originalList;
    private Context mContext;
    private ActivityFavListAdapter.ActivityClickListener mListener;

    public OutletFavListAdapter(
            Context mContext,
            ArrayList<EDNOutlet> originalList,
            ActivityFavListAdapter.ActivityClickListener listener
    ) {
        // The caller's list is stored as given, with no regrouping.
        this.originalList = originalList;
        this.mContext = mContext;
        this.mListener = listener;
    }

    @Override
    public ActivityCenterHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.outlet_fav_item, viewGroup, false);
        return new ActivityCenterHolder(v);
    }

    @Override
    public void onBindViewHolder(ActivityCenterHolder cardViewHolder, int position) {
        EDNOutlet ednOutlet = originalList.get(position);
        cardViewHolder.tvOutletName.setText(ednOutlet.getName());
        // The category label is blank when the outlet has no category or the category has no name.
        if(ednOutlet.getCategory() != null && ednOutlet.getCategory().getName() != null) {
            cardViewHolder.tvCategoryName.setText("" + ednOutlet.getCategory().getName());
        }else{
            cardViewHolder.tvCategoryName.setText("");
        }
        // The stored image value goes through OutletsHandler.Companion.getMediaUrl, and an empty
        // result skips loading.
        String imageUrl = OutletsHandler.Companion.getMediaUrl(ednOutlet.getImage());
        // A load still running for the holder's previous outlet is cancelled, so it can't paint
        // here.
        if (cardViewHolder.ivOutletBackground.getTag() instanceof Target) {
            Picasso.get().cancelRequest((Target) cardViewHolder.ivOutletBackground.getTag());
        }
        // Unlike the activity adapter, a non-empty URL does not clear the view first. A recycled
        // row therefore shows its previous outlet's picture until the new load succeeds or fails.
        if(TextUtils.isEmpty(imageUrl)){
            cardViewHolder.ivOutletBackground.setImageResource(android.R.color.transparent);
        }else{
            // The bitmap is set only on success. A failed load clears the image.
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Log.d("MAS", "picasso onBitmapLoaded");
                    cardViewHolder.ivOutletBackground.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    Log.d("MAS", "picasso onBitmapFailed");
                    cardViewHolder.ivOutletBackground.setImageResource(android.R.color.transparent);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    Log.d("MAS", "picasso placeHolderDrawable");
                }
            };
            // Keep a strong reference to the target so Picasso does not lose it
            cardViewHolder.ivOutletBackground.setTag(target);
            // The image is resized to 136 by 132 dp converted to pixels. A non-positive conversion
            // falls back to center-crop without a resize.
            int width = ScreenUtils.dpToPx(136);
            int height = ScreenUtils.dpToPx(132);
            if (width > 0 && height > 0) {
                Picasso.get()
                        .load(imageUrl)
                        .resize(width, height)
                        .centerCrop()
                        .into(target);
            } else {
                Picasso.get()
                        .load(imageUrl)
                        .centerCrop()
                        .into(target);
            }
        }
        // The favourite icon is set on every row, as in the activity adapter.
        cardViewHolder.ivFavorite.setImageResource(R.drawable.ic_favorite);


    }

    @Override
    public int getItemCount() {
        return originalList != null ? originalList.size() : 0;
    }

    /**
     * Holds one outlet row's views and routes its clicks to the listener, passing the row view.
     */
    public class ActivityCenterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View parentView;
        ImageView ivOutletBackground;
        ImageView ivFavorite;
        TextView tvActivityEnds;
        TextView tvOutletName;
        TextView tvCategoryName;
        View favoriteLayout;

        public ActivityCenterHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            tvActivityEnds = (TextView) itemView.findViewById(R.id.tv_activity_ends);
            ivFavorite = (ImageView) itemView.findViewById(R.id.iv_favorite);
            favoriteLayout = itemView.findViewById(R.id.favorite_layout);

            ivOutletBackground = (ImageView) itemView.findViewById(R.id.iv_outlet_background);
            ivOutletBackground.setOnClickListener(this);

            tvCategoryName = (TextView) itemView.findViewById(R.id.tv_category_name);
            tvOutletName = (TextView) itemView.findViewById(R.id.tv_outlet_name);

            this.parentView.setOnClickListener(this);


            tvOutletName.setOnClickListener(this);
            this.parentView.setOnClickListener(this);
            ivOutletBackground.setOnClickListener(this);

            tvOutletName.setOnClickListener(this);


            favoriteLayout.setOnClickListener(this::onClick);
            ivFavorite.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View view) {
            // Clicks on the favourite icon or its layout go to onFavoriteOutletClick, and any
            // other registered view goes to onOutletClick. Both receive the row view, and nothing
            // happens without a listener.
            if (view == favoriteLayout || view == ivFavorite) {
                if (mListener != null) {
                    mListener.onFavoriteOutletClick(parentView);
                }
            } else {
                if (mListener != null) {
                    mListener.onOutletClick(parentView);
                }
            }
        }
    }

    public EDNOutlet getOutlet(int pos) {
        // Returns null past the end or when there is no list. A negative position is not checked.
        if (originalList != null && originalList.size() > pos) {
            return originalList.get(pos);
        }
        return null;
    }

    public void updateList(ArrayList<EDNOutlet> originalList) {
        // Only swaps the list. It does no regrouping and no RecyclerView notification, so the
        // caller must trigger the redraw.
        this.originalList = originalList;
    }

}

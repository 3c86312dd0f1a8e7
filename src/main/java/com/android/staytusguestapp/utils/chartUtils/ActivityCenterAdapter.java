/*
 * Shows a list of outlets in a RecyclerView, one card per outlet with its name, a banner image and
 * a favorite icon. onBindViewHolder fills a recycled card: it cancels any banner load still
 * pending for that card, starts a new Picasso load into a Target kept on the holder, and picks the
 * favorite icon from FavoriteUtils. Each holder registers its click listeners once and sends taps
 * to the ActivityClickListener. Taps on the favorite views go to onFavoriteClick with the favorite
 * state from the last bind; taps on the card, name or banner go to onActivityClick.
 */
package com.android.staytusguestapp.utils.chartUtils;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.directory.EDNOutlet;
import com.android.staytusguestapp.utils.favUtils.FavoriteUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public class ActivityCenterAdapter extends RecyclerView.Adapter<ActivityCenterAdapter.ActivityCenterHolder> {
    /**
     * The caller's list is stored by reference, so later changes to it show up on the next bind or
     * count. A null list is treated as empty by getItemCount and getOutlet.
     */
    private ArrayList<EDNOutlet> originalList;
    private ActivityClickListener mListener;
    private Context mContext;


    public ActivityCenterAdapter(Context context, ArrayList<EDNOutlet> listOfOutlets, ActivityClickListener activityClickListener) {
        this.originalList = listOfOutlets;
        mContext = context;
        mListener = activityClickListener;
    }

    @NonNull
    @Override
    public ActivityCenterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_center_item, parent, false);


        // Click listeners are attached once, in the holder constructor, so binding only has to
        // update the card's content.
        return new ActivityCenterAdapter.ActivityCenterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ActivityCenterHolder holder, final int position) {
        // RecyclerView only asks for positions below getItemCount, so this get stays in range
        // while the list is not changed underneath the adapter.
        final EDNOutlet outlet = originalList.get(position);

        //set the name of the outlet
        holder.tvOutletName.setText(outlet.getName());


        //get the media url for the outlet banner
        String bannerUrl = OutletsHandler.Companion.getMediaUrl(outlet.getMediaList());
        // A recycled holder may still have a request running for the outlet it showed before;
        // cancelling it stops that late bitmap from landing on this card.
        if (holder.bannerTarget != null) {
            Picasso.get().cancelRequest(holder.bannerTarget);
            holder.bannerTarget = null;
        }
        // With no banner URL the image is cleared, so the card does not keep a previous outlet's
        // banner.
        if (TextUtils.isEmpty(bannerUrl)) {
            holder.ivOutletBackground.setImageResource(android.R.color.transparent);
        } else {
            // Success sets the bitmap on this holder's banner. Failure and prepare clear it to
            // transparent, so the banner never shows another outlet's image.
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                    Log.d("MAS", "picasso onBitmapLoaded");
                    // loading of the bitmap was a success
                    holder.ivOutletBackground.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    Log.d("MAS", "picasso onBitmapFailed");
                    holder.ivOutletBackground.setImageResource(android.R.color.transparent);

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    Log.d("MAS", "picasso placeHolderDrawable");
                    holder.ivOutletBackground.setImageResource(android.R.color.transparent);
                }
            };
            // Picasso keeps only a weak reference to a Target, so the holder keeps a strong one to
            // stop it being collected before the load finishes.
            holder.bannerTarget = target;
            // The banner is decoded at 362 x 160 dp in pixels and center-cropped to that ratio.
            int displayWidth = ScreenUtils.dpToPx((362));
            int displayHeight = ScreenUtils.dpToPx(160);

            // The resize step is used only when both converted sizes are positive.
            if (displayWidth > 0 && displayHeight > 0) {

                Picasso.get().load(bannerUrl).resize(displayWidth, displayHeight).centerCrop().into(target);
            } else {
                Picasso.get().load(bannerUrl).centerCrop().into(target);

            }

        }

        //check whether the outlet is a favorite
        holder.isFav = FavoriteUtils.Companion.getInstance().isOutletFav(outlet.getUuid());

        //if the outlet is a favorite, make the image display favorite icon
        if (holder.isFav) {
            // isFav is stored on the holder so that a later favorite tap reports the state this
            // icon shows.
            holder.ivFavorite.setImageResource(R.drawable.ic_favorite);
        } else {
            holder.ivFavorite.setImageResource(R.drawable.ic_add_favorite);
        }

    }

    @Override
    public int getItemCount() {
        return ((originalList != null) ? originalList.size() : 0);
    }

    public EDNOutlet getOutlet(int position) {

        // Positions at or past the end of the list, or a null list, give null instead of throwing.
        return ((this.originalList != null) && (this.originalList.size() > position) ? this.originalList.get(position) : null);
    }

    /**
     * Both callbacks receive the card's root view rather than the view that was tapped.
     */
    public interface ActivityClickListener {
        void onActivityClick(View view);

        void onFavoriteClick(View view, boolean isFav);
    }

    public class ActivityCenterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvOutletName;
        ImageView ivOutletBackground, ivFavorite;
        View parentView, favoriteLayout;
        boolean isFav = false;
        /**
         * Target for the banner request currently running for this holder, or null;
         * onBindViewHolder uses it to cancel the previous request.
         */
        Target bannerTarget;

        public ActivityCenterHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            ivFavorite = itemView.findViewById(R.id.iv_favorite);
            favoriteLayout = itemView.findViewById(R.id.favorite_layout);
            ivOutletBackground = itemView.findViewById(R.id.iv_outlet_background);
            ivOutletBackground.setOnClickListener(this);
            tvOutletName = itemView.findViewById(R.id.tv_outlet_name);
            parentView.setOnClickListener(this);
            tvOutletName.setOnClickListener(this);
            parentView.setOnClickListener(this);
            ivOutletBackground.setOnClickListener(this);
            tvOutletName.setOnClickListener(this);

            // The favorite container and its icon share the same onClick, which tells them apart
            // by identity.
            favoriteLayout.setOnClickListener(this::onClick);

            ivFavorite.setOnClickListener(this::onClick);

        }

        @Override
        public void onClick(View v) {
            // Views are compared by reference, so only these two views count as favorite taps;
            // every other registered view opens the activity.
            if (v == favoriteLayout || v == ivFavorite) {
                if (mListener != null) {
                    mListener.onFavoriteClick(parentView, isFav);
                }
            } else if (mListener != null) {
                mListener.onActivityClick(parentView);

            }

        }
    }

}

/*
 * Shows favourite activities in a RecyclerView, grouped as happening first, then future, then
 * past. The constructor and updateList both run setList, which rebuilds originalList in that order
 * and writes a header onto the first activity of each group. onBindViewHolder then reads each
 * activity's outlet, name, image, schedules and header into a row. Row clicks go to an
 * ActivityClickListener and are split between the favourite icon and the rest of the row. Images
 * load through Picasso into a Target kept on the image view's tag, so a later bind can cancel it.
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
import com.android.staytusguestapp.models.directory.EDNActivity;
import com.android.staytusguestapp.models.directory.EDNOutlet;
import com.android.staytusguestapp.models.directory.Timelines;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public class ActivityFavListAdapter extends RecyclerView.Adapter<ActivityFavListAdapter.ActivityCenterHolder> {
    /**
     * Holds the activities the rows are drawn from. After setList it is a new list in grouped
     * order, not the list the caller passed.
     */
    private ArrayList<EDNActivity> originalList;
    /**
     * Each group list is filled by setList and stays null when no activity falls in that group.
     */
    private ArrayList<EDNActivity> happeningList;
    private ArrayList<EDNActivity> futureList;
    private ArrayList<EDNActivity> pastList;
    private Context mContext;
    private ActivityClickListener mListener;

    public ActivityFavListAdapter(
            Context mContext,
            ArrayList<EDNActivity> originalList,
            ActivityClickListener listener
    ) {
        this.originalList = originalList;
        this.mContext = mContext;
        this.mListener = listener;
        // This runs after mContext is assigned, because setList reads the header strings through
        // it.
        setList();
    }

    @Override
    public ActivityCenterHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_fav_item, viewGroup, false);
        return new ActivityCenterHolder(v);
    }

    @Override
    public void onBindViewHolder(ActivityCenterHolder cardViewHolder, int position) {
        // Positions index the grouped list, so they don't follow the order the caller passed in.
        EDNActivity activity = originalList.get(position);
        EDNOutlet ednOutlet = activity.getOutlet();
        String text = "";
        // The outlet label reads "type | name" when both are present. It shows only the name when
        // the type is empty, and it is blank when there is no outlet or no name.
        if (ednOutlet != null && !TextUtils.isEmpty(activity.getOutlet().getName())) {
            if (!TextUtils.isEmpty(activity.getOutlet().getType())) {
                cardViewHolder.tvOutletName.setText(activity.getOutlet().getType() + " | "
                        + activity.getOutlet().getName());
            } else {
                cardViewHolder.tvOutletName.setText(activity.getOutlet().getName());
            }
        } else {
            cardViewHolder.tvOutletName.setText("");
        }
        if (!TextUtils.isEmpty(activity.getName())) {
            cardViewHolder.tvActivityName.setText(activity.getName());
        } else {
            cardViewHolder.tvActivityName.setText("");
        }
        String imageUrl = activity.getImage();
        Log.d("MAS","onBindViewHolder:" + imageUrl);
        // Clearing the image keeps a recycled holder from showing the previous row's picture. A
        // load still running for the holder's previous row is cancelled, so it can't paint here.
        if (cardViewHolder.ivOutletBackground.getTag() instanceof Target) {
            Picasso.get().cancelRequest((Target) cardViewHolder.ivOutletBackground.getTag());
        }
        if(TextUtils.isEmpty(imageUrl)){
            cardViewHolder.ivOutletBackground.setImageResource(android.R.color.transparent);
        }else{
            cardViewHolder.ivOutletBackground.setImageResource(android.R.color.transparent);
            // The bitmap is set only when the load succeeds. A failed load leaves the view clear.
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Log.d("MAS", "picasso onBitmapLoaded");
                    cardViewHolder.ivOutletBackground.setImageBitmap(bitmap);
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
            // Keep a strong reference to the target so Picasso does not lose it
            cardViewHolder.ivOutletBackground.setTag(target);
            // The image is resized to 362 by 160 dp converted to pixels. If the conversion gives
            // no positive size, the image is only center-cropped.
            int width = ScreenUtils.dpToPx(362);
            int height = ScreenUtils.dpToPx(160);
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
        // The icon is set to the favourite drawable for every row.
        cardViewHolder.ivFavorite.setImageResource(R.drawable.ic_favorite);
        Log.d("MAS","onBindViewHolder activity.getSchedules():" + activity.getSchedules());
        // Schedules are joined with a comma and a line break: ["Mon 10:00", "Tue 10:00"] becomes
        // "Mon 10:00,\nTue 10:00". When there are no schedules, the view is hidden.
        if(activity.getSchedules() != null && activity.getSchedules().size() > 0){
            cardViewHolder.tvActivityEnds.setVisibility(View.VISIBLE);
            for(String s:activity.getSchedules()) {
                if (!TextUtils.isEmpty(text)) {
                    text += ",\n";
                }
                text += s;
            }
            Log.d("MAS","onBindViewHolder text:" + text);
            cardViewHolder.tvActivityEnds.setText(text);
        }else{
            cardViewHolder.tvActivityEnds.setVisibility(View.GONE);
        }
        // The header text comes from setList, and an empty header hides the header view.
        if(!TextUtils.isEmpty(activity.getHeader())){
            cardViewHolder.tvHeader.setVisibility(View.VISIBLE);
            cardViewHolder.tvHeader.setText(activity.getHeader());
        }else{
            cardViewHolder.tvHeader.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return originalList != null ? originalList.size() : 0;
    }

    /**
     * Holds one row's views and routes its clicks. Every listener callback gets the whole row view
     * rather than a position.
     */
    public class ActivityCenterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View parentView;
        ImageView ivOutletBackground;
        ImageView ivFavorite;
        TextView tvActivityEnds;
        TextView tvOutletName;
        TextView tvHeader;
        TextView tvActivityName;
        View favoriteLayout;

        public ActivityCenterHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            tvHeader = (TextView) itemView.findViewById(R.id.tv_header);
            tvActivityEnds = (TextView) itemView.findViewById(R.id.tv_activity_ends);
            ivFavorite = (ImageView) itemView.findViewById(R.id.iv_favorite);
            favoriteLayout = itemView.findViewById(R.id.favorite_layout);

            ivOutletBackground = (ImageView) itemView.findViewById(R.id.iv_outlet_background);
            ivOutletBackground.setOnClickListener(this);

            tvActivityName = (TextView) itemView.findViewById(R.id.tv_activity_name);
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
            // Clicks on the favourite icon or its layout go to onFavoriteActivityClick. Clicks on
            // the row, the image or the outlet name go to onActivityClick. Nothing happens when no
            // listener was given.
            if (view == favoriteLayout || view == ivFavorite) {
                if (mListener != null) {
                    mListener.onFavoriteActivityClick(parentView);
                }
            } else {
                if (mListener != null) {
                    mListener.onActivityClick(parentView);
                }
            }
        }
    }

    public EDNActivity getActivity(int pos) {
        // Returns null for a position past the end or when there is no list. A negative position
        // is not checked, so it reaches get and throws.
        if (originalList != null && originalList.size() > pos) {
            return originalList.get(pos);
        }
        return null;
    }

    // Regroups the list as happening, then future, then past; the first item of each group carries its header.
    public void setList() {
        // The group lists are reset so that a second run, from updateList, starts empty instead of
        // adding to the previous run's groups.
        happeningList = null;
        pastList = null;
        futureList = null;
        if (originalList == null) {
            return;
        }

        for (EDNActivity ednActivity : originalList) {

            // Activities without timelines are left out of the rebuilt list entirely.
            Timelines timelines = ednActivity.getTimelines();
            if (timelines == null) {
                continue;
            }
            // The three checks are independent, so an activity flagged for several groups is added
            // to each one. Its single header field keeps the value from the last matching group.
            // Example: with A and B happening and C future, A gets the happening_today string, B
            // an empty header and C the coming_soon string, in the order A, B, C.
            if (timelines.getHappening()) {
                if (happeningList == null) {
                    ednActivity.setHeader(mContext.getString(R.string.happening_today));
                    happeningList = new ArrayList<>();
                }else{
                    ednActivity.setHeader("");
                }
                happeningList.add(ednActivity);
            }

            if (timelines.getFuture()) {
                 if(futureList == null) {
                     ednActivity.setHeader(mContext.getString(R.string.coming_soon));
                     futureList = new ArrayList<>();
                }else{
                     ednActivity.setHeader("");
                 }
                futureList.add(ednActivity);

            }

            if (timelines.getPast()) {
                if(pastList == null) {
                    ednActivity.setHeader(mContext.getString(R.string.past));
                    pastList = new ArrayList<>();
                }else{
                    ednActivity.setHeader("");
                }
                pastList.add(ednActivity);
            }
        }

        // A new list replaces originalList, so the caller's list keeps its order. The headers,
        // however, were written onto the shared activity objects.
        originalList = new ArrayList<>();
        if(happeningList != null){
            originalList.addAll(happeningList);
        }
        if(futureList != null){
            originalList.addAll(futureList);
        }
        if(pastList != null){
            originalList.addAll(pastList);
        }
    }

    /**
     * Regroups at once but does not notify the RecyclerView, so the caller must call a notify
     * method for the rows to redraw.
     */
    public void updateList(ArrayList<EDNActivity> originalList) {
        this.originalList = originalList;
        setList();
    }

    /**
     * Shared with OutletFavListAdapter. This adapter calls only the activity methods, and that one
     * calls only the outlet methods.
     */
    public interface ActivityClickListener {
        void onFavoriteActivityClick(View view);

        void onFavoriteOutletClick(View view);

        void onActivityClick(View view);

        void onOutletClick(View view);
    }
}

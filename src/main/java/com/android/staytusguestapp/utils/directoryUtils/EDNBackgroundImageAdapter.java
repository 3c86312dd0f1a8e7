/*
 * Supplies pages of background images for one outlet, each loaded with Picasso and cropped to the
 * screen width and a height of 230 dp. The constructor builds a padded copy of the given list in
 * which the last image comes first and the first image comes last. Binding and counting use only
 * that padded copy. Tapping any page reports the same outlet uuid and id through the
 * OnEDNOutletClick callback, whichever image was tapped.
 */
package com.android.staytusguestapp.utils.directoryUtils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.directory.EDNBackground;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EDNBackgroundImageAdapter extends RecyclerView.Adapter<EDNBackgroundImageAdapter.ImageHolder> {

    private Context mContext;
    private ArrayList<EDNBackground> backgroundList;
    private ArrayList<EDNBackground> originalList;
    private String outletuuId;
    private long outletId;
    EDNOutletAdapter.OnEDNOutletClick mListener;
    ViewPager2 viewPager2;

    public EDNBackgroundImageAdapter(Context context, ArrayList<EDNBackground> backgroundList, long outletId, String outletuuId, EDNOutletAdapter.OnEDNOutletClick mListener, ViewPager2 viewPager2) {
        // Kept as given; binding and item counts read only the padded backgroundList.
        this.originalList = backgroundList;
        this.backgroundList = new ArrayList<>();
        this.outletuuId = outletuuId;
        // With more than one image, the last one is put in front and the first one at the end so the pager can wrap around
        if (backgroundList == null || backgroundList.size() == 0) {
        } else if (backgroundList.size() == 1) {
            this.backgroundList.addAll(backgroundList);
        } else {
            // For images A, B, C the list becomes C, A, B, C, A: five entries, with the real first
            // image at index 1 and the real last image at index 3.
            this.backgroundList.add(backgroundList.get(backgroundList.size() - 1));
            this.backgroundList.addAll(backgroundList);
            this.backgroundList.add(backgroundList.get(0));
        }
        this.mContext = context;
        this.mListener = mListener;
        this.outletId = outletId;
        this.viewPager2 = viewPager2;
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            backgroundList.addAll(backgroundList);
            notifyDataSetChanged();
        }
    };


    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_directory_image, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EDNBackgroundImageAdapter.ImageHolder holder, final int position) {
        final EDNBackground background = backgroundList.get(position);
        // Target size in pixels: the width comes from the display metrics, and the height is 230
        // dp converted by ScreenUtils.
        final int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        final int imageHeight = ScreenUtils.dpToPx(230);
        // Only when both sizes are positive is the image resized and reported through the
        // callback. Otherwise the fallback branch loads it without resizing and without logging
        // success or failure.
        if(screenWidth > 0 && imageHeight > 0) {
            Picasso.get().load(background.getUrl()).resize(screenWidth, imageHeight).centerCrop().into(holder.imageView, new Callback() {
                @Override
                public void onSuccess() {
                   Log.d("MAS", "Picasso.get() success:" + background.getUrl());
                }

                @Override
                public void onError(Exception e) {
                    // A failure is written to logcat and also passed to
                    // AppUtils.logImageLoadingErro along with the URL and the error message.
                    Log.d("MAS", "Picasso.get() onError:" + background.getUrl() + "\n" + e.getMessage());
                    AppUtils.logImageLoadingErro("error:" + e.getMessage(), background.getUrl(), mContext);
                }
            });
        } else {
            Picasso.get().load(background.getUrl()).centerCrop().into(holder.imageView);
        }

    }

    @Override
    public int getItemCount() {
        return backgroundList != null ? backgroundList.size() : 0;
    }

    public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.bg_image_view);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(mListener != null) {
                // The same outlet is reported for every page, so the receiver cannot tell which
                // image was tapped. The call is skipped when no listener was given.
                mListener.onSeeMenuClick(outletuuId, outletId);
            }
        }
    }
}

/*
 * Shows directory entries in a RecyclerView, each row holding an image loaded with Glide from the
 * entry's URL and the entry's name. Each row holder registers itself as its row's click listener.
 * On a tap it passes the row view, not a position or an item, to the OnDirectoryItemClick callback
 * given at construction.
 */
package com.android.staytusguestapp.utils.directoryUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.directory.DirectoryItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class DirectoryAdapter extends RecyclerView.Adapter<DirectoryAdapter.DirectoryListHolder> {

    private final Context mContext;
    /**
     * Held by reference, not copied, so the caller must notify the adapter after it changes this
     * list.
     */
    private final ArrayList<DirectoryItem> directoryItems;

    private final OnDirectoryItemClick mListener;

    public DirectoryAdapter(Context context, ArrayList<DirectoryItem> directoryItems, OnDirectoryItemClick mListener) {
        this.mContext = context;
        this.directoryItems = directoryItems;
        this.mListener = mListener;
    }

    @NonNull
    public DirectoryAdapter.DirectoryListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_directory_item, parent, false);
        return new DirectoryListHolder(view);
    }

    public void onBindViewHolder(@NonNull DirectoryListHolder holder, final int position) {
        DirectoryItem directoryItem = directoryItems.get(position);
        // When the image load fails, the welcome drawable is shown in its place.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.ic_directory_welcome);

        Glide.with(mContext)
                .load(directoryItem.getImageUrl())
                .apply(requestOptions)
                .into(holder.imageView);
        
        holder.textView.setText(directoryItem.getName());
    }

    public int getItemCount() {
        return directoryItems.size();
    }

    /**
     * Receives only the tapped row view, so the receiver has to work out the item or position from
     * that view.
     */
    public interface OnDirectoryItemClick {
        void onDirectoryClick(View view);
    }

    public class  DirectoryListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView textView;

        private final View parentView;

        public DirectoryListHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            this.imageView = (ImageView) itemView.findViewById(R.id.directory_image);
            this.textView = (TextView) itemView.findViewById(R.id.tv_directory_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // mListener is called without a null check, so the adapter needs a non-null listener
            // before any row can be tapped.
            mListener.onDirectoryClick(parentView);
        }
    }
}

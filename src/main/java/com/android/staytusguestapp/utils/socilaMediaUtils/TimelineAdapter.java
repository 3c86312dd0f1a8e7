/*
 * Backs a timeline list of social media items, giving each item a video or non-video holder based
 * on its type string. Holders come from TimelineViewHolder.createViewHolder and are bound with the
 * adapter itself, through which video holders add their players to activePlayers. onViewRecycled
 * takes a player back out of that list and releases it, and pauseAllPlayers stops every player
 * still listed.
 */
package com.android.staytusguestapp.utils.socilaMediaUtils;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.models.socialmedia.SocialMedia;

import java.util.ArrayList;
import java.util.List;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineViewHolder> {
    private static final String TAG = "Toro:Fb:Adapter";
    static final int TYPE_OTHER = 1;

    static final int TYPE_VIDEO = 2;

    List<SocialMedia> items = new ArrayList<>();

    public List<ExoPlayer>
            activePlayers = new ArrayList<>();

    private Context mContext;

    /**
     * Stable ids equal positions (see getItemId), so an id only stays tied to an item while items
     * are not inserted, removed or reordered.
     */
    public TimelineAdapter(Context mContext, ArrayList<SocialMedia> images) {
        this.items = images;
        setHasStableIds(true);
        this.mContext = mContext;
    }


    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TimelineViewHolder.createViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        SocialMedia item = getItem(position);
        // A null item, which getItem returns for an out-of-range position, counts as non-video.
        if (item == null || !item.getType().equalsIgnoreCase("video")) {
            return TYPE_OTHER;
        }

        return TYPE_VIDEO;
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {
        Log.d("MAS", "onBindViewHolder:" + position);
        holder.bind(this, getItem(position), null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onViewRecycled(@NonNull TimelineViewHolder holder) {
        holder.onRecycled();
        // Only video holders own a player: it is taken out of activePlayers, then the holder
        // releases it and sets its field to null.
        if (holder instanceof TimelineVideoViewHolder) {
            TimelineVideoViewHolder videoHolder = (TimelineVideoViewHolder) holder;
            activePlayers.remove(videoHolder.player);
            videoHolder.release();
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null instead of throwing when position is outside the list; the caught exception is
     * only printed.
     */
    public SocialMedia getItem(int position) {
        try {
            Log.d("MAS", "onBindViewHolder:" + position + ":" + (items.get(position).getUrl()));
            return items.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Object getKeyForOrder(int order) {
        return getItem(order);
    }

    /**
     * indexOf compares with equals and gives -1 for an item not in the list; a key of any other
     * class gives null.
     */
    public Integer getOrderForKey(Object key) {
        if (key instanceof SocialMedia) {
            return items.indexOf(key);
        } else {
            return null;
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Each player is stopped inside its own try, so one player throwing does not keep the rest
     * from pausing.
     */
    public void pauseAllPlayers() {
        for (Player player : activePlayers) {
            try {
                player.setPlayWhenReady(false);
                player.pause();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
}

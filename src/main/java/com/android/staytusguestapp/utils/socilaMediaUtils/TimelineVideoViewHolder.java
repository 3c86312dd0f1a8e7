/*
 * Plays one video timeline item inline with an ExoPlayer shown in a PlayerView, hiding the image
 * view inherited from TimelineViewHolder. bind builds the player on first use, loads the item's
 * URL, prepares it and adds it to the adapter's activePlayers. TimelineAdapter.onViewRecycled
 * later calls release, which sets player to null so the next bind builds a fresh one.
 */
package com.android.staytusguestapp.utils.socilaMediaUtils;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.socialmedia.SocialMedia;

import java.util.List;

public class TimelineVideoViewHolder extends TimelineViewHolder  {
    PlayerView playerView;
    ExoPlayer player;
    private Uri mediaUri;
    View parentView;

    TimelineVideoViewHolder(View itemView) {
        super(itemView);
        this.parentView=itemView;
        playerView = itemView.findViewById(R.id.timeline_video_player);
        imageView.setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);

        // Tapping shows the playback controls, which hide again after 3000 ms without interaction.
        playerView.setControllerShowTimeoutMs(3000);
        playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerView.showController();
            }
        });


    }


    /**
     * Replaces the show-controller listener set in the constructor rather than adding to it.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
            playerView.setOnClickListener(clickListener);
    }
    @Override
    void bind(TimelineAdapter adapter, SocialMedia item, List<Object> payloads){
        super.bind(adapter, item, payloads);
        // A null item from TimelineAdapter.getItem fails this check, so nothing is loaded or
        // registered.
        if(item instanceof SocialMedia) {
            mediaUri = Uri.parse(item.getUrl());

            if(player==null) {
                player = new ExoPlayer.Builder(parentView.getContext())
                        .build();
                playerView.setPlayer(player);
            }
            MediaItem mediaItem = MediaItem.fromUri(item.getUrl());
            if(mediaItem!=null) {
                player.setMediaItem(mediaItem);
            }
            player.prepare();
            // Registration lets TimelineAdapter.pauseAllPlayers stop this player.
            adapter.activePlayers.add(player);
        }


    }

    /**
     * play, pause and isPlaying need a bind with no release since, because release sets player to
     * null.
     */
    void play() {
        player.play();
        Log.d("MAS","SocialTimelineListHolder play");

    }

    void pause() {
        player.pause();
        Log.d("MAS","SocialTimelineListHolder pause");
    }

    Boolean isPlaying() {
        return player.isPlaying();
    }

    void release() {
        player.release();
        player=null;
    }

}

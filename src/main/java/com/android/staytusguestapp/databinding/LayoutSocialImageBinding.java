/*
 * Exposes the views of one inflated layout as typed fields: a RoundedImageView, an ImageView, a
 * media3 PlayerView, a RelativeLayout child and the RelativeLayout root itself. inflate passes the
 * inflated root to bind, which checks four child IDs in order, takes the root as parentView, and
 * builds the object only when every check passes. A missing child ends in a NullPointerException
 * naming its ID.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutSocialImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView bgImageView;

  /**
   * Same object as rootView, so parentView and getRoot return one instance.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final RelativeLayout videoView;

  private LayoutSocialImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView bgImageView, @NonNull RelativeLayout parentView,
      @NonNull ImageView playPause, @NonNull PlayerView videoPlayer,
      @NonNull RelativeLayout videoView) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.parentView = parentView;
    this.playPause = playPause;
    this.videoPlayer = videoPlayer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout's own root comes back, then attaches by hand if
    // asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_social_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bg_image_view;
      RoundedImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      // The root is taken directly rather than searched, because the child search only looks below
      // the root. This cast runs after bg_image_view is found, so a layout missing that view
      // reports the missing ID before a wrong root type can throw ClassCastException.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.video_player;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_view;
      RelativeLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new LayoutSocialImageBinding((RelativeLayout) rootView, bgImageView, parentView,
          playPause, videoPlayer, videoView);
    }
    // id holds the ID of the lookup that failed; for example, with play_pause missing the lookups
    // for video_player and video_view never run and only play_pause is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

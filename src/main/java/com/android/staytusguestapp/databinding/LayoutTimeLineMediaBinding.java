/*
 * Binds the layout_time_line_media layout, giving typed access to a PhotoView and a media3
 * PlayerView inside a RelativeLayout root. The inflate overloads inflate the layout and delegate
 * to bind, which checks both views before it constructs the binding.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class LayoutTimeLineMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView bgImageView;

  @NonNull
  public final PlayerView timelineVideoPlayer;

  private LayoutTimeLineMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView bgImageView, @NonNull PlayerView timelineVideoPlayer) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.timelineVideoPlayer = timelineVideoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeLineMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeLineMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the inflated root, not the parent. The
    // parent, if given, only supplies layout parameters, and adding the root to it is done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_time_line_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeLineMediaBinding bind(@NonNull View rootView) {
    int id;
    // bgImageView is checked before timelineVideoPlayer. When both are missing, the error reports
    // bg_image_view only, because id still holds that value when the block is left.
    missingId: {
      id = R.id.bg_image_view;
      PhotoView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.timeline_video_player;
      PlayerView timelineVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (timelineVideoPlayer == null) {
        break missingId;
      }

      return new LayoutTimeLineMediaBinding((RelativeLayout) rootView, bgImageView,
          timelineVideoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_slide_image_view layout to typed fields: the done layout, the done text, an
 * im.ene.toro Container for media and an OverflowPagerIndicator. inflate builds the tree and
 * passes it to bind. bind looks up the four required views in a fixed order and throws a
 * NullPointerException naming the first id it cannot find; otherwise it wraps them, with the root,
 * in a binding with final fields.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.others.OverflowPagerIndicator;

import im.ene.toro.widget.Container;

public final class ActivitySlideImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout doneLayout;

  @NonNull
  public final Container mediaViewContainer;

  @NonNull
  public final OverflowPagerIndicator pageIndicatorView;

  @NonNull
  public final AccessiblityTextView tvDone;

  private ActivitySlideImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout doneLayout, @NonNull Container mediaViewContainer,
      @NonNull OverflowPagerIndicator pageIndicatorView, @NonNull AccessiblityTextView tvDone) {
    this.rootView = rootView;
    this.doneLayout = doneLayout;
    this.mediaViewContainer = mediaViewContainer;
    this.pageIndicatorView = pageIndicatorView;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlideImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlideImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check below, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_slide_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlideImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw, leaving id set to the view that
    // was missing.
    missingId: {
      id = R.id.done_layout;
      RelativeLayout doneLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneLayout == null) {
        break missingId;
      }

      id = R.id.media_view_container;
      Container mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewContainer == null) {
        break missingId;
      }

      // Unlike the others, this id is camel case, so the layout's android:id must use exactly this
      // spelling.
      id = R.id.pageIndicatorView;
      OverflowPagerIndicator pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.tv_done;
      AccessiblityTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a RelativeLayout.
      return new ActivitySlideImageViewBinding((RelativeLayout) rootView, doneLayout,
          mediaViewContainer, pageIndicatorView, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

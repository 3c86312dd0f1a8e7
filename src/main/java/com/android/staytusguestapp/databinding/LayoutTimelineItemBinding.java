/*
 * Binds the layout_timeline_item layout: a RelativeLayout root holding a Container, an
 * AppCompatImageView and two AccessiblityTextViews. Each inflate overload inflates the layout and
 * passes the root to bind. Because the constructor is private, bind is the only place a binding is
 * built, so every instance has passed the four-view lookup.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

import im.ene.toro.widget.Container;

public final class LayoutTimelineItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Container mediaViewContainer;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AccessiblityTextView tvSocialItemDesc;

  @NonNull
  public final AccessiblityTextView tvTittle;

  private LayoutTimelineItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Container mediaViewContainer, @NonNull AppCompatImageView profileImage,
      @NonNull AccessiblityTextView tvSocialItemDesc, @NonNull AccessiblityTextView tvTittle) {
    this.rootView = rootView;
    this.mediaViewContainer = mediaViewContainer;
    this.profileImage = profileImage;
    this.tvSocialItemDesc = tvSocialItemDesc;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching through the inflater would make
    // it return the parent, and bind would then search the wrong tree and cast the parent instead
    // of the item root.
    View root = inflater.inflate(R.layout.layout_timeline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineItemBinding bind(@NonNull View rootView) {
    int id;
    // A single labeled block replaces nested ifs: each failed lookup breaks to the shared error
    // path below. id is reassigned before every lookup, so the error always names the view that
    // was missing.
    missingId: {
      id = R.id.media_view_container;
      Container mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewContainer == null) {
        break missingId;
      }

      id = R.id.profile_image;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tv_social_item_desc;
      AccessiblityTextView tvSocialItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      AccessiblityTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      return new LayoutTimelineItemBinding((RelativeLayout) rootView, mediaViewContainer,
          profileImage, tvSocialItemDesc, tvTittle);
    }
    // getResourceName turns the numeric id into its package:id/name form for the exception
    // message, for example naming profile_image rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the eight named children of the activity_fav_item layout and to its
 * RelativeLayout root. inflate creates the tree from the layout and passes the root to bind. bind
 * looks up each child by id in a fixed order: it returns a filled holder when all are present, and
 * otherwise throws with the resource name of the first missing id. iv_outlet_background must be a
 * RoundedImageView, because a view of another type there throws ClassCastException at the lookup.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityFavItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final RoundedImageView ivOutletBackground;

  @NonNull
  public final AccessiblityTextView tvActivityEnds;

  @NonNull
  public final AccessiblityTextView tvActivityName;

  @NonNull
  public final AccessiblityTextView tvHeader;

  @NonNull
  public final AccessiblityTextView tvOutletName;

  /**
   * Private. bind is the only caller, and only after every lookup has succeeded.
   */
  private ActivityFavItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull RelativeLayout favoriteLayout,
      @NonNull AppCompatImageView ivFavorite, @NonNull RoundedImageView ivOutletBackground,
      @NonNull AccessiblityTextView tvActivityEnds, @NonNull AccessiblityTextView tvActivityName,
      @NonNull AccessiblityTextView tvHeader, @NonNull AccessiblityTextView tvOutletName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.favoriteLayout = favoriteLayout;
    this.ivFavorite = ivFavorite;
    this.ivOutletBackground = ivOutletBackground;
    this.tvActivityEnds = tvActivityEnds;
    this.tvActivityName = tvActivityName;
    this.tvHeader = tvHeader;
    this.tvOutletName = tvOutletName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that inflate returns the layout's root rather than the parent; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_fav_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break carries the failing id out of the block.
    // The first absent child in this sequence is the one reported.
    missingId: {
      id = R.id.card_view;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_outlet_background;
      RoundedImageView ivOutletBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivOutletBackground == null) {
        break missingId;
      }

      id = R.id.tv_activity_ends;
      AccessiblityTextView tvActivityEnds = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityEnds == null) {
        break missingId;
      }

      id = R.id.tv_activity_name;
      AccessiblityTextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tv_header;
      AccessiblityTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_outlet_name;
      AccessiblityTextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a RelativeLayout.
      return new ActivityFavItemBinding((RelativeLayout) rootView, cardView, favoriteLayout,
          ivFavorite, ivOutletBackground, tvActivityEnds, tvActivityName, tvHeader, tvOutletName);
    }
    // Runs only after a break. The id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

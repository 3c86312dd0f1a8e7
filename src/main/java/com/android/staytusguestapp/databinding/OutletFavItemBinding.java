/*
 * Binds the outlet favourite item layout to typed fields. inflate builds the view tree from the
 * layout resource and hands it to bind, which finds seven children by ID and passes them with the
 * root to the private constructor. The card, favourite layout and icon, rounded background image
 * and three text views are held in final public fields. Binding is all or nothing: the first child
 * not found ends it with a NullPointerException naming that ID.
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

public final class OutletFavItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found as a child by ID rather than being the root, unlike the RelativeLayout kept in rootView
   * for getRoot.
   */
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
  public final AccessiblityTextView tvCategoryName;

  @NonNull
  public final AccessiblityTextView tvOutletName;

  private OutletFavItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cardView,
      @NonNull RelativeLayout favoriteLayout, @NonNull AppCompatImageView ivFavorite,
      @NonNull RoundedImageView ivOutletBackground, @NonNull AccessiblityTextView tvActivityEnds,
      @NonNull AccessiblityTextView tvCategoryName, @NonNull AccessiblityTextView tvOutletName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.favoriteLayout = favoriteLayout;
    this.ivFavorite = ivFavorite;
    this.ivOutletBackground = ivOutletBackground;
    this.tvActivityEnds = tvActivityEnds;
    this.tvCategoryName = tvCategoryName;
    this.tvOutletName = tvOutletName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutletFavItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutletFavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent is applied by hand, so bind
    // always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.outlet_fav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutletFavItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first; the first missing child breaks out with
    // id holding its ID, so the children after it are never searched.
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

      id = R.id.tv_category_name;
      AccessiblityTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_outlet_name;
      AccessiblityTextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise ClassCastException
      // is thrown here, after all seven lookups have succeeded.
      return new OutletFavItemBinding((RelativeLayout) rootView, cardView, favoriteLayout,
          ivFavorite, ivOutletBackground, tvActivityEnds, tvCategoryName, tvOutletName);
    }
    // getResourceName gives the full package:type/entry form, so a missing outlet name view is
    // reported with id/tv_outlet_name at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated card layout and hands out typed, non-null references to its root and to each
 * child view it looks up. The inflate overloads build the view tree from
 * R.layout.layout_favorite_card_item, optionally attach it to a parent, and then pass the root to
 * bind. bind finds each required child by id in a fixed order and either builds the binding
 * through the private constructor or throws on the first child that is absent. Every field is
 * final, so the references stay tied to that one view tree for the binding's lifetime.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances can only come from bind, directly or through inflate, so a binding that exists always
 * has all of its child views present.
 */
public final class LayoutFavoriteCardItemBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and bind supplies it cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind sets this from the same root object as rootView, so the two fields
   * always refer to one view.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final RelativeLayout collectionOptionCloseLayout;

  @NonNull
  public final RelativeLayout collectionOptionLayout;

  @NonNull
  public final RelativeLayout collectionOptionListLayout;

  @NonNull
  public final RelativeLayout deleteInnerLayout;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final RelativeLayout editInnerLayout;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final AppCompatImageView ivCollectionOption;

  @NonNull
  public final AppCompatImageView ivCollectionOptionClose;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEdit;

  /**
   * The only image field typed as ShapeableImageView; if the layout declares a different view
   * class for this id, the typed assignment in bind fails with ClassCastException rather than
   * yielding null.
   */
  @NonNull
  public final ShapeableImageView ivHotelBg;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RelativeLayout shareInnerLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  /**
   * All six text fields use AccessiblityTextView, so the layout must declare that class for each
   * of their ids.
   */
  @NonNull
  public final AccessiblityTextView tvCollectionName;

  @NonNull
  public final AccessiblityTextView tvCollectionSize;

  @NonNull
  public final AccessiblityTextView tvDelete;

  @NonNull
  public final AccessiblityTextView tvEdit;

  @NonNull
  public final AccessiblityTextView tvShare;

  @NonNull
  public final AccessiblityTextView tvUnfollow;

  @NonNull
  public final RelativeLayout unfollowLayout;

  /**
   * Private and only called from bind after every lookup has succeeded; arguments are stored
   * unchanged, in the same order as the fields.
   */
  private LayoutFavoriteCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull RelativeLayout collectionOptionCloseLayout,
      @NonNull RelativeLayout collectionOptionLayout,
      @NonNull RelativeLayout collectionOptionListLayout,
      @NonNull RelativeLayout deleteInnerLayout, @NonNull RelativeLayout deleteLayout,
      @NonNull RelativeLayout editInnerLayout, @NonNull RelativeLayout editLayout,
      @NonNull AppCompatImageView ivCollectionOption,
      @NonNull AppCompatImageView ivCollectionOptionClose, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivEdit, @NonNull ShapeableImageView ivHotelBg,
      @NonNull AppCompatImageView ivShare, @NonNull RelativeLayout shareInnerLayout,
      @NonNull RelativeLayout shareLayout, @NonNull AccessiblityTextView tvCollectionName,
      @NonNull AccessiblityTextView tvCollectionSize, @NonNull AccessiblityTextView tvDelete,
      @NonNull AccessiblityTextView tvEdit, @NonNull AccessiblityTextView tvShare,
      @NonNull AccessiblityTextView tvUnfollow, @NonNull RelativeLayout unfollowLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.collectionOptionCloseLayout = collectionOptionCloseLayout;
    this.collectionOptionLayout = collectionOptionLayout;
    this.collectionOptionListLayout = collectionOptionListLayout;
    this.deleteInnerLayout = deleteInnerLayout;
    this.deleteLayout = deleteLayout;
    this.editInnerLayout = editInnerLayout;
    this.editLayout = editLayout;
    this.ivCollectionOption = ivCollectionOption;
    this.ivCollectionOptionClose = ivCollectionOptionClose;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivHotelBg = ivHotelBg;
    this.ivShare = ivShare;
    this.shareInnerLayout = shareInnerLayout;
    this.shareLayout = shareLayout;
    this.tvCollectionName = tvCollectionName;
    this.tvCollectionSize = tvCollectionSize;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvShare = tvShare;
    this.tvUnfollow = tvUnfollow;
    this.unfollowLayout = unfollowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoriteCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes from the XML are not turned into
    // layout params and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoriteCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent only lets the inflater build matching layout
    // params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_favorite_card_item, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; bind still runs on that same root afterwards, so
      // the caller gets the binding either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoriteCardItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in the order written, so with several children absent only the first one in that
    // order is reported; for example, if both delete_layout and iv_share are missing, the error
    // names delete_layout.
    missingId: {
      // The lookups below search only inside the root, so the card view is taken from the root
      // itself; a root that is not a RelativeLayout throws ClassCastException here, before any
      // child is checked.
      RelativeLayout cardView = (RelativeLayout) rootView;

      id = R.id.collection_option_close_layout;
      // findChildViewById returns null rather than throwing when no descendant has the id, which
      // is what the null check after each lookup relies on.
      RelativeLayout collectionOptionCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionOptionCloseLayout == null) {
        break missingId;
      }

      id = R.id.collection_option_layout;
      RelativeLayout collectionOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionOptionLayout == null) {
        break missingId;
      }

      id = R.id.collection_option_list_layout;
      RelativeLayout collectionOptionListLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionOptionListLayout == null) {
        break missingId;
      }

      id = R.id.delete_inner_layout;
      RelativeLayout deleteInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteInnerLayout == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      RelativeLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.edit_inner_layout;
      RelativeLayout editInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (editInnerLayout == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.iv_collection_option;
      AppCompatImageView ivCollectionOption = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionOption == null) {
        break missingId;
      }

      id = R.id.iv_collection_option_close;
      AppCompatImageView ivCollectionOptionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionOptionClose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_hotel_bg;
      ShapeableImageView ivHotelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelBg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.share_inner_layout;
      RelativeLayout shareInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareInnerLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_collection_name;
      AccessiblityTextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = R.id.tv_collection_size;
      AccessiblityTextView tvCollectionSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionSize == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AccessiblityTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AccessiblityTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AccessiblityTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_unfollow;
      AccessiblityTextView tvUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfollow == null) {
        break missingId;
      }

      id = R.id.unfollow_layout;
      RelativeLayout unfollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (unfollowLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardView, matching the cast done at
      // the start of the block.
      return new LayoutFavoriteCardItemBinding((RelativeLayout) rootView, cardView,
          collectionOptionCloseLayout, collectionOptionLayout, collectionOptionListLayout,
          deleteInnerLayout, deleteLayout, editInnerLayout, editLayout, ivCollectionOption,
          ivCollectionOptionClose, ivDelete, ivEdit, ivHotelBg, ivShare, shareInnerLayout,
          shareLayout, tvCollectionName, tvCollectionSize, tvDelete, tvEdit, tvShare, tvUnfollow,
          unfollowLayout);
    }
    // Only reached through a break, so id holds the first missing id; getResourceName turns it
    // into the full package:type/entry name for the message, and itself throws
    // Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind and inflate never receive a
    // partly bound card.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers typed references to the views of the R.layout.layout_collection_card_item tree: a
 * name and a size label, a ShapeableImageView, an options icon with a close icon, and edit, share,
 * delete and unfollow rows, each with its own layouts, icon and text. inflate() builds the tree
 * and passes its root to bind(), or a caller passes bind() an existing root, for example a
 * recycled item view. bind() takes the root itself as cardView, then searches for twenty-two child
 * views by ID in a fixed order. It throws a NullPointerException naming the first ID it cannot
 * find, so a binding object exists only when every reference is non-null.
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

public final class LayoutCollectionCardItemBinding implements ViewBinding {
  /**
   * The top-level RelativeLayout of the card; cardView refers to the same object, and getRoot()
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled by casting the root in bind(), not by an ID search, so cardView and getRoot() are one
   * view.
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
   * The only ShapeableImageView in this binding; the other icons are AppCompatImageView, and
   * bind() searches for each with the type of its field.
   */
  @NonNull
  public final ShapeableImageView ivHotelBg;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RelativeLayout shareInnerLayout;

  @NonNull
  public final RelativeLayout shareLayout;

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
   * Private so that only bind() creates instances, after confirming that each of the twenty-three
   * views it passes is present; nothing is checked again here.
   */
  private LayoutCollectionCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull RelativeLayout collectionOptionCloseLayout,
      @NonNull RelativeLayout collectionOptionLayout,
      @NonNull RelativeLayout collectionOptionListLayout, @NonNull RelativeLayout deleteInnerLayout,
      @NonNull RelativeLayout deleteLayout, @NonNull RelativeLayout editInnerLayout,
      @NonNull RelativeLayout editLayout, @NonNull AppCompatImageView ivCollectionOption,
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
    // Returns the view that was passed to bind(); with the one-argument inflate() this view has no
    // parent until the caller adds it.
    return rootView;
  }

  @NonNull
  public static LayoutCollectionCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root then has no layout
    // parameters from a container until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root; the inflater never
    // attaches, and the optional add happens below, so the view cannot be added twice.
    View root = inflater.inflate(R.layout.layout_collection_card_item, parent, false);
    // Passing true together with a null parent fails here, since addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() finishes the lookup; if any required child is absent from the inflated tree, this
    // inflate call throws instead of returning.
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step assigns id before searching, so a break leaves id set to the ID that was not
    // found. The searches follow the order of the fields, and the first absent view ends the
    // block; if both tv_share and unfollow_layout were absent, the error would name tv_share.
    missingId: {
      // The root is itself the card view, so it is cast instead of searched for; a root that is
      // not a RelativeLayout throws ClassCastException before any ID check runs.
      RelativeLayout cardView = (RelativeLayout) rootView;

      id = R.id.collection_option_close_layout;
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
      // findChildViewById returns the type of the variable it is assigned to, so this result is
      // treated as a ShapeableImageView.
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

      // Reached only after all twenty-two searches have returned views; the root is passed twice,
      // as the private rootView and as cardView.
      return new LayoutCollectionCardItemBinding((RelativeLayout) rootView, cardView,
          collectionOptionCloseLayout, collectionOptionLayout, collectionOptionListLayout,
          deleteInnerLayout, deleteLayout, editInnerLayout, editLayout, ivCollectionOption,
          ivCollectionOptionClose, ivDelete, ivEdit, ivHotelBg, ivShare, shareInnerLayout,
          shareLayout, tvCollectionName, tvCollectionSize, tvDelete, tvEdit, tvShare, tvUnfollow,
          unfollowLayout);
    }
    // The message carries the full resource name, in the form package:type/entry, of the first
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

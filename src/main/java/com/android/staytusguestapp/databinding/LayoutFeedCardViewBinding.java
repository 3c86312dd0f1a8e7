/*
 * Wraps one inflated feed card layout and exposes its root plus the typed child views found inside
 * it. Callers either inflate R.layout.layout_feed_card_view through one of the inflate overloads,
 * which then call bind, or call bind directly on a root they already have. bind looks up each
 * required child by id in a fixed order and either builds the binding through the private
 * constructor or throws, naming the first id it could not find. All fields are final and non-null,
 * so the binding stays tied to that single view tree.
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

/**
 * Since the constructor is private and bind is its only caller, every instance holds all
 * twenty-one child views.
 */
public final class LayoutFeedCardViewBinding implements ViewBinding {
  /**
   * Unlike the favorite card binding, the root here is kept only privately and reached through
   * getRoot; no public field refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final RelativeLayout feedLayout;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivFeedBg;

  @NonNull
  public final AppCompatImageView ivHotelDetect;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivMyCollection;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final RelativeLayout myCollectionLayout;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final AppCompatImageView seeAllArrowArrow;

  /**
   * Declared as plain View, so any view class at this id satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View separatorButtons;

  @NonNull
  public final AccessiblityTextView tvComment;

  @NonNull
  public final AccessiblityTextView tvDesc;

  @NonNull
  public final AccessiblityTextView tvHotelName;

  @NonNull
  public final AccessiblityTextView tvLike;

  @NonNull
  public final AccessiblityTextView tvProfileName;

  @NonNull
  public final AccessiblityTextView tvSeeAll;

  /**
   * Stores each argument in the matching field without checks, since bind has already rejected
   * null lookups.
   */
  private LayoutFeedCardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentLayout, @NonNull RelativeLayout feedLayout,
      @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivFeedBg,
      @NonNull AppCompatImageView ivHotelDetect, @NonNull AppCompatImageView ivLike,
      @NonNull AppCompatImageView ivMyCollection, @NonNull AppCompatImageView ivPlay,
      @NonNull RelativeLayout likeLayout, @NonNull RelativeLayout myCollectionLayout,
      @NonNull RelativeLayout nameLayout, @NonNull AppCompatImageView profileImage,
      @NonNull RelativeLayout profileLayout, @NonNull AppCompatImageView seeAllArrowArrow,
      @NonNull View separatorButtons, @NonNull AccessiblityTextView tvComment,
      @NonNull AccessiblityTextView tvDesc, @NonNull AccessiblityTextView tvHotelName,
      @NonNull AccessiblityTextView tvLike, @NonNull AccessiblityTextView tvProfileName,
      @NonNull AccessiblityTextView tvSeeAll) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.feedLayout = feedLayout;
    this.ivComment = ivComment;
    this.ivFeedBg = ivFeedBg;
    this.ivHotelDetect = ivHotelDetect;
    this.ivLike = ivLike;
    this.ivMyCollection = ivMyCollection;
    this.ivPlay = ivPlay;
    this.likeLayout = likeLayout;
    this.myCollectionLayout = myCollectionLayout;
    this.nameLayout = nameLayout;
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
    this.seeAllArrowArrow = seeAllArrowArrow;
    this.separatorButtons = separatorButtons;
    this.tvComment = tvComment;
    this.tvDesc = tvDesc;
    this.tvHotelName = tvHotelName;
    this.tvLike = tvLike;
    this.tvProfileName = tvProfileName;
    this.tvSeeAll = tvSeeAll;
  }

  /**
   * Returns the same RelativeLayout that bind was given, typed more narrowly than the View that
   * ViewBinding requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not turned into
    // layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent, when given, only supplies layout params, and
    // attaching happens in the next step so that bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_feed_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so attachment does not change
    // which views are found.
    return bind(root);
  }

  @NonNull
  public static LayoutFeedCardViewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // Lookup order decides which id is reported when several children are absent: if both iv_like
    // and tv_desc are missing, the block breaks at iv_like and that is the id named in the error.
    missingId: {
      id = R.id.comment_layout;
      // Each lookup searches only below rootView and yields null for an absent id, which the
      // following check turns into a break out of the block.
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.feed_layout;
      RelativeLayout feedLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedLayout == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_feed_bg;
      AppCompatImageView ivFeedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedBg == null) {
        break missingId;
      }

      id = R.id.iv_hotel_detect;
      AppCompatImageView ivHotelDetect = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelDetect == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_my_collection;
      AppCompatImageView ivMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCollection == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.like_layout;
      RelativeLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.my_collection_layout;
      RelativeLayout myCollectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCollectionLayout == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.profile_image;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.see_all_arrow_arrow;
      AppCompatImageView seeAllArrowArrow = ViewBindings.findChildViewById(rootView, id);
      if (seeAllArrowArrow == null) {
        break missingId;
      }

      id = R.id.separator_buttons;
      View separatorButtons = ViewBindings.findChildViewById(rootView, id);
      if (separatorButtons == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AccessiblityTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AccessiblityTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      AccessiblityTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AccessiblityTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      AccessiblityTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      AccessiblityTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // RelativeLayout passes all lookups and then throws ClassCastException instead of the
      // missing-view error.
      return new LayoutFeedCardViewBinding((RelativeLayout) rootView, commentLayout, feedLayout,
          ivComment, ivFeedBg, ivHotelDetect, ivLike, ivMyCollection, ivPlay, likeLayout,
          myCollectionLayout, nameLayout, profileImage, profileLayout, seeAllArrowArrow,
          separatorButtons, tvComment, tvDesc, tvHotelName, tvLike, tvProfileName, tvSeeAll);
    }
    // Reached only by a break, so id is the first missing id; getResourceName expands it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null promise of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

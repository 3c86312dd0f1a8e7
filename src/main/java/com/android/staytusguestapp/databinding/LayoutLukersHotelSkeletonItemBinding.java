/*
 * Binds the layout_lukers_hotel_skeleton_item layout to typed references: inflate builds the view
 * tree and hands its root to bind, which looks up 39 descendant views by resource id and passes
 * them, with the root cast to RelativeLayout, to the private constructor. bind is the only caller
 * of that constructor, so every instance holds a full set of views that never change once built.
 * If any id is absent from the tree, bind stops at the first one in its lookup order and throws a
 * NullPointerException naming that id instead of returning a partly filled object. Instances share
 * no state, and each call inflates or binds afresh.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.others.CIAButton;
import com.makeramen.roundedimageview.RoundedImageView;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

/**
 * Implements ViewBinding so code that only knows that interface can reach the root through
 * getRoot, while the public final fields give direct access to each child view without further
 * lookups.
 */
public final class LayoutLukersHotelSkeletonItemBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; callers reach it only through getRoot, which returns
   * it with that narrower type rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewImage;

  @NonNull
  public final ImageView blurryImageView;

  @NonNull
  public final LinearLayout captureParentView;

  /**
   * Typed as ExpandableRecyclerView from the pokercc library, so the element with id comment_list
   * must be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ExpandableRecyclerView commentList;

  @NonNull
  public final AppCompatImageView connectedHotelView;

  @NonNull
  public final CIAButton createPostButton;

  @NonNull
  public final RelativeLayout createdByLayout;

  @NonNull
  public final RelativeLayout editBox;

  @NonNull
  public final RelativeLayout flagPostBlurView;

  @NonNull
  public final RelativeLayout flagPostViewFullView;

  /**
   * Declared as plain View, so a view of any class under hide_post_view satisfies bind; only View
   * methods are reachable without a cast.
   */
  @NonNull
  public final View hidePostView;

  @NonNull
  public final RelativeLayout hotelView;

  @NonNull
  public final AppCompatImageView ivMyCollection;

  @NonNull
  public final AppCompatImageView ivStaffIndicatorCreatedBy;

  @NonNull
  public final View lastItemView;

  @NonNull
  public final RelativeLayout myCollectionLayout;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final RoundedImageView previewImageView;

  @NonNull
  public final AppCompatImageView profileImageCreateBy;

  @NonNull
  public final RecyclerView recyclerViewVertical;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final RelativeLayout rightSideView;

  @NonNull
  public final View sepDelete;

  @NonNull
  public final View sepFlag;

  @NonNull
  public final View sepRecyclerViewStaggered;

  @NonNull
  public final View separatorButtons;

  @NonNull
  public final View separatorComments;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final RelativeLayout titleLayoutCreatedBy;

  @NonNull
  public final AccessiblityTextView tvBlurPost;

  @NonNull
  public final AccessiblityTextView tvBookHotel;

  @NonNull
  public final AccessiblityTextView tvDeletePost;

  @NonNull
  public final AccessiblityTextView tvEditPost;

  @NonNull
  public final AccessiblityTextView tvFlagPost;

  @NonNull
  public final AccessiblityTextView tvHotelName;

  @NonNull
  public final AccessiblityTextView tvSocialItemDescCreatedBy;

  @NonNull
  public final AccessiblityTextView tvTimeCreatedBy;

  @NonNull
  public final AccessiblityTextView tvTittleCreatedBy;

  @NonNull
  public final AccessiblityTextView tvViewPost;

  private LayoutLukersHotelSkeletonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationViewImage, @NonNull ImageView blurryImageView,
      @NonNull LinearLayout captureParentView, @NonNull ExpandableRecyclerView commentList,
      @NonNull AppCompatImageView connectedHotelView, @NonNull CIAButton createPostButton,
      @NonNull RelativeLayout createdByLayout, @NonNull RelativeLayout editBox,
      @NonNull RelativeLayout flagPostBlurView, @NonNull RelativeLayout flagPostViewFullView,
      @NonNull View hidePostView, @NonNull RelativeLayout hotelView,
      @NonNull AppCompatImageView ivMyCollection, @NonNull AppCompatImageView ivStaffIndicatorCreatedBy,
      @NonNull View lastItemView, @NonNull RelativeLayout myCollectionLayout,
      @NonNull RelativeLayout parentView, @NonNull RoundedImageView previewImageView,
      @NonNull AppCompatImageView profileImageCreateBy, @NonNull RecyclerView recyclerViewVertical,
      @NonNull RelativeLayout rightLayout, @NonNull RelativeLayout rightSideView,
      @NonNull View sepDelete, @NonNull View sepFlag, @NonNull View sepRecyclerViewStaggered,
      @NonNull View separatorButtons, @NonNull View separatorComments,
      @NonNull AppCompatImageView statusIcon, @NonNull RelativeLayout titleLayoutCreatedBy,
      @NonNull AccessiblityTextView tvBlurPost, @NonNull AccessiblityTextView tvBookHotel,
      @NonNull AccessiblityTextView tvDeletePost, @NonNull AccessiblityTextView tvEditPost,
      @NonNull AccessiblityTextView tvFlagPost, @NonNull AccessiblityTextView tvHotelName,
      @NonNull AccessiblityTextView tvSocialItemDescCreatedBy,
      @NonNull AccessiblityTextView tvTimeCreatedBy, @NonNull AccessiblityTextView tvTittleCreatedBy,
      @NonNull AccessiblityTextView tvViewPost) {
    this.rootView = rootView;
    this.animationViewImage = animationViewImage;
    this.blurryImageView = blurryImageView;
    this.captureParentView = captureParentView;
    this.commentList = commentList;
    this.connectedHotelView = connectedHotelView;
    this.createPostButton = createPostButton;
    this.createdByLayout = createdByLayout;
    this.editBox = editBox;
    this.flagPostBlurView = flagPostBlurView;
    this.flagPostViewFullView = flagPostViewFullView;
    this.hidePostView = hidePostView;
    this.hotelView = hotelView;
    this.ivMyCollection = ivMyCollection;
    this.ivStaffIndicatorCreatedBy = ivStaffIndicatorCreatedBy;
    this.lastItemView = lastItemView;
    this.myCollectionLayout = myCollectionLayout;
    this.parentView = parentView;
    this.previewImageView = previewImageView;
    this.profileImageCreateBy = profileImageCreateBy;
    this.recyclerViewVertical = recyclerViewVertical;
    this.rightLayout = rightLayout;
    this.rightSideView = rightSideView;
    this.sepDelete = sepDelete;
    this.sepFlag = sepFlag;
    this.sepRecyclerViewStaggered = sepRecyclerViewStaggered;
    this.separatorButtons = separatorButtons;
    this.separatorComments = separatorComments;
    this.statusIcon = statusIcon;
    this.titleLayoutCreatedBy = titleLayoutCreatedBy;
    this.tvBlurPost = tvBlurPost;
    this.tvBookHotel = tvBookHotel;
    this.tvDeletePost = tvDeletePost;
    this.tvEditPost = tvEditPost;
    this.tvFlagPost = tvFlagPost;
    this.tvHotelName = tvHotelName;
    this.tvSocialItemDescCreatedBy = tvSocialItemDescCreatedBy;
    this.tvTimeCreatedBy = tvTimeCreatedBy;
    this.tvTittleCreatedBy = tvTittleCreatedBy;
    this.tvViewPost = tvViewPost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLukersHotelSkeletonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container from which to build LayoutParams for
    // the returned root, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLukersHotelSkeletonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, using parent only to build the root's LayoutParams,
    // so the returned view is the layout root itself rather than the parent, which is what bind
    // needs; attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_lukers_hotel_skeleton_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here after inflation. The view is added before bind runs, so if bind
      // then fails the view stays attached to parent.
      parent.addView(root);
    }
    // Any exception from bind reaches the caller directly; no partial binding is returned.
    return bind(root);
  }

  /**
   * Takes a view tree already inflated from this layout, or any tree with a RelativeLayout root
   * and the same ids; it inflates nothing itself.
   */
  @NonNull
  public static LayoutLukersHotelSkeletonItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that came back
    // null, which the error message below reports.
    int id;
    // Labeled block used as one failure exit: each null check breaks out of it, skipping the
    // return and falling to the throw, so control ends either at the return or at the first
    // missing view.
    missingId: {
      id = R.id.animation_view_image;
      // findChildViewById searches the descendants of rootView but not rootView itself; its result
      // is cast to the local's declared type on assignment, so a view with this id but of another
      // class throws ClassCastException here rather than the missing-view error.
      LottieAnimationView animationViewImage = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the order written, so when several ids are absent only the first in this
      // order is reported; with animation_view_image absent, nothing after it is checked.
      if (animationViewImage == null) {
        break missingId;
      }

      id = R.id.blurry_image_view;
      ImageView blurryImageView = ViewBindings.findChildViewById(rootView, id);
      if (blurryImageView == null) {
        break missingId;
      }

      id = R.id.capture_parent_view;
      LinearLayout captureParentView = ViewBindings.findChildViewById(rootView, id);
      if (captureParentView == null) {
        break missingId;
      }

      id = R.id.comment_list;
      ExpandableRecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.connected_hotel_view;
      AppCompatImageView connectedHotelView = ViewBindings.findChildViewById(rootView, id);
      if (connectedHotelView == null) {
        break missingId;
      }

      id = R.id.create_post_button;
      // CIAButton is a project view class; the element with id create_post_button must be that
      // class or a subclass for this assignment to succeed.
      CIAButton createPostButton = ViewBindings.findChildViewById(rootView, id);
      if (createPostButton == null) {
        break missingId;
      }

      id = R.id.created_by_layout;
      RelativeLayout createdByLayout = ViewBindings.findChildViewById(rootView, id);
      if (createdByLayout == null) {
        break missingId;
      }

      id = R.id.edit_box;
      RelativeLayout editBox = ViewBindings.findChildViewById(rootView, id);
      if (editBox == null) {
        break missingId;
      }

      id = R.id.flag_post_blur_view;
      RelativeLayout flagPostBlurView = ViewBindings.findChildViewById(rootView, id);
      if (flagPostBlurView == null) {
        break missingId;
      }

      id = R.id.flag_post_view_full_view;
      RelativeLayout flagPostViewFullView = ViewBindings.findChildViewById(rootView, id);
      if (flagPostViewFullView == null) {
        break missingId;
      }

      id = R.id.hide_post_view;
      View hidePostView = ViewBindings.findChildViewById(rootView, id);
      if (hidePostView == null) {
        break missingId;
      }

      id = R.id.hotel_view;
      RelativeLayout hotelView = ViewBindings.findChildViewById(rootView, id);
      if (hotelView == null) {
        break missingId;
      }

      id = R.id.iv_my_collection;
      AppCompatImageView ivMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCollection == null) {
        break missingId;
      }

      id = R.id.iv_staff_indicator_created_by;
      AppCompatImageView ivStaffIndicatorCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffIndicatorCreatedBy == null) {
        break missingId;
      }

      id = R.id.last_item_view;
      View lastItemView = ViewBindings.findChildViewById(rootView, id);
      if (lastItemView == null) {
        break missingId;
      }

      id = R.id.my_collection_layout;
      RelativeLayout myCollectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCollectionLayout == null) {
        break missingId;
      }

      id = R.id.parent_view;
      RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.preview_image_view;
      // RoundedImageView comes from the makeramen library; a plain ImageView under
      // preview_image_view would fail the cast on this assignment.
      RoundedImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.profile_image_create_by;
      AppCompatImageView profileImageCreateBy = ViewBindings.findChildViewById(rootView, id);
      if (profileImageCreateBy == null) {
        break missingId;
      }

      id = R.id.recycler_view_vertical;
      // Plain RecyclerView, unlike commentList above; any RecyclerView subclass under this id
      // passes.
      RecyclerView recyclerViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVertical == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_side_view;
      RelativeLayout rightSideView = ViewBindings.findChildViewById(rootView, id);
      if (rightSideView == null) {
        break missingId;
      }

      id = R.id.sep_delete;
      View sepDelete = ViewBindings.findChildViewById(rootView, id);
      if (sepDelete == null) {
        break missingId;
      }

      id = R.id.sep_flag;
      View sepFlag = ViewBindings.findChildViewById(rootView, id);
      if (sepFlag == null) {
        break missingId;
      }

      id = R.id.sep_recycler_view_staggered;
      View sepRecyclerViewStaggered = ViewBindings.findChildViewById(rootView, id);
      if (sepRecyclerViewStaggered == null) {
        break missingId;
      }

      id = R.id.separator_buttons;
      View separatorButtons = ViewBindings.findChildViewById(rootView, id);
      if (separatorButtons == null) {
        break missingId;
      }

      id = R.id.separator_comments;
      View separatorComments = ViewBindings.findChildViewById(rootView, id);
      if (separatorComments == null) {
        break missingId;
      }

      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title_layout_created_by;
      RelativeLayout titleLayoutCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutCreatedBy == null) {
        break missingId;
      }

      id = R.id.tv_blur_post;
      // Every remaining lookup expects AccessiblityTextView, so a stock TextView under any of
      // these ids would fail the cast at its assignment.
      AccessiblityTextView tvBlurPost = ViewBindings.findChildViewById(rootView, id);
      if (tvBlurPost == null) {
        break missingId;
      }

      id = R.id.tv_book_hotel;
      AccessiblityTextView tvBookHotel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookHotel == null) {
        break missingId;
      }

      id = R.id.tv_delete_post;
      AccessiblityTextView tvDeletePost = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePost == null) {
        break missingId;
      }

      id = R.id.tv_edit_post;
      AccessiblityTextView tvEditPost = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPost == null) {
        break missingId;
      }

      id = R.id.tv_flag_post;
      AccessiblityTextView tvFlagPost = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagPost == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      AccessiblityTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_social_item_desc_created_by;
      AccessiblityTextView tvSocialItemDescCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialItemDescCreatedBy == null) {
        break missingId;
      }

      id = R.id.tv_time_created_by;
      AccessiblityTextView tvTimeCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCreatedBy == null) {
        break missingId;
      }

      id = R.id.tv_tittle_created_by;
      AccessiblityTextView tvTittleCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleCreatedBy == null) {
        break missingId;
      }

      id = R.id.tv_view_post;
      AccessiblityTextView tvViewPost = ViewBindings.findChildViewById(rootView, id);
      // Last check; reaching the return below means all 39 lookups found a view of the expected
      // type.
      if (tvViewPost == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup succeeds, so a tree whose root is not a
      // RelativeLayout fails here with ClassCastException, never with the missing-id error.
      // Arguments must follow the constructor's parameter order exactly.
      return new LayoutLukersHotelSkeletonItemBinding((RelativeLayout) rootView, animationViewImage,
          blurryImageView, captureParentView, commentList, connectedHotelView, createPostButton,
          createdByLayout, editBox, flagPostBlurView, flagPostViewFullView, hidePostView, hotelView,
          ivMyCollection, ivStaffIndicatorCreatedBy, lastItemView, myCollectionLayout, parentView,
          previewImageView, profileImageCreateBy, recyclerViewVertical, rightLayout, rightSideView,
          sepDelete, sepFlag, sepRecyclerViewStaggered, separatorButtons, separatorComments,
          statusIcon, titleLayoutCreatedBy, tvBlurPost, tvBookHotel, tvDeletePost, tvEditPost,
          tvFlagPost, tvHotelName, tvSocialItemDescCreatedBy, tvTimeCreatedBy, tvTittleCreatedBy,
          tvViewPost);
    }
    // Turns the int id back into its full name of the form package:id/entry; for example, if
    // tv_book_hotel were the first absent view, the message would end with :id/tv_book_hotel.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to catch a binding failure must catch
    // that type; no binding object exists after this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

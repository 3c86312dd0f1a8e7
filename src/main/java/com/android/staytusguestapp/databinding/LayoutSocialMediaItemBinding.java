/*
 * Binds the views of the layout_social_media_item layout to typed fields, so callers can reach
 * each child view without repeated lookups. Callers enter through one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or they call bind directly on a root they
 * already hold. bind looks up each required child by resource ID in a fixed order. Only when every
 * lookup succeeds does it call the private constructor, which stores the references in public
 * final fields. A missing child aborts the whole binding with a NullPointerException naming that
 * ID, so no partly filled instance can be produced.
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
import androidx.media3.ui.PlayerView;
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
 * Implements ViewBinding so generic callers can reach the root through getRoot. The constructor is
 * private, so bind is the only place that builds an instance. All fields are final, so the view
 * references are fixed for the life of the instance.
 */
public final class LayoutSocialMediaItemBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout because bind casts the inflated root to that type. It is
   * exposed through getRoot rather than as a public field like the child views.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewImage;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView blurryImageView;

  @NonNull
  public final RelativeLayout bnFullScreenVideo;

  @NonNull
  public final RelativeLayout buttonMoreVideo;

  @NonNull
  public final LinearLayout captureParentView;

  @NonNull
  public final RelativeLayout commentLayout;

  /**
   * Typed as the ExpandableRecyclerView class, not as the RecyclerView used by the three list
   * fields below. The view found under comment_list must be of this class, or the typed assignment
   * in bind fails with a ClassCastException.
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
  public final RelativeLayout editLayout;

  @NonNull
  public final RelativeLayout flagPostBlurView;

  @NonNull
  public final RelativeLayout flagPostViewFullView;

  /**
   * Declared as plain View, so any view class placed under hide_post_view satisfies the lookup.
   * Callers can only use View methods on it without casting.
   */
  @NonNull
  public final View hidePostView;

  @NonNull
  public final RelativeLayout hotelView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivMoreVideo;

  @NonNull
  public final AppCompatImageView ivMyCollection;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivStaffIndicator;

  /**
   * One of several fields ending in CreatedBy or CreateBy that pair with fields without the
   * suffix, such as tvTime and tvTimeCreatedBy. Each of these is a separate ID with its own
   * required lookup, so the layout must contain both members of every pair.
   */
  @NonNull
  public final AppCompatImageView ivStaffIndicatorCreatedBy;

  @NonNull
  public final AppCompatImageView ivSubtractVideo;

  @NonNull
  public final View lastItemView;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final RelativeLayout myCollectionLayout;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final RoundedImageView previewImageView;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AppCompatImageView profileImageCreateBy;

  @NonNull
  public final RelativeLayout profileLayout;

  /**
   * Nothing here sets adapters or layout managers on recyclerView, recyclerViewStaggered or
   * recyclerViewVertical. Callers configure each list after binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewStaggered;

  @NonNull
  public final RecyclerView recyclerViewVertical;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final RelativeLayout rightSideView;

  /**
   * The sep and separator fields are typed as plain View, so their lookups only require that a
   * view with the ID exists.
   */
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
  public final RelativeLayout shareLayout;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout titleLayoutCreatedBy;

  @NonNull
  public final AccessiblityTextView tvBlurPost;

  @NonNull
  public final AccessiblityTextView tvBookHotel;

  @NonNull
  public final AccessiblityTextView tvComment;

  @NonNull
  public final AccessiblityTextView tvDeletePost;

  @NonNull
  public final AccessiblityTextView tvEditPost;

  @NonNull
  public final AccessiblityTextView tvFlagPost;

  @NonNull
  public final AccessiblityTextView tvHotelName;

  @NonNull
  public final AccessiblityTextView tvLike;

  @NonNull
  public final AccessiblityTextView tvSocialItemDesc;

  @NonNull
  public final AccessiblityTextView tvSocialItemDescCreatedBy;

  @NonNull
  public final AccessiblityTextView tvTime;

  @NonNull
  public final AccessiblityTextView tvTimeCreatedBy;

  /**
   * Receives the view with ID tv_tittle because of the lookup in bind, not because of its name.
   * Renaming this field alone does not change which view it holds.
   */
  @NonNull
  public final AccessiblityTextView tvTittle;

  @NonNull
  public final AccessiblityTextView tvTittleCreatedBy;

  @NonNull
  public final AccessiblityTextView tvViewPost;

  /**
   * The binding only holds the PlayerView. Attaching a player and managing its lifecycle is left
   * to whoever uses this binding.
   */
  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final RelativeLayout viewVideoLayout;

  /**
   * Parameter order must match the argument order in bind's constructor call exactly. Many
   * parameters share a type, such as the RelativeLayout and AccessiblityTextView ones. Swapping
   * two of the same type still compiles but silently stores each view in the other's field.
   */
  private LayoutSocialMediaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationViewImage, @NonNull RelativeLayout backLayout,
      @NonNull ImageView blurryImageView, @NonNull RelativeLayout bnFullScreenVideo,
      @NonNull RelativeLayout buttonMoreVideo, @NonNull LinearLayout captureParentView,
      @NonNull RelativeLayout commentLayout, @NonNull ExpandableRecyclerView commentList,
      @NonNull AppCompatImageView connectedHotelView, @NonNull CIAButton createPostButton,
      @NonNull RelativeLayout createdByLayout, @NonNull RelativeLayout editBox,
      @NonNull RelativeLayout editLayout, @NonNull RelativeLayout flagPostBlurView,
      @NonNull RelativeLayout flagPostViewFullView, @NonNull View hidePostView,
      @NonNull RelativeLayout hotelView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivMoreVideo,
      @NonNull AppCompatImageView ivMyCollection, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivStaffIndicator, @NonNull AppCompatImageView ivStaffIndicatorCreatedBy,
      @NonNull AppCompatImageView ivSubtractVideo, @NonNull View lastItemView,
      @NonNull RelativeLayout likeLayout, @NonNull RelativeLayout myCollectionLayout,
      @NonNull RelativeLayout parentView, @NonNull RoundedImageView previewImageView,
      @NonNull AppCompatImageView profileImage, @NonNull AppCompatImageView profileImageCreateBy,
      @NonNull RelativeLayout profileLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewStaggered, @NonNull RecyclerView recyclerViewVertical,
      @NonNull RelativeLayout rightLayout, @NonNull RelativeLayout rightSideView,
      @NonNull View sepDelete, @NonNull View sepFlag, @NonNull View sepRecyclerViewStaggered,
      @NonNull View separatorButtons, @NonNull View separatorComments,
      @NonNull RelativeLayout shareLayout, @NonNull AppCompatImageView statusIcon,
      @NonNull RelativeLayout titleLayout, @NonNull RelativeLayout titleLayoutCreatedBy,
      @NonNull AccessiblityTextView tvBlurPost, @NonNull AccessiblityTextView tvBookHotel,
      @NonNull AccessiblityTextView tvComment, @NonNull AccessiblityTextView tvDeletePost,
      @NonNull AccessiblityTextView tvEditPost, @NonNull AccessiblityTextView tvFlagPost,
      @NonNull AccessiblityTextView tvHotelName, @NonNull AccessiblityTextView tvLike,
      @NonNull AccessiblityTextView tvSocialItemDesc,
      @NonNull AccessiblityTextView tvSocialItemDescCreatedBy, @NonNull AccessiblityTextView tvTime,
      @NonNull AccessiblityTextView tvTimeCreatedBy, @NonNull AccessiblityTextView tvTittle,
      @NonNull AccessiblityTextView tvTittleCreatedBy, @NonNull AccessiblityTextView tvViewPost,
      @NonNull PlayerView videoPlayer, @NonNull RelativeLayout viewVideoLayout) {
    // Stores the root handed to bind, which is the object getRoot returns later.
    this.rootView = rootView;
    // Each assignment copies a parameter into the field of the same name with no checks. The
    // constructor relies on bind having already rejected nulls.
    this.animationViewImage = animationViewImage;
    this.backLayout = backLayout;
    this.blurryImageView = blurryImageView;
    this.bnFullScreenVideo = bnFullScreenVideo;
    this.buttonMoreVideo = buttonMoreVideo;
    this.captureParentView = captureParentView;
    this.commentLayout = commentLayout;
    this.commentList = commentList;
    this.connectedHotelView = connectedHotelView;
    this.createPostButton = createPostButton;
    this.createdByLayout = createdByLayout;
    this.editBox = editBox;
    this.editLayout = editLayout;
    this.flagPostBlurView = flagPostBlurView;
    this.flagPostViewFullView = flagPostViewFullView;
    this.hidePostView = hidePostView;
    this.hotelView = hotelView;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivEdit = ivEdit;
    this.ivLike = ivLike;
    this.ivMoreVideo = ivMoreVideo;
    this.ivMyCollection = ivMyCollection;
    this.ivShare = ivShare;
    this.ivStaffIndicator = ivStaffIndicator;
    this.ivStaffIndicatorCreatedBy = ivStaffIndicatorCreatedBy;
    this.ivSubtractVideo = ivSubtractVideo;
    this.lastItemView = lastItemView;
    this.likeLayout = likeLayout;
    this.myCollectionLayout = myCollectionLayout;
    this.parentView = parentView;
    this.previewImageView = previewImageView;
    this.profileImage = profileImage;
    this.profileImageCreateBy = profileImageCreateBy;
    this.profileLayout = profileLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewStaggered = recyclerViewStaggered;
    this.recyclerViewVertical = recyclerViewVertical;
    this.rightLayout = rightLayout;
    this.rightSideView = rightSideView;
    this.sepDelete = sepDelete;
    this.sepFlag = sepFlag;
    this.sepRecyclerViewStaggered = sepRecyclerViewStaggered;
    this.separatorButtons = separatorButtons;
    this.separatorComments = separatorComments;
    this.shareLayout = shareLayout;
    this.statusIcon = statusIcon;
    this.titleLayout = titleLayout;
    this.titleLayoutCreatedBy = titleLayoutCreatedBy;
    this.tvBlurPost = tvBlurPost;
    this.tvBookHotel = tvBookHotel;
    this.tvComment = tvComment;
    this.tvDeletePost = tvDeletePost;
    this.tvEditPost = tvEditPost;
    this.tvFlagPost = tvFlagPost;
    this.tvHotelName = tvHotelName;
    this.tvLike = tvLike;
    this.tvSocialItemDesc = tvSocialItemDesc;
    this.tvSocialItemDescCreatedBy = tvSocialItemDescCreatedBy;
    this.tvTime = tvTime;
    this.tvTimeCreatedBy = tvTimeCreatedBy;
    this.tvTittle = tvTittle;
    this.tvTittleCreatedBy = tvTittleCreatedBy;
    this.tvViewPost = tvViewPost;
    this.videoPlayer = videoPlayer;
    this.viewVideoLayout = viewVideoLayout;
  }

  /**
   * Satisfies ViewBinding with the covariant return type RelativeLayout. Callers get the concrete
   * root type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top view of the inflated layout, not the child held in parentView.
    return rootView;
  }

  /**
   * Convenience form for when the caller has no parent yet. The view is inflated without a parent,
   * so the inflater cannot derive layout params for the root from a container.
   */
  @NonNull
  public static LayoutSocialMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. This combination cannot reach the
    // addView call in the three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true, parent is
   * dereferenced unconditionally.
   */
  @NonNull
  public static LayoutSocialMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater every time, so inflation never attaches the view itself. A
    // non-null parent still lets the inflater build layout params suited to that parent's type.
    // Attaching, when requested, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_social_media_item, parent, false);
    // The view is attached before bind runs, so a later bind failure leaves the root already added
    // to parent. For example, inflate(inflater, null, true) throws a NullPointerException at
    // addView before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root rather than parent. Because attachment was not done by the inflater,
    // the inflate call returned the layout's own root.
    return bind(root);
  }

  /**
   * Entry point for an already inflated root. It throws NullPointerException if any required child
   * is absent. It throws ClassCastException if a child has the wrong class or if the root is not a
   * RelativeLayout.
   */
  @NonNull
  public static LayoutSocialMediaItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Every break leaves this labelled block and skips the return at its end. Control then falls
    // through to the error reporting below, with id holding the ID that failed.
    missingId: {
      // id is assigned before each lookup so it always names the view being sought when a break
      // happens. Example: if animation_view_image is found but back_layout is not, the break at
      // back_layout leaves id equal to R.id.back_layout, and the message names back_layout.
      id = R.id.animation_view_image;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // none has the ID. The generic result is cast to the local variable's declared type at this
      // assignment.
      LottieAnimationView animationViewImage = ViewBindings.findChildViewById(rootView, id);
      if (animationViewImage == null) {
        break missingId;
      }

      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.blurry_image_view;
      ImageView blurryImageView = ViewBindings.findChildViewById(rootView, id);
      if (blurryImageView == null) {
        break missingId;
      }

      id = R.id.bn_full_screen_video;
      RelativeLayout bnFullScreenVideo = ViewBindings.findChildViewById(rootView, id);
      if (bnFullScreenVideo == null) {
        break missingId;
      }

      id = R.id.button_more_video;
      RelativeLayout buttonMoreVideo = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreVideo == null) {
        break missingId;
      }

      id = R.id.capture_parent_view;
      LinearLayout captureParentView = ViewBindings.findChildViewById(rootView, id);
      if (captureParentView == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // If a view exists under comment_list but is not an ExpandableRecyclerView, the failure is a
      // ClassCastException here, not the missing-view NullPointerException.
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

      // CIAButton is this app's own button class, so layout changes that swap it for a stock
      // button would fail at this assignment.
      id = R.id.create_post_button;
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

      id = R.id.edit_layout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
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

      // Because the local is plain View, this check only tests that hide_post_view exists, not
      // what class it is.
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

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_more_video;
      AppCompatImageView ivMoreVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreVideo == null) {
        break missingId;
      }

      id = R.id.iv_my_collection;
      AppCompatImageView ivMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCollection == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_staff_indicator;
      AppCompatImageView ivStaffIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffIndicator == null) {
        break missingId;
      }

      id = R.id.iv_staff_indicator_created_by;
      AppCompatImageView ivStaffIndicatorCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffIndicatorCreatedBy == null) {
        break missingId;
      }

      id = R.id.iv_subtract_video;
      AppCompatImageView ivSubtractVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtractVideo == null) {
        break missingId;
      }

      id = R.id.last_item_view;
      View lastItemView = ViewBindings.findChildViewById(rootView, id);
      if (lastItemView == null) {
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

      // parentView is a child found by the parent_view ID under rootView. It is distinct from the
      // root returned by getRoot.
      id = R.id.parent_view;
      RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      // RoundedImageView comes from a third-party library. The preview view must be that exact
      // class hierarchy, not a plain ImageView.
      id = R.id.preview_image_view;
      RoundedImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.profile_image;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_image_create_by;
      AppCompatImageView profileImageCreateBy = ViewBindings.findChildViewById(rootView, id);
      if (profileImageCreateBy == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      // The three RecyclerView lookups are checked one after another. The first absent one decides
      // the reported ID even if the later ones are also missing.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_staggered;
      RecyclerView recyclerViewStaggered = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStaggered == null) {
        break missingId;
      }

      id = R.id.recycler_view_vertical;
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

      id = R.id.share_layout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_layout_created_by;
      RelativeLayout titleLayoutCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutCreatedBy == null) {
        break missingId;
      }

      // The text fields use this app's AccessiblityTextView class. A plain TextView under any of
      // these IDs would fail the typed assignment.
      id = R.id.tv_blur_post;
      AccessiblityTextView tvBlurPost = ViewBindings.findChildViewById(rootView, id);
      if (tvBlurPost == null) {
        break missingId;
      }

      id = R.id.tv_book_hotel;
      AccessiblityTextView tvBookHotel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookHotel == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AccessiblityTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      id = R.id.tv_like;
      AccessiblityTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_social_item_desc;
      AccessiblityTextView tvSocialItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_social_item_desc_created_by;
      AccessiblityTextView tvSocialItemDescCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialItemDescCreatedBy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AccessiblityTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_created_by;
      AccessiblityTextView tvTimeCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCreatedBy == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      AccessiblityTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.tv_tittle_created_by;
      AccessiblityTextView tvTittleCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleCreatedBy == null) {
        break missingId;
      }

      id = R.id.tv_view_post;
      AccessiblityTextView tvViewPost = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPost == null) {
        break missingId;
      }

      // The player view is required like every other child, so a layout without video_player
      // cannot be bound even when no video will be shown.
      id = R.id.video_player;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Last required lookup. Reaching the code after this check means every earlier local is
      // non-null.
      id = R.id.view_video_layout;
      RelativeLayout viewVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found. A root of another
      // type therefore fails here with ClassCastException rather than with a missing-ID message.
      // The argument order mirrors the constructor's parameter list.
      return new LayoutSocialMediaItemBinding((RelativeLayout) rootView, animationViewImage,
          backLayout, blurryImageView, bnFullScreenVideo, buttonMoreVideo, captureParentView,
          commentLayout, commentList, connectedHotelView, createPostButton, createdByLayout,
          editBox, editLayout, flagPostBlurView, flagPostViewFullView, hidePostView, hotelView,
          ivBack, ivComment, ivEdit, ivLike, ivMoreVideo, ivMyCollection, ivShare, ivStaffIndicator,
          ivStaffIndicatorCreatedBy, ivSubtractVideo, lastItemView, likeLayout, myCollectionLayout,
          parentView, previewImageView, profileImage, profileImageCreateBy, profileLayout,
          recyclerView, recyclerViewStaggered, recyclerViewVertical, rightLayout, rightSideView,
          sepDelete, sepFlag, sepRecyclerViewStaggered, separatorButtons, separatorComments,
          shareLayout, statusIcon, titleLayout, titleLayoutCreatedBy, tvBlurPost, tvBookHotel,
          tvComment, tvDeletePost, tvEditPost, tvFlagPost, tvHotelName, tvLike, tvSocialItemDesc,
          tvSocialItemDescCreatedBy, tvTime, tvTimeCreatedBy, tvTittle, tvTittleCreatedBy,
          tvViewPost, videoPlayer, viewVideoLayout);
    }
    // Converts the numeric ID into its resource name in package:type/entry form so the message is
    // readable. It runs only when a break left the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers are not forced to handle it. A layout missing a
    // required view surfaces as a crash at binding time rather than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

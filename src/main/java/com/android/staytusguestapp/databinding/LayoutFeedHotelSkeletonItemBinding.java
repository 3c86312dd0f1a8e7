/*
 * Connects the views of the skeleton feed-item layout to typed, final fields so callers can reach
 * them without searching the view tree themselves. The usual path starts with inflate, which
 * builds the layout from R.layout.layout_feed_hotel_skeleton_item, may attach it to a parent, and
 * then hands the root to bind. bind looks up each of the 54 child views by ID in a fixed order and
 * passes them all to the private constructor. If any lookup fails, bind throws instead of
 * returning. Callers must therefore get an instance from inflate or bind before reading any field,
 * and getRoot returns the RelativeLayout at the top of that tree.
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
 * An instance holds one reference per named child view plus the root, and keeps nothing else.
 * Because every field is final and set once in the constructor, each instance stays tied to the
 * single view tree it was bound to. Rebinding a different root means calling bind again and
 * getting a new instance.
 */
public final class LayoutFeedHotelSkeletonItemBinding implements ViewBinding {
    /**
     * This is the inflated layout's own top view. bind casts it to RelativeLayout and getRoot
     * returns it, which is why it stays private and is not exposed as a field like the children.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This field and every public field after it are non-null in any instance that exists. bind
     * only reaches the constructor after every lookup has returned a view, so holders such as list
     * adapters can use them without null checks.
     */
    @NonNull
    public final LottieAnimationView animationViewImage;

    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final ImageView blurryImageView;

    @NonNull
    public final LinearLayout captureParentView;

    @NonNull
    public final RelativeLayout commentLayout;

    @NonNull
    public final ExpandableRecyclerView commentList;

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
     * This field is typed as plain View, so the lookup accepts any element that carries this ID.
     * The same holds for lastItemView and the separator fields, so none of them can fail bind
     * because of their element type.
     */
    @NonNull
    public final View hidePostView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivComment;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final AppCompatImageView ivLike;

    @NonNull
    public final AppCompatImageView ivMyCollection;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatImageView ivStaffIndicator;

    @NonNull
    public final AppCompatImageView ivStaffIndicatorCreatedBy;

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
     * Binding only finds this list and commentList. It sets no adapter or layout manager on
     * either, so that setup is left to whoever holds the binding.
     */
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
    public final RelativeLayout shareLayout;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final RelativeLayout titleLayoutCreatedBy;

    /**
     * Each text field is typed AccessiblityTextView. The layout element with that ID must be this
     * class or a subclass of it, or the typed assignment in bind throws ClassCastException.
     */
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
    public final AccessiblityTextView tvLike;

    @NonNull
    public final AccessiblityTextView tvSocialItemDescCreatedBy;

    @NonNull
    public final AccessiblityTextView tvTime;

    @NonNull
    public final AccessiblityTextView tvTimeCreatedBy;

    @NonNull
    public final AccessiblityTextView tvTittle;

    @NonNull
    public final AccessiblityTextView tvTittleCreatedBy;

    @NonNull
    public final AccessiblityTextView tvViewPost;

    /**
     * The constructor is private, so bind is the only way to build an instance. Its parameters are
     * positional, and many of them share a type such as RelativeLayout, View or
     * AccessiblityTextView. If two arguments were swapped in bind's call, the code would still
     * compile but the fields would point at the wrong views.
     */
    private LayoutFeedHotelSkeletonItemBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView animationViewImage, @NonNull RelativeLayout backLayout,
            @NonNull ImageView blurryImageView, @NonNull LinearLayout captureParentView,
            @NonNull RelativeLayout commentLayout, @NonNull ExpandableRecyclerView commentList,
            @NonNull CIAButton createPostButton, @NonNull RelativeLayout createdByLayout,
            @NonNull RelativeLayout editBox, @NonNull RelativeLayout editLayout,
            @NonNull RelativeLayout flagPostBlurView, @NonNull RelativeLayout flagPostViewFullView,
            @NonNull View hidePostView, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivEdit,
            @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivMyCollection,
            @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivStaffIndicator,
            @NonNull AppCompatImageView ivStaffIndicatorCreatedBy, @NonNull View lastItemView,
            @NonNull RelativeLayout likeLayout, @NonNull RelativeLayout myCollectionLayout,
            @NonNull RelativeLayout parentView, @NonNull RoundedImageView previewImageView,
            @NonNull AppCompatImageView profileImage, @NonNull AppCompatImageView profileImageCreateBy,
            @NonNull RelativeLayout profileLayout, @NonNull RecyclerView recyclerViewVertical,
            @NonNull RelativeLayout rightLayout, @NonNull RelativeLayout rightSideView,
            @NonNull View sepDelete, @NonNull View sepFlag,
            @NonNull View sepRecyclerViewStaggered, @NonNull View separatorButtons,
            @NonNull View separatorComments, @NonNull RelativeLayout shareLayout,
            @NonNull AppCompatImageView statusIcon, @NonNull RelativeLayout titleLayout,
            @NonNull RelativeLayout titleLayoutCreatedBy, @NonNull AccessiblityTextView tvBlurPost,
            @NonNull AccessiblityTextView tvBookHotel, @NonNull AccessiblityTextView tvComment,
            @NonNull AccessiblityTextView tvDeletePost, @NonNull AccessiblityTextView tvEditPost,
            @NonNull AccessiblityTextView tvFlagPost, @NonNull AccessiblityTextView tvLike,
            @NonNull AccessiblityTextView tvSocialItemDescCreatedBy,
            @NonNull AccessiblityTextView tvTime, @NonNull AccessiblityTextView tvTimeCreatedBy,
            @NonNull AccessiblityTextView tvTittle, @NonNull AccessiblityTextView tvTittleCreatedBy,
            @NonNull AccessiblityTextView tvViewPost) {
        // Each argument is stored as it arrives, with no check or copy. The non-null promise on
        // the fields rests entirely on bind having tested every view before this call.
        this.rootView = rootView;
        this.animationViewImage = animationViewImage;
        this.backLayout = backLayout;
        this.blurryImageView = blurryImageView;
        this.captureParentView = captureParentView;
        this.commentLayout = commentLayout;
        this.commentList = commentList;
        this.createPostButton = createPostButton;
        this.createdByLayout = createdByLayout;
        this.editBox = editBox;
        this.editLayout = editLayout;
        this.flagPostBlurView = flagPostBlurView;
        this.flagPostViewFullView = flagPostViewFullView;
        this.hidePostView = hidePostView;
        this.ivBack = ivBack;
        this.ivComment = ivComment;
        this.ivEdit = ivEdit;
        this.ivLike = ivLike;
        this.ivMyCollection = ivMyCollection;
        this.ivShare = ivShare;
        this.ivStaffIndicator = ivStaffIndicator;
        this.ivStaffIndicatorCreatedBy = ivStaffIndicatorCreatedBy;
        this.lastItemView = lastItemView;
        this.likeLayout = likeLayout;
        this.myCollectionLayout = myCollectionLayout;
        this.parentView = parentView;
        this.previewImageView = previewImageView;
        this.profileImage = profileImage;
        this.profileImageCreateBy = profileImageCreateBy;
        this.profileLayout = profileLayout;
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
        this.tvLike = tvLike;
        this.tvSocialItemDescCreatedBy = tvSocialItemDescCreatedBy;
        this.tvTime = tvTime;
        this.tvTimeCreatedBy = tvTimeCreatedBy;
        this.tvTittle = tvTittle;
        this.tvTittleCreatedBy = tvTittleCreatedBy;
        this.tvViewPost = tvViewPost;
    }

    /**
     * Returns the top-level RelativeLayout, which is the view a caller adds to a window, a parent
     * or a list item holder.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This form inflates with no parent. LayoutInflater then ignores the layout_* attributes on
     * the root element, because no parent exists to build LayoutParams from them.
     */
    @NonNull
    public static LayoutFeedHotelSkeletonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since the attach step calls
     * parent.addView directly.
     */
    @NonNull
    public static LayoutFeedHotelSkeletonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, so inflate returns the layout root itself rather than the
        // parent. When parent is non-null it still supplies LayoutParams for the root, and the
        // attach step below then reuses them.
        View root = inflater.inflate(R.layout.layout_feed_hotel_skeleton_item, parent, false);
        // When attachToParent is true and parent is null, parent.addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so the lookups always start from the
        // layout root and never from the parent.
        return bind(root);
    }

    /**
     * bind also accepts a root that was inflated elsewhere, such as an item view already created
     * by a list adapter. That root must be a RelativeLayout, or the cast at the end of the method
     * fails.
     */
    @NonNull
    public static LayoutFeedHotelSkeletonItemBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one not found is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return inside it.
        // Control then falls through to the exception, with id still holding the ID of the lookup
        // that failed.
        missingId: {
            // id is assigned before each lookup so that, on failure, it names exactly that view.
            // Because the checks run in this fixed order, only the first missing view is reported,
            // even when several are absent.
            id = R.id.animation_view_image;
            // ViewBindings.findChildViewById searches the descendants of rootView but skips
            // rootView itself. Its generic result is cast to the declared local type, so an
            // element of the wrong class throws ClassCastException here rather than returning
            // null.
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

            id = R.id.comment_list;
            ExpandableRecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
            if (commentList == null) {
                break missingId;
            }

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

            id = R.id.hide_post_view;
            View hidePostView = ViewBindings.findChildViewById(rootView, id);
            if (hidePostView == null) {
                break missingId;
            }

            // Suppose iv_back is absent from the layout. The fourteen earlier lookups succeed, id
            // becomes R.id.iv_back, the null check breaks out, and the thrown message ends with
            // the resource name for iv_back. The forty lookups after it never run.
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

            // Despite its name, parent_view is a descendant of rootView, because findChildViewById
            // never matches the root itself. It is therefore a different view from the one getRoot
            // returns.
            id = R.id.parent_view;
            RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
            if (parentView == null) {
                break missingId;
            }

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

            id = R.id.tv_like;
            AccessiblityTextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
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

            // This is the last required lookup. Passing its null check is the only way to reach
            // the constructor call below.
            id = R.id.tv_view_post;
            AccessiblityTextView tvViewPost = ViewBindings.findChildViewById(rootView, id);
            if (tvViewPost == null) {
                break missingId;
            }

            // The cast here is the point where a root that is not a RelativeLayout throws
            // ClassCastException. The arguments follow the constructor's parameter order exactly,
            // so a view added to the layout needs a matching change in the fields, the constructor
            // and this call.
            return new LayoutFeedHotelSkeletonItemBinding((RelativeLayout) rootView,
                    animationViewImage, backLayout, blurryImageView, captureParentView,
                    commentLayout, commentList, createPostButton, createdByLayout, editBox,
                    editLayout, flagPostBlurView, flagPostViewFullView, hidePostView, ivBack,
                    ivComment, ivEdit, ivLike, ivMyCollection, ivShare, ivStaffIndicator,
                    ivStaffIndicatorCreatedBy, lastItemView, likeLayout, myCollectionLayout,
                    parentView, previewImageView, profileImage, profileImageCreateBy, profileLayout,
                    recyclerViewVertical, rightLayout, rightSideView, sepDelete, sepFlag,
                    sepRecyclerViewStaggered, separatorButtons, separatorComments, shareLayout,
                    statusIcon, titleLayout, titleLayoutCreatedBy, tvBlurPost, tvBookHotel,
                    tvComment, tvDeletePost, tvEditPost, tvFlagPost, tvLike, tvSocialItemDescCreatedBy,
                    tvTime, tvTimeCreatedBy, tvTittle, tvTittleCreatedBy, tvViewPost);
        }
        // getResourceName turns the numeric ID into the package:type/entry form. For example, a
        // missing tv_view_post yields a name ending in ":id/tv_view_post", which makes the message
        // readable without looking up the number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked and nothing here catches it, so a layout that lacks any
        // required view fails at bind time instead of on the first use of that field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

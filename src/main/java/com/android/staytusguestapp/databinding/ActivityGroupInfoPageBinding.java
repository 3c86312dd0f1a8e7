/*
 * Declares the data-binding class for the activity_group_info_page layout: final fields for its
 * views, including a nested LayoutGuestProfileBinding, plus a bindable GroupDetailModel slot. The
 * class is abstract, and instances come from the static inflate and bind methods, which pass this
 * layout's id to ViewDataBinding's inflateInternal and bind helpers. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take one. Every path therefore ends in one of those two helpers.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.chat.GroupDetailModel;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public abstract class ActivityGroupInfoPageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout blockUseLayout;

  @NonNull
  public final RelativeLayout buttonViewGuest;

  @NonNull
  public final RelativeLayout exitGroup;

  @NonNull
  public final AppCompatImageView exitGroupImage;

  @NonNull
  public final RelativeLayout followGroupButton;

  @NonNull
  public final AppCompatImageView groupIcon;

  @NonNull
  public final RelativeLayout groupProfile;

  @NonNull
  public final RelativeLayout guestProfileLayout;

  /**
   * Holds a binding object rather than a view, so views inside it are reached through this field's
   * own members.
   */
  @NonNull
  public final LayoutGuestProfileBinding guestProfileView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBlockUser;

  @NonNull
  public final AppCompatImageView ivFollowGroup;

  @NonNull
  public final AppCompatImageView ivMediaFile;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout mediaFileButton;

  @NonNull
  public final AccessiblityTextView noMoreParticipant;

  @NonNull
  public final RelativeLayout optionListBox;

  @NonNull
  public final RelativeLayout searchButton;

  @NonNull
  public final View separatorSearch;

  @NonNull
  public final View separatorShare;

  @NonNull
  public final RelativeLayout shareLinkButton;

  @NonNull
  public final AccessiblityTextView tvBlockUser;

  @NonNull
  public final AccessiblityTextView tvExitGroup;

  @NonNull
  public final AccessiblityTextView tvFollowGroup;

  @NonNull
  public final AccessiblityTextView tvGroupLabel;

  @NonNull
  public final AccessiblityTextView tvGroupName;

  @NonNull
  public final AccessiblityTextView tvMediaFile;

  @NonNull
  public final AccessiblityTextView tvParticipants;

  @NonNull
  public final AccessiblityTextView tvSearch;

  @NonNull
  public final AccessiblityTextView tvShare;

  @NonNull
  public final RelativeLayout userListBox;

  @NonNull
  public final RecyclerView userListRecycleView;

  @NonNull
  public final AccessiblityTextView userSeeAll;

  /**
   * Read here only by getChatViewModel; as an object field it starts out null.
   */
  @Bindable
  protected GroupDetailModel mChatViewModel;

  /**
   * Protected, so only subclasses construct it. The binding component, root and _localFieldCount
   * go to ViewDataBinding, and each view argument is stored unchanged in the field of the same
   * name.
   */
  protected ActivityGroupInfoPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backLayout, RelativeLayout blockUseLayout, RelativeLayout buttonViewGuest,
      RelativeLayout exitGroup, AppCompatImageView exitGroupImage,
      RelativeLayout followGroupButton, AppCompatImageView groupIcon,
      RelativeLayout groupProfile, RelativeLayout guestProfileLayout,
      LayoutGuestProfileBinding guestProfileView, AppCompatImageView ivBack,
      AppCompatImageView ivBlockUser, AppCompatImageView ivFollowGroup,
      AppCompatImageView ivMediaFile, AppCompatImageView ivSearch, AppCompatImageView ivShare,
      View lineView, RelativeLayout mediaFileButton, AccessiblityTextView noMoreParticipant,
      RelativeLayout optionListBox, RelativeLayout searchButton, View separatorSearch,
      View separatorShare, RelativeLayout shareLinkButton, AccessiblityTextView tvBlockUser,
      AccessiblityTextView tvExitGroup, AccessiblityTextView tvFollowGroup,
      AccessiblityTextView tvGroupLabel, AccessiblityTextView tvGroupName,
      AccessiblityTextView tvMediaFile, AccessiblityTextView tvParticipants,
      AccessiblityTextView tvSearch, AccessiblityTextView tvShare, RelativeLayout userListBox,
      RecyclerView userListRecycleView, AccessiblityTextView userSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.blockUseLayout = blockUseLayout;
    this.buttonViewGuest = buttonViewGuest;
    this.exitGroup = exitGroup;
    this.exitGroupImage = exitGroupImage;
    this.followGroupButton = followGroupButton;
    this.groupIcon = groupIcon;
    this.groupProfile = groupProfile;
    this.guestProfileLayout = guestProfileLayout;
    this.guestProfileView = guestProfileView;
    this.ivBack = ivBack;
    this.ivBlockUser = ivBlockUser;
    this.ivFollowGroup = ivFollowGroup;
    this.ivMediaFile = ivMediaFile;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.lineView = lineView;
    this.mediaFileButton = mediaFileButton;
    this.noMoreParticipant = noMoreParticipant;
    this.optionListBox = optionListBox;
    this.searchButton = searchButton;
    this.separatorSearch = separatorSearch;
    this.separatorShare = separatorShare;
    this.shareLinkButton = shareLinkButton;
    this.tvBlockUser = tvBlockUser;
    this.tvExitGroup = tvExitGroup;
    this.tvFollowGroup = tvFollowGroup;
    this.tvGroupLabel = tvGroupLabel;
    this.tvGroupName = tvGroupName;
    this.tvMediaFile = tvMediaFile;
    this.tvParticipants = tvParticipants;
    this.tvSearch = tvSearch;
    this.tvShare = tvShare;
    this.userListBox = userListBox;
    this.userListRecycleView = userListRecycleView;
    this.userSeeAll = userSeeAll;
  }

  /**
   * Abstract, so how a new model is stored and pushed into the views is decided by the subclass.
   */
  public abstract void setChatViewModel(@Nullable GroupDetailModel chatViewModel);

  @Nullable
  public GroupDetailModel getChatViewModel() {
    // Returns null until mChatViewModel has been assigned.
    return mChatViewModel;
  }

  @NonNull
  public static ActivityGroupInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers that pass a parent and an attach flag reach the
    // same inflateInternal call as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and attaches it to root according to attachToRoot. The
    // explicit type argument sets the type it returns.
    return ViewDataBinding.<ActivityGroupInfoPageBinding>inflateInternal(inflater, R.layout.activity_group_info_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given; the call goes through the component overload below with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree whose root gets no LayoutParams
    // from a parent.
    return ViewDataBinding.<ActivityGroupInfoPageBinding>inflateInternal(inflater, R.layout.activity_group_info_page, null, false, component);
  }

  @NonNull
  public static ActivityGroupInfoPageBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupInfoPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view. Its ViewDataBinding
    // result is cast to this type.
    return (ActivityGroupInfoPageBinding)bind(component, view, R.layout.activity_group_info_page);
  }
}

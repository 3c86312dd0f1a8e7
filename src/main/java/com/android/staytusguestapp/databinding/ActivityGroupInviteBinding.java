/*
 * Declares the binding for the group invite layout, whose public final fields give direct access
 * to its views. The included left-hand profile layout is exposed as its own
 * LayoutGuestProfileLeftBinding, and a bindable chat view model slot is held for subclasses.
 * Static inflate overloads build a new view tree from R.layout.activity_group_invite, while bind
 * attaches to a view already inflated from that layout. The overloads without a component fill in
 * DataBindingUtil's default component. The constructor only stores the views it is given, so a
 * subclass must locate them first.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.chat.GroupDetailModel;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.others.CIAButton;

public abstract class ActivityGroupInviteBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final AccessiblityTextView connectWithGuest;

  @NonNull
  public final CIAButton copyLinkButton;

  @NonNull
  public final AppCompatImageView groupIcon;

  @NonNull
  public final RelativeLayout groupLayout;

  @NonNull
  public final RelativeLayout guestProfileLayout;

  @NonNull
  public final AccessiblityTextView inviteGroupLabel;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AccessiblityTextView pageTitle;

  /**
   * This holds a binding for the included layout, not a view; its root view is reached through
   * profileLayout.getRoot().
   */
  @NonNull
  public final LayoutGuestProfileLeftBinding profileLayout;

  @NonNull
  public final View profileSep;

  @NonNull
  public final AppCompatImageView qrCode;

  @NonNull
  public final AccessiblityTextView scanGroupLabel;

  @NonNull
  public final LinearLayout shareButtonLayout;

  @NonNull
  public final CIAButton shareCodeButton;

  @NonNull
  public final CIAButton shareLinkButton;

  @NonNull
  public final AccessiblityTextView tvGroupLabel;

  @NonNull
  public final AccessiblityTextView tvGroupName;

  @NonNull
  public final AccessiblityTextView tvLink;

  @NonNull
  public final AccessiblityTextView tvLongPress;

  @NonNull
  public final AccessiblityTextView tvShareBoth;

  @Bindable
  protected GroupDetailModel mChatViewModel;

  /**
   * Views arrive by position, so a subclass that swaps two arguments of the same type still
   * compiles but wires the wrong views to these fields.
   */
  protected ActivityGroupInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backLayout, View bottomLineView, AccessiblityTextView connectWithGuest,
      CIAButton copyLinkButton, AppCompatImageView groupIcon, RelativeLayout groupLayout,
      RelativeLayout guestProfileLayout, AccessiblityTextView inviteGroupLabel,
      AppCompatImageView ivBack, AccessiblityTextView pageTitle, LayoutGuestProfileLeftBinding profileLayout,
      View profileSep, AppCompatImageView qrCode, AccessiblityTextView scanGroupLabel,
      LinearLayout shareButtonLayout, CIAButton shareCodeButton, CIAButton shareLinkButton,
      AccessiblityTextView tvGroupLabel, AccessiblityTextView tvGroupName, AccessiblityTextView tvLink,
      AccessiblityTextView tvLongPress, AccessiblityTextView tvShareBoth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.bottomLineView = bottomLineView;
    this.connectWithGuest = connectWithGuest;
    this.copyLinkButton = copyLinkButton;
    this.groupIcon = groupIcon;
    this.groupLayout = groupLayout;
    this.guestProfileLayout = guestProfileLayout;
    this.inviteGroupLabel = inviteGroupLabel;
    this.ivBack = ivBack;
    this.pageTitle = pageTitle;
    this.profileLayout = profileLayout;
    this.profileSep = profileSep;
    this.qrCode = qrCode;
    this.scanGroupLabel = scanGroupLabel;
    this.shareButtonLayout = shareButtonLayout;
    this.shareCodeButton = shareCodeButton;
    this.shareLinkButton = shareLinkButton;
    this.tvGroupLabel = tvGroupLabel;
    this.tvGroupName = tvGroupName;
    this.tvLink = tvLink;
    this.tvLongPress = tvLongPress;
    this.tvShareBoth = tvShareBoth;
  }

  /**
   * Subclasses decide what setting the model does beyond storing it in mChatViewModel.
   */
  public abstract void setChatViewModel(@Nullable GroupDetailModel chatViewModel);

  @Nullable
  public GroupDetailModel getChatViewModel() {
    return mChatViewModel;
  }

  @NonNull
  public static ActivityGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object; inflateInternal inflates the layout by its resource id and
    // returns the binding for the new tree.
    return ViewDataBinding.<ActivityGroupInviteBinding>inflateInternal(inflater, R.layout.activity_group_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false leaves the new root unattached, so the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<ActivityGroupInviteBinding>inflateInternal(inflater, R.layout.activity_group_invite, null, false, component);
  }

  public static ActivityGroupInviteBinding bind(@NonNull View view) {
    // Uses the default component for a view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast down, so the view must come from
    // activity_group_invite.
    return (ActivityGroupInviteBinding)bind(component, view, R.layout.activity_group_invite);
  }
}

/*
 * Declares the binding for the guest info layout, exposing its back button, message and action
 * buttons, and the included left-hand profile layout as public final fields. A bindable chat view
 * model slot is left for a subclass to assign. Static inflate overloads create the view tree from
 * R.layout.activity_guest_info, and bind wraps a view already inflated from it. The overloads that
 * take no component pass DataBindingUtil's default component.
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

public abstract class ActivityGuestInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final LinearLayout currentUserButtons;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AccessiblityTextView messageButton;

  @NonNull
  public final CIAButton myCodeButton;

  /**
   * This is a nested binding for the included profile layout; its views are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final LayoutGuestProfileLeftBinding profileLayout;

  @NonNull
  public final CIAButton settingsButton;

  /**
   * Protected so the subclass setter can write it; getChatViewModel returns whatever was last
   * stored.
   */
  @Bindable
  protected GroupDetailModel mChatViewModel;

  /**
   * The subclass must pass views in exactly this order, because same-typed parameters such as the
   * two CIAButton arguments would accept each other's views.
   */
  protected ActivityGuestInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backLayout, LinearLayout currentUserButtons, AppCompatImageView ivBack,
      AccessiblityTextView messageButton, CIAButton myCodeButton,
      LayoutGuestProfileLeftBinding profileLayout, CIAButton settingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.currentUserButtons = currentUserButtons;
    this.ivBack = ivBack;
    this.messageButton = messageButton;
    this.myCodeButton = myCodeButton;
    this.profileLayout = profileLayout;
    this.settingsButton = settingsButton;
  }

  /**
   * Implemented by the subclass, which is where id 1 in setVariable ends up.
   */
  public abstract void setChatViewModel(@Nullable GroupDetailModel chatViewModel);

  @Nullable
  public GroupDetailModel getChatViewModel() {
    return mChatViewModel;
  }

  @NonNull
  public static ActivityGuestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_guest_info by its resource id and returns its binding.
    return ViewDataBinding.<ActivityGuestInfoBinding>inflateInternal(inflater, R.layout.activity_guest_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it.
    return ViewDataBinding.<ActivityGuestInfoBinding>inflateInternal(inflater, R.layout.activity_guest_info, null, false, component);
  }

  public static ActivityGuestInfoBinding bind(@NonNull View view) {
    // Uses the default component to attach to an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuestInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast, so the view must have been inflated from
    // activity_guest_info.
    return (ActivityGuestInfoBinding)bind(component, view, R.layout.activity_guest_info);
  }
}

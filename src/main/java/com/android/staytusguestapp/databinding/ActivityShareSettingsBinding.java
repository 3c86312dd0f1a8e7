/*
 * Declares the typed view fields and the chat view model slot for the activity_share_settings
 * layout as an abstract data binding; ActivityShareSettingsBindingImpl supplies the concrete
 * constructor and setChatViewModel. The static inflate and bind methods do not build views
 * themselves. They delegate to ViewDataBinding, passing this layout's id and a binding component,
 * which is the default component unless a deprecated overload supplies one. The twelve view fields
 * are final and are filled once in the constructor.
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

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.chat.GroupDetailModel;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.others.CIAButton;
import com.android.staytusguestapp.customViews.others.EditBox;

public abstract class ActivityShareSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final RelativeLayout layoutUserDetail;

  @NonNull
  public final CIAButton myCodeButton;

  @NonNull
  public final AccessiblityTextView pageTitle;

  @NonNull
  public final RelativeLayout profilePicLayout;

  @NonNull
  public final AccessiblityTextView tvUserName;

  @NonNull
  public final EditBox userNameEditText;

  /**
   * Holds the model set through setChatViewModel. It stays null until a model is set, and
   * getChatViewModel simply returns it.
   */
  @Bindable
  protected GroupDetailModel mChatViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the subclass passes
   * 0. The view arguments arrive already resolved, so their order here must match the casts in the
   * subclass constructor.
   */
  protected ActivityShareSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backLayout, View bottomLineView, RelativeLayout editLayout,
      AppCompatImageView ivBack, AppCompatImageView ivEdit, AppCompatImageView ivProfileImage,
      RelativeLayout layoutUserDetail, CIAButton myCodeButton, AccessiblityTextView pageTitle,
      RelativeLayout profilePicLayout, AccessiblityTextView tvUserName, EditBox userNameEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.bottomLineView = bottomLineView;
    this.editLayout = editLayout;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivProfileImage = ivProfileImage;
    this.layoutUserDetail = layoutUserDetail;
    this.myCodeButton = myCodeButton;
    this.pageTitle = pageTitle;
    this.profilePicLayout = profilePicLayout;
    this.tvUserName = tvUserName;
    this.userNameEditText = userNameEditText;
  }

  /**
   * Abstract so that the subclass decides what setting the model does; setVariable reaches it with
   * variable id 1.
   */
  public abstract void setChatViewModel(@Nullable GroupDetailModel chatViewModel);

  @Nullable
  public GroupDetailModel getChatViewModel() {
    return mChatViewModel;
  }

  @NonNull
  public static ActivityShareSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding for the given root and attach
    // flag.
    return ViewDataBinding.<ActivityShareSettingsBinding>inflateInternal(inflater, R.layout.activity_share_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, like the one-argument overload, but with an
    // explicit component.
    return ViewDataBinding.<ActivityShareSettingsBinding>inflateInternal(inflater, R.layout.activity_share_settings, null, false, component);
  }

  public static ActivityShareSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding for this layout id. The cast assumes the view
    // belongs to activity_share_settings.
    return (ActivityShareSettingsBinding)bind(component, view, R.layout.activity_share_settings);
  }
}

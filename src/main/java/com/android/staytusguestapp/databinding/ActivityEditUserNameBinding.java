/*
 * Declares the data-binding holder for the activity_edit_user_name layout: five view fields plus a
 * bindable GroupDetailModel variable whose setter the concrete subclass supplies. Every inflate
 * and bind overload passes the layout id to ViewDataBinding.inflateInternal or bind. The overloads
 * without a component argument use DataBindingUtil's default component. The library then creates
 * the binding class registered for that layout, which is why the results can be cast to this type.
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
import com.android.staytusguestapp.customViews.others.EditBox;

public abstract class ActivityEditUserNameBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AccessiblityTextView pageTitle;

  @NonNull
  public final AccessiblityTextView tvDone;

  @NonNull
  public final EditBox userNameEditText;

  /**
   * Protected so the subclass setter can store it. getChatViewModel returns it, and it stays null
   * until a model is set.
   */
  @Bindable
  protected GroupDetailModel mChatViewModel;

  /**
   * _localFieldCount is passed to the base class so it can size its tracking of observed fields.
   */
  protected ActivityEditUserNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backLayout, AppCompatImageView ivBack, AccessiblityTextView pageTitle,
      AccessiblityTextView tvDone, EditBox userNameEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.ivBack = ivBack;
    this.pageTitle = pageTitle;
    this.tvDone = tvDone;
    this.userNameEditText = userNameEditText;
  }

  /**
   * Implementations decide whether setting the model also schedules a rebind.
   */
  public abstract void setChatViewModel(@Nullable GroupDetailModel chatViewModel);

  @Nullable
  public GroupDetailModel getChatViewModel() {
    return mChatViewModel;
  }

  @NonNull
  public static ActivityEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates, attaches to root only when attachToRoot is true, and binds, all in one call.
    return ViewDataBinding.<ActivityEditUserNameBinding>inflateInternal(inflater, R.layout.activity_edit_user_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, but with no parent and no attaching.
    return ViewDataBinding.<ActivityEditUserNameBinding>inflateInternal(inflater, R.layout.activity_edit_user_name, null, false, component);
  }

  @NonNull
  public static ActivityEditUserNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for activity_edit_user_name
    // for this view.
    return (ActivityEditUserNameBinding)bind(component, view, R.layout.activity_edit_user_name);
  }
}

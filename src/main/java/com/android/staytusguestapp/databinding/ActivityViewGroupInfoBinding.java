/*
 * Gives typed access to the views of the activity_view_group_info layout, among them a search bar,
 * a RecyclerView and several text and layout views, and holds a bindable GroupDetailModel. Every
 * static factory passes the layout id to ViewDataBinding.inflateInternal or bind, and the data
 * binding library builds the concrete subclass, which fills the final fields through the protected
 * constructor. The model is set through the abstract setChatViewModel and read back through
 * getChatViewModel.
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
import com.android.staytusguestapp.customViews.others.SearchBar;

/**
 * Abstract so the layout-specific subclass supplies setChatViewModel and the binding pass, while
 * callers see only the fields and factories.
 */
public abstract class ActivityViewGroupInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout allUserListLayout;

  @NonNull
  public final AppCompatImageView ivSearchBack;

  @NonNull
  public final AccessiblityTextView noMoreParticipant;

  @NonNull
  public final RelativeLayout searchBackLayout;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final RecyclerView searchableUserList;

  @NonNull
  public final AccessiblityTextView tvMemberCount;

  @NonNull
  public final AccessiblityTextView tvSearchTitle;

  @Bindable
  protected GroupDetailModel mChatViewModel;

  /**
   * The view arguments must arrive in the same order as the subclass's casts. Two arguments of the
   * same type, such as tvMemberCount and tvSearchTitle, would compile if swapped but bind the
   * wrong views.
   */
  protected ActivityViewGroupInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout allUserListLayout, AppCompatImageView ivSearchBack,
      AccessiblityTextView noMoreParticipant, RelativeLayout searchBackLayout, SearchBar searchBar,
      RecyclerView searchableUserList, AccessiblityTextView tvMemberCount,
      AccessiblityTextView tvSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allUserListLayout = allUserListLayout;
    this.ivSearchBack = ivSearchBack;
    this.noMoreParticipant = noMoreParticipant;
    this.searchBackLayout = searchBackLayout;
    this.searchBar = searchBar;
    this.searchableUserList = searchableUserList;
    this.tvMemberCount = tvMemberCount;
    this.tvSearchTitle = tvSearchTitle;
  }

  /**
   * Implemented by the subclass.
   */
  public abstract void setChatViewModel(@Nullable GroupDetailModel chatViewModel);

  @Nullable
  public GroupDetailModel getChatViewModel() {
    return mChatViewModel;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated view is added to root or
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityViewGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityViewGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewGroupInfoBinding>inflateInternal(inflater, R.layout.activity_view_group_info, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the inflated root gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityViewGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewGroupInfoBinding>inflateInternal(inflater, R.layout.activity_view_group_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_view_group_info.
   */
  @NonNull
  public static ActivityViewGroupInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ActivityViewGroupInfoBinding)bind(component, view, R.layout.activity_view_group_info);
  }
}

/*
 * Declares the data-binding holder for the reservation list screen. The holder exposes the top
 * bar, the empty-state layout, the expandable reservation list and a nullable
 * ReservationListModel. Unlike plain view bindings, it extends ViewDataBinding and leaves
 * setViewModel abstract for a concrete subclass. Every inflate and bind overload funnels into
 * ViewDataBinding's internal routines with the fragment_reservation_list layout and a binding
 * component. The overloads without a component use DataBindingUtil's default, and the overloads
 * that take an explicit component are deprecated.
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
import com.android.staytusguestapp.controllers.inAppViews.reservation.model.ReservationListModel;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public abstract class FragmentReservationListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout emptyReservationList;

  @NonNull
  public final AppCompatImageView ivBackSettings;

  @NonNull
  public final AppCompatImageView ivNoReservation;

  @NonNull
  public final ExpandableRecyclerView myReservationList;

  @NonNull
  public final AccessiblityTextView pageTitleTextView;

  @NonNull
  public final View sep1;

  @NonNull
  public final RelativeLayout topBarLayout;

  /**
   * Marked Bindable so that expressions in the layout can refer to the view model. It starts null
   * and stays null until setViewModel is called, so getViewModel may return null before then.
   */
  @Bindable
  protected ReservationListModel mViewModel;

  /**
   * Protected, so only a subclass builds instances. The root view and the local field count go to
   * ViewDataBinding, which uses them to track the observable values in the layout.
   */
  protected FragmentReservationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backLayout, RelativeLayout emptyReservationList,
      AppCompatImageView ivBackSettings, AppCompatImageView ivNoReservation,
      ExpandableRecyclerView myReservationList, AccessiblityTextView pageTitleTextView, View sep1,
      RelativeLayout topBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.emptyReservationList = emptyReservationList;
    this.ivBackSettings = ivBackSettings;
    this.ivNoReservation = ivNoReservation;
    this.myReservationList = myReservationList;
    this.pageTitleTextView = pageTitleTextView;
    this.sep1 = sep1;
    this.topBarLayout = topBarLayout;
  }

  /**
   * Left to the concrete subclass, which stores the model in mViewModel. A null value is allowed
   * here.
   */
  public abstract void setViewModel(@Nullable ReservationListModel viewModel);

  @Nullable
  public ReservationListModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReservationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReservationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation, attachment and the choice of concrete binding class to ViewDataBinding,
    // keyed by the layout resource, and hands back the result typed as this class.
    return ViewDataBinding.<FragmentReservationListBinding>inflateInternal(inflater, R.layout.fragment_reservation_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReservationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReservationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReservationListBinding>inflateInternal(inflater, R.layout.fragment_reservation_list, null, false, component);
  }

  public static FragmentReservationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReservationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout resource passed here maps to a subclass of this type. bind
    // fails if the view was not inflated from fragment_reservation_list.
    return (FragmentReservationListBinding)bind(component, view, R.layout.fragment_reservation_list);
  }
}

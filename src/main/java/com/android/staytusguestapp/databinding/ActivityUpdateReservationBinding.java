/*
 * Gives typed access to the views of the activity_update_reservation layout and holds a bindable
 * UpdateReservationModel. Every static factory ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, and the data binding library then builds the concrete subclass, which fills
 * the final view fields through the protected constructor. Callers inflate or bind first, then
 * call setViewModel; the subclass implements that setter and routes close clicks to the stored
 * model.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.reservation.model.UpdateReservationModel;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

/**
 * Abstract so the layout-specific subclass can supply setViewModel and the binding logic, while
 * callers only see the view fields and the factories. The view fields are final and are assigned
 * exactly once, in the constructor.
 */
public abstract class ActivityUpdateReservationBinding extends ViewDataBinding {
  @NonNull
  public final AccessiblityTextView buttonCancelReservation;

  @NonNull
  public final AccessiblityTextView buttonDone;

  @NonNull
  public final AccessiblityTextView buttonEditReservation;

  /**
   * buttonLayout, buttonLayoutCompleted and buttonLayoutView are separate LinearLayout containers;
   * each is a distinct field, so code that switches between them must address each one by name.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout buttonLayoutCompleted;

  @NonNull
  public final LinearLayout buttonLayoutView;

  @NonNull
  public final AccessiblityTextView buttonUpdateReservation;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final AppCompatImageView icReservationSuccess;

  @NonNull
  public final AppCompatImageView ivCloseTemplates;

  @NonNull
  public final View lineView;

  @NonNull
  public final AccessiblityTextView reservationBy;

  @NonNull
  public final AccessiblityTextView reservationByDetail;

  @NonNull
  public final AccessiblityTextView reservationDetail;

  @NonNull
  public final AccessiblityTextView reservationNoteDetail;

  @NonNull
  public final AccessiblityTextView reservationNotes;

  @NonNull
  public final AccessiblityTextView reservationStatus;

  @NonNull
  public final AccessiblityTextView reservationStatusDetail;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AccessiblityTextView tvHeaderText;

  @NonNull
  public final AccessiblityTextView tvReservationDetail;

  @NonNull
  public final RelativeLayout viewDetail;

  @NonNull
  public final RelativeLayout viewReservation;

  @Bindable
  protected UpdateReservationModel mViewModel;

  /**
   * The argument order must match the subclass's casts of its bindings array one for one. A swap
   * between two views of the same type would still compile but point a field at the wrong view.
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0.
   */
  protected ActivityUpdateReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccessiblityTextView buttonCancelReservation,
      AccessiblityTextView buttonDone, AccessiblityTextView buttonEditReservation,
      LinearLayout buttonLayout, LinearLayout buttonLayoutCompleted,
      LinearLayout buttonLayoutView, AccessiblityTextView buttonUpdateReservation,
      RelativeLayout closeLayout, AppCompatImageView icReservationSuccess,
      AppCompatImageView ivCloseTemplates, View lineView, AccessiblityTextView reservationBy,
      AccessiblityTextView reservationByDetail, AccessiblityTextView reservationDetail,
      AccessiblityTextView reservationNoteDetail, AccessiblityTextView reservationNotes,
      AccessiblityTextView reservationStatus, AccessiblityTextView reservationStatusDetail,
      ScrollView scrollView, AccessiblityTextView tvHeaderText,
      AccessiblityTextView tvReservationDetail, RelativeLayout viewDetail,
      RelativeLayout viewReservation) {
    // super must run first because Java requires it; it records the component and root before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancelReservation = buttonCancelReservation;
    this.buttonDone = buttonDone;
    this.buttonEditReservation = buttonEditReservation;
    this.buttonLayout = buttonLayout;
    this.buttonLayoutCompleted = buttonLayoutCompleted;
    this.buttonLayoutView = buttonLayoutView;
    this.buttonUpdateReservation = buttonUpdateReservation;
    this.closeLayout = closeLayout;
    this.icReservationSuccess = icReservationSuccess;
    this.ivCloseTemplates = ivCloseTemplates;
    this.lineView = lineView;
    this.reservationBy = reservationBy;
    this.reservationByDetail = reservationByDetail;
    this.reservationDetail = reservationDetail;
    this.reservationNoteDetail = reservationNoteDetail;
    this.reservationNotes = reservationNotes;
    this.reservationStatus = reservationStatus;
    this.reservationStatusDetail = reservationStatusDetail;
    this.scrollView = scrollView;
    this.tvHeaderText = tvHeaderText;
    this.tvReservationDetail = tvReservationDetail;
    this.viewDetail = viewDetail;
    this.viewReservation = viewReservation;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable UpdateReservationModel viewModel);

  @Nullable
  public UpdateReservationModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated view is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityUpdateReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit component, which is handed to the binding
   * for its adapters.
   */
  @NonNull
  @Deprecated
  public static ActivityUpdateReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateReservationBinding>inflateInternal(inflater, R.layout.activity_update_reservation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the layout's root attributes get no parent to
   * produce layout parameters.
   */
  @NonNull
  public static ActivityUpdateReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateReservationBinding>inflateInternal(inflater, R.layout.activity_update_reservation, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_update_reservation instead of inflating a new one.
   */
  @NonNull
  public static ActivityUpdateReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateReservationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding chosen by the
    // layout id.
    return (ActivityUpdateReservationBinding)bind(component, view, R.layout.activity_update_reservation);
  }
}

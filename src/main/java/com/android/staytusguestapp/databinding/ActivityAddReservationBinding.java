/*
 * Holds typed references to the 32 views of the add-reservation layout, plus the
 * AddReservationModel bound to it, as the abstract type callers work with;
 * ActivityAddReservationBindingImpl extends it and supplies the behaviour. Callers get an instance
 * from one of the static inflate methods, which inflate R.layout.activity_add_reservation, or from
 * bind, which wraps a view tree that already exists. Every path ends in ViewDataBinding's
 * inflateInternal or bind, which produce the binding object for that layout. The view fields are
 * assigned once in the constructor and never change; the model is written through setViewModel and
 * read through getViewModel.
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
import com.android.staytusguestapp.controllers.inAppViews.reservation.model.AddReservationModel;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.others.CIAButton;
import com.android.staytusguestapp.customViews.others.MaxHeightRecyclerView;
import com.android.staytusguestapp.customViews.others.NoteEditBox;

public abstract class ActivityAddReservationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final CIAButton buttonNext;

  @NonNull
  public final CIAButton buttonReserve;

  @NonNull
  public final RelativeLayout calendarLayout;

  @NonNull
  public final AccessiblityTextView emptyTextView;

  @NonNull
  public final RelativeLayout guestDetailLayout;

  @NonNull
  public final RelativeLayout guestSelectedLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout inputLayout;

  /**
   * A MaxHeightRecyclerView rather than a plain RecyclerView, so its type differs from
   * outletRecycleView and timeGridRecyclerView even though all three are list views.
   */
  @NonNull
  public final MaxHeightRecyclerView itemsRecyclerView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout minusLayout;

  @NonNull
  public final NoteEditBox noteEditBox;

  @NonNull
  public final RecyclerView outletRecycleView;

  @NonNull
  public final RelativeLayout partyOfLayout;

  @NonNull
  public final RelativeLayout plusLayout;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final RelativeLayout selectedGuestDetail;

  @NonNull
  public final RecyclerView timeGridRecyclerView;

  @NonNull
  public final AccessiblityTextView tvEdit;

  @NonNull
  public final AccessiblityTextView tvGuestName;

  @NonNull
  public final AccessiblityTextView tvGuestRoom;

  @NonNull
  public final AccessiblityTextView tvItemsToBook;

  @NonNull
  public final AccessiblityTextView tvPageHeader;

  @NonNull
  public final AccessiblityTextView tvPartyOf;

  @NonNull
  public final AccessiblityTextView tvPeople;

  @NonNull
  public final AccessiblityTextView tvReservationDetail;

  @NonNull
  public final AccessiblityTextView tvSelectHint;

  @NonNull
  public final AccessiblityTextView tvSelectedDate;

  @NonNull
  public final AccessiblityTextView tvWhatTime;

  @Bindable
  protected AddReservationModel mViewModel;

  /**
   * Each view argument is stored unchanged in the field of the same name, so the order of
   * arguments must match the order in which a subclass passes them. _localFieldCount tells
   * ViewDataBinding how many observable fields to track, and ActivityAddReservationBindingImpl
   * passes 0.
   */
  protected ActivityAddReservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backLayout, CIAButton buttonNext, CIAButton buttonReserve,
      RelativeLayout calendarLayout, AccessiblityTextView emptyTextView,
      RelativeLayout guestDetailLayout, RelativeLayout guestSelectedLayout,
      RelativeLayout headerLayout, RelativeLayout inputLayout,
      MaxHeightRecyclerView itemsRecyclerView, AppCompatImageView ivBack,
      AppCompatImageView ivCalendar, View lineView, RelativeLayout minusLayout,
      NoteEditBox noteEditBox, RecyclerView outletRecycleView, RelativeLayout partyOfLayout,
      RelativeLayout plusLayout, AppCompatImageView profileImage, RelativeLayout selectedGuestDetail,
      RecyclerView timeGridRecyclerView, AccessiblityTextView tvEdit, AccessiblityTextView tvGuestName,
      AccessiblityTextView tvGuestRoom, AccessiblityTextView tvItemsToBook,
      AccessiblityTextView tvPageHeader, AccessiblityTextView tvPartyOf, AccessiblityTextView tvPeople,
      AccessiblityTextView tvReservationDetail, AccessiblityTextView tvSelectHint,
      AccessiblityTextView tvSelectedDate, AccessiblityTextView tvWhatTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.buttonNext = buttonNext;
    this.buttonReserve = buttonReserve;
    this.calendarLayout = calendarLayout;
    this.emptyTextView = emptyTextView;
    this.guestDetailLayout = guestDetailLayout;
    this.guestSelectedLayout = guestSelectedLayout;
    this.headerLayout = headerLayout;
    this.inputLayout = inputLayout;
    this.itemsRecyclerView = itemsRecyclerView;
    this.ivBack = ivBack;
    this.ivCalendar = ivCalendar;
    this.lineView = lineView;
    this.minusLayout = minusLayout;
    this.noteEditBox = noteEditBox;
    this.outletRecycleView = outletRecycleView;
    this.partyOfLayout = partyOfLayout;
    this.plusLayout = plusLayout;
    this.profileImage = profileImage;
    this.selectedGuestDetail = selectedGuestDetail;
    this.timeGridRecyclerView = timeGridRecyclerView;
    this.tvEdit = tvEdit;
    this.tvGuestName = tvGuestName;
    this.tvGuestRoom = tvGuestRoom;
    this.tvItemsToBook = tvItemsToBook;
    this.tvPageHeader = tvPageHeader;
    this.tvPartyOf = tvPartyOf;
    this.tvPeople = tvPeople;
    this.tvReservationDetail = tvReservationDetail;
    this.tvSelectHint = tvSelectHint;
    this.tvSelectedDate = tvSelectedDate;
    this.tvWhatTime = tvWhatTime;
  }

  /**
   * Left to the subclass; in ActivityAddReservationBindingImpl it only stores the model in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable AddReservationModel viewModel);

  @Nullable
  public AddReservationModel getViewModel() {
    // Returns whatever setViewModel stored last, or null if it was never called or was called with
    // null.
    return mViewModel;
  }

  @NonNull
  public static ActivityAddReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as the default on DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot false, a non-null root only supplies layout
    // params, and the new tree is not added to it.
    return ViewDataBinding.<ActivityAddReservationBinding>inflateInternal(inflater, R.layout.activity_add_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree is created detached and the caller has to add it
    // to a parent.
    return ViewDataBinding.<ActivityAddReservationBinding>inflateInternal(inflater, R.layout.activity_add_reservation, null, false, component);
  }

  public static ActivityAddReservationBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; it must be the root of activity_add_reservation for
    // the cast in the two-argument bind to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddReservationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is cast
    // down to this type.
    return (ActivityAddReservationBinding)bind(component, view, R.layout.activity_add_reservation);
  }
}

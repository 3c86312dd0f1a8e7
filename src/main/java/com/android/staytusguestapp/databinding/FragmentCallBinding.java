/*
 * Binds the views of the fragment_call layout to typed, final fields so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also take a root that
 * was inflated elsewhere. bind looks up sixteen child ids in a fixed order and builds the holder
 * only when every lookup returns a view. The first missing id stops it with an exception that
 * names that resource. The object holds nothing but these references, and getRoot returns its
 * LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

/**
 * Instances cannot be half filled: every field is final and set once by the private constructor,
 * which only bind calls, after all lookups succeed. Callers can therefore use any field without a
 * null check.
 */
public final class FragmentCallBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows the ViewBinding contract
   * to the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final RecyclerView callGuestServiceList;

  @NonNull
  public final View callSep;

  @NonNull
  public final AccessiblityTextView callUsTitle;

  @NonNull
  public final AppCompatImageView callUseView;

  @NonNull
  public final RelativeLayout directoryLayout;

  @NonNull
  public final RecyclerView hamburgerMenuList;

  @NonNull
  public final AppCompatImageView ivDirectory;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AccessiblityTextView labelConnectedTo;

  @NonNull
  public final AccessiblityTextView labelHotelName;

  @NonNull
  public final RelativeLayout scanLayout;

  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final View topBarSep;

  @NonNull
  public final AccessiblityTextView tvCallGuestService;

  /**
   * Only bind calls this, passing arguments by position. Several parameters share a type
   * (AppCompatImageView, RelativeLayout, AccessiblityTextView), so swapping two would still
   * compile but would wire the wrong views.
   */
  private FragmentCallBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backView,
      @NonNull RecyclerView callGuestServiceList, @NonNull View callSep,
      @NonNull AccessiblityTextView callUsTitle, @NonNull AppCompatImageView callUseView,
      @NonNull RelativeLayout directoryLayout, @NonNull RecyclerView hamburgerMenuList,
      @NonNull AppCompatImageView ivDirectory, @NonNull AppCompatImageView ivScan,
      @NonNull AppCompatImageView ivSettings, @NonNull AccessiblityTextView labelConnectedTo,
      @NonNull AccessiblityTextView labelHotelName, @NonNull RelativeLayout scanLayout,
      @NonNull RelativeLayout settingsLayout, @NonNull View topBarSep,
      @NonNull AccessiblityTextView tvCallGuestService) {
    this.rootView = rootView;
    this.backView = backView;
    this.callGuestServiceList = callGuestServiceList;
    this.callSep = callSep;
    this.callUsTitle = callUsTitle;
    this.callUseView = callUseView;
    this.directoryLayout = directoryLayout;
    this.hamburgerMenuList = hamburgerMenuList;
    this.ivDirectory = ivDirectory;
    this.ivScan = ivScan;
    this.ivSettings = ivSettings;
    this.labelConnectedTo = labelConnectedTo;
    this.labelHotelName = labelHotelName;
    this.scanLayout = scanLayout;
    this.settingsLayout = settingsLayout;
    this.topBarSep = topBarSep;
    this.tvCallGuestService = tvCallGuestService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, the only combination the three-argument form
   * accepts when there is no parent.
   */
  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets it derive layout parameters
    // from that container, and attaching by hand below means bind always gets the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must also be a LinearLayout. The cast at the end runs only after all sixteen lookups
   * pass, so a wrong root type surfaces there as ClassCastException.
   */
  @NonNull
  public static FragmentCallBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block. Because id is reassigned just before
    // each lookup, it still holds the id that was not found when control reaches the error path.
    // If several ids are missing, only the first in this order is reported.
    missingId: {
      // The declared type of each local fixes the generic return of findChildViewById, so a view
      // of another class under this id throws ClassCastException here instead of returning null.
      id = R.id.back_view;
      AppCompatImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.call_guest_service_list;
      RecyclerView callGuestServiceList = ViewBindings.findChildViewById(rootView, id);
      if (callGuestServiceList == null) {
        break missingId;
      }

      id = R.id.call_sep;
      View callSep = ViewBindings.findChildViewById(rootView, id);
      if (callSep == null) {
        break missingId;
      }

      id = R.id.call_us_title;
      AccessiblityTextView callUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (callUsTitle == null) {
        break missingId;
      }

      id = R.id.call_use_view;
      AppCompatImageView callUseView = ViewBindings.findChildViewById(rootView, id);
      if (callUseView == null) {
        break missingId;
      }

      id = R.id.directory_layout;
      RelativeLayout directoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (directoryLayout == null) {
        break missingId;
      }

      id = R.id.hamburger_menu_list;
      RecyclerView hamburgerMenuList = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerMenuList == null) {
        break missingId;
      }

      id = R.id.iv_directory;
      AppCompatImageView ivDirectory = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectory == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.label_connected_to;
      AccessiblityTextView labelConnectedTo = ViewBindings.findChildViewById(rootView, id);
      if (labelConnectedTo == null) {
        break missingId;
      }

      id = R.id.label_hotel_name;
      AccessiblityTextView labelHotelName = ViewBindings.findChildViewById(rootView, id);
      if (labelHotelName == null) {
        break missingId;
      }

      id = R.id.scan_layout;
      RelativeLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.settings_layout;
      RelativeLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_sep;
      View topBarSep = ViewBindings.findChildViewById(rootView, id);
      if (topBarSep == null) {
        break missingId;
      }

      id = R.id.tv_call_guest_service;
      AccessiblityTextView tvCallGuestService = ViewBindings.findChildViewById(rootView, id);
      if (tvCallGuestService == null) {
        break missingId;
      }

      return new FragmentCallBinding((LinearLayout) rootView, backView, callGuestServiceList,
          callSep, callUsTitle, callUseView, directoryLayout, hamburgerMenuList, ivDirectory,
          ivScan, ivSettings, labelConnectedTo, labelHotelName, scanLayout, settingsLayout,
          topBarSep, tvCallGuestService);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

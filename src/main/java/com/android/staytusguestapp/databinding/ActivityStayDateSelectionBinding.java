/*
 * Binds the activity_stay_date_selection layout: a CalendarPicker from the rangedatepicker
 * library, two done texts, a close icon and close layout, a bottom detail area and two stay texts.
 * Either inflate overload passes the new tree to bind. bind resolves all eight views by id, one
 * after another, and only then calls the private constructor, so a returned binding has every
 * field set. A missing view stops the lookups at that point and raises a NullPointerException
 * carrying the resource name of its id.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrewjapar.rangedatepicker.CalendarPicker;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class ActivityStayDateSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomDetailView;

  @NonNull
  public final CalendarPicker calendarView;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final AccessiblityTextView doneButton;

  @NonNull
  public final AccessiblityTextView doneLayerButton;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AccessiblityTextView stayDesc;

  @NonNull
  public final AccessiblityTextView stayLabel;

  private ActivityStayDateSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomDetailView, @NonNull CalendarPicker calendarView,
      @NonNull RelativeLayout closeLayout, @NonNull AccessiblityTextView doneButton,
      @NonNull AccessiblityTextView doneLayerButton, @NonNull AppCompatImageView ivClose,
      @NonNull AccessiblityTextView stayDesc, @NonNull AccessiblityTextView stayLabel) {
    this.rootView = rootView;
    this.bottomDetailView = bottomDetailView;
    this.calendarView = calendarView;
    this.closeLayout = closeLayout;
    this.doneButton = doneButton;
    this.doneLayerButton = doneLayerButton;
    this.ivClose = ivClose;
    this.stayDesc = stayDesc;
    this.stayLabel = stayLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStayDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStayDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root itself. bind
    // needs that root as its search root and as the value cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_stay_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStayDateSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break from any check below skips the constructor and falls through to the
    // exception.
    missingId: {
      // Assigning id before each lookup lets the code after the block report exactly which view
      // was absent.
      id = R.id.bottom_detail_view;
      RelativeLayout bottomDetailView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDetailView == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarPicker calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.done_button;
      AccessiblityTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.done_layer_button;
      AccessiblityTextView doneLayerButton = ViewBindings.findChildViewById(rootView, id);
      if (doneLayerButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.stay_desc;
      AccessiblityTextView stayDesc = ViewBindings.findChildViewById(rootView, id);
      if (stayDesc == null) {
        break missingId;
      }

      id = R.id.stay_label;
      AccessiblityTextView stayLabel = ViewBindings.findChildViewById(rootView, id);
      if (stayLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityStayDateSelectionBinding((RelativeLayout) rootView, bottomDetailView,
          calendarView, closeLayout, doneButton, doneLayerButton, ivClose, stayDesc, stayLabel);
    }
    // getResourceName expands the integer id to its package-qualified name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

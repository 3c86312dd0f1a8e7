/*
 * Binds the my-bonus layout, whose root is a ConstraintLayout, to typed fields for the point
 * labels, a circular progress bar, a separator and four guidelines. inflate builds the view tree
 * and hands its root to bind. bind finds every child by id and either returns a complete binding
 * or throws an exception that names the first missing id. The guidelines are required in the same
 * way as visible views, so removing a guideline from the layout makes bind throw.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.others.CircularProgressBar;

public final class FragmentMyBonusBinding implements ViewBinding {
  /**
   * This is the root as a ConstraintLayout, the same object bind receives and casts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccessiblityTextView bonusPointsToGet;

  @NonNull
  public final AccessiblityTextView bonusViewStaytusActivity;

  /**
   * Guidelines are positioning helpers inside a ConstraintLayout. All four are looked up and held
   * like any other child, so each must exist in the layout.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View myBonuSeparator;

  @NonNull
  public final AccessiblityTextView myBonusPointsEarned;

  @NonNull
  public final AccessiblityTextView myBonusPointsNeeded;

  /**
   * Declared as the app's CircularProgressBar. The lookup's result is assigned to this type in
   * bind, so a view of another class under this id fails there with ClassCastException.
   */
  @NonNull
  public final CircularProgressBar myBonusProgressBar;

  @NonNull
  public final AccessiblityTextView myBonusTitle;

  private FragmentMyBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccessiblityTextView bonusPointsToGet,
      @NonNull AccessiblityTextView bonusViewStaytusActivity, @NonNull Guideline guideline11,
      @NonNull Guideline guideline12, @NonNull Guideline guideline13, @NonNull Guideline guideline14,
      @NonNull View myBonuSeparator, @NonNull AccessiblityTextView myBonusPointsEarned,
      @NonNull AccessiblityTextView myBonusPointsNeeded,
      @NonNull CircularProgressBar myBonusProgressBar,
      @NonNull AccessiblityTextView myBonusTitle) {
    this.rootView = rootView;
    this.bonusPointsToGet = bonusPointsToGet;
    this.bonusViewStaytusActivity = bonusViewStaytusActivity;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.myBonuSeparator = myBonuSeparator;
    this.myBonusPointsEarned = myBonusPointsEarned;
    this.myBonusPointsNeeded = myBonusPointsNeeded;
    this.myBonusProgressBar = myBonusProgressBar;
    this.myBonusTitle = myBonusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which is the one to attach or display.
    return rootView;
  }

  @NonNull
  public static FragmentMyBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no parent-supplied layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here so that root is always the inflated layout and not the parent.
    // Attachment is handled separately below.
    View root = inflater.inflate(R.layout.fragment_my_bonus, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null. Otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBonusBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order written and the block exits at the first null. For example, if both
    // guideline11 and my_bonus_title are missing, only guideline11 appears in the exception.
    missingId: {
      id = R.id.bonus_points_to_get;
      AccessiblityTextView bonusPointsToGet = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsToGet == null) {
        break missingId;
      }

      id = R.id.bonus_view_staytus_activity;
      AccessiblityTextView bonusViewStaytusActivity = ViewBindings.findChildViewById(rootView, id);
      if (bonusViewStaytusActivity == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.my_bonu_separator;
      View myBonuSeparator = ViewBindings.findChildViewById(rootView, id);
      if (myBonuSeparator == null) {
        break missingId;
      }

      id = R.id.my_bonus_points_earned;
      AccessiblityTextView myBonusPointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (myBonusPointsEarned == null) {
        break missingId;
      }

      id = R.id.my_bonus_points_needed;
      AccessiblityTextView myBonusPointsNeeded = ViewBindings.findChildViewById(rootView, id);
      if (myBonusPointsNeeded == null) {
        break missingId;
      }

      id = R.id.my_bonus_progress_bar;
      CircularProgressBar myBonusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myBonusProgressBar == null) {
        break missingId;
      }

      id = R.id.my_bonus_title;
      AccessiblityTextView myBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (myBonusTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentMyBonusBinding((ConstraintLayout) rootView, bonusPointsToGet,
          bonusViewStaytusActivity, guideline11, guideline12, guideline13, guideline14,
          myBonuSeparator, myBonusPointsEarned, myBonusPointsNeeded, myBonusProgressBar,
          myBonusTitle);
    }
    // Converts the failed id into its resource name, such as the package name followed by
    // ":id/my_bonus_title", so the exception names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

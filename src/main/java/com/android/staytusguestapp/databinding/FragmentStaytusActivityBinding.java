/*
 * Binds the fragment_staytus_activity layout to typed references for its RelativeLayout root and
 * eleven child views. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each child by id in a fixed order and calls the private constructor only after
 * every lookup succeeds. Because of this, each public field of a returned instance is a non-null
 * view from that one tree, and getRoot returns the tree's top. A missing child makes bind throw
 * instead of returning a partly filled binding.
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

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class FragmentStaytusActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView myBonusBack;

  @NonNull
  public final AppCompatImageView privilegesCompletedIcon;

  @NonNull
  public final AccessiblityTextView privilegesCompletedText;

  @NonNull
  public final RelativeLayout privilegesEarned;

  @NonNull
  public final AppCompatImageView privilegesEarnedIcon;

  @NonNull
  public final AccessiblityTextView privilegesEarnedText;

  @NonNull
  public final RelativeLayout privilegesRedeemed;

  @NonNull
  public final AppCompatImageView privilegesRedeemedIcon;

  @NonNull
  public final AccessiblityTextView privilegesRedeemedText;

  @NonNull
  public final View staytusActivitySeparator;

  @NonNull
  public final AccessiblityTextView staytusActivityTitle;

  private FragmentStaytusActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView myBonusBack, @NonNull AppCompatImageView privilegesCompletedIcon,
      @NonNull AccessiblityTextView privilegesCompletedText,
      @NonNull RelativeLayout privilegesEarned, @NonNull AppCompatImageView privilegesEarnedIcon,
      @NonNull AccessiblityTextView privilegesEarnedText,
      @NonNull RelativeLayout privilegesRedeemed,
      @NonNull AppCompatImageView privilegesRedeemedIcon,
      @NonNull AccessiblityTextView privilegesRedeemedText,
      @NonNull View staytusActivitySeparator, @NonNull AccessiblityTextView staytusActivityTitle) {
    this.rootView = rootView;
    this.myBonusBack = myBonusBack;
    this.privilegesCompletedIcon = privilegesCompletedIcon;
    this.privilegesCompletedText = privilegesCompletedText;
    this.privilegesEarned = privilegesEarned;
    this.privilegesEarnedIcon = privilegesEarnedIcon;
    this.privilegesEarnedText = privilegesEarnedText;
    this.privilegesRedeemed = privilegesRedeemed;
    this.privilegesRedeemedIcon = privilegesRedeemedIcon;
    this.privilegesRedeemedText = privilegesRedeemedText;
    this.staytusActivitySeparator = staytusActivitySeparator;
    this.staytusActivityTitle = staytusActivityTitle;
  }

  /**
   * Returns the same object that was passed to bind, which is the view the inflater produced.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from XML are not turned into layout params, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentStaytusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaytusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // parent, yet still return the inflated root rather than parent, which is the view bind must
    // search.
    View root = inflater.inflate(R.layout.fragment_staytus_activity, parent, false);
    // A true flag needs a non-null parent, because addView is called on it. The root is added
    // before bind runs, so if bind then throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in field order, and the first null ends the search, so later ids are
   * never looked up. Example: if privileges_earned is absent, the three lookups before it succeed,
   * id holds R.id.privileges_earned at the break, and the exception names that id even when later
   * views are missing too.
   */
  @NonNull
  public static FragmentStaytusActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.my_bonus_back;
      // findChildViewById gives null when no view under rootView has this id. Its generic result
      // is cast to the local's type, so a view with this id but a different class throws
      // ClassCastException here rather than giving null.
      AppCompatImageView myBonusBack = ViewBindings.findChildViewById(rootView, id);
      if (myBonusBack == null) {
        break missingId;
      }

      id = R.id.privileges_completed_icon;
      AppCompatImageView privilegesCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (privilegesCompletedIcon == null) {
        break missingId;
      }

      id = R.id.privileges_completed_text;
      AccessiblityTextView privilegesCompletedText = ViewBindings.findChildViewById(rootView, id);
      if (privilegesCompletedText == null) {
        break missingId;
      }

      id = R.id.privileges_earned;
      RelativeLayout privilegesEarned = ViewBindings.findChildViewById(rootView, id);
      if (privilegesEarned == null) {
        break missingId;
      }

      id = R.id.privileges_earned_icon;
      AppCompatImageView privilegesEarnedIcon = ViewBindings.findChildViewById(rootView, id);
      if (privilegesEarnedIcon == null) {
        break missingId;
      }

      id = R.id.privileges_earned_text;
      AccessiblityTextView privilegesEarnedText = ViewBindings.findChildViewById(rootView, id);
      if (privilegesEarnedText == null) {
        break missingId;
      }

      id = R.id.privileges_redeemed;
      RelativeLayout privilegesRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (privilegesRedeemed == null) {
        break missingId;
      }

      id = R.id.privileges_redeemed_icon;
      AppCompatImageView privilegesRedeemedIcon = ViewBindings.findChildViewById(rootView, id);
      if (privilegesRedeemedIcon == null) {
        break missingId;
      }

      id = R.id.privileges_redeemed_text;
      AccessiblityTextView privilegesRedeemedText = ViewBindings.findChildViewById(rootView, id);
      if (privilegesRedeemedText == null) {
        break missingId;
      }

      id = R.id.staytus_activity_separator;
      View staytusActivitySeparator = ViewBindings.findChildViewById(rootView, id);
      if (staytusActivitySeparator == null) {
        break missingId;
      }

      id = R.id.staytus_activity_title;
      AccessiblityTextView staytusActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (staytusActivityTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout. The arguments follow the
      // constructor's parameter order, which matches the field order.
      return new FragmentStaytusActivityBinding((RelativeLayout) rootView, myBonusBack,
          privilegesCompletedIcon, privilegesCompletedText, privilegesEarned, privilegesEarnedIcon,
          privilegesEarnedText, privilegesRedeemed, privilegesRedeemedIcon,
          privilegesRedeemedText, staytusActivitySeparator, staytusActivityTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so the message ends in something like id/privileges_earned instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five children of the fragment_loyalty layout plus its RelativeLayout
 * root. The inflate overloads create the tree and pass it to bind, which finds each child by id in
 * order and builds the binding only when all are present, otherwise throwing with the name of the
 * first missing id.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

/**
 * Instances are immutable holders; all five child fields and the root are set once by the
 * constructor.
 */
public final class FragmentLoyaltyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView alreadyMemberButton;

  @NonNull
  public final AccessiblityTextView joinButton;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final AccessiblityTextView tvLoyaltyDesc;

  @NonNull
  public final AccessiblityTextView tvLoyaltyTittle;

  /**
   * Only bind calls this, after all five lookups succeed, so each field is non-null.
   */
  private FragmentLoyaltyBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView alreadyMemberButton,
      @NonNull AccessiblityTextView joinButton, @NonNull ImageView logoIcon,
      @NonNull AccessiblityTextView tvLoyaltyDesc, @NonNull AccessiblityTextView tvLoyaltyTittle) {
    this.rootView = rootView;
    this.alreadyMemberButton = alreadyMemberButton;
    this.joinButton = joinButton;
    this.logoIcon = logoIcon;
    this.tvLoyaltyDesc = tvLoyaltyDesc;
    this.tvLoyaltyTittle = tvLoyaltyTittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout params until someone adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_loyalty, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      // If already_member_button is absent, the block is left at once with id set to it, and the
      // error names already_member_button even if others are missing too.
      id = R.id.already_member_button;
      AccessiblityTextView alreadyMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (alreadyMemberButton == null) {
        break missingId;
      }

      id = R.id.join_button;
      AccessiblityTextView joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.logo_icon;
      // Bound as a plain ImageView, unlike the AppCompatImageView fields used in the sibling
      // bindings.
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_desc;
      AccessiblityTextView tvLoyaltyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyDesc == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_tittle;
      AccessiblityTextView tvLoyaltyTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyTittle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a RelativeLayout.
      return new FragmentLoyaltyBinding((RelativeLayout) rootView, alreadyMemberButton, joinButton,
          logoIcon, tvLoyaltyDesc, tvLoyaltyTittle);
    }
    // Only reached after a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the complete-profile prompt, whose root is a BlurLayout from the blurkit library. The
 * binding exposes a close area and icon, a smile image, and three text views. The inflate
 * overloads build the tree and pass it to bind. bind takes the root itself as blurLayout and finds
 * the other six children by id, stopping with an exception at the first absent one. The root view
 * and the blurLayout field point to one object, so code may use either.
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
import com.flurgle.blurkit.BlurLayout;

public final class LayoutCompleteProfileBinding implements ViewBinding {
  @NonNull
  private final BlurLayout rootView;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child with this name.
   */
  @NonNull
  public final BlurLayout blurLayout;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSmile;

  @NonNull
  public final AccessiblityTextView tvCompleteProfile;

  @NonNull
  public final AccessiblityTextView tvDisc;

  @NonNull
  public final AccessiblityTextView tvWelcome;

  private LayoutCompleteProfileBinding(@NonNull BlurLayout rootView,
      @NonNull BlurLayout blurLayout, @NonNull RelativeLayout closeLayout,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSmile,
      @NonNull AccessiblityTextView tvCompleteProfile, @NonNull AccessiblityTextView tvDisc,
      @NonNull AccessiblityTextView tvWelcome) {
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.closeLayout = closeLayout;
    this.ivClose = ivClose;
    this.ivSmile = ivSmile;
    this.tvCompleteProfile = tvCompleteProfile;
    this.tvDisc = tvDisc;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public BlurLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the prompt is inflated standalone for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachToRoot is false, and the
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompleteProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id and ends in the exception below.
    int id;
    missingId: {
      // The root serves as blurLayout, so it needs no null check. A root that is not a BlurLayout
      // throws ClassCastException here, before any child is looked up.
      BlurLayout blurLayout = (BlurLayout) rootView;

      // Child lookups start here; the first id in this order that is not found is the one named in
      // the exception.
      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_smile;
      AppCompatImageView ivSmile = ViewBindings.findChildViewById(rootView, id);
      if (ivSmile == null) {
        break missingId;
      }

      id = R.id.tv_complete_profile;
      AccessiblityTextView tvCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteProfile == null) {
        break missingId;
      }

      id = R.id.tv_disc;
      AccessiblityTextView tvDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisc == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      AccessiblityTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so the rootView and blurLayout
      // fields end up holding the same instance.
      return new LayoutCompleteProfileBinding((BlurLayout) rootView, blurLayout, closeLayout,
          ivClose, ivSmile, tvCompleteProfile, tvDisc, tvWelcome);
    }
    // id holds the child that was not found; its resource name, in package:type/name form, becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

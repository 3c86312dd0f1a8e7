/*
 * Wraps one inflated share-options layout and exposes its views as typed fields. Callers get an
 * instance from an inflate overload, which inflates the layout and passes its root to bind, or
 * they call bind directly on a root they already hold. bind looks up each required child by ID in
 * a fixed order and calls the private constructor only after every lookup has succeeded, so a
 * built object never holds a null view. The first missing view stops binding with a
 * NullPointerException that names its resource.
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

public final class LayoutShareToBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; it is the view passed to bind, cast to RelativeLayout, and
   * getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are filled only from bind's lookups, each found under the root by its
   * own ID, and are final, so they keep pointing at the same views for the life of this object.
   */
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout facebookButton;

  @NonNull
  public final RelativeLayout instagramButton;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFacebookButton;

  @NonNull
  public final AppCompatImageView ivInstagramButton;

  @NonNull
  public final AppCompatImageView ivSaveButton;

  @NonNull
  public final AppCompatImageView ivTiktokButton;

  @NonNull
  public final AppCompatImageView ivTwitterButton;

  @NonNull
  public final AppCompatImageView ivWhatsAppButton;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final RelativeLayout saveButton;

  @NonNull
  public final RelativeLayout tiktokButton;

  @NonNull
  public final AccessiblityTextView tvFacebookButton;

  @NonNull
  public final AccessiblityTextView tvInstagramButton;

  @NonNull
  public final AccessiblityTextView tvSaveButton;

  @NonNull
  public final AccessiblityTextView tvShareTitle;

  @NonNull
  public final AccessiblityTextView tvTiktokButton;

  @NonNull
  public final AccessiblityTextView tvTwitterButton;

  @NonNull
  public final AccessiblityTextView tvWhatsAppButton;

  @NonNull
  public final RelativeLayout twitterButton;

  @NonNull
  public final RelativeLayout whatsAppButton;

  /**
   * Private, so bind is the only way in; bind has already checked that all 23 arguments are
   * present, and the constructor only stores them.
   */
  private LayoutShareToBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backLayout,
      @NonNull RelativeLayout facebookButton, @NonNull RelativeLayout instagramButton,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFacebookButton,
      @NonNull AppCompatImageView ivInstagramButton, @NonNull AppCompatImageView ivSaveButton,
      @NonNull AppCompatImageView ivTiktokButton, @NonNull AppCompatImageView ivTwitterButton,
      @NonNull AppCompatImageView ivWhatsAppButton, @NonNull RelativeLayout optionLayout,
      @NonNull RelativeLayout saveButton, @NonNull RelativeLayout tiktokButton,
      @NonNull AccessiblityTextView tvFacebookButton,
      @NonNull AccessiblityTextView tvInstagramButton,
      @NonNull AccessiblityTextView tvSaveButton, @NonNull AccessiblityTextView tvShareTitle,
      @NonNull AccessiblityTextView tvTiktokButton, @NonNull AccessiblityTextView tvTwitterButton,
      @NonNull AccessiblityTextView tvWhatsAppButton, @NonNull RelativeLayout twitterButton,
      @NonNull RelativeLayout whatsAppButton) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.facebookButton = facebookButton;
    this.instagramButton = instagramButton;
    this.ivBack = ivBack;
    this.ivFacebookButton = ivFacebookButton;
    this.ivInstagramButton = ivInstagramButton;
    this.ivSaveButton = ivSaveButton;
    this.ivTiktokButton = ivTiktokButton;
    this.ivTwitterButton = ivTwitterButton;
    this.ivWhatsAppButton = ivWhatsAppButton;
    this.optionLayout = optionLayout;
    this.saveButton = saveButton;
    this.tiktokButton = tiktokButton;
    this.tvFacebookButton = tvFacebookButton;
    this.tvInstagramButton = tvInstagramButton;
    this.tvSaveButton = tvSaveButton;
    this.tvShareTitle = tvShareTitle;
    this.tvTiktokButton = tvTiktokButton;
    this.tvTwitterButton = tvTwitterButton;
    this.tvWhatsAppButton = tvWhatsAppButton;
    this.twitterButton = twitterButton;
    this.whatsAppButton = whatsAppButton;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and stays unattached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutShareToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced to add the
   * root; with false it may be null.
   */
  @NonNull
  public static LayoutShareToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching was asked for, because LayoutInflater returns the parent
    // rather than the inflated root when it attaches, and bind needs the layout's own root. Giving
    // parent still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.layout_share_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a ViewGroup, the first child search finds nothing and the error names
   * back_layout.
   */
  @NonNull
  public static LayoutShareToBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that failed, so the
    // code after the block can name it; only a full pass reaches the return inside.
    missingId: {
      // Lookups run in alphabetical order of the field names, not in layout order, so when several
      // views are missing the error names the first in this order, for example back_layout before
      // facebook_button.
      id = R.id.back_layout;
      // findChildViewById is generic, so the declared type acts as an unchecked cast: a view of
      // another class under this ID throws ClassCastException here instead of the missing-view
      // error. It searches the root's descendants, not the root itself.
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      RelativeLayout facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.instagram_button;
      RelativeLayout instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_facebook_button;
      AppCompatImageView ivFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookButton == null) {
        break missingId;
      }

      id = R.id.iv_instagram_button;
      AppCompatImageView ivInstagramButton = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagramButton == null) {
        break missingId;
      }

      id = R.id.iv_save_button;
      AppCompatImageView ivSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveButton == null) {
        break missingId;
      }

      id = R.id.iv_tiktok_button;
      AppCompatImageView ivTiktokButton = ViewBindings.findChildViewById(rootView, id);
      if (ivTiktokButton == null) {
        break missingId;
      }

      id = R.id.iv_twitter_button;
      AppCompatImageView ivTwitterButton = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterButton == null) {
        break missingId;
      }

      id = R.id.iv_whats_app_button;
      AppCompatImageView ivWhatsAppButton = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsAppButton == null) {
        break missingId;
      }

      id = R.id.option_layout;
      RelativeLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      RelativeLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tiktok_button;
      RelativeLayout tiktokButton = ViewBindings.findChildViewById(rootView, id);
      if (tiktokButton == null) {
        break missingId;
      }

      id = R.id.tv_facebook_button;
      AccessiblityTextView tvFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookButton == null) {
        break missingId;
      }

      id = R.id.tv_instagram_button;
      AccessiblityTextView tvInstagramButton = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagramButton == null) {
        break missingId;
      }

      id = R.id.tv_save_button;
      AccessiblityTextView tvSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveButton == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      AccessiblityTextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_tiktok_button;
      AccessiblityTextView tvTiktokButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTiktokButton == null) {
        break missingId;
      }

      id = R.id.tv_twitter_button;
      AccessiblityTextView tvTwitterButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitterButton == null) {
        break missingId;
      }

      id = R.id.tv_whats_app_button;
      AccessiblityTextView tvWhatsAppButton = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppButton == null) {
        break missingId;
      }

      id = R.id.twitter_button;
      RelativeLayout twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      id = R.id.whats_app_button;
      RelativeLayout whatsAppButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppButton == null) {
        break missingId;
      }

      // All 22 lookups succeeded; the cast throws ClassCastException if the layout's root is some
      // other view group.
      return new LayoutShareToBinding((RelativeLayout) rootView, backLayout, facebookButton,
          instagramButton, ivBack, ivFacebookButton, ivInstagramButton, ivSaveButton, ivTiktokButton,
          ivTwitterButton, ivWhatsAppButton, optionLayout, saveButton, tiktokButton,
          tvFacebookButton, tvInstagramButton, tvSaveButton, tvShareTitle, tvTiktokButton,
          tvTwitterButton, tvWhatsAppButton, twitterButton, whatsAppButton);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a name of the form
    // package:type/entry, for example one ending in id/facebook_button when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown rather than returned as null, so callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

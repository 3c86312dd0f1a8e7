/*
 * Wraps the app-rating dialog layout in typed final fields: a RelativeLayout root holding close,
 * no-thanks and sure buttons, like and dislike LikeButtons, an icon, a title, a text and a
 * separator. Callers get an instance either through inflate, which builds the layout and then
 * calls bind, or through bind on a view they already inflated. Both paths reach the private
 * constructor only after every required child was found. getRoot returns the RelativeLayout root.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.like.LikeButton;

public final class DailogAppRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final AccessiblityTextView noThanksButton;

  @NonNull
  public final LikeButton rateDislikeIcon;

  @NonNull
  public final AppCompatImageView rateIcon;

  @NonNull
  public final LikeButton rateLikeIcon;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout rateParentLayout;

  @NonNull
  public final View rateSeparator;

  @NonNull
  public final AccessiblityTextView rateText;

  @NonNull
  public final AccessiblityTextView rateTitle;

  @NonNull
  public final AccessiblityTextView sureButton;

  private DailogAppRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageView, @NonNull AccessiblityTextView noThanksButton,
      @NonNull LikeButton rateDislikeIcon, @NonNull AppCompatImageView rateIcon,
      @NonNull LikeButton rateLikeIcon, @NonNull RelativeLayout rateParentLayout,
      @NonNull View rateSeparator, @NonNull AccessiblityTextView rateText,
      @NonNull AccessiblityTextView rateTitle, @NonNull AccessiblityTextView sureButton) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.noThanksButton = noThanksButton;
    this.rateDislikeIcon = rateDislikeIcon;
    this.rateIcon = rateIcon;
    this.rateLikeIcon = rateLikeIcon;
    this.rateParentLayout = rateParentLayout;
    this.rateSeparator = rateSeparator;
    this.rateText = rateText;
    this.rateTitle = rateTitle;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogAppRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogAppRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately lets parent supply layout params even when the
    // view must stay detached; attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dailog_app_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogAppRatingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Lookups run in a fixed order, so when several children are missing only the earliest one in
    // that order is named. For example, if rate_icon and sure_button are both absent, the first
    // three lookups succeed, id stops at rate_icon and the message names rate_icon.
    missingId: {
      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.no_thanks_button;
      AccessiblityTextView noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      id = R.id.rate_dislike_icon;
      LikeButton rateDislikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateDislikeIcon == null) {
        break missingId;
      }

      id = R.id.rate_icon;
      AppCompatImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.rate_like_icon;
      LikeButton rateLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateLikeIcon == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the first five children are found and before the last three
      // are checked.
      RelativeLayout rateParentLayout = (RelativeLayout) rootView;

      id = R.id.rate_separator;
      View rateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rateSeparator == null) {
        break missingId;
      }

      id = R.id.rate_text;
      AccessiblityTextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.rate_title;
      AccessiblityTextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.sure_button;
      AccessiblityTextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      return new DailogAppRatingBinding((RelativeLayout) rootView, closeImageView, noThanksButton,
          rateDislikeIcon, rateIcon, rateLikeIcon, rateParentLayout, rateSeparator, rateText,
          rateTitle, sureButton);
    }
    // id still holds the ID that failed, because each step assigns it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

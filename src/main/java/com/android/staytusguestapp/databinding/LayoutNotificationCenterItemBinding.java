/*
 * Binds the notification center item layout, giving callers the content container, profile image,
 * and the content, time and title text views. Callers either go through inflate, which always
 * inflates without attaching and may add the root to a parent itself, or pass an already inflated
 * root to bind. bind checks five child IDs one after another. It either returns a binding holding
 * all of them or throws naming the first absent ID.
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

public final class LayoutNotificationCenterItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by ID, so it is a descendant of the root, not the root.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AccessiblityTextView tvContent;

  @NonNull
  public final AccessiblityTextView tvTime;

  @NonNull
  public final AccessiblityTextView tvTitle;

  private LayoutNotificationCenterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull AppCompatImageView profileImage,
      @NonNull AccessiblityTextView tvContent, @NonNull AccessiblityTextView tvTime,
      @NonNull AccessiblityTextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.profileImage = profileImage;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null-parent case never reaches
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification_center_item, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationCenterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this labeled block and skips the return. Only when all five
    // lookups succeed does control reach the constructor call.
    missingId: {
      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Example: if content_view is found but profile_image is not, id holds R.id.profile_image
      // when the break runs, so the exception message carries that ID's resource name.
      id = R.id.profile_image;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AccessiblityTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AccessiblityTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AccessiblityTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutNotificationCenterItemBinding((RelativeLayout) rootView, contentView,
          profileImage, tvContent, tvTime, tvTitle);
    }
    // Builds the message from the resource name rather than the raw int, so the missing view is
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

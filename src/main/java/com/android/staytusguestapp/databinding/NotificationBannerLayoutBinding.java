/*
 * Binds the notification banner layout to typed fields. inflate builds the view tree from the
 * layout resource and hands it to bind, which finds each required child by ID and passes them to
 * the private constructor. The root RelativeLayout is kept twice, as rootView for getRoot and as
 * notificationView. If a child is not found, binding stops with a NullPointerException naming its
 * ID, so a caller never gets a partly filled binding.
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

public final class NotificationBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appImageView;

  @NonNull
  public final AccessiblityTextView messageTextView;

  @NonNull
  public final RelativeLayout notificationView;

  @NonNull
  public final AccessiblityTextView titleTextView;

  private NotificationBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appImageView, @NonNull AccessiblityTextView messageTextView,
      @NonNull RelativeLayout notificationView, @NonNull AccessiblityTextView titleTextView) {
    this.rootView = rootView;
    this.appImageView = appImageView;
    this.messageTextView = messageTextView;
    this.notificationView = notificationView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false stops the
    // inflater from attaching; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.notification_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first child
    // that was not found; for example, a missing message text view reaches the throw with id equal
    // to R.id.message_text_view.
    missingId: {
      id = R.id.app_image_view;
      ImageView appImageView = ViewBindings.findChildViewById(rootView, id);
      if (appImageView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      AccessiblityTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The root itself serves as the notification view, so rootView must be a RelativeLayout or
      // this cast throws ClassCastException.
      RelativeLayout notificationView = (RelativeLayout) rootView;

      id = R.id.title_text_view;
      AccessiblityTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new NotificationBannerLayoutBinding((RelativeLayout) rootView, appImageView,
          messageTextView, notificationView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

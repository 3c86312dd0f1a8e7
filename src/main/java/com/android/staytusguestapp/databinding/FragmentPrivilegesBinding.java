/*
 * Ties the privileges list layout to four typed views: a background image, an overflow page
 * indicator, a view pager and a share image, all under a RelativeLayout root. inflate builds the
 * layout and then calls bind. bind looks up each view by ID and either builds the binding or
 * throws with the resource name of the first view that is absent.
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
import androidx.viewpager.widget.ViewPager;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.others.OverflowPagerIndicator;

public final class FragmentPrivilegesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final OverflowPagerIndicator pageIndicatorView;

  @NonNull
  public final ViewPager privilegesPager;

  @NonNull
  public final AppCompatImageView shareImage;

  /**
   * Private, so bind is the only way in. bind calls this only when all four lookups have returned
   * non-null views.
   */
  private FragmentPrivilegesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull OverflowPagerIndicator pageIndicatorView,
      @NonNull ViewPager privilegesPager, @NonNull AppCompatImageView shareImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.pageIndicatorView = pageIndicatorView;
    this.privilegesPager = privilegesPager;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params. When the flag is
    // true, the view is added manually, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_privileges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivilegesBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    // The lookups run in a fixed order. If both pageIndicatorView and privileges_pager are
    // missing, only pageIndicatorView is reported, because the break happens at the first failure.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      OverflowPagerIndicator pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.privileges_pager;
      ViewPager privilegesPager = ViewBindings.findChildViewById(rootView, id);
      if (privilegesPager == null) {
        break missingId;
      }

      id = R.id.share_image;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. Binding a hierarchy whose top view is another type
      // throws ClassCastException once all four lookups have succeeded.
      return new FragmentPrivilegesBinding((RelativeLayout) rootView, backgroundImage,
          pageIndicatorView, privilegesPager, shareImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

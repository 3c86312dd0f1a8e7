/*
 * Gives typed access to the fragment_timely_tips layout, whose RelativeLayout root holds a share
 * image, a ViewPager and an OverflowPagerIndicator. inflate builds the tree and passes the root to
 * bind, which looks up the three children in order. The binding is constructed only when all three
 * are found; otherwise bind throws and names the missing ID.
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
import androidx.viewpager.widget.ViewPager;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.others.OverflowPagerIndicator;

public final class FragmentTimelyTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView shareImage;

  /**
   * Held separately from the pager; this binding does not link the indicator to timelyTipsPager,
   * so callers must connect them.
   */
  @NonNull
  public final OverflowPagerIndicator timelyTipsPageIndicatorView;

  @NonNull
  public final ViewPager timelyTipsPager;

  private FragmentTimelyTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView shareImage,
      @NonNull OverflowPagerIndicator timelyTipsPageIndicatorView,
      @NonNull ViewPager timelyTipsPager) {
    this.rootView = rootView;
    this.shareImage = shareImage;
    this.timelyTipsPageIndicatorView = timelyTipsPageIndicatorView;
    this.timelyTipsPager = timelyTipsPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached solely through addView below, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_timely_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelyTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order is share_image, then the indicator, then the pager, so if two children are
    // missing, the earlier one in that order is the one named.
    missingId: {
      id = R.id.share_image;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.timely_tips_pageIndicatorView;
      OverflowPagerIndicator timelyTipsPageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (timelyTipsPageIndicatorView == null) {
        break missingId;
      }

      id = R.id.timely_tips_pager;
      ViewPager timelyTipsPager = ViewBindings.findChildViewById(rootView, id);
      if (timelyTipsPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type makes bind
      // throw a ClassCastException.
      return new FragmentTimelyTipsBinding((RelativeLayout) rootView, shareImage,
          timelyTipsPageIndicatorView, timelyTipsPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

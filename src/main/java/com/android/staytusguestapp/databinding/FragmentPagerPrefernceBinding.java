/*
 * Gives typed access to the views of the fragment_pager_prefernce layout through final fields set
 * once at construction. Both inflate overloads inflate the layout, attach it to a parent only on
 * request, and pass the root to bind. bind looks up five child views by id and builds the object
 * only when all five are found; otherwise it throws, naming the first id it could not find.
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
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class FragmentPagerPrefernceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aboutProcess;

  @NonNull
  public final AccessiblityTextView doneTv;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AccessiblityTextView nextTv;

  @NonNull
  public final ViewPager preferenceViewPager;

  private FragmentPagerPrefernceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aboutProcess, @NonNull AccessiblityTextView doneTv,
      @NonNull AppCompatImageView ivBack, @NonNull AccessiblityTextView nextTv,
      @NonNull ViewPager preferenceViewPager) {
    this.rootView = rootView;
    this.aboutProcess = aboutProcess;
    this.doneTv = doneTv;
    this.ivBack = ivBack;
    this.nextTv = nextTv;
    this.preferenceViewPager = preferenceViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerPrefernceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerPrefernceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only supplies layout parameters, and
    // attaching is done below, so bind gets the layout's own root either way.
    View root = inflater.inflate(R.layout.fragment_pager_prefernce, parent, false);
    // Asking to attach with a null parent throws at addView, so a parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerPrefernceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.about_process;
      RelativeLayout aboutProcess = ViewBindings.findChildViewById(rootView, id);
      if (aboutProcess == null) {
        break missingId;
      }

      id = R.id.done_tv;
      AccessiblityTextView doneTv = ViewBindings.findChildViewById(rootView, id);
      if (doneTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.next_tv;
      AccessiblityTextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.preference_view_pager;
      ViewPager preferenceViewPager = ViewBindings.findChildViewById(rootView, id);
      if (preferenceViewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentPagerPrefernceBinding((RelativeLayout) rootView, aboutProcess, doneTv,
          ivBack, nextTv, preferenceViewPager);
    }
    // Lookups after the failed one are never tried. For example, a missing done_tv gives a message
    // ending in com.android.staytusguestapp:id/done_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

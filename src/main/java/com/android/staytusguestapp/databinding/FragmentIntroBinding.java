/*
 * Binds the intro screen: inflate builds R.layout.fragment_intro, and bind finds five required
 * children by id, including the ViewPager and its page indicator. The private constructor stores
 * them as public final fields. Callers then wire the pager and indicator together through these
 * fields. A missing child makes bind throw with its resource name, so no partial binding is
 * returned.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.others.OverflowPagerIndicator;

/**
 * Fields are final and fixed at construction; getRoot returns the RelativeLayout root of the
 * layout.
 */
public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView letsGoButton;

  /**
   * OverflowPagerIndicator is the app's own indicator view, held here next to pager so callers can
   * link the two.
   */
  @NonNull
  public final OverflowPagerIndicator pageIndicatorView;

  /**
   * Holds the ViewPager found under the pager id; pages appear only after callers give it an
   * adapter.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout registerFormLinear;

  @NonNull
  public final AccessiblityTextView termsAndConditionText;

  private FragmentIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView letsGoButton,
      @NonNull OverflowPagerIndicator pageIndicatorView, @NonNull ViewPager pager,
      @NonNull LinearLayout registerFormLinear,
      @NonNull AccessiblityTextView termsAndConditionText) {
    this.rootView = rootView;
    this.letsGoButton = letsGoButton;
    this.pageIndicatorView = pageIndicatorView;
    this.pager = pager;
    this.registerFormLinear = registerFormLinear;
    this.termsAndConditionText = termsAndConditionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so this call returns the layout root. A true attachToParent then requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lets_go_button;
      AccessiblityTextView letsGoButton = ViewBindings.findChildViewById(rootView, id);
      if (letsGoButton == null) {
        break missingId;
      }

      // The id is the camelCase pageIndicatorView, unlike the underscore ids around it; the
      // constant must match the layout's spelling.
      id = R.id.pageIndicatorView;
      OverflowPagerIndicator pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.register_form_linear;
      LinearLayout registerFormLinear = ViewBindings.findChildViewById(rootView, id);
      if (registerFormLinear == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_text;
      AccessiblityTextView termsAndConditionText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionText == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentIntroBinding((RelativeLayout) rootView, letsGoButton, pageIndicatorView,
          pager, registerFormLinear, termsAndConditionText);
    }
    // Example: if only pager is missing, id holds R.id.pager here, and the message ends with a
    // name of the form package:id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

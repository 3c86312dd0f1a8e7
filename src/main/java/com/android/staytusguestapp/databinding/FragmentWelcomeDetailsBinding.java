/*
 * Gives typed access to the fragment_welcome_details layout: four AccessiblityTextView children
 * and one image. inflate inflates the layout and forwards the root to bind, which resolves the
 * five children in a fixed order. bind constructs the binding only if every child is present;
 * otherwise it throws with the name of the first ID it could not find, so a returned binding has
 * no null fields.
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

public final class FragmentWelcomeDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both nextTv and prevTv are bound unconditionally, so the layout must contain both views even
   * if one of them is hidden at run time.
   */
  @NonNull
  public final AccessiblityTextView nextTv;

  @NonNull
  public final AccessiblityTextView prevTv;

  @NonNull
  public final AccessiblityTextView welcomeDetialsText;

  @NonNull
  public final AccessiblityTextView welcomeDetialsTitle;

  @NonNull
  public final AppCompatImageView welcomeIcon;

  private FragmentWelcomeDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView nextTv, @NonNull AccessiblityTextView prevTv,
      @NonNull AccessiblityTextView welcomeDetialsText,
      @NonNull AccessiblityTextView welcomeDetialsTitle, @NonNull AppCompatImageView welcomeIcon) {
    this.rootView = rootView;
    this.nextTv = nextTv;
    this.prevTv = prevTv;
    this.welcomeDetialsText = welcomeDetialsText;
    this.welcomeDetialsTitle = welcomeDetialsTitle;
    this.welcomeIcon = welcomeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never lets the inflater attach; attachment
    // depends only on attachToParent below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The five lookups run in the order of the fields, next_tv first, so if next_tv and
    // welcome_icon are both missing, the message names next_tv.
    missingId: {
      id = R.id.next_tv;
      AccessiblityTextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.prev_tv;
      AccessiblityTextView prevTv = ViewBindings.findChildViewById(rootView, id);
      if (prevTv == null) {
        break missingId;
      }

      // The lookup uses this exact ID spelling, so the layout's view ID must be spelled the same
      // way or bind throws.
      id = R.id.welcome_detials_text;
      AccessiblityTextView welcomeDetialsText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeDetialsText == null) {
        break missingId;
      }

      id = R.id.welcome_detials_title;
      AccessiblityTextView welcomeDetialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeDetialsTitle == null) {
        break missingId;
      }

      id = R.id.welcome_icon;
      AppCompatImageView welcomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (welcomeIcon == null) {
        break missingId;
      }

      // Runs only when all five lookups returned non-null views, and it also requires the root to
      // be a RelativeLayout because of the cast.
      return new FragmentWelcomeDetailsBinding((RelativeLayout) rootView, nextTv, prevTv,
          welcomeDetialsText, welcomeDetialsTitle, welcomeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

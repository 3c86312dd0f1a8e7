/*
 * Binds the hotel selector screen, whose root is a ScrollView holding a title, a details text, two
 * images, a RecyclerView, and proceed and cancel texts. inflate builds
 * R.layout.layout_hotel_selector, and bind resolves all seven children by id before any object is
 * built. As a result, a returned binding has every field set. The fields are final, so each
 * binding stays tied to the one view tree it was built from.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class LayoutHotelSelectorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AccessiblityTextView selectorCancelButton;

  @NonNull
  public final AccessiblityTextView selectorDetails;

  @NonNull
  public final AppCompatImageView selectorHotelLogo;

  @NonNull
  public final AppCompatImageView selectorImageView;

  @NonNull
  public final AccessiblityTextView selectorProceedButton;

  @NonNull
  public final RecyclerView selectorRecycleView;

  @NonNull
  public final AccessiblityTextView selectorTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private LayoutHotelSelectorBinding(@NonNull ScrollView rootView,
      @NonNull AccessiblityTextView selectorCancelButton,
      @NonNull AccessiblityTextView selectorDetails,
      @NonNull AppCompatImageView selectorHotelLogo,
      @NonNull AppCompatImageView selectorImageView,
      @NonNull AccessiblityTextView selectorProceedButton,
      @NonNull RecyclerView selectorRecycleView,
      @NonNull AccessiblityTextView selectorTitle) {
    this.rootView = rootView;
    this.selectorCancelButton = selectorCancelButton;
    this.selectorDetails = selectorDetails;
    this.selectorHotelLogo = selectorHotelLogo;
    this.selectorImageView = selectorImageView;
    this.selectorProceedButton = selectorProceedButton;
    this.selectorRecycleView = selectorRecycleView;
    this.selectorTitle = selectorTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotelSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. addView below attaches it, so a null parent
    // with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_hotel_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotelSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Seven lookups run in this order, and a missing view stops the chain. For example, if
      // selector_image_view is absent, the method never searches for the proceed button, the
      // recycler or the title.
      id = R.id.selector_cancel_button;
      AccessiblityTextView selectorCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (selectorCancelButton == null) {
        break missingId;
      }

      id = R.id.selector_details;
      AccessiblityTextView selectorDetails = ViewBindings.findChildViewById(rootView, id);
      if (selectorDetails == null) {
        break missingId;
      }

      id = R.id.selector_hotel_logo;
      AppCompatImageView selectorHotelLogo = ViewBindings.findChildViewById(rootView, id);
      if (selectorHotelLogo == null) {
        break missingId;
      }

      id = R.id.selector_image_view;
      AppCompatImageView selectorImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectorImageView == null) {
        break missingId;
      }

      id = R.id.selector_proceed_button;
      AccessiblityTextView selectorProceedButton = ViewBindings.findChildViewById(rootView, id);
      if (selectorProceedButton == null) {
        break missingId;
      }

      id = R.id.selector_recycle_view;
      RecyclerView selectorRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (selectorRecycleView == null) {
        break missingId;
      }

      id = R.id.selector_title;
      AccessiblityTextView selectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectorTitle == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after all lookups. A root of another type therefore
      // fails with ClassCastException only once every child has been found.
      return new LayoutHotelSelectorBinding((ScrollView) rootView, selectorCancelButton,
          selectorDetails, selectorHotelLogo, selectorImageView, selectorProceedButton,
          selectorRecycleView, selectorTitle);
    }
    // Reports the first missing id in lookup order as a full resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references for the hotel section item layout, a logo image beside a name text. bind
 * finds the two children by id, then treats the root RelativeLayout as selectorParentView, so that
 * field and getRoot are the same view.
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

public final class LayoutHotelSectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivChatHotelLogo;

  @NonNull
  public final AccessiblityTextView selectorHotelLogoName;

  @NonNull
  public final RelativeLayout selectorParentView;

  private LayoutHotelSectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivChatHotelLogo,
      @NonNull AccessiblityTextView selectorHotelLogoName,
      @NonNull RelativeLayout selectorParentView) {
    this.rootView = rootView;
    this.ivChatHotelLogo = ivChatHotelLogo;
    this.selectorHotelLogoName = selectorHotelLogoName;
    this.selectorParentView = selectorParentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotelSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotelSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_hotel_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotelSectionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Both children must exist. The first absent one, in this order, is the one named in the
      // exception.
      id = R.id.iv_chat_hotel_logo;
      AppCompatImageView ivChatHotelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChatHotelLogo == null) {
        break missingId;
      }

      id = R.id.selector_hotel_logo_name;
      AccessiblityTextView selectorHotelLogoName = ViewBindings.findChildViewById(rootView, id);
      if (selectorHotelLogoName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so a root of the wrong type surfaces as
      // ClassCastException only when both children are present.
      RelativeLayout selectorParentView = (RelativeLayout) rootView;

      return new LayoutHotelSectionItemBinding((RelativeLayout) rootView, ivChatHotelLogo,
          selectorHotelLogoName, selectorParentView);
    }
    // The int id is converted to its package:type/entry name so the failure identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated information popup layout and gives typed, non-null handles to its title and
 * details text, its positive and negative text buttons, two separators and two inner sections.
 * Both inflate overloads end in bind. bind looks up each required child by resource id in a fixed
 * order. It then either builds the binding with a single constructor call or throws, naming the
 * first view it could not find. Every field is final, so a binding stays tied to the views under
 * the one root it was built from.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate.
 */
public final class InformationPopupLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower RelativeLayout type. bind casts the root to this
   * type after all lookups succeed, so a layout whose top element is another view class fails
   * there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final AccessiblityTextView informationDetailsTextview;

  @NonNull
  public final AccessiblityTextView informationTitleTextview;

  @NonNull
  public final AccessiblityTextView negativeTextview;

  @NonNull
  public final RelativeLayout popupSecondSection;

  @NonNull
  public final AccessiblityTextView positiveTextview;

  @NonNull
  public final View sep;

  @NonNull
  public final View separatorButtons;

  private InformationPopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContent, @NonNull AccessiblityTextView informationDetailsTextview,
      @NonNull AccessiblityTextView informationTitleTextview,
      @NonNull AccessiblityTextView negativeTextview, @NonNull RelativeLayout popupSecondSection,
      @NonNull AccessiblityTextView positiveTextview, @NonNull View sep,
      @NonNull View separatorButtons) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.informationDetailsTextview = informationDetailsTextview;
    this.informationTitleTextview = informationTitleTextview;
    this.negativeTextview = negativeTextview;
    this.popupSecondSection = popupSecondSection;
    this.positiveTextview = positiveTextview;
    this.sep = sep;
    this.separatorButtons = separatorButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // left false here and done by hand below, so bind receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.information_popup_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationPopupLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the message names the earliest
      // one, for example dialog_content rather than sep.
      id = R.id.dialog_content;
      RelativeLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.information_details_textview;
      AccessiblityTextView informationDetailsTextview = ViewBindings.findChildViewById(rootView, id);
      if (informationDetailsTextview == null) {
        break missingId;
      }

      id = R.id.information_title_textview;
      AccessiblityTextView informationTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (informationTitleTextview == null) {
        break missingId;
      }

      id = R.id.negative_textview;
      AccessiblityTextView negativeTextview = ViewBindings.findChildViewById(rootView, id);
      if (negativeTextview == null) {
        break missingId;
      }

      id = R.id.popup_second_section;
      RelativeLayout popupSecondSection = ViewBindings.findChildViewById(rootView, id);
      if (popupSecondSection == null) {
        break missingId;
      }

      id = R.id.positive_textview;
      AccessiblityTextView positiveTextview = ViewBindings.findChildViewById(rootView, id);
      if (positiveTextview == null) {
        break missingId;
      }

      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.separator_buttons;
      View separatorButtons = ViewBindings.findChildViewById(rootView, id);
      if (separatorButtons == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view, so no field of the new binding is
      // null.
      return new InformationPopupLayoutBinding((RelativeLayout) rootView, dialogContent,
          informationDetailsTextview, informationTitleTextview, negativeTextview,
          popupSecondSection, positiveTextview, sep, separatorButtons);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns a ScrollView and callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView aboutImage;

  @NonNull
  public final AccessiblityTextView aboutText1;

  @NonNull
  public final AccessiblityTextView aboutTitle;

  @NonNull
  public final AccessiblityTextView copyrightText;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AccessiblityTextView yesPlzButton;

  private FragmentAboutBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView aboutImage, @NonNull AccessiblityTextView aboutText1,
      @NonNull AccessiblityTextView aboutTitle, @NonNull AccessiblityTextView copyrightText,
      @NonNull AppCompatImageView ivBack, @NonNull AccessiblityTextView yesPlzButton) {
    this.rootView = rootView;
    this.aboutImage = aboutImage;
    this.aboutText1 = aboutText1;
    this.aboutTitle = aboutTitle;
    this.copyrightText = copyrightText;
    this.ivBack = ivBack;
    this.yesPlzButton = yesPlzButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the root receives a container's layout params only through the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false; because attaching happens through addView afterwards, a
    // null parent with attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.about_image;
      AppCompatImageView aboutImage = ViewBindings.findChildViewById(rootView, id);
      if (aboutImage == null) {
        break missingId;
      }

      id = R.id.about_text1;
      AccessiblityTextView aboutText1 = ViewBindings.findChildViewById(rootView, id);
      if (aboutText1 == null) {
        break missingId;
      }

      id = R.id.about_title;
      AccessiblityTextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.copyright_text;
      AccessiblityTextView copyrightText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.yes_plz_button;
      AccessiblityTextView yesPlzButton = ViewBindings.findChildViewById(rootView, id);
      if (yesPlzButton == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a ScrollView still has its children
      // checked first and then throws ClassCastException.
      return new FragmentAboutBinding((ScrollView) rootView, aboutImage, aboutText1, aboutTitle,
          copyrightText, ivBack, yesPlzButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the redeem_fragment layout into one object with typed, non-null references to its views.
 * Callers either use one of the inflate overloads, which both end in bind, or pass an already
 * inflated root to bind directly. bind looks up each required child by resource ID in a fixed
 * order and throws on the first one that is absent, so a returned binding has every field set. The
 * root must be a BlurLayout, and that same object is exposed both through getRoot and through the
 * blurLayout field.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.flurgle.blurkit.BlurLayout;

/**
 * All fields are final and assigned once in the private constructor, and bind is the only place
 * that calls it.
 */
public final class RedeemFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached through getRoot.
   */
  @NonNull
  private final BlurLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView backButton;

  /**
   * Refers to the same BlurLayout object as rootView, because bind casts the root itself instead
   * of searching for a child view under a separate ID.
   */
  @NonNull
  public final BlurLayout blurLayout;

  @NonNull
  public final EditText firstDigitEditText;

  @NonNull
  public final ImageView infoButton;

  /**
   * One field per digit button, num0Button through num9Button, each found under its own ID in
   * bind.
   */
  @NonNull
  public final Button num0Button;

  @NonNull
  public final Button num1Button;

  @NonNull
  public final Button num2Button;

  @NonNull
  public final Button num3Button;

  @NonNull
  public final Button num4Button;

  @NonNull
  public final Button num5Button;

  @NonNull
  public final Button num6Button;

  @NonNull
  public final Button num7Button;

  @NonNull
  public final Button num8Button;

  @NonNull
  public final Button num9Button;

  /**
   * Declared as an AccessiblityTextView, so bind requires the view under num_delete_imageview to
   * be of that class.
   */
  @NonNull
  public final AccessiblityTextView numDeleteImageview;

  @NonNull
  public final Button numForgotButton;

  @NonNull
  public final LinearLayout numbersLinearLayout;

  @NonNull
  public final RelativeLayout redeemButton;

  @NonNull
  public final ImageView redeemIcon;

  @NonNull
  public final AccessiblityTextView subtitleTextView;

  @NonNull
  public final AccessiblityTextView subtitleTextView2;

  @NonNull
  public final AccessiblityTextView titleTextView;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private RedeemFragmentBinding(@NonNull BlurLayout rootView, @NonNull ImageView avatarImageView,
      @NonNull ImageView backButton, @NonNull BlurLayout blurLayout,
      @NonNull EditText firstDigitEditText, @NonNull ImageView infoButton,
      @NonNull Button num0Button, @NonNull Button num1Button, @NonNull Button num2Button,
      @NonNull Button num3Button, @NonNull Button num4Button, @NonNull Button num5Button,
      @NonNull Button num6Button, @NonNull Button num7Button, @NonNull Button num8Button,
      @NonNull Button num9Button, @NonNull AccessiblityTextView numDeleteImageview,
      @NonNull Button numForgotButton, @NonNull LinearLayout numbersLinearLayout,
      @NonNull RelativeLayout redeemButton, @NonNull ImageView redeemIcon,
      @NonNull AccessiblityTextView subtitleTextView,
      @NonNull AccessiblityTextView subtitleTextView2, @NonNull AccessiblityTextView titleTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.backButton = backButton;
    this.blurLayout = blurLayout;
    this.firstDigitEditText = firstDigitEditText;
    this.infoButton = infoButton;
    this.num0Button = num0Button;
    this.num1Button = num1Button;
    this.num2Button = num2Button;
    this.num3Button = num3Button;
    this.num4Button = num4Button;
    this.num5Button = num5Button;
    this.num6Button = num6Button;
    this.num7Button = num7Button;
    this.num8Button = num8Button;
    this.num9Button = num9Button;
    this.numDeleteImageview = numDeleteImageview;
    this.numForgotButton = numForgotButton;
    this.numbersLinearLayout = numbersLinearLayout;
    this.redeemButton = redeemButton;
    this.redeemIcon = redeemIcon;
    this.subtitleTextView = subtitleTextView;
    this.subtitleTextView2 = subtitleTextView2;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public BlurLayout getRoot() {
    // Returns the BlurLayout that bind received, which is the view a caller adds to the screen.
    return rootView;
  }

  @NonNull
  public static RedeemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params; the view is added
    // below only when asked. parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.redeem_fragment, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if a lookup fails, the exception is thrown after
      // the view is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID that
    // failed; for example, if back_button is absent, id equals R.id.back_button when control
    // reaches the message below.
    int id;
    // Each failed lookup breaks out of this block, and only the final return leaves the method
    // normally, so the method either yields a fully populated binding or throws.
    missingId: {
      id = R.id.avatar_image_view;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // No lookup is needed here because the root is the BlurLayout; a root of another class fails
      // this cast with ClassCastException instead of producing the missing-view message.
      BlurLayout blurLayout = (BlurLayout) rootView;

      id = R.id.first_digit_edit_text;
      EditText firstDigitEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstDigitEditText == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // The lookups run in this order, so if several digit buttons are missing, the exception
      // names only the first one, starting from num_0_button.
      id = R.id.num_0_button;
      Button num0Button = ViewBindings.findChildViewById(rootView, id);
      if (num0Button == null) {
        break missingId;
      }

      id = R.id.num_1_button;
      Button num1Button = ViewBindings.findChildViewById(rootView, id);
      if (num1Button == null) {
        break missingId;
      }

      id = R.id.num_2_button;
      Button num2Button = ViewBindings.findChildViewById(rootView, id);
      if (num2Button == null) {
        break missingId;
      }

      id = R.id.num_3_button;
      Button num3Button = ViewBindings.findChildViewById(rootView, id);
      if (num3Button == null) {
        break missingId;
      }

      id = R.id.num_4_button;
      Button num4Button = ViewBindings.findChildViewById(rootView, id);
      if (num4Button == null) {
        break missingId;
      }

      id = R.id.num_5_button;
      Button num5Button = ViewBindings.findChildViewById(rootView, id);
      if (num5Button == null) {
        break missingId;
      }

      id = R.id.num_6_button;
      Button num6Button = ViewBindings.findChildViewById(rootView, id);
      if (num6Button == null) {
        break missingId;
      }

      id = R.id.num_7_button;
      Button num7Button = ViewBindings.findChildViewById(rootView, id);
      if (num7Button == null) {
        break missingId;
      }

      id = R.id.num_8_button;
      Button num8Button = ViewBindings.findChildViewById(rootView, id);
      if (num8Button == null) {
        break missingId;
      }

      id = R.id.num_9_button;
      Button num9Button = ViewBindings.findChildViewById(rootView, id);
      if (num9Button == null) {
        break missingId;
      }

      id = R.id.num_delete_imageview;
      // The result is assigned to AccessiblityTextView, so a view of a different class under this
      // ID fails with ClassCastException rather than the missing-view exception.
      AccessiblityTextView numDeleteImageview = ViewBindings.findChildViewById(rootView, id);
      if (numDeleteImageview == null) {
        break missingId;
      }

      id = R.id.num_forgot_button;
      Button numForgotButton = ViewBindings.findChildViewById(rootView, id);
      if (numForgotButton == null) {
        break missingId;
      }

      id = R.id.numbers_linear_layout;
      LinearLayout numbersLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (numbersLinearLayout == null) {
        break missingId;
      }

      id = R.id.redeemButton;
      RelativeLayout redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.redeemIcon;
      ImageView redeemIcon = ViewBindings.findChildViewById(rootView, id);
      if (redeemIcon == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AccessiblityTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view_2;
      AccessiblityTextView subtitleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView2 == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AccessiblityTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast again to fill the private rootView field, so rootView and blurLayout end
      // up as the same object.
      return new RedeemFragmentBinding((BlurLayout) rootView, avatarImageView, backButton,
          blurLayout, firstDigitEditText, infoButton, num0Button, num1Button, num2Button, num3Button,
          num4Button, num5Button, num6Button, num7Button, num8Button, num9Button, numDeleteImageview,
          numForgotButton, numbersLinearLayout, redeemButton, redeemIcon, subtitleTextView,
          subtitleTextView2, titleTextView);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first required view that could not be found, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

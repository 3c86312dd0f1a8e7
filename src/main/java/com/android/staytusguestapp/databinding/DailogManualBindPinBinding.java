/*
 * Binds the manual PIN entry dialog layout: a RelativeLayout root with a close image, a prompt
 * text, a PinView and a wrong-code text. inflate builds the layout and hands its root to bind.
 * bind resolves the four children by ID and only then constructs the binding, so every public
 * field is non-null once an instance exists.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.pinview.PinView;

public final class DailogManualBindPinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final AccessiblityTextView enterDigitText;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final AccessiblityTextView wrongCodeText;

  private DailogManualBindPinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageView, @NonNull AccessiblityTextView enterDigitText,
      @NonNull PinView pinView, @NonNull AccessiblityTextView wrongCodeText) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.enterDigitText = enterDigitText;
    this.pinView = pinView;
    this.wrongCodeText = wrongCodeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogManualBindPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogManualBindPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; when attachToParent is true the view is
    // added to it afterwards, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dailog_manual_bind_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogManualBindPinBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Lookup order is close_image_view, enter_digit_text, pinView, wrong_code_text. If
    // enter_digit_text and wrong_code_text are both absent, id stops at enter_digit_text and only
    // that name is reported.
    missingId: {
      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.enter_digit_text;
      AccessiblityTextView enterDigitText = ViewBindings.findChildViewById(rootView, id);
      if (enterDigitText == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.wrong_code_text;
      AccessiblityTextView wrongCodeText = ViewBindings.findChildViewById(rootView, id);
      if (wrongCodeText == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after every lookup, so a missing child is reported before
      // a wrong root type, which throws ClassCastException.
      return new DailogManualBindPinBinding((RelativeLayout) rootView, closeImageView,
          enterDigitText, pinView, wrongCodeText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the information popup layout under a RelativeLayout root. The layout holds text views for
 * a title, details and several buttons, three edit texts with two input layouts, four
 * RelativeLayout sections, a LinearLayout row of three buttons and three plain separator views.
 * Both inflate overloads pass the new root to bind. bind looks up all twenty-two children one
 * after another and calls the constructor only when every one is found, so callers can use any
 * field without a null check.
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

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextInputEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextInputLayout;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

/**
 * Holds only final view references that the private constructor sets once; the binding keeps no
 * other state, so reading its fields has no side effects.
 */
public final class InformationNewPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView button1Textview;

  @NonNull
  public final AccessiblityTextView button2Textview;

  @NonNull
  public final AccessiblityTextView button3Textview;

  @NonNull
  public final RelativeLayout dialogContent;

  /**
   * Each edit text is looked up from the root, not from the input layout that may wrap it. Its ID
   * must therefore be unique in the whole popup, because findViewById returns the first match it
   * meets.
   */
  @NonNull
  public final AccessiblityTextInputEditText ibGuestNumberEditText;

  @NonNull
  public final AccessiblityTextView informationDetailsTextview;

  @NonNull
  public final AccessiblityTextView informationTitleTextview;

  /**
   * The input layouts and their edit texts are separate fields, and the binding keeps no link
   * between a layout and its text field.
   */
  @NonNull
  public final AccessiblityTextInputLayout inputBox;

  @NonNull
  public final AccessiblityTextInputEditText inputBoxEditText;

  @NonNull
  public final AccessiblityTextInputLayout inputBoxName;

  @NonNull
  public final AccessiblityTextInputEditText inputBoxNameEditText;

  @NonNull
  public final AccessiblityTextInputEditText inputBoxRoomNoEditText;

  @NonNull
  public final AccessiblityTextView negativeTextview;

  @NonNull
  public final RelativeLayout popupSecondSection;

  @NonNull
  public final AccessiblityTextView positiveTextview;

  /**
   * sep, sep1 and separatorButtons are typed as plain View, so any view class carrying these IDs
   * satisfies bind; only their presence is checked.
   */
  @NonNull
  public final View sep;

  @NonNull
  public final View sep1;

  @NonNull
  public final View separatorButtons;

  @NonNull
  public final AccessiblityTextView singleTextview;

  @NonNull
  public final RelativeLayout step1InputBox;

  @NonNull
  public final RelativeLayout step2InputBox;

  @NonNull
  public final LinearLayout threeButtonLayout;

  /**
   * Takes twenty-three parameters in field order, and many of them share a type. Swapping two
   * arguments of the same class would still compile, so the argument order in bind must match this
   * list exactly.
   */
  private InformationNewPopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView button1Textview, @NonNull AccessiblityTextView button2Textview,
      @NonNull AccessiblityTextView button3Textview, @NonNull RelativeLayout dialogContent,
      @NonNull AccessiblityTextInputEditText ibGuestNumberEditText,
      @NonNull AccessiblityTextView informationDetailsTextview,
      @NonNull AccessiblityTextView informationTitleTextview,
      @NonNull AccessiblityTextInputLayout inputBox,
      @NonNull AccessiblityTextInputEditText inputBoxEditText,
      @NonNull AccessiblityTextInputLayout inputBoxName,
      @NonNull AccessiblityTextInputEditText inputBoxNameEditText,
      @NonNull AccessiblityTextInputEditText inputBoxRoomNoEditText,
      @NonNull AccessiblityTextView negativeTextview,
      @NonNull RelativeLayout popupSecondSection, @NonNull AccessiblityTextView positiveTextview,
      @NonNull View sep, @NonNull View sep1, @NonNull View separatorButtons,
      @NonNull AccessiblityTextView singleTextview, @NonNull RelativeLayout step1InputBox,
      @NonNull RelativeLayout step2InputBox, @NonNull LinearLayout threeButtonLayout) {
    this.rootView = rootView;
    this.button1Textview = button1Textview;
    this.button2Textview = button2Textview;
    this.button3Textview = button3Textview;
    this.dialogContent = dialogContent;
    this.ibGuestNumberEditText = ibGuestNumberEditText;
    this.informationDetailsTextview = informationDetailsTextview;
    this.informationTitleTextview = informationTitleTextview;
    this.inputBox = inputBox;
    this.inputBoxEditText = inputBoxEditText;
    this.inputBoxName = inputBoxName;
    this.inputBoxNameEditText = inputBoxNameEditText;
    this.inputBoxRoomNoEditText = inputBoxRoomNoEditText;
    this.negativeTextview = negativeTextview;
    this.popupSecondSection = popupSecondSection;
    this.positiveTextview = positiveTextview;
    this.sep = sep;
    this.sep1 = sep1;
    this.separatorButtons = separatorButtons;
    this.singleTextview = singleTextview;
    this.step1InputBox = step1InputBox;
    this.step2InputBox = step2InputBox;
    this.threeButtonLayout = threeButtonLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast and stored, the same view that inflate produced.
    return rootView;
  }

  @NonNull
  public static InformationNewPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are generated for the root until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationNewPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off in the inflater so that this returns the popup root rather than the
    // parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.information_new_popup_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // unconditionally here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationNewPopupLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups follow the alphabetical order of the IDs, from button_1_textview to
    // three_button_layout. When several views are absent, the one reported is the alphabetically
    // first, not necessarily the one placed first in the layout.
    missingId: {
      id = R.id.button_1_textview;
      AccessiblityTextView button1Textview = ViewBindings.findChildViewById(rootView, id);
      if (button1Textview == null) {
        break missingId;
      }

      id = R.id.button_2_textview;
      AccessiblityTextView button2Textview = ViewBindings.findChildViewById(rootView, id);
      if (button2Textview == null) {
        break missingId;
      }

      id = R.id.button_3_textview;
      AccessiblityTextView button3Textview = ViewBindings.findChildViewById(rootView, id);
      if (button3Textview == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      RelativeLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.ib_guest_number_edit_text;
      // The result is cast to AccessiblityTextInputEditText on assignment, so a view that has this
      // ID but a different class throws ClassCastException instead of reaching the missing-ID
      // message.
      AccessiblityTextInputEditText ibGuestNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (ibGuestNumberEditText == null) {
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

      id = R.id.input_box;
      // Typed as the input layout class, so a plain layout carrying this ID would fail the
      // assignment cast rather than the null check.
      AccessiblityTextInputLayout inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.input_box_edit_text;
      AccessiblityTextInputEditText inputBoxEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputBoxEditText == null) {
        break missingId;
      }

      id = R.id.input_box_name;
      AccessiblityTextInputLayout inputBoxName = ViewBindings.findChildViewById(rootView, id);
      if (inputBoxName == null) {
        break missingId;
      }

      id = R.id.input_box_name_edit_text;
      AccessiblityTextInputEditText inputBoxNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputBoxNameEditText == null) {
        break missingId;
      }

      id = R.id.input_box_room_no_edit_text;
      AccessiblityTextInputEditText inputBoxRoomNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputBoxRoomNoEditText == null) {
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
      // Declared as View, so this lookup succeeds for any view class carrying the ID, and no cast
      // can fail here.
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.sep_1;
      View sep1 = ViewBindings.findChildViewById(rootView, id);
      if (sep1 == null) {
        break missingId;
      }

      id = R.id.separator_buttons;
      View separatorButtons = ViewBindings.findChildViewById(rootView, id);
      if (separatorButtons == null) {
        break missingId;
      }

      id = R.id.single_textview;
      AccessiblityTextView singleTextview = ViewBindings.findChildViewById(rootView, id);
      if (singleTextview == null) {
        break missingId;
      }

      id = R.id.step_1_input_box;
      RelativeLayout step1InputBox = ViewBindings.findChildViewById(rootView, id);
      if (step1InputBox == null) {
        break missingId;
      }

      id = R.id.step_2_input_box;
      RelativeLayout step2InputBox = ViewBindings.findChildViewById(rootView, id);
      if (step2InputBox == null) {
        break missingId;
      }

      id = R.id.three_button_layout;
      LinearLayout threeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeButtonLayout == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups have passed. The root cast is the last step that
      // can fail, with ClassCastException if the top element is not a RelativeLayout.
      return new InformationNewPopupLayoutBinding((RelativeLayout) rootView, button1Textview,
          button2Textview, button3Textview, dialogContent, ibGuestNumberEditText,
          informationDetailsTextview, informationTitleTextview, inputBox, inputBoxEditText,
          inputBoxName, inputBoxNameEditText, inputBoxRoomNoEditText, negativeTextview,
          popupSecondSection, positiveTextview, sep, sep1, separatorButtons, singleTextview,
          step1InputBox, step2InputBox, threeButtonLayout);
    }
    // For example, if every view up to popup_second_section exists but positive_textview does not,
    // id holds R.id.positive_textview when the block is left, and the message ends in
    // id/positive_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

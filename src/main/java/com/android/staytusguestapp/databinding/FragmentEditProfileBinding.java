/*
 * Holds typed references to the views of the edit-profile layout, so callers reach each widget
 * through a field instead of looking it up by id. The two inflate overloads build the tree from
 * R.layout.fragment_edit_profile and pass its root to bind. bind finds twenty-three required child
 * views by id and hands them, with the root, to the private constructor. A binding therefore
 * exists only when every listed view was found; otherwise bind throws and nothing is returned. The
 * root must be a RelativeLayout, because bind casts it to one.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.others.EditBox;

/**
 * Implements ViewBinding so generic code can reach the layout through getRoot. Every field is
 * final and set once in the constructor, so a binding points at the same view instances for its
 * whole lifetime.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * EditBox is the app's own view class; this field and the other EditBox fields hold exactly the
   * instances found in bind under their ids.
   */
  @NonNull
  public final EditBox checkInEditText;

  /**
   * Declared as a bare View, so only View methods such as listeners and visibility are available
   * on it without a cast.
   */
  @NonNull
  public final View checkOutClickBox;

  @NonNull
  public final RelativeLayout checkOutLayout;

  @NonNull
  public final EditBox confirmationCheckOutEditText;

  @NonNull
  public final EditBox confirmationDurationEditText;

  @NonNull
  public final FrameLayout confirmationDurationLayout;

  @NonNull
  public final LinearLayout confirmationStayBox;

  @NonNull
  public final AccessiblityTextView dontHaveRoomNumber;

  @NonNull
  public final EditBox firstNameEditText;

  @NonNull
  public final RelativeLayout formRel;

  @NonNull
  public final RelativeLayout hotelDetailLayout;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final EditBox lastNameEditText;

  @NonNull
  public final EditBox preferredLanguageBox;

  @NonNull
  public final RelativeLayout profilePicLayout;

  @NonNull
  public final AppCompatImageView roomNumberBackArrow;

  @NonNull
  public final EditBox roomNumberEditText;

  /**
   * Bound as a ScrollView; the lookup in bind fails with ClassCastException if the layout puts
   * another view type under this id.
   */
  @NonNull
  public final ScrollView roomNumberFullRel;

  @NonNull
  public final AccessiblityTextView roomNumberProceed;

  @NonNull
  public final AccessiblityTextView roomWelcomeTitleText;

  @NonNull
  public final AccessiblityTextView tvStayHotel;

  /**
   * Like checkOutClickBox, this is typed as a plain View rather than a widget subclass.
   */
  @NonNull
  public final View typeStayClickBox;

  @NonNull
  public final AccessiblityTextView youAreInDetails;

  /**
   * Private, so instances come only from bind after every reference has been checked for null.
   * Parameters follow the field order and the argument list in bind, so adding a view means
   * changing the field, this signature and that call together.
   */
  private FragmentEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull EditBox checkInEditText, @NonNull View checkOutClickBox,
      @NonNull RelativeLayout checkOutLayout, @NonNull EditBox confirmationCheckOutEditText,
      @NonNull EditBox confirmationDurationEditText, @NonNull FrameLayout confirmationDurationLayout,
      @NonNull LinearLayout confirmationStayBox, @NonNull AccessiblityTextView dontHaveRoomNumber,
      @NonNull EditBox firstNameEditText, @NonNull RelativeLayout formRel,
      @NonNull RelativeLayout hotelDetailLayout, @NonNull AppCompatImageView ivProfileImage,
      @NonNull EditBox lastNameEditText, @NonNull EditBox preferredLanguageBox,
      @NonNull RelativeLayout profilePicLayout, @NonNull AppCompatImageView roomNumberBackArrow,
      @NonNull EditBox roomNumberEditText, @NonNull ScrollView roomNumberFullRel,
      @NonNull AccessiblityTextView roomNumberProceed,
      @NonNull AccessiblityTextView roomWelcomeTitleText, @NonNull AccessiblityTextView tvStayHotel,
      @NonNull View typeStayClickBox, @NonNull AccessiblityTextView youAreInDetails) {
    this.rootView = rootView;
    this.checkInEditText = checkInEditText;
    this.checkOutClickBox = checkOutClickBox;
    this.checkOutLayout = checkOutLayout;
    this.confirmationCheckOutEditText = confirmationCheckOutEditText;
    this.confirmationDurationEditText = confirmationDurationEditText;
    this.confirmationDurationLayout = confirmationDurationLayout;
    this.confirmationStayBox = confirmationStayBox;
    this.dontHaveRoomNumber = dontHaveRoomNumber;
    this.firstNameEditText = firstNameEditText;
    this.formRel = formRel;
    this.hotelDetailLayout = hotelDetailLayout;
    this.ivProfileImage = ivProfileImage;
    this.lastNameEditText = lastNameEditText;
    this.preferredLanguageBox = preferredLanguageBox;
    this.profilePicLayout = profilePicLayout;
    this.roomNumberBackArrow = roomNumberBackArrow;
    this.roomNumberEditText = roomNumberEditText;
    this.roomNumberFullRel = roomNumberFullRel;
    this.roomNumberProceed = roomNumberProceed;
    this.roomWelcomeTitleText = roomWelcomeTitleText;
    this.tvStayHotel = tvStayHotel;
    this.typeStayClickBox = typeStayClickBox;
    this.youAreInDetails = youAreInDetails;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the layout is inflated without a parent to supply layout params, and
   * the root stays detached.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * root.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching is then done by
    // hand, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Does no inflation; it accepts any tree whose root is this layout's RelativeLayout, including
   * one inflated elsewhere.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each successful lookup falls through to the next one. A break on the first
    // null skips the return and lands on the exception code, with id still holding the id that
    // failed.
    missingId: {
      // id is set before each lookup, so at any break it names the view just searched for.
      id = R.id.check_in_edit_text;
      // findChildViewById searches below rootView and returns null when no view has this id. The
      // result is cast to the declared type by inference, so a view of another class under this id
      // raises ClassCastException instead of returning null.
      EditBox checkInEditText = ViewBindings.findChildViewById(rootView, id);
      if (checkInEditText == null) {
        break missingId;
      }

      id = R.id.check_out_click_box;
      View checkOutClickBox = ViewBindings.findChildViewById(rootView, id);
      if (checkOutClickBox == null) {
        break missingId;
      }

      id = R.id.check_out_layout;
      RelativeLayout checkOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkOutLayout == null) {
        break missingId;
      }

      id = R.id.confirmation_check_out_edit_text;
      EditBox confirmationCheckOutEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCheckOutEditText == null) {
        break missingId;
      }

      id = R.id.confirmation_duration_edit_text;
      EditBox confirmationDurationEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDurationEditText == null) {
        break missingId;
      }

      id = R.id.confirmation_duration_layout;
      FrameLayout confirmationDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDurationLayout == null) {
        break missingId;
      }

      id = R.id.confirmation_stay_box;
      LinearLayout confirmationStayBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmationStayBox == null) {
        break missingId;
      }

      id = R.id.dont_have_room_number;
      AccessiblityTextView dontHaveRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (dontHaveRoomNumber == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      EditBox firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.form_rel;
      RelativeLayout formRel = ViewBindings.findChildViewById(rootView, id);
      if (formRel == null) {
        break missingId;
      }

      id = R.id.hotel_detail_layout;
      RelativeLayout hotelDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelDetailLayout == null) {
        break missingId;
      }

      id = R.id.iv_profile_image;
      AppCompatImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      EditBox lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.preferred_language_box;
      EditBox preferredLanguageBox = ViewBindings.findChildViewById(rootView, id);
      if (preferredLanguageBox == null) {
        break missingId;
      }

      id = R.id.profile_pic_layout;
      RelativeLayout profilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePicLayout == null) {
        break missingId;
      }

      id = R.id.room_number_back_arrow;
      AppCompatImageView roomNumberBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (roomNumberBackArrow == null) {
        break missingId;
      }

      id = R.id.room_number_edit_text;
      EditBox roomNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (roomNumberEditText == null) {
        break missingId;
      }

      id = R.id.room_number_full_rel;
      ScrollView roomNumberFullRel = ViewBindings.findChildViewById(rootView, id);
      if (roomNumberFullRel == null) {
        break missingId;
      }

      id = R.id.room_number_proceed;
      AccessiblityTextView roomNumberProceed = ViewBindings.findChildViewById(rootView, id);
      if (roomNumberProceed == null) {
        break missingId;
      }

      id = R.id.room_welcome_title_text;
      AccessiblityTextView roomWelcomeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (roomWelcomeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_stay_hotel;
      AccessiblityTextView tvStayHotel = ViewBindings.findChildViewById(rootView, id);
      if (tvStayHotel == null) {
        break missingId;
      }

      id = R.id.type_stay_click_box;
      View typeStayClickBox = ViewBindings.findChildViewById(rootView, id);
      if (typeStayClickBox == null) {
        break missingId;
      }

      // Last required lookup; this binding treats no view as optional, so a layout variant lacking
      // any listed id fails at that id.
      id = R.id.you_are_in_details;
      AccessiblityTextView youAreInDetails = ViewBindings.findChildViewById(rootView, id);
      if (youAreInDetails == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The root cast happens here, so a
      // root that is not a RelativeLayout throws ClassCastException even though every child was
      // found.
      return new FragmentEditProfileBinding((RelativeLayout) rootView, checkInEditText,
          checkOutClickBox, checkOutLayout, confirmationCheckOutEditText,
          confirmationDurationEditText, confirmationDurationLayout, confirmationStayBox,
          dontHaveRoomNumber, firstNameEditText, formRel, hotelDetailLayout, ivProfileImage,
          lastNameEditText, preferredLanguageBox, profilePicLayout, roomNumberBackArrow,
          roomNumberEditText, roomNumberFullRel, roomNumberProceed, roomWelcomeTitleText,
          tvStayHotel, typeStayClickBox, youAreInDetails);
    }
    // Worked case: if the first two views exist but check_out_layout does not, the break comes
    // with id equal to R.id.check_out_layout. getResourceName then yields a name of the form
    // package:id/check_out_layout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's NonNull contract, and the message tells
    // which id the inflated tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

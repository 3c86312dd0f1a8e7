/*
 * Gives typed access to the views of the fragment_login_method_layout resource, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and then hand it to bind; a caller
 * that already has the tree can call bind directly. bind looks up each required child by id in a
 * fixed order. It calls the private constructor only once every lookup has returned a view, and
 * otherwise throws a NullPointerException naming the first id that was not found. All fields are
 * final, so a binding keeps exactly the views it found when it was created.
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
 * Implementing ViewBinding lets generic fragment or adapter code reach the root through getRoot
 * without knowing this class; the named public fields are the only way to reach the individual
 * children.
 */
public final class FragmentLoginMethodLayoutBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to RelativeLayout, not a child looked up by id,
   * so it is the top of the tree and no other fields are found above it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView cameraPermission;

  /**
   * Typed as plain View, like typeStayClickBox, so only View methods such as click listeners and
   * visibility are available on it without a cast.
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
  public final FrameLayout contentFrame;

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
  public final EditBox preferredLanguage;

  @NonNull
  public final RelativeLayout profilePicLayout;

  @NonNull
  public final AppCompatImageView roomNumberBack;

  @NonNull
  public final EditBox roomNumberEditText;

  /**
   * Bound as a ScrollView, so code that uses it gets scrolling methods directly, whatever its name
   * suggests.
   */
  @NonNull
  public final ScrollView roomNumberFullRel;

  @NonNull
  public final AccessiblityTextView roomNumberProceed;

  @NonNull
  public final AccessiblityTextView roomWelcomeTitleTv;

  @NonNull
  public final AppCompatImageView scanBackArrow;

  @NonNull
  public final RelativeLayout scanCodeFullRel;

  @NonNull
  public final RelativeLayout scanRel;

  @NonNull
  public final AccessiblityTextView tvStayHotel;

  @NonNull
  public final View typeStayClickBox;

  @NonNull
  public final AccessiblityTextView youAreInDetails;

  /**
   * Private, so bind is the only path that creates an instance, and it does so only after every
   * lookup has returned non-null; no field of a built binding is null.
   */
  private FragmentLoginMethodLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView cameraPermission, @NonNull View checkOutClickBox,
      @NonNull RelativeLayout checkOutLayout, @NonNull EditBox confirmationCheckOutEditText,
      @NonNull EditBox confirmationDurationEditText,
      @NonNull FrameLayout confirmationDurationLayout, @NonNull LinearLayout confirmationStayBox,
      @NonNull FrameLayout contentFrame, @NonNull AccessiblityTextView dontHaveRoomNumber,
      @NonNull EditBox firstNameEditText, @NonNull RelativeLayout formRel,
      @NonNull RelativeLayout hotelDetailLayout, @NonNull AppCompatImageView ivProfileImage,
      @NonNull EditBox lastNameEditText, @NonNull EditBox preferredLanguage,
      @NonNull RelativeLayout profilePicLayout, @NonNull AppCompatImageView roomNumberBack,
      @NonNull EditBox roomNumberEditText, @NonNull ScrollView roomNumberFullRel,
      @NonNull AccessiblityTextView roomNumberProceed,
      @NonNull AccessiblityTextView roomWelcomeTitleTv, @NonNull AppCompatImageView scanBackArrow,
      @NonNull RelativeLayout scanCodeFullRel, @NonNull RelativeLayout scanRel,
      @NonNull AccessiblityTextView tvStayHotel, @NonNull View typeStayClickBox,
      @NonNull AccessiblityTextView youAreInDetails) {
    this.rootView = rootView;
    this.cameraPermission = cameraPermission;
    this.checkOutClickBox = checkOutClickBox;
    this.checkOutLayout = checkOutLayout;
    this.confirmationCheckOutEditText = confirmationCheckOutEditText;
    this.confirmationDurationEditText = confirmationDurationEditText;
    this.confirmationDurationLayout = confirmationDurationLayout;
    this.confirmationStayBox = confirmationStayBox;
    this.contentFrame = contentFrame;
    this.dontHaveRoomNumber = dontHaveRoomNumber;
    this.firstNameEditText = firstNameEditText;
    this.formRel = formRel;
    this.hotelDetailLayout = hotelDetailLayout;
    this.ivProfileImage = ivProfileImage;
    this.lastNameEditText = lastNameEditText;
    this.preferredLanguage = preferredLanguage;
    this.profilePicLayout = profilePicLayout;
    this.roomNumberBack = roomNumberBack;
    this.roomNumberEditText = roomNumberEditText;
    this.roomNumberFullRel = roomNumberFullRel;
    this.roomNumberProceed = roomNumberProceed;
    this.roomWelcomeTitleTv = roomWelcomeTitleTv;
    this.scanBackArrow = scanBackArrow;
    this.scanCodeFullRel = scanCodeFullRel;
    this.scanRel = scanRel;
    this.tvStayHotel = tvStayHotel;
    this.typeStayClickBox = typeStayClickBox;
    this.youAreInDetails = youAreInDetails;
  }

  /**
   * Returns the same object bind received; after either inflate call it is the freshly inflated
   * root, which a fragment can return as its content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginMethodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params, so the
    // root's XML layout attributes are not applied until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater returns the parent instead
    // of the layout root, and bind would then search from the wrong view; the parent is still used
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login_method_layout, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so callers must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so this method either returns a complete binding or
    // propagates that exception with the view already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginMethodLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.camera_permission;
      // findChildViewById is generic, so the assignment inserts a cast: a view with this id but an
      // incompatible class throws ClassCastException instead of producing null.
      AccessiblityTextView cameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermission == null) {
        break missingId;
      }

      id = R.id.check_out_click_box;
      View checkOutClickBox = ViewBindings.findChildViewById(rootView, id);
      if (checkOutClickBox == null) {
        break missingId;
      }

      // For example, if a layout variant lacks check_out_layout, the first two lookups succeed, id
      // keeps R.id.check_out_layout when the break runs, and the exception names that resource
      // rather than a later one.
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

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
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

      id = R.id.preferred_language;
      EditBox preferredLanguage = ViewBindings.findChildViewById(rootView, id);
      if (preferredLanguage == null) {
        break missingId;
      }

      id = R.id.profile_pic_layout;
      RelativeLayout profilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePicLayout == null) {
        break missingId;
      }

      id = R.id.room_number_back;
      AppCompatImageView roomNumberBack = ViewBindings.findChildViewById(rootView, id);
      if (roomNumberBack == null) {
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

      id = R.id.room_welcome_title_tv;
      AccessiblityTextView roomWelcomeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (roomWelcomeTitleTv == null) {
        break missingId;
      }

      id = R.id.scan_back_arrow;
      AppCompatImageView scanBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (scanBackArrow == null) {
        break missingId;
      }

      id = R.id.scan_code_full_rel;
      RelativeLayout scanCodeFullRel = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeFullRel == null) {
        break missingId;
      }

      id = R.id.scan_rel;
      RelativeLayout scanRel = ViewBindings.findChildViewById(rootView, id);
      if (scanRel == null) {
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

      // Final lookup; the return below is reached only after this and every earlier check have
      // passed.
      id = R.id.you_are_in_details;
      AccessiblityTextView youAreInDetails = ViewBindings.findChildViewById(rootView, id);
      if (youAreInDetails == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, since several parameters share a type
      // (seven EditBox-or-view fields sit next to each other), so a swapped pair would still
      // compile but bind the wrong views; the RelativeLayout cast throws if the root is another
      // class.
      return new FragmentLoginMethodLayoutBinding((RelativeLayout) rootView, cameraPermission,
          checkOutClickBox, checkOutLayout, confirmationCheckOutEditText,
          confirmationDurationEditText, confirmationDurationLayout, confirmationStayBox,
          contentFrame, dontHaveRoomNumber, firstNameEditText, formRel, hotelDetailLayout,
          ivProfileImage, lastNameEditText, preferredLanguage, profilePicLayout, roomNumberBack,
          roomNumberEditText, roomNumberFullRel, roomNumberProceed, roomWelcomeTitleTv,
          scanBackArrow, scanCodeFullRel, scanRel, tvStayHotel, typeStayClickBox, youAreInDetails);
    }
    // Reached only through a break, so id is the failed lookup; getResourceName gives the full
    // package:type/name form and itself throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

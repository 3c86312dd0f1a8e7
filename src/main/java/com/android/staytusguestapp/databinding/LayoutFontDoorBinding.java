/*
 * Holds typed references to the views of the layout_font_door layout, so callers reach each child
 * through a field instead of repeated id lookups. An instance comes from inflate, which inflates
 * the layout and hands its root to bind, or from calling bind directly on a root inflated
 * elsewhere. bind checks that each required child id is present under the root and wraps the
 * fd_manual_list_view child in its own LayoutFrontDoorManualListBinding. It then passes every
 * reference to the private constructor. All fields are final, so each binding points into the
 * single view tree that bind was given and cannot be re-pointed later.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextInputEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextInputLayout;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

/**
 * Implementing ViewBinding lets code that works with any binding reach the layout root through
 * getRoot without knowing this class.
 */
public final class LayoutFontDoorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast; bind accepts any view
   * class under this id.
   */
  @NonNull
  public final View checkInClickBox;

  @NonNull
  public final RelativeLayout checkInDayLayout;

  @NonNull
  public final RelativeLayout checkInLayout;

  @NonNull
  public final View checkOutClickBox;

  @NonNull
  public final RelativeLayout checkOutLayout;

  @NonNull
  public final View checkinCheckOutClickBox;

  /**
   * Uses the AccessiblityEditText type while some other inputs use AccessiblityTextInputEditText;
   * bind's assignment casts to the declared type, so the view under this id must be of this class.
   */
  @NonNull
  public final AccessiblityEditText checkinCheckOutEditText;

  @NonNull
  public final RelativeLayout checkinCheckOutLayout;

  @NonNull
  public final LinearLayout checkinConfirmationStayBox;

  @NonNull
  public final AccessiblityEditText confirmationCheckInEditText;

  /**
   * A text-input layout rather than the edit text itself; the matching edit text is held
   * separately in confirmationCheckOutEditText.
   */
  @NonNull
  public final AccessiblityTextInputLayout confirmationCheckOutBox;

  @NonNull
  public final AccessiblityTextInputEditText confirmationCheckOutEditText;

  @NonNull
  public final AccessiblityTextInputLayout confirmationDurationBox;

  @NonNull
  public final AccessiblityTextInputEditText confirmationDurationEditText;

  @NonNull
  public final RelativeLayout confirmationDurationLayout;

  @NonNull
  public final LinearLayout confirmationStayBox;

  @NonNull
  public final AppCompatImageView connectedHotelView;

  @NonNull
  public final RelativeLayout connectedToLayout;

  @NonNull
  public final View dummyCenterView;

  @NonNull
  public final AccessiblityTextInputEditText enterCodeText;

  @NonNull
  public final AccessiblityTextView fdChangedReservationDate;

  @NonNull
  public final AppCompatImageView fdDefaultImageView;

  @NonNull
  public final AccessiblityTextView fdDontHaveCode;

  @NonNull
  public final AccessiblityTextView fdGreetingTextView;

  @NonNull
  public final AccessiblityTextView fdILiveHere;

  @NonNull
  public final AccessiblityTextView fdJustVisiting;

  @NonNull
  public final AccessiblityTextView fdJustVisitingFull;

  /**
   * A nested binding rather than a View: the children of the included layout are reached through
   * this object's own fields, and its root is the view found under fd_manual_list_view.
   */
  @NonNull
  public final LayoutFrontDoorManualListBinding fdManualListView;

  @NonNull
  public final AccessiblityTextView fdMessageTextView;

  @NonNull
  public final AccessiblityTextView fdNotAtTextView;

  @NonNull
  public final AccessiblityTextView fdOkButton;

  @NonNull
  public final AccessiblityTextView fdOnTheWay;

  @NonNull
  public final RelativeLayout fdRoomNoLayout;

  @NonNull
  public final AccessiblityEditText fdRoomNumberEditText;

  @NonNull
  public final AccessiblityTextView fdScanDontHaveCode;

  @NonNull
  public final AppCompatImageView frontDoorBackground;

  /**
   * Like the other AccessiblityTextInputLayout fields, this holds the container, not the field
   * that receives typed text.
   */
  @NonNull
  public final AccessiblityTextInputLayout invitationCodeBox;

  @NonNull
  public final AppCompatImageView ivFdHotelLogo;

  @NonNull
  public final AccessiblityTextView labelConnectedTo;

  @NonNull
  public final AccessiblityTextView labelHotelName;

  @NonNull
  public final RelativeLayout scanCodeLayout;

  @NonNull
  public final RelativeLayout scanCodeParent;

  @NonNull
  public final AccessiblityTextView scanMessageTextView;

  @NonNull
  public final LinearLayout stayTypeButtonLayout;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final View topBarSep;

  @NonNull
  public final AccessiblityTextView tvEnterCodeOk;

  @NonNull
  public final View typeStayClickBox;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup succeeded. Many parameters share a type, so the order here must match the single call
   * in bind: swapping two RelativeLayout or AccessiblityTextView arguments would still compile but
   * wire fields to the wrong views.
   */
  private LayoutFontDoorBinding(@NonNull RelativeLayout rootView, @NonNull View checkInClickBox,
      @NonNull RelativeLayout checkInDayLayout, @NonNull RelativeLayout checkInLayout,
      @NonNull View checkOutClickBox, @NonNull RelativeLayout checkOutLayout,
      @NonNull View checkinCheckOutClickBox,
      @NonNull AccessiblityEditText checkinCheckOutEditText,
      @NonNull RelativeLayout checkinCheckOutLayout,
      @NonNull LinearLayout checkinConfirmationStayBox,
      @NonNull AccessiblityEditText confirmationCheckInEditText,
      @NonNull AccessiblityTextInputLayout confirmationCheckOutBox,
      @NonNull AccessiblityTextInputEditText confirmationCheckOutEditText,
      @NonNull AccessiblityTextInputLayout confirmationDurationBox,
      @NonNull AccessiblityTextInputEditText confirmationDurationEditText,
      @NonNull RelativeLayout confirmationDurationLayout,
      @NonNull LinearLayout confirmationStayBox, @NonNull AppCompatImageView connectedHotelView,
      @NonNull RelativeLayout connectedToLayout, @NonNull View dummyCenterView,
      @NonNull AccessiblityTextInputEditText enterCodeText,
      @NonNull AccessiblityTextView fdChangedReservationDate,
      @NonNull AppCompatImageView fdDefaultImageView, @NonNull AccessiblityTextView fdDontHaveCode,
      @NonNull AccessiblityTextView fdGreetingTextView, @NonNull AccessiblityTextView fdILiveHere,
      @NonNull AccessiblityTextView fdJustVisiting,
      @NonNull AccessiblityTextView fdJustVisitingFull,
      @NonNull LayoutFrontDoorManualListBinding fdManualListView,
      @NonNull AccessiblityTextView fdMessageTextView,
      @NonNull AccessiblityTextView fdNotAtTextView, @NonNull AccessiblityTextView fdOkButton,
      @NonNull AccessiblityTextView fdOnTheWay, @NonNull RelativeLayout fdRoomNoLayout,
      @NonNull AccessiblityEditText fdRoomNumberEditText,
      @NonNull AccessiblityTextView fdScanDontHaveCode,
      @NonNull AppCompatImageView frontDoorBackground,
      @NonNull AccessiblityTextInputLayout invitationCodeBox,
      @NonNull AppCompatImageView ivFdHotelLogo, @NonNull AccessiblityTextView labelConnectedTo,
      @NonNull AccessiblityTextView labelHotelName, @NonNull RelativeLayout scanCodeLayout,
      @NonNull RelativeLayout scanCodeParent, @NonNull AccessiblityTextView scanMessageTextView,
      @NonNull LinearLayout stayTypeButtonLayout, @NonNull RelativeLayout topBarLayout,
      @NonNull View topBarSep, @NonNull AccessiblityTextView tvEnterCodeOk,
      @NonNull View typeStayClickBox) {
    // Plain field assignments with no checks; non-null values rest entirely on the lookups bind
    // performs before calling.
    this.rootView = rootView;
    this.checkInClickBox = checkInClickBox;
    this.checkInDayLayout = checkInDayLayout;
    this.checkInLayout = checkInLayout;
    this.checkOutClickBox = checkOutClickBox;
    this.checkOutLayout = checkOutLayout;
    this.checkinCheckOutClickBox = checkinCheckOutClickBox;
    this.checkinCheckOutEditText = checkinCheckOutEditText;
    this.checkinCheckOutLayout = checkinCheckOutLayout;
    this.checkinConfirmationStayBox = checkinConfirmationStayBox;
    this.confirmationCheckInEditText = confirmationCheckInEditText;
    this.confirmationCheckOutBox = confirmationCheckOutBox;
    this.confirmationCheckOutEditText = confirmationCheckOutEditText;
    this.confirmationDurationBox = confirmationDurationBox;
    this.confirmationDurationEditText = confirmationDurationEditText;
    this.confirmationDurationLayout = confirmationDurationLayout;
    this.confirmationStayBox = confirmationStayBox;
    this.connectedHotelView = connectedHotelView;
    this.connectedToLayout = connectedToLayout;
    this.dummyCenterView = dummyCenterView;
    this.enterCodeText = enterCodeText;
    this.fdChangedReservationDate = fdChangedReservationDate;
    this.fdDefaultImageView = fdDefaultImageView;
    this.fdDontHaveCode = fdDontHaveCode;
    this.fdGreetingTextView = fdGreetingTextView;
    this.fdILiveHere = fdILiveHere;
    this.fdJustVisiting = fdJustVisiting;
    this.fdJustVisitingFull = fdJustVisitingFull;
    this.fdManualListView = fdManualListView;
    this.fdMessageTextView = fdMessageTextView;
    this.fdNotAtTextView = fdNotAtTextView;
    this.fdOkButton = fdOkButton;
    this.fdOnTheWay = fdOnTheWay;
    this.fdRoomNoLayout = fdRoomNoLayout;
    this.fdRoomNumberEditText = fdRoomNumberEditText;
    this.fdScanDontHaveCode = fdScanDontHaveCode;
    this.frontDoorBackground = frontDoorBackground;
    this.invitationCodeBox = invitationCodeBox;
    this.ivFdHotelLogo = ivFdHotelLogo;
    this.labelConnectedTo = labelConnectedTo;
    this.labelHotelName = labelHotelName;
    this.scanCodeLayout = scanCodeLayout;
    this.scanCodeParent = scanCodeParent;
    this.scanMessageTextView = scanMessageTextView;
    this.stayTypeButtonLayout = stayTypeButtonLayout;
    this.topBarLayout = topBarLayout;
    this.topBarSep = topBarSep;
    this.tvEnterCodeOk = tvEnterCodeOk;
    this.typeStayClickBox = typeStayClickBox;
  }

  /**
   * Returns the exact view given to bind; after inflate this is the freshly inflated layout root,
   * whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. The root's layout_ attributes then produce no
   * LayoutParams, and the caller must place getRoot() into a container itself.
   */
  @NonNull
  public static LayoutFontDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static LayoutFontDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams for the root;
    // attachToRoot stays false because attaching here would make inflate return the parent rather
    // than the layout root that bind needs.
    View root = inflater.inflate(R.layout.layout_font_door, parent, false);
    // Attaching happens after inflation, so the returned root is still the layout's own top view;
    // a null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout that lacks a required id fails
    // the same way in both paths.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. The root must be a RelativeLayout and
   * must contain every required id among its descendants, or this method throws instead of
   * returning.
   */
  @NonNull
  public static LayoutFontDoorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.check_in_click_box;
      // The lookup searches the subtrees of rootView's children, not rootView itself. The result
      // type is inferred from the variable, so a view of the wrong class under this id throws
      // ClassCastException on assignment rather than taking the null branch.
      View checkInClickBox = ViewBindings.findChildViewById(rootView, id);
      if (checkInClickBox == null) {
        break missingId;
      }

      id = R.id.check_in_day_layout;
      RelativeLayout checkInDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInDayLayout == null) {
        break missingId;
      }

      id = R.id.check_in_layout;
      RelativeLayout checkInLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInLayout == null) {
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

      id = R.id.checkin_check_out_click_box;
      View checkinCheckOutClickBox = ViewBindings.findChildViewById(rootView, id);
      if (checkinCheckOutClickBox == null) {
        break missingId;
      }

      id = R.id.checkin_check_out_edit_text;
      // AccessiblityEditText here, unlike the confirmation check-out field, which is an
      // AccessiblityTextInputEditText; each assignment's cast depends on the layout using the
      // matching class.
      AccessiblityEditText checkinCheckOutEditText = ViewBindings.findChildViewById(rootView, id);
      if (checkinCheckOutEditText == null) {
        break missingId;
      }

      id = R.id.checkin_check_out_layout;
      RelativeLayout checkinCheckOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkinCheckOutLayout == null) {
        break missingId;
      }

      id = R.id.checkin_confirmation_stay_box;
      LinearLayout checkinConfirmationStayBox = ViewBindings.findChildViewById(rootView, id);
      if (checkinConfirmationStayBox == null) {
        break missingId;
      }

      id = R.id.confirmation_check_in_edit_text;
      AccessiblityEditText confirmationCheckInEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCheckInEditText == null) {
        break missingId;
      }

      id = R.id.confirmation_check_out_box;
      // The box and its edit text are looked up as two separate ids, so each must carry its own id
      // in the layout; finding the container does not by itself prove the inner field exists.
      AccessiblityTextInputLayout confirmationCheckOutBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCheckOutBox == null) {
        break missingId;
      }

      id = R.id.confirmation_check_out_edit_text;
      AccessiblityTextInputEditText confirmationCheckOutEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCheckOutEditText == null) {
        break missingId;
      }

      id = R.id.confirmation_duration_box;
      AccessiblityTextInputLayout confirmationDurationBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDurationBox == null) {
        break missingId;
      }

      id = R.id.confirmation_duration_edit_text;
      AccessiblityTextInputEditText confirmationDurationEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDurationEditText == null) {
        break missingId;
      }

      id = R.id.confirmation_duration_layout;
      RelativeLayout confirmationDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDurationLayout == null) {
        break missingId;
      }

      id = R.id.confirmation_stay_box;
      LinearLayout confirmationStayBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmationStayBox == null) {
        break missingId;
      }

      id = R.id.connected_hotel_view;
      AppCompatImageView connectedHotelView = ViewBindings.findChildViewById(rootView, id);
      if (connectedHotelView == null) {
        break missingId;
      }

      id = R.id.connected_to_layout;
      RelativeLayout connectedToLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectedToLayout == null) {
        break missingId;
      }

      id = R.id.dummy_center_view;
      View dummyCenterView = ViewBindings.findChildViewById(rootView, id);
      if (dummyCenterView == null) {
        break missingId;
      }

      id = R.id.enter_code_text;
      // If enter_code_text is absent, id already holds R.id.enter_code_text when the break runs,
      // so the message names it rather than the previous lookup.
      AccessiblityTextInputEditText enterCodeText = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeText == null) {
        break missingId;
      }

      id = R.id.fd_changed_reservation_date;
      AccessiblityTextView fdChangedReservationDate = ViewBindings.findChildViewById(rootView, id);
      if (fdChangedReservationDate == null) {
        break missingId;
      }

      id = R.id.fd_default_image_view;
      AppCompatImageView fdDefaultImageView = ViewBindings.findChildViewById(rootView, id);
      if (fdDefaultImageView == null) {
        break missingId;
      }

      id = R.id.fd_dont_have_code;
      AccessiblityTextView fdDontHaveCode = ViewBindings.findChildViewById(rootView, id);
      if (fdDontHaveCode == null) {
        break missingId;
      }

      id = R.id.fd_greeting_text_view;
      AccessiblityTextView fdGreetingTextView = ViewBindings.findChildViewById(rootView, id);
      if (fdGreetingTextView == null) {
        break missingId;
      }

      id = R.id.fd_i_live_here;
      AccessiblityTextView fdILiveHere = ViewBindings.findChildViewById(rootView, id);
      if (fdILiveHere == null) {
        break missingId;
      }

      id = R.id.fd_just_visiting;
      AccessiblityTextView fdJustVisiting = ViewBindings.findChildViewById(rootView, id);
      if (fdJustVisiting == null) {
        break missingId;
      }

      id = R.id.fd_just_visiting_full;
      AccessiblityTextView fdJustVisitingFull = ViewBindings.findChildViewById(rootView, id);
      if (fdJustVisitingFull == null) {
        break missingId;
      }

      id = R.id.fd_manual_list_view;
      // Fetched as a plain View because only its root is needed here; its children are resolved by
      // the nested binding on the next line.
      View fdManualListView = ViewBindings.findChildViewById(rootView, id);
      if (fdManualListView == null) {
        break missingId;
      }
      // The nested bind runs at this point, before the remaining lookups. Any exception it raises
      // leaves this method directly, so no LayoutFontDoorBinding is built and the lookups below
      // never run.
      LayoutFrontDoorManualListBinding binding_fdManualListView = LayoutFrontDoorManualListBinding.bind(fdManualListView);

      id = R.id.fd_message_text_view;
      AccessiblityTextView fdMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (fdMessageTextView == null) {
        break missingId;
      }

      id = R.id.fd_not_at_text_view;
      AccessiblityTextView fdNotAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (fdNotAtTextView == null) {
        break missingId;
      }

      id = R.id.fd_ok_button;
      AccessiblityTextView fdOkButton = ViewBindings.findChildViewById(rootView, id);
      if (fdOkButton == null) {
        break missingId;
      }

      id = R.id.fd_on_the_way;
      AccessiblityTextView fdOnTheWay = ViewBindings.findChildViewById(rootView, id);
      if (fdOnTheWay == null) {
        break missingId;
      }

      id = R.id.fd_room_no_layout;
      RelativeLayout fdRoomNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fdRoomNoLayout == null) {
        break missingId;
      }

      id = R.id.fd_room_number_edit_text;
      AccessiblityEditText fdRoomNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (fdRoomNumberEditText == null) {
        break missingId;
      }

      id = R.id.fd_scan_dont_have_code;
      AccessiblityTextView fdScanDontHaveCode = ViewBindings.findChildViewById(rootView, id);
      if (fdScanDontHaveCode == null) {
        break missingId;
      }

      id = R.id.front_door_background;
      AppCompatImageView frontDoorBackground = ViewBindings.findChildViewById(rootView, id);
      if (frontDoorBackground == null) {
        break missingId;
      }

      id = R.id.invitation_code_box;
      // Container and inner field are checked the same way as the other input boxes; the edit text
      // for this box is not among the fields of this class.
      AccessiblityTextInputLayout invitationCodeBox = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeBox == null) {
        break missingId;
      }

      id = R.id.iv_fd_hotel_logo;
      AppCompatImageView ivFdHotelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFdHotelLogo == null) {
        break missingId;
      }

      id = R.id.label_connected_to;
      AccessiblityTextView labelConnectedTo = ViewBindings.findChildViewById(rootView, id);
      if (labelConnectedTo == null) {
        break missingId;
      }

      id = R.id.label_hotel_name;
      AccessiblityTextView labelHotelName = ViewBindings.findChildViewById(rootView, id);
      if (labelHotelName == null) {
        break missingId;
      }

      id = R.id.scan_code_layout;
      RelativeLayout scanCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeLayout == null) {
        break missingId;
      }

      id = R.id.scan_code_parent;
      RelativeLayout scanCodeParent = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeParent == null) {
        break missingId;
      }

      id = R.id.scan_message_text_view;
      AccessiblityTextView scanMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanMessageTextView == null) {
        break missingId;
      }

      id = R.id.stay_type_button_layout;
      LinearLayout stayTypeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (stayTypeButtonLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_sep;
      View topBarSep = ViewBindings.findChildViewById(rootView, id);
      if (topBarSep == null) {
        break missingId;
      }

      id = R.id.tv_enter_code_ok;
      AccessiblityTextView tvEnterCodeOk = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCodeOk == null) {
        break missingId;
      }

      id = R.id.type_stay_click_box;
      // The last check; falling through it means every required child was found, and the only
      // remaining failure is the root cast below.
      View typeStayClickBox = ViewBindings.findChildViewById(rootView, id);
      if (typeStayClickBox == null) {
        break missingId;
      }

      // rootView is cast only here, after every child was found. A root of another class that
      // contains all the ids therefore fails with ClassCastException, not the NullPointerException
      // below.
      return new LayoutFontDoorBinding((RelativeLayout) rootView, checkInClickBox, checkInDayLayout,
          checkInLayout, checkOutClickBox, checkOutLayout, checkinCheckOutClickBox,
          checkinCheckOutEditText, checkinCheckOutLayout, checkinConfirmationStayBox,
          confirmationCheckInEditText, confirmationCheckOutBox, confirmationCheckOutEditText,
          confirmationDurationBox, confirmationDurationEditText, confirmationDurationLayout,
          confirmationStayBox, connectedHotelView, connectedToLayout, dummyCenterView,
          enterCodeText, fdChangedReservationDate, fdDefaultImageView, fdDontHaveCode,
          fdGreetingTextView, fdILiveHere, fdJustVisiting, fdJustVisitingFull,
          binding_fdManualListView, fdMessageTextView, fdNotAtTextView, fdOkButton, fdOnTheWay,
          fdRoomNoLayout, fdRoomNumberEditText, fdScanDontHaveCode, frontDoorBackground,
          invitationCodeBox, ivFdHotelLogo, labelConnectedTo, labelHotelName, scanCodeLayout,
          scanCodeParent, scanMessageTextView, stayTypeButtonLayout, topBarLayout, topBarSep,
          tvEnterCodeOk, typeStayClickBox);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:id/entry form, for example ending in id/top_bar_sep, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers that want to recover from an
    // incomplete layout must catch it explicitly; the text always starts with the same prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_settings_new layout to typed fields so that callers avoid
 * repeated id lookups. Control enters through inflate, which inflates the layout and can attach
 * it, or through bind with an already inflated view. bind looks up each required id in a fixed
 * order. It throws on the first id it cannot find, and otherwise passes every view to the private
 * constructor. The result keeps only final references to views inside the root's tree and has no
 * other state, so one instance stays tied to one inflated hierarchy.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextInputEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextInputLayout;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class FragmentSettingsNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to
   * RelativeLayout, not a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final RelativeLayout aboutRel;

  @NonNull
  public final AccessiblityTextView aboutText;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout basicInfoLayout;

  @NonNull
  public final RelativeLayout checkBoxLayout;

  @NonNull
  public final AccessiblityTextInputEditText checkOutEditText;

  /**
   * Typed as plain View because the binding gives no narrower type for this id; callers needing a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View checkOutView;

  @NonNull
  public final AccessiblityTextInputLayout checkoutBox;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * A RelativeLayout rather than a Button, so click handling is whatever listener callers attach
   * to this container.
   */
  @NonNull
  public final RelativeLayout editButton;

  @NonNull
  public final AccessiblityTextInputLayout emailIdBox;

  @NonNull
  public final AccessiblityTextInputEditText emailIdEditText;

  @NonNull
  public final AccessiblityTextView emailIdLabel;

  @NonNull
  public final AccessiblityTextInputLayout firstNameBox;

  @NonNull
  public final AccessiblityTextInputEditText firstNameEditText;

  @NonNull
  public final AppCompatImageView ivBackSettings;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final AccessiblityTextInputLayout lastNameBox;

  @NonNull
  public final AccessiblityTextInputEditText lastNameEditText;

  @NonNull
  public final AccessiblityTextView otherDetailLabel;

  @NonNull
  public final AccessiblityTextView pageTitleTextView;

  @NonNull
  public final ImageView prefernceIcon;

  @NonNull
  public final RelativeLayout prefernceRel;

  @NonNull
  public final AccessiblityTextView prefernceText;

  @NonNull
  public final RelativeLayout profileBasicInfoLayout;

  @NonNull
  public final RelativeLayout profileDetailLayout;

  @NonNull
  public final RelativeLayout profilePicLayout;

  @NonNull
  public final AppCompatImageView reservationArrow;

  @NonNull
  public final AccessiblityTextView reservationCount;

  @NonNull
  public final AppCompatImageView reservationIcon;

  @NonNull
  public final RelativeLayout reservationLayout;

  @NonNull
  public final AccessiblityTextView reservationText;

  @NonNull
  public final ImageView roomIcon;

  @NonNull
  public final AccessiblityTextInputLayout roomNumberBox;

  @NonNull
  public final AccessiblityTextInputEditText roomNumberEditText;

  @NonNull
  public final RelativeLayout roomNumberRel;

  @NonNull
  public final AccessiblityTextView roomText;

  /**
   * Although named as a button, this field has the custom text view type, so text and click
   * behaviour come from that view class.
   */
  @NonNull
  public final AccessiblityTextView saveButton;

  @NonNull
  public final ImageView scanCodeIcon;

  @NonNull
  public final RelativeLayout scanCodeRel;

  @NonNull
  public final AccessiblityTextView scanCodeText;

  /**
   * The second of the two fields typed as plain View; its id resource is sep_1 while the field
   * drops the underscore.
   */
  @NonNull
  public final View sep1;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final RelativeLayout settingsRel;

  @NonNull
  public final AccessiblityTextView settingsText;

  @NonNull
  public final ImageView signOutIcon;

  @NonNull
  public final RelativeLayout signOutRel;

  @NonNull
  public final AccessiblityTextView signOutText;

  @NonNull
  public final RelativeLayout topBarLayout;

  /**
   * The only field typed as LinearLayout; every other container in this binding is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout updateUserInfoLayout;

  @NonNull
  public final AccessiblityTextView userNameLabel;

  /**
   * Private so that the only way to build an instance is through bind, which guarantees every
   * argument has already been checked for null; the parameter order must match the argument order
   * in bind exactly.
   */
  private FragmentSettingsNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aboutIcon,
      @NonNull RelativeLayout aboutRel, @NonNull AccessiblityTextView aboutText,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout basicInfoLayout,
      @NonNull RelativeLayout checkBoxLayout, @NonNull AccessiblityTextInputEditText checkOutEditText,
      @NonNull View checkOutView, @NonNull AccessiblityTextInputLayout checkoutBox,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout editButton,
      @NonNull AccessiblityTextInputLayout emailIdBox,
      @NonNull AccessiblityTextInputEditText emailIdEditText,
      @NonNull AccessiblityTextView emailIdLabel,
      @NonNull AccessiblityTextInputLayout firstNameBox,
      @NonNull AccessiblityTextInputEditText firstNameEditText,
      @NonNull AppCompatImageView ivBackSettings, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivProfileImage, @NonNull AccessiblityTextInputLayout lastNameBox,
      @NonNull AccessiblityTextInputEditText lastNameEditText,
      @NonNull AccessiblityTextView otherDetailLabel, @NonNull AccessiblityTextView pageTitleTextView,
      @NonNull ImageView prefernceIcon, @NonNull RelativeLayout prefernceRel,
      @NonNull AccessiblityTextView prefernceText,
      @NonNull RelativeLayout profileBasicInfoLayout,
      @NonNull RelativeLayout profileDetailLayout, @NonNull RelativeLayout profilePicLayout,
      @NonNull AppCompatImageView reservationArrow,
      @NonNull AccessiblityTextView reservationCount,
      @NonNull AppCompatImageView reservationIcon,
      @NonNull RelativeLayout reservationLayout,
      @NonNull AccessiblityTextView reservationText, @NonNull ImageView roomIcon,
      @NonNull AccessiblityTextInputLayout roomNumberBox,
      @NonNull AccessiblityTextInputEditText roomNumberEditText,
      @NonNull RelativeLayout roomNumberRel, @NonNull AccessiblityTextView roomText,
      @NonNull AccessiblityTextView saveButton, @NonNull ImageView scanCodeIcon,
      @NonNull RelativeLayout scanCodeRel, @NonNull AccessiblityTextView scanCodeText,
      @NonNull View sep1, @NonNull ImageView settingsIcon, @NonNull RelativeLayout settingsRel,
      @NonNull AccessiblityTextView settingsText, @NonNull ImageView signOutIcon,
      @NonNull RelativeLayout signOutRel, @NonNull AccessiblityTextView signOutText,
      @NonNull RelativeLayout topBarLayout, @NonNull LinearLayout updateUserInfoLayout,
      @NonNull AccessiblityTextView userNameLabel) {
    // Plain reference assignments: the binding shares the live views with the hierarchy, so
    // changes made through these fields show up on screen directly.
    this.rootView = rootView;
    this.aboutIcon = aboutIcon;
    this.aboutRel = aboutRel;
    this.aboutText = aboutText;
    this.backLayout = backLayout;
    this.basicInfoLayout = basicInfoLayout;
    this.checkBoxLayout = checkBoxLayout;
    this.checkOutEditText = checkOutEditText;
    this.checkOutView = checkOutView;
    this.checkoutBox = checkoutBox;
    this.contentLayout = contentLayout;
    this.editButton = editButton;
    this.emailIdBox = emailIdBox;
    this.emailIdEditText = emailIdEditText;
    this.emailIdLabel = emailIdLabel;
    this.firstNameBox = firstNameBox;
    this.firstNameEditText = firstNameEditText;
    this.ivBackSettings = ivBackSettings;
    this.ivEdit = ivEdit;
    this.ivProfileImage = ivProfileImage;
    this.lastNameBox = lastNameBox;
    this.lastNameEditText = lastNameEditText;
    this.otherDetailLabel = otherDetailLabel;
    this.pageTitleTextView = pageTitleTextView;
    this.prefernceIcon = prefernceIcon;
    this.prefernceRel = prefernceRel;
    this.prefernceText = prefernceText;
    this.profileBasicInfoLayout = profileBasicInfoLayout;
    this.profileDetailLayout = profileDetailLayout;
    this.profilePicLayout = profilePicLayout;
    this.reservationArrow = reservationArrow;
    this.reservationCount = reservationCount;
    this.reservationIcon = reservationIcon;
    this.reservationLayout = reservationLayout;
    this.reservationText = reservationText;
    this.roomIcon = roomIcon;
    this.roomNumberBox = roomNumberBox;
    this.roomNumberEditText = roomNumberEditText;
    this.roomNumberRel = roomNumberRel;
    this.roomText = roomText;
    this.saveButton = saveButton;
    this.scanCodeIcon = scanCodeIcon;
    this.scanCodeRel = scanCodeRel;
    this.scanCodeText = scanCodeText;
    this.sep1 = sep1;
    this.settingsIcon = settingsIcon;
    this.settingsRel = settingsRel;
    this.settingsText = settingsText;
    this.signOutIcon = signOutIcon;
    this.signOutRel = signOutRel;
    this.signOutText = signOutText;
    this.topBarLayout = topBarLayout;
    this.updateUserInfoLayout = updateUserInfoLayout;
    this.userNameLabel = userNameLabel;
  }

  /**
   * Satisfies the ViewBinding contract by handing back the top of the inflated hierarchy, the view
   * callers attach or return to the framework.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the same object passed to bind, so repeated calls return one identical instance.
    return rootView;
  }

  /**
   * Convenience overload: delegates with a null parent and no attach, so the root is inflated
   * detached and without layout params derived from any parent.
   */
  @NonNull
  public static FragmentSettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * directly to add the root.
   */
  @NonNull
  public static FragmentSettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that attaching is done explicitly below; the parent,
    // when given, only lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_settings_new, parent, false);
    // Attaching after inflation, rather than letting the inflater attach, keeps root pointing at
    // the layout's own top view, which bind needs to cast and search.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attach, so they still search only inside the inflated layout's
    // subtree.
    return bind(root);
  }

  /**
   * Works on any view whose descendants include every required id. It returns a new binding or
   * throws, and never returns null, so callers need no null check on the result.
   */
  @NonNull
  public static FragmentSettingsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path without nested
    // ifs; falling out of it can only happen through a break, since the success path returns
    // inside.
    missingId: {
      // id is reassigned before every lookup so that, at any break, it names the lookup that just
      // failed.
      id = R.id.about_icon;
      // findChildViewById searches the descendants of rootView; its generic result is cast to the
      // declared type at this assignment, so a view with this id but another class raises
      // ClassCastException rather than a null.
      ImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcon == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss, so with several ids absent only
      // the earliest in this sequence is reported.
      id = R.id.about_rel;
      RelativeLayout aboutRel = ViewBindings.findChildViewById(rootView, id);
      if (aboutRel == null) {
        break missingId;
      }

      id = R.id.about_text;
      AccessiblityTextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.basic_info_layout;
      RelativeLayout basicInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoLayout == null) {
        break missingId;
      }

      id = R.id.check_box_layout;
      RelativeLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.check_out_edit_text;
      // Requires the concrete custom edit text type; a standard EditText under this id would fail
      // the implicit cast rather than being treated as missing.
      AccessiblityTextInputEditText checkOutEditText = ViewBindings.findChildViewById(rootView, id);
      if (checkOutEditText == null) {
        break missingId;
      }

      id = R.id.check_out_view;
      // Declared as View, so any view class under this id passes; only its absence can fail here.
      View checkOutView = ViewBindings.findChildViewById(rootView, id);
      if (checkOutView == null) {
        break missingId;
      }

      id = R.id.checkout_box;
      // The checkout edit text above and this box are looked up independently, so the check does
      // not tell whether one sits inside the other.
      AccessiblityTextInputLayout checkoutBox = ViewBindings.findChildViewById(rootView, id);
      if (checkoutBox == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit_button;
      RelativeLayout editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.email_id_box;
      AccessiblityTextInputLayout emailIdBox = ViewBindings.findChildViewById(rootView, id);
      if (emailIdBox == null) {
        break missingId;
      }

      id = R.id.email_id_edit_text;
      AccessiblityTextInputEditText emailIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailIdEditText == null) {
        break missingId;
      }

      id = R.id.email_id_label;
      AccessiblityTextView emailIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailIdLabel == null) {
        break missingId;
      }

      id = R.id.first_name_box;
      AccessiblityTextInputLayout firstNameBox = ViewBindings.findChildViewById(rootView, id);
      if (firstNameBox == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      AccessiblityTextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      // The app compat image view type is required here, unlike the icon lookups that accept any
      // ImageView.
      id = R.id.iv_back_settings;
      AppCompatImageView ivBackSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSettings == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_profile_image;
      AppCompatImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.last_name_box;
      AccessiblityTextInputLayout lastNameBox = ViewBindings.findChildViewById(rootView, id);
      if (lastNameBox == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      AccessiblityTextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.other_detail_label;
      AccessiblityTextView otherDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailLabel == null) {
        break missingId;
      }

      id = R.id.page_title_text_view;
      AccessiblityTextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.prefernce_icon;
      // The resource id keeps the spelling prefernce, matching the field name; renaming one
      // without the other breaks this lookup at runtime with the exception below.
      ImageView prefernceIcon = ViewBindings.findChildViewById(rootView, id);
      if (prefernceIcon == null) {
        break missingId;
      }

      id = R.id.prefernce_rel;
      RelativeLayout prefernceRel = ViewBindings.findChildViewById(rootView, id);
      if (prefernceRel == null) {
        break missingId;
      }

      id = R.id.prefernce_text;
      AccessiblityTextView prefernceText = ViewBindings.findChildViewById(rootView, id);
      if (prefernceText == null) {
        break missingId;
      }

      id = R.id.profile_basic_info_layout;
      RelativeLayout profileBasicInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileBasicInfoLayout == null) {
        break missingId;
      }

      id = R.id.profile_detail_layout;
      RelativeLayout profileDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailLayout == null) {
        break missingId;
      }

      id = R.id.profile_pic_layout;
      RelativeLayout profilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePicLayout == null) {
        break missingId;
      }

      id = R.id.reservation_arrow;
      AppCompatImageView reservationArrow = ViewBindings.findChildViewById(rootView, id);
      if (reservationArrow == null) {
        break missingId;
      }

      id = R.id.reservation_count;
      // Found as a text view like the labels around it; whatever count it shows is set by callers,
      // not here.
      AccessiblityTextView reservationCount = ViewBindings.findChildViewById(rootView, id);
      if (reservationCount == null) {
        break missingId;
      }

      id = R.id.reservation_icon;
      AppCompatImageView reservationIcon = ViewBindings.findChildViewById(rootView, id);
      if (reservationIcon == null) {
        break missingId;
      }

      id = R.id.reservation_layout;
      RelativeLayout reservationLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservationLayout == null) {
        break missingId;
      }

      id = R.id.reservation_text;
      AccessiblityTextView reservationText = ViewBindings.findChildViewById(rootView, id);
      if (reservationText == null) {
        break missingId;
      }

      id = R.id.room_icon;
      ImageView roomIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomIcon == null) {
        break missingId;
      }

      id = R.id.room_number_box;
      AccessiblityTextInputLayout roomNumberBox = ViewBindings.findChildViewById(rootView, id);
      if (roomNumberBox == null) {
        break missingId;
      }

      id = R.id.room_number_edit_text;
      AccessiblityTextInputEditText roomNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (roomNumberEditText == null) {
        break missingId;
      }

      id = R.id.room_number_rel;
      RelativeLayout roomNumberRel = ViewBindings.findChildViewById(rootView, id);
      if (roomNumberRel == null) {
        break missingId;
      }

      id = R.id.room_text;
      AccessiblityTextView roomText = ViewBindings.findChildViewById(rootView, id);
      if (roomText == null) {
        break missingId;
      }

      id = R.id.save_button;
      // Requires the custom text view class; a layout change to a real Button would throw
      // ClassCastException at this line.
      AccessiblityTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scan_code_icon;
      ImageView scanCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeIcon == null) {
        break missingId;
      }

      id = R.id.scan_code_rel;
      RelativeLayout scanCodeRel = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeRel == null) {
        break missingId;
      }

      id = R.id.scan_code_text;
      AccessiblityTextView scanCodeText = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeText == null) {
        break missingId;
      }

      id = R.id.sep_1;
      // The id resource is written sep_1; the field and local are sep1, so the mapping is not a
      // plain name match.
      View sep1 = ViewBindings.findChildViewById(rootView, id);
      if (sep1 == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settings_rel;
      RelativeLayout settingsRel = ViewBindings.findChildViewById(rootView, id);
      if (settingsRel == null) {
        break missingId;
      }

      id = R.id.settings_text;
      AccessiblityTextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      id = R.id.sign_out_icon;
      ImageView signOutIcon = ViewBindings.findChildViewById(rootView, id);
      if (signOutIcon == null) {
        break missingId;
      }

      id = R.id.sign_out_rel;
      RelativeLayout signOutRel = ViewBindings.findChildViewById(rootView, id);
      if (signOutRel == null) {
        break missingId;
      }

      id = R.id.sign_out_text;
      AccessiblityTextView signOutText = ViewBindings.findChildViewById(rootView, id);
      if (signOutText == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.update_user_info_layout;
      // A miss here, after about fifty successful lookups, still aborts the whole bind; no partial
      // binding is ever produced.
      LinearLayout updateUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_name_label;
      // Last required lookup; once it passes, every local below is known to be non-null.
      AccessiblityTextView userNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabel == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups succeed, so a root that is not a
      // RelativeLayout surfaces as ClassCastException here, not as the missing-view error.
      return new FragmentSettingsNewBinding((RelativeLayout) rootView, aboutIcon, aboutRel,
          aboutText, backLayout, basicInfoLayout, checkBoxLayout, checkOutEditText, checkOutView,
          checkoutBox, contentLayout, editButton, emailIdBox, emailIdEditText, emailIdLabel,
          firstNameBox, firstNameEditText, ivBackSettings, ivEdit, ivProfileImage, lastNameBox,
          lastNameEditText, otherDetailLabel, pageTitleTextView, prefernceIcon, prefernceRel,
          prefernceText, profileBasicInfoLayout, profileDetailLayout, profilePicLayout,
          reservationArrow, reservationCount, reservationIcon, reservationLayout, reservationText,
          roomIcon, roomNumberBox, roomNumberEditText, roomNumberRel, roomText, saveButton,
          scanCodeIcon, scanCodeRel, scanCodeText, sep1, settingsIcon, settingsRel, settingsText,
          signOutIcon, signOutRel, signOutText, topBarLayout, updateUserInfoLayout, userNameLabel);
    }
    // Reached only through a break, with id holding the failing lookup; for example, if about_icon
    // exists but about_rel is absent, id is R.id.about_rel and the name resolves in the form
    // package:id/about_rel.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with an unchecked NullPointerException carrying the resource name,
    // so a layout mismatch fails at bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

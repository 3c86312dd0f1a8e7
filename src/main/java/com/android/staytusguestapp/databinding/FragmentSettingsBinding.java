/*
 * Builds the settings screen's view binding: it inflates R.layout.fragment_settings, finds each
 * required child view by id and exposes them as public final fields. Both inflate overloads end in
 * bind, which either constructs the binding with every view found or throws an exception naming
 * the first id it could not find. The constructor is private and only bind calls it, after
 * checking every lookup for null, so any binding a caller receives holds non-null references to
 * all its views. getRoot hands back the layout root so the caller can show it or attach it.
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

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast from the View given to bind; the layout's root must
   * therefore be a RelativeLayout, or bind fails with a ClassCastException after all child lookups
   * have succeeded.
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
  public final RelativeLayout basicInfoLayout;

  @NonNull
  public final RelativeLayout checkBoxLayout;

  @NonNull
  public final AccessiblityTextInputEditText checkOutEditText;

  /**
   * Declared as a plain View, so bind accepts any view class under this id, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View checkOutView;

  @NonNull
  public final AccessiblityTextInputLayout checkoutBox;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AccessiblityTextView editButton;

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

  /**
   * Typed as AppCompatImageView rather than the plain ImageView used for the row icons, so the
   * view under this id must be that class or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivBackSettings;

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
  public final ImageView reservationIcon;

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

  @NonNull
  public final AccessiblityTextView saveButton;

  @NonNull
  public final ImageView scanCodeIcon;

  @NonNull
  public final RelativeLayout scanCodeRel;

  @NonNull
  public final AccessiblityTextView scanCodeText;

  /**
   * Like checkOutView, held as a plain View, so any view class with this id satisfies bind.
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
   * The only LinearLayout among the container fields; the other containers are RelativeLayouts,
   * and bind enforces each field's declared type when it assigns it.
   */
  @NonNull
  public final LinearLayout updateUserInfoLayout;

  @NonNull
  public final AccessiblityTextView userNameLabel;

  /**
   * Takes all references by position and stores them unchanged, with no checks of its own; bind
   * has already rejected nulls. Several neighbouring parameters share a type, such as runs of
   * RelativeLayout or AccessiblityTextView, so swapping two arguments in the call from bind would
   * still compile but wire the wrong views to fields.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aboutIcon,
      @NonNull RelativeLayout aboutRel, @NonNull AccessiblityTextView aboutText,
      @NonNull RelativeLayout basicInfoLayout, @NonNull RelativeLayout checkBoxLayout,
      @NonNull AccessiblityTextInputEditText checkOutEditText, @NonNull View checkOutView,
      @NonNull AccessiblityTextInputLayout checkoutBox, @NonNull RelativeLayout contentLayout,
      @NonNull AccessiblityTextView editButton, @NonNull AccessiblityTextInputLayout emailIdBox,
      @NonNull AccessiblityTextInputEditText emailIdEditText,
      @NonNull AccessiblityTextView emailIdLabel,
      @NonNull AccessiblityTextInputLayout firstNameBox,
      @NonNull AccessiblityTextInputEditText firstNameEditText,
      @NonNull AppCompatImageView ivBackSettings, @NonNull AppCompatImageView ivProfileImage,
      @NonNull AccessiblityTextInputLayout lastNameBox,
      @NonNull AccessiblityTextInputEditText lastNameEditText,
      @NonNull AccessiblityTextView otherDetailLabel,
      @NonNull AccessiblityTextView pageTitleTextView, @NonNull ImageView prefernceIcon,
      @NonNull RelativeLayout prefernceRel, @NonNull AccessiblityTextView prefernceText,
      @NonNull RelativeLayout profileBasicInfoLayout,
      @NonNull RelativeLayout profileDetailLayout, @NonNull RelativeLayout profilePicLayout,
      @NonNull ImageView reservationIcon, @NonNull RelativeLayout reservationLayout,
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
    // Plain assignments in field order; the fields are final, so the binding's view references
    // cannot change after construction.
    this.rootView = rootView;
    this.aboutIcon = aboutIcon;
    this.aboutRel = aboutRel;
    this.aboutText = aboutText;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params generated from a
    // parent, and the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it directly; with attachToParent false, parent may be null.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for the inflater's attach flag, even when attachToParent is true. With
    // attach set to true, LayoutInflater returns the parent instead of the inflated root, and bind
    // needs the layout's own root. When parent is non-null it still supplies layout params for the
    // root before the manual addView below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a required view is missing the exception
    // propagates with the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up every required id under rootView with ViewBindings.findChildViewById, in alphabetical
   * order of id name rather than layout order. If both about_icon and save_button were absent, the
   * exception would name about_icon because it is checked first. Returns a complete binding or
   * throws; it never returns null or a partly filled binding.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break jumps past the return to the code after the block. id is assigned just before
    // every lookup, so at that point it holds exactly the id whose lookup returned null.
    missingId: {
      id = R.id.about_icon;
      // findChildViewById is generic and the cast to the local variable's type happens on
      // assignment, so a view that exists but has an incompatible class throws ClassCastException
      // here rather than taking the missing-view path.
      ImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcon == null) {
        break missingId;
      }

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
      AccessiblityTextInputEditText checkOutEditText = ViewBindings.findChildViewById(rootView, id);
      if (checkOutEditText == null) {
        break missingId;
      }

      id = R.id.check_out_view;
      // The local is a plain View, so only absence, not the view's class, can fail this step.
      View checkOutView = ViewBindings.findChildViewById(rootView, id);
      if (checkOutView == null) {
        break missingId;
      }

      id = R.id.checkout_box;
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
      AccessiblityTextView editButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_back_settings;
      // The assignment requires an AppCompatImageView or subclass; an ordinary ImageView with this
      // id would throw ClassCastException.
      AppCompatImageView ivBackSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSettings == null) {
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

      id = R.id.reservation_icon;
      ImageView reservationIcon = ViewBindings.findChildViewById(rootView, id);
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
      // The view under this id must be a LinearLayout or subclass; a RelativeLayout here would
      // fail the cast on assignment.
      LinearLayout updateUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_name_label;
      AccessiblityTextView userNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabel == null) {
        break missingId;
      }

      // Reached only when all required lookups returned non-null. The cast of rootView happens
      // only now, so a root of the wrong class gets through every child lookup and then fails
      // here; argument order must match the constructor's parameter list exactly.
      return new FragmentSettingsBinding((RelativeLayout) rootView, aboutIcon, aboutRel, aboutText,
          basicInfoLayout, checkBoxLayout, checkOutEditText, checkOutView, checkoutBox,
          contentLayout, editButton, emailIdBox, emailIdEditText, emailIdLabel, firstNameBox,
          firstNameEditText, ivBackSettings, ivProfileImage, lastNameBox, lastNameEditText,
          otherDetailLabel, pageTitleTextView, prefernceIcon, prefernceRel, prefernceText,
          profileBasicInfoLayout, profileDetailLayout, profilePicLayout, reservationIcon,
          reservationLayout, reservationText, roomIcon, roomNumberBox, roomNumberEditText,
          roomNumberRel, roomText, saveButton, scanCodeIcon, scanCodeRel, scanCodeText, sep1,
          settingsIcon, settingsRel, settingsText, signOutIcon, signOutRel, signOutText,
          topBarLayout, updateUserInfoLayout, userNameLabel);
    }
    // Converts the numeric id into its full resource name of the form package:type/entry, so the
    // message ends in id/about_icon, say, when about_icon was the first missing view, rather than
    // showing an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException thrown from bind and from both inflate
    // overloads, so a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

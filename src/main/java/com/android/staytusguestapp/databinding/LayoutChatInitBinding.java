/*
 * Gives callers typed references to the views of the R.layout.layout_chat_init tree, so they need
 * no ID lookups of their own. Either inflate() builds that tree and passes its root to bind(), or
 * a caller hands bind() a root it already has. bind() searches for sixteen child views by ID in a
 * fixed order and takes the root itself as both rootView and initParent. It builds the binding
 * only once every view is found; otherwise it throws a NullPointerException that names the first
 * absent ID. The binding keeps no state beyond these final references into the root's tree.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class LayoutChatInitBinding implements ViewBinding {
  /**
   * The top-level RelativeLayout of the bound tree, kept private and exposed through getRoot();
   * initParent holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final AppCompatImageView hotelInfoIcon;

  @NonNull
  public final RelativeLayout hotelInfoLayout;

  @NonNull
  public final AccessiblityTextView initChooseLanguageButton;

  @NonNull
  public final AccessiblityTextView initHotelName;

  @NonNull
  public final AccessiblityTextView initOrText;

  /**
   * Not looked up by ID: bind() fills it by casting the root view, so this field and getRoot()
   * return one and the same view.
   */
  @NonNull
  public final RelativeLayout initParent;

  @NonNull
  public final AccessiblityTextView initRoomNumber;

  @NonNull
  public final AccessiblityTextView initStartButton;

  @NonNull
  public final AccessiblityTextView initTittle;

  @NonNull
  public final RelativeLayout initUserDetail;

  @NonNull
  public final AccessiblityTextView initUserName;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final AppCompatImageView ivUpdateProfilePic;

  @NonNull
  public final RelativeLayout profilePicLayout;

  @NonNull
  public final AccessiblityTextView tvPreferredLanguage;

  /**
   * Private so that instances come only from bind(), which has already checked every child
   * reference for null; the constructor only stores them.
   */
  private LayoutChatInitBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout editLayout,
      @NonNull AppCompatImageView hotelInfoIcon, @NonNull RelativeLayout hotelInfoLayout,
      @NonNull AccessiblityTextView initChooseLanguageButton,
      @NonNull AccessiblityTextView initHotelName, @NonNull AccessiblityTextView initOrText,
      @NonNull RelativeLayout initParent, @NonNull AccessiblityTextView initRoomNumber,
      @NonNull AccessiblityTextView initStartButton, @NonNull AccessiblityTextView initTittle,
      @NonNull RelativeLayout initUserDetail, @NonNull AccessiblityTextView initUserName,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivProfileImage,
      @NonNull AppCompatImageView ivUpdateProfilePic, @NonNull RelativeLayout profilePicLayout,
      @NonNull AccessiblityTextView tvPreferredLanguage) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.hotelInfoIcon = hotelInfoIcon;
    this.hotelInfoLayout = hotelInfoLayout;
    this.initChooseLanguageButton = initChooseLanguageButton;
    this.initHotelName = initHotelName;
    this.initOrText = initOrText;
    this.initParent = initParent;
    this.initRoomNumber = initRoomNumber;
    this.initStartButton = initStartButton;
    this.initTittle = initTittle;
    this.initUserDetail = initUserDetail;
    this.initUserName = initUserName;
    this.ivEdit = ivEdit;
    this.ivProfileImage = ivProfileImage;
    this.ivUpdateProfilePic = ivUpdateProfilePic;
    this.profilePicLayout = profilePicLayout;
    this.tvPreferredLanguage = tvPreferredLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind(); after the one-argument inflate() it has no parent until
    // the caller adds it somewhere.
    return rootView;
  }

  @NonNull
  public static LayoutChatInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container and the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is always false here and done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.layout_chat_init, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatInitBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the resource ID of the
    // view that was not found, and the code after the block can name it. Lookups stop at the first
    // gap; if init_user_name and iv_edit were both absent, only init_user_name would be reported.
    missingId: {
      id = R.id.edit_layout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.hotel_info_icon;
      AppCompatImageView hotelInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoIcon == null) {
        break missingId;
      }

      id = R.id.hotel_info_layout;
      RelativeLayout hotelInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoLayout == null) {
        break missingId;
      }

      id = R.id.init_choose_language_button;
      AccessiblityTextView initChooseLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (initChooseLanguageButton == null) {
        break missingId;
      }

      id = R.id.init_hotel_name;
      AccessiblityTextView initHotelName = ViewBindings.findChildViewById(rootView, id);
      if (initHotelName == null) {
        break missingId;
      }

      id = R.id.init_or_text;
      AccessiblityTextView initOrText = ViewBindings.findChildViewById(rootView, id);
      if (initOrText == null) {
        break missingId;
      }

      // The root is itself the init_parent view, so it is cast instead of searched for; a root
      // that is not a RelativeLayout fails here with ClassCastException rather than the
      // missing-view error.
      RelativeLayout initParent = (RelativeLayout) rootView;

      id = R.id.init_room_number;
      AccessiblityTextView initRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (initRoomNumber == null) {
        break missingId;
      }

      id = R.id.init_start_button;
      AccessiblityTextView initStartButton = ViewBindings.findChildViewById(rootView, id);
      if (initStartButton == null) {
        break missingId;
      }

      id = R.id.init_tittle;
      AccessiblityTextView initTittle = ViewBindings.findChildViewById(rootView, id);
      if (initTittle == null) {
        break missingId;
      }

      id = R.id.init_user_detail;
      RelativeLayout initUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (initUserDetail == null) {
        break missingId;
      }

      id = R.id.init_user_name;
      AccessiblityTextView initUserName = ViewBindings.findChildViewById(rootView, id);
      if (initUserName == null) {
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

      id = R.id.iv_update_profile_pic;
      AppCompatImageView ivUpdateProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateProfilePic == null) {
        break missingId;
      }

      id = R.id.profile_pic_layout;
      RelativeLayout profilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePicLayout == null) {
        break missingId;
      }

      id = R.id.tv_preferred_language;
      AccessiblityTextView tvPreferredLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferredLanguage == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the root is cast again for the
      // private rootView field.
      return new LayoutChatInitBinding((RelativeLayout) rootView, editLayout, hotelInfoIcon,
          hotelInfoLayout, initChooseLanguageButton, initHotelName, initOrText, initParent,
          initRoomNumber, initStartButton, initTittle, initUserDetail, initUserName, ivEdit,
          ivProfileImage, ivUpdateProfilePic, profilePicLayout, tvPreferredLanguage);
    }
    // getResourceName returns the full name of the ID in the form package:type/entry, so the
    // message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

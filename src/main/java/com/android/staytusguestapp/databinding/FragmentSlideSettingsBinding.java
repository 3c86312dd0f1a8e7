/*
 * Holds typed references to the views of the fragment_slide_settings layout so callers can reach
 * them without their own id lookups. A binding is obtained either by inflating the layout through
 * one of the two inflate methods, which both end in bind, or by calling bind on a view tree that
 * has already been inflated. bind looks up every required child by id in a fixed order and calls
 * the private constructor only once all of them are found. The first missing child stops binding
 * with an exception that names its resource id. After construction the binding is a fixed set of
 * final references to that one view tree.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

/**
 * Every public field is final and non-null, because instances are only created by bind after each
 * lookup has succeeded. Code using a binding therefore never needs null checks on these fields,
 * but the views all belong to the one tree passed to bind.
 */
public final class FragmentSlideSettingsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it, and the public
   * parentLayout field refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field name is the camel-case form of the layout id looked up for it in bind, so
   * about_staytus_icon fills aboutStaytusIcon; renaming an id in the layout means renaming the
   * matching field here.
   */
  @NonNull
  public final ImageView aboutStaytusIcon;

  @NonNull
  public final RelativeLayout aboutStaytusLayout;

  @NonNull
  public final AccessiblityTextView aboutStaytusText;

  @NonNull
  public final ImageView appSettingIcon;

  @NonNull
  public final RelativeLayout appSettingLayout;

  @NonNull
  public final AccessiblityTextView appSettingText;

  @NonNull
  public final AccessiblityTextView checkOutLabel;

  /**
   * Typed as RelativeLayout, so callers get a layout container here, not a Button, and handle it
   * through the View and ViewGroup API.
   */
  @NonNull
  public final RelativeLayout editButton;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final AccessiblityTextView favoriteText;

  @NonNull
  public final RelativeLayout hotelInfo;

  /**
   * Typed AppCompatImageView, like hotelInfoIcon, while other icons such as aboutStaytusIcon use
   * plain ImageView; the field type must match the class of the view in the layout, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView hotelInfoArrow;

  @NonNull
  public final AppCompatImageView hotelInfoIcon;

  @NonNull
  public final AccessiblityTextView hotelNameLabel;

  @NonNull
  public final ImageView invitationCodeIcon;

  @NonNull
  public final RelativeLayout invitationCodeLayout;

  @NonNull
  public final AccessiblityTextView invitationCodeText;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final AppCompatImageView myCollectionIcon;

  @NonNull
  public final RelativeLayout myCollectionLayout;

  @NonNull
  public final AccessiblityTextView myCollectionText;

  @NonNull
  public final ImageView myPreferenceIcon;

  @NonNull
  public final RelativeLayout myPreferenceLayout;

  @NonNull
  public final AccessiblityTextView myPreferenceText;

  /**
   * Both this group and hotelInfo are required, so the layout must contain both; bind does not
   * treat either one as optional.
   */
  @NonNull
  public final RelativeLayout noHotelInfo;

  @NonNull
  public final AppCompatImageView noHotelInfoIcon;

  @NonNull
  public final AccessiblityTextView noHotelLabel;

  /**
   * The separator fields, noSepHotelInfo and the sep fields below, are plain View, so bind accepts
   * any view class for these ids.
   */
  @NonNull
  public final View noSepHotelInfo;

  @NonNull
  public final AccessiblityTextView otherDetailLabel;

  /**
   * The same object as rootView, exposed under the layout's own id name; bind fills it by casting
   * the root, not by searching for it.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout profileBasicInfoLayout;

  @NonNull
  public final RelativeLayout profilePicLayout;

  @NonNull
  public final AccessiblityTextView reservationCount;

  @NonNull
  public final AppCompatImageView reservationIcon;

  @NonNull
  public final RelativeLayout reservationLayout;

  @NonNull
  public final AccessiblityTextView reservationText;

  @NonNull
  public final AccessiblityTextView roomNoLabel;

  @NonNull
  public final View sepBasicInfo;

  @NonNull
  public final View sepHotelInfo;

  @NonNull
  public final View sepMyRequest;

  @NonNull
  public final AppCompatImageView shareProfileIcon;

  @NonNull
  public final RelativeLayout shareProfileLayout;

  @NonNull
  public final AccessiblityTextView shareProfileText;

  @NonNull
  public final ImageView signOutIcon;

  @NonNull
  public final RelativeLayout signOutLayout;

  @NonNull
  public final AccessiblityTextView signOutText;

  @NonNull
  public final AccessiblityTextView userNameLabel;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null. The parameter order must match the call at the end of bind position
   * for position, since several neighbours share a type and a swap would still compile.
   */
  private FragmentSlideSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aboutStaytusIcon, @NonNull RelativeLayout aboutStaytusLayout,
      @NonNull AccessiblityTextView aboutStaytusText, @NonNull ImageView appSettingIcon,
      @NonNull RelativeLayout appSettingLayout, @NonNull AccessiblityTextView appSettingText,
      @NonNull AccessiblityTextView checkOutLabel, @NonNull RelativeLayout editButton,
      @NonNull AppCompatImageView favoriteIcon, @NonNull RelativeLayout favoriteLayout,
      @NonNull AccessiblityTextView favoriteText, @NonNull RelativeLayout hotelInfo,
      @NonNull AppCompatImageView hotelInfoArrow, @NonNull AppCompatImageView hotelInfoIcon,
      @NonNull AccessiblityTextView hotelNameLabel, @NonNull ImageView invitationCodeIcon,
      @NonNull RelativeLayout invitationCodeLayout,
      @NonNull AccessiblityTextView invitationCodeText, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivProfileImage, @NonNull AppCompatImageView myCollectionIcon,
      @NonNull RelativeLayout myCollectionLayout, @NonNull AccessiblityTextView myCollectionText,
      @NonNull ImageView myPreferenceIcon, @NonNull RelativeLayout myPreferenceLayout,
      @NonNull AccessiblityTextView myPreferenceText, @NonNull RelativeLayout noHotelInfo,
      @NonNull AppCompatImageView noHotelInfoIcon, @NonNull AccessiblityTextView noHotelLabel,
      @NonNull View noSepHotelInfo, @NonNull AccessiblityTextView otherDetailLabel,
      @NonNull RelativeLayout parentLayout, @NonNull RelativeLayout profileBasicInfoLayout,
      @NonNull RelativeLayout profilePicLayout, @NonNull AccessiblityTextView reservationCount,
      @NonNull AppCompatImageView reservationIcon, @NonNull RelativeLayout reservationLayout,
      @NonNull AccessiblityTextView reservationText, @NonNull AccessiblityTextView roomNoLabel,
      @NonNull View sepBasicInfo, @NonNull View sepHotelInfo, @NonNull View sepMyRequest,
      @NonNull AppCompatImageView shareProfileIcon, @NonNull RelativeLayout shareProfileLayout,
      @NonNull AccessiblityTextView shareProfileText, @NonNull ImageView signOutIcon,
      @NonNull RelativeLayout signOutLayout, @NonNull AccessiblityTextView signOutText,
      @NonNull AccessiblityTextView userNameLabel) {
    this.rootView = rootView;
    this.aboutStaytusIcon = aboutStaytusIcon;
    this.aboutStaytusLayout = aboutStaytusLayout;
    this.aboutStaytusText = aboutStaytusText;
    this.appSettingIcon = appSettingIcon;
    this.appSettingLayout = appSettingLayout;
    this.appSettingText = appSettingText;
    this.checkOutLabel = checkOutLabel;
    this.editButton = editButton;
    this.favoriteIcon = favoriteIcon;
    this.favoriteLayout = favoriteLayout;
    this.favoriteText = favoriteText;
    this.hotelInfo = hotelInfo;
    this.hotelInfoArrow = hotelInfoArrow;
    this.hotelInfoIcon = hotelInfoIcon;
    this.hotelNameLabel = hotelNameLabel;
    this.invitationCodeIcon = invitationCodeIcon;
    this.invitationCodeLayout = invitationCodeLayout;
    this.invitationCodeText = invitationCodeText;
    this.ivEdit = ivEdit;
    this.ivProfileImage = ivProfileImage;
    this.myCollectionIcon = myCollectionIcon;
    this.myCollectionLayout = myCollectionLayout;
    this.myCollectionText = myCollectionText;
    this.myPreferenceIcon = myPreferenceIcon;
    this.myPreferenceLayout = myPreferenceLayout;
    this.myPreferenceText = myPreferenceText;
    this.noHotelInfo = noHotelInfo;
    this.noHotelInfoIcon = noHotelInfoIcon;
    this.noHotelLabel = noHotelLabel;
    this.noSepHotelInfo = noSepHotelInfo;
    this.otherDetailLabel = otherDetailLabel;
    this.parentLayout = parentLayout;
    this.profileBasicInfoLayout = profileBasicInfoLayout;
    this.profilePicLayout = profilePicLayout;
    this.reservationCount = reservationCount;
    this.reservationIcon = reservationIcon;
    this.reservationLayout = reservationLayout;
    this.reservationText = reservationText;
    this.roomNoLabel = roomNoLabel;
    this.sepBasicInfo = sepBasicInfo;
    this.sepHotelInfo = sepHotelInfo;
    this.sepMyRequest = sepMyRequest;
    this.shareProfileIcon = shareProfileIcon;
    this.shareProfileLayout = shareProfileLayout;
    this.shareProfileText = shareProfileText;
    this.signOutIcon = signOutIcon;
    this.signOutLayout = signOutLayout;
    this.signOutText = signOutText;
    this.userNameLabel = userNameLabel;
  }

  /**
   * Returns the view passed to bind, which is also the view inflate creates; a fragment would hand
   * this back as its content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentSlideSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build layout params for the root even when
   * attachToParent is false. When attachToParent is true, parent must be non-null, because addView
   * is then called on it.
   */
  @NonNull
  public static FragmentSlideSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps root as the inflated layout itself; with
    // true, the inflater would return the parent and bind would run against the wrong view.
    View root = inflater.inflate(R.layout.fragment_slide_settings, parent, false);
    // The root is added to parent before bind runs, so if bind then throws for a missing id, the
    // view has already been attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one path, so a layout missing a required id fails here in the
    // same way a direct bind call would.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id it cannot find. If rootView is not a
   * RelativeLayout, the cast that fills parentLayout throws a ClassCastException, but only after
   * every lookup before it has succeeded.
   */
  @NonNull
  public static FragmentSlideSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // A labeled block stands in for 49 nested ifs: each failed lookup leaves it through break with
    // id still set, and only the return at its end skips the code after it.
    missingId: {
      id = R.id.about_staytus_icon;
      // findChildViewById is generic, so the target type is inferred from the variable; a view of
      // another class under this id fails at run time on assignment, not at compile time.
      ImageView aboutStaytusIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutStaytusIcon == null) {
        // Leaving here skips every later lookup, so only the first missing id, in this fixed
        // order, is reported even when several are absent.
        break missingId;
      }

      id = R.id.about_staytus_layout;
      RelativeLayout aboutStaytusLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutStaytusLayout == null) {
        break missingId;
      }

      id = R.id.about_staytus_text;
      AccessiblityTextView aboutStaytusText = ViewBindings.findChildViewById(rootView, id);
      if (aboutStaytusText == null) {
        break missingId;
      }

      id = R.id.app_setting_icon;
      ImageView appSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (appSettingIcon == null) {
        break missingId;
      }

      id = R.id.app_setting_layout;
      RelativeLayout appSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (appSettingLayout == null) {
        break missingId;
      }

      id = R.id.app_setting_text;
      AccessiblityTextView appSettingText = ViewBindings.findChildViewById(rootView, id);
      if (appSettingText == null) {
        break missingId;
      }

      id = R.id.check_out_label;
      AccessiblityTextView checkOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkOutLabel == null) {
        break missingId;
      }

      id = R.id.edit_button;
      RelativeLayout editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.favorite_text;
      AccessiblityTextView favoriteText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.hotel_info;
      RelativeLayout hotelInfo = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfo == null) {
        break missingId;
      }

      id = R.id.hotel_info_arrow;
      AppCompatImageView hotelInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoArrow == null) {
        break missingId;
      }

      id = R.id.hotel_info_icon;
      AppCompatImageView hotelInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotelInfoIcon == null) {
        break missingId;
      }

      id = R.id.hotel_name_label;
      AccessiblityTextView hotelNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (hotelNameLabel == null) {
        break missingId;
      }

      id = R.id.invitation_code_icon;
      ImageView invitationCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeIcon == null) {
        break missingId;
      }

      id = R.id.invitation_code_layout;
      RelativeLayout invitationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeLayout == null) {
        break missingId;
      }

      id = R.id.invitation_code_text;
      AccessiblityTextView invitationCodeText = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeText == null) {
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

      id = R.id.my_collection_icon;
      AppCompatImageView myCollectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (myCollectionIcon == null) {
        break missingId;
      }

      id = R.id.my_collection_layout;
      RelativeLayout myCollectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCollectionLayout == null) {
        break missingId;
      }

      id = R.id.my_collection_text;
      AccessiblityTextView myCollectionText = ViewBindings.findChildViewById(rootView, id);
      if (myCollectionText == null) {
        break missingId;
      }

      id = R.id.my_preference_icon;
      ImageView myPreferenceIcon = ViewBindings.findChildViewById(rootView, id);
      if (myPreferenceIcon == null) {
        break missingId;
      }

      id = R.id.my_preference_layout;
      RelativeLayout myPreferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (myPreferenceLayout == null) {
        break missingId;
      }

      id = R.id.my_preference_text;
      AccessiblityTextView myPreferenceText = ViewBindings.findChildViewById(rootView, id);
      if (myPreferenceText == null) {
        break missingId;
      }

      // Example: if the layout lacks no_hotel_label, all lookups up to no_hotel_info_icon succeed,
      // id is then set to R.id.no_hotel_label, the lookup returns null, the block is left, and the
      // message names that id.
      id = R.id.no_hotel_info;
      RelativeLayout noHotelInfo = ViewBindings.findChildViewById(rootView, id);
      if (noHotelInfo == null) {
        break missingId;
      }

      id = R.id.no_hotel_info_icon;
      AppCompatImageView noHotelInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (noHotelInfoIcon == null) {
        break missingId;
      }

      id = R.id.no_hotel_label;
      AccessiblityTextView noHotelLabel = ViewBindings.findChildViewById(rootView, id);
      if (noHotelLabel == null) {
        break missingId;
      }

      id = R.id.no_sep_hotel_info;
      View noSepHotelInfo = ViewBindings.findChildViewById(rootView, id);
      if (noSepHotelInfo == null) {
        break missingId;
      }

      id = R.id.other_detail_label;
      AccessiblityTextView otherDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailLabel == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, because it is the view this
      // method was given. No id is set for this step, so id still holds R.id.other_detail_label,
      // but no break can occur here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // Lookups pick up again after the cast, so a failure from here on still reports the right
      // id, because each step sets id before it searches.
      id = R.id.profile_basic_info_layout;
      RelativeLayout profileBasicInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileBasicInfoLayout == null) {
        break missingId;
      }

      id = R.id.profile_pic_layout;
      RelativeLayout profilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePicLayout == null) {
        break missingId;
      }

      id = R.id.reservation_count;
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

      id = R.id.room_no_label;
      AccessiblityTextView roomNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (roomNoLabel == null) {
        break missingId;
      }

      id = R.id.sep_basic_info;
      View sepBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (sepBasicInfo == null) {
        break missingId;
      }

      id = R.id.sep_hotel_info;
      View sepHotelInfo = ViewBindings.findChildViewById(rootView, id);
      if (sepHotelInfo == null) {
        break missingId;
      }

      id = R.id.sep_my_request;
      View sepMyRequest = ViewBindings.findChildViewById(rootView, id);
      if (sepMyRequest == null) {
        break missingId;
      }

      id = R.id.share_profile_icon;
      AppCompatImageView shareProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareProfileIcon == null) {
        break missingId;
      }

      id = R.id.share_profile_layout;
      RelativeLayout shareProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareProfileLayout == null) {
        break missingId;
      }

      id = R.id.share_profile_text;
      AccessiblityTextView shareProfileText = ViewBindings.findChildViewById(rootView, id);
      if (shareProfileText == null) {
        break missingId;
      }

      id = R.id.sign_out_icon;
      ImageView signOutIcon = ViewBindings.findChildViewById(rootView, id);
      if (signOutIcon == null) {
        break missingId;
      }

      id = R.id.sign_out_layout;
      RelativeLayout signOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (signOutLayout == null) {
        break missingId;
      }

      id = R.id.sign_out_text;
      AccessiblityTextView signOutText = ViewBindings.findChildViewById(rootView, id);
      if (signOutText == null) {
        break missingId;
      }

      // The last required lookup; once it passes, every local is non-null and the constructor
      // below can run.
      id = R.id.user_name_label;
      AccessiblityTextView userNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabel == null) {
        break missingId;
      }

      // parentLayout appears twice, first as the rootView argument and again for the parentLayout
      // field, so getRoot() and parentLayout return the same object.
      return new FragmentSlideSettingsBinding(parentLayout, aboutStaytusIcon, aboutStaytusLayout,
          aboutStaytusText, appSettingIcon, appSettingLayout, appSettingText, checkOutLabel,
          editButton, favoriteIcon, favoriteLayout, favoriteText, hotelInfo, hotelInfoArrow,
          hotelInfoIcon, hotelNameLabel, invitationCodeIcon, invitationCodeLayout,
          invitationCodeText, ivEdit, ivProfileImage, myCollectionIcon, myCollectionLayout,
          myCollectionText, myPreferenceIcon, myPreferenceLayout, myPreferenceText, noHotelInfo,
          noHotelInfoIcon, noHotelLabel, noSepHotelInfo, otherDetailLabel, parentLayout,
          profileBasicInfoLayout, profilePicLayout, reservationCount, reservationIcon,
          reservationLayout, reservationText, roomNoLabel, sepBasicInfo, sepHotelInfo, sepMyRequest,
          shareProfileIcon, shareProfileLayout, shareProfileText, signOutIcon, signOutLayout,
          signOutText, userNameLabel);
    }
    // Reached only through a break, so id always holds a real view id from R.id. getResourceName
    // gives its full name in the package:id/entry form, such as an entry of sign_out_text when
    // that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException instead of a checked exception, so inflate and bind declare no throws
    // clause, and a missing view shows up as a runtime crash at the call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

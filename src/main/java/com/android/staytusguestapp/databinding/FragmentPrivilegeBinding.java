/*
 * Ties the privilege detail layout to typed fields, so a caller can reach its views without
 * looking each one up again. A caller can inflate the layout resource through either inflate
 * overload, or pass an existing view hierarchy to bind; both paths end in bind. bind fetches every
 * required child view by ID, one after another, stops at the first one that is absent and throws
 * with that view's resource name. Otherwise it passes all of them to the private constructor. The
 * scroll view at the top of the layout serves both as the root and as the mainScroll field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.others.CustomScrollView;

/**
 * Instances come only from bind, because the constructor is private. bind calls the constructor
 * only after every lookup has returned a view, so a caller holding an instance can use any public
 * field without a null check.
 */
public final class FragmentPrivilegeBinding implements ViewBinding {
  /**
   * Holds the same object as mainScroll; bind passes the cast root into both constructor slots. It
   * is kept private and exposed through getRoot so that the ViewBinding contract returns the
   * concrete scroll view type.
   */
  @NonNull
  private final CustomScrollView rootView;

  @NonNull
  public final RelativeLayout callAction;

  @NonNull
  public final AppCompatImageView callIcon;

  @NonNull
  public final AccessiblityTextView callText;

  @NonNull
  public final RelativeLayout chatAction;

  @NonNull
  public final AppCompatImageView chatIcon;

  @NonNull
  public final AccessiblityTextView chatText;

  @NonNull
  public final RelativeLayout emailAction;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final AccessiblityTextView emailText;

  @NonNull
  public final RelativeLayout eventAction;

  @NonNull
  public final AppCompatImageView eventIcon;

  @NonNull
  public final AccessiblityTextView eventText;

  @NonNull
  public final LinearLayout likeReedem;

  /**
   * Not found by ID like the other fields. bind fills it by casting the root view itself, so it
   * never fails the missing-view check and always equals getRoot().
   */
  @NonNull
  public final CustomScrollView mainScroll;

  @NonNull
  public final ConstraintLayout onScreenPrivilege;

  @NonNull
  public final AppCompatImageView privilegeBackground;

  @NonNull
  public final AppCompatImageView privilegeBannerImageView;

  @NonNull
  public final RelativeLayout privilegeLike;

  @NonNull
  public final AppCompatImageView privilegeLikeIcon;

  @NonNull
  public final AccessiblityTextView privilegeLikeText;

  @NonNull
  public final RelativeLayout privilegeRedeem;

  @NonNull
  public final AppCompatImageView privilegeRedeemIcon;

  @NonNull
  public final AccessiblityTextView privilegeRedeemMessage;

  @NonNull
  public final AccessiblityTextView privilegeRedeemText;

  @NonNull
  public final AccessiblityTextView privilegeSubtitle;

  @NonNull
  public final AccessiblityTextView privilegeTitle;

  @NonNull
  public final AccessiblityTextView privilegeValidity;

  /**
   * Typed as a plain View, so whatever view class the layout places under this ID satisfies the
   * lookup, and callers get only the base View API.
   */
  @NonNull
  public final View separatorButtons;

  @NonNull
  public final AppCompatImageView showMoreImageView;

  @NonNull
  public final LinearLayout termsAndActions;

  @NonNull
  public final AccessiblityTextView termsText;

  @NonNull
  public final RelativeLayout urlAction;

  @NonNull
  public final AppCompatImageView urlIcon;

  @NonNull
  public final AccessiblityTextView urlText;

  @NonNull
  public final RelativeLayout validityBox;

  @NonNull
  public final AppCompatImageView validityBoxImage;

  @NonNull
  public final AccessiblityTextView validityIntro;

  @NonNull
  public final AccessiblityTextView validityText;

  /**
   * Takes the views in the same order as the field declarations and stores them as given, without
   * checking them. The non-null guarantee comes from bind, so any new field must be added here, in
   * the field list and in bind's lookup and call, all at the same position.
   */
  private FragmentPrivilegeBinding(@NonNull CustomScrollView rootView,
      @NonNull RelativeLayout callAction, @NonNull AppCompatImageView callIcon,
      @NonNull AccessiblityTextView callText, @NonNull RelativeLayout chatAction,
      @NonNull AppCompatImageView chatIcon, @NonNull AccessiblityTextView chatText,
      @NonNull RelativeLayout emailAction, @NonNull AppCompatImageView emailIcon,
      @NonNull AccessiblityTextView emailText, @NonNull RelativeLayout eventAction,
      @NonNull AppCompatImageView eventIcon, @NonNull AccessiblityTextView eventText,
      @NonNull LinearLayout likeReedem, @NonNull CustomScrollView mainScroll,
      @NonNull ConstraintLayout onScreenPrivilege,
      @NonNull AppCompatImageView privilegeBackground,
      @NonNull AppCompatImageView privilegeBannerImageView,
      @NonNull RelativeLayout privilegeLike, @NonNull AppCompatImageView privilegeLikeIcon,
      @NonNull AccessiblityTextView privilegeLikeText, @NonNull RelativeLayout privilegeRedeem,
      @NonNull AppCompatImageView privilegeRedeemIcon,
      @NonNull AccessiblityTextView privilegeRedeemMessage,
      @NonNull AccessiblityTextView privilegeRedeemText,
      @NonNull AccessiblityTextView privilegeSubtitle, @NonNull AccessiblityTextView privilegeTitle,
      @NonNull AccessiblityTextView privilegeValidity, @NonNull View separatorButtons,
      @NonNull AppCompatImageView showMoreImageView, @NonNull LinearLayout termsAndActions,
      @NonNull AccessiblityTextView termsText, @NonNull RelativeLayout urlAction,
      @NonNull AppCompatImageView urlIcon, @NonNull AccessiblityTextView urlText,
      @NonNull RelativeLayout validityBox, @NonNull AppCompatImageView validityBoxImage,
      @NonNull AccessiblityTextView validityIntro, @NonNull AccessiblityTextView validityText) {
    this.rootView = rootView;
    this.callAction = callAction;
    this.callIcon = callIcon;
    this.callText = callText;
    this.chatAction = chatAction;
    this.chatIcon = chatIcon;
    this.chatText = chatText;
    this.emailAction = emailAction;
    this.emailIcon = emailIcon;
    this.emailText = emailText;
    this.eventAction = eventAction;
    this.eventIcon = eventIcon;
    this.eventText = eventText;
    this.likeReedem = likeReedem;
    this.mainScroll = mainScroll;
    this.onScreenPrivilege = onScreenPrivilege;
    this.privilegeBackground = privilegeBackground;
    this.privilegeBannerImageView = privilegeBannerImageView;
    this.privilegeLike = privilegeLike;
    this.privilegeLikeIcon = privilegeLikeIcon;
    this.privilegeLikeText = privilegeLikeText;
    this.privilegeRedeem = privilegeRedeem;
    this.privilegeRedeemIcon = privilegeRedeemIcon;
    this.privilegeRedeemMessage = privilegeRedeemMessage;
    this.privilegeRedeemText = privilegeRedeemText;
    this.privilegeSubtitle = privilegeSubtitle;
    this.privilegeTitle = privilegeTitle;
    this.privilegeValidity = privilegeValidity;
    this.separatorButtons = separatorButtons;
    this.showMoreImageView = showMoreImageView;
    this.termsAndActions = termsAndActions;
    this.termsText = termsText;
    this.urlAction = urlAction;
    this.urlIcon = urlIcon;
    this.urlText = urlText;
    this.validityBox = validityBox;
    this.validityBoxImage = validityBoxImage;
    this.validityIntro = validityIntro;
    this.validityText = validityText;
  }

  /**
   * Returns the top scroll view of the layout, which is what a fragment would return as its
   * content view.
   */
  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root element's layout attributes
   * against, so those attributes are dropped and the root gets default layout params once it is
   * added somewhere.
   */
  @NonNull
  public static FragmentPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout params. Attachment is then done manually below, so that inflate always
    // returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_privilege, parent, false);
    // A true flag with a null parent makes the addView call throw NullPointerException. Callers
    // that want attachment must therefore supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds every required ID, whether it was just inflated or
   * already on screen. It either returns a complete binding or throws; it never returns a partial
   * one.
   */
  @NonNull
  public static FragmentPrivilegeBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor call to the
    // error code. Because id is reassigned before every lookup, it still holds the ID that failed
    // when control arrives there. For example, if call_action is found but call_icon is not, id
    // equals R.id.call_icon at the break, and that is the name reported.
    missingId: {
      id = R.id.call_action;
      RelativeLayout callAction = ViewBindings.findChildViewById(rootView, id);
      if (callAction == null) {
        break missingId;
      }

      id = R.id.call_icon;
      AppCompatImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.call_text;
      AccessiblityTextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.chat_action;
      RelativeLayout chatAction = ViewBindings.findChildViewById(rootView, id);
      if (chatAction == null) {
        break missingId;
      }

      id = R.id.chat_icon;
      AppCompatImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.chat_text;
      AccessiblityTextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.email_action;
      RelativeLayout emailAction = ViewBindings.findChildViewById(rootView, id);
      if (emailAction == null) {
        break missingId;
      }

      id = R.id.email_icon;
      AppCompatImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.email_text;
      AccessiblityTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.event_action;
      RelativeLayout eventAction = ViewBindings.findChildViewById(rootView, id);
      if (eventAction == null) {
        break missingId;
      }

      id = R.id.event_icon;
      AppCompatImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.event_text;
      AccessiblityTextView eventText = ViewBindings.findChildViewById(rootView, id);
      if (eventText == null) {
        break missingId;
      }

      id = R.id.like_reedem;
      LinearLayout likeReedem = ViewBindings.findChildViewById(rootView, id);
      if (likeReedem == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a CustomScrollView. That would
      // surface from bind instead of the missing-view error, and only after the lookups that come
      // before it have succeeded.
      CustomScrollView mainScroll = (CustomScrollView) rootView;

      id = R.id.on_screen_privilege;
      ConstraintLayout onScreenPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (onScreenPrivilege == null) {
        break missingId;
      }

      id = R.id.privilege_background;
      AppCompatImageView privilegeBackground = ViewBindings.findChildViewById(rootView, id);
      if (privilegeBackground == null) {
        break missingId;
      }

      id = R.id.privilege_banner_image_view;
      AppCompatImageView privilegeBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (privilegeBannerImageView == null) {
        break missingId;
      }

      id = R.id.privilege_like;
      RelativeLayout privilegeLike = ViewBindings.findChildViewById(rootView, id);
      if (privilegeLike == null) {
        break missingId;
      }

      id = R.id.privilege_like_icon;
      AppCompatImageView privilegeLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (privilegeLikeIcon == null) {
        break missingId;
      }

      id = R.id.privilege_like_text;
      AccessiblityTextView privilegeLikeText = ViewBindings.findChildViewById(rootView, id);
      if (privilegeLikeText == null) {
        break missingId;
      }

      id = R.id.privilege_redeem;
      RelativeLayout privilegeRedeem = ViewBindings.findChildViewById(rootView, id);
      if (privilegeRedeem == null) {
        break missingId;
      }

      id = R.id.privilege_redeem_icon;
      AppCompatImageView privilegeRedeemIcon = ViewBindings.findChildViewById(rootView, id);
      if (privilegeRedeemIcon == null) {
        break missingId;
      }

      id = R.id.privilege_redeem_message;
      AccessiblityTextView privilegeRedeemMessage = ViewBindings.findChildViewById(rootView, id);
      if (privilegeRedeemMessage == null) {
        break missingId;
      }

      id = R.id.privilege_redeem_text;
      AccessiblityTextView privilegeRedeemText = ViewBindings.findChildViewById(rootView, id);
      if (privilegeRedeemText == null) {
        break missingId;
      }

      id = R.id.privilege_subtitle;
      AccessiblityTextView privilegeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (privilegeSubtitle == null) {
        break missingId;
      }

      id = R.id.privilege_title;
      AccessiblityTextView privilegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (privilegeTitle == null) {
        break missingId;
      }

      id = R.id.privilege_validity;
      AccessiblityTextView privilegeValidity = ViewBindings.findChildViewById(rootView, id);
      if (privilegeValidity == null) {
        break missingId;
      }

      id = R.id.separator_buttons;
      View separatorButtons = ViewBindings.findChildViewById(rootView, id);
      if (separatorButtons == null) {
        break missingId;
      }

      id = R.id.showMoreImageView;
      AppCompatImageView showMoreImageView = ViewBindings.findChildViewById(rootView, id);
      if (showMoreImageView == null) {
        break missingId;
      }

      id = R.id.terms_and_actions;
      LinearLayout termsAndActions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndActions == null) {
        break missingId;
      }

      id = R.id.terms_text;
      AccessiblityTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.url_action;
      RelativeLayout urlAction = ViewBindings.findChildViewById(rootView, id);
      if (urlAction == null) {
        break missingId;
      }

      id = R.id.url_icon;
      AppCompatImageView urlIcon = ViewBindings.findChildViewById(rootView, id);
      if (urlIcon == null) {
        break missingId;
      }

      id = R.id.url_text;
      AccessiblityTextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      id = R.id.validity_box;
      RelativeLayout validityBox = ViewBindings.findChildViewById(rootView, id);
      if (validityBox == null) {
        break missingId;
      }

      id = R.id.validity_box_image;
      AppCompatImageView validityBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (validityBoxImage == null) {
        break missingId;
      }

      id = R.id.validity_intro;
      AccessiblityTextView validityIntro = ViewBindings.findChildViewById(rootView, id);
      if (validityIntro == null) {
        break missingId;
      }

      id = R.id.validity_text;
      AccessiblityTextView validityText = ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      // The same cast as for mainScroll, repeated for the root slot, so both fields refer to one
      // object.
      return new FragmentPrivilegeBinding((CustomScrollView) rootView, callAction, callIcon,
          callText, chatAction, chatIcon, chatText, emailAction, emailIcon, emailText, eventAction,
          eventIcon, eventText, likeReedem, mainScroll, onScreenPrivilege, privilegeBackground,
          privilegeBannerImageView, privilegeLike, privilegeLikeIcon, privilegeLikeText,
          privilegeRedeem, privilegeRedeemIcon, privilegeRedeemMessage, privilegeRedeemText,
          privilegeSubtitle, privilegeTitle, privilegeValidity, separatorButtons, showMoreImageView,
          termsAndActions, termsText, urlAction, urlIcon, urlText, validityBox, validityBoxImage,
          validityIntro, validityText);
    }
    // Converts the failing numeric ID into its resource name, of the form package:id/entry, so the
    // error names the view. For example, a missing terms_text yields a name ending in
    // id/terms_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that catches this exception type around bind or
    // inflate will also catch a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

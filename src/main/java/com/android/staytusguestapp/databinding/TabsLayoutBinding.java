/*
 * Builds typed handles to the views of the tabs_layout resource, so callers read fields instead of
 * searching the tree by ID. Both inflate overloads create the view tree from that layout and pass
 * it to bind. bind looks up each required ID in a fixed order and calls the private constructor
 * only after every lookup has succeeded. The root must be a LinearLayout, and it is exposed both
 * through getRoot and as tabParentBoxLayout. If any view is absent, bind throws a
 * NullPointerException that names the resource, so a partly filled binding is never returned.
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
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.caverock.androidsvg.SVGImageView;

/**
 * Holds the tab buttons together with their icons, labels and badge text views. Every field is
 * final and is set once in the constructor, so an instance keeps pointing at the tree it was bound
 * to for its whole life.
 */
public final class TabsLayoutBinding implements ViewBinding {
  /**
   * Top view of the bound tree. It is the same object as tabParentBoxLayout, because bind passes
   * the root, cast to LinearLayout, for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityButton;

  @NonNull
  public final ImageView activityIcon;

  @NonNull
  public final AccessiblityTextView chatBadge;

  @NonNull
  public final RelativeLayout chatButton;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final AccessiblityTextView chatText;

  @NonNull
  public final RelativeLayout dinningDrinkingButton;

  @NonNull
  public final ImageView dinningDrinkingIcon;

  @NonNull
  public final AccessiblityTextView dinningDrinkingText;

  @NonNull
  public final RelativeLayout discoverButton;

  @NonNull
  public final RelativeLayout loyaltyButton;

  /**
   * Unlike the other icons, this is an androidsvg SVGImageView. The generic lookup in bind casts
   * to the declared type, so the layout must declare this view with a matching class or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final SVGImageView loyaltyIcon;

  @NonNull
  public final AccessiblityTextView loyaltyText;

  @NonNull
  public final RelativeLayout moreButton;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final AccessiblityTextView moreText;

  @NonNull
  public final RelativeLayout myHotelButton;

  @NonNull
  public final ImageView myHotelIcon;

  @NonNull
  public final AccessiblityTextView myHotelText;

  @NonNull
  public final AccessiblityTextView privilegesBadge;

  @NonNull
  public final RelativeLayout privilegesButton;

  /**
   * Declared as AppCompatImageView, not a plain ImageView. The type in the layout has to match for
   * the same cast reason as the other icons.
   */
  @NonNull
  public final AppCompatImageView privilegesIcon;

  @NonNull
  public final AccessiblityTextView privilegesText;

  @NonNull
  public final RelativeLayout requestButton;

  @NonNull
  public final ImageView requestIcon;

  @NonNull
  public final AccessiblityTextView requestText;

  @NonNull
  public final AccessiblityTextView scheduleText;

  @NonNull
  public final AccessiblityTextView socialMediaBadge;

  @NonNull
  public final AppCompatImageView socialMediaIcon;

  @NonNull
  public final AccessiblityTextView socialMediaText;

  /**
   * Not found by ID. bind fills this field with the root view itself, so changing the layout's
   * root type means changing this field's type as well.
   */
  @NonNull
  public final LinearLayout tabParentBoxLayout;

  @NonNull
  public final AccessiblityTextView timelyTipText;

  @NonNull
  public final AccessiblityTextView timelyTipsBadge;

  @NonNull
  public final RelativeLayout timelyTipsButton;

  @NonNull
  public final ImageView timelyTipsIcon;

  private TabsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityButton, @NonNull ImageView activityIcon,
      @NonNull AccessiblityTextView chatBadge, @NonNull RelativeLayout chatButton,
      @NonNull ImageView chatIcon, @NonNull AccessiblityTextView chatText,
      @NonNull RelativeLayout dinningDrinkingButton, @NonNull ImageView dinningDrinkingIcon,
      @NonNull AccessiblityTextView dinningDrinkingText, @NonNull RelativeLayout discoverButton,
      @NonNull RelativeLayout loyaltyButton, @NonNull SVGImageView loyaltyIcon,
      @NonNull AccessiblityTextView loyaltyText, @NonNull RelativeLayout moreButton,
      @NonNull ImageView moreIcon, @NonNull AccessiblityTextView moreText,
      @NonNull RelativeLayout myHotelButton, @NonNull ImageView myHotelIcon,
      @NonNull AccessiblityTextView myHotelText, @NonNull AccessiblityTextView privilegesBadge,
      @NonNull RelativeLayout privilegesButton, @NonNull AppCompatImageView privilegesIcon,
      @NonNull AccessiblityTextView privilegesText, @NonNull RelativeLayout requestButton,
      @NonNull ImageView requestIcon, @NonNull AccessiblityTextView requestText,
      @NonNull AccessiblityTextView scheduleText, @NonNull AccessiblityTextView socialMediaBadge,
      @NonNull AppCompatImageView socialMediaIcon, @NonNull AccessiblityTextView socialMediaText,
      @NonNull LinearLayout tabParentBoxLayout, @NonNull AccessiblityTextView timelyTipText,
      @NonNull AccessiblityTextView timelyTipsBadge, @NonNull RelativeLayout timelyTipsButton,
      @NonNull ImageView timelyTipsIcon) {
    this.rootView = rootView;
    this.activityButton = activityButton;
    this.activityIcon = activityIcon;
    this.chatBadge = chatBadge;
    this.chatButton = chatButton;
    this.chatIcon = chatIcon;
    this.chatText = chatText;
    this.dinningDrinkingButton = dinningDrinkingButton;
    this.dinningDrinkingIcon = dinningDrinkingIcon;
    this.dinningDrinkingText = dinningDrinkingText;
    this.discoverButton = discoverButton;
    this.loyaltyButton = loyaltyButton;
    this.loyaltyIcon = loyaltyIcon;
    this.loyaltyText = loyaltyText;
    this.moreButton = moreButton;
    this.moreIcon = moreIcon;
    this.moreText = moreText;
    this.myHotelButton = myHotelButton;
    this.myHotelIcon = myHotelIcon;
    this.myHotelText = myHotelText;
    this.privilegesBadge = privilegesBadge;
    this.privilegesButton = privilegesButton;
    this.privilegesIcon = privilegesIcon;
    this.privilegesText = privilegesText;
    this.requestButton = requestButton;
    this.requestIcon = requestIcon;
    this.requestText = requestText;
    this.scheduleText = scheduleText;
    this.socialMediaBadge = socialMediaBadge;
    this.socialMediaIcon = socialMediaIcon;
    this.socialMediaText = socialMediaText;
    this.tabParentBoxLayout = tabParentBoxLayout;
    this.timelyTipText = timelyTipText;
    this.timelyTipsBadge = timelyTipsBadge;
    this.timelyTipsButton = timelyTipsButton;
    this.timelyTipsIcon = timelyTipsIcon;
  }

  /**
   * Returns the LinearLayout root rather than a plain View, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching. Without a parent, the
   * inflater cannot create layout params from the root's layout_ attributes, so the caller must
   * supply them when adding the root somewhere.
   */
  @NonNull
  public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true. That way the inflater returns the
    // layout's own root instead of the parent, and bind receives the tree it expects. The parent
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.tabs_layout, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as that tree contains every required ID. A
   * lookup can find a view of the right ID anywhere under rootView, not only among direct
   * children.
   */
  @NonNull
  public static TabsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the throw below. id is
    // assigned before each lookup, so at the break it still holds the ID that failed. For example,
    // if activity_button, activity_icon and chat_badge are found but chat_button is absent, id
    // equals R.id.chat_button and the message names chat_button. Lookups after the first failure
    // are never attempted.
    missingId: {
      id = R.id.activity_button;
      RelativeLayout activityButton = ViewBindings.findChildViewById(rootView, id);
      if (activityButton == null) {
        break missingId;
      }

      id = R.id.activity_icon;
      ImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.chat_badge;
      AccessiblityTextView chatBadge = ViewBindings.findChildViewById(rootView, id);
      if (chatBadge == null) {
        break missingId;
      }

      id = R.id.chat_button;
      RelativeLayout chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.chat_icon;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.chat_text;
      AccessiblityTextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.dinning_drinking_button;
      RelativeLayout dinningDrinkingButton = ViewBindings.findChildViewById(rootView, id);
      if (dinningDrinkingButton == null) {
        break missingId;
      }

      id = R.id.dinning_drinking_icon;
      ImageView dinningDrinkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (dinningDrinkingIcon == null) {
        break missingId;
      }

      id = R.id.dinning_drinking_text;
      AccessiblityTextView dinningDrinkingText = ViewBindings.findChildViewById(rootView, id);
      if (dinningDrinkingText == null) {
        break missingId;
      }

      id = R.id.discover_button;
      RelativeLayout discoverButton = ViewBindings.findChildViewById(rootView, id);
      if (discoverButton == null) {
        break missingId;
      }

      id = R.id.loyalty_button;
      RelativeLayout loyaltyButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyButton == null) {
        break missingId;
      }

      id = R.id.loyalty_icon;
      SVGImageView loyaltyIcon = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyIcon == null) {
        break missingId;
      }

      id = R.id.loyalty_text;
      AccessiblityTextView loyaltyText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyText == null) {
        break missingId;
      }

      id = R.id.more_button;
      RelativeLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.more_text;
      AccessiblityTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.my_hotel_button;
      RelativeLayout myHotelButton = ViewBindings.findChildViewById(rootView, id);
      if (myHotelButton == null) {
        break missingId;
      }

      id = R.id.my_hotel_icon;
      ImageView myHotelIcon = ViewBindings.findChildViewById(rootView, id);
      if (myHotelIcon == null) {
        break missingId;
      }

      id = R.id.my_hotel_text;
      AccessiblityTextView myHotelText = ViewBindings.findChildViewById(rootView, id);
      if (myHotelText == null) {
        break missingId;
      }

      id = R.id.privileges_badge;
      AccessiblityTextView privilegesBadge = ViewBindings.findChildViewById(rootView, id);
      if (privilegesBadge == null) {
        break missingId;
      }

      id = R.id.privileges_button;
      RelativeLayout privilegesButton = ViewBindings.findChildViewById(rootView, id);
      if (privilegesButton == null) {
        break missingId;
      }

      id = R.id.privileges_icon;
      AppCompatImageView privilegesIcon = ViewBindings.findChildViewById(rootView, id);
      if (privilegesIcon == null) {
        break missingId;
      }

      id = R.id.privileges_text;
      AccessiblityTextView privilegesText = ViewBindings.findChildViewById(rootView, id);
      if (privilegesText == null) {
        break missingId;
      }

      id = R.id.request_button;
      RelativeLayout requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.request_icon;
      ImageView requestIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestIcon == null) {
        break missingId;
      }

      id = R.id.request_text;
      AccessiblityTextView requestText = ViewBindings.findChildViewById(rootView, id);
      if (requestText == null) {
        break missingId;
      }

      id = R.id.schedule_text;
      AccessiblityTextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      id = R.id.social_media_badge;
      AccessiblityTextView socialMediaBadge = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaBadge == null) {
        break missingId;
      }

      id = R.id.social_media_icon;
      AppCompatImageView socialMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaIcon == null) {
        break missingId;
      }

      id = R.id.social_media_text;
      AccessiblityTextView socialMediaText = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaText == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself is used. If the root is not a
      // LinearLayout, this cast throws ClassCastException.
      LinearLayout tabParentBoxLayout = (LinearLayout) rootView;

      id = R.id.timely_tip_text;
      AccessiblityTextView timelyTipText = ViewBindings.findChildViewById(rootView, id);
      if (timelyTipText == null) {
        break missingId;
      }

      id = R.id.timely_tips_badge;
      AccessiblityTextView timelyTipsBadge = ViewBindings.findChildViewById(rootView, id);
      if (timelyTipsBadge == null) {
        break missingId;
      }

      id = R.id.timely_tips_button;
      RelativeLayout timelyTipsButton = ViewBindings.findChildViewById(rootView, id);
      if (timelyTipsButton == null) {
        break missingId;
      }

      id = R.id.timely_tips_icon;
      ImageView timelyTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (timelyTipsIcon == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView is cast again to match the
      // constructor's root parameter type.
      return new TabsLayoutBinding((LinearLayout) rootView, activityButton, activityIcon,
          chatBadge, chatButton, chatIcon, chatText, dinningDrinkingButton, dinningDrinkingIcon,
          dinningDrinkingText, discoverButton, loyaltyButton, loyaltyIcon, loyaltyText, moreButton,
          moreIcon, moreText, myHotelButton, myHotelIcon, myHotelText, privilegesBadge,
          privilegesButton, privilegesIcon, privilegesText, requestButton, requestIcon, requestText,
          scheduleText, socialMediaBadge, socialMediaIcon, socialMediaText, tabParentBoxLayout,
          timelyTipText, timelyTipsBadge, timelyTipsButton, timelyTipsIcon);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers can rely on both the binding and all of its
    // fields being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

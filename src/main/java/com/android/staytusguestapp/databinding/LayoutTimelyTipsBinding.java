/*
 * Binds the layout_timely_tips layout: a RelativeLayout root with four ImageViews and ten
 * AccessiblityTextViews, each exposed as a public final field. Callers get an instance only
 * through inflate or bind. inflate creates the view tree and hands its root to bind, which
 * searches for all fourteen children in a fixed order. bind then either builds the binding or
 * throws, naming the first absent child. Nothing here sets content or listeners; that is left to
 * whoever holds the binding.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class LayoutTimelyTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView callTipsIcon;

  @NonNull
  public final AccessiblityTextView callTipsTextView;

  @NonNull
  public final AccessiblityTextView callTittle;

  @NonNull
  public final ImageView chatTipsIcon;

  @NonNull
  public final AccessiblityTextView chatTipsTextView;

  @NonNull
  public final AccessiblityTextView chatTittle;

  @NonNull
  public final ImageView giftTipsIcon;

  /**
   * gotItButton is typed as an AccessiblityTextView, not a Button, so click handling has to be
   * attached to that view.
   */
  @NonNull
  public final AccessiblityTextView gotItButton;

  @NonNull
  public final AccessiblityTextView hotelNameTextView;

  @NonNull
  public final AccessiblityTextView timelyTipsTextView;

  @NonNull
  public final AccessiblityTextView timelyTipsTittle;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final AccessiblityTextView valuableTextView;

  @NonNull
  public final AccessiblityTextView valuableTittle;

  /**
   * The constructor takes the fourteen children in the same order as the fields and as bind's
   * lookups. Several parameters share a type, so swapping two arguments would still compile and
   * would bind the wrong views without any error.
   */
  private LayoutTimelyTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView callTipsIcon, @NonNull AccessiblityTextView callTipsTextView,
      @NonNull AccessiblityTextView callTittle, @NonNull ImageView chatTipsIcon,
      @NonNull AccessiblityTextView chatTipsTextView, @NonNull AccessiblityTextView chatTittle,
      @NonNull ImageView giftTipsIcon, @NonNull AccessiblityTextView gotItButton,
      @NonNull AccessiblityTextView hotelNameTextView,
      @NonNull AccessiblityTextView timelyTipsTextView,
      @NonNull AccessiblityTextView timelyTipsTittle, @NonNull ImageView tipsIcon,
      @NonNull AccessiblityTextView valuableTextView, @NonNull AccessiblityTextView valuableTittle) {
    this.rootView = rootView;
    this.callTipsIcon = callTipsIcon;
    this.callTipsTextView = callTipsTextView;
    this.callTittle = callTittle;
    this.chatTipsIcon = chatTipsIcon;
    this.chatTipsTextView = chatTipsTextView;
    this.chatTittle = chatTittle;
    this.giftTipsIcon = giftTipsIcon;
    this.gotItButton = gotItButton;
    this.hotelNameTextView = hotelNameTextView;
    this.timelyTipsTextView = timelyTipsTextView;
    this.timelyTipsTittle = timelyTipsTittle;
    this.tipsIcon = tipsIcon;
    this.valuableTextView = valuableTextView;
    this.valuableTittle = valuableTittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root lacks parent layout parameters until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than the parent,
    // which is what bind must receive. attachToParent is honoured by the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.layout_timely_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelyTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from call_tips_icon to valuable_tittle and stop at the first miss. Because id is
    // reassigned before each search, a layout missing both chat_tittle and tips_icon reports
    // chat_tittle, and the eight ids after it are never searched.
    missingId: {
      id = R.id.call_tips_icon;
      ImageView callTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (callTipsIcon == null) {
        break missingId;
      }

      id = R.id.call_tips_text_view;
      AccessiblityTextView callTipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (callTipsTextView == null) {
        break missingId;
      }

      id = R.id.call_tittle;
      AccessiblityTextView callTittle = ViewBindings.findChildViewById(rootView, id);
      if (callTittle == null) {
        break missingId;
      }

      id = R.id.chat_tips_icon;
      ImageView chatTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatTipsIcon == null) {
        break missingId;
      }

      id = R.id.chat_tips_text_view;
      AccessiblityTextView chatTipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatTipsTextView == null) {
        break missingId;
      }

      id = R.id.chat_tittle;
      AccessiblityTextView chatTittle = ViewBindings.findChildViewById(rootView, id);
      if (chatTittle == null) {
        break missingId;
      }

      id = R.id.gift_tips_icon;
      ImageView giftTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftTipsIcon == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      AccessiblityTextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.hotel_name_text_view;
      AccessiblityTextView hotelNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (hotelNameTextView == null) {
        break missingId;
      }

      id = R.id.timely_tips_text_view;
      AccessiblityTextView timelyTipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (timelyTipsTextView == null) {
        break missingId;
      }

      id = R.id.timely_tips_tittle;
      AccessiblityTextView timelyTipsTittle = ViewBindings.findChildViewById(rootView, id);
      if (timelyTipsTittle == null) {
        break missingId;
      }

      id = R.id.tips_icon;
      ImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.valuable_text_view;
      AccessiblityTextView valuableTextView = ViewBindings.findChildViewById(rootView, id);
      if (valuableTextView == null) {
        break missingId;
      }

      id = R.id.valuable_tittle;
      AccessiblityTextView valuableTittle = ViewBindings.findChildViewById(rootView, id);
      if (valuableTittle == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups succeeded. The root must also be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new LayoutTimelyTipsBinding((RelativeLayout) rootView, callTipsIcon, callTipsTextView,
          callTittle, chatTipsIcon, chatTipsTextView, chatTittle, giftTipsIcon, gotItButton,
          hotelNameTextView, timelyTipsTextView, timelyTipsTittle, tipsIcon, valuableTextView,
          valuableTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so it propagates out of inflate or bind to the caller unless
    // caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

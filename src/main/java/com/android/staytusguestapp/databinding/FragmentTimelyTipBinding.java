/*
 * Gives typed access to every required child of the fragment_timely_tip layout, so callers do not
 * have to look up views themselves. inflate builds the view tree and hands its root to bind; bind
 * can also be called directly on a root that is already inflated. bind fetches each required child
 * by ID and calls the private constructor only when all of them are present; otherwise it throws,
 * so a returned binding never has a null field. The root itself must be a CustomScrollView, and it
 * fills both the private root field and mainScroll.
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
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.others.CustomScrollView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * any of this layout's child fields.
 */
public final class FragmentTimelyTipBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that bind stores in mainScroll.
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
  public final RelativeLayout cardDescLayout;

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

  /**
   * bind does not look this up as a child: it fills it from the root view itself, so it always
   * equals what getRoot returns.
   */
  @NonNull
  public final CustomScrollView mainScroll;

  @NonNull
  public final RelativeLayout onScreenTimelyTip;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorButtons;

  @NonNull
  public final AppCompatImageView showMoreImageView;

  @NonNull
  public final AccessiblityTextView termsText;

  @NonNull
  public final AppCompatImageView timelyTipBackground;

  @NonNull
  public final RelativeLayout timelyTipContainer;

  @NonNull
  public final AccessiblityTextView timelyTipSubtitle;

  @NonNull
  public final LinearLayout timelyTipTermsAndActions;

  @NonNull
  public final AccessiblityTextView timelyTipTitle;

  @NonNull
  public final RelativeLayout urlAction;

  @NonNull
  public final AppCompatImageView urlIcon;

  @NonNull
  public final AccessiblityTextView urlText;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentTimelyTipBinding(@NonNull CustomScrollView rootView,
      @NonNull RelativeLayout callAction, @NonNull AppCompatImageView callIcon,
      @NonNull AccessiblityTextView callText, @NonNull RelativeLayout cardDescLayout,
      @NonNull RelativeLayout emailAction, @NonNull AppCompatImageView emailIcon,
      @NonNull AccessiblityTextView emailText, @NonNull RelativeLayout eventAction,
      @NonNull AppCompatImageView eventIcon, @NonNull AccessiblityTextView eventText,
      @NonNull CustomScrollView mainScroll, @NonNull RelativeLayout onScreenTimelyTip,
      @NonNull View separatorButtons, @NonNull AppCompatImageView showMoreImageView,
      @NonNull AccessiblityTextView termsText, @NonNull AppCompatImageView timelyTipBackground,
      @NonNull RelativeLayout timelyTipContainer, @NonNull AccessiblityTextView timelyTipSubtitle,
      @NonNull LinearLayout timelyTipTermsAndActions, @NonNull AccessiblityTextView timelyTipTitle,
      @NonNull RelativeLayout urlAction, @NonNull AppCompatImageView urlIcon,
      @NonNull AccessiblityTextView urlText) {
    this.rootView = rootView;
    this.callAction = callAction;
    this.callIcon = callIcon;
    this.callText = callText;
    this.cardDescLayout = cardDescLayout;
    this.emailAction = emailAction;
    this.emailIcon = emailIcon;
    this.emailText = emailText;
    this.eventAction = eventAction;
    this.eventIcon = eventIcon;
    this.eventText = eventText;
    this.mainScroll = mainScroll;
    this.onScreenTimelyTip = onScreenTimelyTip;
    this.separatorButtons = separatorButtons;
    this.showMoreImageView = showMoreImageView;
    this.termsText = termsText;
    this.timelyTipBackground = timelyTipBackground;
    this.timelyTipContainer = timelyTipContainer;
    this.timelyTipSubtitle = timelyTipSubtitle;
    this.timelyTipTermsAndActions = timelyTipTermsAndActions;
    this.timelyTipTitle = timelyTipTitle;
    this.urlAction = urlAction;
    this.urlIcon = urlIcon;
    this.urlText = urlText;
  }

  /**
   * Returns the outermost view with its concrete CustomScrollView type rather than plain View.
   */
  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentTimelyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but attach is always
    // false here, so attachment happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_timely_tip, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a child is missing the exception is thrown while
    // the root may already be inside parent.
    return bind(root);
  }

  /**
   * rootView must be a CustomScrollView, because it is cast to that type once all the child
   * lookups succeed.
   */
  @NonNull
  public static FragmentTimelyTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and going to the throw
    // below, while id still holds the ID being sought. For example, if call_action and call_icon
    // are found but call_text is absent, id equals R.id.call_text at the break and the message
    // names call_text.
    missingId: {
      id = R.id.call_action;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // instead of throwing when nothing matches.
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

      id = R.id.card_desc_layout;
      RelativeLayout cardDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardDescLayout == null) {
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

      // The scroll view is the root, so it needs no lookup and no missing-ID check; that is why no
      // id is assigned before it.
      CustomScrollView mainScroll = (CustomScrollView) rootView;

      id = R.id.on_screen_timely_tip;
      RelativeLayout onScreenTimelyTip = ViewBindings.findChildViewById(rootView, id);
      if (onScreenTimelyTip == null) {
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

      id = R.id.terms_text;
      AccessiblityTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.timely_tip_background;
      AppCompatImageView timelyTipBackground = ViewBindings.findChildViewById(rootView, id);
      if (timelyTipBackground == null) {
        break missingId;
      }

      id = R.id.timely_tip_container;
      RelativeLayout timelyTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (timelyTipContainer == null) {
        break missingId;
      }

      id = R.id.timely_tip_subtitle;
      AccessiblityTextView timelyTipSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (timelyTipSubtitle == null) {
        break missingId;
      }

      id = R.id.timely_tip_terms_and_actions;
      LinearLayout timelyTipTermsAndActions = ViewBindings.findChildViewById(rootView, id);
      if (timelyTipTermsAndActions == null) {
        break missingId;
      }

      id = R.id.timely_tip_title;
      AccessiblityTextView timelyTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (timelyTipTitle == null) {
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

      // Reached only after all twenty-two child lookups succeed; rootView is passed twice, once as
      // the root and once as mainScroll.
      return new FragmentTimelyTipBinding((CustomScrollView) rootView, callAction, callIcon,
          callText, cardDescLayout, emailAction, emailIcon, emailText, eventAction, eventIcon,
          eventText, mainScroll, onScreenTimelyTip, separatorButtons, showMoreImageView, termsText,
          timelyTipBackground, timelyTipContainer, timelyTipSubtitle, timelyTipTermsAndActions,
          timelyTipTitle, urlAction, urlIcon, urlText);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name so that the message
    // can be read; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, and no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

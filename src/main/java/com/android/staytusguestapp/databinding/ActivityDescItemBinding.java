/*
 * Gives typed access to the views of the activity_desc_item layout, so callers can use its ten
 * named children without searching for them each time. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up every child by id and builds the holder only when
 * all ten are found; otherwise it throws and names the first id that failed. The root itself must
 * be a RelativeLayout, because bind casts it.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class ActivityDescItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final TextView dummyCatergoryView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatImageView ivActivityIcon;

  @NonNull
  public final AccessiblityTextView lbAlsoHappening;

  @NonNull
  public final AccessiblityTextView lbOutletName;

  @NonNull
  public final AccessiblityTextView lbOutletNameSameLine;

  @NonNull
  public final AccessiblityTextView tvActivityEnds;

  @NonNull
  public final AccessiblityTextView tvActivityName;

  @NonNull
  public final AccessiblityTextView tvOutletName;

  /**
   * Private so that instances come only from bind, which passes each argument on only after
   * checking that it is non-null.
   */
  private ActivityDescItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull TextView dummyCatergoryView,
      @NonNull RelativeLayout headerLayout, @NonNull AppCompatImageView ivActivityIcon,
      @NonNull AccessiblityTextView lbAlsoHappening, @NonNull AccessiblityTextView lbOutletName,
      @NonNull AccessiblityTextView lbOutletNameSameLine,
      @NonNull AccessiblityTextView tvActivityEnds, @NonNull AccessiblityTextView tvActivityName,
      @NonNull AccessiblityTextView tvOutletName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dummyCatergoryView = dummyCatergoryView;
    this.headerLayout = headerLayout;
    this.ivActivityIcon = ivActivityIcon;
    this.lbAlsoHappening = lbAlsoHappening;
    this.lbOutletName = lbOutletName;
    this.lbOutletNameSameLine = lbOutletNameSameLine;
    this.tvActivityEnds = tvActivityEnds;
    this.tvActivityName = tvActivityName;
    this.tvOutletName = tvOutletName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to resolve against, so the caller
    // must set layout params when it adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. LayoutInflater returns the parent, not the inflated view,
    // when asked to attach, and bind needs the layout's own root. The parent is still passed so it
    // can supply layout params for the root.
    View root = inflater.inflate(R.layout.activity_desc_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDescItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id holding the first
    // missing view. For example, if card_view and tv_outlet_name are both absent, card_view is the
    // one reported.
    missingId: {
      id = R.id.card_view;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dummy_catergory_view;
      TextView dummyCatergoryView = ViewBindings.findChildViewById(rootView, id);
      if (dummyCatergoryView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_activity_icon;
      AppCompatImageView ivActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityIcon == null) {
        break missingId;
      }

      id = R.id.lb_also_happening;
      AccessiblityTextView lbAlsoHappening = ViewBindings.findChildViewById(rootView, id);
      if (lbAlsoHappening == null) {
        break missingId;
      }

      id = R.id.lb_outlet_name;
      AccessiblityTextView lbOutletName = ViewBindings.findChildViewById(rootView, id);
      if (lbOutletName == null) {
        break missingId;
      }

      id = R.id.lb_outlet_name_same_line;
      AccessiblityTextView lbOutletNameSameLine = ViewBindings.findChildViewById(rootView, id);
      if (lbOutletNameSameLine == null) {
        break missingId;
      }

      id = R.id.tv_activity_ends;
      AccessiblityTextView tvActivityEnds = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityEnds == null) {
        break missingId;
      }

      id = R.id.tv_activity_name;
      AccessiblityTextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tv_outlet_name;
      AccessiblityTextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, even when every child
      // was found.
      return new ActivityDescItemBinding((RelativeLayout) rootView, cardView, dummyCatergoryView,
          headerLayout, ivActivityIcon, lbAlsoHappening, lbOutletName, lbOutletNameSameLine,
          tvActivityEnds, tvActivityName, tvOutletName);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a holder with some
    // views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the layout_chart_category_buttons layout to typed fields, so callers can
 * reach them without their own lookups. Callers get an instance from inflate, which builds the
 * view tree and hands its root to bind, or they call bind directly on a tree that already exists.
 * bind looks up each required child by resource ID in a fixed order. It constructs the binding
 * only when every lookup succeeds; the first missing child ends the search and raises an exception
 * naming that ID. Each field then refers to a view object inside that tree, so the instance is
 * only meaningful alongside the view it was bound from.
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

/**
 * Generated view-binding class.
 *
 * layout: layout_chart_category_buttons
 */
@SuppressWarnings("all")
public final class LayoutChartCategoryButtonsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts whatever view it receives to
   * RelativeLayout, so the layout's top element must be a RelativeLayout or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout categoryListParent;

  /**
   * The category prefixes dine, drink, play, relax and spl each have the same four fields: a
   * RelativeLayout container, a list item view, a separator view and a title image.
   */
  @NonNull
  public final RelativeLayout dineLayout;

  @NonNull
  public final View dineListItem;

  @NonNull
  public final View dineSep;

  @NonNull
  public final RelativeLayout drinkLayout;

  @NonNull
  public final View drinkListItem;

  @NonNull
  public final View drinkSep;

  @NonNull
  public final AppCompatImageView ivDineTitleImage;

  @NonNull
  public final AppCompatImageView ivDrinkTitleImage;

  @NonNull
  public final AppCompatImageView ivPlayTitleImage;

  @NonNull
  public final AppCompatImageView ivRelaxTitleImage;

  @NonNull
  public final AppCompatImageView ivSplTitleImage;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final View playListItem;

  @NonNull
  public final View playSep;

  @NonNull
  public final RelativeLayout relaxLayout;

  @NonNull
  public final View relaxListItem;

  @NonNull
  public final View relaxSep;

  @NonNull
  public final RelativeLayout splLayout;

  @NonNull
  public final View splListItem;

  @NonNull
  public final View splSep;

  /**
   * A separator that belongs to none of the five category prefixes.
   */
  @NonNull
  public final View viewSep;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a non-null view, which keeps all fields non-null.
   */
  private LayoutChartCategoryButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout categoryListParent, @NonNull RelativeLayout dineLayout,
      @NonNull View dineListItem, @NonNull View dineSep, @NonNull RelativeLayout drinkLayout,
      @NonNull View drinkListItem, @NonNull View drinkSep,
      @NonNull AppCompatImageView ivDineTitleImage,
      @NonNull AppCompatImageView ivDrinkTitleImage, @NonNull AppCompatImageView ivPlayTitleImage,
      @NonNull AppCompatImageView ivRelaxTitleImage, @NonNull AppCompatImageView ivSplTitleImage,
      @NonNull RelativeLayout playLayout, @NonNull View playListItem, @NonNull View playSep,
      @NonNull RelativeLayout relaxLayout, @NonNull View relaxListItem, @NonNull View relaxSep,
      @NonNull RelativeLayout splLayout, @NonNull View splListItem, @NonNull View splSep,
      @NonNull View viewSep) {
    this.rootView = rootView;
    this.categoryListParent = categoryListParent;
    this.dineLayout = dineLayout;
    this.dineListItem = dineListItem;
    this.dineSep = dineSep;
    this.drinkLayout = drinkLayout;
    this.drinkListItem = drinkListItem;
    this.drinkSep = drinkSep;
    this.ivDineTitleImage = ivDineTitleImage;
    this.ivDrinkTitleImage = ivDrinkTitleImage;
    this.ivPlayTitleImage = ivPlayTitleImage;
    this.ivRelaxTitleImage = ivRelaxTitleImage;
    this.ivSplTitleImage = ivSplTitleImage;
    this.playLayout = playLayout;
    this.playListItem = playListItem;
    this.playSep = playSep;
    this.relaxLayout = relaxLayout;
    this.relaxListItem = relaxListItem;
    this.relaxSep = relaxSep;
    this.splLayout = splLayout;
    this.splListItem = splListItem;
    this.splSep = splSep;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChartCategoryButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout params from, so the
    // root's layout_ attributes take effect only once the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChartCategoryButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, inflate would return the
    // parent rather than the new root, and bind would then search and cast the wrong view. The
    // parent is still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.layout_chart_category_buttons, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChartCategoryButtonsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it names exactly the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the block is
    // left normally only through the return at its end.
    missingId: {
      id = R.id.category_list_parent;
      // The generic lookup result is cast to LinearLayout at this assignment. A view with this ID
      // but of another type throws a ClassCastException instead of taking the missing-view path.
      LinearLayout categoryListParent = ViewBindings.findChildViewById(rootView, id);
      if (categoryListParent == null) {
        break missingId;
      }

      id = R.id.dine_layout;
      RelativeLayout dineLayout = ViewBindings.findChildViewById(rootView, id);
      if (dineLayout == null) {
        break missingId;
      }

      id = R.id.dine_list_item;
      View dineListItem = ViewBindings.findChildViewById(rootView, id);
      if (dineListItem == null) {
        break missingId;
      }

      // Lookups run in field-name order and stop at the first gap. For example, if both dine_sep
      // and play_sep are absent, the error names dine_sep and play_sep is never checked.
      id = R.id.dine_sep;
      View dineSep = ViewBindings.findChildViewById(rootView, id);
      if (dineSep == null) {
        break missingId;
      }

      id = R.id.drink_layout;
      RelativeLayout drinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (drinkLayout == null) {
        break missingId;
      }

      id = R.id.drink_list_item;
      View drinkListItem = ViewBindings.findChildViewById(rootView, id);
      if (drinkListItem == null) {
        break missingId;
      }

      id = R.id.drink_sep;
      View drinkSep = ViewBindings.findChildViewById(rootView, id);
      if (drinkSep == null) {
        break missingId;
      }

      id = R.id.iv_dine_title_image;
      AppCompatImageView ivDineTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDineTitleImage == null) {
        break missingId;
      }

      id = R.id.iv_drink_title_image;
      AppCompatImageView ivDrinkTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDrinkTitleImage == null) {
        break missingId;
      }

      id = R.id.iv_play_title_image;
      AppCompatImageView ivPlayTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayTitleImage == null) {
        break missingId;
      }

      id = R.id.iv_relax_title_image;
      AppCompatImageView ivRelaxTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRelaxTitleImage == null) {
        break missingId;
      }

      id = R.id.iv_spl_title_image;
      AppCompatImageView ivSplTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSplTitleImage == null) {
        break missingId;
      }

      id = R.id.play_layout;
      RelativeLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.play_list_item;
      View playListItem = ViewBindings.findChildViewById(rootView, id);
      if (playListItem == null) {
        break missingId;
      }

      id = R.id.play_sep;
      View playSep = ViewBindings.findChildViewById(rootView, id);
      if (playSep == null) {
        break missingId;
      }

      id = R.id.relax_layout;
      RelativeLayout relaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (relaxLayout == null) {
        break missingId;
      }

      id = R.id.relax_list_item;
      View relaxListItem = ViewBindings.findChildViewById(rootView, id);
      if (relaxListItem == null) {
        break missingId;
      }

      id = R.id.relax_sep;
      View relaxSep = ViewBindings.findChildViewById(rootView, id);
      if (relaxSep == null) {
        break missingId;
      }

      id = R.id.spl_layout;
      RelativeLayout splLayout = ViewBindings.findChildViewById(rootView, id);
      if (splLayout == null) {
        break missingId;
      }

      id = R.id.spl_list_item;
      View splListItem = ViewBindings.findChildViewById(rootView, id);
      if (splListItem == null) {
        break missingId;
      }

      id = R.id.spl_sep;
      View splSep = ViewBindings.findChildViewById(rootView, id);
      if (splSep == null) {
        break missingId;
      }

      id = R.id.view_sep;
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      // Reached only after all 22 child lookups succeed. Only at this point is the root cast to
      // RelativeLayout.
      return new LayoutChartCategoryButtonsBinding((RelativeLayout) rootView, categoryListParent,
          dineLayout, dineListItem, dineSep, drinkLayout, drinkListItem, drinkSep, ivDineTitleImage,
          ivDrinkTitleImage, ivPlayTitleImage, ivRelaxTitleImage, ivSplTitleImage, playLayout,
          playListItem, playSep, relaxLayout, relaxListItem, relaxSep, splLayout, splListItem,
          splSep, viewSep);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. If
    // the ID cannot be resolved, Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the category-buttons layout into typed view references: inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up each required child by id and
 * hands them to the private constructor, which stores them in public final fields. The children
 * form six parallel groups named all, dine, drink, play, relax and spl. Each group has a
 * RelativeLayout container, a list-item View, a separator View, an AccessiblityTextView title and
 * an AppCompatImageView title image; the LinearLayout categoryListParent and a standalone viewSep
 * sit alongside them. bind either returns a binding whose fields all point at views found under
 * the root or throws, so no partly filled instance is ever built.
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

/**
 * Meets the ViewBinding contract by exposing the root through getRoot; every other view is read
 * straight from the public fields.
 */
public final class LayoutActivityCategoryButtonsBinding implements ViewBinding {
  /**
   * Held privately and typed as RelativeLayout because bind casts the root to that type; callers
   * reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allLayout;

  @NonNull
  public final View allListItem;

  @NonNull
  public final View allSep;

  @NonNull
  public final AccessiblityTextView allTittle;

  /**
   * The only LinearLayout among the children; it is looked up by id like the rest rather than
   * taken from the root.
   */
  @NonNull
  public final LinearLayout categoryListParent;

  @NonNull
  public final RelativeLayout dineLayout;

  @NonNull
  public final View dineListItem;

  @NonNull
  public final View dineSep;

  @NonNull
  public final AccessiblityTextView dineTitle;

  @NonNull
  public final RelativeLayout drinkLayout;

  @NonNull
  public final View drinkListItem;

  @NonNull
  public final View drinkSep;

  @NonNull
  public final AccessiblityTextView drinkTittle;

  @NonNull
  public final AppCompatImageView ivAllTitleImage;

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
  public final AccessiblityTextView playTittle;

  @NonNull
  public final RelativeLayout relaxLayout;

  @NonNull
  public final View relaxListItem;

  @NonNull
  public final View relaxSep;

  @NonNull
  public final AccessiblityTextView relaxTitle;

  @NonNull
  public final RelativeLayout splLayout;

  @NonNull
  public final View splListItem;

  @NonNull
  public final View splSep;

  @NonNull
  public final AccessiblityTextView splTittle;

  /**
   * Separator that belongs to none of the six groups; it is checked last in bind, so it is
   * reported only when every other view was found.
   */
  @NonNull
  public final View viewSep;

  private LayoutActivityCategoryButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allLayout, @NonNull View allListItem, @NonNull View allSep,
      @NonNull AccessiblityTextView allTittle, @NonNull LinearLayout categoryListParent,
      @NonNull RelativeLayout dineLayout, @NonNull View dineListItem, @NonNull View dineSep,
      @NonNull AccessiblityTextView dineTitle, @NonNull RelativeLayout drinkLayout,
      @NonNull View drinkListItem, @NonNull View drinkSep, @NonNull AccessiblityTextView drinkTittle,
      @NonNull AppCompatImageView ivAllTitleImage, @NonNull AppCompatImageView ivDineTitleImage,
      @NonNull AppCompatImageView ivDrinkTitleImage, @NonNull AppCompatImageView ivPlayTitleImage,
      @NonNull AppCompatImageView ivRelaxTitleImage, @NonNull AppCompatImageView ivSplTitleImage,
      @NonNull RelativeLayout playLayout, @NonNull View playListItem, @NonNull View playSep,
      @NonNull AccessiblityTextView playTittle, @NonNull RelativeLayout relaxLayout,
      @NonNull View relaxListItem, @NonNull View relaxSep, @NonNull AccessiblityTextView relaxTitle,
      @NonNull RelativeLayout splLayout, @NonNull View splListItem, @NonNull View splSep,
      @NonNull AccessiblityTextView splTittle, @NonNull View viewSep) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.allListItem = allListItem;
    this.allSep = allSep;
    this.allTittle = allTittle;
    this.categoryListParent = categoryListParent;
    this.dineLayout = dineLayout;
    this.dineListItem = dineListItem;
    this.dineSep = dineSep;
    this.dineTitle = dineTitle;
    this.drinkLayout = drinkLayout;
    this.drinkListItem = drinkListItem;
    this.drinkSep = drinkSep;
    this.drinkTittle = drinkTittle;
    this.ivAllTitleImage = ivAllTitleImage;
    this.ivDineTitleImage = ivDineTitleImage;
    this.ivDrinkTitleImage = ivDrinkTitleImage;
    this.ivPlayTitleImage = ivPlayTitleImage;
    this.ivRelaxTitleImage = ivRelaxTitleImage;
    this.ivSplTitleImage = ivSplTitleImage;
    this.playLayout = playLayout;
    this.playListItem = playListItem;
    this.playSep = playSep;
    this.playTittle = playTittle;
    this.relaxLayout = relaxLayout;
    this.relaxListItem = relaxListItem;
    this.relaxSep = relaxSep;
    this.relaxTitle = relaxTitle;
    this.splLayout = splLayout;
    this.splListItem = splListItem;
    this.splSep = splSep;
    this.splTittle = splTittle;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached and gets no layout params from a parent; the
   * caller must add getRoot() to a hierarchy itself, for example via setContentView.
   */
  @NonNull
  public static LayoutActivityCategoryButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityCategoryButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root, not
    // parent; passing parent still lets the root's layout params be generated for that parent's
    // type.
    View root = inflater.inflate(R.layout.layout_activity_category_buttons, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, such as one set as an activity's content. rootView
   * must be a RelativeLayout containing each id looked up below, or a NullPointerException or
   * ClassCastException is thrown.
   */
  @NonNull
  public static LayoutActivityCategoryButtonsBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block with the id of the first one missing.
    int id;
    // Each step assigns id before searching, so after any break the variable names exactly the
    // view that failed. Checks run in a fixed order, and only the first missing view is reported
    // even if several are absent.
    missingId: {
      id = R.id.all_layout;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // The target type comes from the variable, so a view with the right id but another class
      // fails with ClassCastException at this assignment rather than yielding null.
      RelativeLayout allLayout = ViewBindings.findChildViewById(rootView, id);
      if (allLayout == null) {
        break missingId;
      }

      // Example: if all_layout is found but all_list_item is absent, the break leaves id equal to
      // R.id.all_list_item, and the exception names that entry rather than the earlier one.
      id = R.id.all_list_item;
      View allListItem = ViewBindings.findChildViewById(rootView, id);
      if (allListItem == null) {
        break missingId;
      }

      id = R.id.all_sep;
      View allSep = ViewBindings.findChildViewById(rootView, id);
      if (allSep == null) {
        break missingId;
      }

      id = R.id.all_tittle;
      AccessiblityTextView allTittle = ViewBindings.findChildViewById(rootView, id);
      if (allTittle == null) {
        break missingId;
      }

      id = R.id.category_list_parent;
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

      id = R.id.dine_sep;
      View dineSep = ViewBindings.findChildViewById(rootView, id);
      if (dineSep == null) {
        break missingId;
      }

      id = R.id.dine_title;
      AccessiblityTextView dineTitle = ViewBindings.findChildViewById(rootView, id);
      if (dineTitle == null) {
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

      id = R.id.drink_tittle;
      AccessiblityTextView drinkTittle = ViewBindings.findChildViewById(rootView, id);
      if (drinkTittle == null) {
        break missingId;
      }

      // Title images are checked after the all, dine and drink views but before the play, relax
      // and spl groups. A missing image is therefore reported ahead of any missing view in those
      // later groups.
      id = R.id.iv_all_title_image;
      AppCompatImageView ivAllTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAllTitleImage == null) {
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

      id = R.id.play_tittle;
      AccessiblityTextView playTittle = ViewBindings.findChildViewById(rootView, id);
      if (playTittle == null) {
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

      id = R.id.relax_title;
      AccessiblityTextView relaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (relaxTitle == null) {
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

      id = R.id.spl_tittle;
      AccessiblityTextView splTittle = ViewBindings.findChildViewById(rootView, id);
      if (splTittle == null) {
        break missingId;
      }

      id = R.id.view_sep;
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to RelativeLayout happens
      // here, after the searches, so a root of another type fails with ClassCastException only
      // once all children are present.
      return new LayoutActivityCategoryButtonsBinding((RelativeLayout) rootView, allLayout,
          allListItem, allSep, allTittle, categoryListParent, dineLayout, dineListItem, dineSep,
          dineTitle, drinkLayout, drinkListItem, drinkSep, drinkTittle, ivAllTitleImage,
          ivDineTitleImage, ivDrinkTitleImage, ivPlayTitleImage, ivRelaxTitleImage, ivSplTitleImage,
          playLayout, playListItem, playSep, playTittle, relaxLayout, relaxListItem, relaxSep,
          relaxTitle, splLayout, splListItem, splSep, splTittle, viewSep);
    }
    // Resolves the numeric id to its full resource name, in package:id/entry form, so the message
    // points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so callers never receive a binding with null fields; nothing
    // here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

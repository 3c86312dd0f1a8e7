/*
 * Inflates or wraps the menu item layout and gives callers typed references to its image, SVG
 * image, text and container views. Both inflate overloads end in bind, which looks up each child
 * by resource ID and throws if any is absent, so a binding object exists only once every view is
 * found. The root RelativeLayout doubles as menuLayout, so those two fields refer to the same
 * view.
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
import com.caverock.androidsvg.SVGImageView;

public final class LayoutMenuItemBinding implements ViewBinding {
  /**
   * Same object as menuLayout; getRoot returns it to callers that only need the top view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final RelativeLayout menuView;

  @NonNull
  public final SVGImageView svgMenu;

  @NonNull
  public final AccessiblityTextView tvMenu;

  private LayoutMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivMenu, @NonNull RelativeLayout menuLayout,
      @NonNull RelativeLayout menuView, @NonNull SVGImageView svgMenu,
      @NonNull AccessiblityTextView tvMenu) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.menuLayout = menuLayout;
    this.menuView = menuView;
    this.svgMenu = svgMenu;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout params from any container.
   */
  @NonNull
  public static LayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true: parent is passed only
    // so the root's layout params are built for it, and the view is added by hand below. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.layout_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves it pointing at the first missing view; e.g. if
    // iv_menu is found but menu_view is not, the message names menu_view.
    missingId: {
      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // The root itself is the menu layout, so it needs no lookup or null check; the cast throws
      // ClassCastException if the root is some other view type.
      RelativeLayout menuLayout = (RelativeLayout) rootView;

      id = R.id.menu_view;
      RelativeLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.svg_menu;
      SVGImageView svgMenu = ViewBindings.findChildViewById(rootView, id);
      if (svgMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      AccessiblityTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      return new LayoutMenuItemBinding((RelativeLayout) rootView, ivMenu, menuLayout, menuView,
          svgMenu, tvMenu);
    }
    // getResourceName turns the int ID into its package:id/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

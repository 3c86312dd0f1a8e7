/*
 * Binds R.layout.fragment_generic_layouy: inflate builds the tree, bind finds seven required
 * children by id, and the private constructor stores them with the RelativeLayout root. Callers
 * fill or react to these views through the public final fields. If any id is missing, bind throws
 * with that id's resource name instead of returning a binding.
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
 * All fields are final and set only by the private constructor, which bind alone calls once every
 * lookup has succeeded.
 */
public final class FragmentGenericLayouyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView buttonTextView;

  @NonNull
  public final AccessiblityTextView firstDetailsTextView;

  /**
   * Typed as a framework ImageView, while genericIcon and ivBack are AppCompatImageView; each
   * lookup must match the class the layout declares for its id.
   */
  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final AppCompatImageView genericIcon;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AccessiblityTextView secondTitleLayout;

  @NonNull
  public final AccessiblityTextView title;

  private FragmentGenericLayouyBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView buttonTextView,
      @NonNull AccessiblityTextView firstDetailsTextView, @NonNull ImageView firstImageView,
      @NonNull AppCompatImageView genericIcon, @NonNull AppCompatImageView ivBack,
      @NonNull AccessiblityTextView secondTitleLayout, @NonNull AccessiblityTextView title) {
    this.rootView = rootView;
    this.buttonTextView = buttonTextView;
    this.firstDetailsTextView = firstDetailsTextView;
    this.firstImageView = firstImageView;
    this.genericIcon = genericIcon;
    this.ivBack = ivBack;
    this.secondTitleLayout = secondTitleLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericLayouyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericLayouyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_generic_layouy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericLayouyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order; the first null breaks out of the block and skips the return.
    missingId: {
      // This layout mixes camelCase and underscore ids; the R.id constant must match the id
      // spelled in the layout exactly, or the lookup returns null.
      id = R.id.buttonTextView;
      AccessiblityTextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.firstDetailsTextView;
      AccessiblityTextView firstDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstDetailsTextView == null) {
        break missingId;
      }

      id = R.id.firstImageView;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.generic_icon;
      AppCompatImageView genericIcon = ViewBindings.findChildViewById(rootView, id);
      if (genericIcon == null) {
        break missingId;
      }

      // R.id.iv_back is shared by name with other layouts, but findChildViewById only searches
      // under this rootView, so the view found belongs to this layout.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.secondTitleLayout;
      AccessiblityTextView secondTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AccessiblityTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentGenericLayouyBinding((RelativeLayout) rootView, buttonTextView,
          firstDetailsTextView, firstImageView, genericIcon, ivBack, secondTitleLayout, title);
    }
    // Example: if generic_icon is absent, the first three lookups pass and id holds
    // R.id.generic_icon. The message then ends with a name of the form package:id/generic_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

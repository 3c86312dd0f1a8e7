/*
 * Holds typed references to the views of the sign-out layout, so a fragment can reach them without
 * looking up ids itself. Inflating builds the tree from the fragment_sign_out layout and passes it
 * to bind. Bind checks eight child views in a fixed order and stops at the first one that is
 * absent. Only when all eight are present is an instance built; its fields are final, so each
 * binding stays tied to one view tree.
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

public final class FragmentSignOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView deleteButton;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout resetLayout;

  @NonNull
  public final AccessiblityTextView resetMessage;

  @NonNull
  public final AccessiblityTextView signOutButton;

  @NonNull
  public final AccessiblityTextView signOutMessage;

  @NonNull
  public final AccessiblityTextView signOutTitle;

  @NonNull
  public final AppCompatImageView toggle;

  /**
   * Private, so instances only come from bind, which passes the constructor no null view.
   */
  private FragmentSignOutBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView deleteButton, @NonNull AppCompatImageView ivBack,
      @NonNull RelativeLayout resetLayout, @NonNull AccessiblityTextView resetMessage,
      @NonNull AccessiblityTextView signOutButton, @NonNull AccessiblityTextView signOutMessage,
      @NonNull AccessiblityTextView signOutTitle, @NonNull AppCompatImageView toggle) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.ivBack = ivBack;
    this.resetLayout = resetLayout;
    this.resetMessage = resetMessage;
    this.signOutButton = signOutButton;
    this.signOutMessage = signOutMessage;
    this.signOutTitle = signOutTitle;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the method gets back the inflated view itself rather than the
    // parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_sign_out, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break skips the return below and falls through to the throw, with id still holding the
    // view that was not found. For example, if reset_layout is absent, the first two lookups
    // succeed, the third breaks, and the error names reset_layout.
    missingId: {
      id = R.id.delete_button;
      AccessiblityTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.reset_layout;
      RelativeLayout resetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.reset_message;
      AccessiblityTextView resetMessage = ViewBindings.findChildViewById(rootView, id);
      if (resetMessage == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      AccessiblityTextView signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.sign_out_message;
      AccessiblityTextView signOutMessage = ViewBindings.findChildViewById(rootView, id);
      if (signOutMessage == null) {
        break missingId;
      }

      id = R.id.sign_out_title;
      AccessiblityTextView signOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (signOutTitle == null) {
        break missingId;
      }

      id = R.id.toggle;
      AppCompatImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new FragmentSignOutBinding((RelativeLayout) rootView, deleteButton, ivBack,
          resetLayout, resetMessage, signOutButton, signOutMessage, signOutTitle, toggle);
    }
    // getResourceName yields the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sub-directory screen: inflate builds R.layout.fragment_edn_directory, and bind finds
 * five required children by id. The private constructor then stores them with the RelativeLayout
 * root as public final fields. If any child is missing, bind throws with that child's resource
 * name, so a partly filled binding is never returned.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

/**
 * Same structure as the other bindings: fields are fixed at construction, and getRoot returns the
 * RelativeLayout root.
 */
public final class FragmentEdnDirectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Holds the RecyclerView found under sub_directory_list; an adapter and layout manager must
   * still be set by callers before it shows rows.
   */
  @NonNull
  public final RecyclerView subDirectoryList;

  /**
   * SwipeRefreshLayout reference, so callers can attach a refresh listener and stop the spinner
   * once loading ends.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AccessiblityTextView tvSubDirectoryTitle;

  private FragmentEdnDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView subDirectoryList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout topLayout,
      @NonNull AccessiblityTextView tvSubDirectoryTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.subDirectoryList = subDirectoryList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLayout = topLayout;
    this.tvSubDirectoryTitle = tvSubDirectoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEdnDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEdnDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root comes back; attachToParent true then needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_edn_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEdnDirectoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // On the first null lookup the break jumps past the return, and id names the id that was not
    // found.
    missingId: {
      // R.id.iv_back is the same constant in every binding of the app that uses that id. The
      // search is limited to this rootView, so each layout still gets its own back view.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sub_directory_list;
      RecyclerView subDirectoryList = ViewBindings.findChildViewById(rootView, id);
      if (subDirectoryList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_sub_directory_title;
      AccessiblityTextView tvSubDirectoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDirectoryTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; casting the root fails with ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new FragmentEdnDirectoryBinding((RelativeLayout) rootView, ivBack, subDirectoryList,
          swipeRefreshLayout, topLayout, tvSubDirectoryTitle);
    }
    // Example: if swipe_refresh_layout is absent, id equals R.id.swipe_refresh_layout here, and
    // the message ends with a name of the form package:id/swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

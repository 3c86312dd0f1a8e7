/*
 * Binds the full-screen map search layout's nine required child views, among them a search edit
 * box and a result list, to public fields. Either inflate overload inflates the layout and passes
 * its root to bind; bind may also be called on an existing view. bind resolves the nine ids one
 * after another and creates the binding through the private constructor only if all are found. The
 * first missing id stops the search and is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityEditText;

public final class ActivityMapFullSearchBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts it to RelativeLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSearchBox;

  @NonNull
  public final RelativeLayout searchBarBox;

  @NonNull
  public final RelativeLayout searchFullView;

  @NonNull
  public final RecyclerView searchListView;

  @NonNull
  public final AccessiblityEditText tvSearchBox;

  /**
   * Only bind constructs this, after confirming each of the nine views exists.
   */
  private ActivityMapFullSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout closeLayout,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivSearchBox, @NonNull RelativeLayout searchBarBox,
      @NonNull RelativeLayout searchFullView, @NonNull RecyclerView searchListView,
      @NonNull AccessiblityEditText tvSearchBox) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.closeLayout = closeLayout;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivSearchBox = ivSearchBox;
    this.searchBarBox = searchBarBox;
    this.searchFullView = searchFullView;
    this.searchListView = searchListView;
    this.tvSearchBox = tvSearchBox;
  }

  /**
   * Returns the view bind was given, which for the inflate paths is the layout root, not the
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root's layout_* attributes get no parent layout params and nothing
   * is attached.
   */
  @NonNull
  public static ActivityMapFullSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapFullSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind must search; a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_map_full_search, parent, false);
    // The manual addView means attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is back_layout, close_layout, iv_back, iv_close, iv_search_box, search_bar_box,
   * search_full_view, search_list_view, tv_search_box; when several are missing, only the earliest
   * in this order is named.
   */
  @NonNull
  public static ActivityMapFullSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search_box;
      AppCompatImageView ivSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBox == null) {
        break missingId;
      }

      id = R.id.search_bar_box;
      RelativeLayout searchBarBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBarBox == null) {
        break missingId;
      }

      id = R.id.search_full_view;
      RelativeLayout searchFullView = ViewBindings.findChildViewById(rootView, id);
      if (searchFullView == null) {
        break missingId;
      }

      id = R.id.search_list_view;
      // If this id belongs to a view that is not a RecyclerView, the assignment throws
      // ClassCastException rather than reaching the null check.
      RecyclerView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.tv_search_box;
      AccessiblityEditText tvSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBox == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new ActivityMapFullSearchBinding((RelativeLayout) rootView, backLayout, closeLayout,
          ivBack, ivClose, ivSearchBox, searchBarBox, searchFullView, searchListView, tvSearchBox);
    }
    // Example: if only search_full_view is missing, the first six checks pass, id is
    // R.id.search_full_view here, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

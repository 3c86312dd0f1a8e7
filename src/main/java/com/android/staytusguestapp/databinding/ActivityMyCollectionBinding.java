/*
 * Holds typed, non-null references to the eighteen required views of the activity_my_collection
 * layout, keyed by ID under a RelativeLayout root. inflate creates that tree from the layout
 * resource and hands the root to bind. bind checks for the eighteen IDs one after another. If all
 * are present, bind passes the found views and the root to the private constructor, which stores
 * them in final fields. Otherwise it throws a NullPointerException carrying the resource name of
 * the first absent ID. The root is kept privately and reached only through getRoot.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class ActivityMyCollectionBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the tree, whose descendants fill all the public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are final and never null, since construction only happens after bind found every
   * one of them.
   */
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RecyclerView collectionListView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final AccessiblityTextView createdByTextView;

  @NonNull
  public final RelativeLayout desc1;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final AccessiblityTextView followedByTextView;

  @NonNull
  public final RecyclerView followingListView;

  @NonNull
  public final AppCompatImageView ivBackSettings;

  @NonNull
  public final AppCompatImageView ivLuggage;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AccessiblityTextView pageTitleTextView;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final AccessiblityTextView tvDesc1;

  @NonNull
  public final AccessiblityTextView tvDesc2;

  @NonNull
  public final AccessiblityTextView tvNotFollowingTitle;

  @NonNull
  public final AccessiblityTextView tvTitle;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found under
   * rootView. The parameter order matches the order of the lookups and of the field assignments.
   */
  private ActivityMyCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull RecyclerView collectionListView,
      @NonNull RelativeLayout containerLayout, @NonNull AccessiblityTextView createdByTextView,
      @NonNull RelativeLayout desc1, @NonNull RelativeLayout emptyLayout,
      @NonNull AccessiblityTextView followedByTextView, @NonNull RecyclerView followingListView,
      @NonNull AppCompatImageView ivBackSettings, @NonNull AppCompatImageView ivLuggage,
      @NonNull NestedScrollView nestedScrollView, @NonNull AccessiblityTextView pageTitleTextView,
      @NonNull RelativeLayout topBarLayout, @NonNull AccessiblityTextView tvDesc1,
      @NonNull AccessiblityTextView tvDesc2, @NonNull AccessiblityTextView tvNotFollowingTitle,
      @NonNull AccessiblityTextView tvTitle) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.collectionListView = collectionListView;
    this.containerLayout = containerLayout;
    this.createdByTextView = createdByTextView;
    this.desc1 = desc1;
    this.emptyLayout = emptyLayout;
    this.followedByTextView = followedByTextView;
    this.followingListView = followingListView;
    this.ivBackSettings = ivBackSettings;
    this.ivLuggage = ivLuggage;
    this.nestedScrollView = nestedScrollView;
    this.pageTitleTextView = pageTitleTextView;
    this.topBarLayout = topBarLayout;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvNotFollowingTitle = tvNotFollowingTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Hands back the exact root passed to bind, so the views referenced by the fields are the ones
   * on screen once this root is displayed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container at inflation time.
   */
  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so parent is used only to
    // derive LayoutParams. The addView call below does the attaching, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any of the eighteen IDs missing from the inflated layout makes this call throw, so callers
    // never see a partly filled binding.
    return bind(root);
  }

  /**
   * Works on any tree already built from a compatible layout, for example one inflated by other
   * code, provided its root is a RelativeLayout.
   */
  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed check into a jump to the error path below. When control
    // reaches that path, id still names the view that was not found.
    missingId: {
      // Assigning id before searching is what makes the error precise. If both empty_layout and
      // tv_title were absent, the report names empty_layout, because it is checked earlier and the
      // block is left there.
      id = R.id.back_layout;
      // findChildViewById looks only among rootView's descendants and returns null on no match. If
      // the found view has a different type than the local variable, a ClassCastException is
      // thrown at this assignment instead.
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.collection_list_view;
      RecyclerView collectionListView = ViewBindings.findChildViewById(rootView, id);
      if (collectionListView == null) {
        break missingId;
      }

      id = R.id.container_layout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.created_by_text_view;
      AccessiblityTextView createdByTextView = ViewBindings.findChildViewById(rootView, id);
      if (createdByTextView == null) {
        break missingId;
      }

      id = R.id.desc_1;
      RelativeLayout desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.followed_by_text_view;
      AccessiblityTextView followedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (followedByTextView == null) {
        break missingId;
      }

      id = R.id.following_list_view;
      RecyclerView followingListView = ViewBindings.findChildViewById(rootView, id);
      if (followingListView == null) {
        break missingId;
      }

      id = R.id.iv_back_settings;
      AppCompatImageView ivBackSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSettings == null) {
        break missingId;
      }

      id = R.id.iv_luggage;
      AppCompatImageView ivLuggage = ViewBindings.findChildViewById(rootView, id);
      if (ivLuggage == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      // Only a NestedScrollView or a subclass with this ID satisfies the assignment; any other
      // view type fails the cast rather than returning null.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.page_title_text_view;
      AccessiblityTextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      AccessiblityTextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      AccessiblityTextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_not_following_title;
      AccessiblityTextView tvNotFollowingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFollowingTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AccessiblityTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen checks pass. The cast of rootView throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new ActivityMyCollectionBinding((RelativeLayout) rootView, backLayout,
          collectionListView, containerLayout, createdByTextView, desc1, emptyLayout,
          followedByTextView, followingListView, ivBackSettings, ivLuggage, nestedScrollView,
          pageTitleTextView, topBarLayout, tvDesc1, tvDesc2, tvNotFollowingTitle, tvTitle);
    }
    // getResourceName turns the raw int ID into a readable "package:id/name" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

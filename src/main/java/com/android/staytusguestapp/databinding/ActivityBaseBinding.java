/*
 * Gives typed access to the views of the base activity layout; three included sub-layouts are
 * exposed as their own binding objects rather than as plain views. bind looks up each child id in
 * a fixed order. It passes the header, tabs and timely-tips views to LayoutPageHeaderBinding,
 * TabsLayoutBinding and LayoutTimelyTipsBinding as soon as each one is found, and uses the root
 * itself as parentLayout. The binding is built only if every lookup succeeds; otherwise an
 * exception names the first id not found. inflate builds the tree from R.layout.activity_base and
 * then calls bind.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blurFontDoorLayout;

  @NonNull
  public final LinearLayout blurLayout;

  @NonNull
  public final FrameLayout bottomBarLayout;

  @NonNull
  public final RelativeLayout buttonRel;

  @NonNull
  public final View dummyView;

  @NonNull
  public final FrameLayout fragmentHolder;

  @NonNull
  public final FrameLayout frontLineFragmentHolder;

  /**
   * A binding, not a View: it wraps the view found under R.id.header_layout, so its children are
   * reached through this object.
   */
  @NonNull
  public final LayoutPageHeaderBinding headerLayout;

  @NonNull
  public final View highlightingView;

  @NonNull
  public final RecyclerView menuRecycleView;

  /**
   * The same object as rootView; bind does not look it up by id.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout slideRightView;

  /**
   * Binding that wraps the view found under R.id.tabs_layout.
   */
  @NonNull
  public final TabsLayoutBinding tabsLayout;

  /**
   * Binding that wraps the view found under R.id.timely_tips_layout.
   */
  @NonNull
  public final LayoutTimelyTipsBinding timelyTipsLayout;

  @NonNull
  public final RelativeLayout transparentBgLayout;

  private ActivityBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blurFontDoorLayout, @NonNull LinearLayout blurLayout,
      @NonNull FrameLayout bottomBarLayout, @NonNull RelativeLayout buttonRel,
      @NonNull View dummyView, @NonNull FrameLayout fragmentHolder,
      @NonNull FrameLayout frontLineFragmentHolder, @NonNull LayoutPageHeaderBinding headerLayout,
      @NonNull View highlightingView, @NonNull RecyclerView menuRecycleView,
      @NonNull RelativeLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout slideRightView, @NonNull TabsLayoutBinding tabsLayout,
      @NonNull LayoutTimelyTipsBinding timelyTipsLayout,
      @NonNull RelativeLayout transparentBgLayout) {
    this.rootView = rootView;
    this.blurFontDoorLayout = blurFontDoorLayout;
    this.blurLayout = blurLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.buttonRel = buttonRel;
    this.dummyView = dummyView;
    this.fragmentHolder = fragmentHolder;
    this.frontLineFragmentHolder = frontLineFragmentHolder;
    this.headerLayout = headerLayout;
    this.highlightingView = highlightingView;
    this.menuRecycleView = menuRecycleView;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.slideRightView = slideRightView;
    this.tabsLayout = tabsLayout;
    this.timelyTipsLayout = timelyTipsLayout;
    this.transparentBgLayout = transparentBgLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the tree, so the parent only supplies layout params
    // until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then a non-null parent is needed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that failed and the throw
    // at the end can name it.
    int id;
    missingId: {
      id = R.id.blur_font_door_layout;
      LinearLayout blurFontDoorLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurFontDoorLayout == null) {
        break missingId;
      }

      id = R.id.blur_layout;
      LinearLayout blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      FrameLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonRel;
      RelativeLayout buttonRel = ViewBindings.findChildViewById(rootView, id);
      if (buttonRel == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.fragmentHolder;
      FrameLayout fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.front_line_fragment_holder;
      FrameLayout frontLineFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (frontLineFragmentHolder == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The included layout is wrapped right after its view is found, so the header binding exists
      // before any later id is checked.
      LayoutPageHeaderBinding binding_headerLayout = LayoutPageHeaderBinding.bind(headerLayout);

      id = R.id.highlighting_view;
      View highlightingView = ViewBindings.findChildViewById(rootView, id);
      if (highlightingView == null) {
        break missingId;
      }

      id = R.id.menu_recycle_view;
      RecyclerView menuRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycleView == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated. The root has to be a RelativeLayout or the
      // cast throws ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.slide_right_view;
      FrameLayout slideRightView = ViewBindings.findChildViewById(rootView, id);
      if (slideRightView == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      View tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }
      // Wraps the tabs view in the same way as the header, before the timely-tips lookup.
      TabsLayoutBinding binding_tabsLayout = TabsLayoutBinding.bind(tabsLayout);

      id = R.id.timely_tips_layout;
      View timelyTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelyTipsLayout == null) {
        break missingId;
      }
      // The third and last included binding. Only transparent_bg_layout is still to be checked
      // after it.
      LayoutTimelyTipsBinding binding_timelyTipsLayout = LayoutTimelyTipsBinding.bind(timelyTipsLayout);

      id = R.id.transparent_bg_layout;
      RelativeLayout transparentBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (transparentBgLayout == null) {
        break missingId;
      }

      // Passes the three sub-bindings in place of their raw views, and parentLayout together with
      // the same root cast again as rootView.
      return new ActivityBaseBinding((RelativeLayout) rootView, blurFontDoorLayout, blurLayout,
          bottomBarLayout, buttonRel, dummyView, fragmentHolder, frontLineFragmentHolder,
          binding_headerLayout, highlightingView, menuRecycleView, parentLayout, progressBar,
          slideRightView, binding_tabsLayout, binding_timelyTipsLayout, transparentBgLayout);
    }
    // For example, if dummy_view is absent, id still equals R.id.dummy_view, and the exception
    // message ends in ":id/dummy_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so an activity_base layout without a required child fails at once
    // instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_activity_chart layout, so callers reach them
 * as fields instead of by repeated ID lookups. Callers either call inflate, which builds the view
 * tree and then calls bind on its root, or call bind directly on a root that is already inflated.
 * bind looks up each required view by ID in a fixed order and throws on the first one it cannot
 * find. When every lookup succeeds, it passes the views to the private constructor, which only
 * stores them. The root must be a RelativeLayout, and the included button layout is exposed
 * through its own nested binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.others.ChartScrollView;
import com.android.staytusguestapp.customViews.others.TwoWhiteListTabView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life; inflating or binding again yields a new instance.
 */
public final class FragmentActivityChartBinding implements ViewBinding {
  /**
   * Top of the view tree that bind was given; it stays private and is reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView activityBackground;

  @NonNull
  public final RecyclerView activityCenterList;

  @NonNull
  public final View bottomSep;

  @NonNull
  public final RelativeLayout boxLayout;

  @NonNull
  public final View boxView;

  /**
   * Not a view but the binding of the included layout found under R.id.button_layout, so views
   * inside that include are reached through this object rather than through fields here.
   */
  @NonNull
  public final LayoutActivityCategoryButtonsBinding buttonLayout;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final RecyclerView dayRecycleView;

  @NonNull
  public final RelativeLayout dayScrollLayout;

  @NonNull
  public final RecyclerView horizontalLineRecycleView;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  /**
   * Declared as the app's ChartScrollView, so the view with this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChartScrollView horizontalScrollView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTitleDown;

  @NonNull
  public final RelativeLayout layoutActivityChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectedHorizontalLine;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TwoWhiteListTabView tabLayout;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AccessiblityTextView titleTextView;

  @NonNull
  public final AccessiblityTextView todayTextView;

  @NonNull
  public final View topSep;

  @NonNull
  public final AccessiblityTextView tvTimeTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor does no checks of its own.
   */
  private FragmentActivityChartBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView activityBackground, @NonNull RecyclerView activityCenterList,
      @NonNull View bottomSep, @NonNull RelativeLayout boxLayout, @NonNull View boxView,
      @NonNull LayoutActivityCategoryButtonsBinding buttonLayout,
      @NonNull RelativeLayout closeLayout, @NonNull RecyclerView dayRecycleView,
      @NonNull RelativeLayout dayScrollLayout,
      @NonNull RecyclerView horizontalLineRecycleView,
      @NonNull RecyclerView horizontalRecyclerView,
      @NonNull ChartScrollView horizontalScrollView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivTitleDown,
      @NonNull RelativeLayout layoutActivityChart, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectedHorizontalLine,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TwoWhiteListTabView tabLayout,
      @NonNull AppCompatImageView titleImage, @NonNull RelativeLayout titleLayout,
      @NonNull AccessiblityTextView titleTextView,
      @NonNull AccessiblityTextView todayTextView, @NonNull View topSep,
      @NonNull AccessiblityTextView tvTimeTitle) {
    this.rootView = rootView;
    this.activityBackground = activityBackground;
    this.activityCenterList = activityCenterList;
    this.bottomSep = bottomSep;
    this.boxLayout = boxLayout;
    this.boxView = boxView;
    this.buttonLayout = buttonLayout;
    this.closeLayout = closeLayout;
    this.dayRecycleView = dayRecycleView;
    this.dayScrollLayout = dayScrollLayout;
    this.horizontalLineRecycleView = horizontalLineRecycleView;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.horizontalScrollView = horizontalScrollView;
    this.ivClose = ivClose;
    this.ivTitleDown = ivTitleDown;
    this.layoutActivityChart = layoutActivityChart;
    this.recyclerView = recyclerView;
    this.selectedHorizontalLine = selectedHorizontalLine;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.titleImage = titleImage;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
    this.todayTextView = todayTextView;
    this.topSep = topSep;
    this.tvTimeTitle = tvTimeTitle;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout type, so callers need no cast to use
   * the root as a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches; without a parent, the inflater has no container
   * from which to build the root's layout params, so the root's layout_ attributes are not
   * applied.
   */
  @NonNull
  public static FragmentActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it without adding the view. Any attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_activity_chart, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run the same way whether or not the root was just added to parent.
    return bind(root);
  }

  /**
   * Each step stores its ID in id before the lookup, so when a view is missing and control breaks
   * out, id names the view that failed. The check order therefore decides which view is reported:
   * if both bottom_sep and top_sep are absent, only bottom_sep appears in the message.
   */
  @NonNull
  public static FragmentActivityChartBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one failure exit: any break skips the return at its end and falls
    // through to the exception after the block.
    missingId: {
      id = R.id.activity_background;
      // findChildViewById searches the views below rootView and returns null when the ID is
      // absent, which the check below turns into a break.
      AppCompatImageView activityBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityBackground == null) {
        break missingId;
      }

      id = R.id.activity_center_list;
      RecyclerView activityCenterList = ViewBindings.findChildViewById(rootView, id);
      if (activityCenterList == null) {
        break missingId;
      }

      id = R.id.bottom_sep;
      View bottomSep = ViewBindings.findChildViewById(rootView, id);
      if (bottomSep == null) {
        break missingId;
      }

      id = R.id.box_layout;
      RelativeLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.box_view;
      View boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.button_layout;
      // Looked up as a plain View because it is the root of an included layout; the next line
      // wraps it in that layout's binding.
      View buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }
      // Binding the include here resolves its inner views during this same bind call, before the
      // outer binding is built.
      LayoutActivityCategoryButtonsBinding binding_buttonLayout = LayoutActivityCategoryButtonsBinding.bind(buttonLayout);

      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.day_recycle_view;
      RecyclerView dayRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (dayRecycleView == null) {
        break missingId;
      }

      id = R.id.day_scroll_layout;
      RelativeLayout dayScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayScrollLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_line_recycle_view;
      RecyclerView horizontalLineRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLineRecycleView == null) {
        break missingId;
      }

      id = R.id.horizontal_recycler_view;
      RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      ChartScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title_down;
      AppCompatImageView ivTitleDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDown == null) {
        break missingId;
      }

      id = R.id.layout_activity_chart;
      RelativeLayout layoutActivityChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityChart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selected_horizontal_line;
      TextView selectedHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (selectedHorizontalLine == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TwoWhiteListTabView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_image;
      AppCompatImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AccessiblityTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.today_text_view;
      AccessiblityTextView todayTextView = ViewBindings.findChildViewById(rootView, id);
      if (todayTextView == null) {
        break missingId;
      }

      id = R.id.top_sep;
      View topSep = ViewBindings.findChildViewById(rootView, id);
      if (topSep == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      AccessiblityTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed. The cast requires the inflated root to be a
      // RelativeLayout; any other root type throws ClassCastException here rather than the
      // missing-view exception.
      return new FragmentActivityChartBinding((RelativeLayout) rootView, activityBackground,
          activityCenterList, bottomSep, boxLayout, boxView, binding_buttonLayout, closeLayout,
          dayRecycleView, dayScrollLayout, horizontalLineRecycleView, horizontalRecyclerView,
          horizontalScrollView, ivClose, ivTitleDown, layoutActivityChart, recyclerView,
          selectedHorizontalLine, swipeRefreshLayout, tabLayout, titleImage, titleLayout,
          titleTextView, todayTextView, topSep, tvTimeTitle);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message ends in a
    // name such as id/box_view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so no caller ever holds a binding with an
    // absent field, which the @NonNull fields rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

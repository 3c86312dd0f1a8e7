/*
 * Binds the views of the activity_gantt_chart layout to typed final fields, so a screen can reach
 * them without repeated lookups. Both inflate methods end in bind, and bind can also be called on
 * a root that is already inflated. bind looks up each of the fifteen required children by id in a
 * fixed order. It builds the instance only when every lookup succeeds; otherwise it throws, naming
 * the first id it could not find. Fields are set once in the private constructor, so a binding
 * keeps pointing at the tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.others.ChartScrollView;

public final class ActivityGanttChartBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. bind fills it by casting the view
   * it is given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxLayout;

  @NonNull
  public final View boxView;

  @NonNull
  public final RelativeLayout dayScrollLayout;

  @NonNull
  public final RecyclerView dayScrollView;

  @NonNull
  public final RecyclerView headerScrollView;

  @NonNull
  public final RecyclerView horizontalLineRecycleView;

  @NonNull
  public final ChartScrollView horizontalScrollView;

  @NonNull
  public final AppCompatImageView ivTitleDown;

  @NonNull
  public final AppCompatImageView ivTitleImage;

  @NonNull
  public final RecyclerView listItem;

  @NonNull
  public final TextView selectedHorizontalLine;

  @NonNull
  public final AccessiblityTextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AccessiblityTextView todayTextView;

  @NonNull
  public final AccessiblityTextView tvTimeTitle;

  /**
   * Private, so bind is the only caller. bind calls it only after every lookup has returned
   * non-null, which is what backs the NonNull annotations on the fields.
   */
  private ActivityGanttChartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxLayout, @NonNull View boxView,
      @NonNull RelativeLayout dayScrollLayout, @NonNull RecyclerView dayScrollView,
      @NonNull RecyclerView headerScrollView, @NonNull RecyclerView horizontalLineRecycleView,
      @NonNull ChartScrollView horizontalScrollView, @NonNull AppCompatImageView ivTitleDown,
      @NonNull AppCompatImageView ivTitleImage, @NonNull RecyclerView listItem,
      @NonNull TextView selectedHorizontalLine, @NonNull AccessiblityTextView title,
      @NonNull RelativeLayout titleLayout, @NonNull AccessiblityTextView todayTextView,
      @NonNull AccessiblityTextView tvTimeTitle) {
    this.rootView = rootView;
    this.boxLayout = boxLayout;
    this.boxView = boxView;
    this.dayScrollLayout = dayScrollLayout;
    this.dayScrollView = dayScrollView;
    this.headerScrollView = headerScrollView;
    this.horizontalLineRecycleView = horizontalLineRecycleView;
    this.horizontalScrollView = horizontalScrollView;
    this.ivTitleDown = ivTitleDown;
    this.ivTitleImage = ivTitleImage;
    this.listItem = listItem;
    this.selectedHorizontalLine = selectedHorizontalLine;
    this.title = title;
    this.titleLayout = titleLayout;
    this.todayTextView = todayTextView;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that passes no parent and no attachment. With a null parent, LayoutInflater does not
   * turn the root element's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static ActivityGanttChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGanttChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies layout params.
    // Attaching is done separately below, and bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_gantt_chart, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGanttChartBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    // The checks run in declaration order and stop at the first null. The order therefore decides
    // which id is reported when several views are missing.
    missingId: {
      id = R.id.box_layout;
      // findChildViewById searches the root's descendants for the id and returns null when nothing
      // matches.
      RelativeLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.box_view;
      View boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.day_scroll_layout;
      RelativeLayout dayScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayScrollLayout == null) {
        break missingId;
      }

      id = R.id.day_scroll_view;
      RecyclerView dayScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dayScrollView == null) {
        break missingId;
      }

      id = R.id.header_scroll_view;
      RecyclerView headerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (headerScrollView == null) {
        break missingId;
      }

      id = R.id.horizontal_line_recycle_view;
      RecyclerView horizontalLineRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLineRecycleView == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      ChartScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_title_down;
      AppCompatImageView ivTitleDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDown == null) {
        break missingId;
      }

      id = R.id.iv_title_image;
      AppCompatImageView ivTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImage == null) {
        break missingId;
      }

      id = R.id.list_item;
      RecyclerView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.selected_horizontal_line;
      TextView selectedHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (selectedHorizontalLine == null) {
        break missingId;
      }

      id = R.id.title;
      AccessiblityTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.today_text_view;
      AccessiblityTextView todayTextView = ViewBindings.findChildViewById(rootView, id);
      if (todayTextView == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      AccessiblityTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a root of any other type fails here with a
      // ClassCastException rather than with the missing-view error.
      return new ActivityGanttChartBinding((RelativeLayout) rootView, boxLayout, boxView,
          dayScrollLayout, dayScrollView, headerScrollView, horizontalLineRecycleView,
          horizontalScrollView, ivTitleDown, ivTitleImage, listItem, selectedHorizontalLine, title,
          titleLayout, todayTextView, tvTimeTitle);
    }
    // The id still holds the value of the lookup that failed. For example, if box_layout is found
    // but box_view is not, the message carries the full resource name of box_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

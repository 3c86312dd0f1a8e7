/*
 * Binds the layout_chart_list_item layout to typed fields. inflate builds the tree and passes its
 * root to bind, which looks up nine children by ID in a fixed order and fails on the first one it
 * cannot find. parentChartView is not looked up at all: it is the root itself, so it and getRoot
 * return the same LinearLayout.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

/**
 * Generated view-binding class.
 *
 * layout: layout_chart_list_item
 */
@SuppressWarnings("all")
public final class LayoutChartListItemBinding implements ViewBinding {
  /**
   * bind casts the received view to LinearLayout twice, once for this field and once for
   * parentChartView. The layout's top element must therefore be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccessiblityTextView chartShowTextView;

  @NonNull
  public final AccessiblityTextView chartTextView;

  @NonNull
  public final TextView dummyHeaderView;

  @NonNull
  public final TextView dummyTextView;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final AppCompatImageView ivFavorite;

  /**
   * The same object as rootView. Because it is taken from the root rather than found by ID, it can
   * never be the view reported as missing.
   */
  @NonNull
  public final LinearLayout parentChartView;

  @NonNull
  public final RelativeLayout textviewLayout;

  @NonNull
  public final AccessiblityTextView titleTextView;

  /**
   * Private; only bind calls it, and only after every lookup has returned a non-null view.
   */
  private LayoutChartListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AccessiblityTextView chartShowTextView, @NonNull AccessiblityTextView chartTextView,
      @NonNull TextView dummyHeaderView, @NonNull TextView dummyTextView,
      @NonNull RelativeLayout favoriteLayout, @NonNull TextView headerView,
      @NonNull AppCompatImageView ivFavorite, @NonNull LinearLayout parentChartView,
      @NonNull RelativeLayout textviewLayout, @NonNull AccessiblityTextView titleTextView) {
    this.rootView = rootView;
    this.chartShowTextView = chartShowTextView;
    this.chartTextView = chartTextView;
    this.dummyHeaderView = dummyHeaderView;
    this.dummyTextView = dummyTextView;
    this.favoriteLayout = favoriteLayout;
    this.headerView = headerView;
    this.ivFavorite = ivFavorite;
    this.parentChartView = parentChartView;
    this.textviewLayout = textviewLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_chart_list_item, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChartListItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so that the error path below names the view that failed.
    int id;
    missingId: {
      id = R.id.chart_show_text_view;
      // The result is cast to AccessiblityTextView at assignment. A view with this ID of another
      // type throws a ClassCastException rather than breaking out.
      AccessiblityTextView chartShowTextView = ViewBindings.findChildViewById(rootView, id);
      if (chartShowTextView == null) {
        break missingId;
      }

      id = R.id.chart_text_view;
      AccessiblityTextView chartTextView = ViewBindings.findChildViewById(rootView, id);
      if (chartTextView == null) {
        break missingId;
      }

      id = R.id.dummy_header_view;
      TextView dummyHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (dummyHeaderView == null) {
        break missingId;
      }

      id = R.id.dummy_text_view;
      TextView dummyTextView = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextView == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.header_view;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      // The root view itself is the parent chart view.
      LinearLayout parentChartView = (LinearLayout) rootView;

      // At this point id still holds iv_favorite from the last lookup. It is reassigned before the
      // next possible break, so a failure here still reports textview_layout.
      id = R.id.textview_layout;
      RelativeLayout textviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (textviewLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AccessiblityTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is passed here both as the root and
      // as parentChartView.
      return new LayoutChartListItemBinding((LinearLayout) rootView, chartShowTextView,
          chartTextView, dummyHeaderView, dummyTextView, favoriteLayout, headerView, ivFavorite,
          parentChartView, textviewLayout, titleTextView);
    }
    // Resolves the failing ID to its resource name; an unresolvable ID raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

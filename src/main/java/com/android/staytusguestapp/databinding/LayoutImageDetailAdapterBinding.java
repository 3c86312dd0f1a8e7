/*
 * Binds the image detail item layout, a RelativeLayout root holding a progress bar, a scroll view
 * and an image view. inflate creates R.layout.layout_image_detail_adapter, and bind resolves the
 * three children by id in that order, stopping at the first one missing.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;

public final class LayoutImageDetailAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollViewItem;

  @NonNull
  public final ImageView zoomImageViewItem;

  private LayoutImageDetailAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollViewItem,
      @NonNull ImageView zoomImageViewItem) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.scrollViewItem = scrollViewItem;
    this.zoomImageViewItem = zoomImageViewItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageDetailAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageDetailAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that inflation and bind behave the same whether or not a
    // parent is given. Passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_image_detail_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageDetailAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view_item;
      // findChildViewById searches the root's descendants, not the root itself, so nested views
      // such as the image are still found by id.
      ScrollView scrollViewItem = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewItem == null) {
        break missingId;
      }

      id = R.id.zoom_image_view_item;
      ImageView zoomImageViewItem = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageViewItem == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, after all three children are found; a root of another
      // type throws ClassCastException here.
      return new LayoutImageDetailAdapterBinding((RelativeLayout) rootView, progressBar,
          scrollViewItem, zoomImageViewItem);
    }
    // The int id becomes a package:type/entry name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

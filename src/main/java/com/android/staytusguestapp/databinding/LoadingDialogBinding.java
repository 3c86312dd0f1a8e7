/*
 * Binds the loading_dialog layout's loading indicator and message text view to final fields under
 * a RelativeLayout root. inflate creates the tree and passes its root to bind. bind finds both
 * required children by id, in order, and throws, naming the first one it cannot find.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.wang.avi.AVLoadingIndicatorView;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView loaderView;

  @NonNull
  public final AccessiblityTextView msgTextView;

  private LoadingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView loaderView, @NonNull AccessiblityTextView msgTextView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
    this.msgTextView = msgTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root, not the parent, reaches bind. When
    // attaching is requested, the parent is added to by hand and must be non-null.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the view that was absent. If
    // loader_view is missing, the message names loader_view and msg_text_view is not checked.
    missingId: {
      id = R.id.loader_view;
      AVLoadingIndicatorView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.msg_text_view;
      AccessiblityTextView msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires the root to be a
      // RelativeLayout.
      return new LoadingDialogBinding((RelativeLayout) rootView, loaderView, msgTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

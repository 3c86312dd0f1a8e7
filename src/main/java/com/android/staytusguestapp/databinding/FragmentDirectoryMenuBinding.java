/*
 * Gives typed access to the fragment_directory_menu layout's RelativeLayout root and seven
 * required views, among them a PDFView, a WebView and a ProgressBar. bind finds them in a fixed
 * order. It either builds the binding through the private constructor or throws a
 * NullPointerException carrying the resource name of the first missing ID. Both inflate overloads
 * end in bind. The fields are final, so each binding stays tied to the hierarchy it was bound to.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.github.barteksc.pdfviewer.PDFView;

public final class FragmentDirectoryMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Found under the camelCase ID pdfView, unlike the snake_case IDs used for most of the other
   * views here.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AccessiblityTextView tvTitle;

  /**
   * Held alongside pdfView; the binding finds both views and does not choose between them.
   */
  @NonNull
  public final WebView webViewDirectory;

  private FragmentDirectoryMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull AppCompatImageView ivBack,
      @NonNull PDFView pdfView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout topLayout, @NonNull AccessiblityTextView tvTitle,
      @NonNull WebView webViewDirectory) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.ivBack = ivBack;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
    this.webViewDirectory = webViewDirectory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_directory_menu, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Checked third. If back_layout and iv_back are present but pdfView is not, the exception
      // names pdfView.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AccessiblityTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view_directory;
      WebView webViewDirectory = ViewBindings.findChildViewById(rootView, id);
      if (webViewDirectory == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups succeed; any other root
      // type throws ClassCastException here.
      return new FragmentDirectoryMenuBinding((RelativeLayout) rootView, backLayout, ivBack, pdfView,
          progressBar, topLayout, tvTitle, webViewDirectory);
    }
    // getResourceName gives the ID's full name, so for the case above the message ends in
    // id/pdfView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_web_page_load layout in a plain view binding that holds its back icon,
 * progress bar, title and WebView, with no model variables and no binding pass. inflate inflates
 * the layout, adds it to the parent if asked, then calls bind. bind looks up each child by id and
 * builds the instance, throwing with the id's resource name if any child is absent. The root must
 * be a ConstraintLayout, and it serves as both rootView and parentView.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

/**
 * Final with a private constructor, so bind is the only way to create an instance.
 */
public final class ActivityWebPageLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aboutBack;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AccessiblityTextView webTitle;

  @NonNull
  public final WebView webView;

  /**
   * Assumes bind has already checked every view for null.
   */
  private ActivityWebPageLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aboutBack, @NonNull ConstraintLayout parentView,
      @NonNull ProgressBar progressBar, @NonNull AccessiblityTextView webTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.aboutBack = aboutBack;
    this.parentView = parentView;
    this.progressBar = progressBar;
    this.webTitle = webTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPageLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPageLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view itself, so root is
    // always the inflated layout rather than the parent. If attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_web_page_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPageLoadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.about_back;
      AppCompatImageView aboutBack = ViewBindings.findChildViewById(rootView, id);
      if (aboutBack == null) {
        break missingId;
      }

      // The root is cast without a lookup or check; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_title;
      AccessiblityTextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebPageLoadBinding((ConstraintLayout) rootView, aboutBack, parentView,
          progressBar, webTitle, webView);
    }
    // Example: if web_title is missing, id still holds R.id.web_title, and the message ends with
    // that id's full resource name, which includes the package and the entry name web_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

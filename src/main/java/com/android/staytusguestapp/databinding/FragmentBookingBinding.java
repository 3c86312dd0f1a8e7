/*
 * Holds typed references to the views of the fragment_booking layout: a back icon, a progress bar,
 * a separator, a title text view and a WebView. inflate builds the view tree and passes its root
 * to bind. bind resolves the five views by ID in a fixed order and throws, naming the first one
 * that is missing. Otherwise it hands them to the private constructor, which only stores them.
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

public final class FragmentBookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View topBarSep;

  @NonNull
  public final AccessiblityTextView webTitle;

  /**
   * Exposed as an ordinary WebView; this binding only stores the reference and sets nothing on it.
   */
  @NonNull
  public final WebView webViewDirectory;

  private FragmentBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull View topBarSep, @NonNull AccessiblityTextView webTitle,
      @NonNull WebView webViewDirectory) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.topBarSep = topBarSep;
    this.webTitle = webTitle;
    this.webViewDirectory = webViewDirectory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attach stays false; addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.fragment_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried, and the
    // code after the block reports it.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The only ID here written in camel case, so its constant is R.id.progressBar; renaming it
      // in the layout changes this constant.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_bar_sep;
      View topBarSep = ViewBindings.findChildViewById(rootView, id);
      if (topBarSep == null) {
        break missingId;
      }

      id = R.id.web_title;
      AccessiblityTextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.web_view_directory;
      WebView webViewDirectory = ViewBindings.findChildViewById(rootView, id);
      if (webViewDirectory == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentBookingBinding((RelativeLayout) rootView, ivBack, progressBar, topBarSep,
          webTitle, webViewDirectory);
    }
    // The numeric ID is turned into its resource name, such as id/web_title, so the crash message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

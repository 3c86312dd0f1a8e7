/*
 * Gives typed access to the fragment_privacy_policy layout: a back image, a WebView and a
 * ProgressBar found by id, plus the root itself. inflate adds the root to a parent only on request
 * and delegates to bind. bind builds the object after all three lookups succeed and otherwise
 * throws with the first missing id.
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

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aboutBack;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final WebView privacyPolicyHtml;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aboutBack, @NonNull ConstraintLayout parentView,
      @NonNull WebView privacyPolicyHtml, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.aboutBack = aboutBack;
    this.parentView = parentView;
    this.privacyPolicyHtml = privacyPolicyHtml;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.about_back;
      AppCompatImageView aboutBack = ViewBindings.findChildViewById(rootView, id);
      if (aboutBack == null) {
        break missingId;
      }

      // parentView is the root itself, not a looked-up child, so it equals getRoot() and can never
      // be reported missing. The cast also runs before the later lookups, so a
      // non-ConstraintLayout root throws ClassCastException even if privacy_policy_html or
      // progressBar is absent.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.privacy_policy_html;
      WebView privacyPolicyHtml = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyHtml == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentPrivacyPolicyBinding((ConstraintLayout) rootView, aboutBack, parentView,
          privacyPolicyHtml, progressBar);
    }
    // For example, a missing progressBar yields a message ending in
    // com.android.staytusguestapp:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

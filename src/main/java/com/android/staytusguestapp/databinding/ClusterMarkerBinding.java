/*
 * Binds the cluster_marker layout, a RelativeLayout root with one required TextView child. bind
 * casts the root first, then looks up cluster_text and throws, naming it, if it is absent. inflate
 * just builds the tree and hands it to bind.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;

public final class ClusterMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout object as rootView, since bind fills both from the one root.
   */
  @NonNull
  public final RelativeLayout clusterParent;

  @NonNull
  public final TextView clusterText;

  private ClusterMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clusterParent, @NonNull TextView clusterText) {
    this.rootView = rootView;
    this.clusterParent = clusterParent;
    this.clusterText = clusterText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClusterMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClusterMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for the check below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.cluster_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast runs before the missing-id block, so a root that is not a RelativeLayout fails with
   * ClassCastException before cluster_text is ever checked.
   */
  @NonNull
  public static ClusterMarkerBinding bind(@NonNull View rootView) {
    // The root layout itself is the cluster parent.
    RelativeLayout clusterParent = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.cluster_text;
      TextView clusterText = ViewBindings.findChildViewById(rootView, id);
      if (clusterText == null) {
        break missingId;
      }

      return new ClusterMarkerBinding((RelativeLayout) rootView, clusterParent, clusterText);
    }
    // Reached only when cluster_text is absent, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

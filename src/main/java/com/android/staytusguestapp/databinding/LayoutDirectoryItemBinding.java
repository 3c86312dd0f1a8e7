/*
 * Binds a directory list item made of a root container, an image and a title text. inflate creates
 * the view and passes it to bind, which looks up the two children by ID and either returns an
 * instance holding them with the root or throws NullPointerException naming the first one missing.
 * The constructor is private, so every instance comes from bind with all references set.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class LayoutDirectoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView directoryImage;

  @NonNull
  public final AccessiblityTextView tvDirectoryTitle;

  /**
   * Receives only views that bind has already found, so none is null.
   */
  private LayoutDirectoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView directoryImage,
      @NonNull AccessiblityTextView tvDirectoryTitle) {
    this.rootView = rootView;
    this.directoryImage = directoryImage;
    this.tvDirectoryTitle = tvDirectoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDirectoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root keeps no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDirectoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching; the addView below does the attaching once, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_directory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDirectoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // With two lookups, the error names directory_image when it is absent, even if
      // tv_directory_title is missing as well; tv_directory_title is reported only when
      // directory_image was found.
      id = R.id.directory_image;
      AppCompatImageView directoryImage = ViewBindings.findChildViewById(rootView, id);
      if (directoryImage == null) {
        break missingId;
      }

      id = R.id.tv_directory_title;
      AccessiblityTextView tvDirectoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectoryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, which happens only
      // after both lookups succeed.
      return new LayoutDirectoryItemBinding((RelativeLayout) rootView, directoryImage,
          tvDirectoryTitle);
    }
    // id still holds the ID whose lookup failed, because each assignment comes before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is itself a RoundedImageView, so there are no child lookups and no
 * missing-view error. bind checks for null, casts the root and stores it twice, as rootView and as
 * bgImageView, so both refer to the same object.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.staytusguestapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutDirectoryImageBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView bgImageView;

  private LayoutDirectoryImageBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView bgImageView) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDirectoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDirectoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_directory_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDirectoryImageBinding bind(@NonNull View rootView) {
    // The only failure path besides the cast; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is another view type.
    RoundedImageView bgImageView = (RoundedImageView) rootView;

    return new LayoutDirectoryImageBinding((RoundedImageView) rootView, bgImageView);
  }
}

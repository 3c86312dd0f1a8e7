/*
 * Gives typed access to the fragment_directory layout's RelativeLayout root and its two required
 * children, a RecyclerView and a CustomScrollView. Both inflate overloads inflate that layout and
 * pass the root to bind, which builds the binding only when both views are found and otherwise
 * throws, naming the missing ID.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.others.CustomScrollView;

public final class FragmentDirectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView directoryList;

  /**
   * Despite the tv prefix, this field holds a CustomScrollView.
   */
  @NonNull
  public final CustomScrollView tvDirectoryTitle;

  private FragmentDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView directoryList, @NonNull CustomScrollView tvDirectoryTitle) {
    this.rootView = rootView;
    this.directoryList = directoryList;
    this.tvDirectoryTitle = tvDirectoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the detached root unless attachToParent is true,
    // in which case parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // directory_list is checked before tv_directory_title, so if both are missing the error names
    // directory_list.
    missingId: {
      id = R.id.directory_list;
      RecyclerView directoryList = ViewBindings.findChildViewById(rootView, id);
      if (directoryList == null) {
        break missingId;
      }

      id = R.id.tv_directory_title;
      CustomScrollView tvDirectoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectoryTitle == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null; a root of any type other than
      // RelativeLayout fails the cast with ClassCastException.
      return new FragmentDirectoryBinding((RelativeLayout) rootView, directoryList,
          tvDirectoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

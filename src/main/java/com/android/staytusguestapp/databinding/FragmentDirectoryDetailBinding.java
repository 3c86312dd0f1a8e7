/*
 * Gives typed access to the seven required views of the fragment_directory_detail layout and its
 * RelativeLayout root, among them a RecyclerView, a ScrollView and a ZoomageView. Inflating always
 * ends in bind, which checks back_layout, image_recyle_view, iv_back, scroll_view, top_layout,
 * tv_title and zoom_image_view in that order and stops at the first one it cannot find. The
 * binding is built only after all seven are found, and the root must also be a RelativeLayout.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.jsibbold.zoomage.ZoomageView;

public final class FragmentDirectoryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RecyclerView imageRecyleView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AccessiblityTextView tvTitle;

  /**
   * Stored as the library's ZoomageView type, so its own zoom methods can be called without a
   * cast.
   */
  @NonNull
  public final ZoomageView zoomImageView;

  private FragmentDirectoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull RecyclerView imageRecyleView,
      @NonNull AppCompatImageView ivBack, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout topLayout, @NonNull AccessiblityTextView tvTitle,
      @NonNull ZoomageView zoomImageView) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.imageRecyleView = imageRecyleView;
    this.ivBack = ivBack;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
    this.zoomImageView = zoomImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root element's layout params are not
    // applied until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_directory_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      // A failure here means back_layout was already found; id now holds R.id.image_recyle_view,
      // and that is the name reported.
      id = R.id.image_recyle_view;
      RecyclerView imageRecyleView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyleView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.zoom_image_view;
      ZoomageView zoomImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageView == null) {
        break missingId;
      }

      // Reached only once all seven lookups return non-null; the cast to RelativeLayout can still
      // throw ClassCastException if the root is some other type.
      return new FragmentDirectoryDetailBinding((RelativeLayout) rootView, backLayout,
          imageRecyleView, ivBack, scrollView, topLayout, tvTitle, zoomImageView);
    }
    // The full resource name is looked up only on failure, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

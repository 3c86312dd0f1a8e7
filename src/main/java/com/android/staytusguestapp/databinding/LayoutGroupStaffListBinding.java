/*
 * Wraps the group staff list layout. inflate() builds it from R.layout.layout_group_staff_list,
 * and bind() finds four required children (lbName, profileImage, separator and tvName) and stores
 * them with the root in final fields. Any absent child stops binding with a NullPointerException
 * naming that ID.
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

public final class LayoutGroupStaffListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView lbName;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final View separator;

  @NonNull
  public final AccessiblityTextView tvName;

  private LayoutGroupStaffListBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView lbName, @NonNull AppCompatImageView profileImage,
      @NonNull View separator, @NonNull AccessiblityTextView tvName) {
    this.rootView = rootView;
    this.lbName = lbName;
    this.profileImage = profileImage;
    this.separator = separator;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupStaffListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupStaffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true; with
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_group_staff_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupStaffListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order: lb_name, profile_image, separator, tv_name. If both separator
    // and tv_name are absent, the error names separator, because the break happens there before
    // tv_name is tried.
    missingId: {
      id = R.id.lb_name;
      AccessiblityTextView lbName = ViewBindings.findChildViewById(rootView, id);
      if (lbName == null) {
        break missingId;
      }

      id = R.id.profile_image;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AccessiblityTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with
      // ClassCastException even though every child was found.
      return new LayoutGroupStaffListBinding((RelativeLayout) rootView, lbName, profileImage,
          separator, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

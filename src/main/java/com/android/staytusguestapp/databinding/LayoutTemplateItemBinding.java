/*
 * Holds typed references to the views of the layout_template_item layout: a RelativeLayout root,
 * two AppCompatImageViews and an AccessiblityTextView. Both inflate overloads end in bind, so the
 * lookup and the missing-view check run the same way whichever entry point a caller uses. The
 * final fields are set once, which ties each binding to one inflated tree.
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

public final class LayoutTemplateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatImageView ivTemplatesIcon;

  @NonNull
  public final AccessiblityTextView tvTemplateName;

  private LayoutTemplateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull AppCompatImageView ivTemplatesIcon,
      @NonNull AccessiblityTextView tvTemplateName) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.ivTemplatesIcon = ivTemplatesIcon;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but never attaching lets the parent supply layout parameters while
    // the inflater still returns the layout's own root, which bind needs. Attachment, when asked
    // for, happens next.
    View root = inflater.inflate(R.layout.layout_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplateItemBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in order, and the first miss breaks out with id still naming it. If
    // iv_templates_icon is absent, tv_template_name is never searched and the message names
    // iv_templates_icon.
    missingId: {
      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_templates_icon;
      AppCompatImageView ivTemplatesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplatesIcon == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      AccessiblityTextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      return new LayoutTemplateItemBinding((RelativeLayout) rootView, ivRightArrow, ivTemplatesIcon,
          tvTemplateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

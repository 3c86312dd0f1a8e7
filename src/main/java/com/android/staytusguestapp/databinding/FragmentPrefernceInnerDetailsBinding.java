/*
 * Gives typed access to ten child views of the fragment_prefernce_inner_details layout, held in
 * final fields beside its RelativeLayout root; they include a RecyclerView, three text views and
 * an icon. Both inflate overloads inflate without attaching, add the root to a parent only when
 * asked, and pass it to bind. bind resolves each id in a fixed order and leaves its labelled block
 * on the first null. Otherwise it constructs the object, so an instance exists only when all ten
 * views were found.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class FragmentPrefernceInnerDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aboutProcess;

  /**
   * Only the reference is bound; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AccessiblityTextView nextTv;

  @NonNull
  public final AccessiblityTextView pageDetailsTextView;

  @NonNull
  public final AccessiblityTextView pageTitleTextView;

  @NonNull
  public final RelativeLayout preferenceRel;

  /**
   * The field drops the trailing underscore of its id; bind looks it up as R.id.prefernce_icon_.
   */
  @NonNull
  public final AppCompatImageView prefernceIcon;

  @NonNull
  public final View separatorButtons;

  @NonNull
  public final RelativeLayout topBarLayout;

  private FragmentPrefernceInnerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aboutProcess, @NonNull RecyclerView contentRecycler,
      @NonNull AppCompatImageView ivBack, @NonNull AccessiblityTextView nextTv,
      @NonNull AccessiblityTextView pageDetailsTextView,
      @NonNull AccessiblityTextView pageTitleTextView, @NonNull RelativeLayout preferenceRel,
      @NonNull AppCompatImageView prefernceIcon, @NonNull View separatorButtons,
      @NonNull RelativeLayout topBarLayout) {
    this.rootView = rootView;
    this.aboutProcess = aboutProcess;
    this.contentRecycler = contentRecycler;
    this.ivBack = ivBack;
    this.nextTv = nextTv;
    this.pageDetailsTextView = pageDetailsTextView;
    this.pageTitleTextView = pageTitleTextView;
    this.preferenceRel = preferenceRel;
    this.prefernceIcon = prefernceIcon;
    this.separatorButtons = separatorButtons;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrefernceInnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrefernceInnerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching here keeps the return value equal to the inflated root; a non-null parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_prefernce_inner_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrefernceInnerDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids such as about_process, iv_back and next_tv also appear in the pager binding. Each search
    // stays within this root, so the shared names do not clash.
    missingId: {
      id = R.id.about_process;
      RelativeLayout aboutProcess = ViewBindings.findChildViewById(rootView, id);
      if (aboutProcess == null) {
        break missingId;
      }

      id = R.id.content_recycler;
      // The assignment casts to RecyclerView, so a view of another class with this id throws
      // ClassCastException here instead of reaching the missing-view exception.
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.next_tv;
      AccessiblityTextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.page_details_text_view;
      AccessiblityTextView pageDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageDetailsTextView == null) {
        break missingId;
      }

      id = R.id.page_title_text_view;
      AccessiblityTextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.preference_rel;
      RelativeLayout preferenceRel = ViewBindings.findChildViewById(rootView, id);
      if (preferenceRel == null) {
        break missingId;
      }

      id = R.id.prefernce_icon_;
      AppCompatImageView prefernceIcon = ViewBindings.findChildViewById(rootView, id);
      if (prefernceIcon == null) {
        break missingId;
      }

      id = R.id.separator_buttons;
      View separatorButtons = ViewBindings.findChildViewById(rootView, id);
      if (separatorButtons == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentPrefernceInnerDetailsBinding((RelativeLayout) rootView, aboutProcess,
          contentRecycler, ivBack, nextTv, pageDetailsTextView, pageTitleTextView, preferenceRel,
          prefernceIcon, separatorButtons, topBarLayout);
    }
    // For example, a missing content_recycler produces a message ending in
    // com.android.staytusguestapp:id/content_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

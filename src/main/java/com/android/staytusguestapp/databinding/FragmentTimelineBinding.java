/*
 * Binds the fragment_timeline layout to typed references for its RelativeLayout root and fifteen
 * descendants, one of them a Container from the toro library. inflate produces the view tree and
 * passes its root to bind. bind resolves all fifteen ids in field order and calls the private
 * constructor only when every view was found. Otherwise it throws naming the first missing id, so
 * a returned binding never holds a null field.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

import im.ene.toro.widget.Container;

public final class FragmentTimelineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain ImageView, unlike the AppCompatImageView fields, so bind accepts any
   * ImageView subclass under this id.
   */
  @NonNull
  public final ImageView icCreateFloating;

  @NonNull
  public final AppCompatImageView ivInsideSharePhoto;

  @NonNull
  public final AppCompatImageView ivInsideShareVideo;

  @NonNull
  public final AppCompatImageView ivSharePhoto;

  @NonNull
  public final AppCompatImageView ivShareVideo;

  /**
   * Typed as im.ene.toro.widget.Container, so the view under list_view_container must be that
   * class or a subclass of it for bind to succeed.
   */
  @NonNull
  public final Container listViewContainer;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final View sepHorizontal;

  @NonNull
  public final RelativeLayout sharePhoto;

  @NonNull
  public final RelativeLayout shareTextBox;

  @NonNull
  public final AccessiblityTextView shareTextView;

  @NonNull
  public final RelativeLayout shareVideo;

  @NonNull
  public final RelativeLayout shareView;

  @NonNull
  public final AccessiblityTextView tvSharePhoto;

  @NonNull
  public final AccessiblityTextView tvShareVideo;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentTimelineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icCreateFloating, @NonNull AppCompatImageView ivInsideSharePhoto,
      @NonNull AppCompatImageView ivInsideShareVideo, @NonNull AppCompatImageView ivSharePhoto,
      @NonNull AppCompatImageView ivShareVideo, @NonNull Container listViewContainer,
      @NonNull RelativeLayout profileLayout, @NonNull View sepHorizontal,
      @NonNull RelativeLayout sharePhoto, @NonNull RelativeLayout shareTextBox,
      @NonNull AccessiblityTextView shareTextView, @NonNull RelativeLayout shareVideo,
      @NonNull RelativeLayout shareView, @NonNull AccessiblityTextView tvSharePhoto,
      @NonNull AccessiblityTextView tvShareVideo) {
    this.rootView = rootView;
    this.icCreateFloating = icCreateFloating;
    this.ivInsideSharePhoto = ivInsideSharePhoto;
    this.ivInsideShareVideo = ivInsideShareVideo;
    this.ivSharePhoto = ivSharePhoto;
    this.ivShareVideo = ivShareVideo;
    this.listViewContainer = listViewContainer;
    this.profileLayout = profileLayout;
    this.sepHorizontal = sepHorizontal;
    this.sharePhoto = sharePhoto;
    this.shareTextBox = shareTextBox;
    this.shareTextView = shareTextView;
    this.shareVideo = shareVideo;
    this.shareView = shareView;
    this.tvSharePhoto = tvSharePhoto;
    this.tvShareVideo = tvShareVideo;
  }

  /**
   * Returns the same root object that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout params come from parent, while the
    // call still returns the layout root that bind searches.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    // A null parent with attachToParent true fails at addView. The root is attached before bind,
    // so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fifteen lookups run in field order. For example, if profile_layout is missing, the six lookups
   * before it succeed, id is R.id.profile_layout at the break, and sep_horizontal through
   * tv_share_video are never searched, so only the first missing id is reported.
   */
  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ic_create_floating;
      // findChildViewById returns null when no view under rootView has this id. The typed
      // assignment throws ClassCastException if such a view exists but is not an ImageView.
      ImageView icCreateFloating = ViewBindings.findChildViewById(rootView, id);
      if (icCreateFloating == null) {
        break missingId;
      }

      id = R.id.iv_inside_share_photo;
      AppCompatImageView ivInsideSharePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivInsideSharePhoto == null) {
        break missingId;
      }

      id = R.id.iv_inside_share_video;
      AppCompatImageView ivInsideShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivInsideShareVideo == null) {
        break missingId;
      }

      id = R.id.iv_share_photo;
      AppCompatImageView ivSharePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePhoto == null) {
        break missingId;
      }

      id = R.id.iv_share_video;
      AppCompatImageView ivShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareVideo == null) {
        break missingId;
      }

      id = R.id.list_view_container;
      // Same null check as the others. A view with this id that is not a Container fails the
      // assignment with ClassCastException instead.
      Container listViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (listViewContainer == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.sep_horizontal;
      View sepHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (sepHorizontal == null) {
        break missingId;
      }

      id = R.id.share_photo;
      RelativeLayout sharePhoto = ViewBindings.findChildViewById(rootView, id);
      if (sharePhoto == null) {
        break missingId;
      }

      id = R.id.share_text_box;
      RelativeLayout shareTextBox = ViewBindings.findChildViewById(rootView, id);
      if (shareTextBox == null) {
        break missingId;
      }

      id = R.id.share_text_view;
      AccessiblityTextView shareTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }

      id = R.id.share_video;
      RelativeLayout shareVideo = ViewBindings.findChildViewById(rootView, id);
      if (shareVideo == null) {
        break missingId;
      }

      id = R.id.share_view;
      RelativeLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tv_share_photo;
      AccessiblityTextView tvSharePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePhoto == null) {
        break missingId;
      }

      id = R.id.tv_share_video;
      AccessiblityTextView tvShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareVideo == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, and the argument order mirrors the constructor's
      // parameters.
      return new FragmentTimelineBinding((RelativeLayout) rootView, icCreateFloating,
          ivInsideSharePhoto, ivInsideShareVideo, ivSharePhoto, ivShareVideo, listViewContainer,
          profileLayout, sepHorizontal, sharePhoto, shareTextBox, shareTextView, shareVideo,
          shareView, tvSharePhoto, tvShareVideo);
    }
    // Reached only by a break, with id holding the missing view's id, which getResourceName
    // renders as a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

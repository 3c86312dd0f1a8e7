/*
 * Gives typed access to the fourteen child views of the fragment_create_post layout and to its
 * RelativeLayout root. Every instance comes from bind, which both inflate overloads call after
 * inflating that layout. bind finds each required view under the root and passes them all to the
 * private constructor, or throws, naming the first ID it could not find. The references are final
 * and set at creation, so a binding keeps pointing at the views of the one hierarchy it was built
 * from.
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
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class FragmentCreatePostBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addPhotoBox;

  /**
   * Declared as plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final AppCompatImageView ivSharePhoto;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout shareButton;

  @NonNull
  public final AccessiblityTextView tvCancelButton;

  /**
   * Holds an AccessiblityEditText, while the other tv-prefixed fields hold AccessiblityTextView,
   * so the prefix does not tell the type.
   */
  @NonNull
  public final AccessiblityEditText tvEditBox;

  @NonNull
  public final AccessiblityTextView tvPostButton;

  @NonNull
  public final AccessiblityTextView tvSharePhoto;

  @NonNull
  public final AccessiblityTextView tvTittle;

  @NonNull
  public final AccessiblityTextView tvUserName;

  /**
   * Private, so bind is the only way to build a binding, and bind has already checked every
   * argument passed here for null.
   */
  private FragmentCreatePostBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addPhotoBox, @NonNull View dummyView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivProfileImage,
      @NonNull AppCompatImageView ivSharePhoto, @NonNull RelativeLayout profileLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout shareButton,
      @NonNull AccessiblityTextView tvCancelButton, @NonNull AccessiblityEditText tvEditBox,
      @NonNull AccessiblityTextView tvPostButton, @NonNull AccessiblityTextView tvSharePhoto,
      @NonNull AccessiblityTextView tvTittle, @NonNull AccessiblityTextView tvUserName) {
    this.rootView = rootView;
    this.addPhotoBox = addPhotoBox;
    this.dummyView = dummyView;
    this.ivArrow = ivArrow;
    this.ivProfileImage = ivProfileImage;
    this.ivSharePhoto = ivSharePhoto;
    this.profileLayout = profileLayout;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
    this.tvCancelButton = tvCancelButton;
    this.tvEditBox = tvEditBox;
    this.tvPostButton = tvPostButton;
    this.tvSharePhoto = tvSharePhoto;
    this.tvTittle = tvTittle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
    // RelativeLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // element's layout_ attributes are not applied until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attachToParent is true; a non-null parent still lets the
    // inflater build fitting layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_create_post, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException before any view lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePostBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.add_photo_box;
      RelativeLayout addPhotoBox = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoBox == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_profile_image;
      AppCompatImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.iv_share_photo;
      AppCompatImageView ivSharePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePhoto == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_button;
      RelativeLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tv_cancel_button;
      AccessiblityTextView tvCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelButton == null) {
        break missingId;
      }

      id = R.id.tv_edit_box;
      AccessiblityEditText tvEditBox = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBox == null) {
        break missingId;
      }

      id = R.id.tv_post_button;
      AccessiblityTextView tvPostButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPostButton == null) {
        break missingId;
      }

      id = R.id.tv_share_photo;
      AccessiblityTextView tvSharePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePhoto == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      AccessiblityTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AccessiblityTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentCreatePostBinding((RelativeLayout) rootView, addPhotoBox, dummyView,
          ivArrow, ivProfileImage, ivSharePhoto, profileLayout, recyclerView, shareButton,
          tvCancelButton, tvEditBox, tvPostButton, tvSharePhoto, tvTittle, tvUserName);
    }
    // Turns the numeric ID into its full resource name. For example, if add_photo_box is found but
    // dummy_view is not, id holds R.id.dummy_view and the name ends in id/dummy_view.
    String missingId = rootView.getResources().getResourceName(id);
    // For that example the message reads "Missing required view with ID: " followed by that name,
    // and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

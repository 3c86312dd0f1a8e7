/*
 * Binds the activity_front_line_feed_list layout to typed view references. The inflate overloads
 * turn the layout resource into a view tree and hand its root to bind. bind looks up 23 required
 * child views by id in a fixed order and passes them to the private constructor. It throws at the
 * first id it cannot find, so any binding it returns holds a non-null reference in every field.
 * All fields are final and set once, which ties each instance to the single view tree it was built
 * from.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

import im.ene.toro.widget.Container;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private.
 */
public final class ActivityFrontLineFeedListBinding implements ViewBinding {
  /**
   * Top of the tree that every public field lives in; it is kept private and exposed through
   * getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final LinearLayout bottomButtonView;

  @NonNull
  public final AppCompatImageView connectedHotelView;

  @NonNull
  public final RelativeLayout hotelView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivInsideSharePhoto;

  @NonNull
  public final AppCompatImageView ivInsideShareVideo;

  @NonNull
  public final AppCompatImageView ivMyCollection;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final Container listViewContainer;

  @NonNull
  public final RelativeLayout myCollectionLayout;

  @NonNull
  public final RelativeLayout profileInnerLayout;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final RelativeLayout shareTextBox;

  @NonNull
  public final AccessiblityTextView shareTextView;

  @NonNull
  public final RelativeLayout shareView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AccessiblityTextView tvBookHotel;

  @NonNull
  public final AccessiblityTextView tvHandlerName;

  @NonNull
  public final AccessiblityTextView tvHotelName;

  @NonNull
  public final AccessiblityTextView tvSeeStayServices;

  @NonNull
  public final AccessiblityTextView tvTittle;

  /**
   * Does no checks of its own; the non-null contract of the fields rests on bind having rejected
   * every null before calling it.
   */
  private ActivityFrontLineFeedListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull LinearLayout bottomButtonView,
      @NonNull AppCompatImageView connectedHotelView, @NonNull RelativeLayout hotelView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivInsideSharePhoto, @NonNull AppCompatImageView ivInsideShareVideo,
      @NonNull AppCompatImageView ivMyCollection, @NonNull AppCompatImageView ivProfileImage,
      @NonNull Container listViewContainer, @NonNull RelativeLayout myCollectionLayout,
      @NonNull RelativeLayout profileInnerLayout, @NonNull RelativeLayout profileLayout,
      @NonNull RelativeLayout shareTextBox, @NonNull AccessiblityTextView shareTextView,
      @NonNull RelativeLayout shareView, @NonNull RelativeLayout topLayout,
      @NonNull AccessiblityTextView tvBookHotel, @NonNull AccessiblityTextView tvHandlerName,
      @NonNull AccessiblityTextView tvHotelName, @NonNull AccessiblityTextView tvSeeStayServices,
      @NonNull AccessiblityTextView tvTittle) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.bottomButtonView = bottomButtonView;
    this.connectedHotelView = connectedHotelView;
    this.hotelView = hotelView;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivInsideSharePhoto = ivInsideSharePhoto;
    this.ivInsideShareVideo = ivInsideShareVideo;
    this.ivMyCollection = ivMyCollection;
    this.ivProfileImage = ivProfileImage;
    this.listViewContainer = listViewContainer;
    this.myCollectionLayout = myCollectionLayout;
    this.profileInnerLayout = profileInnerLayout;
    this.profileLayout = profileLayout;
    this.shareTextBox = shareTextBox;
    this.shareTextView = shareTextView;
    this.shareView = shareView;
    this.topLayout = topLayout;
    this.tvBookHotel = tvBookHotel;
    this.tvHandlerName = tvHandlerName;
    this.tvHotelName = tvHotelName;
    this.tvSeeStayServices = tvSeeStayServices;
    this.tvTittle = tvTittle;
  }

  /**
   * Returns the RelativeLayout given to bind, with the return type narrowed from the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere,
   * so the caller must place it, for example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityFrontLineFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params for the root; attachToParent alone decides whether
   * the root is added to it.
   */
  @NonNull
  public static ActivityFrontLineFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root; with true it would
    // return parent instead, and bind would then cast parent to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_front_line_feed_list, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException;
    // the view is added before bind runs, so a bind failure still leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose children carry these ids, not only one produced by inflate; the root
   * itself must be a RelativeLayout.
   */
  @NonNull
  public static ActivityFrontLineFeedListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before each lookup means that at a break it names the view just found missing;
      // lookups stop at the first miss, so only one id is reported even when several are absent.
      id = R.id.back_layout;
      // findChildViewById searches below rootView and returns null when nothing there has this id;
      // that null is the only condition that ends the block early.
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.bottom_button_view;
      LinearLayout bottomButtonView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonView == null) {
        break missingId;
      }

      id = R.id.connected_hotel_view;
      AppCompatImageView connectedHotelView = ViewBindings.findChildViewById(rootView, id);
      if (connectedHotelView == null) {
        break missingId;
      }

      id = R.id.hotel_view;
      RelativeLayout hotelView = ViewBindings.findChildViewById(rootView, id);
      if (hotelView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.iv_my_collection;
      AppCompatImageView ivMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCollection == null) {
        break missingId;
      }

      id = R.id.iv_profile_image;
      AppCompatImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.list_view_container;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under list_view_container throws ClassCastException here rather than reaching the
      // missing-view error; every lookup behaves the same way for its own type.
      Container listViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (listViewContainer == null) {
        break missingId;
      }

      id = R.id.my_collection_layout;
      RelativeLayout myCollectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCollectionLayout == null) {
        break missingId;
      }

      id = R.id.profile_inner_layout;
      RelativeLayout profileInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileInnerLayout == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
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

      id = R.id.share_view;
      RelativeLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_book_hotel;
      AccessiblityTextView tvBookHotel = ViewBindings.findChildViewById(rootView, id);
      if (tvBookHotel == null) {
        break missingId;
      }

      id = R.id.tv_handler_name;
      AccessiblityTextView tvHandlerName = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerName == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      AccessiblityTextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_see_stay_services;
      AccessiblityTextView tvSeeStayServices = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeStayServices == null) {
        break missingId;
      }

      // Last of the 23 lookups; getting past this check means every required view was found.
      id = R.id.tv_tittle;
      AccessiblityTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root of another class throws
      // ClassCastException instead of the missing-view error.
      return new ActivityFrontLineFeedListBinding((RelativeLayout) rootView, backLayout,
          bottomButtonView, connectedHotelView, hotelView, ivArrow, ivBack, ivInsideSharePhoto,
          ivInsideShareVideo, ivMyCollection, ivProfileImage, listViewContainer, myCollectionLayout,
          profileInnerLayout, profileLayout, shareTextBox, shareTextView, shareView, topLayout,
          tvBookHotel, tvHandlerName, tvHotelName, tvSeeStayServices, tvTittle);
    }
    // Example: with tv_hotel_name absent, the first 20 lookups succeed, id holds
    // R.id.tv_hotel_name, and getResourceName turns it into a name of the form
    // package:id/tv_hotel_name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so no caller ever holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

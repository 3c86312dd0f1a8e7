/*
 * Binds the layout_chart_category layout to 38 typed, final child-view fields plus its
 * RelativeLayout root, covering announcement, blur, document, media, hotel-connection and welcome
 * views. A caller gets an instance either from one of the two inflate overloads, both of which end
 * in bind, or by passing an already inflated tree straight to bind. bind looks up each ID in a
 * fixed order and stops at the first one missing with a NullPointerException that names it, so no
 * field is optional and every field of an existing instance is non-null. All fields are set once
 * in the private constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.flurgle.blurkit.BlurLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutChartCategoryBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView activityBackground;

  @NonNull
  public final AccessiblityTextView announcementBadge;

  @NonNull
  public final AccessiblityTextView announcementDesc;

  @NonNull
  public final RelativeLayout announcementParentLayout;

  @NonNull
  public final RelativeLayout announcementTextLayout;

  @NonNull
  public final AccessiblityTextView announcementTittle;

  /**
   * Both blur fields use BlurLayout from the blurkit library, so the layout element and this field
   * type must match; if they differ, the lookup result fails the cast at its assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final BlurLayout blurAnnouncementLayout;

  @NonNull
  public final BlurLayout blurLayout;

  @NonNull
  public final AppCompatImageView connectedHotelView;

  @NonNull
  public final RelativeLayout documentImage;

  @NonNull
  public final LinearLayout documentView;

  @NonNull
  public final View dummyBottomView;

  @NonNull
  public final View dummyCatergoryView;

  @NonNull
  public final AccessiblityTextView enableLocationButton;

  @NonNull
  public final AccessiblityTextView extraItemText;

  @NonNull
  public final RelativeLayout hotelConnectedLayout;

  /**
   * RoundedImageView comes from a separate library; the same rule holds: the layout element must
   * be of this class or bind fails at the assignment.
   */
  @NonNull
  public final RoundedImageView imageViewAnnouncement;

  @NonNull
  public final AppCompatImageView ivChartHotelLogo;

  @NonNull
  public final AppCompatImageView ivDocument;

  @NonNull
  public final AppCompatImageView ivNoConnectedHotelOff;

  @NonNull
  public final AppCompatImageView ivNoConnectedHotelOn;

  @NonNull
  public final AccessiblityTextView labelConnectedTo;

  @NonNull
  public final AccessiblityTextView labelHotelName;

  @NonNull
  public final RelativeLayout layoutAnnouncementLayout;

  @NonNull
  public final RelativeLayout layoutSeeActivities;

  @NonNull
  public final RelativeLayout mediaLayout;

  /**
   * This and the LocationOn layout are both required and both bound, so code that switches between
   * them always works on two existing views and never on a null one.
   */
  @NonNull
  public final RelativeLayout noHotelConnectedLayoutLocationOff;

  @NonNull
  public final RelativeLayout noHotelConnectedLayoutLocationOn;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final View topBarSep;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AccessiblityTextView tvDocument;

  @NonNull
  public final AccessiblityTextView tvLookLikeOff;

  @NonNull
  public final AccessiblityTextView tvLookLikeTitleOff;

  @NonNull
  public final AccessiblityTextView tvLookLikeTitleOn;

  @NonNull
  public final AccessiblityTextView tvSeeActivities;

  @NonNull
  public final AccessiblityTextView tvWelcomeHotelName;

  @NonNull
  public final AccessiblityTextView tvWelcomeLabel;

  /**
   * Private, so the only path to an instance runs through bind's null checks. Parameter order here
   * must match the argument order in bind's return statement: many parameters share a type, so
   * swapping two would still compile yet attach views to the wrong fields.
   */
  private LayoutChartCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView activityBackground,
      @NonNull AccessiblityTextView announcementBadge,
      @NonNull AccessiblityTextView announcementDesc,
      @NonNull RelativeLayout announcementParentLayout,
      @NonNull RelativeLayout announcementTextLayout,
      @NonNull AccessiblityTextView announcementTittle,
      @NonNull BlurLayout blurAnnouncementLayout, @NonNull BlurLayout blurLayout,
      @NonNull AppCompatImageView connectedHotelView, @NonNull RelativeLayout documentImage,
      @NonNull LinearLayout documentView, @NonNull View dummyBottomView,
      @NonNull View dummyCatergoryView, @NonNull AccessiblityTextView enableLocationButton,
      @NonNull AccessiblityTextView extraItemText, @NonNull RelativeLayout hotelConnectedLayout,
      @NonNull RoundedImageView imageViewAnnouncement, @NonNull AppCompatImageView ivChartHotelLogo,
      @NonNull AppCompatImageView ivDocument, @NonNull AppCompatImageView ivNoConnectedHotelOff,
      @NonNull AppCompatImageView ivNoConnectedHotelOn,
      @NonNull AccessiblityTextView labelConnectedTo, @NonNull AccessiblityTextView labelHotelName,
      @NonNull RelativeLayout layoutAnnouncementLayout,
      @NonNull RelativeLayout layoutSeeActivities, @NonNull RelativeLayout mediaLayout,
      @NonNull RelativeLayout noHotelConnectedLayoutLocationOff,
      @NonNull RelativeLayout noHotelConnectedLayoutLocationOn, @NonNull ImageView playPause,
      @NonNull View topBarSep, @NonNull RelativeLayout topLayout,
      @NonNull AccessiblityTextView tvDocument, @NonNull AccessiblityTextView tvLookLikeOff,
      @NonNull AccessiblityTextView tvLookLikeTitleOff,
      @NonNull AccessiblityTextView tvLookLikeTitleOn,
      @NonNull AccessiblityTextView tvSeeActivities,
      @NonNull AccessiblityTextView tvWelcomeHotelName,
      @NonNull AccessiblityTextView tvWelcomeLabel) {
    this.rootView = rootView;
    this.activityBackground = activityBackground;
    this.announcementBadge = announcementBadge;
    this.announcementDesc = announcementDesc;
    this.announcementParentLayout = announcementParentLayout;
    this.announcementTextLayout = announcementTextLayout;
    this.announcementTittle = announcementTittle;
    this.blurAnnouncementLayout = blurAnnouncementLayout;
    this.blurLayout = blurLayout;
    this.connectedHotelView = connectedHotelView;
    this.documentImage = documentImage;
    this.documentView = documentView;
    this.dummyBottomView = dummyBottomView;
    this.dummyCatergoryView = dummyCatergoryView;
    this.enableLocationButton = enableLocationButton;
    this.extraItemText = extraItemText;
    this.hotelConnectedLayout = hotelConnectedLayout;
    this.imageViewAnnouncement = imageViewAnnouncement;
    this.ivChartHotelLogo = ivChartHotelLogo;
    this.ivDocument = ivDocument;
    this.ivNoConnectedHotelOff = ivNoConnectedHotelOff;
    this.ivNoConnectedHotelOn = ivNoConnectedHotelOn;
    this.labelConnectedTo = labelConnectedTo;
    this.labelHotelName = labelHotelName;
    this.layoutAnnouncementLayout = layoutAnnouncementLayout;
    this.layoutSeeActivities = layoutSeeActivities;
    this.mediaLayout = mediaLayout;
    this.noHotelConnectedLayoutLocationOff = noHotelConnectedLayoutLocationOff;
    this.noHotelConnectedLayoutLocationOn = noHotelConnectedLayoutLocationOn;
    this.playPause = playPause;
    this.topBarSep = topBarSep;
    this.topLayout = topLayout;
    this.tvDocument = tvDocument;
    this.tvLookLikeOff = tvLookLikeOff;
    this.tvLookLikeTitleOff = tvLookLikeTitleOff;
    this.tvLookLikeTitleOn = tvLookLikeTitleOn;
    this.tvSeeActivities = tvSeeActivities;
    this.tvWelcomeHotelName = tvWelcomeHotelName;
    this.tvWelcomeLabel = tvWelcomeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast and stored; the child fields all come from
    // lookups under this view.
    return rootView;
  }

  @NonNull
  public static LayoutChartCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is inflated without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChartCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root; with true it would return the
    // parent, and bind would then receive the parent instead and try to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.layout_chart_category, parent, false);
    // Adding the root after inflation ends in the same attached state while keeping the layout
    // root in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChartCategoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block lets any failed lookup jump past the remaining lookups and the constructor
    // call with a single break, straight to the error code after the block.
    missingId: {
      id = R.id.activity_background;
      // Each lookup returns null when no view with the ID exists under rootView; a result is used
      // only after its own null check passes.
      AppCompatImageView activityBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityBackground == null) {
        break missingId;
      }

      id = R.id.announcement_badge;
      AccessiblityTextView announcementBadge = ViewBindings.findChildViewById(rootView, id);
      if (announcementBadge == null) {
        break missingId;
      }

      id = R.id.announcement_desc;
      AccessiblityTextView announcementDesc = ViewBindings.findChildViewById(rootView, id);
      if (announcementDesc == null) {
        break missingId;
      }

      id = R.id.announcement_parent_layout;
      RelativeLayout announcementParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementParentLayout == null) {
        break missingId;
      }

      id = R.id.announcement_text_layout;
      RelativeLayout announcementTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementTextLayout == null) {
        break missingId;
      }

      id = R.id.announcement_tittle;
      AccessiblityTextView announcementTittle = ViewBindings.findChildViewById(rootView, id);
      if (announcementTittle == null) {
        break missingId;
      }

      id = R.id.blur_announcement_layout;
      BlurLayout blurAnnouncementLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurAnnouncementLayout == null) {
        break missingId;
      }

      id = R.id.blur_layout;
      BlurLayout blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.connected_hotel_view;
      AppCompatImageView connectedHotelView = ViewBindings.findChildViewById(rootView, id);
      if (connectedHotelView == null) {
        break missingId;
      }

      id = R.id.document_image;
      RelativeLayout documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.document_view;
      LinearLayout documentView = ViewBindings.findChildViewById(rootView, id);
      if (documentView == null) {
        break missingId;
      }

      id = R.id.dummy_bottom_view;
      View dummyBottomView = ViewBindings.findChildViewById(rootView, id);
      if (dummyBottomView == null) {
        break missingId;
      }

      // Worked case: if dummy_catergory_view is absent, the twelve lookups before it succeed, id
      // is left at R.id.dummy_catergory_view, the break skips the 25 lookups after it, and the
      // error names this ID.
      id = R.id.dummy_catergory_view;
      View dummyCatergoryView = ViewBindings.findChildViewById(rootView, id);
      if (dummyCatergoryView == null) {
        break missingId;
      }

      id = R.id.enable_location_button;
      AccessiblityTextView enableLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (enableLocationButton == null) {
        break missingId;
      }

      id = R.id.extra_item_text;
      AccessiblityTextView extraItemText = ViewBindings.findChildViewById(rootView, id);
      if (extraItemText == null) {
        break missingId;
      }

      id = R.id.hotel_connected_layout;
      RelativeLayout hotelConnectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelConnectedLayout == null) {
        break missingId;
      }

      id = R.id.image_view_announcement;
      RoundedImageView imageViewAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAnnouncement == null) {
        break missingId;
      }

      id = R.id.iv_chart_hotel_logo;
      AppCompatImageView ivChartHotelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChartHotelLogo == null) {
        break missingId;
      }

      id = R.id.iv_document;
      AppCompatImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.iv_no_connected_hotel_off;
      AppCompatImageView ivNoConnectedHotelOff = ViewBindings.findChildViewById(rootView, id);
      if (ivNoConnectedHotelOff == null) {
        break missingId;
      }

      id = R.id.iv_no_connected_hotel_on;
      AppCompatImageView ivNoConnectedHotelOn = ViewBindings.findChildViewById(rootView, id);
      if (ivNoConnectedHotelOn == null) {
        break missingId;
      }

      id = R.id.label_connected_to;
      AccessiblityTextView labelConnectedTo = ViewBindings.findChildViewById(rootView, id);
      if (labelConnectedTo == null) {
        break missingId;
      }

      id = R.id.label_hotel_name;
      AccessiblityTextView labelHotelName = ViewBindings.findChildViewById(rootView, id);
      if (labelHotelName == null) {
        break missingId;
      }

      id = R.id.layout_announcement_layout;
      RelativeLayout layoutAnnouncementLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncementLayout == null) {
        break missingId;
      }

      id = R.id.layout_see_activities;
      RelativeLayout layoutSeeActivities = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeeActivities == null) {
        break missingId;
      }

      id = R.id.media_layout;
      RelativeLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      // This and the next lookup make both no-hotel layouts mandatory; a layout variant that drops
      // either one fails here rather than binding with a null field.
      id = R.id.no_hotel_connected_layout_location_off;
      RelativeLayout noHotelConnectedLayoutLocationOff = ViewBindings.findChildViewById(rootView, id);
      if (noHotelConnectedLayoutLocationOff == null) {
        break missingId;
      }

      id = R.id.no_hotel_connected_layout_location_on;
      RelativeLayout noHotelConnectedLayoutLocationOn = ViewBindings.findChildViewById(rootView, id);
      if (noHotelConnectedLayoutLocationOn == null) {
        break missingId;
      }

      // playPause is typed as plain ImageView, unlike the other image fields, so a layout element
      // of any ImageView subclass passes this assignment.
      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.top_bar_sep;
      View topBarSep = ViewBindings.findChildViewById(rootView, id);
      if (topBarSep == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_document;
      AccessiblityTextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tv_look_like_off;
      AccessiblityTextView tvLookLikeOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLookLikeOff == null) {
        break missingId;
      }

      id = R.id.tv_look_like_title_off;
      AccessiblityTextView tvLookLikeTitleOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLookLikeTitleOff == null) {
        break missingId;
      }

      id = R.id.tv_look_like_title_on;
      AccessiblityTextView tvLookLikeTitleOn = ViewBindings.findChildViewById(rootView, id);
      if (tvLookLikeTitleOn == null) {
        break missingId;
      }

      id = R.id.tv_see_activities;
      AccessiblityTextView tvSeeActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeActivities == null) {
        break missingId;
      }

      id = R.id.tv_welcome_hotel_name;
      AccessiblityTextView tvWelcomeHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeHotelName == null) {
        break missingId;
      }

      // Last of the 38 lookups; getting past this check means every required view was found.
      id = R.id.tv_welcome_label;
      AccessiblityTextView tvWelcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeLabel == null) {
        break missingId;
      }

      // Assumes the layout's top element is a RelativeLayout; any other root type fails here with
      // ClassCastException. The arguments follow the constructor's parameter order exactly.
      return new LayoutChartCategoryBinding((RelativeLayout) rootView, activityBackground,
          announcementBadge, announcementDesc, announcementParentLayout, announcementTextLayout,
          announcementTittle, blurAnnouncementLayout, blurLayout, connectedHotelView,
          documentImage, documentView, dummyBottomView, dummyCatergoryView, enableLocationButton,
          extraItemText, hotelConnectedLayout, imageViewAnnouncement, ivChartHotelLogo, ivDocument,
          ivNoConnectedHotelOff, ivNoConnectedHotelOn, labelConnectedTo, labelHotelName,
          layoutAnnouncementLayout, layoutSeeActivities, mediaLayout,
          noHotelConnectedLayoutLocationOff, noHotelConnectedLayoutLocationOn, playPause,
          topBarSep, topLayout, tvDocument, tvLookLikeOff, tvLookLikeTitleOff, tvLookLikeTitleOn,
          tvSeeActivities, tvWelcomeHotelName, tvWelcomeLabel);
    }
    // Reached only by a break; getResourceName yields the package:type/entry form, so the message
    // ends with an entry such as id/tv_welcome_label.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller that wants to recover from a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_template_choose layout, exposing twenty-one required children. These include
 * four image views, four edit boxes with their labels, a check box, a scroll view, a recycler
 * view, two relative layouts and several text views. The layout is built by inflate, or bind wraps
 * a tree already inflated, and in both cases bind resolves every child in a fixed order. The
 * binding exists only if all twenty-one are present; otherwise bind throws a NullPointerException
 * with the resource name of the first missing ID. Fields are final and set once, so the binding
 * reflects the tree as it was when bound.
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
import com.android.staytusguestapp.customViews.accessiblityUI.AccessibilityCheckBox;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class LayoutTemplateChooseBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, which narrows the View declared by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field types below must match the classes declared in the layout, because bind casts each
   * lookup result to them.
   */
  @NonNull
  public final AccessibilityCheckBox cbSelectNoRoom;

  @NonNull
  public final AppCompatImageView ivBackTemplates;

  @NonNull
  public final AppCompatImageView ivCloseTemplates;

  @NonNull
  public final AppCompatImageView ivSendRequest;

  @NonNull
  public final AppCompatImageView ivTemplatesIcon;

  @NonNull
  public final AccessiblityEditText nameEditBox;

  @NonNull
  public final AccessiblityTextView nameLabel;

  @NonNull
  public final RelativeLayout noteBoxLayout;

  @NonNull
  public final AccessiblityEditText noteEditBox;

  @NonNull
  public final AccessiblityTextView noteLabel;

  @NonNull
  public final ScrollView requestDetailBox;

  @NonNull
  public final AccessiblityEditText roomEditBox;

  @NonNull
  public final AccessiblityTextView roomLabel;

  @NonNull
  public final RelativeLayout sendRequestButton;

  @NonNull
  public final AccessiblityEditText surnameEditBox;

  @NonNull
  public final AccessiblityTextView surnameLabel;

  @NonNull
  public final RecyclerView templateList;

  @NonNull
  public final AccessiblityTextView tvHeaderText;

  @NonNull
  public final AccessiblityTextView tvSendRequest;

  @NonNull
  public final AccessiblityTextView tvTemplateName;

  @NonNull
  public final AccessiblityTextView tvTextCount;

  /**
   * Private, so only bind creates instances, after all twenty-one lookups have returned non-null.
   */
  private LayoutTemplateChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessibilityCheckBox cbSelectNoRoom,
      @NonNull AppCompatImageView ivBackTemplates, @NonNull AppCompatImageView ivCloseTemplates,
      @NonNull AppCompatImageView ivSendRequest, @NonNull AppCompatImageView ivTemplatesIcon,
      @NonNull AccessiblityEditText nameEditBox, @NonNull AccessiblityTextView nameLabel,
      @NonNull RelativeLayout noteBoxLayout, @NonNull AccessiblityEditText noteEditBox,
      @NonNull AccessiblityTextView noteLabel, @NonNull ScrollView requestDetailBox,
      @NonNull AccessiblityEditText roomEditBox, @NonNull AccessiblityTextView roomLabel,
      @NonNull RelativeLayout sendRequestButton, @NonNull AccessiblityEditText surnameEditBox,
      @NonNull AccessiblityTextView surnameLabel, @NonNull RecyclerView templateList,
      @NonNull AccessiblityTextView tvHeaderText, @NonNull AccessiblityTextView tvSendRequest,
      @NonNull AccessiblityTextView tvTemplateName, @NonNull AccessiblityTextView tvTextCount) {
    this.rootView = rootView;
    this.cbSelectNoRoom = cbSelectNoRoom;
    this.ivBackTemplates = ivBackTemplates;
    this.ivCloseTemplates = ivCloseTemplates;
    this.ivSendRequest = ivSendRequest;
    this.ivTemplatesIcon = ivTemplatesIcon;
    this.nameEditBox = nameEditBox;
    this.nameLabel = nameLabel;
    this.noteBoxLayout = noteBoxLayout;
    this.noteEditBox = noteEditBox;
    this.noteLabel = noteLabel;
    this.requestDetailBox = requestDetailBox;
    this.roomEditBox = roomEditBox;
    this.roomLabel = roomLabel;
    this.sendRequestButton = sendRequestButton;
    this.surnameEditBox = surnameEditBox;
    this.surnameLabel = surnameLabel;
    this.templateList = templateList;
    this.tvHeaderText = tvHeaderText;
    this.tvSendRequest = tvSendRequest;
    this.tvTemplateName = tvTemplateName;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind casts. When
    // a parent is given, it is still used to generate suitable layout params.
    View root = inflater.inflate(R.layout.layout_template_choose, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true; the root is added before bind, so a
      // later bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplateChooseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, at a break, it names exactly the view that
      // failed.
      id = R.id.cb_select_no_room;
      AccessibilityCheckBox cbSelectNoRoom = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectNoRoom == null) {
        break missingId;
      }

      id = R.id.iv_back_templates;
      AppCompatImageView ivBackTemplates = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTemplates == null) {
        break missingId;
      }

      id = R.id.iv_close_templates;
      AppCompatImageView ivCloseTemplates = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTemplates == null) {
        break missingId;
      }

      id = R.id.iv_send_request;
      AppCompatImageView ivSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (ivSendRequest == null) {
        break missingId;
      }

      id = R.id.iv_templates_icon;
      AppCompatImageView ivTemplatesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplatesIcon == null) {
        break missingId;
      }

      // Worked case: if the five image and check box lookups succeed but name_edit_box is missing,
      // the break leaves id at R.id.name_edit_box, so that name is reported and the fifteen
      // lookups after it never run.
      id = R.id.name_edit_box;
      AccessiblityEditText nameEditBox = ViewBindings.findChildViewById(rootView, id);
      if (nameEditBox == null) {
        break missingId;
      }

      id = R.id.name_label;
      AccessiblityTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.note_box_layout;
      RelativeLayout noteBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteBoxLayout == null) {
        break missingId;
      }

      id = R.id.note_edit_box;
      AccessiblityEditText noteEditBox = ViewBindings.findChildViewById(rootView, id);
      if (noteEditBox == null) {
        break missingId;
      }

      id = R.id.note_label;
      AccessiblityTextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.request_detail_box;
      // findChildViewById is generic, so assigning to ScrollView casts the result; a view with
      // this ID but another class throws ClassCastException instead of the missing-view error.
      ScrollView requestDetailBox = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailBox == null) {
        break missingId;
      }

      id = R.id.room_edit_box;
      AccessiblityEditText roomEditBox = ViewBindings.findChildViewById(rootView, id);
      if (roomEditBox == null) {
        break missingId;
      }

      id = R.id.room_label;
      AccessiblityTextView roomLabel = ViewBindings.findChildViewById(rootView, id);
      if (roomLabel == null) {
        break missingId;
      }

      id = R.id.send_request_button;
      RelativeLayout sendRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (sendRequestButton == null) {
        break missingId;
      }

      id = R.id.surname_edit_box;
      AccessiblityEditText surnameEditBox = ViewBindings.findChildViewById(rootView, id);
      if (surnameEditBox == null) {
        break missingId;
      }

      id = R.id.surname_label;
      AccessiblityTextView surnameLabel = ViewBindings.findChildViewById(rootView, id);
      if (surnameLabel == null) {
        break missingId;
      }

      id = R.id.template_list;
      // The RecyclerView is only located here; its adapter and layout manager are not set by this
      // binding.
      RecyclerView templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      id = R.id.tv_header_text;
      AccessiblityTextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_send_request;
      AccessiblityTextView tvSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRequest == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      AccessiblityTextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      // The last check; if tv_text_count alone is missing, all twenty earlier lookups succeed and
      // only this ID is reported.
      id = R.id.tv_text_count;
      AccessiblityTextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new LayoutTemplateChooseBinding((RelativeLayout) rootView, cbSelectNoRoom,
          ivBackTemplates, ivCloseTemplates, ivSendRequest, ivTemplatesIcon, nameEditBox, nameLabel,
          noteBoxLayout, noteEditBox, noteLabel, requestDetailBox, roomEditBox, roomLabel,
          sendRequestButton, surnameEditBox, surnameLabel, templateList, tvHeaderText,
          tvSendRequest, tvTemplateName, tvTextCount);
    }
    // getResourceName maps the numeric ID to its full package:type/entry name, so the error
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

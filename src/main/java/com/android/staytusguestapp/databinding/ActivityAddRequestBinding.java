/*
 * Holds typed references to the views of the activity_add_request layout: edit boxes, labels,
 * image views, a check box, a scroll view, a recycler view and a send button. A binding is made
 * only through bind, either directly or through the inflate methods. bind returns one only after
 * finding every view, so each public field is non-null from then on. inflate creates the layout
 * and can attach it to a parent before binding. bind fails with an exception naming the first view
 * ID it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessibilityCheckBox;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

/**
 * Final, with a private constructor, so instances come only from the static factories below.
 */
public final class ActivityAddRequestBinding implements ViewBinding {
    /**
     * The layout's root. bind casts the view it is given to ConstraintLayout, so a layout with
     * another root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and set once by the constructor. bind never passes a null, so
     * callers can use these fields without checks.
     */
    @NonNull
    public final AccessibilityCheckBox cbSelectNoRoom;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final AppCompatImageView ivBackTemplates;

    @NonNull
    public final AppCompatImageView ivCloseTemplates;

    @NonNull
    public final AppCompatImageView ivSendRequest;

    @NonNull
    public final AppCompatImageView ivTemplatesIcon;

    /**
     * Declared as a plain View, so any view type with the line_view ID satisfies the lookup
     * without a narrower cast.
     */
    @NonNull
    public final View lineView;

    /**
     * The four AccessiblityEditText fields share one type, so only the IDs used in bind keep them
     * apart.
     */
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
     * Only stores its arguments; all checking is done in bind before this is called.
     */
    private ActivityAddRequestBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AccessibilityCheckBox cbSelectNoRoom,
                                      @NonNull RelativeLayout headerLayout,
                                      @NonNull AppCompatImageView ivBackTemplates,
                                      @NonNull AppCompatImageView ivCloseTemplates,
                                      @NonNull AppCompatImageView ivSendRequest,
                                      @NonNull AppCompatImageView ivTemplatesIcon, @NonNull View lineView,
                                      @NonNull AccessiblityEditText nameEditBox,
                                      @NonNull AccessiblityTextView nameLabel,
                                      @NonNull RelativeLayout noteBoxLayout,
                                      @NonNull AccessiblityEditText noteEditBox,
                                      @NonNull AccessiblityTextView noteLabel,
                                      @NonNull ScrollView requestDetailBox,
                                      @NonNull AccessiblityEditText roomEditBox,
                                      @NonNull AccessiblityTextView roomLabel,
                                      @NonNull RelativeLayout sendRequestButton,
                                      @NonNull AccessiblityEditText surnameEditBox,
                                      @NonNull AccessiblityTextView surnameLabel,
                                      @NonNull RecyclerView templateList,
                                      @NonNull AccessiblityTextView tvHeaderText,
                                      @NonNull AccessiblityTextView tvSendRequest,
                                      @NonNull AccessiblityTextView tvTemplateName,
                                      @NonNull AccessiblityTextView tvTextCount) {
        // Assignments follow the parameter order. Swapping two same-typed parameters, such as the
        // edit boxes or labels, would still compile but would bind the wrong views.
        this.rootView = rootView;
        this.cbSelectNoRoom = cbSelectNoRoom;
        this.headerLayout = headerLayout;
        this.ivBackTemplates = ivBackTemplates;
        this.ivCloseTemplates = ivCloseTemplates;
        this.ivSendRequest = ivSendRequest;
        this.ivTemplatesIcon = ivTemplatesIcon;
        this.lineView = lineView;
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
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityAddRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must place getRoot() in a view
        // hierarchy itself, for example as activity content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the inflater returns the
        // layout's own root rather than the parent. A non-null parent still supplies layout
        // parameters for that root.
        View root = inflater.inflate(R.layout.activity_add_request, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding, so the root held by the returned binding is the same
        // view now inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAddRequestBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets each failed lookup jump past the return to the error code with a
        // single break, while id still holds the ID that failed.
        missingId:
        {
            // id is assigned before each lookup so that, on a break, it names the view that was
            // not found. For example, if only header_layout were absent, the check box lookup
            // passes, id becomes R.id.header_layout, and the thrown message names that resource.
            id = R.id.cb_select_no_room;
            // findChildViewById is generic, and its result is assigned to a typed local. A view
            // that has this ID but belongs to another class therefore fails here with a
            // ClassCastException rather than a missing-view error.
            AccessibilityCheckBox cbSelectNoRoom = ViewBindings.findChildViewById(rootView, id);
            if (cbSelectNoRoom == null) {
                break missingId;
            }

            // Lookups run in alphabetical order of the field names, so when several IDs are
            // absent, the one reported is the first in this sequence.
            id = R.id.header_layout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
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

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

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

            // The RecyclerView is only located here; the binding does not touch its adapter or
            // layout manager.
            id = R.id.template_list;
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

            // Last lookup. Reaching the return below means every required view was found.
            id = R.id.tv_text_count;
            AccessiblityTextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTextCount == null) {
                break missingId;
            }

            // The cast of rootView to ConstraintLayout happens only after every lookup succeeds. A
            // wrong root type with missing IDs therefore reports the missing ID first.
            return new ActivityAddRequestBinding((ConstraintLayout) rootView, cbSelectNoRoom,
                    headerLayout, ivBackTemplates, ivCloseTemplates, ivSendRequest, ivTemplatesIcon,
                    lineView, nameEditBox, nameLabel, noteBoxLayout, noteEditBox, noteLabel,
                    requestDetailBox, roomEditBox, roomLabel, sendRequestButton, surnameEditBox,
                    surnameLabel, templateList, tvHeaderText, tvSendRequest, tvTemplateName,
                    tvTextCount);
        }
        // Reached only through a break. getResourceName turns the int ID into its resource name,
        // so the message shows a readable name rather than a number. It throws
        // Resources.NotFoundException if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so bind declares no exceptions and callers
        // are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

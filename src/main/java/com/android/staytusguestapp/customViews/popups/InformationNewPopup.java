/*
 * Builds and immediately shows a rounded popup whose title, body, input fields and buttons come
 * from an optional form object. Construction inflates the layout, makes this class the click
 * listener for every button, applies the form in validateScreenData and calls show, so a new
 * instance is already on screen. With a form, the dialog takes one of four shapes by popup type
 * and labels: a first input step, a second input step, a three-choice list, or a plain message
 * with up to two buttons or a single OK. Clicks become callbacks on the form's interface, carrying
 * typed text in an InformationPopUpData, and each dismissal then reports onDismiss.
 */
package com.android.staytusguestapp.customViews.popups;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.otherModels.InformationNewPopUpForm;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 *
 * Information Popup can be used to show different types of informative popups in the app
 */
public class InformationNewPopup extends Dialog implements View.OnClickListener {

    private RelativeLayout dialogContent;
    private TextView informationTitleTextView;
    private TextView informationDetailsTextView;
    private TextInputLayout inputBox;
    private TextView singleButton;
    private View three_button_layout;
    private View sep;
    private View seperator;
    private RelativeLayout popupSecondSection;
    private TextView negativeButton;
    private TextView positiveButton;
    private TextView button_1_textview;
    private TextView button_2_textview;
    private TextView button_3_textview;
    private TextInputEditText input_box_guest_number;
    private TextInputEditText input_box_name_edit_text;
    private TextInputEditText input_box_room_no_edit_text;
    private RelativeLayout step_1_input_box;
    private RelativeLayout step_2_input_box;
    /**
     * Used only to read string resources for default texts.
     */
    private final Context context;
    /**
     * Null when built with the context-only constructor; then a fixed error message is shown and
     * no callbacks are made.
     */
    private InformationNewPopUpForm informationPopUpForm;
    TextInputEditText inputEditText;

    /**
     * Constructing this dialog already shows it, because init ends with show, so callers need not
     * call show themselves.
     */
    public InformationNewPopup(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public InformationNewPopup(@NonNull Context context, InformationNewPopUpForm informationPopUpForm) {
        super(context);
        this.context = context;
        this.informationPopUpForm = informationPopUpForm;
        init();
    }

    public static InformationNewPopup newInstance(@NonNull Context context) {
        return new InformationNewPopup(context);
    }

    public static InformationNewPopup newInstance(@NonNull Context context, InformationNewPopUpForm informationPopUpForm) {
        return new InformationNewPopup(context, informationPopUpForm);
    }

    public InformationNewPopUpForm getInformationPopUpForm() {
        return informationPopUpForm;
    }

    /**
     * Every button, the three-choice ones included, gets this dialog as click listener here, so
     * onClick routes by comparing the clicked view with these fields.
     */
    private void findViews() {

        input_box_guest_number = findViewById(R.id.ib_guest_number_edit_text);
        input_box_name_edit_text = findViewById(R.id.input_box_name_edit_text);
        input_box_room_no_edit_text = findViewById(R.id.input_box_room_no_edit_text);
        three_button_layout = findViewById(R.id.three_button_layout);
        step_1_input_box = findViewById(R.id.step_1_input_box);
        step_2_input_box = findViewById(R.id.step_2_input_box);
        button_1_textview = findViewById(R.id.button_1_textview);
        button_1_textview.setOnClickListener(this);
        button_2_textview = findViewById(R.id.button_2_textview);
        button_2_textview.setOnClickListener(this);
        button_3_textview = findViewById(R.id.button_3_textview);
        button_3_textview.setOnClickListener(this);
        dialogContent = findViewById(R.id.dialog_content);
        informationTitleTextView = findViewById(R.id.information_title_textview);
        seperator = findViewById(R.id.separator_buttons);
        sep = findViewById(R.id.sep);
        popupSecondSection = findViewById(R.id.popup_second_section);
        informationDetailsTextView = findViewById(R.id.information_details_textview);
        negativeButton = findViewById(R.id.negative_textview);
        positiveButton = findViewById(R.id.positive_textview);
        inputEditText = findViewById(R.id.input_box_edit_text);

        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        singleButton = findViewById(R.id.single_textview);
        singleButton.setOnClickListener(this);
        inputBox = findViewById(R.id.input_box);

    }

    private void init() {
        //remove the title bar
        getWindow().
                requestFeature(Window.FEATURE_NO_TITLE);

        //set rounded white background
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_white_rounded_background);

        // Order matters: requestFeature before content, content before findViews, and views before
        // validateScreenData, which reads them all.
        setContentView(R.layout.information_new_popup_layout);

        //find views
        findViews();
        //validate screen data
        validateScreenData();
        //show up
        show();
    }

    /**
     * Maps the form onto the views. A missing title or body falls back to the sorry and
     * connection-error strings, and the body is parsed as HTML, so markup in it is rendered.
     */
    private void validateScreenData() {
        if (informationPopUpForm != null) {
            String title = informationPopUpForm.getTitle();
            String bodyMessage = informationPopUpForm.getBodyMessage();
            String positiveButton = informationPopUpForm.getPositiveButton();
            String negativeButton = informationPopUpForm.getNegativeButton();

            // The generic input box is shown only on request; its text is what the default
            // positive path sends back.
            if (informationPopUpForm.isInputNeeded()) {
                inputBox.setVisibility(View.VISIBLE);
            } else {
                inputBox.setVisibility(View.GONE);
            }


            if (title == null) {
                title = context.getString(R.string.sorry);
            }

            // Hiding the title does not stop its text being set further down; it just stays
            // invisible.
            if (informationPopUpForm.isHideTitle())
                informationTitleTextView.setVisibility(View.GONE);

            if (bodyMessage == null)
                bodyMessage = context.getString(R.string.connection_error_try);

            // Both step types force Back and Next labels, ignoring the form's own button texts,
            // and hide the single button; step one shows its input box.
            if (informationPopUpForm.getPopupType() == InformationNewPopUpForm.PopupType.STEP_1) {
                this.negativeButton.setVisibility(View.VISIBLE);
                this.negativeButton.setText("Back");
                this.negativeButton.setOnClickListener(this);

                this.positiveButton.setVisibility(View.VISIBLE);
                this.positiveButton.setText("Next");
                this.positiveButton.setOnClickListener(this);
                singleButton.setVisibility(View.GONE);
                sep.setVisibility(View.VISIBLE);

                step_1_input_box.setVisibility(View.VISIBLE);
            } else if (informationPopUpForm.getPopupType() == InformationNewPopUpForm.PopupType.STEP_2) {
                this.negativeButton.setVisibility(View.VISIBLE);
                this.negativeButton.setText("Back");
                this.negativeButton.setOnClickListener(this);

                this.positiveButton.setVisibility(View.VISIBLE);
                this.positiveButton.setText("Next");
                this.positiveButton.setOnClickListener(this);
                singleButton.setVisibility(View.GONE);
                sep.setVisibility(View.VISIBLE);

                step_1_input_box.setVisibility(View.GONE);
                step_2_input_box.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(informationPopUpForm.getButton1Text())) {
                this.negativeButton.setVisibility(View.GONE);
                this.positiveButton.setVisibility(View.GONE);
                singleButton.setVisibility(View.GONE);
                sep.setVisibility(View.GONE);
                step_1_input_box.setVisibility(View.GONE);
                step_2_input_box.setVisibility(View.GONE);

                three_button_layout.setVisibility(View.VISIBLE);
                button_1_textview.setText(informationPopUpForm.getButton1Text());
                button_2_textview.setText(informationPopUpForm.getButton2Text());
                button_3_textview.setText(informationPopUpForm.getButton3Text());

            } else {

                // The single OK button appears only when both labels are null; an empty string
                // still counts as given and produces a blank button. For example, a positive label
                // of Yes with no negative label hides the single button, shows the separator and
                // shows only a Yes button.
                if (positiveButton == null && negativeButton == null) {//user wants to show only a single button
                    singleButton.setVisibility(View.VISIBLE);
                    singleButton.setText(context.getString(R.string.ok));
                    sep.setVisibility(View.GONE);
                } else {
                    singleButton.setVisibility(View.GONE);//dismiss the single button view because other button(s) are available
                    sep.setVisibility(View.VISIBLE);
                }

                if (positiveButton == null) this.positiveButton.setVisibility(View.GONE);
                else {
                    this.positiveButton.setVisibility(View.VISIBLE);
                    this.positiveButton.setText(positiveButton);
                    this.positiveButton.setOnClickListener(this);
                }

                if (negativeButton == null) this.negativeButton.setVisibility(View.GONE);
                else {
                    this.negativeButton.setVisibility(View.VISIBLE);
                    this.negativeButton.setText(negativeButton);
                    this.negativeButton.setOnClickListener(this);
                }
            }

            // Title and body are applied after the branches, so every form-driven shape gets the
            // same text handling.
            informationTitleTextView.setText(title);
            informationDetailsTextView.setText(Html.fromHtml(bodyMessage));
        } else {
            informationTitleTextView.setText(context.getString(R.string.sorry));
            informationDetailsTextView.setText(context.getString(R.string.connection_error_try));
            this.positiveButton.setVisibility(View.GONE);
            this.negativeButton.setVisibility(View.VISIBLE);
            this.negativeButton.setText(context.getString(R.string.ok));
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch ends in dismiss, so every button click is followed by the onDismiss callback
        // after its own callback.
        if (view == negativeButton) {
            implementNegativeProcess();
        } else if (view == positiveButton) {
            implementPositiveProcess();
        } else if (view == singleButton) {
            dismiss();
        } else if (view == button_1_textview) {
            if (informationPopUpForm != null && informationPopUpForm.getInformationPopUpInterface() != null) {

                InformationPopUpData informationPopUpData = new InformationPopUpData();
                informationPopUpData.field1 = informationPopUpForm.getButton1Text();
                informationPopUpForm.getInformationPopUpInterface().onPositiveButtonClicked(informationPopUpData);
            }
            dismiss();
        } else if (view == button_2_textview) {
            if (informationPopUpForm != null && informationPopUpForm.getInformationPopUpInterface() != null) {

                InformationPopUpData informationPopUpData = new InformationPopUpData();
                informationPopUpData.field1 = informationPopUpForm.getButton2Text();
                informationPopUpForm.getInformationPopUpInterface().onPositiveButtonClicked(informationPopUpData);
            }
            dismiss();
        } else if (view == button_3_textview) {
            if (informationPopUpForm != null && informationPopUpForm.getInformationPopUpInterface() != null) {
                informationPopUpForm.getInformationPopUpInterface().onNegativeButtonClicked();
            }
            dismiss();
        }
    }

    /**
     * Collects the fields relevant to the popup type and passes them on; without a form or
     * interface it simply closes.
     */
    private void implementPositiveProcess() {

        if (informationPopUpForm != null && informationPopUpForm.getInformationPopUpInterface() != null) {
            if (informationPopUpForm.getPopupType() == InformationNewPopUpForm.PopupType.STEP_1) {

                InformationPopUpData informationPopUpData = new InformationPopUpData();
                // Step one sends the name in field1 and the room number in field2.
                informationPopUpData.field1 = input_box_name_edit_text.getText().toString();
                informationPopUpData.field2 = input_box_room_no_edit_text.getText().toString();
                informationPopUpForm.getInformationPopUpInterface().onPositiveButtonClicked(informationPopUpData);
            } else if (informationPopUpForm.getPopupType() == InformationNewPopUpForm.PopupType.STEP_2) {

                InformationPopUpData informationPopUpData = new InformationPopUpData();
                // Step two sends only the guest number, in field1.
                informationPopUpData.field1 = input_box_guest_number.getText().toString();
                informationPopUpForm.getInformationPopUpInterface().onPositiveButtonClicked(informationPopUpData);
            } else {
                InformationPopUpData informationPopUpData = new InformationPopUpData();
                informationPopUpData.field1 = inputEditText.getText().toString();
                informationPopUpForm.getInformationPopUpInterface().onPositiveButtonClicked(informationPopUpData);
            }

        }
        dismiss();
    }

    private void implementNegativeProcess() {
        if (informationPopUpForm != null && informationPopUpForm.getInformationPopUpInterface() != null)
            informationPopUpForm.getInformationPopUpInterface().onNegativeButtonClicked();
        dismiss();
    }

    /**
     * Reporting onDismiss right after super.dismiss covers every path that closes the dialog
     * through this method, button clicks included.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (informationPopUpForm != null && informationPopUpForm.getInformationPopUpInterface() != null)
            informationPopUpForm.getInformationPopUpInterface().onDismiss();
    }

    /**
     * Inner, non-static holder for values passed back on a positive click; what field1 holds
     * depends on the popup type and button, and field2 is set only in step one.
     */
    public class InformationPopUpData {
        public String field1;
        public String field2;
    }

}

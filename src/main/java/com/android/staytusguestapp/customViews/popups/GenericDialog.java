/*
 * Builds a title-less message dialog on a rounded white window from a fixed layout, then lets
 * callers reshape its button row with preset methods. The constructor inflates the layout and
 * caches its views in fields; enableOKButton, setAsConnectionErrorDialog and setAsOneButtonDialog
 * then change the visibility, text and listeners of those cached views, so they only work after
 * construction has run. Getters hand out the same views so a caller can attach its own listener,
 * for example to the positive button.
 */
package com.android.staytusguestapp.customViews.popups;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;

/**
 *
 * Generic Dialog can be used for any simple message dialog and customized according to your needs
 */
public class GenericDialog extends Dialog implements View.OnClickListener {

    /**
     * Each view field is filled by findViews once the layout is inflated. The preset methods all
     * read these references, so replacing one through a setter redirects later calls without
     * touching the inflated layout.
     */
    private RelativeLayout dialogContent;
    private ImageView impulzIcon;
    private TextView messageTextView;
    private LinearLayout actionsLayout;
    private TextView negativeButton;
    private TextView positiveButton;
    private TextView okButton;

    /**
     * All setup runs through init, so the returned dialog already has its layout and message but
     * is not yet shown.
     */
    public GenericDialog(@NonNull Context context, String message) {
        super(context);
        init(context, message);
    }

    public static GenericDialog newInstance(@NonNull Context context, String message) {
        return new GenericDialog(context, message);
    }

    private void findViews() {
        dialogContent = findViewById(R.id.dialog_content);
        impulzIcon = findViewById(R.id.impulz_icon);
        messageTextView = findViewById(R.id.message_text_view);
        actionsLayout = findViewById(R.id.actions_layout);
        negativeButton = findViewById(R.id.negative_button);
        positiveButton = findViewById(R.id.positive_button);
        okButton = findViewById(R.id.ok_button);
    }

    /**
     * Swaps the two-button actions row for a lone OK button. GONE also frees the row's space, and
     * the OK listener only dismisses the dialog.
     */
    public void enableOKButton() {

        actionsLayout.setVisibility(View.GONE);
        okButton.setVisibility(View.VISIBLE);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GenericDialog.this.dismiss();
            }
        });
    }

    public void init(@NonNull Context context, String message) {
        //remove the title bar
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        //set rounded white background
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_white_rounded_background);

        // Content is set after requestFeature because a window feature has to be requested before
        // any content is added; findViews depends on this layout being in place.
        setContentView(R.layout.generic_dialog_layout);

        //find views
        findViews();

        // A null or zero-length message keeps the layout's own text in the message view.
        if (message == null || message.equalsIgnoreCase("")) {
            //nothing to do here. no message provided hence default text will show
        } else {
            messageTextView.setText(message);
        }

    }

    // connection error dialog
    public void setAsConnectionErrorDialog() {
        // Overwrites whatever message the constructor set. Cancel dismisses the dialog, while
        // Retry only gets its label here, so the caller reaches it through getPositiveButton to
        // attach the retry action.
        messageTextView.setText("There was a connection error, please check your internet connection and then try again.");
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText("Cancel");
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });
        positiveButton.setText("Retry");
    }

    //set this dialog to show only one button
    public void setAsOneButtonDialog(String text) {

        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(text);
        negativeButton.setVisibility(View.GONE);
        positiveButton.setText("OK");
        // Width 0 with weight 1.0 lets the positive button take the free space along its
        // LinearLayout parent now that the negative button is GONE.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) ScreenUtils.dpToPx(getContext(), 40), 1.0f);
        positiveButton.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {

        // Only the negative button is matched, by identity; any other view passed in is ignored.
        if (view == negativeButton) {
            dismiss();
        }
    }

    //getters and setters
    public RelativeLayout getDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(RelativeLayout dialogContent) {
        this.dialogContent = dialogContent;
    }

    public ImageView getImpulzIcon() {
        return impulzIcon;
    }

    public void setImpulzIcon(ImageView impulzIcon) {
        this.impulzIcon = impulzIcon;
    }

    public TextView getMessageTextView() {
        return messageTextView;
    }

    public void setMessageTextView(TextView messageTextView) {
        this.messageTextView = messageTextView;
    }

    public LinearLayout getActionsLayout() {
        return actionsLayout;
    }

    public void setActionsLayout(LinearLayout actionsLayout) {
        this.actionsLayout = actionsLayout;
    }

    public TextView getNegativeButton() {
        return negativeButton;
    }

    public void setNegativeButton(TextView negativeButton) {
        this.negativeButton = negativeButton;
    }

    public TextView getPositiveButton() {
        return positiveButton;
    }

    public void setPositiveButton(TextView positiveButton) {
        this.positiveButton = positiveButton;
    }
}

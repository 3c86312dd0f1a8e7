/*
 * Shows an alert dialog on a transparent window with a title, a message, and either one OK button
 * or a yes/cancel pair. Both constructors call init, which inflates the layout, looks up the views
 * and attaches click handlers. The four-argument form then fills the texts and switches to the
 * single OK button, while the two-argument form leaves the buttons as the layout defines them. Yes
 * and cancel dismiss the dialog and then notify the RoomAlertHandler; OK only dismisses.
 */
package com.android.staytusguestapp.customViews.popups;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.staytusguestapp.R;

public class ToastDialogAlert extends Dialog {

    private View two_button_view;
    private TextView positive_button, negative_button,ok_button;
    private TextView titleTextView;
    private TextView messageTextView;
    private RoomAlertHandler mHandler;

    public ToastDialogAlert(Context context, RoomAlertHandler handler) {
        super(context);
        init(context, handler);
    }

    public ToastDialogAlert(Context context, String tittle, String desc, RoomAlertHandler handler) {
        super(context);
        init(context, handler);

        // An empty title or message keeps the layout's text.
        if (!TextUtils.isEmpty(tittle)) {
            titleTextView.setText(tittle);
        }

        if (!TextUtils.isEmpty(desc)) {
            messageTextView.setText(desc);
        }
        // Single-button mode shows OK and hides the yes/cancel row.
        ok_button.setVisibility(View.VISIBLE);
        two_button_view.setVisibility(View.GONE);
    }

    public static ToastDialogAlert newInstance(Context context, RoomAlertHandler handler) {
        return new ToastDialogAlert(context, handler);
    }


    public static ToastDialogAlert newInstance(Context context, String tittle, String desc, RoomAlertHandler handler) {
        return new ToastDialogAlert(context, tittle, desc, handler);
    }

    public void init(Context context, RoomAlertHandler handler) {

        // requestFeature must come before setContentView below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mHandler = handler;
        setContentView(R.layout.dark_transparent_dialog_layout);

        findViews();

        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK never reaches the handler.
                ToastDialogAlert.this.dismiss();
            }
        });
        positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastDialogAlert.this.dismiss();
                // The handler may be null, in which case the button only closes the dialog.
                if (mHandler != null) mHandler.onYesClick();
            }
        });
        negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastDialogAlert.this.dismiss();
                if (mHandler != null) mHandler.onCancelClick();
            }
        });

    }



    private void findViews() {
        titleTextView = (TextView) findViewById(R.id.tittle_text_view);
        messageTextView = (TextView) findViewById(R.id.message_text_view);
        positive_button = (TextView) findViewById(R.id.positive_button);
        negative_button = (TextView) findViewById(R.id.negative_button);
        two_button_view = findViewById(R.id.two_button_view);
        ok_button = (TextView) findViewById(R.id.ok_button);
    }

    /**
     * Receives the yes or cancel choice after the dialog has already been dismissed.
     */
    public interface RoomAlertHandler {

        void onYesClick();

        void onCancelClick();
    }
}

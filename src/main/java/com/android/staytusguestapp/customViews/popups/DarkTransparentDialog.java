/*
 * A small message dialog with a title, a message and a close icon, built entirely in the
 * constructor. An empty or null title hides the title view, while an empty message leaves the
 * layout's own text in place. disableCloseButton hides the icon, but the dialog is never made
 * non-cancelable, so the back key still closes it.
 */
package com.android.staytusguestapp.customViews.popups;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.staytusguestapp.R;

public class DarkTransparentDialog extends Dialog {

    private TextView titleTextView;
    private TextView messageTextView;
    private ImageView closeImageView;

    public DarkTransparentDialog(Context context, String title, String message) {
        super(context);
        init(context, title, message);
    }

    public static DarkTransparentDialog newInstance(Context context, String title, String message) {
        return new DarkTransparentDialog(context, title, message);
    }

    public void disableCloseButton() {
        closeImageView.setVisibility(View.GONE);
    }

    /**
     * Features must be requested before setContentView, so this runs once from the constructor; a
     * later call would fail at requestFeature.
     */
    public void init(Context context, String title, String message) {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_white_rounded_background);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(R.layout.toast_dialog_layout);


        findViews();
        if (!TextUtils.isEmpty(title))
            titleTextView.setText(title);
        else
            titleTextView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(message))
            messageTextView.setText(message);

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Looks up the three views, which must follow setContentView or each lookup returns null.
     */
    private void findViews() {
        titleTextView = findViewById(R.id.title_text_view);
        messageTextView = findViewById(R.id.message_text_view);
        closeImageView = findViewById(R.id.close_image_view);
    }

}

/*
 * Shows a small rounded dialog with an optional title, a message and a close icon that dismisses
 * it. The constructor runs init, which sets up the window, inflates the layout, looks up the views
 * through findViews and fills them; disableCloseButton can hide the icon afterwards.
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

/**
 * Custom view for toast dialog
 */
public class ToastDialog extends Dialog {
    private TextView titleTextView;
    private TextView messageTextView;
    private ImageView closeImageView;

    public ToastDialog(Context context, String title, String description) {
        super(context);

        init(context, title, description);
    }

    public static ToastDialog newInstance(Context context, String title, String description) {
        return new ToastDialog(context, title, description);
    }

    /**
     * Relies on init having run, since the icon reference comes from findViews.
     */
    public void disableCloseButton() {
        closeImageView.setVisibility(View.GONE);
    }

    /**
     * Meant to run only from the constructor, because requestFeature must precede setContentView.
     */
    public void init(Context context, String tittle, String desc) {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_white_rounded_background);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setContentView(R.layout.toast_dialog_layout);

        findViews();

        // An empty or null title hides the title view completely.
        if (!TextUtils.isEmpty(tittle)) {
            titleTextView.setText(tittle);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        // An empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(desc)) {
            messageTextView.setText(desc);
        }

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastDialog.this.dismiss();
            }
        });
    }


    private void findViews() {
        titleTextView = (TextView) findViewById(R.id.title_text_view);
        messageTextView = (TextView) findViewById(R.id.message_text_view);
        closeImageView = (ImageView) findViewById(R.id.close_image_view);
    }
}

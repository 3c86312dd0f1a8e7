/*
 * A non-cancelable dialog with a transparent window background that shows a connecting message.
 * Callers change the message through setText and must dismiss it themselves, since the back key
 * cannot close it.
 */
package com.android.staytusguestapp.customViews.popups;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.android.staytusguestapp.R;

public class ChatConnectingDialog extends Dialog {

    TextView textview;

    public ChatConnectingDialog(Context context) {
        super(context);
        init();
    }

    public static ChatConnectingDialog newInstance(Context context) {
        return new ChatConnectingDialog(context);
    }

    private void init() {
        // Must run before setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.chat_connecting_dailog);
        textview = findViewById(R.id.chat_welcome_text);
        setCancelable(false);
    }

    public void setText(String text) {
        textview.setText(text);
    }
}

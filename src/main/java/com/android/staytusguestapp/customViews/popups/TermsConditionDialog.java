/*
 * Shows a full-screen, non-cancelable welcome dialog in which the user must accept the terms
 * before continuing. init builds the window and wires the agree button, which records agreement in
 * UserPreferences and then dismisses. It also turns two phrases inside the tap-info text into
 * links that report code 0 or 1 to the ILinkListener. Texts come from StringUtils with a
 * string-resource fallback, and setString fills the button and welcome labels.
 */
package com.android.staytusguestapp.customViews.popups;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.utils.StringUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;

/**
 * Terms and Condition Dialog
 */
public class TermsConditionDialog extends Dialog {

    private final Context mContext;
    private TextView agreeButton;
    private TextView tapInfoTextView;
    private ILinkListener mListener;

    public TermsConditionDialog(Context context, ILinkListener listener) {
        super(context, android.R.style.Theme_Light);
        mContext = context;

        mListener = listener;
        init();
    }

    private void init() {

        // requestFeature must come before setContentView below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_white_rounded_background);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchors the full-size window to the top of the screen.
        params.gravity = Gravity.TOP;

        getWindow().setAttributes(params);
        // Back presses cannot close it; only the agree button or dismissDialog do.
        setCancelable(false);

        setContentView(R.layout.layout_terms_dialog);

        agreeButton = (TextView) findViewById(R.id.agree_button);

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreement is saved before the dialog is dismissed.
                UserPreferences.setTermsConditionAgreed(mContext, true);
                TermsConditionDialog.this.dismiss();
            }
        });

        String tapInfo = StringUtils.Companion.getString(mContext, "tap_info", R.string.tap_info);

        SpannableString ss = new SpannableString(tapInfo);

        // Link code 0: terms and conditions
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                mListener.loadWebPage(0);

            }
        };

        // Link code 1: privacy policy
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                mListener.loadWebPage(1);

            }
        };
        String tc_lnk = StringUtils.Companion.getString(mContext, "tc_lnk", R.string.tc_lnk);
        // Finds the first occurrence of each link phrase. Both phrases must appear in tapInfo,
        // because indexOf returns -1 otherwise and setSpan rejects a negative range.
        int start = tapInfo.indexOf(tc_lnk);

        String privacy_policy = StringUtils.Companion.getString(mContext, "privacy_policy_link", R.string.privacy_policy_link);

        int startIndexOfLink = tapInfo.indexOf(privacy_policy);

        // For example, a phrase starting at index 10 with 20 characters gets a span from 10 to 30;
        // exclusive ends keep text inserted at the edges out of the link.
        ss.setSpan(clickableSpan, start, start + tc_lnk.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpanPrivacy, startIndexOfLink, startIndexOfLink + privacy_policy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tapInfoTextView = (TextView) findViewById(R.id.tap_info_text_view);

        tapInfoTextView.setText(ss);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; the transparent
        // highlight hides the tap background.
        tapInfoTextView.setMovementMethod(LinkMovementMethod.getInstance());
        tapInfoTextView.setHighlightColor(Color.TRANSPARENT);
        setString();
    }

    /**
     * Re-reads both strings on every call, so it can refresh the labels after init.
     */
    public void setString() {
        agreeButton.setText(StringUtils.Companion.getString(mContext, "agree_continue", R.string.agree_continue));
        ((TextView) findViewById(R.id.welcome_text_view)).setText(StringUtils.Companion.getString(mContext, "welcome_to_app_name", R.string.welcome_to_app_name));
    }

    /**
     * Has the same effect as tapping agree, for callers closing the dialog in code.
     */
    public void dismissDialog() {
        UserPreferences.setTermsConditionAgreed(mContext, true);
        this.dismiss();
    }

    public interface ILinkListener {
        void loadWebPage(int code);
    }
}

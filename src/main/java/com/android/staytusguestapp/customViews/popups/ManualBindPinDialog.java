/*
 * Shows a PIN entry dialog and reports to a handler only when the entry matches the PIN held in
 * BrandUtils. Each edit runs through a text watcher that hides the error text. Once four
 * characters are in, the watcher closes the keyboard and then either calls the handler with the
 * entry or shows the wrong-code message. The close icon hides the keyboard and dismisses the
 * dialog.
 */
package com.android.staytusguestapp.customViews.popups;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.staytusguestapp.BrandUtils;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.pinview.PinView;

public class ManualBindPinDialog extends Dialog {

    Context mContext;
    PinCompleteHandler mHandler;
    private ImageView mCloseView;
    PinView mPinView;
    private TextView mWrongCodeText;

    public ManualBindPinDialog(Context context, PinCompleteHandler handler) {
        super(context);
        this.mContext = context;
        // The handler may be null; the watcher checks for null before calling it.
        this.mHandler = handler;
        init();
    }

    /**
     * Builds a new dialog on each call; no instance is shared.
     */
    public static ManualBindPinDialog newInstance(Context con, PinCompleteHandler handler) {

        return new ManualBindPinDialog(con, handler);
    }

    private void init() {
        // Must come before setContentView, since window features can't be requested once content
        // is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dailog_manual_bind_pin);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCancelable(true);

        initView();
    }


    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(mPinView.getWindowToken(), 0);

    }

    private void initView() {
        mPinView = findViewById(R.id.pinView);
        // Focus goes to the PIN field so typing starts there.
        mPinView.requestFocus();
        mWrongCodeText = findViewById(R.id.wrong_code_text);

        mCloseView = findViewById(R.id.close_image_view);
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                dismiss();
            }
        });

        mPinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears an earlier wrong-code message, so deleting a digit after a miss
                // hides it again.
                mWrongCodeText.setVisibility(View.GONE);
                // Only an exact length of 4 triggers a check. For example, typing "12" and then
                // "34" checks on the fourth key. On a match the dialog stays open unless the
                // handler dismisses it.
                if (s != null && s.length() == 4) {
                    hideKeyboardFrom();

                    // The comparison ignores case, so letters in the entry match in either case.
                    if (s.toString().equalsIgnoreCase(BrandUtils.MANUAL_BIND_PIN)) {
                        if(mHandler!=null) {
                            mHandler.onPinComplete(s.toString());
                        }
                    } else {
                        mWrongCodeText.setVisibility(View.VISIBLE);
                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void hideKeyboardFrom() {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // The window token comes from the PIN view, which lives in this dialog's window.
        imm.hideSoftInputFromWindow(mPinView.getWindowToken(), 0);
    }

    public interface PinCompleteHandler {
        void onPinComplete(String text);
    }

}

/*
 * A full-screen prompt that tells the user to update the app from the store. Both buttons record
 * the recommended version through UserPreferences before closing, and update also opens the app's
 * store page. When isSkippable is false, the skip button is hidden, and because the dialog is not
 * cancelable, update is the only way to close it.
 */
package com.android.staytusguestapp.customViews.popups;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;

public class AppUpdatePopup extends Dialog {

    private TextView tapInfoTextView;
    private TextView updateButton;
    private TextView skipButton;
    private Activity mContext;
    private IButtonListener mListener;

    public AppUpdatePopup(Activity context,
                          boolean isSkippable,
                          String recommendedVersion) {
        // Theme_Light, together with the MATCH_PARENT layout and top gravity set in init, makes
        // the dialog fill the screen.
        super(context, android.R.style.Theme_Light);
        this.mContext = context;
        init(isSkippable, recommendedVersion);
    }


    private void init(boolean isSkippable, String recommendedVersion) {
        // requestFeature has to come before the setContentView call further down, or the framework
        // throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_white_rounded_background);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.TOP;
        getWindow().setAttributes(wlp);
        setCancelable(false);
        setContentView(R.layout.layout_auto_update);


        skipButton = findViewById(R.id.skip_button);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the version before dismissing, just as the update button does.
                UserPreferences.setRecommendedDialogShownVersion(mContext, recommendedVersion);
                dismiss();
            }
        });
        updateButton = findViewById(R.id.update_button);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPreferences.setRecommendedDialogShownVersion(mContext, recommendedVersion);
                launchMarket(mContext);
                dismiss();
            }
        });
        if (!isSkippable)
            skipButton.setVisibility(View.GONE);

    }

    /**
     * Opens the store listing for this app's own package through a market URI; if no installed app
     * handles that scheme, startActivity throws and a toast asks the user to update manually
     * instead.
     */
    private void launchMarket(Activity c) {
        Uri uri = Uri.parse("market://details?id=" + c.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            c.startActivity(myAppLinkToMarket);
        } catch (Exception e) {
            Toast.makeText(c, "Please update app from play store", Toast.LENGTH_LONG).show();
        }
    }

    public interface IButtonListener {
        void update();
    }

}

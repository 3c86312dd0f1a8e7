/*
 * Builds a full-screen, non-cancelable maintenance screen as a dialog, styling its window before
 * the layout is set. The static newInstance hands out one shared popup per context while that
 * popup is showing, and builds a fresh one otherwise, so repeated maintenance signals don't stack
 * dialogs.
 */
package com.android.staytusguestapp.customViews.popups;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.staytusguestapp.R;

public class MaintenancePopup extends Dialog {

    /**
     * Shared across newInstance calls; holds the last popup built, which may already be dismissed
     * or belong to another context.
     */
    private static MaintenancePopup maintenancePopup;
    private Context mContext;
    private TextView tapInfoTextView;




    /**
     * While a popup shows for this context, that same popup is returned, so a caller's isShowing
     * check keeps a second one from stacking on it.
     */
    public static MaintenancePopup newInstance(Context con) {
        if (maintenancePopup == null || maintenancePopup.mContext != con || !maintenancePopup.isShowing())
            maintenancePopup = new MaintenancePopup(con);
        return maintenancePopup;
    }

    public MaintenancePopup(Context context) {
        super(context,android.R.style.Theme_Light);
        mContext = context;
        init();
    }

    private void init() {
        // Window features must be requested before setContentView, which is why init sets the
        // layout last.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.ic_maintenance_bg);
        // No dimming is needed because the background drawable covers the whole screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.TOP;
        getWindow().setAttributes(lp);
        // Back press and outside taps don't close it, so it stays until code dismisses it.
        setCancelable(false);
        setContentView(R.layout.layout_maintaince);
    }


    private void launchMarket(Activity activity) {
        // The store link is built from the running app's own package name.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // no app available to open the store link
        }
    }

    public interface IButtonListener {
        void update();
    }
}

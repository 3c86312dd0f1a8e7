package com.android.staytusguestapp.utils.generalUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.android.staytusguestapp.databinding.LoadingDialogBinding;

public class ScreenUtils {

    /**
     * The one loader shown at a time; a new showLoader replaces it and any dismissLoader closes it.
     */
    private static Dialog mLoaderDialog;

    public static void showLoader(Context context) {
        showLoader(context, null);
    }

    /**
     * Shows a non-cancelable loader over the activity behind context, with the message under it
     * when one is given. Nothing is shown for a context without an activity or a finishing one.
     */
    public static void showLoader(Context context, String message) {
        Activity activity = getActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismissLoader();
        try {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LoadingDialogBinding binding = LoadingDialogBinding.inflate(LayoutInflater.from(activity));
            dialog.setContentView(binding.getRoot());
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(false);
            if (TextUtils.isEmpty(message)) {
                binding.msgTextView.setVisibility(View.GONE);
            } else {
                binding.msgTextView.setText(message);
                binding.msgTextView.setVisibility(View.VISIBLE);
            }
            dialog.show();
            mLoaderDialog = dialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissLoader() {
        if (mLoaderDialog != null) {
            try {
                if (mLoaderDialog.isShowing()) {
                    mLoaderDialog.dismiss();
                }
            } catch (Exception e) {
                // The activity's window is already gone.
                e.printStackTrace();
            }
            mLoaderDialog = null;
        }
    }

    /**
     * The number only tells the call sites apart in the log.
     */
    public static void dismissLoader(int from) {
        Log.d("MAS", "dismissLoader from:" + from);
        dismissLoader();
    }

    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * dp to pixels at the device density.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Height over width, where the height is the given screen height and the width the display's.
     * Multiplying the display width by it gives back that height, e.g. 2160 on a 1080 wide screen
     * gives 2.0.
     */
    public static double getScreenAspectRatio(Activity activity, int screenHeight) {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        return (double) screenHeight / screenWidth;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The height of the window's visible area (without the system bars), so it is only right once
     * the window has been laid out.
     */
    public static int getScreenHeightNew(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}

/*
 * Shows a bottom-anchored, undimmed dialog that tells the guest which hotel, if any, they are
 * connected to and offers a button matching the location permission value. The constructor stores
 * the listener and permission value, then init sets up the window, caches views and picks the
 * not-connected or the connected layout; the connected case also loads the hotel logo with Glide
 * and enables or dims the bonus icon. Swipes, the bonus icon and the location button all close it
 * through dismiss, which reaches the listener's dismiss callback, and the two buttons also report
 * their own event.
 */
package com.android.staytusguestapp.customViews.popups;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.delegates.ui.OnSwipeTouchListener;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * <p>Hotel Detail Dialog shows the connected hotel and the location permission state</p>
 */
public class HotelDetailDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private final IHotelDialogListener mListener;
    private TextView mEnableLocationButton, mConnectedHotelText;
    private ImageView mHotelIcon, mBonusIcon;
    private RelativeLayout mParentLayout;
    /**
     * Kept so the location button can hand back the same permission value the dialog was built
     * with.
     */
    private final int permissionType;

    /**
     * The listener is called without a null check on dismiss and on both button clicks, so it must
     * be non-null.
     */
    public HotelDetailDialog(@NonNull Context context, String hotelName, int locationPermissionType, boolean isBonusEnabled, IHotelDialogListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        permissionType = locationPermissionType;
        init(hotelName, locationPermissionType, isBonusEnabled);
    }

    public static HotelDetailDialog newInstance(@NonNull Context context, String hotelName, int locationPermissionType, boolean isBonusEnabled, IHotelDialogListener listener) {
        return new HotelDetailDialog(context, hotelName, locationPermissionType, isBonusEnabled, listener);
    }

    /**
     * Window setup runs before the views are found, and requestFeature must precede setContentView
     * because a feature cannot be requested once content exists.
     */
    public void init(String hotelName, int locationPermissionType, boolean isBonusEnabled) {
        //remove the title bar
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        //No background
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        //set layout
        setContentView(R.layout.hotel_detail_layout);

        //clear background dim
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Margin from bottom
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.gravity = Gravity.BOTTOM;
        // With BOTTOM gravity the y offset is measured up from the bottom edge in pixels, so the
        // dialog sits 300 px above it whatever the screen density.
        wmlp.y = 300;
        getWindow().setAttributes(wmlp);

        // animation for dialog
        getWindow().getAttributes().windowAnimations = R.style.hotel_animation;

        //find views
        initViews();

        // A null or empty hotel name takes the not-connected path, which hides the bonus icon and
        // loads no logo.
        if (TextUtils.isEmpty(hotelName)) setHotelNotConnected(locationPermissionType);
        else {
            setConnectedHotelDetail(hotelName, locationPermissionType);
            updateBonusView(isBonusEnabled);
            setHotelLogo(hotelName);
        }

    }

    /**
     * Resolves the logo URL through AppUtils; an empty result leaves the icon the layout already
     * shows.
     */
    private void setHotelLogo(String hotelName) {
        String hotelLogoUrl = AppUtils.getHotelLogo(hotelName, false);
        if (!TextUtils.isEmpty(hotelLogoUrl)) {

            // For a name containing this string resource the icon is enlarged to 220 by 100 dp
            // before loading, e.g. 660 by 300 px at a density of 3.
            if (hotelName.contains(mContext.getString(R.string.park_hyatt_maldives))) {

                ViewGroup.LayoutParams vp = mHotelIcon.getLayoutParams();
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, mContext.getResources().getDisplayMetrics());
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, mContext.getResources().getDisplayMetrics());
                vp.height = height;
                vp.width = width;
                mHotelIcon.setLayoutParams(vp);
            }

            // If the load fails or exceeds 60000 ms, the location icon, the same one used when no
            // hotel is connected, is shown instead.
            RequestOptions requestOptions = new RequestOptions().error(R.drawable.ic_location).timeout(60000);
            Glide.with(mParentLayout).applyDefaultRequestOptions(requestOptions).load(hotelLogoUrl).into(mHotelIcon);
        }

    }

    private void setHotelNotConnected(int locationPermissionType) {
        //Set view for not connected hotel
        mHotelIcon.setImageResource(R.drawable.ic_location);
        mBonusIcon.setVisibility(View.GONE);
        // Permission value 2 needs no action, so the button is hidden; 1 offers the set-always
        // button, and any other value offers the enable-location button.
        if (locationPermissionType == 2) {
            mConnectedHotelText.setText(mContext.getString(R.string.no_hotel_location_on));
            mEnableLocationButton.setVisibility(View.GONE);
        } else if (locationPermissionType == 1) {
            mConnectedHotelText.setText(mContext.getString(R.string.set_always_desc));
            mEnableLocationButton.setVisibility(View.VISIBLE);
            mEnableLocationButton.setText(mContext.getString(R.string.set_always));
        } else {
            mConnectedHotelText.setText(mContext.getString(R.string.no_hotel_location_off));
            mEnableLocationButton.setVisibility(View.VISIBLE);
            mEnableLocationButton.setText(mContext.getString(R.string.enable_location_button));
        }
    }

    private void initViews() {
        mHotelIcon = findViewById(R.id.hotel_icon);
        mConnectedHotelText = findViewById(R.id.connected_hotel_text);
        mEnableLocationButton = findViewById(R.id.enable_location_button);
        mEnableLocationButton.setOnClickListener(this);
        mParentLayout = findViewById(R.id.parent_view);
        mBonusIcon = findViewById(R.id.bonus_icon);
        // Registering the click listener also makes the view clickable; updateBonusView runs later
        // and can turn that back off.
        mBonusIcon.setOnClickListener(this);
        // Fires on every dismissal, including those from the buttons and swipes below, so the
        // listener gets this callback in addition to any button callback.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mListener.onHotelDetailDialogDismiss();
            }
        });
        mParentLayout.setOnTouchListener(new OnSwipeTouchListener(mContext) {
            @Override
            public void onSwipeTop() {
                dismiss();
            }

            @Override
            public void onSwipeRight() {
                dismiss();
            }

            @Override
            public void onSwipeLeft() {
                dismiss();
            }

            @Override
            public void onSwipeBottom() {
                dismiss();
            }
        });

    }

    /**
     * A disabled bonus shows at half opacity and stops taking clicks, so onClick never sees it.
     * This must run after initViews, whose setOnClickListener made the icon clickable.
     */
    private void updateBonusView(boolean enable) {
        if (enable) {
            mBonusIcon.setAlpha(1.0f);
            mBonusIcon.setClickable(true);
        } else {
            mBonusIcon.setAlpha(0.5f);
            mBonusIcon.setClickable(false);
        }
    }

    /**
     * Builds one text from the connected-to string, the hotel name and a suffix chosen by
     * permission value, and sizes the parent layout to full width and a fixed height for that
     * case.
     */
    private void setConnectedHotelDetail(String hotelName, int locationPermissionType) {
        //text for connected Hotel
        String connectedHotel = mContext.getString(R.string.you_connected_to) + hotelName;
        // set ui according to permissions
        if (locationPermissionType == 2) {
            connectedHotel += mContext.getString(R.string.location_always_enabled);
            mEnableLocationButton.setVisibility(View.GONE);
            ViewGroup.LayoutParams vp = mParentLayout.getLayoutParams();
            // This case gets 480 dp, 20 dp less than the other two, with the button hidden; at a
            // density of 2 that is 960 px against 1000 px.
            vp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 480, mContext.getResources().getDisplayMetrics());
            vp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mParentLayout.setLayoutParams(vp);
        } else if (locationPermissionType == 1) {
            // Unlike the other branches, this one adds its own period and blank line before the
            // set-always description.
            connectedHotel += ".\n\n" + mContext.getString(R.string.set_always_desc);
            mEnableLocationButton.setVisibility(View.VISIBLE);
            mEnableLocationButton.setText(mContext.getString(R.string.set_always));
            ViewGroup.LayoutParams vp = mParentLayout.getLayoutParams();
            vp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500, mContext.getResources().getDisplayMetrics());
            vp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mParentLayout.setLayoutParams(vp);
        } else {
            connectedHotel += mContext.getString(R.string.location_not_enabled);
            mEnableLocationButton.setVisibility(View.VISIBLE);
            mEnableLocationButton.setText(mContext.getString(R.string.enable_location_button));
            ViewGroup.LayoutParams vp = mParentLayout.getLayoutParams();
            vp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500, mContext.getResources().getDisplayMetrics());
            vp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mParentLayout.setLayoutParams(vp);
        }

        mConnectedHotelText.setText(connectedHotel);
    }

    @Override
    public void onClick(View view) {
        // Both cases dismiss first, which also leads to the dismiss callback, then report their
        // own event; the location button returns the constructor's permission value.
        switch (view.getId()) {
            case R.id.bonus_icon:
                dismiss();
                mListener.onBonusClick();
                break;
            case R.id.enable_location_button:
                dismiss();
                mListener.onEnableLocationClick(permissionType);
                break;
        }
    }

    /**
     * Implemented by the host to react to the location button, the bonus icon and every dismissal
     * of the dialog.
     */
    public interface IHotelDialogListener {
        void onEnableLocationClick(int permissionType);
        void onBonusClick();
        void onHotelDetailDialogDismiss();
    }
}

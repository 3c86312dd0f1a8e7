/*
 * Presents zones as a horizontal row of hotels and lets the guest pick one, or, in new-hotel mode,
 * confirm or decline a switch. init styles the window, loads the layout, wires the adapter and the
 * buttons, then sets text and visibility for the mode. A tap on a hotel comes back through
 * onHotelSelectionClick, which records the position that Proceed later reads. Proceed hands the
 * chosen zone to the listener, Cancel hands back the old zone, and each then dismisses the dialog.
 */
package com.android.staytusguestapp.customViews.popups;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.geoFencingModels.Zone;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.screensUtils.HotelSelectionAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class MultiplePropertySelectorDialog extends Dialog implements HotelSelectionAdapter.HotelSelectionListener {

    private final Context mContext;
    private final ArrayList<Zone> mZoneList;
    private TextView mProceedButton,mCancelButton;
    private HotelSelectionAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Defaults to 0, so Proceed without any tap picks the first zone.
     */
    private int selectedPosition;
    private final PropertySelectionListener mListener;
    private TextView mTittleTextView;
    private TextView mDiscTextView;
    private ImageView mHotelLogoImageView;
    private ImageView mHotelDefaultImage;
    /**
     * When true, the dialog becomes a confirm screen: both buttons are shown, the title is a
     * greeting, and back press is allowed.
     */
    private final boolean isNewHotelDetection;
    /**
     * Returned as given on Cancel; in new-hotel mode it is also the source of the name and logo
     * shown.
     */
    private final Zone mOldZone;


    public MultiplePropertySelectorDialog(Context context, PropertySelectionListener listener, ArrayList<Zone> zoneList, boolean isNewHotelDetection, Zone oldHotelZone) {
        super(context, android.R.style.Theme_Light);
        Log.d("MAS"," MultiplePropertySelectorDialog 1");
        this.mZoneList = zoneList;
        this.mListener = listener;
        this.mContext = context;
        this.isNewHotelDetection = isNewHotelDetection;
        this.mOldZone = oldHotelZone;
        init();
    }

    private void init() {
        // The window feature request has to come before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_white_rounded_background);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.TOP;
        getWindow().setAttributes(lp);
        // Off by default so the guest must choose; new-hotel mode turns it back on below.
        setCancelable(false);
        setContentView(R.layout.layout_hotel_selector);
        mTittleTextView = findViewById(R.id.selector_title);
        mDiscTextView = findViewById(R.id.selector_details);
        mHotelLogoImageView = findViewById(R.id.selector_hotel_logo);
        mHotelDefaultImage = findViewById(R.id.selector_image_view);
        mRecyclerView = findViewById(R.id.selector_recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The dialog registers itself as the adapter's listener so item taps reach
        // onHotelSelectionClick.
        mAdapter = new HotelSelectionAdapter(mContext, mZoneList, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new ItemDecoration());


        mProceedButton = findViewById(R.id.selector_proceed_button);
        mProceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty zone list, or a position past its end, get throws. The catch
                // prints the error and the dialog stays open without calling the listener.
                try {
                    Zone selectedZone = mZoneList.get(selectedPosition);
                    Log.d("MAS"," MultiplePropertySelectorDialog 2:"+selectedZone.getHotel());
                    Log.d("MAS", "mZoneList:" + mZoneList.get(selectedPosition).getHotel());
                    mListener.onPropertySelection(selectedZone);
                    dismiss();
                }catch (Exception e){
                  e.printStackTrace();
                }



            }
        });

        mCancelButton = findViewById(R.id.selector_cancel_button);
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old zone may be null and is passed along as it is.
                mListener.onPropertySelectionCancel(mOldZone);
                dismiss();
            }
        });


        if(isNewHotelDetection){
            mProceedButton.setVisibility(View.VISIBLE);
            mCancelButton.setVisibility(View.VISIBLE);
            mTittleTextView.setText(mContext.getString(R.string.hello));
            // The name falls back to AppUtils when the zone is null or its name is empty; for
            // example, a zone named "" shows AppUtils.getHotelName().
            String newHotelName = this.mOldZone != null ? this.mOldZone.getHotelName() : null;
            if(TextUtils.isEmpty(newHotelName))
            {
                newHotelName=AppUtils.getHotelName();
            }

            // With no zone, the logo step is skipped and the default image stays visible.
            if(mOldZone!=null) {
                setHotelLogo(mOldZone.getHotelLogo(), newHotelName);
            }

            // The placeholder text from msg_replace_text is swapped for the hotel name inside the
            // message.
            String text = mContext.getString(R.string.you_are_currently_connected).replace(mContext.getString(R.string.msg_replace_text),newHotelName);
            mDiscTextView.setText(text);
            mProceedButton.setText(mContext.getString(R.string.yes_plz));
            setCancelable(true);
        }else {
            // Outside new-hotel mode the dialog is non-cancelable, so Proceed is the only way to
            // close it.
            mCancelButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHotelSelectionClick(View view) {
        // The layout position of the tapped child becomes the selection. notifyDataSetChanged then
        // rebinds every item, so the old highlight clears and the new one shows.
        selectedPosition = mRecyclerView.getChildLayoutPosition(view);
        mAdapter.updatedSelectedPosition(selectedPosition);
        mAdapter.notifyDataSetChanged();
        // Proceed becomes visible as soon as something is picked.
        mProceedButton.setVisibility(View.VISIBLE);
    }

    private void setHotelLogo(String hotel_logo, String hotelNAme) {
        String hotelLogoUrl="";
        // A null or empty logo URL falls back to one that AppUtils derives from the hotel name.
        if (TextUtils.isEmpty(hotel_logo)) {
            hotelLogoUrl = AppUtils.getHotelLogo(hotelNAme,false);
        } else {
            hotelLogoUrl = hotel_logo;
        }

        // A failed load, or one that runs past the 60000 ms timeout, shows the default logo
        // drawable instead.
        RequestOptions option = new RequestOptions()
                .error(R.drawable.ic_hotel_logo_default).timeout(60000);
        Glide.with(mContext)
                .applyDefaultRequestOptions(option)
                .load(hotelLogoUrl)
                .into(mHotelLogoImageView);
        mHotelLogoImageView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the default image's space, so the layout doesn't shift.
        mHotelDefaultImage.setVisibility(View.INVISIBLE);
    }
    public class ItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // 10dp on each side gives 20dp between neighbouring items and 10dp at each end of the
            // row.
            outRect.right = outRect.left = ScreenUtils.dpToPx(10);
        }
    }


    public interface PropertySelectionListener {
        void onPropertySelection(Zone zone);
        void onPropertySelectionCancel(Zone oldZone);
    }


}

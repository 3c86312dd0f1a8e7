/*
 * A RecyclerView adapter that inflates one binding per row and fills it with a Zone's hotel name
 * and logo, loaded through Glide. A row click goes from the ViewHolder to the listener.
 * mSelectedPosition is the only state shared between selection and binding.
 * updatedSelectedPosition only stores the position, so the highlight changes only when rows are
 * bound again.
 */
package com.android.staytusguestapp.utils.screensUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.databinding.LayoutHotelSectionItemBinding;
import com.android.staytusguestapp.models.geoFencingModels.Zone;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * The hotels a guest may be at, each with its logo and name. A tap goes to the listener with the
 * row's view; the listener marks the row through updatedSelectedPosition.
 */
public class HotelSelectionAdapter extends RecyclerView.Adapter<HotelSelectionAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<Zone> mZoneList;
    private final HotelSelectionListener mListener;
    /**
     * -1 matches no adapter position, so at first no row is highlighted.
     */
    private int mSelectedPosition = -1;

    public HotelSelectionAdapter(Context context, ArrayList<Zone> zoneList, HotelSelectionListener listener) {
        this.mContext = context;
        this.mZoneList = zoneList;
        this.mListener = listener;
    }

    public void updatedSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new ViewHolder(LayoutHotelSectionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Zone zone = mZoneList.get(position);
        holder.binding.selectorHotelLogoName.setText(zone.getHotelName());
        // The default hotel logo is shown when the logo fails to load.
        RequestOptions option = new RequestOptions().error(R.drawable.ic_hotel_logo_default);
        Glide.with(mContext)
                .applyDefaultRequestOptions(option)
                .load(zone.getHotelLogo())
                .into(holder.binding.ivChatHotelLogo);
        // Set in both cases, as holders are recycled.
        if (position == mSelectedPosition) {
            holder.binding.selectorParentView.setBackgroundResource(R.color.pin_color_gray);
        } else {
            holder.binding.selectorParentView.setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than throwing.
        return mZoneList != null ? mZoneList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final LayoutHotelSectionItemBinding binding;

        public ViewHolder(LayoutHotelSectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row takes the tap, not just the logo or the name.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the row view is passed, so the listener must work out the row's position itself
            // before calling updatedSelectedPosition.
            mListener.onHotelSelectionClick(itemView);
        }
    }

    public interface HotelSelectionListener {
        void onHotelSelectionClick(View view);
    }
}

/*
 * Lists hotels by name, showing a gift icon only for participating hotels and a gray background on
 * the one selected row. The selection is held as an adapter position in mSelectedItem, where -1
 * means none. A tap updates it, redraws the old and new rows, and passes the Hotel to
 * onHotelClickHandler. updateList appends rows to the existing list.
 */
package com.android.staytusguestapp.utils.generalUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.syncronize.Hotel;

import java.util.ArrayList;

public class HotelListAdapter extends RecyclerView.Adapter<HotelListAdapter.ViewHolder> {

    private ArrayList<Hotel> hotelList;
    int mLayoutId;
    private Context mContext;
    /**
     * The adapter position of the highlighted row, or -1 when no row is selected.
     */
    private int mSelectedItem=-1;
    onHotelClickHandler mHandler;

    public HotelListAdapter(Context context, ArrayList<Hotel> objects, onHotelClickHandler handler){
        hotelList = objects;
        mContext = context;
        mHandler = handler;
    }

    public int getSelectedItem() {
        return mSelectedItem;
    }

    /**
     * Only stores the index, so the caller must notify the adapter for the highlight to be
     * redrawn.
     */
    public void setSelectedItem(int mSelectedItem) {
        this.mSelectedItem = mSelectedItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Hotel data = hotelList.get(position);
        holder.nameTextView.setText(data.getName());


        // Both branches set a background so that a recycled holder does not keep the gray
        // highlight.
        if(position == mSelectedItem){
            holder.nameTextView.setBackgroundResource(R.color.pin_color_gray);
        }else {
            holder.nameTextView.setBackgroundResource(android.R.color.transparent);
        }

        // The gift icon is shown only for participating hotels, and its visibility is reset on
        // every bind.
        if(!data.isParticipating()){
            holder.giftImageView.setVisibility(View.GONE);
        } else {
            holder.giftImageView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        if(hotelList !=null)
        return hotelList.size();
        else
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView nameTextView;
        private ImageView giftImageView;
        private View parent_layout;

        public ViewHolder(View itemView){
            super(itemView);

            nameTextView = (TextView) itemView.findViewById(R.id.text);
            giftImageView = (ImageView) itemView.findViewById(R.id.gift_image_view);

            itemView.setOnClickListener(this);
            nameTextView.setOnClickListener(this);
            giftImageView.setOnClickListener(this::onClick);

            parent_layout = itemView.findViewById(R.id.parent_layout);
            parent_layout.setOnClickListener(this::onClick);

        }

        /**
         * Marks the tapped row and redraws it and the previously selected row before telling the
         * handler.
         */
        @Override
        public void onClick(View view) {
            // NO_POSITION is returned while a row is being removed or a data change is not yet
            // laid out, so such a tap is ignored.
            int position = getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            Hotel hotelName = hotelList.get(position);
            int previous = mSelectedItem;
            setSelectedItem(position);
            // For example, selecting row 3 after row 1 redraws rows 1 and 3. Tapping the selected
            // row again redraws only that row, and a first selection (from -1) redraws only the
            // new row.
            if (previous != -1 && previous != position)
                notifyItemChanged(previous);
            notifyItemChanged(position);
            if (mHandler != null)
            mHandler.onManualHotelClick(hotelName);
        }
    }

    public interface onHotelClickHandler{
        void onManualHotelClick(Hotel hotel);
    }

    /**
     * Appends to the current rows instead of replacing them, and null input is ignored. Nothing is
     * notified here, so the caller must refresh the adapter.
     */
    public void updateList(ArrayList<Hotel> objects) {
        if (objects == null)
            return;
        if (hotelList == null)
            hotelList = new ArrayList<>();

        hotelList.addAll(objects);
    }
}

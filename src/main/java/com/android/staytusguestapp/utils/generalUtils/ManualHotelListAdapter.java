/*
 * Shows a list of Hotel objects in a RecyclerView, one layout_hotel_item row per hotel with its
 * name, its distance and a participation marker. The adapter keeps the list it was given, so
 * updateList appends into the caller's list and the sort methods reorder it in place. Neither of
 * these calls a notify method, so the caller must refresh the view afterwards. One selected
 * position is kept across binds. A tap moves the highlight, redraws the old and new rows, and
 * passes the tapped Hotel to the onHotelClickHandler given at construction.
 */
package com.android.staytusguestapp.utils.generalUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.syncronize.Hotel;
import com.android.staytusguestapp.utils.generalUtils.fontsPackage.Fonts;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ManualHotelListAdapter extends RecyclerView.Adapter<ManualHotelListAdapter.ViewHolder> {

    int mLayoutId;
    onHotelClickHandler mHandler;
    /**
     * Index of the highlighted row, or -1 when no row is selected; initView compares it with each
     * bound position.
     */
    private int mSelectedItem = -1;
    private ArrayList<Hotel> hotelList;
    /**
     * Both typefaces are looked up once here, so binding a row does not load fonts again.
     */
    private final Typeface mFontBold;
    private final Typeface mFontRegular;

    public ManualHotelListAdapter(Context context, ArrayList<Hotel> objects, onHotelClickHandler handler) {
        this.hotelList = objects;
        mHandler = handler;
        mFontBold = Fonts.getTypeFace(context, "SFProBold");
        mFontRegular = Fonts.getTypeFace(context, "SFProRegular");
    }


    /**
     * Appends instead of replacing, so passing the same hotels twice duplicates them. A null
     * argument is ignored. A null current list is created first so addAll has a target.
     */
    public void updateList(ArrayList<Hotel> tempList) {
        if (tempList == null) return;
        if (this.hotelList == null) {
            this.hotelList = new ArrayList<>();
        }
        this.hotelList.addAll(tempList);
    }

    /**
     * Sets each hotel's kilometre distance from the saved location and then re-sorts. With no
     * saved location, the old distances are kept and the list is still sorted.
     */
    private void calculateDistance() {
        Location savedLocation = LocationUtils.getSavedLocation();
        if (savedLocation != null) {
            for (Hotel hotel : this.hotelList) {
                hotel.setDistance(LocationUtils.distanceInKM(savedLocation.getLatitude(), savedLocation.getLongitude(), hotel.getLatitude(), hotel.getLongitude()));
            }
        }
        sortByDistance();
    }

    // Hotels inside their area radius first, then participating ones, then by distance
    public void sortByDistance() {
        Collections.sort(this.hotelList, new Comparator<Hotel>() {
            @Override
            public int compare(Hotel hotel1, Hotel hotel2) {
                // Boolean.compare orders false before true, so each flag is negated to put hotels
                // within their own radius first. For example, A at 200 m with radius 500 gives
                // false and B at 900 m with radius 500 gives true, so the result is -1 and A comes
                // first.
                int inRadius = Boolean.compare(!(hotel1.getDistanceInMeter() <= hotel1.getAreaOneRadius()), !(hotel2.getDistanceInMeter() <= hotel2.getAreaOneRadius()));
                if (inRadius == 0) {
                    // The same negation places participating hotels ahead of non-participating
                    // ones within each radius group.
                    int participation = Boolean.compare(!hotel1.isParticipating(), !hotel2.isParticipating());
                    if (participation == 0) {
                        // Final tie-break is ascending kilometre distance.
                        return Double.compare(hotel1.getDistance(), hotel2.getDistance());
                    }
                    return participation;
                } else
                    return inRadius;
            }
        });
    }

    // Hotels inside their area radius first, then participating ones, then by name
    public void sortByName() {
        Collections.sort(this.hotelList, new Comparator<Hotel>() {
            @Override
            public int compare(Hotel hotel1, Hotel hotel2) {
                int inRadius = Boolean.compare(!(hotel1.getDistanceInMeter() <= hotel1.getAreaOneRadius()), !(hotel2.getDistanceInMeter() <= hotel2.getAreaOneRadius()));
                if (inRadius == 0) {
                    int participation = Boolean.compare(!hotel1.isParticipating(), !hotel2.isParticipating());
                    if (participation == 0) {
                        // String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
                        return hotel1.getName().compareTo(hotel2.getName());
                    }
                    return participation;
                } else return inRadius;
            }
        });
    }

    /**
     * Every property is set in both branches because RecyclerView reuses holders, and a recycled
     * row would otherwise keep the previous hotel's highlight, colour or font.
     */
    private void initView(int position, ViewHolder holder) {
        final Hotel hotel = hotelList.get(position);
        holder.nameTextView.setText(hotel.getName());
        if (position == mSelectedItem) {
            holder.parent_layout.setBackgroundResource(R.color.pin_color_gray);
        } else holder.parent_layout.setBackgroundResource(android.R.color.transparent);

        // The "##" pattern prints no fraction digits, so 12.6 shows "13 km". A distance of exactly
        // 0.0 is shown as "0.0" with no unit.
        if (hotel.getDistance() != 0.0) {
            holder.text_distance.setText(new DecimalFormat("##").format(hotel.getDistance()) + " km");
        } else {
            holder.text_distance.setText("0.0");
        }

        // Participating hotels get the marker icon, the bold font and the fixed accent colour. The
        // others hide the icon and use the regular font in white.
        if (hotel.isParticipating()) {
            holder.iv_participating.setVisibility(View.VISIBLE);
            setBold(holder);
            holder.nameTextView.setTextColor(Color.parseColor("#B99309"));
            holder.text_distance.setTextColor(Color.parseColor("#B99309"));

        } else {
            holder.iv_participating.setVisibility(View.GONE);
            setRegular(holder);
            holder.nameTextView.setTextColor(Color.WHITE);
            holder.text_distance.setTextColor(Color.WHITE);

        }
    }

    public int getSelectedItem() {
        return mSelectedItem;
    }

    public void setSelectedItem(int mSelectedItem) {
        this.mSelectedItem = mSelectedItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_hotel_item, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        initView(position, holder);
    }

    @Override
    public int getItemCount() {
        if (hotelList != null) {
            return hotelList.size();
        }
        return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View parent_layout;
        private TextView nameTextView;
        private TextView text_distance;
        private ImageView iv_participating;

        public ViewHolder(View itemView) {
            super(itemView);
            parent_layout = itemView.findViewById(R.id.parent_layout);
            nameTextView = itemView.findViewById(R.id.text);
            text_distance = itemView.findViewById(R.id.text_distance);
            iv_participating = itemView.findViewById(R.id.iv_participating);
            // The same listener is attached to the row and to its text children, so a tap on any
            // of them selects the row.
            itemView.setOnClickListener(this);
            parent_layout.setOnClickListener(this);
            nameTextView.setOnClickListener(this);
            text_distance.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // The position is NO_POSITION while a row is being removed or laid out; returning
            // early avoids indexing the list with -1.
            int pos = getAbsoluteAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            final Hotel hotel = hotelList.get(pos);
            int previous = mSelectedItem;
            setSelectedItem(pos);
            // The previous row is redrawn to clear its highlight. This is skipped when nothing was
            // selected or the same row was tapped, because pos is redrawn below anyway.
            if (previous != -1 && previous != pos) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(pos);
            if (mHandler != null) {
                mHandler.onManualHotelClick(hotel);
            }


        }
    }

    private void setBold(ViewHolder holder) {
        holder.nameTextView.setTypeface(mFontBold);
        holder.text_distance.setTypeface(mFontBold);
    }

    private void setRegular(ViewHolder holder) {
        holder.nameTextView.setTypeface(mFontRegular);
        holder.text_distance.setTypeface(mFontRegular);
    }

    /**
     * Receives the tapped Hotel after the selection has already been updated.
     */
    public interface onHotelClickHandler {
        void onManualHotelClick(Hotel hotel);
    }
}

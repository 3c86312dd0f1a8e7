/*
 * Shows a list of DayData entries as day labels and tracks which index is selected. The selected
 * day is drawn in white, the others in a second fixed colour, and position 0 is bound with its
 * label hidden. Taps go to DayClickHandler with the tapped item view, so the handler must resolve
 * the position itself. A change made through updateSelectedIndex appears on screen only when the
 * rows are rebound.
 */
package com.android.staytusguestapp.utils.chartUtils;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;

import java.util.ArrayList;

public class DayRecycleViewAdapter extends RecyclerView.Adapter<DayRecycleViewAdapter.DayItemHolder> {

    private ArrayList<DayData> days;
    private DayClickHandler mListener;
    /**
     * Starts at 0, the hidden entry, so no visible label is highlighted until this is updated.
     */
    private int selectedIndex;

    public DayRecycleViewAdapter(ArrayList<DayData> days, DayClickHandler listener) {
        this.days = days;
        this.selectedIndex = 0;
        this.mListener = listener;
    }

    public void updateSelectedIndex(int updatedIndex) {
        this.selectedIndex = updatedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Throws IndexOutOfBoundsException if the selected index lies outside the list.
     */
    public String getSelectedDate() {
        DayData dayData = days.get(selectedIndex);
        return dayData.getDate();
    }

    public String getSelectedDate(int selectedIndex) {
        return days.get(selectedIndex).getDate();
    }


    public class DayItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView text_view;

        public DayItemHolder(final View itemView) {
            super(itemView);
            text_view = (TextView) itemView.findViewById(R.id.text_view);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            mListener.onDayClick(v);
        }
    }

    @Override
    public DayRecycleViewAdapter.DayItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.day_item_view, null);
        return new DayRecycleViewAdapter.DayItemHolder(v);
    }


    @Override
    public void onBindViewHolder(DayItemHolder holder, int position) {
        // Position 0 keeps its slot but shows nothing, and its label colour is not set.
        if (position == 0) {
            holder.text_view.setVisibility(View.GONE);

        } else {
            holder.text_view.setVisibility(View.VISIBLE);
            holder.text_view.setText(days.get(position).getDisplayDate());

            if (position == selectedIndex) {
                holder.text_view.setTextColor(Color.WHITE);

            } else {
                holder.text_view.setTextColor(Color.parseColor("#4DFFFFFF"));

            }
        }


    }

    public interface DayClickHandler {
        public void onDayClick(View v);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }


}

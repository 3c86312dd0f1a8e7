/*
 * Draws size rows, each a DividerView in the Colors.line colour with a right margin of
 * screenHeight pixels, plus an overlay view for the selected row. The line colour is read in the
 * constructor because each holder needs it at creation. updateSize and updateSelectedIndex only
 * change fields; the list shows the new values after the caller refreshes it.
 */
package com.android.staytusguestapp.utils.chartUtils;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.others.DividerView;
import com.android.staytusguestapp.enums.Colors;

public class HorizontalLineRecycleAdapter extends RecyclerView.Adapter<HorizontalLineRecycleAdapter.HorizontalLineHolder> {

    /**
     * Item count, replaced by updateSize.
     */
    private int size;
    private final int screenHeight;
    private final int selectedCategory;
    private int selectedIndex;
    boolean isNow;

    String selectedResource;

    public HorizontalLineRecycleAdapter(int size, int screenHeight, int selectedCategory, boolean isNow, int selectedIndex) {
        this.screenHeight = screenHeight;
        this.size = size;
        this.selectedCategory = selectedCategory;
        // The selected row starts at index 1.
        this.selectedIndex = 1;
        // Must be set before any holder is built, since the holder constructor parses it as a
        // colour.
        this.selectedResource = getLineResource();
        this.isNow = isNow;
    }


    @Override
    public HorizontalLineHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.horizontal_line_item, null);
        return new HorizontalLineHolder(v);
    }

    public void updateSelectedIndex(int index, boolean isNow) {
        this.selectedIndex = index;
        this.isNow = isNow;
    }

    public void updateSize(int index) {
        this.size = index;
    }

    @Override
    public void onBindViewHolder(HorizontalLineHolder holder, int position) {
        // On both branches the plain line stays visible and the overlay stays invisible. For the
        // selected row, the overlay's background is first set to white, whether or not isNow is
        // set.
        if (position == selectedIndex) {
            if (isNow) {
                holder.horizontalSelectedLine.setBackgroundResource(android.R.color.white);
            } else {
                holder.horizontalSelectedLine.setBackgroundResource(android.R.color.white);
            }
            holder.horizontalLine.setVisibility(View.VISIBLE);
            holder.horizontalSelectedLine.setVisibility(View.INVISIBLE);

        } else {
            holder.horizontalLine.setVisibility(View.VISIBLE);
            holder.horizontalSelectedLine.setVisibility(View.INVISIBLE);
        }

    }

    public class HorizontalLineHolder extends RecyclerView.ViewHolder {
        DividerView horizontalLine;
        View horizontalSelectedLine;

        public HorizontalLineHolder(final View itemView) {
            super(itemView);
            horizontalLine = (DividerView) itemView.findViewById(R.id.horizontal_line);
            horizontalSelectedLine = itemView.findViewById(R.id.selected_horizontal_line);

            // Color.parseColor throws IllegalArgumentException if the Colors.line value is not a
            // valid colour string.
            horizontalLine.setColor(Color.parseColor(selectedResource));

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) horizontalLine.getLayoutParams();
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            // Keeps the existing top margin and stretches the line to the full row height.
            params.setMargins(0, params.topMargin, screenHeight, 0);
            horizontalLine.setLayoutParams(params);

        }


    }

    @Override
    public int getItemCount() {
        return size;
    }

    private String getLineResource() {
        return Colors.line.getColor();
    }
}

/*
 * Shows a list of TabData as fixed-width clickable tabs. Each label is taken from text in 24-hour
 * mode and from displayText otherwise. Clicks go to a ViewItemClick callback with the tapped view.
 * The selected index is only stored and returned, and isNow checks a tab's text against the
 * localized "now" string.
 */
package com.android.staytusguestapp.utils.chartUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;

import java.util.ArrayList;

public class TabRecycleAdapter extends RecyclerView.Adapter<TabRecycleAdapter.TabItemHolder> {

    ArrayList<TabData> mList;
    ViewItemClick mListener;
    int screenWidth, currentSelected = 0;
    boolean is24Format;
    private String nowString;

    public TabRecycleAdapter(Context mContext, ArrayList<TabData> mList, ViewItemClick mListener, int screenWidth, boolean is24Format) {
        this.mList = mList;
        this.mListener = mListener;
        this.screenWidth = screenWidth;
        this.is24Format = is24Format;
        nowString = mContext.getString(R.string.now);
    }

    /**
     * The list reference and index are swapped without notifying the RecyclerView, so the caller
     * must trigger a refresh for the new data to appear.
     */
    public void updateList(ArrayList<TabData> mList, int currentSelected) {
        this.mList = mList;
        this.currentSelected = currentSelected;
    }

    public ArrayList<TabData> getTabList() {
        return this.mList;
    }

    @NonNull
    @Override
    public TabItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the item root gets no layout params from its parent
        // here; the width is set on the inner parent_view instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_view_item, null);
        return new TabItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabItemHolder holder, int position) {
        // In 24-hour mode text is shown, otherwise displayText; an empty or null choice leaves a
        // blank, transparent cell.
        String displayString = mList.get(position).displayText;
        if (is24Format) {
            displayString = mList.get(position).text;
        }
        if (TextUtils.isEmpty(displayString)) {
            holder.text_view.setText("");
            holder.text_view.setBackgroundResource(android.R.color.transparent);
        } else {
            holder.text_view.setText(displayString);
            // Restoring the saved background is needed because a recycled holder may have been
            // made transparent for an empty label.
            holder.text_view.setBackground(holder.defaultBackground);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class TabItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView text_view;
        RelativeLayout parentView;
        Drawable defaultBackground;

        public TabItemHolder(@NonNull View itemView) {
            super(itemView);
            text_view = itemView.findViewById(R.id.text_view);
            // Captured before any binding, so it is the layout's original background.
            defaultBackground = text_view.getBackground();
            parentView = itemView.findViewById(R.id.parent_view);
            // Each tab takes the width given by the caller
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentView.getLayoutParams();
            layoutParams.width = screenWidth;
            parentView.setLayoutParams(layoutParams);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The callback gets the item view, not its position, so the receiver must resolve
            // which tab was tapped.
            mListener.onItemClick(v);

        }


    }

    public interface ViewItemClick {
        void onItemClick(View view);
    }

    public boolean isNow(int position) {
        // The raw text is checked rather than displayText, so a 24-hour label such as "Now"
        // matches a "Now" string. A position outside the list throws.
        return mList != null && !TextUtils.isEmpty(mList.get(position).text) && mList.get(position).text.contains(nowString);
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    public void setCurrentSelected(int currentSelected) {
        this.currentSelected = currentSelected;
    }
}

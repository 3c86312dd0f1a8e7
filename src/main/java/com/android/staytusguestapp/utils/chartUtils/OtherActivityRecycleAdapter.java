/*
 * Lists activities as cards showing the name, the outlet and a countdown. The countdown is "starts
 * in" until the start date when that lies ahead, and otherwise "ends in" until the end date; both
 * are formatted by ChartUtils.getRemainingTime in the given zone. Items flagged as main that have
 * a non-empty main name also get an "also happening" header, placed on its own line or on the
 * label's line depending on the title length. The category icon is fixed per holder from
 * mSelectedCategory. A tap on a card reports the whole item view through OnOtherActivityClick.
 */
package com.android.staytusguestapp.utils.chartUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.activity.Activity;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.TimeZone;

public class OtherActivityRecycleAdapter extends RecyclerView.Adapter<OtherActivityRecycleAdapter.OtherActivityHolder> {
    private LinkedList<Activity> activities;
    private String requiredTimeZone;
    private OnOtherActivityClick mListener;
    private int mSelectedCategory;
    private Context context;

    public OtherActivityRecycleAdapter(Context context, LinkedList<Activity> activities, int selectedCategory, String requiredTimeZone, OnOtherActivityClick listener) {
        this.activities = activities;
        this.requiredTimeZone = requiredTimeZone;
        this.mListener = listener;
        this.mSelectedCategory = selectedCategory;
        this.context = context;
        nowString = context.getString(R.string.now);
    }

    @Override
    public OtherActivityHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_desc_item, null);
        return new OtherActivityHolder(v);
    }

    /**
     * Text of the now string resource, loaded in the constructor and loaded again during header
     * binding.
     */
    private String nowString;

    @Override
    public void onBindViewHolder(OtherActivityHolder holder, int position) {
        Activity activity = activities.get(position);
        holder.tv_outletName.setText(activity.getOutlet());
        holder.tv_activityName.setText(activity.getName());
        // Without a zone the device default is used. compareTo compares instants, so the zone
        // choice does not change which branch runs.
        Calendar startDate = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(requiredTimeZone)) {
            currentDate = Calendar.getInstance(TimeZone.getTimeZone(requiredTimeZone));
            startDate = Calendar.getInstance(TimeZone.getTimeZone(requiredTimeZone));
        }
        startDate.setTime(activity.getStartDate());
        // An activity starting exactly now counts as started and shows the time until its end.
        if(startDate.compareTo(currentDate)>0){//start in future
            holder.tv_endsIn.setText(context.getString(R.string.starts_in)+" "+ChartUtils.getRemainingTime(activity.getStartDate(), requiredTimeZone, context));
        }else{
            holder.tv_endsIn.setText(context.getString(R.string.ends_in)+" "+ ChartUtils.getRemainingTime(activity.getEndDate(), requiredTimeZone, context));
        }

        // Hidden first, because a recycled holder may still show the previous row's header.
        holder.header_layout.setVisibility(View.GONE);
        if (activity.isMainItem()) {
            if (!TextUtils.isEmpty(activity.getMainName())) {
                holder.header_layout.setVisibility(View.VISIBLE);
                String otherActivityTitle = activity.getMainName();
                holder.lb_also_happening.setText(context.getString(R.string.also_happening));

                // Titles longer than 5 characters get their own line: a 6-character title goes to
                // tv_headerName, while a 5-character one goes to the same-line label.
                if (otherActivityTitle.length() > 5) {
                    holder.tv_headerName.setText(otherActivityTitle);
                    holder.tv_headerName.setVisibility(View.VISIBLE);
                    holder.lb_outlet_name_same_line.setVisibility(View.GONE);
                } else {
                    nowString = context.getString(R.string.now);
                    // A short title that contains the now string switches the label to its
                    // also-happening-now text, and the title is shown lowercased and trimmed.
                    if (otherActivityTitle.contains(nowString)) {
                        holder.lb_also_happening.setText(context.getString(R.string.also_happening_now).trim());
                        otherActivityTitle = otherActivityTitle.toLowerCase().trim();
                    }
                    holder.lb_outlet_name_same_line.setText(otherActivityTitle);
                    holder.tv_headerName.setVisibility(View.GONE);
                    holder.lb_outlet_name_same_line.setVisibility(View.VISIBLE);
                }

            } else {
                // A main item without a main name clears the header text, so a recycled row shows
                // none.
                holder.tv_headerName.setText("");
                holder.header_layout.setVisibility(View.GONE);
            }
        } else {
            holder.tv_headerName.setText("");
            holder.header_layout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return (activities == null) ? 0 : activities.size();
    }

    public class OtherActivityHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_activityName;
        private TextView tv_outletName;
        private TextView tv_endsIn;
        private View card_view;
        private ImageView iv_category;
        private View parentView;
        private View header_layout;
        private TextView tv_headerName;

        private TextView lb_also_happening, lb_outlet_name_same_line;

        public OtherActivityHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            tv_activityName = (TextView) itemView.findViewById(R.id.tv_activity_name);
            tv_outletName = (TextView) itemView.findViewById(R.id.tv_outlet_name);
            tv_endsIn = (TextView) itemView.findViewById(R.id.tv_activity_ends);
            card_view = itemView.findViewById(R.id.card_view);
            iv_category = (ImageView) itemView.findViewById(R.id.iv_activity_icon);
            header_layout = itemView.findViewById(R.id.header_layout);
            // The icon depends only on the category, so it is set once here rather than on each
            // bind.
            iv_category.setImageResource(getImageBg());
            tv_headerName = (TextView) itemView.findViewById(R.id.lb_outlet_name);
            lb_outlet_name_same_line = (TextView) itemView.findViewById(R.id.lb_outlet_name_same_line);
            lb_also_happening = (TextView) itemView.findViewById(R.id.lb_also_happening);
            card_view.setOnClickListener(this);
        }

        /* o   o   o   o   o   o   o   o   o   o   o   o   o   o   o   o   o   o   o   o   o
         *
         * Interface OnClickListener
         *
           o   o   o   o   o   o   o   o   o   o   o   o   o   o   o   o   o   o   o   o   o */
        @Override
        public void onClick(View v) {
            // Reports the item root view, not the tapped card.
            mListener.onItemClick(parentView);
        }


    }

    /**
     * Categories 1 to 4 have their own icons; 0 and any other value fall back to the special icon.
     */
    private int getImageBg() {
        switch (mSelectedCategory) {
            case 1:
                return R.drawable.ic_dine_see_more;
            case 2:
                return R.drawable.ic_drink_see_more;
            case 3:
                return R.drawable.ic_relax_see_more;
            case 4:
                return R.drawable.ic_play_see_more;
        }
        return R.drawable.ic_spl_see_more;
    }


    public interface OnOtherActivityClick {
        void onItemClick(View view);

    }


}

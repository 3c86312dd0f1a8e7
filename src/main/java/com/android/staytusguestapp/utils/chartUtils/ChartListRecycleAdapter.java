/*
 * Lays out one row per Activity on a horizontal hour timeline where each hour spans screenSize
 * pixels, counted from the hour tabStartTime. For each row, onBindViewHolder asks getRequiredTime
 * for the block width and getLeftPadding for the start offset. Both are parsed from the activity's
 * "HH:mm" start and end strings, and the bind then places the header views at that offset and
 * sizes the text. The holder reports taps through ActivityClickListener, using the adapter
 * position stored as the text view's tag. The favourite icon reflects FavoriteUtils at the moment
 * of binding.
 */
package com.android.staytusguestapp.utils.chartUtils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.activity.Activity;
import com.android.staytusguestapp.utils.favUtils.FavoriteUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;

import java.util.ArrayList;

public class ChartListRecycleAdapter extends RecyclerView.Adapter<ChartListRecycleAdapter.ChartListRecycleHolder> {

    private ArrayList<Activity> pagerDataList;
    private String pendingTittle;
    /**
     * Pixel width of one hour on the timeline; every width and offset computed below is a multiple
     * of it or a minute fraction of it.
     */
    private final int screenSize;
    private final int tabStartTime;
    /**
     * 40dp converted to pixels. It is added to each start offset to leave room for the time label,
     * and it is also used as the title's left margin.
     */
    private final int timerPadding;
    private final Context mContext;
    private final int selectedCategory;
    private final int tabSize;
    private final ActivityClickListener mListener;
    /**
     * When set, one extra hour block is counted. It is added to the width of an activity that
     * starts at or before tabStartTime and ends after it, and to the offset of one that starts
     * after tabStartTime.
     */
    private final boolean isExtraNeeded;

    /**
     * Pixel sizes for the activity name line and the outlet line, read once from dimension
     * resources.
     */
    int textSize1;
    int textSize2;

    public ChartListRecycleAdapter(Context context, ArrayList<Activity> pagerDataList, int screenHeight, int tabStartTime,
                                   int selectedCategory, int tabSize, ActivityClickListener listener, boolean isExtraNeeded) {
        this.mContext = context;
        this.pagerDataList = pagerDataList;
        this.screenSize = screenHeight;
        this.tabStartTime = tabStartTime;
        this.selectedCategory = selectedCategory;
        this.timerPadding = ScreenUtils.convertDpToPixel(40.0f, context);
        this.tabSize = tabSize;
        this.mListener = listener;
        this.isExtraNeeded = isExtraNeeded;
        textSize1 = context.getResources().getDimensionPixelSize(R.dimen.text_size_1);
        textSize2 = context.getResources().getDimensionPixelSize(R.dimen.text_size_2);

    }

    @Override
    public ChartListRecycleHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_chart_list_item, null);
        return new ChartListRecycleHolder(v);
    }


    @Override
    public void onBindViewHolder(ChartListRecycleHolder holder, int position) {
        Activity pagerData = pagerDataList.get(position);
        // Holders are recycled, so the text layout is made visible again before the check further
        // down that may hide it.
        holder.textLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.textView.getLayoutParams();
        int leftPadding = 0;
        int requiredTime = getRequiredTime(pagerData);
        // A zero or negative block width falls back to MATCH_PARENT rather than a fixed pixel
        // width.
        if (requiredTime > 0)
            params.width = requiredTime;
        else
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        leftPadding = getLeftPadding(pagerData);
        holder.textView.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) holder.headerView.getLayoutParams();
        params.setMargins(leftPadding, 0, 0, 0);
        holder.headerView.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) holder.dummyHeaderView.getLayoutParams();
        // The dummy header sits 50 pixels to the left of the real header.
        params.setMargins(leftPadding - 50, 0, 0, 0);
        holder.dummyHeaderView.setLayoutParams(params);

        int dp_20 = 20;
        holder.textShowView.setMaxLines(2);
        // Name and outlet share one two-line text. The range from 0 to the name length gets
        // textSize1, and everything from the newline onward gets textSize2.
        SpannableStringBuilder sb = new SpannableStringBuilder(pagerData.getName() + "\n" + pagerData.getOutlet());
        int headerEndsAt = pagerData.getName().length();
        sb.setSpan(new AbsoluteSizeSpan(textSize1), 0, headerEndsAt, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.setSpan(new AbsoluteSizeSpan(textSize2), headerEndsAt, sb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.textShowView.setText(sb);
        // A negative offset means the activity starts before tabStartTime, so the text padding
        // grows by that overhang to keep the text in view; an offset of -150 gives a padding of
        // 170. If that padding exceeds the block width the text cannot fit, so the whole text
        // layout is hidden and the category is kept in pendingTittle.
        if (leftPadding < 0) {
            dp_20 = 20 + leftPadding * -1;
            if ((dp_20 - requiredTime) > 0) {
                pendingTittle = pagerData.getCategory();
                holder.textLayout.setVisibility(View.GONE);
            }


        }

        // The click listeners read this tag at tap time, so a recycled holder reports the row it
        // currently shows.
        holder.textView.setTag(position);
        holder.textView.setPadding(dp_20, 0, 0, 0);
        holder.textShowView.setPadding(dp_20, 0, 0, 0);
        holder.textTitleView.setVisibility(View.GONE);


        // The flag is cached on the holder so the favourite click can pass the state the icon
        // currently shows.
        holder.isFav = FavoriteUtils.Companion.getInstance().isActivityFav(pagerData.getActivityUuid());
        if (holder.isFav)
            holder.ivFavorite.setImageResource(R.drawable.ic_favorite);
        else
            holder.ivFavorite.setImageResource(R.drawable.ic_add_favorite);

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return pagerDataList != null ? pagerDataList.size() : 0;
    }

    /**
     * Finds the row's views once and wires the taps; sizing that does not depend on the bound
     * activity is done here rather than on each bind.
     */
    public class ChartListRecycleHolder extends RecyclerView.ViewHolder {
        TextView textView, textShowView, headerView, dummyHeaderView;
        RelativeLayout textLayout;
        TextView textDummyView, textTitleView;
        View parentChartView;
        View favoriteLayout;
        ImageView ivFavorite;
        boolean isFav = false;


        public ChartListRecycleHolder(final View itemView) {
            super(itemView);
            favoriteLayout = itemView.findViewById(R.id.favorite_layout);
            ivFavorite = itemView.findViewById(R.id.iv_favorite);
            dummyHeaderView = itemView.findViewById(R.id.dummy_header_view);
            textView = itemView.findViewById(R.id.chart_text_view);
            textShowView = itemView.findViewById(R.id.chart_show_text_view);

            headerView = itemView.findViewById(R.id.header_view);
            textLayout = itemView.findViewById(R.id.textview_layout);

            textDummyView = itemView.findViewById(R.id.dummy_text_view);
            textTitleView = itemView.findViewById(R.id.title_text_view);
            parentChartView = itemView.findViewById(R.id.parent_chart_view);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textDummyView.getLayoutParams();
            // The dummy text spans tabSize hour blocks, which is the full width of the tab.
            params.width = screenSize * tabSize;
            textDummyView.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) textTitleView.getLayoutParams();
            params.setMargins(timerPadding, 0, 0, 0);
            textTitleView.setLayoutParams(params);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag must be an Integer set by onBindViewHolder before any tap.
                    mListener.onActivityClick((Integer) v.getTag());
                }
            });
            // The favourite area and its icon both send the same callback, with the current
            // position and the favourite flag from the last bind.
            favoriteLayout.setOnClickListener((v) -> mListener.onFavoriteClick((Integer) textView.getTag(), isFav));
            ivFavorite.setOnClickListener((v) -> mListener.onFavoriteClick((Integer) textView.getTag(), isFav));

        }


    }


    /**
     * Returns the block width in pixels. Whole hours between the start and end hours are
     * multiplied by screenSize; the start minutes are subtracted and the end minutes added as
     * fractions of screenSize; then a 3dp margin is added. Both times must be "HH:mm" strings, or
     * parsing throws. For screenSize 100, tabStartTime 9, start "10:30", end "12:15" and no extra
     * block: 2 hours gives 200, minus 30*100/60 = 50, plus 15*100/60 = 25, which makes 175 plus
     * the margin.
     */
    private int getRequiredTime(Activity pagerData) {
        String startTime = pagerData.getStartTime();
        String endTime = pagerData.getEndTime();
        String[] sArray = startTime.split(":");
        String[] eArray = endTime.split(":");
        int startHr = Integer.parseInt(sArray[0]);
        // Starts as the extra-block count, which survives only in the branch where the activity
        // crosses tabStartTime.
        int tempSize = isExtraNeeded ? 1 : 0;
        int endHr = Integer.parseInt(eArray[0]);
        int endMin = Integer.parseInt(eArray[1]);
        if (endHr > tabStartTime) {
            if (startHr > tabStartTime) {
                tempSize = endHr - startHr;
            } else {
                if (endHr == tabStartTime && endMin == 0) {
                    tempSize = endHr - startHr;
                } else {
                    tempSize = endHr - startHr + tempSize;
                }

            }
        } else
            tempSize = endHr - startHr;
        int width = tempSize * screenSize;

        //making it screen optimized for different densities
        int addition = ScreenUtils.dpToPx(3);


        Log.d("MAS", "screenSize:" + screenSize + " blocks:" + tempSize + ":" + pagerData.getName());
        // Each minute term multiplies before dividing, so integer division truncates only the
        // final fraction.
        return width - Integer.parseInt(sArray[1]) * screenSize / 60 + endMin * screenSize / 60 + addition;
    }

    /**
     * Returns the start offset in pixels measured from tabStartTime. It sums the hour difference
     * times screenSize, an extra block when isExtraNeeded is set and the start is after
     * tabStartTime, the start minutes as a fraction of screenSize, and timerPadding. With
     * screenSize 100, tabStartTime 9 and start "10:30" without the extra block, this is 100 + 50 +
     * timerPadding. A start at "07:00" gives -200 + timerPadding, which onBindViewHolder treats as
     * overhang.
     */
    private int getLeftPadding(Activity pagerData) {
        Log.d("MAS", "getLeftPadding:****************");
        String startTime = pagerData.getStartTime();

        String[] sArray = startTime.split(":");
        int tempSize = Integer.parseInt(sArray[0]);
        int startHr = tempSize;
        int width = screenSize * (tempSize - tabStartTime);
        Log.d("MAS", "getLeftPadding 1:" + startHr + " width:" + width + ":" + pagerData.getName());
        String[] eArray = pagerData.getEndTime().split(":");
        int endHr = Integer.parseInt(eArray[0]);
        int endMin = Integer.parseInt(eArray[1]);
        if (startHr > tabStartTime && isExtraNeeded) {
            width += screenSize;
        }
        Log.d("MAS", "getLeftPadding 2:" + startHr + " width:" + width + ":" + pagerData.getName());
        if (Integer.parseInt(sArray[1]) != 0) {//the time along with the minutes
            width += screenSize * Integer.parseInt(sArray[1]) / 60;


            Log.d("MAS", "getLeftPadding 3:" + startHr + " width:" + width + ":" + pagerData.getName());
        }
        //padding added for the text
        width += timerPadding;
        Log.d("MAS", "getLeftPadding 4:" + startHr + " width:" + width + ":" + pagerData.getName());
        Log.d("MAS", "getLeftPadding 5 endTime:" + endHr + " endMinute:" + endMin + ":" + pagerData.getName() + ":" + tabStartTime);
        Log.d("MAS", "getActualOldEndTime:" + pagerData.getName() + ":" + pagerData.getActualOldEndTime());
        // An activity that ends exactly at tabStartTime:00 has the label padding taken away again,
        // unless its stored old end time equals "00:00" (ignoring case).
        if (endHr == tabStartTime && endMin == 0) {
            if (pagerData.getActualOldEndTime() == null || !pagerData.getActualOldEndTime().equalsIgnoreCase("00:00"))
                width -= timerPadding;
        }

        Log.d("MAS", "getLeftPadding 6:" + startHr + " width:" + width + ":" + pagerData.getName());
        return width;

    }

    /**
     * Both callbacks receive adapter positions taken from the row's tag.
     */
    public interface ActivityClickListener {
        void onActivityClick(int position);

        void onFavoriteClick(int position, boolean flag);
    }
}

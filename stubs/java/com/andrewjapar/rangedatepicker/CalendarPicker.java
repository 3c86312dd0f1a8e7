// Stand-in for the rangedatepicker library (CalendarPicker), written for this build.
package com.andrewjapar.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A scrolling calendar of the next MONTHS months, starting this month. The first tap picks the
 * start day, a later day ends the range; a tap before the start, or after a full range, starts
 * again. Past days can't be picked. Listeners get the dates with labels like "05 Mar 2025".
 */
public class CalendarPicker extends RecyclerView {

    public interface OnRangeSelectedListener {
        void onRangeSelected(Date startDate, Date endDate, String startLabel, String endLabel);
    }

    public interface OnStartSelectedListener {
        void onStartSelected(Date startDate, String startLabel);
    }

    private static final int MONTHS = 12;
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_DAY = 1;

    private final SimpleDateFormat labelFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    private final List<Object> cells = new ArrayList<>();   // month titles (String), days (Date), blanks (null)
    private Date today;
    private Date lastDay;
    private Date start;
    private Date end;
    private int accent;
    private OnRangeSelectedListener rangeListener;
    private OnStartSelectedListener startListener;

    public CalendarPicker(Context context) {
        super(context);
        init();
    }

    public CalendarPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        rangeListener = listener;
    }

    public void setOnStartSelectedListener(OnStartSelectedListener listener) {
        startListener = listener;
    }

    /** Selects the range as if picked; throws when it is not a forward range inside the calendar. */
    public void setSelectionDate(Date startDate, Date endDate) {
        Date from = dayOf(startDate);
        Date to = dayOf(endDate);
        if (from.before(today) || !to.after(from) || to.after(lastDay)) {
            throw new IllegalArgumentException("Range outside the calendar: " + startDate + " - " + endDate);
        }
        start = from;
        end = to;
        getAdapter().notifyDataSetChanged();
        scrollToPosition(cells.indexOf(from));
        if (rangeListener != null) {
            rangeListener.onRangeSelected(start, end, labelFormat.format(start), labelFormat.format(end));
        }
    }

    private void init() {
        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        accent = value.data != 0 ? value.data : Color.DKGRAY;
        today = dayOf(new Date());
        Calendar month = Calendar.getInstance();
        month.setTime(today);
        month.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat titleFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        for (int m = 0; m < MONTHS; m++) {
            cells.add(titleFormat.format(month.getTime()));
            int blanks = (month.get(Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
            for (int i = 0; i < blanks; i++) {
                cells.add(null);
            }
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                month.set(Calendar.DAY_OF_MONTH, d);
                lastDay = month.getTime();
                cells.add(lastDay);
            }
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, 1);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return cells.get(position) instanceof String ? 7 : 1;
            }
        });
        setLayoutManager(layoutManager);
        setAdapter(new DayAdapter());
    }

    private static Date dayOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private void onDayTapped(Date day) {
        if (day.before(today)) {
            return;
        }
        if (start == null || end != null || !day.after(start)) {
            start = day;
            end = null;
            if (startListener != null) {
                startListener.onStartSelected(start, labelFormat.format(start));
            }
        } else {
            end = day;
            if (rangeListener != null) {
                rangeListener.onRangeSelected(start, end, labelFormat.format(start), labelFormat.format(end));
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    private class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return cells.get(position) instanceof String ? TYPE_TITLE : TYPE_DAY;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            float density = getResources().getDisplayMetrics().density;
            TextView text = new TextView(parent.getContext());
            if (viewType == TYPE_TITLE) {
                text.setTypeface(Typeface.DEFAULT_BOLD);
                text.setTextSize(16);
                text.setPadding((int) (16 * density), (int) (16 * density), 0, (int) (8 * density));
                text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                text.setGravity(Gravity.CENTER);
                text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
            }
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            Object cell = cells.get(position);
            if (cell instanceof String) {
                text.setText((String) cell);
                return;
            }
            final Date day = (Date) cell;
            text.setOnClickListener(null);
            text.setBackgroundColor(Color.TRANSPARENT);
            text.setTextColor(Color.BLACK);
            if (day == null) {
                text.setText("");
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(day);
            text.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            if (day.before(today)) {
                text.setTextColor(Color.LTGRAY);
                return;
            }
            if (day.equals(start) || day.equals(end)) {
                text.setBackgroundColor(accent);
                text.setTextColor(Color.WHITE);
            } else if (start != null && end != null && day.after(start) && day.before(end)) {
                text.setBackgroundColor((accent & 0x00FFFFFF) | 0x40000000);
            }
            text.setOnClickListener(v -> onDayTapped(day));
        }

        @Override
        public int getItemCount() {
            return cells.size();
        }
    }
}

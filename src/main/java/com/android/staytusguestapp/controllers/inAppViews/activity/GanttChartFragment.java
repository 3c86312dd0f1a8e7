/*
 * Shows one activity category as an hour-by-hour chart for a strip of seven days, with an hour tab
 * header, vertical activity rows, grid lines and a day selector above. getDays builds the day
 * strip and sets mToday. getTodayTabData or getTabNextDayData builds the hour tabs, and
 * getActivities pulls the category's activities for the chosen date plus the next date, merges
 * those that run past midnight, and sorts them. updateNewDate rebuilds the row, tab and line
 * adapters for a chosen day, and moveItemToFirstVisibleItem then scrolls toward the first relevant
 * activity. Scrolling the chart maps scrollX to a tab index, and stopping twice at either edge
 * loads the adjacent day.
 */
package com.android.staytusguestapp.controllers.inAppViews.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.others.ChartScrollView;
import com.android.staytusguestapp.models.activity.Activity;
import com.android.staytusguestapp.models.activity.RefinedActivityList;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.chartUtils.ChartListRecycleAdapter;
import com.android.staytusguestapp.utils.chartUtils.DayData;
import com.android.staytusguestapp.utils.chartUtils.DayRecycleViewAdapter;
import com.android.staytusguestapp.utils.chartUtils.HorizontalLineRecycleAdapter;
import com.android.staytusguestapp.utils.chartUtils.TabData;
import com.android.staytusguestapp.utils.chartUtils.TabRecycleAdapter;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.generalUtils.fontsPackage.Fonts;

import fr.arnaudguyon.tabstacker.AnimationSet;
import fr.arnaudguyon.tabstacker.TabStacker;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.TimeZone;

public class GanttChartFragment extends Fragment implements View.OnClickListener, TabStacker.TabStackInterface,
        TabRecycleAdapter.ViewItemClick, DayRecycleViewAdapter.DayClickHandler, ChartListRecycleAdapter.ActivityClickListener {
    private static final int CHART_DESC_REQUEST_CODE = 201;

    private DayRecycleViewAdapter dayRecycleViewAdapter;
    private RecyclerView dayRecycleView;
    private RecyclerView recyclerView;
    private ChartScrollView horizontalScrollView;
    private RecyclerView horizontalRecyclerView;
    private RecyclerView horizontalLineRecycleView;
    private RelativeLayout boxLayout;
    private TextView horizontalView;
    private TextView timeTitle;
    /**
     * Whether the time badge above the selected line currently has the "now" style; setTimeTitle
     * swaps backgrounds only when this flips, and setHorizontalLineMargin starts it as true.
     */
    private boolean isNowHorizontalLine;
    /**
     * The same list object is handed to the current ChartListRecycleAdapter, so onActivityClick
     * can index it with the adapter position it receives.
     */
    private ArrayList<Activity> mCurrentActivityList;

    private BaseActivity hostActivity;

    /**
     * True only when onCreateView had to inflate; when the cached parentView is returned again,
     * onViewCreated skips lookup and setup so listeners and adapters are not attached twice.
     */
    boolean isInitRequired;

    private View parentView;

    /**
     * Hour tabs currently shown in the header; it is replaced on each date change and re-read from
     * the tab adapter on scroll and click. Index 0 is a lead-in tab, and index 1 is the first tab
     * that can sit under the selection line.
     */
    private ArrayList<TabData> mTabDataList;
    private TabRecycleAdapter mTabRecycleAdapter;
    /**
     * Width of one hour column, one fifth of the screen, so five columns are visible at once; on a
     * 1080 px wide screen it is 216 px, and a scrollX of 432 maps to column 2.0.
     */
    private int mScreenWidth;
    private CustomGridLayoutManager mLayoutManager;
    private HorizontalLineRecycleAdapter horizontalLineRecycleAdapter;
    private View boxView;
    private CustomGridLayoutManager mCustomLineGridLayoutManager;

    /**
     * Index of the tab last flagged isSelected, kept so that flag can be cleared when another tab
     * is chosen.
     */
    int mLastSelectedSize = 0;
    /**
     * Arming flags for the edges: the first scroll stop at an edge only arms, and the second
     * consecutive stop at that edge loads the adjacent day and disarms.
     */
    private boolean isSwipeEnd = false;
    private boolean isSwipeBeginning = false;
    private View touchSource;
    private View clickSource;
    /**
     * Touch-source flags set by user touches and by programmatic scrolls. Only isRecycleTouch is
     * read, in the scroll-changed listener, where true suppresses scroll-driven selection until
     * the next user touch clears it.
     */
    private boolean isManualScroll;
    private boolean isRecycleTouch;
    private boolean isBoxTouch;
    private final int offset = 0;
    private View mTitleLayout;
    private ImageView titleImage;
    private TextView titleTextView;
    private ImageView downImageView;
    /**
     * Category index used by the switch in getActivities; it defaults to 1 when no argument was
     * supplied.
     */
    private int mSelectedCategory;

    private AudioManager mAudioManager;
    private Vibrator mVibrator;
    /**
     * Read once in onCreate from the device setting; it chooses TabData.text (24-hour) or
     * displayText (12-hour) for every title.
     */
    private boolean is24Format;
    private RecyclerView.SmoothScroller mSmoothScroller;
    private LinearLayoutManager mDayLayoutManager;

    private RefinedActivityList refinedActivityList;
    /**
     * Stays null when AppUtils reports no zone, in which case days and hours are computed in the
     * device's default zone.
     */
    private String mRequiredTimeZone;
    private TextView mTodayTextView;
    private Typeface mFontBold;
    private Typeface mFontRegular;
    /**
     * Date string ("yyyy-MM-dd") of the chart's current day, written by getDays; updateNewDate
     * compares the chosen date with it to decide whether to use today's hour tabs.
     */
    private String mToday;
    /**
     * Localized "now" label; code detects the current-time tab by checking whether tab text
     * contains it.
     */
    private String mNowString;

    public GanttChartFragment() {
    }

    /**
     * Stores the category under "selected_category", the key onCreate reads back, with 1 as the
     * fallback.
     */
    public static GanttChartFragment newInstance(int selectedCategory) {
        GanttChartFragment fragment = new GanttChartFragment();
        Bundle args = new Bundle();
        args.putInt("selected_category", selectedCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSelectedCategory = getArguments().getInt("selected_category", 1);
        } else {
            mSelectedCategory = 1;
        }
        // Vibrator used later by addHapticFeedback for the tick on each scroll-driven selection.
        mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        is24Format = DateFormat.is24HourFormat(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment whose view is rebuilt keeps the first inflated root instead of inflating
        // again, so all view state and listeners set up once survive.
        if (parentView != null) {
            isInitRequired = false;
        } else {
            isInitRequired = true;
            parentView = inflater.inflate(R.layout.activity_gantt_chart, container, false);
        }
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("MAS", "isInitRequired:" + isInitRequired);
        if (isInitRequired) {
            findViewById(view);
            initViews();
        }
    }

    /**
     * After one second, once the header strip has been laid out, adds 105 px (not dp) of right
     * padding to it.
     */
    private void setScrollWidth() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalRecyclerView.setPadding(0, 0, 105, 0);
            }
        }, 1000);
    }

    /**
     * Binds every view field; it must run before initViews, which dereferences all of them.
     */
    private void findViewById(View view) {
        titleImage = view.findViewById(R.id.iv_title_image);
        titleTextView = view.findViewById(R.id.title);
        downImageView = view.findViewById(R.id.iv_title_down);
        boxLayout = view.findViewById(R.id.box_layout);
        dayRecycleView = view.findViewById(R.id.day_scroll_view);
        recyclerView = view.findViewById(R.id.list_item);
        horizontalScrollView = view.findViewById(R.id.horizontal_scroll_view);
        horizontalRecyclerView = view.findViewById(R.id.header_scroll_view);
        horizontalLineRecycleView = view.findViewById(R.id.horizontal_line_recycle_view);
        horizontalView = view.findViewById(R.id.selected_horizontal_line);
        boxView = view.findViewById(R.id.box_view);

        horizontalScrollView.setHapticFeedbackEnabled(true);
        // Fires a single keyboard-tap haptic at once and ignores the user's global haptic setting.
        horizontalScrollView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);

        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        timeTitle = view.findViewById(R.id.tv_time_title);
        mTodayTextView = view.findViewById(R.id.today_text_view);

        mTitleLayout = view.findViewById(R.id.title_layout);
    }

    /**
     * Order matters here: mNowString must be set before getTodayTabData labels the "now" tab, the
     * time zone before getDays formats dates, getDays before anything reads mToday, and
     * refinedActivityList before getActivities.
     */
    private void initViews() {
        mFontBold = Fonts.getTypeFace(getActivity(), "RobotoBold");
        mFontRegular = Fonts.getTypeFace(getActivity(), "RobotoRegular");
        mNowString = getString(R.string.now);
        mTitleLayout.setOnClickListener(this);
        if (!TextUtils.isEmpty(AppUtils.getTimeZone())) {
            mRequiredTimeZone = AppUtils.getTimeZone();
        }
        refinedActivityList = AppUtils.getRefinedActivityList(getActivity());

        downImageView.setOnClickListener(this);
        mDayLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        dayRecycleView.setLayoutManager(mDayLayoutManager);
        dayRecycleViewAdapter = new DayRecycleViewAdapter(getDays(), this);
        dayRecycleView.setAdapter(dayRecycleViewAdapter);
        mSmoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return mDayLayoutManager.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        // One fifth of the screen width gives the column width used by every adapter and by all
        // scroll-to-index math.
        mScreenWidth = ScreenUtils.getScreenWidth(getActivity()) / 5;

        mTabDataList = getTodayTabData();
        // Selected dates 0 and 1 are today and tomorrow, so activities continuing from today into
        // tomorrow can be merged.
        mCurrentActivityList = getActivities(dayRecycleViewAdapter.getSelectedDate(0),dayRecycleViewAdapter.getSelectedDate(1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The row adapter gets today's current hour from tab 0, the tab count and true for "is
        // today", so it can lay rows against the same columns as the header.
        recyclerView.setAdapter(new ChartListRecycleAdapter(getActivity(), mCurrentActivityList, mScreenWidth, mTabDataList.get(0).currentTime, mSelectedCategory, mTabDataList.size(), this,true));
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.d("TouchListener", "recyclerView TouchListener");
                return false;
            }
        });

        horizontalScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Fractional column under the left edge; with 216 px columns, scrollX 540 gives
                // 2.5, which onScrollSelectItem rounds to a tab.
                float pos = (float) horizontalScrollView.getScrollX() / mScreenWidth;
                // While a programmatic scroll marked as recycle-driven is running, scroll changes
                // must not reselect tabs, or the jump would be overridden.
                if (isRecycleTouch) {
                    return;
                }
                onScrollSelectItem(pos);
            }
        });
        // Any touch on the chart counts as a user scroll, so isRecycleTouch is cleared and
        // scroll-driven selection resumes. ACTION_UP starts the view's scroller task, and
        // returning false lets the view still handle the touch.
        horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isBoxTouch = true;
                isRecycleTouch = false;
                isManualScroll = false;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    horizontalScrollView.startScrollerTask();
                }
                return false;
            }
        });
        horizontalScrollView.setOnScrollStoppedListener(new ChartScrollView.OnScrollStoppedListener() {
            @Override
            public void onScrollStopped() {
                // Right edge with 120 px slack: content 5000 px wide in a 1000 px viewport gives
                // maxScroll 3880, so any stop at or past 3880 counts as the end.
                int maxScroll = (horizontalScrollView.getChildAt(0).getMeasuredWidth() - horizontalScrollView.getMeasuredWidth()) - 120;
                float actual = mLayoutManager.findViewByPosition(mTabDataList.size() - 1).getX();
                int currentScrollPosition = horizontalScrollView.getScrollX();
                int scrollOffset = mScreenWidth ;
                // Two consecutive stops at the same edge are needed before a day switch, so a
                // single fling that lands on the edge does not change days.
                if (maxScroll <= (currentScrollPosition)) {
                    if (isSwipeEnd) {
                        loadNextData();
                        isSwipeEnd = false;
                    } else {
                        isSwipeEnd = true;
                    }
                } else if (currentScrollPosition == 0) {
                    if (isSwipeBeginning) {
                        loadPreviousData();
                        isSwipeBeginning = false;
                    } else {
                        isSwipeBeginning = true;
                    }
                }
            }
        });
        // The grid-line overlay sits over the rows, so every touch on it is forwarded to the
        // activity list and consumed, letting vertical drags there scroll the rows.
        horizontalLineRecycleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                recyclerView.onTouchEvent(motionEvent);
                return true;
            }
        });

        mTabRecycleAdapter = new TabRecycleAdapter(getActivity(), mTabDataList, this, mScreenWidth, is24Format);
        mLayoutManager = new CustomGridLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        horizontalRecyclerView.setLayoutManager(mLayoutManager);
        horizontalRecyclerView.setAdapter(mTabRecycleAdapter);
        setBackground();
        setHorizontalLineMargin();
        mCustomLineGridLayoutManager = new CustomGridLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        horizontalLineRecycleView.setLayoutManager(mCustomLineGridLayoutManager);
        // The line adapter gets as many columns as the tab adapter and a width one dp narrower
        // than a column, starting with index 1 and the category.
        horizontalLineRecycleAdapter = new HorizontalLineRecycleAdapter(mTabRecycleAdapter.getItemCount(), mScreenWidth - ScreenUtils.dpToPx(1), mSelectedCategory, true,1);
        horizontalLineRecycleView.setAdapter(horizontalLineRecycleAdapter);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalLineRecycleAdapter.updateSelectedIndex(0,false);
                horizontalLineRecycleAdapter.notifyDataSetChanged();
                updateHorizontalLineMargin(0,false);
                if (is24Format) {
                    setTimeTitle(mTabDataList.get(1).text,1);
                } else {
                    setTimeTitle(mTabDataList.get(1).displayText,2);
                }
            }
        }, 200);
        setScrollWidth();
        // Tapping "Today" reloads day 0, then after 100 ms smooth-scrolls the day strip with start
        // snapping so target position 1 comes into view.
        mTodayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateNewDate(0,false,false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSmoothScroller.setTargetPosition(1);
                        mDayLayoutManager.startSmoothScroll(mSmoothScroller);
                    }
                },100);
            }
        });
        // With isFromInit true, an empty or finished today makes this advance to the next day, and
        // each further empty day advances again, until a day with an upcoming activity or the last
        // day is reached.
        moveItemToFirstVisibleItem(mCurrentActivityList, 0,true);
    }

    /**
     * Rebuilds all chart content for day index position. isBackward lands the chart at the end of
     * the day instead of the start, and isInit is passed on so an empty day can auto-advance
     * during setup.
     */
    private void updateNewDate(int position,boolean isBackward,boolean isInit) {
        String date = dayRecycleViewAdapter.getSelectedDate(position);
        // The last day has no following day in the strip, so its next date is an empty string.
        String nextDate = position < dayRecycleViewAdapter.getItemCount() - 1 ? dayRecycleViewAdapter.getSelectedDate(position + 1) : "";
        // The "Today" label is bold white only while day 0 is selected, and grey regular
        // otherwise.
        if(position == 0) {
            mTodayTextView.setTextColor(Color.WHITE);
            mTodayTextView.setTypeface(mFontBold);
        } else {
            mTodayTextView.setTextColor(Color.parseColor("#9F9F9F"));
            mTodayTextView.setTypeface(mFontRegular);
        }
        dayRecycleViewAdapter.updateSelectedIndex(position);
        dayRecycleViewAdapter.notifyDataSetChanged();
        // Days other than today start their chart at 3 AM, matching the first tab of
        // getTabNextDayData.
        int now = 3;
        ArrayList<TabData> newList = null;
        boolean isToday = false;
        if(date.equalsIgnoreCase(mToday)) {
            newList = getTodayTabData();
            now = newList.get(0).currentTime;
            isToday = true;
        } else {
            newList = getTabNextDayData();
        }
        mCurrentActivityList = getActivities(date, nextDate);
        recyclerView.setAdapter(new ChartListRecycleAdapter(getActivity(), mCurrentActivityList, mScreenWidth,now, mSelectedCategory, newList.size(), this,isToday));

        // Tab 1 is the one under the selection line after a day change, so the adapter is told to
        // select it.
        mTabRecycleAdapter.updateList(newList,1);
        mTabRecycleAdapter.notifyDataSetChanged();
        horizontalLineRecycleAdapter.updateSize(newList.size());
        horizontalLineRecycleAdapter.notifyDataSetChanged();

        mTabDataList = newList;
        horizontalLineRecycleAdapter.updateSelectedIndex(0,mTabRecycleAdapter.isNow(0));
        updateHorizontalLineMargin(0,mTabRecycleAdapter.isNow(0));
        // Backward arrival from the next day shows the last five columns. With a 25-tab day,
        // lastItem is 25, the scroll goes to tab 20 and the title uses tab 21 ("24:00").
        // isRecycleTouch is set first so this scroll does not reselect tabs.
        if(isBackward) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        isBoxTouch = false;
                        isRecycleTouch = true;
                        isManualScroll = true;

                        int lastItem = mTabDataList.size();
                        int finalPosition = lastItem - 4;
                        View view = mLayoutManager.findViewByPosition(lastItem - 5);

                        horizontalScrollView.smoothScrollTo((int) view.getX(), horizontalScrollView.getScrollY());
                        mTabRecycleAdapter.updateList(mTabDataList, finalPosition);
                        if (is24Format) {
                            setTimeTitle(mTabDataList.get(finalPosition).text,5);
                        } else {
                            setTimeTitle(mTabDataList.get(finalPosition).displayText,6);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },200);
        } else if(!moveItemToFirstVisibleItem(mCurrentActivityList,position,isInit)) {
            horizontalScrollView.smoothScrollTo(0,horizontalScrollView.getScrollY());
            if (is24Format) {
                setTimeTitle(mTabDataList.get(1).text,3);
            } else {
                setTimeTitle(mTabDataList.get(1).displayText,4);
            }
        }

    }

    @Override
    public void onDayClick(View view) {
        // Day cells report their view; its layout position in the strip is the day index.
        int position = dayRecycleView.getChildLayoutPosition(view);
        updateNewDate(position,false,false);
    }

    @Override
    public void onActivityClick(int position) {
        AppUtils.addSelectedActivityAppTracking(mSelectedCategory, mCurrentActivityList.get(position).getId(), getActivity() );
        String mSelectedTime = mTabDataList.get(mTabRecycleAdapter.getCurrentSelected()).text;
        // The "now" tab has no clock text, so its actual time "hour:minute" is used instead; at
        // 14:07 that is "14:7", since the minute is not padded.
        if(mSelectedTime.contains(mNowString)) {
            mSelectedTime = mTabDataList.get(mTabRecycleAdapter.getCurrentSelected()).currentActualTime;
        }
        // Day index 0 is always today, as getDays builds it.
        boolean isToday = dayRecycleViewAdapter.getSelectedIndex() == 0;
        String mPrettyPrintTime = is24Format ? mTabDataList.get(mTabRecycleAdapter.getCurrentSelected()).text : mTabDataList.get(mTabRecycleAdapter.getCurrentSelected()).displayText;
        ChartDesc param = new ChartDesc(dayRecycleViewAdapter.getSelectedDate(), mSelectedCategory, mCurrentActivityList.get(position).getId(), mSelectedTime, mCurrentActivityList.get(position).getStartTime(), mCurrentActivityList.get(position).getEndTime(), isToday,mPrettyPrintTime);
        AnimationSet animationSet = new AnimationSet(R.anim.slide_in_up, R.anim.slide_out_up, R.anim.slide_in_down, R.anim.slide_out_down);
        hostActivity.loadChartDescriptionFragment(param, animationSet);
    }

    @Override
    public void onFavoriteClick(int position, boolean addedFavorite) {

    }

    /**
     * Builds seven days: today and tomorrow with fixed labels, then five more labelled with
     * weekday names. DateFormatSymbols.getWeekdays is indexed by Calendar.DAY_OF_WEEK (1 is
     * Sunday), so days[weekDay] needs no shift.
     */
    private ArrayList<DayData> getDays() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM");
        if (!TextUtils.isEmpty(mRequiredTimeZone)) {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(mRequiredTimeZone));
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String[] days = new DateFormatSymbols().getWeekdays();
        if (!TextUtils.isEmpty(mRequiredTimeZone)) {
            formatter.setTimeZone(TimeZone.getTimeZone(mRequiredTimeZone));
        }
        ArrayList<DayData> mDayDataList = new ArrayList<>();
        Calendar mCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mRequiredTimeZone)) {
            mCalendar.setTimeZone(TimeZone.getTimeZone(mRequiredTimeZone));
        }
        // Hours up to and including 3 AM count as the previous day. At 02:30 on the 10th, "today"
        // is the 9th and "tomorrow" the 10th. The hour is read and dates are formatted in
        // mRequiredTimeZone when one is set.
        if (mCalendar.get(Calendar.HOUR_OF_DAY) > 3) {
            mToday = formatter.format(mCalendar.getTime());
            mDayDataList.add(new DayData(mToday, getString(R.string.today)));
            mCalendar.add(Calendar.DATE, 1);
            mDayDataList.add(new DayData(formatter.format(mCalendar.getTime()), getString(R.string.tomorrow)));
        } else {
            mCalendar.add(Calendar.DATE, -1);
            mToday = formatter.format(mCalendar.getTime());
            mDayDataList.add(new DayData(mToday, getString(R.string.today)));
            mCalendar.add(Calendar.DATE, 1);
            mDayDataList.add(new DayData(formatter.format(mCalendar.getTime()), getString(R.string.tomorrow)));
        }
        // Indexes 2 to 6 add the five days after tomorrow, each moving the calendar on by one day.
        for (int i = 2; i < 7; i++) {
            mCalendar.add(Calendar.DATE, 1);
            int weekDay = mCalendar.get(Calendar.DAY_OF_WEEK);
            mDayDataList.add(new DayData(formatter.format(mCalendar.getTime()), days[weekDay]));
        }
        return mDayDataList;
    }

    /**
     * Places the grid-line overlay 40 dp from the left and puts the selection line and time badge
     * over column 1. If 40 dp is 80 px and a column 216 px, the line sits at 296 px and the badge
     * at 80/2 − 20 + 216 = 236 px, half of 40 dp less 10 dp left of the line.
     */
    private void setHorizontalLineMargin() {
        int startMargin = 40;
        int timeOffSetValue = 10;
        int leftMargin = ScreenUtils.dpToPx(startMargin);
        int newLeftMargin = ScreenUtils.dpToPx(startMargin) / 2 - ScreenUtils.dpToPx(timeOffSetValue);

        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) horizontalLineRecycleView.getLayoutParams();
        mLayoutParams.setMargins(leftMargin, 0, 0, 0);
        horizontalLineRecycleView.setLayoutParams(mLayoutParams);

        int selectedTabPosition = 1;
        int position = mScreenWidth * selectedTabPosition;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) horizontalView.getLayoutParams();
        layoutParams.setMargins((leftMargin + position), layoutParams.topMargin, 0, 0);
        horizontalView.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams timeParams = (RelativeLayout.LayoutParams) timeTitle.getLayoutParams();
        timeParams.setMargins((newLeftMargin + position), timeParams.topMargin, 0, 0);
        timeTitle.setLayoutParams(timeParams);
        isNowHorizontalLine = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the host activity's pending transition to the slide-down pair when this fragment
        // pauses.
        getActivity().overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);

    }

    /**
     * Plays a key click at volume 0.2 and a 4 ms vibration on a worker thread so the scroll path
     * is not held up. VibrationEffect is used from API 26 and the millisecond overload before.
     */
    private void addHapticFeedback(final int tempPos) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mAudioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, (float) 0.2);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    mVibrator.vibrate(VibrationEffect.createOneShot(4, VibrationEffect.DEFAULT_AMPLITUDE));
                }else{
                    mVibrator.vibrate(4);
                }
            }
        }).start();
    }

    /**
     * Turns a fractional column into a selection. A fraction above 0.3 rounds up, so 2.4 gives 3
     * and 2.25 gives 2. The chosen tab sits one column right of the scrolled-to tab, since the
     * line is over column 1.
     */
    private void onScrollSelectItem(float pos) {
        int finalPosition = (int) pos;
        double temp = pos - finalPosition;
        if (temp > 0.3) {
            finalPosition = finalPosition + 1;
        }
        try {
            // Scroll events arrive continuously, so a column already selected returns early, which
            // also avoids repeated haptic ticks.
            if (mTabRecycleAdapter.getCurrentSelected() == finalPosition+1) {
                return;
            }
            mTabDataList = mTabRecycleAdapter.getTabList();
            if(mTabDataList.size() <= finalPosition) {
                return;
            }
            // The last five tabs must fill the view, so the scroll start is capped at size − 5.
            // With 25 tabs the cap is 20 and the title shows tab 21.
            if(finalPosition >= (mTabDataList.size() - 5)) {
                finalPosition = mTabDataList.size() - 5;
            }
            if (mTabDataList.size() > mLastSelectedSize) {
                mTabDataList.get(mLastSelectedSize).isSelected = false;
            }

            mTabDataList.get(finalPosition).isSelected = true;
            mLastSelectedSize = finalPosition;
            if(is24Format) {
                setTimeTitle(mTabDataList.get(finalPosition+1).text,7);
            } else {
                setTimeTitle(mTabDataList.get(finalPosition+1).displayText,8);
            }
            mTabRecycleAdapter.updateList(mTabDataList,finalPosition+1);

            addHapticFeedback(finalPosition + 1);
            final View view = mLayoutManager.findViewByPosition(finalPosition);

            int smoothScrollPosition = finalPosition ;
            // After 200 ms the chart snaps exactly to the chosen tab's x, so it rests on a column
            // boundary. The view was looked up before the delay and is skipped if it was not laid
            // out.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        isBoxTouch = false;
                        isRecycleTouch = false;
                        isManualScroll = true;
                        if (view != null) {
                            horizontalScrollView.scrollTo((int) view.getX(), horizontalScrollView.getScrollY());
                            mTabRecycleAdapter.updateList(mTabDataList, smoothScrollPosition + 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Header tab clicks select that tab directly. Tab 0 is the lead-in and cannot be selected.
     */
    @Override
    public void onItemClick(final View view) {
        final int pos = horizontalRecyclerView.getChildLayoutPosition(view);
        if(pos == 0) {
            return;
        }
        mTabDataList = mTabRecycleAdapter.getTabList();
        if (mTabDataList.size() > mLastSelectedSize) {
            mTabDataList.get(mLastSelectedSize).isSelected = false;
        }

        mTabDataList.get(pos).isSelected = true;
        mLastSelectedSize = pos;
        mTabRecycleAdapter.updateList(mTabDataList,pos);
        horizontalLineRecycleAdapter.updateSelectedIndex(pos, mTabRecycleAdapter.isNow(pos));
        updateHorizontalLineMargin(pos, mTabRecycleAdapter.isNow(pos));
        horizontalLineRecycleAdapter.notifyDataSetChanged();
        // Scrolling to the tab before the clicked one puts the clicked tab in column 1, under the
        // selection line.
        View view1 = mLayoutManager.findViewByPosition(pos-1);
        scrollToGivenPosition(view1, pos - 1);

    }

    /**
     * After 200 ms scrolls so tab position starts the visible window, clamped to size − 5 like the
     * other scroll paths, and titles the badge with the tab one to the right.
     */
    private void scrollToGivenPosition(final View view, final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    isManualScroll = true;
                    isBoxTouch = false;
                    isRecycleTouch = false;
                    int finalPosition = position ;
                    if(mTabDataList.size() <= position  + 5) {
                        finalPosition = mTabDataList.size() - 5;
                        View view1 = mLayoutManager.findViewByPosition(finalPosition);
                        if(view1 != null) {
                            horizontalScrollView.smoothScrollTo((int) view1.getX(), horizontalScrollView.getScrollY());
                        }
                    } else {
                        if (view != null) {
                            horizontalScrollView.smoothScrollTo((int) view.getX(), horizontalScrollView.getScrollY());
                        }
                    }
                    if (is24Format) {
                        setTimeTitle(mTabDataList.get(finalPosition+1).text,9);
                    } else {
                        setTimeTitle(mTabDataList.get(finalPosition+1).displayText,10);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);
    }

    private String getHourIn12Format(int time) {
        // 0 and 24 map to "12 AM", 12 to "12 PM", other hours below 12 to "h AM", and hours above
        // 12 drop 12, so 15 gives "3 PM".
        return time == 0 ? "12 AM" : time == 12 ? "12 PM" : time == 24 ? "12 AM" : time < 12 ? (time + " AM") : ((time - 12) + " PM");
    }

    /**
     * Tab 0 holds the current hour and its currentTime, tab 1 is the selected "now" tab, and then
     * each later hour up to the chart's 3 AM end follows. Hours past midnight carry values 25 to
     * 27. At 22h that gives 22:00, now, 23:00, 24:00, 1:00 (25), 2:00 (26), 3:00 (27).
     */
    private ArrayList<TabData> getTodayTabData() {
        ArrayList<TabData> tabDataList = new ArrayList<>();
        Calendar mCalendar;
        try{
            // TimeZone.getTimeZone(null) throws, so with no required zone the catch falls back to
            // the device default calendar.
            mCalendar = Calendar.getInstance(TimeZone.getTimeZone(mRequiredTimeZone));
        } catch (Exception e) {
            mCalendar = Calendar.getInstance();
        }
        if (!TextUtils.isEmpty(mRequiredTimeZone)) {
            mCalendar.setTimeZone(TimeZone.getTimeZone(mRequiredTimeZone));
        }
        int now = mCalendar.get(Calendar.HOUR_OF_DAY);
        TabData todayStartData = new TabData(now + ":00", getHourIn12Format(now), now);
        todayStartData.currentTime = now;
        tabDataList.add(todayStartData);
        TabData tabData = new TabData(" " + mNowString +" ", " " + mNowString + " ", now);
        tabData.isSelected = true;
        tabData.isCurrentTime = true;
        tabData.currentTime = now;
        tabData.currentActualTime = now + ":" + mCalendar.get(Calendar.MINUTE);
        tabDataList.add(tabData);
        if (now > 3) {
            for (int i = now + 1; i <= 24; i++) {
                tabDataList.add(new TabData(i + ":00", getHourIn12Format(i), i));
            }
            for (int j = 1; j <= 3; j++) {
                tabDataList.add(new TabData(j + ":00", getHourIn12Format(j), j + 24));
            }
        } else {
            for (int i = now + 1; i <= 3; i++) {
                tabDataList.add(new TabData(i + ":00", getHourIn12Format(i), i + 24));
            }
        }
        return tabDataList;
    }

    /**
     * The fixed 25-tab chart for days other than today runs from 3 AM to 3 AM the next morning,
     * and the first tab starts selected.
     */
    private ArrayList<TabData> getTabNextDayData() {
        ArrayList<TabData> tabDataList = new ArrayList<>();
        TabData mTabData3 = new TabData("03:00", "3 AM", 3);
        mTabData3.isSelected = true;
        tabDataList.add(mTabData3);
        tabDataList.add(new TabData("04:00", "4 AM", 4));
        tabDataList.add(new TabData("05:00", "5 AM", 5));
        tabDataList.add(new TabData("06:00", "6 AM", 6));
        tabDataList.add(new TabData("07:00", "7 AM", 7));
        tabDataList.add(new TabData("08:00", "8 AM", 8));
        tabDataList.add(new TabData("09:00", "9 AM", 9));
        tabDataList.add(new TabData("10:00", "10 AM", 10));
        tabDataList.add(new TabData("11:00", "11 AM", 11));
        tabDataList.add(new TabData("12:00", "12 PM", 12));
        tabDataList.add(new TabData("13:00", "1 PM", 13));
        tabDataList.add(new TabData("14:00", "2 PM", 14));
        tabDataList.add(new TabData("15:00", "3 PM", 15));
        tabDataList.add(new TabData("16:00", "4 PM", 16));
        tabDataList.add(new TabData("17:00", "5 PM", 17));
        tabDataList.add(new TabData("18:00", "6 PM", 18));
        tabDataList.add(new TabData("19:00", "7 PM", 19));
        tabDataList.add(new TabData("20:00", "8 PM", 20));
        tabDataList.add(new TabData("21:00", "9 PM", 21));
        tabDataList.add(new TabData("22:00", "10 PM", 22));
        tabDataList.add(new TabData("23:00", "11 PM", 23));
        tabDataList.add(new TabData("24:00", "12 AM", 24));
        tabDataList.add(new TabData("01:00", "1 AM", 1));
        tabDataList.add(new TabData("02:00", "2 AM", 2));
        tabDataList.add(new TabData("03:00", "3 AM", 3));
        return tabDataList;
    }

    private void loadNextData() {
        // Moves one day forward. On the last day nothing happens. After 100 ms the day strip
        // scrolls so the new day is in view.
        final int position = (dayRecycleViewAdapter.getSelectedIndex() + 1);
        if(position < dayRecycleViewAdapter.getItemCount()) {
            updateNewDate(position,false,false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSmoothScroller.setTargetPosition(position);
                    mDayLayoutManager.startSmoothScroll(mSmoothScroller);
                }
            },100);
        }
    }

    /**
     * Like loadNextData, one day back, with isBackward set so the chart opens at the end of the
     * earlier day.
     */
    private void loadPreviousData() {
        final int position = (dayRecycleViewAdapter.getSelectedIndex() - 1);
        if(position >= 0) {
            updateNewDate(position,true,false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSmoothScroller.setTargetPosition(position);
                    mDayLayoutManager.startSmoothScroll(mSmoothScroller);
                }
            },100);

        }
    }

    /**
     * Returns every activity in currentList with the given id, not an index, and an empty list
     * when currentList is null.
     */
    private ArrayList<Activity> getActivityIndexOf(int id, ArrayList<Activity> currentList) {
        ArrayList<Activity> dummy = new ArrayList<>();
        if(currentList == null) {
            return dummy;
        }
        for (int i = 0, size = currentList.size(); i < size; i++) {
            if(currentList.get(i).getId() == id) {
                dummy.add(currentList.get(i));
            }
        }
        return dummy;
    }

    private String getEndDate(String endTime,String name) {
        Log.d("MAS","getEndDate:"+name+"::" + endTime);
        if(TextUtils.isEmpty(endTime)) {
            return "00:00";
        }
        try {
            String[] temp = endTime.split(":");
            int hour = Integer.parseInt(temp[0]);
            Log.d("MAS","getEndDate:"+name+":"+hour+":" + endTime);
            // End hours after 3 are cut to "27:00", where the chart ends. Earlier hours are
            // shifted past midnight, so "01:30" becomes "25:30". Empty or unparsable input gives
            // "00:00".
            if(hour > 3) {
                return "27:00";
            } else {
                hour = hour + 24;
                return hour + ":" + temp[1];
            }
        } catch (Exception e) {
            Log.d("MAS","getEndDate:"+name+"::" + endTime);
        }
        return "00:00";
    }

    /**
     * Joins activities that run past midnight. With no current-day list, next-day items starting
     * at "00:00" are taken and flagged as continuations; this mutates those shared objects.
     * Otherwise each current item ending at "00:00" takes the end of the same id's "00:00" start
     * the next day, via getEndDate, e.g. "01:30" becomes "25:30".
     */
    private ArrayList<Activity> addNextDayData(ArrayList<Activity> currentDayActivities, ArrayList<Activity> nextDayActivities) {
        if(nextDayActivities == null) {
            // With no next-day data the current list is returned as it is, which may be null.
            return currentDayActivities;
        }
        if(currentDayActivities == null || currentDayActivities.size() <= 0) {
            currentDayActivities = new ArrayList<>();
            for (Activity activity : nextDayActivities) {
                if(activity.getActualStartTime().equalsIgnoreCase("00:00")) {
                    activity.setContinuation(true);
                    currentDayActivities.add(activity);
                }
            }
        } else {
            for (int i = 0, size = currentDayActivities.size(); i < size; i++) {
                Activity activity = currentDayActivities.get(i);
                if(activity.getActualEndTime().equalsIgnoreCase("00:00")) {
                    ArrayList<Activity> tempList = getActivityIndexOf(activity.getId(), nextDayActivities);
                    for (Activity tempActivity : tempList) {
                        if(tempActivity.getActualStartTime().equalsIgnoreCase("00:00")) {
                            String endDate = getEndDate(tempActivity.getEndTime(),currentDayActivities.get(i).getName());
                            Log.d("MAS","getEndDate returned result"+endDate);
                            currentDayActivities.get(i).setEndTime(endDate);
                        }

                    }
                }
            }
        }
        return currentDayActivities;
    }

    /**
     * Reads the selected category's map for both dates, merges overnight items, and sorts by start
     * date with end date breaking ties. When both lookups return null, the result is null: the
     * sort's exception is caught and null is returned.
     */
    private ArrayList<Activity> getActivities(String date, String nextDate) {
        ArrayList<Activity> dayWiseActivities = new ArrayList<>();
        ArrayList<Activity> nextDayWiseActivities = new ArrayList<>();
        if (refinedActivityList != null) {
            // 0: special, 1: dine, 2: drink, 3: relax, 4: play
            switch (mSelectedCategory) {
                case 0: {
                    dayWiseActivities = refinedActivityList.getSpecial().get(date);
                    nextDayWiseActivities = refinedActivityList.getSpecial().get(nextDate);
                    break;
                }

                case 1: {
                    refinedActivityList.getDine();
                    dayWiseActivities = refinedActivityList.getDine().get(date);
                    nextDayWiseActivities = refinedActivityList.getDine().get(nextDate);
                    break;
                }

                case 2: {
                    dayWiseActivities = refinedActivityList.getDrink().get(date);
                    nextDayWiseActivities = refinedActivityList.getDrink().get(nextDate);
                    break;
                }

                case 3: {
                    dayWiseActivities = refinedActivityList.getRelax().get(date);
                    nextDayWiseActivities = refinedActivityList.getRelax().get(nextDate);
                    break;
                }

                // Any category outside 0 to 4 leaves both lists empty.
                case 4: {
                    dayWiseActivities = refinedActivityList.getPlay().get(date);
                    nextDayWiseActivities = refinedActivityList.getPlay().get(nextDate);
                }
            }
        }
        dayWiseActivities = addNextDayData(dayWiseActivities,nextDayWiseActivities);
        try {
            Collections.sort(dayWiseActivities, new Comparator<Activity>() {
                @Override
                public int compare(Activity a1, Activity a2) {
                    int status = a1.getStartDate().compareTo(a2.getStartDate());
                    if (status == 0) {
                        status = a1.getEndDate().compareTo(a2.getEndDate());
                    }
                    return status;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dayWiseActivities;
    }

    /**
     * The badge uses the now_box background for the "now" label and time_selector for others.
     * Backgrounds are only reset when the mode changes, while the text and black colour are set on
     * every call.
     */
    private void setTimeTitle(String text,int point) {
        if(text.contains(mNowString)) {
            if (!isNowHorizontalLine) {
                horizontalView.setBackgroundResource(android.R.color.white);
                timeTitle.setBackgroundResource(R.drawable.now_box);
                isNowHorizontalLine = true;
            }
        } else {
            if (isNowHorizontalLine) {
                horizontalView.setBackgroundResource(android.R.color.white);
                timeTitle.setBackgroundResource(R.drawable.time_selector);
                isNowHorizontalLine = false;
            }
        }
        timeTitle.setText(text);
        timeTitle.setTextColor(Color.BLACK);
    }

    @Override
    public void onClick(View view) {
        // The down arrow and the whole title area both close the chart through the host.
        if (view == downImageView || view == mTitleLayout) {
            hostActivity.onGanttChartBackPressed();
        }
    }


    @Override
    public void onTabFragmentPresented(TabStacker.PresentReason reason) {

    }

    @Override
    public void onTabFragmentDismissed(TabStacker.DismissReason reason) {

    }

    @Override
    public void onRestoreTabFragmentInstance(Bundle savedInstanceState) {

    }

    @Override
    public View onSaveTabFragmentInstance(Bundle saveInstanceState) {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept only if it is a BaseActivity; onClick and onActivityClick call into it.
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
    }

    /**
     * Returns true only when it has scheduled a scroll to an activity's start hour. On today's
     * list it stays at "now" when an activity covers the current hour. Otherwise it jumps to the
     * first later activity. On other days it jumps to the first activity starting at 3 AM or
     * later. With isFromInit set, days with nothing to show advance to the next day.
     */
    private boolean moveItemToFirstVisibleItem(ArrayList<Activity> activityArrayList,int pos,boolean isFromInit) {
        try {
            if(activityArrayList == null || activityArrayList.size() == 0) {
                Log.d("MAS","moveItemToFirstVisibleItem *:" + pos +" dayRecycleViewAdapter.getItemCount() :"+dayRecycleViewAdapter.getItemCount() + " : " +isFromInit);
                if(pos < dayRecycleViewAdapter.getItemCount() - 1 && isFromInit) {
                    updateNewDate(pos+1,false,isFromInit);
                }
                return false;
            }
        Log.d("MAS","moveItemToFirstVisibleItem :" + pos);
        if(mTabDataList.size() > 2 && (mTabDataList.get(1).text.contains(mNowString))) {
            Log.d("MAS","moveItemToFirstVisibleItem 1 :" + pos);
            // need to check currently running item.
            boolean currentlyRunning = false;
            // Current hour from tab 0; activity hours are compared by their hour part only, so
            // merged ends such as "25:30" count as 25.
            int currentHour = mTabDataList.get(0).currentTime;
            for (int i = 0; i < activityArrayList.size(); i++) {
                Activity activity = activityArrayList.get(i);
                int start = Integer.parseInt(activity.getStartTime().split(":")[0]);
                int end  = Integer.parseInt(activity.getEndTime().split(":")[0]);
                Log.d("MAS","moveItemToFirstVisibleItem ** start:" +start + " currentHour:" + currentHour + " end:"+end);
                // Example: an activity from 22:00 to 25:30 with the hour at 23 gives 22 ≤ 23 ≤ 25,
                // so it is running and the chart stays at "now".
                if(start <= currentHour && end >= currentHour) {
                    currentlyRunning = true;
                    break;
                } else if(start > currentHour) {
                    String startTime = start + ":00";
                    // indexOf finds a tab through TabData's equals with a probe built from the
                    // start hour.
                    int index = mTabDataList.indexOf(new TabData(startTime, startTime, start));
                    if(index != -1) {
                        // Scrolling to the tab before the match puts the match in column 1. At
                        // 14h, tabs 14:00, now, 15, 16, 17 give index 4 for a 17:30 start, so the
                        // scroll targets 3.
                        moveToGivenPosition(index == 0 ? index : index -1);
                        return true;
                    }
                    break;
                }
            }
            Log.d("MAS","moveItemToFirstVisibleItem currntently running:"+currentlyRunning);
            if(!currentlyRunning) {
                if(pos < dayRecycleViewAdapter.getItemCount() - 1 && isFromInit) {
                    updateNewDate(pos+1,false,isFromInit);
                }
            }
        } else {
            Log.d("MAS","moveItemToFirstVisibleItem else 1:" + pos);
            String startHour = null;
            int hour = 0;
            for (int i = 0; i < activityArrayList.size(); i++) {
                Activity activity = activityArrayList.get(i);
                hour = Integer.parseInt(activity.getStartTime().split(":")[0]);
                // Activities before 3 AM belong to the previous chart day's tail, so the first one
                // starting at 3 or later sets the target hour.
                if(hour >= 3) {
                    String time =  activity.getStartTime().split(":")[0];
                    Log.d("MAS","moveItemToFirstVisibleItem else start time 1:"+activity.getStartTime() + ": "+ time);
                    hour = Integer.parseInt(time);
                    startHour =  hour+ ":00";
                    Log.d("MAS","moveItemToFirstVisibleItem else start hour: "+ startHour);
                    break;
                }
            }
            Log.d("MAS","moveItemToFirstVisibleItem *** else 2:" + startHour);
            if(!TextUtils.isEmpty((startHour))) {
                Log.d("MAS","moveItemToFirstVisibleItem else *****if 3:" + startHour);
                int index = mTabDataList.indexOf(new TabData(startHour, startHour, hour));
                Log.d("MAS","moveItemToFirstVisibleItem else *****index:" + index);
                if(index != -1) {
                    moveToGivenPosition(index == 0 ? index : index -1);
                    return true;
                } else {
                    if(pos < dayRecycleViewAdapter.getItemCount() - 1 && isFromInit) {
                        updateNewDate(pos+1,false,isFromInit);
                    }
                    return false;
                }
            } else {
                Log.d("MAS","moveItemToFirstVisibleItem else  else 4:" + startHour);
                if(pos < dayRecycleViewAdapter.getItemCount() - 1 && isFromInit) {
                    updateNewDate(pos+1,false,isFromInit);
                }
                return false;
            }
        }
        } catch (Exception e){}
        return false;
    }

    /**
     * After 800 ms, long enough for rebuilt adapters to lay out, scrolls the window to start at
     * finalPosition, clamped to size − 5. isRecycleTouch is set so this scroll does not trigger
     * reselection, and the title uses the tab one to the right.
     */
    private void moveToGivenPosition(final int finalPosition) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    isBoxTouch = false;
                    isRecycleTouch = true;
                    isManualScroll = true;

                    int pos = finalPosition ;
                    View view = mLayoutManager.findViewByPosition(pos);
                    if(mTabDataList.size() <= pos  + 5) {
                        pos = mTabDataList.size() - 5;
                        View view1 = mLayoutManager.findViewByPosition(pos);
                        if(view1 != null) {
                            horizontalScrollView.smoothScrollTo((int) view1.getX(), horizontalScrollView.getScrollY());
                        }
                    } else {
                        if (view != null) {
                            horizontalScrollView.smoothScrollTo((int) view.getX(), horizontalScrollView.getScrollY());
                        }
                    }
                    if (is24Format) {
                        setTimeTitle(mTabDataList.get(pos+1).text,22);
                    } else {
                        setTimeTitle(mTabDataList.get(pos+1).displayText,23);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },800);

    }

    private void setBackground() {
    }

    private void updateHorizontalLineMargin(int position, boolean isNow) {

    }

    /**
     * LinearLayoutManager whose vertical scrolling can be turned off with a flag. Both instances
     * here are horizontal, so canScrollVertically is false for them whatever the flag says.
     */
    public class CustomGridLayoutManager extends LinearLayoutManager {
        private boolean isScrollEnabled = true;

        public CustomGridLayoutManager(Context context) {
            super(context);
        }

        public CustomGridLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            // Vertical scrolling needs both the flag and the base manager's own answer.
            return isScrollEnabled && super.canScrollVertically();
        }
    }
}

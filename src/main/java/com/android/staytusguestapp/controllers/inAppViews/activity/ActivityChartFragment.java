/*
 * Shows the guest's activities for one category as an hour-by-hour chart across seven days, with a
 * second tab that lists activity-center outlets. onViewCreated builds the views and calls getData.
 * getData calls updateActivityData, which calls loadGrantChatFragment, which calls
 * initViewsOnCategorySelection to build the hour tabs, the chart rows and the column lines.
 * Picking a day, tapping today or swiping past either edge of the chart all go through
 * updateNewDate. That method rebuilds the tabs with getTodayTabData or getTabNextDayData, and the
 * rows with getActivities, then scrolls to the first upcoming activity. The scroll callbacks share
 * mTabDataList, mLastSelectedSize and the touch flags, so a scroll made by code does not reselect
 * a tab as if the user had dragged.
 */
package com.android.staytusguestapp.controllers.inAppViews.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.others.ChartScrollView;
import com.android.staytusguestapp.customViews.others.TwoWhiteListTabView;
import com.android.staytusguestapp.databinding.FragmentActivityChartBinding;
import com.android.staytusguestapp.models.activity.Activity;
import com.android.staytusguestapp.models.activity.RefinedActivityList;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.directory.EDNActivity;
import com.android.staytusguestapp.models.directory.EDNOutlet;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.chartUtils.ActivityCategoryButtonHandler;
import com.android.staytusguestapp.utils.chartUtils.ActivityCenterAdapter;
import com.android.staytusguestapp.utils.chartUtils.ChartListRecycleAdapter;
import com.android.staytusguestapp.utils.chartUtils.DayData;
import com.android.staytusguestapp.utils.chartUtils.DayRecycleViewAdapter;
import com.android.staytusguestapp.utils.chartUtils.HorizontalLineRecycleAdapter;
import com.android.staytusguestapp.utils.chartUtils.OutletsHandler;
import com.android.staytusguestapp.utils.chartUtils.TabData;
import com.android.staytusguestapp.utils.chartUtils.TabRecycleAdapter;
import com.android.staytusguestapp.utils.chartUtils.VerticalSpaceItemDecoration;
import com.android.staytusguestapp.utils.favUtils.FavoriteUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.flurgle.blurkit.BlurKit;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import fr.arnaudguyon.tabstacker.AnimationSet;
import fr.arnaudguyon.tabstacker.TabStacker;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TimeZone;

public class ActivityChartFragment extends Fragment implements View.OnClickListener, TabStacker.TabStackInterface, TabRecycleAdapter.ViewItemClick, DayRecycleViewAdapter.DayClickHandler, TwoWhiteListTabView.OnTabClick,
        ChartListRecycleAdapter.ActivityClickListener, ActivityCategoryButtonHandler.OnActivityCategoryClickHandler, ActivityCenterAdapter.ActivityClickListener,
        SwipeRefreshLayout.OnRefreshListener, FavoriteUtils.FavoriteHandle {

    /***********************
     *                     *
     * Constant Section *
     *                     *
     ***********************/

    private static final String ACTIVITY_CENTER_CLICK = "ACTIVITY_CENTER_CLICK";
    /**
     * LinearLayoutManager whose vertical scrolling can be turned off through setScrollEnabled. It
     * drives the hour tab strip and the column-line grid, and both of these are built horizontal.
     */
    public class CustomGridLayoutManager extends LinearLayoutManager {
        /**
         * Starts true, so the manager behaves like a plain LinearLayoutManager until
         * setScrollEnabled(false) is called.
         */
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

        /**
         * Returns false whenever the flag is off, whatever the parent class would allow; with the
         * flag on it defers to the parent.
         */
        @Override
        public boolean canScrollVertically() {
            // Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
            return isScrollEnabled && super.canScrollVertically();
        }
    }

    /**************************
     *                        *
     * Instance Variable Section *
     *                        *
     **************************/

    private BaseActivity hostActivity;
    /**
     * Root view kept across onCreateView calls, so a returning fragment reuses its laid-out
     * hierarchy; whether it is null decides isInitRequired.
     */
    private View parentView;
    /**
     * Vibrator used by addHapticFeedback for the short tick when a tab is reached by scrolling.
     */
    private Vibrator mVibrator;
    private FragmentActivityChartBinding binding;
    private AudioManager mAudioManager;
    /**
     * Adapter of the hour tab strip; its getCurrentSelected index is used to read the chosen time
     * out of mTabDataList when an activity is opened.
     */
    private TabRecycleAdapter mTabRecycleAdapter;
    /**
     * Day strip adapter; it holds the selected index and returns "yyyy-MM-dd" date strings per
     * position, as built by getDays.
     */
    private DayRecycleViewAdapter dayRecycleViewAdapter;
    /**
     * Column-line grid under the chart; updateNewDate keeps its size equal to the number of hour
     * tabs.
     */
    private HorizontalLineRecycleAdapter horizontalLineRecycleAdapter;
    /**
     * Layout manager of the hour tab strip; findViewByPosition on it supplies the x offsets used
     * to scroll horizontalScrollView to a column.
     */
    private CustomGridLayoutManager mLayoutManager;
    private CustomGridLayoutManager mCustomLineGridLayoutManager;
    private LinearLayoutManager mDayLayoutManager;
    /**
     * Scrolls the day strip so the target day snaps to its left edge; built in initViews against
     * mDayLayoutManager.
     */
    private RecyclerView.SmoothScroller mSmoothScroller;
    /**
     * Current hour tabs. For today, index 0 is the current hour and index 1 is the "now" tab; for
     * other days the list runs from 3:00 to 3:00. The title usually shows the tab one past the
     * scrolled-to column.
     */
    private ArrayList<TabData> mTabDataList;
    /**
     * Activities shown as chart rows; the positions passed back by ChartListRecycleAdapter index
     * into this list.
     */
    private ArrayList<Activity> mCurrentActivityList;
    /**
     * Category code used by setBackground and getActivities: 0 specials, 1 dine, 2 drink, 3 relax,
     * 4 play, 5 all.
     */
    private int mSelectedCategory;
    /**
     * One fifth of the screen width, which is the width of one hour column; for example, 1080 px
     * gives 216 px per column.
     */
    private int mScreenWidth;
    /**
     * While true, the horizontal scroll listener ignores scroll changes, so a scroll made by code
     * through moveToGivenPosition or updateNewDate does not reselect a tab.
     */
    private boolean isRecycleTouch;
    private boolean isBoxTouch;
    private boolean isManualScroll;

    /**
     * Shows the category picker; its isDisableButtonsCalled flag tells whether a category chart is
     * currently on screen.
     */
    private ActivityCategoryButtonHandler categoryButtonHandler;

    /**
     * Index of the tab last marked isSelected, cleared before another tab is marked.
     */
    int mLastSelectedSize = 0;
    /**
     * Localized "now" text; any tab whose text contains it is treated as the live-time tab.
     */
    private String mNowString;
    /**
     * Chooses between a tab's text, such as "13:00", and its displayText, such as "1 PM",
     * everywhere a time is shown.
     */
    private boolean is24Format;
    private View touchSource;
    private View clickSource;

    /**
     * Set when the scroll stops at the right edge. A second stop there loads the next day, so a
     * single fling to the end does not change the day.
     */
    private boolean isSwipeEnd = false;
    /**
     * Same two-step rule for the left edge and the previous day.
     */
    private boolean isSwipeBeginning = false;
    private final int offset = 0;
    /**
     * Tracks which background the time title has, so setTimeTitle swaps the drawable only when the
     * title moves between "now" and a plain hour.
     */
    private boolean isNowHorizontalLine;
    private ActivityCenterAdapter adapter;
    private RefinedActivityList refinedActivityList;
    /**
     * Date string, set by getDays, of the day shown as Today; updateNewDate compares the selected
     * start date with it to choose live or fixed tabs.
     */
    private String mToday;
    /**
     * Set from the arguments; when true, onViewCreated opens the activity-center tab.
     */
    private Boolean isFromActivityCenterLinking = false;
    /**
     * Time-zone ID from AppUtils; while it is empty, the date and hour code uses the device zone.
     */
    private String mRequiredTimeZone;
    /**
     * Category shown by the first chart load; 5 (all) by default, and reset to 5 after the first
     * successful fetch.
     */
    private int mRestoreCategory = 5;
    /**
     * Picasso holds targets weakly, so the target is kept in a field to keep it alive until the
     * bitmap arrives.
     */
    private Target mTarget;


    /*************************
     *                          *
     * Constructor Section *
     *                          *
     *************************/

    public ActivityChartFragment() {
    }

    /**
     * Always attaches an argument bundle, even an empty one, because onCreate reads getArguments()
     * without a null check.
     */
    public static ActivityChartFragment newInstance() {
        ActivityChartFragment instance = new ActivityChartFragment();
        Bundle arguments = new Bundle();
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * The category saved by getCurrentState is restored on the first chart load.
     */
    public static ActivityChartFragment newInstance(int restoreCategory) {
        ActivityChartFragment instance = new ActivityChartFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("KEY_SAVED_CATEGORY", restoreCategory);
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Opens the fragment on the activity-center tab instead of the chart.
     */
    public static ActivityChartFragment newInstance(boolean isActivityCenterClick) {
        ActivityChartFragment instance = new ActivityChartFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(ACTIVITY_CENTER_CLICK, isActivityCenterClick);
        instance.setArguments(arguments);
        return instance;
    }

    /*************************
     *                       *
     * LifeCycle Method Section *
     *                       *
     *************************/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Reads the clock format once, and the start-up options from the arguments; the defaults
        // are the chart tab and category 5.
        super.onCreate(savedInstanceState);
        mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        is24Format = DateFormat.is24HourFormat(getActivity());
        Bundle args = getArguments();
        isFromActivityCenterLinking = args.getBoolean(ACTIVITY_CENTER_CLICK, false);
        mRestoreCategory = args.getInt("KEY_SAVED_CATEGORY", 5);
        // getCurrentState saves -1 while the category buttons show, which restores as all.
        if (mRestoreCategory < 0) mRestoreCategory = 5;
    }

    /**
     * On a repeat call the retained root is returned and initialization is skipped. Only the first
     * call inflates the binding.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (parentView != null) {
            isInitRequired = false;
        } else {
            isInitRequired = true;
            binding = FragmentActivityChartBinding.inflate(inflater);
            parentView = binding.getRoot();
        }
        return parentView;
    }

    /**
     * Written by onCreateView and read by onViewCreated to decide whether the views need wiring.
     */
    boolean isInitRequired;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The category handler must exist before initViews, because initViews calls initData on
        // it.
        if (isInitRequired) {
            categoryButtonHandler = new ActivityCategoryButtonHandler(hostActivity, view, this);
            initViews(true);
        }
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // Runs on every view creation, including reuse, so the activity and outlet data refresh
        // each time the fragment is shown.
        getData(false);
        if (isFromActivityCenterLinking) {
            binding.tabLayout.selectSecondTab();
        }
    }

    /**
     * Adds 105 px of right padding to the hour tab strip one second after being called.
     */
    private void setScrollWidth() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.horizontalRecyclerView.setPadding(0, 0, 105, 0);
            }
        },1000);
    }

    private void findViewById(@NonNull View view) {

    }
    /**
     * isInit is true only on the first build. Later calls from a successful fetch pass false, so
     * the spacing decoration is not added again; a second decoration would stack extra spacing.
     */
    private void initViews(boolean isInit) {


        binding.ivClose.setOnClickListener(this);
        binding.closeLayout.setOnClickListener(this);
        binding.horizontalScrollView.setHapticFeedbackEnabled(true);
        binding.horizontalScrollView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        binding.tabLayout.setHandler(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.activityCenterList.setLayoutManager(linearLayoutManager);
        if (isInit) {
            VerticalSpaceItemDecoration verticalSpaceItemDecoration = new VerticalSpaceItemDecoration(10);
            binding.activityCenterList.addItemDecoration(verticalSpaceItemDecoration);
        }

        mNowString = getString(R.string.now);
        binding.titleLayout.setOnClickListener(this);
        // Keeps the previous zone when AppUtils returns an empty one.
        if(!TextUtils.isEmpty(AppUtils.getTimeZone())) {
            mRequiredTimeZone = AppUtils.getTimeZone();
        }
        // Reloaded on each call, so the chart reads fresh data after a fetch.
        refinedActivityList = AppUtils.getRefinedActivityList(getActivity());
        categoryButtonHandler.initData(refinedActivityList, isInit);
        binding.ivTitleDown.setOnClickListener(this);

        mDayLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.dayRecycleView.setLayoutManager(mDayLayoutManager);
        // A new adapter on every call; getDays also resets mToday, so the day strip follows the
        // current clock after a refresh.
        dayRecycleViewAdapter = new DayRecycleViewAdapter(getDays(), this);
        binding.dayRecycleView.setAdapter(dayRecycleViewAdapter);
        // Borrows the day layout manager's scroll vector; SNAP_TO_START lands the target day at
        // the left edge.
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
        // One column per fifth of the screen; the horizontal scroll listener divides scrollX by
        // this width to find the column.
        mScreenWidth = ScreenUtils.getScreenWidth(getActivity()) / 5;
        // Tapping Today selects day 0, then 100 ms later scrolls the day strip to position 1.
        binding.todayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateNewDate(0,false, false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSmoothScroller.setTargetPosition(1);
                        mDayLayoutManager.startSmoothScroll(mSmoothScroller);
                    }
                }, 100);
            }
        });
    }

    /**
     * Builds the chart for mSelectedCategory. It hides the category buttons, makes today's tabs
     * and rows, and attaches the scroll handlers. If another day is selected, updateNewDate then
     * rebuilds the chart for that day.
     */
    private void initViewsOnCategorySelection() {

        categoryButtonHandler.disableChartButtons();
        binding.boxLayout.setVisibility(View.VISIBLE);
        mTabDataList = getTodayTabData();
        // Rows always start from the dates at strip positions 0 and 1; the end of this method
        // switches to the selected day when it is not 0.
        mCurrentActivityList = getActivities(dayRecycleViewAdapter.getSelectedDate(0), dayRecycleViewAdapter.getSelectedDate(1));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is given the current hour from tab 0 and the tab count, so the rows line up
        // with the tab columns.
        binding.recyclerView.setAdapter(new ChartListRecycleAdapter(getActivity(), mCurrentActivityList, mScreenWidth, mTabDataList.get(0).currentTime, mSelectedCategory, mTabDataList.size(), this, true));
        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.d("TouchListener", "recyclerView TouchListener");
                return false;
            }
        });

        // Converts scrollX into a fractional column index. For example, 540 px over 216 px columns
        // gives 2.5, which onScrollSelectItem rounds up to column 3.
        binding.horizontalScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                float scrollX = (float) binding.horizontalScrollView.getScrollX() / mScreenWidth;

                if (isRecycleTouch)
                    return;

                onScrollSelectItem(scrollX);
            }
        });

        // A user touch clears isRecycleTouch, so the scroll listener selects tabs again. On
        // ACTION_UP the scroll view's scroller task starts, and it reports onScrollStopped.
        binding.horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isBoxTouch = true;
                isRecycleTouch = false;
                isManualScroll = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    binding.horizontalScrollView.startScrollerTask();
                }
                return false;
            }
        });
        binding.horizontalScrollView.setOnScrollStoppedListener(new ChartScrollView.OnScrollStoppedListener() {
            @Override
            public void onScrollStopped() {
                /* Scroll view has stopped scrolling calculate the required scroll position here */
                int selectedOffset = 120;
                // The edge threshold is the content width minus the viewport width minus 120 px.
                // For example, 5000 px of content in a 1080 px view gives 3800, so any stop at or
                // past 3800 counts as the end.
                View child = binding.horizontalScrollView.getChildAt(0);
                int lastItem = (child.getMeasuredWidth() - binding.horizontalScrollView.getMeasuredWidth() - selectedOffset) + offset;
                int scrollPosition = binding.horizontalScrollView.getScrollX();
                // The first stop at an edge arms the flag and the second acts. The left edge
                // counts only at exactly 0, and a stop between the edges leaves both flags as they
                // are.
                if (lastItem <= scrollPosition) {
                    if (isSwipeEnd) {
                        loadNextData();
                        isSwipeEnd = false;
                    } else {
                        isSwipeEnd = true;
                    }
                } else if (scrollPosition == 0) {
                    if (isSwipeBeginning) {
                        loadPreviousData();
                        isSwipeBeginning = false;
                    } else {
                        isSwipeBeginning = true;
                    }
                }
            }
        });

        // Touches on the line grid are passed to the row list and consumed, so a drag over the
        // lines scrolls the rows.
        binding.horizontalLineRecycleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                binding.recyclerView.onTouchEvent(motionEvent);
                return true;
            }
        });

        mTabRecycleAdapter = new TabRecycleAdapter(getActivity(), mTabDataList, this, mScreenWidth, is24Format);
        mLayoutManager = new CustomGridLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.horizontalRecyclerView.setLayoutManager(mLayoutManager);
        binding.horizontalRecyclerView.setAdapter(mTabRecycleAdapter);
        setBackground();
        setHorizontalLineMargin();
        mCustomLineGridLayoutManager = new CustomGridLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.horizontalLineRecycleView.setLayoutManager(mCustomLineGridLayoutManager);
        // The line columns are 1 dp narrower than a tab column.
        horizontalLineRecycleAdapter = new HorizontalLineRecycleAdapter(mTabRecycleAdapter.getItemCount(), mScreenWidth - ScreenUtils.dpToPx(1), mSelectedCategory, true, 1);
        binding.horizontalLineRecycleView.setAdapter(horizontalLineRecycleAdapter);
        // After 200 ms the first column is selected, and the title shows tab 1, which is the "now"
        // tab in today's list. The second argument to setTimeTitle is only a tag.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalLineRecycleAdapter.updateSelectedIndex(0, false);
                horizontalLineRecycleAdapter.notifyDataSetChanged();
                updateHorizontalLineMargin(0, false);
                if (is24Format) {
                    setTimeTitle(mTabDataList.get(1).text, 1);
                } else {
                    setTimeTitle(mTabDataList.get(1).displayText, 2);
                }
            }
        }, 200);
        setScrollWidth();
        binding.todayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateNewDate(0,false, false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSmoothScroller.setTargetPosition(1);
                        mDayLayoutManager.startSmoothScroll(mSmoothScroller);
                    }
                }, 100);
            }
        });
        // If Today is selected, the chart scrolls to the first upcoming activity. Otherwise
        // updateNewDate rebuilds for the selected day, with isForInit set so an empty day can pass
        // on to the next one.
        int selectedPosition = dayRecycleViewAdapter.getSelectedIndex();
        if (selectedPosition == 0) {
            moveItemToFirstVisibleItem(mCurrentActivityList, selectedPosition, true);
        }else{
            updateNewDate(selectedPosition,false, true);
        }
    }

    /**
     * Selects day position in the strip. isLoveNext is true when coming from loadPreviousData, and
     * it makes the chart open at the end of the day. isForInit lets an empty day move on to the
     * next day.
     */
    private void updateNewDate(int position,boolean isLoveNext,boolean isForInit) {

        String startDate = dayRecycleViewAdapter.getSelectedDate(position);
        String endDate = "";
        // The last day has no following day, so its endDate stays "".
        if (position < dayRecycleViewAdapter.getItemCount() - 1)
            endDate = dayRecycleViewAdapter.getSelectedDate(position + 1);
/*****************************************
 * Start Change Text Color for Top Label *
 *****************************************/
        if(position == 0)
            binding.todayTextView.setTextColor(Color.WHITE);
        else
            binding.todayTextView.setTextColor(Color.parseColor("#9F9F9F"));
/***************************************
 * End Change Text Color for Top Label *
 ***************************************/
        dayRecycleViewAdapter.updateSelectedIndex(position);
        // When no category chart is showing, only the day strip changes; the chart is built later
        // by loadGrantChatFragment.
        dayRecycleViewAdapter.notifyDataSetChanged();

        if (!categoryButtonHandler.isDisableButtonsCalled) {
            return;
        }
        //If today changed -> then
        ArrayList<TabData> timeList;
        int currentActTime;
        boolean isCurrentDay;
        // Today gets the live tab list and the current hour. Any other day gets the fixed 25-tab
        // 3:00-to-3:00 list, with 3 passed as its current hour.
        if (startDate.equalsIgnoreCase(mToday)) {
            timeList = getTodayTabData();
            currentActTime = timeList.get(0).currentTime;
            isCurrentDay = true;
        } else {
            timeList = getTabNextDayData();
            isCurrentDay = false;
            currentActTime = 3;
        }
        mCurrentActivityList = getActivities(startDate, endDate);
        binding.recyclerView.setAdapter(new ChartListRecycleAdapter(getActivity(), mCurrentActivityList, mScreenWidth, currentActTime, mSelectedCategory, timeList.size(), this, isCurrentDay));

        // The new list opens with tab 1 selected, and the lines are resized to the new tab count
        // before the selection is reset to column 0.
        mTabRecycleAdapter.updateList(timeList, 1);
        mTabRecycleAdapter.notifyDataSetChanged();
        horizontalLineRecycleAdapter.updateSize(timeList.size());
        horizontalLineRecycleAdapter.notifyDataSetChanged();
        mTabDataList = timeList;

        horizontalLineRecycleAdapter.updateSelectedIndex(0, mTabRecycleAdapter.isNow(0));
        updateHorizontalLineMargin(0, mTabRecycleAdapter.isNow(0));

        // When coming from the previous-day swipe, the chart opens at the end. With the 25-tab
        // list, position is 21 ("24:00" or "12 AM"), the scroll goes to the view at 20, and tab 21
        // is selected and titled. Any failure is printed and leaves the chart where it was.
        if(isLoveNext) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        isBoxTouch = false;
                        isRecycleTouch = true;
                        isManualScroll = true;

                        int tabDataListSize = mTabDataList.size();
                        int position = tabDataListSize - 4;
                        View view = mLayoutManager.findViewByPosition(position -1);

                        binding.horizontalScrollView.smoothScrollTo((int) view.getX(), binding.horizontalScrollView.getScrollY());
                        mTabRecycleAdapter.updateList(mTabDataList, position);
                        if (is24Format) {
                            setTimeTitle(mTabDataList.get(position).text, 5);
                        } else {
                            setTimeTitle(mTabDataList.get(position).displayText, 6);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 200);
        } else {
            // Otherwise it tries to scroll to the first upcoming activity. If there is none, it
            // scrolls to the start and titles tab 1.
            if (!moveItemToFirstVisibleItem(mCurrentActivityList, position, isForInit)) {
                binding.horizontalScrollView.smoothScrollTo(0, binding.horizontalScrollView.getScrollY());
                if (is24Format) {
                    setTimeTitle(mTabDataList.get(1).text, 3);
                } else {
                    setTimeTitle(mTabDataList.get(1).displayText, 4);
                }
            }
        }
    }

    /**
     * Sets the slide-down animations on the host activity for its next transition.
     */
    @Override
    public void onPause() {
        super.onPause();
        getActivity().overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    /**
     * Runs on a new thread. It plays a key click at volume 0.2 and vibrates for 4 ms, using
     * VibrationEffect from API 26 on.
     */
    private void addHapticFeedback(final int tempPos) {
        new Thread(new Runnable() {

            public void run() {
                mAudioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, (float) 0.2);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mVibrator.vibrate(VibrationEffect.createOneShot(4, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    mVibrator.vibrate(4);
                }
            }
        }).start();
    }

    /******************************
     *                            *
     * Callbacks/Interaction Method Section *
     *                            *
     ******************************/

    private void onScrollSelectItem(float Xoffset) {

        // The fractional column is rounded up only when its fraction exceeds 0.3. For example,
        // 2.31 gives 3 and 2.3 gives 2.
        int itemPos = (int) Xoffset;

        if ((Xoffset - itemPos) > 0.3) {
            itemPos = itemPos + 1;
        }

        try {
            // Stops at once if the tab one past this column is already selected, so continuous
            // scroll events do not repeat the haptics.
            if (mTabRecycleAdapter.getCurrentSelected() == itemPos + 1) {
                return;
            }
            mTabDataList = mTabRecycleAdapter.getTabList();
            if (mTabDataList.size() <= itemPos) {
                return;
            }
            // Clamps to five columns before the end so the last screenful stays filled. With 25
            // tabs, any column from 20 on becomes 20.
            if (itemPos >= mTabDataList.size() - 5) {
                itemPos = mTabDataList.size() - 5;
            }

            if (mTabDataList.size() > mLastSelectedSize)
                mTabDataList.get(mLastSelectedSize).isSelected = false;

            // Marks the column's own tab, but titles and selects the tab one past it, in line with
            // the title sitting one column in from the left.
            mTabDataList.get(itemPos).isSelected = true;
            mLastSelectedSize = itemPos;
            if (is24Format) {
                setTimeTitle(mTabDataList.get(itemPos + 1).text, 7);
            } else {
                setTimeTitle(mTabDataList.get(itemPos + 1).displayText, 8);
            }
            mTabRecycleAdapter.updateList(mTabDataList, itemPos + 1);
            int finalItemPos = itemPos;
            addHapticFeedback(finalItemPos + 1);
            // The view is looked up before the delay. If it is not laid out, the delayed step only
            // resets the flags and does not snap.
            View view = mLayoutManager.findViewByPosition(finalItemPos);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        isBoxTouch = false;
                        isRecycleTouch = false;
                        isManualScroll = true;
                        if (view == null) {
                            return;
                        }
                        // Snaps, without animation, to the column's exact x so a partial scroll
                        // settles on a column boundary.
                        binding.horizontalScrollView.scrollTo((int) view.getX(), binding.horizontalScrollView.getScrollY());

                        mTabRecycleAdapter.updateList(mTabDataList, finalItemPos + 1);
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
     * Tapping a tab selects it and moves the lines to it. The strip then scrolls so the tapped tab
     * sits one column in from the left edge. Position 0 is ignored.
     */
    @Override
    public void onItemClick(final View view) {
        int position = binding.horizontalRecyclerView.getChildLayoutPosition(view);
        // 0 Position is Empty item
        if (position == 0)
            return;
        mTabDataList = mTabRecycleAdapter.getTabList();

        if (mTabDataList.size() > mLastSelectedSize)
            mTabDataList.get(mLastSelectedSize).isSelected = false;

        mTabDataList.get(position).isSelected = true;
        mLastSelectedSize = position;
        mTabRecycleAdapter.updateList(mTabDataList, position);
        horizontalLineRecycleAdapter.updateSelectedIndex(position, mTabRecycleAdapter.isNow(position));
        updateHorizontalLineMargin(position, mTabRecycleAdapter.isNow(position));
        horizontalLineRecycleAdapter.notifyDataSetChanged();

        View localview = mLayoutManager.findViewByPosition(position - 1);
        scrollToGivenPosition(localview, position - 1);
    }

    /**
     * Method Used to scroll to given Position
     *
     * @param childView     View at the given position, may be null
     * @param finalPosition Position to Scroll
     */
    private void scrollToGivenPosition(final View childView, final int finalPosition) {
        // After 200 ms it scrolls to the given column; near the end it scrolls to size minus 5
        // instead. For example, with 25 tabs, tapping tab 22 gives finalPosition 21; since 25 <=
        // 26 it scrolls to 20 and titles tab 21.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    isManualScroll = true;
                    isBoxTouch = false;
                    isRecycleTouch = false;
                    int position = finalPosition;
                    if (mTabDataList.size() <= finalPosition + 5) {

                        position = mTabDataList.size() - 5;

                        View view = mLayoutManager.findViewByPosition(position);
                        if (view != null) {
                            binding.horizontalScrollView.smoothScrollTo((int) view.getX(), binding.horizontalScrollView.getScrollY());
                        }
                    } else {
                        if (childView != null) {
                            binding.horizontalScrollView.smoothScrollTo((int) childView.getX(), binding.horizontalScrollView.getScrollY());
                        }
                    }
                    if (is24Format) {
                        setTimeTitle(mTabDataList.get(position + 1).text, 9);
                    } else {
                        setTimeTitle(mTabDataList.get(position + 1).displayText, 10);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);
    }

    /**
     * Method used to set the title image and text for the selected category
     */
    private void setBackground() {
        // Any other category value leaves the title image and text unchanged.
        switch (mSelectedCategory) {
            case 5:
                binding.titleImage.setImageResource(R.drawable.ic_all);
                binding.titleTextView.setText(getString(R.string.all));
                break;
            case 1:
                binding.titleImage.setImageResource(R.drawable.ic_dining);
                binding.titleTextView.setText(getString(R.string.dine));
                break;
            case 2:
                binding.titleImage.setImageResource(R.drawable.ic_drink);
                binding.titleTextView.setText(getString(R.string.drink));
                break;
            case 3:
                binding.titleImage.setImageResource(R.drawable.ic_relax);
                binding.titleTextView.setText(getString(R.string.relax));
                break;
            case 4:
                binding.titleImage.setImageResource(R.drawable.ic_play);
                binding.titleTextView.setText(getString(R.string.play));
                break;
            case 0:
                binding.titleImage.setImageResource(R.drawable.ic_spl);
                binding.titleTextView.setText(getString(R.string.specials));
                break;
        }
    }

    // Left margins of the line views and the time title
    private void setHorizontalLineMargin() {
        // With a density of 3, hMargin is 120 px and tempMargin is 30 px. With 216 px columns, the
        // selected line then sits at 336 px and the title at 216 + (60 - 30) = 246 px.
        int hMargin = ScreenUtils.dpToPx(40);
        int tempMargin = ScreenUtils.dpToPx(10);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.horizontalLineRecycleView.getLayoutParams();
        layoutParams.setMargins(hMargin, 0, 0, 0);
        binding.horizontalLineRecycleView.setLayoutParams(layoutParams);

/***************************
 * start -> Position time text *
 ***************************/
        int timeMargin = hMargin / 2 - tempMargin;
        int leftMargin = mScreenWidth;
        layoutParams = (RelativeLayout.LayoutParams) binding.selectedHorizontalLine.getLayoutParams();
        layoutParams.setMargins(leftMargin + hMargin, layoutParams.topMargin, 0, 0);
        binding.selectedHorizontalLine.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) binding.tvTimeTitle.getLayoutParams();
        layoutParams.setMargins(leftMargin + timeMargin, layoutParams.topMargin, 0, 0);
        binding.tvTimeTitle.setLayoutParams(layoutParams);
        // The title is assumed to start in the "now" style, so the next non-now title swaps in the
        // plain background.
        isNowHorizontalLine = true;
/*************************
 * End -> Position time text *
 *************************/
    }

    /**
     * @return The seven selectable days, starting with today
     */
    private ArrayList<DayData> getDays() {

        // Before 4 AM in the chosen zone, "today" is the previous calendar date, so late-night
        // hours belong to the evening before. For example, at 02:30 on the 10th, Today is the 9th
        // and Tomorrow the 10th, followed by the 11th to the 15th under weekday names.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM");
        if(!TextUtils.isEmpty(mRequiredTimeZone)) {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(mRequiredTimeZone));
        }
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        DateFormatSymbols symbols = new DateFormatSymbols();
        if(!TextUtils.isEmpty(mRequiredTimeZone)) {
                    simpleDateFormat1.setTimeZone(TimeZone.getTimeZone(mRequiredTimeZone));

        }

        ArrayList<DayData> dayData = new ArrayList<>();
        String strDate;
        Calendar nextDay = Calendar.getInstance();
        if(!TextUtils.isEmpty(mRequiredTimeZone)) {
            nextDay.setTimeZone(TimeZone.getTimeZone(mRequiredTimeZone));
        }
        int lastHour = nextDay.get(Calendar.HOUR_OF_DAY);
        if (lastHour > 3) {
            mToday = simpleDateFormat1.format(nextDay.getTime());
            dayData.add(new DayData(mToday, getString(R.string.today)));
            nextDay.add(Calendar.DATE, 1);
            strDate = simpleDateFormat1.format(nextDay.getTime());
            dayData.add(new DayData(strDate, getString(R.string.tomorrow)));
        } else {
            nextDay.add(Calendar.DATE, -1);
            mToday = simpleDateFormat1.format(nextDay.getTime());
            dayData.add(new DayData(mToday, getString(R.string.today)));
            nextDay.add(Calendar.DATE, 1);
            strDate = simpleDateFormat1.format(nextDay.getTime());
            dayData.add(new DayData(strDate, getString(R.string.tomorrow)));
        }

        for (int i = 2; i < 7; i++) {
            nextDay.add(Calendar.DATE, 1);
            strDate = simpleDateFormat1.format(nextDay.getTime());
            int assignedDay = nextDay.get(Calendar.DAY_OF_WEEK);
            // getWeekdays is indexed by Calendar.DAY_OF_WEEK, which starts at 1 for Sunday, so the
            // lookup needs no offset.
            dayData.add(new DayData(strDate, symbols.getWeekdays()[assignedDay]));
        }
        return dayData;
    }

    /**
     * Passes isForInit as false, so picking an empty day shows it as empty and does not jump
     * ahead.
     */
    @Override
    public void onDayClick(View view) {
        int position = binding.dayRecycleView.getChildLayoutPosition(view);
        updateNewDate(position, false,false);
    }

    /**
     * Opens the detail for the tapped row. The chosen time is the selected tab's text, or the
     * exact "H:m" time when the "now" tab is selected, and the detail also gets whether the day is
     * Today and the label in the current clock format.
     */
    @Override
    public void onActivityClick(int position) {
        AppUtils.addSelectedActivityAppTracking(mSelectedCategory, mCurrentActivityList.get(position).getId(), getActivity());
        String selectedTime = mTabDataList.get(mTabRecycleAdapter.getCurrentSelected()).text;
        if (selectedTime.contains(mNowString)) {
            selectedTime = mTabDataList.get(mTabRecycleAdapter.getCurrentSelected()).currentActualTime;
        }
        int currentIndex = dayRecycleViewAdapter.getSelectedIndex();
        boolean isFirstDay = currentIndex == 0;
        String lblTime = is24Format ? mTabDataList.get(mTabRecycleAdapter.getCurrentSelected()).text : mTabDataList.get(mTabRecycleAdapter.getCurrentSelected()).displayText;
        ChartDesc chartDesc = new ChartDesc(dayRecycleViewAdapter.getSelectedDate(), mSelectedCategory, mCurrentActivityList.get(position).getId(),
                                            selectedTime, mCurrentActivityList.get(position).getStartTime(), mCurrentActivityList.get(position).getEndTime(), isFirstDay, lblTime );
        AnimationSet animationSet = new AnimationSet(R.anim.slide_in_up, R.anim.slide_out_up, R.anim.slide_in_down, R.anim.slide_out_down);
        hostActivity.loadChartDescriptionFragment(chartDesc, animationSet);
    }

    /**
     * isFav is the row's current state: true removes the favorite and false adds it. The cached
     * favorites list is updated only when it exists, and the row is redrawn either way.
     */
    @Override
    public void onFavoriteClick(int position, boolean isFav) {

        Log.d("MAS", "onFavoriteClick:"+position);
        EDNActivity ednActivity = FavoriteUtils.Companion.getInstance().getEDNActivity(mCurrentActivityList.get(position));
        if(isFav) {
            if(FavoriteUtils.Companion.getInstance().getActivityFavList() != null) {
                FavoriteUtils.Companion.getInstance().getActivityFavList().remove(ednActivity);
            }
            FavoriteUtils.Companion.getInstance().deleteFav(ednActivity.getUuid(), ednActivity.getName(),getActivity(), binding.getRoot());
        }
        else {
            if(FavoriteUtils.Companion.getInstance().getActivityFavList() != null) {
                FavoriteUtils.Companion.getInstance().getActivityFavList().add(ednActivity);
            }
            // Kept so showActivity, called back by FavoriteUtils once the favorite is set, can
            // open this activity's detail.
            favoriteCliked = mCurrentActivityList.get(position);
            FavoriteUtils.Companion.getInstance().setFavoriteActivity(ednActivity, ednActivity.getUuid(), ednActivity.getName(),getActivity(), binding.getRoot(), this);
        }

        ((ChartListRecycleAdapter) binding.recyclerView.getAdapter()).notifyItemChanged(position);
    }

    /**
     * Builds the hour tabs for today: the current hour, a "now" tab, then the
     * remaining hours up to 3 AM of the next day.
     *
     * @return Tab list for today
     */
    @NonNull
    private ArrayList<TabData> getTodayTabData() {
        // Returns the tab list. The tabs after "now" carry an hour value that runs past 24 for the
        // hours after midnight.
        ArrayList<TabData> mTabData = new ArrayList<>();
        Calendar lastTab ;
        try {
            // If building the calendar in the required zone throws, the device default is used.
            lastTab = Calendar.getInstance(TimeZone.getTimeZone(mRequiredTimeZone));
        } catch (Exception e) {
            lastTab = Calendar.getInstance();
        }
        if(!TextUtils.isEmpty(mRequiredTimeZone)) {
            lastTab.setTimeZone(TimeZone.getTimeZone(mRequiredTimeZone));
        }
        // Example at 22:10: the tabs are 22, now, 23, 24, then 1, 2 and 3 with values 25, 26 and
        // 27, which makes 7 tabs.
        int currentTime = lastTab.get(Calendar.HOUR_OF_DAY);

        String formattedTime = getHourIn12Format(currentTime);
        TabData td = new TabData(currentTime + ":00", formattedTime, currentTime);
        td.currentTime = currentTime;
        mTabData.add(td);
        TabData nowTabData = new TabData(" " + mNowString + " ", " " + mNowString + " ", currentTime);
        nowTabData.isSelected = true;
        nowTabData.isCurrentTime = true;
        nowTabData.currentTime = currentTime;
        // Minutes are not zero-padded, so 9:05 gives "9:5".
        nowTabData.currentActualTime = currentTime + ":" + lastTab.get(Calendar.MINUTE);
        mTabData.add(nowTabData);

        // first start - end date

        if (currentTime > 3) {
            // From 4 AM on, the hours run to 24 and then from 1 to 3 of the next morning, each
            // after-midnight hour stored as 24 plus the hour.
            for (int i = currentTime + 1; i <= 24; i++) {
                formattedTime = getHourIn12Format(i);
                mTabData.add(new TabData(i + ":00", formattedTime, i));
            }
            for (int i = 1; i <= 3; i++) {
                formattedTime = getHourIn12Format(i);
                mTabData.add(new TabData(i + ":00", formattedTime, i + 24));
            }
        } else {
            // Before 4 AM only the hours up to 3 remain. For example, at 1:xx the tabs are 1, now,
            // 2 and 3, with values 1, 1, 26 and 27.
            for (int i = currentTime + 1; i <= 3; i++) {
                formattedTime = getHourIn12Format(i);
                mTabData.add(new TabData(i + ":00", formattedTime, i + 24));
            }
        }
        return mTabData;
    }

    /**
     * The fixed 25-tab list for any day other than Today runs from 3:00 to 3:00 the next morning,
     * with the first tab selected. Unlike today's list, its after-midnight tabs keep hour values 1
     * to 3.
     */
    @NonNull
    private ArrayList<TabData> getTabNextDayData() {
        ArrayList<TabData> dayData = new ArrayList<>();
        TabData tabData = new TabData("03:00", "3 AM", 3);
        tabData.isSelected = true;
        dayData.add(tabData);
        dayData.add(new TabData("04:00", "4 AM", 4));
        dayData.add(new TabData("05:00", "5 AM", 5));
        dayData.add(new TabData("06:00", "6 AM", 6));
        dayData.add(new TabData("07:00", "7 AM", 7));
        dayData.add(new TabData("08:00", "8 AM", 8));
        dayData.add(new TabData("09:00", "9 AM", 9));
        dayData.add(new TabData("10:00", "10 AM", 10));
        dayData.add(new TabData("11:00", "11 AM", 11));
        dayData.add(new TabData("12:00", "12 PM", 12));
        dayData.add(new TabData("13:00", "1 PM", 13));
        dayData.add(new TabData("14:00", "2 PM", 14));
        dayData.add(new TabData("15:00", "3 PM", 15));
        dayData.add(new TabData("16:00", "4 PM", 16));
        dayData.add(new TabData("17:00", "5 PM", 17));
        dayData.add(new TabData("18:00", "6 PM", 18));
        dayData.add(new TabData("19:00", "7 PM", 19));
        dayData.add(new TabData("20:00", "8 PM", 20));
        dayData.add(new TabData("21:00", "9 PM", 21));
        dayData.add(new TabData("22:00", "10 PM", 22));
        dayData.add(new TabData("23:00", "11 PM", 23));
        dayData.add(new TabData("24:00", "12 AM", 24));
        dayData.add(new TabData("01:00", "1 AM", 1));
        dayData.add(new TabData("02:00", "2 AM", 2));
        dayData.add(new TabData("03:00", "3 AM", 3));
        return dayData;
    }

    /**
     * Moves to the following day if there is one. After 100 ms the day strip scrolls so that day
     * snaps to its left edge; on the last day nothing happens.
     */
    private void loadNextData() {
        final int tabPosition = dayRecycleViewAdapter.getSelectedIndex() + 1;
        if (tabPosition < dayRecycleViewAdapter.getItemCount()) {
            updateNewDate(tabPosition, false,false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSmoothScroller.setTargetPosition(tabPosition);
                    mDayLayoutManager.startSmoothScroll(mSmoothScroller);
                }
            }, 100);
        }
    }

    /**
     * Moves to the preceding day and opens it scrolled to its end through isLoveNext; on day 0
     * nothing happens.
     */
    private void loadPreviousData() {
        final int tabPosition = dayRecycleViewAdapter.getSelectedIndex() - 1;
        if (tabPosition >= 0) {
            updateNewDate(tabPosition, true, false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSmoothScroller.setTargetPosition(tabPosition);
                    mDayLayoutManager.startSmoothScroll(mSmoothScroller);
                }
            }, 100);
        }
    }

    /**
     * name is used only for logging. An input without minutes fails when index 1 is read; for
     * example, "03" returns "00:00".
     */
    private String getEndDate(String mEndActivityTime, String name) {

        if(TextUtils.isEmpty(mEndActivityTime)){
            return "00:00";
        }
        try {
            String endDateSplit[] = mEndActivityTime.split(":");

            int endTime = Integer.parseInt(endDateSplit[0]);
            Log.d("MAS", "getEndDate:"+name+":"+endTime+":"+mEndActivityTime);

            // Extends an activity that runs past midnight. Next-day end hours up to 3 become 24
            // plus the hour ("02:30" gives "26:30", "03:15" gives "27:15"). Anything later is cut
            // to "27:00", where the chart ends. A missing or unparsable value gives "00:00".
            if (endTime > 3) {
                return "27:00";
            } else {
                endTime = endTime + 24;
                return endTime + ":" + endDateSplit[1];
            }
        }catch(Exception e){
            return "00:00";
        }
    }

    /**
     * Returns every activity in the list with the given id, not an index; a null list gives an
     * empty result.
     */
    private ArrayList<Activity> getActivityIndexOf(int mId, ArrayList<Activity> mList) {
        ArrayList<Activity> temp = new ArrayList<>();
        if (mList == null) {
            return temp;
        }
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            if (mList.get(i).getId() == mId) {
                temp.add(mList.get(i));
            }
        }
        return temp;
    }

    /**
     * Joins activities that run past midnight. When the current day is empty, the result is the
     * next day's entries that start at "00:00", flagged as continuations. Otherwise, each current
     * entry ending at "00:00" takes its end time from the same id's next-day entry. For example,
     * 22:00 to 00:00 followed by 00:00 to 02:30 ends at "26:30".
     */
    private ArrayList<Activity> addNextDayData(ArrayList<Activity> mCurrentList, ArrayList<Activity> mNextList) {
        if (mNextList != null) {
            if (mCurrentList == null || mCurrentList.size() <= 0) {
                mCurrentList = new ArrayList<>();
                Iterator<Activity> mNext = mNextList.iterator();
                while (mNext.hasNext()) {
                    Activity mCurr = mNext.next();
                    if (mCurr.getActualStartTime().equalsIgnoreCase("00:00")) {
                        mCurr.setContinuation(true);
                        mCurrentList.add(mCurr);
                    }
                }
            } else {
                int size = mCurrentList.size();
                for (int i = 0; i < size; i++) {
                    Activity mCurr = mCurrentList.get(i);
                    if (mCurr.getActualEndTime().equalsIgnoreCase("00:00")) {
                        Iterator<Activity> mNext = getActivityIndexOf(mCurr.getId(), mNextList).iterator();
                        while (mNext.hasNext()) {
                            Activity mNextData = mNext.next();
                            if (mNextData.getActualStartTime().equalsIgnoreCase("00:00")) {
                                String mEndDate = getEndDate(mNextData.getEndTime(), mCurrentList.get(i).getName());
                                Log.d("MAS", "getEndDate returned result"+mEndDate);
                                mCurrentList.get(i).setEndTime(mEndDate);
                            }
                        }
                    }
                }
            }
        }
        return mCurrentList;
    }

    /**
     * Categories 0 to 4 read one map. Category 5 merges all five in the order specials, dine,
     * drink, relax, play, and skips any null map or date.
     */
    private ArrayList<Activity> getActivities(String currentDate, String nextDate) {
        ArrayList<Activity> activities = new ArrayList<>();
        ArrayList<Activity> nextDayActivities = new ArrayList<>();
        if (refinedActivityList != null) {
            switch (mSelectedCategory) {
                case 0: {
                    activities = refinedActivityList.getSpecial().get(currentDate);
                    nextDayActivities = refinedActivityList.getSpecial().get(nextDate);
                    break;
                }
                case 1: {
                    refinedActivityList.getDine();
                    activities = refinedActivityList.getDine().get(currentDate);
                    nextDayActivities = refinedActivityList.getDine().get(nextDate);
                    break;
                }
                case 2: {
                    activities = refinedActivityList.getDrink().get(currentDate);
                    nextDayActivities = refinedActivityList.getDrink().get(nextDate);
                    break;
                }
                case 3: {
                    activities = refinedActivityList.getRelax().get(currentDate);
                    nextDayActivities = refinedActivityList.getRelax().get(nextDate);
                    break;
                }
                case 4: {
                    activities = refinedActivityList.getPlay().get(currentDate);
                    nextDayActivities = refinedActivityList.getPlay().get(nextDate);
                    break;
                }
                case 5: {
                    if(refinedActivityList.getSpecial() != null){
                        ArrayList<Activity> ca = refinedActivityList.getSpecial().get(currentDate);
                        ArrayList<Activity> nc = refinedActivityList.getSpecial().get(nextDate);

                        if (ca != null){
                            activities.addAll(ca);
                        }
                        if (nc != null){
                            nextDayActivities.addAll(nc);
                        }
                    }

                    if(refinedActivityList.getDine() != null){
                        ArrayList<Activity> ca = refinedActivityList.getDine().get(currentDate);
                        ArrayList<Activity> nc = refinedActivityList.getDine().get(nextDate);
                        if (ca != null){
                            activities.addAll(ca);
                        }
                        if (nc != null){
                            nextDayActivities.addAll(nc);
                        }
                    }

                    if(refinedActivityList.getDrink() != null){
                        ArrayList<Activity> ca = refinedActivityList.getDrink().get(currentDate);
                        ArrayList<Activity> nc = refinedActivityList.getDrink().get(nextDate);

                        if (ca != null){
                            activities.addAll(ca);
                        }
                        if (nc != null){
                            nextDayActivities.addAll(nc);
                        }
                    }

                    if(refinedActivityList.getRelax() != null){
                        ArrayList<Activity> ca = refinedActivityList.getRelax().get(currentDate);
                        ArrayList<Activity> nc = refinedActivityList.getRelax().get(nextDate);

                        if (ca != null){
                            activities.addAll(ca);
                        }
                        if (nc != null){
                            nextDayActivities.addAll(nc);
                        }
                    }

                    if(refinedActivityList.getPlay() != null){
                        ArrayList<Activity> ca = refinedActivityList.getPlay().get(currentDate);
                        ArrayList<Activity> nc = refinedActivityList.getPlay().get(nextDate);

                        if (ca != null){
                            activities.addAll(ca);
                        }
                        if (nc != null){
                            nextDayActivities.addAll(nc);
                        }
                    }
                }
            }
        }
        // After the midnight merge the rows are ordered by getStartDate, with ties broken by
        // getEndDate. If the sort throws, the merged order is kept.
        ArrayList<Activity> _ac = addNextDayData(activities, nextDayActivities);
        try {
            Collections.sort(_ac, new Comparator<Activity>() {
                @Override
                public int compare(Activity obj1, Activity obj2) {
                    int date = obj1.getStartDate().compareTo(obj2.getStartDate());
                    if(date == 0) {
                        return obj1.getEndDate().compareTo(obj2.getEndDate());
                    }
                    return date;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        return _ac;
    }

    /**
     * @param lastTime   Time text to show in the title
     * @param tempFormat Difference format are added for debugging
     */
    private void setTimeTitle(String lastTime, int tempFormat) {

        // The background changes only when the title moves between the "now" tab and a plain hour;
        // the text is set every time.
        if (lastTime.contains(mNowString)) {
            if (!isNowHorizontalLine) {
                binding.tvTimeTitle.setBackgroundResource(R.drawable.now_box);
                isNowHorizontalLine = true;
            }
        } else {
            if (isNowHorizontalLine) {
                binding.tvTimeTitle.setBackgroundResource(R.drawable.time_selector);
                isNowHorizontalLine = false;
            }
        }
        binding.tvTimeTitle.setText(lastTime);
    }

    /**
     * The title or its arrow brings back the category buttons and hides the chart. The close icon
     * or its area acts as a back press.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.ivTitleDown || v == binding.titleLayout) {
            categoryButtonHandler.enableChartButtons();
            binding.boxLayout.setVisibility(View.GONE);
        } else if (v == binding.closeLayout || v == binding.ivClose) {
            hostActivity.onBackPressed();
        }
    }

    /**
     * hostActivity stays null unless the fragment is attached to a BaseActivity, and many handlers
     * call it without a check.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity)
            this.hostActivity = (BaseActivity) context;
    }

    /**
     * Returns the retained root to TabStacker; the same root is what onCreateView reuses.
     */
    @Override
    public View onSaveTabFragmentInstance(Bundle outState) {
        return parentView;
    }

    @Override
    public void onRestoreTabFragmentInstance(Bundle savedInstanceState) {
    }

    @Override
    public void onTabFragmentPresented(TabStacker.PresentReason presentReason) {

    }

    @Override
    public void onTabFragmentDismissed(TabStacker.DismissReason dismissReason) {

    }

    /**
     * 0 and 24 give "12 AM" and 12 gives "12 PM"; for example, 9 gives "9 AM" and 13 gives "1 PM".
     */
    private String getHourIn12Format(int hour) {
        String formattedTime;
        if (hour == 0) {
            formattedTime = 12 + " AM";
        } else if (hour == 12) {
            formattedTime = 12 + " PM";
        } else if (hour == 24) {
            formattedTime = 12 + " AM";
        } else if (hour < 12) {
            formattedTime = hour + " AM";
        } else {
            formattedTime = hour - 12 + " PM";
        }
        return formattedTime;
    }

    /**
     * Returns true only when it schedules a scroll to an upcoming activity's start hour. When
     * called at init on an empty day, it calls updateNewDate for the next day, which runs this
     * method again, so start-up moves forward day by day until a day has activities or the last
     * day is reached.
     */
    private boolean moveItemToFirstVisibleItem(ArrayList<Activity> currentActivityList, int selectedPosition, boolean isFromInit) {
       try {
          if(currentActivityList == null || currentActivityList.size() == 0) {
               if (selectedPosition < dayRecycleViewAdapter.getItemCount() - 1 && isFromInit) {
                   updateNewDate(selectedPosition + 1, false, isFromInit);
               }
               return false;
           }
           String startTime = "";
           Log.d("MAS", "moveItemToFirstVisibleItem :"+selectedPosition);

           boolean currentlyRunning = false;

           // Today's list: rows are checked in list order. A row spanning the current hour means
           // something is running, so no scroll happens and false is returned. Rows that have
           // already started are skipped. The first later row picks the tab for its start hour.
           if(mTabDataList.size() > 2 && mTabDataList.get(1).text.contains(mNowString)) {
               Log.d("MAS", "moveItemToFirstVisibleItem 1 :"+selectedPosition);

               int currentHour = mTabDataList.get(0).currentTime;

               for(int i =0; i < currentActivityList.size(); i++) {
                   Activity mActivity = currentActivityList.get(i);
                   int mStartTime = Integer.parseInt(mActivity.getStartTime().split(":")[0]);
                   int mEndTime = Integer.parseInt(mActivity.getEndTime().split(":")[0]);
                   Log.d("MAS", "moveItemToFirstVisibleItem ** start:"+mStartTime+" currentHour:"+currentHour+" end:"+mEndTime);

                   if(mStartTime <= currentHour && mEndTime >= currentHour ) {
                       currentlyRunning = true;
                       break;
                   }else if(mStartTime <= currentHour ) {
                       continue;
                   } else {
                       startTime = mStartTime+":00";
                       // The match is moved one column left, unless it is column 0, because the
                       // title shows the tab one past the scrolled-to column.
                       int index = mTabDataList.indexOf(new TabData(mStartTime + ":00", startTime, mStartTime));
                       if (index != -1) {
                           if (index != 0) {
                               index = index - 1;
                           }
                           moveToGivenPosition(index);
                           return true;
                       }
                       break;
                   }
               }
               Log.d("MAS", "moveItemToFirstVisibleItem currntently running:"+currentlyRunning);

               // When nothing is running and no later start hour matched a tab, start-up moves on
               // to the next day.
               if(!currentlyRunning) {
                   if (selectedPosition < dayRecycleViewAdapter.getItemCount() - 1 && isFromInit) {
                       updateNewDate(selectedPosition + 1, false, isFromInit);
                   }
               }
           } else {
               Log.d("MAS", "moveItemToFirstVisibleItem else 1:"+selectedPosition);
               int mStartTime =0;
               // Other days: the first row starting at 3 or later gives its hour. For example,
               // "10:30" becomes "10:00", and that hour's tab is looked up.
               for(int i =0; i < currentActivityList.size(); i++) {
                   Activity mActivity = currentActivityList.get(i);
                   mStartTime = Integer.parseInt(mActivity.getStartTime().split(":")[0]);
                   if(mStartTime < 3) {
                       continue;
                   } else {
                       startTime = mActivity.getStartTime();
                       String[] tempArray = startTime.split(":");
                       Log.d("MAS", "moveItemToFirstVisibleItem else start time 1:" +startTime+": "+tempArray[0]);

                       startTime = tempArray[0];
                       mStartTime = Integer.parseInt(startTime);
                       startTime = mStartTime + ":00";
                       Log.d("MAS", "moveItemToFirstVisibleItem else start hour: " + startTime);

                       break;
                   }
               }

               Log.d("MAS", "moveItemToFirstVisibleItem *** else 2:" + startTime);

               if(!TextUtils.isEmpty(startTime)) {

                   Log.d("MAS", "moveItemToFirstVisibleItem else *****if 3:"+startTime);

                   int index = mTabDataList.indexOf(new TabData(startTime , startTime, mStartTime));
                   Log.d("MAS", "moveItemToFirstVisibleItem else *****index:" +index);

                   if(index != -1) {
                       if (index != 0) {
                           index = index - 1;
                       }
                       moveToGivenPosition(index);
                       return true;
                   } else {
                       if (selectedPosition < dayRecycleViewAdapter.getItemCount() - 1 && isFromInit) {
                           updateNewDate(selectedPosition + 1, false, isFromInit);
                       }

                       return false;
                   }

               } else {
                   Log.d("MAS", "moveItemToFirstVisibleItem else  else 4:" +startTime);

                   if (selectedPosition < dayRecycleViewAdapter.getItemCount() - 1 && isFromInit) {
                       updateNewDate(selectedPosition + 1,false, isFromInit);
                   }
                   return false;
               }
           }

       }catch (Exception e){

       }

       // Reached when a running activity was found, and also when parsing a time threw, since the
       // exception is swallowed.
       return false;
    }

    /**
     * Same clamp as scrollToGivenPosition, but it waits 800 ms and sets isRecycleTouch, so the
     * scroll listener ignores this scroll made by code.
     */
    private void moveToGivenPosition(final int finalPosition) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    isBoxTouch = false;
                    isRecycleTouch = true;
                    isManualScroll = true;

                    View view = mLayoutManager.findViewByPosition(finalPosition);
                    int position = finalPosition;
                    if (mTabDataList.size() <= finalPosition + 5) {

                        position = mTabDataList.size() - 5;

                        view = mLayoutManager.findViewByPosition(position);
                        if (view != null) {
                            binding.horizontalScrollView.smoothScrollTo((int) view.getX(), binding.horizontalScrollView.getScrollY());
                        }
                    } else {
                        if (view != null) {
                            binding.horizontalScrollView.smoothScrollTo((int) view.getX(), binding.horizontalScrollView.getScrollY());
                        }
                    }
                    if (is24Format) {
                        setTimeTitle(mTabDataList.get(position + 1).text, 22);
                    } else {
                        setTimeTitle(mTabDataList.get(position + 1).displayText, 23);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 800);
    }


    /************************
     *                          *
     * Special Interaction Section *
     *                          *
     ************************/
    private Activity favoriteCliked;

    @Override
    public void onGanttChartBackPressed() {
    }

    /**
     * Called when a category button is chosen, and by updateActivityData; it stores the category
     * and rebuilds the chart.
     */
    @Override
    public void loadGrantChatFragment(int category) {
        mSelectedCategory = category;
        initViewsOnCategorySelection();
    }

    /**
     * Returns the shown category, or -1 while the category buttons are up; onCreate maps -1 back
     * to 5.
     */
    public int getCurrentState() {
        if (categoryButtonHandler.isDisableButtonsCalled) {
            return mSelectedCategory;
        }
        return -1;
    }

    /**
     * The first tab shows the chart and hides the activity-center list; onSecondTabClick does the
     * reverse.
     */
    @Override
    public void onFirstTabClick() {
        binding.activityCenterList.setVisibility(View.GONE);
        binding.layoutActivityChart.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSecondTabClick() {
        binding.activityCenterList.setVisibility(View.VISIBLE);
        binding.layoutActivityChart.setVisibility(View.GONE);
    }

    /**
     * Opens the detail of the outlet at the tapped row of the activity-center list.
     */
    @Override
    public void onActivityClick(View view) {
        int pos = binding.activityCenterList.getChildLayoutPosition(view);
        EDNOutlet outlet = adapter.getOutlet(pos);
        Log.d("MAS", "onActivityClick:"+outlet.getUuid());
        hostActivity.loadActivityDetail(outlet.getUuid());
    }

    /**
     * Outlet version of the favorite toggle: isfav true removes, false adds. The whole list is
     * redrawn because outlets are not tracked by row.
     */
    @Override
    public void onFavoriteClick(View view, boolean isfav) {
        int pos = binding.activityCenterList.getChildLayoutPosition(view);
        EDNOutlet outlet = adapter.getOutlet(pos);
        if(isfav){
            if(FavoriteUtils.Companion.getInstance().getOutletFavList() != null)
                FavoriteUtils.Companion.getInstance().getOutletFavList().remove(outlet);
            FavoriteUtils.Companion.getInstance().deleteFav(outlet.getUuid(), outlet.getName(),getActivity(), binding.getRoot());
        }
        else {
            if(outlet != null && FavoriteUtils.Companion.getInstance().getOutletFavList() != null)
                FavoriteUtils.Companion.getInstance().getOutletFavList().add(outlet);
            FavoriteUtils.Companion.getInstance().setFavoriteOutlet(outlet, outlet.getUuid(), outlet.getName(), getActivity(), binding.getRoot(), this);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A refresh redraws the chart and fetches again, but skips the background image and the cached
     * outlet list.
     */
    @Override
    public void onRefresh() {
        getData(true);
    }

    /**
     * Called by FavoriteUtils after a favorite is set. It opens the detail of favoriteCliked using
     * the same fields as onActivityClick, and does nothing if no activity favorite was set here.
     */
    @Override
    public void showActivity(EDNActivity ednActivity) {
        if(favoriteCliked == null)
            return;
        AppUtils.addSelectedActivityAppTracking(mSelectedCategory, favoriteCliked.getId(), getActivity());
        String selectedTime = mTabDataList.get(mTabRecycleAdapter.getCurrentSelected()).text;
        if (selectedTime.contains(mNowString)) {
            selectedTime = mTabDataList.get(mTabRecycleAdapter.getCurrentSelected()).currentActualTime;
        }
        int currentIndex = dayRecycleViewAdapter.getSelectedIndex();
        boolean isFirstDay = currentIndex == 0;
        String lblTime = is24Format ? mTabDataList.get(mTabRecycleAdapter.getCurrentSelected()).text : mTabDataList.get(mTabRecycleAdapter.getCurrentSelected()).displayText;
        ChartDesc chartDesc = new ChartDesc(dayRecycleViewAdapter.getSelectedDate(), mSelectedCategory, favoriteCliked.getId(),
                selectedTime, favoriteCliked.getStartTime(), favoriteCliked.getEndTime(), isFirstDay, lblTime );
        AnimationSet animationSet = new AnimationSet(R.anim.slide_in_up, R.anim.slide_out_up, R.anim.slide_in_down, R.anim.slide_out_down);
        hostActivity.loadChartDescriptionFragment(chartDesc, animationSet);
    }

    @Override
    public void showOutlet(EDNOutlet outlet) {
        hostActivity.loadActivityDetail(outlet.getUuid());
    }

    @Override
    public String getPageName() {
        return "ActivityChartFragment";
    }

    /**
     * The activity data is handled first. On a first load, the background image and any cached
     * outlets are also shown before the spinner starts and the outlet list is fetched.
     */
    private void getData(boolean isFromPullToRefresh) {
        Log.d("MAS","fetchActivity getData");
        updateActivityData(isFromPullToRefresh);
        if (!isFromPullToRefresh) {
            setImage(AppUtils.getFeedResult());
            if (OutletsHandler.Companion.getInstance(false).getData() != null) {
                adapter = new ActivityCenterAdapter(getActivity(), OutletsHandler.Companion.getInstance(false).getActivityCenterOutlet(), this);
                binding.activityCenterList.setAdapter(adapter);
            }
        }

        // The spinner stops on both success and failure; success replaces the list adapter with
        // the freshly fetched outlets.
        binding.swipeRefreshLayout.setRefreshing(true);
        OutletsHandler.Companion.getInstance(false).getOutletList(getActivity(), new OutletsHandler.OutletsResponseHandler() {
            @Override
            public void onSuccess(ArrayList<EDNOutlet> response) {
                adapter = new ActivityCenterAdapter(getActivity(), OutletsHandler.Companion.getInstance(false).getActivityCenterOutlet(), ActivityChartFragment.this);
                binding.activityCenterList.setAdapter(adapter);
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void failure() {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * One second after the sharp image is shown, it is replaced with a copy blurred at radius 10.
     * A null bitmap leaves the sharp image in place.
     */
    private void blurView(Bitmap bitmap) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if(bitmap == null)
                        return;
                    Bitmap blueBitmap = BlurKit.getInstance().blur(bitmap, 10);
                    binding.activityBackground.setImageBitmap(blueBitmap);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    /**
     * Loads the feed's background URL, skipping the memory cache both ways. With positive sizes it
     * is resized and goes through the target, which blurs it. Otherwise it loads straight into the
     * image view, unresized and unblurred.
     */
    private void setImage(FeedResult feedResult) {
        int h = 0;
        int w = 0;
        if (feedResult != null && !TextUtils.isEmpty(feedResult.getHomeBackgroundUrl())) {
            Log.d("MAS","feedResult.getHomeBackgroundUrl():"+feedResult.getHomeBackgroundUrl());

            mTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                    Log.d("MAS", "picasso onBitmapLoaded");
                    binding.activityBackground.setImageBitmap(bitmap);
                    blurView(bitmap);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    Log.d("MAS","picasso onBitmapFailed");
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    Log.d("MAS","picasso placeHolderDrawable");
                }
            };
            // A host screen height of 0 falls back to AppUtils' height.
            int screenHeight = hostActivity.getScreenHeight();
            h = (screenHeight == 0) ? AppUtils.getScreenHeight() : screenHeight;
            w = getResources().getDisplayMetrics().widthPixels;
            // The height is recomputed as the screen width times the aspect ratio from
            // ScreenUtils, so the earlier height only feeds that ratio.
            h = (int) Math.floor(getResources().getDisplayMetrics().widthPixels * ScreenUtils.getScreenAspectRatio(hostActivity, h));

            if(w > 0 && h > 0) {

                Picasso.get().load(feedResult.getHomeBackgroundUrl()).resize(w,h).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(mTarget);
            } else {
                Picasso.get().load(feedResult.getHomeBackgroundUrl()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(binding.activityBackground);
            }
        }

    }

    /**
     * Called on every getData; the fetch runs whether or not the chart was already drawn.
     */
    public void updateActivityData(boolean isFromPullToRefresh) {
        Log.d("MAS","fetchActivity getData1");
        // Cached data, or a pull to refresh, redraws the chart at once. Otherwise a
        // loader covers the screen until the fetch returns.
        if (isFromPullToRefresh || refinedActivityList != null) {
            loadGrantChatFragment(mRestoreCategory);
        } else {
            ScreenUtils.showLoader(getActivity());
        }
        Log.d("MAS","fetchActivity getData 2");

        // On failure only the loader is dismissed, and any chart already drawn from cached data
        // stays.
        AppUtils.updateActivity(getActivity(), new BaseActivity.ActivityResponseHandler() {
            @Override
            public void onSuccess(RefinedActivityList response) {
                ScreenUtils.dismissLoader(31);
                // A successful fetch reloads the activity list and day strip. It shows the saved
                // category once, then resets the chart to category 5.
                initViews(false);
                loadGrantChatFragment(mRestoreCategory);
                mRestoreCategory = 5;
            }

            @Override
            public void onFailure() {
                ScreenUtils.dismissLoader(32);
            }
        });
    }

    private void updateHorizontalLineMargin(int position, boolean isNow) {
    }
}

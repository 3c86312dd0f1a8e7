/*
 * Shows the detail screen for one scheduled activity: its name, outlet, description, a starts-in
 * or ends-in countdown, a background image with a blurred copy, call, chat, book and favorite
 * actions, and a sliding panel listing other activities. On view creation initData picks the
 * activity out of the cached refined activity list by category, date, id and start and end times.
 * If that fails it falls back to the host screen's selection and, when the host is a
 * GenericActivity but not a BaseActivity, to an asynchronous refresh matched by UUID; it then
 * parses the activity's times into dates on the selected day. initViews finds and wires the views,
 * and bindViews fills them from mSelectedActivity, so tapping an entry in the panel only replaces
 * mSelectedActivity and binds again. Date parsing goes through the shared sdf formatter, whose
 * time zone initData sets when the app has one configured.
 */
package com.android.staytusguestapp.controllers.inAppViews.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.GenericActivity;
import com.android.staytusguestapp.customViews.slidingpanel.SlidingUpPanelLayout;
import com.android.staytusguestapp.enums.CropType;
import com.android.staytusguestapp.enums.RequestCodes;
import com.android.staytusguestapp.models.activity.Activity;
import com.android.staytusguestapp.models.activity.RefinedActivityList;
import com.android.staytusguestapp.models.bind.MenuConfig;
import com.android.staytusguestapp.models.directory.EDNActivity;
import com.android.staytusguestapp.models.directory.EDNOutlet;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.chartUtils.ChartUtils;
import com.android.staytusguestapp.utils.chartUtils.OtherActivityRecycleAdapter;
import com.android.staytusguestapp.utils.chartUtils.VerticalSpaceItemDecoration;
import com.android.staytusguestapp.utils.directoryUtils.EDNHandler;
import com.android.staytusguestapp.utils.favUtils.FavoriteUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.screensUtils.CropTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import fr.arnaudguyon.tabstacker.TabStacker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.TimeZone;

import jp.wasabeef.blurry.Blurry;

/**
 * Acts as the click listener for its own buttons, as a TabStacker page whose save, restore,
 * present and dismiss hooks do nothing here, as the receiver of taps from the other-activities
 * adapter, and as the favorite handler passed to FavoriteUtils, whose two callbacks are also
 * empty.
 */
public class ActivityDescriptionFragment extends Fragment
        implements View.OnClickListener, TabStacker.TabStackInterface, OtherActivityRecycleAdapter.OnOtherActivityClick, FavoriteUtils.FavoriteHandle {


    TextView nameText, outletNameText, outletDescriptionText, timeDescView;
    /**
     * Activities of mSelectedCategory on mSelectedDate, or after an asynchronous refresh every
     * activity of every date; getOtherActivities scans it.
     */
    private ArrayList<Activity> mActivityList;
    /**
     * Category index as read by getActivities and setBackground: 0 special, 1 dine, 2 drink, 3
     * relax, 4 play, 5 all five merged. Any other value yields an empty list and keeps the
     * layout's default background.
     */
    private int mSelectedCategory;
    /**
     * Matched against Activity.getId(); several entries of one day can share it, so
     * setCurrentActivity also compares start and end times.
     */
    private int mSelectedId;
    /**
     * Day as yyyy-MM-dd; each start and end time is appended to it with a space before sdf parses
     * them into dates.
     */
    private String mSelectedDate;
    private String mSelectedStartTime;
    private String mSelectedEndTime;
    /**
     * Title shown above the first time-based entry of the other-activities panel.
     */
    private String mSelectedDisplayTime;
    /**
     * Set in onAttach only when the context is of that type; either field can be null, and each
     * use checks it first.
     */
    private BaseActivity hostActivity;
    private GenericActivity genericActivity;
    /**
     * Only read when isToday; its hour picks which activities of other outlets appear in the
     * panel.
     */
    private String mCurrentSelectedTime;
    private RefinedActivityList refinedActivityList;
    private ImageView activityDescriptionBgImage, backButton;
    private View backLayout;
    /**
     * When false the panel lists only other activities of the same outlet.
     */
    private boolean isToday = false;
    /**
     * Shows the blurred copy of the activity image, or a gray fill when there is no image.
     */
    private ShapeableImageView blurryImageView;
    private RecyclerView otherActivityRecycleView;
    private ImageView ivFavorite;
    /**
     * Activity shown on screen; initData, the asynchronous refresh and onItemClick replace it, and
     * bindViews and every button read it.
     */
    private Activity mSelectedActivity;
    /**
     * Time zone name from AppUtils; while null, calendars and sdf keep the device default.
     */
    private String mRequiredTimeZone;
    /**
     * Must stay the same list handed to the adapter, since onItemClick maps a child's layout
     * position back into it.
     */
    private LinkedList<Activity> activitiesSelected = new LinkedList<>();
    private RelativeLayout dragView, chatImageButton, callImageButton, bookImageButton, descBox;
    private SlidingUpPanelLayout slidingUpPanelLayout;
    private View shadowView, favLayout;
    /**
     * Kept so the asynchronous refresh can run initViews later and so FavoriteUtils can be given a
     * view.
     */
    private View parentView = null;
    private TextView openNowText;
    /**
     * Set only by the UUID form of newInstance; the asynchronous refresh finds the activity by it.
     */
    private String selectedUUid;
    /**
     * Mirrors the favorite icon; onClick flips both together to choose between adding and
     * removing.
     */
    private boolean isFav = false;
    /**
     * Shared by initData, getPreviousStartDate, getOtherActivities and onItemClick so every date
     * on this screen is parsed in one time zone.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public ActivityDescriptionFragment() {
    }

    /**
     * Arguments for opening from a schedule position; onCreate reads them back under the same
     * keys.
     */
    public static ActivityDescriptionFragment newInstance(String selectedDate,
                                                          int selectedCategory,
                                                          int selectedId,
                                                          String selectedTime,
                                                          String selectedStartTime,
                                                          String selectedEndTime, boolean isToday, String selectedDisplayTime) {
        ActivityDescriptionFragment fragment = new ActivityDescriptionFragment();
        Bundle args = new Bundle();
        args.putString("selected_date", selectedDate);
        args.putInt("selected_category", selectedCategory);
        args.putInt("selected_index", selectedId);
        args.putString("selected_time", selectedTime);
        args.putString("selected_start_time", selectedStartTime);
        args.putString("selected_end_time", selectedEndTime);
        args.putBoolean("selected_today", isToday);
        args.putString("selected_display_time", selectedDisplayTime);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments for opening by UUID only; onCreate then falls back to category 1, index -1, a null
     * date and times and isToday false, and selectedUUid is used only by the refresh path in
     * setCurrentActivity.
     */
    public static ActivityDescriptionFragment newInstance(String selectedUUid) {
        ActivityDescriptionFragment fragment = new ActivityDescriptionFragment();
        Bundle args = new Bundle();
        args.putString("KEY_SELECTED_UUID", selectedUUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments nothing here runs, so the category stays 0 and the time zone stays
        // null.
        if (getArguments() != null) {
            // Defaults apply when a key is absent, as with the UUID form of newInstance.
            mSelectedCategory = getArguments().getInt("selected_category", 1);
            mSelectedId = getArguments().getInt("selected_index", -1);
            mSelectedDate = getArguments().getString("selected_date");
            mCurrentSelectedTime = getArguments().getString("selected_time");
            mSelectedStartTime = getArguments().getString("selected_start_time");
            mSelectedEndTime = getArguments().getString("selected_end_time");
            isToday = getArguments().getBoolean("selected_today", false);
            mSelectedDisplayTime = getArguments().getString("selected_display_time");
            selectedUUid = getArguments().getString("KEY_SELECTED_UUID");
            // An empty zone is treated like none, leaving mRequiredTimeZone null.
            if (!TextUtils.isEmpty(AppUtils.getTimeZone())) {
                mRequiredTimeZone = AppUtils.getTimeZone();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.activity_chart_description_main, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must come first because bindViews reads mSelectedActivity and its parsed dates,
        // and initViews must come before binding because it finds the views that bindViews fills.
        initData();
        initViews(view);
        try {
            bindViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this page refreshes the header of a BaseActivity
        // host; other hosts get nothing.
        if (hostActivity != null) {
            Log.d("MAS", "updateHeaderView 1:");
            hostActivity.updateHeaderView(false, 6);
        }
    }

    /**
     * Fills every view from mSelectedActivity and rebuilds the other-activities list;
     * onViewCreated, the refresh callback and onItemClick call it. Any exception, such as one from
     * a null activity, stops binding at that point and is only logged, so views already set keep
     * their values.
     */
    private void bindViews() {
        try {
            nameText.setText(mSelectedActivity.getName());
            outletNameText.setText(mSelectedActivity.getOutlet());
            // A null or empty description clears the text, so a previous activity's description
            // does not remain after onItemClick.
            if (!TextUtils.isEmpty(mSelectedActivity.getDescription())) {
                outletDescriptionText.setText(mSelectedActivity.getDescription());
            } else {
                outletDescriptionText.setText("");
            }
            outletDescriptionText.setMovementMethod(new ScrollingMovementMethod());

            // cal holds the start, cal12 the end and calSystem now; Calendar.compareTo compares
            // instants, so the zone given to each only affects how it is built, not the
            // comparison.
            Calendar cal = Calendar.getInstance();
            Calendar cal12 = Calendar.getInstance();
            Calendar calSystem = Calendar.getInstance();

            if (!TextUtils.isEmpty(mRequiredTimeZone)) {
                calSystem = Calendar.getInstance(TimeZone.getTimeZone(mRequiredTimeZone));
                cal = Calendar.getInstance(TimeZone.getTimeZone(mRequiredTimeZone));
                cal12 = Calendar.getInstance(TimeZone.getTimeZone(mRequiredTimeZone));
            }

            // adjust the start date to correct date
            Activity yesterdayNightActivity = mSelectedActivity.getActualStartTime() != null && mSelectedActivity.getActualStartTime().equalsIgnoreCase("00:00") ? getPreviousStartDate(mSelectedActivity.getStartDate()) : null;
            // A non-null result means the actual start is 00:00 and the day before holds the same
            // id with an actual end of 00:00, one run across midnight. The start moves back to the
            // previous day's start and is written into mSelectedActivity too. Example: yesterday
            // 22:00 to 00:00 and today 00:00 to 02:00 show as one run from yesterday 22:00 until
            // today 02:00.
            if (yesterdayNightActivity != null) {
                cal.setTime(yesterdayNightActivity.getStartDate());
                mSelectedActivity.setStartDate(yesterdayNightActivity.getStartDate());
            }else {
                cal.setTime(mSelectedActivity.getStartDate());
            }
            cal12.setTime(mSelectedActivity.getEndDate());

            // Start after now means not yet started, so the countdown runs to the start; end
            // before now means over, so both texts hide; otherwise it is running. Example: 18:00
            // to 22:00 viewed at 20:00 shows open now and the time left until 22:00.
            if (cal.compareTo(calSystem) > 0) {
                openNowText.setVisibility(View.GONE);
                timeDescView.setVisibility(View.VISIBLE);
                timeDescView.setText(getString(R.string.starts_in) + " " + ChartUtils.getRemainingTime(mSelectedActivity.getStartDate(), mRequiredTimeZone, getActivity()));
            } else if (cal12.compareTo(calSystem) < 0) {
                openNowText.setVisibility(View.GONE);
                timeDescView.setVisibility(View.GONE);
            } else {
                openNowText.setVisibility(View.VISIBLE);
                timeDescView.setVisibility(View.VISIBLE);
                timeDescView.setText(getString(R.string.ends_in) + " " + ChartUtils.getRemainingTime(mSelectedActivity.getEndDate(), mRequiredTimeZone, getActivity()));
            }

            // The old list is emptied, then replaced and given to a new adapter, keeping
            // activitiesSelected equal to what the panel shows.
            activitiesSelected.clear();
            activitiesSelected = getOtherActivities(mSelectedActivity.getOutlet());

            // With nothing to list, the panel handle and its shadow are hidden.
            if (activitiesSelected.size() == 0) {
                dragView.setVisibility(View.GONE);
                shadowView.setVisibility(View.GONE);
            } else {
                dragView.setVisibility(View.VISIBLE);
                shadowView.setVisibility(View.VISIBLE);
            }

            otherActivityRecycleView.setAdapter(new OtherActivityRecycleAdapter(getActivity(), activitiesSelected, mSelectedCategory, mRequiredTimeZone, this));

            // The call button shows only when a phone number exists; the book button follows the
            // activity's booking flag.
            if (TextUtils.isEmpty(mSelectedActivity.getPhone())) {
                callImageButton.setVisibility(View.GONE);
            } else {
                callImageButton.setVisibility(View.VISIBLE);
            }

            if (mSelectedActivity.isHasBooking()) {
                bookImageButton.setVisibility(View.VISIBLE);
            } else {
                bookImageButton.setVisibility(View.GONE);
            }

            showImage();

            // The cached menu config wins and the feed's copy is used only when none is cached.
            // The chat button is only ever hidden here, never made visible again, so a later
            // rebind keeps it hidden.
            MenuConfig menuConfig = AppUtils.getMenuConfig();
            if (menuConfig == null && AppUtils.getFeedResult() != null) {
                menuConfig = AppUtils.getFeedResult().getMenuConfig();
            }

            if (menuConfig != null && menuConfig.isChatHidden()) {
                chatImageButton.setVisibility(View.GONE);
            }

            // Runs on each bind so the icon follows the current activity after onItemClick.
            setFavoriteLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds yesterday's entry of the same activity that ends at midnight, for bindViews. The day
     * is computed in sdf's zone, formatted yyyy-MM-dd, and that day's list for the category is
     * searched by mSelectedActivity's id. The first entry whose actual end is 00:00 gets the
     * selected activity's end date and a start parsed on the previous day, and is returned; with
     * none, null. The entry is modified in place, so any list holding it sees the new dates.
     */
    private Activity getPreviousStartDate(Date date) {
        // get the day before activity start
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        ymd.setTimeZone(sdf.getTimeZone());
        Calendar day = Calendar.getInstance(sdf.getTimeZone());
        day.setTime(date);
        day.add(Calendar.DAY_OF_MONTH,-1);
        String previousDate = ymd.format(day.getTime());
        // get the same activity of the day before
        ArrayList<Activity> activities = getActivities(previousDate);
        ArrayList<Activity> sameIndexActivities = getActivityIndexOf(mSelectedActivity.getId(),activities);
        if (sameIndexActivities.size() > 0) {
            for (Activity sameIndexActivity: sameIndexActivities) {
                String realEndTime = sameIndexActivity.getActualEndTime();
                if (realEndTime.equalsIgnoreCase("00:00")) {
                    try {
                        sameIndexActivity.setEndDate(mSelectedActivity.getEndDate());
                        // The start is rebuilt on previousDate with the entry's own start time,
                        // e.g. 22:00 on the day before.
                        sameIndexActivity.setStartDate(sdf.parse(previousDate + " " + sameIndexActivity.getStartTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return sameIndexActivity;
                }
            }
        }
        return null;
    }

    /**
     * Returns every entry whose id matches, in list order; several can match, which is why
     * setCurrentActivity also compares times. A null list, which getActivities(date) returns for a
     * day with no entry, gives an empty result.
     */
    private ArrayList<Activity> getActivityIndexOf(int id, ArrayList<Activity> activities) {
        ArrayList<Activity> updatedActivity = new ArrayList<>();
        if (activities == null){
            return updatedActivity;
        }
        for (int i =0; i < activities.size(); i++) {
            if (activities.get(i).getId() == id) {
                updatedActivity.add(activities.get(i));
            }
        }
        return updatedActivity;
    }

    /**
     * Returns at most one entry, the first whose UUID matches ignoring case; a null uuid matches
     * nothing and a null list gives an empty result.
     */
    private ArrayList<Activity> getActivityIndexOfUuid(String uuid, ArrayList<Activity> activities) {
        ArrayList<Activity> updatedActivity = new ArrayList<>();
        if (activities == null){
            return updatedActivity;
        }
        for (int i =0; i < activities.size(); i++) {
            if (activities.get(i).getActivityUuid().equalsIgnoreCase(uuid)) {
                updatedActivity.add(activities.get(i));
                break;
            }
        }
        return updatedActivity;
    }

    /**
     * Finds and wires every view: the panel list gets a vertical linear layout and a spacing
     * decoration, and the blurred image gets rounded top corners of image_radius. It ends with
     * setBackground, which relies on mSelectedCategory from onCreate.
     */
    private void initViews(View parent) {
        activityDescriptionBgImage = parent.findViewById(R.id.activity_description_background);
        nameText = parent.findViewById(R.id.tv_activity_name);
        outletNameText = parent.findViewById(R.id.tv_outlet_name);
        blurryImageView = parent.findViewById(R.id.blurry_image_view);
        float radius = getResources().getDimension(R.dimen.image_radius);
        blurryImageView.setShapeAppearanceModel(blurryImageView.getShapeAppearanceModel()
                .toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, radius)
                .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                .build());
        dragView = parent.findViewById(R.id.dragView);
        outletDescriptionText = parent.findViewById(R.id.tv_activity_desc);
        timeDescView = parent.findViewById(R.id.tv_activity_ends);
        otherActivityRecycleView = parent.findViewById(R.id.other_activity_recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        otherActivityRecycleView.setLayoutManager(layoutManager);
        VerticalSpaceItemDecoration itemDecoration = new VerticalSpaceItemDecoration(40);
        otherActivityRecycleView.addItemDecoration(itemDecoration);
        descBox = parent.findViewById(R.id.activity_description_box);
        callImageButton = parent.findViewById(R.id.call_button);
        callImageButton.setOnClickListener(this);
        chatImageButton = parent.findViewById(R.id.chat_button);
        chatImageButton.setOnClickListener(this);
        bookImageButton = parent.findViewById(R.id.book_button);
        bookImageButton.setOnClickListener(this);
        backButton = parent.findViewById(R.id.iv_back_button);
        backButton.setOnClickListener(this);
        backLayout = parent.findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);
        slidingUpPanelLayout = parent.findViewById(R.id.sliding_layout);
        shadowView = parent.findViewById(R.id.iv_shadow_view);
        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Each state change resets the panel's collapsed height to 270 and shows the
                // shadow unless the panel is fully expanded.
                slidingUpPanelLayout.setPanelHeight(270);
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    shadowView.setVisibility(View.GONE);
                } else {
                    shadowView.setVisibility(View.VISIBLE);
                }
            }
        });
        ivFavorite = parent.findViewById(R.id.iv_favorite);
        // The icon and its surrounding layout both toggle the favorite through onClick.
        ivFavorite.setOnClickListener(this::onClick);
        favLayout = parent.findViewById(R.id.favorite_layout);
        favLayout.setOnClickListener(this::onClick);
        openNowText = parent.findViewById(R.id.tv_opens_now);
        setBackground();
    }

    /**
     * Reads the favorite state by the activity's UUID and sets both isFav and the icon; onClick
     * relies on isFav to decide between add and remove.
     */
    private void setFavoriteLayout() {
        isFav = FavoriteUtils.Companion.getInstance().isActivityFav(mSelectedActivity.getActivityUuid());
        if (isFav) {
            ivFavorite.setImageResource(R.drawable.ic_favorite);
        } else {
            ivFavorite.setImageResource(R.drawable.ic_add_favorite);
        }
    }

    /**
     * Looks up the platform status bar dimension by name; returns 0 when that resource does not
     * exist.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Loads the activity image with Picasso, resized to the screen width and a height of width
     * times the screen aspect ratio, e.g. width 1080 and ratio 1.5 give 1620. On load the sharp
     * bitmap replaces the category background and a blurred copy fills blurryImageView; on failure
     * nothing changes, so the background from setBackground stays. Without an image the blurred
     * view gets the gray color.
     */
    private void showImage() {
        if (mSelectedActivity != null && !TextUtils.isEmpty(mSelectedActivity.getImage())) {
            // Full screen height including the status bar, passed to the aspect-ratio helper.
            int totalHeight = Resources.getSystem().getDisplayMetrics().heightPixels + getStatusBarHeight();
            RequestOptions myOptions = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            myOptions = myOptions.transform(new CropTransformation(getResources().getDisplayMetrics().widthPixels + 100,
                    (int) Math.floor(getResources().getDisplayMetrics().widthPixels *
                            ScreenUtils.getScreenAspectRatio(getActivity(), totalHeight)), CropType.TOP));
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Log.d("MAS", "picasso onBitmapLoaded");
                    activityDescriptionBgImage.setImageBitmap(bitmap);
                    Blurry.with(getActivity()).radius(10).sampling(8).from(bitmap).into(blurryImageView);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    Log.d("MAS", "picasso onBitmapFailed");
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    Log.d("MAS", "picasso placeHolderDrawable");
                }
            };
            Picasso.get().load(mSelectedActivity.getImage())
                    .resize(getResources().getDisplayMetrics().widthPixels, (int) Math.floor(getResources().getDisplayMetrics().widthPixels *
                            ScreenUtils.getScreenAspectRatio(getActivity(), totalHeight))).into(target);
            // keep a strong reference so the target isn't garbage collected before loading finishes
            activityDescriptionBgImage.setTag(target);
        } else {
            blurryImageView.setImageResource(R.color.activity_gray_color);
        }
    }

    /**
     * Chooses mSelectedActivity in this order: an entry with mSelectedId whose start and end times
     * match the arguments, the only entry with that id, the BaseActivity host's selection, then a
     * GenericActivity's selection followed by a refresh. If all fail it stays null, and initData
     * and bindViews stop at their first use of it, logging the exception.
     */
    private void setCurrentActivity() {
        ArrayList<Activity> selectedActivities = getActivityIndexOf(mSelectedId, mActivityList);
        for (Activity selectedActivity : selectedActivities) {
            // Times are compared as strings ignoring case, so the argument times must be written
            // in the same form as the activity's.
            if (selectedActivity.getStartTime().equalsIgnoreCase(mSelectedStartTime) && selectedActivity.getEndTime().equalsIgnoreCase(mSelectedEndTime)) {
                mSelectedActivity = selectedActivity;
                break;
            }
        }
        // Falls back to the sole entry with that id even when its times differ from the arguments.
        if (mSelectedActivity == null && selectedActivities != null && selectedActivities.size() == 1) {
            mSelectedActivity = selectedActivities.get(0);
        }
        if (mSelectedActivity == null) {
            if (hostActivity != null) {
                mSelectedActivity = hostActivity.getSelectedActivity();
            } else if (genericActivity != null) {
                mSelectedActivity = genericActivity.getSelectedActivity();
                // The loader is dismissed in both the success and the failure callback.
                ScreenUtils.showLoader(getActivity());
                // The refresh is asynchronous. On success the list is rebuilt from every date and
                // category, the activity is found by selectedUUid, and the views are set up if not
                // yet done and bound again. Afterwards the other-activities panel is hidden, whatever bindViews
                // set.
                AppUtils.updateActivity(getActivity(), new BaseActivity.ActivityResponseHandler() {
                    @Override
                    public void onSuccess(RefinedActivityList list) {
                        ScreenUtils.dismissLoader();
                        refinedActivityList = AppUtils.getRefinedActivityList(getActivity());
                        mActivityList = getActivities();
                        ArrayList<Activity> selectedActivities = getActivityIndexOfUuid(selectedUUid, mActivityList);
                        Log.d("MAS", "RefinedActivityList activities:" + new Gson().toJson(selectedActivities));
                        if (selectedActivities.size() > 0) {
                            mSelectedActivity = selectedActivities.get(0);
                        }
                        if (otherActivityRecycleView == null) {
                            initViews(parentView);
                        }
                        try {
                            bindViews();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dragView.setVisibility(View.GONE);
                        shadowView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure() {
                        ScreenUtils.dismissLoader();
                    }
                });
            }

        }
    }

    /**
     * Loads the cached list for the selected day, picks the activity, then parses its start and
     * end onto mSelectedDate in the configured zone, e.g. mSelectedDate, a space and 22:00 become
     * 22:00 of that day. The zone is set on sdf before this first parse, and every later parse in
     * this class uses it.
     */
    private void initData() {
        refinedActivityList = AppUtils.getRefinedActivityList(getActivity());
        mActivityList = getActivities(mSelectedDate);
        setCurrentActivity();

        try {
            if (mRequiredTimeZone != null) {
                sdf.setTimeZone(TimeZone.getTimeZone(mRequiredTimeZone));
            }
            // A null selection throws here and is only logged, leaving no dates set.
            mSelectedActivity.setEndDate(sdf.parse(mSelectedDate + " " + mSelectedActivity.getEndTime()));
            mSelectedActivity.setStartDate(sdf.parse(mSelectedDate + " " + mSelectedActivity.getStartTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For categories 0 to 4 the day's list comes straight from the map, null for a day with no
     * entry; category 5 merges all five into a new list in special, dine, drink, relax, play
     * order, skipping absent ones. Any other category, or an exception such as a null
     * refinedActivityList, gives an empty list.
     */
    private ArrayList<Activity> getActivities(String date) {
        try {
            if (mSelectedCategory == 0) {
                return refinedActivityList.getSpecial().get(date);
            } else if (mSelectedCategory == 1) {
                return refinedActivityList.getDine().get(date);
            } else if (mSelectedCategory == 2) {
                return refinedActivityList.getDrink().get(date);
            } else if (mSelectedCategory == 3) {
                return refinedActivityList.getRelax().get(date);
            } else if (mSelectedCategory == 4) {
                return refinedActivityList.getPlay().get(date);
            } else if (mSelectedCategory == 5) {
                ArrayList<Activity> activities = new ArrayList<>();
                if (refinedActivityList.getSpecial() != null && refinedActivityList.getSpecial().get(date) != null) {
                    activities.addAll(refinedActivityList.getSpecial().get(date));
                }

                if (refinedActivityList.getDine() != null && refinedActivityList.getDine().get(date) != null) {
                    activities.addAll(refinedActivityList.getDine().get(date));
                }

                if (refinedActivityList.getDrink() != null && refinedActivityList.getDrink().get(date) != null) {
                    activities.addAll(refinedActivityList.getDrink().get(date));
                }

                if (refinedActivityList.getRelax() != null && refinedActivityList.getRelax().get(date) != null) {
                    activities.addAll(refinedActivityList.getRelax().get(date));
                }

                if (refinedActivityList.getPlay() != null && refinedActivityList.getPlay().get(date) != null) {
                    activities.addAll(refinedActivityList.getPlay().get(date));
                }

                return activities;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Flattens every day of every category into one list, which the refresh searches by UUID. A
     * category map may be absent; any exception, such as a null list under a key, discards what
     * was gathered and returns an empty list.
     */
    private ArrayList<Activity> getActivities() {
        try {
            ArrayList<Activity> activities = new ArrayList<>();
            if (refinedActivityList.getSpecial() != null) {
                for (String key : refinedActivityList.getSpecial().keySet()) {
                    activities.addAll(refinedActivityList.getSpecial().get(key));
                }
            }
            if (refinedActivityList.getDine() != null) {
                for (String key : refinedActivityList.getDine().keySet()) {
                    activities.addAll(refinedActivityList.getDine().get(key));
                }
            }
            if (refinedActivityList.getDrink() != null) {
                for (String key : refinedActivityList.getDrink().keySet()) {
                    activities.addAll(refinedActivityList.getDrink().get(key));
                }
            }
            if (refinedActivityList.getRelax() != null) {
                for (String key : refinedActivityList.getRelax().keySet()) {
                    activities.addAll(refinedActivityList.getRelax().get(key));
                }
            }
            if (refinedActivityList.getPlay() != null) {
                for (String key : refinedActivityList.getPlay().keySet()) {
                    activities.addAll(refinedActivityList.getPlay().get(key));
                }
            }
            return activities;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Builds the panel list in two groups: other activities of the same outlet, then, only for
     * today, activities elsewhere running in the selected hour. Each group keeps only activities
     * that have not ended yet, and its first entry becomes a title item named after the outlet or
     * mSelectedDisplayTime. Activities sharing the selected activity's name are always left out.
     */
    private LinkedList<Activity> getOtherActivities(String outlet) {
        LinkedList<Activity> selectedActivities = new LinkedList<>();
        LinkedList<Activity> timeBasedActivities = new LinkedList<>();

        // Now, compared against each end date; compareTo works on instants, so this calendar's
        // zone does not affect the result.
        Calendar cal = Calendar.getInstance();
        // When viewing today, mCurrentSelectedTime must start with an integer hour before ":". For
        // "14:30" this gives 14. A null or non-numeric value then throws, and bindViews catches it.
        int hrs = isToday ? Integer.parseInt(mCurrentSelectedTime.split(":")[0]) : 0;
        for (Activity activity : mActivityList) {
            if (!activity.getName().equalsIgnoreCase(mSelectedActivity.getName())) {
                if (!TextUtils.isEmpty(activity.getOutlet()) && activity.getOutlet().equalsIgnoreCase(outlet)) {
                    try {
                        // Each entry's dates are reset on mSelectedDate, overwriting whatever an
                        // earlier bind stored.
                        activity.setEndDate(sdf.parse(mSelectedDate + " " + activity.getEndTime()));
                        activity.setStartDate(sdf.parse(mSelectedDate + " " + activity.getStartTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    Calendar cal1 = Calendar.getInstance(sdf.getTimeZone());
                    cal1.setTime(activity.getEndDate());
                    if (cal1.compareTo(cal) > 0) {
                        activity.setMainItem(false);
                        activity.setMainName("");
                        selectedActivities.add(activity);
                    }
                } else if (isToday) {
                    String[] startSplit = activity.getStartTime().split(":");
                    int startHr = Integer.parseInt(startSplit[0]);
                    int startMin = Integer.parseInt(startSplit[1]);

                    String[] endSplit = activity.getEndTime().split(":");
                    int endHr = Integer.parseInt(endSplit[0]);
                    int endMin = Integer.parseInt(endSplit[1]);

                    // Only hours are compared, both ends inclusive: with an hour of 14, 12:00 to
                    // 15:30 and 14:45 to 16:00 qualify, while 15:00 to 17:00 does not.
                    if (startHr <= hrs && endHr >= hrs) {
                        try {
                            activity.setEndDate(sdf.parse(mSelectedDate + " " + activity.getEndTime()));
                            activity.setStartDate(sdf.parse(mSelectedDate + " " + activity.getStartTime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        Calendar cal1 = Calendar.getInstance(sdf.getTimeZone());
                        cal1.setTime(activity.getEndDate());
                        if (cal1.compareTo(cal) > 0) {
                            activity.setMainItem(false);
                            activity.setMainName("");
                            timeBasedActivities.add(activity);
                        }
                    }
                }
            }
        }

        // Title flags are set after filtering so each group's first remaining entry carries the
        // title; outlet entries come before time-based ones.
        if (selectedActivities.size() > 0) {
            selectedActivities.get(0).setMainItem(true);
            selectedActivities.get(0).setMainName(outlet);
        }
        if (timeBasedActivities.size() > 0) {
            timeBasedActivities.get(0).setMainItem(true);
            timeBasedActivities.get(0).setMainName(mSelectedDisplayTime);
        }
        selectedActivities.addAll(timeBasedActivities);

        return selectedActivities;
    }

    /**
     * Makes the description box transparent, then sets the placeholder image for categories 0 to
     * 4; category 5 and any other value keep the layout's image.
     */
    private void setBackground() {
        descBox.setBackgroundResource(android.R.color.transparent);
        switch (mSelectedCategory) {
            case 0: {
                activityDescriptionBgImage.setImageResource(R.drawable.ic_special_bg);
            }
            break;
            case 1: {
                activityDescriptionBgImage.setImageResource(R.drawable.ic_dine_bg);
            }
            break;
            case 2: {
                activityDescriptionBgImage.setImageResource(R.drawable.ic_drink_bg);
            }
            break;
            case 3: {
                activityDescriptionBgImage.setImageResource(R.drawable.ic_relax_bg);
            }
            break;
            case 4: {
                activityDescriptionBgImage.setImageResource(R.drawable.ic_play_bg);
            }
            break;
        }
    }

    /**
     * Returns a BitmapDrawable's own bitmap when it has one; otherwise draws the drawable into a
     * new ARGB_8888 bitmap of its intrinsic size, or 1 by 1 when either side is not positive.
     * Drawing resets the drawable's bounds to the bitmap's size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The two checks are independent, so a context of both types sets both fields, and onClick
        // then notifies both.
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
        if (context instanceof GenericActivity) {
            genericActivity = (GenericActivity) context;
        }
    }

    @Override
    public void onRestoreTabFragmentInstance(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public View onSaveTabFragmentInstance(@NonNull Bundle outState) {
        return null;
    }

    @Override
    public void onTabFragmentPresented(@NonNull TabStacker.PresentReason reason) {

    }

    @Override
    public void onTabFragmentDismissed(@NonNull TabStacker.DismissReason reason) {

    }

    /**
     * Page name reported through the TabStacker interface.
     */
    @Override
    public String getPageName() {
        return "ActivityDescriptionFragment";
    }

    /**
     * Dispatches by comparing the clicked view with the stored view references.
     */
    @Override
    public void onClick(View v) {
        Log.d("MAS", "findViewById onClick:");
        // The icon and isFav change at once, before FavoriteUtils finishes. Removal calls
        // deleteFav, and adding calls setFavoriteActivity with this as the handler, whose
        // callbacks do nothing here.
        if (v == ivFavorite || v == favLayout) {
            EDNActivity ednActivity = FavoriteUtils.Companion.getInstance().getEDNActivity(mSelectedActivity);
            if (isFav) {
                // remove fav from array of favorite
                if (FavoriteUtils.Companion.getInstance() != null && FavoriteUtils.Companion.getInstance().getOutletFavList() != null) {
                    FavoriteUtils.Companion.getInstance().getActivityFavList().remove(ednActivity);
                }
                if (mSelectedActivity != null) {
                    FavoriteUtils.Companion.getInstance().deleteFav(mSelectedActivity.getActivityUuid(), mSelectedActivity.getName(), getActivity(), parentView);
                }
                ivFavorite.setImageResource(R.drawable.ic_add_favorite);
                isFav = false;
            } else {
                if (mSelectedActivity != null) {
                    // add fav to array of favorite
                    if (FavoriteUtils.Companion.getInstance() != null && FavoriteUtils.Companion.getInstance().getOutletFavList() != null) {
                        FavoriteUtils.Companion.getInstance().getActivityFavList().add(ednActivity);
                    }
                    FavoriteUtils.Companion.getInstance().setFavoriteActivity(null, mSelectedActivity.getActivityUuid(), mSelectedActivity.getName(), getActivity(), parentView, this);
                }
                ivFavorite.setImageResource(R.drawable.ic_favorite);
                isFav = true;
            }

        } else if (v == bookImageButton) {
            // The booking target is stored in the EDNHandler instance first, then the host screen
            // opens the reservation page with it.
            EDNActivity ednActivity = convertEdnActivity();
            Log.d("MAS", "findViewById bookImageButton:");
            EDNHandler.Companion.getInstance(getActivity(), false).setActivity(ednActivity);
            if (hostActivity != null) {
                hostActivity.loadAddReservationActivity(ednActivity);
            }
            if (genericActivity != null) {
                genericActivity.loadAddReservationActivity(ednActivity);
            }

        } else if (v == chatImageButton) {
            // A BaseActivity host prefills the chat with a message naming the activity before
            // switching to its chat tab; a GenericActivity only opens chat.
            if (hostActivity != null) {
                hostActivity.setPreSendingText("Hi, I'm interested in " + mSelectedActivity.getName());
                hostActivity.onTabChatClick();
            }
            if (genericActivity != null) {
                genericActivity.onChatClick();
            }


        } else if (v == callImageButton) {
            AppUtils.doCallAction(mSelectedActivity.getPhone(), null, getActivity());

        } else if (v == backButton || v == backLayout) {
            // Only a BaseActivity host handles back from this page.
            if (hostActivity != null) {
                hostActivity.onChartDescriptionPageBackPressed();
            }
        }
    }

    /**
     * Copies only the UUID, name, description, booking flag and the outlet's UUID and name into
     * new EDN objects; every other field keeps its default.
     */
    private EDNActivity convertEdnActivity() {
        EDNActivity ednActivity = new EDNActivity();
        ednActivity.setUuid(mSelectedActivity.getActivityUuid());
        ednActivity.setName(mSelectedActivity.getName());
        ednActivity.setDescription(mSelectedActivity.getDescription());
        ednActivity.setHas_booking(mSelectedActivity.isHasBooking());
        EDNOutlet ednOutlet = new EDNOutlet();
        ednOutlet.setUuid(mSelectedActivity.getOutletUuid());
        ednOutlet.setName(mSelectedActivity.getOutlet());
        ednActivity.setOutlet(ednOutlet);
        return ednActivity;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Repeats the call action when the call permission request code comes back with the first
        // result granted.
        if (requestCode == RequestCodes.GetCallPermission.getRequestCode()) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                AppUtils.doCallAction(mSelectedActivity.getPhone(), null, getActivity());
            }
        }
    }

    @Override
    public void onItemClick(View v) {
        // The position indexes activitiesSelected, which bindViews handed to the current adapter.
        int pos = otherActivityRecycleView.getChildLayoutPosition(v);
        mSelectedActivity = activitiesSelected.get(pos);
        if (hostActivity != null) {
            hostActivity.onChartDescItemChange(mSelectedActivity);
        }

        try {
            // Reparses the new selection's times on mSelectedDate in sdf's zone before binding
            // reads its dates.
            mSelectedActivity.setEndDate(sdf.parse(mSelectedDate + " " + mSelectedActivity.getEndTime()));
            mSelectedActivity.setStartDate(sdf.parse(mSelectedDate + " " + mSelectedActivity.getStartTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The panel collapses before rebinding, which rebuilds the panel list without the new
        // selection's name and replaces the adapter.
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        try {
            bindViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tracking is reported after binding, with the category and the new activity's id.
        AppUtils.addSelectedActivityAppTracking(mSelectedCategory, mSelectedActivity.getId(), getActivity());
    }

    /**
     * Favorite callbacks from FavoriteUtils; nothing happens in either.
     */
    @Override
    public void showOutlet(EDNOutlet ednOutlet) {

    }

    @Override
    public void showActivity(EDNActivity ednActivity) {

    }
}

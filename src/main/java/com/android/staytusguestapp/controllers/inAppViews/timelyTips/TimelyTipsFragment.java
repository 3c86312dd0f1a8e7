/*
 * Shows a looping, swipeable pager of tip cards taken from the cached feed for the guest's
 * location state, filtered to the current scenarios and sorted by sort order. initPagerData builds
 * the card list on a background thread and hands it to loadData on the UI thread, which rebuilds
 * the adapter, the circular page handler and the dot indicator, then picks the starting page. This
 * reload runs when the view is created, and on geofencing and feed-update events received between
 * onResume and onPause. Page changes post TTPageChangedEvent and can hide the host's tabs, which
 * come back 3 seconds after the pager settles on the same page. The share button shares the
 * current page's screen, or the whole pager as a fallback.
 */
package com.android.staytusguestapp.controllers.inAppViews.timelyTips;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.circularViewPager.CircularViewPagerHandler;
import com.android.staytusguestapp.customViews.others.OverflowPagerIndicator;
import com.android.staytusguestapp.delegates.ui.ChartDelegate;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.enums.Scenario;
import com.android.staytusguestapp.events.FeedUpdateEvent;
import com.android.staytusguestapp.events.GeoFencingMPEvent;
import com.android.staytusguestapp.events.TTPageChangedEvent;
import com.android.staytusguestapp.models.app.Status;
import com.android.staytusguestapp.models.bind.Feed;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.bind.FeedsCard;
import com.android.staytusguestapp.mpEventBus.MPEventBus;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.screensUtils.TimelyTipsInfinitePagerAdapter;

import fr.arnaudguyon.tabstacker.TabStacker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Pages built by the adapter report back through setCurrentFragment and setShareButton, which
 * drive the share icon's tint and visibility.
 */
public class TimelyTipsFragment extends Fragment implements TabStacker.TabStackInterface, TimelyTipsInfinitePagerAdapter.IFragmentListener {
    private static final String ARG_SHOW_CARDS = "arg_show_cards";
    OverflowPagerIndicator pageIndicatorView;
    private ViewPager pager;
    private AppCompatImageView shareImage;
    private View inflatedView;
    private ChartDelegate mActivityListener;
    BaseActivity hostActivity;
    private TimelyTipFragment mCurrentFragment;
    /**
     * Last position reported by onPageSelected; loadData reads it before rebuilding so a
     * non-forced reload can return to item tempCurrentIndex + 1.
     */
    private int mCurrentIndex;
    private CircularViewPagerHandler pageHandler;
    /**
     * Reset in onAttach so that the first page selection afterwards only sets this flag instead of
     * hiding the host's tabs.
     */
    boolean isNotFirstLaunch = false;
    LocationState state;
    Runnable updater;
    private boolean showCards = false;

    public TimelyTipsFragment() {
    }

    /**
     * The flag goes into the arguments bundle, so a fragment recreated by the system reads the
     * same value again in onCreate.
     */
    public static TimelyTipsFragment newInstance(boolean showCards) {
        TimelyTipsFragment fragment = new TimelyTipsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_CARDS, showCards);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The tabs reappear only if the pager is still on the given position after 3000 ms, so swiping
     * away in the meantime leaves them hidden.
     */
    private void showTab(final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pager.getCurrentItem() == position) {
                    hostActivity.showTabs();
                }
            }
        }, 3000);
    }

    /**
     * Slides a view one parent width to the left, from rest to fully off-screen, over 500 ms with
     * acceleration.
     */
    public static Animation outToLeftAnimation() {
        Animation outToLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,

                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outToLeft.setDuration(500);
        outToLeft.setInterpolator(new AccelerateInterpolator());
        return outToLeft;
    }

    /**
     * Mirror of outToLeftAnimation: starts one parent width to the left and accelerates back to
     * rest over 500 ms.
     */
    public static Animation inFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f,

                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration(500);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is kept in a field because findViews searches it and onSaveTabFragmentInstance
        // returns it.
        inflatedView = inflater.inflate(R.layout.fragment_timely_tips, container,
                false);
        return inflatedView;
    }

    /**
     * Prefers the current page's screen and card id; if there is no current page or that call
     * throws, it falls back to sharing the whole pager with card id -1.
     */
    private void shareImage() {
        try {
            if (mCurrentFragment != null) {
                hostActivity.shareImage(mCurrentFragment.getScreenTimelyTips(), mCurrentFragment.getCardId());
                return;
            }
        } catch (Exception e) {
        }
        if (hostActivity != null) {
            hostActivity.shareImage(pager, -1);
        }
    }

    private void findViews() {
        pager = inflatedView.findViewById(R.id.timely_tips_pager);
        pageIndicatorView = inflatedView.findViewById(R.id.timely_tips_pageIndicatorView);
        shareImage = inflatedView.findViewById(R.id.share_image);
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments showCards keeps its default of false.
        if (getArguments() != null) {
            showCards = getArguments().getBoolean(ARG_SHOW_CARDS, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews();
        // The first load is forced, so the feeds are refreshed and the pager opens on item 1
        // unless the host asks for a specific card.
        initPagerData(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onSaveTabFragmentInstance(Bundle bundle) {
        return inflatedView;
    }

    @Override
    public void onRestoreTabFragmentInstance(Bundle state) {

    }

    @Override
    public void onTabFragmentPresented(TabStacker.PresentReason presentReason) {

    }

    @Override
    public void onTabFragmentDismissed(TabStacker.DismissReason dismissReason) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // hostActivity stays null for any other context, and only shareImage and onResume check
        // for that.
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
        isNotFirstLaunch = false;
        // Attaching to a context that does not implement ChartDelegate ends in a RuntimeException.
        if (context instanceof ChartDelegate) {
            mActivityListener = (ChartDelegate) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Subscribe
    public void onGeoFencingEvent(GeoFencingMPEvent event) {
        try {
            AppUtils.handleStateChange(event.getState(), getActivity());
            initPagerData(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onFeedUpdate(FeedUpdateEvent event) {
        try {
            Log.d("MAS","feed update");
            initPagerData(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread through runOnUiThread in initPagerData. mCurrentIndex is copied first
     * because the new adapter's page callbacks overwrite it.
     */
    private void loadData(final boolean isForceRefresh, ArrayList<FeedsCard> timelyTipsList, ArrayList<Integer> data, boolean isEmptyTimely) {
        final int tempCurrentIndex;
        try {
            tempCurrentIndex = mCurrentIndex;
            final TimelyTipsInfinitePagerAdapter adapter = new TimelyTipsInfinitePagerAdapter(getChildFragmentManager(), timelyTipsList, getActivity(), isEmptyTimely, data, this);
            pager.setAdapter(adapter);
            // The previous circular handler is detached before a new one is added, so repeated
            // reloads don't stack listeners on the pager.
            if (pageHandler != null) {
                pager.removeOnPageChangeListener(pageHandler);
            }
            CircularViewPagerHandler handler = new CircularViewPagerHandler(pager);
            pageHandler = handler;
            pager.addOnPageChangeListener(handler);
            // Keeps one neighbouring page on each side alive beside the visible one.
            pager.setOffscreenPageLimit(1);
            handler.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int position) {
                    try {
                        mCurrentIndex = (position);
                        int color;
                        // The dot colour follows the selected card's colour string; an index out
                        // of range or an unparsable colour falls back to white.
                        color = Color.parseColor(adapter.getTimelyTipsData().get(position).getColor());
                        pageIndicatorView.setDotColor(color);
                    } catch (Exception e) {
                        e.printStackTrace();
                        int color = Color.parseColor("#ffffff");
                        pageIndicatorView.setDotColor(color);
                    }
                    try {
                        pageIndicatorView.onPageSelected(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        EventBus.getDefault().post(new TTPageChangedEvent(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The first selection after attach only sets the flag; later selections hide
                    // the tabs unless the adapter reports it is empty.
                    if (isNotFirstLaunch && !adapter.isEmpty()) {
                        hostActivity.hideTabs();
                    } else {
                        isNotFirstLaunch = true;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Once scrolling stops, the tabs are scheduled to reappear for the page the
                    // pager rests on.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        showTab(pager.getCurrentItem());
                    }
                }
            });
            // The first card's colour seeds the dots only when there are at least two cards; a
            // single card keeps the indicator's current colour.
            if (timelyTipsList != null && timelyTipsList.size() > 1) {
                int color = Color.parseColor(timelyTipsList.get(0).getColor());
                pageIndicatorView.setDotColor(color);
            }
            // One dot per entry of data: n dots for n cards, or one dot for the empty placeholder.
            pageIndicatorView.initIndicators(data.size());
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Announces page 0 400 ms after the load, independently of which item the
                        // pager is moved to below.
                        EventBus.getDefault().post(new TTPageChangedEvent(0));
                    }
                }, 400);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If building the adapter failed, no starting page is chosen.
            return;
        }
        try {
            // A probe card holding only the requested id is looked up with indexOf, so the match
            // depends on FeedsCard's equals. The card at list index i is shown at item i + 1: a
            // requested card at index 2 opens item 3, and the request is then cleared. An id not
            // in the list leaves the request pending and the pager unmoved.
            int cardId = hostActivity.getCardIdToShow();
            if (cardId != -1) {
                FeedsCard card = new FeedsCard();
                card.setCardId(cardId);
                final int index = timelyTipsList.indexOf(card);
                if (index != -1) {
                    pager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pager.setCurrentItem((index + 1), false);
                            hostActivity.setCardIdToShow(-1);
                        }
                    }, 50);
                }
            } else if (isForceRefresh || tempCurrentIndex == 0) {
                pager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pager.setCurrentItem((1), false);
                    }
                }, 10);
            } else {
                pager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pager.setCurrentItem((tempCurrentIndex + 1), false);
                    }
                }, 10);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pairs with the register call in onResume, so bus events only reach this fragment
            // while it is resumed.
            MPEventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a scenario index to the scenarios it covers: InHouse and Invited also include Hotel,
     * for example Invited gives [Invited, Hotel]. Neighbor, Distant and Hotel give only
     * themselves, and any other value gives an empty list.
     */
    private ArrayList<Integer> getAllPossibleScenarios(int currentScenario) {
        ArrayList<Integer> result = new ArrayList<>();
        if (Integer.valueOf(Scenario.InHouse.getIndex()).equals(currentScenario)) {
            result.add(Scenario.InHouse.getIndex());
            result.add(Scenario.Hotel.getIndex());
        } else if (Integer.valueOf(Scenario.Invited.getIndex()).equals(currentScenario)) {
            result.add(Scenario.Invited.getIndex());
            result.add(Scenario.Hotel.getIndex());
        } else if (Integer.valueOf(Scenario.Neighbor.getIndex()).equals(currentScenario)) {
            result.add(Scenario.Neighbor.getIndex());
        } else if (Integer.valueOf(Scenario.Distant.getIndex()).equals(currentScenario)) {
            result.add(Scenario.Distant.getIndex());
        } else if (Integer.valueOf(Scenario.Hotel.getIndex()).equals(currentScenario)) {
            result.add(Scenario.Hotel.getIndex());
        }
        return result;
    }

    @Override
    public void setCurrentFragment(TimelyTipFragment fragment) {
        this.mCurrentFragment = fragment;
        if (mCurrentFragment != null) {
            shareImage.setColorFilter(fragment.getTextColor());
        }
    }

    @Override
    public void setShareButton(int visibility) {
        shareImage.setVisibility(visibility);
    }

    /**
     * Runs feed loading and filtering off the UI thread, then posts the result back to loadData.
     * The state field is written from this worker thread.
     */
    private void initPagerData(final boolean isForceRefresh) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the cached state can't be read or mapped, state C is used.
                    state = LocationState.getValue((StayTusCacheUtils.getState(hostActivity)));
                } catch (Exception e) {
                    e.printStackTrace();
                    state = LocationState.C;
                }
                // The feeds are updated for the current time first, so getFeedResult returns data
                // that includes this refresh.
                AppUtils.updateFeeds(Calendar.getInstance(), hostActivity, null, isForceRefresh);
                FeedResult feedResult = AppUtils.getFeedResult();
                ArrayList<Feed> list = new ArrayList<>();
                if (feedResult != null && feedResult.getFeeds() != null) {
                    list = feedResult.getFeeds();
                }
                ArrayList<FeedsCard> data = new ArrayList<>();
                try {
                    // The location state selects which feed supplies the cards; a missing feed or
                    // a bad index leaves the list empty.
                    data = list.get(state.getFeedIndex()).getCards();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Status status = StayTusCacheUtils.getAppStatus();
                ArrayList<Integer> integers = new ArrayList<>();
                if (status != null) {
                    integers = status.getScenariosAsIntegers();
                }
                try {
                    // A guest whose only scenario is Invited also gets Distant cards, so [Invited]
                    // becomes [Invited, Distant]. Any failure here leaves the scenarios unchanged.
                    if (integers.size() == 1 && integers.get(0) == Scenario.Invited.getIndex()) {
                        integers.add(Scenario.Distant.getIndex());
                    }
                } catch (Exception e) {

                }
                ArrayList<FeedsCard> timelyTipsList = new ArrayList<>();
                ArrayList<Integer> cardIds = new ArrayList<>();
                // getCards may return null; it is treated as an empty list so the loop below is
                // safe.
                if (data == null) {
                    data = new ArrayList<>();
                }
                // Keep non-voucher cards for the current scenarios, skipping duplicate card ids
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getVoucher() == null
                            && data.get(i).isInScenarioType(integers)
                            && !cardIds.contains(data.get(i).getCardId())) {
                        timelyTipsList.add(data.get(i));
                        cardIds.add(data.get(i).getCardId());
                    }
                }
                // length holds the positions 0 to n-1, e.g. [0, 1, 2] for three cards, or a single
                // 0 flagged by isEmptyTimely when no card passes the filter. The adapter gets one
                // placeholder entry and the indicator one dot.
                ArrayList<Integer> length = new ArrayList<>();
                boolean isEmptyTimely = false;
                if (timelyTipsList.size() == 0) {
                    isEmptyTimely = true;
                    length.add(0);
                } else {
                    for (int i = 0; i < timelyTipsList.size(); i++) {
                        length.add(i);
                    }
                }
                if (timelyTipsList.size() > 0) {
                    try {
                        // Sorts by ascending sortOrder; Collections.sort is stable, so cards with
                        // equal sortOrder keep their feed order.
                        Collections.sort(timelyTipsList, new Comparator<FeedsCard>() {
                            @Override
                            public int compare(FeedsCard o1, FeedsCard o2) {
                                if (o1.getSortOrder() == o2.getSortOrder()) {
                                    return 0;
                                }
                                return o1.getSortOrder() > o2.getSortOrder() ? 1 : -1;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final ArrayList<Integer> finalLength = length;
                final ArrayList<FeedsCard> finalTimelyTipsList = timelyTipsList;
                final boolean finalIsEmptyTimely = isEmptyTimely;
                // If the fragment has lost its activity by the time the work ends, the results are
                // dropped instead of being posted.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadData(isForceRefresh, finalTimelyTipsList, finalLength, finalIsEmptyTimely);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            MPEventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (hostActivity != null) {
            hostActivity.updateHeaderView(false, 30);
        }
    }

    private void updatePagerData() {
    }
}

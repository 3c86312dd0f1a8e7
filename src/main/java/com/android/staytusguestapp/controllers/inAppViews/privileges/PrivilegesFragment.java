/*
 * Shows the hotel's privilege cards in a circular ViewPager and rebuilds it whenever location,
 * feed or saved-card events arrive. initPagerData reads the cached location state, redeem list,
 * liked ids and app scenarios. It filters cards from the matching server feed and from locally
 * saved cards, then hands liked cards followed by the rest to initPager. initPager sorts them,
 * builds the adapter and the page-change handler, and jumps to a card the host activity asked for.
 * The adapter reports the visible page fragment through setCurrentFragment, and the share button
 * captures that page; bus events are registered for only between onResume and onPause, while page
 * changes go out on the default EventBus.
 */
package com.android.staytusguestapp.controllers.inAppViews.privileges;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.circularViewPager.CircularViewPagerHandler;
import com.android.staytusguestapp.customViews.others.OverflowPagerIndicator;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.enums.Scenario;
import com.android.staytusguestapp.events.FeedUpdateEvent;
import com.android.staytusguestapp.events.GeoFencingMPEvent;
import com.android.staytusguestapp.events.PrivilegesPageChangedEvent;
import com.android.staytusguestapp.events.SavedFeedUpdateEvent;
import com.android.staytusguestapp.models.app.Status;
import com.android.staytusguestapp.models.bind.Feed;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.bind.FeedsCard;
import com.android.staytusguestapp.models.bind.SavedFeedCardList;
import com.android.staytusguestapp.mpEventBus.MPEventBus;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.screensUtils.PrivilegesInfinitPagerAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import fr.arnaudguyon.tabstacker.TabStacker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PrivilegesFragment extends Fragment implements TabStacker.TabStackInterface,
        View.OnClickListener, PrivilegesInfinitPagerAdapter.IFragmentListener {
    /**
     * Set in onAttach only when the attaching context is a BaseActivity.
     */
    private BaseActivity hostActivity;
    private View inflatedView;
    /**
     * Page fragment the adapter last reported through setCurrentFragment; shareImage captures this
     * page and falls back to the whole pager when it is null.
     */
    private PrivilegeFragment mCurrentFragment;
    private ViewPager pager;
    private ImageView backgroundImage;
    private OverflowPagerIndicator pageIndicatorView;
    private AppCompatImageView shareImage;
    private int mCurrentIndex;
    /**
     * Kept so the next initPager call can remove the old handler before adding a new one.
     */
    private CircularViewPagerHandler mPagerHandler;
    /**
     * Location state resolved from the cache in initPagerData; its feed index picks which server
     * feed supplies the cards.
     */
    private LocationState state;
    /**
     * False until the first page selection after attach, so that initial selection does not hide
     * the host's tabs.
     */
    boolean isNotFirstLaunch = false;

    public PrivilegesFragment() {

    }

    // creates a new instance of the Fragment.
    public static PrivilegesFragment newInstance() {
        return new PrivilegesFragment();
    }

    /**
     * Must run after onCreateView has stored inflatedView; taps on the share icon go to
     * shareImage.
     */
    private void findViews() {
        backgroundImage = (ImageView) inflatedView.findViewById(R.id.backgroundImage);
        pager = (ViewPager) inflatedView.findViewById(R.id.privileges_pager);
        pageIndicatorView = (OverflowPagerIndicator) inflatedView.findViewById(R.id.pageIndicatorView);
        shareImage = (AppCompatImageView) inflatedView.findViewById(R.id.share_image);
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });
    }

    /**
     * Brings the host tabs back three seconds after the pager settles, but only if the user is
     * still on the same page. For example, if the pager goes idle on item 3 and then moves to item
     * 4 within 3000 ms, 4 != 3 and nothing happens.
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

    public void setShareImageColor(int color) {
        shareImage.setColorFilter(color);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the view, keep it and return it
        inflatedView = inflater.inflate(R.layout.fragment_privileges, container, false);
        return inflatedView;
    }

    /**
     * Views are looked up before the pager is filled, because initPager uses pager and
     * pageIndicatorView. The first build passes true to force a feed refresh.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // find all needed views from the inflated view.
        findViews();

        // initialize the privileges pager.
        initPagerData(true);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Hides the page's overlay elements before capturing its card and restores them afterwards.
     * Without a current page fragment it falls back to sharing the whole pager with card id -1.
     */
    private void shareImage() {
        try {
            if (mCurrentFragment != null) {
                try {
                    mCurrentFragment.hideBeforeShare();
                    hostActivity.shareImage(mCurrentFragment.getScreenPrivilege(), mCurrentFragment.getCardId());
                } finally {
                    // The finally block restores the overlay even if sharing throws; the outer
                    // catch then returns, so the fallback pager share does not also run.
                    mCurrentFragment.showAfterShare();
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Reached only when no page fragment has been reported.
        if (hostActivity != null)
            hostActivity.shareImage(pager, -1);
    }

    /**
     * Lets AppUtils react to the new geofence state, then rebuilds with isForceRefresh true,
     * unlike the feed update handlers, which pass false.
     */
    @Subscribe
    public void onGeoFencingEvent(GeoFencingMPEvent event) {
        try {
            if (event != null) {
                AppUtils.handleStateChange(event.getState(), getActivity());
            }
            initPagerData(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Feed changes rebuild the pager without forcing a refresh.
     */
    @Subscribe
    public void onFeedUpdate(FeedUpdateEvent event) {
        try {
            initPagerData(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Subscribe
    public void onSavedFeedUpdateEvent(SavedFeedUpdateEvent event) {
        try {
            initPagerData(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
        // Reset on every attach so that the first page selection afterwards leaves the tabs
        // visible.
        isNotFirstLaunch = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Hands the existing inflated view to TabStacker rather than building a new one.
     */
    @Override
    public View onSaveTabFragmentInstance(Bundle outState) {
        return inflatedView;
    }


    @Override
    public void onRestoreTabFragmentInstance(Bundle outState) {

    }

    @Override
    public void onTabFragmentPresented(TabStacker.PresentReason presentReason) {

    }

    @Override
    public void onTabFragmentDismissed(TabStacker.DismissReason dismissReason) {

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Pairs with the unregister in onPause, so the @Subscribe handlers are registered only
            // while the fragment is resumed.
            MPEventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (hostActivity != null)
            hostActivity.updateHeaderView(false, 27);


    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            MPEventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the card list from two sources, in order: the server feed chosen by the location
     * state, then the hotel's locally saved cards. A card id already taken from one source is
     * skipped later. Each voucher uid found in the redeem list marks that voucher as redeemed. A
     * card whose like status is set has its uid added to the liked list, which is cached again at
     * the end.
     */
    private void initPagerData(final boolean isForceRefresh) {
        String currentStateNameFromCache;
        // A null or blank cached state leaves the name empty, and the state then falls back to
        // LocationState.C.
        if (StayTusCacheUtils.getState(hostActivity) != null && !StayTusCacheUtils.getState(hostActivity).trim().equalsIgnoreCase(""))
            currentStateNameFromCache = StayTusCacheUtils.getState(hostActivity);
        else
            currentStateNameFromCache = "";


        if (currentStateNameFromCache == null || currentStateNameFromCache.trim().equalsIgnoreCase("")) {
            state = LocationState.C;
        } else
            state = LocationState.getValue(StayTusCacheUtils.getState(hostActivity));


        final Calendar myCalendar = Calendar.getInstance();
        AppUtils.updateFeeds(myCalendar, hostActivity, null,isForceRefresh);
        FeedResult feedResult = AppUtils.getFeedResult();


        final ArrayList<FeedsCard> list = new ArrayList<>();
        final ArrayList<FeedsCard> likedImagesFromApi = new ArrayList<>();
        int feedIndex = state.getFeedIndex();
        ArrayList<FeedsCard> cards = new ArrayList<>();
        JsonArray redeemList = StayTusCacheUtils.getRedeemList();
        ArrayList<String> rlist = new ArrayList<>();
        if (redeemList != null) {
            for (int i = 0; i < redeemList.size(); i++) {
                // toString on a Gson string element keeps its JSON quotes, so a uid stored as ab12
                // comes back as "ab12", and the next line strips the quotes to ab12.
                String uid = ((JsonObject) redeemList.get(i)).get("uid").toString();
                uid = uid.replace("\"", "");
                rlist.add(uid);
            }
        }

        // get liked privileges ids from cache.
        ArrayList<String> likedPrivilegesList = StayTusCacheUtils.getLikedPrivilegesList();
        if (likedPrivilegesList == null)
            likedPrivilegesList = new ArrayList<>();


        // Card ids already placed, shared across both sources so that the same card cannot appear
        // twice.
        ArrayList<Integer> addedCardsIDs = new ArrayList<>();
        Status status = StayTusCacheUtils.getAppStatus();
        ArrayList<Integer> scenarios = new ArrayList<>();
        if (status != null)
            scenarios = status.getScenariosAsIntegers();
        try {
            // A status holding only the Invited scenario is widened to also accept Distant cards,
            // so [Invited] becomes [Invited, Distant].
            if (scenarios.size() == 1 && scenarios.get(0) == Scenario.Invited.getIndex()) {
                scenarios.add(Scenario.Distant.getIndex());
            }
        } catch (Exception e) {

        }
        if (feedResult != null) {

            ArrayList<Feed> feeds = feedResult.getFeeds();
            // Only the feed at the state's index is used; the other feeds are ignored.
            if (feeds != null)
                cards = feeds.get(feedIndex).getCards();
            if (cards == null)
                cards = new ArrayList<>();
            for (int i = 0; i < cards.size(); i++) {
                // A server card needs a voucher, a matching scenario, an unseen card id and a
                // valid week. No expiry, hidden or deleted check is made here, unlike for saved
                // cards.
                if (cards.get(i).getVoucher() != null
                        && cards.get(i).isInScenarioType(scenarios) && !addedCardsIDs.contains(cards.get(i).getCardId()) && isValidWeek(cards.get(i).getVoucher().getWeek())) {
                    FeedsCard card = cards.get(i);
                    String uid = card.getVoucher().getUid();
                    if (contains(rlist, uid))
                        card.getVoucher().setRedeemed(true);
                    // A card the server marks as liked is remembered by uid, so it is cached as
                    // liked and sorted into the liked group.
                    if (!likedPrivilegesList.contains(uid) && card.isLikeStatus())
                        likedPrivilegesList.add(uid);

                    if (likedPrivilegesList.contains(uid))
                        likedImagesFromApi.add(card);
                    else
                        list.add(card);
                    addedCardsIDs.add(cards.get(i).getCardId());
                }
            }

        }

        try {
            // LinkedHashSet drops entries equal to ones already present and keeps first-seen
            // order, so within each group server cards stay ahead of saved cards.
            Set<FeedsCard> unikList = new LinkedHashSet<>();
            Set<FeedsCard> likedUnikList = new LinkedHashSet<>();
            if (list.size() > 0)
                unikList.addAll(list);
            if (likedImagesFromApi.size() > 0)
                likedUnikList.addAll(likedImagesFromApi);
            // Without a feed result, the saved cards are looked up with an empty hotel name.
            final String hotel = feedResult != null ? feedResult.getHotel() : "";
            final SavedFeedCardList localHotelPrivileges = AppUtils.getSavedFeedCardList(getActivity(), hotel);

            if (localHotelPrivileges != null && localHotelPrivileges.getCardSet() != null) {
                for (FeedsCard card : localHotelPrivileges.getCardSet()) {
                    if (card.getVoucher() != null) {
                        String uid = card.getVoucher().getUid();
                        if (contains(rlist, uid))
                            card.getVoucher().setRedeemed(true);

                        if (!likedPrivilegesList.contains(uid) && card.isLikeStatus())
                            likedPrivilegesList.add(uid);


                        // Saved cards must also be unexpired, not hidden and not deleted, on top
                        // of the same scenario, week and duplicate-id rules.
                        if (!AppUtils.isExpired(card.getVoucher().getExpires()) &&
                                !addedCardsIDs.contains(card.getCardId()) && !card.isHidden() &&
                                !card.isDeleted()
                                && card.isInScenarioType(scenarios) && isValidWeek(card.getVoucher().getWeek())
                                ) {

                            if (likedPrivilegesList.contains(uid))
                                likedUnikList.add(card);
                            else
                                unikList.add(card);
                            addedCardsIDs.add(card.getCardId());
                        }


                    }

                }


            }
            // The lists are rebuilt from the sets, so the merged and de-duplicated cards replace
            // the server-only ones.
            list.clear();
            likedImagesFromApi.clear();
            list.addAll(new ArrayList<FeedsCard>(unikList));
            likedImagesFromApi.addAll(new ArrayList<FeedsCard>(likedUnikList));
            StayTusCacheUtils.cacheLikedPrivilegesList(likedPrivilegesList, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String hotelName = null;
        if (feedResult != null)
            hotelName = feedResult.getHotel();

        // Liked cards come first, then the rest: liked [A] with others [B, C] gives [A, B, C]. The
        // sort in initPager can still reorder them.
        likedImagesFromApi.addAll(list);
        initPager(likedImagesFromApi, isForceRefresh,hotelName);
    }


    /**
     * A null or empty list still produces one page, which is flagged to the adapter as the empty
     * page. listToIterate holds the page indexes 0 to n-1 and also sizes the indicator.
     */
    private void initPager(ArrayList<FeedsCard> privileges, final boolean isForceRefresh,final String hotelName) {
        ArrayList<Integer> listToIterate = new ArrayList<>();
        final boolean[] isEmptyPageShowed = {false};
        int privilegesSize = 0;
        if (privileges == null || privileges.size() == 0) {
            privilegesSize = 1;
            isEmptyPageShowed[0] = true;
            trackEmptyPrivilege(hotelName);
        } else
            privilegesSize = privileges.size();

        for (int i = 0; i < privilegesSize; i++)
            listToIterate.add(i);
        try {
            if (privileges != null && privileges.size() > 0) {
                try {

                    // sort cards
                    Collections.sort(privileges, new Comparator<FeedsCard>() {
                        @Override
                        public int compare(FeedsCard o1, FeedsCard o2) {
                            if (o1.getSortOrder() == o2.getSortOrder()) {
                                return 0;
                            }
                            if (o1.getSortOrder() > o2.getSortOrder()) {
                                return 1;
                            }
                            return -1;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            final PrivilegesInfinitPagerAdapter adapter;
            // The image-load callback passed here does nothing; the fragment itself is passed as
            // the listener for setCurrentFragment and setShareButton.
            adapter = new PrivilegesInfinitPagerAdapter(getChildFragmentManager(), privileges, getActivity(), isEmptyPageShowed[0], listToIterate, new LoadImageToTheParentImage() {
                @Override
                public void onLoad(Bitmap drawingCacheBitmap) {

                }
            },PrivilegesFragment.this);
            pager.setAdapter(adapter);

            // Each rebuild removes the previous handler first, so one page change is not handled
            // once for every earlier rebuild.
            if (mPagerHandler != null)
                pager.removeOnPageChangeListener(mPagerHandler);
            CircularViewPagerHandler privilegesCircularViewPagerHandler = new CircularViewPagerHandler(pager);
            mPagerHandler = privilegesCircularViewPagerHandler;
            pager.addOnPageChangeListener(privilegesCircularViewPagerHandler);
            pager.setOffscreenPageLimit(1);

            privilegesCircularViewPagerHandler.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    onPrivilegePageSelected(position,adapter);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // The tabs return only after scrolling stops, through the delayed check in
                    // showTab.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        showTab(pager.getCurrentItem());
                    }
                }
            });
            // The dot color comes from the first card, and only when there is more than one card.
            // A color string that parseColor rejects throws, and the outer catch then returns
            // before the indicator and the card jump are set up.
            if (privileges != null && privileges.size() > 1) {
                int color = Color.parseColor(privileges.get(0).getColor());
                pageIndicatorView.setDotColor(color);
            }

            pageIndicatorView.initIndicators(listToIterate.size());

            // notify listeners about the first page once the pager has been set up.
            try {
                // After 400 ms, page 0 is posted as the current page on the default EventBus, so
                // subscribers learn the first page without a selection event.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new PrivilegesPageChangedEvent(0));
                    }
                }, 400);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {

            // A pending card id other than -1 asks the pager to open that card. The probe card
            // carries only the id, so indexOf finds it only if FeedsCard equality compares card
            // ids. The pager item is the list index plus one, and the request is reset to -1 once
            // applied so that later rebuilds do not jump again.
            int cardIdToShow = hostActivity.getCardIdToShow();
            if (cardIdToShow != -1) {
                FeedsCard card = new FeedsCard();
                card.setCardId(cardIdToShow);
                int index = privileges.indexOf(card);
                if (index != -1) {
                    final int finalIndex = index;
                    pager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pager.setCurrentItem(finalIndex + 1, false);
                            hostActivity.setCardIdToShow(-1);
                        }
                    }, 50);
                }
            }
        } catch (Exception e) {

        }


    }

    private void trackEmptyPrivilege(final String hotelName) {
    }

    /**
     * Recolors the indicator from the card at the pager position, moves the indicator and posts
     * the position on the default EventBus. Each step has its own catch, so a failure in one, such
     * as a position outside the card data, does not stop the others.
     */
    private void onPrivilegePageSelected(final int position, PrivilegesInfinitPagerAdapter adapter) {
        try {
            mCurrentIndex = position;
            int color = Color.parseColor(adapter.getPrivilegesData().get(position).getColor());

            pageIndicatorView.setDotColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            pageIndicatorView.onPageSelected(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            EventBus.getDefault().post(new PrivilegesPageChangedEvent(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first selection after attach only sets the flag; later selections hide the tabs
        // unless adapter.isEmpty() is true.
        if (isNotFirstLaunch && !adapter.isEmpty())
            hostActivity.hideTabs();
        else
            isNotFirstLaunch = true;
    }

    /**
     * Case-insensitive membership test; a null val matches nothing, because equalsIgnoreCase(null)
     * returns false.
     */
    private boolean contains(ArrayList<String> list, String val) {
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).equalsIgnoreCase(val))
                return true;
        return false;
    }

    /**
     * Called by the adapter with the visible page fragment; the share icon takes that page's text
     * color.
     */
    @Override
    public void setCurrentFragment(PrivilegeFragment privilegeFragment) {
        mCurrentFragment = privilegeFragment;
        if (privilegeFragment != null)
            shareImage.setColorFilter(privilegeFragment.getTextColor());
    }

    @Override
    public void setShareButton(int visibility) {
        shareImage.setVisibility(visibility);

    }

    /**
     * Rejects null, the empty string and the all-zero string "0000000"; any other non-empty string
     * passes, even a single character.
     */
    public boolean isValidWeek(String week) {
        if (TextUtils.isEmpty(week))
            return false;
        return !week.equalsIgnoreCase("0000000");

    }

    /**
     * Callback that receives a bitmap; the adapter built in initPager gets an instance that
     * ignores it.
     */
    public interface LoadImageToTheParentImage {
        void onLoad(Bitmap bitmap);
    }
}

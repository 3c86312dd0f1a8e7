/*
 * Supplies the fragments for a circular pager of timely tip cards. getFragmentForItem turns each
 * item value from the base adapter into a TimelyTipFragment for the matching FeedsCard, or an
 * AboutFragment placeholder when there are no cards. Each created tip fragment is recorded as the
 * arrow delegate for its position, and animateArrowIfRequired later calls animate on the delegates
 * stored for a position. The IFragmentListener is told which tip fragment is primary and, on each
 * page creation, whether the share button should show.
 */
package com.android.staytusguestapp.utils.screensUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.staytusguestapp.controllers.inAppViews.menu.AboutFragment;
import com.android.staytusguestapp.controllers.inAppViews.timelyTips.TimelyTipFragment;
import com.android.staytusguestapp.customViews.circularViewPager.BaseCircularViewPagerAdapter;
import com.android.staytusguestapp.delegates.general.AnimateArrowDelegate;
import com.android.staytusguestapp.enums.ScreenType;
import com.android.staytusguestapp.models.bind.FeedsCard;

import java.util.ArrayList;

public class TimelyTipsInfinitePagerAdapter extends BaseCircularViewPagerAdapter<Integer> {
    private Context context;
    private ArrayList<FeedsCard> timelyTipsData;
    private ArrayList<Pair<Integer, AnimateArrowDelegate>> allDelegates;

    /**
     * Read only by isEmpty; the placeholder decision uses timelyTipsData instead.
     */
    private boolean empty;
    private IFragmentListener mFragmentListener;

    public TimelyTipsInfinitePagerAdapter(FragmentManager fm, ArrayList<FeedsCard> contents, Context context,
                                          boolean empty, ArrayList<Integer> data, IFragmentListener listener) {
        super(fm, data);
        this.context = context;
        this.timelyTipsData = contents;
        this.allDelegates = new ArrayList<>();
        // A null card list becomes an empty one, so pages fall back to the AboutFragment
        // placeholder.
        if (timelyTipsData == null) timelyTipsData = new ArrayList<>();
        this.mFragmentListener = listener;
        this.empty = empty;
    }
    public boolean isEmpty() {
        return empty;
    }

    public interface IFragmentListener {
        void setCurrentFragment(TimelyTipFragment fragment);

        void setShareButton(int visibility);
    }

    public ArrayList<FeedsCard> getTimelyTipsData() {
        return timelyTipsData;
    }

    public void setTimelyTipsData(ArrayList<FeedsCard> timelyTipsData) {
        this.timelyTipsData = timelyTipsData;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Placeholder pages are AboutFragment instances, so the listener is given null for them.
        if (object instanceof TimelyTipFragment) {
            mFragmentListener.setCurrentFragment((TimelyTipFragment) object);
        } else {
            mFragmentListener.setCurrentFragment(null);
        }
        super.setPrimaryItem(container, position, object);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected Fragment getFragmentForItem(Integer integer) {
        Fragment fr;
        // The item value indexes timelyTipsData directly, so every value in the base adapter's
        // data must be below the card count.
        if (timelyTipsData == null || timelyTipsData.size() == 0) {
            fr = new AboutFragment();
            Bundle bu = new Bundle();
            bu.putInt("screenType", ScreenType.TIPS.getType());
            fr.setArguments(bu);
            this.mFragmentListener.setShareButton(View.GONE);
        } else {
            fr = new TimelyTipFragment();
            Bundle args = new Bundle();
            args.putSerializable("Timely_tips", this.timelyTipsData.get(integer));
            fr.setArguments(args);
            this.mFragmentListener.setShareButton(View.VISIBLE);
            // Only real tip pages are registered, so placeholder pages never become arrow
            // delegates.
            addThisFragment(fr, integer);
        }
        return fr;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // An IndexOutOfBoundsException from the base adapter is printed and swallowed.
            super.destroyItem(container, position, object);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    // Registers the fragment as the arrow delegate for this position, replacing any earlier one
    private void addThisFragment(Fragment fragment, Integer pos) {

        if (allDelegates == null)
            allDelegates = new ArrayList<>();

        // Ends up holding the index of the last pair whose position equals pos, compared with
        // equals because both are Integer objects.
        Integer lessObject = null;
        for (int i = 0; i < allDelegates.size(); i++) {
            if (allDelegates.get(i).first.equals(pos)) {
                lessObject = i;
            }
        }
        if (lessObject != null) {
            // The old pair is removed and the new one appended, so a re-created page moves to the
            // end; with [(0,A),(1,B)] and pos 0 with fragment C the list becomes [(1,B),(0,C)].
            allDelegates.remove(allDelegates.get(lessObject));
            allDelegates.add(new Pair(pos, (AnimateArrowDelegate) fragment));
        } else {
            // The fragment must implement AnimateArrowDelegate, otherwise this cast throws
            // ClassCastException out of getFragmentForItem.
            allDelegates.add(new Pair(pos, (AnimateArrowDelegate) fragment));
        }
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        try {
            // Any exception from restoring saved pager state is silently discarded.
            super.restoreState(state, loader);
        } catch (Exception e) {
            //ignore
        }
    }

    public void animateArrowIfRequired(int pos){
        try {
            if(allDelegates == null)
                allDelegates = new ArrayList<>();
            for (int i = 0; i < allDelegates.size(); i++) {
                // first is unboxed for the comparison with pos, so every delegate stored for that
                // position is animated; any exception is printed.
                if (allDelegates.get(i).first == pos) {
                    allDelegates.get(i).second.animate(pos);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Supplies the fragments for a circular pager of privilege cards. For each item value the base
 * adapter asks for, getFragmentForItem builds a PrivilegeFragment holding the matching FeedsCard,
 * or an AboutFragment placeholder when there are no cards. Whenever a page becomes primary, the
 * IFragmentListener learns which PrivilegeFragment is current, and creating a page also sets its
 * share button visibility. The adapter also keeps position-keyed arrow delegates for
 * animateArrowIfRequired, bitmaps and the first card's image for callers, and forwards bitmaps to
 * the parent image through loadImageInterface.
 */
package com.android.staytusguestapp.utils.screensUtils;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.android.staytusguestapp.controllers.inAppViews.privileges.PrivilegeFragment;
import com.android.staytusguestapp.controllers.inAppViews.privileges.PrivilegesFragment;
import com.android.staytusguestapp.customViews.circularViewPager.BaseCircularViewPagerAdapter;
import com.android.staytusguestapp.delegates.general.AnimateArrowDelegate;
import com.android.staytusguestapp.enums.ScreenType;
import com.android.staytusguestapp.models.bind.FeedsCard;

import java.util.ArrayList;

public class PrivilegesInfinitPagerAdapter extends BaseCircularViewPagerAdapter<Integer> {
    private ArrayList<FeedsCard> privilegesData;
    private Context context;
    /**
     * Position and delegate pairs searched by animateArrowIfRequired; entries come from
     * setAllDelegates or from callers adding to the list returned by getAllDelegates.
     */
    private ArrayList<Pair<Integer, AnimateArrowDelegate>> allDelegates;

    PrivilegesFragment.LoadImageToTheParentImage loadImageInterface;

    private String firstImageResource;
    private Bitmap lastFragmentBitmap;
    private Bitmap firstFragmentBitmap;
    private ArrayList<Integer> data;

    private IFragmentListener mFragmentListener;
    /**
     * Given by the caller and read only by isEmpty; getFragmentForItem picks the placeholder from
     * privilegesData, not from this flag.
     */
    private boolean empty;

    public PrivilegesInfinitPagerAdapter(FragmentManager fm, ArrayList<FeedsCard> contents, Context context,
                                         boolean empty, ArrayList<Integer> data, PrivilegesFragment.LoadImageToTheParentImage loadImageInterface, IFragmentListener listener) {
        super(fm, data);
        this.data = data;
        this.context = context;
        this.privilegesData = contents;
        this.loadImageInterface = loadImageInterface;
        this.allDelegates = new ArrayList<>();
        this.empty = empty;
        // A null card list becomes an empty one, so getFragmentForItem then yields the
        // AboutFragment placeholder instead of indexing into null.
        if (privilegesData == null) privilegesData = new ArrayList<>();
        this.mFragmentListener = listener;

        // Caches the first card's image for getFirstImageResource; any exception while reading it
        // is printed and leaves the field null.
        try {
            if (privilegesData != null && privilegesData.size() > 0) {
                this.firstImageResource = privilegesData.get(0).getImage();
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    public boolean isEmpty() {
        return empty;
    }

    public ArrayList<Pair<Integer, AnimateArrowDelegate>> getAllDelegates() {
        return allDelegates;
    }

    public void setAllDelegates(ArrayList<Pair<Integer, AnimateArrowDelegate>> delegates) {
        this.allDelegates = delegates;
    }

    public interface IFragmentListener {
        void setCurrentFragment(PrivilegeFragment fragment);

        void setShareButton(int visibility);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // Placeholder pages are AboutFragment instances, so the listener is given null while one
        // of them is showing.
        if (object instanceof PrivilegeFragment) {
            mFragmentListener.setCurrentFragment((PrivilegeFragment) object);
        } else {
            mFragmentListener.setCurrentFragment(null);
        }

        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // An IndexOutOfBoundsException from the base adapter is printed and swallowed so that
        // paging carries on.
        try {
            super.destroyItem(container, position, object);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }


    public String getFirstImageResource() {
        return firstImageResource;
    }

    public void setFirstImageResource(String firstImageResource) {
        this.firstImageResource = firstImageResource;
    }


    public ArrayList<Integer> getData() {
        return data;
    }

    public void setData(ArrayList<Integer> data) {
        this.data = data;
    }


    public Bitmap getFirstFragmentBitmap() {
        return firstFragmentBitmap;
    }

    public void setFirstFragmentBitmap(Bitmap firstFragmentBitmap) {
        this.firstFragmentBitmap = firstFragmentBitmap;
    }

    public Bitmap getLastFragmentBitmap() {
        return lastFragmentBitmap;
    }

    public void setLastFragmentBitmap(Bitmap lastFragmentBitmap) {
        this.lastFragmentBitmap = lastFragmentBitmap;
    }


    public ArrayList<FeedsCard> getPrivilegesData() {
        return privilegesData;
    }

    public void setPrivilegesData(ArrayList<FeedsCard> privilegesData) {
        this.privilegesData = privilegesData;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private void addThisFragment(Fragment fragment, Integer pos) {

        if (allDelegates == null)
            allDelegates = new ArrayList<>();
    }

    @Override
    protected Fragment getFragmentForItem(Integer integer) {
        Fragment fr;
        // The item value is used directly as an index into privilegesData, so every value in the
        // base adapter's data must be below its size; with three cards only items 0, 1 and 2 are
        // valid.
        if (privilegesData == null || privilegesData.size() == 0) {
            fr = new AboutFragment();
            Bundle bu = new Bundle();
            bu.putInt("screenType", ScreenType.PRIVILEGE.getType());
            fr.setArguments(bu);
            // Share visibility is set as a side effect of creating each page, so the most recently
            // created page decides it, not the one on screen.
            this.mFragmentListener.setShareButton(View.GONE);
        } else {
            fr = new PrivilegeFragment();
            Bundle args = new Bundle();
            args.putSerializable("Privilege", this.privilegesData.get(integer));
            args.putInt("Position", integer);
            fr.setArguments(args);
            addThisFragment(fr, integer);
            this.mFragmentListener.setShareButton(View.VISIBLE);
        }
        return fr;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        // Any exception from restoring saved pager state is silently discarded.
        try {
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
                // first is an Integer unboxed for the comparison, so positions compare by value;
                // every delegate registered for pos is animated, and any exception is printed.
                if (allDelegates.get(i).first == pos) {
                    allDelegates.get(i).second.animate(pos);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadThisImage(Bitmap imageToLoad){
        // Does nothing when no image-loading callback was supplied.
        if(this.loadImageInterface != null) {
            this.loadImageInterface.onLoad(imageToLoad);
        }
    }
}

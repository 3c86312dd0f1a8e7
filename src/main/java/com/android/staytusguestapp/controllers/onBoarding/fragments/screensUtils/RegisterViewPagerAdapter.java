/*
 * Supplies the onboarding pager with one WelcomeDetailsFragment per (title, detail) pair. Every
 * fragment is created once in the constructor, and getItem hands out those same instances by
 * position. The pair list sets both which fragments are built and the page count, so page i shows
 * pair i.
 */
package com.android.staytusguestapp.controllers.onBoarding.fragments.screensUtils;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class RegisterViewPagerAdapter extends FragmentPagerAdapter {
    Context context;
    ArrayList<Pair<String,String>> contentData;
    ArrayList<WelcomeDetailsFragment> welcomeDetailsFragments;


    // Constructor to initialize the dependencies
    public RegisterViewPagerAdapter(FragmentManager fm, ArrayList<Pair<String,String>> contentData, Context context) {
        super(fm);
        this.context=context;
        this.contentData = contentData;

        // A null list is replaced by an empty one so the loop and getCount still work and the
        // pager shows zero pages.
        if(contentData == null)
        {
         this.contentData   = new ArrayList<>();
        }
        welcomeDetailsFragments = new ArrayList<>();
        for (int counter = 0; counter< this.contentData.size();counter++)
        {
            Pair<String,String> contentDataItem = this.contentData.get(counter);

            WelcomeDetailsFragment welcomeDetailsFragment = new WelcomeDetailsFragment();
            // Each fragment gets its pair's first value under "title", its second under "detail",
            // and its index under "Position"; for three pairs the indexes are 0, 1 and 2.
            Bundle args = new Bundle();
            args.putString("title", contentDataItem.first);
            args.putString("detail", contentDataItem.second);
            args.putInt("Position", counter);
            welcomeDetailsFragment.setArguments(args);
            welcomeDetailsFragments.add(welcomeDetailsFragment);
        }
    }

    // Return the corresponding fragment for the position of the page to be displayed
    @Override
    public Fragment getItem(int position) {
        // Returns the instance built in the constructor for this index; an index outside 0 to size
        // minus one makes ArrayList.get throw IndexOutOfBoundsException.
        return welcomeDetailsFragments.get(position);
    }

    // Return the count of the pages
    @Override
    public int getCount() {
        return contentData.size();
    }


}

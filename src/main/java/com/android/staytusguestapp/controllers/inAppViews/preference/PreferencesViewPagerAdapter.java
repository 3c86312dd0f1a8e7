/*
 * FragmentPagerAdapter with one PreferenceDetailsFragment page per PreferenceScreenType. All pages
 * are built in the constructor and share the same Preferences and change listener.
 */
package com.android.staytusguestapp.controllers.inAppViews.preference;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.staytusguestapp.controllers.inAppViews.preference.preferenceDetails.PreferenceDetailsFragment;
import com.android.staytusguestapp.delegates.general.PreferenceChangeListener;
import com.android.staytusguestapp.enums.PreferenceScreenType;
import com.android.staytusguestapp.models.user.Preferences;

import java.util.ArrayList;

public class PreferencesViewPagerAdapter extends FragmentPagerAdapter {


    Context context;
    ArrayList<PreferenceScreenType> contentData;
    ArrayList<PreferenceDetailsFragment> preferenceDetailsFragments;
    private Preferences preferences;
    private PreferenceChangeListener preferenceChangeListener;

    public PreferencesViewPagerAdapter(@NonNull FragmentManager fm,  ArrayList<PreferenceScreenType> contents, Context context, Preferences preferences, PreferenceChangeListener preferenceChangeListener) {
        super(fm);
        this.context = context;
        this.contentData = contents;
        this.preferences = preferences;
        this.preferenceChangeListener = preferenceChangeListener;
        // A null list becomes an empty one, so getCount returns 0 and no pages are built.
        if (contents == null) {
            this.contentData = new ArrayList<>();
        }
        preferenceDetailsFragments = new ArrayList<>();

        // Pages are created up front in list order, so page i maps to contentData.get(i); for
        // example, [PreferenceMyFood, PreferenceMyDrink] gives two pages, with index 1 being the
        // drink page.
        for (int i= 0;i<contentData.size();i++){
            preferenceDetailsFragments.add(new PreferenceDetailsFragment(contentData.get(i),this.preferences,this.preferenceChangeListener));
        }

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance instead of creating a new one; position must be below
        // getCount.
        return preferenceDetailsFragments.get(position);
    }

    @Override
    public int getCount() {
        return contentData.size();
    }


}

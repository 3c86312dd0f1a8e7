/*
 * Adapter for a list of PreferencesInnerItem rows. Each row is drawn by a PrefernceHolder, which
 * is given the same shared Preferences and change listener on every bind.
 */
package com.android.staytusguestapp.controllers.inAppViews.preference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.delegates.general.PreferenceChangeListener;
import com.android.staytusguestapp.models.user.Preferences;

import java.util.ArrayList;

public class PreferenceDetailRecyclerAdapter extends RecyclerView.Adapter<PrefernceHolder>{

    /**
     * The caller's list is kept by reference, so getItemCount and binding always reflect its
     * current contents.
     */
    ArrayList<PreferencesInnerItem> allPreferencesInnerItems;
    Context context;
    Preferences preferences;
    PreferenceChangeListener preferenceChangeListener;

    public PreferenceDetailRecyclerAdapter(ArrayList<PreferencesInnerItem> allPreferencesInnerItems, Context context, Preferences preferences, PreferenceChangeListener preferenceChangeListener) {
        this.allPreferencesInnerItems = allPreferencesInnerItems;
        this.context = context;
        this.preferences = preferences;
        this.preferenceChangeListener = preferenceChangeListener;
    }


    @NonNull
    @Override
    public PrefernceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.perfernce_item_layout, parent, false);
        PrefernceHolder staytusUpdateHolder = new PrefernceHolder(view);
        // A tap on the row's root also goes to the holder; its onClick toggles the like only for
        // its three inner views and otherwise just redraws.
        view.setOnClickListener(staytusUpdateHolder);
        return staytusUpdateHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PrefernceHolder holder, int position) {
        // Each bind hands over the shared preferences, from which the holder works out the liked
        // state again.
        holder.onBind(allPreferencesInnerItems.get(position),preferences,preferenceChangeListener);
    }

    @Override
    public int getItemCount() {
        return allPreferencesInnerItems.size();
    }
}

/*
 * Mutable pair of a PreferencesItem and its PreferenceStatus. PrefernceHolder overwrites the
 * status on bind and on tap, and hands the same object to the change listener.
 */
package com.android.staytusguestapp.controllers.inAppViews.preference;

import com.android.staytusguestapp.enums.PreferenceStatus;
import com.android.staytusguestapp.enums.PreferencesItem;

public class PreferencesInnerItem {
    private PreferencesItem item;
    /**
     * Changed in place by the holder, so whoever holds the list sees the latest liked or
     * unselected state.
     */
    private PreferenceStatus preferenceStatus;

    public PreferencesInnerItem(PreferencesItem item, PreferenceStatus preferenceStatus) {
        this.item = item;
        this.preferenceStatus = preferenceStatus;
    }

    public PreferenceStatus getPreferenceStatus() {
        return preferenceStatus;
    }

    public void setPreferenceStatus(PreferenceStatus preferenceStatus) {
        this.preferenceStatus = preferenceStatus;
    }

    public PreferencesItem getItem() {
        return item;
    }

    public void setItem(PreferencesItem item) {
        this.item = item;
    }
}

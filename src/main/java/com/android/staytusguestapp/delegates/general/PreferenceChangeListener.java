/*
 * Single callback, onItemChange, handing a changed PreferencesInnerItem to whoever listens for
 * preference edits.
 */
package com.android.staytusguestapp.delegates.general;

import com.android.staytusguestapp.controllers.inAppViews.preference.PreferencesInnerItem;

public interface PreferenceChangeListener {
    void onItemChange(PreferencesInnerItem preferencesInnerItem);
}

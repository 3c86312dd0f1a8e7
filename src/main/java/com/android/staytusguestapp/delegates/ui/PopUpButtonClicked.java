/*
 * Single-method callback for a popup button click, carrying no data.
 */
package com.android.staytusguestapp.delegates.ui;

public interface PopUpButtonClicked {
    void onButtonClicked();
}

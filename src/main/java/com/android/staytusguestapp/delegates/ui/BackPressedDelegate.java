/*
 * Single-method hook that lets an implementer handle a back-press event.
 */
package com.android.staytusguestapp.delegates.ui;

public interface BackPressedDelegate {
    void onBackPressed();
}

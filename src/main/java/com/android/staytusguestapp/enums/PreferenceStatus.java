/*
 * Two plain states, liked and unselected, with no attached data.
 */
package com.android.staytusguestapp.enums;

public enum PreferenceStatus {
    liked, unselected
}

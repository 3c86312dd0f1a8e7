/*
 * Two-valued Yes or No choice with no attached data; Yes has ordinal 0.
 */
package com.android.staytusguestapp.enums;

public enum  CanSeeFeeds {
    Yes,
    No
}

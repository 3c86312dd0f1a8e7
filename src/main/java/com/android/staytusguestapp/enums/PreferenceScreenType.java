/*
 * Eight plain constants for preference screens, declared in order from PreferenceAboutFirst to
 * PreferenceSuccess.
 */
package com.android.staytusguestapp.enums;

public enum PreferenceScreenType {
    PreferenceAboutFirst, PreferenceAboutSecond, PreferenceAboutThird, PreferenceMyFood, PreferenceMyDrink, PreferenceMySPA, PreferenceMyActivities, PreferenceSuccess
}

/*
 * Receives the picked Country together with its position from the country picker.
 */
package com.android.staytusguestapp.customViews.countrypicker;

public interface CountryPickerCallbacks {
    void onCountrySelected(Country country, int countryPosition);
}

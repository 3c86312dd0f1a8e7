package com.android.staytusguestapp.customViews.countrypicker;

/**
 * A country as the picker lists it: ISO 3166 code (e.g. "gb"), international dialing code without
 * the plus (e.g. "44") and display name.
 */
public class Country {

    private final String isoCode;
    private final String dialingCode;
    private final String name;

    public Country(String isoCode, String dialingCode, String name) {
        this.isoCode = isoCode;
        this.dialingCode = dialingCode;
        this.name = name;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getDialingCode() {
        return dialingCode;
    }

    public String getName() {
        return name;
    }
}

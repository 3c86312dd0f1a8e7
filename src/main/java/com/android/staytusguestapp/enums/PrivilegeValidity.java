/*
 * Ten plain validity states, from VALID_IN_FUTURE_DATE through REDEEMED, with no attached data.
 */
package com.android.staytusguestapp.enums;

public enum PrivilegeValidity {
    VALID_IN_FUTURE_DATE,
    VALID_TOMORROW,
    VALID_TODAY,
    VALID_TONIGHT,
    EXPIRES_TODAY,
    EXPIRES_TONIGHT,
    EXPIRES_IN_TIME,
    EXPIRED,
    ALL_DAY,
    REDEEMED
}

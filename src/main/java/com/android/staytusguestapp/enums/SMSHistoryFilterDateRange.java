/*
 * Four plain date-range constants, Today through ThinsYest, with no attached data.
 */
package com.android.staytusguestapp.enums;

public enum SMSHistoryFilterDateRange {
    Today, ThisWeek, ThisMonth, ThinsYest
}

package com.android.staytusguestapp.enums;

/**
 * The type of login by the user
 */
public enum LoginType {
    /**
     * No explicit codes, so the ordinals are 0 and 1 in this order.
     */
    SCAN_CODE,  ROOM_NUMBER
}

package com.android.staytusguestapp.enums;

/**
 *  Countries that exist in the application
 */
public enum Country {
    /**
     * No stored value, so renaming or reordering changes name() and ordinal().
     */
    LB,
    EG
}

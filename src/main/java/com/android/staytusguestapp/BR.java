package com.android.staytusguestapp;

/**
 * Ids of the data-binding variables; the binding classes compare setVariable ids against these.
 */
public class BR {
    public static final int _all = 0;

    public static final int chatViewModel = 1;

    public static final int viewModel = 2;
}

/*
 * Holds one mutable int state that starts at DECISION_INVALID; four decision constants are
 * defined.
 */
package com.android.staytusguestapp.ssl;

class MTMDecision {

    public static final int DECISION_INVALID = 0;
    public static final int DECISION_ABORT = 1;
    public static final int DECISION_ONCE = 2;
    public static final int DECISION_ALWAYS = 3;
    int state = DECISION_INVALID;
}

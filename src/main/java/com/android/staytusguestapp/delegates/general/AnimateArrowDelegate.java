package com.android.staytusguestapp.delegates.general;

/**
 * Implemented by pager pages that animate their arrow when the pager settles on them.
 */
public interface AnimateArrowDelegate {
    void animate(int position);
}

/*
 * Holds a single int position set at construction, readable through getPos only.
 */
package com.android.staytusguestapp.events;

public class TTPageChangedEvent {
    int pos;
    public TTPageChangedEvent(int position){
        pos=position;
    }

    public int getPos() {
        return pos;
    }
}

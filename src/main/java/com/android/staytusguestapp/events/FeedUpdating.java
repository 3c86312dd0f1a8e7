/*
 * Serializable and field-less; nothing but the class itself distinguishes one instance.
 */
package com.android.staytusguestapp.events;

import java.io.Serializable;

public class FeedUpdating implements Serializable {
    public FeedUpdating() {
    }
}

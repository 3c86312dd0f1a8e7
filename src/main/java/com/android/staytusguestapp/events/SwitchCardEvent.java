/*
 * Serializable with no fields; only its type carries meaning.
 */
package com.android.staytusguestapp.events;

import java.io.Serializable;

public class SwitchCardEvent implements Serializable {
    public SwitchCardEvent() {
    }
}

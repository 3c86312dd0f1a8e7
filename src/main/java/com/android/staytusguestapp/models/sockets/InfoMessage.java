package com.android.staytusguestapp.models.sockets;

import java.io.Serializable;

/**
 * The info line of a room status event (someone added, removed, renamed...), read by Gson.
 */
public class InfoMessage implements Serializable {

    private String id;

    private String text;

    private long time;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }
}

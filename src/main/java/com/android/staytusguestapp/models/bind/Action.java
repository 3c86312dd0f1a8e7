package com.android.staytusguestapp.models.bind;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A card action. type holds an ActionType code; data is the phone number, address, URL or event
 * date the action works on.
 */
public class Action implements Serializable {

    private int type;
    private String title;
    private String data;

    public Action(JSONObject actionJSON) {
        if (actionJSON == null) {
            return;
        }

        type = actionJSON.optInt("type");
        title = actionJSON.optString("title");
        data = actionJSON.optString("data");
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getData() {
        return data;
    }
}

package com.android.staytusguestapp.models.error;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Error body of a failed call. Built from the body JSON, or read by Gson where it is the "error"
 * object of a response, in both cases from the key "message".
 */
public class Error implements Serializable {

    private String message;

    /**
     * Null data leaves message null; a missing key gives an empty string.
     */
    public Error(JSONObject data) {
        if (data == null) {
            return;
        }

        message = data.optString("message");
    }

    public String getMessage() {
        return message;
    }
}

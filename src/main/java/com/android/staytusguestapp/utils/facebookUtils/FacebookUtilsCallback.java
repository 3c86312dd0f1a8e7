/*
 * Receives the outcome of a FacebookUtils login: the profile JSON, a cancellation or the login
 * error.
 */
package com.android.staytusguestapp.utils.facebookUtils;

import com.facebook.FacebookException;

import org.json.JSONObject;

public interface FacebookUtilsCallback {
    void onCompleted(JSONObject object);

    void onCancel();

    void onError(FacebookException exception);
}

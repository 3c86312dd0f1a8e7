/*
 * Holds a message, a token and a URL that Gson maps from the JSON keys "message", "token" and
 * "url" onto the m-prefixed fields. The setters for token and message keep the m prefix in their
 * names.
 */
package com.android.staytusguestapp.models.sendfile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("token")
    private String mToken;
    @SerializedName("url")
    private String mUrl;

    public String getToken() {
        return mToken;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setmToken(String mToken) {
        this.mToken = mToken;
    }
    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}

package com.android.staytusguestapp.models.register;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The signed-up account. The sign-up and verify calls give it through Gson, the legacy register
 * call through the JSON constructor, and it is cached as the account info.
 * emailConfirmedNew is the server's "emailConfirmed" flag. emailConfirmed and detailUpdated are
 * set by the app once the email check and the profile step are done, so emailConfirmed is kept
 * under its own key.
 */
public class RegisterResult implements Serializable {

    private int id;
    private String userUuid;
    private String email;
    private String authToken;
    private String error;
    @SerializedName("emailConfirmed")
    private boolean emailConfirmedNew;
    @SerializedName("appEmailConfirmed")
    private boolean emailConfirmed;
    private boolean detailUpdated;
    private long calledTime;

    /**
     * Missing strings become empty strings and a missing id 0.
     */
    public RegisterResult(JSONObject data) {
        if (data == null) {
            return;
        }

        id = data.optInt("id");
        userUuid = data.optString("userUuid");
        email = data.optString("email");
        authToken = data.optString("authToken");
        emailConfirmedNew = data.optBoolean("emailConfirmed");
    }

    public int getId() {
        return id;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getEmail() {
        return email;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getError() {
        return error;
    }

    public boolean isEmailConfirmedNew() {
        return emailConfirmedNew;
    }

    public boolean isEmailConfirmed() {
        return emailConfirmed;
    }

    public void setEmailConfirmed(boolean emailConfirmed) {
        this.emailConfirmed = emailConfirmed;
    }

    public boolean isDetailUpdated() {
        return detailUpdated;
    }

    public void setDetailUpdated(boolean detailUpdated) {
        this.detailUpdated = detailUpdated;
    }

    public long getCalledTime() {
        return calledTime;
    }

    public void setCalledTime(long calledTime) {
        this.calledTime = calledTime;
    }
}

/*
 * Holds a response envelope for Gson: "data" maps to a Data object, "status" to a string and
 * "error" to an Error object, each with its own getter and setter.
 */
package com.android.staytusguestapp.models.sendfile;

import com.android.staytusguestapp.models.error.Error;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseStatus implements Serializable {

    @SerializedName("data")
    private Data mData;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("error")
    private Error mError;

    public Data getData() {
        return mData;
    }

    public void setData(Data mData) {
        this.mData = mData;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public Error getError() {
        return mError;
    }

    public void setError(Error mError) {
        this.mError = mError;
    }
}

/*
 * Carries a response's status string and error, which Gson maps from the status and error keys,
 * plus a time value; the status can be set but has no getter here.
 */
package com.android.staytusguestapp.models.directory;

import com.android.staytusguestapp.models.error.Error;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseStatus implements Serializable {

    @SerializedName("status")
    private String mStatus;
    @SerializedName("error")
    private Error mError;

    private long time;

    public Error getError() {
        return mError;
    }

    public void setError(Error res) {
        mError = res;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

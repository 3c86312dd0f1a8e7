/*
 * Holds the app-version check result that Gson fills from a server response: the recommended and
 * mandatory version strings, and two flags saying whether an update is required or merely
 * available. Gson binds each field by the key in its SerializedName annotation, so those strings,
 * not the Java field names, must match the response. Absent keys leave the strings null and the
 * flags false.
 */
package com.android.staytusguestapp.models.app;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppVersion implements Serializable {

    @SerializedName("recommendedVersion")
    private String mRecommendedVersion;

    @SerializedName("mandatoryVersion")
    private String mMandatoryVersion;

    /**
     * The two flag keys use snake_case while the version keys above use camelCase; each annotation
     * must match the response key exactly.
     */
    @SerializedName("mandatory_update_required")
    private boolean mMandatoryUpdateRequired;

    @SerializedName("recommended_update_available")
    private boolean mRecommendedUpdateAvailable;

    public String getRecommendedVersion() {
        return mRecommendedVersion;
    }

    public void setRecommendedVersion(String recommendedVersion) {
        mRecommendedVersion = recommendedVersion;
    }

    public String getMandatoryVersion() {
        return mMandatoryVersion;
    }

    public void setMandatoryVersion(String mandatoryVersion) {
        mMandatoryVersion = mandatoryVersion;
    }

    public boolean isMandatoryUpdateRequired() {
        return mMandatoryUpdateRequired;
    }

    public void setMandatoryUpdateRequired(boolean mandatoryUpdateRequired) {
        mMandatoryUpdateRequired = mandatoryUpdateRequired;
    }

    public boolean isRecommendedUpdateAvailable() {
        return mRecommendedUpdateAvailable;
    }

    public void setRecommendedUpdateAvailable(boolean recommendedUpdateAvailable) {
        mRecommendedUpdateAvailable = recommendedUpdateAvailable;
    }
}

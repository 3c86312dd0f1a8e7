/*
 * Callbacks for saving a profile, with failure split into a described failure, a connection error,
 * a parameter error and a separate server-response message.
 */
package com.android.staytusguestapp.delegates.network;

public interface ProfileSaveDelegate {
    void onProfileSaveSuccess(boolean willContinue);
    void onProfileSaveFailure(String description);
    void onProfileSaveConnectionError();
    void onProfileSaveParametersError();
    void onProfileSaveServerResponse(String description);
    void onSessionExpired();
    void onMaintenance();
}

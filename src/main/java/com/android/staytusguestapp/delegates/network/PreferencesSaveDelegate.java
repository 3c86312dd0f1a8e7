/*
 * Callbacks for saving preferences, with failure split into a described failure, a connection
 * error, a parameter error and a separate server-response message.
 */
package com.android.staytusguestapp.delegates.network;

public interface PreferencesSaveDelegate {
    void onPreferencesSaveSuccess(boolean willContinue);
    void onPreferencesSaveFailure(String description);
    void onPreferencesSaveConnectionError();
    void onPreferencesSaveParametersError();
    void onPreferencesSaveServerResponse(String description);
    void onSessionExpired();
    void onMaintenance();
}

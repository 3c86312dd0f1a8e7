/*
 * Outcome callbacks for confirming an email code, with failure split into a described failure, a
 * connection error, a parameter error and a separate server-response message.
 */
package com.android.staytusguestapp.delegates.network;

public interface ConfirmEmailCodeDelegate {
    void onConfirmEmailCodeSuccess(boolean willContinue);
    void onConfirmEmailCodeFailure(String description);
    void onConfirmEmailCodeConnectionError();
    void onConfirmEmailCodeParametersError();
    void onConfirmEmailCodeServerResponse(String description);
    void onSessionExpired();
    void onMaintenance();
}

/*
 * Callbacks for sending a confirmation email, with failure split into a described failure, a
 * connection error, a parameter error and a separate server-response message.
 */
package com.android.staytusguestapp.delegates.network;

public interface SendConfirmEmailDelegate {
    void onSendConfirmEmailSuccess(boolean willContinue);
    void onSendConfirmEmailFailure(String description);
    void onSendConfirmEmailConnectionError();
    void onSendConfirmEmailParametersError();
    void onSendConfirmEmailServerResponse(String description);
    void onSessionExpired();
    void onMaintenance();
}

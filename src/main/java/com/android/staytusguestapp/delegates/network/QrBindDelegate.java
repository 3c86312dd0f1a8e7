/*
 * QR-binding callbacks: success delivers a FeedResult with a willContinue flag, and failure is
 * split into connection, general, parameter, session and maintenance paths.
 */
package com.android.staytusguestapp.delegates.network;

import com.android.staytusguestapp.models.bind.FeedResult;

public interface QrBindDelegate {
    void onQrBindSuccess(boolean willContinue, FeedResult feedResult);
    void onQrBindConnectionError();
    void onQrBindGeneralFailure(String description);
    void onQrBindParameterError();
    void onSessionExpired();
    void onMaintenance();
}

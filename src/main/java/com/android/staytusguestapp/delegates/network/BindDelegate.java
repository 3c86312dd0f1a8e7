/*
 * Outcome callbacks for a bind: success carries just a willContinue flag, and failures carry a
 * description or nothing.
 */
package com.android.staytusguestapp.delegates.network;

public interface BindDelegate {
    void onBindSuccess(boolean willContinue);
    void onBindFailure(String description);
    void onBindConnectionError();
    void onSessionExpired();
    void onMaintenance();
}

/*
 * Version-check callbacks: success delivers a Version with a willContinue flag, and failure
 * carries a description, beside connection, session and maintenance paths.
 */
package com.android.staytusguestapp.delegates.network;

import com.android.staytusguestapp.models.app.Version;

public interface VersionDelegate {
    void onVersionSuccess(boolean willContinue, Version version);
    void onVersionConnectionError();
    void onSessionExpired();
    void onMaintenance();
    void onVersionFailure(String description);
}

/*
 * Synchronization callbacks: success delivers a SynchronizeResult with a willContinue flag, and
 * failure is split into connection, parameter, general, plain described, session and maintenance
 * paths.
 */
package com.android.staytusguestapp.delegates.network;

import com.android.staytusguestapp.models.syncronize.SynchronizeResult;

public interface SynchronizeDelegate {
    void onSynchronizeSuccess(boolean willContinue, SynchronizeResult result);
    void onSynchronizeConnectionError();
    void onSynchronizeParameterError();
    void onSynchronizeGeneralFailure(String description);
    void onSessionExpired();
    void onMaintenance();
    void onSynchronizeFailure(String description);
}

/*
 * Has the same seven method signatures as SynchronizeDelegate and adds onClearData, so a class
 * implementing both answers both through one shared set of methods.
 */
package com.android.staytusguestapp.delegates.network;

import com.android.staytusguestapp.models.syncronize.SynchronizeResult;

public interface TrackingDelegate {
    void onSynchronizeSuccess(boolean willContinue, SynchronizeResult result);
    void onSynchronizeConnectionError();
    void onSynchronizeParameterError();
    void onSynchronizeGeneralFailure(String description);
    void onSessionExpired();
    void onMaintenance();
    void onSynchronizeFailure(String description);
    void onClearData();
}

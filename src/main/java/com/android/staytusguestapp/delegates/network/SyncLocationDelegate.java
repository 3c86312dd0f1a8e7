/*
 * Location-sync callbacks: success returns GeoFencingLocations with the willContinue flag after
 * the payload, where the other delegates here put their flag first, and failure can carry an
 * ErrorMessage plus a message string, or just a general description.
 */
package com.android.staytusguestapp.delegates.network;

import com.android.staytusguestapp.models.geoFencingModels.GeoFencingLocations;
import com.android.staytusguestapp.models.otherModels.ErrorMessage;

public interface SyncLocationDelegate {
    void onSyncLocationSuccess(GeoFencingLocations geoFencingLocations, boolean willContinue);

    void onSyncLocationConnectionError();

    void onSyncLocationFailure(ErrorMessage errorMessage, String errorMessageString);

    void onSyncLocationParameterError();

    void onSyncLocationGeneralFailure(String description);

    void onSessionExpired();

    void onMaintenance();
}

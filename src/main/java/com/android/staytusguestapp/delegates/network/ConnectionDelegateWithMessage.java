/*
 * Connection callbacks whose success is overloaded by payload type, either a WebAppUser or a
 * ConfigResponse, so an implementer handles whichever result arrives, with a stack-error failure
 * kept apart from both plain failure overloads.
 */
package com.android.staytusguestapp.delegates.network;

import com.android.staytusguestapp.models.config.ConfigResponse;
import com.android.staytusguestapp.models.web.WebAppUser;

public interface ConnectionDelegateWithMessage {
    void onConnectionSuccess(WebAppUser webAppUser);
    void onConnectionSuccess(ConfigResponse configResponse);
    void onConnectionFailure();
    void onConnectionFailure(String message);
    void onStackErrorConnectionFailure();
    void onMaintenance();
}

/*
 * Connection result callbacks, with onConnectionFailure overloaded with and without a message.
 */
package com.android.staytusguestapp.delegates.network;

public interface ConnectionDelegate {
    void onConnectionSuccess();
    void onConnectionFailure();
    void onConnectionFailure(String message);
    void onMaintenance();
}

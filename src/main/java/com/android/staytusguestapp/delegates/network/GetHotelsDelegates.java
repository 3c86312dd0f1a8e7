/*
 * Hotel-list callbacks: success pairs the HotelList with an isMyHotelsDismissed flag, and failure
 * comes in both general and plain described forms, besides connection, session and maintenance
 * paths.
 */
package com.android.staytusguestapp.delegates.network;

import com.android.staytusguestapp.models.syncronize.HotelList;

public interface GetHotelsDelegates {
    void onGetHotelsSuccess(boolean isMyHotelsDismissed, HotelList hotelList);
    void onGetHotelsConnectionError();
    void onSessionExpired();
    void onMaintenance();
    void onGetHotelsGeneralFailure(String description);
    void onGetHotelsFailure(String description);
}

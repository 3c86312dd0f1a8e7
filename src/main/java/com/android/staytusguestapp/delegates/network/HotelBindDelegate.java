/*
 * Hotel-binding callbacks: success pairs a FeedResult with an isMyHotelsDismissed flag, and
 * failure comes in both general and plain described forms, besides connection, session and
 * maintenance paths.
 */
package com.android.staytusguestapp.delegates.network;

import com.android.staytusguestapp.models.bind.FeedResult;

public interface HotelBindDelegate {
    void onHotelBindSuccess(boolean isMyHotelsDismissed, FeedResult feedResult);
    void onHotelBindConnectionError();
    void onSessionExpired();
    void onMaintenance();
    void onHotelBindGeneralFailure(String description);
    void onHotelBindFailure(String description);
}

/*
 * Room-binding callbacks: success delivers a FeedResult with willContinue, and onRoomNotFound gets
 * its own described path, apart from the parameter, connection, session, maintenance and general
 * failures.
 */
package com.android.staytusguestapp.delegates.network;

import com.android.staytusguestapp.models.bind.FeedResult;

public interface RoomBindDelegate {
    void onRoomBindSuccess(boolean willContinue, FeedResult feedResult);
    void onRoomBindParameterError(String description);
    void onRoomBindConnectionError();
    void onRoomNotFound(String description);
    void onSessionExpired();
    void onRoomBindGeneralFailure(String description);
    void onMaintenance();
}

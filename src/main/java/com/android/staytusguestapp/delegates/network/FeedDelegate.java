/*
 * Feed callbacks: success delivers a FeedResult with a willContinue flag, and the other methods
 * cover connection, session, maintenance and general failure.
 */
package com.android.staytusguestapp.delegates.network;

import com.android.staytusguestapp.models.bind.FeedResult;

public interface FeedDelegate {
    void onFeedSuccess(boolean willContinue, FeedResult feedResult);
    void onFeedConnectionError();
    void onSessionExpired();
    void onMaintenance();
    void onFeedGeneralFailure(String description);
}

/*
 * Callbacks delivering a single Feed on success; the names match FeedDelegate, but onFeedSuccess
 * here takes a Feed rather than a FeedResult.
 */
package com.android.staytusguestapp.delegates.network;

import com.android.staytusguestapp.models.bind.Feed;

public interface UpdatePrivilegeDelegate {
    void onFeedSuccess(Feed feed);
    void onFeedConnectionError();
    void onSessionExpired();
    void onMaintenance();
}

/*
 * Callbacks for an activity-list result: success hands over a RefinedActivityList, and four other
 * methods separate connection, session, maintenance and general failures.
 */
package com.android.staytusguestapp.delegates.network;

import com.android.staytusguestapp.models.activity.RefinedActivityList;

public interface ActivityDelegate {
    void onActivitySuccess(RefinedActivityList refinedActivityList);
    void onActivityConnectionError();
    void onSessionExpired();
    void onMaintenance();
    void onActivityGeneralFailure(String description);
}

/*
 * Result callbacks whose success carries Points with a willContinue flag, while failure carries a
 * description and maintenance has its own method.
 */
package com.android.staytusguestapp.delegates.network;

import com.android.staytusguestapp.models.register.Points;

public interface FreeDelegate {
    void onFreeSuccess(boolean willContinue, Points points);
    void onFreeFailure(String description);
    void onMaintenance();
}

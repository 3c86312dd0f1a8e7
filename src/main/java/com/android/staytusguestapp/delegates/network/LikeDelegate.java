/*
 * Like callbacks: success receives a list of strings, and failure carries no detail.
 */
package com.android.staytusguestapp.delegates.network;

import java.util.ArrayList;

public interface LikeDelegate {
    void onLikeSuccess(ArrayList<String> list);
    void onLikeFailure();
    void onMaintenance();
}

/*
 * Callbacks returning a WeChatUser on success, or an error that carries no detail.
 */
package com.android.staytusguestapp.delegates.network;

import com.android.staytusguestapp.models.register.WeChatUser;

public interface WeChatUserDelegate {
    void onSuccess(WeChatUser user);
    void onError();
}

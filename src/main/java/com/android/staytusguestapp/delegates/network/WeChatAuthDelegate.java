/*
 * WeChat authorization callbacks: success yields an openId and a unionId, and the error method is
 * overloaded with and without a message.
 */
package com.android.staytusguestapp.delegates.network;

public interface WeChatAuthDelegate {
    void onWeChatAuthSuccess(String openId, String unionId);
    void onWeChatAuthError(String errorMessage);
    void onWeChatAuthError();
}

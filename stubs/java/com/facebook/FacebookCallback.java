// Stand-in for the Facebook SDK (FacebookCallback), written for this build.
package com.facebook;

/** Hears how a Facebook login ended. */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}

/*
 * Result of a translation: onSuccess carries the translated text, onFailure carries nothing.
 */
package com.android.staytusguestapp.delegates.general;

public interface TranslateCallback {
    void onSuccess(String translatedText);

    void onFailure();
}

package com.android.staytusguestapp.delegates.general;

/**
 * Button callbacks of the information popups.
 */
public interface InformationPopUpInterface {
    void onPositiveButtonClicked();

    void onNegativeButtonClicked();

    void onDismiss();
}

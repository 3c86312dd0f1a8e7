package com.android.staytusguestapp.delegates.general;

import com.android.staytusguestapp.customViews.popups.InformationNewPopup;

/**
 * Like InformationPopUpInterface, but the positive callback carries what the popup collected.
 */
public interface InformationPopupNewInterface {
    void onPositiveButtonClicked(InformationNewPopup.InformationPopUpData data);

    void onNegativeButtonClicked();

    void onDismiss();
}

/*
 * Popup callbacks: either a redeem click with its promo code, or a dismissal.
 */
package com.android.staytusguestapp.delegates.ui;

public interface RedeemInterface {
    void onRedeemClicked(String promoCode);

    void onPopupDismissed();
}

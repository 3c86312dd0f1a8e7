/*
 * OTP callbacks reusing RegisterDelegate's method names, although onRegisterSuccess here takes an
 * OTPSentResult and so does not clash with that interface's overload.
 */
package com.android.staytusguestapp.delegates.network;

import com.android.staytusguestapp.models.register.OTPSentResult;

public interface OtpSentDelegate {
    void onRegisterSuccess(OTPSentResult response);

    void onRegisterGeneralFailure(String description);

    void onSessionExpired();

    void onMaintenance();
}

/*
 * Registration callbacks: success carries the RegisterResult and an isOtp flag, and
 * onRegisterFailure passes both an ErrorMessage object and a separate message string, beside the
 * parameter, connection, session and maintenance paths.
 */
package com.android.staytusguestapp.delegates.network;

import com.android.staytusguestapp.models.otherModels.ErrorMessage;
import com.android.staytusguestapp.models.register.RegisterResult;

public interface RegisterDelegate {
    void onRegisterSuccess(boolean isOtp, RegisterResult response);

    void onRegisterGeneralFailure(String description);

    void onRegisterParameterError();

    void onRegisterConnectionError();

    void onRegisterFailure(ErrorMessage errorMessage, String errorMessageString);

    void onSessionExpired();

    void onMaintenance();
}

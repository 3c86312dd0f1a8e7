/*
 * Redeem callbacks: success hands over Points plus a raw Gson JsonArray, while failure may arrive
 * as a parsed ErrorMessage or as a plain description, alongside connection, parameter and
 * maintenance paths.
 */
package com.android.staytusguestapp.delegates.network;

import com.android.staytusguestapp.models.otherModels.ErrorMessage;
import com.android.staytusguestapp.models.register.Points;
import com.google.gson.JsonArray;

public interface RedeemDelegate {
    void onRedeemSuccess(boolean willContinue, Points points, JsonArray redeemArray);
    void onRedeemGeneralFailure(String description);
    void onRedeemFailure(ErrorMessage errorMessage);
    void onRedeemConnectionError();
    void onRedeemParameterError();
    void onMaintenance();
}

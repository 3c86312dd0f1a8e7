/*
 * Wraps the app's backend calls as static methods, each of which sends one asynchronous request
 * through the service returned by a new ApiClientBE and reports the outcome to a delegate supplied
 * by the caller. Many methods first build a JSON body with APIEndpointsParametersHelper and, when
 * that body is null, report an error without sending anything. Most callbacks turn the HTTP status
 * into text and load the success body or the error body into a JSONObject. They send non-success
 * payloads to AppUtils.trackApiResponseError and then call one delegate method per status.
 * Successful results are often cached through StayTusCacheUtils, UserPreferences or AppUtils, and
 * synchronize refreshes the shared static fakeLocation.
 */
package com.android.staytusguestapp.connection;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.delegates.network.ActivityDelegate;
import com.android.staytusguestapp.delegates.network.ConnectionDelegate;
import com.android.staytusguestapp.delegates.network.ConnectionDelegateWithMessage;
import com.android.staytusguestapp.delegates.network.FeedDelegate;
import com.android.staytusguestapp.delegates.network.FreeDelegate;
import com.android.staytusguestapp.delegates.network.GetHotelsDelegates;
import com.android.staytusguestapp.delegates.network.HotelBindDelegate;
import com.android.staytusguestapp.delegates.network.LikeDelegate;
import com.android.staytusguestapp.delegates.network.OtpSentDelegate;
import com.android.staytusguestapp.delegates.network.PreferencesSaveDelegate;
import com.android.staytusguestapp.delegates.network.ProfileSaveDelegate;
import com.android.staytusguestapp.delegates.network.QrBindDelegate;
import com.android.staytusguestapp.delegates.network.RedeemDelegate;
import com.android.staytusguestapp.delegates.network.RegisterDelegate;
import com.android.staytusguestapp.delegates.network.RoomBindDelegate;
import com.android.staytusguestapp.delegates.network.SendConfirmEmailDelegate;
import com.android.staytusguestapp.delegates.network.SyncLocationDelegate;
import com.android.staytusguestapp.delegates.network.SynchronizeDelegate;
import com.android.staytusguestapp.delegates.network.TrackingDelegate;
import com.android.staytusguestapp.delegates.network.UpdatePrivilegeDelegate;
import com.android.staytusguestapp.delegates.network.VersionDelegate;
import com.android.staytusguestapp.enums.BindingType;
import com.android.staytusguestapp.enums.CanSeeFeeds;
import com.android.staytusguestapp.io.ApiClientBE;
import com.android.staytusguestapp.models.activity.ActivityResult;
import com.android.staytusguestapp.models.activity.RefinedActivityList;
import com.android.staytusguestapp.models.app.Version;
import com.android.staytusguestapp.models.bind.FakeLocation;
import com.android.staytusguestapp.models.bind.Feed;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.bind.FeedsCard;
import com.android.staytusguestapp.models.config.ConfigResponse;
import com.android.staytusguestapp.models.error.Error;
import com.android.staytusguestapp.models.geoFencingModels.GeoFencingLocations;
import com.android.staytusguestapp.models.otherModels.ErrorMessage;
import com.android.staytusguestapp.models.register.OTPSentResult;
import com.android.staytusguestapp.models.register.OTPVerification;
import com.android.staytusguestapp.models.register.Points;
import com.android.staytusguestapp.models.register.RegisterForm;
import com.android.staytusguestapp.models.register.RegisterResult;
import com.android.staytusguestapp.models.syncronize.AppTrackingList;
import com.android.staytusguestapp.models.syncronize.HotelList;
import com.android.staytusguestapp.models.syncronize.SynchronizeResult;
import com.android.staytusguestapp.models.user.Preferences;
import com.android.staytusguestapp.models.user.Profile;
import com.android.staytusguestapp.models.web.WebAppUser;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every member is static, so callers reach these calls through the class name, and the two static
 * fields are shared by all callers in the process.
 */
public class ConnectionRetro {

    private static final String TAG = "Connection";
    /**
     * Passed unchanged as the second argument of the init config service call in getInitConfig; no
     * other method here reads it.
     */
    private static final String token = "YOUR_INIT_CONFIG_TOKEN";
    /**
     * synchronize overwrites this field from the cache on every call, so it becomes null when no
     * fake location is cached. Because it is public and static, whatever synchronize last stored
     * stays visible to other code until the next synchronize call.
     */
    public static FakeLocation fakeLocation;


    /**
     * Registers a user from a RegisterForm. The helper turns the form, the context and app_id into
     * a JSON body, and authToken is passed to the service as its own argument. On the Success_200_
     * code the parsed result is time-stamped and cached as account info and authorization key
     * before onRegisterSuccess(true, result) runs. The other statuses map to onMaintenance,
     * onRegisterFailure, onSessionExpired or onRegisterConnectionError.
     */
    public static void register(final RegisterDelegate registerDelegate, final Context context, final RegisterForm registerForm, final String app_id, final String authToken) {
        try {

            JsonObject registerBodyParameters = APIEndpointsParametersHelper.getRegisterBodyParameters(registerForm, context, app_id);
            // A null body means the form could not be turned into request parameters. The delegate
            // gets onRegisterParameterError, and the early return means no request is sent and no
            // network callback follows.
            if (registerBodyParameters == null) {
                registerDelegate.onRegisterParameterError();
                return;
            }
            // enqueue returns at once. The result arrives later in onResponse or onFailure below
            // and is never the return value of register, so callers must wait for a delegate
            // callback.
            new ApiClientBE(context).getApiServices().register(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), authToken, registerBodyParameters).enqueue(new Callback<JsonObject>() {
                // Runs for every HTTP response, error statuses included. Only failures to get a
                // response at all go to onFailure.
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        Log.d("MAS", "Request Headers AAA RETRO: ");
                        // The status is compared as text: code 404 becomes "404" before it is
                        // matched against the string codes of ResponseCodes with equalsIgnoreCase.
                        String responseCode = result.code() + "";
                        RegisterResult registerResult;
                        // Starts as an empty object, so the error tracking and ErrorMessage steps
                        // below still have an object to read when neither body parses.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // On an error status Retrofit leaves body() null. Gson turns null into
                            // the text "null", which the JSONObject constructor rejects, so the
                            // catch keeps the empty object and the error body is read in the next
                            // step.
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        try {
                            Log.d("MAS", "Request Headers AAA: ");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Only statuses other than Success_200_ are re-read from errorBody and
                            // reported to trackApiResponseError, tagged with the register endpoint
                            // link.
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    // bytes() consumes the error body, so it can be read only
                                    // once. A missing error body or text that is not a JSON object
                                    // is caught, and jsonObject keeps whatever the first parse
                                    // left.
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                Gson gson = new Gson();
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.register.getLink(), context);
                            }
                        } catch (Exception e) {
                        }
                        // The Success_200_ branch builds RegisterResult from the parsed JSONObject
                        // rather than from a Retrofit-converted model, because this call is typed
                        // as a raw JsonObject.
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            registerResult = new RegisterResult(jsonObject);
                            // Stamps the result with the current time from new Date().getTime(),
                            // in milliseconds since the epoch, before it is cached.
                            registerResult.setCalledTime(new Date().getTime());
                            // Account info and the auth token are written before the delegate is
                            // told, so code running inside onRegisterSuccess can already read both
                            // back from the cache.
                            StayTusCacheUtils.cacheUserAccountInfo(registerResult, context);
                            StayTusCacheUtils.cacheConnectionAuthorizationKey(registerResult.getAuthToken(), context);
                            registerDelegate.onRegisterSuccess(true, registerResult);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            // The branches are tested top to bottom and the first match wins, so
                            // the Maintenance code is checked before any client-error code.
                            registerDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                            // A bad request wraps the server's error JSON in ErrorMessage and
                            // passes it with a null second argument.
                            try {
                                ErrorMessage errorMessage = new ErrorMessage(jsonObject);
                                registerDelegate.onRegisterFailure(errorMessage, null);
                            } catch (Exception iie) {
                                iie.printStackTrace();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            // A 401 reports the failure, then onSessionExpired, then opens the
                            // session dialog. If any of these throws, onRegisterConnectionError
                            // follows as a fallback, even when earlier callbacks have already run.
                            try {
                                ErrorMessage errorMessage = new ErrorMessage(jsonObject);
                                registerDelegate.onRegisterFailure(errorMessage, null);
                                registerDelegate.onSessionExpired();
                                AppUtils.showSessionExpiredDialog(context, 31);

                            } catch (Exception iie) {
                                iie.printStackTrace();
                                registerDelegate.onRegisterConnectionError();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            // Not-found hands the ErrorMessage to onRegisterFailure, and the
                            // second call adds the localized retry text from
                            // R.string.connection_error_try; a throw falls back to
                            // onRegisterConnectionError.
                            try {
                                ErrorMessage errorMessage = new ErrorMessage(jsonObject);
                                registerDelegate.onRegisterFailure(errorMessage, null);
                                registerDelegate.onRegisterFailure(errorMessage, context.getString(R.string.connection_error_try));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                registerDelegate.onRegisterConnectionError();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            // Not-allowed follows the same two-call pattern as not-found, with the
                            // same connection-error fallback.
                            try {
                                ErrorMessage errorMessage = new ErrorMessage(jsonObject);
                                registerDelegate.onRegisterFailure(errorMessage, null);
                                registerDelegate.onRegisterFailure(errorMessage, context.getString(R.string.connection_error_try));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                registerDelegate.onRegisterConnectionError();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            // Server failures and any status not matched above, including
                            // redirects or other 4xx codes, end in onRegisterConnectionError,
                            // which carries no server message.
                            registerDelegate.onRegisterConnectionError();
                        } else {
                            registerDelegate.onRegisterConnectionError();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Called when no HTTP response was obtained, for example after a network error or
                // a timeout, or when handling the response threw inside Retrofit. Every such case
                // is reported as onRegisterConnectionError.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    registerDelegate.onRegisterConnectionError();
                }
            });
        } catch (Exception e) {
            // Catches failures while building the client, the header or the call itself, so the
            // caller still receives one error callback instead of an exception.
            registerDelegate.onRegisterConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Registers by email. The RegisterForm object itself is the request body, and Retrofit's
     * converter builds RegisterResult directly, so no JSON body helper is involved and no
     * JSONObject is needed on success. The JSONObject here only ever holds the error payload for
     * tracking and for ErrorMessage.
     */
    public static void emailRegister(final RegisterDelegate registerDelegate, final Context context, final RegisterForm registerForm, final String authToken) {
        try {
            // Only the info header and the form are passed to the service; the header is built
            // with the same false flag used throughout this class.
            new ApiClientBE(context).getApiServices().emailRegister(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), registerForm).enqueue(new Callback<RegisterResult>() {
                @Override
                public void onResponse(Call<RegisterResult> call, Response<RegisterResult> result) {
                    try {
                        Log.d("MAS", "Request Headers AAA RETRO: ");
                        String responseCode = result.code() + "";
                        RegisterResult registerResult;
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // Error payloads are tracked under the register endpoint link, the
                            // same tag register uses.
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.register.getLink(), context);
                            }
                        } catch (Exception e) {
                        }

                        // Success here means isSuccessful(), that is any status from 200 to 299,
                        // not only the Success_200_ code that the tracking step above compares
                        // against.
                        if (result.isSuccessful()) {
                            registerResult = result.body();
                            // A successful call with an empty body converts to null. In that case
                            // onRegisterSuccess(false, null) is sent and nothing is cached.
                            if (registerResult != null) {
                                registerResult.setCalledTime(new Date().getTime());
                                StayTusCacheUtils.cacheUserAccountInfo(registerResult, context);
                                StayTusCacheUtils.cacheConnectionAuthorizationKey(registerResult.getAuthToken(), context);
                                registerDelegate.onRegisterSuccess(true, registerResult);
                            } else {
                                registerDelegate.onRegisterSuccess(false, null);
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            // The error statuses map to the same callbacks as in register, using
                            // the ErrorMessage built from the parsed error body.
                            registerDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                            try {
                                ErrorMessage errorMessage = new ErrorMessage(jsonObject);
                                registerDelegate.onRegisterFailure(errorMessage, null);
                            } catch (Exception iie) {
                                iie.printStackTrace();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            try {
                                // As in register, a 401 sends the failure first, then
                                // onSessionExpired and the dialog, and falls back to
                                // onRegisterConnectionError if any step throws.
                                ErrorMessage errorMessage = new ErrorMessage(jsonObject);
                                registerDelegate.onRegisterFailure(errorMessage, null);
                                registerDelegate.onSessionExpired();
                                AppUtils.showSessionExpiredDialog(context, 31);

                            } catch (Exception iie) {
                                iie.printStackTrace();
                                registerDelegate.onRegisterConnectionError();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            try {
                                ErrorMessage errorMessage = new ErrorMessage(jsonObject);
                                registerDelegate.onRegisterFailure(errorMessage, null);
                                registerDelegate.onRegisterFailure(errorMessage, context.getString(R.string.connection_error_try));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                registerDelegate.onRegisterConnectionError();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            try {
                                ErrorMessage errorMessage = new ErrorMessage(jsonObject);
                                registerDelegate.onRegisterFailure(errorMessage, null);
                                registerDelegate.onRegisterFailure(errorMessage, context.getString(R.string.connection_error_try));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                registerDelegate.onRegisterConnectionError();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            // A server failure or any unmatched status gives
                            // onRegisterConnectionError without the server's text.
                            registerDelegate.onRegisterConnectionError();
                        } else {
                            registerDelegate.onRegisterConnectionError();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Transport failures and failures while handling the response inside Retrofit are
                // reported as onRegisterConnectionError.
                @Override
                public void onFailure(Call<RegisterResult> call, Throwable t) {
                    registerDelegate.onRegisterConnectionError();
                }
            });
        } catch (Exception e) {
            registerDelegate.onRegisterConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to send a one-time code for the RegisterForm, which Retrofit sends as the
     * body. A 2xx response passes the converted OTPSentResult straight to onRegisterSuccess, and
     * that value is null for an empty body. Every other status except maintenance and 401 reports
     * the error text through onRegisterGeneralFailure.
     */
    public static void sendOtp(final OtpSentDelegate registerDelegate, final Context context, final RegisterForm registerForm) {
        try {
            new ApiClientBE(context).getApiServices().sendOtp(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), registerForm).enqueue(new Callback<OTPSentResult>() {
                @Override
                public void onResponse(Call<OTPSentResult> call, Response<OTPSentResult> result) {
                    try {
                        Log.d("MAS", "Request Headers AAA RETRO: ");
                        String responseCode = result.code() + "";
                        OTPSentResult registerResult;
                        // isSuccessful() covers every 2xx status. Only the else branch reads the
                        // error body, so successful calls are never tracked as errors.
                        if (result.isSuccessful()) {
                            registerResult = result.body();
                            registerDelegate.onRegisterSuccess(registerResult);
                        } else {
                            // The error body is read once into a string and reused for both the
                            // Gson parse and the tracking JSON, because the stream cannot be read
                            // a second time.
                            ResponseBody errorBody = result.errorBody();
                            String body = new String(errorBody.bytes());
                            Gson gson = new Gson();
                            // Gson returns null for an empty body, which is why the branches below
                            // test registerResult for null and fall back to an empty message.
                            // Malformed JSON throws instead and skips every branch; the outer
                            // catch then reports onRegisterGeneralFailure("").
                            registerResult = gson.fromJson(body, OTPSentResult.class);
                            try {
                                if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                    JSONObject jsonObject = null;
                                    try {
                                        // A separate org.json parse of the same text is made only
                                        // for tracking. If it fails, jsonObject stays null and
                                        // null is sent as the payload.
                                        jsonObject = new JSONObject(body);
                                    } catch (Exception iie) {
                                        iie.printStackTrace();
                                    }
                                    // The tracked path here is a literal string rather than an
                                    // APIEndpoints link.
                                    AppUtils.trackApiResponseError(jsonObject != null ? jsonObject.toString() : null, responseCode, "mobile/api/v1/app/phone-signup", context);
                                }
                            } catch (Exception e) {
                            }
                            if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                                // Maintenance is reported on its own callback, with no message and
                                // no session handling.
                                registerDelegate.onMaintenance();
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                                // For a bad request the server's error text from
                                // OTPSentResult.getError() reaches the delegate; with no parsed
                                // result an empty string is sent.
                                try {
                                    if (registerResult != null)
                                        registerDelegate.onRegisterGeneralFailure(registerResult.getError());
                                    else registerDelegate.onRegisterGeneralFailure("");
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                // Session expiry sends no failure message: the delegate gets
                                // onSessionExpired and the dialog opens. Only if either step
                                // throws does an empty general failure follow.
                                try {
                                    registerDelegate.onSessionExpired();
                                    AppUtils.showSessionExpiredDialog(context, 32);

                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                    registerDelegate.onRegisterGeneralFailure("");
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                // Not-found reports the parsed error text, falling back to an
                                // empty string when the parse gave null or when the callback
                                // throws.
                                try {
                                    if (registerResult != null)
                                        registerDelegate.onRegisterGeneralFailure(registerResult.getError());
                                    else registerDelegate.onRegisterGeneralFailure("");
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                    registerDelegate.onRegisterGeneralFailure("");
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                if (registerResult != null)
                                    registerDelegate.onRegisterGeneralFailure(registerResult.getError());
                                else registerDelegate.onRegisterGeneralFailure("");
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                // Server failures still forward the parsed error text here, unlike
                                // register, which drops it for this status.
                                if (registerResult != null)
                                    registerDelegate.onRegisterGeneralFailure(registerResult.getError());
                                else registerDelegate.onRegisterGeneralFailure("");
                            } else {
                                // Any unmatched status forwards the parsed error text in the same
                                // way.
                                if (registerResult != null)
                                    registerDelegate.onRegisterGeneralFailure(registerResult.getError());
                                else registerDelegate.onRegisterGeneralFailure("");
                            }
                        }
                    } catch (Exception e) {
                        // Catches a null error body, an IOException from bytes() and malformed
                        // JSON, and reports each of them as an empty general failure.
                        e.printStackTrace();
                        registerDelegate.onRegisterGeneralFailure("");
                    }
                }

                // A call that produced no HTTP response also ends in onRegisterGeneralFailure with
                // an empty message.
                @Override
                public void onFailure(Call<OTPSentResult> call, Throwable t) {
                    registerDelegate.onRegisterGeneralFailure("");
                }
            });
        } catch (Exception e) {
            // Errors while setting up the call are reported the same way as transport failures.
            registerDelegate.onRegisterGeneralFailure("");
            e.printStackTrace();
        }
    }

    /**
     * Checks a one-time code for the user identified by uuid. On a 2xx body it deletes the cached
     * OTP verification, stamps the result time, caches account info and the auth token, then calls
     * onRegisterSuccess(true, result). An empty 2xx body gives onRegisterSuccess(false, null).
     * Errors are parsed as RegisterResult so that its getError() text can reach
     * onRegisterGeneralFailure.
     */
    public static void verifyOTP(final RegisterDelegate registerDelegate, final Context context, final String uuid, final OTPVerification otpVerification) {
        try {
            // uuid goes as its own service argument next to the OTPVerification body, so both are
            // needed to address the verification.
            new ApiClientBE(context).getApiServices().verifyOTp(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), uuid, otpVerification).enqueue(new Callback<RegisterResult>() {
                @Override
                public void onResponse(Call<RegisterResult> call, Response<RegisterResult> result) {
                    try {
                        String responseCode = result.code() + "";
                        Log.d("MAS", "Connection.register Request Headers AAA RETRO: " + responseCode);
                        RegisterResult registerResult;
                        JSONObject jsonObject = new JSONObject();
                        // Success is decided by isSuccessful(), so the status chain further down
                        // never sees a 2xx code.
                        if (result.isSuccessful()) {
                            Log.d("MAS", "Connection.register Request Headers AAA RETRO:  is success 1");
                            registerResult = result.body();
                            if (registerResult != null) {
                                Log.d("MAS", "Connection.register Request Headers AAA RETRO:  is success 1 not null");
                                // The stored OTP verification is removed before the account data
                                // is cached, so once the account is stored the cache no longer
                                // holds a pending verification.
                                StayTusCacheUtils.deleteOtpVerification(context);
                                // The same caching order as register: time stamp, account info,
                                // then authorization key, all before the delegate runs.
                                registerResult.setCalledTime(new Date().getTime());
                                StayTusCacheUtils.cacheUserAccountInfo(registerResult, context);
                                StayTusCacheUtils.cacheConnectionAuthorizationKey(registerResult.getAuthToken(), context);
                                registerDelegate.onRegisterSuccess(true, registerResult);
                            } else {
                                Log.d("MAS", "Connection.register Request Headers AAA RETRO:  is success 1 null");
                                // An empty successful body reports onRegisterSuccess(false, null)
                                // and caches nothing; the cached OTP verification is kept in that
                                // case.
                                registerDelegate.onRegisterSuccess(false, null);
                            }
                        } else {
                            // The error body is read once into text and shared by the Gson parse
                            // and the tracking JSON.
                            ResponseBody errorBody = result.errorBody();
                            String body = new String(errorBody.bytes());
                            Gson gson = new Gson();
                            // Gson gives null for an empty error body, which makes the branches
                            // below send the localized retry text instead. Non-JSON text throws
                            // here, lands in the outer catch and becomes
                            // onRegisterConnectionError.
                            registerResult = gson.fromJson(body, RegisterResult.class);
                            try {
                                if (!result.isSuccessful()) {
                                    try {
                                        jsonObject = new JSONObject(body);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.register.getLink(), context);
                                }
                            } catch (Exception e) {
                            }

                            if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                                // Maintenance bypasses both the error text and the session dialog.
                                registerDelegate.onMaintenance();
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                                Log.d("MAS", "Connection.register Connection.onCompleted 400");
                                // A bad request sends the server's error text, or
                                // R.string.connection_error_try when no RegisterResult was parsed.
                                try {
                                    if (registerResult != null)
                                        registerDelegate.onRegisterGeneralFailure(registerResult.getError());
                                    else
                                        registerDelegate.onRegisterGeneralFailure(context.getString(R.string.connection_error_try));

                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                Log.d("MAS", "Connection.register Connection.onCompleted 401");
                                // The error text goes out first, then onSessionExpired and the
                                // dialog. If any of these throws, onRegisterConnectionError is
                                // sent as well.
                                try {
                                    if (registerResult != null)
                                        registerDelegate.onRegisterGeneralFailure(registerResult.getError());
                                    else
                                        registerDelegate.onRegisterGeneralFailure(context.getString(R.string.connection_error_try));

                                    registerDelegate.onSessionExpired();
                                    AppUtils.showSessionExpiredDialog(context, 33);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                    registerDelegate.onRegisterConnectionError();
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                Log.d("MAS", "Connection.register Connection.onCompleted 404");
                                // Not-found reports the error text with the same retry-string
                                // fallback; a throw turns into onRegisterConnectionError.
                                try {
                                    if (registerResult != null)
                                        registerDelegate.onRegisterGeneralFailure(registerResult.getError());
                                    else
                                        registerDelegate.onRegisterGeneralFailure(context.getString(R.string.connection_error_try));

                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                    registerDelegate.onRegisterConnectionError();
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                Log.d("MAS", "Connection.register Connection.onCompleted 405");
                                // Not-allowed follows the same pattern and also logs the exception
                                // message when the callback throws.
                                try {
                                    if (registerResult != null)
                                        registerDelegate.onRegisterGeneralFailure(registerResult.getError());
                                    else
                                        registerDelegate.onRegisterGeneralFailure(context.getString(R.string.connection_error_try));

                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                    Log.d("MAS", "Connection.register exception " + iie.getMessage());
                                    registerDelegate.onRegisterConnectionError();
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                // Server failures skip the parsed error text and report only a
                                // connection error.
                                Log.d("MAS", "Connection.register Connection.onCompleted 500");
                                registerDelegate.onRegisterConnectionError();
                            } else {
                                Log.d("MAS", "Connection.register Connection.onCompleted else");
                                // Any status not matched above is treated like a server failure.
                                registerDelegate.onRegisterConnectionError();
                            }
                        }
                    } catch (Exception e) {
                        // The outer catch turns any exception in the handling above, such as a
                        // missing error body, into onRegisterConnectionError after logging it.
                        e.printStackTrace();
                        Log.d("MAS", "Connection.register exception last:" + e.getMessage());
                        registerDelegate.onRegisterConnectionError();
                    }
                }

                // A call that produced no HTTP response is logged with its message and reported as
                // a connection error.
                @Override
                public void onFailure(Call<RegisterResult> call, Throwable t) {
                    Log.d("MAS", "Connection.register exception onFailure:" + t.getMessage());
                    registerDelegate.onRegisterConnectionError();
                }
            });
        } catch (Exception e) {
            Log.d("MAS", "Connection.register : exception :" + e.getMessage());
            // Errors while building the client or the header are logged and reported the same way
            // as transport failures.
            registerDelegate.onRegisterConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Verifies an email one-time code for uuid, with the same success and error mapping as
     * verifyOTP but through the email verification service call. On a 2xx body it clears the
     * cached OTP verification and caches account data before onRegisterSuccess. Errors forward
     * getError() or the retry string.
     */
    public static void verifyEmailOTP(final RegisterDelegate registerDelegate, final Context context, final String uuid, final OTPVerification otpVerification) {
        try {
            new ApiClientBE(context).getApiServices().verifyEmailOTp(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), uuid, otpVerification).enqueue(new Callback<RegisterResult>() {
                @Override
                public void onResponse(Call<RegisterResult> call, Response<RegisterResult> result) {
                    try {
                        String responseCode = result.code() + "";
                        Log.d("MAS", "verifyEmailOTP Connection.register Request Headers AAA RETRO: " + responseCode);
                        RegisterResult registerResult;
                        JSONObject jsonObject = new JSONObject();
                        // Any 2xx status counts as success here as well, because the check uses
                        // isSuccessful().
                        if (result.isSuccessful()) {
                            Log.d("MAS", "verifyEmailOTP Connection.register Request Headers AAA RETRO:  is success 1");
                            registerResult = result.body();
                            if (registerResult != null) {
                                Log.d("MAS", "verifyEmailOTP Connection.register Request Headers AAA RETRO:  is success 2 not null");
                                // The numbered log lines around each caching step trace progress,
                                // so the last one printed shows which step threw.
                                StayTusCacheUtils.deleteOtpVerification(context);
                                Log.d("MAS", "verifyEmailOTP Connection.register Request Headers AAA RETRO:  is success 3 not null");
                                registerResult.setCalledTime(new Date().getTime());
                                Log.d("MAS", "verifyEmailOTP Connection.register Request Headers AAA RETRO:  is success 4 not null");
                                StayTusCacheUtils.cacheUserAccountInfo(registerResult, context);
                                Log.d("MAS", "verifyEmailOTP Connection.register Request Headers AAA RETRO:  is success 5 not null");
                                StayTusCacheUtils.cacheConnectionAuthorizationKey(registerResult.getAuthToken(), context);
                                Log.d("MAS", "verifyEmailOTP Connection.register Request Headers AAA RETRO:  is success 6 not null");
                                registerDelegate.onRegisterSuccess(true, registerResult);
                                Log.d("MAS", "verifyEmailOTP Connection.register Request Headers AAA RETRO:  is success 7 not null");
                            } else {
                                Log.d("MAS", "verifyEmailOTP Connection.register Request Headers AAA RETRO:  is success 1 null");
                                // An empty successful body gives onRegisterSuccess(false, null),
                                // and the cached verification is kept.
                                registerDelegate.onRegisterSuccess(false, null);
                            }
                        } else {
                            ResponseBody errorBody = result.errorBody();
                            String body = new String(errorBody.bytes());
                            Gson gson = new Gson();
                            // As in verifyOTP, an empty error body yields a null result and the
                            // branches fall back to the retry string.
                            registerResult = gson.fromJson(body, RegisterResult.class);
                            try {
                                if (!result.isSuccessful()) {
                                    try {
                                        jsonObject = new JSONObject(body);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.register.getLink(), context);
                                }
                            } catch (Exception e) {
                            }

                            if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                                // The status chain matches verifyOTP: maintenance first, then 400,
                                // 401, 404, 405, 500, and finally everything else.
                                registerDelegate.onMaintenance();
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                                Log.d("MAS", "verifyEmailOTP Connection.register Connection.onCompleted 400");
                                try {
                                    if (registerResult != null)
                                        registerDelegate.onRegisterGeneralFailure(registerResult.getError());
                                    else
                                        registerDelegate.onRegisterGeneralFailure(context.getString(R.string.connection_error_try));

                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                Log.d("MAS", "verifyEmailOTP Connection.register Connection.onCompleted 401");
                                // A 401 forwards the error text, then onSessionExpired, then shows
                                // the dialog, and falls back to onRegisterConnectionError if any
                                // step throws.
                                try {
                                    if (registerResult != null)
                                        registerDelegate.onRegisterGeneralFailure(registerResult.getError());
                                    else
                                        registerDelegate.onRegisterGeneralFailure(context.getString(R.string.connection_error_try));

                                    registerDelegate.onSessionExpired();
                                    AppUtils.showSessionExpiredDialog(context, 33);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                    registerDelegate.onRegisterConnectionError();
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                Log.d("MAS", "verifyEmailOTP Connection.register Connection.onCompleted 404");
                                try {
                                    if (registerResult != null)
                                        registerDelegate.onRegisterGeneralFailure(registerResult.getError());
                                    else
                                        registerDelegate.onRegisterGeneralFailure(context.getString(R.string.connection_error_try));

                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                    registerDelegate.onRegisterConnectionError();
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                Log.d("MAS", "verifyEmailOTP Connection.register Connection.onCompleted 405");
                                try {
                                    if (registerResult != null)
                                        registerDelegate.onRegisterGeneralFailure(registerResult.getError());
                                    else
                                        registerDelegate.onRegisterGeneralFailure(context.getString(R.string.connection_error_try));

                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                    Log.d("MAS", "verifyEmailOTP Connection.register exception " + iie.getMessage());
                                    registerDelegate.onRegisterConnectionError();
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                // Server failures and unmatched statuses report
                                // onRegisterConnectionError without the server's text.
                                Log.d("MAS", "verifyEmailOTP Connection.register Connection.onCompleted 500");
                                registerDelegate.onRegisterConnectionError();
                            } else {
                                Log.d("MAS", "verifyEmailOTP Connection.register Connection.onCompleted else");
                                registerDelegate.onRegisterConnectionError();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("MAS", "verifyEmailOTP Connection.register exception last:" + e.getMessage());
                    }
                }

                // No HTTP response means onRegisterConnectionError after the failure message is
                // logged.
                @Override
                public void onFailure(Call<RegisterResult> call, Throwable t) {
                    Log.d("MAS", "verifyEmailOTP Connection.register exception onFailure:" + t.getMessage());
                    registerDelegate.onRegisterConnectionError();
                }
            });
        } catch (Exception e) {
            Log.d("MAS", "Connection.register : exception :" + e.getMessage());
            // Setup errors are logged under the register tag and reported as connection errors.
            registerDelegate.onRegisterConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Requests a fresh one-time code for uuid and reuses the OtpSentDelegate callbacks of sendOtp.
     * Any 2xx hands the converted OTPSentResult, possibly null, to onRegisterSuccess. Other
     * statuses parse the error body as OTPSentResult and pass its getError() text, or an empty
     * string, to onRegisterGeneralFailure, and a 401 also triggers onSessionExpired and the
     * session dialog.
     */
    public static void resendOTP(final OtpSentDelegate registerDelegate, final Context context, final String uuid, final OTPVerification otpVerification) {
        try {
            // Same service shape as verifyOTP: the info header, uuid and the OTPVerification body.
            new ApiClientBE(context).getApiServices().resendOTp(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), uuid, otpVerification).enqueue(new Callback<OTPSentResult>() {
                @Override
                public void onResponse(Call<OTPSentResult> call, Response<OTPSentResult> result) {
                    try {
                        String responseCode = result.code() + "";
                        Log.d("MAS", "Connection.register Request Headers AAA RETRO: " + responseCode);
                        OTPSentResult registerResult;
                        JSONObject jsonObject = new JSONObject();
                        if (result.isSuccessful()) {
                            Log.d("MAS", "Connection.register Request Headers AAA RETRO:  is success 1");
                            registerResult = result.body();
                            // The delegate receives the converted body as it is, with no caching,
                            // so a new code being sent changes no stored account data.
                            registerDelegate.onRegisterSuccess(registerResult);
                        } else {
                            ResponseBody errorBody = result.errorBody();
                            String body = new String(errorBody.bytes());
                            Gson gson = new Gson();
                            // An error body that Gson reads as null makes every failure branch
                            // below send an empty message.
                            registerResult = gson.fromJson(body, OTPSentResult.class);
                            try {
                                if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                    try {
                                        jsonObject = new JSONObject(body);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.register.getLink(), context);
                                }
                            } catch (Exception e) {
                            }

                            if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                                // Maintenance gets its own callback, without an error message.
                                registerDelegate.onMaintenance();
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                                Log.d("MAS", "Connection.register Connection.onCompleted 400");
                                try {
                                    if (registerResult != null) registerDelegate.onRegisterGeneralFailure(registerResult.getError());
                                    else registerDelegate.onRegisterGeneralFailure("");
                                }
                                catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                Log.d("MAS", "Connection.register Connection.onCompleted 401");
                                // The failure text is sent before onSessionExpired and the dialog;
                                // if anything throws, an empty general failure follows.
                                try {
                                    if (registerResult != null) registerDelegate.onRegisterGeneralFailure(registerResult.getError());
                                    else registerDelegate.onRegisterGeneralFailure("");

                                    registerDelegate.onSessionExpired();
                                    AppUtils.showSessionExpiredDialog(context,34);
                                }
                                catch (Exception iie) {
                                    iie.printStackTrace();
                                    registerDelegate.onRegisterGeneralFailure("");
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                Log.d("MAS", "Connection.register Connection.onCompleted 404");
                                try {
                                    if (registerResult != null) registerDelegate.onRegisterGeneralFailure(registerResult.getError());
                                    else registerDelegate.onRegisterGeneralFailure("");

                                }
                                catch (Exception iie) {
                                    iie.printStackTrace();
                                    registerDelegate.onRegisterGeneralFailure("");
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                Log.d("MAS", "Connection.register Connection.onCompleted 405");
                                try {
                                    if (registerResult != null) registerDelegate.onRegisterGeneralFailure(registerResult.getError());
                                    else registerDelegate.onRegisterGeneralFailure("");

                                }
                                catch (Exception iie) {
                                    iie.printStackTrace();
                                    Log.d("MAS", "Connection.register exception " + iie.getMessage());
                                    registerDelegate.onRegisterGeneralFailure("");
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                Log.d("MAS", "Connection.register Connection.onCompleted 500");
                                // Server failures and unmatched statuses send an empty message
                                // rather than the parsed error text.
                                registerDelegate.onRegisterGeneralFailure("");
                            } else {
                                Log.d("MAS", "Connection.register Connection.onCompleted else");
                                registerDelegate.onRegisterGeneralFailure("");
                            }
                        }
                    }
                    catch (Exception e) {
                        // Any exception while reading or parsing the error body becomes an empty
                        // general failure.
                        e.printStackTrace();
                        registerDelegate.onRegisterGeneralFailure("");
                        Log.d("MAS", "Connection.register exception last:" + e.getMessage());
                    }
                }

                // A call that produced no HTTP response is logged and reported as an empty general
                // failure.
                @Override
                public void onFailure(Call<OTPSentResult> call, Throwable t) {
                    Log.d("MAS", "Connection.register exception onFailure:" + t.getMessage());
                    registerDelegate.onRegisterGeneralFailure("");
                }
            });
        } catch (Exception e) {
            Log.d("MAS", "Connection.register : exception :" + e.getMessage());
            registerDelegate.onRegisterGeneralFailure("");
            e.printStackTrace();
        }
    }

    /**
     * Asks for a new email code for uuid. The call is typed as RegisterResult, but success only
     * sends onSendConfirmEmailSuccess(true) and the body is not used further. On failure the error
     * body is parsed as OTPSentResult, whose getError() text is passed to
     * onSendConfirmEmailFailure.
     */
    public static void resendEmailOTP(final SendConfirmEmailDelegate registerDelegate, final Context context, final String uuid, final OTPVerification otpVerification) {
        try {
            // The service receives the info header, uuid and the OTPVerification body, just like
            // resendOTP.
            new ApiClientBE(context).getApiServices().resendEmailOTp(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), uuid, otpVerification).enqueue(new Callback<RegisterResult>() {
                @Override
                public void onResponse(Call<RegisterResult> call, Response<RegisterResult> result) {
                    try {
                        String responseCode = result.code() + "";
                        Log.d("MAS", "Connection.register Request Headers AAA RETRO: " + responseCode);
                        OTPSentResult registerResult;
                        JSONObject jsonObject = new JSONObject();
                        // Every 2xx status is a success and sends true; nothing is cached.
                        if (result.isSuccessful()) {
                            Log.d("MAS", "Connection.register Request Headers AAA RETRO:  is success 1");
                            RegisterResult registerResult1 = result.body();
                            registerDelegate.onSendConfirmEmailSuccess(true);
                        } else {
                            ResponseBody errorBody = result.errorBody();
                            String body = new String(errorBody.bytes());
                            Gson gson = new Gson();
                            // Only getError() is read from the parsed OTPSentResult; a null result
                            // gives an empty message in each branch below.
                            registerResult = gson.fromJson(body, OTPSentResult.class);
                            try {
                                if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                    try {
                                        jsonObject = new JSONObject(body);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.register.getLink(), context);
                                }
                            } catch (Exception e) {
                            }

                            if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                                // Maintenance is reported without any message.
                                registerDelegate.onMaintenance();
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                                Log.d("MAS", "Connection.register Connection.onCompleted 400");
                                try {
                                    if (registerResult != null) registerDelegate.onSendConfirmEmailFailure(registerResult.getError());
                                    else registerDelegate.onSendConfirmEmailFailure("");
                                }
                                catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                Log.d("MAS", "Connection.register Connection.onCompleted 401");
                                // A 401 sends the failure text, then onSessionExpired and the
                                // dialog, falling back to an empty failure on any throw.
                                try {
                                    if (registerResult != null) registerDelegate.onSendConfirmEmailFailure(registerResult.getError());
                                    else registerDelegate.onSendConfirmEmailFailure("");

                                    registerDelegate.onSessionExpired();
                                    AppUtils.showSessionExpiredDialog(context,34);
                                }
                                catch (Exception iie) {
                                    iie.printStackTrace();
                                    registerDelegate.onSendConfirmEmailFailure("");
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                Log.d("MAS", "Connection.register Connection.onCompleted 404");
                                try {
                                    if (registerResult != null) registerDelegate.onSendConfirmEmailFailure(registerResult.getError());
                                    else registerDelegate.onSendConfirmEmailFailure("");

                                }
                                catch (Exception iie) {
                                    iie.printStackTrace();
                                    registerDelegate.onSendConfirmEmailFailure("");
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                Log.d("MAS", "Connection.register Connection.onCompleted 405");
                                try {
                                    if (registerResult != null) registerDelegate.onSendConfirmEmailFailure(registerResult.getError());
                                    else registerDelegate.onSendConfirmEmailFailure("");

                                }
                                catch (Exception iie) {
                                    iie.printStackTrace();
                                    Log.d("MAS", "Connection.register exception " + iie.getMessage());
                                    registerDelegate.onSendConfirmEmailFailure("");
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                Log.d("MAS", "Connection.register Connection.onCompleted 500");
                                // Server failures and unmatched statuses send an empty failure
                                // message.
                                registerDelegate.onSendConfirmEmailFailure("");
                            } else {
                                Log.d("MAS", "Connection.register Connection.onCompleted else");
                                registerDelegate.onSendConfirmEmailFailure("");
                            }
                        }
                    }
                    catch (Exception e) {
                        // Reading or parsing the error body can throw; the catch reports an empty
                        // failure and logs the message.
                        e.printStackTrace();
                        registerDelegate.onSendConfirmEmailFailure("");
                        Log.d("MAS", "Connection.register exception last:" + e.getMessage());
                    }
                }

                // A call that produced no HTTP response ends in an empty failure after logging.
                @Override
                public void onFailure(Call<RegisterResult> call, Throwable t) {
                    Log.d("MAS", "Connection.register exception onFailure:" + t.getMessage());
                    registerDelegate.onSendConfirmEmailFailure("");
                }
            });
        } catch (Exception e) {
            Log.d("MAS", "Connection.register : exception :" + e.getMessage());
            registerDelegate.onSendConfirmEmailFailure("");
            e.printStackTrace();
        }
    }


    /**
     * Binds the guest using a scanned key. The helper builds a body from statusKey, the context,
     * app_id, authToken and roomName, and only the info header travels separately. On Success_200_
     * the JSON becomes a FeedResult tagged BindingType.QrBind and is stored through
     * AppUtils.setFeedResult. Errors 404, 405, 500 and unmatched statuses pass the server's
     * "message" field to onQrBindGeneralFailure.
     */
    public static void qrBindConnection(final QrBindDelegate qrBindDelegate, final Context context, final String statusKey, final String app_id, final String authToken, String roomName) {
        try {
            JsonObject qrbindBodyParameters = APIEndpointsParametersHelper.getQrbindBodyParameters(statusKey, context, app_id, authToken, roomName);
            // With no body the delegate gets onQrBindParameterError and no request is made.
            if (qrbindBodyParameters == null) {
                qrBindDelegate.onQrBindParameterError();
                return;
            }
            new ApiClientBE(context).getApiServices().qrBind(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), qrbindBodyParameters).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        // Empty until one of the two parses below succeeds; if both fail, the
                        // status branches read from this empty object.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        String responseCode = result.code() + "";
                        try {
                            // The error body replaces the empty object only for statuses other
                            // than Success_200_, and is tracked under the qrbind endpoint link.
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.qrbind.getLink(), context);
                            }
                        } catch (Exception e) {
                        }

                        // setFeedResult and removeHistory run before onQrBindSuccess, but the chat
                        // welcome message and the image prefix are stored only after the delegate
                        // returns, so code inside onQrBindSuccess still sees the previously cached
                        // values.
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            // The binding type is fixed to QrBind here rather than read from the
                            // response.
                            FeedResult feedResult = new FeedResult(jsonObject, BindingType.QrBind);
                            AppUtils.setFeedResult(feedResult);
                            AppUtils.removeHistory(context);
                            qrBindDelegate.onQrBindSuccess(true, feedResult);
                            UserPreferences.setChatWelcomeMsg(context, feedResult.getWelcomeMessage());
                            StayTusCacheUtils.cacheImagesUrLPrefix(feedResult.getPrefix(), context);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            // A 401 only calls onSessionExpired; this method opens no session
                            // dialog.
                            try {
                                qrBindDelegate.onSessionExpired();
                            } catch (Exception iiee) {
                                iiee.printStackTrace();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            // Maintenance is tested after 401 in this chain; the first matching
                            // branch wins.
                            qrBindDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            try {
                                // optString returns an empty string when the error JSON has no
                                // "message" key, so the delegate may receive "" instead of null.
                                qrBindDelegate.onQrBindGeneralFailure(jsonObject.optString("message"));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                qrBindDelegate.onQrBindConnectionError();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            try {
                                qrBindDelegate.onQrBindGeneralFailure(jsonObject.optString("message"));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                qrBindDelegate.onQrBindConnectionError();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            try {
                                // Server failures also forward the "message" field, which
                                // distinguishes this method from register.
                                qrBindDelegate.onQrBindGeneralFailure(jsonObject.optString("message"));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                qrBindDelegate.onQrBindConnectionError();
                            }
                        } else {
                            try {
                                // Any unmatched status forwards the "message" field as well; only
                                // a throw inside the callback falls back to
                                // onQrBindConnectionError.
                                qrBindDelegate.onQrBindGeneralFailure(jsonObject.optString("message"));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                qrBindDelegate.onQrBindConnectionError();
                            }
                        }
                    } catch (Exception e) {
                        // An exception while building FeedResult or while caching falls through to
                        // here and reports onQrBindConnectionError, even if onQrBindSuccess has
                        // already run.
                        e.printStackTrace();
                        qrBindDelegate.onQrBindConnectionError();
                    }
                }

                // A call that produced no HTTP response reports onQrBindConnectionError.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    qrBindDelegate.onQrBindConnectionError();
                }
            });
        } catch (Exception e) {
            qrBindDelegate.onQrBindConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Binds through an invitation code instead of a QR key. The body comes from
     * getInviteBodyParameters and the request goes to the invitationCode service call. Responses
     * are handled as in qrBindConnection, including the QrBind binding type and the qrbind link
     * used when tracking errors.
     */
    public static void invitationBindConnection(final QrBindDelegate qrBindDelegate, final Context context, final String statusKey, final String app_id, final String authToken) {
        try {
            // The invitation body uses statusKey, app_id and authToken but no room name.
            JsonObject inviteBodyParameters = APIEndpointsParametersHelper.getInviteBodyParameters(statusKey, context, app_id, authToken);
            if (inviteBodyParameters == null) {
                qrBindDelegate.onQrBindParameterError();
                return;
            }
            // Only the info header and the body are sent; authToken reaches the server inside the
            // body.
            new ApiClientBE(context).getApiServices().invitationCode(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), inviteBodyParameters).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        String responseCode = result.code() + "";
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                // Errors are tracked under the qrbind link, so both binding paths
                                // report to the same tag.
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.qrbind.getLink(), context);
                            }
                        } catch (Exception e) {
                        }

                        // The success steps match qrBindConnection, and the welcome message and
                        // image prefix are again cached after the delegate returns.
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            FeedResult feedResult = new FeedResult(jsonObject, BindingType.QrBind);
                            AppUtils.setFeedResult(feedResult);
                            AppUtils.removeHistory(context);
                            qrBindDelegate.onQrBindSuccess(true, feedResult);
                            UserPreferences.setChatWelcomeMsg(context, feedResult.getWelcomeMessage());
                            StayTusCacheUtils.cacheImagesUrLPrefix(feedResult.getPrefix(), context);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            // Here the Maintenance code is checked before 401; the first matching
                            // branch wins.
                            qrBindDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            // A 401 calls only onSessionExpired, without the session dialog.
                            try {
                                qrBindDelegate.onSessionExpired();
                            } catch (Exception iie) {
                                iie.printStackTrace();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            try {
                                // Not-found and the remaining error statuses pass the "message"
                                // field, which is empty when the key is missing.
                                qrBindDelegate.onQrBindGeneralFailure(jsonObject.optString("message"));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                qrBindDelegate.onQrBindConnectionError();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            try {
                                qrBindDelegate.onQrBindGeneralFailure(jsonObject.optString("message"));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                qrBindDelegate.onQrBindConnectionError();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            try {
                                qrBindDelegate.onQrBindGeneralFailure(jsonObject.optString("message"));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                qrBindDelegate.onQrBindConnectionError();
                            }
                        } else {
                            try {
                                qrBindDelegate.onQrBindGeneralFailure(jsonObject.optString("message"));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                qrBindDelegate.onQrBindConnectionError();
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions thrown during parsing or caching are reported as
                        // onQrBindConnectionError.
                        e.printStackTrace();
                        qrBindDelegate.onQrBindConnectionError();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    qrBindDelegate.onQrBindConnectionError();
                }
            });
        } catch (Exception e) {
            // Setup errors are printed first and then reported as a connection error.
            e.printStackTrace();
            qrBindDelegate.onQrBindConnectionError();
        }
    }

    /**
     * Binds the guest to a room by number, stay dates and hotel identity. A null body reports
     * onRoomBindGeneralFailure with a fixed text instead of a parameter-error callback. On
     * Success_200_ it stores the FeedResult as BindingType.RoomBind, clears history, updates the
     * saved room number, notifies the delegate and then caches the image prefix. A 404 uses the
     * dedicated onRoomNotFound callback.
     */
    public static void roomBind(final RoomBindDelegate roomBindDelegate, final Context context, final String roomNumber, String checkoutDate, String checkinDate, final String hotelIdentity, final String app_id, final String authToken) {
        try {
            // Both dates are passed to the helper exactly as given; checkout comes before checkin
            // in its argument order.
            JsonObject roomBindBodyParameters = APIEndpointsParametersHelper.getRoomBindBodyParameters(roomNumber, checkoutDate, checkinDate, hotelIdentity, context, app_id, authToken);
            if (roomBindBodyParameters == null) {
                roomBindDelegate.onRoomBindGeneralFailure("Parameters = NULL");
                return;
            }
            // Logs the whole request body before sending.
            Log.d("MAS", "roomBind parameters: " + roomBindBodyParameters.toString());
            new ApiClientBE(context).getApiServices().roomBind(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), roomBindBodyParameters).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        String responseCode = result.code() + "";
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.roomBind.getLink(), context);
                            }
                            // The status and the parsed payload are logged for every response,
                            // success included.
                            Log.d("MAS", "Request Headers: " + responseCode + ":" + jsonObject.toString() + ":");
                        } catch (Exception e) {
                        }

                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            // The JSON becomes a FeedResult tagged RoomBind, so later code can
                            // tell this binding apart from a QR or hotel binding.
                            FeedResult feedResult = new FeedResult(jsonObject, BindingType.RoomBind);
                            AppUtils.setFeedResult(feedResult);
                            AppUtils.removeHistory(context);
                            // The saved room number is updated before onRoomBindSuccess, so it is
                            // already current while the delegate runs; roomNumber is the value the
                            // caller passed in, not one read from the response.
                            AppUtils.updateSavedRoomNo(context, roomNumber);
                            roomBindDelegate.onRoomBindSuccess(true, feedResult);
                            // The image URL prefix is cached after the delegate returns.
                            StayTusCacheUtils.cacheImagesUrLPrefix(feedResult.getPrefix(), context);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            // Maintenance has its own callback and carries no message.
                            roomBindDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                            Error error = new Error(jsonObject);
                            // A 400 is treated as an expired session: the dialog opens first and
                            // then onSessionExpired runs.
                            AppUtils.showSessionExpiredDialog(context, 35);
                            roomBindDelegate.onSessionExpired();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            Error error = new Error(jsonObject);
                            // A 401 only reports onSessionExpired, without the dialog that 400
                            // shows.
                            roomBindDelegate.onSessionExpired();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Forbidden_403_.getCode())) {
                            Error error = new Error(jsonObject);
                            // Forbidden is handled in this method and passes the message from the
                            // parsed Error to the general failure callback.
                            roomBindDelegate.onRoomBindGeneralFailure(error.getMessage());
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            Error error = new Error(jsonObject);
                            // Not-found is routed to onRoomNotFound with the server's Error
                            // message, so the caller can tell an unknown room apart from other
                            // failures.
                            roomBindDelegate.onRoomNotFound(error.getMessage());
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            Error error = new Error(jsonObject);
                            // Not-allowed reports the Error message as a general failure.
                            roomBindDelegate.onRoomBindGeneralFailure(error.getMessage());
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            // Server failures and unmatched statuses report a connection error
                            // with no message.
                            roomBindDelegate.onRoomBindConnectionError();
                        } else {
                            roomBindDelegate.onRoomBindConnectionError();
                        }
                    } catch (Exception e) {
                        // Exceptions from FeedResult, Error or the caching steps end in
                        // onRoomBindConnectionError.
                        e.printStackTrace();
                        roomBindDelegate.onRoomBindConnectionError();
                    }
                }

                // A call that produced no HTTP response reports onRoomBindConnectionError.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    roomBindDelegate.onRoomBindConnectionError();
                }
            });
        } catch (Exception e) {
            roomBindDelegate.onRoomBindConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Binds the guest to a hotel area by areaKey. On Success_200_ it stores the FeedResult
     * (BindingType.HotelBind) globally, updates the welcome message, clears history, saves feeds,
     * cards and the support JID, and then tells the delegate. The chat welcome message, the image
     * prefix and CanSeeFeeds.Yes are stored after that. Both 400 and 401 report session expiry and
     * show the dialog.
     */
    public static void hotelBind(final HotelBindDelegate hotelBindDelegate, final Context context, final String areaKey, final String app_id, final String authToken) {
        try {
            Log.d("MAS", "bindThisZone:api call");
            // The helper receives areaKey, the context, app_id and authToken; a null result stops
            // the call before any request.
            JsonObject hotelBindBodyParameters = APIEndpointsParametersHelper.getHotelBindBodyParameters(areaKey, context, app_id, authToken);
            if (hotelBindBodyParameters == null) {
                Log.d("MAS", "bindThisZone: parameter null:" + areaKey);
                // A missing body is reported as a general failure with a fixed text, and areaKey
                // is logged to help find the cause.
                hotelBindDelegate.onHotelBindGeneralFailure("Parameters = NULL");
                return;
            }
            new ApiClientBE(context).getApiServices().hotelBind(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), hotelBindBodyParameters).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        String responseCode = result.code() + "";
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.hotelBind.getLink(), context);
                            }
                            // The response payload is logged for every status after the error body
                            // has been swapped in.
                            Log.d("MAS", "bindThisZone response:" + jsonObject.toString());
                        } catch (Exception e) {
                        }

                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            // The binding type is fixed to HotelBind for this path.
                            FeedResult feedResult = new FeedResult(jsonObject, BindingType.HotelBind);
                            AppUtils.setFeedResult(feedResult);
                            // The welcome message is passed to AppUtils here, and again to
                            // UserPreferences after the delegate returns.
                            AppUtils.updateWelComeMessage(feedResult.getWelcomeMessage());
                            AppUtils.removeHistory(context);
                            // Feeds, cards and the support JID are persisted before
                            // onHotelBindSuccess, so the delegate can already read them back.
                            StayTusCacheUtils.cacheFeeds(feedResult, context);
                            AppUtils.saveCard(feedResult, context);
                            // The third argument to saveSupportJID is true here; its meaning is
                            // defined in AppUtils.
                            AppUtils.saveSupportJID(feedResult, context, true);
                            hotelBindDelegate.onHotelBindSuccess(true, feedResult);
                            UserPreferences.setChatWelcomeMsg(context, feedResult.getWelcomeMessage());
                            StayTusCacheUtils.cacheImagesUrLPrefix(feedResult.getPrefix(), context);
                            // CanSeeFeeds.Yes is cached last, after the delegate returns, so code
                            // inside onHotelBindSuccess still sees the earlier value.
                            StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.Yes);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            hotelBindDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                            Error error = new Error(jsonObject);
                            // A 400 opens the dialog before onSessionExpired runs.
                            AppUtils.showSessionExpiredDialog(context, 36);
                            hotelBindDelegate.onSessionExpired();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            Error error = new Error(jsonObject);
                            // A 401 runs onSessionExpired first and then opens the dialog, the
                            // reverse of the 400 branch.
                            hotelBindDelegate.onSessionExpired();
                            AppUtils.showSessionExpiredDialog(context, 37);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Forbidden_403_.getCode())) {
                            Error error = new Error(jsonObject);
                            // Forbidden, not-found and not-allowed all pass the parsed Error
                            // message to onHotelBindGeneralFailure; none of them has a separate
                            // callback.
                            hotelBindDelegate.onHotelBindGeneralFailure(error.getMessage());
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            Error error = new Error(jsonObject);
                            hotelBindDelegate.onHotelBindGeneralFailure(error.getMessage());
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            Error error = new Error(jsonObject);
                            hotelBindDelegate.onHotelBindGeneralFailure(error.getMessage());
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            // Server failures and unmatched statuses give a connection error.
                            hotelBindDelegate.onHotelBindConnectionError();
                        } else {
                            hotelBindDelegate.onHotelBindConnectionError();
                        }
                    } catch (Exception e) {
                        // Exceptions from parsing or caching become onHotelBindConnectionError,
                        // even after onHotelBindSuccess has run.
                        e.printStackTrace();
                        hotelBindDelegate.onHotelBindConnectionError();
                    }
                }

                // A call that produced no HTTP response reports onHotelBindConnectionError.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    hotelBindDelegate.onHotelBindConnectionError();
                }
            });
        } catch (Exception e) {
            hotelBindDelegate.onHotelBindConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the current feed for authToken. The caller's oldBindingType is handed to
     * FeedResult, so the refreshed feed keeps the binding type the caller already had instead of
     * one read here. On Success_200_ the feed is stored globally, the delegate is told and the
     * image prefix is cached. A 401 reports expiry without the dialog, and other failures give
     * onFeedConnectionError.
     */
    public static void feed(final FeedDelegate feedDelegate, final Context context, final String authToken, final BindingType oldBindingType) {
        try {
            // Only the info header and authToken are sent; there is no body.
            new ApiClientBE(context).getApiServices().feed(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), authToken).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        String responseCode = result.code() + "";
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.feed.getLink(), context);
                                // The payload is logged only on the error path.
                                Log.d("MAS", "feed result:" + jsonObject.toString());
                            }
                        } catch (Exception e) {
                        }

                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            FeedResult feedResult = new FeedResult(jsonObject, oldBindingType);
                            // setFeedResult replaces the globally held feed before the delegate
                            // runs, so code reading it during onFeedSuccess sees the new feed.
                            AppUtils.setFeedResult(feedResult);
                            feedDelegate.onFeedSuccess(true, feedResult);
                            // The image prefix cache is refreshed after the delegate, as in the
                            // bind calls.
                            StayTusCacheUtils.cacheImagesUrLPrefix(feedResult.getPrefix(), context);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            feedDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            // A 401 only reports onSessionExpired; no dialog is opened from this
                            // method.
                            feedDelegate.onSessionExpired();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            // Not-found, not-allowed, server failures and unmatched statuses all
                            // give the same onFeedConnectionError, so the delegate cannot tell
                            // them apart.
                            feedDelegate.onFeedConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            feedDelegate.onFeedConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            feedDelegate.onFeedConnectionError();
                        } else {
                            feedDelegate.onFeedConnectionError();
                        }
                    } catch (Exception e) {
                        // Exceptions while building FeedResult or caching are reported as
                        // onFeedConnectionError.
                        e.printStackTrace();
                        feedDelegate.onFeedConnectionError();
                    }
                }

                // A call that produced no HTTP response reports onFeedConnectionError.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    feedDelegate.onFeedConnectionError();
                }
            });
        } catch (Exception e) {
            feedDelegate.onFeedConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Loads the activity list for hotelId. On Success_200_ Gson maps the whole JSON into
     * ActivityResult, and its getActivityList() is wrapped in RefinedActivityList before
     * onActivitySuccess. Maintenance has its own callback, a 401 reports expiry and opens the
     * dialog, and every other status gives onActivityConnectionError.
     */
    public static void fetchActivity(final ActivityDelegate activityDelegate, final Context context, String hotelId, final String authToken) {
        try {
            // The numbered log tags mark entry, callback and setup failure, so the trace shows how
            // far the call got.
            Log.d("MAS", "fetchActivity1:");
            // hotelId is the first argument of the service call, ahead of the info header and
            // authToken.
            new ApiClientBE(context).getApiServices().activity(hotelId, APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), authToken).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    Log.d("MAS", "fetchActivity2:");
                    try {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        String responseCode = result.code() + "";
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.activity.getLink(), context);
                                // The error payload is also handed to AppUtils.printValues, after
                                // it has been tracked.
                                AppUtils.printValues(jsonObject.toString());
                            }
                        } catch (Exception e) {
                        }
                        // Logs the payload for every status, success or error.
                        Log.d("MAS", "fetchActivity:" + jsonObject.toString());
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            // The JSONObject is turned back into text so Gson can map it onto
                            // ActivityResult. A mapping failure reaches the outer catch and
                            // becomes onActivityConnectionError.
                            ActivityResult activityResult = new Gson().fromJson(jsonObject.toString(), ActivityResult.class);
                            // RefinedActivityList is built from the raw list, so the delegate
                            // never receives ActivityResult itself.
                            RefinedActivityList activityList = new RefinedActivityList(activityResult.getActivityList());
                            activityDelegate.onActivitySuccess(activityList);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            activityDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            // onSessionExpired runs before the dialog opens.
                            activityDelegate.onSessionExpired();
                            AppUtils.showSessionExpiredDialog(context, 39);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            // All remaining error statuses give the same connection error.
                            activityDelegate.onActivityConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            activityDelegate.onActivityConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            activityDelegate.onActivityConnectionError();
                        } else {
                            activityDelegate.onActivityConnectionError();
                        }
                    } catch (Exception e) {
                        // Exceptions from Gson or RefinedActivityList end here as
                        // onActivityConnectionError.
                        e.printStackTrace();
                        activityDelegate.onActivityConnectionError();
                    }
                }

                // A call that produced no HTTP response reports onActivityConnectionError.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    activityDelegate.onActivityConnectionError();
                }
            });
        } catch (Exception e) {
            // Setup failures are logged and reported as a connection error.
            Log.d("MAS", "fetchActivity3:");
            activityDelegate.onActivityConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Sends the chosen FeedsCard privileges together with authToken. On Success_200_ the response
     * JSON becomes a Feed for onFeedSuccess. A 401 reports expiry and opens the dialog; other
     * failures give onFeedConnectionError.
     */
    public static void updatePrivilege(final UpdatePrivilegeDelegate feedDelegate, final Context context, final String authToken, final ArrayList<FeedsCard> privilegeList) {
        try {
            // The body is built only from privilegeList and authToken, without the context or
            // app_id that other helpers take.
            JsonObject updatePrivilegeParameter = APIEndpointsParametersHelper.getUpdatePrivilegeParameter(privilegeList, authToken);
            if (updatePrivilegeParameter == null) {
                // A null body is reported through the same onFeedConnectionError used for network
                // failures, and no request is sent.
                feedDelegate.onFeedConnectionError();
                return;
            }
            // authToken is sent both inside the body and as its own service argument.
            new ApiClientBE(context).getApiServices().updatePrivilege(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), authToken, updatePrivilegeParameter).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        String responseCode = result.code() + "";
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.updatePrivilege.getLink(), context);
                            }
                        } catch (Exception e) {
                        }

                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            // The Feed is built from the raw JSONObject; a throw from its
                            // constructor is caught below as a connection error.
                            Feed feed = new Feed(jsonObject);
                            feedDelegate.onFeedSuccess(feed);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            feedDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            // onSessionExpired runs before the dialog opens.
                            feedDelegate.onSessionExpired();
                            AppUtils.showSessionExpiredDialog(context, 40);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            // Not-found and all other failures share onFeedConnectionError.
                            feedDelegate.onFeedConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            feedDelegate.onFeedConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            feedDelegate.onFeedConnectionError();
                        } else {
                            feedDelegate.onFeedConnectionError();
                        }
                    } catch (Exception e) {
                        // Any exception while building the Feed becomes onFeedConnectionError.
                        e.printStackTrace();
                        feedDelegate.onFeedConnectionError();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    feedDelegate.onFeedConnectionError();
                }
            });
        } catch (Exception e) {
            feedDelegate.onFeedConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Saves the Profile. The body is built from the context, authToken, app_id and the profile,
     * and authToken is also passed as its own argument. The call is typed as a raw ResponseBody,
     * so success needs no parsing: Success_200_ reports onProfileSaveSuccess(true). A 401 reports
     * expiry with the dialog, and 404 forwards the "message" field to onProfileSaveServerResponse.
     */
    public static void profileSave(final ProfileSaveDelegate profileSaveDelegate, final Context context, final String authToken, final String app_id, final Profile profile) {
        try {
            JsonObject profileSaveBodyParameters = APIEndpointsParametersHelper.getProfileSaveBodyParameters(context, authToken, app_id, profile);
            if (profileSaveBodyParameters == null) {
                // A null body is reported through onProfileSaveParametersError, and no request is
                // made.
                profileSaveDelegate.onProfileSaveParametersError();
                return;
            }
            new ApiClientBE(context).getApiServices().profileSave(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), authToken, profileSaveBodyParameters).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> result) {
                    // The raw status code is logged before any handling.
                    Log.d("MAS", "profileSave:" + result.code());
                    try {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        String responseCode = result.code() + "";
                        try {
                            // Only statuses other than Success_200_ have their error body read
                            // into jsonObject and tracked under the profileSave link.
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.profileSave.getLink(), context);
                            }
                        } catch (Exception e) {
                        }
                        // The status text is logged again after tracking.
                        Log.d("MAS", "Profile save:" + responseCode);
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            profileSaveDelegate.onProfileSaveSuccess(true);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            // Maintenance is reported on its own callback.
                            profileSaveDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            // onSessionExpired runs before the dialog opens.
                            profileSaveDelegate.onSessionExpired();
                            AppUtils.showSessionExpiredDialog(context, 41);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            // Not-found is the only status that forwards server text, taken from
                            // the error body parsed above, or empty when that body had no
                            // "message".
                            profileSaveDelegate.onProfileSaveServerResponse(jsonObject.optString("message"));
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            // Server failures report a connection error; statuses with no branch
                            // of their own, such as 405, reach the final else and get the same
                            // callback.
                            profileSaveDelegate.onProfileSaveConnectionError();
                        } else {
                            profileSaveDelegate.onProfileSaveConnectionError();
                        }
                    } catch (Exception e) {
                        // Exceptions during handling, including from the delegate, become
                        // onProfileSaveConnectionError.
                        e.printStackTrace();
                        profileSaveDelegate.onProfileSaveConnectionError();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The failure is logged with its message and its text before the delegate
                    // hears of it.
                    Log.d("MAS", "profileSave:" + t.getMessage() + ":" + t.toString());
                    profileSaveDelegate.onProfileSaveConnectionError();
                }
            });
        } catch (Exception e) {
            profileSaveDelegate.onProfileSaveConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Saves Preferences with the same shape as profileSave, except that authToken goes only inside
     * the body and not as a separate argument. Success_200_ reports
     * onPreferencesSaveSuccess(true). A 400 sends onPreferencesSaveFailure with an empty string,
     * 404 forwards the "message" field, and 401 reports expiry with the dialog.
     */
    public static void preferencesSave(final PreferencesSaveDelegate preferencesSaveDelegate, final Context context, final String authToken, final String app_id, final Preferences preferences) {
        try {
            // The helper takes the context, authToken, app_id and preferences; a null result stops
            // the call early.
            JsonObject preferencesSaveBodyParameters = APIEndpointsParametersHelper.getPreferencesSaveBodyParameters(context, authToken, app_id, preferences);
            if (preferencesSaveBodyParameters == null) {
                // The parameter error is reported and the early return skips the request.
                preferencesSaveDelegate.onPreferencesSaveParametersError();
                return;
            }
            // Only the info header and the body are passed to the service.
            new ApiClientBE(context).getApiServices().preferencesSave(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), preferencesSaveBodyParameters).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> result) {
                    // The raw status code is logged before handling.
                    Log.d("MAS", "preferencesSave:" + result.code());
                    try {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        String responseCode = result.code() + "";
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.preferencesSave.getLink(), context);
                            }
                        } catch (Exception e) {
                        }
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            preferencesSaveDelegate.onPreferencesSaveSuccess(true);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            preferencesSaveDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                            // A bad request reports a failure with no server text.
                            preferencesSaveDelegate.onPreferencesSaveFailure("");
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            // onSessionExpired runs before the dialog opens.
                            preferencesSaveDelegate.onSessionExpired();
                            AppUtils.showSessionExpiredDialog(context, 43);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            // Not-found forwards the server's "message" field, empty when the key
                            // is missing.
                            preferencesSaveDelegate.onPreferencesSaveServerResponse(jsonObject.optString("message"));
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            // Server failures and any other status report
                            // onPreferencesSaveConnectionError.
                            preferencesSaveDelegate.onPreferencesSaveConnectionError();
                        } else {
                            preferencesSaveDelegate.onPreferencesSaveConnectionError();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        preferencesSaveDelegate.onPreferencesSaveConnectionError();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The throwable's text is logged before the connection error is reported.
                    Log.d("MAS", "preferencesSave:" + t.toString());
                    preferencesSaveDelegate.onPreferencesSaveConnectionError();
                }
            });
        } catch (Exception e) {
            // Setup errors are printed and then reported as a connection error.
            e.printStackTrace();
            preferencesSaveDelegate.onPreferencesSaveConnectionError();
        }
    }


    /**
     * Asks the server to send a confirmation email for the account tied to authToken. Success_200_
     * reports success, 400 an empty failure, 401 expiry with the dialog, and 404 the server
     * message through onSendConfirmEmailServerResponse. Other errors give
     * onSendConfirmEmailConnectionError.
     */
    public static void sendConfirmEmail(final SendConfirmEmailDelegate sendConfirmEmailDelegate, final Context context, final String authToken, final String app_id) {
        try {
            // The body is built from the context, authToken and app_id, and a null result stops
            // the call before any request.
            JsonObject sendConfirmEmailBodyParameters = APIEndpointsParametersHelper.getSendConfirmEmailBodyParameters(context, authToken, app_id);
            if (sendConfirmEmailBodyParameters == null) {
                // A parameter error is reported and the request is skipped.
                sendConfirmEmailDelegate.onSendConfirmEmailParametersError();
                return;
            }
            // authToken is sent as its own argument as well as inside the body.
            new ApiClientBE(context).getApiServices().sendConfirmEmail(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), authToken, sendConfirmEmailBodyParameters).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> result) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        String responseCode = result.code() + "";
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                // Error payloads are tracked under the sendConfirmEmail link.
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.sendConfirmEmail.getLink(), context);
                            }
                        } catch (Exception e) {
                        }
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            sendConfirmEmailDelegate.onSendConfirmEmailSuccess(true);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            // Maintenance is reported on its own callback.
                            sendConfirmEmailDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                            // A bad request sends an empty failure message.
                            sendConfirmEmailDelegate.onSendConfirmEmailFailure("");
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            // onSessionExpired runs before the dialog opens.
                            sendConfirmEmailDelegate.onSessionExpired();
                            AppUtils.showSessionExpiredDialog(context, 44);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            // Not-found passes the server's "message" field to a separate
                            // server-response callback.
                            sendConfirmEmailDelegate.onSendConfirmEmailServerResponse(jsonObject.optString("message"));
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            // Server failures and unmatched statuses report a connection error.
                            sendConfirmEmailDelegate.onSendConfirmEmailConnectionError();
                        } else {
                            sendConfirmEmailDelegate.onSendConfirmEmailConnectionError();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A call that produced no HTTP response reports onSendConfirmEmailConnectionError.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    sendConfirmEmailDelegate.onSendConfirmEmailConnectionError();
                }
            });
        } catch (Exception e) {
            sendConfirmEmailDelegate.onSendConfirmEmailConnectionError();
            e.printStackTrace();
        }
    }


    /**
     * Fetches version information; the service call takes no header, no token and no body. On
     * Success_200_ the JSON becomes a Version for onVersionSuccess(true, version).
     * BlockedOrDeleted_423_, server failures, not-found and unmatched statuses all give
     * onVersionConnectionError, while a 401 reports expiry and opens the dialog.
     */
    public static void version1(final VersionDelegate versionDelegate, final Context context, final String url) {
        try {
            // A new ApiClientBE is made from the context, and the version service is called with
            // no arguments.
            new ApiClientBE(context).getApiServices().version().enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        String responseCode = result.code() + "";
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    // The error body is read with string() instead of bytes();
                                    // either way it can be consumed only once.
                                    jsonObject = new JSONObject(result.errorBody().string());
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                // Error payloads are tracked under the version link.
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.version.getLink(), context);
                            }
                        } catch (Exception e) {
                        }
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            // Version is built from the parsed JSONObject; a throw from its
                            // constructor becomes a connection error in the outer catch.
                            Version version = new Version(jsonObject);
                            versionDelegate.onVersionSuccess(true, version);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            // Maintenance is reported on its own callback, before any error code
                            // is checked.
                            versionDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.BlockedOrDeleted_423_.getCode())) {
                            // BlockedOrDeleted_423_ is checked only in this method and is treated
                            // as a plain connection error.
                            versionDelegate.onVersionConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            versionDelegate.onVersionConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            // onSessionExpired runs before the dialog opens.
                            versionDelegate.onSessionExpired();
                            AppUtils.showSessionExpiredDialog(context, 45);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            // Not-found and unmatched statuses report a connection error.
                            versionDelegate.onVersionConnectionError();
                        } else {
                            versionDelegate.onVersionConnectionError();
                        }
                    } catch (Exception e) {
                        // Exceptions during handling become onVersionConnectionError.
                        e.printStackTrace();
                        versionDelegate.onVersionConnectionError();
                    }
                }

                // A call that produced no HTTP response reports onVersionConnectionError.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    versionDelegate.onVersionConnectionError();
                }
            });
        } catch (Exception e) {
            versionDelegate.onVersionConnectionError();
            e.printStackTrace();
        }
    }


    /**
     * Posts to the free service with a body built from the context, app_id, authToken,
     * hotelIdentity and roomNumber. On Success_200_ the response's "points" object becomes Points
     * for onFreeSuccess. Apart from maintenance, every failure path uses onFreeFailure: 400 passes
     * the ErrorMessage text, 401 the localized retry string, and the rest an empty string.
     */
    public static void free(final FreeDelegate freeDelegate, final Context context, final String authToken, final String app_id, final String hotelIdentity, final String roomNumber) {
        try {
            // The helper's argument order puts app_id before authToken, unlike the method's own
            // parameters.
            JsonObject freeBodyParameters = APIEndpointsParametersHelper.getFreeBodyParameters(context, app_id, authToken, hotelIdentity, roomNumber);
            if (freeBodyParameters == null) {
                // A null body is reported as an empty failure and no request is made.
                freeDelegate.onFreeFailure("");
                return;
            }
            new ApiClientBE(context).getApiServices().free(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), freeBodyParameters).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        String responseCode = result.code() + "";
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                // Error payloads are tracked under the free link.
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.free.getLink(), context);
                            }
                        } catch (Exception e) {
                        }
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            // optJSONObject returns null when "points" is missing or is not an
                            // object, and that null is what Points receives.
                            Points points = new Points(jsonObject.optJSONObject("points"));
                            freeDelegate.onFreeSuccess(true, points);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            freeDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                            // The ErrorMessage is built from the error body and only its
                            // getError() text is forwarded.
                            try {
                                ErrorMessage errorMessage = new ErrorMessage(jsonObject);
                                freeDelegate.onFreeFailure(errorMessage.getError());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            // A 401 sends the localized retry text as a normal failure, with no
                            // session callback and no dialog.
                            freeDelegate.onFreeFailure(context.getString(R.string.connection_error_try));
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            // Not-found, not-allowed, server failures and unmatched statuses
                            // report an empty failure message.
                            freeDelegate.onFreeFailure("");
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            freeDelegate.onFreeFailure("");
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            freeDelegate.onFreeFailure("");
                        } else {
                            freeDelegate.onFreeFailure("");
                        }
                    } catch (Exception e) {
                        // Any exception during handling reports an empty failure.
                        e.printStackTrace();
                        freeDelegate.onFreeFailure("");
                    }
                }

                // A call that produced no HTTP response reports an empty failure.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    freeDelegate.onFreeFailure("");
                }
            });
        } catch (Exception e) {
            freeDelegate.onFreeFailure("");
            e.printStackTrace();
        }
    }

    /**
     * Sends the strings in likeList for hotelId together with authToken. On Success_200_ the
     * "likedCardList" array is copied element by element into strings and handed to onLikeSuccess.
     * Maintenance has its own callback; every error status gives onLikeFailure, and 401 also opens
     * the session dialog.
     */
    public static void like(final LikeDelegate likeDelegate, final Context context, final ArrayList<String> likeList, final String hotelId, final String app_id, final String authToken) {
        try {
            // The helper receives likeList, hotelId, authToken, the context and app_id; a null
            // result stops the call.
            JsonObject likeBodyParameters = APIEndpointsParametersHelper.getLikeBodyParameters(likeList, hotelId, authToken, context, app_id);
            if (likeBodyParameters == null) {
                // A null body reports onLikeFailure and skips the request.
                likeDelegate.onLikeFailure();
                return;
            }

            // authToken is passed as its own service argument as well as to the body helper.
            new ApiClientBE(context).getApiServices().like(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), authToken, likeBodyParameters).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        String responseCode = result.code() + "";
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                // Error payloads are tracked under the like link.
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.like.getLink(), context);
                            }
                        } catch (Exception e) {
                        }
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            try {
                                ArrayList<String> likedList = new ArrayList<String>();
                                // A missing or non-array "likedCardList" gives null, so length()
                                // throws and the inner catch reports onLikeFailure.
                                JSONArray jsonArray = jsonObject.optJSONArray("likedCardList");
                                int count = 0;
                                // Each raw value is turned into text, so [12, "ab"] becomes the
                                // strings "12" and "ab"; an empty array gives an empty list to
                                // onLikeSuccess.
                                while (count < jsonArray.length()) {
                                    likedList.add(jsonArray.get(count).toString());
                                    count++;
                                }
                                // The delegate receives the list the server returned, not the
                                // likeList that was sent.
                                likeDelegate.onLikeSuccess(likedList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                likeDelegate.onLikeFailure();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            // Maintenance is reported on its own callback.
                            likeDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                            // Every error status, including 401, uses the same onLikeFailure with
                            // no message.
                            likeDelegate.onLikeFailure();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            // A 401 reports the failure first and then opens the dialog; there is
                            // no onSessionExpired here.
                            likeDelegate.onLikeFailure();
                            AppUtils.showSessionExpiredDialog(context, 47);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            likeDelegate.onLikeFailure();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            likeDelegate.onLikeFailure();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            likeDelegate.onLikeFailure();
                        } else {
                            likeDelegate.onLikeFailure();
                        }
                    } catch (Exception e) {
                        // Any exception outside the inner catch also reports onLikeFailure.
                        e.printStackTrace();
                        likeDelegate.onLikeFailure();
                    }
                }

                // A call that produced no HTTP response reports onLikeFailure.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    likeDelegate.onLikeFailure();
                }
            });
        } catch (Exception e) {
            // Setup errors report onLikeFailure without printing the exception.
            likeDelegate.onLikeFailure();
        }
    }

    /**
     * Redeems the vouchers in redeemList together with uid. On Success_200_ it returns the updated
     * Points and a new Gson array that holds only the uid of each redeemed entry, as a string. A
     * 400 forwards the ErrorMessage to onRedeemFailure; a 401 gives onRedeemConnectionError and
     * opens the dialog; other errors give onRedeemConnectionError.
     */
    public static void redeem(final RedeemDelegate redeemDelegate, final Context context, final JsonArray redeemList, final int uid, final String app_id, final String authToken) {
        try {
            // The helper builds the body from redeemList, uid, authToken, the context and app_id.
            JsonObject redeemBodyParameters = APIEndpointsParametersHelper.getRedeemBodyParameters(redeemList, uid, authToken, context, app_id);
            if (redeemBodyParameters == null) {
                // A null body reports onRedeemParameterError and no request is sent.
                redeemDelegate.onRedeemParameterError();
                return;
            }
            // Only the info header and the body are passed; authToken reaches the server only
            // through the body.
            new ApiClientBE(context).getApiServices().voucherRedeem(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), redeemBodyParameters).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        String responseCode = result.code() + "";
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                // Error payloads are tracked under the voucherRedeem link.
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.voucherRedeem.getLink(), context);
                            }
                        } catch (Exception e) {
                        }
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            // A missing "points" object gives Points a null argument.
                            Points points = new Points(jsonObject.optJSONObject("points"));
                            JSONArray redeemedReceiptJsonArray = new JSONArray();
                            // A missing or non-array "redeemedList" makes this null, and the
                            // length() call below then throws into the outer catch, giving
                            // onRedeemConnectionError.
                            redeemedReceiptJsonArray = jsonObject.optJSONArray("redeemedList");
                            JsonArray redeemedReceiptList = new JsonArray();
                            int count = 0;
                            // For a redeemedList of [{"uid":7,...}] the loop produces
                            // [{"uid":"7"}], because each uid value is turned into text.
                            while (count < redeemedReceiptJsonArray.length()) {
                                JsonObject redeemItem = new JsonObject();
                                // Each entry must be a JSON object with a "uid" key; otherwise the
                                // cast or get() throws, which also ends in
                                // onRedeemConnectionError.
                                redeemItem.addProperty("uid", ((JSONObject) redeemedReceiptJsonArray.get(count)).get("uid").toString());
                                redeemedReceiptList.add(redeemItem);
                                count++;
                            }
                            // The Points and the trimmed receipt list are delivered together, with
                            // true as the first argument.
                            redeemDelegate.onRedeemSuccess(true, points, redeemedReceiptList);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            redeemDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                            try {
                                // A bad request forwards the whole ErrorMessage rather than just
                                // its text.
                                ErrorMessage errorMessage = new ErrorMessage(jsonObject);
                                redeemDelegate.onRedeemFailure(errorMessage);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            // A 401 reports a connection error and then opens the dialog; there is
                            // no onSessionExpired call.
                            redeemDelegate.onRedeemConnectionError();
                            AppUtils.showSessionExpiredDialog(context, 48);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            // Not-found, not-allowed, server failures and unmatched statuses share
                            // onRedeemConnectionError.
                            redeemDelegate.onRedeemConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            redeemDelegate.onRedeemConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            redeemDelegate.onRedeemConnectionError();
                        } else {
                            redeemDelegate.onRedeemConnectionError();
                        }
                    } catch (Exception e) {
                        // Exceptions while building Points or the receipt list become
                        // onRedeemConnectionError.
                        e.printStackTrace();
                        redeemDelegate.onRedeemConnectionError();
                    }
                }

                // A call that produced no HTTP response reports onRedeemConnectionError.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    redeemDelegate.onRedeemConnectionError();
                }
            });
        } catch (Exception e) {
            redeemDelegate.onRedeemConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Sends the app's current state for a full sync: authToken, app_id, version, language, push
     * tokens, chat user name and stay dates, plus coordinates unless a fake location is cached. On
     * Success_200_ the SynchronizeResult updates the chat details, the zone list from getHotels()
     * and the sync cache before onSynchronizeSuccess runs. A 400 sends the ErrorMessage text or
     * the retry string, and a 401 shows the dialog only for a non-empty authToken.
     */
    public static void synchronize(final SynchronizeDelegate synchronizeDelegate, final Context context, final String authToken, final String app_id, final Long version, final String lang, final String pushToken, final String chatUserName, final String checkoutDate, final String checkInDate, String hcmPushToken) {
        try {
            // The body is built in one of two ways below, depending on whether a fake location is
            // cached.
            JsonObject synchronizeBodyParameters = null;

            // The saved location is read before the fake-location check, though it is only used
            // when no fake location exists.
            Location location = LocationUtils.getSavedLocation();
            FakeLocation fakeLocationTemp = StayTusCacheUtils.getFakeLocation(context);
            // The shared static field is overwritten on every call, so it turns null when the
            // cache has none.
            fakeLocation = fakeLocationTemp;
            // With no fake location, the coordinates come from the saved location first, then from
            // the last cached LatLang, and otherwise stay 0.
            if (fakeLocation == null) {
                Log.d("MAS", "Locationsynchronize called:Actual location");
                // These defaults are sent as they are when no location source exists: with neither
                // a saved nor a cached location the body carries latitude 0 and longitude 0.
                double lati = 0;
                double longi = 0;

                if (location == null) {
                    // The cached LatLang is read only when no current location was saved.
                    LocationUtils.LatLang latLang = StayTusCacheUtils.getLastLocation(context);
                    if (latLang != null) {
                        lati = latLang.getLatitude();
                        longi = latLang.getLongitude();
                    }
                } else {
                    lati = location.getLatitude();
                    longi = location.getLongitude();
                }
                // This overload takes the two coordinates as its last arguments.
                synchronizeBodyParameters = APIEndpointsParametersHelper.getSynchronizeBodyParameters(authToken, context, app_id, version, lang, pushToken, chatUserName, checkoutDate, checkInDate, hcmPushToken, lati, longi);
            } else {
                // With a fake location cached, its coordinates are only logged here.
                Log.d("MAS", "Locationsynchronize called:fakeLocation location:" + fakeLocation.getLatitude() + ":" + fakeLocation.getLongitude());
                // This overload takes no coordinates; the fake location is not passed to it by
                // this method.
                synchronizeBodyParameters = APIEndpointsParametersHelper.getSynchronizeBodyParameters(authToken, context, app_id, version, lang, pushToken, chatUserName, checkoutDate, checkInDate, hcmPushToken);
            }


            Log.d("MAS", "point 4 synchronize called:" + version);
            // Either overload may return null, and then the call stops with
            // onSynchronizeParameterError.
            if (synchronizeBodyParameters == null) {
                synchronizeDelegate.onSynchronizeParameterError();
                return;
            }
            Log.d("MAS", "point 4 synchronize:" + synchronizeBodyParameters.toString());
            // Only the info header and the body are sent; authToken travels inside the body.
            new ApiClientBE(context).getApiServices().synchronize(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), synchronizeBodyParameters).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        String responseCode = result.code() + "";
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.synchronize.getLink(), context);
                            }
                            // The payload is logged for every status after the error body has been
                            // swapped in.
                            Log.d("MAS", "synchronizeResult sync Response:" + jsonObject.toString());
                        } catch (Exception e) {

                        }

                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            // SynchronizeResult is built from the raw JSONObject; a throw from it
                            // reaches the outer catch as a connection error.
                            SynchronizeResult synchronizeResult = new SynchronizeResult(jsonObject);
                            // Chat details, the zone list and the sync cache are all stored before
                            // the delegate runs, so onSynchronizeSuccess can read them.
                            AppUtils.saveChatDetail(synchronizeResult, context);
                            // The hotels from the sync result become the zone list through
                            // AppUtils.setZoneList.
                            AppUtils.setZoneList(synchronizeResult.getHotels(), context);
                            StayTusCacheUtils.cacheSync(synchronizeResult);
                            // getUser() must not be null here. A null user throws, and the outer
                            // catch then sends onSynchronizeConnectionError even though the caches
                            // above were already written.
                            Log.d("MAS", "getSavedRoomNo api:" + synchronizeResult.getUser().getRoomNumber());
                            synchronizeDelegate.onSynchronizeSuccess(true, synchronizeResult);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            synchronizeDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                            try {
                                ErrorMessage errorMessage = new ErrorMessage(jsonObject);
                                // The server's error text is preferred; when the ErrorMessage has
                                // none, the localized retry string goes to the general failure
                                // callback instead.
                                if (errorMessage.getError() != null)
                                    synchronizeDelegate.onSynchronizeFailure(errorMessage.getError());
                                else
                                    synchronizeDelegate.onSynchronizeGeneralFailure(context.getString(R.string.connection_error_try));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            // onSessionExpired always runs for a 401, before the token check
                            // below.
                            synchronizeDelegate.onSessionExpired();
                            // TextUtils.isEmpty is true for both null and "", so a sync without a
                            // token, for example before sign-in, reports expiry without opening
                            // the dialog.
                            if (!TextUtils.isEmpty(authToken)) {
                                AppUtils.showSessionExpiredDialog(context, 49);
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            // Not-found, not-allowed, server failures and unmatched statuses share
                            // onSynchronizeConnectionError.
                            synchronizeDelegate.onSynchronizeConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            synchronizeDelegate.onSynchronizeConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            synchronizeDelegate.onSynchronizeConnectionError();
                        } else {
                            synchronizeDelegate.onSynchronizeConnectionError();
                        }
                    } catch (Exception e) {
                        // Exceptions during parsing or caching become
                        // onSynchronizeConnectionError.
                        e.printStackTrace();
                        synchronizeDelegate.onSynchronizeConnectionError();
                    }
                }

                // A call that produced no HTTP response reports onSynchronizeConnectionError.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    synchronizeDelegate.onSynchronizeConnectionError();
                }
            });
        } catch (Exception e) {
            // Errors while reading locations or building the body are also reported as a
            // connection error.
            synchronizeDelegate.onSynchronizeConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Uploads the collected AppTrackingList with authToken and reports the result through the
     * sync-style callbacks of TrackingDelegate. Success_200_ gives onSynchronizeSuccess(false,
     * null) with no result. Server failures, largeData_413_ and onFailure all call onClearData,
     * while 404, 405 and unmatched statuses give onSynchronizeConnectionError.
     */
    public static void track(final TrackingDelegate trackingDelegate, final Context context, final String authToken, final long version, final AppTrackingList appTrackingList) {
        try {
            // The body is built from authToken, the context and the tracking list only.
            JsonObject trackBodyParameters = APIEndpointsParametersHelper.getTrackBodyParameters(authToken, context, appTrackingList);

            // A null body reports onSynchronizeParameterError and no request is sent.
            if (trackBodyParameters == null) {
                trackingDelegate.onSynchronizeParameterError();
                return;
            }
            Log.d("MAS", "point 4 synchronize:" + trackBodyParameters.toString());
            // authToken is passed as its own argument as well as inside the body.
            new ApiClientBE(context).getApiServices().track(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), authToken, trackBodyParameters).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        String responseCode = result.code() + "";
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                // The tracking tag is the literal "track" rather than an
                                // APIEndpoints link.
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, "track", context);
                            }
                            Log.d("MAS", "synchronizeResult sync Response:" + jsonObject.toString());
                        } catch (Exception e) {
                        }
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            // Success carries no data to the delegate: false and null.
                            trackingDelegate.onSynchronizeSuccess(false, null);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            trackingDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                            // A bad request prefers the server's error text and otherwise sends
                            // the retry string as a general failure.
                            try {
                                ErrorMessage errorMessage = new ErrorMessage(jsonObject);
                                if (errorMessage.getError() != null)
                                    trackingDelegate.onSynchronizeFailure(errorMessage.getError());
                                else
                                    trackingDelegate.onSynchronizeGeneralFailure(context.getString(R.string.connection_error_try));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            // A 401 always reports expiry, but the dialog opens only when
                            // authToken is not empty.
                            trackingDelegate.onSessionExpired();
                            if (!TextUtils.isEmpty(authToken)) {
                                AppUtils.showSessionExpiredDialog(context, 60);
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            trackingDelegate.onSynchronizeConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            trackingDelegate.onSynchronizeConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            // A server failure and an oversized payload both lead to onClearData,
                            // the same callback used when the request never completes.
                            trackingDelegate.onClearData();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.largeData_413_.getCode())) {
                            // largeData_413_ is checked only in this method.
                            trackingDelegate.onClearData();
                        } else {
                            // Not-found, not-allowed and unmatched statuses report a connection
                            // error instead of clearing data.
                            trackingDelegate.onSynchronizeConnectionError();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A call that produced no HTTP response ends in onClearData rather than a
                // connection error.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    trackingDelegate.onClearData();
                }
            });
        } catch (Exception e) {
            // Setup errors report a connection error, not onClearData.
            trackingDelegate.onSynchronizeConnectionError();
            e.printStackTrace();
        }
    }


    /**
     * Reports a location change together with enterId and exitId. On Success_200_ the JSON becomes
     * GeoFencingLocations, which is cached before onSyncLocationSuccess(locations, true). A 400
     * forwards the ErrorMessage with a null second argument, a 401 opens the dialog before
     * onSessionExpired, and other errors give onSyncLocationConnectionError.
     */
    public static void syncLocation(final SyncLocationDelegate syncLocationDelegate, final Context context,
                                    final LocationUtils.LatLang latLang, final Integer enterId,
                                    final Integer exitId, final int connectionTimeOut, final String app_id) {
        try {
            // The helper takes enterId, latLang, exitId, the context and app_id; the Integer ids
            // may be null and are passed on as they are.
            JsonObject syncLocationBodyParameters = APIEndpointsParametersHelper.getSyncLocationBodyParameters(enterId, latLang, exitId, context, app_id);
            if (syncLocationBodyParameters == null) {
                // A null body reports onSyncLocationParameterError and no request is made.
                syncLocationDelegate.onSyncLocationParameterError();
                return;
            }
            // Only the info header and the body are sent; no auth token is passed to this call.
            new ApiClientBE(context).getApiServices().syncLocation(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), syncLocationBodyParameters).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        String responseCode = result.code() + "";
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                // Error payloads are tracked under the syncLocation link.
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.syncLocation.getLink(), context);
                            }
                        } catch (Exception e) {
                        }
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            GeoFencingLocations geoFencingLocations = new GeoFencingLocations(jsonObject);
                            // The fence data is cached before the delegate runs, so it is already
                            // stored while onSyncLocationSuccess executes.
                            StayTusCacheUtils.cacheGeoFencingObject(geoFencingLocations, context);
                            syncLocationDelegate.onSyncLocationSuccess(geoFencingLocations, true);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            syncLocationDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                            try {
                                // A bad request wraps the error body in ErrorMessage and passes it
                                // with a null second argument.
                                ErrorMessage errorMessage = new ErrorMessage(jsonObject);
                                syncLocationDelegate.onSyncLocationFailure(errorMessage, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            // A 401 opens the dialog first and then calls onSessionExpired.
                            AppUtils.showSessionExpiredDialog(context, 62);
                            syncLocationDelegate.onSessionExpired();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            // Not-found, not-allowed, server failures and unmatched statuses share
                            // onSyncLocationConnectionError.
                            syncLocationDelegate.onSyncLocationConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            syncLocationDelegate.onSyncLocationConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            syncLocationDelegate.onSyncLocationConnectionError();
                        } else {
                            syncLocationDelegate.onSyncLocationConnectionError();
                        }
                    } catch (Exception e) {
                        // Exceptions while building or caching GeoFencingLocations become
                        // connection errors.
                        e.printStackTrace();
                        syncLocationDelegate.onSyncLocationConnectionError();
                    }
                }

                // A call that produced no HTTP response reports onSyncLocationConnectionError.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    syncLocationDelegate.onSyncLocationConnectionError();
                }
            });
        } catch (Exception e) {
            syncLocationDelegate.onSyncLocationConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Binds by hotelIdentifier and the integer areaName. When fakeLocationNeeded is false, the
     * cached fake location is cleared as soon as any response arrives, success or error, but not
     * when onFailure runs. On Success_200_ the FeedResult is stored with BindingType.QrBind, the
     * welcome message is updated, CanSeeFeeds.Yes is cached and history is cleared before
     * onQrBindSuccess; the chat welcome message and the image prefix follow it.
     */
    public static void bindConnection(final QrBindDelegate qrBindDelegate, final Context context, final String hotelIdentifier, final int areaName, final String appID, final String authToken, final boolean fakeLocationNeeded) {
        try {
            // The helper takes hotelIdentifier, areaName, the context, appID and authToken; a null
            // result stops the call.
            JsonObject bindBodyParameters = APIEndpointsParametersHelper.getBindBodyParameters(hotelIdentifier, areaName, context, appID, authToken);
            if (bindBodyParameters == null) {
                qrBindDelegate.onQrBindParameterError();
                return;
            }
            // Only the info header and the body are sent; authToken travels inside the body.
            new ApiClientBE(context).getApiServices().bind(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), bindBodyParameters).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // The fake location is cleared before any parsing, so even a response that
                        // later throws has already dropped it, and the next synchronize call will
                        // then read null.
                        if (!fakeLocationNeeded)
                            StayTusCacheUtils.cacheFakeLocation(null, context);
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        try {
                            // For an error status body() is null, so this log shows the empty
                            // object followed by null.
                            Log.d("MAS", "Connection bind response:" + jsonObject.toString() + ":" + result.body());
                            String responseCode = result.code() + "";
                            try {
                                // Error payloads are tracked under the bind link.
                                if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                    try {
                                        ResponseBody errorBody = result.errorBody();
                                        String body = new String(errorBody.bytes());
                                        jsonObject = new JSONObject(body);
                                    } catch (Exception iie) {
                                        iie.printStackTrace();
                                    }
                                    AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.bind.getLink(), context);
                                }
                            } catch (Exception e) {
                            }
                            // This log runs for every status, success included, after the error
                            // body has been swapped in.
                            Log.d("MAS", "Connection bind response manual bind call failed:" + jsonObject.toString());
                            if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                // This path also tags the result as QrBind, the same type
                                // qrBindConnection uses.
                                FeedResult feedResult = new FeedResult(jsonObject, BindingType.QrBind);
                                AppUtils.setFeedResult(feedResult);
                                AppUtils.updateWelComeMessage(feedResult.getWelcomeMessage());
                                // CanSeeFeeds.Yes is stored before the delegate here, whereas
                                // hotelBind stores it afterwards.
                                StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.Yes);
                                AppUtils.removeHistory(context);
                                Log.d("MAS", "Connection bind response manual bind call failed:" + feedResult.getChatSessionId());
                                // The delegate runs before the chat welcome message and the image
                                // prefix are cached.
                                qrBindDelegate.onQrBindSuccess(true, feedResult);
                                UserPreferences.setChatWelcomeMsg(context, feedResult.getWelcomeMessage());
                                StayTusCacheUtils.cacheImagesUrLPrefix(feedResult.getPrefix(), context);
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                                qrBindDelegate.onMaintenance();
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                try {
                                    // A 401 only calls onSessionExpired; no dialog is opened.
                                    qrBindDelegate.onSessionExpired();
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                try {
                                    // Not-found, not-allowed, server failures and unmatched
                                    // statuses forward the "message" field, empty when it is
                                    // missing.
                                    qrBindDelegate.onQrBindGeneralFailure(jsonObject.optString("message"));
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                    qrBindDelegate.onQrBindConnectionError();
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                try {
                                    qrBindDelegate.onQrBindGeneralFailure(jsonObject.optString("message"));
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                    qrBindDelegate.onQrBindConnectionError();
                                }
                            } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                try {
                                    qrBindDelegate.onQrBindGeneralFailure(jsonObject.optString("message"));
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                    qrBindDelegate.onQrBindConnectionError();
                                }
                            } else {
                                try {
                                    Log.d("MAS", "Connection bind response onError:" + jsonObject.optString("message") + ":");
                                    qrBindDelegate.onQrBindGeneralFailure(jsonObject.optString("message"));
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                    qrBindDelegate.onQrBindConnectionError();
                                }
                            }
                        } catch (Exception iie) {
                            // Exceptions during status handling are reported as
                            // onQrBindConnectionError.
                            iie.printStackTrace();
                            qrBindDelegate.onQrBindConnectionError();
                        }
                    } catch (Exception e) {
                        // The outer catch covers failures from clearing the fake location as well.
                        e.printStackTrace();
                        qrBindDelegate.onQrBindConnectionError();
                    }
                }

                // A call that produced no HTTP response reports onQrBindConnectionError, and in
                // that case the fake location is left untouched.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    qrBindDelegate.onQrBindConnectionError();
                }
            });
        } catch (Exception e) {
            qrBindDelegate.onQrBindConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Sends a pre-bind request for areaKey with the event number and hotelName. Success_200_ gives
     * onConnectionSuccess and a 401 gives the no-argument onConnectionFailure. This method has no
     * maintenance branch, so that status and every other error status reach the branches that pass
     * the "message" field to onConnectionFailure(String).
     */
    public static void preConnection(final ConnectionDelegate connectionDelegate, final Context context, final String areaKey, final int event, final String appID, final String authToken, final String hotelName) {
        try {
            // The helper takes areaKey, the context, appID, authToken, event and hotelName.
            JsonObject preBindBodyParameters = APIEndpointsParametersHelper.getPreBindBodyParameters(areaKey, context, appID, authToken, event, hotelName);
            if (preBindBodyParameters == null) {
                // A null body reports the no-argument failure and no request is made.
                connectionDelegate.onConnectionFailure();
                return;
            }
            // Only the info header and the body are sent.
            new ApiClientBE(context).getApiServices().preBind(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), preBindBodyParameters).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        String responseCode = result.code() + "";
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                // Error payloads are tracked under the preBind link.
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, APIEndpoints.preBind.getLink(), context);
                            }
                        } catch (Exception e) {
                        }
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            connectionDelegate.onConnectionSuccess();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            try {
                                // A 401 carries no message and opens no dialog.
                                connectionDelegate.onConnectionFailure();
                            } catch (Exception iie) {
                                iie.printStackTrace();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            try {
                                // The server's "message" field is forwarded and is empty when
                                // missing; if the callback throws, the no-argument failure
                                // follows.
                                connectionDelegate.onConnectionFailure(jsonObject.optString("message"));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                connectionDelegate.onConnectionFailure();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            try {
                                connectionDelegate.onConnectionFailure(jsonObject.optString("message"));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                connectionDelegate.onConnectionFailure();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            try {
                                connectionDelegate.onConnectionFailure(jsonObject.optString("message"));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                connectionDelegate.onConnectionFailure();
                            }
                        } else {
                            try {
                                connectionDelegate.onConnectionFailure(jsonObject.optString("message"));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                connectionDelegate.onConnectionFailure();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in handling becomes the no-argument onConnectionFailure.
                        e.printStackTrace();
                        connectionDelegate.onConnectionFailure();
                    }
                }

                // A call that produced no HTTP response reports the no-argument failure.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    connectionDelegate.onConnectionFailure();
                }
            });
        } catch (Exception e) {
            connectionDelegate.onConnectionFailure();
            e.printStackTrace();
        }
    }

    /**
     * Sends a chat push request built from jid, hotelId, onlineList, forcedList, title and body,
     * with authToken as its own service argument. Success_200_ gives onConnectionSuccess, a 401
     * gives the no-argument failure, and the other branches forward the "message" field. Unlike
     * the other calls here, this callback reads no error body and tracks nothing.
     */
    public static void sendPushToHotelier(final ConnectionDelegate connectionDelegate, final Context context, final String jid, String hotelId, ArrayList<String> onlineList, ArrayList<String> forcedList, String title, String body, final String authToken) {
        try {
            // The helper uses the context and the message fields; authToken is not part of the
            // body.
            JsonObject chatPushTokenParameter = APIEndpointsParametersHelper.getChatPushTokenParameter(context, jid, hotelId, onlineList, forcedList, title, body);
            if (chatPushTokenParameter == null) {
                connectionDelegate.onConnectionFailure();
                return;
            }
            // Logs the full request body before sending.
            Log.d("MAS", "parameters:" + chatPushTokenParameter.toString());
            new ApiClientBE(context).getApiServices().chatPushMessageHotelier(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), authToken, chatPushTokenParameter).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        // The body is parsed without a fallback. For an error status body() is
                        // null, Gson writes "null", the JSONObject constructor throws, and the
                        // outer catch sends onConnectionFailure() before any status branch is
                        // reached.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        String responseCode = result.code() + "";
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            // A success status needs no payload to report onConnectionSuccess.
                            connectionDelegate.onConnectionSuccess();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            try {
                                connectionDelegate.onConnectionFailure();
                            } catch (Exception iie) {
                                iie.printStackTrace();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            try {
                                // These message branches read from the success body, since no
                                // error body is parsed in this method.
                                connectionDelegate.onConnectionFailure(jsonObject.optString("message"));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                connectionDelegate.onConnectionFailure();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            try {
                                connectionDelegate.onConnectionFailure(jsonObject.optString("message"));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                connectionDelegate.onConnectionFailure();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            try {
                                connectionDelegate.onConnectionFailure(jsonObject.optString("message"));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                connectionDelegate.onConnectionFailure();
                            }
                        } else {
                            try {
                                connectionDelegate.onConnectionFailure(jsonObject.optString("message"));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                connectionDelegate.onConnectionFailure();
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors and exceptions from delegate calls both end in the
                        // no-argument failure.
                        e.printStackTrace();
                        connectionDelegate.onConnectionFailure();
                    }
                }

                // A call that produced no HTTP response reports the no-argument failure.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    connectionDelegate.onConnectionFailure();
                }
            });
        } catch (Exception e) {
            connectionDelegate.onConnectionFailure();
            e.printStackTrace();
        }
    }

    /**
     * Fetches the full hotel list with authToken, converted straight into HotelList by Retrofit.
     * On Success_200_ the list goes to onGetHotelsSuccess(false, list), and it is null for an
     * empty body. A 400 gives onGetHotelsGeneralFailure with the retry string, a 401 reports
     * expiry and opens the dialog only for a non-empty token, and other errors give
     * onGetHotelsConnectionError.
     */
    public static void getHotels(final GetHotelsDelegates getHotelsDelegates, final Context context, final String authToken) {
        try {
            Log.d("MAS", "getHotels sync Response called:");
            // The service receives the info header and authToken; there is no body.
            new ApiClientBE(context).getApiServices().getFullHotels(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), authToken).enqueue(new Callback<HotelList>() {
                @Override
                public void onResponse(Call<HotelList> call, Response<HotelList> result) {
                    try {
                        String responseCode = result.code() + "";
                        HotelList hotelList = null;
                        try {
                            // result.body() is null for an error status or an empty success body,
                            // and both cases leave hotelList null.
                            hotelList = result.body();
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        // Stays null unless a converted list exists to serialize.
                        String response = null;
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                // For a failed call Retrofit leaves body() null, so the tracked
                                // payload is usually null; the error body itself is not read in
                                // this method.
                                if (hotelList != null) response = new Gson().toJson(hotelList).toString();
                                // The tracking tag is the literal "mobile/hotels".
                                AppUtils.trackApiResponseError(response, responseCode, "mobile/hotels", context);
                            }
                            Log.d("MAS", "getHotels sync Response:" + response);
                        } catch (Exception e) {
                        }
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            if (getHotelsDelegates != null)
                                getHotelsDelegates.onGetHotelsSuccess(false, hotelList);
                            else getHotelsDelegates.onGetHotelsSuccess(false, null);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            // Maintenance is reported on its own callback.
                            getHotelsDelegates.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                            try {
                                // A bad request sends the localized retry text instead of any
                                // server message.
                                getHotelsDelegates.onGetHotelsGeneralFailure(context.getString(R.string.connection_error_try));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            // onSessionExpired always runs for a 401; the dialog opens only when
                            // authToken is not empty.
                            getHotelsDelegates.onSessionExpired();
                            if (!TextUtils.isEmpty(authToken)) {
                                AppUtils.showSessionExpiredDialog(context, 65);
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            // Not-found, not-allowed, server failures and unmatched statuses share
                            // onGetHotelsConnectionError.
                            getHotelsDelegates.onGetHotelsConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            getHotelsDelegates.onGetHotelsConnectionError();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            getHotelsDelegates.onGetHotelsConnectionError();
                        } else {
                            getHotelsDelegates.onGetHotelsConnectionError();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<HotelList> call, Throwable t) {
                    // A call that produced no HTTP response reports onGetHotelsConnectionError.
                    getHotelsDelegates.onGetHotelsConnectionError();
                }
            });
        } catch (Exception e) {
            // Setup errors are reported as a connection error.
            getHotelsDelegates.onGetHotelsConnectionError();
            e.printStackTrace();
        }
    }


    /**
     * Loads the app configuration, sending the static token field as the second service argument.
     * On Success_200_ Gson maps the whole JSON into ConfigResponse for onConnectionSuccess. A 400
     * sends the ErrorMessage text, a 401 reports failure and opens the dialog, and 404 and 405
     * send the error text and then the retry string. Server failures and unmatched statuses send
     * the no-argument onConnectionFailure.
     */
    public static void getInitConfig(final Context context, ConnectionDelegateWithMessage registerDelegate) {
        try {
            // Uses the class constant instead of a caller-supplied token, so callers pass only the
            // context and the delegate.
            new ApiClientBE(context).getApiServices().getInitConfig(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), token).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> result) {
                    try {
                        Log.d("MAS", "Request Headers AAA RETRO: ");
                        String responseCode = result.code() + "";
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The success body is turned into text and back, giving a JSONObject
                            // that both the error path and the Gson mapping below can read.
                            jsonObject = new JSONObject(new Gson().toJson(result.body()));
                        } catch (Exception iie) {
                            iie.printStackTrace();
                        }
                        try {
                            Log.d("MAS", "Request Headers AAA: ");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    jsonObject = new JSONObject(body);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                                Gson gson = new Gson();
                                // The tracking tag is the literal "init/config".
                                AppUtils.trackApiResponseError(jsonObject.toString(), responseCode, "init/config", context);
                            }
                        } catch (Exception e) {
                        }
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                            String webAppBaseUrl = jsonObject.optString("webUserSyncUrl");
                            int frequency = jsonObject.optInt("postEngagementPromptFrequency");
                            // Every field of the response is mapped by Gson onto ConfigResponse;
                            // fields it does not declare are ignored.
                            ConfigResponse configResponse = new Gson().fromJson(jsonObject.toString(), ConfigResponse.class);
                            // The delegate receives the typed ConfigResponse, not the raw JSON.
                            registerDelegate.onConnectionSuccess(configResponse);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            // Maintenance is reported on its own callback.
                            registerDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                            try {
                                // A bad request forwards only the ErrorMessage text.
                                ErrorMessage errorMessage = new ErrorMessage(jsonObject);
                                registerDelegate.onConnectionFailure(errorMessage.getError());
                            } catch (Exception iie) {
                                iie.printStackTrace();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            try {
                                // If building the ErrorMessage or a callback throws, the
                                // no-argument failure is sent instead.
                                ErrorMessage errorMessage = new ErrorMessage(jsonObject);
                                registerDelegate.onConnectionFailure(errorMessage.getError());
                                registerDelegate.onConnectionFailure();
                                AppUtils.showSessionExpiredDialog(context, 66);

                            } catch (Exception iie) {
                                iie.printStackTrace();
                                registerDelegate.onConnectionFailure();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            try {
                                // Not-found forwards the server text and then the localized retry
                                // text, falling back to the no-argument failure on any throw.
                                ErrorMessage errorMessage = new ErrorMessage(jsonObject);
                                registerDelegate.onConnectionFailure(errorMessage.getError());
                                registerDelegate.onConnectionFailure(context.getString(R.string.connection_error_try));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                registerDelegate.onConnectionFailure();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            try {
                                ErrorMessage errorMessage = new ErrorMessage(jsonObject);
                                registerDelegate.onConnectionFailure(errorMessage.getError());
                                registerDelegate.onConnectionFailure(context.getString(R.string.connection_error_try));
                            } catch (Exception iie) {
                                iie.printStackTrace();
                                registerDelegate.onConnectionFailure();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            // Server failures and unmatched statuses send the no-argument failure.
                            registerDelegate.onConnectionFailure();
                        } else {
                            registerDelegate.onConnectionFailure();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A call that produced no HTTP response sends the no-argument failure.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    registerDelegate.onConnectionFailure();
                }
            });
        } catch (Exception e) {
            registerDelegate.onConnectionFailure();
            e.printStackTrace();
        }
    }

    /**
     * Fetches a web user's data for syncToken, converted to WebAppUser by Retrofit. On error
     * statuses the error body is also parsed as WebAppUser so that its getMessage() can be
     * forwarded, with the retry string used when that parse gives null. A 401 also opens the
     * dialog. StackOverflowError is caught alongside exceptions and reported as
     * onConnectionFailure().
     */
    public static void getWebUser(final Context context, String syncToken, ConnectionDelegateWithMessage registerDelegate) {
        try {
            // The service receives the info header and syncToken; no user auth token is passed.
            new ApiClientBE(context).getApiServices().getWebUserDetail(APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false), syncToken).enqueue(new Callback<WebAppUser>() {
                @Override
                public void onResponse(Call<WebAppUser> call, Response<WebAppUser> result) {
                    try {
                        Log.d("MAS", "Request Headers AAA RETRO: ");
                        String responseCode = result.code() + "";
                        // Null for an error status or an empty success body.
                        WebAppUser webAppUser = result.body();
                        try {
                            Log.d("MAS", "Request Headers AAA: ");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Only statuses other than Success_200_ read the error body.
                            if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                try {
                                    ResponseBody errorBody = result.errorBody();
                                    String body = new String(errorBody.bytes());
                                    // Replaces the null success body with the parsed error
                                    // payload, so the failure branches below can read its message.
                                    webAppUser = new Gson().fromJson(body, WebAppUser.class);
                                    // Tracking receives the raw error text rather than a
                                    // JSONObject.
                                    AppUtils.trackApiResponseError(body, responseCode, "mobile/web/user/data", context);
                                } catch (Exception iie) {
                                    iie.printStackTrace();
                                }
                            }
                        } catch (Exception | StackOverflowError e) {
                        }
                        if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {

                            // The converted body is passed on as it is and is null when the server
                            // returned no content.
                            registerDelegate.onConnectionSuccess(webAppUser);
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Maintenance.getCode())) {
                            registerDelegate.onMaintenance();
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                            try {
                                // A bad request forwards the parsed message, or the localized
                                // retry text when no WebAppUser was parsed.
                                if (webAppUser != null)
                                    registerDelegate.onConnectionFailure(webAppUser.getMessage());
                                else
                                    registerDelegate.onConnectionFailure(context.getString(R.string.connection_error_try));

                            } catch (Exception iie) {
                                iie.printStackTrace();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                            try {
                                // A 401 forwards the message the same way and then opens the
                                // dialog; it does not call a session-expired callback.
                                if (webAppUser != null)
                                    registerDelegate.onConnectionFailure(webAppUser.getMessage());
                                else
                                    registerDelegate.onConnectionFailure(context.getString(R.string.connection_error_try));

                                AppUtils.showSessionExpiredDialog(context, 68);

                            } catch (Exception iie) {
                                iie.printStackTrace();
                                registerDelegate.onConnectionFailure();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                            try {
                                // Not-found and not-allowed forward the message with the same
                                // retry-text fallback, and a throw falls back to the no-argument
                                // failure.
                                if (webAppUser != null)
                                    registerDelegate.onConnectionFailure(webAppUser.getMessage());
                                else
                                    registerDelegate.onConnectionFailure(context.getString(R.string.connection_error_try));

                            } catch (Exception iie) {
                                iie.printStackTrace();
                                registerDelegate.onConnectionFailure();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                            try {
                                if (webAppUser != null)
                                    registerDelegate.onConnectionFailure(webAppUser.getMessage());
                                else
                                    registerDelegate.onConnectionFailure(context.getString(R.string.connection_error_try));

                            } catch (Exception iie) {
                                iie.printStackTrace();
                                registerDelegate.onConnectionFailure();
                            }
                        } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                            // Server failures and unmatched statuses send the no-argument failure.
                            registerDelegate.onConnectionFailure();
                        } else {
                            registerDelegate.onConnectionFailure();
                        }
                    } catch (Exception e) {
                        // Exceptions anywhere in the handling above become the no-argument failure
                        // after they are printed.
                        e.printStackTrace();
                        registerDelegate.onConnectionFailure();
                    } catch (StackOverflowError e) {
                        registerDelegate.onConnectionFailure();
                    }
                }

                // A call that produced no HTTP response sends the no-argument failure.
                @Override
                public void onFailure(Call<WebAppUser> call, Throwable t) {
                    registerDelegate.onConnectionFailure();
                }
            });
        } catch (Exception e) {
            registerDelegate.onConnectionFailure();
            e.printStackTrace();
        }
    }
}

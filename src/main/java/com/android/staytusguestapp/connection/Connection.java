/*
 * Sends the app's HTTP requests, each from a static method that builds a JSON body or URL through
 * APIEndpointsParametersHelper, fires one asynchronous Ion request and maps the returned HTTP
 * status onto callbacks of the delegate the caller passed in. Most methods first report any
 * non-200 status to AppUtils.trackApiResponseError, then parse successful bodies into model
 * objects and store them through StayTusCacheUtils, UserPreferences or AppUtils before or after
 * telling the delegate. setupIon and testKeys both reconfigure TLS on the default Ion instance
 * that Ion.with(context) uses, so whichever runs last decides what later requests get. Exceptions
 * never leave these methods: each is caught and turned into a delegate callback, printed, or
 * ignored.
 */
package com.android.staytusguestapp.connection;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.delegates.network.ActivityDelegate;
import com.android.staytusguestapp.delegates.network.ConfirmEmailCodeDelegate;
import com.android.staytusguestapp.delegates.network.ConnectionDelegate;
import com.android.staytusguestapp.delegates.network.FeedDelegate;
import com.android.staytusguestapp.delegates.network.FreeDelegate;
import com.android.staytusguestapp.delegates.network.HotelBindDelegate;
import com.android.staytusguestapp.delegates.network.LikeDelegate;
import com.android.staytusguestapp.delegates.network.PreferencesSaveDelegate;
import com.android.staytusguestapp.delegates.network.ProfileSaveDelegate;
import com.android.staytusguestapp.delegates.network.QrBindDelegate;
import com.android.staytusguestapp.delegates.network.RedeemDelegate;
import com.android.staytusguestapp.delegates.network.RegisterDelegate;
import com.android.staytusguestapp.delegates.network.RoomBindDelegate;
import com.android.staytusguestapp.delegates.network.SendConfirmEmailDelegate;
import com.android.staytusguestapp.delegates.network.SyncLocationDelegate;
import com.android.staytusguestapp.delegates.network.SynchronizeDelegate;
import com.android.staytusguestapp.delegates.network.UpdatePrivilegeDelegate;
import com.android.staytusguestapp.delegates.network.VersionDelegate;
import com.android.staytusguestapp.delegates.network.WeChatAuthDelegate;
import com.android.staytusguestapp.delegates.network.WeChatUserDelegate;
import com.android.staytusguestapp.enums.BindingType;
import com.android.staytusguestapp.models.activity.ActivityResult;
import com.android.staytusguestapp.models.activity.RefinedActivityList;
import com.android.staytusguestapp.models.app.Version;
import com.android.staytusguestapp.models.bind.Feed;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.bind.FeedsCard;
import com.android.staytusguestapp.models.geoFencingModels.GeoFencingLocations;
import com.android.staytusguestapp.models.otherModels.ErrorMessage;
import com.android.staytusguestapp.models.register.Points;
import com.android.staytusguestapp.models.register.RegisterForm;
import com.android.staytusguestapp.models.register.RegisterResult;
import com.android.staytusguestapp.models.register.WeChatUser;
import com.android.staytusguestapp.models.syncronize.AppTrackingList;
import com.android.staytusguestapp.models.syncronize.SynchronizeResult;
import com.android.staytusguestapp.models.user.Preferences;
import com.android.staytusguestapp.models.user.Profile;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static and the class keeps no mutable state, so any caller with a Context can
 * use it; the per-call state lives only in the final parameters that the anonymous callbacks
 * capture.
 */
public class Connection {

    private static final String TAG = Connection.class.getSimpleName();

    /**
     * Registers the user from registerForm and appID with a PUT that may wait up to 80000 ms (80
     * s), longer than the 60000 ms most other calls allow. A null body from the helper means the
     * form could not be turned into parameters, so onRegisterParameterError fires and nothing is
     * sent. The method returns at once; the outcome arrives later in the callback, which on 200
     * stores the account and its auth token and only then calls onRegisterSuccess.
     */
    public static void register(final RegisterDelegate registerDelegate, final Context context, RegisterForm registerForm, String appID) {
        try {
            JsonObject bodyParameters = APIEndpointsParametersHelper.getRegisterBodyParameters(registerForm, context, appID);
            if (bodyParameters == null) {
                registerDelegate.onRegisterParameterError();
                return;
            }

            // withResponse wraps the parsed body in a Response so the status code in getHeaders()
            // can be read for error statuses as well; asJsonObject alone would hand back only the
            // body.
            Ion.with(context)
                    .load("PUT", APIEndpoints.register.getLink())
                    .setTimeout(80000)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                // This runs before e is checked: when the request failed and
                                // result is null, the dereference throws and the callback's outer
                                // catch reports onRegisterConnectionError, which is the same
                                // callback the e != null branch would give.
                                Log.d("MAS", "onComplete:" + result.getHeaders().code());
                                if (e == null) {

                                    // The numeric status becomes a String so it can be compared
                                    // with the ResponseCodes codes; for example 404 becomes "404"
                                    // and is tested with equalsIgnoreCase against each code in the
                                    // chain below until one matches.
                                    String responseCode = "" + result.getHeaders().code();
                                    // Logging the body sits in its own try so that a failure while
                                    // turning it into text cannot stop the status dispatch further
                                    // down.
                                    try {
                                        Log.d("MAS", "Request Headers AAA: " + String.valueOf(result.getResult()));
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                    // Any non-200 status, together with the body text when there
                                    // is one, goes to AppUtils.trackApiResponseError; the empty
                                    // catch keeps a tracking failure from interrupting the
                                    // dispatch that follows.
                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.register.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }

                                    // On 200 the Gson JsonObject is re-parsed as an org.json
                                    // JSONObject because RegisterResult is built from that type.
                                    // The account info and the auth token are cached before
                                    // onRegisterSuccess, so code in the delegate can already read
                                    // the stored token; if caching throws, the outer catch reports
                                    // onRegisterConnectionError and the success callback is
                                    // skipped.
                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        JSONObject response = new JSONObject(result.getResult().toString());
                                        RegisterResult registerResult = new RegisterResult(response);
                                        // Stamps the result with the current time in milliseconds
                                        // since the epoch, as returned by Date.getTime.
                                        registerResult.setCalledTime(new Date().getTime());
                                        StayTusCacheUtils.cacheUserAccountInfo(registerResult, context);
                                        StayTusCacheUtils.cacheConnectionAuthorizationKey(registerResult.getAuthToken(), context);
                                        registerDelegate.onRegisterSuccess(true, registerResult);
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            ErrorMessage errorMessage = new ErrorMessage(response);
                                            registerDelegate.onRegisterFailure(errorMessage, null);

                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            new ErrorMessage(response);
                                            registerDelegate.onSessionExpired();
                                            AppUtils.showSessionExpiredDialog(context,2);
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            registerDelegate.onRegisterConnectionError();
                                        }
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            ErrorMessage errorMessage = new ErrorMessage(response);
                                            registerDelegate.onRegisterFailure(errorMessage, context.getString(R.string.connection_error_try));

                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            registerDelegate.onRegisterConnectionError();
                                        }
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            ErrorMessage errorMessage = new ErrorMessage(response);
                                            registerDelegate.onRegisterFailure(errorMessage, context.getString(R.string.connection_error_try));

                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            registerDelegate.onRegisterConnectionError();
                                        }
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        registerDelegate.onRegisterConnectionError();
                                    } else {
                                        registerDelegate.onRegisterConnectionError();
                                    }
                                } else {

                                    try {
                                        Log.d("MAS", "Request Headers AAA 1: " + result.getHeaders().toString());
                                        Log.d("MAS", "Request Headers AAA 1: " + result.getRequest().getHeaders().toString());
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                    registerDelegate.onRegisterConnectionError();
                                }
                            } catch (Exception e2) {
                                try {
                                    Log.d("MAS", "Request Headers AAA 2: " + result.getRequest().getHeaders().toString());
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                registerDelegate.onRegisterConnectionError();
                                e2.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e1) {
            registerDelegate.onRegisterConnectionError();
            e1.printStackTrace();
        }
    }

    /**
     * Binds using statusKey, appID, authToken and roomName in a PUT to the qrbind endpoint with a
     * 60000 ms timeout. A null body gives onQrBindParameterError and no request. On 200 the
     * response becomes a FeedResult tagged BindingType.QrBind that is handed to
     * AppUtils.setFeedResult, history is removed, and then the delegate is told; error statuses
     * forward the body's "message" or fall back to onQrBindConnectionError.
     */
    public static void qrBindConnection(final QrBindDelegate qrBindDelegate, final Context context, final String statusKey, final String appID, final String authToken, String roomName) {
        try {
            JsonObject bodyParameters = APIEndpointsParametersHelper.getQrbindBodyParameters(statusKey, context, appID, authToken, roomName);
            if (bodyParameters == null) {
                qrBindDelegate.onQrBindParameterError();
                return;
            }

            Ion.with(context)
                    .load("PUT", APIEndpoints.qrbind.getLink())
                    .setTimeout(60000)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {
                                    // The status string drives the branch chain below; for example
                                    // a 405 with body {"message":"text"} matches NotAllowed_405_
                                    // and reaches onQrBindGeneralFailure with "text".
                                    String responseCode = "" + result.getHeaders().code();

                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.qrbind.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }

                                    // Order matters on success: setFeedResult and removeHistory
                                    // run before onQrBindSuccess, so the delegate sees the new
                                    // feed already registered, while the welcome message and image
                                    // URL prefix are stored only after the delegate returns, so
                                    // code inside onQrBindSuccess that reads those two values
                                    // still gets the ones stored before.
                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        JSONObject response = new JSONObject(result.getResult().toString());
                                        FeedResult feedResult = new FeedResult(response, BindingType.QrBind);
                                        AppUtils.setFeedResult(feedResult);
                                        AppUtils.removeHistory(context);
                                        qrBindDelegate.onQrBindSuccess(true, feedResult);
                                        UserPreferences.setChatWelcomeMsg(context, feedResult.getWelcomeMessage());
                                        StayTusCacheUtils.cacheImagesUrLPrefix(feedResult.getPrefix(), context);
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        try {
                                            qrBindDelegate.onSessionExpired();
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            qrBindDelegate.onQrBindGeneralFailure(response.optString("message"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            qrBindDelegate.onQrBindConnectionError();

                                        }

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            qrBindDelegate.onQrBindGeneralFailure(response.optString("message"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            qrBindDelegate.onQrBindConnectionError();
                                        }

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        try {
                                            if (result != null && result.getResult() != null) {
                                                JSONObject response = new JSONObject(result.getResult().toString());
                                                qrBindDelegate.onQrBindGeneralFailure(response.optString("message"));
                                            } else {
                                                qrBindDelegate.onQrBindGeneralFailure(null);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            qrBindDelegate.onQrBindConnectionError();
                                        }
                                    } else {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            qrBindDelegate.onQrBindGeneralFailure(response.optString("message"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            qrBindDelegate.onQrBindConnectionError();
                                        }
                                    }
                                } else {
                                    e.printStackTrace();
                                    qrBindDelegate.onQrBindConnectionError();
                                }
                            } catch (Exception e2) {
                                qrBindDelegate.onQrBindConnectionError();
                                e2.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e1) {
            qrBindDelegate.onQrBindConnectionError();
            e1.printStackTrace();
        }
    }

    /**
     * Follows the same flow as qrBindConnection, but the body comes from getInviteBodyParameters
     * without a room name and the PUT goes to the invitationCodebind endpoint. The successful
     * FeedResult is still tagged BindingType.QrBind, so it carries the same binding type as a QR
     * bind. Status handling and the order of storage around onQrBindSuccess match qrBindConnection
     * step for step.
     */
    public static void invitationBindConnection(final QrBindDelegate qrBindDelegate, final Context context, final String statusKey, final String appID, final String authToken) {
        try {
            JsonObject bodyParameters = APIEndpointsParametersHelper.getInviteBodyParameters(statusKey, context, appID, authToken);
            if (bodyParameters == null) {
                qrBindDelegate.onQrBindParameterError();
                return;
            }

            Ion.with(context)
                    .load("PUT", APIEndpoints.invitationCodebind.getLink())
                    .setTimeout(60000)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {


                                    String responseCode = "" + result.getHeaders().code();
                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.qrbind.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }

                                    // Same success side effects as qrBindConnection: the feed
                                    // result is set and history removed before the delegate call,
                                    // and the welcome message and image prefix are stored after
                                    // it.
                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        JSONObject response = new JSONObject(result.getResult().toString());
                                        FeedResult feedResult = new FeedResult(response, BindingType.QrBind);
                                        AppUtils.setFeedResult(feedResult);
                                        AppUtils.removeHistory(context);
                                        qrBindDelegate.onQrBindSuccess(true, feedResult);
                                        UserPreferences.setChatWelcomeMsg(context, feedResult.getWelcomeMessage());
                                        StayTusCacheUtils.cacheImagesUrLPrefix(feedResult.getPrefix(), context);
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        try {
                                            qrBindDelegate.onSessionExpired();
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            qrBindDelegate.onQrBindGeneralFailure(response.optString("message"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            qrBindDelegate.onQrBindConnectionError();

                                        }

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            qrBindDelegate.onQrBindGeneralFailure(response.optString("message"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            qrBindDelegate.onQrBindConnectionError();
                                        }

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        try {
                                            if (result != null && result.getResult() != null) {
                                                JSONObject response = new JSONObject(result.getResult().toString());
                                                qrBindDelegate.onQrBindGeneralFailure(response.optString("message"));
                                            } else {
                                                qrBindDelegate.onQrBindGeneralFailure(null);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            qrBindDelegate.onQrBindConnectionError();
                                        }
                                    } else {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            qrBindDelegate.onQrBindGeneralFailure(response.optString("message"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            qrBindDelegate.onQrBindConnectionError();
                                        }
                                    }
                                } else {
                                    e.printStackTrace();
                                    qrBindDelegate.onQrBindConnectionError();
                                }
                            } catch (Exception e2) {
                                qrBindDelegate.onQrBindConnectionError();
                                e2.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e1) {
            qrBindDelegate.onQrBindConnectionError();
            e1.printStackTrace();
        }
    }

    /**
     * Binds with roomName, checkoutDate, hotelIdentity, appID and authToken through a PUT to the
     * roomBind endpoint. A null body is reported as onRoomBindGeneralFailure with the fixed text
     * "Parameters = NULL" rather than a parameter-error callback. On 200 the FeedResult is tagged
     * BindingType.RoomBind, stored, history removed and the delegate told before the image prefix
     * is cached. Error statuses decode the body into models.error.Error and forward its message.
     */
    public static void roomBind(final RoomBindDelegate roomBindDelegate, final Context context, final String roomName, String checkoutDate, final String hotelIdentity, final String appID, final String authToken) {
        try {
            JsonObject bodyParameters = APIEndpointsParametersHelper.getRoomBindBodyParameters(roomName, checkoutDate, checkoutDate, hotelIdentity, context, appID, authToken);
            if (bodyParameters == null) {
                roomBindDelegate.onRoomBindGeneralFailure("Parameters = NULL");
                return;
            }

            Log.d("MAS", "roomBind parameters: " + bodyParameters.toString());

            Ion.with(context)
                    .load("PUT", APIEndpoints.roomBind.getLink())
                    .setTimeout(60000)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {
                                    String responseCode = "" + result.getHeaders().code();

                                    // This log line dereferences the body for every status: an
                                    // empty body makes toString throw, and the callback's catch
                                    // then reports onRoomBindConnectionError whatever the status
                                    // code was.
                                    Log.d("MAS", "Request Headers: " + responseCode + ":" + result.getResult().toString() + ":");

                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.roomBind.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }

                                    // The body is parsed once, before the status branches, so
                                    // every status including 500 needs a JSON body; a plain-text
                                    // or HTML error page throws here and ends as
                                    // onRoomBindConnectionError through the catch.
                                    JSONObject response = new JSONObject(result.getResult().toString());
                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        FeedResult feedResult = new FeedResult(response, BindingType.RoomBind);
                                        AppUtils.setFeedResult(feedResult);
                                        AppUtils.removeHistory(context);
                                        roomBindDelegate.onRoomBindSuccess(true, feedResult);
                                        StayTusCacheUtils.cacheImagesUrLPrefix(feedResult.getPrefix(), context);
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {

                                        new com.android.staytusguestapp.models.error.Error(response);
                                        AppUtils.showSessionExpiredDialog(context,3);

                                        roomBindDelegate.onSessionExpired();

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {


                                        new com.android.staytusguestapp.models.error.Error(response);
                                        roomBindDelegate.onSessionExpired();

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Forbidden_403_.getCode())) {

                                        com.android.staytusguestapp.models.error.Error errorMessage = new com.android.staytusguestapp.models.error.Error(response);
                                        roomBindDelegate.onRoomBindGeneralFailure(errorMessage.getMessage());

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {

                                        com.android.staytusguestapp.models.error.Error errorMessage = new com.android.staytusguestapp.models.error.Error(response);
                                        roomBindDelegate.onRoomNotFound(errorMessage.getMessage());

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {

                                        com.android.staytusguestapp.models.error.Error errorMessage = new com.android.staytusguestapp.models.error.Error(response);
                                        roomBindDelegate.onRoomBindGeneralFailure(errorMessage.getMessage());

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        roomBindDelegate.onRoomBindConnectionError();
                                    } else {
                                        roomBindDelegate.onRoomBindConnectionError();
                                    }
                                } else {
                                    e.printStackTrace();
                                    roomBindDelegate.onRoomBindConnectionError();
                                }
                            } catch (Exception e1) {
                                roomBindDelegate.onRoomBindConnectionError();
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            roomBindDelegate.onRoomBindConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Binds using areaKey, app_id and authToken through a PUT to the hotelBind endpoint. A null
     * body logs areaKey and gives onHotelBindGeneralFailure("Parameters = NULL"). On 200 the
     * result is tagged BindingType.HotelBind and, beyond what the other bind calls do, the feeds
     * are cached, the card saved and the support JID stored, all before onHotelBindSuccess; the
     * welcome message and image prefix are stored after the delegate call.
     */
    public static void hotelBind(final HotelBindDelegate hotelBindDelegate, final Context context, final String areaKey, final String app_id, final String authToken) {
        try {

            Log.d("MAS", "bindThisZone:api call");


            JsonObject bodyParameters = APIEndpointsParametersHelper.getHotelBindBodyParameters(areaKey, context, app_id, authToken);
            if (bodyParameters == null) {

                Log.d("MAS", "bindThisZone: parameter null:" + areaKey);
                hotelBindDelegate.onHotelBindGeneralFailure("Parameters = NULL");
                return;
            }

            Log.d("MAS", "bindThisZone:" + bodyParameters.toString());

            Ion.with(context)
                    .load("PUT", APIEndpoints.hotelBind.getLink())
                    .setTimeout(60000)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {
                                    String responseCode = "" + result.getHeaders().code();
                                    // As in roomBind, the body is logged and then parsed before
                                    // any status check, so a missing or non-JSON body on any
                                    // status ends as onHotelBindConnectionError through the catch.
                                    Log.d("MAS", "bindThisZone response:" + result.getResult().toString());

                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.hotelBind.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }

                                    JSONObject response = new JSONObject(result.getResult().toString());
                                    // Success steps run in this order: setFeedResult,
                                    // removeHistory, cacheFeeds, saveCard, saveSupportJID with
                                    // true, then the delegate; if any step throws, the catch
                                    // reports a connection error and onHotelBindSuccess never
                                    // runs, even though the earlier steps have already stored
                                    // their data.
                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        FeedResult feedResult = new FeedResult(response, BindingType.HotelBind);
                                        AppUtils.setFeedResult(feedResult);
                                        AppUtils.removeHistory(context);
                                        StayTusCacheUtils.cacheFeeds(feedResult, context);
                                        AppUtils.saveCard(feedResult, context);
                                        AppUtils.saveSupportJID(feedResult, context, true);
                                        hotelBindDelegate.onHotelBindSuccess(true, feedResult);
                                        UserPreferences.setChatWelcomeMsg(context, feedResult.getWelcomeMessage());
                                        StayTusCacheUtils.cacheImagesUrLPrefix(feedResult.getPrefix(), context);
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                                        new com.android.staytusguestapp.models.error.Error(response);
                                        AppUtils.showSessionExpiredDialog(context,4);
                                        hotelBindDelegate.onSessionExpired();



                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        new com.android.staytusguestapp.models.error.Error(response);
                                        hotelBindDelegate.onSessionExpired();
                                        AppUtils.showSessionExpiredDialog(context,5);

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Forbidden_403_.getCode())) {
                                        com.android.staytusguestapp.models.error.Error errorMessage = new com.android.staytusguestapp.models.error.Error(response);
                                        hotelBindDelegate.onHotelBindGeneralFailure(errorMessage.getMessage());

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {

                                        com.android.staytusguestapp.models.error.Error errorMessage = new com.android.staytusguestapp.models.error.Error(response);
                                        hotelBindDelegate.onHotelBindGeneralFailure(errorMessage.getMessage());

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {

                                        com.android.staytusguestapp.models.error.Error errorMessage = new com.android.staytusguestapp.models.error.Error(response);
                                        hotelBindDelegate.onHotelBindGeneralFailure(errorMessage.getMessage());

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        hotelBindDelegate.onHotelBindConnectionError();
                                    } else {
                                        hotelBindDelegate.onHotelBindConnectionError();
                                    }
                                } else {
                                    e.printStackTrace();
                                    hotelBindDelegate.onHotelBindConnectionError();
                                }
                            } catch (Exception e1) {
                                hotelBindDelegate.onHotelBindConnectionError();
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            hotelBindDelegate.onHotelBindConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Fetches the current feed with a GET whose only inputs are headers, the info header and
     * authToken; there is no body and so no null-parameter check. The FeedResult is built with the
     * caller's oldBindingType, so the refreshed result keeps the binding type the caller already
     * had. On 200 the result is stored with setFeedResult and the delegate called before the image
     * prefix is cached; history is not removed, unlike in the bind calls.
     */
    public static void feed(final FeedDelegate feedDelegate, final Context context, final String authToken, final BindingType oldBindingType) {
        try {
            // A GET carries no body, so the Content-Type header that the PUT calls add is left out
            // and the token travels in the authToken header.
            Ion.with(context)
                    .load("GET", APIEndpoints.feed.getLink())
                    .setTimeout(60000)
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .addHeader("authToken", authToken)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {


                                    String responseCode = "" + result.getHeaders().code();
                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.feed.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }

                                    // Only 200 is parsed; 401 calls onSessionExpired and then
                                    // shows the dialog, and every other status, 404, 405 and 500
                                    // alike, gives onFeedConnectionError without reading the body.
                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        Log.d("MAS", "feed result:" + result.getResult().toString());
                                        JSONObject response = new JSONObject(result.getResult().toString());
                                        FeedResult feedResult = new FeedResult(response, oldBindingType);
                                        AppUtils.setFeedResult(feedResult);
                                        feedDelegate.onFeedSuccess(true, feedResult);
                                        StayTusCacheUtils.cacheImagesUrLPrefix(feedResult.getPrefix(), context);
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        feedDelegate.onSessionExpired();
                                        AppUtils.showSessionExpiredDialog(context,7);


                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        feedDelegate.onFeedConnectionError();

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                        feedDelegate.onFeedConnectionError();

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        feedDelegate.onFeedConnectionError();

                                    } else {
                                        feedDelegate.onFeedConnectionError();
                                    }
                                } else {
                                    e.printStackTrace();
                                    feedDelegate.onFeedConnectionError();
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                feedDelegate.onFeedConnectionError();
                            }
                        }
                    });
        } catch (Exception e) {
            feedDelegate.onFeedConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Loads the activity list with a GET authenticated by the authToken header. Unlike the other
     * calls, the body is mapped with Gson straight into ActivityResult, and its list is wrapped in
     * RefinedActivityList before reaching onActivitySuccess. A 401 gives onSessionExpired followed
     * by the session dialog; any other non-200 status or transport error gives
     * onActivityConnectionError.
     */
    public static void fetchActivity(final ActivityDelegate activityDelegate, final Context context, final String authToken) {
        try {

            Ion.with(context)
                    .load("GET", APIEndpoints.activity.getLink())
                    .setTimeout(60000)
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .addHeader("authToken", authToken)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {


                                    String responseCode = "" + result.getHeaders().code();
                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.activity.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }

                                    // The raw body is logged and passed to AppUtils.printValues
                                    // before mapping; a body Gson cannot map throws and reaches
                                    // the callback's catch, which reports
                                    // onActivityConnectionError.
                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        Log.d("MAS", "activity result:" + result.getResult().toString());
                                        AppUtils.printValues(result.getResult().toString());
                                        ActivityResult activityResult = new Gson().fromJson(result.getResult().toString(),ActivityResult.class);
                                        RefinedActivityList activityList = new RefinedActivityList(activityResult.getActivityList());
                                        activityDelegate.onActivitySuccess(activityList);
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        activityDelegate.onSessionExpired();
                                        AppUtils.showSessionExpiredDialog(context,8);


                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        activityDelegate.onActivityConnectionError();

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                        activityDelegate.onActivityConnectionError();

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        activityDelegate.onActivityConnectionError();

                                    } else {
                                        activityDelegate.onActivityConnectionError();
                                    }
                                } else {
                                    e.printStackTrace();
                                    activityDelegate.onActivityConnectionError();
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                activityDelegate.onActivityConnectionError();
                            }
                        }
                    });
        } catch (Exception e) {
            activityDelegate.onActivityConnectionError();
            e.printStackTrace();
        }
    }


    /**
     * Sends feedCardList and authToken through getUpdatePrivilegeParameter in a POST that also
     * carries authToken as a header. A null body is reported with onFeedConnectionError, the same
     * callback as a network failure, so the caller cannot tell the two apart. On 200 the body
     * becomes a Feed passed to onFeedSuccess; a 401 reports onSessionExpired and then the dialog;
     * every other status gives onFeedConnectionError.
     */
    public static void updatePrivilege(final UpdatePrivilegeDelegate feedDelegate, final Context context, final String authToken, final ArrayList<FeedsCard> feedCardList) {
        try {

            JsonObject parameters = APIEndpointsParametersHelper.getUpdatePrivilegeParameter(feedCardList, authToken);
            if (parameters == null) {
                feedDelegate.onFeedConnectionError();
                return;
            }

            // Unlike the PUT calls, no Content-Type header is added by hand here; the JSON is
            // attached only through setJsonObjectBody.
            Ion.with(context)
                    .load("POST", APIEndpoints.updatePrivilege.getLink())
                    .setTimeout(60000)
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .addHeader("authToken", authToken)
                    .setJsonObjectBody(parameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {

                                if (e == null) {
                                    String responseCode = "" + result.getHeaders().code();
                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.updatePrivilege.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }

                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        JSONObject response = new JSONObject(result.getResult().toString());
                                        feedDelegate.onFeedSuccess(new Feed(response));
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        feedDelegate.onSessionExpired();
                                        AppUtils.showSessionExpiredDialog(context,9);


                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        feedDelegate.onFeedConnectionError();

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                        feedDelegate.onFeedConnectionError();

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        feedDelegate.onFeedConnectionError();

                                    } else {
                                        feedDelegate.onFeedConnectionError();
                                    }
                                } else {
                                    e.printStackTrace();
                                    feedDelegate.onFeedConnectionError();
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                feedDelegate.onFeedConnectionError();
                            }
                        }
                    });
        } catch (Exception e) {
            feedDelegate.onFeedConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Submits code with authToken and app_id in a PUT to the confirmEmailCode endpoint; a null
     * body gives onConfirmEmailCodeParametersError. A 200 gives onConfirmEmailCodeSuccess(true)
     * and a 400 a failure with the fixed text "Bad request". 403, 404, 405 and 419 share one
     * branch that forwards the server's "message". There is no 401 branch, so a 401 is reported
     * like any unknown status, through onConfirmEmailCodeConnectionError, and no dialog is shown.
     */
    public static void confirmEmailCode(final ConfirmEmailCodeDelegate confirmEmailCodeDelegate, final Context context, final String authToken, final String code, final String app_id) {
        try {
            JsonObject bodyParameters = APIEndpointsParametersHelper.getConfirmEmailCodeBodyParameters(context, authToken, code, app_id);
            if (bodyParameters == null) {
                confirmEmailCodeDelegate.onConfirmEmailCodeParametersError();
                return;
            }

            Ion.with(context)
                    .load("PUT", APIEndpoints.confirmEmailCode.getLink())
                    .setTimeout(60000)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {
                                    String responseCode = "" + result.getHeaders().code();
                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.confirmEmailCode.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }

                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        confirmEmailCodeDelegate.onConfirmEmailCodeSuccess(true);
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                                        confirmEmailCodeDelegate.onConfirmEmailCodeFailure("Bad request");

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Forbidden_403_.getCode())
                                            || responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())
                                            || responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())
                                            || responseCode.equalsIgnoreCase(ResponseCodes.Expired_419_.getCode())) {
                                        JSONObject response = new JSONObject(result.getResult().toString());
                                        confirmEmailCodeDelegate.onConfirmEmailCodeServerResponse(response.optString("message"));
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        confirmEmailCodeDelegate.onConfirmEmailCodeConnectionError();
                                    } else {
                                        confirmEmailCodeDelegate.onConfirmEmailCodeConnectionError();
                                    }
                                } else {
                                    e.printStackTrace();
                                    confirmEmailCodeDelegate.onConfirmEmailCodeConnectionError();
                                }
                            } catch (Exception e1) {
                                confirmEmailCodeDelegate.onConfirmEmailCodeConnectionError();
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            confirmEmailCodeDelegate.onConfirmEmailCodeConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Saves profile through a PUT built from authToken, app_id and profile; a null body gives
     * onProfileSaveParametersError. A 200 gives onProfileSaveSuccess(true). A 400 passes the
     * status line's reason phrase, not the body, to onProfileSaveFailure, while a 404 passes the
     * body's "message" to onProfileSaveServerResponse. A 401 calls onSessionExpired then the
     * dialog; 500 and the rest give onProfileSaveConnectionError.
     */
    public static void profileSave(final ProfileSaveDelegate profileSaveDelegate, final Context context, final String authToken, final String app_id, final Profile profile) {
        try {
            JsonObject bodyParameters = APIEndpointsParametersHelper.getProfileSaveBodyParameters(context, authToken, app_id, profile);
            if (bodyParameters == null) {
                profileSaveDelegate.onProfileSaveParametersError();
                return;
            }

            Ion.with(context)
                    .load("PUT", APIEndpoints.profileSave.getLink())
                    .setTimeout(60000)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {
                                    String responseCode = "" + result.getHeaders().code();
                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.profileSave.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }


                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        profileSaveDelegate.onProfileSaveSuccess(true);
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                                        // getHeaders().message() is the text that follows the code
                                        // in the HTTP status line, such as "Bad Request" in
                                        // "HTTP/1.1 400 Bad Request"; it can differ from whatever
                                        // the server wrote in the body.
                                        profileSaveDelegate.onProfileSaveFailure(result.getHeaders().message());

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        profileSaveDelegate.onSessionExpired();
                                        AppUtils.showSessionExpiredDialog(context,10);


                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        // The 404 body must be JSON; if it is empty or not JSON,
                                        // the callback's catch reports
                                        // onProfileSaveConnectionError instead of a server
                                        // response.
                                        JSONObject response = new JSONObject(result.getResult().toString());
                                        profileSaveDelegate.onProfileSaveServerResponse(response.optString("message"));
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        profileSaveDelegate.onProfileSaveConnectionError();
                                    } else {
                                        profileSaveDelegate.onProfileSaveConnectionError();
                                    }
                                } else {
                                    e.printStackTrace();
                                    profileSaveDelegate.onProfileSaveConnectionError();
                                }
                            } catch (Exception e1) {
                                profileSaveDelegate.onProfileSaveConnectionError();
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            profileSaveDelegate.onProfileSaveConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Mirrors profileSave for a Preferences object with the preferencesSave callbacks: a null body
     * gives onPreferencesSaveParametersError, 200 gives success, 400 forwards the status line's
     * reason phrase, 404 the body's "message", 401 calls onSessionExpired and shows the dialog,
     * and 500 or any other code gives onPreferencesSaveConnectionError.
     */
    public static void preferencesSave(final PreferencesSaveDelegate preferencesSaveDelegate, final Context context, final String authToken, final String app_id, final Preferences preferences) {
        try {
            JsonObject bodyParameters = APIEndpointsParametersHelper.getPreferencesSaveBodyParameters(context, authToken, app_id, preferences);
            if (bodyParameters == null) {
                preferencesSaveDelegate.onPreferencesSaveParametersError();
                return;
            }

            Ion.with(context)
                    .load("PUT", APIEndpoints.preferencesSave.getLink())
                    .setTimeout(60000)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {
                                    String responseCode = "" + result.getHeaders().code();
                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.preferencesSave.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }

                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        preferencesSaveDelegate.onPreferencesSaveSuccess(true);
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                                        preferencesSaveDelegate.onPreferencesSaveFailure(result.getHeaders().message());

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        preferencesSaveDelegate.onSessionExpired();
                                        AppUtils.showSessionExpiredDialog(context,11);


                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        // As in profileSave, a 404 without a JSON body throws here
                                        // and becomes onPreferencesSaveConnectionError through the
                                        // catch.
                                        JSONObject response = new JSONObject(result.getResult().toString());
                                        preferencesSaveDelegate.onPreferencesSaveServerResponse(response.optString("message"));
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        preferencesSaveDelegate.onPreferencesSaveConnectionError();
                                    } else {
                                        preferencesSaveDelegate.onPreferencesSaveConnectionError();
                                    }
                                } else {
                                    e.printStackTrace();
                                    preferencesSaveDelegate.onPreferencesSaveConnectionError();
                                }
                            } catch (Exception e1) {
                                preferencesSaveDelegate.onPreferencesSaveConnectionError();
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a PUT whose body is built from authToken and app_id; a null body gives
     * onSendConfirmEmailParametersError. Status handling follows profileSave: 200 gives
     * onSendConfirmEmailSuccess(true), 400 the status line's reason phrase, 401 session expiry
     * with the dialog, 404 the body's "message", and every other status or failure
     * onSendConfirmEmailConnectionError.
     */
    public static void sendConfirmEmail(final SendConfirmEmailDelegate sendConfirmEmailDelegate, final Context context, final String authToken, final String app_id) {
        try {
            JsonObject bodyParameters = APIEndpointsParametersHelper.getSendConfirmEmailBodyParameters(context, authToken, app_id);
            if (bodyParameters == null) {
                sendConfirmEmailDelegate.onSendConfirmEmailParametersError();
                return;
            }

            Ion.with(context)
                    .load("PUT", APIEndpoints.profileSave.getLink())
                    .setTimeout(60000)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {
                                    String responseCode = "" + result.getHeaders().code();
                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.profileSave.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }


                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        sendConfirmEmailDelegate.onSendConfirmEmailSuccess(true);
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                                        sendConfirmEmailDelegate.onSendConfirmEmailFailure(result.getHeaders().message());

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        sendConfirmEmailDelegate.onSessionExpired();
                                        AppUtils.showSessionExpiredDialog(context,12);


                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        JSONObject response = new JSONObject(result.getResult().toString());
                                        sendConfirmEmailDelegate.onSendConfirmEmailServerResponse(response.optString("message"));
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        sendConfirmEmailDelegate.onSendConfirmEmailConnectionError();
                                    } else {
                                        sendConfirmEmailDelegate.onSendConfirmEmailConnectionError();
                                    }
                                } else {
                                    e.printStackTrace();
                                    sendConfirmEmailDelegate.onSendConfirmEmailConnectionError();
                                }
                            } catch (Exception e1) {
                                sendConfirmEmailDelegate.onSendConfirmEmailConnectionError();
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            sendConfirmEmailDelegate.onSendConfirmEmailConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Fetches version data with a plain load, which Ion sends as GET, without the info header or
     * any token. A 200 body becomes a Version passed to onVersionSuccess. A 401 calls
     * onSessionExpired and shows the dialog; 423, 500, 404, every other status and any transport
     * error give onVersionConnectionError, and the transport-error branch does not print the
     * exception.
     */
    public static void version1(final VersionDelegate versionDelegate, final Context context, final String providedUrl) {
        try {
            Ion.with(context)
                    .load(APIEndpoints.version.getLink())
                    .setTimeout(60000)
                    .addHeader("Content-Type", "application/json").asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {
                                    String responseCode = "" + result.getHeaders().code();
                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.version.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }

                                    // The explicit 423, 500 and 404 branches end exactly like the
                                    // final else; only 200 and 401 lead to a different callback.
                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        JSONObject response = new JSONObject(result.getResult().toString());
                                        Version versionData = new Version(response);
                                        versionDelegate.onVersionSuccess(true, versionData);
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.BlockedOrDeleted_423_.getCode())) {
                                        versionDelegate.onVersionConnectionError();
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        versionDelegate.onVersionConnectionError();
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        versionDelegate.onSessionExpired();
                                        AppUtils.showSessionExpiredDialog(context,13);
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        versionDelegate.onVersionConnectionError();
                                    } else {
                                        versionDelegate.onVersionConnectionError();
                                    }
                                } else {
                                    versionDelegate.onVersionConnectionError();
                                }
                            } catch (Exception e1) {
                                versionDelegate.onVersionConnectionError();
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            versionDelegate.onVersionConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Configures the default Ion instance that Ion.with(context) uses: request logging at INFO
     * under the tag "ION", and an SSLContext for "TLS" built from the platform's default trust
     * managers and from key managers given no key store. All SSL objects are built before Ion is
     * touched, so a failure while building them leaves Ion unchanged and the exception is only
     * printed. A later testKeys call replaces the SSL context set here.
     */
    public static void setupIon(Context context) {
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("X509");
            // Passing a null KeyStore and null password initialises the key manager factory
            // without any key store supplied by the app.
            kmf.init((KeyStore) null, null);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes TrustManagerFactory fall back to the platform's default
            // trusted certificates, so server certificates are checked against the system set.
            trustManagerFactory.init((KeyStore) null);
            SSLContext sc = SSLContext.getInstance("TLS");
            // A null SecureRandom lets SSLContext use its default source of randomness.
            sc.init(kmf.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);

            Ion.getDefault(context).configure().setLogging("ION", Log.INFO);
            // Both the context and the trust managers are set on the socket middleware, and they
            // are the same trust manager instances the context was initialised with.
            Ion.getDefault(context).getHttpClient().getSSLSocketMiddleware().setSSLContext(sc);
            Ion.getDefault(context).getHttpClient().getSSLSocketMiddleware().setTrustManagers(trustManagerFactory.getTrustManagers());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a PUT built from appID, authToken, hotelIdentity and roomName and reports every
     * failure through onFreeFailure, with an empty message unless the server supplies one; a null
     * body is one such failure and sends nothing. Unlike most methods here it does not call
     * trackApiResponseError. On 200 the body's "points" object becomes a Points result for
     * onFreeSuccess.
     */
    public static void free(final FreeDelegate freeDelegate, final Context context, final String authToken, final String appID, final String hotelIdentity, final String roomName) {
        try {

            JsonObject bodyParameters = APIEndpointsParametersHelper.getFreeBodyParameters(context, appID, authToken, hotelIdentity, roomName);
            if (bodyParameters == null) {
                freeDelegate.onFreeFailure("");
                return;
            }

            Ion.with(context)
                    .load("PUT", APIEndpoints.free.getLink())
                    .setTimeout(60000)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {
                                    String responseCode = "" + result.getHeaders().code();
                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        JSONObject response = new JSONObject(result.getResult().toString());
                                        // optJSONObject returns null when "points" is missing or
                                        // not an object, and that null is passed to the Points
                                        // constructor as it is.
                                        Points pointsResult = new Points(response.optJSONObject("points"));
                                        freeDelegate.onFreeSuccess(true, pointsResult);


                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            ErrorMessage errorMessage = new ErrorMessage(response);
                                            freeDelegate.onFreeFailure(errorMessage.getError());

                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {

                                        freeDelegate.onFreeFailure(context.getString(R.string.connection_error_try));

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {

                                        freeDelegate.onFreeFailure("");
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {

                                        freeDelegate.onFreeFailure("");
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {

                                        freeDelegate.onFreeFailure("");
                                    } else {

                                        freeDelegate.onFreeFailure("");
                                    }
                                } else {
                                    e.printStackTrace();
                                    freeDelegate.onFreeFailure("");
                                }
                            } catch (Exception e1) {
                                freeDelegate.onFreeFailure("");
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            freeDelegate.onFreeFailure("");
            e.printStackTrace();
        }
    }

    /**
     * Sends likedList for hotelId in a PUT that carries authToken as a header as well as passing
     * it to the body helper. A null body gives onLikeFailure without a request. On 200 the
     * "likedCardList" array comes back as strings for onLikeSuccess; every other outcome is a bare
     * onLikeFailure, and only a 401 also shows the session dialog.
     */
    public static void like(final LikeDelegate likeDelegate, final Context context, final ArrayList<String> likedList, final String hotelId, final String appID, final String authToken) {
        try {

            JsonObject bodyParameters = APIEndpointsParametersHelper.getLikeBodyParameters(likedList, hotelId, authToken, context, appID);
            if (bodyParameters == null) {
                likeDelegate.onLikeFailure();
                return;
            }

            Ion.with(context)
                    .load("PUT", APIEndpoints.like.getLink())
                    .setTimeout(60000)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("authToken", authToken)
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {
                                    String responseCode = "" + result.getHeaders().code();
                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.like.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }

                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        try {
                                            ArrayList<String> likedCardList = new ArrayList<>();
                                            // Each array element is turned into its string form,
                                            // so {"likedCardList":["a7",12]} yields ["a7","12"]; a
                                            // missing array makes optJSONArray return null,
                                            // array.length() then throws, and the inner catch
                                            // reports onLikeFailure.
                                            JSONArray array = new JSONObject(result.getResult().toString()).optJSONArray("likedCardList");
                                            for (int i = 0; i < array.length(); i++) {
                                                likedCardList.add(array.get(i).toString());
                                            }
                                            likeDelegate.onLikeSuccess(likedCardList);
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            likeDelegate.onLikeFailure();
                                        }
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                                        likeDelegate.onLikeFailure();
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        likeDelegate.onLikeFailure();
                                        AppUtils.showSessionExpiredDialog(context,14);

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        likeDelegate.onLikeFailure();
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                        likeDelegate.onLikeFailure();
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        likeDelegate.onLikeFailure();
                                    } else {
                                        likeDelegate.onLikeFailure();
                                    }
                                } else {
                                    e.printStackTrace();
                                    likeDelegate.onLikeFailure();
                                }
                            } catch (Exception e1) {

                                likeDelegate.onLikeFailure();
                            }
                        }
                    });
        } catch (Exception e) {
            likeDelegate.onLikeFailure();
        }
    }

    /**
     * Posts a body built from hotelId, email, locationState, authToken and appID; the helper takes
     * no Context. A 200 alone is not success, because the body's "success" field must also equal
     * 1. Every other outcome, including a null body before sending, goes to the no-argument
     * onConnectionFailure, and a 401 also shows the session dialog.
     */
    public static void greetingPush(final ConnectionDelegate connectionDelegate, final Context context, final String hotelId, final String email, final int locationState, final String appID, final String authToken) {
        try {

            JsonObject bodyParameters = APIEndpointsParametersHelper.getGreetingPushBodyParameters(hotelId, email, locationState, authToken, appID);
            if (bodyParameters == null) {
                connectionDelegate.onConnectionFailure();
                return;
            }

            Ion.with(context)
                    .load("POST", APIEndpoints.greetingPushMessage.getLink())
                    .setTimeout(60000)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("authToken", authToken)
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {

                                    String responseCode = "" + result.getHeaders().code();
                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.greetingPushMessage.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }

                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        try {
                                            // optInt returns 0 when "success" is missing or not
                                            // numeric, so {"success":1} gives onConnectionSuccess
                                            // while {"success":0} or {} give onConnectionFailure;
                                            // a body that is not JSON is caught just below and
                                            // also gives onConnectionFailure.
                                            if (new JSONObject(result.getResult().toString()).optInt("success") == 1) {
                                                connectionDelegate.onConnectionSuccess();

                                            } else {
                                                connectionDelegate.onConnectionFailure();
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            connectionDelegate.onConnectionFailure();
                                        }
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {

                                        connectionDelegate.onConnectionFailure();

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {

                                        connectionDelegate.onConnectionFailure();

                                        AppUtils.showSessionExpiredDialog(context,15);


                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {


                                        connectionDelegate.onConnectionFailure();


                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {

                                        connectionDelegate.onConnectionFailure();

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {

                                        connectionDelegate.onConnectionFailure();

                                    } else {

                                        connectionDelegate.onConnectionFailure();
                                    }
                                } else {
                                    e.printStackTrace();
                                    connectionDelegate.onConnectionFailure();
                                }
                            } catch (Exception e1) {

                                connectionDelegate.onConnectionFailure();
                            }
                        }
                    });
        } catch (Exception e) {
            connectionDelegate.onConnectionFailure();
        }
    }

    /**
     * Sends redeemList for uid in a PUT that carries only the info header; authToken is passed to
     * the body helper alone. A null body gives onRedeemParameterError. On 200 the "points" object
     * as Points and a list of {"uid": ...} objects built from "redeemedList" go to
     * onRedeemSuccess. A 400 forwards an ErrorMessage; a 401 gives onRedeemConnectionError and
     * shows the session dialog; 404, 405, 500 and other codes give onRedeemConnectionError alone.
     */
    public static void redeem(final RedeemDelegate redeemDelegate, final Context context, final JsonArray redeemList, final int uid, final String appID, final String authToken) {
        try {

            JsonObject bodyParameters = APIEndpointsParametersHelper.getRedeemBodyParameters(redeemList, uid, authToken, context, appID);
            if (bodyParameters == null) {
                redeemDelegate.onRedeemParameterError();
                return;
            }

            Ion.with(context)
                    .load("PUT", APIEndpoints.voucherRedeem.getLink())
                    .setTimeout(60000)
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {
                                    String responseCode = "" + result.getHeaders().code();

                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.voucherRedeem.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }
                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {

                                        JSONObject response = new JSONObject(result.getResult().toString());
                                        Points pointResult = new Points(response.optJSONObject("points"));
                                        JSONArray remainingVouchers = new JSONArray();
                                        // optJSONArray returns null when "redeemedList" is
                                        // missing, and the loop below then throws, which the
                                        // callback's catch turns into onRedeemConnectionError.
                                        remainingVouchers = response.optJSONArray("redeemedList");
                                        JsonArray remainingV = new JsonArray();

                                        // Each element must be a JSONObject with a "uid" key, and
                                        // its value is stored as a string, so
                                        // [{"uid":42,"name":"x"}] becomes [{"uid":"42"}] and other
                                        // fields are dropped; a non-object element or a missing
                                        // key throws and ends in onRedeemConnectionError.
                                        for (int i = 0; i < remainingVouchers.length(); i++) {
                                            JsonObject singleUid = new JsonObject();
                                            singleUid.addProperty("uid", ((JSONObject) remainingVouchers.get(i)).get("uid").toString());
                                            remainingV.add(singleUid);
                                        }
                                        redeemDelegate.onRedeemSuccess(true, pointResult, remainingV);

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            ErrorMessage errorMessage = new ErrorMessage(response);
                                            redeemDelegate.onRedeemFailure(errorMessage);
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        redeemDelegate.onRedeemConnectionError();
                                        AppUtils.showSessionExpiredDialog(context,16);

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        redeemDelegate.onRedeemConnectionError();
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                        redeemDelegate.onRedeemConnectionError();
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        redeemDelegate.onRedeemConnectionError();
                                    } else {
                                        redeemDelegate.onRedeemConnectionError();
                                    }
                                } else {
                                    e.printStackTrace();
                                    redeemDelegate.onRedeemConnectionError();
                                }
                            } catch (Exception e1) {
                                redeemDelegate.onRedeemConnectionError();
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            redeemDelegate.onRedeemConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Sends authToken, appID, version, lang, pushToken, chatUserName, the check-in and checkout
     * dates and hcmPushToken, with 0.0 given for the helper's last two arguments; the info header
     * is built with the flag set to true. A null body gives onSynchronizeParameterError. On 200
     * the SynchronizeResult feeds AppUtils.saveChatDetail and AppUtils.setZoneList with its hotels
     * before onSynchronizeSuccess. A 400 forwards ErrorMessage.getError() when present, otherwise
     * the retry text.
     */
    public static void synchronize(final SynchronizeDelegate synchronizeDelegate, final Context context, final String authToken, final String appID, final Long version, final String lang, final AppTrackingList appTrackingList, final String pushToken, final String chatUserName, final String checkoutDate, final String checkInDate, String hcmPushToken) {
        try {

            Log.d("MAS", "point 4 synchronize called:" + version);
            JsonObject bodyParameters = APIEndpointsParametersHelper.getSynchronizeBodyParameters(authToken, context, appID, version, lang, pushToken, chatUserName, checkoutDate, checkInDate, hcmPushToken, 0.0, 0.0);
            if (bodyParameters == null) {
                synchronizeDelegate.onSynchronizeParameterError();
                return;
            }

            Log.d("MAS", "point 4 synchronize:" + bodyParameters.toString());


            // The true flag passed to the info header helper here and in updateNearBy differs from
            // the false used by the other calls; what it changes is decided inside the helper.
            Ion.with(context)
                    .load("PUT", APIEndpoints.synchronize.getLink())
                    .setTimeout(60000)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, true))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                // As in register, the status is logged before e is checked, so a
                                // null result after a failed request throws here and the catch
                                // reports onSynchronizeConnectionError.
                                Log.d("MAS", "point 4 onCOmplete sync:" + result.getHeaders().code());

                                if (e == null) {


                                    String responseCode = "" + result.getHeaders().code();
                                    try {
                                        Log.d("result.getResult()", "point 4 result.getResult():" + String.valueOf(result.getResult()));
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.synchronize.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }
                                    // Chat details and the zone list are stored before the
                                    // delegate call, so onSynchronizeSuccess already sees them; if
                                    // either store throws, the catch reports
                                    // onSynchronizeConnectionError and the success callback is
                                    // skipped.
                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        JSONObject response;
                                        response = new JSONObject(result.getResult().toString());
                                        Log.d("MAS", "synchronizeResult:" + result.getResult().toString());
                                        SynchronizeResult obj = new SynchronizeResult(response);
                                        AppUtils.saveChatDetail(obj, context);
                                        AppUtils.setZoneList(obj.getHotels(), context);
                                        synchronizeDelegate.onSynchronizeSuccess(true, obj);

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                                        try {

                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            ErrorMessage errorMessage = new ErrorMessage(response);
                                            // An ErrorMessage without error text falls back to
                                            // onSynchronizeGeneralFailure with the
                                            // R.string.connection_error_try text, so the delegate
                                            // always receives some message on this path.
                                            if (errorMessage.getError() != null) {
                                                synchronizeDelegate.onSynchronizeFailure(errorMessage.getError());
                                            } else {
                                                synchronizeDelegate.onSynchronizeGeneralFailure(context.getString(R.string.connection_error_try));
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        // onSessionExpired fires on every 401, but the dialog only
                                        // when authToken is non-empty; TextUtils.isEmpty treats
                                        // null and "" alike, so a sync made before any token
                                        // exists gets the callback without the dialog.
                                        synchronizeDelegate.onSessionExpired();
                                        if (!TextUtils.isEmpty(authToken)) {
                                            AppUtils.showSessionExpiredDialog(context,17);
                                        }


                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        synchronizeDelegate.onSynchronizeConnectionError();

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                        synchronizeDelegate.onSynchronizeConnectionError();

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        synchronizeDelegate.onSynchronizeConnectionError();
                                    } else {
                                        synchronizeDelegate.onSynchronizeConnectionError();
                                    }
                                } else {
                                    e.printStackTrace();
                                    synchronizeDelegate.onSynchronizeConnectionError();
                                }
                            } catch (Exception e1) {
                                synchronizeDelegate.onSynchronizeConnectionError();
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            synchronizeDelegate.onSynchronizeConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Sends latitude and longitude with authToken to the nearByHotels endpoint and reuses
     * SynchronizeDelegate and the SynchronizeResult model for the reply. Unlike synchronize, a 200
     * result goes straight to onSynchronizeSuccess without saving chat details or the zone list.
     * Other statuses follow synchronize: 400 with the error text or the retry text, 401 with the
     * token-guarded dialog, and connection errors for the rest.
     */
    public static void updateNearBy(final SynchronizeDelegate synchronizeDelegate, final Context context, final String authToken, final double latitude, final double longitude) {
        try {

            JsonObject bodyParameters = APIEndpointsParametersHelper.getNearByHotelBodyParameters(authToken, context, latitude, longitude);
            if (bodyParameters == null) {
                synchronizeDelegate.onSynchronizeParameterError();
                return;
            }
            Ion.with(context)
                    .load("PUT", APIEndpoints.nearByHotels.getLink())
                    .setTimeout(60000)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, true))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {


                                    String responseCode = "" + result.getHeaders().code();


                                    try {

                                        Log.d("result.getResult()1+", "result.getResult():" + String.valueOf(result.getResult()));
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.synchronize.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }
                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {

                                        JSONObject response;

                                        response = new JSONObject(result.getResult().toString());


                                        SynchronizeResult obj = new SynchronizeResult(response);
                                        synchronizeDelegate.onSynchronizeSuccess(true, obj);


                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                                        try {

                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            ErrorMessage errorMessage = new ErrorMessage(response);
                                            if (errorMessage.getError() != null) {
                                                synchronizeDelegate.onSynchronizeFailure(errorMessage.getError());
                                            } else {
                                                synchronizeDelegate.onSynchronizeGeneralFailure(context.getString(R.string.connection_error_try));
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        synchronizeDelegate.onSessionExpired();
                                        if (!TextUtils.isEmpty(authToken)) {
                                            AppUtils.showSessionExpiredDialog(context,1);
                                        }


                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        synchronizeDelegate.onSynchronizeConnectionError();


                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                        synchronizeDelegate.onSynchronizeConnectionError();

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {

                                        // The 500 body is parsed and thrown away; whether it
                                        // parses or not, the outcome is
                                        // onSynchronizeConnectionError.
                                        try {
                                            new JSONObject(result.getResult().toString());
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        synchronizeDelegate.onSynchronizeConnectionError();
                                    } else {
                                        synchronizeDelegate.onSynchronizeConnectionError();
                                    }
                                } else {
                                    e.printStackTrace();
                                    synchronizeDelegate.onSynchronizeConnectionError();
                                }
                            } catch (Exception e1) {
                                synchronizeDelegate.onSynchronizeConnectionError();
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            synchronizeDelegate.onSynchronizeConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Sends userLocation, last_area_entered and last_area_left with appID in a PUT whose timeout
     * is the caller's connectionTimeOut, in milliseconds as Ion's setTimeout expects. A null body
     * gives onSyncLocationParameterError. On 200 the body becomes GeoFencingLocations, cached
     * before onSyncLocationSuccess(obj, true). A 400 passes an ErrorMessage with a null second
     * argument; a 401 shows the dialog before calling onSessionExpired; other statuses give
     * onSyncLocationConnectionError.
     */
    public static void syncLocation(final SyncLocationDelegate syncLocationDelegate, final Context context, final LocationUtils.LatLang userLocation, final Integer last_area_entered, final Integer last_area_left, final int connectionTimeOut, final String appID) {
        try {

            JsonObject bodyParameters = APIEndpointsParametersHelper.getSyncLocationBodyParameters(last_area_entered, userLocation, last_area_left, context, appID);
            if (bodyParameters == null) {
                syncLocationDelegate.onSyncLocationParameterError();
                return;
            }
            Ion.with(context)
                    .load("PUT", APIEndpoints.syncLocation.getLink())
                    .setTimeout(connectionTimeOut)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {
                                    String responseCode = "" + result.getHeaders().code();

                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.syncLocation.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }
                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {

                                        JSONObject response;
                                        response = new JSONObject(result.getResult().toString());
                                        GeoFencingLocations obj = new GeoFencingLocations(response);
                                        // Caching comes first so the delegate, and anything it
                                        // starts, reads the new GeoFencingLocations; if caching
                                        // throws, the catch reports onSyncLocationConnectionError
                                        // and the success callback is skipped.
                                        StayTusCacheUtils.cacheGeoFencingObject(obj, context);
                                        syncLocationDelegate.onSyncLocationSuccess(obj,true);

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.BadRequest_400_.getCode())) {
                                        try {

                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            ErrorMessage errorMessage = new ErrorMessage(response);
                                            syncLocationDelegate.onSyncLocationFailure(errorMessage,null);
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        AppUtils.showSessionExpiredDialog(context,18);
                                        syncLocationDelegate.onSessionExpired();

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        syncLocationDelegate.onSyncLocationConnectionError();


                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                        syncLocationDelegate.onSyncLocationConnectionError();

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {

                                        // As in updateNearBy, the 500 body is parsed only to be
                                        // discarded, and the result is a connection error whether
                                        // it parses or not.
                                        try {
                                            new JSONObject(result.getResult().toString());
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        syncLocationDelegate.onSyncLocationConnectionError();
                                    } else {
                                        syncLocationDelegate.onSyncLocationConnectionError();
                                    }
                                } else {
                                    e.printStackTrace();
                                    syncLocationDelegate.onSyncLocationConnectionError();
                                }
                            } catch (Exception e1) {
                                syncLocationDelegate.onSyncLocationConnectionError();
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            syncLocationDelegate.onSyncLocationConnectionError();
            e.printStackTrace();
        }
    }

    /**
     * Sends code in a GET to the URL built by getWeChatAuthorizationUrl, with no app headers and
     * no body. On 200 the "access_token" and "openid" fields go to onWeChatAuthSuccess; any other
     * status, transport error or parse failure gives onWeChatAuthError.
     */
    public static void weChatAuth(final WeChatAuthDelegate weChatDelegate, final Context context, final String code) {
        try {


            Ion.with(context)
                    .load("GET", APIEndpointsParametersHelper.getWeChatAuthorizationUrl(context, code))
                    .setTimeout(60000)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {

                            try {
                                if (e == null) {


                                    String responseCode = "" + result.getHeaders().code();
                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.feed.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }

                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        JSONObject response = new JSONObject(result.getResult().toString());
                                        // getString throws JSONException when a key is missing,
                                        // and the callback's catch then reports onWeChatAuthError.
                                        String accessToken = response.getString("access_token");
                                        String openID = response.getString("openid");
                                        if (accessToken != null) {
                                            weChatDelegate.onWeChatAuthSuccess(accessToken, openID);
                                        } else {
                                            weChatDelegate.onWeChatAuthError();
                                        }
                                    } else {

                                        weChatDelegate.onWeChatAuthError();
                                    }
                                } else {
                                    e.printStackTrace();
                                    weChatDelegate.onWeChatAuthError();
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                weChatDelegate.onWeChatAuthError();
                            }
                        }
                    });
        } catch (Exception e) {
            weChatDelegate.onWeChatAuthError();
            e.printStackTrace();
        }
    }

    /**
     * Sends a GET to the URL built by getWeChatUserInfo from accessToken and openId, again without
     * app headers. A 200 body becomes a WeChatUser passed to onSuccess; any other status, a
     * transport error or a body that is not JSON gives onError.
     */
    public static void weChatUserInfo(final WeChatUserDelegate weChatDelegate, final Context context, final String accessToken, String openId) {
        try {


            Ion.with(context)
                    .load("GET", APIEndpointsParametersHelper.getWeChatUserInfo(accessToken, openId))
                    .setTimeout(60000)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {

                            try {
                                if (e == null) {

                                    String responseCode = "" + result.getHeaders().code();
                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.feed.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }

                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        JSONObject response = new JSONObject(result.getResult().toString());

                                        WeChatUser weChatUser = new WeChatUser(response);


                                        weChatDelegate.onSuccess(weChatUser);
                                    } else {

                                        weChatDelegate.onError();
                                    }
                                } else {
                                    e.printStackTrace();
                                    weChatDelegate.onError();
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                weChatDelegate.onError();
                            }
                        }
                    });
        } catch (Exception e) {
            weChatDelegate.onError();
            e.printStackTrace();
        }
    }

    /**
     * Sets the default Ion instance's SSL context to one made by SSLContext.getInstance("SSL")
     * with no key managers and a new SecureRandom. It writes the same middleware fields as
     * setupIon, so the later of the two calls decides the settings for every request made
     * afterwards. Any failure is wrapped in a RuntimeException that is caught at once, so the net
     * effect is a printed stack trace and no exception leaves the method.
     */
    public static void testKeys(Context context) {
        try {
            // Platform default trust managers, so server certificates are still verified
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustManagers, new SecureRandom());
            sc.getSocketFactory();


            Ion.getDefault(context).getHttpClient().getSSLSocketMiddleware().setSSLContext(sc);
            Ion.getDefault(context).getHttpClient().getSSLSocketMiddleware().setTrustManagers(trustManagers);
        } catch (Exception e) {
            try {
                throw new RuntimeException(e);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Binds using hotelIdentifier and the integer areaName in a PUT to the bind endpoint, with
     * appID and authToken passed to the body helper. A null body gives onQrBindParameterError.
     * Success and failure handling match qrBindConnection: the FeedResult is tagged
     * BindingType.QrBind, stored and history removed before onQrBindSuccess, the welcome message
     * and image prefix stored after it, and a 401 only forwards onSessionExpired.
     */
    public static void bindConnection(final QrBindDelegate qrBindDelegate, final Context context, final String hotelIdentifier, final int areaName, final String appID, final String authToken) {
        try {
            JsonObject bodyParameters = APIEndpointsParametersHelper.getBindBodyParameters(hotelIdentifier, areaName, context, appID, authToken);
            if (bodyParameters == null) {
                qrBindDelegate.onQrBindParameterError();
                return;
            }

            Ion.with(context)
                    .load("PUT", APIEndpoints.bind.getLink())
                    .setTimeout(60000)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {
                                    String responseCode = "" + result.getHeaders().code();

                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.bind.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }
                                    // This log runs for every status and dereferences the body, so
                                    // an empty body on any status throws before the branches below
                                    // and ends in onQrBindConnectionError through the outer catch.
                                    Log.d("MAS", "manual bind call failed:" + result.getResult().toString());
                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                        JSONObject response = new JSONObject(result.getResult().toString());
                                        FeedResult feedResult = new FeedResult(response, BindingType.QrBind);
                                        AppUtils.setFeedResult(feedResult);
                                        AppUtils.removeHistory(context);
                                        Log.d("MAS", "manual bind call failed:" + feedResult.getChatSessionId());
                                        qrBindDelegate.onQrBindSuccess(true, feedResult);
                                        UserPreferences.setChatWelcomeMsg(context, feedResult.getWelcomeMessage());
                                        StayTusCacheUtils.cacheImagesUrLPrefix(feedResult.getPrefix(), context);
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        try {
                                            qrBindDelegate.onSessionExpired();
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            qrBindDelegate.onQrBindGeneralFailure(response.optString("message"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            qrBindDelegate.onQrBindConnectionError();

                                        }

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            qrBindDelegate.onQrBindGeneralFailure(response.optString("message"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            qrBindDelegate.onQrBindConnectionError();
                                        }

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        try {
                                            if (result != null && result.getResult() != null) {
                                                JSONObject response = new JSONObject(result.getResult().toString());
                                                qrBindDelegate.onQrBindGeneralFailure(response.optString("message"));
                                            } else {
                                                qrBindDelegate.onQrBindGeneralFailure(null);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            qrBindDelegate.onQrBindConnectionError();
                                        }
                                    } else {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            qrBindDelegate.onQrBindGeneralFailure(response.optString("message"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            qrBindDelegate.onQrBindConnectionError();
                                        }
                                    }
                                } else {
                                    e.printStackTrace();
                                    qrBindDelegate.onQrBindConnectionError();
                                }
                            } catch (Exception e2) {
                                qrBindDelegate.onQrBindConnectionError();
                                e2.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e1) {
            qrBindDelegate.onQrBindConnectionError();
            e1.printStackTrace();
        }
    }

    /**
     * Posts areaKey, event and hotelName with appID and authToken to the preBind endpoint and
     * reports through ConnectionDelegate. A null body gives the no-argument onConnectionFailure. A
     * 200 gives onConnectionSuccess and a 401 the no-argument failure, with no dialog. 404, 405
     * and unmatched statuses forward the body's "message" to onConnectionFailure(String) and fall
     * back to the no-argument form when the body cannot be parsed; a 500 passes null when the body
     * is missing.
     */
    public static void preConnection(final ConnectionDelegate connectionDelegate, final Context context, final String areaKey, final int event, final String appID, final String authToken, final String hotelName) {
        try {


            JsonObject bodyParameters = APIEndpointsParametersHelper.getPreBindBodyParameters(areaKey, context, appID, authToken, event, hotelName);
            if (bodyParameters == null) {
                connectionDelegate.onConnectionFailure();
                return;
            }

            // POST is used here, as in greetingPush and sendPushToHotelier, while the bind and
            // save calls use PUT.
            Ion.with(context)
                    .load("POST", APIEndpoints.preBind.getLink())
                    .setTimeout(60000)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .setJsonObjectBody(bodyParameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {


                                    String responseCode = "" + result.getHeaders().code();
                                    try {
                                        if (!responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {
                                            String response = null;
                                            if (result != null && result.getResult() != null)
                                                response = result.getResult().toString();
                                            AppUtils.trackApiResponseError(response, responseCode, APIEndpoints.preBind.getLink(), context);
                                        }
                                    } catch (Exception e1) {

                                    }

                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {


                                        // A 200 needs no body; the response content is not read on
                                        // success.
                                        connectionDelegate.onConnectionSuccess();


                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        try {
                                            connectionDelegate.onConnectionFailure();
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            connectionDelegate.onConnectionFailure(response.optString("message"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            connectionDelegate.onConnectionFailure();

                                        }

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            connectionDelegate.onConnectionFailure(response.optString("message"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            connectionDelegate.onConnectionFailure();
                                        }

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        try {
                                            if (result != null && result.getResult() != null) {
                                                JSONObject response = new JSONObject(result.getResult().toString());
                                                connectionDelegate.onConnectionFailure(response.optString("message"));
                                            } else {
                                                connectionDelegate.onConnectionFailure(null);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            connectionDelegate.onConnectionFailure();
                                        }
                                    } else {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            connectionDelegate.onConnectionFailure(response.optString("message"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            connectionDelegate.onConnectionFailure();
                                        }
                                    }
                                } else {
                                    e.printStackTrace();
                                    connectionDelegate.onConnectionFailure();
                                }
                            } catch (Exception e2) {
                                connectionDelegate.onConnectionFailure();
                                e2.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e1) {
            connectionDelegate.onConnectionFailure();
            e1.printStackTrace();
        }
    }

    /**
     * Posts jid, hotelId, onlineList, forcedList, title and body through
     * getChatPushTokenParameter, with authToken sent only as a header and not passed to the
     * helper. A null body gives onConnectionFailure without a request. This method skips
     * trackApiResponseError, logs the status and the body, and then maps statuses in the same way
     * as preConnection.
     */
    public static void sendPushToHotelier(final ConnectionDelegate connectionDelegate, final Context context, final String jid, String hotelId, ArrayList<String> onlineList, ArrayList<String> forcedList, String title, String body, final String authToken) {

        try {
            JsonObject parameters = APIEndpointsParametersHelper.getChatPushTokenParameter(context, jid, hotelId, onlineList, forcedList, title, body);
            if (parameters == null) {
                connectionDelegate.onConnectionFailure();
                return;
            }
            Log.d("MAS", "parameters:" + parameters.toString());

            Ion.with(context)
                    .load("POST", APIEndpoints.chatPushHotelier.getLink())
                    .setTimeout(60000)
                    .addHeader("authToken", authToken)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("staytus-info", APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false))
                    .setJsonObjectBody(parameters)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                        @Override
                        public void onCompleted(Exception e, Response<JsonObject> result) {
                            try {
                                if (e == null) {
                                    String responseCode = "" + result.getHeaders().code();
                                    Log.d("MAS", "responseCode:" + responseCode);

                                    // The body is dereferenced for every status, so an empty body
                                    // on any status throws here and ends in onConnectionFailure
                                    // through the catch.
                                    Log.d("MAS", "result.getResult().toString():" + result.getResult().toString());
                                    if (responseCode.equalsIgnoreCase(ResponseCodes.Success_200_.getCode())) {

                                        connectionDelegate.onConnectionSuccess();


                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Invalid_401_.getCode())) {
                                        try {
                                            connectionDelegate.onConnectionFailure();
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotFound_404_.getCode())) {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            connectionDelegate.onConnectionFailure(response.optString("message"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            connectionDelegate.onConnectionFailure();

                                        }

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.NotAllowed_405_.getCode())) {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            connectionDelegate.onConnectionFailure(response.optString("message"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            connectionDelegate.onConnectionFailure();
                                        }

                                    } else if (responseCode.equalsIgnoreCase(ResponseCodes.Failure_500_.getCode())) {
                                        try {
                                            if (result != null && result.getResult() != null) {
                                                JSONObject response = new JSONObject(result.getResult().toString());
                                                connectionDelegate.onConnectionFailure(response.optString("message"));
                                            } else {
                                                connectionDelegate.onConnectionFailure(null);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            connectionDelegate.onConnectionFailure();
                                        }
                                    } else {
                                        try {
                                            JSONObject response = new JSONObject(result.getResult().toString());
                                            connectionDelegate.onConnectionFailure(response.optString("message"));
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                            connectionDelegate.onConnectionFailure();
                                        }
                                    }
                                } else {
                                    e.printStackTrace();
                                    connectionDelegate.onConnectionFailure();
                                }
                            } catch (Exception e2) {
                                connectionDelegate.onConnectionFailure();
                                e2.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            connectionDelegate.onConnectionFailure();
            e.printStackTrace();
        }
    }
}

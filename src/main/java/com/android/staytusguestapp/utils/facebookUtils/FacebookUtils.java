/*
 * Runs a Facebook login and then fetches the signed-in user's profile, reporting each outcome to a
 * FacebookUtilsCallback. The constructor registers this object as the LoginManager callback on its
 * own CallbackManager. request() starts the login with the gathered read permissions. The host
 * activity must pass its results to onActivityResult so the CallbackManager can call onSuccess,
 * onCancel or onError. On success a Graph "me" request runs asynchronously, and its JSON reaches
 * the caller through onCompleted.
 */
package com.android.staytusguestapp.utils.facebookUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class FacebookUtils implements FacebookCallback<LoginResult>, GraphRequest.GraphJSONObjectCallback {

    private static final String TAG = "MAS_FB";

    private final FacebookUtilsCallback facebookUtilsCallback;
    private final Activity activity;

    private final LoginManager loginManager;
    private final CallbackManager callbackManager;

    private final ArrayList<String> fields = new ArrayList<>();
    private final ArrayList<String> permissions = new ArrayList<>();

    public FacebookUtils(Activity activity, FacebookUtilsCallback facebookUtilsCallback) {
        this.activity = activity;
        this.facebookUtilsCallback = facebookUtilsCallback;

        this.callbackManager = CallbackManager.Factory.create();
        this.loginManager = LoginManager.getInstance();

        loginManager.registerCallback(callbackManager, this);
    }

    public void request() {
        // The permissions list is passed as built, so adding the same permission twice puts it in
        // the list twice.
        loginManager.logInWithReadPermissions(activity, permissions);
    }

    public void addPermission(String eachItem) {
        permissions.add(eachItem);
    }

    public void addPermission(String... items) {
        Collections.addAll(permissions, items);
    }

    public void addInfo(String eachItem) {
        fields.add(eachItem);
    }

    public void addInfo(String... items) {
        Collections.addAll(fields, items);
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // Only the profile JSON is passed on; the GraphResponse, which carries any request error,
        // stops here.
        facebookUtilsCallback.onCompleted(object);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        Log.d(TAG, "FacebookUtils.onSuccess : " + "on onSuccess");
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(), this);
        Bundle parameters = new Bundle();
        // The requested profile fields come from this fixed string, which includes the large
        // picture size.
        parameters.putString("fields", "email,name ,first_name,last_name,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Joins the fields with commas and no trailing one: ["email","name"] gives "email,name", and
     * an empty list gives an empty string.
     */
    private String getFieldsValue() {
        String keys = "";
        for (int i = 0; i < fields.size(); i++) {
            if (i == (fields.size() - 1)) {
                keys += fields.get(i);
            } else {
                keys += fields.get(i) + ",";
            }
        }
        return keys;
    }

    @Override
    public void onCancel() {
        facebookUtilsCallback.onCancel();
    }

    @Override
    public void onError(FacebookException exception) {
        Log.d(TAG, "FacebookUtils.onError : " + "on error");
        // The logging is wrapped so that a failure while formatting the exception cannot keep the
        // error from reaching the callback below.
        try {
            Log.d(TAG, "FacebookUtils.onError : " + "on error = " + exception.toString());
            Log.d(TAG, "FacebookUtils.onError : " + "on error = " + exception.getMessage());
            Log.d(TAG, "FacebookUtils.onError : " + "on error = " + exception.getLocalizedMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }

        facebookUtilsCallback.onError(exception);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "FacebookUtils.onActivityResult");
        // Must be called from the host activity's onActivityResult, or the login result never
        // reaches onSuccess, onCancel or onError.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


}

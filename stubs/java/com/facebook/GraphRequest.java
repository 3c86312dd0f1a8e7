// Stand-in for the Facebook SDK (GraphRequest), written for this build.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "me" request, answered from the account the token belongs to (Facebook's Graph API can't be
 * reached here). The "fields" parameter names the fields, comma-separated, as the Graph API takes
 * them: name, first_name, last_name, and email when the token grants the email permission; the id
 * always comes. The local account has no picture, so "picture" is left out. Without "fields": the
 * id and name.
 */
public class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** The callback hears the answer later, on the main thread. */
    public void executeAsync() {
        JSONObject me = new JSONObject();
        try {
            // The Graph API always answers with the id.
            me.put("id", accessToken.userId);
            for (String field : parameters.getString("fields", "name").split(",")) {
                // A field may carry modifiers, as in "picture.type(large)".
                switch (field.trim().split("\\.")[0]) {
                    case "name":
                        me.put("name", accessToken.firstName + " " + accessToken.lastName);
                        break;
                    case "first_name":
                        me.put("first_name", accessToken.firstName);
                        break;
                    case "last_name":
                        me.put("last_name", accessToken.lastName);
                        break;
                    case "email":
                        if (accessToken.permissions.contains("email")) {
                            me.put("email", accessToken.email);
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me, new GraphResponse()));
    }

    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }
}

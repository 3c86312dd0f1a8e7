/*
 * Carries an error code, a message, an operation and an error text, built either from four strings
 * or from a JSON object.
 */
package com.android.staytusguestapp.models.otherModels;

import java.io.Serializable;

import org.json.JSONObject;

public class ErrorMessage implements Serializable {

    String error_code;
    String message;
    String Operation;
    String error;

    public ErrorMessage(String error_code, String message,String Operation,String error) {
        this.error_code = error_code;
        this.message = message;
        this.Operation=Operation;
        this.error=error;
    }

    /**
     * A null object leaves all four fields null. Otherwise optString gives an empty string for
     * absent keys, the "op" key fills Operation, and error repeats message.
     */
    public ErrorMessage(JSONObject data) {
        if (data == null) {
            return;
        }

        this.error_code = data.optString("error_code");
        this.message = data.optString("message");
        this.Operation=data.optString("op");
        this.error=this.message;

    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}

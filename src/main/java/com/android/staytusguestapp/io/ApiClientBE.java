package com.android.staytusguestapp.io;

import android.content.Context;

import com.android.staytusguestapp.connection.APIEndpoints;

/**
 * Retrofit client for the app backend at APIEndpoints.BaseURL. The context is taken for the
 * callers' convenience; the client itself does not need it.
 */
public class ApiClientBE {

    private final ApiInterface apiServices;

    public ApiClientBE(Context context) {
        apiServices = new ApiClient(APIEndpoints.BaseURL.getLink()).getApiServices();
    }

    public ApiInterface getApiServices() {
        return apiServices;
    }
}

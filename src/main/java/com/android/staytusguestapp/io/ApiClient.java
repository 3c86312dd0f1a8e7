package com.android.staytusguestapp.io;

import android.os.Handler;
import android.os.Looper;

import com.android.staytusguestapp.BuildConfig;
import com.android.staytusguestapp.connection.APIEndpoints;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for a given base URL. Calls that take an absolute @Url, such as the chat upload
 * and the media downloads, ignore the base. Uploads and downloads can be large, so the write and
 * read timeouts are long. Callbacks run on the main thread, because the callers update views in
 * them.
 */
public class ApiClient {

    private final ApiInterface apiServices;

    /**
     * Uses the backend base URL.
     */
    public ApiClient() {
        this(APIEndpoints.BaseURL.getLink());
    }

    public ApiClient(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES);

        // request and response bodies are only logged in debug builds
        if (BuildConfig.DEBUG) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiServices = retrofit.create(ApiInterface.class);
    }

    public ApiInterface getApiServices() {
        return apiServices;
    }
}

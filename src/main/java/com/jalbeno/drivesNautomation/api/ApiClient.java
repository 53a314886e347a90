/*
 * Builds the Retrofit client for ApiService. The base URL comes from the vendor.api.url system
 * property, with a built-in fallback. Gson turns JSON replies into model objects, and callbacks
 * are posted to the main thread.
 */
package com.jalbeno.drivesNautomation.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static ApiService create() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("vendor.api.url", "http://203.0.113.10/vendor/VendorApi/v1/"))
                .addConverterFactory(GsonConverterFactory.create())
                // Answers reach the screens on the main thread, on any host that runs the app.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(ApiService.class);
    }

}

package com.qualerel.vidz.utils;

import java.net.URI;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for a base URL. When the system property vidz.server is set (for
 * example http://127.0.0.1:8089), it replaces the scheme and host of the base URL and the path
 * stays; unset, the base URL stands as written.
 */
public class ApiHandler {

    public static WebServices getApiService(String baseUrl) {
        String server = System.getProperty("vidz.server");
        if (server != null && !server.isEmpty()) {
            baseUrl = server.replaceAll("/+$", "") + URI.create(baseUrl).getRawPath();
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WebServices.class);
    }
}

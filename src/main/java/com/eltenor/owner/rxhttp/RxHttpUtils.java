package com.eltenor.owner.rxhttp;

import com.eltenor.owner.base.architecture.http.ApiConfig;

import okhttp3.OkHttpClient;

/**
 * Process-wide HTTP settings: the server's base URL and the OkHttp client every request uses.
 */
public class RxHttpUtils {

    private static String baseUrl;
    private static OkHttpClient okHttpClient;

    /**
     * Sets the base URL (no trailing slash) that request paths are resolved against. debug is
     * accepted for the caller's shape; nothing is logged.
     */
    public static void configure(String baseUrl, boolean debug) {
        RxHttpUtils.baseUrl = baseUrl;
    }

    /** Before configure runs, the base URL is ApiConfig's. */
    static String getBaseUrl() {
        return baseUrl != null ? baseUrl : ApiConfig.getBaseUrl();
    }

    static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }
}

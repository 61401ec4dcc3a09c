package com.eltenor.owner.base.architecture.http;

import com.eltenor.owner.base.api.config.ApiConstants;

/**
 * Where the app's server is.
 */
public class ApiConfig {

    /**
     * Java system property with the server's base URL, e.g. "http://127.0.0.1:8080" (no trailing
     * slash).
     */
    public static final String BASE_URL_PROPERTY = "owner.api.url";

    /**
     * Java system property with the intercom's signalling socket, the user id following it, e.g.
     * "ws://127.0.0.1:8081/wswebclient/"; unset, the call screen uses the address it names.
     */
    public static final String INTERCOM_WS_PROPERTY = "owner.intercom.ws";

    /**
     * The base URL set in {@link #BASE_URL_PROPERTY}, or ApiConstants.baseHost when it is unset.
     */
    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, ApiConstants.baseHost);
    }
}

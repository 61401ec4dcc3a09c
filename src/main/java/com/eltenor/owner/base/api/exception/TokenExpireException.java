/*
 * Signals that the server reported a not-logged-in or login-timeout status, and keeps the status
 * code with the request method, URL and response headers for toString. getLocalizedMessage returns
 * the status code rather than the message, which ResponseParser leaves empty.
 */
package com.eltenor.owner.base.api.exception;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Extends IOException so the parser's onParse(Response), which declares IOException, can throw
 * it.
 */
public class TokenExpireException extends IOException {
    private final String method;
    private final HttpUrl url;
    private final String code;
    private final Headers headers;

    /**
     * Reads method and URL from the request that produced the response, so response must not be
     * null.
     */
    public TokenExpireException(String code, String message, Response response) {
        super(message);
        this.code=code;
        Request request = response.request();
        this.method = request.method();
        this.url = request.url();
        this.headers=response.headers();
    }
    @Override
    public String getLocalizedMessage() {
        return code;
    }

    @Override
    public String toString() {
        return  TokenExpireException.class.getName() + ":\n" +
                method + " " + url + "\n" +
                "\n" +
                "Code=" + code +
                " message="+getMessage()+"\n" +
                headers;
    }
}

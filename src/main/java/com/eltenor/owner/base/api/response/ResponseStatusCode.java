package com.eltenor.owner.base.api.response;

/**
 * The ecode values the parser acts on. NotLogin and LoginTimeOut both mean the token is no longer
 * accepted, and make the app drop it.
 */
public enum ResponseStatusCode {
    Success(0),
    NotLogin(99),
    LoginTimeOut(100);

    private final int statusCode;

    ResponseStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

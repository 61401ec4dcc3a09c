/*
 * Stand-in for RxHttp 2.x (not served here). Only the members the app calls, under their real
 * names.
 */
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/**
 * A reply that arrived but could not be turned into the wanted value, e.g. a non-success code in
 * the reply envelope. The message is the server's message; the code is {@link #getErrorCode()}.
 */
public class ParseException extends IOException {

    private final String errorCode;

    public ParseException(String code, String message, Response response) {
        super(message);
        errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }
}

/*
 * Stand-in for RxHttp 2.x (not served here). Only the members the app calls, under their real
 * names.
 */
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/** Thrown when the HTTP status is not 2xx or the response has no body. */
public final class HttpStatusCodeException extends IOException {

    private final String statusCode;

    public HttpStatusCodeException(Response response) {
        super(response.message());
        statusCode = String.valueOf(response.code());
    }

    public String getStatusCode() {
        return statusCode;
    }

    @Override
    public String getLocalizedMessage() {
        return statusCode;
    }
}

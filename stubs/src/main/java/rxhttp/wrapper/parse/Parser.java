/*
 * Stand-in for RxHttp 2.x (not served here). Only the members the app calls, under their real
 * names.
 */
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

/** Turns an HTTP response into the value a request emits. */
public interface Parser<T> {

    T onParse(Response response) throws IOException;
}

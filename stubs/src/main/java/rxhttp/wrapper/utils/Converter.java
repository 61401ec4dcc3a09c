/*
 * Stand-in for RxHttp 2.x (not served here). Only the members the app calls, under their real
 * names.
 */
package rxhttp.wrapper.utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/** Reads a response body as the given type: String as the raw text, anything else as Gson JSON. */
public class Converter {

    private static final Gson GSON = new Gson();

    @SuppressWarnings("unchecked")
    public static <R> R convert(Response response, Type type) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new HttpStatusCodeException(response);
        }
        String text = body.string();
        if (type == String.class) {
            return (R) text;
        }
        return GSON.fromJson(text, type);
    }
}

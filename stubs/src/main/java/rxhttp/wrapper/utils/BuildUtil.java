/*
 * Stand-in for RxHttp 2.x (not served here). Only the members the app calls, under their real
 * names.
 */
package rxhttp.wrapper.utils;

import java.net.URLConnection;

import okhttp3.MediaType;

public class BuildUtil {

    /** The media type guessed from a file name's extension, or null when it is unknown. */
    public static MediaType getMediaType(String fName) {
        String type = URLConnection.guessContentTypeFromName(fName);
        return type == null ? null : MediaType.parse(type);
    }
}

// Stand-in for the estate's server: one decoded API call and the error a handler can answer with.
package estate.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One API call after its signature was checked and its data decrypted. */
final class Call {

    /** A file part of a multipart request. */
    static final class Upload {
        final String field;
        final String fileName;
        final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** Answers the call with {"ecode": code, "msg": message, "data": null}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The API name: the bare name for /apis/NAME, else the path without its leading slash. */
    final String name;
    /** The server's address as the client reached it, e.g. "http://127.0.0.1:8080". */
    final String base;
    /** The decrypted JSON parameters. */
    final JsonObject params;
    final Map<String, List<Upload>> files = new LinkedHashMap<>();
    /** The caller's account, set for calls that need a login (and for open calls with a valid token). */
    Store.Account account;
    /** The caller's token, as sent. */
    String token;

    Call(String name, String base, JsonObject params) {
        this.name = name;
        this.base = base;
        this.params = params;
    }

    void addFile(Upload upload) {
        files.computeIfAbsent(upload.field, k -> new ArrayList<>()).add(upload);
    }

    /** The parameter as text; null when absent or JSON null. */
    String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The parameter as text, trimmed; "" when absent. */
    String text(String key) {
        String s = str(key);
        return s == null ? "" : s.trim();
    }

    /** The parameter as a number; null when absent, empty, "null" or not a number. */
    Long lng(String key) {
        String s = text(key);
        try {
            return s.isEmpty() ? null : Long.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    int integer(String key, int fallback) {
        Long v = lng(key);
        return v == null ? fallback : v.intValue();
    }

    /** The parameter as text; answers ecode 1 with the message when it is absent or empty. */
    String required(String key, String message) {
        String s = text(key);
        if (s.isEmpty()) {
            throw new ApiError(Codes.FAIL, message);
        }
        return s;
    }

    Store.Account user() {
        if (account == null) {
            throw new ApiError(Codes.NOT_LOGIN, "请先登录");
        }
        return account;
    }
}

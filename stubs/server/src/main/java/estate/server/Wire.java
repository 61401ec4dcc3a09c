// Stand-in for the estate's server: the request signature, the data encryption and the body formats.
package estate.server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * What the app's network layer sends: a POST whose form field "data" holds the JSON parameters,
 * AES/CBC/PKCS5 encrypted under a random IV (Base64 of IV + ciphertext), and headers tp, ver,
 * times, reqid, token and sign, where sign is the HMAC-SHA256 (lowercase hex) of
 * "tp=..&ver=..&times=..&reqid=..&token=..&data=<data as sent>".
 */
public final class Wire {

    public static final String SIGN_KEY = "owner-app-sign-key";
    public static final String DATA_KEY = "owner-app-data16";

    private static final SecureRandom RANDOM = new SecureRandom();

    private Wire() {
    }

    /** The text the sign header covers; a missing header counts as "". */
    public static String signedText(String tp, String ver, String times, String reqid, String token, String data) {
        return "tp=" + n(tp) + "&ver=" + n(ver) + "&times=" + n(times) + "&reqid=" + n(reqid)
                + "&token=" + n(token) + "&data=" + n(data);
    }

    private static String n(String s) {
        return s == null ? "" : s;
    }

    /** HMAC-SHA256 of the UTF-8 text under the sign key, as 64 lowercase hex digits. */
    public static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when the sign matches, compared in constant time. */
    static boolean signMatches(String text, String sign) {
        return sign != null && MessageDigest.isEqual(sign(text).getBytes(StandardCharsets.US_ASCII),
                sign.trim().toLowerCase().getBytes(StandardCharsets.US_ASCII));
    }

    /** Base64 of a random IV followed by the AES/CBC/PKCS5 ciphertext of the UTF-8 text. */
    public static String encrypt(String text) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[16 + encrypted.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(encrypted, 0, out, 16, encrypted.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The inverse of encrypt; throws on text that is not Base64 of IV + ciphertext under the key. */
    public static String decrypt(String data) throws GeneralSecurityException {
        byte[] raw;
        try {
            raw = Base64.getMimeDecoder().decode(data.trim());
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("not Base64", e);
        }
        if (raw.length < 32 || raw.length % 16 != 0) {
            throw new GeneralSecurityException("bad length " + raw.length);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(raw, 0, 16));
        return new String(cipher.doFinal(raw, 16, raw.length - 16), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec key() {
        return new SecretKeySpec(DATA_KEY.getBytes(StandardCharsets.US_ASCII), "AES");
    }

    /** The fields and file parts of a request body. */
    static final class Body {
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<Call.Upload> uploads = new ArrayList<>();
    }

    /**
     * Reads an application/x-www-form-urlencoded or multipart/form-data body. Any other body
     * (e.g. a JSON string posted as it is) is taken whole as the "data" field.
     */
    static Body parseBody(String contentType, byte[] body) {
        Body result = new Body();
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.US_ASCII).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                result.fields.putIfAbsent(k, v);
            }
        } else if (type.startsWith("multipart/")) {
            parseMultipart(boundary(contentType), body, result);
        } else if (body.length > 0) {
            result.fields.put("data", new String(body, StandardCharsets.UTF_8).trim());
        }
        return result;
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("boundary=(\"?)([^\";]+)\\1").matcher(contentType);
        if (!m.find()) {
            throw new IllegalArgumentException("multipart body without boundary");
        }
        return m.group(2);
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void parseMultipart(String boundary, byte[] body, Body result) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.US_ASCII);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.US_ASCII);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.US_ASCII);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            pos += delimiter.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') {
                return; // closing delimiter
            }
            pos += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, headerEnd, pos);
            if (headersEnd < 0) return;
            String headers = new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8);
            int start = headersEnd + headerEnd.length;
            int end = indexOf(body, nextDelimiter, start);
            if (end < 0) return;
            byte[] content = java.util.Arrays.copyOfRange(body, start, end);
            String disposition = "";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) disposition = line;
            }
            Matcher name = NAME.matcher(disposition);
            if (name.find()) {
                Matcher fileName = FILE_NAME.matcher(disposition);
                if (fileName.find()) {
                    result.uploads.add(new Call.Upload(name.group(1), fileName.group(1), content));
                } else {
                    result.fields.putIfAbsent(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2; // at the next "--boundary"
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}

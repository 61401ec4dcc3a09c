package com.meltevel.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signature and payload encryption shared with the server.
 * <ul>
 * <li>{@link #method01}: HMAC-SHA256 of the UTF-8 text, keyed with the UTF-8 bytes of
 * {@link #SIGN_KEY}, as 64 lowercase hex digits.</li>
 * <li>{@link #method02}: AES-128 in CBC mode with PKCS#5 padding ("AES/CBC/PKCS5Padding") of the
 * UTF-8 text, keyed with the 16 ASCII bytes of {@link #DATA_KEY}, under a random 16-byte IV. The
 * result is the standard Base64 (with padding, no line breaks) of the IV followed by the
 * ciphertext. To decrypt: Base64-decode, take the first 16 bytes as the IV, decrypt the rest.</li>
 * </ul>
 */
public final class MsnKit {

    public static final String SIGN_KEY = "owner-app-sign-key";
    public static final String DATA_KEY = "owner-app-data16";

    private static final SecureRandom RANDOM = new SecureRandom();

    private MsnKit() {
    }

    public static String method01(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String method02(String text) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(DATA_KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

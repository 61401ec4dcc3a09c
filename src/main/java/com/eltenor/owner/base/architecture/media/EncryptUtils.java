package com.eltenor.owner.base.architecture.media;

import com.eltenor.owner.dialog.CryptoUtil;

/**
 * Encrypts text with the key, the same way as CryptoUtil (AES, Base64 result).
 */
public class EncryptUtils {

    public static String encrypt(String key, String text) {
        return CryptoUtil.encrypt(text, key);
    }
}

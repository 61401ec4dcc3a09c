package com.meltevel.community.common.util;

import android.util.Patterns;

/**
 * URL checks.
 */
public class UrlUtils {

    /**
     * @return true for an http(s) web address
     */
    public static boolean isUrl(String text) {
        if (text == null) {
            return false;
        }
        String lower = text.trim().toLowerCase();
        return (lower.startsWith("http://") || lower.startsWith("https://")) && Patterns.WEB_URL.matcher(text.trim()).matches();
    }
}
